/*
 * Shows a single change-of-land-use entry plus a back button inside the services container.
 * onCreateView wires both views to this fragment's onClick. A tap on the entry stores the matching
 * service layout id through BaseApplication. openInstructions then replaces root_frame_services
 * with the back-button variant of the instructions fragment and records a back-stack entry, so
 * back returns here.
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

public class PhataChangeOfLanduseFragment extends Fragment implements View.OnClickListener {

    public FontTextView btn_back;
    public LinearLayout ll_colu;

    public PhataChangeOfLanduseFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_phata_change_ofland, container, false);
        // Both lookups are cast and used with no null check, so fragment_phata_change_ofland must
        // define ll_colu and btn_back.
        ll_colu = (LinearLayout) view.findViewById(R.id.ll_colu);
        btn_back = (FontTextView) view.findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);
        ll_colu.setOnClickListener(this);
        return view;
    }

    /**
     * The replace is added to the back stack unnamed, so a later pop brings this fragment back
     * into root_frame_services. A new instructions fragment is created on every call, so nothing
     * carries over from one visit to the next.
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

    @Override
    public void onClick(View v) {
        // The layout id must be stored before openInstructions, since the instructions fragment is
        // created without arguments. The back button hands off to the activity's back handling.
        switch (v.getId()) {
            case R.id.btn_back:
                getActivity().onBackPressed();
                break;
            case R.id.ll_colu:
                BaseApplication.setServices_layout_id(R.layout.service_phata_changeof_land_use);
                openInstructions();
                break;
        }
    }

}
