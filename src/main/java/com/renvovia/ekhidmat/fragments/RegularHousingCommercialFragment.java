/*
 * Lets the user pick one of two regular commercial housing panels and opens the shared
 * instructions-and-documents screen for it. onCreateView makes this fragment the click listener of
 * both panels. onClick maps the clicked panel to a layout resource, stores that id through
 * BaseApplication and calls openInstructions. openInstructions stacks a
 * ServicesInstructionsDocumentsFragment over this one in the services frame, and that fragment
 * inflates whichever layout was last stored.
 */
package com.renvovia.ekhidmat.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.renvovia.ekhidmat.R;
import com.renvovia.ekhidmat.util.BaseApplication;

public class RegularHousingCommercialFragment extends Fragment implements View.OnClickListener {
public LinearLayout ll_RegularCommercial_above50, ll_RegularCommercial_below50;



private void openInstructions(){
    FragmentTransaction transaction = getFragmentManager().beginTransaction();
    transaction.add(R.id.root_frame_services, new ServicesInstructionsDocumentsFragment());
    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
    // The back-stack entry lets Back remove the instructions screen and show this fragment again,
    // because add leaves this fragment in place underneath.
    transaction.addToBackStack(null);
    transaction.commit();
}

    @Override
    public void onClick(View v) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // -1 marks a view that matches neither panel, so nothing is stored and no screen opens.
        int layoutId = -1;

        switch (v.getId()) {
            case R.id.ll_RHC_Above50:
                layoutId = R.layout.service_regularcommercial_above50;
                break;
            case R.id.ll_RHC_Below50:
                layoutId = R.layout.service_regularcommercial_below50;
                break;
            default:
                break;
        }

        if (layoutId != -1) {
            // The id must be stored before openInstructions() is called, or the next screen
            // inflates whatever layout was stored before.
            BaseApplication.setServices_layout_id(layoutId);
            openInstructions();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_regular_housing_commercial, container, false);
        ll_RegularCommercial_above50 = (LinearLayout) rootView.findViewById(R.id.ll_RHC_Above50);
        ll_RegularCommercial_below50 = (LinearLayout) rootView.findViewById(R.id.ll_RHC_Below50);
        // Both panels share one listener, so onClick tells them apart by view id.
        ll_RegularCommercial_above50.setOnClickListener(this);
        ll_RegularCommercial_below50.setOnClickListener(this);
        return rootView;
    }

}
