/*
 * Looks up an application by the tracking ID the user types and shows its details. A click on the
 * track button rejects an empty field, and otherwise trackUserNew checks connectivity, shows a
 * blocking progress dialog, hides earlier results and calls the server with the access token and
 * the ID. If the reply is valid, the first detail entry fills the text views and the green border
 * moves from the inner layout to the outer parent. An invalid ID shows an inline error, and an
 * HTTP or network failure shows a server alert; in both cases the border returns to the inner
 * layout. The progress dialog is dismissed first in both callbacks.
 */
package com.renvovia.ekhidmat.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.renvovia.ekhidmat.R;
import com.renvovia.ekhidmat.retrofit.ServerTask;
import com.renvovia.ekhidmat.retrofit.newModel.Tracking.TrackResponse;
import com.renvovia.ekhidmat.util.Constants;
import com.renvovia.ekhidmat.util.NetworkUtil;
import com.renvovia.ekhidmat.util.Utils;
import com.pnikosis.materialishprogress.ProgressWheel;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class TrackFragment extends Fragment implements View.OnClickListener {
    public TextView txtWorkingDays, txtApplicantName, txtApplicantCnic, txtServiceName, txtContactNo, txtCenterName, txtRegDate, txtDeliveryDate, txtStatus, error;
    public Button btnTrack;
    public EditText etTrack;
    /**
     * Created once in onCreateView and shared by showProgressDialog and hideProgressDialog, so
     * both need the view to have been created first.
     */
    public ProgressDialog dialogMessage;
    /**
     * Exactly one of these two layouts carries the green border: the inner layout while no result
     * is shown, and the outer parent while details are displayed.
     */
    public LinearLayout track_parent_ly, inner_layout;
    public ProgressWheel progressDialog;
    public RelativeLayout rlTrackInfoDetails, separator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.new_track_fragment, container, false);

        btnTrack = (Button) rootView.findViewById(R.id.btnTrack);
        track_parent_ly = (LinearLayout) rootView.findViewById(R.id.track_parent_ly);
        inner_layout = (LinearLayout) rootView.findViewById(R.id.inner_layout);
        etTrack = (EditText) rootView.findViewById(R.id.etTrack);
        dialogMessage = new ProgressDialog(getActivity());

        // The starting state has no result, so the border goes on the inner layout.
        inner_layout.setBackgroundResource(R.drawable.button_with_border_green);
        rlTrackInfoDetails = rootView.findViewById(R.id.rlTrackInfoDetails);
        progressDialog = rootView.findViewById(R.id.pw);
        txtWorkingDays = rootView.findViewById(R.id.txtWorkingDays);
        txtApplicantName = rootView.findViewById(R.id.txtApplicantName);
        txtApplicantCnic = rootView.findViewById(R.id.txtApplicantCnic);
        txtServiceName = rootView.findViewById(R.id.txtServiceName);
        txtContactNo = rootView.findViewById(R.id.txtContactNo);
        txtCenterName = rootView.findViewById(R.id.txtCenterName);
        txtRegDate = rootView.findViewById(R.id.txtRegDate);
        txtDeliveryDate = rootView.findViewById(R.id.txtDeliveryDate);
        txtStatus = rootView.findViewById(R.id.txtStatus);
        error = rootView.findViewById(R.id.error);
        separator = rootView.findViewById(R.id.separator);

        btnTrack.setOnClickListener(this);

        return rootView;


    }

    private void hideProgressDialog() {
        dialogMessage.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialogMessage.dismiss();
    }

    /**
     * Not cancelable, so the user cannot close the spinner before a callback dismisses it.
     */
    private void showProgressDialog(String message) {
        dialogMessage.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialogMessage.setCancelable(false);

        dialogMessage.setMessage(message);
        dialogMessage.show();
    }

    private void trackUserNew() {
        if (NetworkUtil.checkConnectivity(getActivity())) {
            showProgressDialog("Please wait!");
            // The previous result, separator and error are hidden before the request, so stale
            // details never show while the new lookup runs or after it fails.
            rlTrackInfoDetails.setVisibility(View.GONE);
            separator.setVisibility(View.GONE);
            error.setVisibility(View.GONE);

            String accessToken = Utils.getAccessToken(getActivity());
            // The tracking ID is sent exactly as typed, including any spaces around it.
            ServerTask.getInstance().getServices().getFCPortalServiceDataByApplicantIDNew(accessToken, etTrack.getText().toString(), new Callback<TrackResponse>() {
                @Override
                public void success(TrackResponse responseData, Response response) {
                    hideProgressDialog();
                    if (response.getStatus() == Constants.STATUS_CODE_SUCCESS) {
                        // A reply counts as a match only with header code 100 and a non-null
                        // detail list. Anything else is treated as an invalid tracking ID rather
                        // than a server error.
                        if (responseData.getResponseHeader().getCode() == 100 && responseData.getResponseDetail() != null) {
                            // The list must also be non-empty, and its first entry and that
                            // entry's applicant cnic must be non-null. Only that first entry is
                            // ever displayed.
                            if (responseData.getResponseDetail().size() > 0 && responseData.getResponseDetail().get(0) != null &&
                                    responseData.getResponseDetail().get(0).getApplicantCNIC() != null) {
                                rlTrackInfoDetails.setVisibility(View.VISIBLE);
                                error.setVisibility(View.GONE);
                                // The remaining-days field shows "-" when the status contains
                                // either of the two given phrases or the days-extended flag is
                                // set. For example, a status containing "Dropped" shows "-"
                                // whatever the remaining days are.
                                if (responseData.getResponseDetail().get(0).getStatus().contains("Dropped")
                                        || responseData.getResponseDetail().get(0).getStatus().contains("Delivered To TCS")
                                        || responseData.getResponseDetail().get(0).getIsDaysExtend()) {
                                    txtWorkingDays.setText("-");
                                } else {
                                    txtWorkingDays.setText(responseData.getResponseDetail().get(0).getDaysRemain());
                                }
                                txtApplicantName.setText(responseData.getResponseDetail().get(0).getApplicantName());
                                txtApplicantCnic.setText(responseData.getResponseDetail().get(0).getApplicantCNIC());
                                txtServiceName.setText(responseData.getResponseDetail().get(0).getServiceName());
                                txtContactNo.setText(responseData.getResponseDetail().get(0).getContactNo());
                                txtCenterName.setText(responseData.getResponseDetail().get(0).getCentreName());
                                txtRegDate.setText(responseData.getResponseDetail().get(0).getRegistrationDate());
                                txtDeliveryDate.setText(responseData.getResponseDetail().get(0).getDeliveryDate());
                                txtStatus.setText(responseData.getResponseDetail().get(0).getStatusCitizenMsg());
                                separator.setVisibility(View.VISIBLE);
                                // The border moves off the inner layout, whose background is
                                // cleared with resource 0, and onto the outer parent, which now
                                // wraps the visible details.
                                inner_layout.setBackgroundResource(0);
                                track_parent_ly.setBackgroundResource(R.drawable.button_with_border_green);

                            } else {
                                // The details stay hidden because they were set to GONE before the
                                // request, and only the inline error is shown.
                                error.setText("Invalid Tracking ID.");
                                error.setVisibility(View.VISIBLE);
                                separator.setVisibility(View.GONE);
                                track_parent_ly.setBackgroundResource(0);
                                inner_layout.setBackgroundResource(R.drawable.button_with_border_green);

                            }
                        } else {
                            error.setText("Invalid Tracking ID.");
                            error.setVisibility(View.VISIBLE);
                            separator.setVisibility(View.GONE);
                            track_parent_ly.setBackgroundResource(0);
                            inner_layout.setBackgroundResource(R.drawable.button_with_border_green);
                        }

                    } else {
                        // This branch handles a 2xx reply other than the success constant. It uses
                        // the server alert instead of the inline error and puts the border back on
                        // the inner layout.
                        Utils.showServerErrorAlert(getActivity());
                        separator.setVisibility(View.GONE);
                        track_parent_ly.setBackgroundResource(0);
                        inner_layout.setBackgroundResource(R.drawable.button_with_border_green);
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    // Network errors and non-2xx replies reach this branch. The view state is
                    // reset exactly as in the server-error branch above.
                    hideProgressDialog();
                    separator.setVisibility(View.GONE);
                    track_parent_ly.setBackgroundResource(0);
                    inner_layout.setBackgroundResource(R.drawable.button_with_border_green);
                    Utils.showServerErrorAlert(getActivity());
                }
            });
        } else {
            Utils.showInternetErrorAlert(getActivity());
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnTrack) {
            // Only a completely empty field is rejected here, and no request is made. The error
            // stays visible until the next lookup hides it.
            if (etTrack.getText().toString().isEmpty()) {
                error.setText("Please enter Tracking ID.");
                error.setVisibility(View.VISIBLE);
            } else {
                trackUserNew();
            }
        }
    }
}
