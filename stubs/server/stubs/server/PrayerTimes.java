/*
 * Part of the backend stand-in: computes the day's prayer times for the prayer-times endpoint
 * (GET v1/timings/{dd-MM-yyyy}) from the sun's position, with the usual approximate solar formulas.
 * Times are "HH:mm" in the given zone; "--:--" when the sun never reaches the angle that day.
 */
package stubs.server;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

final class PrayerTimes {

    private PrayerTimes() {
    }

    /** Fajr angle, Isha angle (or minutes after Maghrib when negative) per calculation method id. */
    static double[] angles(int method) {
        switch (method) {
            case 1: return new double[]{18, 18};     // Karachi
            case 2: return new double[]{15, 15};     // ISNA
            case 4: return new double[]{18.5, -90};  // Umm al-Qura: Isha 90 min after Maghrib
            case 5: return new double[]{19.5, 17.5}; // Egypt
            // Any other id, unknown ones included, gets these angles, while the response's meta
            // still reports the id that was asked for.
            default: return new double[]{18, 17};    // 3: Muslim World League
        }
    }

    static JsonObject data(int year, int month, int day, double lat, double lon, double tz, int method) {
        LocalDate date = LocalDate.of(year, month, day);
        double jd = date.toEpochDay() + 2440587.5;
        double[] a = angles(method);
        double dhuhr = noon(jd, lon, tz);
        double sunrise = dhuhr - hourAngle(jd, dhuhr - tz, lat, 0.833);
        double sunset = dhuhr + hourAngle(jd, dhuhr - tz, lat, 0.833);
        double fajr = dhuhr - hourAngle(jd, dhuhr - tz, lat, a[0]);
        // For Umm al-Qura a[1] is -90, so Isha is sunset minus -1.5 hours, which is 90 minutes
        // after Maghrib.
        double isha = a[1] < 0 ? sunset - a[1] / 60 : dhuhr + hourAngle(jd, dhuhr - tz, lat, a[1]);
        double asr = dhuhr + asrAngle(jd, dhuhr - tz, lat);
        double night = 24 - sunset + fajr;

        JsonObject t = new JsonObject();
        t.addProperty("Fajr", hm(fajr));
        t.addProperty("Sunrise", hm(sunrise));
        t.addProperty("Dhuhr", hm(dhuhr));
        t.addProperty("Asr", hm(asr));
        t.addProperty("Sunset", hm(sunset));
        // Maghrib gets the same time as sunset, with no offset added.
        t.addProperty("Maghrib", hm(sunset));
        t.addProperty("Isha", hm(isha));
        t.addProperty("Imsak", hm(fajr - 10 / 60.0));
        t.addProperty("Midnight", hm(sunset + night / 2));
        t.addProperty("Firstthird", hm(sunset + night / 3));
        t.addProperty("Lastthird", hm(sunset + 2 * night / 3));

        JsonObject designation = new JsonObject();
        designation.addProperty("abbreviated", "AD");
        designation.addProperty("expanded", "Anno Domini");
        JsonObject greg = new JsonObject();
        greg.addProperty("date", date.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")));
        greg.addProperty("format", "DD-MM-YYYY");
        greg.addProperty("day", date.format(DateTimeFormatter.ofPattern("dd")));
        greg.addProperty("year", String.valueOf(year));
        greg.add("designation", designation);
        JsonObject d = new JsonObject();
        d.addProperty("readable", date.format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US)));
        d.addProperty("timestamp", String.valueOf(date.atStartOfDay().toEpochSecond(ZoneOffset.ofTotalSeconds((int) (tz * 3600)))));
        d.add("gregorian", greg);

        JsonObject params = new JsonObject();
        params.addProperty("Fajr", a[0]);
        params.addProperty("Isha", a[1] < 0 ? -a[1] : a[1]);
        JsonObject m = new JsonObject();
        m.addProperty("id", method);
        m.add("params", params);
        JsonObject meta = new JsonObject();
        meta.addProperty("latitude", lat);
        meta.addProperty("longitude", lon);
        meta.add("method", m);

        JsonObject data = new JsonObject();
        data.add("timings", t);
        data.add("date", d);
        data.add("meta", meta);
        return data;
    }

    /** Sun declination (degrees) and equation of time (hours) at julian day jd. */
    static double[] sun(double jd) {
        double dd = jd - 2451545.0;
        double g = fix(357.529 + 0.98560028 * dd, 360);
        double q = fix(280.459 + 0.98564736 * dd, 360);
        double l = fix(q + 1.915 * sin(g) + 0.020 * sin(2 * g), 360);
        double e = 23.439 - 0.00000036 * dd;
        double ra = fix(Math.toDegrees(Math.atan2(cos(e) * sin(l), cos(l))) / 15, 24);
        double decl = Math.toDegrees(Math.asin(sin(e) * sin(l)));
        double eqt = q / 15 - ra;
        eqt = eqt - 24 * Math.round(eqt / 24);
        return new double[]{decl, eqt};
    }

    static double noon(double jd, double lon, double tz) {
        double eqt = sun(jd + (12 - lon / 15) / 24)[1];
        return 12 + tz - lon / 15 - eqt;
    }

    /** Hours between noon and the sun being `angle` degrees below the horizon. */
    static double hourAngle(double jd, double utHour, double lat, double angle) {
        double decl = sun(jd + utHour / 24)[0];
        double c = (-sin(angle) - sin(decl) * sin(lat)) / (cos(decl) * cos(lat));
        return Math.toDegrees(Math.acos(c)) / 15;
    }

    /** Hours after noon when a shadow is its object's length plus the noon shadow. */
    static double asrAngle(double jd, double utHour, double lat) {
        double decl = sun(jd + utHour / 24)[0];
        double alt = Math.toDegrees(Math.atan(1 / (1 + Math.tan(Math.toRadians(Math.abs(lat - decl))))));
        double c = (sin(alt) - sin(decl) * sin(lat)) / (cos(decl) * cos(lat));
        return Math.toDegrees(Math.acos(c)) / 15;
    }

    static String hm(double hours) {
        // When the sun never reaches the angle that day, acos gets an argument beyond ±1 and
        // returns NaN, so the time reads "--:--".
        if (Double.isNaN(hours)) return "--:--";
        int minutes = (int) Math.round(fix(hours, 24) * 60) % (24 * 60);
        return String.format("%02d:%02d", minutes / 60, minutes % 60);
    }

    static double fix(double v, double range) {
        v = v % range;
        return v < 0 ? v + range : v;
    }

    static double sin(double deg) {
        return Math.sin(Math.toRadians(deg));
    }

    static double cos(double deg) {
        return Math.cos(Math.toRadians(deg));
    }
}
