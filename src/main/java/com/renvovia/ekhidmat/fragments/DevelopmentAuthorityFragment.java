/*
 * Acts as a menu that routes a tapped row to its next screen in root_frame_services. onCreateView
 * binds three rows and makes this fragment their listener, and it gives the two extra row fields a
 * listener only when they are non-null. onClick opens DABuildingPlanFragment or
 * ChangeOfLandLDAFragment directly on the back stack. The completion certificate row instead
 * stores a layout id through BaseApplication and calls openInstructions to show
 * ServicesInstructionsDocumentsFragment.
 */
package com.renvovia.ekhidmat.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.renvovia.ekhidmat.R;
import com.renvovia.ekhidmat.util.BaseApplication;

public class DevelopmentAuthorityFragment extends Fragment implements View.OnClickListener {
    public LinearLayout ll_building_plan, ll_change_of_land, ll_completion_certificate, ll_lda, ll_appr_private_housing;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common_for_all_authorities, container, false);
        // If the layout lacks any of these three ids, findViewById returns null and that row's
        // setOnClickListener call throws NullPointerException.
        ll_building_plan = (LinearLayout) view.findViewById(R.id.ll_building_plan);
        ll_change_of_land = (LinearLayout) view.findViewById(R.id.ll_change_of_land);
        ll_completion_certificate = (LinearLayout) view.findViewById(R.id.ll_completion_certificate);
        ll_building_plan.setOnClickListener(this);
        ll_change_of_land.setOnClickListener(this);
        ll_completion_certificate.setOnClickListener(this);
        // these two are never looked up from the layout here
        if (ll_lda != null) {
            ll_lda.setOnClickListener(this);
        }
        if (ll_appr_private_housing != null) {
            ll_appr_private_housing.setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onClick(View v) {

        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null) {
            throw null;
        }
        // The first two cases fill this transaction themselves, while the completion certificate
        // case leaves it unused and commits through openInstructions instead.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        switch (v.getId()) {
            // For example, a tap on ll_building_plan replaces this fragment with a new
            // DABuildingPlanFragment and adds a back stack entry, so Back in that screen returns
            // here.
            case R.id.ll_building_plan: {
                transaction.replace(R.id.root_frame_services, new DABuildingPlanFragment());
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                transaction.addToBackStack(null);
                transaction.commit();
                break;
            }
            case R.id.ll_change_of_land: {
                transaction.replace(R.id.root_frame_services, new ChangeOfLandLDAFragment());
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                transaction.addToBackStack(null);
                transaction.commit();
                break;
            }
            case R.id.ll_completion_certificate: {

                // The layout id is stored before openInstructions, so it is set when the fragment
                // is built.
                BaseApplication.setServices_layout_id(R.layout.service_lda_completion_certificate);
                openInstructions();
                break;
            }
        }
    }

    /**
     * Unlike the version in DABuildingPlanFragment, this one opens
     * ServicesInstructionsDocumentsFragment, not the WithBackBtn variant.
     */
    private void openInstructions() {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null) {
            throw null;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.root_frame_services, new ServicesInstructionsDocumentsFragment());
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.addToBackStack(null);
        transaction.commit();
    }
}
