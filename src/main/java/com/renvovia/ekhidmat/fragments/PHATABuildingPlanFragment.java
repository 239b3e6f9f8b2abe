/*
 * Presents a two-choice building plan menu with a back button inside the services container. A tap
 * on the residential entry stores a service layout id through BaseApplication and opens the
 * instructions fragment variant that has its own back button. A tap on the public assembly entry
 * opens a further menu fragment instead. The back button defers to the activity. Forward
 * navigation always replaces the content of root_frame_services and adds a back-stack entry.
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

public class PHATABuildingPlanFragment extends Fragment implements View.OnClickListener {


    public PHATABuildingPlanFragment() {
        // Required empty public constructor
    }

    /**
     * Icon-font text view that acts as a back button. Its taps go through onClick like the menu
     * entries.
     */
    public FontTextView btn_back;
    public LinearLayout ll_Phata_Residential, ll_Phata_public_assembly;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_phata_buliding_plan, container, false);
        ll_Phata_public_assembly = (LinearLayout) view.findViewById(R.id.ll_Phata_public_assembly);
        ll_Phata_Residential = (LinearLayout) view.findViewById(R.id.ll_Phata_Residential);
        btn_back = (FontTextView) view.findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);
        ll_Phata_public_assembly.setOnClickListener(this);
        ll_Phata_Residential.setOnClickListener(this);
        return view;
    }

    /**
     * Unlike NocFragment, this opens the instructions variant with a back button. The unnamed
     * back-stack entry lets a pop restore this menu into the container.
     */
    private void openInstructions() {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.root_frame_services, new ServicesInstructionsDocumentsFragmentWithBackBtn());
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    /**
     * Only the public assembly case commits the transaction begun at the top. It replaces the
     * container with NewPhataMultistoryPublic and leaves the stored layout id untouched. The
     * residential case builds its own transaction inside openInstructions.
     */
    @Override
    public void onClick(View v) {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        switch (v.getId()) {
            // Hands the press to the activity so it acts like the system back key rather than
            // running its own navigation.
            case R.id.btn_back:
                getActivity().onBackPressed();
                break;
            case R.id.ll_Phata_Residential:
                BaseApplication.setServices_layout_id(R.layout.service_phata_residential_commercial);
                openInstructions();
                break;
            case R.id.ll_Phata_public_assembly:
                fragmentTransaction.replace(R.id.root_frame_services, new NewPhataMultistoryPublic());
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                break;

        }
    }

}
