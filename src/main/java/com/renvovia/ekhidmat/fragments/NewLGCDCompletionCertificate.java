/*
 * Shows two service rows and a back button. Each row stores its layout resource id through the
 * static BaseApplication.setServices_layout_id. openInstructions then replaces
 * R.id.root_frame_services with a new ServicesInstructionsDocumentsFragmentWithBackBtn on the back
 * stack, so Back returns to this menu.
 */
package com.renvovia.ekhidmat.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.renvovia.ekhidmat.R;
import com.renvovia.ekhidmat.util.BaseApplication;

import info.androidhive.fontawesome.FontTextView;

public class NewLGCDCompletionCertificate extends Fragment implements View.OnClickListener {

    /**
     * One field per row in new_lgcd_completion_certificate, each matched by a branch in onClick.
     */
    public LinearLayout ll_noc_civil, ll_info;

    public FontTextView btn_back;

    public NewLGCDCompletionCertificate() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View rootView = inflater.inflate(R.layout.new_lgcd_completion_certificate, container, false);

        ll_noc_civil = (LinearLayout) rootView.findViewById(R.id.ll_noc_civil);
        ll_info = (LinearLayout) rootView.findViewById(R.id.ll_info);

        btn_back = (FontTextView) rootView.findViewById(R.id.btn_back);

        // The back control and both rows share this fragment as their listener.
        btn_back.setOnClickListener(this);

        ll_noc_civil.setOnClickListener(this);
        ll_info.setOnClickListener(this);

        return rootView;
    }

    /**
     * Passes no arguments, so the instruction fragment is told apart only by the id stored before
     * the call.
     */
    private void openInstructions() {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.root_frame_services, new ServicesInstructionsDocumentsFragmentWithBackBtn());
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public void onClick(View view) {
        // A view id matching no branch does nothing.
        int id = view.getId();
        if (id == R.id.ll_noc_civil) {
            // Example: tapping ll_noc_civil stores service_noc_civil_defence, then the instruction
            // screen opens.
            BaseApplication.setServices_layout_id(R.layout.service_noc_civil_defence);
            openInstructions();
        } else if (id == R.id.ll_info) {
            BaseApplication.setServices_layout_id(R.layout.service_lgcd_completion_certificate);
            openInstructions();
        } else if (id == R.id.btn_back) {
            // Hands Back to the host activity, as the system Back key would.
            getActivity().onBackPressed();
        }
    }
}
