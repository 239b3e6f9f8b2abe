/*
 * Menu of two industry services. Each row replaces this fragment in root_frame_services with the
 * chosen service's fragment and adds the change to the back stack, so back returns to this menu.
 * onCreateView makes the fragment the single click listener for both rows and the back button, and
 * onClick tells them apart by view id.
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
 * Industry services menu: boilers and pressure vessels, and weights and measures.
 */
public class IndustryFragment extends Fragment implements View.OnClickListener {

    public LinearLayout ll_boiler, ll_weight_measure;
    public FontTextView btn_back;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_industry, container, false);
        ll_boiler = view.findViewById(R.id.ll_boiler);
        ll_weight_measure = view.findViewById(R.id.ll_weight_measure);
        btn_back = view.findViewById(R.id.btn_back);
        ll_boiler.setOnClickListener(this);
        ll_weight_measure.setOnClickListener(this);
        btn_back.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        Fragment fragment;
        switch (v.getId()) {
            case R.id.ll_boiler:
                fragment = new BoilerIndustryFragment();
                break;
            case R.id.ll_weight_measure:
                fragment = new WeightnMeasuresIndustryFragment();
                break;
            // The only other view with this listener is btn_back; it goes back through the
            // activity and returns before any transaction is begun.
            default:
                getActivity().onBackPressed();
                return;
        }
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.replace(R.id.root_frame_services, fragment);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.addToBackStack(null);
        ft.commit();
    }
}
