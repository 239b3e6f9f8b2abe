/*
 * Shows FeeTable rows in a RecyclerView, each with a serial and two text columns inflated from
 * fee_table_item. onBindViewHolder picks a look for each position before it fills the text.
 * Position 0 gets a green bold header, and positions 9, 17 and so on up to 65, eight apart, get a
 * white bold header. Every other row gets the layout's plain look back. Both theme methods style
 * the shared mholder field, which onBindViewHolder sets to the holder being bound, so they may run
 * only after that assignment.
 */
package com.renvovia.ekhidmat.adapters;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvovia.ekhidmat.R;
import com.renvovia.ekhidmat.retrofit.model.FeeTable;

import java.util.List;

public class FeeAdapter extends RecyclerView.Adapter<FeeAdapter.MyViewHolder> {

    /**
     * Held by reference and not copied; getItemCount and onBindViewHolder both read it directly.
     */
    public List<FeeTable> tablelist;
    /**
     * The holder last passed to onBindViewHolder. setThemeGreen and setThemeWhite style this one,
     * since they take no holder of their own.
     */
    public FeeAdapter.MyViewHolder mholder;


    public FeeAdapter(List<FeeTable> tablelist) {
        this.tablelist = tablelist;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView col1,col2,serial;
        public LinearLayout  ll_item;
        public TextView mid_line;
        // The layout's own text colours, which an ordinary row takes back.
        public ColorStateList textColors;


        public MyViewHolder(View view) {
            super(view);
            serial=view.findViewById(R.id.serial);
            col1=view.findViewById(R.id.col1);
            col2=view.findViewById(R.id.col2);
            ll_item=view.findViewById(R.id.ll_item);
            mid_line = view.findViewById(R.id.mid_line);
            // The constructor runs once for each inflated view, before any bind, so this reads the
            // colours the layout set and not a theme's.
            textColors = col1.getTextColors();
        }
    }


    @Override
    public int getItemCount() {
        return tablelist.size();
    }

    @Override
    public void onBindViewHolder(FeeAdapter.MyViewHolder holder, int position) {

        FeeTable feeTable = tablelist.get(position);
        // Must come before either theme call. Without it the theme would land on the row bound
        // before, or on a null field at the first bind.
        mholder = holder;
        // Position 9 is a white header and 10 an ordinary row. The header list stops at 65, so
        // position 73 gets the ordinary look.
        if (position == 0) {
            setThemeGreen();
        } else if (position == 9 || position == 17 || position == 25 || position == 33 || position == 41 || position == 49 || position == 57 || position == 65) {
            setThemeWhite();
        } else {
            // An ordinary row takes back the layout's look, as this view may have shown a header.
            holder.ll_item.setBackground(null);
            holder.serial.setTextColor(holder.textColors);
            holder.col1.setTextColor(holder.textColors);
            holder.col2.setTextColor(holder.textColors);
            // A null typeface with NORMAL undoes the BOLD that either theme sets.
            holder.col1.setTypeface(null, Typeface.NORMAL);
            holder.col2.setTypeface(null, Typeface.NORMAL);
            holder.serial.setTypeface(null, Typeface.NORMAL);
            // Both themes hide the divider, so it is shown again here.
            holder.mid_line.setVisibility(View.VISIBLE);
        }

        // Text is set for every row, headers included, after the look is chosen.
        holder.serial.setText(feeTable.getSerial());
        holder.col1.setText(feeTable.getCol1());
        holder.col2.setText(feeTable.getCol2());


    }

    @Override
    public FeeAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fee_table_item, parent, false);


        return new FeeAdapter.MyViewHolder(itemView);
    }
    /**
     * Styles mholder, so mholder must be set first. Makes all three texts bold white on green and
     * hides the divider.
     */
    public void setThemeGreen(){
        mholder.ll_item.setBackgroundColor(Color.parseColor("#61A131"));
        mholder.serial.setTextColor(Color.parseColor("#ffffff"));
        mholder.col1.setTextColor(Color.parseColor("#ffffff"));
        mholder.col2.setTextColor(Color.parseColor("#ffffff"));
        mholder.col1.setTypeface(null, Typeface.BOLD);
        mholder.col2.setTypeface(null, Typeface.BOLD);
        mholder.serial.setTypeface(null, Typeface.BOLD);
        mholder.mid_line.setVisibility(View.GONE);
    }
    /**
     * Like setThemeGreen, but with bold black text on a white background.
     */
    public void setThemeWhite(){
        mholder.ll_item.setBackgroundColor(Color.parseColor("#ffffff"));
        mholder.serial.setTextColor(Color.parseColor("#000000"));
        mholder.col1.setTextColor(Color.parseColor("#000000"));
        mholder.col2.setTextColor(Color.parseColor("#000000"));
        mholder.col1.setTypeface(null, Typeface.BOLD);
        mholder.col2.setTypeface(null, Typeface.BOLD);
        mholder.serial.setTypeface(null, Typeface.BOLD);
        mholder.mid_line.setVisibility(View.GONE);

    }
}
