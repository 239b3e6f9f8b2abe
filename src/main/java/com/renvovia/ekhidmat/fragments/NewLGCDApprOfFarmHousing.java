/*
 * Lists seven service rows and a back button. onCreateView inflates the layout and makes this
 * fragment the click listener of every row and of btn_back. onClick maps the tapped row to one
 * layout resource id, stores it with the static BaseApplication.setServices_layout_id and calls
 * openInstructions. That method replaces R.id.root_frame_services with a new
 * ServicesInstructionsDocumentsFragmentWithBackBtn and adds the swap to the back stack, so Back
 * restores this list.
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

public class NewLGCDApprOfFarmHousing extends Fragment implements View.OnClickListener {

    /**
     * Seven rows, each paired with exactly one branch in onClick.
     */
    public LinearLayout ll_noc_irrigation, ll_info, ll_lgcd_noc_revenue, ll_lgcd_noc_environment,
    ll_lgcd_rp_industry, ll_lgcd_non_encumbrance, ll_lgcd_rp_revenue;

    public FontTextView btn_back;

    public NewLGCDApprOfFarmHousing() {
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

        View rootView = inflater.inflate(R.layout.new_lgcd_app_of_farm_housing, container, false);

        // Ids looked up in new_lgcd_app_of_farm_housing. A missing one leaves its field null, and
        // the matching setOnClickListener call then throws.
        ll_noc_irrigation = (LinearLayout) rootView.findViewById(R.id.ll_noc_irrigation);
        ll_info = (LinearLayout) rootView.findViewById(R.id.ll_info);
        ll_lgcd_noc_revenue = (LinearLayout) rootView.findViewById(R.id.ll_lgcd_noc_revenue);
        ll_lgcd_noc_environment = (LinearLayout) rootView.findViewById(R.id.ll_lgcd_noc_environment);
        ll_lgcd_rp_industry = (LinearLayout) rootView.findViewById(R.id.ll_lgcd_rp_industry);
        ll_lgcd_non_encumbrance = (LinearLayout) rootView.findViewById(R.id.ll_lgcd_non_encumbrance);
        ll_lgcd_rp_revenue = (LinearLayout) rootView.findViewById(R.id.ll_lgcd_rp_revenue);

        btn_back = (FontTextView) rootView.findViewById(R.id.btn_back);

        // Listeners are set again on every inflation, since each onCreateView builds fresh views.
        btn_back.setOnClickListener(this);

        ll_noc_irrigation.setOnClickListener(this);
        ll_info.setOnClickListener(this);
        ll_lgcd_noc_revenue.setOnClickListener(this);
        ll_lgcd_noc_environment.setOnClickListener(this);
        ll_lgcd_rp_industry.setOnClickListener(this);
        ll_lgcd_non_encumbrance.setOnClickListener(this);
        ll_lgcd_rp_revenue.setOnClickListener(this);

        return rootView;
    }

    /**
     * The transaction replaces the fragment occupying root_frame_services in the manager from
     * getFragmentManager(). It records the swap unnamed on the back stack and is committed
     * asynchronously.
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
        // A tap on a view none of the branches name leaves the stored layout id untouched and
        // opens nothing.
        int id = view.getId();
        // The layout id has to be stored before openInstructions(), because the opened fragment
        // takes no arguments. Adding a row needs a branch here and a setOnClickListener call
        // above.
        if (id == R.id.ll_noc_irrigation) {
            // Example: a tap on ll_noc_irrigation stores service_lgcd_fa_noc_irrigation, then the
            // instruction screen opens with that value already in place.
            BaseApplication.setServices_layout_id(R.layout.service_lgcd_fa_noc_irrigation);
            openInstructions();
        } else if (id == R.id.ll_info) {
            BaseApplication.setServices_layout_id(R.layout.service_lgcd_appr_of_farm_housing);
            openInstructions();
        } else if (id == R.id.ll_lgcd_noc_revenue) {
            BaseApplication.setServices_layout_id(R.layout.service_lgcd_fa_noc_revenue);
            openInstructions();
        } else if (id == R.id.ll_lgcd_noc_environment) {
            BaseApplication.setServices_layout_id(R.layout.service_lgcd_fa_noc_envir);
            openInstructions();
        } else if (id == R.id.ll_lgcd_rp_industry) {
            BaseApplication.setServices_layout_id(R.layout.service_lgcd_fa_rp_industry);
            openInstructions();
        } else if (id == R.id.ll_lgcd_non_encumbrance) {
            BaseApplication.setServices_layout_id(R.layout.service_lgcd_fa_rp_non_encumb);
            openInstructions();
        } else if (id == R.id.ll_lgcd_rp_revenue) {
            // The order of the branches does not matter, since each id matches at most one row.
            BaseApplication.setServices_layout_id(R.layout.service_lgcd_fh_rp_revenue_authority);
            openInstructions();
        } else if (id == R.id.btn_back) {
            // Hands Back to the activity, the same path the system Back key takes.
            getActivity().onBackPressed();
        }
    }
}
