/*
 * Renders the document list from the Documents ResponseDetail model as rows of a checkbox and a
 * name, keeping each item's checked flag in step with its checkbox so the caller can read the
 * choices from the list it passed in. Views are recycled through a ViewHolder stored in the row
 * tag, and the row position rides on the checkbox tag for the listener to use. Items flagged
 * mandatory get a coloured asterisk after the name, built through Html.fromHtml.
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
import com.renvovia.ekhidmat.retrofit.newModel.Documents.ResponseDetail;

import java.util.List;

public class AddAppointmentListAdapterNew extends ArrayAdapter<ResponseDetail> {
    public final Activity context;
    public final List<ResponseDetail> values;

    public AddAppointmentListAdapterNew(Activity context, List<ResponseDetail> values) {
        super(context, R.layout.add_appointment_list_item, values);
        this.context = context;
        this.values = values;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder viewHolder;
        // A null view means nothing can be recycled, so the row is inflated and its two child
        // views are looked up once and cached.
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

        // Set on each bind to replace the listener of the row's previous item. The index comes
        // from the tag when the box is toggled, not when the listener is made.
        viewHolder.isChecked.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                int index = (Integer) viewHolder.isChecked.getTag();
                values.get(index).setChecked(compoundButton.isChecked());
            }
        });
        // Order matters: setChecked on the next line may call the listener, which indexes values
        // through this tag. Setting the tag afterwards would write this item's state into the
        // previous item.
        viewHolder.isChecked.setTag(position);
        viewHolder.isChecked.setChecked(values.get(position).getChecked());
        boolean mandatory = values.get(position).getIsMandatory();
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
