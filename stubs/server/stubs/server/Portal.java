/*
 * The services-api and mail-api routes of the stand-in server (GetRequestData lists, the SMS of
 * PostRequestData, SendEmail) and the base URL's public feedback route.
 */
package stubs.server;

import static stubs.server.StubServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

public final class Portal {
    /** Each feedback or complaint as the app sent it, with its FeedbackID and when it came. */
    public static final List<JsonObject> FEEDBACKS = new ArrayList<>();

    public static void register() {
        route("/PITBFacilitationCentreService.svc/GetRequestData", Portal::requestData);
        route("/PITBFacilitationCentreService.svc/PostRequestData", r -> {
            if (!"SendSMSToGivenNetwork".equals(r.b("methodUrl")) || r.b("postData") == null) {
                return "Unknown request " + r.b("methodUrl");
            }
            JsonObject sms = JsonParser.parseString(r.b("postData")).getAsJsonObject();
            String phone = sms.has("PhoneNo") ? sms.get("PhoneNo").getAsString() : "";
            if (!phone.matches("\\d{11}")) return "Invalid phone number " + phone;
            sendSms(phone, sms.has("SMSMessage") ? sms.get("SMSMessage").getAsString() : "");
            return "SMS Sent Successfully";
        });
        route("/EmailService.svc/SendEmail", r -> {
            JsonArray to = r.body.getAsJsonArray("ToEmailAddresses");
            if (to == null || to.size() == 0) return "No recipient";
            JsonArray all = to.deepCopy();
            if (r.body.has("BCEmailAddresses")) all.addAll(r.body.getAsJsonArray("BCEmailAddresses"));
            if (r.b("SenderEmail") != null) all.add(r.b("SenderEmail"));
            for (JsonElement address : all) {
                if (!address.getAsString().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return "Invalid email address " + address;
            }
            MAIL_OUTBOX.add(r.body);
            System.out.println("[stub-server] Mail to " + to + ": " + r.b("Subject"));
            return "Email Sent Successfully";
        });
        route("/api/PublicFeedback/SavePublicFeedbackDetails", Portal::saveFeedback);
    }

    private static Object requestData(Request r) {
        String method = String.valueOf(r.q("methodUrl"));
        switch (method) {
            case "GetFCcenterLocations": return data.get("FeedbackCentres");
            case "GetServiceMainCategoryWise": return data.get("FeedbackServices");
            case "GetServiceTypesforPubFeedback": return data.get("ServiceTypes");
            case "GetGrievanceTypes": return data.get("GrievanceTypes");
            case "GetMetropolitans":
                JsonArray metropolitans = new JsonArray();
                for (JsonElement m : data.getAsJsonArray("Metropolitans")) {
                    JsonObject shown = m.getAsJsonObject().deepCopy();
                    shown.remove("Zones");
                    metropolitans.add(shown);
                }
                return collection(metropolitans);
            default:
                if (!method.startsWith("GetZones/")) return "Unknown methodUrl " + method;
                JsonObject m = Appointments.find(data.getAsJsonArray("Metropolitans"), "MetropolitanID", method.substring(9));
                return collection(m == null ? new JsonArray() : m.getAsJsonArray("Zones"));
        }
    }

    private static JsonObject collection(JsonArray items) {
        JsonObject c = new JsonObject();
        c.add("Collection", items);
        return c;
    }

    private static Object saveFeedback(Request r) {
        if (Appointments.find(data.getAsJsonArray("FeedbackCentres"), "LocationID", r.b("LocationID")) == null
                || Appointments.find(data.getAsJsonArray("FeedbackServices"), "ServiceID", r.b("ServiceID")) == null) {
            return reply(400, "Unknown centre or service.", null);
        }
        if (!"0".equals(r.b("GrievanceTypeID"))) {
            JsonObject g = Appointments.find(data.getAsJsonArray("GrievanceTypes"), "ID", r.b("GrievanceTypeID"));
            if (g == null || !g.get("ServiceTypeID").getAsString().equals(r.b("ServiceTypeID"))) {
                return reply(400, "Unknown grievance type.", null);
            }
        }
        JsonObject f = r.body.deepCopy();
        f.addProperty("FeedbackID", FEEDBACKS.size() + 1);
        f.addProperty("Received", LocalDateTime.now().withNano(0).toString());
        FEEDBACKS.add(f);
        System.out.println("[stub-server] Feedback " + FEEDBACKS.size() + " from " + r.b("CellNumber"));
        JsonObject d = new JsonObject();
        d.add("FeedbackID", f.get("FeedbackID"));
        return ok(d);
    }
}
