/*
 * Gives a spinner the titles of LookUp items. The closed spinner shows the selected title in bold
 * black with a 5-pixel left pad. The drop-down shows each title in plain black, padded by
 * generalMargin. Both view methods build a new TextView on every call and ignore convertView.
 */
package com.renvovia.ekhidmat.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.renvovia.ekhidmat.R;
import com.renvovia.ekhidmat.retrofit.model.LookUp;

import java.util.List;

/**
 * Spinner adapter over LookUp items. The base ArrayAdapter is built empty, so count and items come
 * only from lookUps, which is kept by reference.
 */
public class LookUpAdapter extends ArrayAdapter<LookUp> {
    public Context activity;
    public List<LookUp> lookUps;

    public LookUpAdapter(Context activity, int textViewResourceId, List<LookUp> lookUps) {
        // The resource id goes only to the base class; the view methods here build their own
        // TextView instead of inflating it.
        super(activity, textViewResourceId);
        this.lookUps = lookUps;
      this.activity = activity;
    }

    public int getCount() {
        // An empty lookUps gives a spinner with no entries; items added to it show once the
        // spinner asks again.
        return lookUps.size();
    }

    public LookUp getItem(int position) {
        return lookUps.get(position);
    }

    public long getItemId(int position) {
        // The position is the id, so ids shift when items are inserted or removed.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        TextView label = new TextView(activity);
        label.setTextColor(activity.getResources().getColor(R.color.black));
        label.setPadding(5, 0, 0, 0);
        label.setTextColor(activity.getResources().getColor(R.color.black));
        label.setText(lookUps.get(position).getTitle());

        // A null typeface keeps the default family and only applies the bold style.
        label.setTypeface(null, Typeface.BOLD);
        return label;
    }

    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        // generalMargin in whole pixels, the same on every side.
        int pad = activity.getResources().getDimensionPixelSize(R.dimen.generalMargin);

        TextView label = new TextView(activity);
        label.setTextColor(activity.getResources().getColor(R.color.black));
        label.setText(lookUps.get(position).getTitle());
        label.setPadding(pad, pad, pad, pad);


        return label;
    }
}
