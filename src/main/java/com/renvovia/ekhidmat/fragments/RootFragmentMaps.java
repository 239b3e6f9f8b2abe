package com.renvovia.ekhidmat.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.renvovia.ekhidmat.R;
import com.renvovia.ekhidmat.fragments.newtheme.MapListFragment;

/**
 * Container tab that hosts the maps screens inside root_frame_maps.
 */
public class RootFragmentMaps extends Fragment {

    public static final String TAG = "RootFragmentMaps";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.root_fragment_maps, container, false);

        // No back-stack entry, so Back never removes this first child. commit() only schedules the
        // change; it does not run it at once. A tab restored with the activity gets its children
        // back from the saved state, so it adds none.
        if (savedInstanceState == null) {
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.add(R.id.root_frame_maps, new MapListFragment());
            ft.commit();
        }

        return rootView;
    }
}
