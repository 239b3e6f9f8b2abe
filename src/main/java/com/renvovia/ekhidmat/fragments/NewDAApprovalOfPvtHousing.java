/*
 * Lists the steps for approval of a private housing scheme, one row per service page. A tap stores
 * that page's layout id in BaseApplication. It then puts
 * ServicesInstructionsDocumentsFragmentWithBackBtn in place of the content of root_frame_services;
 * that fragment is built without arguments, so the chosen page travels through the static value.
 * The back icon hands control to the activity, and other ids do nothing.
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

public class NewDAApprovalOfPvtHousing extends Fragment implements View.OnClickListener{
    /**
     * Eleven rows, each matched by one case in onClick; a row added to the layout needs a listener
     * here and a case there, or a tap on it does nothing.
     */
    public LinearLayout ll_info,ll_da_tepa,ll_da_iee,ll_da_wasa,ll_rp_dir_phs,ll_rp_revenue,ll_app_electricity,ll_app_sd_wasa,ll_app_sd_director_phs,ll_app_horti,ll_app_swmc;
    public FontTextView btn_back;







    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.new_da_approval_of_pvt_housing, container, false);
        ll_da_wasa=rootView.findViewById(R.id.ll_da_wasa);
        ll_info=rootView.findViewById(R.id.ll_info);
        ll_da_tepa=rootView.findViewById(R.id.ll_da_tepa);
        ll_da_iee=rootView.findViewById(R.id.ll_da_iee);
        ll_rp_dir_phs=rootView.findViewById(R.id.ll_rp_dir_phs);
        ll_rp_revenue=rootView.findViewById(R.id.ll_rp_revenue);
        ll_app_electricity=rootView.findViewById(R.id.ll_app_electricity);
        ll_app_sd_wasa=rootView.findViewById(R.id.ll_app_sd_wasa);
        ll_app_sd_director_phs=rootView.findViewById(R.id.ll_app_sd_director_phs);
        ll_app_horti=rootView.findViewById(R.id.ll_app_horti);
        ll_app_swmc=rootView.findViewById(R.id.ll_app_swmc);
        btn_back =  rootView.findViewById(R.id.btn_back);
        // All twelve views share this fragment as listener, so onClick receives every tap and
        // tells them apart by id.
        btn_back.setOnClickListener(this);
        ll_da_wasa.setOnClickListener(this);
        ll_info.setOnClickListener(this);
        ll_da_tepa.setOnClickListener(this);
        ll_da_iee.setOnClickListener(this);
        ll_rp_dir_phs.setOnClickListener(this);
        ll_rp_revenue.setOnClickListener(this);
        ll_app_electricity.setOnClickListener(this);
        ll_app_sd_wasa.setOnClickListener(this);

        ll_app_sd_director_phs.setOnClickListener(this);
        ll_app_horti.setOnClickListener(this);
        ll_app_swmc.setOnClickListener(this);
        return  rootView;
    }

    @Override
    public void onClick(View view) {
        // The 0 is never stored: back and default return before the setter, and every other case
        // overwrites it.
        int layout_id=0;
        switch (view.getId()) {
            // Each case pairs one row with one page layout; tapping ll_da_wasa, for example,
            // stores R.layout.service_noc_da_from_wasa.
            case R.id.ll_info:
                layout_id= R.layout.service_lda_approf_pvt_housing;
                break;
            case R.id.ll_da_wasa:
                layout_id=R.layout.service_noc_da_from_wasa;
                break;
            case R.id.ll_da_tepa:
                layout_id=R.layout.service_da_noc_from_tepa;
                break;
            case R.id.ll_da_iee:
                layout_id=R.layout.service_da_iee_report_epa;
                break;
            case R.id.ll_rp_dir_phs:
                layout_id=R.layout.service_da_rp_from_dir_phs;
                break;
            case R.id.ll_rp_revenue:
                layout_id=R.layout.service_da_rp_revenue;
                break;
            case R.id.ll_app_electricity:
                layout_id=R.layout.service_da_appr_electric;
                break;
            case R.id.ll_app_sd_wasa:
                layout_id=R.layout.service_da_appr_wasa;
                break;
            case R.id.ll_app_sd_director_phs:
                layout_id=R.layout.service_da_appr_dir_phs;
                break;
            case R.id.ll_app_horti:
                layout_id=R.layout.service_da_appr_horticulture;
                break;
            case R.id.ll_app_swmc:
                layout_id=R.layout.service_da_appr_swmc;
                break;

            case R.id.btn_back:
                getActivity().onBackPressed();
                return;
            default:
                return;
        }
        // The layout id is set before openInstructions creates and commits the new fragment. Keep
        // this order so the value is in place when that fragment is built.
        BaseApplication.setServices_layout_id(layout_id);
        openInstructions();
    }

    private void openInstructions(){
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // A fresh instance is built on every tap and added to the back stack. Back from the page
        // therefore returns to this list, and a later tap builds a new page from whatever id is
        // stored at that moment.
        ft.replace(R.id.root_frame_services, new ServicesInstructionsDocumentsFragmentWithBackBtn());
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.addToBackStack(null);
        ft.commit();


    }
}
