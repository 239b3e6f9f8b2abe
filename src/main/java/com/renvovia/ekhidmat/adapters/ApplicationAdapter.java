/*
 * Supplies a spinner with application types, drawing each entry as a freshly built TextView that
 * shows its title in black. The list passed in is kept by reference and the superclass gets none,
 * so getCount and getItem read appList directly and each item's id is simply its position.
 */
package com.renvovia.ekhidmat.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.renvovia.ekhidmat.R;
import com.renvovia.ekhidmat.retrofit.newModel.ApplicationType.ResponseDetail;

import java.util.List;

public class ApplicationAdapter extends ArrayAdapter<ResponseDetail> {

    public Context activity;
    public List<ResponseDetail> appList;

    public ApplicationAdapter(Context context, int textViewResourceId,
                                    List<ResponseDetail> objects) {
        // No list reaches ArrayAdapter, so its own add, remove or clear calls do not change what
        // this adapter shows.
        super(context, textViewResourceId);
        appList = objects;
        activity = context;
    }

    @Override
    public int getCount() {
        return appList.size();
    }

    @Override
    public ResponseDetail getItem(int position) {
        return appList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {

        // Dropdown entries use the generalMargin dimension, in pixels, as padding on all four
        // sides.
        int dp10 = activity.getResources().getDimensionPixelSize(R.dimen.generalMargin);
        TextView tv = new TextView(activity);
        tv.setText(appList.get(position).getTitle());
        tv.setTextColor(activity.getResources().getColor(R.color.black));
        tv.setPadding(dp10, dp10, dp10, dp10);

        return tv;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // A new TextView is built on every call and convertView is ignored. The closed spinner
        // shows only a 5 pixel left padding.
        TextView tv = new TextView(activity);
        tv.setTextColor(activity.getResources().getColor(R.color.black));
        tv.setPadding(5, 0, 0, 0);
        tv.setText(appList.get(i).getTitle());
        return tv;
    }
}
