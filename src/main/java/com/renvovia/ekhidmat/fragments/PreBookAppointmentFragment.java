/*
 * Lets a user look up a pre-booked appointment in two server steps after loading the list of
 * centers. When the view is created, centers are fetched into the spinner. The button validates a
 * 13-digit CNIC and requests a one-time code for that CNIC and the selected center. A header code
 * of 100 opens a dialog where the four-digit code is entered; the code, the CNIC and the center
 * are then sent to fetch the appointment, which is shown in a bottom sheet with its QR image. One
 * progress dialog is shared by all three requests, and validateCnic must set without_dashes before
 * generateOtpNew reads it.
 */
package com.renvovia.ekhidmat.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.renvovia.ekhidmat.R;
import com.renvovia.ekhidmat.adapters.CenterLocationAdapterNew;
import com.renvovia.ekhidmat.retrofit.ServerTask;
import com.renvovia.ekhidmat.retrofit.newModel.OTP.OtpModel;
import com.renvovia.ekhidmat.retrofit.newModel.OTP.OtpResponse;
import com.renvovia.ekhidmat.retrofit.newModel.PrebookAppointment.AppointmentResponse;
import com.renvovia.ekhidmat.retrofit.newModel.PrebookAppointment.ResponseDetail;
import com.renvovia.ekhidmat.retrofit.newModel.mobileandlocation.Locations;
import com.renvovia.ekhidmat.retrofit.newModel.mobileandlocation.LocationsAndMobolePrefixResponse;
import com.renvovia.ekhidmat.retrofit.model.MobilePrefix;
import com.renvovia.ekhidmat.util.BaseApplication;
import com.renvovia.ekhidmat.util.Constants;
import com.renvovia.ekhidmat.util.NetworkUtil;
import com.renvovia.ekhidmat.util.Utils;
import com.poovam.pinedittextfield.PinField;
import com.poovam.pinedittextfield.SquarePinField;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.regex.Pattern;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Serves as its own click listener for the generate button and as its own selection listener for
 * the center spinner.
 */
public class PreBookAppointmentFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    public Button btnGenerateCode;
    public ImageView back_iv;
    /**
     * Holds the last text reported by the PIN field's completion listener; it stays null until the
     * field has been filled once, and the View button checks this.
     */
    public String enteredOTP = null;
    /**
     * One progress dialog, reused by every request: showProgressDialog shows it and
     * hideProgressDialog dismisses it.
     */
    public ProgressDialog dialogMessage;
    /**
     * Form-level message view, used when the code request gets a non-100 header; the OTP dialog
     * has its own error view.
     */
    public TextView error;
    public EditText etCnic;
    /**
     * The CNIC with dashes removed, for example "12345-1234567-1" becomes "1234512345671";
     * validateCnic and viewAppointmentNew write it, and generateOtpNew sends it.
     */
    public String without_dashes = null;

    public AppCompatSpinner spinnerCenter;
    /**
     * Form container, hidden while the center request or the code request is running.
     */
    public RelativeLayout rlParent;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_prebook_appointment_frg, container, false);

        btnGenerateCode = view.findViewById(R.id.btnGenerateCode);
        rlParent = view.findViewById(R.id.rlParent);

        spinnerCenter = view.findViewById(R.id.spinnerCenter);
        // The selection callback restyles the shown item each time the spinner selects an item.
        spinnerCenter.setOnItemSelectedListener(this);

        etCnic = view.findViewById(R.id.etCnic);
        error = view.findViewById(R.id.error);
        back_iv = view.findViewById(R.id.back_iv);
        btnGenerateCode.setOnClickListener(this);
        // Created once per view, then shown and dismissed around each request.
        dialogMessage = new ProgressDialog(getActivity());

        back_iv.setOnClickListener(v -> getActivity().onBackPressed());

        // Prefills the CNIC from stored preferences; if reading them throws a security or I/O
        // error, the exception is swallowed and the field is left untouched.
        try {
            etCnic.setText(Utils.getAppPreferences(getActivity()).getStringPreference("cnic"));
        } catch (GeneralSecurityException | IOException e) {

        }

        // The center request starts every time the view is created, so the spinner has no items
        // until it succeeds.
        getCenterNew();

        return view;
    }

    @Override
    public void onClick(View v) {
        androidx.fragment.app.FragmentTransaction transaction = getFragmentManager().beginTransaction();

        switch (v.getId()) {
            case R.id.btnGenerateCode:
                // validateCnic also fills without_dashes, which generateOtpNew sends, so
                // validation has to run before the request.
                boolean valid = validateCnic();
                // With no center loaded there is nothing to ask the OTP for.
                if (valid && spinnerCenter.getSelectedItem() != null) {
                    generateOtpNew();
                } else if (valid) {
                    // A valid CNIC with no selected center, as when the list never loaded or came
                    // back empty, gets the generic server error instead of a request.
                    showServerErrorAlert(getActivity());
                }
                break;

        }
        transaction.setTransition(androidx.fragment.app.FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Loads centers and mobile prefixes. The form is hidden while the request runs and shown again
     * once it ends, whether it succeeded or failed.
     */
    private void getCenterNew() {
        // With no connectivity, only the internet alert is shown and nothing is requested.
        if (NetworkUtil.checkConnectivity(getActivity())) {
            showProgressDialog("Please Wait...");
            rlParent.setVisibility(View.GONE);
            ServerTask.getInstance().getServices().GetLocationsAndMobilePrefixNew("text/json", "application/json", new Callback<LocationsAndMobolePrefixResponse>() {
                @Override
                public void success(LocationsAndMobolePrefixResponse locationsAndMobolePrefixResponse, Response response) {
                    hideProgressDialog();
                    rlParent.setVisibility(View.VISIBLE);
                    // Two checks apply: the HTTP status must equal the success constant, then the
                    // body header code must be 100; a non-100 header code leaves the spinner
                    // without an adapter and shows no alert.
                    if (response.getStatus() == Constants.STATUS_CODE_SUCCESS) {
                        if (locationsAndMobolePrefixResponse.getResponseHeader().getCode() == 100) {
                            // The center adapter is set only when the prefix list is non-empty, so
                            // the centers appear only if prefixes came back too.
                            if (locationsAndMobolePrefixResponse.getResponseDetail().getMobilePrefix() != null && locationsAndMobolePrefixResponse.getResponseDetail().getMobilePrefix().size() > 0) {
                                ArrayList<String> countryCode = new ArrayList<>();
                                for (MobilePrefix prefix : locationsAndMobolePrefixResponse.getResponseDetail().getMobilePrefix()) {
                                    countryCode.add(prefix.getPrefix());
                                }
                                ArrayAdapter<String> codeAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, countryCode);
                                // Each spinner item is a Locations object; generateOtpNew and
                                // viewAppointmentNew cast the selection back to read its location
                                // ID.
                                CenterLocationAdapterNew centerAdapter = new CenterLocationAdapterNew(getActivity(), android.R.layout.simple_list_item_1, locationsAndMobolePrefixResponse.getResponseDetail().getLocations());
                                codeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                spinnerCenter.setAdapter(centerAdapter);
                            }
                        }
                    } else {
                        showServerErrorAlert(getActivity());
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    hideProgressDialog();
                    rlParent.setVisibility(View.VISIBLE);
                    showServerErrorAlert(getActivity());
                }
            });
        } else {
            Utils.showInternetErrorAlert(getActivity());
        }
    }

    /**
     * Requests a one-time code for without_dashes and the selected center, with an empty OTP
     * value; it relies on onClick having validated the CNIC and checked that a center is selected.
     */
    private void generateOtpNew() {
        if (NetworkUtil.checkConnectivity(getActivity())) {
            showProgressDialog("Please Wait...");
            rlParent.setVisibility(View.GONE);
            error.setVisibility(View.GONE);
            String accessToken = Utils.getAccessToken(getActivity());
            OtpModel otpModel = new OtpModel();
            otpModel.setCNICNo(without_dashes);
            otpModel.setOTP("");
            // The cast relies on the spinner items being the Locations objects from the center
            // adapter.
            otpModel.setLocationID(((Locations) spinnerCenter.getSelectedItem()).getLocationID());
            ServerTask.getInstance().getServices().generateOTPNew(accessToken, otpModel, new Callback<OtpResponse>() {
                @Override
                public void success(OtpResponse otpResponse, Response response) {

                    hideProgressDialog();
                    rlParent.setVisibility(View.VISIBLE);
                    error.setVisibility(View.GONE);
                    if (response.getStatus() == Constants.STATUS_CODE_SUCCESS) {
                        // Header code 100 opens the code entry dialog; any other code is shown on
                        // the form as no appointment for this CNIC.
                        if (otpResponse.getResponseHeader().getCode() == 100) {
                            showOtpDialog();
                        } else {
                            error.setVisibility(View.VISIBLE);
                            error.setText("Appointment not found against this CNIC No.");
                        }
                    } else {
                        showServerErrorAlert(getActivity());
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    hideProgressDialog();
                    rlParent.setVisibility(View.VISIBLE);
                    showServerErrorAlert(getActivity());
                }
            });
        } else {
            Utils.showInternetErrorAlert(getActivity());
        }
    }


    /**
     * Dismisses the shared progress dialog; each success and failure callback calls it first.
     */
    private void hideProgressDialog() {
        dialogMessage.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialogMessage.dismiss();
    }

    /**
     * Fills a bottom sheet with the appointment's center, CNIC, date, time, service and name, and
     * shows its QR image; with a null detail the sheet opens with only the layout's own contents.
     */
    private void showBottomSheetDialog(ResponseDetail responseDetail) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity());
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_pre_book_appointment);
        final TextView txtCenter = bottomSheetDialog.findViewById(R.id.txtCenter);
        final TextView txtName = bottomSheetDialog.findViewById(R.id.txtName);
        final TextView txtDate = bottomSheetDialog.findViewById(R.id.txtDate);
        final TextView txtTime = bottomSheetDialog.findViewById(R.id.txtTime);
        final TextView txtCnic = bottomSheetDialog.findViewById(R.id.txtCnic);
        final TextView txtService = bottomSheetDialog.findViewById(R.id.txtService);
        final ImageView imageQRCode = bottomSheetDialog.findViewById(R.id.imageQRCode);
        final RelativeLayout rlParent = bottomSheetDialog.findViewById(R.id.rlParent);
        final Button btnOK = bottomSheetDialog.findViewById(R.id.btnOK);
        if (responseDetail != null) {
            txtCenter.setText(responseDetail.getLocation());
            txtCnic.setText(responseDetail.getCNIC());
            txtDate.setText(responseDetail.getAppointmentDate());
            txtTime.setText(responseDetail.getAppointmentTime());
            txtService.setText(responseDetail.getService());
            txtName.setText(responseDetail.getName());
            // The QR source is Base64 image data decoded into a bitmap; if BitmapFactory cannot
            // read the bytes it returns null and no image is shown.
            if (responseDetail.getQRImgSrc() != null) {
                byte[] qrBytes = Base64.decode(responseDetail.getQRImgSrc(), Base64.DEFAULT);
                imageQRCode.setImageBitmap(BitmapFactory.decodeByteArray(qrBytes, 0, qrBytes.length));
            }
        }
        // OK only closes the sheet.
        btnOK.setOnClickListener(view -> bottomSheetDialog.cancel());
        bottomSheetDialog.show();
    }

    /**
     * Kept in a field so that the listeners, which are built before the dialog exists, can reach
     * it once create() assigns it at the end of showOtpDialog.
     */
    public AlertDialog Otpdialog;

    /**
     * Builds the code entry dialog. A complete four-digit entry or the View button submits the
     * code through viewAppointmentNew; Cancel and the close icon dismiss the dialog.
     */
    private void showOtpDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View dialogView = inflater.inflate(R.layout.otp_dialog, null);
        dialogBuilder.setView(dialogView);

        Button btnView = dialogView.findViewById(R.id.btnView);
        Button btnCancel = dialogView.findViewById(R.id.btnCancel);
        ImageView cross_iv = dialogView.findViewById(R.id.btnClose);
        // This local error view shadows the field of the same name, so lookup messages appear in
        // the dialog and not on the form.
        final TextView error = dialogView.findViewById(R.id.error);
        final TextView txtTitle = dialogView.findViewById(R.id.txtTitle);


        final SquarePinField pinField = dialogView.findViewById(R.id.etOtp);

        pinField.setOnTextCompleteListener(new PinField.OnTextCompleteListener() {

            @Override
            public boolean onTextComplete(String enteredText) {
                // Submit automatically once all four digits are entered
                enteredOTP = enteredText;

                // Only an entry of exactly four characters is submitted; for example "4821"
                // triggers a lookup as soon as the last digit is typed.
                if (enteredOTP.length() == 4) {
                    viewAppointmentNew(enteredOTP, Otpdialog, error, txtTitle);
                }
                return true;
            }
        });


        btnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null text from the field is treated as empty.
                String otp = pinField.getText() == null ? "" : pinField.getText().toString();
                // Both checks are needed: the field must hold text, and enteredOTP must have been
                // set by the completion listener. The button submits the code now in the field.
                if (otp.equals("") || enteredOTP == null) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Please enter OTP");
                } else {
                    viewAppointmentNew(otp, Otpdialog, error, txtTitle);
                }
            }
        });

        // Cancel and the close icon close the dialog in the same way; since the dialog is not
        // cancelable, these and a successful lookup are the only ways it closes.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Otpdialog.dismiss();
                Otpdialog.cancel();
            }
        });

        cross_iv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Otpdialog.dismiss();
                Otpdialog.cancel();

            }
        });
        Otpdialog = dialogBuilder.create();
        // Not cancelable, so the Back key and taps outside the dialog do not close it.
        Otpdialog.setCancelable(false);
        Otpdialog.show();
    }

    /**
     * The progress dialog is not cancelable, so the user cannot dismiss it while a request is
     * running.
     */
    private void showProgressDialog(String message) {

        dialogMessage.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialogMessage.setCancelable(false);
        dialogMessage.setMessage(message);
        dialogMessage.show();
    }

    /**
     * Sends the CNIC, the selected center and the entered code to fetch the appointment. On
     * success it stores the first detail in BaseApplication, closes the code dialog and opens the
     * bottom sheet; every other outcome shows a message in the dialog's error view and hides its
     * title.
     */
    private void viewAppointmentNew(String enteredOTP, final AlertDialog dialog, final TextView error, final TextView txtTitle) {
        if (NetworkUtil.checkConnectivity(getActivity())) {
            showProgressDialog("Please Wait...");
            OtpModel otpModel = new OtpModel();
            String accessToken = Utils.getAccessToken(getActivity());
            // Derives the CNIC from the field again instead of reusing the earlier value, and
            // overwrites without_dashes with it.
            without_dashes = etCnic.getText().toString().replace("-", "");
            otpModel.setCNICNo(without_dashes);
            otpModel.setLocationID(((Locations) spinnerCenter.getSelectedItem()).getLocationID());
            otpModel.setOTP(enteredOTP.toString());
            ServerTask.getInstance().getServices().viewAppointmentNew(accessToken, otpModel, new Callback<AppointmentResponse>() {
                @Override
                public void success(AppointmentResponse appointmentResponse, Response response) {
                    hideProgressDialog();
                    if (response.getStatus() == Constants.STATUS_CODE_SUCCESS) {
                        if (appointmentResponse.getResponseHeader().getCode() == 100) {
                            // Success needs a non-empty detail list whose first entry has no
                            // notification. A notification means the server rejected the lookup,
                            // and its text is shown instead; an empty list means none was found.
                            if (appointmentResponse.getResponseDetail() != null && appointmentResponse.getResponseDetail().size() > 0
                                    && appointmentResponse.getResponseDetail().get(0).getNotification() == null) {
                                error.setVisibility(View.GONE);
                                txtTitle.setVisibility(View.VISIBLE);
                                // The first detail is stored in BaseApplication before the code
                                // dialog closes and the sheet opens.
                                BaseApplication.setViewAppointmentResponseNew(appointmentResponse.getResponseDetail().get(0));
                                dialog.cancel();
                                dialog.dismiss();
                                showBottomSheetDialog(appointmentResponse.getResponseDetail().get(0));

                            } else {
                                error.setText(appointmentResponse.getResponseDetail() == null || appointmentResponse.getResponseDetail().isEmpty()
                                        ? "Appointment not found against this CNIC No." : appointmentResponse.getResponseDetail().get(0).getNotification());
                                error.setVisibility(View.VISIBLE);
                                txtTitle.setVisibility(View.GONE);
                            }
                        } else {
                            // A non-100 header on this request is reported as an invalid code.
                            error.setVisibility(View.VISIBLE);
                            txtTitle.setVisibility(View.GONE);
                            error.setText("Please Enter the Valid OTP.");
                        }
                    } else {
                        // A non-success HTTP status gets the same message as a network failure.
                        error.setVisibility(View.VISIBLE);
                        txtTitle.setVisibility(View.GONE);
                        error.setText("We're unable to process the request. Please try again or check connectivity.");
                    }
                }

                @Override
                public void failure(RetrofitError retrofitError) {
                    hideProgressDialog();
                    error.setVisibility(View.VISIBLE);
                    txtTitle.setVisibility(View.GONE);
                    error.setText("We're unable to process the request. Please try again or check connectivity.");
                }
            });
        } else {
            Utils.showInternetErrorAlert(getActivity());
        }
    }

    /**
     * Restyles the spinner's visible child: black text, 12 sp size, left padding of generalMargin
     * and the aspiraregular font; the casts assume that child is a TextView.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        ((TextView) parent.getChildAt(0)).setTextColor(getActivity().getResources().getColor(android.R.color.black));
        ((TextView) parent.getChildAt(0)).setPadding(getActivity().getResources().getDimensionPixelOffset(R.dimen.generalMargin), 0, 0, 0);
        ((TextView) parent.getChildAt(0)).setTextSize(12);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            getActivity().getResources().getFont(R.font.aspiraregular);
        // ResourcesCompat loads the font resource on every API level.
        Typeface myFont = ResourcesCompat.getFont(getActivity(), R.font.aspiraregular);
        ((TextView) parent.getChildAt(0)).setTypeface(myFont);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Shows the generic error alert; its single Ok button only dismisses it.
     */
    public void showServerErrorAlert(Activity activity) {
        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        alert.setMessage("We're unable to process the request. Please try again or check connectivity.");
        alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        alert.show();
    }


    /**
     * Removes dashes, then requires the rest to be non-empty, all digits and exactly 13 long,
     * setting the matching error on the field and clearing it when valid. For example,
     * "35202-1234567-1" passes, while "35202 1234567-1" fails the digit check because of the
     * space.
     */
    public boolean validateCnic() {
        without_dashes = etCnic.getText().toString().replace("-", "");
        if (without_dashes.isEmpty()) {
            etCnic.setError("CNIC is required.");
            return false;
        } else {
            // With both anchors and "+", find() succeeds only when the whole string is digits.
            Pattern pattern = Pattern.compile("^[0-9]+$");
            boolean isValidCnic = pattern.matcher(without_dashes).find();
            if (!isValidCnic) {
                etCnic.setError("Please enter valid CNIC.");
                return false;
            } else {
                if (without_dashes.length() == 13) {
                    etCnic.setError(null);
                    return true;
                } else {
                    etCnic.setError("CNIC length should be 13.");
                    return false;
                }
            }
        }
    }


}
