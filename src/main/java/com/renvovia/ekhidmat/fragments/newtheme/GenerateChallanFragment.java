package com.renvovia.ekhidmat.fragments.newtheme;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.renvovia.ekhidmat.R;
import com.renvovia.ekhidmat.models.wclfeeCalculator.MetropolitanList;

/**
 * Shows the challan it is handed: its type in English and Urdu, and the amount. The fee calculators
 * pass "challan_type", "challan_type_urdu" and the float "total_amount"; the WCP calculator also
 * passes the chosen metropolitan as "GenerateChallan", whose bank and account the challan shows.
 */
public class GenerateChallanFragment extends Fragment implements View.OnClickListener {
    public TextView title, titleU, txtAmount, txtBankName, txtAccountNo;
    public RelativeLayout btn_back;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.generate_challan_fragment, container, false);
        btn_back = view.findViewById(R.id.btn_back);
        title = view.findViewById(R.id.title);
        titleU = view.findViewById(R.id.titleU);
        txtAmount = view.findViewById(R.id.txtAmount);
        txtBankName = view.findViewById(R.id.txtBankName);
        txtAccountNo = view.findViewById(R.id.txtAccountNo);
        btn_back.setOnClickListener(this);

        Bundle arg = getArguments();
        if (arg != null) {
            title.setText(arg.getString("challan_type"));
            titleU.setText(arg.getString("challan_type_urdu"));
            txtAmount.setText("Amount (PKR): " + Math.round(arg.getFloat("total_amount")));
            MetropolitanList.MetroPolitanCollection metropolitan =
                    (MetropolitanList.MetroPolitanCollection) arg.getSerializable("GenerateChallan");
            if (metropolitan != null) {
                txtBankName.setText("Bank: " + metropolitan.getBankName());
                txtAccountNo.setText("Account No: " + metropolitan.getAccountNo());
            }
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
