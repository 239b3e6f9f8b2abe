/*
 * Shows the top menu of local government services and opens one of four sub-menus on tap: building
 * plan, change of land, completion certificate or private housing scheme. Each case puts a new
 * fragment in place of the content of root_frame_services. The shared tail then adds the change to
 * the back stack and commits it, so back returns here. The completion certificate and private
 * housing scheme sub-menus replace the same container again, which stacks further back entries on
 * top of this one.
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

public class LocalGovtAndCommunityDevelopmentFragment extends Fragment implements View.OnClickListener {
    public LinearLayout ll_building_plan, ll_change_of_land, ll_completion_certificate, ll_app_pvt_housing, ll_appr_land_sub_div, ll_appr_farm_housing;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout

                .fragment_lgcd_new, container, false);
        ll_building_plan=(LinearLayout)rootView.findViewById(R.id.ll_building_plan);
        ll_change_of_land=(LinearLayout)rootView.findViewById(R.id.ll_change_of_land);
        ll_completion_certificate=(LinearLayout)rootView.findViewById(R.id.ll_completion_certificate);
        ll_app_pvt_housing=(LinearLayout)rootView.findViewById(R.id.ll_app_pvt_housing);
        // Four rows are wired here, and onClick has a case for each of their ids, so every tap
        // that reaches it sets a replacement before the commit.
        ll_building_plan.setOnClickListener(this);
        ll_change_of_land.setOnClickListener(this);
        ll_completion_certificate.setOnClickListener(this);
        ll_app_pvt_housing.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View view) {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment fragment;
        // Each case builds a new fragment instance per tap, so the sub-menu starts fresh instead
        // of reusing an earlier one.
        switch (view.getId()) {
            case R.id.ll_building_plan:
                fragment = new LGCDBuildingPlanFragment();
                ft.replace(R.id.root_frame_services, fragment);
                break;
            case R.id.ll_change_of_land:
                fragment = new LGCDChangeofLandFragment();
                ft.replace(R.id.root_frame_services, fragment);
                break;
            case R.id.ll_completion_certificate:
                fragment = new LGCDCompletionCertficatefragment();
                ft.replace(R.id.root_frame_services, fragment);
                break;
            case R.id.ll_app_pvt_housing:
                fragment = new LGCDPrivateHousingSchemefragment();
                ft.replace(R.id.root_frame_services, fragment);
                break;
        }
        // Transition, back stack and commit sit after the switch so that one copy serves all four
        // rows; a new row only needs a case that calls replace.
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.addToBackStack(null);
        ft.commit();

    }

    private void openInstructions(){
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.root_frame_services, new ServicesInstructionsDocumentsFragment());
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.addToBackStack(null);
        ft.commit();


    }
}
