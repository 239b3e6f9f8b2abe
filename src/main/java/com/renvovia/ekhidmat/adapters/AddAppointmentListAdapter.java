/*
 * Shows a list of required documents, each row a checkbox beside the document name, and writes
 * each checkbox change back into the RequiredDocumentObject at that row, so the list passed in
 * holds the selection and callers read it from there. getView reuses rows through a ViewHolder
 * kept in the row view's tag, while the checkbox's own tag carries the row position that the
 * change listener uses to find its item. Mandatory documents get a coloured asterisk appended
 * through Html.fromHtml.
 */
package com.renvovia.ekhidmat.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.renvovia.ekhidmat.R;
import com.renvovia.ekhidmat.retrofit.model.RequiredDocumentObject;

import java.util.List;

public class AddAppointmentListAdapter extends ArrayAdapter<RequiredDocumentObject> {
    public final Activity context;
    public final List<RequiredDocumentObject> values;

    public AddAppointmentListAdapter(Activity context, List<RequiredDocumentObject> values) {
        super(context, R.layout.add_appointment_list_item, values);
        this.context = context;
        this.values = values;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder viewHolder;
        // A row is inflated only when no recycled view is offered. A recycled view already carries
        // its ViewHolder in its tag, so no findViewById is repeated.
        if (view == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.add_appointment_list_item, parent, false);
            viewHolder.txtValue = (TextView) view.findViewById(R.id.txtValue);
            viewHolder.isChecked = (CheckBox) view.findViewById(R.id.isChecked);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // A new listener replaces the old one on every bind. It reads the position from the
        // checkbox tag at the moment of the change rather than capturing it, so it follows the row
        // even after the view is reused.
        viewHolder.isChecked.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                int index = (Integer) viewHolder.isChecked.getTag();
                values.get(index).setChecked(compoundButton.isChecked());
            }
        });
        // The tag must change before setChecked below, because setChecked can fire the listener.
        // With a stale tag, this row's stored state would be copied into the item the view showed
        // before.
        viewHolder.isChecked.setTag(position);
        viewHolder.isChecked.setChecked(values.get(position).isChecked());
        boolean mandatory = values.get(position).isMandatory();
        viewHolder.txtValue.setText(mandatory ? Html.fromHtml(values.get(position).getRequireDocumentName() + " <font color='#EE0000'>*</font>")
                :values.get(position).getRequireDocumentName());

        return view;
    }

    public static class ViewHolder {
        public CheckBox isChecked;
        public TextView txtValue;

        private ViewHolder() {}
    }


}
