/*
 * Lets the user choose which authority's completion certificate screen to view, or go back.
 * onClick starts one transaction per tap, and the DA, LGCD and PHATA buttons each set their own
 * replace target in root_frame_services. The shared steps after the switch add the transaction to
 * the back stack and commit it. The back button hands control to the activity and returns before
 * the commit.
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

public class CategoryCompletionCertificateFragment extends Fragment implements View.OnClickListener {
    /**
     * The three authority buttons and the back icon, bound in onCreateView and matched by id in
     * onClick.
     */
    public Button btnDA;
    public Button btnLGCD;
    public Button btnPHATA;
    public FontTextView btn_back;

    @Override
    public void onClick(View v) {
        FragmentManager fragmentManager=getFragmentManager();
        FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();

        // Each case only sets the replace target, and the code after the switch completes the
        // navigation for every authority case.
        switch (v.getId()) {
            case R.id.btnDA:
                // btnDA opens DevelopmentCompletionCertifcateFragment, btnLGCD opens
                // LGCDCompletionCertficatefragment, and btnPHATA opens
                // PhataCompletionCertifcateFragement.
                fragmentTransaction.replace(R.id.root_frame_services, new DevelopmentCompletionCertifcateFragment());

                break;
            case R.id.btnLGCD:
                fragmentTransaction.replace(R.id.root_frame_services, new LGCDCompletionCertficatefragment());
                break;
            case R.id.btnPHATA:
                fragmentTransaction.replace(R.id.root_frame_services, new PhataCompletionCertifcateFragement());
                break;
            case R.id.btn_back:
                getActivity().onBackPressed();
                // Returning skips the commit, so the transaction begun for this click is dropped
                // and the back press goes to the activity alone.
                return;
        }

        // Shared by the three authority cases. Adding the transaction to the back stack lets Back
        // pop the certificate screen and show this chooser again.
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.addToBackStack(null);
        // commit only schedules the transaction, so the fragments are not swapped until after
        // onClick returns.
        fragmentTransaction.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the fragment manager adds the returned view to its
        // container.
        View itemView = inflater.inflate(R.layout.fragment_category_completion_certificate, container, false);
        btnDA=itemView.findViewById(R.id.btnDA);
        btnLGCD=itemView.findViewById(R.id.btnLGCD);
        btnPHATA=itemView.findViewById(R.id.btnPHATA);
        btn_back=itemView.findViewById(R.id.btn_back);


        // Each of the four views uses this fragment as its listener, so a missing id in the layout
        // would make one of these calls throw a NullPointerException.
        btnDA.setOnClickListener(this);
        btnLGCD.setOnClickListener(this);
        btnPHATA.setOnClickListener(this);
        btn_back.setOnClickListener(this);
        return itemView;
    }
}
