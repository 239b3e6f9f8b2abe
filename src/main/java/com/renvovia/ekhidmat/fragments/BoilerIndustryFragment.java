/*
 * Shows a list of six boiler and pressure-vessel licensing entries and a back button. Tapping an
 * entry swaps the services container for a WebViewFragment built with that entry's title, and the
 * back button hands control to the hosting activity. onCreateView inflates the layout, looks up
 * each clickable view and registers this fragment as its click listener, so every tap goes through
 * the single onClick switch. Each forward move is pushed on the back stack, so Back pops the web
 * view and brings this list back.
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

/**
 * The fragment is its own click listener, so onCreateView must run and register the listeners
 * before any tap can arrive. The fields are written there and read nowhere else in this class.
 */
public class BoilerIndustryFragment  extends Fragment implements View.OnClickListener {
    /**
     * The six rows, numbered to match the six onClick cases that turn a tap into a WebViewFragment
     * with a fixed title.
     */
    public LinearLayout ll_noc1;
    public LinearLayout ll_noc2;
    public LinearLayout ll_noc3;
    public LinearLayout ll_noc4;
    public LinearLayout ll_noc5;
    public LinearLayout ll_noc6;
    /**
     * Font icon view that acts as the back button. It does not navigate itself; it hands the press
     * to the activity.
     */
    public FontTextView btn_back;

    /**
     * Uses the same replace, transition, back-stack and commit sequence as the row cases, but puts
     * a ServicesInstructionsDocumentsFragmentWithBackBtn into root_frame_services.
     */
    private void openInstructions() {
        FragmentManager fragmentManager=getFragmentManager();
        FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.root_frame_services, new ServicesInstructionsDocumentsFragmentWithBackBtn());
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public void onClick(View v) {
        // A transaction is begun on every click. In the back-button case it is dropped without
        // commit, so it changes nothing.
        FragmentManager fragmentManager=getFragmentManager();
        FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
        // Views are matched by resource id. A click from any view outside these cases falls
        // through the switch and nothing happens.
        switch (v.getId())
        {
            case R.id.ll_noc1:
                // Across the six row cases only the title string given to WebViewFragment changes.
                // For example, tapping ll_noc3 opens the page titled for boiler registration and
                // ll_noc4 the one for boiler renewal.
                fragmentTransaction.replace(R.id.root_frame_services, new WebViewFragment("NOC Licensing for Inspection Authority of Pressure Vessels"));
                // The transition only animates the swap and does not affect what ends up in the
                // container.
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                // Without the back-stack entry, Back would leave this screen altogether instead of
                // returning from the web view to this list.
                fragmentTransaction.addToBackStack(null);
                // commit schedules the transaction, so the replacement appears on a later pass of
                // the main thread, not before onClick returns.
                fragmentTransaction.commit();
                break;

            case R.id.ll_noc2:
                fragmentTransaction.replace(R.id.root_frame_services, new WebViewFragment("NOC Licensing for Manufacturers of Boilers & Pressure Vessels"));
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                break;

            case R.id.ll_noc3:
                fragmentTransaction.replace(R.id.root_frame_services, new WebViewFragment("NOC Licensing for Operations of Boilers (Registration)"));
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                break;
            case R.id.ll_noc4:
                fragmentTransaction.replace(R.id.root_frame_services, new WebViewFragment("NOC Licensing for Operations of Boilers (Renewal)"));
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                break;
            case R.id.ll_noc5:
                fragmentTransaction.replace(R.id.root_frame_services, new WebViewFragment("NOC Licensing for Operations of Pressure Vessels (Registration)"));
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                break;
            case R.id.ll_noc6:
                fragmentTransaction.replace(R.id.root_frame_services, new WebViewFragment("NOC Licensing for Operations of Pressure Vessels (Renewal)"));
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                break;

            case R.id.btn_back:
                // The press goes to the activity's back handling, which normally pops the last
                // back-stack entry.
                getActivity().onBackPressed();
                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Attaching it here as well would attach it twice.
        View itemView = inflater.inflate(R.layout.fragment_industial_boiler_fragment, container, false);
        // Each id must exist in fragment_industial_boiler_fragment. Otherwise findViewById returns
        // null and the matching setOnClickListener call below throws a NullPointerException.
        ll_noc1=itemView.findViewById(R.id.ll_noc1);
        ll_noc2=itemView.findViewById(R.id.ll_noc2);
        ll_noc3=itemView.findViewById(R.id.ll_noc3);
        ll_noc4=itemView.findViewById(R.id.ll_noc4);
        ll_noc5=itemView.findViewById(R.id.ll_noc5);
        ll_noc6=itemView.findViewById(R.id.ll_noc6);
        btn_back=itemView.findViewById(R.id.btn_back);
        // All seven views share this one listener, and onClick tells them apart by id.
        btn_back.setOnClickListener(this);
        ll_noc1.setOnClickListener(this);
        ll_noc2.setOnClickListener(this);
        ll_noc3.setOnClickListener(this);
        ll_noc4.setOnClickListener(this);
        ll_noc5.setOnClickListener(this);
        ll_noc6.setOnClickListener(this);

        return itemView;
    }
}
