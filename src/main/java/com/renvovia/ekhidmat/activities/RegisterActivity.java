/*
 * Drives a sign-up screen where the user enters names, email, a CNIC and a mobile number, asks for
 * a one-time code, and submits that code to finish registering. On creation the screen loads
 * mobile prefixes from the server and attaches a text watcher that inserts dashes into the CNIC as
 * it is typed. Once the CNIC reaches its full 15-character form, a lookup prefills the names and
 * the prefix. A valid form leads to an OTP request, which also starts an SMS retriever receiver,
 * and then to a dialog where a 4-character code triggers the registration call. A successful
 * registration stores the entered details and device token in app preferences, then exchanges the
 * device token for an access token and opens the home screen; fields such as without_dash,
 * OriginalValue and textChanged are shared between the watcher, validation and request code.
 */
package com.renvovia.ekhidmat.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.renvovia.ekhidmat.R;
import com.renvovia.ekhidmat.retrofit.ServerTask;
import com.renvovia.ekhidmat.retrofit.newModel.AccessToken.AccessTokenResponse;
import com.renvovia.ekhidmat.retrofit.newModel.AccessToken.Token;
import com.renvovia.ekhidmat.retrofit.newModel.AppointmentPerson.AppointmentPersonResponse;
import com.renvovia.ekhidmat.retrofit.newModel.mobileandlocation.LocationsAndMobolePrefixResponse;
import com.renvovia.ekhidmat.retrofit.model.MobilePrefix;
import com.renvovia.ekhidmat.retrofit.newModel.registration.RegisterUserRequest;
import com.renvovia.ekhidmat.retrofit.newModel.registration.RegistrationOTPResponse;
import com.renvovia.ekhidmat.retrofit.newModel.registration.RegistrationResponse;
import com.renvovia.ekhidmat.util.AppSignatureHashHelper;
import com.renvovia.ekhidmat.util.Constants;
import com.renvovia.ekhidmat.util.NetworkUtil;
import com.renvovia.ekhidmat.util.SMSReceiver;
import com.renvovia.ekhidmat.util.Utils;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.poovam.pinedittextfield.SquarePinField;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Implements OTPReceiveListener so the SMSReceiver it registers can hand back a code, a time-out
 * or an error, and OnItemSelectedListener for styling the spinners' shown item.
 */
public class RegisterActivity extends BaseActivity implements
        AdapterView.OnItemSelectedListener, SMSReceiver.OTPReceiveListener {

    public static final int CARD_CVC_TOTAL_SYMBOLS = 3;
    public static final String TAG =
            RegisterActivity.class.getSimpleName();
    public TextView register_tx;

    public EditText etCnic, etFirstName, etLastName, etEmail, etMobileNumber;
    /**
     * The last code completed in the OTP pin field; the Verify button reads it, and it stays null
     * until a code is first completed.
     */
    public String enteredOTP = null;
    /**
     * Inline wheel in the layout, used by the prefix and CNIC lookups; dialogMessage is the
     * separate modal dialog shown during the OTP and registration requests.
     */
    public ProgressWheel progressDialog;
    /**
     * rlParent and register_tx are hidden together while most requests run and shown again when
     * they end, so the form is out of view during a pending request.
     */
    public LinearLayout rlParent;
    public ProgressDialog dialogMessage;
    /**
     * Set by the CNIC watcher on every change it handles. It holds the raw field text, dashes
     * included, except after the field reaches 15 characters, when the dashes are stripped to
     * leave 13 digits. Validation reads it, so a CNIC passes only in that stripped state.
     */
    public String without_dash = null;
    /**
     * The watcher's record of the formatted CNIC it last produced or accepted. It is null until
     * five characters have been typed, and it is compared with the live text to tell typing from
     * deleting.
     */
    public String OriginalValue = null;

    /**
     * Set when the CNIC lookup fails or returns a non-success status. The next time the field is
     * complete, the lookup is skipped once and the flag is cleared.
     */
    public boolean CnicRequestError = false;

    /**
     * Raised around the watcher's own setText calls; a nested callback that sees it true returns
     * early instead of reformatting again. afterTextChanged clears it after every edit, so it
     * never carries into the next keystroke.
     */
    public boolean textChanged = false;

    /**
     * Holds the digits taken from a retrieved SMS by onOTPReceived; it stays empty until a message
     * arrives.
     */
    public String MessageContent = "";

    /**
     * The OTP dialog, assigned in showOtpDialog and handed to registerUserNew so that an accepted
     * code can close it.
     */
    public AlertDialog dialog;
    /**
     * Set when an SMS listener is started and nulled by onOTPReceived after it unregisters the
     * receiver. onDestroy therefore unregisters it only if no code arrived.
     */
    public SMSReceiver smsReceiver;

    public AppCompatSpinner spinnerSalutation;
    public AppCompatSpinner spinnerMobileNumberCode;

    /**
     * Keeps just the first four digits of the retrieved message and skips every other character.
     * For "Code: 4 8-1 5 9" the builder collects 4, 8, 1 and 5, then takes no more digits, so
     * MessageContent becomes "4815". The receiver is then unregistered and nulled so later calls
     * to onDestroy skip it.
     */
    public void onOTPReceived(String otp) {
        char[] chars = otp.toCharArray();
        StringBuilder builder =
                new StringBuilder();
        for (int i = 0; i < chars.length; i++) {
            char character = chars[i];
            if (Character.isDigit(character) && builder.toString().length() < 4) {
                builder.append(character);
            }
        }
        MessageContent = builder.toString();
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver);
            smsReceiver = null;
        }
    }

    /**
     * Called by the receiver when retrieval times out; only a short toast is shown, and the code
     * can still be typed by hand.
     */
    public void onOTPTimeOut() {
        showToast("OTP Time out");
    }

    public void onOTPReceivedError(String error) {
        showToast(error);
    }

    /**
     * Registers a fresh SMSReceiver for the SMS retriever broadcast, then asks the Play services
     * client to start retrieving, so a matching message for this app reaches onOTPReceived. The
     * receiver is registered before retrieval starts, so a quick broadcast still finds it.
     */
    private void startSMSListener() {
        try {

            // A receiver left from an earlier request is released before it is replaced.
            if (smsReceiver != null) {
                unregisterReceiver(smsReceiver);
            }
            smsReceiver = new SMSReceiver();
            smsReceiver.setOTPListener(this);

            IntentFilter intentFilter = new IntentFilter();
            // Matches SmsRetriever.SMS_RETRIEVED_ACTION, the broadcast Play services sends when a
            // matching message arrives.
            intentFilter.addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
            this.registerReceiver(smsReceiver, intentFilter);

            Task<Void> task = SmsRetriever.getClient(this).startSmsRetriever();

            OnSuccessListener<Void> onSuccessListener =
                    new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void aVoid) {}
            };

            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, onSuccessListener);

            OnFailureListener onFailureListener =
                    new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {}
            };

            task.addOnFailureListener(TaskExecutors.MAIN_THREAD, onFailureListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unregisters a receiver that is still held, for example when the screen closes before any
     * code arrives.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver);
        }

    }

    /**
     * Binds the views, fills both spinners from resource arrays, requests the server's prefixes,
     * and attaches the CNIC formatting watcher. spinnerListeners runs before getMobileCodesNew, so
     * the resource list shows first and the server's list replaces it when the response comes
     * back.
     */
    @SuppressLint("ResourceType")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.register_activity_new);

        AppSignatureHashHelper appSignatureHashHelper = new AppSignatureHashHelper(this);

        String appSignature =
                appSignatureHashHelper.getAppSignatures().get(0);
        etCnic = findViewById(R.id.etCnic);
        etFirstName = findViewById(R.id.etFirstName);
        etLastName = findViewById(R.id.etLastName);
        etEmail = findViewById(R.id.etEmail);
        etMobileNumber = findViewById(R.id.etMobileNumber);
        spinnerSalutation = findViewById(R.id.spinnerSalutation);
        spinnerMobileNumberCode = findViewById(R.id.spinnerMobileNumberCode);

        spinnerMobileNumberCode.setOnItemSelectedListener(this);
        spinnerSalutation.setOnItemSelectedListener(this);

        spinnerListeners();

        // Created once and shared by showProgressDialog and hideProgressDialog for every request.
        dialogMessage = new ProgressDialog(this);
        progressDialog = findViewById(R.id.pw);
        rlParent = findViewById(R.id.rlParent);
        register_tx = findViewById(R.id.register_tx);

        // Placed after progressDialog, rlParent and register_tx are bound, because it changes
        // their visibility straight away.
        getMobileCodesNew();



        // Formats the CNIC as five digits, a dash, seven digits, a dash and one digit, 15
        // characters in all, by rewriting the text only at certain lengths. Each setText re-enters
        // this watcher, and textChanged or the length checks stop that nested call from
        // reformatting again.
        etCnic.addTextChangedListener(new TextWatcher() {

            // Runs after every edit, including those made by setText inside onTextChanged.
            public void afterTextChanged(Editable arg0) {
                textChanged = false;
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                // A complete value such as "12345-1234567-1" is stored as OriginalValue and
                // stripped to "1234512345671" for the lookup and for later validation.
                if (etCnic.getText().length() == 15) {

                    without_dash = etCnic.getText().toString();
                    OriginalValue = without_dash;
                    without_dash = without_dash.replace("-", "");

                    // After a failed lookup, the next complete value sends no request and only
                    // clears the flag; the time after that, the lookup runs again.
                    if (!CnicRequestError) {
                        getAppointmentDataByCnicNew(without_dash);
                    } else {
                        CnicRequestError = false;
                    }
                } else {
                    // Despite its name, without_dash here holds the text as shown, dashes
                    // included, so its length can be compared directly with OriginalValue.
                    without_dash = etCnic.getText().toString();
                    // first five digits: append the first dash
                    if (OriginalValue == null) {
                        // Until the first dash exists, nothing is reformatted, so a pasted value
                        // stays as it is. At exactly 5 a dash is appended: "12345" becomes "12345-".
                        if (without_dash.length() != 5) return;

                        OriginalValue = without_dash + "-";
                        textChanged = true;
                        etCnic.setText(OriginalValue);
                    } else {

                        // Condition 1
                        if (etCnic.getText().toString().length() == 6 || etCnic.getText().toString().length() == 13) {
                            if (without_dash.length() < OriginalValue.length()) {
                                // OriginalValue has 13 characters after the final dash and digit
                                // were deleted, as in "12345-1234567". Backspacing from there down
                                // to "12345-" strips every dash and leaves "12345".
                                if (OriginalValue.length() == 13) {
                                    without_dash = without_dash.replace("-", "");
                                    OriginalValue = without_dash;
                                } else {
                                    // Otherwise the last two characters are removed. Deleting the
                                    // trailing dash of "12345-1234567-" leaves "12345-1234567" in
                                    // the field, and OriginalValue becomes "12345-123456", so the
                                    // dash and the digit before it go together.
                                    final StringBuilder sb =
                                            new StringBuilder(OriginalValue);
                                    sb.deleteCharAt(OriginalValue.length() - 1);
                                    sb.deleteCharAt(OriginalValue.length() - 1 - 1);

                                    OriginalValue = sb.toString();
                                }

                                textChanged = true;
                                etCnic.setText(OriginalValue);
                            } else {
                                // A change made by this watcher's own setText is accepted as it
                                // is.
                                if (textChanged) return;

                                // When the field and OriginalValue are both "12345-", the user
                                // deleted the digit after the dash (from "12345-6"), so the dash
                                // is dropped as well, leaving "12345".
                                if (without_dash.length() == 6
                                        && OriginalValue.length() == 6) {
                                    final StringBuilder sb =
                                            new StringBuilder(OriginalValue);
                                    sb.deleteCharAt(OriginalValue.length() - 1);
                                    OriginalValue = sb.toString();

                                    textChanged = true;
                                    etCnic.setText(OriginalValue);
                                } else {
                                    // After the dash was removed, typing a sixth digit into
                                    // "12345" gives "123456". The last digit is replaced by a dash
                                    // and appended again, giving "12345-6".
                                    if (without_dash.length() == 6
                                            && OriginalValue.length() == 5) {

                                        // need to remove extra character and add at last

                                        char lastChar =
                                                without_dash.charAt(without_dash.length() - 1);
                                        final StringBuilder sb =
                                                new StringBuilder(without_dash);
                                        sb.setCharAt(without_dash.length() - 1, '-');
                                        without_dash = sb.toString();
                                        without_dash = without_dash + lastChar;

                                        OriginalValue = without_dash;

                                    } else {
                                        // Typing the thirteenth digit, as in "12345-1234567",
                                        // appends the second dash, giving "12345-1234567-".
                                        OriginalValue =
                                                without_dash + "-";
                                    }

                                    etCnic.setText(OriginalValue);
                                    textChanged = true;
                                }

                            }
                        } else if (etCnic.getText().toString().length() == 14) {
                            // Skips the nested call raised by this watcher's own setText.
                            if (textChanged) return;

                            // A stored value that ends in a dash, or is at least as long as the
                            // field, marks a deletion or no change at all. An equal or longer
                            // field, as in the nested call after a dash is appended, returns
                            // untouched.
                            if (OriginalValue.charAt(OriginalValue.length() - 1) == '-' || OriginalValue.length()
                                    >= without_dash.length()) {
                                if (without_dash.length() >= OriginalValue.length()) return;

                                // Deleting the last digit of "12345-1234567-8" leaves
                                // "12345-1234567-" on screen. Removing two characters from
                                // OriginalValue turns the field into "12345-1234567", so the dash
                                // goes with the digit.
                                final StringBuilder sb =
                                        new StringBuilder(OriginalValue);
                                sb.deleteCharAt(OriginalValue.length() - 1);
                                sb.deleteCharAt(OriginalValue.length() - 1 - 1);

                                OriginalValue = sb.toString();

                                textChanged = true;
                                etCnic.setText(OriginalValue);
                            } else {
                                // The stored value has no trailing dash and is shorter than the
                                // field, as "12345-1234567" becomes "12345-12345678" when a digit
                                // is typed. The dash is inserted before the new digit, giving the
                                // complete "12345-1234567-8", and that setText then runs the
                                // lookup branch.
                                OriginalValue = OriginalValue + "-" + without_dash.charAt(without_dash.length() - 1);

                                etCnic.setText(OriginalValue);
                                textChanged = true;
                            }
                        } else {
                            // Any other length is left as typed, and the caret is not moved.
                            return;
                        }

                    }

                    // setText does not keep the user's caret. It is moved to the end so typing
                    // continues after any inserted dash.
                    //fix the cursor to end
                    etCnic.setSelection(etCnic.getText().toString().length());

                }
            }
        });

    }

    /**
     * Checks every field without stopping at the first failure, so all errors are set on their
     * fields at once. It returns true only if none failed, and each passing field has its error
     * cleared.
     */
    private boolean validateInputFields() {

        boolean validate = true;

        if (etFirstName.getText().toString().isEmpty()) {
            etFirstName.setError("First Name is required.");

            validate = false;
        } else {
            // The anchors make find() match the whole text, allowing only letters, spaces and
            // hyphens, so "Ab-Cd" passes and "A1" fails.
            Pattern p = Pattern.compile("^[a-zA-Z -]+$");
            Matcher m = p.matcher(etFirstName.getText().toString());
            if (!m.find()) {
                etFirstName.setError("Please enter valid First Name.");
                validate = false;
            } else {
                etFirstName.setError(null);
            }
        }

        if (etLastName.getText().toString().isEmpty()) {
            etLastName.setError("Last Name is required.");

            validate = false;
        } else {

            Pattern p = Pattern.compile("^[a-zA-Z -]+$");
            Matcher m = p.matcher(etLastName.getText().toString());
            if (!m.find()) {
                etLastName.setError("Please enter valid Last Name.");
                validate = false;
            } else {
                etLastName.setError(null);
            }
        }

        if (etCnic.getText().toString().isEmpty()) {
            etCnic.setError("CNIC is required.");

            validate = false;
        } else {

            // Reads without_dash rather than the field, so the check passes only after the watcher
            // stripped the dashes of a complete 15-character entry. A partial entry such as
            // "12345-12" still holds dashes and fails here.
            Pattern p = Pattern.compile("^[0-9]+$");
            Matcher m = p.matcher(without_dash);
            if (!m.find()) {
                etCnic.setError("Please enter valid CNIC.");
                validate = false;
            } else {

                if (without_dash.length() == 13) {
                    etCnic.setError(null);
                } else {
                    etCnic.setError("CNIC length should be 13.");
                    validate = false;
                }
            }
        }

        if (etEmail.getText().toString().isEmpty()) {
            etEmail.setError("Email is required.");

            validate = false;
        } else {
            // Uses matches(), so the whole text must fit the platform's email pattern, not just
            // part of it.
            Pattern p = Patterns.EMAIL_ADDRESS;
            Matcher m = p.matcher(etEmail.getText().toString());
            if (!m.matches()) {
                etEmail.setError("Please enter valid Email.");
                validate = false;
            } else {
                etEmail.setError(null);
            }
        }

        if (etMobileNumber.getText().toString().isEmpty()) {
            etMobileNumber.setError("Mobile Number is required.");

            validate = false;
        } else {
            Pattern p = Pattern.compile("^[0-9]+$");
            Matcher m = p.matcher(etMobileNumber.getText().toString());
            if (!m.find()) {
                etMobileNumber.setError("Please enter valid Mobile Number.");
                validate = false;
            } else {
                // The number field holds only the part after the spinner prefix and must be
                // exactly 7 digits.
                if (etMobileNumber.getText().toString().length() == 7) {
                    etMobileNumber.setError(null);
                } else {
                    etMobileNumber.setError("Mobile Number length should be 11.");
                    validate = false;
                }
            }
        }

        return validate;

    }

    /**
     * Asks the input method service to hide the soft keyboard attached to the given view's window.
     */
    public void hideKeyboardFrom(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Sends the full registration with the OTP while the form is hidden and the modal dialog is
     * up. error, txtTitle and dialog belong to the OTP dialog, so a rejected code is reported
     * inside it, while an accepted one closes it and moves on to getAccessToken.
     */
    private void registerUserNew(String otp, AlertDialog dialog, TextView error, TextView txtTitle) {
        if (NetworkUtil.checkConnectivity(this)) {
            showProgressDialog("Please wait!");
            rlParent.setVisibility(View.GONE);
            register_tx.setVisibility(View.GONE);

            RegisterUserRequest request = new RegisterUserRequest();
            // The cell number is the spinner prefix and the typed digits joined with no separator.
            // The CNIC is sent as shown, dashes included.
            request.setCellNumber(spinnerMobileNumberCode.getSelectedItem().toString() + etMobileNumber.getText().toString());
            request.setCNICNo(etCnic.getText().toString());
            request.setEmailAddress(etEmail.getText().toString());
            request.setFirstName(etFirstName.getText().toString());
            request.setLastName(etLastName.getText().toString());
            // Utils.getUUID supplies the value sent as IMEI, and the same call supplies the value
            // stored later under "imei".
            request.setIMEI(Utils.getUUID(this));
            request.setNameTitle(spinnerSalutation.getSelectedItem().toString());
            request.setOTPCode(otp.toString());

            ServerTask.getInstance().getServices()
                    .SaveAppointmentCNICDetailNew(request,
                            new Callback<RegistrationResponse>() {
                                @Override
                                public void failure(RetrofitError retrofitError) {

                                    progressDialog.setVisibility(View.GONE);
                                    hideProgressDialog();
                                    rlParent.setVisibility(View.VISIBLE);
                                    register_tx.setVisibility(View.VISIBLE);
                                    showServerErrorAlert();
                                }

                                @Override
                                public void success(RegistrationResponse registerResponse,
                                                    Response response) {
                                    progressDialog.setVisibility(View.GONE);
                                    hideProgressDialog();
                                    // Both the HTTP status and the header code are checked: 100
                                    // means registered, 437 carries a message shown in the dialog,
                                    // and anything else gets the generic alert.
                                    if (response.getStatus() == Constants.STATUS_CODE_SUCCESS) {
                                        if (registerResponse.getResponseHeader().getCode().equals(100)) {

                                            error.setVisibility(View.GONE);
                                            txtTitle.setVisibility(View.VISIBLE);
                                            // The dialog closes at once, while the form stays
                                            // hidden through the token request that follows.
                                            dialog.dismiss();

                                            String deviceToken = "";

                                            // A missing device token becomes an empty string,
                                            // which is both stored and sent to getAccessToken.
                                            if (registerResponse.getResponseDetail().getDeviceToken() != null) {
                                                deviceToken =
                                                        registerResponse.getResponseDetail().getDeviceToken();
                                            }

                                            // All the writes share one try block: if one throws,
                                            // the later ones are skipped, yet the token request
                                            // below still runs.
                                            try {
                                                Utils.getAppPreferences(RegisterActivity.this)
                                                        .setStringPreference("cnic",
                                                                etCnic.getText().toString());
                                                Utils.getAppPreferences(RegisterActivity.this)
                                                        .setStringPreference("email",
                                                                etEmail.getText().toString());
                                                Utils.getAppPreferences(RegisterActivity.this)
                                                        .setStringPreference("firstName",
                                                                etFirstName.getText().toString());
                                                Utils.getAppPreferences(RegisterActivity.this)
                                                        .setStringPreference("lastName",
                                                                etLastName.getText().toString());
                                                Utils.getAppPreferences(RegisterActivity.this)
                                                        .setStringPreference("gender",
                                                                spinnerSalutation.getSelectedItem().toString());
                                                Utils.getAppPreferences(RegisterActivity.this)
                                                        .setStringPreference("imei",
                                                                Utils.getUUID(RegisterActivity.this));
                                                Utils.getAppPreferences(RegisterActivity.this)
                                                        .setStringPreference("phone",
                                                                etMobileNumber.getText().toString());

                                                Utils.getAppPreferences(RegisterActivity.this)
                                                        .setStringPreference("phonePrefix",
                                                                spinnerMobileNumberCode.getSelectedItem().toString());

                                                Utils.getAppPreferences(RegisterActivity.this)
                                                        .setStringPreference("token",
                                                                deviceToken);

                                            } catch (GeneralSecurityException | IOException ex) {
                                            }

                                            getAccessToken(deviceToken);
                                        } else if (registerResponse.getResponseHeader().getCode().equals(437)) {
                                            rlParent.setVisibility(View.VISIBLE);
                                            register_tx.setVisibility(View.VISIBLE);

                                            txtTitle.setVisibility(View.GONE);
                                            error.setVisibility(View.VISIBLE);
                                            error.setText(registerResponse.getResponseHeader().getMessage());


                                            rlParent.setVisibility(View.VISIBLE);
                                            register_tx.setVisibility(View.VISIBLE);
                                        } else {
                                            rlParent.setVisibility(View.VISIBLE);
                                            register_tx.setVisibility(View.VISIBLE);
                                            showServerErrorAlert();
                                        }
                                    } else {
                                        rlParent.setVisibility(View.VISIBLE);
                                        register_tx.setVisibility(View.VISIBLE);
                                        showServerErrorAlert();
                                    }

                                }
                            });
        } else {
            Utils.showInternetErrorAlert(RegisterActivity.this);
        }
    }

    /**
     * Asks the server to send a registration code to the entered mobile number, starting the SMS
     * listener first so the code can be read from the incoming message. Only the contact and name
     * fields are sent here; the title, device id and code go with registerUserNew.
     */
    private void generateOtpForRegistration() throws GeneralSecurityException, IOException {
        if (NetworkUtil.checkConnectivity(this)) {
            showProgressDialog("Please wait!");
            rlParent.setVisibility(View.GONE);
            register_tx.setVisibility(View.GONE);

            startSMSListener();

            RegisterUserRequest request = new RegisterUserRequest();
            request.setCellNumber(spinnerMobileNumberCode.getSelectedItem().toString() + etMobileNumber.getText().toString());
            request.setCNICNo(etCnic.getText().toString());
            request.setEmailAddress(etEmail.getText().toString());
            request.setFirstName(etFirstName.getText().toString());
            request.setLastName(etLastName.getText().toString());

            ServerTask.getInstance().getServices()
                    .generateOTPForRegistration(request,
                            new Callback<RegistrationOTPResponse>() {
                                @Override
                                public void failure(RetrofitError retrofitError) {

                                    hideProgressDialog();
                                    rlParent.setVisibility(View.VISIBLE);
                                    register_tx.setVisibility(View.VISIBLE);
                                    showServerErrorAlert(RegisterActivity.this);
                                }

                                @Override
                                public void success(RegistrationOTPResponse registrationOTPResponse,
                                                    Response response) {

                                    hideProgressDialog();
                                    rlParent.setVisibility(View.VISIBLE);
                                    register_tx.setVisibility(View.VISIBLE);

                                    if (response.getStatus() == Constants.STATUS_CODE_SUCCESS) {
                                        // Only header code 100 opens the OTP dialog; any other
                                        // code with an HTTP success just restores the form.
                                        if (registrationOTPResponse.getResponseHeader().getCode() == 100) {

                                            showOtpDialog();

                                        }
                                    } else
                                        showServerErrorAlert(RegisterActivity.this);

                                }
                            });
        } else {
            Utils.showInternetErrorAlert(RegisterActivity.this);
        }
    }

    /**
     * Builds a non-cancelable dialog, so it closes only through Cancel, Close or an accepted code.
     * A code is submitted either as soon as the pin field completes with four characters or
     * through the Verify button.
     */
    private void showOtpDialog() {

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);

        LayoutInflater inflater = LayoutInflater.from(this);

        View dialogView = inflater.inflate(R.layout.otp_dialog_register, null);

        builder.setView(dialogView);

        Button btnView = dialogView.findViewById(R.id.btnView);
        Button btnCancel = dialogView.findViewById(R.id.btnCancel);
        ImageView btnClose = dialogView.findViewById(R.id.btnClose);
        SquarePinField etOtp = dialogView.findViewById(R.id.etOtp);
        TextView error = dialogView.findViewById(R.id.error);
        TextView txtTitle = dialogView.findViewById(R.id.txtTitle);

        // The lambda reads the dialog field when it runs, which is after the field is assigned
        // below, so registerUserNew receives this dialog.
        etOtp.setOnTextCompleteListener(s -> {
            enteredOTP = s;

            if (enteredOTP.length() == 4) {
                registerUserNew(enteredOTP, dialog, error, txtTitle);
            }

            return true;
        });

        btnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // enteredOTP is set only by the completion callback above, so pressing Verify
                // before any completion shows the prompt.
                if (enteredOTP == null || enteredOTP.equals("")) {
                    error.setVisibility(View.VISIBLE);
                    error.setText("Please enter OTP");
                } else {
                    registerUserNew(enteredOTP, dialog, error, txtTitle);
                }

            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Assigned before show(), and so before any button can be pressed, which means the click
        // handlers above find it set.
        dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();

    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Reuses the single ProgressDialog and makes it non-cancelable, so back cannot dismiss it
     * while a request is pending.
     */
    private void showProgressDialog(String message) {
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
     * Fills both spinners from string array resources so they have entries before the server
     * answers; getMobileCodesNew later swaps in the server's prefix list.
     */
    private void spinnerListeners() {

        String[] salutations =
                getResources().getStringArray(R.array.salutation);

        ArrayAdapter<String> adapter =
                new ArrayAdapter<String>(this, R.layout.spinner_item, salutations);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerSalutation.setAdapter(adapter);
        spinnerSalutation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spinnerSalutation.setSelection(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        String[] mobileNumbers =
                getResources().getStringArray(R.array.mobileNumber);

        ArrayAdapter<String> mobileNumbersAdapter =
                new ArrayAdapter<String>(this, R.layout.spinner_item, mobileNumbers);
        spinnerMobileNumberCode.setAdapter(mobileNumbersAdapter);
        spinnerMobileNumberCode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spinnerMobileNumberCode.setSelection(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Replaces the default back action with a confirmation. Because the superclass method is not
     * called, only Yes finishes the activity.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure, you want to exit?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();

    }

    /**
     * Restyles the first child, the view showing the current choice, as bold white 13sp text with
     * left padding. The cast assumes R.layout.spinner_item inflates to a TextView.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        ((TextView) adapterView.getChildAt(0)).setTextColor(getResources().getColor(android.R.color.white));
        ((TextView) adapterView.getChildAt(0)).setPadding(getResources().getDimensionPixelOffset(R.dimen.generalMargin), 0, 0, 0);
        ((TextView) adapterView.getChildAt(0)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        ((TextView) adapterView.getChildAt(0)).setTextSize(13f);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Takes a View parameter, the form a click handler named in a layout needs. It requests an OTP
     * only when every field validates.
     */
    public void registerCall(View view) {

        if (validateInputFields()) {
            try {
                generateOtpForRegistration();
            } catch (GeneralSecurityException | IOException ex) {
            }
        }
    }

    /**
     * Looks up an existing person by the 13-digit CNIC. With header code 100 and both email and
     * cell number present, it prefills the names and selects the prefix matching the first four
     * characters of the stored cell number, so "12345678901" selects "1234". Only the inline wheel
     * is shown, so the form stays in view during the lookup.
     */
    private void getAppointmentDataByCnicNew(String CnicNo) {
        if (NetworkUtil.checkConnectivity(this)) {
            progressDialog.setVisibility(View.VISIBLE);
            ServerTask.getInstance().getServices()
                    .GetAppointmentPersonByCNICNew(CnicNo, "",
                            new Callback<AppointmentPersonResponse>() {
                                @Override
                                public void failure(RetrofitError retrofitError) {

                                    progressDialog.setVisibility(View.GONE);
                                    // Makes the next complete CNIC skip the lookup once, as
                                    // handled in the watcher.
                                    CnicRequestError = true;
                                    showServerErrorAlert();
                                }

                                @Override
                                public void success(AppointmentPersonResponse appointmentPersonResponse,
                                                    Response response) {

                                    progressDialog.setVisibility(View.GONE);

                                    if (response.getStatus() == Constants.STATUS_CODE_SUCCESS) {
                                        if (appointmentPersonResponse.getResponseHeader().getCode() == 100) {

                                            if (appointmentPersonResponse.getResponseDetail().getEmailAddress() != null &&
                                                    appointmentPersonResponse.getResponseDetail().getCellNumber() != null) {

                                                spinnerMobileNumberCode.setSelection(((ArrayAdapter<String>) spinnerMobileNumberCode.getAdapter()).getPosition(appointmentPersonResponse.getResponseDetail().getCellNumber().substring(0, 4)));
                                                etFirstName.setText(appointmentPersonResponse.getResponseDetail().getFirstName());
                                                etLastName.setText(appointmentPersonResponse.getResponseDetail().getLastName());
                                            }

                                        }
                                    } else {
                                        CnicRequestError = true;
                                        showServerErrorAlert();
                                    }

                                }
                            });
        } else {
            Utils.showInternetErrorAlert(RegisterActivity.this);
        }
    }

    /**
     * Fetches the server's mobile prefixes with the form hidden until the answer arrives. A
     * non-empty list replaces the spinner adapter; otherwise the resource-array entries set by
     * spinnerListeners stay.
     */
    private void getMobileCodesNew() {
        if (NetworkUtil.checkConnectivity(this)) {
            progressDialog.setVisibility(View.VISIBLE);
            rlParent.setVisibility(View.GONE);
            register_tx.setVisibility(View.GONE);
            ServerTask.getInstance().getServices()
                    .GetLocationsAndMobilePrefixNew("text/json", "application/json", new Callback<LocationsAndMobolePrefixResponse>() {
                        @Override
                        public void failure(RetrofitError retrofitError) {

                            progressDialog.setVisibility(View.GONE);
                            rlParent.setVisibility(View.VISIBLE);
                            register_tx.setVisibility(View.VISIBLE);
                            showServerErrorAlert();
                        }

                        @Override
                        public void success(LocationsAndMobolePrefixResponse locationsAndMobolePrefixResponse, Response response) {

                            progressDialog.setVisibility(View.GONE);
                            rlParent.setVisibility(View.VISIBLE);
                            register_tx.setVisibility(View.VISIBLE);

                            if (response.getStatus() == Constants.STATUS_CODE_SUCCESS) {

                                if (locationsAndMobolePrefixResponse.getResponseDetail().getMobilePrefix() != null && locationsAndMobolePrefixResponse.getResponseDetail().getMobilePrefix().size() > 0) {

                                    ArrayList<String> mobilePrefixes = new ArrayList<>();

                                    for (MobilePrefix mobilePrefix : locationsAndMobolePrefixResponse.getResponseDetail().getMobilePrefix()
                                    ) {

                                        // Null prefixes are skipped, so the adapter holds only
                                        // real entries.
                                        if (mobilePrefix.getPrefix() != null)
                                            mobilePrefixes.add(mobilePrefix.getPrefix());

                                    }

                                    ArrayAdapter<String> mobilePrefixAdapter =
                                            new ArrayAdapter<String>(RegisterActivity.this, R.layout.spinner_item, mobilePrefixes);

                                    mobilePrefixAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                                    spinnerMobileNumberCode.setAdapter(mobilePrefixAdapter);
                                }

                            } else
                                showServerErrorAlert();

                        }
                    });
        } else {
            Utils.showInternetErrorAlert(RegisterActivity.this);
        }
    }

    /**
     * Exchanges the device token from registration for an access token, stores it under "key", and
     * opens HomeBaseActivity. It then finishes this screen so that back does not return to
     * registration.
     */
    private void getAccessToken(String deviceToken) {
        Token token = new Token();
        token.setDeviceToken(deviceToken);

        ServerTask.getInstance().getServices().getAccessToken(token, new Callback<AccessTokenResponse>() {
            @Override
            public void failure(RetrofitError retrofitError) {
                progressDialog.setVisibility(View.GONE);
                rlParent.setVisibility(View.VISIBLE);
                register_tx.setVisibility(View.VISIBLE);
                showServerErrorAlert();
            }

            @Override
            public void success(AccessTokenResponse accessTokenResponse,
                                Response response) {
                progressDialog.setVisibility(View.GONE);
                // The form is hidden as the home screen is about to open; a header code other than
                // 100 shows it again below.
                rlParent.setVisibility(View.GONE);
                register_tx.setVisibility(View.GONE);
                if (response.getStatus() == Constants.STATUS_CODE_SUCCESS) {
                    if (accessTokenResponse.getResponseHeader().getCode() == 100) {
                        String accessToken =
                                accessTokenResponse.getResponseDetail().getAccessToken();

                        try {
                            Utils.getAppPreferences(RegisterActivity.this)
                                    .setStringPreference("key", accessToken);
                        } catch (GeneralSecurityException | IOException ex) {
                        }
                        Intent intent =
                                new Intent(RegisterActivity.this, HomeBaseActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        progressDialog.setVisibility(View.GONE);
                        rlParent.setVisibility(View.VISIBLE);
                        register_tx.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Generic failure alert used by most request callbacks. It only dismisses itself, so the form
     * is left as the caller restored it.
     */
    public void showServerErrorAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setMessage("We're unable to process the request. Please try again or check connectivity.");
        alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        alertDialog.show();
    }

    /**
     * The same alert, but with caller-supplied text in place of the generic message.
     */
    public void showServerError(String message) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setMessage(message);
        alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        alertDialog.show();
    }

}
