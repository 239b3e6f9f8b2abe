/*
 * Shows the controlled residential menu with one NOC row, an info row and a back icon. A row click
 * sets a layout id through BaseApplication's static setter and then swaps in
 * ServicesInstructionsDocumentsFragmentWithBackBtn with no arguments, so the setter call has to
 * come first. The back icon hands control to the activity's back handling.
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

public class NewDAControlledresidential extends Fragment implements View.OnClickListener {
    public LinearLayout ll_noc_tepa_spr;
    public LinearLayout ll_info;
    public FontTextView btn_back;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // The layout is inflated fresh on each onCreateView, including when the fragment returns
        // from the back stack, so the fields below are rebound every time.
        View view = inflater.inflate(R.layout.new_fragment_control_residential, container, false);

        ll_noc_tepa_spr = (LinearLayout) view.findViewById(R.id.ll_noc_tepa_spr);
        ll_info = (LinearLayout) view.findViewById(R.id.ll_info);


        btn_back = (FontTextView) view.findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);
        ll_noc_tepa_spr.setOnClickListener(this);
        ll_info.setOnClickListener(this);


        return view;
    }


    @Override
    public void onClick(View v) {
        // Only three ids are wired. A click on any other view never reaches this switch, because
        // no listener is set on it.
        switch (v.getId()) {
            case R.id.btn_back:
                getActivity().onBackPressed();
                break;
            case R.id.ll_noc_tepa_spr:
                BaseApplication.setServices_layout_id(R.layout.service_noc_tepa_spr);
                openInstructions();
                break;


            case R.id.ll_info:
                BaseApplication.setServices_layout_id(R.layout.service_controlarearesidential);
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
