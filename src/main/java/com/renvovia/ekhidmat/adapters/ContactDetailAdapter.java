/*
 * Fills a RecyclerView with a contact's detail entries, one card per ContactDetail__1 showing its
 * title and an icon. The icon bitmap comes from Utils.loadImages keyed by the entry's type, so
 * entries of the same type share a picture. Cards are inflated from contact_detail_grid_item and
 * bound by position from the list given to the constructor.
 */
package com.renvovia.ekhidmat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.renvovia.ekhidmat.R;
import com.renvovia.ekhidmat.models.contactus.ContactDetail__1;
import com.renvovia.ekhidmat.util.Utils;

import java.util.ArrayList;

public class ContactDetailAdapter extends RecyclerView.Adapter<ContactDetailAdapter.MyViewHolder>{


    public ArrayList<ContactDetail__1> dashlist;
    public ArrayList<ContactDetail__1> suggestions;
    public ArrayList<ContactDetail__1> tempItems;
    public Integer rowHeight = 120 ;
    public Context mContext;
    public int item_position = -1;
    public Integer cardHeight;
    public static int NB_OF_ITEM_TO_DISPLAY = 3;



    /**
     * Holds the caller's list without copying it. After changing the list, the caller must notify
     * the adapter for the grid to update.
     */
    public ContactDetailAdapter(ArrayList<ContactDetail__1> dashlist, Context mContext) {
        this.dashlist = dashlist;
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        return dashlist.size();
    }

    @Override
    public void onBindViewHolder(ContactDetailAdapter.MyViewHolder holder, final int position) {

        holder.title.setText(dashlist.get(position).getTitle());
        // The image is picked by getType, not by a name, and is loaded again on each bind.
        holder.profile_pic.setImageBitmap(Utils.loadImages(dashlist.get(position).getType(),mContext));


    }

    @Override
    public ContactDetailAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The card is inflated against the parent without attaching it, leaving RecyclerView to
        // add and position it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_detail_grid_item, parent, false);

        return new ContactDetailAdapter.MyViewHolder(view);
    }


    /**
     * The constructor fills only title and profile_pic. Every other field here remains null, so
     * any new binding code must look those views up first.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title,titleUrdu,services;
        public ImageView profile_pic;
        public ImageView  grid_icon;
        public CardView cardView;


        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            profile_pic = view.findViewById(R.id.profile_pic);

        }
    }


    public final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {


        }
    };
}
