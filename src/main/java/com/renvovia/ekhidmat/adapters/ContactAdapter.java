/*
 * Lays out contacts in a RecyclerView, each card showing a contact's English name and a round
 * image. The image is fetched from Utils.loadImages using the item's image name and the stored
 * context. Items are read from the list given to the constructor by position.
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
import com.renvovia.ekhidmat.models.contactus.ContactU;
import com.renvovia.ekhidmat.util.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.MyViewHolder>{


    public ArrayList<ContactU> dashlist;
    public ArrayList<ContactU> suggestions;
    public ArrayList<ContactU> tempItems;
    public Integer rowHeight = 120 ;
    public Context mContext;
    public int item_position = -1;
    public Integer cardHeight;
    public static int NB_OF_ITEM_TO_DISPLAY = 3;



    /**
     * The list is kept by reference. Edits to it appear only after the caller notifies the
     * adapter, as RecyclerView requires.
     */
    public ContactAdapter(ArrayList<ContactU> dashlist, Context mContext) {
        this.dashlist = dashlist;
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        return dashlist.size();
    }

    @Override
    public void onBindViewHolder(ContactAdapter.MyViewHolder holder, final int position) {

        holder.title.setText(dashlist.get(position).getNameEn());
        // Each bind asks Utils.loadImages again for the bitmap, so a card scrolled back into view
        // reloads its image.
        holder.image.setImageBitmap(Utils.loadImages(dashlist.get(position).getImageName(),mContext));


    }

    @Override
    public ContactAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false gives the card the RecyclerView's layout params without
        // attaching it, since RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_grid_item, parent, false);

        return new ContactAdapter.MyViewHolder(view);
    }


    /**
     * Only title and image are looked up in the constructor. The other fields stay null, so
     * binding code that touches them would throw NullPointerException.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title,titleUrdu,services;
        public CircleImageView image;
        public ImageView  grid_icon;
        public CardView cardView;


        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            image = view.findViewById(R.id.image);

        }
    }


    public final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {


        }
    };
}
