/*
 * Shows the completion-certificate menu and handles its two taps. The back icon hands control to
 * the hosting activity's own back handling. The certificate row puts NewLGCDCompletionCertificate
 * in place of whatever sits in root_frame_services. That swap goes on the back stack, so going
 * back from the new screen shows this menu again.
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

import info.androidhive.fontawesome.FontTextView;

public class LGCDCompletionCertficatefragment extends Fragment implements View.OnClickListener{
    public LinearLayout ll_compeltion_certificate;
    public FontTextView btn_back;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_lgcd_completion_certificate, container, false);
        ll_compeltion_certificate=(LinearLayout)rootView.findViewById(R.id.ll_compeltion_certificate);
        btn_back =  rootView.findViewById(R.id.btn_back);
        // Both views share this fragment as listener, and onClick tells them apart by view id.
        btn_back.setOnClickListener(this);
        ll_compeltion_certificate.setOnClickListener(this);
        return  rootView;
    }

    @Override
    public void onClick(View view) {
        // A transaction is begun on every tap, but only the certificate case commits it; for the
        // back icon it is left uncommitted and has no effect.
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        switch (view.getId()) {
            case R.id.btn_back:
                getActivity().onBackPressed();
                break;
            case R.id.ll_compeltion_certificate:

                ft.replace(R.id.root_frame_services, new NewLGCDCompletionCertificate());
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                // With a null name the entry is only popped in order by a back press, which
                // reverses the replace and restores this menu.
                ft.addToBackStack(null);
                ft.commit();
                break;
        }
    }

    private void openInstructions(){
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.root_frame_services, new ServicesInstructionsDocumentsFragmentWithBackBtn());
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.addToBackStack(null);
        ft.commit();


    }
}
