/*
 * Offers the above-50 regular commercial choices: three NOC rows, ll_noc_wasa, ll_noc_tepa_traffic
 * and ll_noc_environment, an info row and a back icon. The fragment listens to all five views.
 * Each row click stores a layout id through BaseApplication's static setter, and then
 * openInstructions replaces root_frame_services with a new
 * ServicesInstructionsDocumentsFragmentWithBackBtn and adds the change to the back stack. The
 * three NOC rows pass the same layout ids as the above-50 private residential menu; only the info
 * row's layout differs.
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

public class NewDARegularCommercialAbove50 extends Fragment implements View.OnClickListener {
    /**
     * Public fields holding views from the latest inflated layout. They are set only in
     * onCreateView, so they are null before it runs.
     */
    public LinearLayout ll_noc_wasa, ll_noc_environment, ll_noc_tepa_traffic;
    public LinearLayout ll_info;
    public FontTextView btn_back;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.new_fragment_da_regular_com_above50, container, false);

        ll_noc_wasa = (LinearLayout) view.findViewById(R.id.ll_noc_wasa);
        ll_noc_tepa_traffic = (LinearLayout) view.findViewById(R.id.ll_noc_tepa_traffic);
        ll_info = (LinearLayout) view.findViewById(R.id.ll_info);

        ll_noc_environment = (LinearLayout) view.findViewById(R.id.ll_noc_environment);


        btn_back = (FontTextView) view.findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);
        ll_noc_wasa.setOnClickListener(this);
        ll_noc_tepa_traffic.setOnClickListener(this);
        ll_info.setOnClickListener(this);
        ll_noc_environment.setOnClickListener(this);



        return view;
    }


    @Override
    public void onClick(View v) {
        // For example, a tap on ll_info stores service_regularcommercial_above50 and then
        // openInstructions runs. Ids without a case do nothing.
        switch (v.getId()) {
            case R.id.btn_back:
                getActivity().onBackPressed();
                break;
            case R.id.ll_noc_wasa:
                BaseApplication.setServices_layout_id(R.layout.service_noc_wasa_bpa);
                openInstructions();
                break;

            case R.id.ll_noc_tepa_traffic:
                BaseApplication.setServices_layout_id(R.layout.service_noc_tepa_parking_agreement);
                openInstructions();
                break;


            case R.id.ll_info:
                BaseApplication.setServices_layout_id(R.layout.service_regularcommercial_above50);
                openInstructions();
                break;

            case R.id.ll_noc_environment:
                BaseApplication.setServices_layout_id(R.layout.service_noc_environment_protection);
                openInstructions();
                break;


        }
    }

    private void openInstructions() {
        // The transition and back stack entry let back return to the fragment that was in
        // root_frame_services before this replace.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.root_frame_services, new ServicesInstructionsDocumentsFragmentWithBackBtn());
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.addToBackStack(null);
        transaction.commit();
    }

}
