/*
 * Routes its two clickable views through one onClick by id. btn_back hands the back press to the
 * activity, and ll_colu replaces this menu in root_frame_services with NewLGCDChangeOfLandUse.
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

import info.androidhive.fontawesome.FontTextView;

/**
 * LGCD change-of-land-use menu with a single entry and its own back button.
 */
public class LGCDChangeofLandFragment extends Fragment implements View.OnClickListener {

    public LinearLayout ll_colu;
    public FontTextView btn_back;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_phata_change_ofland, container, false);
        ll_colu = view.findViewById(R.id.ll_colu);
        btn_back = view.findViewById(R.id.btn_back);
        ll_colu.setOnClickListener(this);
        btn_back.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Only ll_colu and btn_back have this fragment as their listener, so no other id reaches
        // here.
        switch (v.getId()) {
            case R.id.btn_back:
                getActivity().onBackPressed();
                break;
            case R.id.ll_colu:
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.root_frame_services, new NewLGCDChangeOfLandUse());
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                // Because the replace is on the back stack, a back press pops it and restores this
                // menu.
                ft.addToBackStack(null);
                ft.commit();
                break;
        }
    }
}
