/*
 * Lets the user delete their account after confirming it in a custom dialog. Tapping the delete
 * button opens a dialog that cannot be cancelled. Its OK button sends the stored cnic to the
 * server's delete call. A fully successful reply blanks the stored profile preferences, opens the
 * registration screen and finishes the current activity, while any other result shows a toast. The
 * progress wheel is shown when the request starts and hidden in both callbacks, and the dialog
 * field links showDialog to the button listeners that dismiss it.
 */
package com.renvovia.ekhidmat.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.renvovia.ekhidmat.R;
import com.renvovia.ekhidmat.activities.RegisterActivity;
import com.renvovia.ekhidmat.retrofit.ServerTask;
import com.renvovia.ekhidmat.retrofit.newModel.registration.RegisterUserRequest;
import com.renvovia.ekhidmat.retrofit.newModel.registration.RegistrationResponse;
import com.renvovia.ekhidmat.util.Constants;
import com.renvovia.ekhidmat.util.NetworkUtil;
import com.renvovia.ekhidmat.util.Utils;
import com.pnikosis.materialishprogress.ProgressWheel;

import info.androidhive.fontawesome.FontTextView;

import java.io.IOException;
import java.security.GeneralSecurityException;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class SettingFragment extends Fragment implements View.OnClickListener {
    /**
     * Progress wheel from the layout, made visible just before the delete request and hidden again
     * in both the success and failure callbacks.
     */
    public ProgressWheel progressDialog;
    public Button btnSetting;
    public FontTextView btn_back;
    /**
     * Assigned in showDialog before the dialog is shown, so the button listeners, which run only
     * on a click after show, can always dismiss it through this field.
     */
    public AlertDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_settings, container, false);

        progressDialog = (ProgressWheel) rootView.findViewById(R.id.pw);

        // The button is bound to the btnDelete id, which is the id onClick tests for.
        btnSetting = (Button) rootView.findViewById(R.id.btnDelete);

        btnSetting.setOnClickListener(this);

        return rootView;


    }

    @Override
    public void onClick(View view) {
        // Only the delete button registers this fragment as its listener, so every other id is
        // ignored.
        if (view.getId() == R.id.btnDelete){
            showDialog();
        }
    }

    private void deleteDialog (){
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        alert.setMessage("Do you want to delete your account?");
        alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                deleteUser();
            }
        });
        alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alert.show();
    }

    /**
     * Builds a request that carries only the stored cnic and sends it asynchronously. The screen
     * changes only after the server reply arrives in the callback.
     */
    private void deleteUser (){
        String cnic = "";
        try {

            cnic = Utils.getAppPreferences(getActivity()).getStringPreference("cnic");
        } catch (GeneralSecurityException | IOException e) {
        }
        // With no connectivity, no request is made and the progress wheel stays hidden; only the
        // internet error alert is shown.
        if (NetworkUtil.checkConnectivity(getActivity())) {
            progressDialog.setVisibility(View.VISIBLE);
            RegisterUserRequest requestModel = new RegisterUserRequest();
            requestModel.setCNICNo(cnic);

            // Retrofit 1 reports network errors and non-2xx HTTP replies through failure, so
            // success sees only 2xx responses. Any 2xx other than the success constant falls to
            // the final else branch.
            ServerTask.getInstance().getServices().deleteAppointmentCNICDetailNew(requestModel, new Callback<RegistrationResponse>() {
                @Override
                public void success(RegistrationResponse registrationResponse, Response response) {
                    progressDialog.setVisibility(View.GONE);
                    // Deletion counts as done only with HTTP 200, header code 100 and a header
                    // status of "Success", ignoring case.
                    if (response.getStatus() == Constants.STATUS_CODE_SUCCESS) {
                        // The literal 100 is autoboxed to Integer, so this check passes only when
                        // the header code is an Integer equal to 100.
                        if (registrationResponse.getResponseHeader().getCode().equals(100)) {
                            if (registrationResponse.getResponseHeader().getStatus().equalsIgnoreCase("Success")) {
                                // Credentials are cleared before the registration screen starts,
                                // so that screen already sees the empty values.
                                removeCredentials();
                                Intent intent = new Intent(getActivity(), RegisterActivity.class);
                                startActivity(intent);
                                // Finishing the host activity removes it from the task, so
                                // pressing Back on the registration screen does not return to the
                                // deleted account's screens.
                                getActivity().finish();
                            } else {
                                Toast.makeText(getActivity(), "Something went wrong, Please try again later.", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(getActivity(), "Something went wrong, Please try again later.", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), "Something went wrong, Please try again later.", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    progressDialog.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), "Something went wrong, Please try again later.", Toast.LENGTH_LONG).show();
                }
            });
        } else {
            Utils.showInternetErrorAlert(getActivity());
        }
    }

    /**
     * Overwrites the nine profile and session keys with empty strings rather than removing them,
     * so later reads of these keys return "" instead of a missing value.
     */
    private void removeCredentials (){

        try {
            Utils.getAppPreferences(getActivity()).setStringPreference("cnic", "");
            Utils.getAppPreferences(getActivity()).setStringPreference("email", "");
            Utils.getAppPreferences(getActivity()).setStringPreference("firstName", "");
            Utils.getAppPreferences(getActivity()).setStringPreference("gender", "");
            Utils.getAppPreferences(getActivity()).setStringPreference("imei", "");
            Utils.getAppPreferences(getActivity()).setStringPreference("phone", "");
            Utils.getAppPreferences(getActivity()).setStringPreference("phonePrefix", "");
            Utils.getAppPreferences(getActivity()).setStringPreference("token", "");
            Utils.getAppPreferences(getActivity()).setStringPreference("key", "");

        } catch (GeneralSecurityException | IOException e) {
        }
    }

    /**
     * Shows the dialog_account layout as a confirmation. The btnView button dismisses the dialog
     * and then starts the deletion, while btnCancel only dismisses it.
     */
    private void showDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The layout is inflated with no parent because the dialog supplies its own container when
        // setView attaches it.
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_account, null);
        builder.setView(dialogView);

        Button okBtn = (Button) dialogView.findViewById(R.id.btnView);
        Button cancelBtn = (Button) dialogView.findViewById(R.id.btnCancel);

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before deleteUser so that the fragment's progress wheel
                // is not hidden behind it during the request.
                dialog.dismiss();
                deleteUser();
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog = builder.create();
        // Not cancelable, so Back and touches outside the dialog do nothing; only one of the two
        // buttons closes it.
        dialog.setCancelable(false);
        dialog.show();
    }
}
