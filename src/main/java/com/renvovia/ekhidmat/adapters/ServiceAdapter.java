package com.renvovia.ekhidmat.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.renvovia.ekhidmat.R;
import com.renvovia.ekhidmat.retrofit.newModel.Services.ResponseDetail;

import java.util.List;

/**
 * Spinner adapter whose items live only in serviceDetails. Nothing is passed to super, so getCount
 * and getItem must keep reading this list.
 */
public class ServiceAdapter extends ArrayAdapter<ResponseDetail> {
    public List<ResponseDetail> serviceDetails;
    public Context activity;
    public ServiceAdapter(Context context, int resource, List<ResponseDetail> serviceDetails) {
        super(context, resource);
        this.serviceDetails = serviceDetails;
        this.activity = context;
    }

    @Override
    public int getCount() {
        return serviceDetails.size();
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids follow list order.
        return i;
    }

    @Override
    public ResponseDetail getItem(int i) {
        return serviceDetails.get(i);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = new TextView(activity);
        textView.setTextColor(activity.getResources().getColor(R.color.black));
        textView.setPadding(5, 0, 0, 0);
        textView.setText(serviceDetails.get(position).getTitle());
        return textView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        int padding = activity.getResources().getDimensionPixelSize(R.dimen.generalMargin);
        TextView textView = new TextView(activity);
        textView.setTextColor(activity.getResources().getColor(R.color.black));
        textView.setText(serviceDetails.get(position).getTitle());
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }
}
