/*
 * Shows a menu of four tappable rows plus a back icon, with the fragment itself acting as the one
 * click listener. Each row click chooses a layout id by the clicked view's id and passes it to
 * BaseApplication's static setter. It then calls openInstructions, which swaps a new
 * ServicesInstructionsDocumentsFragmentWithBackBtn into root_frame_services. That fragment is
 * built with no arguments, so the setter call has to come first. Each swap is added to the back
 * stack, so back reverses the replace.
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

public class NewDAChangeOflandPermissible extends Fragment implements View.OnClickListener {
    /**
     * Rows of the inflated menu. They are rebound on every onCreateView, so after a return from
     * the back stack they point at the newly built view.
     */
    public LinearLayout ll_noc_wasa_colu, ll_noc_tepa_traffic, ll_noc_tepa_colu;
    public LinearLayout ll_info;
    public FontTextView btn_back;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; container still supplies the layout parameters.
        View view = inflater.inflate(R.layout.new_da_colu_permissiblecases, container, false);

        ll_noc_wasa_colu = (LinearLayout) view.findViewById(R.id.ll_noc_wasa_colu);
        ll_noc_tepa_traffic = (LinearLayout) view.findViewById(R.id.ll_noc_tepa_traffic);
        ll_info = (LinearLayout) view.findViewById(R.id.ll_info);
        ll_noc_tepa_colu = (LinearLayout) view.findViewById(R.id.ll_noc_tepa_colu);


        btn_back = (FontTextView) view.findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);
        ll_noc_wasa_colu.setOnClickListener(this);
        ll_noc_tepa_traffic.setOnClickListener(this);
        ll_info.setOnClickListener(this);
        ll_noc_tepa_colu.setOnClickListener(this);


        return view;
    }


    @Override
    public void onClick(View v) {
        // There is no default case. Only the five views registered in onCreateView send clicks
        // here, and any other id passes through with nothing done.
        switch (v.getId()) {
            case R.id.btn_back:
                getActivity().onBackPressed();
                break;
            case R.id.ll_noc_wasa_colu:
                BaseApplication.setServices_layout_id(R.layout.service_noc_wasa_changeof_land_use);
                openInstructions();
                break;

            case R.id.ll_noc_tepa_traffic:
                BaseApplication.setServices_layout_id(R.layout.service_noc_tepa_parking_agreement);
                openInstructions();
                break;
            case R.id.ll_info:
                BaseApplication.setServices_layout_id(R.layout.service_change_of_land_lda_permissible);
                openInstructions();
                break;
            case R.id.ll_noc_tepa_colu:
                BaseApplication.setServices_layout_id(R.layout.service_noc_tepa_changeof_land_use);
                openInstructions();
                break;

        }
    }

    private void openInstructions() {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.root_frame_services, new ServicesInstructionsDocumentsFragmentWithBackBtn());
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.addToBackStack(null);
        transaction.commit();
    }

}
