/*
 * Gives a spinner the titles of ApplicantType ResponseDetail items kept in applicantTypes. In the
 * closed spinner a new TextView shows the title in bold black with a 5-pixel left pad. In the
 * drop-down list each title is plain black and padded by generalMargin all round. No view is
 * reused, because both view methods ignore convertView.
 */
package com.renvovia.ekhidmat.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.renvovia.ekhidmat.R;
import com.renvovia.ekhidmat.retrofit.newModel.ApplicantType.ResponseDetail;

import java.util.List;

/**
 * Spinner adapter over ApplicantType ResponseDetail items. The base ArrayAdapter holds no items,
 * so count and items come only from applicantTypes.
 */
public class LookUpAdapterNew extends ArrayAdapter<ResponseDetail> {
    public Context activity;
    /**
     * Held by reference; getCount, getItem and both view methods index into it directly.
     */
    public List<ResponseDetail> applicantTypes;

    public LookUpAdapterNew(Context activity, int textViewResourceId, List<ResponseDetail> applicantTypes) {
        // Only the context and resource id reach the base class, so its own item store stays
        // empty.
        super(activity, textViewResourceId);
        this.applicantTypes = applicantTypes;
      this.activity = activity;
    }

    public int getCount() {
        return applicantTypes.size();
    }

    public ResponseDetail getItem(int position) {
        return applicantTypes.get(position);
    }

    public long getItemId(int position) {
        // The id is the position, not anything from the item.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        TextView label = new TextView(activity);
        label.setTextColor(activity.getResources().getColor(R.color.black));
        label.setPadding(5, 0, 0, 0);
        label.setText(applicantTypes.get(position).getTitle());

        // null keeps the current font family and makes it bold.
        label.setTypeface(null, Typeface.BOLD);
        return label;
    }

    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        // Whole-pixel value of generalMargin, used for every side of the drop-down row.
        int pad = activity.getResources().getDimensionPixelSize(R.dimen.generalMargin);

        TextView label = new TextView(activity);
        label.setTextColor(activity.getResources().getColor(R.color.black));
        label.setText(applicantTypes.get(position).getTitle());
        label.setPadding(pad, pad, pad, pad);


        return label;
    }
}
