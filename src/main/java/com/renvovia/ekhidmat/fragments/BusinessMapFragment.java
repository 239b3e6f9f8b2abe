/*
 * Lets the user pick one of two business locations and then opens a map for it. Each row's click
 * stores a fixed LatLng through the static BaseApplication.setLocation, and after that openMap
 * replaces root_frame_maps with a new MapFragment. Passing the location through shared application
 * state rather than fragment arguments means it has to be stored before the map fragment is
 * created.
 */
package com.renvovia.ekhidmat.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.maps.model.LatLng;
import com.renvovia.ekhidmat.R;
import com.renvovia.ekhidmat.util.BaseApplication;

public class BusinessMapFragment extends Fragment implements View.OnClickListener {

    public LinearLayout ll_lhr_astp;
    public LinearLayout ll_2;

    /**
     * Targets root_frame_maps, not the services container the other fragments use, and adds the
     * map to the back stack so Back returns to this list.
     */
    private void openMap() {
        FragmentManager fragmentManager=getFragmentManager();
        FragmentTransaction transaction=fragmentManager.beginTransaction();
        MapFragment mapFragment=new MapFragment();
        transaction.replace(R.id.root_frame_maps, mapFragment );
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onClick(View v) {

        // This switch only chooses which coordinates to store. A click from any other id leaves
        // the earlier stored location as it is and still opens the map.
        switch (v.getId())
        {
            case R.id.ll_lhr_astp:
                // Latitude comes first, then longitude, in the order LatLng's constructor expects.
                LatLng lhr_astp=new LatLng(31.2880224, 74.173851);
                BaseApplication.setLocation(lhr_astp);
                break;

            case R.id.ll_2:
                LatLng manSp=new LatLng(31.4453027, 73.1419794);
                BaseApplication.setLocation(manSp);
                break;

        }
        // Called after the switch, so the location is always stored before MapFragment is
        // constructed and committed.
        openMap();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        // Both rows use this fragment as their listener, and onClick tells them apart by id.
        View rootView = inflater.inflate(R.layout.maps_business_facilitation, container, false);
        ll_lhr_astp=rootView.findViewById(R.id.ll_lhr_astp);
        ll_2=rootView.findViewById(R.id.ll_2);
        ll_lhr_astp.setOnClickListener(this);
        ll_2.setOnClickListener(this);
        return rootView;
    }
}
