/*
 * Shows one level of a service menu as a vertical list and opens the next screen when an entry is
 * tapped. With no arguments it is the top level: it reads the stored service JSON from app
 * preferences, parses it into a ServiceModel and copies each top-level entry into the list. With
 * arguments it shows the list and titles that a parent screen passed in. An entry's type picks the
 * next screen: another instance of this fragment for "services", NewSubServiceFragment for "menu"
 * and a web fragment for "link". Every screen change replaces the same container,
 * root_frame_services, and is added to the back stack, so back returns level by level.
 */
package com.renvovia.ekhidmat.fragments.newtheme;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvovia.ekhidmat.R;
import com.renvovia.ekhidmat.adapters.MainDashboardAdapter;
import com.renvovia.ekhidmat.fragments.BusinessServicesSubFragment;
import com.renvovia.ekhidmat.fragments.CitizenServicesSubFragment;
import com.renvovia.ekhidmat.fragments.ConstructionIndustryCategoryFragment;
import com.renvovia.ekhidmat.fragments.IndustryFragment;
import com.renvovia.ekhidmat.fragments.PSPAServicesSubFragment;
import com.renvovia.ekhidmat.models.InnerService;
import com.renvovia.ekhidmat.models.ServiceModel;
import com.renvovia.ekhidmat.util.RecyclerTouchListener;
import com.renvovia.ekhidmat.util.Utils;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;

/*
* This CLASS is for only categories e.g Citizen Services, Business Services, and so on.
*
*/

public class NewServiceFragment extends Fragment implements View.OnClickListener {

    public RecyclerView recycler_view;
    public ServiceModel modelobject;
    public ArrayList<InnerService> innerServices;
    public ArrayList<InnerService> secondInnerService;
    public ArrayList<InnerService> dumiModel;
    public ImageView imageView5, search_iv;
    public TextView title, titleU;
    /**
     * -1 marks the top level and decides whether the list is built from the parsed JSON. It stays
     * -1 only when no arguments arrive, because child screens opened from here always receive a
     * "position" of 0 or more.
     */
    public int servicePosition = -1;
    public int second_index = -1;
    public MainDashboardAdapter serviceAdapter;

    public String service_name_eng = null;
    public String service_name_urd = null;
    public String serviceJson = null;

    public NewServiceFragment() {
    }

    public NewServiceFragment(ArrayList<InnerService> dumiModel) {
        this.dumiModel = dumiModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View rootView = inflater.inflate(R.layout.service_menu_fragment, container, false);
        recycler_view = rootView.findViewById(R.id.recycler_view);
        imageView5 = rootView.findViewById(R.id.imageView5);
        search_iv = rootView.findViewById(R.id.search_iv);
        title = rootView.findViewById(R.id.title);
        titleU = rootView.findViewById(R.id.titleU);
        // The model and the lists are made new each time the view is created. Without this, a view
        // made again would append the JSON entries to the list left from the last view and show
        // every entry twice.
        modelobject = new ServiceModel();
        innerServices = new ArrayList<>();
        dumiModel = new ArrayList<>();
        secondInnerService = new ArrayList<>();

        // Security and I/O errors from reading the preference are dropped. The fragment then
        // continues with whatever modelobject holds. The preference is read once; the model is
        // parsed from it each time the view is made, so a view made again shows the same list.
        try {
            if (serviceJson == null) {
                serviceJson = (Utils.getAppPreferences(getActivity()).getStringPreference("ServiceJsonTxtKey"));
            }
            modelobject = getObjectFromJsonFile(serviceJson);
        } catch (GeneralSecurityException | IOException e) {
        }

        Bundle bundle = this.getArguments();

        if (bundle != null) {
            // Bundle.getInt returns 0 when the key is missing, so any arguments bundle takes this
            // screen off the top-level path.
            servicePosition = bundle.getInt("position");
            service_name_eng = bundle.getString("service_name_eng");
            service_name_urd = bundle.getString("service_name_urd");
            // The parent's list replaces the empty one made above. Since servicePosition is no
            // longer -1, the JSON copy loop below is skipped.
            innerServices = bundle.getParcelableArrayList("inner_service_list");
            title.setText(service_name_eng);
            titleU.setText(service_name_urd);

        } else {

            title.setText("");
            titleU.setText("");

            // Top level only: the back arrow is hidden, and both titles get wrap-content params
            // with a left margin of 100 passed to setMargins, which takes pixels and not dp. Only
            // the English title is set to 14sp.
            RelativeLayout.LayoutParams params =
                    new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT
                    );

            imageView5.setVisibility(View.GONE);
            params.setMargins(100, 0, 0, 0);
            title.setLayoutParams(params);
            titleU.setLayoutParams(params);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);

        }

        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));


        // For each top-level JSON entry, in order, a new InnerService takes its English name,
        // count, image name, type, Urdu name and child list. Other fields of the source entry are
        // not copied.
        if (servicePosition == -1) {
            for (int i = 0; i < modelobject.getJsonArray().size(); i++) {
                InnerService innerService = new InnerService();
                innerService.setNameEn(modelobject.getJsonArray().get(i).getNameEn());
                innerService.setCount(modelobject.getJsonArray().get(i).getCount());
                innerService.setImageName(modelobject.getJsonArray().get(i).getImageName());
                innerService.setType(modelobject.getJsonArray().get(i).getType());
                innerService.setNameUrdu(modelobject.getJsonArray().get(i).getNameUrdu());
                innerService.setInnerServices(modelobject.getJsonArray().get(i).getInnerServices());
                innerServices.add(innerService);
            }

        }

        // The adapter and the tap handler both read innerServices, so a tapped position indexes
        // the same list the user sees.
        serviceAdapter = new MainDashboardAdapter(innerServices, getActivity(), true);
        recycler_view.setAdapter(serviceAdapter);
        recycler_view.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recycler_view, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {

                // The type is lowercased before the comparison, so "Menu" or "SERVICES" also
                // match. A type other than the three leaves the tap without effect.
                if (innerServices.get(position).getType().toLowerCase().equals("services")) {
                    newServiceFragmentOpen(position);
                } else if (innerServices.get(position).getType().toLowerCase().equals("menu")) {
                    newSubFragmentOpen(position);
                } else if (innerServices.get(position).getType().toLowerCase().equals("link")) {
                    newWebFragment(position);
                }

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        imageView5.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Because every forward step here was added to the back stack, this pops
                        // back one level.
                        getActivity().onBackPressed();
                    }
                });

        search_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the search screen in the same container and on the same back stack.
                SearchFragmentOpen(0);
            }
        });
        return rootView;
    }

    /**
     * Opens the tapped entry's link URL, with its English and Urdu titles, in a web fragment in
     * place of this screen.
     */
    private void newWebFragment(int position) {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        webFragmentForExternal webFragment = new webFragmentForExternal(innerServices.get(position).getLinkURL(), innerServices.get(position).getNameEn(), innerServices.get(position).getNameUrdu());
        fragmentTransaction.replace(R.id.root_frame_services, webFragment);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    private void newServiceFragmentOpen(int position) {

        Bundle bundle = new Bundle();
        // The child receives a position other than -1 (0 in place of -1), so it shows the passed
        // list instead of rebuilding the top level from JSON. This fragment's own field stays.
        bundle.putInt("position", Math.max(servicePosition, 0));
        // The child screen's titles come from the tapped entry, and that entry's children become
        // the child's list.
        bundle.putString("service_name_eng", innerServices.get(position).getNameEn());
        bundle.putString("service_name_urd", innerServices.get(position).getNameUrdu());
        bundle.putParcelableArrayList("inner_service_list", innerServices.get(position).getInnerServices());

        FragmentManager fm = getFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        NewServiceFragment fragment = new NewServiceFragment();
        fragment.setArguments(bundle);
        fragmentTransaction.replace(R.id.root_frame_services, fragment);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();


    }

    /**
     * Replaces this screen with a new ServiceSearchFragment and adds the step to the back stack.
     */
    private void SearchFragmentOpen(int position) {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        ServiceSearchFragment fragment = new ServiceSearchFragment();
        fragmentTransaction.replace(R.id.root_frame_services, fragment);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();


    }

    /**
     * Sends the tapped entry's two names and its children to NewSubServiceFragment, which shows
     * them as a grid. No position is put in the bundle because that fragment does not read one.
     */
    private void newSubFragmentOpen(int position) {

        Bundle bundle = new Bundle();
        bundle.putString("service_name_eng", innerServices.get(position).getNameEn());
        bundle.putString("service_name_urd", innerServices.get(position).getNameUrdu());
        bundle.putParcelableArrayList("inner_service_list", innerServices.get(position).getInnerServices());

        FragmentManager fm = getFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        NewSubServiceFragment fragment = new NewSubServiceFragment();
        fragment.setArguments(bundle);
        fragmentTransaction.replace(R.id.root_frame_services, fragment);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();

    }

    // parses the stored service JSON into a ServiceModel
    public <GenericClass> GenericClass getObjectFromJsonFile(String json) {
        // JsonParser.parse throws JsonSyntaxException on malformed text. That exception is
        // unchecked, so the catch in onCreateView does not cover it and bad stored JSON stops the
        // view from being made.
        com.google.gson.JsonParser parser = new com.google.gson.JsonParser();
        com.google.gson.JsonElement el = parser.parse(json);

        com.google.gson.Gson gson = new com.google.gson.Gson();
        // The result is a ServiceModel whatever type GenericClass the caller infers. The unchecked
        // cast can only fail at the caller's assignment, if that type is not compatible with
        // ServiceModel.
        return (GenericClass) gson.fromJson(json, ServiceModel.class);
    }

    /**
     * Maps five category button ids to their category fragments, each replacing
     * root_frame_services.
     */
    @Override
    public void onClick(View view) {

        FragmentManager fm = getFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        Fragment fragment;

        // For an id outside the five cases no fragment is set, yet the transaction below is still
        // committed and added to the back stack.
        switch (view.getId()) {
            case R.id.btnCitizenServices:
                fragment = new CitizenServicesSubFragment();
                fragmentTransaction.replace(R.id.root_frame_services, fragment, null);
                break;

            case R.id.btnConstructionServices:
                fragment = new ConstructionIndustryCategoryFragment();
                fragmentTransaction.replace(R.id.root_frame_services, fragment, null);
                break;

            case R.id.btnBusinessServices:
                fragment = new BusinessServicesSubFragment();
                fragmentTransaction.replace(R.id.root_frame_services, fragment, null);
                break;

            case R.id.btnInds:
                fragment = new IndustryFragment();
                fragmentTransaction.replace(R.id.root_frame_services, fragment, null);
                break;


            case R.id.btnPspa:
                fragment = new PSPAServicesSubFragment();
                fragmentTransaction.replace(R.id.root_frame_services, fragment, null);
                break;

        }
        // These steps are shared by all cases, so every category screen can be left with back.
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

}
