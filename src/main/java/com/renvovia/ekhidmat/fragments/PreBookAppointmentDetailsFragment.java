/*
 * Shows the details of a pre-booked appointment and returns to the home screen when the user
 * confirms. onCreateView inflates the appointment layout and fills the text views from the
 * ResponseDetail held by BaseApplication. It also decodes that response's base64 QR image into a
 * bitmap. onClick handles the OK button by starting HomeActivity and finishing the current
 * activity. The response must be stored in BaseApplication before this fragment's view is created,
 * because it is read only there.
 */
package com.renvovia.ekhidmat.fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.renvovia.ekhidmat.R;
import com.renvovia.ekhidmat.activities.HomeActivity;
import com.renvovia.ekhidmat.retrofit.newModel.PrebookAppointment.ResponseDetail;
import com.renvovia.ekhidmat.util.BaseApplication;

public class PreBookAppointmentDetailsFragment extends Fragment implements View.OnClickListener {
    public TextView txtCenter, txtName, txtDate, txtTime, txtCnic, txtService;
    public Button btnOK;
    public ImageView imageQRCode;
    public RelativeLayout rlParent;

    public PreBookAppointmentDetailsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_pre_book_appointment, container, false);

        txtCenter = view.findViewById(R.id.txtCenter);
        txtName = view.findViewById(R.id.txtName);
        txtDate = view.findViewById(R.id.txtDate);
        txtTime = view.findViewById(R.id.txtTime);
        txtCnic = view.findViewById(R.id.txtCnic);
        txtService = view.findViewById(R.id.txtService);
        btnOK = view.findViewById(R.id.btnOK);
        imageQRCode = view.findViewById(R.id.imageQRCode);
        rlParent = view.findViewById(R.id.rlParent);

        btnOK.setOnClickListener(this);

        // If no response is stored, every text view keeps its layout text and no QR image is set.
        ResponseDetail viewAppointmentResponseNew = BaseApplication.getViewAppointmentResponseNew();
        if (viewAppointmentResponseNew != null) {
            txtCenter.setText(viewAppointmentResponseNew.getLocation());

            txtCnic.setText(viewAppointmentResponseNew.getCNIC());
            txtDate.setText(viewAppointmentResponseNew.getAppointmentDate());
            txtTime.setText(viewAppointmentResponseNew.getAppointmentTime());
            txtService.setText(viewAppointmentResponseNew.getService());
            txtName.setText(viewAppointmentResponseNew.getName());
            // Base64.decode throws IllegalArgumentException on malformed input. decodeByteArray
            // returns null for bytes that are not a decodable image, and setImageBitmap then shows
            // no image. As an example of the sizes involved, each 4-character base64 group decodes
            // to 3 bytes.
            if (viewAppointmentResponseNew.getQRImgSrc() != null) {
                byte[] decodedString = Base64.decode(viewAppointmentResponseNew.getQRImgSrc(), Base64.DEFAULT);
                Bitmap qrBitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                imageQRCode.setImageBitmap(qrBitmap);
            }
        }


        return view;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnOK:
                // Finishing the current activity after starting HomeActivity removes this screen,
                // so back from the home screen does not return to the appointment details.
                Intent startNext = new Intent(getActivity(), HomeActivity.class);
                startActivity(startNext);
                getActivity().finish();
                break;
        }
    }
}
