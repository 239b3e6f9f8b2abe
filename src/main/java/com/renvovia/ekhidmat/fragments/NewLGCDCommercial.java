/*
 * Every row tap first stores a layout resource id through the static
 * BaseApplication.setServices_layout_id. It then replaces the content of R.id.root_frame_services
 * on the enclosing fragment manager and adds that swap to the back stack, so Back comes back to
 * this menu. The opened fragments get no arguments, which makes the stored id the only thing
 * telling the rows apart. btn_back goes to the host activity's back handling.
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

/**
 * Commercial menu with three rows. The two NOC rows use openInstructions(), but the info row
 * builds its own transaction to a different fragment class.
 */
public class NewLGCDCommercial extends Fragment implements View.OnClickListener {

    /**
     * Row views looked up in onCreateView and looked up again each time the view is inflated.
     */
    public LinearLayout ll_noc_environment, ll_noc_tepa_traffic, ll_info;

    public FontTextView btn_back;

    public NewLGCDCommercial() {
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

        View rootView = inflater.inflate(R.layout.new_fragment_lgcd_commercial, container, false);

        // These ids must exist in new_fragment_lgcd_commercial, or the listener calls below throw
        // a NullPointerException.
        ll_noc_environment = (LinearLayout) rootView.findViewById(R.id.ll_noc_environment);
        ll_noc_tepa_traffic = (LinearLayout) rootView.findViewById(R.id.ll_noc_tepa_traffic);
        ll_info = (LinearLayout) rootView.findViewById(R.id.ll_info);

        btn_back = (FontTextView) rootView.findViewById(R.id.btn_back);

        // The back button and the rows all dispatch to the same onClick.
        btn_back.setOnClickListener(this);

        ll_noc_environment.setOnClickListener(this);
        ll_noc_tepa_traffic.setOnClickListener(this);
        ll_info.setOnClickListener(this);

        return rootView;
    }

    /**
     * Used by the two NOC rows only. It creates a new instance on each call, so every tap adds its
     * own back stack entry.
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
            // Example: a tap on ll_noc_environment stores service_noc_environment_protection
            // before the transaction is built.
            BaseApplication.setServices_layout_id(R.layout.service_noc_environment_protection);
            openInstructions();
        } else if (id == R.id.ll_noc_tepa_traffic) {
            // NewFragmentDARegularCommercialBelow50 stores the same layout id for its
            // ll_noc_tepa_traffic row.
            BaseApplication.setServices_layout_id(R.layout.service_noc_tepa_parking_agreement);
            openInstructions();
        } else if (id == R.id.ll_info) {
            // This row opens ServicesInstructionsDocumentsFragmentNew rather than the WithBackBtn
            // variant. The layout id is still stored first, and the transaction otherwise matches
            // openInstructions().
            BaseApplication.setServices_layout_id(R.layout.service_local_govt_community_dev_commercial_with_recycler);

            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.root_frame_services, new ServicesInstructionsDocumentsFragmentNew());
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();

        } else if (id == R.id.btn_back) {
            // Defers to the activity, the same path as the system Back key.
            getActivity().onBackPressed();
        }
    }
}
