/*
 * Feeds a spinner from a MetropolitanList, showing the title of one collection entry per row, with
 * the row's position as its id. The base ArrayAdapter is built with no items, so getCount, getView
 * and getDropDownView read metropolitanList's collection directly. The closed view and the open
 * drop-down rows are styled differently.
 */
package com.renvovia.ekhidmat.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.renvovia.ekhidmat.R;
import com.renvovia.ekhidmat.models.wclfeeCalculator.MetropolitanList;

public class WCLFeeCalculateAdapter extends ArrayAdapter<MetropolitanList> {
    public MetropolitanList metropolitanList;
    public Context activity;

    public WCLFeeCalculateAdapter(Context context, int resource, MetropolitanList metropolitanList) {
        super(context, resource);
        this.metropolitanList = metropolitanList;
        this.activity = context;
    }

    @Override
    public MetropolitanList getItem(int position) {
        return metropolitanList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new TextView is made on every call and convertView is not reused. setTextSize(12) is
        // in scaled pixels, which keeps the closed view compact next to its 5-pixel left inset.
        TextView textView = new TextView(activity);
        textView.setTextColor(activity.getResources().getColor(R.color.black));
        textView.setPadding(5, 0, 0, 0);
        textView.setText(metropolitanList.getCollection().get(position).getTitle());
        textView.setTextSize(12);
        return textView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Open drop-down rows use generalMargin, converted to pixels, on all four sides, and keep
        // the default text size.
        int padding = activity.getResources().getDimensionPixelSize(R.dimen.generalMargin);
        TextView textView = new TextView(activity);
        textView.setText(metropolitanList.getCollection().get(position).getTitle());
        textView.setTextColor(activity.getResources().getColor(R.color.black));
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }

    @Override
    public int getCount() {
        // metropolitanList and its collection must be non-null. The collection is fetched again on
        // each call, so its current size sets the row count.
        return metropolitanList.getCollection().size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
}
