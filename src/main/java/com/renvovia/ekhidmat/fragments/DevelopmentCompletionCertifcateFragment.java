/*
 * Shows one row that opens the completion certificate screen, plus a back button. onCreateView
 * binds both and sets this fragment as their click listener. onClick either hands Back to the
 * activity or replaces the content of root_frame_services with a new NewDACompletionCertificate on
 * the back stack.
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

public class DevelopmentCompletionCertifcateFragment extends Fragment  implements View.OnClickListener{
    public FontTextView btn_back;
    public LinearLayout ll_dev_completion_certificate;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_development_completion_certificate, container, false);
        // The row and the button must exist in the inflated layout; if findViewById returns null,
        // the listener calls below throw NullPointerException.
        ll_dev_completion_certificate=(LinearLayout)view.findViewById(R.id.ll_dev_completion_certificate);

        btn_back=(FontTextView)view.findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);
        ll_dev_completion_certificate.setOnClickListener(this);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onClick(View v) {

        FragmentManager fragmentManager = getFragmentManager();
        // With no attached fragment manager, throw null raises a NullPointerException before any
        // view id is checked, so even Back fails while the fragment is detached.
        if (fragmentManager == null) {
            throw null;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        switch (v.getId()) {
            case R.id.btn_back: {
                // Back is handed to the activity and leaves the transaction begun above
                // uncommitted.
                getActivity().onBackPressed();
                break;
            }
            case R.id.ll_dev_completion_certificate: {
                transaction.replace(R.id.root_frame_services, new NewDACompletionCertificate());
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                // The back stack entry makes Back from the certificate screen bring this fragment
                // back.
                transaction.addToBackStack(null);
                transaction.commit();
                break;
            }
        }
    }

    /**
     * Same steps as openInstructions in DABuildingPlanFragment.
     */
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
