/*
 * Presents the below-50 controlled commercial menu: three NOC rows, an info row and a back icon.
 * The fragment itself listens to all five views. A row click hands a layout id to
 * BaseApplication's static setter and then opens ServicesInstructionsDocumentsFragmentWithBackBtn
 * in root_frame_services, while the back icon defers to the activity. Every transaction is added
 * to the back stack, so leaving the instructions screen with back reverses the replace.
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

public class NewDAControlledCommercialbelow50 extends Fragment implements View.OnClickListener {
    /**
     * Unlike the above-50 menu there is no environment row here. Only these three NOC rows and
     * ll_info carry layouts.
     */
    public LinearLayout ll_noc_tepa_spr, ll_noc_tepa_traffic,ll_noc_wasa;
    public LinearLayout ll_info;
    public FontTextView btn_back;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.new_fragment_da_controlled_commercial_below50, container, false);

        ll_noc_tepa_spr = (LinearLayout) view.findViewById(R.id.ll_noc_tepa_spr);
        ll_info = (LinearLayout) view.findViewById(R.id.ll_info);
        ll_noc_tepa_traffic = (LinearLayout) view.findViewById(R.id.ll_noc_tepa_traffic);
        ll_noc_wasa = (LinearLayout) view.findViewById(R.id.ll_noc_wasa);


        btn_back = (FontTextView) view.findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);
        ll_noc_tepa_spr.setOnClickListener(this);
        ll_info.setOnClickListener(this);
        ll_noc_tepa_traffic.setOnClickListener(this);
        ll_noc_wasa.setOnClickListener(this);


        return view;
    }


    @Override
    public void onClick(View v) {
        // The back icon leaves the layout id untouched; only row clicks change it before
        // navigating.
        switch (v.getId()) {
            case R.id.btn_back:
                // onBackPressed on the host activity pops the latest fragment back stack entry if
                // there is one; otherwise it runs the activity's own back behaviour.
                getActivity().onBackPressed();
                break;
            case R.id.ll_noc_tepa_spr:
                // Set before openInstructions, since the new fragment is built without arguments
                // and this shared value is all that is set for it.
                BaseApplication.setServices_layout_id(R.layout.service_noc_tepa_spr);
                openInstructions();
                break;

            case R.id.ll_noc_tepa_traffic:
                BaseApplication.setServices_layout_id(R.layout.service_noc_tepa_parking_agreement);
                openInstructions();
                break;
            case R.id.ll_noc_wasa:
                BaseApplication.setServices_layout_id(R.layout.service_noc_wasa_bpa);
                openInstructions();
                break;
            case R.id.ll_info:
                BaseApplication.setServices_layout_id(R.layout.sercice_controlareacommercial_below50feet);
                openInstructions();
                break;


        }
    }

    private void openInstructions() {
        // getFragmentManager returns the manager that holds this fragment, so the replace happens
        // in that manager's root_frame_services container.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.root_frame_services, new ServicesInstructionsDocumentsFragmentWithBackBtn());
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.addToBackStack(null);
        transaction.commit();
    }

}
