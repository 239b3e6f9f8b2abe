/*
 * Shows a two-tab services screen and a fixed fee table in a RecyclerView under the tabs. The
 * layout id is read from BaseApplication when the view is created. onCreateView finds the two tab
 * headers and their two content sections, gives the list a FeeAdapter, builds the rows with
 * prepareDashBoardItem, and then marks the first tab as selected. A click on a tab shows that
 * tab's section, hides the other, and swaps the selected and unselected backgrounds and text
 * colors between the two headers. The back button hands control to the host activity's back
 * handling through onClick.
 */
package com.renvovia.ekhidmat.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvovia.ekhidmat.R;
import com.renvovia.ekhidmat.adapters.FeeAdapter;
import com.renvovia.ekhidmat.retrofit.model.FeeTable;
import com.renvovia.ekhidmat.util.BaseApplication;

import info.androidhive.fontawesome.FontTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own click listener so the back button can be routed through onClick; the two
 * tab headers use separate anonymous listeners instead.
 */
public class ServicesInstructionsDocumentsFragmentNew extends Fragment implements View.OnClickListener {


    public ServicesInstructionsDocumentsFragmentNew mContext;
    /**
     * Assigned in onCreateView and replaced each time the view is created, so it refers to the
     * current view's back button only after that call.
     */
    public FontTextView btn_back;

    /**
     * A new adapter is built over tablelist on every onCreateView, so this holds only the one made
     * for the latest view.
     */
    public FeeAdapter mAdapter;
    /**
     * Rows for the fee table, in display order. The list is given to FeeAdapter in onCreateView
     * and filled anew by prepareDashBoardItem each time the view is created.
     */
    public List<FeeTable> tablelist = new ArrayList<>();
    public RecyclerView recyclerView;

    public ServicesInstructionsDocumentsFragmentNew() {
        this.mContext = this;
    }

    /**
     * Nothing is prepared here; all view and row setup waits for onCreateView, when the fragment
     * has a context for getString.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout id comes from BaseApplication at run time, not from a fixed R.layout value,
        // so that layout must contain every id looked up below; findViewById returns null for a
        // missing id, and the first call on that view then throws a NullPointerException.
        View rootview = inflater.inflate(BaseApplication.getServices_layout_id(), container, false);

        // rl_About and rl_DeviceInfo are the two tab headers, and rl_basic_info and
        // rl_device_information are the sections they show; only one section is visible at a time.
        RelativeLayout rl_instuction_panel = (RelativeLayout) rootview.findViewById(R.id.rl_About);
        RelativeLayout rl_document = (RelativeLayout) rootview.findViewById(R.id.rl_device_information);
        RelativeLayout rl_instruction = (RelativeLayout) rootview.findViewById(R.id.rl_basic_info);
        RelativeLayout rl_document_pannel = (RelativeLayout) rootview.findViewById(R.id.rl_DeviceInfo);

        // Each tab has a label and an icon view, both read as TextView and colored together:
        // white_primary when the tab is selected, font_color when it is not.
        TextView txtInstruction = (TextView) rootview.findViewById(R.id.tv_About);
        TextView imageInstructions = (TextView) rootview.findViewById(R.id.iv_about);
        TextView txtDocuments = (TextView) rootview.findViewById(R.id.tv_DeviceInfo);
        TextView imageDocuments = (TextView) rootview.findViewById(R.id.iv_deviceInfo);

        RecyclerView recyclerView = (RecyclerView) rootview.findViewById(R.id.table_recycler_view);

        btn_back = (FontTextView) rootview.findViewById(R.id.btn_back);

        // The adapter is built over tablelist before any rows exist; prepareDashBoardItem fills
        // that same list object after setAdapter has run.
        mAdapter = new FeeAdapter(tablelist);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        // Called while the fragment is attached, which the getString calls inside it need;
        // Fragment.getString throws IllegalStateException when there is no context.
        prepareDashBoardItem();
        btn_back.setOnClickListener(this);
        // The starting state matches a click on the instruction header: instruction section
        // visible, document section gone, instruction header selected. To change the default tab,
        // this block and both listeners must change together to stay consistent.
        rl_document.setVisibility(View.GONE);
        rl_instruction.setVisibility(View.VISIBLE);
        rl_instuction_panel.setBackgroundResource(R.drawable.rect_profile_selected);
        rl_document_pannel.setBackgroundResource(R.drawable.rect_profile_unselected);
        txtInstruction.setTextColor(getActivity().getResources().getColor(R.color.white_primary));
        txtDocuments.setTextColor(getActivity().getResources().getColor(R.color.font_color));
        imageInstructions.setTextColor(getActivity().getResources().getColor(R.color.white_primary));
        imageDocuments.setTextColor(getActivity().getResources().getColor(R.color.font_color));

        // These eight settings must mirror the document listener with the two headers swapped, or
        // a header's colors stop matching the section that is shown.
        rl_instuction_panel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_document.setVisibility(View.GONE);
                rl_instruction.setVisibility(View.VISIBLE);
                rl_instuction_panel.setBackgroundResource(R.drawable.rect_profile_selected);
                rl_document_pannel.setBackgroundResource(R.drawable.rect_profile_unselected);
                txtInstruction.setTextColor(getActivity().getResources().getColor(R.color.white_primary));
                txtDocuments.setTextColor(getActivity().getResources().getColor(R.color.font_color));
                imageInstructions.setTextColor(getActivity().getResources().getColor(R.color.white_primary));
                imageDocuments.setTextColor(getActivity().getResources().getColor(R.color.font_color));

            }
        });
        // Applies the same eight settings as the instruction listener, inverted. Clicking a tab
        // that is already selected just applies its current state again.
        rl_document_pannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_instruction.setVisibility(View.GONE);
                rl_document.setVisibility(View.VISIBLE);
                txtInstruction.setTextColor(getActivity().getResources().getColor(R.color.font_color));
                txtDocuments.setTextColor(getActivity().getResources().getColor(R.color.white_primary));
                rl_instuction_panel.setBackgroundResource(R.drawable.rect_profile_unselected);
                rl_document_pannel.setBackgroundResource(R.drawable.rect_profile_selected);
                imageInstructions.setTextColor(getActivity().getResources().getColor(R.color.font_color));
                imageDocuments.setTextColor(getActivity().getResources().getColor(R.color.white_primary));
            }
        });


        return rootview;

    }

    /**
     * Rebuilds the fee table as 73 rows: nine header rows numbered "1" to "9", each naming a
     * metropolitan corporation with an empty fee field and followed by its entries labeled with
     * lowercase roman numerals. Lahore has eight entries, i to viii, using its own lgcd_lhr_type
     * strings. The other eight corporations have seven entries each, i to vii, sharing the
     * lgcd_type_1 to 7 names and differing only in the fee string suffix, such as rwp or gwr.
     * Count: 9 + 8 + 8 × 7 = 73.
     */
    private void prepareDashBoardItem() {
        // The list field outlives the view, and onCreateView runs again whenever the view is
        // recreated on the same instance. Without this clear, a second pass would leave 146 rows,
        // with every corporation listed twice.
        this.tablelist.clear();

                // Header rows give the corporation name as a literal in code, not as a string
                // resource, and pass an empty fee string.
                FeeTable f1=new FeeTable("1","Metropolitan Corporation Lahore","");
                FeeTable f2=new FeeTable("i",getString(R.string.lgcd_lhr_type_1),getString(R.string.lgcd_fee_lhr_1));
                FeeTable f3=new FeeTable("ii",getString(R.string.lgcd_lhr_type_2),getString(R.string.lgcd_fee_lhr_2));
                FeeTable f4=new FeeTable("iii",getString(R.string.lgcd_lhr_type_3),getString(R.string.lgcd_fee_lhr_3));
                FeeTable f5=new FeeTable("iv",getString(R.string.lgcd_lhr_type_4),getString(R.string.lgcd_fee_lhr_4));
                FeeTable f6=new FeeTable("v",getString(R.string.lgcd_lhr_type_5),getString(R.string.lgcd_fee_lhr_5));
                FeeTable f7=new FeeTable("vi",getString(R.string.lgcd_lhr_type_6),getString(R.string.lgcd_fee_lhr_6));
                FeeTable f8=new FeeTable("vii",getString(R.string.lgcd_lhr_type_7),getString(R.string.lgcd_fee_lhr_7));
                FeeTable f9=new FeeTable("viii",getString(R.string.lgcd_lhr_type_8),getString(R.string.lgcd_fee_lhr_8));
                // Rawalpindi starts the run of corporations that reuse the shared lgcd_type names.
                // Adding a fee type means adding a new row to each of these eight blocks here and
                // a matching add call below.
                FeeTable f10=new FeeTable("2","Metropolitan Corporation Rawalpindi","");
                FeeTable f11=new FeeTable("i",getString(R.string.lgcd_type_1),getString(R.string.lgcd_fee_rwp_1));
                FeeTable f12=new FeeTable("ii",getString(R.string.lgcd_type_2),getString(R.string.lgcd_fee_rwp_2));
                FeeTable f13=new FeeTable("iii",getString(R.string.lgcd_type_3),getString(R.string.lgcd_fee_rwp_3));
                FeeTable f14=new FeeTable("iv",getString(R.string.lgcd_type_4),getString(R.string.lgcd_fee_rwp_4));
                FeeTable f15=new FeeTable("v",getString(R.string.lgcd_type_5),getString(R.string.lgcd_fee_rwp_5));
                FeeTable f16=new FeeTable("vi",getString(R.string.lgcd_type_6),getString(R.string.lgcd_fee_rwp_6));
                FeeTable f17=new FeeTable("vii",getString(R.string.lgcd_type_7),getString(R.string.lgcd_fee_rwp_7));
                FeeTable f18=new FeeTable("3","Metropolitan Corporation Gujranwala","");
                FeeTable f19=new FeeTable("i",getString(R.string.lgcd_type_1),getString(R.string.lgcd_fee_gwr_1));
                FeeTable f20=new FeeTable("ii",getString(R.string.lgcd_type_2),getString(R.string.lgcd_fee_gwr_2));
                FeeTable f21=new FeeTable("iii",getString(R.string.lgcd_type_3),getString(R.string.lgcd_fee_gwr_3));
                FeeTable f22=new FeeTable("iv",getString(R.string.lgcd_type_4),getString(R.string.lgcd_fee_gwr_4));
                FeeTable f23=new FeeTable("v",getString(R.string.lgcd_type_5),getString(R.string.lgcd_fee_gwr_5));
                FeeTable f24=new FeeTable("vi",getString(R.string.lgcd_type_6),getString(R.string.lgcd_fee_gwr_6));
                FeeTable f25=new FeeTable("vii",getString(R.string.lgcd_type_7),getString(R.string.lgcd_fee_gwr_7));
                FeeTable f26=new FeeTable("4","Metropolitan Corporation Faisalabad","");
                FeeTable f27=new FeeTable("i",getString(R.string.lgcd_type_1),getString(R.string.lgcd_fee_fsd_1));
                FeeTable f28=new FeeTable("ii",getString(R.string.lgcd_type_2),getString(R.string.lgcd_fee_fsd_2));
                FeeTable f29=new FeeTable("iii",getString(R.string.lgcd_type_3),getString(R.string.lgcd_fee_fsd_3));
                FeeTable f30=new FeeTable("iv",getString(R.string.lgcd_type_4),getString(R.string.lgcd_fee_fsd_4));
                FeeTable f31=new FeeTable("v",getString(R.string.lgcd_type_5),getString(R.string.lgcd_fee_fsd_5));
                FeeTable f32=new FeeTable("vi",getString(R.string.lgcd_type_6),getString(R.string.lgcd_fee_fsd_6));
                FeeTable f33=new FeeTable("vii",getString(R.string.lgcd_type_7),getString(R.string.lgcd_fee_fsd_7));
                FeeTable f34=new FeeTable("5","Metropolitan Corporation Sahiwal","");
                FeeTable f35=new FeeTable("i",getString(R.string.lgcd_type_1),getString(R.string.lgcd_fee_swl_1));
                FeeTable f36=new FeeTable("ii",getString(R.string.lgcd_type_2),getString(R.string.lgcd_fee_swl_2));
                FeeTable f37=new FeeTable("iii",getString(R.string.lgcd_type_3),getString(R.string.lgcd_fee_swl_3));
                FeeTable f38=new FeeTable("iv",getString(R.string.lgcd_type_4),getString(R.string.lgcd_fee_swl_4));
                FeeTable f39=new FeeTable("v",getString(R.string.lgcd_type_5),getString(R.string.lgcd_fee_swl_5));
                FeeTable f40=new FeeTable("vi",getString(R.string.lgcd_type_6),getString(R.string.lgcd_fee_swl_6));
                FeeTable f41=new FeeTable("vii",getString(R.string.lgcd_type_7),getString(R.string.lgcd_fee_swl_7));
                FeeTable f42=new FeeTable("6","Metropolitan Corporation Sargodha","");
                FeeTable f43=new FeeTable("i",getString(R.string.lgcd_type_1),getString(R.string.lgcd_fee_sga_1));
                FeeTable f44=new FeeTable("ii",getString(R.string.lgcd_type_2),getString(R.string.lgcd_fee_sga_2));
                FeeTable f45=new FeeTable("iii",getString(R.string.lgcd_type_3),getString(R.string.lgcd_fee_sga_3));
                FeeTable f46=new FeeTable("iv",getString(R.string.lgcd_type_4),getString(R.string.lgcd_fee_sga_4));
                FeeTable f47=new FeeTable("v",getString(R.string.lgcd_type_5),getString(R.string.lgcd_fee_sga_5));
                FeeTable f48=new FeeTable("vi",getString(R.string.lgcd_type_6),getString(R.string.lgcd_fee_sga_6));
                FeeTable f49=new FeeTable("vii",getString(R.string.lgcd_type_7),getString(R.string.lgcd_fee_sga_7));
                FeeTable f50=new FeeTable("7","Metropolitan Corporation Multan","");
                FeeTable f51=new FeeTable("i",getString(R.string.lgcd_type_1),getString(R.string.lgcd_fee_mlt_1));
                FeeTable f52=new FeeTable("ii",getString(R.string.lgcd_type_2),getString(R.string.lgcd_fee_mlt_2));
                FeeTable f53=new FeeTable("iii",getString(R.string.lgcd_type_3),getString(R.string.lgcd_fee_mlt_3));
                FeeTable f54=new FeeTable("iv",getString(R.string.lgcd_type_4),getString(R.string.lgcd_fee_mlt_4));
                FeeTable f55=new FeeTable("v",getString(R.string.lgcd_type_5),getString(R.string.lgcd_fee_mlt_5));
                FeeTable f56=new FeeTable("vi",getString(R.string.lgcd_type_6),getString(R.string.lgcd_fee_mlt_6));
                FeeTable f57=new FeeTable("vii",getString(R.string.lgcd_type_7),getString(R.string.lgcd_fee_mlt_7));
                FeeTable f58=new FeeTable("8","Metropolitan Corporation DG Khan","");
                FeeTable f59=new FeeTable("i",getString(R.string.lgcd_type_1),getString(R.string.lgcd_fee_dgk_1));
                FeeTable f60=new FeeTable("ii",getString(R.string.lgcd_type_2),getString(R.string.lgcd_fee_dgk_2));
                FeeTable f61=new FeeTable("iii",getString(R.string.lgcd_type_3),getString(R.string.lgcd_fee_dgk_3));
                FeeTable f62=new FeeTable("iv",getString(R.string.lgcd_type_4),getString(R.string.lgcd_fee_dgk_4));
                FeeTable f63=new FeeTable("v",getString(R.string.lgcd_type_5),getString(R.string.lgcd_fee_dgk_5));
                FeeTable f64=new FeeTable("vi",getString(R.string.lgcd_type_6),getString(R.string.lgcd_fee_dgk_6));
                FeeTable f65=new FeeTable("vii",getString(R.string.lgcd_type_7),getString(R.string.lgcd_fee_dgk_7));
                FeeTable f66=new FeeTable("9","Metropolitan Corporation Bahawalpur","");
                FeeTable f67=new FeeTable("i",getString(R.string.lgcd_type_1),getString(R.string.lgcd_fee_bhw_1));
                FeeTable f68=new FeeTable("ii",getString(R.string.lgcd_type_2),getString(R.string.lgcd_fee_bhw_2));
                FeeTable f69=new FeeTable("iii",getString(R.string.lgcd_type_3),getString(R.string.lgcd_fee_bhw_3));
                FeeTable f70=new FeeTable("iv",getString(R.string.lgcd_type_4),getString(R.string.lgcd_fee_bhw_4));
                FeeTable f71=new FeeTable("v",getString(R.string.lgcd_type_5),getString(R.string.lgcd_fee_bhw_5));
                FeeTable f72=new FeeTable("vi",getString(R.string.lgcd_type_6),getString(R.string.lgcd_fee_bhw_6));
                FeeTable f73=new FeeTable("vii",getString(R.string.lgcd_type_7),getString(R.string.lgcd_fee_bhw_7));

        // Rows are appended in build order, so each header sits directly before its own entries,
        // for example f10 ("2") and then f11 to f17. A row that is built above but not added here
        // never reaches the list.
        this.tablelist.add(f1);
        this.tablelist.add(f2);
        this.tablelist.add(f3);
        this.tablelist.add(f4);
        this.tablelist.add(f5);
        this.tablelist.add(f6);
        this.tablelist.add(f7);
        this.tablelist.add(f8);
        this.tablelist.add(f9);
        this.tablelist.add(f10);
        this.tablelist.add(f11);
        this.tablelist.add(f12);
        this.tablelist.add(f13);
        this.tablelist.add(f14);
        this.tablelist.add(f15);
        this.tablelist.add(f16);
        this.tablelist.add(f17);
        this.tablelist.add(f18);
        this.tablelist.add(f19);
        this.tablelist.add(f20);
        this.tablelist.add(f21);
        this.tablelist.add(f22);
        this.tablelist.add(f23);
        this.tablelist.add(f24);
        this.tablelist.add(f25);
        this.tablelist.add(f26);
        this.tablelist.add(f27);
        this.tablelist.add(f28);
        this.tablelist.add(f29);
        this.tablelist.add(f30);
        this.tablelist.add(f31);
        this.tablelist.add(f32);
        this.tablelist.add(f33);
        this.tablelist.add(f34);
        this.tablelist.add(f35);
        this.tablelist.add(f36);
        this.tablelist.add(f37);
        this.tablelist.add(f38);
        this.tablelist.add(f39);
        this.tablelist.add(f40);
        this.tablelist.add(f41);
        this.tablelist.add(f42);
        this.tablelist.add(f43);
        this.tablelist.add(f44);
        this.tablelist.add(f45);
        this.tablelist.add(f46);
        this.tablelist.add(f47);
        this.tablelist.add(f48);
        this.tablelist.add(f49);
        this.tablelist.add(f50);
        this.tablelist.add(f51);
        this.tablelist.add(f52);
        this.tablelist.add(f53);
        this.tablelist.add(f54);
        this.tablelist.add(f55);
        this.tablelist.add(f56);
        this.tablelist.add(f57);
        this.tablelist.add(f58);
        this.tablelist.add(f59);
        this.tablelist.add(f60);
        this.tablelist.add(f61);
        this.tablelist.add(f62);
        this.tablelist.add(f63);
        this.tablelist.add(f64);
        this.tablelist.add(f65);
        this.tablelist.add(f66);
        this.tablelist.add(f67);
        this.tablelist.add(f68);
        this.tablelist.add(f69);
        this.tablelist.add(f70);
        this.tablelist.add(f71);
        this.tablelist.add(f72);
        this.tablelist.add(f73);



    }

    /**
     * Only btn_back is registered with this listener, and any other id matches no case and does
     * nothing. Back is passed to the activity so that its own back handling decides what closes.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                getActivity().onBackPressed();
                break;
        }
    }

    /**
     * Only defers to the base class; the fee rows are built in onCreateView, so resuming without a
     * new view does not rebuild them.
     */
    @Override
    public void onResume() {
        super.onResume();

    }
}
