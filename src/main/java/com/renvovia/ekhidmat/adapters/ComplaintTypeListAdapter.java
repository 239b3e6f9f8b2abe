/*
 * Backs a spinner of complaint types, turning each entry into a newly created TextView that shows
 * its title in black. Count and items come straight from the ArrayList given to the constructor,
 * and the item id is the position itself. The closed spinner text is smaller than that of the
 * dropdown rows.
 */
package com.renvovia.ekhidmat.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.renvovia.ekhidmat.R;
import com.renvovia.ekhidmat.models.feedback.ComplaintTypeList;

import java.util.ArrayList;
import java.util.List;

public class ComplaintTypeListAdapter extends ArrayAdapter<ComplaintTypeList> {

    public Context activity;
    public List<ComplaintTypeList> complaintTypes;

    public ComplaintTypeListAdapter(Context context, int textViewResourceId,
                                    ArrayList<ComplaintTypeList> objects) {
        // Nothing is passed to the superclass list. All counts and items come from complaintTypes,
        // held by reference.
        super(context, textViewResourceId);
        complaintTypes = objects;
        activity = context;
    }

    @Override
    public int getCount() {
        // A change to the caller's list is visible here without copying, since the same list
        // object is read each time.
        return complaintTypes.size();
    }

    @Override
    public ComplaintTypeList getItem(int position) {
        return complaintTypes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        // The generalMargin dimension, resolved to pixels, pads every side of each dropdown row.
        // These rows keep the default text size.
        int dp10 = activity.getResources().getDimensionPixelSize(R.dimen.generalMargin);
        TextView tv = new TextView(activity);
        tv.setTextColor(activity.getResources().getColor(R.color.black));
        tv.setText(complaintTypes.get(position).getTitle());
        tv.setPadding(dp10, dp10, dp10, dp10);
        return tv;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        TextView tv = new TextView(activity);
        tv.setTextColor(activity.getResources().getColor(R.color.black));
        tv.setPadding(5, 0, 0, 0);
        tv.setText(complaintTypes.get(i).getTitle());
        // setTextSize with a bare number uses scaled pixels, so the selected value shows at 12sp
        // and follows the user's font scale setting.
        tv.setTextSize(12);
        return tv;
    }
}
