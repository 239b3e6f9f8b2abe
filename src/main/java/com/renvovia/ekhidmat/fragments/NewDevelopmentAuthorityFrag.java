/*
 * Presents a menu of four tappable rows and turns each tap into a fragment transaction on the
 * enclosing fragment manager. onCreateView inflates the layout, caches the four row views in
 * fields and registers this fragment as their click listener. onClick then matches the tapped
 * view's id and replaces whatever occupies R.id.root_frame_services with the screen for that row.
 * Every transaction is pushed onto the back stack, so Back undoes the replace and restores this
 * menu. No data is passed to the opened screens; each is created with its no-argument constructor.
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

public class NewDevelopmentAuthorityFrag extends Fragment implements View.OnClickListener{
    /**
     * Row views set in onCreateView; they refer to the current view hierarchy and are looked up
     * again each time the view is recreated.
     */
    public LinearLayout ll_building_plan, ll_change_of_land, ll_completion_certificate, ll_appr_private_housing;

    public NewDevelopmentAuthorityFrag() {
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

        View rootView = inflater.inflate(R.layout.fragment_new_development_authority, container, false);

        // Each id has to exist in fragment_new_development_authority, otherwise findViewById
        // yields null and the listener call below throws a NullPointerException.
        ll_building_plan = (LinearLayout) rootView.findViewById(R.id.ll_building_plan);
        ll_change_of_land = (LinearLayout) rootView.findViewById(R.id.ll_change_of_land);
        ll_completion_certificate = (LinearLayout) rootView.findViewById(R.id.ll_completion_certificate);
        ll_appr_private_housing = (LinearLayout) rootView.findViewById(R.id.ll_appr_private_housing);

        // All four rows share this one listener, which is why onClick has to branch on
        // view.getId().
        ll_building_plan.setOnClickListener(this);
        ll_change_of_land.setOnClickListener(this);
        ll_completion_certificate.setOnClickListener(this);
        ll_appr_private_housing.setOnClickListener(this);

        return rootView;
    }

    private void openInstructions() {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.root_frame_services, new ServicesInstructionsDocumentsFragment());
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public void onClick(View view) {
        FragmentManager fragmentManager;
        FragmentTransaction fragmentTransaction;

        // A view id with no matching case falls through and nothing happens. For example, a tap on
        // ll_change_of_land opens ChangeOfLandLDAFragment.
        switch (view.getId()) {
            case R.id.ll_building_plan:
                fragmentManager = getFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.root_frame_services, new DABuildingPlanFragment());
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                // The null name leaves the entry unnamed; popping it on Back reverses the replace
                // and brings this menu back.
                fragmentTransaction.addToBackStack(null);
                // commit() schedules the transaction to run later on the main thread rather than
                // at once.
                fragmentTransaction.commit();
                break;
            case R.id.ll_change_of_land:

                fragmentManager = getFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.root_frame_services, new ChangeOfLandLDAFragment());
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();

                break;
            case R.id.ll_completion_certificate:

                fragmentManager = getFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.root_frame_services, new DevelopmentCompletionCertifcateFragment());
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();

                break;
            case R.id.ll_appr_private_housing:

                fragmentManager = getFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.root_frame_services, new DAPrivateHousingSchemeFragment());
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();

                break;
        }
    }
}
