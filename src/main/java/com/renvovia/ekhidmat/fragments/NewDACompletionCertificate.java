/*
 * Offers two choices, a civil defence NOC row and an info row, plus a back icon. A row click
 * stores a layout id through BaseApplication's static setter and then opens
 * ServicesInstructionsDocumentsFragmentWithBackBtn in root_frame_services. The fragment is its own
 * click listener and chooses by view id. Back icon clicks go to the activity's back handling,
 * which pops the back stack entry added by openInstructions when one exists.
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

public class NewDACompletionCertificate extends Fragment implements View.OnClickListener {
    public LinearLayout ll_noc_civil;
    public LinearLayout ll_info;
    public FontTextView btn_back;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.new_da_completion_certificate, container, false);

        ll_noc_civil = (LinearLayout) view.findViewById(R.id.ll_noc_civil);
        ll_info = (LinearLayout) view.findViewById(R.id.ll_info);


        // Each id looked up here must exist in new_da_completion_certificate. Otherwise
        // findViewById returns null and the setOnClickListener call below throws
        // NullPointerException.
        btn_back = (FontTextView) view.findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);
        ll_noc_civil.setOnClickListener(this);
        ll_info.setOnClickListener(this);


        return view;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                getActivity().onBackPressed();
                break;
            case R.id.ll_noc_civil:
                // Set before openInstructions because the next fragment is built without
                // arguments.
                BaseApplication.setServices_layout_id(R.layout.service_noc_civil_defence);
                openInstructions();
                break;


            case R.id.ll_info:
                BaseApplication.setServices_layout_id(R.layout.service_lda_completion_certificate);
                openInstructions();
                break;


        }
    }

    private void openInstructions() {
        // Replaces whatever fragment is in root_frame_services and records the change on the back
        // stack, so back undoes it. commit schedules the transaction rather than running it at
        // once.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.root_frame_services, new ServicesInstructionsDocumentsFragmentWithBackBtn());
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.addToBackStack(null);
        transaction.commit();
    }

}
