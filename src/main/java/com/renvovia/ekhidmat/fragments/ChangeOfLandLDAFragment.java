/*
 * Shows two change-of-land entries and a back button, and routes each tap to the next screen in
 * the services container. onCreateView inflates the layout and registers this fragment as the
 * click listener for all three views, so onClick dispatches on the view id. One entry pushes
 * NewDAChangeOflandPermissible directly. The other stores a layout id in BaseApplication and then
 * pushes a generic instructions fragment. Both pushes replace the content of
 * R.id.root_frame_services and add a back stack entry, so back returns to this menu.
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

import com.renvovia.ekhidmat.R;
import com.renvovia.ekhidmat.util.BaseApplication;

import info.androidhive.fontawesome.FontTextView;

@SuppressWarnings("all")
public class ChangeOfLandLDAFragment extends Fragment implements View.OnClickListener {

	public LinearLayout ll_ChangeOfLandLdaPermissible;
	public LinearLayout ll_ChangeOfLandLdaPermitted;
	public FontTextView btn_back;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_lda_change_of_land, container, false);
		ll_ChangeOfLandLdaPermissible = (LinearLayout) view.findViewById(R.id.ll_ChangeOfLandLdaPermissible);
		ll_ChangeOfLandLdaPermitted = (LinearLayout) view.findViewById(R.id.ll_ChangeOfLandLdaPermitted);
		btn_back = view.findViewById(R.id.btn_back);

		// One listener serves all three views and onClick tells them apart by id, so any new
		// clickable view needs both a registration here and a case there.
		btn_back.setOnClickListener(this);
		ll_ChangeOfLandLdaPermissible.setOnClickListener(this);
		ll_ChangeOfLandLdaPermitted.setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View view) {
		FragmentManager fm = getFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();

		Fragment fragment = null;
		switch (view.getId()) {
		case R.id.btn_back:
			// Hands back navigation to the host activity; no transaction is committed on this
			// path.
			getActivity().onBackPressed();
			break;

		case R.id.ll_ChangeOfLandLdaPermissible:
			fragment = new NewDAChangeOflandPermissible();
			ft.replace(R.id.root_frame_services, fragment);
			ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			// addToBackStack(null) lets the back button undo this replace and show this menu
			// again.
			ft.addToBackStack(null);
			ft.commit();
			break;
		case R.id.ll_ChangeOfLandLdaPermitted:
			// The layout id has to be stored before openInstructions, because the instructions
			// fragment is created with no arguments.
			BaseApplication.setServices_layout_id(R.layout.service_change_of_land_lda_permitted);
			openInstructions();
			break;
		}
	}

	private void openInstructions() {
		FragmentManager fm = getFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();

		ft.replace(R.id.root_frame_services, new ServicesInstructionsDocumentsFragmentWithBackBtn());
		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		ft.addToBackStack(null);
		ft.commit();

	}
}
