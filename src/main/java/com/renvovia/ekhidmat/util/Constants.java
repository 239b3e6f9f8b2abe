/*
 * Holds endpoint paths, which are relative to BASE_URL, plus user-facing error messages and
 * preference key names. BASE_URL alone is computed at run time: the static block loads the native
 * library "keys", takes a Base64 string from baseUrlFromJNI and decodes it as UTF-8 text in
 * getSecureBaseUrl. The native library must load before baseUrlFromJNI is called, which the order
 * in the static block ensures.
 */
package com.renvovia.ekhidmat.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class Constants
{
    /**
     * Being static final without an initialiser, it must be assigned exactly once, which the
     * static block does.
     */
    public static final String BASE_URL;
    /**
     * HTTP status code for OK.
     */
    public static final int STATUS_CODE_SUCCESS = 200;

    // Server API URLs
    public static final String GET_LOCATIONS_AND_MOBILE_PREFIX = "api/Appointment/GetLocationsAndMobilePrefix";
    public static final String GET_APPLICANT_TYPES = "api/Appointment/GetApplicantTypes";
    public static final String GET_APPLICATION_TYPES = "api/Appointment/GetApplicationTypes";
    public static final String GET_SERVICES = "api/Appointment/GetServicesByLocationIDForQmatic";
    public static final String GET_APPOINTMENT_TIME = "api/Appointment/AppointmentByDateAndService";
    public static final String GET_ACCESS_TOKEN = "api/Account/GetToken";
    public static final String GET_APPOINTMENT = "api/Appointment/GetAppointment";
    public static final String GET_APPOINTMENT_PERSON_BY_CNIC = "api/Appointment/GetAppointmentPersonByCNIC";
    public static final String VIEW_APPOINTMENT = "api/Appointment/ViewAppointment";
    public static final String GET_REQUIRED_DOCUMENTS = "api/Appointment/GetRequiredDocsList";
    public static final String GENERATE_OTP = "api/Appointment/GetOTPForAppointment";
    public static final String SAVE_APPOINTMENT_CNIC_DETAIL = "api/Appointment/SaveAppointmentCNICDetail";
    public static final String DELETE_USER_CNIC_DETAIL = "api/Appointment/RemoveAppointmentPersonByCNIC";
    public static final String GENERATE_REGISTRATION_OTP = "api/Appointment/GetOTP";

    //FeedbackAndComplaint URLS
    public static final String GET_FEEDBACK_CENTERS_LIST = "PITBFacilitationCentreService.svc/GetRequestData";
    /**
     * Same path as GET_FEEDBACK_CENTERS_LIST, so the two requests cannot be told apart by path
     * alone.
     */
    public static final String GET_FEEDBACK_SERVICES_LIST = "PITBFacilitationCentreService.svc/GetRequestData";

    public static final String GET_FC_PORTAL_SERVICE_DATA_BY_APPLICANT_ID = "api/Appointment/GetFCPortalServiceDataByApplicantID";
    public static final String SAVE_FEEDBACK_COMPLAINT_DATA = "api/PublicFeedback/SavePublicFeedbackDetails";
    public static final String POST_FEEDBACK_SMS = "PITBFacilitationCentreService.svc/PostRequestData";
    public static final String EMAIL_FEEDBACK_URL = "EmailService.svc/SendEmail";

    public static final String ERROR_NO_DATA_FOUND = "Data not found.";
    public static final String ERROR_SERVER_NOT_RESPONDING = "We're unable to process the request. Please try again or check connectivity.";

    /**
     * By Java rules, reading the literal String and int constants does not initialise this class;
     * reading BASE_URL does. If the library fails to load, the class fails to initialise, and
     * every later use of BASE_URL throws.
     */
    static
    {
        // native library loaded
        System.loadLibrary("keys");

        // decode base url
        BASE_URL = "" + getSecureBaseUrl();
    }

    // native method, this will load our url(which is encoded) from c code
    public static native String baseUrlFromJNI();

    /**
     * A malformed Base64 string makes Base64.decode throw IllegalArgumentException, which is not
     * caught here; only an unsupported charset leads to the empty-string result.
     */
    public static String getSecureBaseUrl()
    {
        String encodedMessage = baseUrlFromJNI();
        try
        {
            byte[] data = Base64.decode(encodedMessage, Base64.DEFAULT);
            return new String(data, "UTF-8");
        }
        catch (UnsupportedEncodingException ex)
        {
            return "";
        }
    }

    /**
     * Name of a preference store and the key names used inside it.
     */
    public interface PREFS
    {
        String PREF_NAME = "FormPref";

        String PREF_CNIC = "cnic",
                PREF_FIRST_NAME = "firstName",
                PREF_LAST_NAME = "lastName",
                PREF_PHONE_PREFIX = "phonePrefix",
                PREF_PHONE = "phone",
                PREF_EMAIL = "email",
                PREF_GENDER = "gender",
                PREF_DEVICE_TOKEN = "token",
                PREF_IMEI = "imei",
                PREF_ACCESS_KEY = "key",

        // Json as a string
        PREF_SERVICE_JSON_KEY = "ServiceJsonTxtKey",
                PREF_E_SERVICE_JSON_KEY = "EServiceJsonTxtKey";
    }
}
