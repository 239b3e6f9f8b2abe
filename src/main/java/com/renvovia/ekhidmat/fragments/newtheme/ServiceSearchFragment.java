/*
 * Lets the user type a search term and shows, in a two-column grid, the services whose English
 * name contains it. onCreateView first loads the service list from a JSON string saved in app
 * preferences, copying each top-level entry into SearchServices, and then wires the listeners.
 * Each text change rebuilds filteredlist from SearchServices and gives it to a new
 * SearchServiceAdapter. Tapping a result opens a ServiceDetailFragment on top, fed four fixed
 * tiles plus the chosen service's names. filteredlist is shared by the filter, the adapter and the
 * tap handler, so grid positions index into it.
 */
package com.renvovia.ekhidmat.fragments.newtheme;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.renvovia.ekhidmat.R;
import com.renvovia.ekhidmat.adapters.SearchServiceAdapter;
import com.renvovia.ekhidmat.models.InnerService;
import com.renvovia.ekhidmat.models.ServiceModel;
import com.renvovia.ekhidmat.util.RecyclerTouchListener;
import com.renvovia.ekhidmat.util.Utils;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;

public class ServiceSearchFragment extends Fragment {
    public RecyclerView recycler_view;
    /**
     * Full list of searchable services, built from the stored JSON; filter reads it and never
     * changes it.
     */
    public ArrayList<InnerService> SearchServices;
    public ServiceModel modleServices;
    public RelativeLayout rlParent;
    public ImageView imageView5;
    public TextView title, titleU;

    public String service_name_eng = null, service_name_urd = null, serviceJson = null;
    public EditText etSearch;
    public SearchServiceAdapter subserviceAdapter;
    /**
     * Current matches. The same list object is handed to the adapter, so clearing or refilling it
     * changes what the grid holds.
     */
    public ArrayList<InnerService> filteredlist;

    private void listners() {
        // Setting a listener, even an empty one, makes rlParent clickable, so taps on empty space
        // are consumed here rather than reaching views layered beneath it.
        rlParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text, even a single character, reruns the filter over the whole
                // list.
                if (s.length() > 0) {
                    filter(s.toString());
                } else {
                    // filteredlist can only be non-empty after filter has created
                    // subserviceAdapter, so the adapter is not null here. Clearing the text
                    // empties the shared list and the grid with it.
                    if (filteredlist.size() > 0) {
                        filteredlist.clear();
                        subserviceAdapter.filterList(filteredlist);
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                s.length();
            }
        });
        imageView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        // register the item touch listener on the recycler view
        recycler_view.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recycler_view, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The four detail tiles are the same for every service; only the names passed to
                // ServiceDetailFragment come from the tapped item.
                ArrayList<InnerService> tiles = new ArrayList<>();
                InnerService instructions = new InnerService();
                // setImageName runs twice per tile and the second call wins, so for example the
                // instructions tile ends up with the image name "instructions".
                instructions.setImageName("Instructions");
                instructions.setNameEn("Instructions");
                instructions.setNameUrdu("ہدایات");
                instructions.setImageName("instructions");
                InnerService documents = new InnerService();
                documents.setImageName("Documents");
                documents.setNameEn("Documents");
                documents.setNameUrdu("دستاویزات");
                documents.setImageName("documents");
                InnerService faqs = new InnerService();
                faqs.setImageName("Faqs");
                faqs.setNameEn("Faqs");
                faqs.setNameUrdu("عمومی سوالات");
                faqs.setImageName("faq");
                InnerService downloads = new InnerService();
                downloads.setImageName("Downloads");
                downloads.setNameEn("Downloads");
                downloads.setNameUrdu("ڈاؤن لوڈ");
                downloads.setImageName("download");
                tiles.add(instructions);
                tiles.add(documents);
                tiles.add(faqs);
                tiles.add(downloads);
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction ft = fragmentManager.beginTransaction();
                // position comes from the grid, whose adapter holds filteredlist, so the item is
                // looked up in filteredlist and not in SearchServices.
                Fragment fragment = new ServiceDetailFragment(tiles, filteredlist.get(position).getNameEn(), filteredlist.get(position).getNameUrdu());
                // add keeps this fragment underneath instead of replacing it, and the back stack
                // entry lets Back pop the detail view and return to the search results.
                ft.add(R.id.root_frame_services, fragment);
                // fragment open transition
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                ft.addToBackStack(null);
                ft.commit();

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }

    /**
     * Opens NewSubServiceFragment for an entry of the full SearchServices list. innerServices is
     * used in preference to inner_menu; if both are null, no "inner_service_list" key is put and
     * only the two names are passed.
     */
    private void newSubFragmentOpen(int position) {
        Bundle bundle = new Bundle();
        ArrayList<InnerService> innerServiceArrayList = null;
        if (SearchServices.get(position).getInnerServices() != null) {
            innerServiceArrayList = SearchServices.get(position).getInnerServices();
            bundle.putParcelableArrayList("inner_service_list", innerServiceArrayList);
        } else if (SearchServices.get(position).getInner_menu() != null) {
            innerServiceArrayList = SearchServices.get(position).getInner_menu();
            bundle.putParcelableArrayList("inner_service_list", innerServiceArrayList);
        }
        bundle.putString("service_name_eng", SearchServices.get(position).getNameEn());
        bundle.putString("service_name_urd", SearchServices.get(position).getNameUrdu());
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        NewSubServiceFragment fragment = new NewSubServiceFragment();
        fragment.setArguments(bundle);
        ft.add(R.id.root_frame_services, fragment);
        // fragment open transition
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * Matching is a case-insensitive substring test on the English name only, so "TAX" matches
     * "Property Tax" but an Urdu query matches nothing.
     */
    private void filter(String text) {
        filteredlist.clear();
        for (InnerService item : SearchServices) {
            if (item.getNameEn().toLowerCase().contains(text.toLowerCase())) {
                filteredlist.add(item);
            }
        }
        // With no matches the adapter is detached from the grid, so nothing is shown; otherwise a
        // fresh adapter over filteredlist is attached on each call.
        if (filteredlist.isEmpty()) {
            recycler_view.setAdapter(null);
            if (subserviceAdapter != null) {
                subserviceAdapter.filterList(null);
            }
        } else {
            subserviceAdapter = new SearchServiceAdapter(filteredlist, getActivity());
            recycler_view.setAdapter(subserviceAdapter);
            subserviceAdapter.filterList(filteredlist);
        }
    }


    /**
     * Always deserializes into ServiceModel. The generic return type is inferred from the caller's
     * assignment, so assigning the result to any other type fails with a ClassCastException at the
     * call site.
     */
    public <GenericClass> GenericClass getObjectFromJsonFile(String customizedJson) {
        Gson gson = new Gson();
        JsonObject jsonElement = (JsonObject) new JsonParser().parse(customizedJson);
        return (GenericClass) gson.fromJson(customizedJson, ServiceModel.class);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.service_search_fragment, container, false);
        recycler_view = view.findViewById(R.id.recycler_view);
        rlParent = view.findViewById(R.id.rlParent);
        // The list is created only while nothing has been loaded yet; filteredlist, by contrast,
        // is recreated with every view.
        if (serviceJson == null) SearchServices = new ArrayList<>();
        filteredlist = new ArrayList<>();
        modleServices = new ServiceModel();
        getArguments();
        title = view.findViewById(R.id.title);
        titleU = view.findViewById(R.id.titleU);
        etSearch = view.findViewById(R.id.etSearch);
        imageView5 = view.findViewById(R.id.imageView5);
        title.setText("Search");
        titleU.setText("تلاش کریں");

        // Services are loaded once, while serviceJson is still null; a view made again keeps the list.
        if (serviceJson == null) {
            try {
                // If reading the preference throws, serviceJson stays null and SearchServices
                // stays empty, so the next view creation tries the load again.
                serviceJson = Utils.getAppPreferences(getActivity()).getServiceStringPreference("EServiceJsonTxtKey");
                modleServices = getObjectFromJsonFile(serviceJson);
                // Only top-level entries are copied, so search covers top-level service names;
                // each copy keeps its nested innerServices for later screens.
                for (int i = 0; i < modleServices.getJsonArray().size(); i++) {
                    InnerService innerService = new InnerService();
                    innerService.setNameEn(modleServices.getJsonArray().get(i).getNameEn());
                    innerService.setCount(modleServices.getJsonArray().get(i).getCount());
                    innerService.setImageName(modleServices.getJsonArray().get(i).getImageName());
                    innerService.setType(modleServices.getJsonArray().get(i).getType());
                    innerService.setNameUrdu(modleServices.getJsonArray().get(i).getNameUrdu());
                    innerService.setInnerServices(modleServices.getJsonArray().get(i).getInnerServices());
                    SearchServices.add(innerService);
                }
            } catch (GeneralSecurityException e) {
            } catch (IOException e) {
            }
        }
        // Two columns, so results fill rows of two.
        recycler_view.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        listners();
        return view;
    }
}
