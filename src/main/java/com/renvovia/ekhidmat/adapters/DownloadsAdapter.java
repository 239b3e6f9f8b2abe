/*
 * Lists downloadable items in a RecyclerView, each card showing the item's English name beside a
 * PDF icon. Rows are inflated from download_item and filled by position from the list held by
 * reference. laodImages can read an icon from the app's assets by the item's image name.
 */
package com.renvovia.ekhidmat.adapters;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.renvovia.ekhidmat.R;
import com.renvovia.ekhidmat.models.downloads.JsonArray;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class DownloadsAdapter extends RecyclerView.Adapter<DownloadsAdapter.MyViewHolder>{


    public List<JsonArray> dashlist;
    public List<JsonArray> suggestions;
    public List<JsonArray> tempItems;
    public Integer rowHeight = 120 ;
    public Context mContext;
    public int item_position = -1;
    public Integer cardHeight;
    public static int NB_OF_ITEM_TO_DISPLAY = 3;

    /**
     * Opens Icons/<name>.png from the assets, after removing every '-' and '&' from the name. For
     * example, "Tax-Forms & Fees" becomes "TaxForms  Fees" with two spaces, and the path becomes
     * Icons/TaxForms  Fees.png. The name must not be null, since contains throws on null.
     */
    private Bitmap laodImages(String name) {
        AssetManager mngr = mContext.getResources().getAssets();
        Bitmap bitmap = null;
        try {
            if(name.contains("-") || name.contains("&")){
                name = name.replace("-","");
                name = name.replace("&","");
            }
            // A missing asset throws IOException, caught below, so the method returns null.
            // BitmapFactory.decodeStream also returns null for data it cannot decode.
            InputStream in = mngr.open("Icons/" + name + ".png");
            bitmap = BitmapFactory.decodeStream(new BufferedInputStream(in));
            in.close();
        } catch (IOException e) {
            // missing icon: no bitmap
        }
        return bitmap;
    }


    public DownloadsAdapter(List<JsonArray> dashlist, Context mContext) {
        this.dashlist = dashlist;
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        return dashlist.size();
    }

    @Override
    public void onBindViewHolder(DownloadsAdapter.MyViewHolder holder, final int position) {

        holder.title.setText(dashlist.get(position).getNameEn());
        laodImages(dashlist.get(position).getImageName());
        // Every row shows the same drawable whatever the item, so the card image never changes
        // between rows.
        holder.profile_pic.setImageResource(R.drawable.ic_pdf);


    }

    @Override
    public DownloadsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.download_item, parent, false);

        return new DownloadsAdapter.MyViewHolder(view);
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title,titleUrdu,services;
        public ImageView profile_pic;
        public ImageView  grid_icon;
        public CardView cardView;


        /**
         * Only title, titleUrdu and profile_pic are looked up. grid_icon, services and cardView
         * stay null.
         */
        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            titleUrdu = view.findViewById(R.id.titleUrdu);
            profile_pic = view.findViewById(R.id.profile_pic);

        }
    }


    public final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {


        }
    };
}
