/*
 * Serves as a menu of building plan service types and maps each tapped row to the next screen in
 * root_frame_services. onCreateView binds eleven rows plus the back button and registers this
 * fragment as the listener for all of them. onClick does one of three things: it places a
 * dedicated detail fragment through the transaction it began and commits it in the shared tail, or
 * it stores a service layout id through BaseApplication and lets openInstructions show
 * ServicesInstructionsDocumentsFragmentWithBackBtn, or, for the back button, it hands off to the
 * activity's back handling.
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

import info.androidhive.fontawesome.FontTextView;

public class DABuildingPlanFragment extends Fragment implements  View.OnClickListener {
    public LinearLayout ll_ControlAreaResidential,ll_PrivateResidential,ll_RegularResidential,ll_DesignatedCommercialCivicCenterPrivate,
            ll_DesignatedCommercialCivicCenterLDA, ll_ControlAreaCommercial_above50, ll_ControlAreaCommercial_below50, ll_PrivateCommercial_above50,ll_PrivateCommercial_below50,ll_RegularCommercial_above50,
            ll_RegularCommercial_below50,ll_ControlAreaCommercial,ll_PrivateCommercial,ll_RegularCommercial,ll_Appr_PrivateHousing;
    public FontTextView btn_back;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_development_auth_building_plan, container, false);
        ll_ControlAreaResidential=(LinearLayout)view.findViewById(R.id.ll_ControlAreaResidential);
        ll_PrivateResidential=(LinearLayout)view.findViewById(R.id.ll_PrivateResidential);
        ll_RegularResidential=(LinearLayout)view.findViewById(R.id.ll_RegularResidential);
        ll_DesignatedCommercialCivicCenterLDA=(LinearLayout)view.findViewById(R.id.ll_DesignatedCommercialCivicCenterLDA);
        ll_DesignatedCommercialCivicCenterPrivate=(LinearLayout)view.findViewById(R.id.ll_DesignatedCommercialCivicCenterPrivate);
        ll_ControlAreaCommercial_above50=(LinearLayout)view.findViewById(R.id.ll_CCA_Above50);
        ll_ControlAreaCommercial_below50=(LinearLayout)view.findViewById(R.id.ll_CCA_Below50);
        ll_PrivateCommercial_above50=(LinearLayout)view.findViewById(R.id.ll_PCR_Above50);
        ll_PrivateCommercial_below50=(LinearLayout)view.findViewById(R.id.ll_PCR_Below50);
        ll_RegularCommercial_above50=(LinearLayout)view.findViewById(R.id.ll_RHC_Above50);
        ll_RegularCommercial_below50=(LinearLayout)view.findViewById(R.id.ll_RHC_Below50);
        // btn_back is cast to FontTextView, so the view with that id in this layout must be of
        // that type or the cast throws ClassCastException.
        btn_back=(FontTextView)view.findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);
        ll_ControlAreaResidential.setOnClickListener(this);
        ll_PrivateResidential.setOnClickListener(this);
        ll_RegularResidential.setOnClickListener(this);
        ll_DesignatedCommercialCivicCenterPrivate.setOnClickListener(this);
        ll_DesignatedCommercialCivicCenterLDA.setOnClickListener(this);
        ll_ControlAreaCommercial_above50.setOnClickListener(this);
        ll_ControlAreaCommercial_below50.setOnClickListener(this);
        ll_PrivateCommercial_above50.setOnClickListener(this);
        ll_PrivateCommercial_below50.setOnClickListener(this);
        ll_RegularCommercial_above50.setOnClickListener(this);
        ll_RegularCommercial_below50.setOnClickListener(this);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onClick(View v) {

        FragmentManager fragmentManager = getFragmentManager();
        // With no attached fragment manager, throw null raises a NullPointerException before any
        // view id is checked, so even the back button fails while the fragment is detached.
        if (fragmentManager == null) {
            throw null;
        }
        // Only the cases that break use this transaction, and the cases that return leave it
        // uncommitted, so nothing from it is applied for them.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        switch (v.getId()) {
            // Back returns before the tail, so no transaction is committed here and the activity's
            // own onBackPressed decides what shows next.
            case R.id.btn_back:
                getActivity().onBackPressed();
                return;
            // Each of the seven cases from here through ll_RHC_Below50 only queues a replace of
            // root_frame_services with its own new fragment, and the break sends control to the
            // shared tail that sets the transition, adds the back stack entry and commits.
            case R.id.ll_CCA_Above50: {
                transaction.replace(R.id.root_frame_services, new NewDAControlledCommercialAbove50());
                break;
            }
            case R.id.ll_CCA_Below50: {
                transaction.replace(R.id.root_frame_services, new NewDAControlledCommercialbelow50());
                break;
            }
            case R.id.ll_ControlAreaResidential: {
                transaction.replace(R.id.root_frame_services, new NewDAControlledresidential());
                break;
            }
            case R.id.ll_PCR_Above50: {
                transaction.replace(R.id.root_frame_services, new NewDAPrivateResidentialAbove50());
                break;
            }
            case R.id.ll_PCR_Below50: {
                transaction.replace(R.id.root_frame_services, new NewDAPrivateResidentialbelow50());
                break;
            }
            case R.id.ll_RHC_Above50: {
                transaction.replace(R.id.root_frame_services, new NewDARegularCommercialAbove50());
                break;
            }
            // For example, a tap on ll_RHC_Below50 queues NewFragmentDARegularCommercialBelow50
            // and breaks, and the tail then commits it with the open transition and a back stack
            // entry, so Back returns here.
            case R.id.ll_RHC_Below50: {
                transaction.replace(R.id.root_frame_services, new NewFragmentDARegularCommercialBelow50());
                break;
            }
            // These cases return instead of break. openInstructions runs its own steps, and the
            // tail below should run only for cases that added a fragment here.
            case R.id.ll_DesignatedCommercialCivicCenterLDA: {
                // The four cases from here differ only in which layout id they store before
                // openInstructions builds its fragment.
                BaseApplication.setServices_layout_id(R.layout.service_designated_commercial_civic_center_regular);
                openInstructions();
                return;
            }
            case R.id.ll_DesignatedCommercialCivicCenterPrivate: {
                BaseApplication.setServices_layout_id(R.layout.service_designated_commercial_civic_center_private);
                openInstructions();
                return;
            }
            case R.id.ll_PrivateResidential:{
                BaseApplication.setServices_layout_id(R.layout.service_newsprivatehousingresidential);
                openInstructions();
                return;
            }
            case R.id.ll_RegularResidential:{
                BaseApplication.setServices_layout_id(R.layout.service_newregularhousingresidential);
                openInstructions();
                return;
            }
            // An unknown id returns without committing, so a click from a view not listed above
            // changes nothing.
            default:
                return;
        }
        // This is reached only after one of the seven replace cases; setting the back stack entry
        // before commit is what lets Back undo the change.
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Builds its own transaction instead of reusing the one in onClick. It replaces
     * root_frame_services with a new ServicesInstructionsDocumentsFragmentWithBackBtn and adds it
     * to the back stack.
     */
    private void openInstructions() {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null) {
            throw null;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.root_frame_services, new ServicesInstructionsDocumentsFragmentWithBackBtn());
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.addToBackStack(null);
        transaction.commit();
    }
}
