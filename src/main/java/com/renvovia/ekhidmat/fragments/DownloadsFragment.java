/*
 * Shows a two-column grid of documents for one service and opens a tapped document in a web view
 * screen. The service names come in through the constructor and survive recreation through
 * onSaveInstanceState and onCreate. onCreateView reads pdfall.json from the app assets and lets
 * Gson map it onto DownloadsNew. It then takes the document list of the first main array entry
 * whose English name equals serviceName and whose count is positive. A tap on a grid item adds a
 * DownloadsWebViewFragment for that item's file URL on top of this fragment, on the back stack.
 */
package com.renvovia.ekhidmat.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.renvovia.ekhidmat.R;
import com.renvovia.ekhidmat.adapters.DownloadsAdapter;
import com.renvovia.ekhidmat.fragments.newtheme.DownloadsWebViewFragment;
import com.renvovia.ekhidmat.models.InnerService;
import com.renvovia.ekhidmat.models.downloads.DownloadsNew;
import com.renvovia.ekhidmat.models.downloads.JsonArray;
import com.renvovia.ekhidmat.util.RecyclerTouchListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class DownloadsFragment extends Fragment implements  View.OnClickListener {
    public RecyclerView recycler_view;
    public ArrayList<InnerService> innerServices;
    public TextView title,titleU;
    public String serviceName, serviceNameUrdu;
    public DownloadsNew downloadsNew;
    public ImageView imageView5;
    /**
     * Starts as an empty list, so the emptiness check after the lookup finds no documents when no
     * entry matches; on a match it is replaced by that entry's own list.
     */
    public List<JsonArray> docList = new ArrayList<>();

    public DownloadsAdapter subserviceAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.downloads_fragment, container, false);
        recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        innerServices = new ArrayList<>();
        Bundle args = getArguments();
        title = (TextView) view.findViewById(R.id.title);
        titleU = (TextView) view.findViewById(R.id.titleU);
        // serviceName comes from the constructor, or from the saved state when the fragment is
        // recreated. It must be non-null, because the lookup below calls serviceName.equals.
        title.setText(serviceName);
        titleU.setText(serviceNameUrdu);

        new ArrayList<>();

        InnerService instructions = new InnerService();
        instructions.setNameEn("Instructions");
        instructions.setNameUrdu("ہدایات");
        instructions.setImageName("download");

        InnerService documents = new InnerService();
        documents.setImageName("Documents");
        documents.setNameEn("Documents");
        documents.setNameUrdu("دستاویزات");
        documents.setImageName("download");

        InnerService faqs = new InnerService();
        faqs.setNameEn("Faqs");
        faqs.setNameUrdu("عمومی سوالات");
        faqs.setImageName("download");

        InnerService downloads = new InnerService();
        downloads.setNameEn("Downloads");
        downloads.setNameUrdu("ڈاؤن لوڈ");
        downloads.setImageName("download");

        // The asset is read and parsed on every onCreateView, so each return to this screen
        // repeats the work.
        downloadsNew = getObjectFromJsonFile(loadJSONFromAsset());
        int mainArraySize=downloadsNew.getMainArray().size();
        if (downloadsNew.getMainArray().size()>0 && downloadsNew.getMainArray() !=null){

            // For example, with serviceName "Foo" and entries ("Foo", count 0) and ("Foo", count
            // 2), the first entry is skipped because its count is 0 and the second one's list is
            // taken; the break keeps any later match from overriding it.
            for(int a=0;a<mainArraySize;a++){
                // The clear runs before any reassignment, so before a match it only empties the
                // initial list, and after the break it is never reached.
                docList.clear();
                if ((serviceName.equals(downloadsNew.getMainArray().get(a).getNameEn())) && ((downloadsNew.getMainArray().get(a).getCount()> 0) )){
                    JsonArray innerList=new JsonArray();
                    docList=downloadsNew.getMainArray().get(a).getJsonArray();
                    break;
                }
            }

        }
        // With no documents a toast is shown and neither a layout manager nor an adapter is set,
        // so the grid stays empty and has nothing to tap.
        if (docList == null || docList.size() <= 0) {
            Toast.makeText(getActivity(), "No data found", Toast.LENGTH_LONG).show();
        } else {
            recycler_view.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            subserviceAdapter = new DownloadsAdapter(docList, getActivity());
            recycler_view.setAdapter(subserviceAdapter);
        }


        // The click handler indexes docList by the tapped position, which lines up with the grid
        // because the adapter was built from the same list.
        recycler_view.addOnItemTouchListener(new RecyclerTouchListener(getActivity(),
                recycler_view, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                FragmentManager fragmentManager = getFragmentManager();
                if (fragmentManager == null) {
                    throw null;
                }
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                String url = docList.get(position).getFileHtml();
                // Using add instead of replace keeps this fragment in root_frame_services under
                // the web view, so popping the back stack shows it again unchanged.
                transaction.add(R.id.root_frame_services, new DownloadsWebViewFragment(serviceName,serviceNameUrdu,serviceNameUrdu,url));
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                transaction.addToBackStack(null);
                transaction.commit();
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        return view;
    }

    /** Used by the fragment manager when it recreates the fragment; onCreate restores the names. */
    public DownloadsFragment() {
    }

    /**
     * Stores the English and Urdu names that onCreateView shows; the English name is also the key
     * for the lookup in pdfall.json.
     */
    public DownloadsFragment(String serviceName, String serviceNameUrdu) {
        this.serviceName = serviceName;
        this.serviceNameUrdu = serviceNameUrdu;
    }

    /**
     * The cast of the parse result to JsonObject throws ClassCastException if the top-level JSON
     * is not an object, and this happens before Gson maps the text. The result is always a
     * DownloadsNew whatever GenericClass the caller infers, so assigning it to another type fails.
     */
    public <GenericClass> GenericClass getObjectFromJsonFile(String strJson) {
        Gson gson = new Gson();
        JsonParser parser = new JsonParser();
        JsonObject json = (JsonObject) parser.parse(strJson);
        return (GenericClass) gson.fromJson(strJson, DownloadsNew.class);

    }

    /**
     * Reads pdfall.json into a single buffer sized by available() and decodes it as UTF-8; on
     * IOException it prints the stack trace and returns null.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getActivity().getAssets().open("pdfall.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first creation savedInstanceState is null and the names from the constructor stay. On
        // recreation the fragment manager used the no-argument constructor, which left them null,
        // so they are restored here.
        if (savedInstanceState != null) {
            serviceName = savedInstanceState.getString("serviceName");
            serviceNameUrdu = savedInstanceState.getString("serviceNameUrdu");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onCreate.
        outState.putString("serviceName", serviceName);
        outState.putString("serviceNameUrdu", serviceNameUrdu);
    }

    @Override
    public void onClick(View view) {

    }
}
