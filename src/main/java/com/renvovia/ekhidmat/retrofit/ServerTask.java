/*
 * Builds Retrofit REST adapters on an OkHttp client and exposes one shared set of HTTP calls, the
 * Services interface, against three base hosts: the configured base URL, a fixed services host and
 * a fixed mail host. Each host gets one lazily created instance kept in a static field. Callers go
 * through the matching getInstance overload, then getServices, then a call whose Callback receives
 * the parsed result or a failure. Every adapter builds the whole interface, so the caller must
 * choose the instance whose host serves the path.
 */
package com.renvovia.ekhidmat.retrofit;

import com.squareup.okhttp.OkHttpClient;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.renvovia.ekhidmat.models.feedback.CenterServiceModel;
import com.renvovia.ekhidmat.models.feedback.CentersForFeedbackModel;
import com.renvovia.ekhidmat.models.feedback.ComplaintTypeList;
import com.renvovia.ekhidmat.models.feedback.EmailFeedbackData;
import com.renvovia.ekhidmat.models.feedback.FeedbackComplaintDataPosting;
import com.renvovia.ekhidmat.models.feedback.SmsBodyModel;
import com.renvovia.ekhidmat.models.wclfeeCalculator.MetropolitanList;
import com.renvovia.ekhidmat.models.wclfeeCalculator.ZoneList;
import com.renvovia.ekhidmat.retrofit.model.AppointmentPerson;
import com.renvovia.ekhidmat.retrofit.model.BookAppointmentModel;
import com.renvovia.ekhidmat.retrofit.model.GetOtpModel;
import com.renvovia.ekhidmat.retrofit.model.LocationsAndMobolePrefixResponse;
import com.renvovia.ekhidmat.retrofit.model.LookUp;
import com.renvovia.ekhidmat.retrofit.model.TrackingResponse;
import com.renvovia.ekhidmat.retrofit.model.ViewAppointmentResponse;
import com.renvovia.ekhidmat.retrofit.newModel.AccessToken.AccessTokenResponse;
import com.renvovia.ekhidmat.retrofit.newModel.AccessToken.Token;
import com.renvovia.ekhidmat.retrofit.newModel.ApplicantType.ApplicantResponse;
import com.renvovia.ekhidmat.retrofit.newModel.ApplicationType.ApplicationTypeResponse;
import com.renvovia.ekhidmat.retrofit.newModel.AppointmentPerson.AppointmentPersonResponse;
import com.renvovia.ekhidmat.retrofit.newModel.Appointmenttime.TimeResponse;
import com.renvovia.ekhidmat.retrofit.newModel.BookAppointment.BookAppointmentInput;
import com.renvovia.ekhidmat.retrofit.newModel.BookAppointment.BookAppointmentResponse;
import com.renvovia.ekhidmat.retrofit.newModel.Documents.DocumentListResponse;
import com.renvovia.ekhidmat.retrofit.newModel.OTP.OtpModel;
import com.renvovia.ekhidmat.retrofit.newModel.OTP.OtpResponse;
import com.renvovia.ekhidmat.retrofit.newModel.PrebookAppointment.AppointmentResponse;
import com.renvovia.ekhidmat.retrofit.newModel.Services.ServiceResponse;
import com.renvovia.ekhidmat.retrofit.newModel.Tracking.TrackResponse;
import com.renvovia.ekhidmat.retrofit.newModel.registration.RegisterUserRequest;
import com.renvovia.ekhidmat.retrofit.newModel.registration.RegistrationOTPResponse;
import com.renvovia.ekhidmat.retrofit.newModel.registration.RegistrationResponse;
import com.renvovia.ekhidmat.util.Constants;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Headers;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

public class ServerTask {
    /**
     * This is the proxy made by adapter.create, and it sends requests only to this instance's
     * endpoint.
     */
    public Services services;
    public RestAdapter adapter;
    /**
     * Holds the base-URL instance; getInstance() fills it once and every later call reuses it.
     */
    public static ServerTask serverTask;
    /**
     * Holds the instance built by the boolean constructor.
     */
    public static ServerTask facilitationServerTask;
    /**
     * Holds the instance built by the String constructor.
     */
    public static ServerTask emailServerTask;


    /**
     * Both timeouts are 60 seconds, so a stalled connect or read fails after that and reaches the
     * callback's failure method.
     */
    public ServerTask() {
        Gson gson = new GsonBuilder().create();
        OkHttpClient okClient = new OkHttpClient();
        okClient.setReadTimeout(60, TimeUnit.SECONDS);
        okClient.setConnectTimeout(60, TimeUnit.SECONDS);
        // Relative paths in Services, such as /api/Appointment/GetApplicantTypes, are appended to
        // Constants.BASE_URL.
        adapter = new RestAdapter.Builder().setEndpoint(Constants.BASE_URL).setClient(new OkClient(okClient)).build();

        services = adapter.create(Services.class);
    }

    /**
     * Uses the same client settings as the default constructor. The flag's value is not read; its
     * type only selects this overload and thus the fixed services host.
     */
    public ServerTask(boolean type) {
        Gson gson = new GsonBuilder().create();
        OkHttpClient okClient = new OkHttpClient();
        okClient.setReadTimeout(60, TimeUnit.SECONDS);
        okClient.setConnectTimeout(60, TimeUnit.SECONDS);

        adapter = new RestAdapter.Builder().setEndpoint("https://services-api.example/").setClient(new OkClient(okClient)).build();

        services = adapter.create(Services.class);
    }

    /**
     * Uses the same settings with the mail host, and as with the flag, only the argument's type
     * matters.
     */
    public ServerTask(String type) {
        Gson gson = new GsonBuilder().create();
        OkHttpClient okClient = new OkHttpClient();
        okClient.setReadTimeout(60, TimeUnit.SECONDS);
        okClient.setConnectTimeout(60, TimeUnit.SECONDS);

        adapter = new RestAdapter.Builder().setEndpoint("https://mail-api.example/").setClient(new OkClient(okClient)).build();

        services = adapter.create(Services.class);
    }

    /**
     * Creates the base-URL instance on the first call and returns that same object afterwards, so
     * its adapter and client are shared by every caller.
     */
    public static ServerTask getInstance() {
        if (serverTask == null) {
            serverTask = new ServerTask();
        }
        return serverTask;
    }

    /**
     * Returns the services-host instance; true and false give the same object, because the cache
     * does not depend on the value.
     */
    public static ServerTask getInstance(boolean type) {
        if (facilitationServerTask == null) {
            facilitationServerTask = new ServerTask(type);
        }
        return facilitationServerTask;
    }

    /**
     * Returns the mail-host instance; any String argument reaches this same cached object.
     */
    public static ServerTask getInstance(String type) {
        if (emailServerTask == null) {
            emailServerTask = new ServerTask(type);
        }
        return emailServerTask;
    }


    /**
     * Calls on the returned proxy start the request asynchronously and report back through their
     * Callback argument.
     */
    public Services getServices() {
        return this.services;
    }

    public interface Services {


        //-------------------View Appointment-------------------------
        @Headers({"content-type:text/json", "data-type: application/json"})
        @POST("/api/Appointment/ViewAppointment")
        void viewAppointment(@Body GetOtpModel postBody, Callback<List<ViewAppointmentResponse>> callback);
        //-------------------View Appointment-------------------------
        @Headers({"content-type:text/json", "data-type: application/json"})
        @POST("/api/Appointment/ViewAppointment")
        void viewAppointmentNew(@Header("Authorization") String token,@Body OtpModel postBody, Callback<AppointmentResponse> callback);

        //-------------------OTP-------------------------
        @Headers({"content-type:text/json", "data-type: application/json"})
        @POST("/api/Appointment/GetOTPForAppointment")
        void generateOTP(@Body GetOtpModel postBody, Callback<String> callback);
        //-------------------OTP-------------------------
        @Headers({"content-type:text/json", "data-type: application/json"})
        @POST("/api/Appointment/GetOTPForAppointment")
        void generateOTPNew(@Header("Authorization") String token,@Body OtpModel postBody, Callback<OtpResponse> callback);

        //-------------------OTP-------------------------
        @Headers({"content-type:text/json", "data-type: application/json"})
        @POST("/api/Appointment/GetOTP")
        void generateOTPForRegistration(@Body RegisterUserRequest postBody, Callback<RegistrationOTPResponse> callback);



        /**
         * The location ID goes into the path, so getServices(12, cb) requests
         * GetServicesByLocationIDForQmatic/12 and expects a JSON array of LookUp items.
         */
        @GET("/api/Appointment/GetServicesByLocationIDForQmatic/{centerid}")
        @Headers({"content-type:text/json", "data-type: application/json"})
        void getServices(@Path("centerid") int locationid,
                         Callback<List<LookUp>> callback);

        /**
         * Requests the same resource with the ID as a query parameter: getServicesNew(token, 12,
         * cb) requests GetServicesByLocationIDForQmatic?locationID=12 and parses one
         * ServiceResponse object.
         */
        @GET("/api/Appointment/GetServicesByLocationIDForQmatic")
        @Headers({"content-type:text/json", "data-type: application/json"})
        void getServicesNew(@Header("Authorization") String token
                ,@Query("locationID") int locationid,
                         Callback<ServiceResponse> callback);

        /**
         * The CNIC text is URL-encoded and placed in the last path segment, and the reply is read
         * as a single AppointmentPerson.
         */
        @GET("/api/Appointment/GetAppointmentPersonByCNIC/{cnic}")
        @Headers({"content-type:text/json", "data-type: application/json"})
        void GetAppointmentPersonByCNIC(@Path("cnic") String cnic,
                                        Callback<AppointmentPerson> callback);

        /**
         * Sends both the CNIC and a device token as query parameters and, unlike most New calls,
         * no Authorization header.
         */
        @GET("/api/Appointment/GetAppointmentPersonByCNIC")
        @Headers({"content-type:text/json", "data-type: application/json"})
        void GetAppointmentPersonByCNICNew(@Query("cnicNo") String cnicNo,@Query("deviceToken") String deviceToken,
                                        Callback<AppointmentPersonResponse> callback);

        /**
         * No fixed headers are set here; the caller passes the content-type and data-type values
         * on each call.
         */
        @GET("/api/Appointment/GetLocationsAndMobilePrefix")
        void GetLocationsAndMobilePrefix(
    @Header("content-type")String contentType,
    @Header("data-type")String dataType,            Callback<LocationsAndMobolePrefixResponse> callback);

        /**
         * Requests the same path as GetLocationsAndMobilePrefix but parses into the newModel
         * response type, so the two differ only in how the JSON is mapped.
         */
        @GET("/api/Appointment/GetLocationsAndMobilePrefix")
        void GetLocationsAndMobilePrefixNew(
                @Header("content-type") String contentType,
                @Header("data-type") String dataType, Callback<com.renvovia.ekhidmat.retrofit.newModel.mobileandlocation.LocationsAndMobolePrefixResponse> callback);

        /**
         * Both IDs fill the path in order, so (5, 7) requests GetApplicationTypes/5/7.
         */
        @GET("/api/Appointment/GetApplicationTypes/{locationid}/{serviceId}")
        @Headers({"content-type:text/json", "data-type: application/json"})
        void getApplicationTypes(
                @Path("locationid") int locationid,
                @Path("serviceId") int serviceId,
                Callback<List<LookUp>> callback);

        /**
         * This is the query form: (token, 5, 7) requests
         * GetApplicationTypes?locationID=5&serviceID=7.
         */
        @GET("/api/Appointment/GetApplicationTypes")
        @Headers({"content-type:text/json", "data-type: application/json"})
        void getApplicationTypesNew(@Header("Authorization") String token
                ,
                @Query("locationID") int locationid,
                @Query("serviceID") int serviceId,
                Callback<ApplicationTypeResponse> callback);

        /**
         * All three IDs go out as query parameters, for example
         * locationID=5&serviceID=7&applicationTypeID=2, and the reply is one DocumentListResponse.
         */
        @GET("/api/Appointment/GetRequiredDocsList")
        @Headers({"content-type:text/json", "data-type: application/json"})
        void getRequiredDocsListNew(
                @Header("Authorization") String token,
                @Query("locationID") int locationId,
                @Query("serviceID") int serviceId,
                @Query("applicationTypeID") int applicationTypeID,
                Callback<DocumentListResponse> callback);


        /**
         * Takes no parameters and reads the applicant types as a bare LookUp array.
         */
        @GET("/api/Appointment/GetApplicantTypes")
        @Headers({"content-type:text/json", "data-type: application/json"})
        void getApplicantTypes(
                Callback<List<LookUp>> callback);

        /**
         * The date string is URL-encoded into the path as given, so its format must be one the
         * server accepts. The result is a plain list of time strings.
         */
        @GET("/api/Appointment/AppointmentByDateAndService/{date}/{centerid}/{serviceid}")
        @Headers({"content-type:text/json", "data-type: application/json"})
        void getAppointmentTime(
                @Path("date") String date,
                @Path("centerid") int centerid,
                @Path("serviceid") int serviceid,
                Callback<List<String>> callback);

        /**
         * This is the query form of the time lookup; the centre ID is sent under the name
         * locationID.
         */
        @GET("/api/Appointment/AppointmentByDateAndService")
        @Headers({"content-type:text/json", "data-type: application/json"})
        void getAppointmentTimeNew(
                @Header("Authorization") String token,
                @Query("date") String date,
                @Query("locationID") int centerid,
                @Query("serviceID") int serviceid,
                Callback<TimeResponse> callback);

        /**
         * Token variant of getApplicantTypes that parses a wrapped ApplicantResponse instead of a
         * bare list.
         */
        @GET("/api/Appointment/GetApplicantTypes")
        @Headers({"content-type:text/json", "data-type: application/json"})
        void getApplicantTypesNew(
                @Header("Authorization") String token,Callback<ApplicantResponse> callback);


        /**
         * The applicant ID is a String and goes into the path, so leading zeros are kept as typed.
         */
        @GET("/api/Appointment/GetFCPortalServiceDataByApplicantID/{applicantid}")
        @Headers({"content-type:text/json", "data-type: application/json"})
        void getFCPortalServiceDataByApplicantID(
                @Path("applicantid") String applicantid,

                Callback<List<TrackingResponse>> callback);

        /**
         * Sends the applicant ID as the applicantID query parameter along with the token, and
         * parses a single TrackResponse.
         */
        @GET("/api/Appointment/GetFCPortalServiceDataByApplicantID")
        @Headers({"content-type:text/json", "data-type: application/json"})
        void getFCPortalServiceDataByApplicantIDNew(
                @Header("Authorization") String token,
                @Query("applicantID") String applicantid,

                Callback<TrackResponse> callback);


        /**
         * Posts the booking model as JSON and receives the server's reply as a String.
         */
        @Headers({"content-type:text/json", "data-type: application/json"})
        @POST("/api/Appointment/GetAppointment")
        void bookAppointment(
                @Body BookAppointmentModel postBody,
                Callback<String> callback);

        /**
         * Uses the same path as bookAppointment but sends BookAppointmentInput with a token and
         * parses a BookAppointmentResponse.
         */
        @Headers({"content-type:text/json", "data-type: application/json"})
        @POST("/api/Appointment/GetAppointment")
        void bookAppointmentNew(@Header("Authorization") String token,
                @Body BookAppointmentInput postBody,
                Callback<BookAppointmentResponse> callback);



        /**
         * Only the data-type header is fixed here, and the body is the SMS model serialised by
         * Gson.
         */
        @Headers("data-type: application/json")
        @POST("/PITBFacilitationCentreService.svc/PostRequestData")
        void PostSmsFeedback(
                @Body SmsBodyModel postBody,
                Callback<String> callback);


        /**
         * The reply to a feedback or complaint post is read into the RegistrationResponse type.
         */
        @Headers({"content-type:text/json", "data-type: application/json"})
        @POST("/api/PublicFeedback/SavePublicFeedbackDetails")
        void PostFeedbackandComplainData(
                @Body FeedbackComplaintDataPosting postBody,
                Callback<RegistrationResponse> callback);

        /**
         * Posts EmailFeedbackData and receives a String reply.
         */
        @Headers({"content-type:text/json", "data-type: application/json"})
        @POST("/EmailService.svc/SendEmail")
        void PostEmailFeedback(
                @Body EmailFeedbackData postBody,
                Callback<String> callback);

        @GET("/PITBFacilitationCentreService.svc/GetRequestData")
        @Headers({"content-type:text/json", "data-type: application/json"})
        void GetChallanByOTP(
                @Query("methodUrl") String methodUrl,
                @Query("isCollection") int isCollection,
                @Query("isCollection") int arrayList,
                Callback<String> callback);

        /**
         * Several methods share the GetRequestData path and the same two query parameters. They
         * differ only in their Callback type, which decides how Gson maps the reply; here it is an
         * array of complaint types.
         */
        @GET("/PITBFacilitationCentreService.svc/GetRequestData")
        void GetComplainTypes(
                @Query("methodUrl") String methodUrl,
                @Query("isCollection") int isCollection,
                Callback<ArrayList<ComplaintTypeList>> callback);

        /**
         * Request shape and result type are identical to GetComplainTypes, so only the methodUrl
         * value passed in separates them.
         */
        @GET("/PITBFacilitationCentreService.svc/GetRequestData")
        void GetComplainList(
                @Query("methodUrl") String methodUrl,
                @Query("isCollection") int isCollection,
                Callback<ArrayList<ComplaintTypeList>> callback);

        /**
         * Uses the same GetRequestData shape, mapped to an array of feedback centres.
         */
        @GET("/PITBFacilitationCentreService.svc/GetRequestData")
        void GetCenterForFeedbackandComplain(
                @Query("methodUrl") String methodUrl,
                @Query("isCollection") int isCollection,
                Callback<ArrayList<CentersForFeedbackModel>> callback);

        /**
         * Uses the same shape again, mapped to an array of centre services.
         */
        @GET("/PITBFacilitationCentreService.svc/GetRequestData")
        void GetCenterServicesForFeedbackandComplain(
                @Query("methodUrl") String methodUrl,
                @Query("isCollection") int isCollection,
                Callback<ArrayList<CenterServiceModel>> callback);

        /**
         * The reply is mapped to a MetropolitanList object, so it must be a JSON object whose
         * Collection key holds the entries, not a bare array.
         */
        @GET("/PITBFacilitationCentreService.svc/GetRequestData")
        void GetMetropolitanList(
                @Query("methodUrl") String methodUrl,
                @Query("isCollection") int isCollection,
                Callback<MetropolitanList> callback);

        /**
         * The reply is mapped the same way into ZoneList, whose Collection key holds the zones.
         */
        @GET("/PITBFacilitationCentreService.svc/GetRequestData")
        void GetMetropolitanZones(
                @Query("methodUrl") String methodUrl,
                @Query("isCollection") int isCollection,
                Callback<ZoneList> callback);

        /**
         * Reads the reply as a String; unlike the other GetRequestData calls except
         * GetChallanByOTP, it also sets fixed headers.
         */
        @GET("/PITBFacilitationCentreService.svc/GetRequestData")
        @Headers({"content-type:text/json", "data-type: application/json"})
        void generateOTPForBuldingPlanFee(
                @Query("methodUrl") String methodURL,
                @Query("isCollection") int isCollection,
                Callback<String> callback);

        /**
         * Saves CNIC details from a RegisterUserRequest, the same body type that
         * generateOTPForRegistration and the removal call send.
         */
        @Headers({"content-type:text/json", "data-type: application/json"})
        @POST("/api/Appointment/SaveAppointmentCNICDetail")
        void SaveAppointmentCNICDetailNew(
                @Body RegisterUserRequest postBody,
                Callback<RegistrationResponse> callback);
        /**
         * Removal is a POST carrying the same RegisterUserRequest body, not an HTTP DELETE.
         */
        @Headers({"content-type:text/json", "data-type: application/json"})
        @POST("/api/Appointment/RemoveAppointmentPersonByCNIC")
        void deleteAppointmentCNICDetailNew(
                @Body RegisterUserRequest postBody,
                Callback<RegistrationResponse> callback);

        /**
         * Posts a Token body and reads an AccessTokenResponse; this call sends no Authorization
         * header itself.
         */
        @Headers({"content-type:text/json", "data-type: application/json"})
        @POST("/api/Account/GetToken")
        void getAccessToken(
                @Body Token postBody,
                Callback<AccessTokenResponse> callback);

    }
}
