/*
 * Shows InnerService entries as detail rows, each with an English title, an Urdu title and an icon
 * from the app's assets. onCreateViewHolder inflates a service_detail_item row, and MyViewHolder
 * keeps its views. onBindViewHolder fills them from dashlist by position and uses a bundled
 * default drawable when the icon bitmap is null. The list is set once in the constructor and is
 * read only through binding and getItemCount.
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

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.renvovia.ekhidmat.R;
import com.renvovia.ekhidmat.models.InnerService;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class ServiceDetailAdapter extends RecyclerView.Adapter<ServiceDetailAdapter.MyViewHolder> {
    public Context mContext;
    public Integer rowHeight = 120;
    public Integer cardHeight;
    public static int NB_OF_ITEM_TO_DISPLAY =3;
    public ArrayList<InnerService> dashlist;
    public ArrayList<InnerService> suggestions;
    public ArrayList<InnerService> tempItems;
    public int item_position = -1;

    public final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    };

    public ServiceDetailAdapter(ArrayList<InnerService> dashlist, Context mContext) {
        this.dashlist = dashlist;
        this.mContext = mContext;
    }

    /**
     * imageName must not be null. For example, "Birth-Cert&Fee" is looked up as
     * "Icons/BirthCertFee.png". A missing or unreadable file is caught and gives null, which the
     * bind step replaces with the default icon.
     */
    private Bitmap laodImages(String imageName) {
        AssetManager assetManager = mContext.getResources().getAssets();
        Bitmap bitmap = null;
        InputStream inputStream = null;
        if (imageName.contains("-") || imageName.contains("&")) {
            //asset file names have no "-" or "&", so strip them
            imageName = imageName.replace("-", "");
            imageName = imageName.replace("&", "");
        }
        try {
            inputStream = assetManager.open("Icons/" + imageName + ".png");
            bitmap = BitmapFactory.decodeStream(new BufferedInputStream(inputStream));
            inputStream.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return bitmap;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView grid_icon,profile_pic;
        public TextView title,titleUrdu,services;
        public CardView cardView;

        /**
         * Only title, titleUrdu and profile_pic are looked up; the other view fields stay null.
         * The service_detail_item layout must contain these three ids, or onBindViewHolder fails
         * on a null view.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            titleUrdu = itemView.findViewById(R.id.titleUrdu);
            profile_pic = itemView.findViewById(R.id.profile_pic);
        }
    }

    @NonNull
    @Override
    public ServiceDetailAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView =  LayoutInflater.from(parent.getContext()).inflate(R.layout.service_detail_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // Each bind decodes the icon from assets again, on the thread that binds the row, because
        // no bitmap is kept between binds.
        holder.title.setText(dashlist.get(position).getNameEn());
        holder.titleUrdu.setText(dashlist.get(position).getNameUrdu());
        Bitmap bitmap = laodImages(dashlist.get(position).getImageName());
        if (bitmap != null) {
            holder.profile_pic.setImageBitmap(bitmap);
        } else {
            holder.profile_pic.setImageDrawable(mContext.getResources().getDrawable(R.drawable.bydefault));
        }
    }

    @Override
    public int getItemCount() {
        // dashlist must be non-null. Its size sets how many positions onBindViewHolder is asked to
        // fill.
        return dashlist.size();
    }

}
