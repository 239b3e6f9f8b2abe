/*
 * Shows a menu with four options. Each option opens a WebViewFragment titled with that option's
 * name inside the root_frame_services container. That transaction is added to the back stack, so
 * Back returns to this menu. The back button defers to the activity's own Back handling.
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
import androidx.fragment.app.FragmentTransaction;

import com.renvovia.ekhidmat.R;

import info.androidhive.fontawesome.FontTextView;

public class WeightnMeasuresIndustryFragment extends Fragment implements View.OnClickListener {

    public LinearLayout ll_noc1, ll_noc2, ll_noc3, ll_noc4;
    public FontTextView btn_back;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_industrial_weight_measure, container, false);

        ll_noc1 = rootView.findViewById(R.id.ll_noc1);
        ll_noc2 = rootView.findViewById(R.id.ll_noc2);
        ll_noc3 = rootView.findViewById(R.id.ll_noc3);
        ll_noc4 = rootView.findViewById(R.id.ll_noc4);
        btn_back = rootView.findViewById(R.id.btn_back);

        btn_back.setOnClickListener(this);
        ll_noc1.setOnClickListener(this);
        ll_noc2.setOnClickListener(this);
        ll_noc3.setOnClickListener(this);
        ll_noc4.setOnClickListener(this);

        return rootView;


    }

    private void openInstructions() {

        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.root_frame_services, new ServicesInstructionsDocumentsFragmentWithBackBtn());
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();

    }

    @Override
    public void onClick(View view) {
        Fragment fragment = null;
        // The transaction is begun before the switch. On the back button and on unknown ids the
        // method returns without committing, so the transaction is dropped and nothing changes.
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        switch (view.getId()) {

            case R.id.btn_back:
                getActivity().onBackPressed();
                return;
            case R.id.ll_noc1:


                // The constructor that takes only a title is used, so only the page title is set
                // for the opened screen.
                fragment = new WebViewFragment("NOC Licensing for Dealers of Weights & Measures");
                break;
            case R.id.ll_noc2:

                fragment = new WebViewFragment("NOC Licensing for Manufacturers of Weights & Measures");

                break;
            case R.id.ll_noc3:

                fragment = new WebViewFragment("NOC Licensing for Repairs of Weights & Measures");

                break;
            case R.id.ll_noc4:

                fragment = new WebViewFragment("NOC Licensing for Users of Commercial Weights & Measures");

                break;

            default:
                return;

        }
        // replace removes this menu from the container, and addToBackStack(null) lets Back undo
        // the replace and show the menu again.
        fragmentTransaction.replace(R.id.root_frame_services, fragment);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }
}
