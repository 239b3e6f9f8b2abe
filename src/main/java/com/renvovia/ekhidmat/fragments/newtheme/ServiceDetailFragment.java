/*
 * Shows a service's action tiles in a two-column grid; NewSubServiceFragment passes four, and a
 * tap is mapped to its target by position. Positions 0 to 2 open WebViewFragment with a document
 * key made from the service's English name plus a suffix. Position 3 opens DownloadsFragment with
 * the two names. The tiles and names are written in onSaveInstanceState and read back in onCreate,
 * so they survive when the screen is made again.
 */
package com.renvovia.ekhidmat.fragments.newtheme;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvovia.ekhidmat.R;
import com.renvovia.ekhidmat.adapters.ServiceDetailAdapter;
import com.renvovia.ekhidmat.fragments.DownloadsFragment;
import com.renvovia.ekhidmat.fragments.WebViewFragment;
import com.renvovia.ekhidmat.models.InnerService;
import com.renvovia.ekhidmat.util.RecyclerTouchListener;

import java.util.ArrayList;

/**
 * Detail screen showing the four fixed action tiles for one service. The tiles, English name and
 * Urdu name all come from the constructor, or from the saved state when the screen is made again.
 */
public class ServiceDetailFragment extends Fragment {

    public RecyclerView recycler_view;
    /**
     * Starts as an empty list, so a screen made through the no-argument constructor without saved
     * state shows an empty grid.
     */
    public ArrayList<InnerService> innerServices = new ArrayList<>();
    public TextView title, titleU;

    public String serviceName;
    public String serviceNameUrdu;

    public ServiceDetailAdapter subserviceAdapter;

    /**
     * For the framework when it makes the screen again; onCreate takes the tiles and names back
     * from the saved state.
     */
    public ServiceDetailFragment() {
    }

    public ServiceDetailFragment(ArrayList<InnerService> innerServices, String serviceName, String serviceNameUrdu) {
        this.innerServices = innerServices;
        this.serviceName = serviceName;
        this.serviceNameUrdu = serviceNameUrdu;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // State is restored only when the screen is made again. On first creation the values set
        // by the constructor stay.
        if (savedInstanceState != null) {
            innerServices = savedInstanceState.getParcelableArrayList("innerServices");
            serviceName = savedInstanceState.getString("serviceName");
            serviceNameUrdu = savedInstanceState.getString("serviceNameUrdu");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onCreate.
        outState.putParcelableArrayList("innerServices", innerServices);
        outState.putString("serviceName", serviceName);
        outState.putString("serviceNameUrdu", serviceNameUrdu);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View rootView = inflater.inflate(R.layout.sub_service_fragment, container, false);
        recycler_view = rootView.findViewById(R.id.recycler_view);

        title = rootView.findViewById(R.id.title);
        titleU = rootView.findViewById(R.id.titleU);

        title.setText(serviceName);
        titleU.setText(serviceNameUrdu);

        // Two columns, so the four tiles sit in two rows.
        recycler_view.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        subserviceAdapter = new ServiceDetailAdapter(innerServices, getActivity());
        recycler_view.setAdapter(subserviceAdapter);
        recycler_view.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recycler_view, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {

                // the document keys use "_" in place of "/"
                String docName = serviceName.replace("/", "_");
                WebViewFragment webViewFragment;

                FragmentManager fm = getFragmentManager();
                FragmentTransaction fragmentTransaction = fm.beginTransaction();

                // A position selects the target in the order the caller built the tiles. For
                // example, a service named "A/B" gives "A_B_Instruction" at 0, "A_B_Document" at 1
                // and "A_B_FAQ" at 2.
                switch (position) {
                    case 0:
                        String instruction = docName + "_Instruction";

                        // Instructions and documents both use the "docs" kind; only FAQs use
                        // "faqs".
                        webViewFragment = new WebViewFragment(instruction, serviceName, serviceNameUrdu, "docs");
                        fragmentTransaction.replace(R.id.root_frame_services, webViewFragment);
                        break;

                    case 1:
                        String document = docName + "_Document";
                        webViewFragment = new WebViewFragment(document, serviceName, serviceNameUrdu, "docs");
                        fragmentTransaction.replace(R.id.root_frame_services, webViewFragment);
                        break;

                    case 2:
                        String faq = docName + "_FAQ";
                        webViewFragment = new WebViewFragment(faq, serviceName, serviceNameUrdu, "faqs");
                        fragmentTransaction.replace(R.id.root_frame_services, webViewFragment);
                        break;

                    case 3:
                        // Downloads get only the names, not a document key.
                        DownloadsFragment downloads = new DownloadsFragment(serviceName, serviceNameUrdu);
                        fragmentTransaction.replace(R.id.root_frame_services, downloads);
                        break;

                    // Any position past 3 returns before the commit, so the transaction that was
                    // begun is dropped and the screen stays as it is.
                    default:
                        return;

                }
                // These steps are shared by positions 0 to 3, so each target can be left with
                // back.
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();

            }

            @Override
            public void onLongClick(View view, int position) {

            }

        }));

        return rootView;
    }

}
