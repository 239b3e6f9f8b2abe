/*
 * Offers four construction categories and a back button, all handled by a single onClick. A
 * category tap replaces the services container with a new fragment for that category. The back tap
 * clears the activity's fragment back stack instead of stepping back one screen.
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

@SuppressWarnings("all")
public class ConstructionIndustryCategoryFragment extends Fragment implements View.OnClickListener {
	public Button btnCC, btnBPA, btnCOLU, btnAppOfHouse;
	public FontTextView btn_back;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_construction_ind_common, container, false);

		btnCC = (Button) view.findViewById(R.id.btnCC);
		btnBPA = (Button) view.findViewById(R.id.btnBPA);
		btnCOLU = (Button) view.findViewById(R.id.btnCOLU);
		btnAppOfHouse = (Button) view.findViewById(R.id.btnAppOfHouse);
		btn_back = view.findViewById(R.id.btn_back);

		btnCC.setOnClickListener(this);
		btnBPA.setOnClickListener(this);
		btnCOLU.setOnClickListener(this);
		btnAppOfHouse.setOnClickListener(this);
		btn_back.setOnClickListener(this);

		return view;
	}

	@Override
	public void onClick(View view) {
		// The transaction is opened before the switch because four of the five branches share it.
		FragmentManager fm = getFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();

		Fragment fragment = null;

		// The branches only queue the replace. The transition, back stack entry and commit are
		// shared after the switch; back returns before them, so it pushes no empty entry.
		switch (view.getId()) {
		case R.id.btnCC:
			// Each category button maps to one fresh fragment; nothing is passed to it, so the
			// choice is carried only by its class.
			fragment = new CategoryCompletionCertificateFragment();
			ft.replace(R.id.root_frame_services, fragment);
			break;

		case R.id.btnBPA:
			fragment = new CategoryBuildingPlanFragment();
			ft.replace(R.id.root_frame_services, fragment);
			break;

		case R.id.btnCOLU:
			fragment = new CategoryChangeOfLandFFragment();
			ft.replace(R.id.root_frame_services, fragment);
			break;

		case R.id.btnAppOfHouse:
			fragment = new CategoryApprovalofPvtHousingFragment();
			ft.replace(R.id.root_frame_services, fragment);
			break;

		case R.id.btn_back:
			// Pop the activity's back stack once per entry
			FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
			// popBackStack is asynchronous, so the count stays the same while the loop runs; with
			// three entries it queues three pops, which unwinds the whole stack. A single
			// popBackStack would step back only one screen.
			for (int i = 0; i < fragmentManager.getBackStackEntryCount(); ++i) {
				fragmentManager.popBackStack();
			}
			return;
		}

		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		ft.addToBackStack(null);
		ft.commit();

	}

}
