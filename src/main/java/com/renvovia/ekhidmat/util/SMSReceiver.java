/*
 * Turns an SMS Retriever broadcast into one of three listener calls: a code, a timeout or an
 * error. The listener must be set with setOTPListener before the broadcast arrives; otherwise the
 * broadcast is dropped.
 */
package com.renvovia.ekhidmat.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Receives the SMS Retriever broadcast and hands the OTP digits of the message to the listener.
 */
public class SMSReceiver extends BroadcastReceiver
{
    public OTPReceiveListener otpListener;

    public void setOTPListener(OTPReceiveListener otpListener)
    {
        this.otpListener = otpListener;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        if (otpListener == null || !SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction()))
        {
            return;
        }
        Bundle extras = intent.getExtras();
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        switch (status.getStatusCode())
        {
            case CommonStatusCodes.SUCCESS:
                String message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE);
                // Takes the first run of four or more digits. For "Code 12, OTP 5839", 12 is too
                // short, so "5839" is delivered.
                Matcher matcher = Pattern.compile("\\d{4,}").matcher(message);
                if (matcher.find())
                {
                    otpListener.onOTPReceived(matcher.group());
                } else
                {
                    otpListener.onOTPReceivedError("No OTP found in the SMS");
                }
                break;
            // The retriever's wait ended without a matching SMS arriving.
            case CommonStatusCodes.TIMEOUT:
                otpListener.onOTPTimeOut();
                break;
            default:
                // Any other status is reported as an error, with its numeric code in the text.
                otpListener.onOTPReceivedError("SMS retrieval failed (" + status.getStatusCode() + ")");
        }
    }

    public interface OTPReceiveListener
    {
        void onOTPReceived(String otp);

        void onOTPTimeOut();

        void onOTPReceivedError(String error);
    }
}
