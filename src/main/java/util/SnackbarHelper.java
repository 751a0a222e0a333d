/*
 * Static helpers whose only state is one shared set of timer indexes. The snackbar methods and
 * their aliases guard against a null view, and parseDate tries a fixed list of patterns in UTC.
 * The JSON builders produce the command bodies for charging and for departure timers. The date
 * helpers turn departure-timer fields into Dates in the device zone. buildTimerRequest picks its
 * index from takenTimerIndexes and adds that index to the set, so the set's contents before the
 * call decide the result.
 */
package util;

import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.google.android.material.snackbar.Snackbar;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.core.SessionStore;

import no.zenroro.wattcat.data.jlr.service.JlrAuthToken;

import no.zenroro.wattcat.data.jlr.vehicle.departures.DepartureTime;
import no.zenroro.wattcat.data.jlr.vehicle.departures.DepartureTimer;
import no.zenroro.wattcat.data.jlr.vehicle.departures.SingleDayTimer;

/**
 * Small static helpers shared by the screens: snackbars, the JLR date format, command bodies and
 * departure-timer dates. The other SnackbarHelper classes (app.ui, app.util, ui, uiutils,
 * helper, helpers) extend this one.
 */
public class SnackbarHelper {

    /** The forms JLR timestamps come in, tried in turn. */
    private static final String[] DATE_PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
            "yyyy-MM-dd'T'HH:mm:ssZ",
            "yyyy-MM-dd'T'HH:mmZ",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd",
    };

    /** Shows text in a long snackbar on the view; a null view shows nothing. */
    public static void showSnackbar(View view, String text) {
        if (view == null) return;
        // A null text is shown as an empty message rather than passed on.
        Snackbar.make(view, text == null ? "" : text, Snackbar.LENGTH_LONG).show();
    }

    public static void show(View view, String text) {
        // Same behaviour under a second name.
        showSnackbar(view, text);
    }

    /**
     * Parses a JLR timestamp such as "2020-03-25T14:09:32+0000". Text without a zone is read as
     * UTC. Null or unreadable text gives null.
     */
    public static Date parseDate(String text) {
        if (text == null || text.isEmpty()) return null;
        // A trailing Z is rewritten so the zone patterns can read it: "2020-03-25T14:09:32Z"
        // becomes "2020-03-25T14:09:32+0000".
        String value = text.endsWith("Z") ? text.substring(0, text.length() - 1) + "+0000" : text;
        for (String pattern : DATE_PATTERNS) {
            // A new formatter is made per pattern and per call, so no SimpleDateFormat is ever
            // shared between threads.
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            // Strict parsing rejects out-of-range fields such as month 13 instead of rolling them
            // over.
            format.setLenient(false);
            ParsePosition position = new ParsePosition(0);
            Date date = format.parse(value, position);
            // The whole text must be consumed: "2020-03-25T14:09" stops at index 10 under
            // "yyyy-MM-dd", fails this test, and the method returns null.
            if (date != null && position.getIndex() == value.length()) return date;
        }
        return null;
    }

    /**
     * The body of a charge-now command. charging true stops the charge (FORCE_OFF), false starts
     * it (FORCE_ON).
     */
    public static JsonObject buildToggleChargingBody(JlrAuthToken token, boolean charging) {
        JsonObject parameter = new JsonObject();
        parameter.addProperty("key", "CHARGE_NOW_SETTING");
        parameter.addProperty("value", charging ? "FORCE_OFF" : "FORCE_ON");
        JsonArray parameters = new JsonArray();
        parameters.add(parameter);
        JsonObject body = new JsonObject();
        // The token must be non-null here, because getToken is called on it directly;
        // buildTimerRequest instead leaves a missing token out.
        body.addProperty("token", token.getToken());
        body.add("serviceParameters", parameters);
        return body;
    }

    public static JsonObject createChargingRequest(JlrAuthToken token, boolean charging) {
        return buildToggleChargingBody(token, charging);
    }

    /** The vehicle's timer indexes as the add screen last loaded them, plus those given out since. */
    public static final java.util.Set<Integer> takenTimerIndexes = new java.util.HashSet<>();

    /**
     * The body that adds one departure timer: departureTimerSetting.timers holds the lowest free
     * index, the time, the schedule (singleDay or repeatSchedule) and the type, which charges and
     * preconditions. The token is added when the given one has a value.
     */
    public static JsonObject buildTimerRequest(JlrAuthToken token, int hour, int minute, JsonObject schedule) {
        // Takes the lowest positive index not in the set. With {1, 2, 4} taken this gives 3 and
        // adds it, so further calls give 5, then 6, until the set is loaded again.
        int index = 1;
        while (takenTimerIndexes.contains(index)) index++;
        takenTimerIndexes.add(index);
        JsonObject departureTime = new JsonObject();
        departureTime.addProperty("hour", hour);
        departureTime.addProperty("minute", minute);
        JsonObject timerType = new JsonObject();
        timerType.addProperty("key", "BOTHCHARGEANDPRECONDITION");
        timerType.add("value", new com.google.gson.JsonPrimitive(true));
        JsonObject timer = new JsonObject();
        timer.addProperty("timerIndex", index);
        timer.add("departureTime", departureTime);
        timer.add("timerTarget", schedule);
        timer.add("timerType", timerType);
        JsonArray timers = new JsonArray();
        timers.add(timer);
        JsonObject setting = new JsonObject();
        setting.add("timers", timers);
        JsonObject body = new JsonObject();
        // A null token, a null value or an empty value leaves the token key out of the body.
        if (token != null && token.getToken() != null && !token.getToken().isEmpty()) {
            body.addProperty("token", token.getToken());
        }
        body.add("departureTimerSetting", setting);
        return body;
    }

    /**
     * The date and time of a single-day timer, in local time; null for a timer without one.
     */
    public static Date getSingleDayDate(DepartureTimer timer) {
        if (timer.getTimerTarget() == null || timer.getTimerTarget().getSingleDayTimer() == null) return null;
        SingleDayTimer day = timer.getTimerTarget().getSingleDayTimer();
        DepartureTime time = timer.getDepartureTime();
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time, including seconds and milliseconds, so the result is
        // exact to the minute.
        calendar.clear();
        // Calendar months count from 0, so a stored month of 3 is set as 2.
        calendar.set(day.getYear(), day.getMonth() - 1, day.getDay(),
                time != null ? time.getHour() : 0, time != null ? time.getMinute() : 0);
        return calendar.getTime();
    }

    /**
     * Today at the timer's time of day; repeating timers show only the time.
     */
    public static Date getRepeatDate(DepartureTimer timer) {
        DepartureTime time = timer.getDepartureTime();
        // Starts from now and keeps today's date; only the time-of-day fields are replaced.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, time != null ? time.getHour() : 0);
        calendar.set(Calendar.MINUTE, time != null ? time.getMinute() : 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * The finish time and the time left until it, as "15:45 (1 h 35 min)" (hours left out under
     * one hour). soc and the store are part of the call but the estimate is the vehicle's own.
     */
    public static String formatFinishTime(Date finishTime, int soc, SessionStore store, String hr, String min) {
        // Adding 30 s rounds to the nearest minute, and a finish time in the past gives 0. For
        // example, 95 min 40 s ahead gives 96 minutes, shown as 1 h 36 min.
        long minutes = Math.max(0L, (finishTime.getTime() - System.currentTimeMillis() + 30_000L) / 60_000L);
        long hours = minutes / 60L;
        // Formats HH:mm in the device's default time zone, since no zone is set on this formatter.
        String clock = new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(finishTime);
        // Under an hour, only the minutes are shown, e.g. "15:45 (45 min)" when min is "min".
        if (hours == 0L) return String.format(Locale.ENGLISH, "%s (%d %s)", clock, minutes, min);
        return String.format(Locale.ENGLISH, "%s (%d %s %d %s)", clock, hours, hr, minutes % 60L, min);
    }

    /**
     * A readable note for a telematics software version. No table of known versions ships with
     * the app, so every version gives null and the bare version is shown.
     */
    public static String getVersionDetail(String version) {
        return null;
    }

    /** Kotlin's Result.failure wrapper for a caught throwable. */
    public static Object createFailure(Throwable error) {
        return kotlin.ResultKt.createFailure(error);
    }
}
