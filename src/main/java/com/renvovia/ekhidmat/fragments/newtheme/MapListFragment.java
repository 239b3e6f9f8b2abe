/*
 * Shows a list of location entries in three groups, switched by three tab buttons, and opens a map
 * screen for the entry tapped. onCreateView inflates the layout, then runs init to wire the tabs,
 * initRecycler to build the groups and show the first one, and listener to handle taps. listener
 * must run after initRecycler because it uses the recycler that initRecycler looks up. mapList is
 * the state both sides share: each tab copies its group into it, and a tap reads the entry at the
 * tapped position from it, so the shown list and mapList must hold the same entries in the same
 * order.
 */
package com.renvovia.ekhidmat.fragments.newtheme;

import android.annotation.SuppressLint;
import android.graphics.Color;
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

import com.google.android.gms.maps.model.LatLng;
import com.renvovia.ekhidmat.R;
import com.renvovia.ekhidmat.adapters.MapAdapter;
import com.renvovia.ekhidmat.fragments.MapFragment;
import com.renvovia.ekhidmat.models.Map;
import com.renvovia.ekhidmat.util.BaseApplication;
import com.renvovia.ekhidmat.util.GpsTracker;
import com.renvovia.ekhidmat.util.RecyclerTouchListener;

import java.util.ArrayList;
import java.util.List;

public class MapListFragment  extends Fragment implements View.OnClickListener {


    /**
     * Root of the inflated layout; init and initRecycler look up their views in it, so it must be
     * set before either runs.
     */
    public View view;
    public RecyclerView recyclerView;
    public LinearLayoutManager linearLayoutManager;
    public TextView t1,t2,t3;
    public RelativeLayout btn1,btn2,btn3;



    public MapAdapter mAdapterMap;
    /**
     * The three fixed groups are filled in initRecycler; mapList holds the entries of whichever
     * group is showing and is the list that tap positions index into.
     */
    public List<Map> mapListFC = new ArrayList<>();
    public List<Map> mapListOWSC = new ArrayList<>();
    public List<Map> mapListLDA = new ArrayList<>();
    public List<Map> mapList = new ArrayList<>();
    public GpsTracker gpsTrackerNew;
    /**
     * Set only by getLocation, and only when the tracker reports it can get a location; otherwise
     * both keep 0.0.
     */
    public double latitude = 0.0;
    public double longitude = 0.0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.map_list_fragment, container, false);
        init();
        initRecycler();
        listener();

        return view;
    }


    /**
     * A tap first stores the entry's coordinates in BaseApplication, then opens the map screen for
     * that entry; a long press does nothing. The position indexes mapList, so mapList must match
     * what the adapter is showing at that moment.
     */
    private void listener() {
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(),
                recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                BaseApplication.setLocation(new LatLng(mapList.get(position).getLat(), mapList.get(position).getLng()));

                openMap(mapList.get(position));

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }

    private void init() {
        btn1 = (RelativeLayout) view.findViewById(R.id.btn1);
        btn2 = (RelativeLayout) view.findViewById(R.id.btn2);
        btn3 = (RelativeLayout) view.findViewById(R.id.btn3);
        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
        btn3.setOnClickListener(this);

        t1 = (TextView) view.findViewById(R.id.t1);
        t2 = (TextView) view.findViewById(R.id.t2);
        t3 = (TextView) view.findViewById(R.id.t3);


    }

    /**
     * Each entry is built from an image resource, an address line, a title, and a latitude and
     * longitude, in that order of arguments; the groups are then filled and the first group is
     * shown, matching the first tab's starting look.
     */
    private void initRecycler() {
        recyclerView = view.findViewById(R.id.recycler_view);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);

        Map rawalpindi = new Map(R.drawable.islamabad, "e-Khidmat Markaz, Mushtaq Baig Shaheed Road Opp. City\u060c District Court\u060c Lalazar, Rawalpindi", "e-Khidmat Markaz, Rawalpindi",33.582975,73.069486);
        Map lahoreTownHall = new Map(R.drawable.lahore, "e-Khidmat Markaz, Jinnah Hall, Lower Mall, Anarkali Bazaar Lahore", "e-Khidmat Markaz, Lahore (Town Hall)", 31.569197,74.305073);
        Map lahoreAstp = new Map(R.drawable.astp, "e-Khidmat Markaz Outside Arfa Software Technology Park\u060c 346-B Lahore\u2013Kasur Road, Ferozepur Road", "e-Khidmat Markaz, Lahore (ASTP)",31.474915,74.341858);
        Map faisalabad = new Map(R.drawable.sargodha, "e-Khidmat Markaz, Sargodha Rd, opp. Mian M. Trust Hospital\u060c Civil Lines, Faisalabad", "e-Khidmat Markaz, Faisalabad",31.418,73.0775);
        Map multan = new Map(R.drawable.multan, "e-Khidmat Markaz, New judicial complex ,dehhar chowk ,Link Road Sajjan Pur (2km, near Northern Bypass Multan", "e-Khidmat Markaz, Multan",30.1977,71.4697);
        Map bahawalpur = new Map(R.drawable.bhawalpur, "e-Khidmat Markaz, Abbas Manzil, Bahawalpur Cantt, Bahawalpur, Punjab 63100", "e-Khidmat Markaz, Bahawalpur",29.392626,71.685724);
        Map sargodha = new Map(R.drawable.sargodha, "e-Khidmat Markaz, Tariqabad, Sargodha, Punjab", "e-Khidmat Markaz, Sargodha",32.068352,72.675484);
        Map sahiwal = new Map(R.drawable.sahiwal, "e-Khidmat Markaz, Farid Town, Sahiwal, Sahiwal District, Punjab", "e-Khidmat Markaz, Sahiwal",30.66667,73.1);
        Map gujranwala = new Map(R.drawable.gujranwala, "e-Khidmat Markaz, Opposite Shaheenabad Bazar\u060c Main Grand Trunk Rd, Gujranwala", "e-Khidmat Markaz, Gujranwala",32.16167,74.18831);
        Map lahoreOwsc = new Map(R.drawable.lahore_owsc, "e-Khidmat Markaz, Punjab Industrial Estates Development and Management Company, Commercial Area (North) Sundar Industrial Estate Raiwind Road, Lahore.", "e-Khidmat Markaz, Lahore",31.2880224,74.173851);
        Map faisalabadOwsc = new Map(R.drawable.fsd_owsc, "1st Floor, FCCI Complex, East Canal Road, Canal Park , Faisalabad\u200b", "e-Khidmat Markaz, Faisalabad",31.4453027,73.1419794);
        Map lahoreLda = new Map(R.drawable.lda_lahore, "e-Khidmat Markaz, Lahore Development Authority (LDA)", "e-Khidmat Markaz, Lahore",31.4596895,74.2834128);


        // Nine entries go to the first group, two to the second and one to the third. A view made
        // again on the same fragment fills the groups anew.
        mapListFC.clear();
        mapListOWSC.clear();
        mapListLDA.clear();
        mapList.clear();
        mapListFC.add(rawalpindi);
        mapListFC.add(lahoreTownHall);
        mapListFC.add(lahoreAstp);
        mapListFC.add(faisalabad);
        mapListFC.add(multan);
        mapListFC.add(bahawalpur);
        mapListFC.add(sargodha);
        mapListFC.add(sahiwal);
        mapListFC.add(gujranwala);
        mapListOWSC.add(lahoreOwsc);
        mapListOWSC.add(faisalabadOwsc);
        mapListLDA.add(lahoreLda);

        // The first tab is the starting view, so mapList starts with that group's entries before
        // the adapter is made.
        mapList.addAll(mapListFC);

        setAdapter(mapList);


    }

    /**
     * A new adapter is made on each call rather than the old one being updated, so a tab switch
     * replaces the whole list at once.
     */
    private void setAdapter(List<Map> data) {
        //here is the adapter to fill mAdapterMap
        mAdapterMap = new MapAdapter(data, getActivity());
        recyclerView.setAdapter(mAdapterMap);
    }


    /**
     * The map screen is added on top of this one in the root_frame_maps container rather than
     * replacing it, so this list stays underneath; the back stack entry lets the back key return
     * to the list.
     */
    private void openMap(Map map) {

        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        MapFragment someFragment = new MapFragment(map);
        ft.add(R.id.root_frame_maps,someFragment);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.addToBackStack(null);

        ft.commit();

    }


    /**
     * Reads the device position through GpsTracker into latitude and longitude. When the tracker
     * reports no location, it shows the settings prompt and a toast and leaves the fields as they
     * were. Any exception is caught and its message dropped, so the fields also stay unchanged
     * then.
     */
    public void getLocation() {
        try {
            gpsTrackerNew = new GpsTracker(getActivity());
            if (gpsTrackerNew.canGetLocation()) {
                latitude = gpsTrackerNew.getLatitude();
                longitude = gpsTrackerNew.getLongitude();
            } else {
                gpsTrackerNew.showSettingsAlert();
                Toast.makeText(getActivity(), "Please enable your GPS Location", Toast.LENGTH_LONG).show();
            }

        } catch (Exception e) {
            e.getMessage();
        }
    }


    @SuppressLint("ResourceAsColor")
    @Override
    public void onClick(View v) {
        // Each tab turns its own text white on the green background and the other two black on
        // white, then loads its group into mapList and rebuilds the adapter. E.g. tapping the
        // second tab leaves mapList with its two entries, so a tap on position 1 opens the second
        // of them.
        switch(v.getId())
        {
            case R.id.btn1:
                t1.setTextColor(Color.parseColor("#ffffff"));
                t2.setTextColor(Color.parseColor("#000000"));
                t3.setTextColor(Color.parseColor("#000000"));
                btn1.setBackgroundResource(R.drawable.common_round_background_green);
                btn2.setBackgroundResource(R.drawable.common_round_background_white);
                btn3.setBackgroundResource(R.drawable.common_round_background_white);
                mapList.clear();
                mapList.addAll(mapListFC);
                // The adapter is given mapListFC here while taps read mapList; both hold the same
                // nine entries in the same order, so positions agree.
                setAdapter(mapListFC);
                break;
            case R.id.btn2:
                t1.setTextColor(Color.parseColor("#000000"));
                t2.setTextColor(Color.parseColor("#ffffff"));
                t3.setTextColor(Color.parseColor("#000000"));
                btn1.setBackgroundResource(R.drawable.common_round_background_white);
                btn2.setBackgroundResource(R.drawable.common_round_background_green);
                btn3.setBackgroundResource(R.drawable.common_round_background_white);
                mapList.clear();
                mapList.addAll(mapListOWSC);
                setAdapter(mapList);
                break;
            case R.id.btn3:
                t1.setTextColor(Color.parseColor("#000000"));
                t2.setTextColor(Color.parseColor("#000000"));
                t3.setTextColor(Color.parseColor("#ffffff"));
                btn1.setBackgroundResource(R.drawable.common_round_background_white);
                btn2.setBackgroundResource(R.drawable.common_round_background_white);
                btn3.setBackgroundResource(R.drawable.common_round_background_green);
                mapList.clear();
                mapList.addAll(mapListLDA);
                setAdapter(mapList);

                break;
        }
    }
}
