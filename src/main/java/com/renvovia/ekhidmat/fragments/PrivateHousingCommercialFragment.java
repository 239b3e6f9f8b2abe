/*
 * Offers two private housing commercial service rows. Tapping either row records its service
 * layout in BaseApplication, then replaces the services frame with the instructions and documents
 * screen and adds that change to the back stack.
 */
package com.renvovia.ekhidmat.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.renvovia.ekhidmat.R;
import com.renvovia.ekhidmat.util.BaseApplication;

public class PrivateHousingCommercialFragment extends Fragment implements View.OnClickListener {

    /**
     * Each row selects one service layout.
     */
    public LinearLayout ll_PrivateCommercial_above50, ll_PrivateCommercial_below50;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_private_housing_commercial, container, false);

        ll_PrivateCommercial_above50 = view.findViewById(R.id.ll_PCR_Above50);
        ll_PrivateCommercial_below50 = view.findViewById(R.id.ll_PCR_Below50);

        ll_PrivateCommercial_above50.setOnClickListener(this);
        ll_PrivateCommercial_below50.setOnClickListener(this);
        return view;
    }


    @Override
    public void onClick(View v) {
        androidx.fragment.app.FragmentTransaction transaction = getFragmentManager().beginTransaction();

        // The -1 placeholder never reaches BaseApplication, because the default case returns
        // first; only the two rows' layouts are stored.
        int serviceLayoutID = -1;
        switch (v.getId()) {
            case R.id.ll_PCR_Above50:
                serviceLayoutID = R.layout.service_privatecommercial_above50;
                break;

            case R.id.ll_PCR_Below50:
                serviceLayoutID = R.layout.service_privatecommercial_below50;
                break;

            default:
                return;
        }
        // The layout is stored before the instructions fragment is created and committed.
        BaseApplication.setServices_layout_id(serviceLayoutID);
        openInstructions();
    }

    /**
     * Replaces the content of root_frame_services and adds the change to the back stack, so Back
     * returns to this list.
     */
    private void openInstructions() {
        androidx.fragment.app.FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.root_frame_services, new ServicesInstructionsDocumentsFragment());

        transaction.setTransition(androidx.fragment.app.FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.addToBackStack(null);
        transaction.commit();

    }
}
