/*
 * Feeds a spinner with center titles, building a new TextView on every call instead of reusing
 * convertView. The closed spinner shows 12sp black text with only a 5-pixel left pad. Each
 * drop-down entry has black text padded on all four sides by the generalMargin dimension.
 */
package com.renvovia.ekhidmat.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.renvovia.ekhidmat.R;
import com.renvovia.ekhidmat.models.feedback.CentersForFeedbackModel;

import java.util.ArrayList;

/**
 * Spinner adapter over centers. The base ArrayAdapter is built without items, so count and
 * items come only from centers. Change that list, not the adapter's own add or clear.
 */
public class FeedbackCenterListAdapter extends ArrayAdapter<CentersForFeedbackModel> {
    public Context activity;
    public ArrayList<CentersForFeedbackModel> centers;

    public FeedbackCenterListAdapter(Context activity, int textViewResourceId, ArrayList<CentersForFeedbackModel> centers) {
        super(activity, textViewResourceId);
        // Kept by reference, so changes to the caller's list change what the spinner counts and
        // shows.
        this.centers = centers;
        this.activity = activity;
    }

    public int getCount() {
        return centers.size();
    }

    public CentersForFeedbackModel getItem(int position) {
        return centers.get(position);
    }

    public long getItemId(int position) {
        // The id is just the position, so it does not follow an item that moves in the list.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored; each call makes a new label.
        TextView label = new TextView(activity);
        label.setTextColor(activity.getResources().getColor(R.color.black));
        // Raw pixels, 5 on the left and none elsewhere.
        label.setPadding(5, 0, 0, 0);
        label.setText(centers.get(position).getTitle());

        // 12f is read in scaled pixels, the unit setTextSize uses by default.
        label.setTextSize(12f);
        return label;
    }

    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        // getDimensionPixelSize turns the dimension into whole pixels, used on all four sides
        // below.
        int pad = activity.getResources().getDimensionPixelSize(R.dimen.generalMargin);

        TextView label = new TextView(activity);
        label.setText(centers.get(position).getTitle());
        label.setTextColor(activity.getResources().getColor(R.color.black));
        label.setPadding(pad, pad, pad, pad);


        return label;
    }
}
