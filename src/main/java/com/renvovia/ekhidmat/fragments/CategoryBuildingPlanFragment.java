/*
 * Lets the user choose which authority's building plan approval to view, or go back. onClick
 * starts one transaction per tap, and each of the three authority buttons (DA, LGCD, PHATA) sets
 * its own replace target in root_frame_services. The shared steps after the switch add the
 * transaction to the back stack and commit it. The back button instead hands control to the
 * activity and returns before those steps.
 */
package com.renvovia.ekhidmat.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.renvovia.ekhidmat.R;

import info.androidhive.fontawesome.FontTextView;

public class CategoryBuildingPlanFragment extends Fragment implements View.OnClickListener {
    /**
     * The three authority buttons and the back icon, bound in onCreateView; onClick matches
     * against their ids.
     */
    public Button btnDA;
    public Button btnLGCD;
    public Button btnPHATA;
    public FontTextView btn_back;

    @Override
    public void onClick(View v) {
        FragmentManager fragmentManager=getFragmentManager();
        FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();

        // Each case only picks the destination fragment, and the code after the switch finishes
        // the move. Adding a new authority means adding one case with its replace call.
        switch (v.getId()) {
            case R.id.btnDA:
                // For example, tapping btnDA places DABuildingPlanFragment, btnLGCD places
                // LGCDBuildingPlanFragment, and btnPHATA places PHATABuildingPlanFragment.
                fragmentTransaction.replace(R.id.root_frame_services, new DABuildingPlanFragment());

                break;
            case R.id.btnLGCD:
                fragmentTransaction.replace(R.id.root_frame_services, new LGCDBuildingPlanFragment());
                break;
            case R.id.btnPHATA:
                fragmentTransaction.replace(R.id.root_frame_services, new PHATABuildingPlanFragment());
                break;
            case R.id.btn_back:
                getActivity().onBackPressed();
                // Returning here skips the commit below, so the transaction begun for this click
                // is dropped and only the activity's back handling takes effect.
                return;
        }

        // Shared by the three authority cases. Without addToBackStack, Back would leave the
        // services flow instead of returning to this chooser.
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.addToBackStack(null);
        // commit schedules the change, so the new fragment shows after onClick returns.
        fragmentTransaction.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        // Each id looked up below must exist in fragment_category_bpa, or the setOnClickListener
        // call that uses it throws a NullPointerException.
        View itemView = inflater.inflate(R.layout.fragment_category_bpa, container, false);
        btnDA=itemView.findViewById(R.id.btnDA);
        btnLGCD=itemView.findViewById(R.id.btnLGCD);
        btnPHATA=itemView.findViewById(R.id.btnPHATA);
        btn_back=itemView.findViewById(R.id.btn_back);


        // One listener serves all four views, which is why onClick must switch on the view id.
        btnDA.setOnClickListener(this);
        btnLGCD.setOnClickListener(this);
        btnPHATA.setOnClickListener(this);
        btn_back.setOnClickListener(this);
        return itemView;
    }
}
