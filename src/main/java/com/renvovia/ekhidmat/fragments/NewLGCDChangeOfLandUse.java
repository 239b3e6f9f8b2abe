/*
 * Shows two service rows and a back button. A row tap stores a layout resource id through the
 * static BaseApplication.setServices_layout_id and then opens
 * ServicesInstructionsDocumentsFragmentWithBackBtn in R.id.root_frame_services. The swap is
 * recorded on the back stack, so Back returns here.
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

public class NewLGCDChangeOfLandUse extends Fragment implements View.OnClickListener {

    /**
     * Row views from new_lgcd_changeof_land; each maps to one layout id in onClick.
     */
    public LinearLayout ll_noc_tepa_colu, ll_info;

    public FontTextView btn_back;

    public NewLGCDChangeOfLandUse() {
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

        View rootView = inflater.inflate(R.layout.new_lgcd_changeof_land, container, false);

        ll_noc_tepa_colu = (LinearLayout) rootView.findViewById(R.id.ll_noc_tepa_colu);
        ll_info = (LinearLayout) rootView.findViewById(R.id.ll_info);

        btn_back = (FontTextView) rootView.findViewById(R.id.btn_back);

        // All three views report to onClick, which tells them apart by id.
        btn_back.setOnClickListener(this);
        ll_noc_tepa_colu.setOnClickListener(this);
        ll_info.setOnClickListener(this);

        return rootView;
    }

    /**
     * Creates a fresh instruction fragment without arguments, so it depends on the layout id
     * stored beforehand.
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
        // Unknown ids match no branch and are ignored.
        int id = view.getId();
        if (id == R.id.ll_noc_tepa_colu) {
            // Example: tapping ll_noc_tepa_colu stores service_noc_tepa_changeof_land_use, then
            // opens the instruction screen.
            BaseApplication.setServices_layout_id(R.layout.service_noc_tepa_changeof_land_use);
            openInstructions();
        } else if (id == R.id.ll_info) {
            BaseApplication.setServices_layout_id(R.layout.service_lgcd_change_of_land);
            openInstructions();
        } else if (id == R.id.btn_back) {
            // Same path as the system Back key, handled by the host activity.
            getActivity().onBackPressed();
        }
    }
}
