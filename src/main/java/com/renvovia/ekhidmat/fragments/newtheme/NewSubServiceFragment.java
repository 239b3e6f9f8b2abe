/*
 * Shows a list of service entries, passed in its arguments, as a two-column grid and opens the
 * next screen on tap. An entry of type "menu" opens another instance of this fragment with that
 * entry's children, so menus can nest level after level. Any other type opens
 * ServiceDetailFragment with four fixed tiles built here and the entry's two names. Each change
 * replaces root_frame_services and is added to the back stack, which the back arrow pops.
 */
package com.renvovia.ekhidmat.fragments.newtheme;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvovia.ekhidmat.R;
import com.renvovia.ekhidmat.adapters.NewSubServiceAdapter;
import com.renvovia.ekhidmat.models.InnerService;
import com.renvovia.ekhidmat.util.RecyclerTouchListener;

import java.util.ArrayList;

public class NewSubServiceFragment extends Fragment {

    public RecyclerView recycler_view;
    public ArrayList<InnerService> innerServices;
    public ImageView imageView5;
    public TextView title, titleU;

    public NewSubServiceAdapter subserviceAdapter;

    public String service_name_eng = null;
    public String service_name_urd = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View rootView = inflater.inflate(R.layout.sub_service_fragment, container, false);
        recycler_view = rootView.findViewById(R.id.recycler_view);
        // Starts empty and is replaced by the arguments' list when arguments exist. That list is
        // null if the bundle has no "inner_service_list" key.
        innerServices = new ArrayList<>();

        Bundle bundle = this.getArguments();
        title = (TextView) rootView.findViewById(R.id.title);
        titleU = (TextView) rootView.findViewById(R.id.titleU);
        imageView5 = (ImageView) rootView.findViewById(R.id.imageView5);

        if (bundle != null) {
            innerServices = bundle.getParcelableArrayList("inner_service_list");
            service_name_eng = bundle.getString("service_name_eng");
            service_name_urd = bundle.getString("service_name_urd");

            title.setText(service_name_eng);
            titleU.setText(service_name_urd);

        }

        // Two columns per row.
        recycler_view.setLayoutManager(new GridLayoutManager(getActivity(), 2));


        subserviceAdapter = new NewSubServiceAdapter(innerServices, getActivity());
        recycler_view.setAdapter(subserviceAdapter);
        recycler_view.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recycler_view, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {

                // The type is lowercased, so "Menu" and "MENU" also count as a nested menu. Any
                // other type opens the detail screen.
                if (innerServices.get(position).getType().toLowerCase().equals("menu"))
                    newSubFragmentOpen(position);
                else {
                    // The order of the tiles matters: ServiceDetailFragment acts by tap position,
                    // with 0 for instructions, 1 for documents, 2 for FAQs and 3 for downloads.
                    // Reordering these adds would change what each tile opens.
                    ArrayList<InnerService> tiles = new ArrayList<>();

                    InnerService instructions = new InnerService();
                    instructions.setImageName("Instructions");
                    instructions.setNameEn("Instructions");
                    instructions.setNameUrdu("\u06c1\u062f\u0627\u06cc\u0627\u062a");
                    // This second setImageName call overwrites the first, so the tile's image key
                    // is the lowercase value. The same happens for each of the four tiles.
                    instructions.setImageName("instructions");

                    InnerService documents = new InnerService();
                    documents.setImageName("Documents");
                    documents.setNameEn("Documents");
                    documents.setNameUrdu("\u062f\u0633\u062a\u0627\u0648\u06cc\u0632\u0627\u062a");
                    documents.setImageName("documents");


                    InnerService faqs = new InnerService();
                    faqs.setImageName("Faqs");
                    faqs.setNameEn("Faqs");
                    faqs.setNameUrdu("\u0639\u0645\u0648\u0645\u06cc \u0633\u0648\u0627\u0644\u0627\u062a");
                    faqs.setImageName("faq");

                    InnerService downloads = new InnerService();
                    downloads.setImageName("Downloads");
                    downloads.setNameEn("Downloads");
                    downloads.setNameUrdu("\u0688\u0627\u0624\u0646 \u0644\u0648\u0688");
                    downloads.setImageName("download");
                    tiles.add(instructions);
                    tiles.add(documents);
                    tiles.add(faqs);
                    tiles.add(downloads);

                    FragmentManager fm = getFragmentManager();
                    FragmentTransaction fragmentTransaction = fm.beginTransaction();
                    // The tiles and the tapped entry's names go through the constructor.
                    // ServiceDetailFragment writes them to its saved state so that they survive
                    // when the screen is made again.
                    ServiceDetailFragment serviceDetailFragment = new ServiceDetailFragment(tiles,
                            innerServices.get(position).getNameEn(), innerServices.get(position).getNameUrdu());

                    fragmentTransaction.replace(R.id.root_frame_services, serviceDetailFragment);
                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();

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
                        // Pops back one level, since each forward step here was added to the back
                        // stack.
                        getActivity().onBackPressed();
                    }
                });


        return rootView;
    }

    /**
     * Passes the tapped entry's children on as the next level's list.
     */
    private void newSubFragmentOpen(int position) {

        ArrayList<InnerService> sublist;
        Bundle bundle = new Bundle();

            // The entry's inner services come first. If they are null, its inner menu list is used
            // instead.
            if (this.innerServices.get(position).getInnerServices() != null) {
                sublist = this.innerServices.get(position).getInnerServices();
                bundle.putParcelableArrayList("inner_service_list", sublist);
            } else {
                // If both lists are null, no list is put in the bundle and the child fragment
                // reads null for it.
                if (this.innerServices.get(position).getInner_menu() != null) {
                    sublist = this.innerServices.get(position).getInner_menu();
                    bundle.putParcelableArrayList("inner_service_list", sublist);
                }
            }



        // The names are put in every case, so the child always gets titles even when it gets no
        // list.
        bundle.putString("service_name_eng", innerServices.get(position).getNameEn());
        bundle.putString("service_name_urd", innerServices.get(position).getNameUrdu());

        FragmentManager fm = getFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        NewSubServiceFragment fragment = new NewSubServiceFragment();
        fragment.setArguments(bundle);
        fragmentTransaction.replace(R.id.root_frame_services, fragment);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

}
