/*
 * Lets the user choose which authority's change-of-land-use screen to view, or go back. onClick
 * starts one transaction per tap, and each of the three authority buttons sets its own replace
 * target in root_frame_services. The shared transition, back-stack and commit steps after the
 * switch finish the move. The back button hands control to the activity and returns early, so its
 * transaction is never committed.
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

public class CategoryChangeOfLandFFragment extends Fragment implements View.OnClickListener {
    /**
     * The three authority buttons and the back icon, bound in onCreateView; onClick tells them
     * apart by id.
     */
    public Button btnDA;
    public Button btnLGCD;
    public Button btnPHATA;
    public FontTextView btn_back;

    @Override
    public void onClick(View v) {
        FragmentManager fragmentManager=getFragmentManager();
        FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();

        // Each case only chooses the fragment to show, and the steps after the switch complete the
        // navigation.
        switch (v.getId()) {
            case R.id.btnDA:
                // btnDA leads to ChangeOfLandLDAFragment, btnLGCD to LGCDChangeofLandFragment, and
                // btnPHATA to PhataChangeOfLanduseFragment.
                fragmentTransaction.replace(R.id.root_frame_services, new ChangeOfLandLDAFragment());

                break;
            case R.id.btnLGCD:
                fragmentTransaction.replace(R.id.root_frame_services, new LGCDChangeofLandFragment());
                break;
            case R.id.btnPHATA:
                fragmentTransaction.replace(R.id.root_frame_services, new PhataChangeOfLanduseFragment());
                break;
            case R.id.btn_back:
                getActivity().onBackPressed();
                // return instead of break keeps the back press from committing the transaction
                // begun above, so only the activity's back handling changes the screen.
                return;
        }

        // Reached only after an authority case has set a replace target. The back-stack entry lets
        // Back return to this chooser.
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.addToBackStack(null);
        // commit is asynchronous, so the chosen fragment replaces this one on a later pass of the
        // main thread.
        fragmentTransaction.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching because the fragment manager attaches the returned view. Each
        // id below must exist in fragment_category_change_of_land, or the setOnClickListener call
        // that uses it throws.
        View itemView = inflater.inflate(R.layout.fragment_category_change_of_land, container, false);
        btnDA=itemView.findViewById(R.id.btnDA);
        btnLGCD=itemView.findViewById(R.id.btnLGCD);
        btnPHATA=itemView.findViewById(R.id.btnPHATA);
        btn_back=itemView.findViewById(R.id.btn_back);


        // All four views share this fragment as their listener.
        btnDA.setOnClickListener(this);
        btnLGCD.setOnClickListener(this);
        btnPHATA.setOnClickListener(this);
        btn_back.setOnClickListener(this);
        return itemView;
    }
}
