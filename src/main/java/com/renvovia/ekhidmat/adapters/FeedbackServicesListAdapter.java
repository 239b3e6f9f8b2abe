/*
 * Feeds a spinner with the titles of CenterServiceModel items held in serviceDetails. The base
 * ArrayAdapter is built empty, so getCount, getItem and both view methods read only
 * serviceDetails, which is kept by reference. Each call builds a new TextView. The closed spinner
 * shows 12sp black text with a 5-pixel left pad, and each drop-down row shows black text padded by
 * generalMargin on every side.
 */
package com.renvovia.ekhidmat.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.renvovia.ekhidmat.R;
import com.renvovia.ekhidmat.models.feedback.CenterServiceModel;

import java.util.ArrayList;
import java.util.List;

public class FeedbackServicesListAdapter extends ArrayAdapter<CenterServiceModel> {
    public Context activity;
    /**
     * Typed as List but set from the ArrayList the constructor takes.
     */
    public List<CenterServiceModel> serviceDetails;

    public FeedbackServicesListAdapter(Context activity, int textViewResourceId, ArrayList<CenterServiceModel> serviceDetails) {
        super(activity, textViewResourceId);
        this.serviceDetails = serviceDetails;
        this.activity = activity;
    }

    public int getCount() {
        // An empty list gives a spinner with no entries.
        return serviceDetails.size();
    }

    public CenterServiceModel getItem(int position) {
        return serviceDetails.get(position);
    }

    public long getItemId(int position) {
        // Ids are positions, not stable item ids.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        TextView label = new TextView(activity);
        label.setTextColor(activity.getResources().getColor(R.color.black));
        label.setPadding(5, 0, 0, 0);
        label.setText(serviceDetails.get(position).getTitle());

        label.setTextSize(12f);
        return label;
    }

    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        // Whole-pixel size of generalMargin, applied to all four sides.
        int pad = activity.getResources().getDimensionPixelSize(R.dimen.generalMargin);

        TextView label = new TextView(activity);
        label.setTextColor(activity.getResources().getColor(R.color.black));
        label.setText(serviceDetails.get(position).getTitle());
        label.setPadding(pad, pad, pad, pad);


        return label;
    }
}
