/*
 * Lists the choices for the above-50 controlled commercial case: four NOC rows and an info row,
 * plus a back icon. Each row click stores a layout id with BaseApplication's static setter before
 * calling openInstructions. openInstructions replaces the content of root_frame_services with a
 * new ServicesInstructionsDocumentsFragmentWithBackBtn created without arguments. Every row uses
 * the same setter-then-open order, and the back icon defers to the activity.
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

public class NewDAControlledCommercialAbove50 extends Fragment implements View.OnClickListener {
    /**
     * Four NOC rows. Together with ll_info they are the five targets the switch in onClick handles
     * besides btn_back.
     */
    public LinearLayout ll_noc_tepa_spr, ll_noc_tepa_traffic,ll_noc_wasa,ll_noc_environment;
    public LinearLayout ll_info;
    public FontTextView btn_back;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // attachToRoot is false because the fragment manager attaches the returned view to
        // container.
        View view = inflater.inflate(R.layout.new_fragment_da_controlled_commercial_above50, container, false);

        ll_noc_tepa_spr = (LinearLayout) view.findViewById(R.id.ll_noc_tepa_spr);
        ll_info = (LinearLayout) view.findViewById(R.id.ll_info);
        ll_noc_tepa_traffic = (LinearLayout) view.findViewById(R.id.ll_noc_tepa_traffic);
        ll_noc_wasa = (LinearLayout) view.findViewById(R.id.ll_noc_wasa);
        ll_noc_environment = (LinearLayout) view.findViewById(R.id.ll_noc_environment);


        btn_back = (FontTextView) view.findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);
        ll_noc_tepa_spr.setOnClickListener(this);
        ll_info.setOnClickListener(this);
        ll_noc_tepa_traffic.setOnClickListener(this);
        ll_noc_wasa.setOnClickListener(this);
        ll_noc_environment.setOnClickListener(this);


        return view;
    }


    @Override
    public void onClick(View v) {
        // The chosen layout depends only on the clicked view's id. For example, a tap on
        // ll_noc_environment sets service_noc_environment_protection and then opens the
        // instructions screen.
        switch (v.getId()) {
            case R.id.btn_back:
                getActivity().onBackPressed();
                break;
            case R.id.ll_noc_tepa_spr:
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

            case R.id.ll_noc_environment:
                BaseApplication.setServices_layout_id(R.layout.service_noc_environment_protection);
                openInstructions();
                break;
            // The info row gets this menu's own layout. The four NOC rows pass layout ids that
            // other menus in this package pass as well.
            case R.id.ll_info:
                BaseApplication.setServices_layout_id(R.layout.sercice_controlareacommercial_above50feet);
                openInstructions();
                break;


        }
    }

    /**
     * Replaces the fragment in root_frame_services, and addToBackStack(null) makes back return to
     * this menu.
     */
    private void openInstructions() {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.root_frame_services, new ServicesInstructionsDocumentsFragmentWithBackBtn());
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.addToBackStack(null);
        transaction.commit();
    }

}
