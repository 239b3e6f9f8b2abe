/*
 * Shows three buttons that each open a map fragment for one service group (citizen, business or
 * LDA) in the root_frame_maps container. The replace happens inside the matching case. The shared
 * tail adds it to the back stack and commits, so back returns to these buttons.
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

public class MapsFragment extends Fragment implements View.OnClickListener{
    public Button btnCitizenServices,btnBusinessServices,btnLDAServices;




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_maps, container, false);
        btnCitizenServices=rootView.findViewById(R.id.btnCitizenServices);
        btnBusinessServices=rootView.findViewById(R.id.btnBusinessServices);
        btnLDAServices=rootView.findViewById(R.id.btnLDAServices);

        // All three buttons use this fragment as listener, and onClick has a case for each id, so
        // every tap it receives has a replace before the commit.
        btnCitizenServices.setOnClickListener(this);
        btnBusinessServices.setOnClickListener(this);
        btnLDAServices.setOnClickListener(this);
        return  rootView;
    }
    @Override
    public void onClick(View view) {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment fragment;
        switch (view.getId()) {
            case R.id.btnCitizenServices:
                fragment = new CitizenMapFragment();
                ft.replace(R.id.root_frame_maps, fragment);
                break;
            case R.id.btnBusinessServices:
                fragment = new BusinessMapFragment();
                ft.replace(R.id.root_frame_maps, fragment);
                break;
            case R.id.btnLDAServices:
                fragment = new LDAMapFragment();
                ft.replace(R.id.root_frame_maps, fragment);
                break;
        }
        // A new fragment is created on each tap, and the back-stack entry lets back undo the
        // replace and restore this screen.
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.addToBackStack(null);
        ft.commit();
    }

}
