/*
 * Presents two tappable rows and sends both to the same instructions screen, each with a different
 * layout id. onCreateView inflates the layout, looks up both rows and makes this fragment their
 * click listener. onClick stores the row's service layout id through a static BaseApplication
 * call, not through fragment arguments, and then calls openInstructions, which swaps a new
 * ServicesInstructionsDocumentsFragment into root_frame_services.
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

public class ControlAreaCommercialFragment extends Fragment implements  View.OnClickListener  {
    public LinearLayout ll_ControlAreaCommercial_above50,ll_ControlAreaCommercial_below50;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_control_area_commercial, container, false);
        ll_ControlAreaCommercial_above50=(LinearLayout)view.findViewById(R.id.ll_CCA_Above50);
        ll_ControlAreaCommercial_below50=(LinearLayout)view.findViewById(R.id.ll_CCA_Below50);
        // Both rows share one listener, and onClick tells them apart by view id, so a row added to
        // the layout needs its own case there.
        ll_ControlAreaCommercial_above50.setOnClickListener(this);
        ll_ControlAreaCommercial_below50.setOnClickListener(this);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onClick(View v) {

        FragmentManager fragmentManager = getFragmentManager();
        // getFragmentManager returns null when the fragment is not attached to an activity, and
        // throw null then raises a NullPointerException instead of going on.
        if (fragmentManager == null) {
            throw null;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        switch (v.getId()) {
            case R.id.ll_CCA_Above50: {
                // The layout id is stored before openInstructions, so it is already set when the
                // next fragment is built.
                BaseApplication.setServices_layout_id(R.layout.sercice_controlareacommercial_above50feet);
                openInstructions();
                break;
            }
            case R.id.ll_CCA_Below50: {
                BaseApplication.setServices_layout_id(R.layout.sercice_controlareacommercial_below50feet);
                openInstructions();
                break;
            }
        }
    }

    /**
     * Replaces whatever fragment fills root_frame_services with a fresh
     * ServicesInstructionsDocumentsFragment in one committed transaction that uses the open
     * transition.
     */
    private void openInstructions() {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null) {
            throw null;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.root_frame_services, new ServicesInstructionsDocumentsFragment());
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // Putting the replace on the back stack lets the Back button pop it and bring this
        // fragment back.
        transaction.addToBackStack(null);
        transaction.commit();
    }
}
