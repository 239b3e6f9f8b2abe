package com.renvovia.ekhidmat.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.renvovia.ekhidmat.R;

/**
 * Home tab: a dashboard that opens booking and the lookup of a booked appointment in root_fragment,
 * on the back stack so that their back arrows return here.
 */
public class HomeFragment extends Fragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.home_fragment, container, false);
        rootView.findViewById(R.id.btnBook).setOnClickListener(this);
        rootView.findViewById(R.id.btnPreBook).setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View view) {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        switch (view.getId()) {
            case R.id.btnBook:
                ft.replace(R.id.root_fragment, new BookAppointmentFragment());
                break;
            case R.id.btnPreBook:
                ft.replace(R.id.root_fragment, new PreBookAppointmentFragment());
                break;
        }
        // HomeActivity keeps root_fragment hidden behind its pages until a screen opens in it.
        getActivity().findViewById(R.id.root_fragment).setVisibility(View.VISIBLE);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.addToBackStack(null);
        ft.commit();
    }
}
