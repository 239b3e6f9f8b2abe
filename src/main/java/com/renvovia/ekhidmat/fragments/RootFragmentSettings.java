package com.renvovia.ekhidmat.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.renvovia.ekhidmat.R;
import com.renvovia.ekhidmat.fragments.newtheme.MoreListFragment;

/**
 * Container tab that hosts the more and settings list inside root_frame_settings.
 */
public class RootFragmentSettings extends Fragment {

    public static final String TAG = "RootFragmentSettings";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.root_fragment_settings, container, false);

        // No back-stack entry, so Back cannot pop this base screen. A tab restored with the activity
        // gets its children back from the saved state, so it adds none.
        if (savedInstanceState == null) {
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.add(R.id.root_frame_settings, new MoreListFragment());
            ft.commit();
        }

        return rootView;
    }
}
