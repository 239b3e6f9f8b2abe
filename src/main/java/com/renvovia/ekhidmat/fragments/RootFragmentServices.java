package com.renvovia.ekhidmat.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.renvovia.ekhidmat.R;
import com.renvovia.ekhidmat.fragments.newtheme.NewServiceFragment;

/**
 * Container tab for the services screens. Other fragments add themselves into the same
 * root_frame_services, so they stack on top of this one.
 */
public class RootFragmentServices extends Fragment {

    public static final String TAG = "RootFragmentServices";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.root_fragment_services, container, false);

        // First child, added without a back-stack entry so it stays at the bottom of the stack. A tab
        // restored with the activity gets its children back from the saved state, so it adds none.
        if (savedInstanceState == null) {
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.add(R.id.root_frame_services, new NewServiceFragment());
            ft.commit();
        }

        return rootView;
    }
}
