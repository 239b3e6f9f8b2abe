package com.renvovia.ekhidmat.fragments.newtheme;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.renvovia.ekhidmat.R;

/**
 * Shows the challan it is handed: its type in English and Urdu, and the amount. The fee calculators
 * pass "challan_type", "challan_type_urdu" and the float "total_amount".
 */
public class GenerateChallanFragment extends Fragment implements View.OnClickListener {
    public TextView title, titleU, txtAmount;
    public RelativeLayout btn_back;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.generate_challan_fragment, container, false);
        btn_back = view.findViewById(R.id.btn_back);
        title = view.findViewById(R.id.title);
        titleU = view.findViewById(R.id.titleU);
        txtAmount = view.findViewById(R.id.txtAmount);
        btn_back.setOnClickListener(this);

        Bundle arg = getArguments();
        if (arg != null) {
            title.setText(arg.getString("challan_type"));
            titleU.setText(arg.getString("challan_type_urdu"));
            txtAmount.setText("Amount (PKR): " + Math.round(arg.getFloat("total_amount")));
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            getActivity().onBackPressed();
        }
    }
}
