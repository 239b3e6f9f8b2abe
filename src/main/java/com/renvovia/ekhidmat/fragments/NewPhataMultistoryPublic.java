/*
 * Shows two service rows and a back button. A row tap stores its layout resource id through the
 * static BaseApplication.setServices_layout_id and calls openInstructions. That method replaces
 * R.id.root_frame_services with a fresh ServicesInstructionsDocumentsFragmentWithBackBtn and
 * records the swap on the back stack. btn_back hands control to the activity's back handling.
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

public class NewPhataMultistoryPublic extends Fragment implements View.OnClickListener {

    /**
     * Row views found in new_phata_multistory_public_assembly during onCreateView.
     */
    public LinearLayout ll_noc_environment, ll_info;

    public FontTextView btn_back;

    public NewPhataMultistoryPublic() {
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

        View rootView = inflater.inflate(R.layout.new_phata_multistory_public_assembly, container, false);

        ll_noc_environment = (LinearLayout) rootView.findViewById(R.id.ll_noc_environment);
        ll_info = (LinearLayout) rootView.findViewById(R.id.ll_info);

        btn_back = (FontTextView) rootView.findViewById(R.id.btn_back);

        // All three views share this one listener, so onClick branches on the id.
        btn_back.setOnClickListener(this);

        ll_noc_environment.setOnClickListener(this);
        ll_info.setOnClickListener(this);

        return rootView;
    }

    /**
     * No arguments are passed, so the stored layout id must be set before this runs.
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
        int id = view.getId();
        if (id == R.id.ll_noc_environment) {
            // The environment row stores the same layout id as NewLGCDCommercial's
            // ll_noc_environment row.
            BaseApplication.setServices_layout_id(R.layout.service_noc_environment_protection);
            openInstructions();
        } else if (id == R.id.ll_info) {
            // Example: a tap on ll_info stores service_phata_multistory_public_assembly, then the
            // screen opens.
            BaseApplication.setServices_layout_id(R.layout.service_phata_multistory_public_assembly);
            openInstructions();
        } else if (id == R.id.btn_back) {
            // Same path as the system Back key.
            getActivity().onBackPressed();
        }
    }
}
