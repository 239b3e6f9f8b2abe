/*
 * Binds each item's title, subtitle and drawable resource into map_list_item rows, with a divider
 * under every row but the last. The list is held by reference, and getItemCount and
 * onBindViewHolder read it on each call, so the last-row check follows the list's current size.
 */
package com.renvovia.ekhidmat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.renvovia.ekhidmat.R;
import com.renvovia.ekhidmat.models.Map;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Lists com.renvovia.ekhidmat.models.Map items (the app's model, not java.util.Map), each with a
 * title, a subtitle and an icon.
 */
public class MapAdapter extends RecyclerView.Adapter<MapAdapter.MyViewHolder> {

    /**
     * Read directly by getItemCount and onBindViewHolder, with no copy taken.
     */
    public List<Map> dashlist;
    public Context mContext;
    public Integer cardHeight;
    public Integer rowHeight = 120;
    public List<Map> suggestions, tempItems;
    public static int NB_OF_ITEM_TO_DISPLAY = 3;
    public int item_position = -1;

    public final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

        }
    };

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, services;
        public CircleImageView icon;
        public CardView cardView;
        public TextView txtLine;

        public MyViewHolder(View view) {
            super(view);

            title = view.findViewById(R.id.title);
            services = view.findViewById(R.id.services);
            icon = view.findViewById(R.id.profilePic);
            // The divider view that onBindViewHolder shows or hides by position.
            txtLine = view.findViewById(R.id.txt_line);

        }
    }


    /**
     * The context is stored but not used by the methods here; the inflater takes its context from
     * the parent.
     */
    public MapAdapter(List<Map> dashlist, Context mContext) {
        this.dashlist = dashlist;
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows, so the last-row check in onBindViewHolder never runs with a
        // size of zero.
        return dashlist.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.title.setText(dashlist.get(position).getTitle());
        holder.services.setText(dashlist.get(position).getSubtitle());
        // getImageName gives an int resource id here, since setImageResource takes one, not a file
        // name as in the asset-based adapters.
        holder.icon.setImageResource(dashlist.get(position).getImageName());
        // Only the last row hides its divider. With four items, that is position 3. Other
        // positions show it, also in a view that showed the last row before.
        if (position == dashlist.size() - 1) {
            holder.txtLine.setVisibility(View.GONE);
        } else {
            holder.txtLine.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.map_list_item, parent, false);


        return new MyViewHolder(itemView);
    }

}
