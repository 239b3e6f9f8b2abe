/*
 * Lists building-plan authorities and sends the user to the matching building-plan fragment in the
 * services container. Three rows are bound in onCreateView, and onClick starts a transaction on
 * each tap, replacing the content only for the LDA and LGCD rows. Every path through onClick,
 * including the default, ends by adding the transaction to the back stack and committing it.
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

public class BuildingPlanApprovalFragment extends Fragment implements View.OnClickListener {
    /**
     * Field names differ in case from their resource ids. For example, ll_Lda is bound to
     * R.id.ll_LDA.
     */
    public LinearLayout ll_Lda;
    public LinearLayout ll_lgcd;
    /**
     * The PHATA row is bound and clickable, but no onClick case matches its id, so its taps reach
     * the default branch.
     */
    public LinearLayout ll_phata;

    /**
     * Opens ServicesInstructionsDocumentsFragment in root_frame_services with the same back-stack
     * handling as the onClick cases.
     */
    private void openInstructions() {
        FragmentManager fragmentManager=getFragmentManager();
        FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.root_frame_services, new ServicesInstructionsDocumentsFragment());
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public void onClick(View v) {
        FragmentManager fragmentManager=getFragmentManager();
        FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
        // Ids are compared against the uppercase resource names used in onCreateView.
        switch (v.getId())
        {
            // The LDA row opens DABuildingPlanFragment, and the LGCD row below opens
            // LGCDBuildingPlanFragment.
            case R.id.ll_LDA:
                fragmentTransaction.replace(R.id.root_frame_services, new DABuildingPlanFragment());
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                break;

            case R.id.ll_LGCD:
                fragmentTransaction.replace(R.id.root_frame_services, new LGCDBuildingPlanFragment());
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                break;
            // A tap on the PHATA row lands here. The transaction holds no replace, yet it is still
            // given a transition, added to the back stack and committed, so the visible content
            // stays the same.
            default:
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the returned view is attached to the container by
        // the fragment manager.
        View itemView = inflater.inflate(R.layout.fragment_building_plan_approval, container, false);
        ll_Lda=itemView.findViewById(R.id.ll_LDA);
        ll_lgcd=itemView.findViewById(R.id.ll_LGCD);
        ll_phata=itemView.findViewById(R.id.ll_PHATA);

        // All three rows share this fragment as their listener, which is why onClick must switch
        // on the view id.
        ll_Lda.setOnClickListener(this);
        ll_lgcd.setOnClickListener(this);
        ll_phata.setOnClickListener(this);
        return itemView;
    }

}
