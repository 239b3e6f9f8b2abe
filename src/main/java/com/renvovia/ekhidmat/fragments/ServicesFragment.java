/*
 * Shows a menu of five service-category buttons and opens the chosen category's screen on top of
 * it. onCreateView finds each button and makes this fragment its click listener. onClick maps the
 * clicked button's id to a new sub-fragment and adds it to the services frame. It then commits the
 * transaction with an open transition and a back-stack entry. Because the new screen is added
 * rather than swapped in, this menu stays in the frame beneath it and reappears when Back pops the
 * entry.
 */
package com.renvovia.ekhidmat.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.renvovia.ekhidmat.R;

public class ServicesFragment extends Fragment implements View.OnClickListener {
public Button btnBusinessServices,btnCitizenServices,btnPspa,btnConstructionServices,btnInds;


    @Override
    public void onClick(View v) {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        Fragment fragment = null;

        switch (v.getId()) {
            case R.id.btnCitizenServices:
              fragment = new CitizenServicesSubFragment();
              ft.add(R.id.root_frame_services, fragment);
                break;
            case R.id.btnBusinessServices:
                fragment = new BusinessServicesSubFragment();
                ft.add(R.id.root_frame_services, fragment);
                break;
            case R.id.btnPspa:
                fragment = new PSPAServicesSubFragment();
                ft.add(R.id.root_frame_services, fragment);
                break;
            case R.id.btnConstructionServices:
                fragment = new ConstructionIndustryCategoryFragment();
                ft.add(R.id.root_frame_services, fragment);
                break;
            case R.id.btnInds:
                fragment = new IndustryFragment();
                ft.add(R.id.root_frame_services, fragment);
                break;
            default:
                break;
        }


       // These steps come after the switch, so the same transition and back-stack entry apply to
       // whichever fragment the matching case added.
       ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
       ft.addToBackStack(null);
        ft.commit();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_services, container, false);
        btnCitizenServices = (Button) rootView.findViewById(R.id.btnCitizenServices);
        btnBusinessServices =(Button) rootView.findViewById(R.id.btnBusinessServices);
        btnPspa =  (Button)rootView.findViewById(R.id.btnPspa);
        btnConstructionServices=(Button) rootView.findViewById(R.id.btnConstructionServices);
        btnInds=(Button) rootView.findViewById(R.id.btnInds);

        // One listener serves all five buttons, and onClick tells them apart by view id, so a new
        // button needs both a listener here and a case in onClick.
        btnCitizenServices.setOnClickListener(this);
        btnBusinessServices.setOnClickListener(this);
        btnPspa.setOnClickListener(this);
        btnConstructionServices.setOnClickListener(this);
        btnInds.setOnClickListener(this);


        return rootView;
    }
}
