/*
 * Lists InnerService entries as service cards from new_service_list_item, each with an English
 * title, an Urdu title, a count line and an icon. When serviceIntent is true, the icon is read
 * from a PNG in the app's assets, and the bydefault drawable is shown if none can be read. When
 * serviceIntent is false, every row gets bydefault. The list is kept by reference and read at each
 * bind.
 */
package com.renvovia.ekhidmat.adapters;

import android.content.Context;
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
import com.renvovia.ekhidmat.models.InnerService;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class MainDashboardAdapter extends RecyclerView.Adapter<MainDashboardAdapter.MyViewHolder> {

    /**
     * Held by reference; getItemCount and onBindViewHolder read it each time.
     */
    public List<InnerService> dashlist;
    public Context mContext;
    public Integer cardHeight;
    public Integer rowHeight = 120;
    public List<InnerService> suggestions, tempItems;
    public static int NB_OF_ITEM_TO_DISPLAY = 3;
    public int item_position = -1;
    /**
     * Set once by the constructor; decides whether onBindViewHolder tries asset icons at all.
     */
    public boolean serviceIntent = false;


    public final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

        }
    };

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, services, titleU;
        public ImageView icon;
        public CardView cardView;

        public MyViewHolder(View view) {
            super(view);

            title = view.findViewById(R.id.title);
            services = view.findViewById(R.id.services);
            icon = view.findViewById(R.id.profilePic);
            titleU = view.findViewById(R.id.titleU);

        }
    }

    public MainDashboardAdapter(List<InnerService> dashlist, Context mContext,boolean serviceIntent) {
        this.dashlist = dashlist;
        this.mContext = mContext;
        this.serviceIntent = serviceIntent;
    }

    @Override
    public int getItemCount() {
        // The count follows dashlist as it is now, so an empty list shows no cards.
        return dashlist.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.title.setText(dashlist.get(position).getNameEn());
        // getType must not be null. A "link" row gets a single space. Other rows with a count show
        // it in parentheses, so 12 becomes "(12)". With no count, it gets a single space too.
        if(dashlist.get(position).getType().equalsIgnoreCase("link")) {
            holder.services.setText(" ");
        } else if(dashlist.get(position).getCount()!=null) {
            holder.services.setText("(" + dashlist.get(position).getCount() + ")");
        } else {
            holder.services.setText(" ");
        }
        // The Urdu name goes in a separate view next to the English one.
        holder.titleU.setText((dashlist.get(position).getNameUrdu()));

        if(serviceIntent){
            // The asset is opened and decoded again on every bind, including when a recycled view
            // shows the row again.
            Bitmap image = laodImages(dashlist.get(position).getImageName());
            // null means the asset could not be opened or was not a decodable image.
            if(image!=null){
                holder.icon.setImageBitmap(image);
            }else{
                holder.icon.setImageDrawable(mContext.getResources()
                        .getDrawable(R.drawable.bydefault));
            }
        }else{
            // With serviceIntent false, no asset is read and every row shows bydefault.
            holder.icon.setImageDrawable(mContext.getResources()
                    .getDrawable(R.drawable.bydefault));
        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.new_service_list_item, parent, false);


        return new MyViewHolder(itemView);
    }

    // Icon file names in assets have '-' and '&' stripped
    private Bitmap laodImages(String name) {
        Bitmap bitmap = null;
        try {
            // The name is wrapped as Icons/ plus name plus .png. For example, a name of tax-paid
            // opens Icons/taxpaid.png, and one with no '-' or '&' is used as it is.
            InputStream iStream = mContext.getResources().getAssets().open("Icons/"+(name.contains("-")||name.contains("&")?name.replace("-", "").replace("&", ""):name)+".png");
             // decodeStream returns null for bytes that are not an image, which reaches the caller
             // as a null bitmap.
             bitmap = BitmapFactory.decodeStream(new BufferedInputStream(iStream));
             iStream.close();
        } catch (IOException e) {
            // A missing asset throws IOException. The trace is printed and bitmap stays null, so
            // the caller falls back to bydefault.
            e.printStackTrace();
        }

        return bitmap;
    }
}
