/*
 * Feeds a spinner with Locations from the mobile and location model, showing each title in black.
 * Every view is a TextView built fresh on each call, items and count come from the stored
 * locations list, and an item's id equals its position.
 */
package com.renvovia.ekhidmat.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.renvovia.ekhidmat.R;
import com.renvovia.ekhidmat.retrofit.newModel.mobileandlocation.Locations;

import java.util.List;

public class CenterLocationAdapterNew extends ArrayAdapter<Locations> {

    public Context activity;
    public List<Locations> locations;

    public CenterLocationAdapterNew(Context context, int textViewResourceId,
                                    List<Locations> objects) {
        // The superclass list stays empty, so count and items are read from locations. Changes
        // made through add or clear do not reach it.
        super(context, textViewResourceId);
        locations = objects;
        activity = context;
    }

    @Override
    public int getCount() {
        return locations.size();
    }

    @Override
    public Locations getItem(int position) {
        // Indexes the held list directly, so a position outside 0 to size minus 1 throws
        // IndexOutOfBoundsException.
        return locations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        // Dropdown rows use generalMargin, in pixels, on all four sides, giving them more room
        // than the closed view.
        int dp10 = activity.getResources().getDimensionPixelSize(R.dimen.generalMargin);
        TextView tv = new TextView(activity);
        tv.setText(locations.get(position).getTitle());
        tv.setTextColor(activity.getResources().getColor(R.color.black));
        tv.setPadding(dp10, dp10, dp10, dp10);

        return tv;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // Builds a new view each time instead of reusing convertView. The selected title sits
        // behind a 5 pixel left padding in regular weight.
        TextView tv = new TextView(activity);
        tv.setTextColor(activity.getResources().getColor(R.color.black));
        tv.setPadding(5, 0, 0, 0);
        tv.setText(locations.get(i).getTitle());
        return tv;
    }
}
