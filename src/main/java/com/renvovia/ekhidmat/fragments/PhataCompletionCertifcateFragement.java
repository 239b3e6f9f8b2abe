/*
 * Shows a single completion certificate entry plus a back button inside the services container.
 * onCreateView wires both views to onClick. A tap on the entry stores the certificate's service
 * layout id through BaseApplication and then opens the back-button instructions fragment in
 * root_frame_services with a back-stack entry. The back button defers to the activity.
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

public class PhataCompletionCertifcateFragement extends Fragment implements View.OnClickListener {

    public FontTextView btn_back;
    public LinearLayout ll_completion_certificate;

    public PhataCompletionCertifcateFragement() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_phata_completion_crtificate, container, false);
        // The layout must define both ids, because the results are dereferenced with no null
        // check.
        ll_completion_certificate = (LinearLayout) view.findViewById(R.id.ll_completion_certificate);
        btn_back = (FontTextView) view.findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);
        ll_completion_certificate.setOnClickListener(this);

        return view;
    }

    /**
     * Same navigation as the other building plan menus: a fresh back-button instructions fragment
     * replaces the container, and the back-stack entry lets back return here.
     */
    private void openInstructions() {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.root_frame_services, new ServicesInstructionsDocumentsFragmentWithBackBtn());
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    /**
     * The layout id has to be stored before openInstructions runs, because the instructions
     * fragment is built with no arguments. Any other view id is ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                getActivity().onBackPressed();
                break;
            case R.id.ll_completion_certificate:
                BaseApplication.setServices_layout_id(R.layout.service_phata_completion_certificate);
                openInstructions();
                break;
        }
    }

}
