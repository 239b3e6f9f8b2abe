/*
 * Lists five service rows and a back button. A row tap stores the matching layout resource id
 * through the static BaseApplication.setServices_layout_id. openInstructions then replaces the
 * content of R.id.root_frame_services with a fresh
 * ServicesInstructionsDocumentsFragmentWithBackBtn and records the swap on the back stack. Because
 * the new fragment is built without arguments, the stored id is what differs between the rows, and
 * the store has to happen before the transaction.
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

public class NewLGCDApprOFLandSubDivision extends Fragment implements View.OnClickListener {

    /**
     * Five rows. onClick must keep a branch for each one, and each is wired as a listener in
     * onCreateView.
     */
    public LinearLayout ll_noc_irrigation, ll_info, ll_lgcd_noc_revenue, ll_lgcd_noc_environment,
            ll_lgcd_sub_rev_auth;

    public FontTextView btn_back;

    public NewLGCDApprOFLandSubDivision() {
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

        View rootView = inflater.inflate(R.layout.new_lgcd_appr_land_subdivision, container, false);

        // Each of these ids has to exist in new_lgcd_appr_land_subdivision, or the listener calls
        // below fail with a NullPointerException.
        ll_noc_irrigation = (LinearLayout) rootView.findViewById(R.id.ll_noc_irrigation);
        ll_info = (LinearLayout) rootView.findViewById(R.id.ll_info);
        ll_lgcd_noc_revenue = (LinearLayout) rootView.findViewById(R.id.ll_lgcd_noc_revenue);
        ll_lgcd_noc_environment = (LinearLayout) rootView.findViewById(R.id.ll_lgcd_noc_environment);
        ll_lgcd_sub_rev_auth = (LinearLayout) rootView.findViewById(R.id.ll_lgcd_sub_rev_auth);

        // The back control is a FontTextView, not a row, but it is handled by the same onClick.
        btn_back = (FontTextView) rootView.findViewById(R.id.btn_back);

        btn_back.setOnClickListener(this);

        ll_noc_irrigation.setOnClickListener(this);
        ll_info.setOnClickListener(this);
        ll_lgcd_noc_revenue.setOnClickListener(this);
        ll_lgcd_noc_environment.setOnClickListener(this);
        ll_lgcd_sub_rev_auth.setOnClickListener(this);

        return rootView;
    }

    /**
     * Each call creates a new instance and its own transaction, so repeated taps push separate
     * back stack entries.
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
        // Ids matching none of the branches are ignored.
        int id = view.getId();
        if (id == R.id.ll_noc_irrigation) {
            BaseApplication.setServices_layout_id(R.layout.service_lgcd_lsd_noc_irrigation);
            openInstructions();
        } else if (id == R.id.ll_info) {
            // Example: tapping ll_info stores service_lgcd_land_subdivision and then opens the
            // instruction screen; Back returns to this menu.
            BaseApplication.setServices_layout_id(R.layout.service_lgcd_land_subdivision);
            openInstructions();
        } else if (id == R.id.ll_lgcd_noc_revenue) {
            BaseApplication.setServices_layout_id(R.layout.service_lgcd_lsd_noc_revenue);
            openInstructions();
        } else if (id == R.id.ll_lgcd_noc_environment) {
            BaseApplication.setServices_layout_id(R.layout.service_lgcd_lsd_noc_envirnment);
            openInstructions();
        } else if (id == R.id.ll_lgcd_sub_rev_auth) {
            BaseApplication.setServices_layout_id(R.layout.service_lgcd_lsd_noc_revenue_auth);
            openInstructions();
        } else if (id == R.id.btn_back) {
            // Uses the activity's back handling rather than popping the fragment manager directly.
            getActivity().onBackPressed();
        }
    }
}
