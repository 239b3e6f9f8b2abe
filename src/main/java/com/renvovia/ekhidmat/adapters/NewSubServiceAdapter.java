/*
 * Fills sub-service grid cells from sub_service_grid_item with each InnerService's English and
 * Urdu names and an icon. The icon comes from a PNG in the app's assets named after getImageName.
 * When that file cannot be opened or decoded, the bydefault drawable is shown. Unlike
 * MainDashboardAdapter, there is no flag to skip the asset lookup, so every bind reads an asset.
 * The list is held by reference and indexed at each bind.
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
import java.util.ArrayList;

public class NewSubServiceAdapter extends RecyclerView.Adapter<NewSubServiceAdapter.MyViewHolder> {

    /**
     * Held by reference; its size is the cell count, and each bind reads one entry.
     */
    public ArrayList<InnerService> dashlist;
    public Context mContext;
    public Integer cardHeight;
    public Integer rowHeight = 120;
    public ArrayList<InnerService> suggestions, tempItems;
    public static int NB_OF_ITEM_TO_DISPLAY = 3;
    public int item_position = -1;


    public final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

        }
    };

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, services,titleUrdu;
        public ImageView grid_icon, profile_pic;
        public CardView cardView;

        public MyViewHolder(View view) {
            super(view);

            title = view.findViewById(R.id.title);
            titleUrdu = view.findViewById(R.id.titleUrdu);
            // Only title, titleUrdu and profile_pic are looked up, and onBindViewHolder uses only
            // these three.
            profile_pic = view.findViewById(R.id.profile_pic);

        }
    }


    public NewSubServiceAdapter(ArrayList<InnerService> dashlist, Context mContext) {
        this.dashlist = dashlist;
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        // An empty list shows no cells.
        return dashlist.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.title.setText(dashlist.get(position).getNameEn());
        holder.titleUrdu.setText(dashlist.get(position).getNameUrdu());

        // The asset is read and decoded on every bind, even for a cell that scrolls back into
        // view.
        Bitmap image = laodImages(dashlist.get(position).getImageName());
        // A null bitmap means the asset was missing or not an image.
        if(image!=null){
            holder.profile_pic.setImageBitmap(image);
        }else{
            holder.profile_pic.setImageDrawable(mContext.getResources()
                    .getDrawable(R.drawable.bydefault));
        }


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sub_service_grid_item, parent, false);


        return new MyViewHolder(itemView);
    }

    // Icon file names in assets have '-' and '&' stripped
    private Bitmap laodImages(String name) {
        Bitmap bitmap = null;
        // Icons/ plus the stripped name plus .png; for example, a name of birth-cert opens
        // Icons/birthcert.png.
        try {
            InputStream iStream = mContext.getResources().getAssets().open("Icons/"+(name.contains("-")||name.contains("&")?name.replace("-", "").replace("&", ""):name)+".png");
            // A stream that is not an image decodes to null rather than throwing.
            bitmap = BitmapFactory.decodeStream(new BufferedInputStream(iStream));
            iStream.close();
        } catch (IOException e) {}
        // An IOException from open leaves bitmap null with nothing logged, unlike the copy in
        // MainDashboardAdapter, which prints the trace.
        return bitmap;
    }
}
