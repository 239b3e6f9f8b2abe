/*
 * Routes its two clickable views through one onClick by id. btn_back hands the back press to the
 * activity, and ll_commercial replaces this menu in root_frame_services with NewLGCDCommercial.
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
 * LGCD building-plan menu with a single commercial entry and its own back button.
 */
public class LGCDBuildingPlanFragment extends Fragment implements View.OnClickListener {

    public LinearLayout ll_commercial;
    public FontTextView btn_back;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lgcd_building_plan, container, false);
        ll_commercial = view.findViewById(R.id.ll_commercial);
        btn_back = view.findViewById(R.id.btn_back);
        ll_commercial.setOnClickListener(this);
        btn_back.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Only these two views have this fragment as their listener, so no other id reaches here.
        switch (v.getId()) {
            case R.id.btn_back:
                getActivity().onBackPressed();
                break;
            case R.id.ll_commercial:
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.root_frame_services, new NewLGCDCommercial());
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                // Because the replace is on the back stack, a back press pops it and brings this
                // menu back.
                ft.addToBackStack(null);
                ft.commit();
                break;
        }
    }
}
