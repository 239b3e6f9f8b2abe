/*
 * Lets the user choose which authority's private housing scheme approval to view, or go back.
 * onClick starts one transaction per tap, and each authority button sets its own replace target in
 * root_frame_services. The transition, back-stack and commit steps after the switch are shared by
 * both forward paths. The back button returns early, so its transaction is never committed.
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

public class CategoryApprovalofPvtHousingFragment extends Fragment implements View.OnClickListener {
    /**
     * The two authority buttons and the back icon, bound in onCreateView. They are the only views
     * this fragment registers as its listener.
     */
    public Button btnDA;
    public Button btnLGCD;
    public FontTextView btn_back;
    @Override
    public void onClick(View v) {
        FragmentManager fragmentManager=getFragmentManager();
        FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();

        // Each case only chooses the fragment to place. The common steps after the switch finish
        // the move.
        switch (v.getId()) {
            case R.id.btnDA:
                // The DA button opens DAPrivateHousingSchemeFragment, and LGCD opens
                // LGCDPrivateHousingSchemefragment.
                fragmentTransaction.replace(R.id.root_frame_services, new DAPrivateHousingSchemeFragment());

                break;
            case R.id.btnLGCD:
                fragmentTransaction.replace(R.id.root_frame_services, new LGCDPrivateHousingSchemefragment());
                break;
            case R.id.btn_back:
                getActivity().onBackPressed();
                // return rather than break, so the transaction begun above is never committed and
                // the activity's back handling alone decides what is shown.
                return;
        }

        // Reached only from the two authority cases. The back-stack entry makes Back return here
        // from the chosen scheme screen.
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the fragment manager attaches the returned view to its
        // container.
        View itemView = inflater.inflate(R.layout.fragment_category_app_of_pvt_housing, container, false);
        btnDA=itemView.findViewById(R.id.btnDA);
        btnLGCD=itemView.findViewById(R.id.btnLGCD);
        btn_back=itemView.findViewById(R.id.btn_back);


        // All three views share this listener, and onClick tells them apart by id.
        btn_back.setOnClickListener(this);
        btnDA.setOnClickListener(this);
        btnLGCD.setOnClickListener(this);
        return itemView;
    }
}
