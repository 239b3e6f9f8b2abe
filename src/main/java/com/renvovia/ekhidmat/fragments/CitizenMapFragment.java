/*
 * Lists a fixed set of locations and, on a tap, stores that location's coordinates in
 * BaseApplication and then pushes MapFragment into R.id.root_frame_maps. Each case in onClick
 * builds a LatLng from a fixed latitude and longitude, and the single openMap call after the
 * switch does the navigation. The chosen location is not passed to MapFragment directly; it
 * travels only through the value shared in BaseApplication, so it has to be stored before the
 * transaction is committed.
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

@SuppressWarnings("all")
public class CitizenMapFragment extends Fragment implements View.OnClickListener {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Nine rows, one per location; each is bound in onCreateView and answered by a matching case
	 * in onClick.
	 */
	public LinearLayout ll_rwp, ll_lhr_twnHall, ll_lhr_astp, ll_faisalabad, ll_multan, ll_bwp, ll_sgd, ll_sahiwal,
			ll_gjr;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.maps_citizen_facilitation, container, false);

		ll_rwp = (LinearLayout) view.findViewById(R.id.ll_rwp);
		ll_lhr_twnHall = (LinearLayout) view.findViewById(R.id.ll_lhr_twnHall);
		ll_lhr_astp = (LinearLayout) view.findViewById(R.id.ll_lhr_astp);
		ll_faisalabad = (LinearLayout) view.findViewById(R.id.ll_faisalabad);
		ll_multan = (LinearLayout) view.findViewById(R.id.ll_multan);
		ll_bwp = (LinearLayout) view.findViewById(R.id.ll_bwp);
		ll_sgd = (LinearLayout) view.findViewById(R.id.ll_sgd);
		ll_sahiwal = (LinearLayout) view.findViewById(R.id.ll_sahiwal);
		ll_gjr = (LinearLayout) view.findViewById(R.id.ll_gjr);

		ll_rwp.setOnClickListener(this);
		ll_lhr_twnHall.setOnClickListener(this);
		ll_lhr_astp.setOnClickListener(this);
		ll_faisalabad.setOnClickListener(this);
		ll_multan.setOnClickListener(this);
		ll_bwp.setOnClickListener(this);
		ll_sgd.setOnClickListener(this);
		ll_sahiwal.setOnClickListener(this);
		ll_gjr.setOnClickListener(this);

		return view;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ll_rwp: {
			// LatLng takes latitude first, then longitude, both in degrees.
			LatLng center = new LatLng(33.582975, 73.069486);
			BaseApplication.setLocation(center);
		}
		break;

		case R.id.ll_lhr_twnHall: {
			LatLng center = new LatLng(31.569197, 74.305073);
			BaseApplication.setLocation(center);
		}
		break;

		case R.id.ll_lhr_astp: {
			LatLng center = new LatLng(31.474915, 74.341858);
			BaseApplication.setLocation(center);
		}
		break;

		case R.id.ll_faisalabad: {
			LatLng center = new LatLng(31.418, 73.0775);
			BaseApplication.setLocation(center);
		}
		break;

		case R.id.ll_multan: {
			LatLng center = new LatLng(30.1977, 71.4697);
			BaseApplication.setLocation(center);
		}
		break;

		case R.id.ll_bwp: {
			LatLng center = new LatLng(29.392626, 71.685724);

			BaseApplication.setLocation(center);
		}
		break;

		case R.id.ll_sgd: {
			LatLng center = new LatLng(32.068352, 72.675484);
			BaseApplication.setLocation(center);
		}
		break;

		case R.id.ll_sahiwal: {
			LatLng center = new LatLng(30.66667, 73.1);
			BaseApplication.setLocation(center);
		}
		break;

		case R.id.ll_gjr: {
			LatLng center = new LatLng(32.16167, 74.18831);
			BaseApplication.setLocation(center);
		}
		break;
		}

		// Runs after the switch for every click, not inside each case, so every row first stores
		// its location and then opens the map.
		openMap();
	}

	private void openMap() {
		FragmentManager fm = getFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		Fragment fragment = new MapFragment();

		// Replaces the content of the maps container, not the services container used by the other
		// menus.
		ft.replace(R.id.root_frame_maps, fragment);
		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		// The back stack entry lets back return from the map to this list.
		ft.addToBackStack(null);
		ft.commit();

	}
}
