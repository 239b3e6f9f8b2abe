/*
 * Shows a menu of six service entries and navigates from it inside root_frame_services. Four
 * entries store a service layout id through BaseApplication and then open the shared instructions
 * fragment via openInstructions. The other two entries replace the container with their own
 * dedicated fragments. Every path adds a back-stack entry, so back returns to this menu.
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

public class PSPAServicesSubFragment extends Fragment implements View.OnClickListener {


    /**
     * Entries bound in onCreateView. Two field names differ in case from their ids: ll_Rashan is
     * bound to R.id.ll_rashan and ll_Tahafuz to R.id.ll_tahafuz. onClick switches on those
     * lower-case ids.
     */
    public LinearLayout ll_CashTransfer, ll_PatientDisability, ll_StippendProgramme, ll_BrickKilns, ll_Tahafuz, ll_Rashan;


    public PSPAServicesSubFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_pspa_services_1, container, false);
        // Every lookup is cast and dereferenced with no null check, so fragment_pspa_services_1
        // must define all six ids.
        ll_BrickKilns = (LinearLayout) view.findViewById(R.id.ll_BrickKilns);
        ll_CashTransfer = (LinearLayout) view.findViewById(R.id.ll_CashTransfer);
        ll_PatientDisability = (LinearLayout) view.findViewById(R.id.ll_PatientDisability);
        ll_StippendProgramme = (LinearLayout) view.findViewById(R.id.ll_StippendProgramme);
        ll_Rashan = (LinearLayout) view.findViewById(R.id.ll_rashan);
        ll_Tahafuz = (LinearLayout) view.findViewById(R.id.ll_tahafuz);
        ll_BrickKilns.setOnClickListener(this);
        ll_CashTransfer.setOnClickListener(this);
        ll_PatientDisability.setOnClickListener(this);
        ll_StippendProgramme.setOnClickListener(this);
        ll_Rashan.setOnClickListener(this);
        ll_Tahafuz.setOnClickListener(this);
        return view;
    }

    /**
     * Opens the same instructions fragment without a back button that NocFragment uses. Nothing is
     * passed to it from here, so each caller must store the layout id first.
     */
    private void openInstructions() {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.root_frame_services, new ServicesInstructionsDocumentsFragment());
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();

    }
    /**
     * Opens the page for service_name in root_frame_services with a back-stack entry, so back
     * returns to this menu.
     */
    private void openWebPage(String service_name) {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.root_frame_services, new WebViewFragment(service_name));
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    /**
     * For example, a tap on ll_StippendProgramme stores service_pspa_stipendprogramme and then
     * opens the instructions screen. A click from a view whose id is not listed matches no case
     * and changes nothing.
     */
    @Override
    public void onClick(View v) {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        switch (v.getId()) {
            case R.id.ll_CashTransfer:
                BaseApplication.setServices_layout_id(R.layout.service_pspa_cashtransfer);
                openInstructions();
                break;
            case R.id.ll_PatientDisability:
                BaseApplication.setServices_layout_id(R.layout.service_pspa_patientdisability);
                openInstructions();
                break;
            case R.id.ll_StippendProgramme:
                BaseApplication.setServices_layout_id(R.layout.service_pspa_stipendprogramme);
                openInstructions();
                break;
            case R.id.ll_BrickKilns:
                BaseApplication.setServices_layout_id(R.layout.service_pspa_brickkilns);
                openInstructions();
                break;
            // Only this case and the next commit the transaction begun above, and they leave the
            // stored layout id unchanged. The other cases build their own transaction in
            // openInstructions.
            case R.id.ll_rashan:
                fragmentTransaction.replace(R.id.root_frame_services, new EhsasRashanFragment());
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                break;
            case R.id.ll_tahafuz:
                fragmentTransaction.replace(R.id.root_frame_services, new EhsasTahafuzFragment());
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                break;
        }
    }


}
