/*
 * Routes taps on three rows (building plan, change of land, completion certificate) to a separate
 * fragment each. Each tap replaces the root_frame_services container with an open transition and
 * adds a back stack entry, so Back returns to this list.
 */
package com.renvovia.ekhidmat.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.renvovia.ekhidmat.R;

public class PunjabHousingAndTownPlanningFragment extends Fragment implements View.OnClickListener {

    /**
     * Each row opens one fragment in onClick.
     */
    public LinearLayout ll_building_plan,ll_change_of_land,ll_completion_certificate;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common_for_all_authorities, container, false);

        ll_building_plan = view.findViewById(R.id.ll_building_plan);
        ll_change_of_land= view.findViewById(R.id.ll_change_of_land);
        ll_completion_certificate= view.findViewById(R.id.ll_completion_certificate);

        ll_building_plan.setOnClickListener(this);
        ll_change_of_land.setOnClickListener(this);
        ll_completion_certificate.setOnClickListener(this);
        return view;
    }


    @Override
    public void onClick(View v) {
        // The transaction is begun before the switch; for any other view the default case returns
        // without committing it, so nothing opens.
        androidx.fragment.app.FragmentTransaction transaction;
        transaction = getFragmentManager().beginTransaction();

        switch (v.getId()) {
            case R.id.ll_building_plan:
                transaction.replace(R.id.root_frame_services, new PHATABuildingPlanFragment());
                break;

            case R.id.ll_change_of_land:
                transaction.replace(R.id.root_frame_services, new PhataChangeOfLanduseFragment());
                break;

            case R.id.ll_completion_certificate:
                transaction.replace(R.id.root_frame_services, new PhataCompletionCertifcateFragement());
                break;

            default:
                return;
        }

        transaction.setTransition(androidx.fragment.app.FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // The back stack entry lets Back return to this list.
        transaction.addToBackStack(null);
        transaction.commit();

    }

    private void openInstructions() {
        androidx.fragment.app.FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.root_frame_services, new ServicesInstructionsDocumentsFragment());

        transaction.setTransition(androidx.fragment.app.FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.addToBackStack(null);
        transaction.commit();

    }
}
