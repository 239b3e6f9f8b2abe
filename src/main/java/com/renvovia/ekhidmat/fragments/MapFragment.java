package com.renvovia.ekhidmat.fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import b.s.t;

import c.c.a.a.f.f.i;
import c.c.a.a.g.a_2;
import c.c.a.a.g.c_2;
import c.c.a.a.g.h.b_2;
import c.c.a.a.g.j;
import c.c.a.a.g.k;
import c.c.a.a.g.l;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.renvovia.ekhidmat.R;
import com.renvovia.ekhidmat.models.Map;
import com.renvovia.ekhidmat.util.BaseApplication;
import com.renvovia.ekhidmat.util.Utils;

import java.util.Locale;

/**
 * Detail screen for one Map entry: its title, subtitle and image over a map centred on the user's
 * location. The bottom bar opens the entry's coordinates in an external map viewer.
 */
public class MapFragment extends Fragment implements c_2, View.OnClickListener {
    public View view;
    public TextView title, subTitle;
    public ImageView imageView;
    public LinearLayout bottom_layout;
    public RelativeLayout btn_back;

    public Map mMap;

    public MapFragment() {
    }

    /**
     * setText reads mMap in onCreateView, so the fragment has to be created through this
     * constructor. The no-argument one leaves mMap null.
     */
    public MapFragment(Map map) {
        this.mMap = map;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.map_fragment, container, false);

        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);

        // Request the map; onMapReady is called once it is available
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("getMapAsync must be called on the main thread.");
        }
        t.a(this, "callback must not be null.");
        l mapLifecycle = mapFragment.c_4;
        c.c.a.a.g.g.e_2 mapDelegate = mapLifecycle.a;
        if (mapDelegate != null) {
            k mapFragmentDelegate = (k) mapDelegate;
            try {
                mapFragmentDelegate.b_4.a(new j(this));
            } catch (RemoteException e) {
                throw new c.c.a.a.g.h.c_2(e);
            }
        } else {
            // Delegate not created yet; the callback is delivered later
            mapLifecycle.h.add(this);
        }


        // init has to run before setText, because setText writes into the views that init looks
        // up.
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

        if (mMap.getImageName() != null) {
            imageView.setImageResource(mMap.getImageName());
        } else {
            // With no drawable resource id, the image is loaded by asset name with a "_big"
            // suffix; asset "park" loads "park_big".
            Bitmap bitmap = Utils.loadImages(mMap.getAssetImage() + "_big", getActivity());
            imageView.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onMapReady(a_2 googleMap) {
        initCamera(googleMap);

    }

    private void initCamera(a_2 googleMap) {
        // Camera centered on the user's location with zoom 13
        CameraPosition.a_2 builder = CameraPosition.e();
        // BaseApplication.getLocation() must not be null here. The marker step below throws
        // IllegalArgumentException on a null location instead of placing anything.
        LatLng target = BaseApplication.getLocation();
        t.a(target, "location must not be null.");
        builder.a = target;
        builder.b = 13.0F;
        CameraPosition position = new CameraPosition(builder.a, builder.b, builder.c, builder.d);

        //add marker
        LatLng latLng = BaseApplication.getLocation();

        b_2 mo = new b_2();
        if (latLng == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        mo.c_4 = latLng;
        try {
            t.a(mo, "MarkerOptions must not be null.");
            i marker = googleMap.a.a(mo);
            if (marker != null) {
                t.a(marker);
            }
        } catch (RemoteException e) {
            throw new c.c.a.a.g.h.c_2(e);
        }

        t.a(position, "cameraPosition must not be null");
        c.c.a.a.d.b_2 cameraUpdate;
        try {
            c.c.a.a.g.g.a_2 cameraUpdateFactory = t.g_4;
            t.a(cameraUpdateFactory, "CameraUpdateFactory is not initialized");
            cameraUpdate = cameraUpdateFactory.a(position);
            t.a(cameraUpdate);
        } catch (RemoteException e) {
            throw new c.c.a.a.g.h.c_2(e);
        }
        // The camera is moved only after the marker has been added, so the first view already
        // shows the marker at its centre.
        try {
            googleMap.a.a(cameraUpdate);
        } catch (RemoteException e) {
            throw new c.c.a.a.g.h.c_2(e);
        }

        c.c.a.a.g.f_2 settings;
        try {
            if (googleMap.b_4 == null) {
                googleMap.b_4 = new c.c.a.a.g.f_2(googleMap.a.f());
            }
            settings = googleMap.b_4;
        } catch (RemoteException e) {
            throw new c.c.a.a.g.h.c_2(e);
        }
        try {
            settings.a.a(true);
        } catch (RemoteException e) {
            throw new c.c.a.a.g.h.c_2(e);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bottom_layout:
                String geoUri = String.format(Locale.ENGLISH,"geo:%f,%f", mMap.getLat(), mMap.getLng());
                // The query puts the entry's latitude and longitude after "loc:" and its subtitle
                // in parentheses as the label. For example, 31.5, 74.3 and "Park" give
                // loc:31.5,74.3 (Park). The numbers use Java's default double formatting, not
                // Locale.ENGLISH.
                String uri = "http://maps.google.com/maps?q=loc:" + mMap.getLat() + "," + mMap.getLng() + " (" + mMap.getSubtitle() + ")";
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));


                break;
            case R.id.btn_back:
                getActivity().onBackPressed();
                break;
        }
    }
}
