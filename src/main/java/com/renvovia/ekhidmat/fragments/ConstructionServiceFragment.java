/*
 * Shows four construction service buttons and pushes the matching fragment into
 * R.id.root_frame_services on a tap. onClick opens one transaction, lets the switch choose the
 * fragment for the replace, and then applies the transition, back stack entry and commit once for
 * all cases.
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

@SuppressWarnings("all")
public class ConstructionServiceFragment extends Fragment implements View.OnClickListener {
	public Button btnLDA, btnLGCD, btnPHATA, btnNoc;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_construction_servic, container, false);

		btnLDA = (Button) view.findViewById(R.id.btnLDA);
		btnLGCD = (Button) view.findViewById(R.id.btnLGCD);
		btnPHATA = (Button) view.findViewById(R.id.btnPHATA);
		btnNoc = (Button) view.findViewById(R.id.btnNoc);

		btnLDA.setOnClickListener(this);
		btnLGCD.setOnClickListener(this);
		btnPHATA.setOnClickListener(this);
		btnNoc.setOnClickListener(this);

		return view;
	}

	@Override
	public void onClick(View view) {
		FragmentManager fm = getFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();

		Fragment fragment = null;

		// Only one case runs per click, so the transaction holds at most one replace before the
		// shared commit.
		switch (view.getId()) {
		// Case order differs from the button order in onCreateView; only the ids matter.
		case R.id.btnLDA:


			fragment = new NewDevelopmentAuthorityFrag();
			ft.replace(R.id.root_frame_services, fragment);
			break;

		case R.id.btnLGCD:
			fragment = new LocalGovtAndCommunityDevelopmentFragment();
			ft.replace(R.id.root_frame_services, fragment);
			break;

		case R.id.btnNoc:
			fragment = new NocFragment();
			ft.replace(R.id.root_frame_services, fragment);
			break;

		case R.id.btnPHATA:
			fragment = new PunjabHousingAndTownPlanningFragment();
			ft.replace(R.id.root_frame_services, fragment);
			break;

		}

		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		// Back undoes the replace and brings this menu back.
		ft.addToBackStack(null);
		ft.commit();

	}

}
