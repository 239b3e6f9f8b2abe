/*
 * Runs the screen for booking an appointment. It loads centres and mobile prefixes first, then
 * chains lookups: choosing a centre fetches its services, choosing a service fetches application
 * types, choosing a type fetches the required documents, and picking a date fetches free time
 * slots. Each lookup is a Retrofit callback that fills a spinner, and filling a spinner fires
 * onItemSelected, which starts the next lookup. The document list lives in the shared adapter
 * field, which validateInputFields and closeDialog both read. The shared dialog field holds
 * whichever dialog was shown last. Booking runs only after validateInputFields passes, and it
 * sends the current selections, the typed fields and without_dashes.
 */
package com.renvovia.ekhidmat.fragments;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.renvovia.ekhidmat.R;
import com.renvovia.ekhidmat.adapters.AddAppointmentListAdapterNew;
import com.renvovia.ekhidmat.adapters.ApplicationAdapter;
import com.renvovia.ekhidmat.adapters.CenterLocationAdapterNew;
import com.renvovia.ekhidmat.adapters.LookUpAdapter;
import com.renvovia.ekhidmat.adapters.LookUpAdapterNew;
import com.renvovia.ekhidmat.adapters.ServiceAdapter;
import com.renvovia.ekhidmat.retrofit.ServerTask;
import com.renvovia.ekhidmat.retrofit.model.LookUp;
import com.renvovia.ekhidmat.retrofit.newModel.ApplicantType.ApplicantResponse;
import com.renvovia.ekhidmat.retrofit.newModel.ApplicationType.ApplicationTypeResponse;
import com.renvovia.ekhidmat.retrofit.newModel.AppointmentPerson.AppointmentPersonResponse;
import com.renvovia.ekhidmat.retrofit.newModel.Appointmenttime.TimeResponse;
import com.renvovia.ekhidmat.retrofit.newModel.BookAppointment.BookAppointmentInput;
import com.renvovia.ekhidmat.retrofit.newModel.BookAppointment.BookAppointmentResponse;
import com.renvovia.ekhidmat.retrofit.newModel.Documents.DocumentListResponse;
import com.renvovia.ekhidmat.retrofit.newModel.Services.ResponseDetail;
import com.renvovia.ekhidmat.retrofit.newModel.Services.ServiceResponse;
import com.renvovia.ekhidmat.retrofit.newModel.mobileandlocation.Locations;
import com.renvovia.ekhidmat.retrofit.newModel.mobileandlocation.LocationsAndMobolePrefixResponse;
import com.renvovia.ekhidmat.retrofit.model.MobilePrefix;
import com.renvovia.ekhidmat.util.Constants;
import com.renvovia.ekhidmat.util.MyListView;
import com.renvovia.ekhidmat.util.NetworkUtil;
import com.renvovia.ekhidmat.util.Utils;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * One instance acts as the listener for all of its spinners, the date picker, the book button, the
 * collapse header and the key events on etCnic. onItemSelected, onClick and onKey tell these
 * sources apart by view id, so a new widget needs its own case in the matching switch.
 */
public class BookAppointmentFragment extends Fragment implements AdapterView.OnItemSelectedListener,
        DatePickerDialog.OnDateSetListener, View.OnClickListener, View.OnKeyListener {

    /**
     * Shows "+" while collapsedView is hidden and "-" while it is shown; onClick sets the text
     * each time it toggles the panel.
     */
    public TextView txtCollapseExpand;
    public TextView clickDownloads;
    public RelativeLayout collapsedView, collapseExpandView;
    /**
     * Built again on each tap of etDueDate, so it always opens at the last picked date; onDateSet
     * hides it once a day is chosen.
     */
    public DatePickerDialog datePickerDialog;
    public ImageView back_iv;
    public AppCompatSpinner spinnerCenter,
            spinnerAppointmentReqFor,
            spinnerMobileNumberCode,
            spinnerAppointmentTime,
            spinnerService,
            spinnerApplicationType,
            spinnerCountryCode,
            spinnerSalutation;
    public EditText etDueDate,
            etCnic,
            etFirstName,
            etLastName,
            etMobileNumber,
            etEmail;
    public Button btnBookAppointment;
    /**
     * Hold the last picked date in DatePicker terms, with a zero-based month. They stay 0 until
     * onDateSet runs for the first time.
     */
    public int startYear, startMonth, startDay;
    /**
     * date holds the picked day as year-month-day for the time-slot lookup. without_dashes holds
     * the etCnic text without dashes as sent to the server and checked by validation; the person
     * lookup and validation copy it from the field.
     */
    public String date = "", without_dashes = null;
    /**
     * Starts as an empty instance and is replaced by the server answer only when the locations
     * call succeeds with header code 100 and a non-empty prefix list.
     */
    public LocationsAndMobolePrefixResponse locationsAndMoboleResponse;
    /**
     * False until the first selection event from spinnerApplicationType. onItemSelected uses it to
     * tell the automatic first selection apart from a choice made by the user.
     */
    public boolean isOpenDocumentDialog = false;
    /**
     * progressDialog is an inline wheel shown while lookups run. dialogMessage is a modal spinner
     * used only while a booking is being sent.
     */
    public ProgressWheel progressDialog;
    public ProgressDialog dialogMessage;
    /**
     * Holds the required-documents list from getRequiredDocumentsNew. It is null until that call
     * succeeds, and validateInputFields treats null as documents not yet selected. closeDialog
     * reads it without a null check, so it must be set before the documents dialog can be closed.
     */
    public AddAppointmentListAdapterNew adapter;
    /**
     * Shows the document list on the form itself once the documents dialog has been closed with
     * every mandatory item ticked, or straight away when the server sends an empty list.
     */
    public MyListView listViewMain;
    /**
     * Shared by the documents dialog and the booking result dialogs. Each show overwrites it, so
     * every close handler dismisses the dialog created last.
     */
    public AlertDialog dialog;
    /**
     * The form body. It is hidden during the first load and while a booking runs, and each
     * callback makes it visible again.
     */
    public RelativeLayout rlParent;

    public BookAppointmentFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout must contain every id looked up below; findViewById returns null for a
        // missing id, and the listener calls further down would then throw.
        View view = inflater.inflate(R.layout.new_book_appointment_frg, container, false);

        // A placeholder until getMobileCodesNew receives a good answer.
        locationsAndMoboleResponse = new LocationsAndMobolePrefixResponse();

        spinnerCenter = view.findViewById(R.id.spinnerCenter);
        back_iv = view.findViewById(R.id.back_iv);
        spinnerService = view.findViewById(R.id.spinnerService);
        spinnerApplicationType = view.findViewById(R.id.spinnerApplicationType);
        spinnerSalutation = view.findViewById(R.id.spinnerSalutation);
        spinnerAppointmentReqFor = view.findViewById(R.id.spinnerAppointmentReqFor);
        spinnerMobileNumberCode = view.findViewById(R.id.spinnerMobileNumberCode);
        etDueDate = view.findViewById(R.id.etDueDate);
        spinnerAppointmentTime = view.findViewById(R.id.spinnerAppointmentTime);
        etCnic = view.findViewById(R.id.etCnic);
        etFirstName = view.findViewById(R.id.etFirstName);
        etLastName = view.findViewById(R.id.etLastName);
        etMobileNumber = view.findViewById(R.id.etMobileNumber);
        etEmail = view.findViewById(R.id.etEmail);
        txtCollapseExpand = view.findViewById(R.id.txtCollapseExpand);
        clickDownloads = view.findViewById(R.id.clickDownloads);
        collapsedView = view.findViewById(R.id.collapsedView);
        // The panel starts hidden, so the first tap on collapseExpandView takes the expand branch
        // in onClick.
        collapsedView.setVisibility(View.GONE);
        progressDialog = view.findViewById(R.id.pw);
        rlParent = view.findViewById(R.id.rlParent);
        collapseExpandView = view.findViewById(R.id.collapseExpandView);
        listViewMain = view.findViewById(R.id.listViewMain);
        btnBookAppointment = view.findViewById(R.id.btnBookAppointment);
        // Built once and reused by showProgressDialog and hideProgressDialog, so both work on the
        // same dialog.
        dialogMessage = new ProgressDialog(getActivity());

        // Listeners are set before any adapter exists. Each later setAdapter call makes the
        // spinner report a selection, and that event drives the lookup chain in onItemSelected.
        spinnerCenter.setOnItemSelectedListener(this);
        spinnerService.setOnItemSelectedListener(this);
        spinnerApplicationType.setOnItemSelectedListener(this);
        spinnerAppointmentReqFor.setOnItemSelectedListener(this);
        spinnerAppointmentTime.setOnItemSelectedListener(this);
        spinnerCenter.setOnItemSelectedListener(this);
        spinnerMobileNumberCode.setOnItemSelectedListener(this);
        spinnerSalutation.setOnItemSelectedListener(this);
        btnBookAppointment.setOnClickListener(this);
        collapseExpandView.setOnClickListener(this);
        // Lets onKey run the person lookup again once 13 characters have been typed into the CNIC
        // field.
        etCnic.setOnKeyListener(this);
        // The CNIC saved in preferences is copied into the field. If reading it throws, the
        // exception is dropped, etCnic stays as inflated and without_dashes stays null until a
        // later lookup or validation sets it.
        try {
            etCnic.setText(Utils.getAppPreferences(getActivity()).getStringPreference("cnic"));
            without_dashes = etCnic.getText().toString();
            // For example, "12345-1234567-1" becomes "1234512345671", 13 digits.
            without_dashes = without_dashes.replace("-", "");
        } catch (GeneralSecurityException e) {
        } catch (IOException e) {
        }

        clickDownloads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDownloadsUrl();
            }
        });

        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        etDueDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens at startYear, startMonth and startDay. Passing this fragment as
                // the listener sends the picked day to onDateSet.
                datePickerDialog = new DatePickerDialog(getActivity(), BookAppointmentFragment.this, startYear, startMonth, startDay);
                datePickerDialog.setTitle("Select Date");
                // The minimum date is the current moment, so the picker allows no earlier day.
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
                datePickerDialog.show();
            }
        });

        // Starts the load chain. The view is returned before any answer arrives, and the callbacks
        // then fill the spinners.
        getMobileCodesNew();
        return view;
    }

    /**
     * Fetches centres and mobile prefixes, and starts getApplicantTypesNew straight after queuing
     * that request. With no connectivity neither request is sent, and only the internet alert is
     * shown.
     */
    private void getMobileCodesNew() {
        if (NetworkUtil.checkConnectivity(getActivity())) {
            // The wheel is shown and the form is hidden until an answer arrives. The
            // applicant-types callback also hides the wheel and shows the form, so whichever
            // answer comes first brings the form back.
            progressDialog.setVisibility(View.VISIBLE);
            rlParent.setVisibility(View.GONE);
            ServerTask.getInstance().getServices().GetLocationsAndMobilePrefixNew("text/json", "application/json",
                    new Callback<LocationsAndMobolePrefixResponse>() {
                        @Override
                        public void success(LocationsAndMobolePrefixResponse locationsAndMobolePrefixResponse, Response response) {
                            // The user may have left the screen before the answer came.
                            if (getActivity() == null) return;
                            // The HTTP status is checked first, then header code 100 and a
                            // non-empty prefix list. Any other header code leaves the form visible
                            // with empty spinners and shows no alert.
                            if (response.getStatus() == Constants.STATUS_CODE_SUCCESS) {
                                rlParent.setVisibility(View.VISIBLE);
                                if (locationsAndMobolePrefixResponse.getResponseHeader().getCode() == 100
                                        && locationsAndMobolePrefixResponse.getResponseDetail().getMobilePrefix() != null
                                        && locationsAndMobolePrefixResponse.getResponseDetail().getMobilePrefix().size() > 0) {

                                    // The prefixes are turned into plain strings so that
                                    // ArrayAdapter.getPosition can later find a prefix by its text
                                    // in getAppointmentDataByCnicNew.
                                    List<String> mobilePrefixes = new ArrayList<>();
                                    for (MobilePrefix mp : locationsAndMobolePrefixResponse.getResponseDetail().getMobilePrefix()) {
                                        mobilePrefixes.add(mp.getPrefix());
                                    }

                                    locationsAndMoboleResponse = locationsAndMobolePrefixResponse;
                                    ArrayAdapter<String> mobilePrefixAdapter =
                                            new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, mobilePrefixes);
                                    CenterLocationAdapterNew centerLocationAdapterNew = new CenterLocationAdapterNew(getActivity(), android.R.layout.simple_list_item_1,
                                            locationsAndMobolePrefixResponse.getResponseDetail().getLocations());

                                    mobilePrefixAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                                    spinnerMobileNumberCode.setAdapter(mobilePrefixAdapter);
                                    // Setting the centre adapter makes the spinner select its
                                    // first centre. That event reaches onItemSelected and starts
                                    // getServicesNew for that centre.
                                    spinnerCenter.setAdapter(centerLocationAdapterNew);
                                    // The person lookup runs only after the prefix adapter is in
                                    // place, because it selects a prefix by searching that
                                    // adapter.
                                    getAppointmentDataByCnicNew();
                                }
                            } else {

                                progressDialog.setVisibility(View.GONE);
                                rlParent.setVisibility(View.VISIBLE);
                                showServerErrorAlert();
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            progressDialog.setVisibility(View.GONE);
                            rlParent.setVisibility(View.VISIBLE);
                            showServerErrorAlert();
                        }
                    });
            // Runs as soon as the locations request is queued, not when it answers, so both
            // requests are in flight together.
            getApplicantTypesNew();
        } else {
            Utils.showInternetErrorAlert(getActivity());
        }
    }

    /**
     * Fills spinnerAppointmentReqFor with applicant types and preselects the first entry whose
     * title equals "self", ignoring case. If no entry matches, the spinner keeps its first item.
     */
    private void getApplicantTypesNew() {
        String token = Utils.getAccessToken(getActivity());
        ServerTask.getInstance().getServices().getApplicantTypesNew(token, new Callback<ApplicantResponse>() {
            @Override
            public void success(ApplicantResponse applicantResponse, Response response) {
                // Leaves at once when the fragment is no longer attached, as the locations
                // callback does.
                if (getActivity() == null) return;
                progressDialog.setVisibility(View.GONE);
                rlParent.setVisibility(View.VISIBLE);
                if (response.getStatus() == Constants.STATUS_CODE_SUCCESS) {
                    // Needs header code 100 and a non-empty list; otherwise the spinner stays
                    // empty and no alert is shown.
                    if (applicantResponse.getResponseHeader().getCode() == 100 && applicantResponse.getResponseDetail() != null && applicantResponse.getResponseDetail().size() > 0) {

                        LookUpAdapterNew applicantAdapter = new LookUpAdapterNew(getActivity(), android.R.layout.simple_list_item_1,
                                applicantResponse.getResponseDetail());
                        spinnerAppointmentReqFor.setAdapter(applicantAdapter);

                        // A linear scan that stops at the first match, so with two "self" entries
                        // the earlier one is chosen.
                        for (int i = 0; i < applicantAdapter.getCount(); i++) {
                            if (applicantAdapter.getItem(i).getTitle().equalsIgnoreCase("self")) {
                                spinnerAppointmentReqFor.setSelection(i);
                                break;
                            }
                        }
                    }
                } else {
                    showServerErrorAlert();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Unlike the success path, rlParent is not shown again here; it comes back only if
                // the locations callback shows it.
                progressDialog.setVisibility(View.GONE);
                showServerErrorAlert();

            }
        });
    }

    /**
     * Loads the services of one centre into spinnerService. Filling the spinner fires
     * onItemSelected for its first service, which then calls getApplicationTypesNew. The access
     * token is read again on each call.
     */
    private void getServicesNew(int locationID) {
        progressDialog.setVisibility(View.VISIBLE);
        String token = Utils.getAccessToken(getActivity());
        ServerTask.getInstance().getServices().getServicesNew(token, locationID, new Callback<ServiceResponse>() {
            @Override
            public void success(ServiceResponse serviceResponse, Response response) {
                // Any exception thrown while handling the answer is dropped, and the spinner keeps
                // its previous adapter.
                try {
                    progressDialog.setVisibility(View.GONE);
                    rlParent.setVisibility(View.VISIBLE);
                    if (response.getStatus() == Constants.STATUS_CODE_SUCCESS) {
                        // With header code 100 but an empty list, the adapter is not replaced, so
                        // the spinner keeps the services of the centre chosen before.
                        if (serviceResponse.getResponseHeader().getCode() == 100 && serviceResponse.getResponseDetail().size() > 0) {
                            ServiceAdapter serviceAdapter = new ServiceAdapter(getActivity(), android.R.layout.simple_list_item_1,
                                    serviceResponse.getResponseDetail());
                            spinnerService.setAdapter(serviceAdapter);
                        }
                    } else {
                        showServerErrorAlert();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void failure(RetrofitError error) {
                progressDialog.setVisibility(View.GONE);
                showServerErrorAlert();
            }
        });
    }

    /**
     * Fetches the documents needed for one centre, service and application type. A non-empty list
     * opens a dialog where the user ticks documents; it closes only through closeDialog, which
     * then moves the same list onto the main form.
     */
    private void getRequiredDocumentsNew(int locationID, int serviceID, int applicationID) {
        progressDialog.setVisibility(View.VISIBLE);
        String token = Utils.getAccessToken(getActivity());
        ServerTask.getInstance().getServices().getRequiredDocsListNew(token, locationID, serviceID, applicationID, new Callback<DocumentListResponse>() {
            @Override
            public void success(DocumentListResponse documentResponse, Response response) {
                progressDialog.setVisibility(View.GONE);
                rlParent.setVisibility(View.VISIBLE);
                if (response.getStatus() == Constants.STATUS_CODE_SUCCESS) {
                    // Only the list is checked here, not the header code. With no documents, no
                    // dialog opens and adapter becomes the empty list, so there is nothing to tick.
                    if (documentResponse.getResponseDetail() != null && documentResponse.getResponseDetail().size() > 0) {

                        List<Integer> lastSelectedIds = new ArrayList<>();

                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        LayoutInflater li = LayoutInflater.from(getActivity());
                        // Inflated with no parent because the AlertDialog supplies the container
                        // when setView is used.
                        View parentView = li.inflate(R.layout.list_required_documents, null);
                        builder.setView(parentView);

                        final ListView listView = (ListView) parentView.findViewById(R.id.listView);
                        Button btnClose = (Button) parentView.findViewById(R.id.btnClose);
                        ImageView imgClose = (ImageView) parentView.findViewById(R.id.imgClose);
                        TextView txtSubtitle = (TextView) parentView.findViewById(R.id.txtSubtitle);
                        TextView error = parentView.findViewById(R.id.error);

                        txtSubtitle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                openDownloadsUrl();
                            }
                        });

                        imgClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Both close controls run the same check, so neither one can
                                // bypass the mandatory-document rule.
                                closeDialog(documentResponse.getResponseDetail(), error);
                            }
                        });

                        btnClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                closeDialog(documentResponse.getResponseDetail(), error);
                            }
                        });

                        // The adapter is replaced on every fetch, so ticks made for an earlier
                        // application type are lost.
                        adapter = new AddAppointmentListAdapterNew(getActivity(), documentResponse.getResponseDetail());
                        // The list in the dialog and, later, listViewMain both use this one
                        // adapter object, so ticks made in the dialog carry over to the form.
                        setListView(listView);

                        // The documents dialog is stored in the shared dialog field so that
                        // closeDialog can dismiss it.
                        dialog = builder.create();
                        dialog.show();
                    } else if (documentResponse.getResponseDetail() != null) {
                        // With an empty list, no dialog opens and the empty adapter is bound
                        // straight to the form list. validateInputFields then finds nothing
                        // mandatory.
                        adapter = new AddAppointmentListAdapterNew(getActivity(), documentResponse.getResponseDetail());
                        setListView(listViewMain);
                    }
                } else {
                    showServerErrorAlert();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                progressDialog.setVisibility(View.GONE);
                showServerErrorAlert();
            }
        });
    }

    /**
     * Non-cancelable, so the user cannot dismiss the spinner while a booking runs;
     * hideProgressDialog is the only way it goes away.
     */
    private void showProgressDialog(String message) {
        dialogMessage.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialogMessage.setCancelable(false);
        dialogMessage.setMessage(message);
        dialogMessage.show();
    }

    /**
     * Sends the booking built from the current form. It assumes validateInputFields has passed. It
     * casts spinnerService and spinnerCenter items to ResponseDetail and Locations, so those
     * spinners must hold items from getServicesNew and getMobileCodesNew.
     */
    private void bookAppointmentNew() {
        if (NetworkUtil.checkConnectivity(getActivity())) {
            showProgressDialog("Please Wait...");
            rlParent.setVisibility(View.GONE);
            String token = Utils.getAccessToken(getActivity());
            BookAppointmentInput bookAppointmentInput =
                    new BookAppointmentInput();

            bookAppointmentInput.setServiceID(((ResponseDetail) spinnerService.getSelectedItem()).getServiceID());
            bookAppointmentInput.setLocationID(((Locations) spinnerCenter.getSelectedItem()).getLocationID());
            bookAppointmentInput.setFirstName(etFirstName.getText().toString());
            bookAppointmentInput.setLastName(etLastName.getText().toString());
            // The cell number is the chosen prefix joined to the typed digits, for example "0312"
            // plus "1234567" gives "03121234567". getAppointmentDataByCnicNew splits it the same
            // way, after four characters.
            bookAppointmentInput.setCellNumber(spinnerMobileNumberCode.getSelectedItem().toString() +
                    etMobileNumber.getText().toString());
            bookAppointmentInput.setEmailAddress(etEmail.getText().toString());
            // Sends the text shown in etDueDate, in the day/month/year form written by onDateSet,
            // not the year-month-day date field.
            bookAppointmentInput.setDateOfAppointment(etDueDate.getText().toString());
            // The shown slot such as "02:30 PM" is turned back into "14:30". A value that does not
            // parse becomes null.
            bookAppointmentInput.setAppointmentTime(convertedTimeTo24Hours(spinnerAppointmentTime.getSelectedItem().toString()));
            // validateInputFields has just refreshed without_dashes from etCnic, so it matches the
            // text on screen.
            bookAppointmentInput.setCNICNo(without_dashes);
            bookAppointmentInput.setIMEI(Utils.getIMEI(getActivity()));
            bookAppointmentInput.setNameTitle(spinnerSalutation.getSelectedItem().toString());
            // validateInputFields refuses the prompt entry "Select Type" (id 0), so a real type is sent.
            bookAppointmentInput.setApplicantTypeID(((com.renvovia.ekhidmat.retrofit.newModel.ApplicationType.ResponseDetail)
                    spinnerApplicationType.getSelectedItem()).getId());

            ServerTask.getInstance().getServices().bookAppointmentNew(token, bookAppointmentInput, new Callback<BookAppointmentResponse>() {
                        @Override
                        public void success(BookAppointmentResponse bookAppointmentResponse, Response response) {
                            hideProgressDialog();
                            if (response.getStatus() == Constants.STATUS_CODE_SUCCESS) {
                                // Header 100 shows the success dialog. Header 433 shows the
                                // server's own message. Any other header code shows the generic
                                // alert and keeps the form visible.
                                if (bookAppointmentResponse.getResponseHeader().getCode() == 100) {
                                    showBookAppointmentSuccessMessage();
                                } else if (bookAppointmentResponse.getResponseHeader().getCode() == 433) {
                                    rlParent.setVisibility(View.VISIBLE);
                                    showBookAppointmentErrorMessage(bookAppointmentResponse.getResponseHeader().getMessage());
                                } else {
                                    rlParent.setVisibility(View.VISIBLE);
                                    showServerErrorAlert();
                                }
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            // The modal spinner is closed before any message is shown, so the
                            // following dialog is not hidden behind it.
                            hideProgressDialog();
                            rlParent.setVisibility(View.VISIBLE);
                            showBookAppointmentErrorMessage("We're unable to process the request. Please try again or check connectivity.");
                        }
                    }
            );

        } else {
            Utils.showInternetErrorAlert(getActivity());
        }
    }

    /**
     * Closes the modal spinner opened by showProgressDialog. Resetting the style here has no
     * visible effect once the dialog is dismissed.
     */
    private void hideProgressDialog() {
        dialogMessage.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialogMessage.dismiss();
    }

    /**
     * Confirms a booking. Both close controls dismiss the dialog and leave the screen through
     * onBackPressed. The dialog is stored in the shared field, which the close handlers read.
     */
    private void showBookAppointmentSuccessMessage() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater li = LayoutInflater.from(getActivity());
        // Inflated with no parent because the AlertDialog supplies the container.
        View promptsView = li.inflate(R.layout.appointment_success_message, null);

        builder.setView(promptsView);

        Button btnClose = (Button) promptsView.findViewById(R.id.btnClose);
        ImageView imgClose = (ImageView) promptsView.findViewById(R.id.imgClose);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                dialog.dismiss();
                getActivity().onBackPressed();
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                getActivity().onBackPressed();
            }
        });

        dialog = builder.create();
        dialog.show();
    }

    /**
     * Shows a booking error with the given message as its title. Both close controls dismiss the
     * dialog and then leave the screen through onBackPressed, so the filled form is not kept for
     * another try.
     */
    private void showBookAppointmentErrorMessage(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater li = LayoutInflater.from(getActivity());
        View promptsView = li.inflate(R.layout.appointment_error_message, null);

        builder.setView(promptsView);

        Button btnClose = (Button) promptsView.findViewById(R.id.btnClose);
        ImageView imgClose = (ImageView) promptsView.findViewById(R.id.imgClose);
        TextView title = promptsView.findViewById(R.id.txtTitle);

        title.setText(message);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                getActivity().onBackPressed();
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                getActivity().onBackPressed();
            }
        });

        dialog = builder.create();
        dialog.show();
    }

    /**
     * Loads the free slots for a date, given as year-month-day without zero padding, and for the
     * chosen centre and service. Only a non-null, non-empty list is used; the HTTP status and
     * header code are not checked before that.
     */
    private void getAppointmentTimesNew(String dateOfAppoinment, int locationID, int serviceID) {
        progressDialog.setVisibility(View.VISIBLE);
        String token = Utils.getAccessToken(getActivity());
        ServerTask.getInstance().getServices().getAppointmentTimeNew(token, dateOfAppoinment, locationID, serviceID, new Callback<TimeResponse>() {
            @Override
            public void success(TimeResponse timeResponse, Response response) {
                progressDialog.setVisibility(View.GONE);
                rlParent.setVisibility(View.VISIBLE);
                if (timeResponse.getResponseDetail() != null && timeResponse.getResponseDetail().size() > 0) {
                    List<String> list = new ArrayList();
                    // Each slot arrives as "HH:mm" and is shown in twelve-hour form, for example
                    // "14:30" becomes "02:30 PM".
                    for (String time : timeResponse.getResponseDetail()) {
                        try {
                            list.add(convertedTimeToAmPm(time));
                        } catch (Exception e) {
                        }
                    }

                    ArrayAdapter<String> timeAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, list);
                    // Filling the spinner fires onItemSelected, but spinnerAppointmentTime has no
                    // case there, so it only gets the text styling.
                    spinnerAppointmentTime.setAdapter(timeAdapter);
                } else {

                    // Clearing the adapter makes getSelectedItem return null, which
                    // validateInputFields refuses, so no booking can go out for this date.
                    spinnerAppointmentTime.setAdapter(null);
                    Toast.makeText(getActivity(), "Sorry, You can't book appointment for this date.", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                progressDialog.setVisibility(View.GONE);
                showServerErrorAlert();
            }
        });
    }

    /**
     * Parses a 24-hour time and formats it with an AM/PM marker, for example "09:05" becomes
     * "09:05 AM". It returns null when the text does not parse. No Locale is given, so the marker
     * follows the device's default locale.
     */
    private String convertedTimeToAmPm(String dateTime) {
        String timeStamp = null;
        Date convertedTimeStamp = null;
        SimpleDateFormat sdft = new SimpleDateFormat("HH:mm");
        try {
            convertedTimeStamp = sdft.parse(dateTime);
            sdft = new SimpleDateFormat("hh:mm a");
            timeStamp = sdft.format(convertedTimeStamp);
        } catch (ParseException pe) {
            return null;
        }

        return timeStamp;
    }

    /**
     * The reverse of convertedTimeToAmPm, for example "12:00 AM" becomes "00:00". It uses the same
     * default locale, so it reads back the marker that convertedTimeToAmPm wrote.
     */
    private String convertedTimeTo24Hours(String dateTime) {
        String timeStamp = null;
        Date convertedTimeStamp = null;
        SimpleDateFormat sdft = new SimpleDateFormat("hh:mm a");
        try {
            convertedTimeStamp = sdft.parse(dateTime);
            sdft = new SimpleDateFormat("HH:mm");
            timeStamp = sdft.format(convertedTimeStamp);
        } catch (ParseException pe) {
            return null;
        }

        return timeStamp;
    }

    /**
     * Loads the application types for a centre and service into spinnerApplicationType. Exceptions
     * thrown while handling the answer are dropped, as in getServicesNew.
     */
    private void getApplicationTypesNew(int locationID, int serviceID) {
        progressDialog.setVisibility(View.VISIBLE);
        String token = Utils.getAccessToken(getActivity());
        ServerTask.getInstance().getServices().getApplicationTypesNew(token, locationID, serviceID, new Callback<ApplicationTypeResponse>() {
            @Override
            public void success(ApplicationTypeResponse applicationTypeResponse, Response response) {
                try {
                    progressDialog.setVisibility(View.GONE);
                    rlParent.setVisibility(View.VISIBLE);
                    if (response.getStatus() == Constants.STATUS_CODE_SUCCESS) {
                        if (applicationTypeResponse.getResponseHeader().getCode() == 100 && applicationTypeResponse.getResponseDetail() != null &&
                                applicationTypeResponse.getResponseDetail().size() > 0) {

                            ArrayList<com.renvovia.ekhidmat.retrofit.newModel.ApplicationType.ResponseDetail> applicationTypes =
                                    new ArrayList<>();

                            // A prompt entry with id 0 goes first, so the automatic first
                            // selection lands on it and not on a real type; validateInputFields
                            // refuses id 0.
                            com.renvovia.ekhidmat.retrofit.newModel.ApplicationType.ResponseDetail prompt =
                                    new com.renvovia.ekhidmat.retrofit.newModel.ApplicationType.ResponseDetail();

                            prompt.setId(0);
                            prompt.setTitle("Select Type");
                            applicationTypes.add(0, prompt);

                            // The server order is kept after the prompt, so spinner position n
                            // shows response item n - 1.
                            for (int i = 0; i < applicationTypeResponse.getResponseDetail().size(); i++) {
                                applicationTypes.add(applicationTypeResponse.getResponseDetail().get(i));
                            }

                            ApplicationAdapter applicationAdapter = new ApplicationAdapter(getActivity(), android.R.layout.simple_list_item_1,
                                    applicationTypes);
                            spinnerApplicationType.setAdapter(applicationAdapter);
                        }
                    } else {
                        showServerErrorAlert();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void failure(RetrofitError error) {
                progressDialog.setVisibility(View.GONE);
                showServerErrorAlert();
            }
        });
    }

    /**
     * Fills spinnerService from a plain LookUp list. This request sends no access token, and the
     * answer carries no header code to check.
     */
    private void getServices(int locationID) {
        progressDialog.setVisibility(View.VISIBLE);
        ServerTask.getInstance().getServices().getServices(locationID, new Callback<List<LookUp>>() {
            @Override
            public void success(List<LookUp> services, Response response) {
                try {
                    progressDialog.setVisibility(View.GONE);
                    rlParent.setVisibility(View.VISIBLE);
                    if (response.getStatus() == Constants.STATUS_CODE_SUCCESS) {
                        if (services != null && services.size() > 0) {
                            LookUpAdapter serviceAdapter = new LookUpAdapter(getActivity(), android.R.layout.simple_list_item_1,
                                    services);
                            spinnerService.setAdapter(serviceAdapter);
                        }
                    } else {
                        showServerErrorAlert();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void failure(RetrofitError error) {
                progressDialog.setVisibility(View.GONE);
                showServerErrorAlert();
            }
        });
    }

    /**
     * Fills spinnerApplicationType from a plain LookUp list, without a prompt entry, so its first
     * item is a real type.
     */
    private void getApplicationTypes(int locationID, int serviceID) {
        progressDialog.setVisibility(View.VISIBLE);
        ServerTask.getInstance().getServices().getApplicationTypes(locationID, serviceID, new Callback<List<LookUp>>() {
            @Override
            public void success(List<LookUp> applicationTypes, Response response) {
                try {
                    progressDialog.setVisibility(View.GONE);
                    rlParent.setVisibility(View.VISIBLE);
                    if (response.getStatus() == Constants.STATUS_CODE_SUCCESS) {
                        if (applicationTypes != null && applicationTypes.size() > 0) {
                            LookUpAdapter applicationAdapter = new LookUpAdapter(getActivity(), android.R.layout.simple_list_item_1,
                                    applicationTypes);
                            spinnerApplicationType.setAdapter(applicationAdapter);
                        }
                    } else {
                        showServerErrorAlert();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void failure(RetrofitError error) {
                progressDialog.setVisibility(View.GONE);
                showServerErrorAlert();
            }
        });
    }

    /**
     * Fills spinnerAppointmentReqFor from a plain LookUp list and preselects "self", ignoring
     * case, as getApplicantTypesNew does. It hides the wheel and shows the form on success.
     */
    private void getApplicantTypes() {
        ServerTask.getInstance().getServices().getApplicantTypes(new Callback<List<LookUp>>() {
            @Override
            public void success(List<LookUp> applicantTypes, Response response) {
                progressDialog.setVisibility(View.GONE);
                rlParent.setVisibility(View.VISIBLE);
                if (response.getStatus() == Constants.STATUS_CODE_SUCCESS) {
                    if (applicantTypes != null && applicantTypes.size() > 0) {
                        LookUpAdapter applicantAdapter = new LookUpAdapter(getActivity(), android.R.layout.simple_list_item_1,
                                applicantTypes);
                        spinnerAppointmentReqFor.setAdapter(applicantAdapter);

                        for (int i = 0; i < applicantAdapter.getCount(); i++) {
                            if (applicantAdapter.getItem(i).getTitle().equalsIgnoreCase("self")) {
                                spinnerAppointmentReqFor.setSelection(i);
                                break;
                            }
                        }
                    }
                } else {
                    showServerErrorAlert();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                progressDialog.setVisibility(View.GONE);
                showServerErrorAlert();
            }
        });
    }

    /**
     * Generic failure alert. It leaves the form as it is, and shows nothing once the user has left
     * the screen.
     */
    public void showServerErrorAlert() {
        if (getActivity() == null) return;
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        alert.setMessage("We're unable to process the request. Please try again or check connectivity.");
        alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alert.show();
    }

    /**
     * Stores the picked day, writes it to etDueDate and fetches its time slots. The month from the
     * picker is zero-based: day 7 in month index 2 gives date year-3-7 and the field shows
     * 7/3/year. It expects spinnerCenter and spinnerService to hold a selection.
     */
    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        datePickerDialog.hide();
        startYear = year;
        startMonth = month;
        startDay = dayOfMonth;
        date = year + "-" + (month + 1) + "-" + dayOfMonth;
        etDueDate.setText(dayOfMonth + "/" + (month + 1) + "/" + year);
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, dayOfMonth);

        // Slots depend on the centre and service chosen at this moment; changing either later does
        // not refresh the time spinner until a date is picked again.
        getAppointmentTimesNew(date, ((Locations) spinnerCenter.getSelectedItem()).getLocationID(),
                ((ResponseDetail) spinnerService.getSelectedItem()).getServiceID());
    }

    /**
     * Plays the slide-up animation on collapsedView. onClick sets the view to GONE right after
     * starting it.
     */
    public void slide_up() {
        Animation slideUp = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_up);
        if (slideUp != null) {
            slideUp.reset();
            if (collapsedView != null) {
                collapsedView.clearAnimation();
                collapsedView.startAnimation(slideUp);
            }
        }
    }

    /**
     * Plays the slide-down animation. onClick makes collapsedView visible first, so the animation
     * runs on a shown view.
     */
    public void slide_down() {
        Animation slideDown = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_down);
        if (slideDown != null) {
            slideDown.reset();
            if (collapsedView != null) {
                collapsedView.clearAnimation();
                collapsedView.startAnimation(slideDown);
            }
        }
    }

    /**
     * Books only when validateInputFields passes. The header tap toggles the collapsible panel and
     * its "+" or "-" marker.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBookAppointment:
                if (validateInputFields()) {
                    bookAppointmentNew();
                }
                break;

            case R.id.collapseExpandView:
                // isShown is true only when collapsedView and all its ancestors are visible, so a
                // hidden parent also leads to the expand branch.
                if (collapsedView.isShown()) {
                    slide_up();
                    txtCollapseExpand.setText("+");
                    collapsedView.setVisibility(View.GONE);
                } else {
                    collapsedView.setVisibility(View.VISIBLE);
                    txtCollapseExpand.setText("-");
                    slide_down();
                }
                break;
        }
    }

    /**
     * Runs every check without stopping early, so all field errors show at once. It returns false
     * when any check fails. Toasts cover the spinners and the document list, and setError marks
     * the text fields.
     */
    private boolean validateInputFields() {
        boolean valid = true;
        if (adapter != null) {
            // For example, with three documents where the second is mandatory and unticked, the
            // loop stops at i = 1, valid becomes false, and one toast is shown.
            for (int i = 0; i < adapter.getCount(); i++) {
                if (adapter.getItem(i).getIsMandatory() && !adapter.getItem(i).getChecked()) {
                    valid = false;
                    Toast.makeText(getActivity(), "Please select Required Documents.", Toast.LENGTH_LONG).show();
                    break;
                } else {
                    valid = true;
                }
            }
        } else {
            // No document list has been fetched yet, which happens until a real application type
            // is chosen.
            valid = false;
            Toast.makeText(getActivity(), "Please select Required Documents.", Toast.LENGTH_LONG).show();
        }

        // The selection is null when no types were loaded; id 0 is the "Select Type" prompt.
        if (spinnerApplicationType.getSelectedItem() == null || ((com.renvovia.ekhidmat.retrofit.newModel.ApplicationType.ResponseDetail)
                spinnerApplicationType.getSelectedItem()).getId() == 0) {
            valid = false;
            Toast.makeText(getActivity(), "Application Type is required", Toast.LENGTH_LONG).show();
        }

        if (etFirstName.getText().toString().isEmpty()) {
            etFirstName.setError("First Name is required.");
            valid = false;
        } else if (!Pattern.compile("^[a-zA-Z -]+$").matcher(etFirstName.getText().toString()).find()) {
            etFirstName.setError("Please enter valid First Name.");
            valid = false;
        } else {
            etFirstName.setError(null);
        }

        if (etLastName.getText().toString().isEmpty()) {
            etLastName.setError("Last Name is required.");
            valid = false;
        } else if (!Pattern.compile("^[a-zA-Z -]+$").matcher(etLastName.getText().toString()).find()) {
            etLastName.setError("Please enter valid Last Name.");
            valid = false;
        } else {
            etLastName.setError(null);
        }

        // Checks the text in etCnic without its dashes.
        without_dashes = etCnic.getText().toString().replace("-", "");
        if (without_dashes.isEmpty()) {
            etCnic.setError("CNIC is required.");
            valid = false;
        } else if (!Pattern.compile("^[0-9]+$").matcher(without_dashes).find()) {
            etCnic.setError("Please enter valid CNIC.");
            valid = false;
        } else if (without_dashes.length() != 13) {
            etCnic.setError("CNIC length should be 13.");
            valid = false;
        } else {
            etCnic.setError(null);
        }

        if (etEmail.getText().toString().isEmpty()) {
            etEmail.setError("Email is required.");
            valid = false;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(etEmail.getText().toString()).find()) {
            etEmail.setError("Please enter valid Email.");
            valid = false;
        } else {
            etEmail.setError(null);
        }

        if (etMobileNumber.getText().toString().isEmpty()) {
            etMobileNumber.setError("Mobile Number is required.");
            valid = false;
        } else if (!Pattern.compile("^[0-9]+$").matcher(etMobileNumber.getText().toString()).find()) {
            etMobileNumber.setError("Please enter valid Mobile Number.");
            valid = false;
        } else if (etMobileNumber.getText().toString().length() != 7) {
            etMobileNumber.setError("Mobile Number length should be 11.");
            valid = false;
        } else {
            etMobileNumber.setError(null);
        }

        // Only presence is checked; the picker's minimum date already keeps out past days.
        if (etDueDate.getText().toString().isEmpty()) {
            etDueDate.setError("Appointment Date is required");
            valid = false;
        }

        // Null when the date has no slots, because getAppointmentTimesNew then clears the adapter.
        if (spinnerAppointmentTime.getSelectedItem() == null ||
                spinnerAppointmentTime.getSelectedItem().toString().isEmpty()) {
            valid = false;
            Toast.makeText(getActivity(), "Appointment Time is required", Toast.LENGTH_LONG).show();
        }
        return valid;
    }

    /**
     * Styles the selected item's view, then passes centre, service and application-type selections
     * down the lookup chain. Any exception, such as a null first child or a failed cast, is
     * dropped, and then the next lookup is not started.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        try {
            ((TextView) parent.getChildAt(0)).setTextColor(getActivity().getResources().getColor(android.R.color.black));
            ((TextView) parent.getChildAt(0)).setPadding(getActivity().getResources().getDimensionPixelOffset(R.dimen.generalMargin), 0, 0, 0);
            ((TextView) parent.getChildAt(0)).setTextSize(12.0f);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getActivity().getResources().getFont(R.font.aspiraregular);
            }
            Typeface font = ResourcesCompat.getFont(getActivity(), R.font.aspiraregular);
            ((TextView) parent.getChildAt(0)).setTypeface(font);

            // The other spinners get only the styling.
            switch (parent.getId()) {
                case R.id.spinnerCenter:
                    // Each new centre reloads its services, which in turn reloads the application
                    // types for the first service.
                    getServicesNew(((Locations) spinnerCenter.getSelectedItem()).getLocationID());
                    break;

                case R.id.spinnerService:
                    // Uses the centre that is selected now, so the types always match the pair of
                    // centre and service on screen.
                    getApplicationTypesNew(((Locations) spinnerCenter.getSelectedItem()).getLocationID(),
                            ((ResponseDetail) spinnerService.getSelectedItem()).getServiceID());
                    break;

                case R.id.spinnerApplicationType:
                    // The first event only sets the flag. Every later selection of a real type
                    // fetches documents; the prompt entry (position 0) fetches none.
                    if (isOpenDocumentDialog && position > 0) {
                        getRequiredDocumentsNew(((Locations) spinnerCenter.getSelectedItem()).getLocationID(),
                                ((ResponseDetail) spinnerService.getSelectedItem()).getServiceID(),
                                ((com.renvovia.ekhidmat.retrofit.newModel.ApplicationType.ResponseDetail)
                                        spinnerApplicationType.getSelectedItem()).getId());
                    } else {
                        isOpenDocumentDialog = true;
                    }
                    break;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * On key release, when the field holds exactly 13 characters (dashes counted), the person
     * lookup runs again. Returning false lets the EditText handle the key as usual.
     */
    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        switch (view.getId()) {
            case R.id.etCnic:
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (((EditText) view).getText().length() == 13) {
                        getAppointmentDataByCnicNew();
                    }
                }
                break;
        }
        return false;
    }

    /**
     * Fills name, email and mobile from the server record for the CNIC in etCnic, or from saved
     * preferences when the server has none.
     */
    private void getAppointmentDataByCnicNew() {
        // With no connectivity, no request is sent and the internet alert is shown.
        if (NetworkUtil.checkConnectivity(getActivity())) {
            progressDialog.setVisibility(View.VISIBLE);
            without_dashes = etCnic.getText().toString().replace("-", "");
            ServerTask.getInstance().getServices().GetAppointmentPersonByCNICNew(without_dashes, "", new Callback<AppointmentPersonResponse>() {
                @Override
                public void success(AppointmentPersonResponse appointmentPersonResponse, Response response) {
                    progressDialog.setVisibility(View.GONE);
                    if (response.getStatus() == Constants.STATUS_CODE_SUCCESS) {
                        // Header 100 with both an email and a cell number fills the form. The cell
                        // number is split after four characters: "03121234567" selects prefix
                        // "0312" and puts "1234567" in etMobileNumber.
                        if (appointmentPersonResponse.getResponseHeader().getCode() == 100) {
                            if (appointmentPersonResponse.getResponseDetail().getEmailAddress() != null &&
                                    appointmentPersonResponse.getResponseDetail().getCellNumber() != null) {
                                etEmail.setText(appointmentPersonResponse.getResponseDetail().getEmailAddress());
                                etMobileNumber.setText(appointmentPersonResponse.getResponseDetail().getCellNumber().substring(4,
                                        appointmentPersonResponse.getResponseDetail().getCellNumber().length()));
                                spinnerMobileNumberCode.setSelection(((ArrayAdapter) spinnerMobileNumberCode.getAdapter()).
                                        getPosition(appointmentPersonResponse.getResponseDetail().getCellNumber().substring(0, 4)));
                                etFirstName.setText(appointmentPersonResponse.getResponseDetail().getFirstName());
                                etLastName.setText(appointmentPersonResponse.getResponseDetail().getLastName());
                            } else {
                                etEmail.setText("");
                                etMobileNumber.setText("");
                                etFirstName.setText("");
                                etLastName.setText("");
                                spinnerMobileNumberCode.setSelection(0);
                            }

                        } else if (appointmentPersonResponse.getResponseHeader().getCode() == 200) {
                            try {
                                if (appointmentPersonResponse.getResponseDetail().getCnicNo() == null) {
                                    String firstName = Utils.getAppPreferences(getActivity()).getStringPreference("firstName");
                                    String lastName = Utils.getAppPreferences(getActivity()).getStringPreference("lastName");
                                    String email = Utils.getAppPreferences(getActivity()).getStringPreference("email");
                                    String phonePrefix = Utils.getAppPreferences(getActivity()).getStringPreference("phonePrefix");
                                    String phone = Utils.getAppPreferences(getActivity()).getStringPreference("phone");

                                    etEmail.setText(email);
                                    etMobileNumber.setText(phone);
                                    etFirstName.setText(firstName);
                                    etLastName.setText(lastName);
                                    spinnerMobileNumberCode.setSelection(((ArrayAdapter) spinnerMobileNumberCode.getAdapter()).getPosition(phonePrefix));
                                }
                            } catch (GeneralSecurityException e) {
                            } catch (IOException e) {
                            }
                        } else if (appointmentPersonResponse.getResponseHeader().getCode() != 432) {
                            showServerErrorAlert();
                        }
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    progressDialog.setVisibility(View.GONE);
                    showServerErrorAlert();
                }
            });
        } else {
            Utils.showInternetErrorAlert(getActivity());
        }
    }

    /**
     * mandatoryUnchecked becomes true when a mandatory document is still unchecked. The dialog then
     * stays open with the error shown. list is not read.
     */
    private void closeDialog(List<com.renvovia.ekhidmat.retrofit.newModel.Documents.ResponseDetail> list, TextView error) {
        // Stops at the first mandatory document that is still unticked.
        boolean mandatoryUnchecked = false;
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i).getIsMandatory() && !adapter.getItem(i).getChecked()) {
                error.setVisibility(View.VISIBLE);
                mandatoryUnchecked = true;
                break;
            }
        }

        if (!mandatoryUnchecked) {
            // Binds the same adapter to the form list so that the ticks carry over, and shows that
            // list and the downloads link.
            setListView(listViewMain);
            listViewMain.setVisibility(View.VISIBLE);
            clickDownloads.setVisibility(View.VISIBLE);
            error.setVisibility(View.GONE);
            dialog.dismiss();
        }
    }

    /**
     * Opens the downloads page in whatever app handles ACTION_VIEW for it. startActivity throws
     * ActivityNotFoundException when no app can handle it.
     */
    private void openDownloadsUrl() {
        startActivity(new Intent(Intent.ACTION_VIEW)
                .setData(Uri.parse("https://ekhidmat.punjab.gov.pk/ekhidmat-downloads.html")));
    }

    /**
     * Binds the shared adapter to the given list and removes its dividers. Both the dialog list
     * and listViewMain go through here, so they always show the same adapter.
     */
    private void setListView(ListView listView) {
        listView.setAdapter(adapter);
        listView.setDivider(null);
    }

    /**
     * Parses both times as "HH:mm" and returns true when dateToCompare is earlier than
     * currentTime, for example ("10:00", "09:30") gives true. Equal times give false, and text
     * that does not parse gives true.
     */
    private boolean isTimePassed(String currentTime, String dateToCompare) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        try {
            Date currentDateTime = simpleDateFormat.parse(currentTime);
            Date dateTimeToCompare = simpleDateFormat.parse(dateToCompare);
            if (dateTimeToCompare.before(currentDateTime)) {
                return true;
            } else {
                return false;
            }
        } catch (Exception ex) {
            return true;
        }
    }

    /**
     * Parses dateToCompare with sdf and returns true when the current moment is at or before the
     * parsed value. Any exception, including a parse failure, gives false.
     */
    private boolean dateisCurrentDate(String dateToCompare) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-mm-dd");
            Date currentDate = new Date(System.currentTimeMillis());
            Date dateTime = sdf.parse(dateToCompare);

            if (currentDate.compareTo(dateTime) <= 0) {
                return true;
            } else {
                return false;
            }
        } catch (Exception ex) {
            return false;
        }
    }
}
