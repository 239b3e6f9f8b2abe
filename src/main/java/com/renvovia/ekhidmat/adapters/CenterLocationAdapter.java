/*
 * Lets a spinner list centre locations by title. Both the closed view and the dropdown rows are
 * plain TextViews created on each call, and every count and item lookup goes straight to the
 * locations list, with the position used as the item id.
 */
package com.renvovia.ekhidmat.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.renvovia.ekhidmat.R;
import com.renvovia.ekhidmat.retrofit.model.CenterLocation;

import java.util.List;

public class CenterLocationAdapter extends ArrayAdapter<CenterLocation> {

    public Context activity;
    public List<CenterLocation> locations;

    public CenterLocationAdapter(Context context, int textViewResourceId,
                                    List<CenterLocation> objects) {
        // The superclass gets no list. Count and items come from locations, which is held by
        // reference, not copied.
        super(context, textViewResourceId);
        locations = objects;
        activity = context;
    }

    @Override
    public int getCount() {
        // Reads the held list, so an item added to it shows up once the spinner refreshes, without
        // going through ArrayAdapter.
        return locations.size();
    }

    @Override
    public CenterLocation getItem(int position) {
        return locations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        // Padding is the generalMargin dimension converted to whole pixels and applied on every
        // side of the dropdown row.
        int dp10 = activity.getResources().getDimensionPixelSize(R.dimen.generalMargin);
        TextView tv = new TextView(activity);
        tv.setText(locations.get(position).getTitle());
        tv.setTextColor(activity.getResources().getColor(R.color.black));
        tv.setPadding(dp10, dp10, dp10, dp10);

        return tv;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // convertView is not reused, so each call allocates a view. The closed spinner text is
        // bold with a fixed 5 pixel left padding, unlike the dropdown rows.
        TextView tv = new TextView(activity);
        tv.setTextColor(activity.getResources().getColor(R.color.black));
        tv.setPadding(5, 0, 0, 0);
        tv.setText(locations.get(i).getTitle());
        tv.setTypeface(null, Typeface.BOLD);
        return tv;
    }
}
