/*
 * Shows the below-50 private residential menu with two NOC rows, ll_noc_wasa and
 * ll_noc_tepa_traffic, an info row and a back icon. Clicks on the three rows pick a layout id and
 * store it through BaseApplication's static setter. They then push
 * ServicesInstructionsDocumentsFragmentWithBackBtn into root_frame_services on the back stack. The
 * back icon goes to the activity's back handling, which undoes that push while the instructions
 * screen is showing.
 */
package com.renvovia.ekhidmat.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.renvovia.ekhidmat.R;
import com.renvovia.ekhidmat.util.BaseApplication;

import info.androidhive.fontawesome.FontTextView;

public class NewDAPrivateResidentialbelow50 extends Fragment implements View.OnClickListener {
    public LinearLayout ll_noc_wasa, ll_noc_tepa_traffic;
    public LinearLayout ll_info;
    public FontTextView btn_back;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // container is used only for layout parameters; with attachToRoot false the fragment
        // manager adds the view.
        View view = inflater.inflate(R.layout.new_fragment_da_pvt_res_below50, container, false);

        ll_noc_wasa = (LinearLayout) view.findViewById(R.id.ll_noc_wasa);
        ll_noc_tepa_traffic = (LinearLayout) view.findViewById(R.id.ll_noc_tepa_traffic);
        ll_info = (LinearLayout) view.findViewById(R.id.ll_info);


        btn_back = (FontTextView) view.findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);
        ll_noc_wasa.setOnClickListener(this);
        ll_noc_tepa_traffic.setOnClickListener(this);
        ll_info.setOnClickListener(this);


        return view;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                getActivity().onBackPressed();
                break;
            case R.id.ll_noc_wasa:
                // Must run before openInstructions. The new fragment is created without arguments,
                // so this shared value is all that is set for it.
                BaseApplication.setServices_layout_id(R.layout.service_noc_wasa_bpa);
                openInstructions();
                break;

            // The traffic row passes service_noc_tepa_parking_agreement, the same layout id
            // several other menus in this package pass for their traffic rows.
            case R.id.ll_noc_tepa_traffic:
                BaseApplication.setServices_layout_id(R.layout.service_noc_tepa_parking_agreement);
                openInstructions();
                break;


            case R.id.ll_info:
                BaseApplication.setServices_layout_id(R.layout.service_privatecommercial_below50);
                openInstructions();
                break;


        }
    }

    private void openInstructions() {
        // commit runs the transaction asynchronously, so onClick returns before the new fragment
        // is shown.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.root_frame_services, new ServicesInstructionsDocumentsFragmentWithBackBtn());
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // Passing null leaves the back stack entry unnamed; popping it restores the previous
        // fragment in root_frame_services.
        transaction.addToBackStack(null);
        transaction.commit();
    }

}
