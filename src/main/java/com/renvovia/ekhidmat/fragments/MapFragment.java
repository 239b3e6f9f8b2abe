/*
 * Shows one place on a Google map together with the title, subtitle and picture from the Map model
 * passed in. Once getMapAsync delivers the map, the camera and a marker go to the location held
 * statically in BaseApplication. Tapping the bottom bar hands a maps link built from the model's
 * own coordinates to another app. Both mMap and that static location are written in
 * onSaveInstanceState and read back in onCreate, which runs before onCreateView uses them.
 */
package com.renvovia.ekhidmat.fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.renvovia.ekhidmat.R;
import com.renvovia.ekhidmat.models.Map;
import com.renvovia.ekhidmat.util.BaseApplication;
import com.renvovia.ekhidmat.util.Utils;

import java.util.Locale;

public class MapFragment extends Fragment implements OnMapReadyCallback, View.OnClickListener {
    public View view;
    public TextView title, subTitle;
    public ImageView imageView;
    public LinearLayout bottom_layout;
    public RelativeLayout btn_back;

    /**
     * Supplies the header texts and picture and the coordinates for the external link;
     * onCreateView needs it to be non-null.
     */
    public Map mMap;

    public MapFragment() {
    }

    /**
     * setText reads mMap in onCreateView, so the fragment has to be created through this
     * constructor. The no-argument one leaves mMap null, unless the fragment manager recreates
     * the fragment, when onCreate restores mMap from the saved state.
     */
    public MapFragment(Map map) {
        this.mMap = map;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mMap = (Map) savedInstanceState.getSerializable("map");
            // After a process restart the static location is gone, so it is put back as saved.
            double[] location = savedInstanceState.getDoubleArray("location");
            // A location still held by BaseApplication is kept; the saved one only fills the gap,
            // for example when the process was killed while this screen was open.
            if (BaseApplication.getLocation() == null && location != null) {
                BaseApplication.setLocation(new LatLng(location[0], location[1]));
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("map", mMap);
        LatLng location = BaseApplication.getLocation();
        if (location != null) {
            // Stored as [latitude, longitude]; onCreate reads index 0 and 1 in the same order.
            outState.putDoubleArray("location", new double[]{location.latitude, location.longitude});
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.map_fragment, container, false);

        // The map is a child fragment declared in map_fragment, so it is found through the child
        // manager, not the manager that hosts this fragment.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);

        // Request the map; onMapReady is called once it is available
        mapFragment.getMapAsync(this);


        // init has to run first, because setText writes into the views it looks up.
        init();
        setText();

        return view;
    }

    private void init() {
        title = (TextView) view.findViewById(R.id.title);
        subTitle = (TextView) view.findViewById(R.id.subTitle);
        imageView = (ImageView) view.findViewById(R.id.image);
        bottom_layout = (LinearLayout) view.findViewById(R.id.bottom_layout);
        btn_back = (RelativeLayout) view.findViewById(R.id.btn_back);
        bottom_layout.setOnClickListener(this);
        btn_back.setOnClickListener(this);
    }

    private void setText() {
        title.setText(mMap.getTitle());
        subTitle.setText(mMap.getSubtitle());

        // A resource id from getImageName wins. Otherwise an asset image is loaded by name with
        // "_big" added, so an asset name "fort" loads "fort_big".
        if (mMap.getImageName() != null) {
            imageView.setImageResource(mMap.getImageName());
        } else {
            Bitmap bitmap = Utils.loadImages(mMap.getAssetImage() + "_big", getActivity());
            imageView.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        initCamera(googleMap);

    }

    private void initCamera(GoogleMap googleMap) {
        // Camera centered on the user's location with zoom 13
        // BaseApplication.getLocation() must not be null here (onCreate puts back a saved one). The
        // marker step below throws IllegalArgumentException on a null location instead of placing
        // anything.
        LatLng target = BaseApplication.getLocation();
        CameraPosition position = CameraPosition.builder().target(target).zoom(13.0F).build();

        //add marker
        LatLng latLng = BaseApplication.getLocation();

        // Marker and camera read the same static location, so the marker sits at the centre of the
        // first view.
        googleMap.addMarker(new MarkerOptions().position(latLng));

        googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(position));

        // Adds on-screen zoom buttons on top of the starting zoom of 13.
        googleMap.getUiSettings().setZoomControlsEnabled(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bottom_layout:
                String geoUri = String.format(Locale.ENGLISH,"geo:%f,%f", mMap.getLat(), mMap.getLng());
                String uri = "http://maps.google.com/maps?q=loc:" + mMap.getLat() + "," + mMap.getLng() + " (" + mMap.getSubtitle() + ")";
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));


                break;
            case R.id.btn_back:
                // Back is left to the hosting activity's own handling.
                getActivity().onBackPressed();
                break;
        }
    }
}
