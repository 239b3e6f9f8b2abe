/*
 * Lets a user enter an applicant ID, request an OTP for it from the server, type the OTP into a
 * four-box pin dialog, and then fetch challan information keyed by the ID and OTP. Control runs
 * from the Get Pin button through generateOtpForRegistration, the pin dialog's completion listener
 * and GetChallanbyOTP to openChallanFragment, which stacks a challan screen over this one. The
 * views, progress dialog, OTP dialog and entered OTP live in shared fields, so onCreateView must
 * have run before any step. Each server request also starts an SMS Retriever session and registers
 * a receiver that reports back through the listener methods.
 */
package com.renvovia.ekhidmat.fragments.newtheme;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.poovam.pinedittextfield.PinField;

import com.renvovia.ekhidmat.R;
import com.renvovia.ekhidmat.retrofit.ServerTask;
import com.renvovia.ekhidmat.util.Constants;
import com.renvovia.ekhidmat.util.NetworkUtil;
import com.renvovia.ekhidmat.util.SMSReceiver;
import com.renvovia.ekhidmat.util.Utils;
import com.poovam.pinedittextfield.SquarePinField;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class BuildingPlanCalculatorFragment extends Fragment implements SMSReceiver.OTPReceiveListener
{
   public TextView txtbuildingPlanEng,title,titleU;
   /**
    * Screen titles read from the "type" and "type_urdu" arguments; they stay empty without
    * arguments and are forwarded unchanged to the challan screen.
    */
   public String bundleString="";
    public String bundleStringUrud="";
    public Button btnGetPin;
    public ProgressDialog dialogMessage;
   public LinearLayout innerLayout;
    public AlertDialog dialog;
    public SMSReceiver smsReceiver;
    public String enteredOTP = null;
    public EditText etApplicantId;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

    }



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.building_plan_calculator, container, false);

        Bundle bundle = getArguments();
        if (bundle!=null)
        {
            bundleString = bundle.getString("type");
            bundleStringUrud = bundle.getString("type_urdu");

        }
        LoadViews(view);
        return view;
    }

    /**
     * Binds the views and fills the titles, then calls listeners, which also creates the single
     * progress dialog that every later network step shows and dismisses.
     */
    private void LoadViews(View v)
    {
        txtbuildingPlanEng =v.findViewById(R.id.txtbuildingPlanEng);
        title =v.findViewById(R.id.title);
        titleU = (TextView) v.findViewById(R.id.titleU);

        titleU.setText(bundleStringUrud);

        title.setText(bundleString);
        etApplicantId = (EditText) v.findViewById(R.id.etApplicantId);
        btnGetPin = (Button) v.findViewById(R.id.btnGetPin);
        innerLayout = (LinearLayout) v.findViewById(R.id.inner_layout);

        innerLayout.setBackgroundResource(R.drawable.button_with_border_green);
        listeners();
    }

    /**
     * Runs on the Get Pin click. With no connectivity it only shows the internet alert; otherwise
     * it shows the spinner, starts listening for the SMS and asks for an OTP for the typed ID,
     * e.g. ID 123 becomes the path "GetOTPByApplicantID/123".
     */
    private void generateOtpForRegistration()
    {
        if (NetworkUtil.checkConnectivity(getActivity())) {
            showProgressDialog("Please wait!");
            startSMSListener();
            ServerTask.getInstance(true).getServices().generateOTPForBuldingPlanFee("GetOTPByApplicantID/" + etApplicantId.getText().toString(),0, new Callback<String>() {
                @Override
                public void success(final String s, Response response) {
                    hideProgressDialog();

                    // Only the success status code opens the OTP dialog; any other status, like a
                    // transport failure, shows the generic server error alert.
                    if (response.getStatus() == Constants.STATUS_CODE_SUCCESS) {

                        showOtpDialog();

                    } else {
                        Utils.showServerErrorAlert(getActivity());
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    hideProgressDialog();
                    Utils.showServerErrorAlert(getActivity());
                }
            });
        } else {
            Utils.showInternetErrorAlert(getActivity());
        }
    }


    private void listeners() {
        dialogMessage = new ProgressDialog(getActivity());

        btnGetPin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               generateOtpForRegistration();
            }
        });
    }
    private void showProgressDialog(String message)
    {
        dialogMessage.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialogMessage.setCancelable(false);
        dialogMessage.setMessage(message);
        dialogMessage.show();
    }
    private void hideProgressDialog() {
        dialogMessage.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialogMessage.dismiss();
    }
    /**
     * Builds a non-cancelable dialog around the pin field. The challan lookup is started from the
     * pin field's completion listener, not from a button; cancel and close only dismiss the
     * dialog.
     */
    private void showOtpDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.otp_dialog_register, null);
        builder.setView(dialogView);

        final Button btnView = (Button) dialogView.findViewById(R.id.btnView);
        Button btnCancel = (Button) dialogView.findViewById(R.id.btnCancel);
        ImageView btnClose = (ImageView) dialogView.findViewById(R.id.btnClose);
        final TextView error = (TextView) dialogView.findViewById(R.id.error);
        TextView txtTitle = (TextView) dialogView.findViewById(R.id.txtTitle);

        SquarePinField otp = (SquarePinField) dialogView.findViewById(R.id.etOtp);

        txtTitle.setText("One Time Pin (OTP) has been sent to you through SMS. Please enter OTP to generate Challan.");

        otp.setOnTextCompleteListener(new PinField.OnTextCompleteListener() {
            @Override
            public boolean onTextComplete(String s) {
                enteredOTP = s;
                // Only a four-character value triggers the lookup, which then closes the dialog; a
                // shorter value is stored but nothing else happens.
                if(enteredOTP.length() == 4){
                    GetChallanbyOTP();
                    // The dialog field is assigned only when the dialog is created below, but by
                    // the time the user can type it is set.
                    dialog.dismiss();
                }
                return true;
            }
        });
        btnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This button only reports a missing OTP; when an OTP is present the click does
                // nothing, since the lookup already ran on completion.
                if (enteredOTP == null || enteredOTP.equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Please enter OTP");

                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Opens GenerateChallanFragment with the same English and Urdu titles and a fixed total_amount
     * of 5550, added on top of root_frame_settings rather than replacing this screen, and pushed
     * on the back stack so Back returns here.
     */
    private void openChallanFragment()
    {
        Bundle bundle = new Bundle();
        bundle.putString("challan_type",bundleString);
        bundle.putString("challan_type_urdu",bundleStringUrud);
        bundle.putFloat("total_amount", 5550);

        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();


        Fragment fragment = new GenerateChallanFragment();
        fragment.setArguments(bundle);

        fragmentTransaction.add(R.id.root_frame_settings,fragment);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();

    }


    /**
     * All three listener callbacks have empty bodies, so a received SMS, a timeout or an error
     * leaves the dialog unchanged and the OTP is typed by hand.
     */
    @Override
    public void onOTPReceived(String otp) {

    }

    @Override
    public void onOTPTimeOut() {

    }

    @Override
    public void onOTPReceivedError(String error) {

    }
    /**
     * Second server step, called once a four-digit OTP is entered. It mirrors
     * generateOtpForRegistration, requesting "GetChallanInfoByOTP/<id>/<otp>", e.g.
     * "GetChallanInfoByOTP/123/4821", with the fixed arguments 1632 and 0.
     */
    private void GetChallanbyOTP() {
        if (NetworkUtil.checkConnectivity(getActivity())) {
            showProgressDialog("Please wait!");
            startSMSListener();
            ServerTask.getInstance(true).getServices().GetChallanByOTP("GetChallanInfoByOTP/" + etApplicantId.getText().toString() + "/" + enteredOTP, 1632,0, new Callback<String>() {
                @Override
                public void success(final String s, Response response) {
                    hideProgressDialog();

                    if (response.getStatus() == Constants.STATUS_CODE_SUCCESS) {
                        // With a success status, only an empty response body opens the challan
                        // screen; a non-empty body leaves the user here with no message.
                        if(s.equals("")) {
                            openChallanFragment();
                        }
                    } else {
                        Utils.showServerErrorAlert(getActivity());
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    hideProgressDialog();
                    Utils.showServerErrorAlert(getActivity());
                }
            });
        } else {
            Utils.showInternetErrorAlert(getActivity());
        }
    }

    /**
     * Creates and registers a new SMSReceiver with this fragment as its listener for the
     * SMS_RETRIEVED broadcast, then starts a Play services SMS Retriever session; any exception
     * while doing so is caught and dropped, so the OTP request still goes ahead.
     */
    private void startSMSListener() {
        try {
            smsReceiver = new SMSReceiver();
            smsReceiver.setOTPListener(this);

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
            getActivity().registerReceiver(smsReceiver, intentFilter);

            // start the SMS retriever task
            Task<Void> task = SmsRetriever.getClient(getActivity()).startSmsRetriever();
            task.addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    // API successfully started
                }
            });
            task.addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    // Fail to start API
                }
            });

        } catch (Exception e){}


    }
}
