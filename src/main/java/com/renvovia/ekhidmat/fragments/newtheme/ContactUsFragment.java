/*
 * Shows a two-column grid of contact entries and lets the user drill down through them.
 * onCreateView reads the bundled contactus.json asset through Gson into the static contacts field.
 * It then fills entries from the Marakaz list given to the constructor, or from the asset's
 * top-level list when that list is empty. A tap on an entry whose count is above one stacks
 * another ContactUsFragment holding that entry's sub-list; any other tap stacks a
 * ContactUsDetailFragment. Both kinds go on the back stack, so the back button returns level by
 * level.
 */
package com.renvovia.ekhidmat.fragments.newtheme;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.renvovia.ekhidmat.R;
import com.renvovia.ekhidmat.adapters.ContactAdapter;
import com.renvovia.ekhidmat.models.contactus.Contact;
import com.renvovia.ekhidmat.models.contactus.ContactU;
import com.renvovia.ekhidmat.models.contactus.Marakaz;
import com.renvovia.ekhidmat.models.contactus.MarakazDetail;
import com.renvovia.ekhidmat.util.RecyclerTouchListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class ContactUsFragment extends Fragment implements View.OnClickListener {
    public RelativeLayout btn_back;
    public TextView title, titleU;
    /**
     * Static, so every instance shares it, and each onCreateView overwrites it with a fresh parse
     * of the asset.
     */
    public static Contact contacts;
    public String name = "", uName = "", fileName = "";
    public RelativeLayout parent;

    public ContactAdapter contactAdapter;
    public RecyclerView recycler_view;
    public ArrayList<ContactU> entries;
    public ArrayList<Marakaz> marakazs=new ArrayList<>();
    public MarakazDetail marakazDetail;
    /**
     * Stays -1 unless the arguments bundle carries "firstPosition", which only the drill-down
     * branch of the grid's tap handler sets; it is passed on to the detail screen.
     */
    public int firstPosition = -1;

    /**
     * Used for a drilled-down level: the given list becomes the grid's source instead of the
     * asset's top level.
     */
    public ContactUsFragment(String name, String uName, ArrayList<Marakaz> marakazs) {
        this.name = name;
        this.uName = uName;
        this.marakazs = marakazs;
    }

    /**
     * Top-level constructor: marakazs keeps its empty initial list, so onCreateView falls back to
     * the asset data.
     */
    public ContactUsFragment(String name, String uName) {
        this.name = name;
        this.uName = uName;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.contact_us_fragment, container, false);
        btn_back = view.findViewById(R.id.btn_back);
        title = view.findViewById(R.id.title);
        titleU = view.findViewById(R.id.titleU);
        parent = view.findViewById(R.id.parent);
        title.setText(name);
        titleU.setText(uName);
        btn_back.setOnClickListener(this);
        // Registering a listener makes the root clickable, so taps on empty space are taken here
        // rather than reaching the grid that stays beneath it in the same container.
        parent.setOnClickListener(this);

        recycler_view = view.findViewById(R.id.recycler_view);
        entries = new ArrayList<>();
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            firstPosition = bundle.getInt("firstPosition", -1);
        }
        title = view.findViewById(R.id.title);
        titleU = view.findViewById(R.id.titleU);
        String json = loadJSONFromAsset();
        contacts = getObjectFromJsonFile(json);
        // The asset is parsed even when a sub-list was passed in; size is only used by the
        // fallback branch.
        int size = contacts.getContactUs().size();
        // A sub-list of centres was passed in; otherwise show the top level from the asset file
        if (marakazs != null && marakazs.size() > 0) {
            for (int i = 0; i < marakazs.size(); i++) {

                ContactU entry = new ContactU();
                entry.setNameEn(marakazs.get(i).getNameEn());
                entry.setName_urdu(marakazs.get(i).getNameUr());
                entry.setCount(marakazs.get(i).getCount());
                entry.setMarakazDetail(marakazs.get(i).getMarakazDetail());
                entry.setImageName(marakazs.get(i).getImageName());
                entries.add(entry);
            }
        }else{
            // Unlike the sub-list branch, this copy also carries the Marakaz sub-list, which the
            // tap handler later passes to the next level.
            for (int i = 0; i < size; i++) {

                ContactU entry = new ContactU();
                entry.setNameEn(contacts.getContactUs().get(i).getNameEn());
                entry.setName_urdu(contacts.getContactUs().get(i).getName_urdu());
                entry.setCount(contacts.getContactUs().get(i).getCount());
                entry.setMarakaz(contacts.getContactUs().get(i).getMarakaz());
                entry.setMarakazDetail(contacts.getContactUs().get(i).getMarakazDetail());
                entry.setImageName(contacts.getContactUs().get(i).getImageName());
                entries.add(entry);
            }
        }

        recycler_view.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        contactAdapter = new ContactAdapter(entries, getActivity());
        recycler_view.setAdapter(contactAdapter);
        recycler_view.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recycler_view, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                FragmentTransaction ft;
                // For example, count 3 opens another grid of that entry's centres with this
                // position as firstPosition; count 1 or 0 opens the detail screen.
                if (entries.get(position).getCount() > 1) {
                    ft = getFragmentManager().beginTransaction();
                    Bundle args = new Bundle();
                    args.putInt("firstPosition", position);
                    ContactUsFragment fragment = new ContactUsFragment(entries.get(position).getNameEn(), entries.get(position).getName_urdu(),(ArrayList<Marakaz>)entries.get(position).getMarakaz());
                    fragment.setArguments(args);
                    // add rather than replace keeps this grid alive underneath, so popping the
                    // back stack shows it again unchanged.
                    ft.add(R.id.root_frame_settings,
                            fragment);
                } else {
                    ft = getFragmentManager().beginTransaction();
                    Bundle args = new Bundle();
                    // Forwards this level's own firstPosition (-1 at the top level) and the tapped
                    // position as secondPosition.
                    args.putInt("firstPosition", firstPosition);
                    args.putInt("secondPosition", position);
                    ContactUsDetailFragment fragment = new ContactUsDetailFragment(entries.get(position).getNameEn(), entries.get(position).getName_urdu(),entries.get(position).getMarakazDetail());
                    fragment.setArguments(args);
                    ft.add(R.id.root_frame_settings,
                            fragment);
                }

                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                ft.addToBackStack(null);
                ft.commit();
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        return view;
    }

    /**
     * Always deserializes into Contact, whatever GenericClass the caller infers; the unchecked
     * cast means a mismatched target type fails with ClassCastException where the result is
     * assigned.
     */
    public <GenericClass> GenericClass getObjectFromJsonFile(String value) {
        Gson gson = new Gson();
        JsonObject obj = new JsonParser().parse(value).getAsJsonObject();
        return (GenericClass) gson.fromJson(value, Contact.class);
    }

    /**
     * Sizes the buffer from available() and fills it with one read; on IOException it prints the
     * stack trace and returns null.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getActivity().getAssets().open("contactus.json");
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
    public void onClick(View v) {
        // Only the back button is handled; clicks on the root view fall through and do nothing.
        switch (v.getId()) {
            case R.id.btn_back:
                (getActivity()).onBackPressed();
                break;


        }
    }



}
