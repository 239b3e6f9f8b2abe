/*
 * The base URL's appointment routes of the stand-in server: registration with an OTP, the person,
 * deleting it, booking, viewing a booking with an OTP and its QR code, and tracking an application.
 */
package stubs.server;

import static stubs.server.StubServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

public final class Appointments {
    /** Each booking as the app sent it, CNICNo in digits, plus Date (yyyy-MM-dd) and AppointmentNo. */
    public static final List<JsonObject> APPOINTMENTS = new ArrayList<>();
    /** "CNIC/CellNumber" -> registration OTP; "CNIC@LocationID" -> OTP to view the bookings there. */
    public static final Map<String, String> OTPS = new HashMap<>();

    public static void register() {
        route("/api/Appointment/GetLocationsAndMobilePrefix", r -> {
            JsonObject d = new JsonObject();
            d.add("Locations", data.get("Locations"));
            d.add("MobilePrefix", data.get("MobilePrefix"));
            return ok(d);
        });
        route("/api/Appointment/GetAppointmentPersonByCNIC", Appointments::person);
        route("/api/Appointment/GetOTP", Appointments::registrationOtp);
        route("/api/Appointment/SaveAppointmentCNICDetail", Appointments::savePerson);
        route("/api/Appointment/RemoveAppointmentPersonByCNIC", r -> {
            JsonObject p = PERSONS.remove(digits(r.b("CNICNo")));
            if (p == null) return reply(432, "No person is registered against this CNIC.", null);
            revoke(p);
            return ok(null);
        });
        authed("/api/Appointment/GetServicesByLocationIDForQmatic", r -> ok(of("Services", r.q("locationID"))));
        authed("/api/Appointment/GetApplicationTypes", r ->
                ok(service(r.q("locationID"), r.q("serviceID")) == null ? new JsonArray() : of("ApplicationTypes", r.q("serviceID"))));
        authed("/api/Appointment/GetRequiredDocsList", r -> {
            JsonArray docs = new JsonArray();
            if (type(r.q("locationID"), r.q("serviceID"), r.q("applicationTypeID")) == null) return ok(docs);
            for (JsonElement e : of("RequiredDocs", r.q("serviceID"))) {
                JsonObject doc = e.getAsJsonObject().deepCopy();
                doc.addProperty("Checked", false);
                docs.add(doc);
            }
            return ok(docs);
        });
        authed("/api/Appointment/GetApplicantTypes", r -> ok(data.get("ApplicantTypes")));
        authed("/api/Appointment/AppointmentByDateAndService", r ->
                ok(freeSlots(r.q("locationID"), r.q("serviceID"), date(r.q("date"), "yyyy-M-d"))));
        authed("/api/Appointment/GetAppointment", Appointments::book);
        authed("/api/Appointment/GetOTPForAppointment", Appointments::viewOtp);
        authed("/api/Appointment/ViewAppointment", Appointments::view);
        authed("/api/Appointment/GetFCPortalServiceDataByApplicantID", r -> {
            String id = r.q("applicantID") == null ? "" : r.q("applicantID").trim();
            JsonArray found = new JsonArray();
            for (JsonElement a : data.getAsJsonArray("Applications")) {
                if (!a.getAsJsonObject().get("ApplicantID").getAsString().equalsIgnoreCase(id)) continue;
                // Days from today to the delivery date, 0 once it has passed.
                JsonObject application = a.getAsJsonObject().deepCopy();
                long days = ChronoUnit.DAYS.between(LocalDate.now(),
                        date(text(application, "DeliveryDate"), "dd/MM/yyyy"));
                application.addProperty("DaysRemain", String.valueOf(Math.max(days, 0)));
                found.add(application);
            }
            return ok(found);
        });
    }

    private static void authed(String path, Route route) {
        route(path, r -> device(r) == null ? unauthorized() : route.handle(r));
    }

    /** The list under key in the data file's table, or an empty one. */
    static JsonArray of(String table, Object key) {
        JsonElement e = data.getAsJsonObject(table).get(String.valueOf(key));
        return e == null ? new JsonArray() : e.getAsJsonArray();
    }

    static JsonObject find(JsonArray items, String field, String value) {
        for (JsonElement e : items) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && v.getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject service(String location, String service) {
        return find(of("Services", location), "ServiceID", service);
    }

    private static JsonObject type(String location, String service, String type) {
        return service(location, service) == null ? null : find(of("ApplicationTypes", service), "ID", type);
    }

    private static LocalDate date(String text, String pattern) {
        try {
            return LocalDate.parse(text, DateTimeFormatter.ofPattern(pattern));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String text(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static void revoke(JsonObject person) {
        if (person != null) ACCESS_TOKENS.values().removeIf(d -> d.equals(text(person, "DeviceToken")));
    }

    private static Object person(Request r) {
        JsonObject p = PERSONS.get(digits(r.q("cnicNo")));
        if (p == null) return reply(432, "No person is registered against this CNIC.", null);
        JsonObject shown = p.deepCopy();
        shown.remove("DeviceToken");
        return ok(shown);
    }

    private static Object registrationOtp(Request r) {
        String cnic = digits(r.b("CNICNo")), cell = digits(r.b("CellNumber"));
        if (cnic.length() != 13 || cell.length() != 11) return reply(437, "Invalid CNIC or mobile number.", null);
        String code = otp();
        OTPS.put(cnic + "/" + cell, code);
        sendSms(cell, "Your registration OTP is " + code);
        return ok(null);
    }

    private static Object savePerson(Request r) {
        String cnic = digits(r.b("CNICNo")), key = cnic + "/" + digits(r.b("CellNumber")), code = OTPS.get(key);
        if (code == null) return reply(437, "This OTP has already been used or was not sent to this number. Please request a new one.", null);
        if (!code.equals(r.b("OTPCode"))) return reply(437, "Invalid OTP. Please enter the code sent to your mobile.", null);
        OTPS.remove(key);
        revoke(PERSONS.remove(cnic));
        JsonObject p = new JsonObject();
        p.addProperty("CNICNo", cnic);
        for (String f : new String[]{"NameTitle", "FirstName", "LastName", "EmailAddress", "CellNumber", "IMEI"}) {
            p.addProperty(f, r.b(f));
        }
        p.addProperty("DeviceToken", UUID.randomUUID().toString());
        PERSONS.put(cnic, p);
        JsonObject d = new JsonObject();
        d.add("DeviceToken", p.get("DeviceToken"));
        return ok(d);
    }

    /** The centre's working slots on that day (HH:mm) that are still ahead and not booked. */
    private static JsonArray freeSlots(String location, String service, LocalDate day) {
        JsonArray free = new JsonArray();
        if (day == null || service(location, service) == null) return free;
        for (JsonElement slot : of("Slots", location)) {
            String time = slot.getAsString();
            boolean taken = !LocalDateTime.of(day, LocalTime.parse(time)).isAfter(LocalDateTime.now());
            for (JsonObject a : APPOINTMENTS) {
                taken |= text(a, "LocationID").equals(location) && text(a, "Date").equals(day.toString())
                        && text(a, "AppointmentTime").equals(time);
            }
            if (!taken) free.add(time);
        }
        return free;
    }

    private static Object book(Request r) {
        String location = r.b("LocationID"), service = r.b("ServiceID"), cnic = digits(r.b("CNICNo"));
        LocalDate day = date(r.b("DateOfAppointment"), "d/M/yyyy");
        if (cnic.length() != 13 || type(location, service, r.b("ApplicantTypeID")) == null) {
            return reply(433, "This service or application type is not offered at this centre.", null);
        }
        for (JsonObject a : APPOINTMENTS) {
            if (text(a, "CNICNo").equals(cnic) && !LocalDate.parse(text(a, "Date")).isBefore(LocalDate.now())) {
                return reply(433, "You already have an appointment on " + text(a, "DateOfAppointment") + " at "
                        + text(a, "AppointmentTime") + ".", null);
            }
        }
        if (!freeSlots(location, service, day).contains(new JsonPrimitive(String.valueOf(r.b("AppointmentTime"))))) {
            return reply(433, "This time slot is not available. Please choose another time.", null);
        }
        JsonObject a = r.body.deepCopy();
        a.addProperty("CNICNo", cnic);
        a.addProperty("Date", day.toString());
        a.addProperty("AppointmentNo", String.format("%s-%06d",
                text(find(data.getAsJsonArray("Locations"), "LocationID", location), "Code"), APPOINTMENTS.size() + 1));
        APPOINTMENTS.add(a);
        JsonObject d = new JsonObject();
        d.add("AppointmentNo", a.get("AppointmentNo"));
        return ok(d);
    }

    /** That person's bookings at the centre, the latest first. */
    private static List<JsonObject> booked(String cnic, String location) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : APPOINTMENTS) {
            if (text(a, "CNICNo").equals(cnic) && text(a, "LocationID").equals(location)) found.add(0, a);
        }
        return found;
    }

    private static Object viewOtp(Request r) {
        String cnic = digits(r.b("CNICNo")), location = r.b("LocationID");
        List<JsonObject> found = booked(cnic, location);
        if (found.isEmpty()) return reply(432, "No appointment is booked against this CNIC at this centre.", null);
        String code = otp();
        OTPS.put(cnic + "@" + location, code);
        sendSms(text(found.get(0), "CellNumber"), "Your OTP to view your appointment is " + code);
        return ok(null);
    }

    private static Object view(Request r) {
        String cnic = digits(r.b("CNICNo")), location = r.b("LocationID"), code = OTPS.get(cnic + "@" + location);
        if (code == null || !code.equals(r.b("OTP"))) return reply(437, "Invalid OTP.", null);
        OTPS.remove(cnic + "@" + location);
        JsonArray list = new JsonArray();
        for (JsonObject a : booked(cnic, location)) {
            JsonObject v = new JsonObject();
            String no = text(a, "AppointmentNo"), service = text(service(location, text(a, "ServiceID")), "Title");
            String centre = text(find(data.getAsJsonArray("Locations"), "LocationID", location), "Title");
            String date = LocalDate.parse(text(a, "Date")).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
            String time = LocalTime.parse(text(a, "AppointmentTime")).format(DateTimeFormatter.ofPattern("hh:mm a", Locale.US));
            String qr = "Appointment " + no + "\nCNIC " + cnic + "\n" + centre + "\n" + service + "\n" + date + " " + time;
            v.addProperty("AppointmentNo", no);
            v.addProperty("BarCode", no);
            v.addProperty("CNIC", cnic.substring(0, 5) + "-" + cnic.substring(5, 12) + "-" + cnic.substring(12));
            v.addProperty("Name", (text(a, "FirstName") + " " + text(a, "LastName")).trim());
            v.addProperty("CellNumber", text(a, "CellNumber"));
            v.addProperty("EmailAddress", text(a, "EmailAddress"));
            v.addProperty("AppointmentDate", date);
            v.addProperty("AppointmentTime", time);
            v.addProperty("Location", centre);
            v.addProperty("Service", service);
            v.addProperty("QRCode", qr);
            v.addProperty("QRImgSrc", qrPng(qr));
            list.add(v);
        }
        return ok(list);
    }

    /** The text as a QR code, a Base64 PNG. */
    static String qrPng(String text) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
            for (int x = 0; x < m.getWidth(); x++) {
                for (int y = 0; y < m.getHeight(); y++) image.setRGB(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
