/*
 * Lists business services and, on a tap, opens a shared instructions-and-documents screen set up
 * for that service. onCreateView binds fifteen rows to this fragment as click listener. onClick
 * maps twelve of them to a service layout resource, stores it through the static
 * BaseApplication.setServices_layout_id, and only then commits a
 * ServicesInstructionsDocumentsFragment into root_frame_services. The chosen layout id is the one
 * piece of state shared with the next screen.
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

public class BusinessServicesSubFragment extends Fragment implements View.OnClickListener{
    /**
     * One row per service. Each is bound in onCreateView and mapped to a layout in onClick, except
     * the labour, NTN and environmental rows, which are bound but mapped to nothing.
     */
    public LinearLayout ll_PlotAllotment;
    public LinearLayout ll_MapApproval;
    public LinearLayout ll_CompReg;
    public LinearLayout ll_BusinessChange;
    public LinearLayout ll_SalesTax;
    public LinearLayout ll_CompCert;
    public LinearLayout ll_MorgageFin;
    public LinearLayout ll_SalesDeed;
    public LinearLayout ll_MergerOfPlot;
    public LinearLayout ll_PlotBifurcation;
    public LinearLayout ll_ElecConn;
    public LinearLayout ll_WaterSeverageConn;
    public LinearLayout ll_LaborReg;
    public LinearLayout ll_NTN;
    public LinearLayout ll_envAssess;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    /**
     * Always pushes a fresh ServicesInstructionsDocumentsFragment; which service it shows depends
     * on the layout id stored just before this call.
     */
    private void openInstructions() {

        FragmentManager fragmentManager=getFragmentManager();
        FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.root_frame_services, new ServicesInstructionsDocumentsFragment());
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        // Every id below must exist in fragment_business_services_1, or the matching
        // setOnClickListener call throws a NullPointerException.
        View itemView = inflater.inflate(R.layout.fragment_business_services_1, container, false);
        ll_PlotAllotment=itemView.findViewById(R.id.ll_PlotAllotment);
        ll_MapApproval=itemView.findViewById(R.id.ll_MapApproval);
        ll_CompReg=itemView.findViewById(R.id.ll_CompReg);
        ll_BusinessChange=itemView.findViewById(R.id.ll_BusinessChange);
        ll_SalesTax=itemView.findViewById(R.id.ll_SalesTax);
        ll_CompCert=itemView.findViewById(R.id.ll_CompCert);
        ll_MorgageFin=itemView.findViewById(R.id.ll_MorgageFin);
        ll_SalesDeed=itemView.findViewById(R.id.ll_SalesDeed);
        ll_MergerOfPlot=itemView.findViewById(R.id.ll_MergerOfPlot);
        ll_PlotBifurcation=itemView.findViewById(R.id.ll_PlotBifurcation);
        ll_ElecConn=itemView.findViewById(R.id.ll_ElecConn);
        ll_WaterSeverageConn=itemView.findViewById(R.id.ll_WaterSeverageConn);
        ll_LaborReg=itemView.findViewById(R.id.ll_LaborReg);
        ll_NTN=itemView.findViewById(R.id.ll_NTN);
        ll_envAssess=itemView.findViewById(R.id.ll_envAssess);

        // Fifteen rows share one listener, so onClick picks the service by switching on the view
        // id.
        ll_PlotAllotment.setOnClickListener(this);
        ll_MapApproval.setOnClickListener(this);
        ll_CompReg.setOnClickListener(this);
        ll_BusinessChange.setOnClickListener(this);
        ll_SalesTax.setOnClickListener(this);
        ll_CompCert.setOnClickListener(this);
        ll_MorgageFin.setOnClickListener(this);
        ll_SalesDeed.setOnClickListener(this);
        ll_MergerOfPlot.setOnClickListener(this);
        ll_PlotBifurcation.setOnClickListener(this);
        ll_ElecConn.setOnClickListener(this);
        ll_WaterSeverageConn.setOnClickListener(this);
        ll_LaborReg.setOnClickListener(this);
        ll_NTN.setOnClickListener(this);
        ll_envAssess.setOnClickListener(this);

        return itemView;
    }


    @Override
    public void onClick(View v) {
        // The starting 0 is never stored, because each case that leaves the switch normally
        // assigns a real layout first, and the default returns before the store.
        int layout_id=0;
        switch (v.getId())
        {
            // For example, tapping ll_SalesTax sets layout_id to
            // R.layout.service_genera_sales_tax, stores it, and then opens the instructions
            // screen.
            case R.id.ll_PlotAllotment:
                layout_id=R.layout.service_plot_allotment;
                break;
            case R.id.ll_MapApproval:
                layout_id=R.layout.service_mapapproval;
                break;
            case R.id.ll_CompReg:
                layout_id=R.layout.service_comp_incorp_reg;
                break;
            case R.id.ll_BusinessChange:
                layout_id=R.layout.service_change_of_business;
                break;
            case R.id.ll_SalesTax:
                layout_id=R.layout.service_genera_sales_tax;
                break;
            case R.id.ll_CompCert:
                layout_id=R.layout.service_completion_certificate;
                break;
            case R.id.ll_MorgageFin:
                layout_id=R.layout.service_mortgage_financing;
                break;
            case R.id.ll_SalesDeed:
                layout_id=R.layout.services_sales_deed;
                break;
            case R.id.ll_MergerOfPlot:
                layout_id=R.layout.service_merger_plot;
                break;
            case R.id.ll_PlotBifurcation:
                layout_id=R.layout.service_bifercation_plot;
                break;
            case R.id.ll_ElecConn:
                layout_id=R.layout.service_perm_elect_connection;
                break;
            case R.id.ll_WaterSeverageConn:
                layout_id=R.layout.service_water_sew_connection;
                break;
            // Labour registration, NTN and environmental assessment have no service page
            default:
                // Returning here skips both the store and the navigation, so the earlier stored
                // layout id and the current screen stay unchanged.
                return;

        }
        // The layout id is stored before openInstructions creates and commits the fragment, so it
        // is already set when that fragment starts.
        BaseApplication.setServices_layout_id(layout_id);
        // Begins its own transaction. No transaction is started in onClick, so the default branch
        // leaves no pending transaction behind.
        openInstructions();
    }
}
