/*
 * Shows a menu of seven service entries and turns a tap into a service instructions screen.
 * onCreateView inflates the menu layout, looks up each entry and registers this fragment as the
 * one click listener for all of them. onClick maps the tapped entry's id to a service layout id
 * and stores it through BaseApplication, then calls openInstructions. openInstructions swaps a new
 * instructions fragment into root_frame_services. The store has to happen before the swap, because
 * the new fragment is built with no arguments and is given nothing else by this code.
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

public class NocFragment extends Fragment implements View.OnClickListener {

    /**
     * Menu entries bound in onCreateView. They stay null until the view is created, and their view
     * ids are the keys onClick switches on.
     */
    public LinearLayout ll_civil_defence, ll_wasa_bpa, ll_wasa_colu, ll_tepa_structure_plan, ll_tepa_colu, ll_tepa_parking, ll_envirnment;


    public NocFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_nocs, container, false);
        // Each lookup is cast and then dereferenced below with no null check, so fragment_nocs
        // must define all seven ids or setOnClickListener throws.
        ll_civil_defence = (LinearLayout) view.findViewById(R.id.ll_civil_defence);
        ll_envirnment = (LinearLayout) view.findViewById(R.id.ll_envirnment);
        ll_tepa_parking = (LinearLayout) view.findViewById(R.id.ll_tepa_parking);
        ll_tepa_colu = (LinearLayout) view.findViewById(R.id.ll_tepa_colu);
        ll_tepa_structure_plan = (LinearLayout) view.findViewById(R.id.ll_tepa_structure_plan);
        ll_wasa_colu = (LinearLayout) view.findViewById(R.id.ll_wasa_colu);
        ll_wasa_bpa = (LinearLayout) view.findViewById(R.id.ll_wasa_bpa);

        ll_civil_defence.setOnClickListener(this);
        ll_envirnment.setOnClickListener(this);
        ll_tepa_parking.setOnClickListener(this);
        ll_tepa_colu.setOnClickListener(this);
        ll_tepa_structure_plan.setOnClickListener(this);
        ll_wasa_colu.setOnClickListener(this);
        ll_wasa_bpa.setOnClickListener(this);
        return view;
    }

    /**
     * Replaces the current content of root_frame_services with a fresh instructions fragment and
     * records the change on the back stack, so a back press pops it and shows this menu again. It
     * needs a fragment manager, so the fragment must still be attached when a click arrives.
     */
    private void openInstructions() {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.root_frame_services, new ServicesInstructionsDocumentsFragment());
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Every listed case runs the same two steps in the same order: store the layout id, then open
     * the instructions. For example, a tap on ll_tepa_colu stores
     * service_noc_tepa_changeof_land_use and opens the instructions screen. A view whose id is not
     * listed matches no case, so nothing happens.
     */
    @Override
    public void onClick(View v) {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        switch (v.getId()) {
            case R.id.ll_civil_defence:
                BaseApplication.setServices_layout_id(R.layout.service_noc_civil_defence);
                openInstructions();
                break;
            case R.id.ll_envirnment:
                BaseApplication.setServices_layout_id(R.layout.service_noc_environment_protection);
                openInstructions();
                break;
            case R.id.ll_tepa_parking:
                BaseApplication.setServices_layout_id(R.layout.service_noc_tepa_parking_agreement);
                openInstructions();
                break;
            case R.id.ll_tepa_colu:
                BaseApplication.setServices_layout_id(R.layout.service_noc_tepa_changeof_land_use);
                openInstructions();

                break;
            case R.id.ll_tepa_structure_plan:
                BaseApplication.setServices_layout_id(R.layout.service_noc_tepa_spr);
                openInstructions();
                break;
            case R.id.ll_wasa_colu:
                BaseApplication.setServices_layout_id(R.layout.service_noc_wasa_changeof_land_use);
                openInstructions();

                break;
            case R.id.ll_wasa_bpa:
                BaseApplication.setServices_layout_id(R.layout.service_noc_wasa_bpa);
                openInstructions();
                break;

        }
    }


}
