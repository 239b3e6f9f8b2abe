/*
 * Shows a menu list in one of two modes, chosen by the "type" argument, and opens the screen for
 * the row tapped. onCreateView finds the views, then init reads the argument and fills
 * innerServices; only after that is the adapter built over that list, and the tap handler reads
 * the same list by position. With type "Calculator" the list has two calculator rows and a back
 * button; with no arguments it has six settings rows and the back button is hidden. Each screen
 * opened is added into root_frame_settings above this one and put on the back stack.
 */
package com.renvovia.ekhidmat.fragments.newtheme;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.renvovia.ekhidmat.R;
import com.renvovia.ekhidmat.adapters.MainDashboardAdapter;
import com.renvovia.ekhidmat.models.InnerService;
import com.renvovia.ekhidmat.util.RecyclerTouchListener;

import java.util.ArrayList;

public class MoreListFragment extends Fragment implements View.OnClickListener{

    public View view;
    public RecyclerView recycler_view;
    public MainDashboardAdapter serviceAdapter;
    /**
     * Rows for the adapter, filled by init; tap positions index into it, so its order decides
     * which screen each row opens.
     */
    public ArrayList<InnerService> innerServices = new ArrayList<>();
    public RelativeLayout btn_back;
    public TextView title,titleU;
    /**
     * Menu mode, read from the "type" argument; the empty default selects the six settings rows.
     */
    public String bundleString="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.more_list_fragment, container, false);

        recycler_view = view.findViewById(R.id.recycler_view);
        btn_back = view.findViewById(R.id.rlParent);
        title = view.findViewById(R.id.title);
        titleU = view.findViewById(R.id.titleU);

        // init must come after the views are found, since it sets the back button and titles, and
        // before the adapter is made, since the adapter is built over innerServices as init leaves
        // it.
        init();
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        serviceAdapter = new MainDashboardAdapter(innerServices,getActivity(),true);
        recycler_view.setAdapter(serviceAdapter);

        // Passes the press to the activity so this screen is popped; the button is only visible in
        // Calculator mode.
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });


        recycler_view.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recycler_view, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {

              // assign fragment according to list Item 

                FragmentManager fm = getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();

                // In Calculator mode, row 0 opens the fee calculator with its two titles passed as
                // arguments and commits at once; row 1 only shows a toast and opens nothing.
                if(bundleString.equals("Calculator")){
                    if(position==0){
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "WCP Fee Calculator");
                        bundle.putString("type_urdu", "\u0688\u0628\u0644\u06cc\u0648 \u0633\u06cc \u067e\u06cc \u0641\u06cc\u0633 \u06a9\u06cc\u0644\u06a9\u0648\u0644\u06cc\u0679\u0631");

                        Fragment someFragment = new WCLFeeCalculatorFragment();
                        someFragment.setArguments(bundle);

                        ft.add(R.id.root_frame_settings,someFragment);
                        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                        ft.addToBackStack(null);

                        ft.commit();
                    }else if(position==1){
                        Toast.makeText(getActivity(),"Comming Soon.",Toast.LENGTH_SHORT).show();
                    }
                }else {
                    // Rows 0 and 1 each open the web screen named after the row and commit right
                    // away. E.g. row 0 passes "About Us", so the web screen loads faqs/About
                    // Us.html from the assets.
                    if (position == 0) {
                        MoreSettingWebFragment someFragment = new MoreSettingWebFragment(innerServices.get(position).getNameEn(), innerServices.get(position).getNameUrdu());
                        ft.add(R.id.root_frame_settings, someFragment);
                        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                        ft.addToBackStack(null);

                        ft.commit();
                    } else if (position == 1) {
                        MoreSettingWebFragment someFragment = new MoreSettingWebFragment(innerServices.get(position).getNameEn(), innerServices.get(position).getNameUrdu());
                        ft.add(R.id.root_frame_settings, someFragment);
                        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                        ft.addToBackStack(null);

                        ft.commit();
                    }

                    // Rows 2 to 5 only add their screen here; the transition, back stack entry and
                    // commit are shared after the chain. E.g. row 3 adds a new instance of this
                    // class with type "Calculator", which then shows the two calculator rows and
                    // its back button.
                    if (position == 2) {
                        ContactUsFragment someFragment = new ContactUsFragment(innerServices.get(position).getNameEn(), innerServices.get(position).getNameUrdu());
                        ft.add(R.id.root_frame_settings, someFragment);
                    }else if(position==3){
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "Calculator");

                        MoreListFragment someFragment = new MoreListFragment();
                        someFragment.setArguments(bundle);

                        ft.add(R.id.root_frame_settings, someFragment);
                    }


                    else if(position==4){
                        // Rows 4 and 5 open the same feedback screen; only the type and title
                        // arguments differ.
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "Feedback");
                        bundle.putString("title","PUBLIC FEEDBACK/SUGGESTIONS");
                        Fragment someFragment = new FeedbackFragment();
                        someFragment.setArguments(bundle);

                        ft.add(R.id.root_frame_settings, someFragment);
                    }else if(position==5){

                        Bundle bundle = new Bundle();
                        bundle.putString("type", "Complaint");
                        bundle.putString("title","COMPLAINTS/GRIEVANCE");
                        Fragment someFragment = new FeedbackFragment();
                        someFragment.setArguments(bundle);

                        ft.add(R.id.root_frame_settings, someFragment);

                    }else {
                        // Reached by rows 0 and 1, which have already committed above, and by any
                        // other position, so none of them commits a second time.
                        return;
                    }
                    ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    ft.addToBackStack(null);

                    ft.commit();
                }

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        return view;
    }

    @Override
    public void onClick(View view) {
        // Has no cases, so a click routed here does nothing; the back button uses the listener set
        // in onCreateView.
        switch (view.getId()) {

        }
    }



    /**
     * Reads the mode and builds the rows. With no arguments, bundleString stays empty, which picks
     * the settings branch.
     */
    private void init() {

        Bundle bundle = this.getArguments();
        if (bundle != null) {
           bundleString = bundle.getString("type");
        }

        // Calculator mode shows the back button, sets both titles and appends two rows in the
        // order the tap handler expects: the calculator at 0 and the challan at 1.
        if(bundleString.equals("Calculator")){
            btn_back.setVisibility(View.VISIBLE);
            title.setText("Fee Calculator");
            titleU.setText("\u0641\u06cc\u0633 \u06a9\u06cc\u0644\u06a9\u0648\u0644\u06cc\u0679\u0631");

            InnerService wcpFeeCalculator = new InnerService();
            wcpFeeCalculator.setNameEn("WCP Fee Calculator");
            wcpFeeCalculator.setImageName("wcplcalculator");
            wcpFeeCalculator.setNameUrdu("\u0688\u0628\u0644\u06cc\u0648 \u0633\u06cc \u067e\u06cc \u0641\u06cc\u0633 \u06a9\u06cc\u0644\u06a9\u0648\u0644\u06cc\u0679\u0631");
            wcpFeeCalculator.setType("menu");
            wcpFeeCalculator.setType("link");

            InnerService buildingPlanChallan = new InnerService();
            buildingPlanChallan.setNameEn("WCP Building Plan Fee Challan");
            buildingPlanChallan.setImageName("buildig_plan_calculator");
            buildingPlanChallan.setNameUrdu("\u0688\u0628\u0644\u06cc\u0648 \u0633\u06cc \u067e\u06cc \u0628\u0644\u0688\u0646\u06af \u067e\u0644\u0627\u0646 \u0641\u06cc\u0633 \u06a9\u0627 \u0686\u0627\u0644\u0627\u0646");
            buildingPlanChallan.setType("menu");
            buildingPlanChallan.setType("link");


            innerServices.add(wcpFeeCalculator);
            innerServices.add(buildingPlanChallan);

        }else {

            // Settings mode hides the back button and leaves the titles as the layout sets them.
            btn_back.setVisibility(View.GONE);

            InnerService privacyPolicy = new InnerService();
            privacyPolicy.setNameEn("Privacy Policy");
            privacyPolicy.setImageName("privacy policy");
            privacyPolicy.setNameUrdu("\u067e\u0631\u0627\u0626\u06cc\u0648\u06cc\u0633\u06cc \u067e\u0627\u0644\u06cc\u0633\u06cc");
            privacyPolicy.setType("menu");
            privacyPolicy.setType("link");

            InnerService aboutUs = new InnerService();
            aboutUs.setNameEn("About Us");
            aboutUs.setImageName("about");
            aboutUs.setNameUrdu("\u06c1\u0645\u0627\u0631\u06d2 \u0628\u0627\u0631\u06d2 \u0645\u06cc\u06ba");
            aboutUs.setType("menu");
            aboutUs.setType("link");

            InnerService contactUs = new InnerService();
            contactUs.setNameEn("Contact Us");
            contactUs.setImageName("contact");
            contactUs.setNameUrdu("\u06c1\u0645 \u0633\u06d2 \u0631\u0627\u0628\u0637\u06c1 \u06a9\u0631\u06cc\u06ba");
            contactUs.setType("menu");
            contactUs.setType("link");

            InnerService feedback = new InnerService();
            feedback.setNameEn("Public Feedback / Suggestions");
            feedback.setImageName("feedback_icon");
             feedback.setNameUrdu("\u0639\u0648\u0627\u0645\u06cc \u0631\u0627\u06d3");
            feedback.setType("menu");
            feedback.setType("link");

            InnerService complaints = new InnerService();
            complaints.setNameEn("Complaints / Grievance");
            complaints.setImageName("complaint_icon");
            complaints.setNameUrdu("\u0634\u06a9\u0627\u06cc\u0627\u062a");
            complaints.setType("menu");
            complaints.setType("link");

            InnerService feeCalculator = new InnerService();
            feeCalculator.setNameEn("Fee Calculator");
            feeCalculator.setImageName("feecalculator");
            feeCalculator.setNameUrdu("\u0641\u06cc\u0633 \u06a9\u06cc\u0644\u06a9\u0648\u0644\u06cc\u0679\u0631");
            feeCalculator.setType("menu");
            feeCalculator.setType("link");

            // The list is cleared first so a rebuilt view does not append a second set. The order
            // added here, not the order built above, fixes the positions the tap handler switches
            // on: about 0, privacy 1, contact 2, calculator 3, feedback 4, complaints 5.
            innerServices.clear();
            innerServices.add(aboutUs);
            innerServices.add(privacyPolicy);
            innerServices.add(contactUs);
            innerServices.add(feeCalculator);
            innerServices.add(feedback);
            innerServices.add(complaints);
        }
    }
}
