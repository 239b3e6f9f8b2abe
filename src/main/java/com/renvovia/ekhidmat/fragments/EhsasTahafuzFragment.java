/*
 * Ehsaas Tahafuz page built by the shared instructions/documents superclass with a back button.
 */
package com.renvovia.ekhidmat.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvovia.ekhidmat.R;
import com.renvovia.ekhidmat.util.BaseApplication;

/**
 * Ehsaas Tahafuz programme page: the two-tab instructions/documents screen with a back button.
 */
public class EhsasTahafuzFragment extends ServicesInstructionsDocumentsFragmentWithBackBtn {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Writes service_info into BaseApplication's shared services layout before calling the
        // superclass; this overwrites whatever value was stored before.
        BaseApplication.setServices_layout_id(R.layout.service_info);
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
