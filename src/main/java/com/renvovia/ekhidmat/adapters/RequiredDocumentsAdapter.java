/*
 * Feeds a spinner with LookUp items and shows a different field in each place. The closed spinner
 * shows getTitle in bold spinner_color text. The drop-down lists getRequireDocumentName in the
 * default colour of a new TextView, padded by generalMargin. Both view methods build a new
 * TextView on every call.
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

public class RequiredDocumentsAdapter extends ArrayAdapter<LookUp> {
    public Context activity;
    /**
     * Kept by reference; both view methods index into it by position.
     */
    public List<LookUp> lookUps;

    public RequiredDocumentsAdapter(Context activity, int textViewResourceId, List<LookUp> lookUps) {
        super(activity, textViewResourceId);
        this.lookUps = lookUps;
      this.activity = activity;
    }

    /**
     * The base adapter holds no items; count and items come only from lookUps.
     */
    public int getCount() {
        return lookUps.size();
    }

    public LookUp getItem(int position) {
        return lookUps.get(position);
    }

    public long getItemId(int position) {
        // Ids are positions, not ids from the items.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        TextView label = new TextView(activity);
        // spinner_color is used only for the closed spinner; the drop-down sets no colour.
        label.setTextColor(activity.getResources().getColor(R.color.spinner_color));
        label.setPadding(5, 0, 0, 0);
        label.setText(lookUps.get(position).getTitle());
        label.setTypeface(null, Typeface.BOLD);
        return label;
    }

    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        int pad = activity.getResources().getDimensionPixelSize(R.dimen.generalMargin);

        TextView label = new TextView(activity);
        // This field differs from the getTitle shown when closed, so the closed text may not match
        // the drop-down entry that was picked.
        label.setText(lookUps.get(position).getRequireDocumentName());
        // generalMargin in whole pixels on every side; no text colour is set, so the theme default
        // applies.
        label.setPadding(pad, pad, pad, pad);


        return label;
    }
}
