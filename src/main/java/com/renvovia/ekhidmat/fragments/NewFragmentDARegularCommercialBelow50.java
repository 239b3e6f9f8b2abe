/*
 * Shows a menu of three service rows plus a back button. Each row tap records a layout resource id
 * through the static BaseApplication.setServices_layout_id and then calls openInstructions. That
 * method swaps a ServicesInstructionsDocumentsFragmentWithBackBtn into R.id.root_frame_services
 * and adds the swap to the back stack. The opened fragment gets no arguments, so the stored id is
 * the only value that tells the rows apart.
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

public class NewFragmentDARegularCommercialBelow50 extends Fragment implements View.OnClickListener {

    /**
     * Row views looked up in onCreateView; each is bound to a different layout id in onClick.
     */
    public LinearLayout ll_noc_wasa, ll_noc_tepa_traffic, ll_info;

    public FontTextView btn_back;

    public NewFragmentDARegularCommercialBelow50() {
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

        View rootView = inflater.inflate(R.layout.new_fragment_da_regular_com_below_50, container, false);

        ll_noc_wasa = (LinearLayout) rootView.findViewById(R.id.ll_noc_wasa);
        ll_noc_tepa_traffic = (LinearLayout) rootView.findViewById(R.id.ll_noc_tepa_traffic);
        ll_info = (LinearLayout) rootView.findViewById(R.id.ll_info);

        // btn_back is routed through the same onClick as the rows.
        btn_back = (FontTextView) rootView.findViewById(R.id.btn_back);

        btn_back.setOnClickListener(this);

        ll_noc_wasa.setOnClickListener(this);
        ll_noc_tepa_traffic.setOnClickListener(this);
        ll_info.setOnClickListener(this);

        return rootView;
    }

    /**
     * Shared by all three rows; what it shows differs between them only by what was stored in
     * BaseApplication beforehand.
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
        if (id == R.id.ll_noc_wasa) {
            // Store the layout before calling openInstructions(), so the value is in place before
            // the transaction runs.
            BaseApplication.setServices_layout_id(R.layout.service_noc_wasa_bpa);
            openInstructions();
        } else if (id == R.id.ll_noc_tepa_traffic) {
            // NewLGCDCommercial stores this same layout id for its own ll_noc_tepa_traffic row.
            BaseApplication.setServices_layout_id(R.layout.service_noc_tepa_parking_agreement);
            openInstructions();
        } else if (id == R.id.ll_info) {
            BaseApplication.setServices_layout_id(R.layout.service_regularcommercial_below50);
            openInstructions();
        } else if (id == R.id.btn_back) {
            // Goes through the host activity's back handling, the same path as the system Back
            // key.
            getActivity().onBackPressed();
        }
    }
}
