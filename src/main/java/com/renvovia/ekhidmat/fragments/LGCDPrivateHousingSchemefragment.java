/*
 * Shows the private housing scheme approval menu with two service rows and a back icon. Each row
 * tap picks a detail fragment and puts it in place of the content of root_frame_services. The
 * transition, back-stack entry and commit come once after the switch, shared by both rows. The
 * back icon and any other id return early, so no transaction is committed for them.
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

import info.androidhive.fontawesome.FontTextView;

public class LGCDPrivateHousingSchemefragment extends Fragment implements View.OnClickListener{

    public LinearLayout ll_app_housing_and_farming;
    public LinearLayout ll_land_sub_division;
    public FontTextView btn_back;






    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout must hold ll_land_sub_division, ll_app_housing_and_farming and btn_back,
        // because each found view gets a click listener straight away.
        View rootView = inflater.inflate(R.layout.fragment_lgcd_approvalof_privating_housing_scheme, container, false);

        ll_land_sub_division = rootView.findViewById(R.id.ll_land_sub_division);
        ll_app_housing_and_farming = rootView.findViewById(R.id.ll_app_housing_and_farming);
        btn_back =  rootView.findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);
        ll_land_sub_division.setOnClickListener(this);
        ll_app_housing_and_farming.setOnClickListener(this);
        return  rootView;
    }

    @Override
    public void onClick(View view) {


        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Only the replace differs per row: leaving a case with break falls through to the shared
        // commit below, while return skips it.
        switch (view.getId()) {
            case R.id.ll_app_housing_and_farming:
                ft.replace(R.id.root_frame_services, new NewLGCDApprOfFarmHousing());
                break;
            case R.id.btn_back:
                getActivity().onBackPressed();
                return;
            case R.id.ll_land_sub_division:
                ft.replace(R.id.root_frame_services, new NewLGCDApprOFLandSubDivision());
                break;
            default:
                return;
        }
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // Recording the replace on the back stack lets a back press pop it and show this menu
        // again.
        ft.addToBackStack(null);
        ft.commit();

    }

    private void openInstructions(){
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.root_frame_services, new ServicesInstructionsDocumentsFragmentWithBackBtn());
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.addToBackStack(null);
        ft.commit();
    }
}
