/*
 * Offers a single row that opens the private housing approval screen, plus a back button.
 * onCreateView binds both views and sets this fragment as their click listener. onClick either
 * hands Back to the activity or replaces the content of root_frame_services with a new
 * NewDAApprovalOfPvtHousing on the back stack.
 */
package com.renvovia.ekhidmat.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.renvovia.ekhidmat.R;

import info.androidhive.fontawesome.FontTextView;

public class DAPrivateHousingSchemeFragment extends Fragment implements View.OnClickListener {
    public LinearLayout ll_app_pvt_housing;
    public FontTextView btn_back;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_development_auth_private_housng, container, false);

        // If the inflated layout lacks either id, findViewById returns null and the
        // setOnClickListener calls below throw NullPointerException.
        ll_app_pvt_housing = (LinearLayout) view.findViewById(R.id.ll_app_pvt_housing);
        btn_back = (FontTextView) view.findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);
        ll_app_pvt_housing.setOnClickListener(this);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onClick(View v) {

        FragmentManager fragmentManager = getFragmentManager();
        // getFragmentManager is null while the fragment is detached, and throw null then raises a
        // NullPointerException for every click, Back included.
        if (fragmentManager == null) {
            throw null;
        }
        // Only the housing case uses this transaction; the back case leaves it uncommitted.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        switch (v.getId()) {
            case R.id.btn_back: {
                // getActivity returns null once the fragment is detached, and this call would then
                // throw NullPointerException.
                getActivity().onBackPressed();
                break;
            }
            case R.id.ll_app_pvt_housing: {
                transaction.replace(R.id.root_frame_services, new NewDAApprovalOfPvtHousing());
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                // The back stack entry lets Back return from the approval screen to this one.
                transaction.addToBackStack(null);
                transaction.commit();
                break;
            }
        }
    }

    private void openInstructions() {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null) {
            throw null;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.root_frame_services, new ServicesInstructionsDocumentsFragmentWithBackBtn());
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.addToBackStack(null);
        transaction.commit();
    }
}
