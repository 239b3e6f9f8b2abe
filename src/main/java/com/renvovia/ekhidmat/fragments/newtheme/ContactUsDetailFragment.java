/*
 * Shows one MarakazDetail__1's picture, names and a two-column grid of its contact entries, acting
 * on a tapped entry by its type: phone opens the dialer after a CALL_PHONE check, email opens a
 * mail chooser, and address opens MapFragment on top of this screen. Address titles and
 * descriptions come from the static ContactUsFragment.contacts tree, indexed by the two position
 * arguments, while coordinates come from the detail given to the constructor. The number being
 * dialed is kept in a field so the call can be retried once permission is granted.
 */
package com.renvovia.ekhidmat.fragments.newtheme;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.maps.model.LatLng;
import com.renvovia.ekhidmat.R;
import com.renvovia.ekhidmat.adapters.ContactDetailAdapter;
import com.renvovia.ekhidmat.fragments.MapFragment;
import com.renvovia.ekhidmat.models.InnerService;
import com.renvovia.ekhidmat.models.Map;
import com.renvovia.ekhidmat.models.contactus.ContactDetail__1;
import com.renvovia.ekhidmat.models.contactus.MarakazDetail__1;
import com.renvovia.ekhidmat.util.BaseApplication;
import com.renvovia.ekhidmat.util.RecyclerTouchListener;
import com.renvovia.ekhidmat.util.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ContactUsDetailFragment extends Fragment implements View.OnClickListener
{
    public View view;

    public RelativeLayout btn_back;
    public ArrayList<InnerService> innerServices;
    public ContactDetailAdapter contactDetailAdapter;
    public RecyclerView recycler_view;
    /**
     * Indices into ContactUsFragment.contacts; a firstPosition of -1 marks a top-level entry
     * indexed by secondPosition alone. They default to -1 only when arguments exist but lack the
     * keys; with no arguments both stay 0.
     */
    public int firstPosition,secondPosition;
    public RelativeLayout parent;
    public String name="",uName="",fileName="";
    public CircleImageView circleImageView;
    public TextView title,titleU;
    public List<ContactDetail__1> contactDetails = new ArrayList<>();
    public MarakazDetail__1 marakazDetail;
    public String phoneNumber="";

    /**
     * marakazDetail must be non-null, because onCreateView reads its image name, contact list and
     * coordinates from it.
     */
    public ContactUsDetailFragment(String name,String uName, MarakazDetail__1 marakazDetail) {
        this.name = name;
        this.uName = uName;
        this.marakazDetail = marakazDetail;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.contact_detail_fragment, container, false);
        btn_back =   view.findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);

        Bundle arguments = getArguments();
        if(arguments!=null) {

            firstPosition = arguments.getInt("firstPosition",-1);
            secondPosition = arguments.getInt("secondPosition",-1);
        }

        title = view.findViewById(R.id.title);
        titleU = view.findViewById(R.id.titleU);
        circleImageView = view.findViewById(R.id.img);
        parent = view.findViewById(R.id.parent);
        title.setText(name);
        titleU.setText(uName);
        parent.setOnClickListener(this);
        recycler_view = (RecyclerView)view.findViewById(R.id.recycler_view);
        innerServices = new ArrayList<>();

        circleImageView.setImageBitmap(Utils.loadImages( marakazDetail.getImageName()+"_big", getActivity()));

        // The adapter shows this list and the touch listener indexes the same list, so a tapped
        // position maps to the entry drawn there.
        contactDetails = marakazDetail.getContactDetail();


        recycler_view.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        contactDetailAdapter = new ContactDetailAdapter((ArrayList) contactDetails, getActivity());
        recycler_view.setAdapter(contactDetailAdapter);

        recycler_view.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recycler_view, new RecyclerTouchListener.ClickListener() {

            @Override
            public void onClick(View view, final int position) {

                // The entry's type string picks the action and its title holds the payload, a
                // phone number or an email address; other types do nothing.
                if(contactDetails.get(position).getType().equals("phone"))
                {
                    phoneNumber = contactDetails.get(position).getTitle();
                    callOnPhone(phoneNumber);
                }
                else if(contactDetails.get(position).getType().equals("email"))
                {
                    sendMail(contactDetails.get(position).getTitle());
                }
                else if(contactDetails.get(position).getType().equals("address"))
                {
                    contactDetails.get(position).getTitle();
                    Map map;
                    // Two shapes of the contacts tree: with firstPosition set, the detail is a
                    // marakaz nested in contact firstPosition (e.g. contact 2, marakaz 0);
                    // otherwise contact secondPosition carries the detail itself. The image name
                    // comes from the contact level in both cases.
                    if(firstPosition> -1)
                    {
                        String title = ContactUsFragment.contacts.getContactUs().get(firstPosition).getMarakaz().get(secondPosition).getMarakazDetail().getLocations();
                        String description = ContactUsFragment.contacts.getContactUs().get(firstPosition).getMarakaz().get(secondPosition).getMarakazDetail().getSubtitle();
                         map = new Map(ContactUsFragment.contacts.getContactUs().get(firstPosition).getImageName(), title, description, Double.valueOf(marakazDetail.getLatitude()), Double.valueOf(marakazDetail.getLongitude()));
                    }
                    else {
                        String title = ContactUsFragment.contacts.getContactUs().get(secondPosition).getMarakazDetail().getLocations();
                        String description = ContactUsFragment.contacts.getContactUs().get(secondPosition).getMarakazDetail().getSubtitle();
                         map = new Map(ContactUsFragment.contacts.getContactUs().get(secondPosition).getImageName(), title, description, Double.valueOf(marakazDetail.getLatitude()), Double.valueOf(marakazDetail.getLongitude()));

                    }
                    // The location is stored in BaseApplication before MapFragment opens,
                    // alongside the Map model passed to it.
                    BaseApplication.setLocation(new LatLng(map.getLat(), map.getLng()));
                    openMap(map);

                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        return view;

    }
    /**
     * Without CALL_PHONE it only requests the permission with code 101; onRequestPermissionsResult
     * then redials the stored phoneNumber. Any exception, such as no app to handle the intent,
     * becomes a short toast.
     */
    private void callOnPhone(String phoneNumber)
    {
        try {

            if (androidx.core.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                androidx.core.app.ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 101);
            } else {
                // ACTION_DIAL opens the dialer with the number filled in rather than placing the
                // call.
                Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
                phoneIntent.setData(Uri.parse("tel:" + phoneNumber));
                startActivity(phoneIntent);
            }
        } catch (Exception e)
        {
            Toast.makeText(getActivity(), "Unable to start the call.", Toast.LENGTH_SHORT).show();
        }


    }
    /**
     * The second setType replaces text/plain, so the chooser lists apps handling message/rfc822;
     * the address goes in EXTRA_EMAIL as a one-element array. When no app can handle it, a toast
     * is shown instead.
     */
    private void sendMail(String email)
    {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");

        intent.putExtra(Intent.EXTRA_EMAIL, new String[] { email });
        intent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
        intent.putExtra(Intent.EXTRA_TEXT, "");

        intent.setType("message/rfc822");

        try {
            startActivity(Intent.createChooser(intent, "Send email using..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getActivity(), "No email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {

            case 101:
                // Only the first result is checked because request 101 asks for a single
                // permission; a denial or empty result leaves the call undone.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callOnPhone(phoneNumber);
                }
                break;
        }
    }
    /**
     * Adds MapFragment over this one in root_frame_settings and puts it on the back stack, so Back
     * returns to the contact grid.
     */
    private void openMap(Map map)
    {

        MapFragment fragment = new MapFragment(map);

        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.root_frame_settings,fragment);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

        fragmentTransaction.addToBackStack(null);

        fragmentTransaction.commit();
    }
    @Override
    public void onClick(View view) {
        // Only the back button is handled; clicks on parent, which also report here, fall through.
        switch (view.getId()) {
            case R.id.btn_back:
                getActivity().onBackPressed();
                break;
        }
    }
}
