/*
 * Single-row picker. onCreateView wires ll_lda to this fragment, and a tap opens MapFragment in
 * root_frame_maps on the back stack.
 */
package com.renvovia.ekhidmat.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.maps.model.LatLng;
import com.renvovia.ekhidmat.R;
import com.renvovia.ekhidmat.util.BaseApplication;

/**
 * Picks the LDA e-Khidmat Markaz for the map: the row stores its coordinates in BaseApplication and
 * opens MapFragment in the maps root frame.
 */
public class LDAMapFragment extends Fragment implements View.OnClickListener {

    public LinearLayout ll_lda;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.maps_lda_facilitation, container, false);
        ll_lda = view.findViewById(R.id.ll_lda);
        ll_lda.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Fixed coordinates, stored in BaseApplication before the MapFragment instance is created;
        // every tap writes the same point.
        BaseApplication.setLocation(new LatLng(31.4596895, 74.2834128));
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.replace(R.id.root_frame_maps, new MapFragment());
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // The back-stack entry lets a back press return from the map to this list.
        ft.addToBackStack(null);
        ft.commit();
    }
}
