/*
 * Runs one screen that sends either public feedback or a complaint, depending on the "type"
 * argument, and posts it through three server calls in a row. onCreateView binds the views, wires
 * the listeners and starts the lookups: centers first, then services once the centers arrive, and
 * mobile prefixes with applicant types alongside. Spinner and text listeners write into the shared
 * feedbackData object as the user edits, so the request body follows the form. Submit validates
 * the fields, fills the HTML email templates and posts the record. On success it sends the email,
 * then the SMS, then clears the form and shows a thank-you alert. Picking the special service in
 * complaint mode fetches complaint types and grievances and shows the extra complaint and CNIC
 * rows.
 */
package com.renvovia.ekhidmat.fragments.newtheme;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import com.renvovia.ekhidmat.R;
import com.renvovia.ekhidmat.adapters.AddAppointmentListAdapterNew;
import com.renvovia.ekhidmat.adapters.ComplaintTypeListAdapter;
import com.renvovia.ekhidmat.adapters.FeedbackCenterListAdapter;
import com.renvovia.ekhidmat.adapters.FeedbackServicesListAdapter;
import com.renvovia.ekhidmat.adapters.LookUpAdapter;
import com.renvovia.ekhidmat.adapters.LookUpAdapterNew;
import com.renvovia.ekhidmat.adapters.ServiceAdapter;
import com.renvovia.ekhidmat.models.feedback.CenterServiceModel;
import com.renvovia.ekhidmat.models.feedback.CentersForFeedbackModel;
import com.renvovia.ekhidmat.models.feedback.ComplaintTypeList;
import com.renvovia.ekhidmat.models.feedback.EmailFeedbackData;
import com.renvovia.ekhidmat.models.feedback.FeedbackComplaintDataPosting;
import com.renvovia.ekhidmat.models.feedback.SMSFeedbackModel;
import com.renvovia.ekhidmat.models.feedback.ServicesListModel;
import com.renvovia.ekhidmat.models.feedback.SmsBodyModel;
import com.renvovia.ekhidmat.retrofit.ServerTask;
import com.renvovia.ekhidmat.retrofit.model.LookUp;
import com.renvovia.ekhidmat.retrofit.newModel.ApplicantType.ApplicantResponse;
import com.renvovia.ekhidmat.retrofit.newModel.ApplicationType.ApplicationTypeResponse;
import com.renvovia.ekhidmat.retrofit.newModel.Appointmenttime.TimeResponse;
import com.renvovia.ekhidmat.retrofit.newModel.Documents.ResponseDetail;
import com.renvovia.ekhidmat.retrofit.newModel.Services.ServiceResponse;
import com.renvovia.ekhidmat.retrofit.newModel.mobileandlocation.LocationsAndMobolePrefixResponse;
import com.renvovia.ekhidmat.retrofit.model.MobilePrefix;
import com.renvovia.ekhidmat.retrofit.newModel.registration.RegistrationResponse;
import com.renvovia.ekhidmat.util.MyListView;
import com.renvovia.ekhidmat.util.Constants;
import com.renvovia.ekhidmat.util.NetworkUtil;
import com.renvovia.ekhidmat.util.Utils;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The fragment is its own item-selected, click and key listener. Its item-selected callback
 * restyles the text shown by a spinner, and its key callback returns false so key events go on to
 * the view.
 */
public class FeedbackFragment extends Fragment implements AdapterView.OnItemSelectedListener,
        View.OnClickListener, View.OnKeyListener{

    public RadioButton rbYesFb, rbNoFb;
    public AppCompatSpinner spinnerService, spinnerCenter, spinnerNetwork,spinnerComplaint,spinnerTypeofComplaints,
            spinnerSalutation,spinnerMobileNumberCode,spinnerCountryCode;
    public EditText etFirstName, etLastName, etMobileNumber, etEmail,etfeedback,etCnic;
    public RelativeLayout rlNetworkSelection,rlComplaint,rlTypesofComplaints,rlParent,rlCnic;
    public RelativeLayout rlFirstName;
    public Button btnSubmit, btnClear;
    public ImageView imageView5;
    /**
     * The inline wheel shown during lookups. It is separate from dialogMessage, the blocking
     * dialog kept up while a submission and its email and SMS steps run.
     */
    public ProgressWheel progressDialog;
    public ProgressDialog dialogMessage;
    /**
     * Holds the center choices. Once loaded, index 0 is the CHOOSE placeholder, so a spinner
     * position indexes the list directly and position 0 means no center.
     */
    public ArrayList<CentersForFeedbackModel> centerList;
    /**
     * Holds the service choices, with the CHOOSE placeholder at index 0 once loaded. The service
     * listener and setEmailObjectData index it by spinner position.
     */
    public ArrayList<CenterServiceModel> serviceList;
    /**
     * Holds the full grievance list from the server, placeholder first. filterComplaintTypeList
     * narrows it to the chosen complaint type.
     */
    public ArrayList<ComplaintTypeList> complaintList;
    /**
     * Holds the grievances that match the chosen complaint type, placeholder first. It backs
     * spinnerTypeofComplaints, so that spinner's positions index this list and not complaintList.
     */
    public ArrayList<ComplaintTypeList> filterComplaintTypeList;
    public String[] salutations;
    public String[] thirdspinner_array;
    public TextView title_tv,titleU,feedbacktv;
    /**
     * Read from the "gender" preference in loadViews and used by loadSpinnersData to preselect the
     * salutation. It stays null if reading the preferences throws.
     */
    public String selectedSalutation;
    public String date = "";
    public String without_dashes = null;
    public AlertDialog dialog;
    public boolean isOpenDocumentDialog = false;
    public EmailFeedbackData emailFeedbackData;
    public SMSFeedbackModel smsFeedbackModel;
    /**
     * The request body. The listeners fill it one field at a time, and PostFeedbackComplaintData
     * sends it after refreshing the name, email and CNIC from the text fields.
     */
    public FeedbackComplaintDataPosting feedbackData;
    public SmsBodyModel smsBodyModel;
    public ServicesListModel servicesListModelObject;
    /**
     * Holds the complaint types for spinnerComplaint, placeholder at index 0, so spinner positions
     * index it directly.
     */
    public ArrayList<ComplaintTypeList> complaintTypes;
    public DatePickerDialog datePickerDialog;
    public int startYear;
    public int startMonth;
    public int startDay;
    /**
     * Titles of the chosen center, service, complaint type and grievance type, kept for the email
     * template. Choosing CHOOSE again does not reset them; they keep the last real choice.
     */
    public String centerLocation ="";
    public String centerService ="";
    public String complaintType ="";
    public String typeComplaint ="";
    public String enteredOTP = null;
    /**
     * Holds the mobile prefixes in the same order as the prefix spinner's adapter, so a spinner
     * position maps straight to its prefix string.
     */
    public List<String> mobileCodes;
    public LocationsAndMobolePrefixResponse locationsAndMoboleResponse;
    /**
     * Despite its name, this holds the CNIC field's current text, dashes included. Only when the
     * field reaches full length are the dashes stripped from it.
     */
    public String without_dash = null;
    /**
     * The last value the CNIC watcher wrote or accepted. The watcher compares the field against it
     * to tell typing from deleting. It is null until five characters have been typed.
     */
    public String OriginalValue =null;
    /**
     * When true, the next full-length CNIC is not stored in feedbackData, and the flag goes back
     * to false.
     */
    public boolean CnicRequestError = false;
    /**
     * The finished email body. setEmailObjectData builds it before the post, and PostEmailData
     * sends it once the record is accepted.
     */
    public String emailHtml;
    /**
     * Set around the watcher's own setText calls so that the nested onTextChanged returns early
     * instead of formatting again. afterTextChanged sets it back to false after each edit.
     */
    public boolean textChanged = false;

    /**
     * The mode taken from the "type" argument. Code tests it against "Feedback" and "Complaint".
     * Without arguments it stays empty, every such test fails, and each branch takes its else
     * path.
     */
    public String budleString="";
    public String bundleTitle = "";
    public MyListView listViewMain;
    public AddAppointmentListAdapterNew adapter;
    /**
     * Email header template. The placeholder words PageTitleEng, selectedLocation and
     * selectedService each appear once, so replaceFirst in setEmailObjectData fills them.
     */
    public String firstHtml = "<doctype html> <html> <body style=margin: 0 auto;> <table width=800 border=0 cellspacing=0 cellpadding=0 style=width:800px; font-size: 15px;> <tr> <td colspan=2 style=font-family: Calibri,Helvetica,sans-serif,serif,EmojiFont; font-size: 15px;>Dear Sir/Madam, </td> </tr> <tr> <td colspan=2 style=height:25px;> &nbsp; </td> </tr> <tr> <td colspan=2 style=font-family: Calibri,Helvetica,sans-serif,serif,EmojiFont; font-size: 15px;> Thank you for your valuable feedback. Our e-Khidmat Markaz representative will contact you soon. </td> </tr> <tr> <td colspan=2 style=height:25px;> &nbsp; </td> </tr> <tr> <td colspan=2 style=font-family: Calibri,Helvetica,sans-serif,serif,EmojiFont; font-size: 15px;> <b> <u style=font-size: 15px;> DETAILS ARE AS FOLLOWS: </u> </b> </td> </tr> <tr> <td colspan=2 style=font-family: Calibri,Helvetica,sans-serif,serif,EmojiFont; font-size: 15px; padding: 10px 0;> <b style=font-size: 16px; text-transform: uppercase;>PageTitleEng</b> </td> </tr> <tr>  <td width=270 style=width:270px;height:25px;font-family: Calibri,Helvetica,sans-serif,serif,EmojiFont; font-size: 15px;> <b style=font-size: 15px;> CENTER NAME: </b> </td> <td width=530 style=width:530px;height:25px;font-family: Calibri,Helvetica,sans-serif,serif,EmojiFont; font-size: 15px;>selectedLocation </td> </tr> <tr> <td width=270 style=width:270px;height:25px;font-family: Calibri,Helvetica,sans-serif,serif,EmojiFont; font-size: 15px; vertical-align: top; padding-top: 3px;> <b style=font-size: 15px;> SERVICE NAME: </b> </td> <td width=530 style=width:530px;height:25px;font-family: Calibri,Helvetica,sans-serif,serif,EmojiFont; font-size: 15px; vertical-align: top; padding-top: 3px;>selectedService</td> </tr>";
    /**
     * Extra rows used only for special-service complaints. Their placeholders are
     * selectedComplaintType, selectedTypeComplaint and txtCNIC.
     */
    public String secondHtml = "<tr> <td width=270 style=width:270px;height:25px;font-family: Calibri,Helvetica,sans-serif,serif,EmojiFont; font-size: 15px;> <b style=font-size: 15px;> COMPLAINANT TYPE: </b> </td> <td width=530 style=width:530px;height:25px;font-family: Calibri,Helvetica,sans-serif,serif,EmojiFont; font-size: 15px;>selectedComplaintType</td> </tr> <tr> <td width=270 style=width:270px;height:25px;font-family: Calibri,Helvetica,sans-serif,serif,EmojiFont; font-size: 15px;> <b style=font-size: 15px;> TYPE OF COMPLAINT: </b> </td> <td width=530 style=width:530px;height:25px;font-family: Calibri,Helvetica,sans-serif,serif,EmojiFont; font-size: 15px;>selectedTypeComplaint</td> </tr> <tr> <td width=270 style=width:270px;height:25px;font-family: Calibri,Helvetica,sans-serif,serif,EmojiFont; font-size: 15px;> <b style=font-size: 15px;> COMPLAINANT CNIC: </b> </td> <td width=530 style=width:530px;height:25px;font-family: Calibri,Helvetica,sans-serif,serif,EmojiFont; font-size: 15px;>txtCNIC</td> </tr>";
    /**
     * Contact rows and closing lines, with the placeholders fullname, txtMobile, txtEmail and
     * txtFeedback. PageTitleEng appears again here as the label of the text row.
     */
    public String thirdHtml = "<tr> <td width=270 style=width:270px;height:25px;font-family: Calibri,Helvetica,sans-serif,serif,EmojiFont; font-size: 15px;> <b style=font-size: 15px;> FULL NAME: </b> </td> <td width=530 style=width:530px;height:25px;font-family: Calibri,Helvetica,sans-serif,serif,EmojiFont; font-size: 15px;>fullname</td> </tr> <tr> <td width=270 style=width:270px;height:25px;font-family: Calibri,Helvetica,sans-serif,serif,EmojiFont; font-size: 15px;> <b style=font-size: 15px;> MOBILE NUMBER: </b> </td> <td width=530 style=width:530px;height:25px;font-family: Calibri,Helvetica,sans-serif,serif,EmojiFont; font-size: 15px;>txtMobile</td> </tr> <tr> <td width=270 style=width:270px;height:25px;font-family: Calibri,Helvetica,sans-serif,serif,EmojiFont; font-size: 15px;> <b style=font-size: 15px;> EMAIL ADDRESS: </b> </td> <td width=530 style=width:530px;height:25px;font-family: Calibri,Helvetica,sans-serif,serif,EmojiFont; font-size: 15px;> <u style=font-size: 15px;>txtEmail</u> </td> </tr> <tr> <td width=270 style=width:270px;height:25px;font-family: Calibri,Helvetica,sans-serif,serif,EmojiFont; font-size: 15px; vertical-align: top; padding-top: 3px;> <b style=font-size: 15px;> PageTitleEng: </b> </td> <td width=530 style=width:530px;height:25px;font-family: Calibri,Helvetica,sans-serif,serif,EmojiFont; font-size: 15px; vertical-align: top; padding-top: 3px;>txtFeedback</td> </tr> <tr> <td colspan=2 style=height:25px;> &nbsp; </td> </tr> <tr> <td colspan=2 style=height:25px;font-family: Calibri,Helvetica,sans-serif,serif,EmojiFont; font-size: 15px;> Best Regards, </td> </tr> <tr> <td colspan=2 style=height:25px;font-family: Calibri,Helvetica,sans-serif,serif,EmojiFont; font-size: 15px;> <b> TEAM e-Khidmat Markaz </b> </td> </tr> <tr> <td colspan=2> <img src=https://portal.example/images/email-logo.png style=margin-top: 5px;> </td> <tr> <tr> <td colspan=2 style=height:50px;> <br /> </td> </tr> </tbody> </table> </body> </html>";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.feedback_form_new, container, false);
        locationsAndMoboleResponse = new LocationsAndMobolePrefixResponse();
        // The arguments are read before loadViews because loadViews and listeners both choose
        // titles and hints from budleString.
        Bundle bundle = getArguments();

        if (bundle != null) {
            budleString = bundle.getString("type");
            bundleTitle = bundle.getString("title");
        }

        // The model objects are created before the listeners are attached, because every listener
        // writes straight into them.
        emailFeedbackData = new EmailFeedbackData();
        smsFeedbackModel = new SMSFeedbackModel();
        smsBodyModel = new SmsBodyModel();
        spinnerCenter = (AppCompatSpinner) rootView.findViewById(R.id.spinnerCenter);
        salutations = getResources().getStringArray(R.array.salutation);
        feedbackData = new FeedbackComplaintDataPosting();
        centerList = new ArrayList<CentersForFeedbackModel>();
        serviceList = new ArrayList<CenterServiceModel>();
        complaintList = new ArrayList<ComplaintTypeList>();
        filterComplaintTypeList = new ArrayList<ComplaintTypeList>();
        complaintTypes = new ArrayList<ComplaintTypeList>();
        // The order matters. loadViews binds the views and reads the saved salutation. listeners
        // then uses those views and calls loadSpinnersData, which needs selectedSalutation.
        loadViews(rootView);
        listeners();
        // The center lookup starts the service lookup once it succeeds. The prefix lookup runs on
        // its own, and both show the wheel while they wait.
        getCenters();
        getMobileCodesNew();
        // The CNIC auto-dash watcher is attached last, after the other listeners and the lookups
        // have been started.
        etListners();

        return rootView;
    }

    private void getCenters() {

        // Without a connection, nothing is requested and the center spinner keeps whatever adapter
        // it had.
        if (NetworkUtil.checkConnectivity(getActivity())) {

            progressDialog.setVisibility(View.VISIBLE);

            ServerTask.getInstance(true).getServices().GetCenterForFeedbackandComplain
                    ("GetFCcenterLocations",1, new Callback<ArrayList<CentersForFeedbackModel>>() {
                        @Override
                        public void failure(RetrofitError error) {
                            showServerErrorAlert();
                        }

                        @Override
                        public void success(ArrayList<CentersForFeedbackModel> centers, Response response) {
                            try {
                                progressDialog.setVisibility(View.GONE);
                                rlParent.setVisibility(View.VISIBLE);

                                // The reply is used only when the HTTP status equals the success
                                // code. Any other status shows the server error alert.
                                if (response.getStatus() == Constants.STATUS_CODE_SUCCESS){

                                    // Each title loses its suffix before display. For example,
                                    // "NORTH-CFSC" is shown as "NORTH", and the stored title
                                    // changes too, so centerLocation and the email later use the
                                    // short form.
                                    for(int i = 0 ;i <centers.size();i++){
                                        String centerName =centers.get(i).getTitle();
                                        String shortName = readShortName(centerName);
                                        centers.get(i).setTitle(shortName);
                                    }

                                    // The placeholder goes to index 0 with location ID 0, so the
                                    // center listener can treat position 0 as no choice.
                                    CentersForFeedbackModel safeSpinnerPlaceHolder = new CentersForFeedbackModel();
                                    safeSpinnerPlaceHolder.setTitle("CHOOSE");
                                    safeSpinnerPlaceHolder.setAddress("");
                                    safeSpinnerPlaceHolder.setCode("");
                                    safeSpinnerPlaceHolder.setNotification(null);
                                    safeSpinnerPlaceHolder.setLocationID(0);
                                    centers.add(0, safeSpinnerPlaceHolder);
                                    // The old list is emptied and the field then points at the
                                    // reply list. From here on the listener indexes the reply,
                                    // placeholder included, by spinner position.
                                    centerList.clear();
                                    centerList = centers;
                                    // Services are requested only after the centers arrive, so
                                    // both spinners fill one after the other.
                                    loadCenterServices();
                                    FeedbackCenterListAdapter adapter = new FeedbackCenterListAdapter(getActivity(),
                                            android.R.layout.simple_list_item_1, centers);
                                    spinnerCenter.setAdapter(adapter);
                                }

                                else {
                                    centers.get(0).getAddress();
                                    showServerErrorAlert();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    /**
     * Removes the center suffix. "-CFSC" is checked first so the dash goes with it: "NORTH-CFSC"
     * and "NORTHCFSC" both give "NORTH". String.replace removes every occurrence of the suffix,
     * not just a trailing one.
     */
    private String readShortName(String centerName) {
        String shortName = "";
        if(centerName.contains("-CFSC")){
            shortName = centerName.replace("-CFSC","");
        }else{
            shortName = centerName.replace("CFSC","");
        }
        return shortName;
    }

    /**
     * Loads the service list on the same pattern as the centers: a placeholder at index 0 and the
     * reply list kept in serviceList for the listener.
     */
    private void loadCenterServices() {

        if (NetworkUtil.checkConnectivity(getActivity())) {
            progressDialog.setVisibility(View.VISIBLE);
            ServerTask.getInstance(true).getServices().GetCenterServicesForFeedbackandComplain("GetServiceMainCategoryWise",1,
                    new Callback<ArrayList<CenterServiceModel>>() {
                @Override
                public void failure(RetrofitError error) {
                    showServerErrorAlert();
                }
                @Override
                public void success(ArrayList<CenterServiceModel> services, Response response) {
                    try {
                        progressDialog.setVisibility(View.GONE);
                        rlParent.setVisibility(View.VISIBLE);
                        if (response.getStatus() == Constants.STATUS_CODE_SUCCESS){
                            CenterServiceModel safeSpinnerPlaceHolder = new CenterServiceModel();
                            safeSpinnerPlaceHolder.setTitle("CHOOSE");
                            safeSpinnerPlaceHolder.setCode("");
                            safeSpinnerPlaceHolder.setNotification(null);
                            // Inserting CHOOSE at index 0 shifts the server items by one, so
                            // spinner position i points at serviceList.get(i).
                            services.add(0, safeSpinnerPlaceHolder);
                            serviceList.clear();
                            serviceList = services;
                            FeedbackServicesListAdapter adapter = new FeedbackServicesListAdapter(getActivity(),
                                    android.R.layout.simple_list_item_1, services);
                            spinnerService.setAdapter(adapter);
                        }
                        else {
                            showServerErrorAlert();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Fills the salutation and network spinners from string array resources. It then preselects
     * the saved salutation.
     */
    private void loadSpinnersData() {

        String[] salutationArray = getResources().getStringArray(R.array.salutation);
        ArrayAdapter<String> salutationAdapter = new ArrayAdapter<>(getActivity(),
                R.layout.spinner_item, salutationArray);
        salutationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item
        );
        spinnerSalutation.setAdapter(salutationAdapter);

        // Maps the stored salutation to a position: "MR" is 0, "MS" is 1 and "MRS." is 2. Any
        // other value leaves the spinner at its default first item.
        if (selectedSalutation.equals("MR")) {
            spinnerSalutation.setSelection(0);
        } else if(selectedSalutation.equals("MS")) {
            spinnerSalutation.setSelection(1);
        }
        else if(selectedSalutation.equals("MRS.")) {
            spinnerSalutation.setSelection(2);
        }

        // The positions of this array match the network listener: positions 1 to 5 set a telco
        // prefix, and position 0 counts as no network chosen.
        String[] networkArray = getResources().getStringArray(R.array.netwrokCalls);
        ArrayAdapter<String> networkAdapter = new ArrayAdapter<>(getActivity(),
                R.layout.spinner_item, networkArray);
        networkAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item
        );
        spinnerNetwork.setAdapter(networkAdapter);
    }

    /**
     * Binds every view, sets the page titles by mode, pre-fills the name fields from stored
     * preferences and creates the progress dialog.
     */
    private void loadViews(View v) {
        imageView5 = (ImageView) v.findViewById(R.id.imageView5);
        rbNoFb = (RadioButton) v.findViewById(R.id.rbNoFb);
        rbYesFb = (RadioButton) v.findViewById(R.id.rbYesFb);
        title_tv = (TextView) v.findViewById(R.id.title);
        titleU = (TextView) v.findViewById(R.id.titleU);
        feedbacktv = (TextView) v.findViewById(R.id.feedbacktv);
        // Feedback mode gets the feedback label and its own second title. Every other mode,
        // including an empty one, gets the complaint label and second title.
        if(budleString.equals("Feedback")){
            title_tv.setText(bundleTitle);
            titleU.setText(" \u0639\u0648\u0627\u0645\u06cc \u0631\u0627\u06d3 ");
            feedbacktv.setText(getActivity().getString(R.string.txtFeedback));
        }else{
            title_tv.setText(bundleTitle);
            titleU.setText(" \u0634\u06a9\u0627\u06cc\u0627\u062a  ");
            feedbacktv.setText(getActivity().getString(R.string.txtComplaintGreivance));
        }

        rlNetworkSelection = (RelativeLayout) v.findViewById(R.id.rlNetworkSelection);
        spinnerService = (AppCompatSpinner) v.findViewById(R.id.spinnerService);
        spinnerNetwork = (AppCompatSpinner) v.findViewById(R.id.spinnerNetwork);
        spinnerComplaint = (AppCompatSpinner) v.findViewById(R.id.spinnerComplaint);
        spinnerTypeofComplaints = (AppCompatSpinner) v.findViewById(R.id.spinnerTypeofComplaints);
        spinnerSalutation = (AppCompatSpinner) v.findViewById(R.id.spinnerSalutation);
        spinnerMobileNumberCode = (AppCompatSpinner) v.findViewById(R.id.spinnerMobileNumberCode);
        spinnerMobileNumberCode.setOnItemSelectedListener(this);
        etFirstName = (EditText) v.findViewById(R.id.etFirstName);
        etLastName = (EditText) v.findViewById(R.id.etLastName);
        // The stored names and salutation come from the app preferences. If reading them throws a
        // security or I/O exception, the fields stay blank and selectedSalutation stays null.
        try {
            etFirstName.setText(Utils.getAppPreferences(getContext()).getStringPreference("firstName"));
            etLastName.setText(Utils.getAppPreferences(getContext()).getStringPreference("lastName"));
            selectedSalutation = Utils.getAppPreferences(getContext()).getStringPreference("gender");
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        etMobileNumber = (EditText) v.findViewById(R.id.etMobileNumber);
        etEmail = (EditText) v.findViewById(R.id.etEmail);
        etfeedback = (EditText) v.findViewById(R.id.etfeedback);
        etCnic = (EditText) v.findViewById(R.id.etCnic);
        rlCnic= (RelativeLayout) v.findViewById(R.id.rlCnic);
        progressDialog = (ProgressWheel) v.findViewById(R.id.pw);
        rlParent =(RelativeLayout) v.findViewById(R.id.rlParent);
        rlComplaint =(RelativeLayout) v.findViewById(R.id.rlComplaint);
        rlTypesofComplaints =(RelativeLayout) v.findViewById(R.id.rlTypesofComplaints);
        rlFirstName =(RelativeLayout)v.findViewById(R.id.rlFirstName);
        listViewMain = (MyListView) v.findViewById(R.id.listViewMain);
        btnSubmit = (Button) v.findViewById(R.id.btnSubmit);
        btnClear = (Button) v.findViewById(R.id.btnClear);
        // The blocking dialog is created once per view and reused by showProgressDialog and
        // hideProgressDialog.
        dialogMessage = new ProgressDialog(getActivity());
    }

    /**
     * Attaches every listener. They copy user choices and text into feedbackData and drive submit
     * and clear.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void listeners() {

        // Complaint mode gets the complaint hint. Any other value, including empty, gets the
        // feedback hint.
        if(budleString.equals("Complaint")){
            etfeedback.setHint("Enter Your Complaint / Greivance here.");
        }else{
            etfeedback.setHint("Enter Your Feedback / Suggestion here.");
        }

        // The spinners are filled before the selection listeners are attached below.
        loadSpinnersData();

        // Listener
        imageView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back image hands control to the activity's back handling.
                getActivity().onBackPressed();
            }
        });

        spinnerSalutation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // salutations and the adapter's array come from the same resource, so position i
                // gives the matching title.
                spinnerSalutation.setSelection(i);
                feedbackData.setNameTitle(salutations[i]);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinnerCenter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Position 0 is the placeholder: it resets the location ID to 0, while
                // centerLocation keeps the last real title.
                if (i > 0){
                    feedbackData.setLocationID(centerList.get(i).getLocationID());
                    centerLocation = centerList.get(i).getTitle();
                }
                else{
                    feedbackData.setLocationID(0);
                }

            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinnerService.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Position 0 changes nothing, so feedbackData keeps the last real service ID.
                if (i > 0){
                    feedbackData.setServiceID(serviceList.get(i).getServiceID());
                    centerService = serviceList.get(i).getTitle();
                    // Remembers the service position for setEmailObjectData, which looks the title
                    // up again in serviceList.
                    index=i;
                    // Only the special service title in complaint mode loads complaint types. That
                    // load also shows the complaint, grievance and CNIC rows.
                    if(serviceList.get(i).getTitle().equals("EHSAAS RASHAN") && budleString.equals("Complaint")){
                        getComplaintType();
                    }else{
                        // Any other service hides the three complaint-only rows again. Earlier
                        // values already written to feedbackData stay.
                        rlComplaint.setVisibility(View.GONE);
                        rlTypesofComplaints.setVisibility(View.GONE);
                        rlCnic.setVisibility(View.GONE);
                    }

                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinnerMobileNumberCode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // mobileCodes is built in the same order as this spinner's adapter, so position
                // gives the prefix. The adapter is set only after the list exists.
                spinnerMobileNumberCode.setSelection(position);
                feedbackData.setMobileCode(mobileCodes.get(position));
                // Re-joins the new prefix with the digits already typed. For example, switching
                // from "0300" to "0321" with "1234567" typed stores "03211234567".
                feedbackData.setCellNumber(feedbackData.getMobileCode()+etMobileNumber.getText().toString());

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        etFirstName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Keeps the first name in feedbackData as typed; validation of the characters
                // happens only at submit.
                feedbackData.setFirstName(editable.toString());
            }
        });

        etLastName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Keeps the last name in feedbackData as typed, like the first name.
                feedbackData.setLastName(editable.toString());
            }
        });

        etMobileNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // The prefix is read at each edit of the number field, and picking another prefix
                // stores the number again with it. For example, with prefix "0300" and digits
                // "1234567", the stored number is "03001234567".
                feedbackData.setCellNumber(feedbackData.getMobileCode()+editable.toString());
            }
        });

        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (isEmailValid(editable.toString())){
                    feedbackData.setEmailAddress(editable.toString());
                }
                else{
                    feedbackData.setEmailAddress("");
                }
            }
        });

        etfeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // The same text field fills suggestions in feedback mode and complaints in every
                // other mode, matching the checks in validateInputFields.
                if(budleString.equals("Feedback")){
                    feedbackData.setSuggestions(editable.toString());
                }else{
                    feedbackData.setComplaints(editable.toString());
                }

            }
        });

        // While the text box has focus, this asks the parent not to take the touch, so dragging
        // scrolls the box's own lines instead of the page.
        etfeedback.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (etfeedback.hasFocus()) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        // A scroll action gives touch handling back to the parent and consumes the
                        // event.
                        case MotionEvent.ACTION_SCROLL:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            return true;
                    }
                }
                return false;
            }
        });

        spinnerComplaint.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Position 0, the placeholder, is ignored. A real type sets the service type ID
                // and narrows the grievance spinner to that type.
                if (i > 0){
                    feedbackData.setServiceTypeID(complaintTypes.get(i).getID());
                    complaintType = complaintTypes.get(i).getTitle();
                    filterComplaintTypeList(complaintTypes.get(i).getID());
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });


        spinnerTypeofComplaints.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Indexes filterComplaintTypeList, the narrowed list behind this spinner, not the
                // full complaintList.
                if (i > 0){
                    typeComplaint = filterComplaintTypeList.get(i).getTitle();
                    feedbackData.setGrievanceTypeID(filterComplaintTypeList.get(i).getID());
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });


        spinnerNetwork.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 leaves the telco code as it was. For example, position 2 stores
                // "032".
                if (position > 0) {

                    if (position == 1)
                        feedbackData.setTelcoCode("030");
                    else if (position == 2)
                        feedbackData.setTelcoCode("032");
                    else if (position == 3)
                        feedbackData.setTelcoCode("033");
                    else if (position == 4)
                        feedbackData.setTelcoCode("031");
                    else if (position == 5)
                        feedbackData.setTelcoCode("034");
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        // The default "No" is checked before its listener is attached, so no slide animation runs
        // at start and the portable flag is untouched.
        rbNoFb.setChecked(true);
        rbYesFb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Choosing "Yes" marks the number as ported and slides the network row in.
                // Validation then requires a network choice.
                if (b) {
                    rbYesFb.setChecked(true);
                    rbNoFb.setChecked(false);
                    feedbackData.setPortable(true);
                    rlNetworkSelection.setVisibility(View.VISIBLE);
                    slide_down();
                }
            }
        });

        rbNoFb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Choosing "No" clears the telco code, so PostSmsData sends an empty TelcoCode,
                // and slides the network row out.
                if (b) {
                    rbYesFb.setChecked(false);
                    rbNoFb.setChecked(true);
                    feedbackData.setPortable(false);
                    feedbackData.setTelcoCode(null);
                    rlNetworkSelection.setVisibility(View.GONE);
                    slide_up();
                }
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Nothing is sent unless every check passes. validateInputFields shows the errors
                // itself.
                if (validateInputFields()) {

                    // The email body is built first, from the values the listeners stored, before
                    // the post copies the raw text fields into feedbackData.
                    setEmailObjectData();
                    PostFeedbackComplaintData();

                }
            }
        });

        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clear resets the text fields and spinners only; the yes/no choice and the
                // salutation stay as they are.
                clearData();
            }
        });
    }
    /**
     * Position of the last real service chosen; it stays -1 until a service other than CHOOSE is
     * picked.
     */
    public int index =-1;
    /**
     * Fills the placeholder words in the HTML templates with the chosen center, service, name,
     * mobile, email and text. Local copies are filled, so the fields keep the placeholder words
     * for the next submission from the same screen.
     */
    private void setEmailObjectData() {
        String firstHtml = this.firstHtml, secondHtml = this.secondHtml, thirdHtml = this.thirdHtml;

        if(budleString.equals("Feedback")){

            // Each header placeholder occurs once, so replaceFirst fills it. In thirdHtml, replace
            // fills every occurrence.
            firstHtml = firstHtml.replaceFirst("PageTitleEng",bundleTitle);
            firstHtml = firstHtml.replaceFirst("selectedLocation",centerLocation);
            firstHtml = firstHtml.replaceFirst("selectedService",centerService);

            thirdHtml = thirdHtml.replace("fullname",etFirstName.getText().toString()+" "+etLastName.getText().toString());
            thirdHtml = thirdHtml.replace("txtMobile",feedbackData.getCellNumber());
            thirdHtml = thirdHtml.replace("txtEmail",feedbackData.getEmailAddress());
            // Only the free text is HTML-escaped. For example, "<b>" becomes "&lt;b&gt;", while
            // names, mobile and email go in as stored.
            thirdHtml = thirdHtml.replace("txtFeedback",TextUtils.htmlEncode(feedbackData.getSuggestions()));
            thirdHtml = thirdHtml.replace("PageTitleEng",bundleTitle);
            emailHtml = firstHtml + thirdHtml;

        }else{

            firstHtml = firstHtml.replaceFirst("PageTitleEng",bundleTitle);
            firstHtml = firstHtml.replaceFirst("selectedLocation",centerLocation);
            firstHtml = firstHtml.replaceFirst("selectedService",centerService);

            thirdHtml = thirdHtml.replace("fullname",etFirstName.getText().toString()+" "+etLastName.getText().toString());
            thirdHtml = thirdHtml.replace("txtMobile",feedbackData.getCellNumber());
            thirdHtml = thirdHtml.replace("txtEmail",feedbackData.getEmailAddress());
            thirdHtml = thirdHtml.replace("txtFeedback",TextUtils.htmlEncode(feedbackData.getComplaints()));
            thirdHtml = thirdHtml.replace("PageTitleEng",bundleTitle);

            // The service is looked up again by the remembered index, so the extra complaint rows
            // appear only for the special service in complaint mode.
            if(serviceList.get(index).getTitle().equals("EHSAAS RASHAN") && budleString.equals("Complaint")){
                secondHtml = secondHtml.replace("selectedComplaintType",complaintType);
                secondHtml = secondHtml.replace("selectedTypeComplaint",typeComplaint);
                secondHtml = secondHtml.replace("txtCNIC",feedbackData.getComplainantCNIC());
                emailHtml = firstHtml + secondHtml + thirdHtml;
            }else{
                emailHtml = firstHtml + thirdHtml;
            }
        }
    }

    /**
     * Sends feedbackData to the server. The progress dialog stays up through the email and SMS
     * steps and is hidden on any failure or at the end of the chain. A failed post shows the
     * server error alert.
     */
    private void PostFeedbackComplaintData() {

        if (NetworkUtil.checkConnectivity(getActivity())) {

            // The non-cancelable dialog stays up across the post, email and SMS calls and is
            // dismissed at the end of the chain or when a step fails.
            showProgressDialog("Please wait!");

            // The raw text of these fields replaces whatever the watchers stored, including the
            // CNIC, which the CNIC watcher stores only at full length.
            feedbackData.setEmailAddress(etEmail.getText().toString());
            feedbackData.setComplainantCNIC(etCnic.getText().toString());
            feedbackData.setFirstName(etFirstName.getText().toString());
            feedbackData.setLastName(etLastName.getText().toString());

            ServerTask.getInstance().getServices().PostFeedbackandComplainData(feedbackData, new Callback<RegistrationResponse>() {
                @Override
                public void failure(RetrofitError error) {
                    progressDialog.setVisibility(View.GONE);
                    hideProgressDialog();
                    showServerErrorAlert();
                }

                @Override
                public void success(RegistrationResponse result, Response response) {
                    progressDialog.setVisibility(View.GONE);

                    if (response.getStatus() == Constants.STATUS_CODE_SUCCESS){

                        // A header code of 100 is taken as accepted and starts the email step. Any
                        // other code dismisses the dialog and shows the connectivity alert.
                        if(result.getResponseHeader().getCode().equals(100)){
                            PostEmailData();
                        }
                        else{
                            hideProgressDialog();
                            Utils.showInternetErrorAlert(getActivity());
                        }
                    }
                }
            });
        }
        else {
            Utils.showInternetErrorAlert(getActivity());
        }
    }

    private void PostEmailData() {

        if (NetworkUtil.checkConnectivity(getActivity())) {

            // The subject and sender are fixed; only the recipient and body change per submission.
            emailFeedbackData.setSubject("Public Views - e-Khidmat Markaz");
            emailFeedbackData.setSenderEmail("feedback@mailer.example");

            // The single recipient is whatever is in the email field at send time.
            ArrayList<String> toEmails = new ArrayList<>();
            toEmails.add(etEmail.getText().toString());
            emailFeedbackData.setToEmailAddresses(toEmails);

            // Two fixed blind-copy recipients receive every email this screen sends.
            ArrayList<String> BCCEmails = new ArrayList<>();
            BCCEmails.add("reviewer@mailer.example");
            BCCEmails.add("feedBack@mailer.example");
            emailFeedbackData.setBCEmailAddresses(BCCEmails);

            // Uses the body built by setEmailObjectData before the post began.
            emailFeedbackData.setBody(emailHtml);

            ServerTask.getInstance("").getServices().PostEmailFeedback(emailFeedbackData, new Callback<String>() {
                @Override
                public void failure(RetrofitError error) {
                    progressDialog.setVisibility(View.GONE);
                    hideProgressDialog();
                }

                @Override
                public void success(String reply, Response response) {
                    progressDialog.setVisibility(View.GONE);

                    // Success is decided by searching the reply text for a fixed phrase; only then
                    // does the SMS step run. On a call failure the dialog is dismissed with no
                    // alert.
                    if(reply.contains("Email Sent Successfully")){
                        PostSmsData();

                    }else{
                        hideProgressDialog();
                        Utils.showInternetErrorAlert(getActivity());
                    }
                }
            });
        }
        else {
            Utils.showInternetErrorAlert(getActivity());
        }
    }

    private void PostSmsData() {

        if (NetworkUtil.checkConnectivity(getActivity())) {

            // The same SMS text is sent in both feedback and complaint mode.
            String smsMessage = "Thank you for your valuable feedback. Our e-Khidmat Markaz representative will contact you soon.";
            smsBodyModel.setIsCollection(0);
            smsBodyModel.setMethodUrl("SendSMSToGivenNetwork");

            // The post data is a JSON string with three properties. For example:
            // {"PhoneNo":"03001234567","TelcoCode":"","SMSMessage":"..."}.
            JsonObject postParams = new JsonObject();
            postParams.addProperty("PhoneNo", feedbackData.getCellNumber());
            // The telco code is sent only for ported numbers; otherwise the property is an empty
            // string.
            if(feedbackData.isPortable()){
                postParams.addProperty("TelcoCode", feedbackData.getTelcoCode());
            }else{
                postParams.addProperty("TelcoCode", "");
            }
            postParams.addProperty("SMSMessage", smsMessage);

            smsBodyModel.setPostData(postParams.toString());

            ServerTask.getInstance(true).getServices().PostSmsFeedback(smsBodyModel, new Callback<String>() {
                @Override
                public void failure(RetrofitError error) {
                    progressDialog.setVisibility(View.GONE);
                    hideProgressDialog();
                }

                @Override
                public void success(String reply, Response response) {
                    // This is the end of the chain, so the blocking dialog is dismissed whether or
                    // not the SMS was sent.
                    progressDialog.setVisibility(View.GONE);
                    hideProgressDialog();
                    if(reply.contains("SMS Sent Successfully")){

                        // The form is cleared and the mode-specific thank-you alert shown only
                        // when the reply holds the SMS success phrase.
                        clearData();
                        if(budleString.equals("Feedback")){
                            Utils.showSuccessAlert(getActivity(),"Your feedback is very valuable to us.","Thank You...!");
                        }else{
                            Utils.showSuccessAlert(getActivity(),"Sorry for the inconvenience. Our e-Khidmat Representative will contact you soon.","");
                        }

                    }
                    else{
                        Utils.showInternetErrorAlert(getActivity());
                    }
                }
            });
        }
        else {
            Utils.showInternetErrorAlert(getActivity());
        }
    }

    private void clearData() {

        // Emptying the fields fires their watchers: names, email and text in feedbackData become
        // empty, and the cell number becomes just the prefix. The stored CNIC is left as it was.
        etFirstName.setText("");
        etLastName.setText("");
        etCnic.setText("");
        etEmail.setText("");
        etMobileNumber.setText("");
        etfeedback.setText("");
        // Resetting the spinners to the placeholder does not clear the stored IDs, except the
        // center listener, which sets the location ID to 0 when position 0 is selected.
        spinnerComplaint.setSelection(0);
        spinnerNetwork.setSelection(0);
        spinnerService.setSelection(0);
        spinnerCenter.setSelection(0);
        spinnerTypeofComplaints.setSelection(0);
    }

    /**
     * Closes the document dialog only when every mandatory item in adapter is checked. It needs
     * adapter and dialog to be assigned before it is called.
     */
    private void closeDialog(List<ResponseDetail> documents, TextView tvError) {

        boolean missingMandatory = false;
        // The first mandatory but unchecked item shows the error text and stops the loop, leaving
        // the dialog open.
        for (int i = 0; i < adapter.getCount(); i++) {
            // Every mandatory document has to be checked before the dialog can close
            if (adapter.getItem(i).getIsMandatory() && !adapter.getItem(i).getChecked()) {
                tvError.setVisibility(View.VISIBLE);
                missingMandatory = true;
                break;
            }
        }

        // Once all mandatory items are checked, the list behind the page shows the same adapter
        // and the error text is hidden before the dialog closes.
        if (!missingMandatory) {
            setListView(listViewMain);
            listViewMain.setVisibility(View.VISIBLE);
            tvError.setVisibility(View.GONE);
            dialog.dismiss();
        }
    }

    private void setListView(ListView listView) {
        listView.setAdapter(adapter);
        // A null divider removes the separator lines between rows.
        listView.setDivider(null);
    }

    /**
     * Opens a fixed downloads page with whichever app handles ACTION_VIEW for web links.
     */
    private void openDownloadsUrl() {
        startActivity(new Intent(Intent.ACTION_VIEW)
                .setData(Uri.parse("https://portal.example/downloads.html")));
    }

    /**
     * Runs every check without returning early, so all field errors show together. It returns
     * false if any check fails.
     */
    private boolean validateInputFields() {

        boolean valid = true;


        // A name must be non-empty and made only of ASCII letters, spaces and hyphens. The pattern
        // is anchored, so "ab-cd ef" passes and "ab2" fails.
        if (etFirstName.getText().toString().isEmpty()) {
            etFirstName.setError("First Name is required.");
            valid = false;
        }
        else if (Pattern.compile("^[a-zA-Z -]+$").matcher(etFirstName.getText().toString()).find()) {
            etFirstName.setError(null);
        }
        else {
            etFirstName.setError("Please enter valid First Name.");
            valid = false;
        }

        if (etLastName.getText().toString().isEmpty()) {
            etLastName.setError("Last Name is required.");
            valid = false;
        } else if (Pattern.compile("^[a-zA-Z -]+$").matcher(etLastName.getText().toString()).find()) {
            etLastName.setError(null);
        }
        else {
            etLastName.setError("Please enter valid Last Name.");
            valid = false;
        }

        // A ported number needs a network choice. The telco code is null or empty until one of
        // positions 1 to 5 is picked.
        if (feedbackData.isPortable()) {

            if(feedbackData.getTelcoCode() == null || feedbackData.getTelcoCode().isEmpty()){
                Toast.makeText(getActivity(), "Please Select Portable Network.", Toast.LENGTH_SHORT).show();
                valid = false;
            }
        }

        // The field passes if the platform email pattern is found in its text; an error message is
        // set on the field otherwise.
        if (etEmail.getText().toString().isEmpty()) {
            etEmail.setError("Email is required.");
            valid = false;
        } else if (Patterns.EMAIL_ADDRESS.matcher(etEmail.getText().toString()).find()) {
            etEmail.setError(null);
        }
        else {
            etEmail.setError("Please enter valid Email.");
            valid = false;
        }


        // The field must hold digits only, with the prefix chosen separately.
        if (etMobileNumber.getText().toString().isEmpty()) {
            etMobileNumber.setError("Mobile Number is required.");
            valid = false;
        }
        else if (Pattern.compile("^[0-9]+$").matcher(etMobileNumber.getText().toString()).find()) {

            // The digit part must be exactly seven long. Joined with a four-character prefix such
            // as "0300", it makes an eleven-character number, which is the length the message
            // refers to.
            if(etMobileNumber.getText().toString().length() == 7){
                etMobileNumber.setError(null);
            }else{
                etMobileNumber.setError("Mobile Number length should be 11.");
                valid = false;
            }
        }
        else {
            etMobileNumber.setError("Please enter valid Mobile Number.");
            valid = false;
        }

        // These checks are chained, so only the first missing choice (center, then service, then
        // complaint details) is reported as a toast.
        if (!(spinnerCenter.getSelectedItemPosition() > 0)) {
            Toast.makeText(getActivity(), "Please Select Center First.", Toast.LENGTH_SHORT).show();
            valid = false;
        }
        else if (!(spinnerService.getSelectedItemPosition() > 0)) {
            Toast.makeText(getActivity(), "Please Select Service First.", Toast.LENGTH_SHORT).show();
            valid = false;
        }
        else if(((CenterServiceModel) spinnerService.getItemAtPosition(spinnerService.getSelectedItemPosition())).getTitle().equals("EHSAAS RASHAN") && budleString.equals("Complaint")){

            if (!(spinnerComplaint.getSelectedItemPosition() > 0)
                    || !(spinnerTypeofComplaints.getSelectedItemPosition() > 0)
            ) {
                valid = false;
                Toast.makeText(getActivity(), "Please Select Complaint Type First.", Toast.LENGTH_SHORT).show();
            }
        }

        // The text check follows the mode: suggestions for feedback, complaints for complaint
        // mode. Any other mode skips it.
        if(budleString.equals("Feedback")){
            if (feedbackData.getSuggestions().isEmpty()) {
                valid = false;
                Toast.makeText(getActivity(), "Please Enter Feedback/Suggestions.", Toast.LENGTH_SHORT).show();
            }
        }else if(budleString.equals("Complaint")){
            if (feedbackData.getComplaints().isEmpty()) {
                valid = false;
                Toast.makeText(getActivity(), "Please Enter Complaints/Grievance.", Toast.LENGTH_SHORT).show();
            }
        }

        return valid;
    }

    private boolean isEmailValid(String email) {
        Pattern pattern = Pattern.compile("^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$",
                Pattern.CASE_INSENSITIVE);
        return pattern.matcher(email).matches();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * Returning false leaves the key event unconsumed, so the view still handles it normally.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        if (event.getAction() == KeyEvent.ACTION_UP) {

            ((EditText)v).getText().length();
        }

        return false;
    }

    /**
     * Restyles the text shown by the spinner that fired: black color, left padding from
     * generalMargin, 12sp size and the app font.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

        // If the first child is missing or not a TextView, the exception is swallowed and the
        // spinner keeps its default look.
        try {

            ((TextView) adapterView.getChildAt(0)).setTextColor(getActivity().getResources().getColor(
                    android.R.color.black));
            ((TextView) adapterView.getChildAt(0)).setPadding(getActivity().getResources().getDimensionPixelOffset(
                    R.dimen.generalMargin), 0, 0, 0);
            ((TextView) adapterView.getChildAt(0)).setTextSize(12);


            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                getActivity().getResources().getFont(R.font.aspiraregular);

            // ResourcesCompat loads the font on every API level, and the result is applied to the
            // shown text.
            Typeface typeface = ResourcesCompat.getFont(getActivity(), R.font.aspiraregular);
            ((TextView) adapterView.getChildAt(0)).setTypeface(typeface);
        } catch (Exception e) {

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Resets and restarts the slide-down animation on the network row, clearing any animation
     * still running there first.
     */
    public void slide_down() {
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_down);
        if (animation != null) {
            animation.reset();
            if (rlNetworkSelection != null) {
                rlNetworkSelection.clearAnimation();
                rlNetworkSelection.startAnimation(animation);
            }
        }
    }

    /**
     * Same as slide_down with the slide-up animation, played when "No" hides the network row.
     */
    public void slide_up() {
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_up);
        if (animation != null) {
            animation.reset();
            if (rlNetworkSelection != null) {
                rlNetworkSelection.clearAnimation();
                rlNetworkSelection.startAnimation(animation);
            }
        }
    }

    /**
     * Loads mobile prefixes into the prefix spinner. It also starts the applicant type request
     * without waiting for the prefix reply.
     */
    private void getMobileCodesNew() {

        if (NetworkUtil.checkConnectivity(getActivity())) {
            progressDialog.setVisibility(View.VISIBLE);


            ServerTask.getInstance().getServices().GetLocationsAndMobilePrefixNew("text/json", "application/json", new Callback<LocationsAndMobolePrefixResponse>() {
                @Override
                public void failure(RetrofitError error) {
                    progressDialog.setVisibility(View.GONE);
                    rlParent.setVisibility(View.VISIBLE);
                    showServerErrorAlert();

                }
                @Override
                public void success(LocationsAndMobolePrefixResponse lstMobileCodes, Response response) {

                    // A success status reveals the form. The prefix adapter is set only when the
                    // header code is 100 and at least one prefix came back.
                    if (response.getStatus() == Constants.STATUS_CODE_SUCCESS){
                        rlParent.setVisibility(View.VISIBLE);
                        if (lstMobileCodes.getResponseHeader().getCode() == 100){
                            if (lstMobileCodes.getResponseDetail().getMobilePrefix() != null && lstMobileCodes.getResponseDetail().getMobilePrefix().size()>0) {

                                mobileCodes = new ArrayList<String>();

                                // Prefixes are copied in reply order, which the prefix listener
                                // relies on to map positions to strings.
                                for (MobilePrefix prefix : lstMobileCodes.getResponseDetail().getMobilePrefix()){
                                    mobileCodes.add(prefix.getPrefix());
                                }
                                locationsAndMoboleResponse = lstMobileCodes;
                                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, mobileCodes);
                                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                spinnerMobileNumberCode.setAdapter(adapter);

                            }
                        }
                    }
                    else{
                        progressDialog.setVisibility(View.GONE);
                        rlParent.setVisibility(View.VISIBLE);
                        showServerErrorAlert();
                    }
                }
            });

            // The applicant type request starts right after the prefix request is sent. Security
            // or I/O exceptions from reading the token are ignored.
            try {
                getApplicantTypesNew();
            } catch (GeneralSecurityException e) {
            } catch (IOException e) {
            }
        }
        else {
            Utils.showInternetErrorAlert(getActivity());
        }
    }
    /**
     * Dismisses the blocking dialog shared by the submit chain.
     */
    private void hideProgressDialog() {
        dialogMessage.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialogMessage.dismiss();
    }
    /**
     * Fetches complaint types when the special service is chosen in complaint mode. It then shows
     * the complaint rows and requests the grievance list.
     */
    private void getComplaintType() {
        if (NetworkUtil.checkConnectivity(getActivity())) {
            progressDialog.setVisibility(View.VISIBLE);
            ServerTask.getInstance(true).getServices().GetComplainTypes("GetServiceTypesforPubFeedback",1,
                    new Callback<ArrayList<ComplaintTypeList>>() {
                        @Override
                        public void failure(RetrofitError error) {
                            showServerErrorAlert();
                        }
                        @Override
                        public void success(ArrayList<ComplaintTypeList> types, Response response) {
                            try {
                                progressDialog.setVisibility(View.GONE);
                                rlParent.setVisibility(View.VISIBLE);
                                // The placeholder goes to index 0 as in the other lists, so the
                                // complaint listener can index complaintTypes by position.
                                if (response.getStatus() == Constants.STATUS_CODE_SUCCESS) {
                                    ComplaintTypeList safeSpinnerPlaceHolder = new ComplaintTypeList();
                                    safeSpinnerPlaceHolder.setTitle("CHOOSE");
                                    types.add(0, safeSpinnerPlaceHolder);
                                    complaintTypes.clear();
                                    complaintTypes = types;
                                    // The complaint spinner is shown before the grievances arrive.
                                    // If a type is picked before that reply, the filtered list is
                                    // empty.
                                    loadComplaintSpinner();
                                    getComplaintTypesList();
                                } else {
                                    showServerErrorAlert();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }
    /**
     * Loads every grievance into complaintList, placeholder first. filterComplaintTypeList reads
     * it each time a complaint type is chosen.
     */
    private void getComplaintTypesList() {
        if (NetworkUtil.checkConnectivity(getActivity())) {
            progressDialog.setVisibility(View.VISIBLE);
            ServerTask.getInstance(true).getServices().GetComplainList("GetGrievanceTypes",1, new Callback<ArrayList<ComplaintTypeList>>() {
                @Override
                public void failure(RetrofitError error) {
                    showServerErrorAlert();
                }
                @Override
                public void success(ArrayList<ComplaintTypeList> grievances, Response response) {
                    try {
                        progressDialog.setVisibility(View.GONE);
                        rlParent.setVisibility(View.VISIBLE);
                        if (response.getStatus() == Constants.STATUS_CODE_SUCCESS){
                            ComplaintTypeList safeSpinnerPlaceHolder = new ComplaintTypeList();
                            safeSpinnerPlaceHolder.setTitle("CHOOSE");
                            grievances.add(0, safeSpinnerPlaceHolder);
                            complaintList.clear();
                            complaintList = grievances;
                        }else {
                            showServerErrorAlert();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
    /**
     * Requests applicant types with the stored access token. On reply it hides the wheel and
     * reveals the form; a non-success status shows the server alert.
     */
    private void getApplicantTypesNew() throws GeneralSecurityException, IOException {

        String authToken= Utils.getAccessToken(getActivity());
        ServerTask.getInstance().getServices().getApplicantTypesNew(authToken,new Callback<ApplicantResponse>() {
            @Override
            public void failure(RetrofitError error) {
                progressDialog.setVisibility(View.GONE);
                showServerErrorAlert();
            }
            @Override
            public void success(ApplicantResponse lstApplicantTypes, Response response) {
                progressDialog.setVisibility(View.GONE);
                rlParent.setVisibility(View.VISIBLE);
                if (response.getStatus() == Constants.STATUS_CODE_SUCCESS){
                    if (lstApplicantTypes.getResponseHeader().getCode() == 100){
                        if (lstApplicantTypes.getResponseDetail() != null && lstApplicantTypes.getResponseDetail().size()>0){
                            LookUpAdapterNew adapter = new LookUpAdapterNew(getActivity(), android.R.layout.simple_list_item_1, lstApplicantTypes.getResponseDetail());
                        }
                    }
                }
                else{
                    showServerErrorAlert();
                }
            }
        });
    }
    /**
     * A simple alert with one Ok button. Many lookup and post failures on this screen show it.
     */
    public void showServerErrorAlert() {

        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        alert.setMessage("We're unable to process the request. " +
                "Please try again or check connectivity.");
        alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });
        alert.show();
    }
    /**
     * Shows the complaint type, grievance type and CNIC rows, then fills the complaint spinner
     * from complaintTypes.
     */
    private void loadComplaintSpinner() {

        rlComplaint.setVisibility(View.VISIBLE);
        rlTypesofComplaints.setVisibility(View.VISIBLE);
        rlCnic.setVisibility(View.VISIBLE);

        ComplaintTypeListAdapter adapter = new ComplaintTypeListAdapter(getActivity(),
                android.R.layout.simple_list_item_1, complaintTypes);
        spinnerComplaint.setAdapter(adapter);

    }

    /**
     * Keeps the grievances whose service type ID equals the chosen complaint type, after the
     * "CHOOSE" entry, which the loop skips. If the grievance list has not arrived yet, the result is
     * empty.
     */
    private void filterComplaintTypeList(int ID) {

        // For example, complaintList [CHOOSE, g1 type 3, g2 type 5, g3 type 3] with ID 3 gives
        // [CHOOSE, g1, g3].
        int size = complaintList.size();
        filterComplaintTypeList.clear();
        if (size > 0) filterComplaintTypeList.add(complaintList.get(0));
        for (int i = 1; i < size; i++){

            if (ID == complaintList.get(i).getServiceTypeID()){

                filterComplaintTypeList.add(complaintList.get(i));
            }
        }

        ComplaintTypeListAdapter adapter = new ComplaintTypeListAdapter(getActivity(),
                android.R.layout.simple_list_item_1, filterComplaintTypeList);
        spinnerTypeofComplaints.setAdapter(adapter);
    }
    /**
     * The dialog cannot be cancelled, so the user cannot dismiss it while the submit chain is
     * running.
     */
    private void showProgressDialog(String message) {
        dialogMessage.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialogMessage.setCancelable(false);// set cancelable to false
        dialogMessage.setMessage(message); // set message
        dialogMessage.show(); // show progress dialog
    }

    /**
     * Attaches a watcher that inserts the two dashes of the 5-7-1 CNIC layout as the user types
     * and removes them as the user deletes, so a full value reads like "12345-1234567-1".
     */
    private void etListners(){

        etCnic.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fifteen characters is the full dashed CNIC. The dashed text is stored in
                // feedbackData and OriginalValue, while without_dash keeps the digits only.
                if (etCnic.getText().length() == 15) {
                    without_dash = etCnic.getText().toString();
                    OriginalValue = without_dash;
                    without_dash = without_dash.replace("-", "");
                    // A set error flag skips storing this one full value and is cleared.
                    if (CnicRequestError == false) {
                        feedbackData.setComplainantCNIC(s.toString());
                        etCnic.requestFocus();
                    } else {
                        CnicRequestError = false;
                    }
                } else {
                    // From here without_dash holds the field text with its dashes. OriginalValue
                    // is the previous accepted text, and the lengths of the two show the direction
                    // of the edit.
                    without_dash = etCnic.getText().toString();

                    // No previous value yet: add the first dash once five digits are typed
                    if (OriginalValue == null && without_dash.length() <= 5) {

                        // Fewer than five characters needs no formatting yet.
                        if (without_dash.length() != 5) {
                            return;
                        }

                        // For example, typing the fifth digit of "12345" rewrites the field as
                        // "12345-". The flag makes the nested call return early.
                        OriginalValue = without_dash + '-';
                        textChanged = true;
                        etCnic.setText(OriginalValue);
                    } else {

                        // Lengths 6 and 13 are the places where a dash belongs, right after the
                        // fifth and the twelfth digit.
                        if (etCnic.getText().toString().length() == 6 || etCnic.getText().toString().length() == 13) {
                            // The text is shorter than the last accepted value, so the user
                            // deleted something.
                            if (without_dash.length() < OriginalValue.length()) {
                                // When the last value was thirteen long, the field is rewritten
                                // with its dashes removed.
                                if (OriginalValue.length() == 13) {
                                    without_dash = without_dash.replace("-", "");
                                    OriginalValue = without_dash;
                                } else {

                                    // Removes the last two characters of the previous value. For
                                    // example, deleting from "12345-1234567-" to thirteen
                                    // characters gives "12345-123456", dropping the dash and the
                                    // digit before it.
                                    StringBuilder strValue = new StringBuilder(OriginalValue);
                                    strValue.deleteCharAt(OriginalValue.length() - 1);
                                    strValue.deleteCharAt(OriginalValue.length() - 2);
                                    OriginalValue = strValue.toString();
                                }

                                textChanged = true;
                                etCnic.setText(OriginalValue);
                            } else {
                                // The nested call made by the watcher's own setText stops here.
                                if (textChanged) {
                                    return;
                                }

                                // Auto addition of dash
                                if (without_dash.length() == 6 && OriginalValue.length() == 5) {

                                    // For example, with OriginalValue "12345" and text "123456",
                                    // the sixth digit is moved after a new dash: "12345-6".
                                    char typedDigit = without_dash.charAt(without_dash.length() - 1);

                                    StringBuilder strValue = new StringBuilder(without_dash);
                                    strValue.setCharAt(without_dash.length() - 1, '-');

                                    without_dash = strValue.toString();
                                    without_dash += typedDigit;

                                    OriginalValue = without_dash;
                                    etCnic.setText(OriginalValue);
                                    textChanged = true;
                                }
                                // Lazy addition of dash
                                else if (without_dash.length() == 6 && OriginalValue.length() == 6) {

                                    // For example, backspacing "12345-1" to "12345-" while
                                    // OriginalValue is "12345-" drops the dash as well and leaves
                                    // "12345".
                                    StringBuilder strValue = new StringBuilder(OriginalValue);
                                    strValue.deleteCharAt(OriginalValue.length() - 1);
                                    OriginalValue = strValue.toString();
                                    textChanged = true;
                                    etCnic.setText(OriginalValue);
                                } else {
                                    // Typing the twelfth digit adds the second dash. For example,
                                    // "12345-1234567" becomes "12345-1234567-".
                                    OriginalValue = without_dash + '-';
                                    etCnic.setText(OriginalValue);
                                    textChanged = true;
                                }
                            }
                        } else if (etCnic.getText().toString().length() == 14) {
                            if (textChanged) {
                                return;
                            }
                            // The last value ending in a dash, or being at least as long as the
                            // text, is taken as a deletion.
                            if (OriginalValue.charAt(OriginalValue.length() - 1) == '-' || OriginalValue.length() >= without_dash.length()) {
                                // Not shorter than before means nothing was deleted, so the text
                                // stays.
                                if (without_dash.length() >= OriginalValue.length()) {
                                    return;
                                }
                                // For example, backspacing "12345-1234567-1" to "12345-1234567-"
                                // drops the trailing dash too, giving "12345-1234567".
                                StringBuilder strValue = new StringBuilder(OriginalValue);
                                strValue.deleteCharAt(OriginalValue.length() - 1);
                                strValue.deleteCharAt(OriginalValue.length() - 2);
                                OriginalValue = strValue.toString();

                                textChanged = true;
                                etCnic.setText(OriginalValue);
                            }
                            else{
                                // For example, OriginalValue "12345-1234567" and text
                                // "12345-12345678" becomes "12345-1234567-8". Reaching fifteen
                                // characters then stores it.
                                OriginalValue = OriginalValue + '-' + without_dash.charAt(without_dash.length() - 1);
                                etCnic.setText(OriginalValue);
                                textChanged = true;
                            }
                        } else {
                            return;
                        }
                    }
                    // Changing cursor position to end
                    etCnic.setSelection(etCnic.getText().toString().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the flag after each edit lets the next user keystroke be formatted
                // again.
                textChanged = false;

            }
        });


    }

    /**
     * Turns 24-hour text into 12-hour text with a marker. For example, "14:30" becomes "02:30 PM"
     * in an English locale. Unparsable input returns null.
     */
    private String convertedTimeToAmPm(String time) {

        String inputPattern="HH:mm";
        String outputPattern="hh:mm a";

        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        Date date = null;
        String converted = null;

        try {
            date = inputFormat.parse(time);
            converted = outputFormat.format(date);

        } catch (ParseException e) {
        }

        return converted;
    }
    /**
     * The reverse of convertedTimeToAmPm. For example, "02:30 PM" becomes "14:30" in an English
     * locale. Unparsable input returns null.
     */
    private String convertedTimeTo24Hours(String time) {

        String inputPattern="hh:mm a";
        String outputPattern="HH:mm";

        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        Date date = null;
        String converted = null;

        try {
            date = inputFormat.parse(time);
            converted = outputFormat.format(date);

        } catch (ParseException e) {
        }

        return converted;
    }
    /**
     * Returns true when the parsed day is not before the current instant. Unparsable input returns
     * false.
     */
    private boolean dateisCurrentDate(String date) {
        boolean isCurrentOrLater = false;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date CurrentDate = new Date(System.currentTimeMillis());
            Date PickedDate = sdf.parse(date);

            // The picked day is parsed at midnight, so for example today's date returns false
            // unless it is exactly midnight, while tomorrow's date returns true.
            if (CurrentDate.compareTo(PickedDate) <= 0) {
                isCurrentOrLater = true;
            } else {
                isCurrentOrLater = false;
            }
        } catch (Exception e) {
        }
        return isCurrentOrLater;
    }

    /**
     * Loads services for a location into spinnerService using the lookup adapter. An empty or null
     * list leaves the current adapter in place.
     */
    private void getServices(int locationId) {

        progressDialog.setVisibility(View.VISIBLE);

        ServerTask.getInstance().getServices().getServices(locationId, new Callback<List<LookUp>>() {
            @Override
            public void failure(RetrofitError error) {
                progressDialog.setVisibility(View.GONE);
                showServerErrorAlert();
            }
            @Override
            public void success(List<LookUp> lstServices, Response response) {
                try {
                    progressDialog.setVisibility(View.GONE);
                    rlParent.setVisibility(View.VISIBLE);
                    if (response.getStatus() == Constants.STATUS_CODE_SUCCESS){
                        // The adapter is swapped only when the list has items, so no placeholder
                        // is added here.
                        if (lstServices != null && lstServices.size()>0){
                            LookUpAdapter adapter = new LookUpAdapter(getActivity(), android.R.layout.simple_list_item_1, lstServices);
                            spinnerService.setAdapter(adapter);
                        }
                    }
                    else{
                        showServerErrorAlert();
                    }
                } catch (Exception ex) {
                }
            }
        });
    }

    /**
     * Loads services for a location with the stored access token. The spinner adapter changes only
     * when the header code is 100 and items came back.
     */
    private void getServicesNew(int locationService) {

        progressDialog.setVisibility(View.VISIBLE);

        String authToken= Utils.getAccessToken(getActivity());
        ServerTask.getInstance().getServices().getServicesNew(authToken,locationService, new Callback<ServiceResponse>() {
            @Override
            public void failure(RetrofitError error) {
                progressDialog.setVisibility(View.GONE);
                showServerErrorAlert();
            }
            @Override
            public void success(ServiceResponse lstServices, Response response) {
                try {
                    progressDialog.setVisibility(View.GONE);
                    rlParent.setVisibility(View.VISIBLE);
                    if (response.getStatus() == Constants.STATUS_CODE_SUCCESS){
                        if (lstServices.getResponseHeader().getCode() == 100){
                            if (lstServices.getResponseDetail().size()>0){
                                ServiceAdapter adapter = new ServiceAdapter(getActivity(), android.R.layout.simple_list_item_1, lstServices.getResponseDetail());
                                spinnerService.setAdapter(adapter);
                            }
                        }
                    }
                    else{
                        showServerErrorAlert();
                    }
                } catch (Exception ex) {
                }
            }
        });
    }

    /**
     * Requests application types for a location and applicant type. It builds a list with a
     * "Select Type" entry, ID 0, ahead of the server items.
     */
    private void getApplicationTypesNew(int locationService, int applicantType) {

        progressDialog.setVisibility(View.VISIBLE);

         String authToken= Utils.getAccessToken(getActivity());
        ServerTask.getInstance().getServices().getApplicationTypesNew(authToken,locationService, applicantType,new Callback<ApplicationTypeResponse>() {
            @Override
            public void failure(RetrofitError error) {
                progressDialog.setVisibility(View.GONE);
                showServerErrorAlert();
            }
            @Override
            public void success(ApplicationTypeResponse lstApplicationTypes, Response response) {
                try {
                    progressDialog.setVisibility(View.GONE);
                    rlParent.setVisibility(View.VISIBLE);
                    if (response.getStatus() == Constants.STATUS_CODE_SUCCESS){
                        if (lstApplicationTypes.getResponseHeader().getCode() == 100){
                            if (lstApplicationTypes.getResponseDetail() != null && lstApplicationTypes.getResponseDetail().size()>0){

                                List<com.renvovia.ekhidmat.retrofit.newModel.ApplicationType.ResponseDetail> applicationTypes = new ArrayList<>();

                                com.renvovia.ekhidmat.retrofit.newModel.ApplicationType.ResponseDetail customApplicationType = new com.renvovia.ekhidmat.retrofit.newModel.ApplicationType.ResponseDetail();
                                customApplicationType.setId(0);
                                customApplicationType.setTitle("Select Type");
                                applicationTypes.add(0,customApplicationType);

                                // The server items follow the placeholder in reply order, so each
                                // one's position is its reply index plus one.
                                for(int i = 0; i<lstApplicationTypes.getResponseDetail().size();i++){
                                    applicationTypes.add(lstApplicationTypes.getResponseDetail().get(i));
                                }
                            }
                        }
                    }
                    else{
                        showServerErrorAlert();
                    }
                } catch (Exception ex) {
                }
            }
        });
    }

    /**
     * Requests the available appointment times for a date, location and service, and converts each
     * one to 12-hour text.
     */
    private void getAppointmentTimesNew(String date, int locationId, int serviceId) {

        progressDialog.setVisibility(View.VISIBLE);
         String authToken= Utils.getAccessToken(getActivity());
        ServerTask.getInstance().getServices().getAppointmentTimeNew(authToken,date,locationId,serviceId, new Callback<TimeResponse>() {
            @Override
            public void failure(RetrofitError error) {
                progressDialog.setVisibility(View.GONE);
                showServerErrorAlert();
            }
            @Override
            public void success(TimeResponse lstTimes, Response response) {
                progressDialog.setVisibility(View.GONE);
                rlParent.setVisibility(View.VISIBLE);
                // A null or empty time list is skipped. For example, "09:00" becomes "09:00 AM" in
                // an English locale.
                if (lstTimes.getResponseDetail()!= null && lstTimes.getResponseDetail().size()>0) {
                    List<String> listTime = new ArrayList<>();
                    for (String time: lstTimes.getResponseDetail()) {
                        try {
                            listTime.add(convertedTimeToAmPm(time));
                        } catch (Exception ex) {
                        }
                    }
                }
            }
        });
    }

}
