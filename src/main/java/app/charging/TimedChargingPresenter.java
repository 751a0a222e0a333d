/*
 * Reads and writes the timed-charging window through JlrService, translating between the
 * fragment's start and end times and a tariff made of named zones. loadTariffs fetches the stored
 * tariff and copies the end times of zones A and B into the fragment; submitChargingPeriod encodes
 * a window as three zones and posts it together with an auth token. Both show the fragment's
 * progress bar and report errors by snackbar only when f0() is true. Every callback casts the view
 * back to TimedChargingFragment and writes its fields directly.
 */
package app.charging;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.google.gson.internal.bind.JsonTreeWriter;

import java.util.ArrayList;
import java.util.List;

import no.zenroro.wattcat.data.internal.PreferredChargingPeriod;
import no.zenroro.wattcat.data.jlr.JlrService;
import no.zenroro.wattcat.data.jlr.service.JlrAuthToken;
import no.zenroro.wattcat.data.jlr.services.ServiceStatusResponse;
import no.zenroro.wattcat.data.jlr.vehicle.chargingperiod.EndTime;
import no.zenroro.wattcat.data.jlr.vehicle.chargingperiod.Tariff;
import no.zenroro.wattcat.data.jlr.vehicle.chargingperiod.TariffDefinition;
import no.zenroro.wattcat.data.jlr.vehicle.chargingperiod.TariffResponse;
import no.zenroro.wattcat.data.jlr.vehicle.chargingperiod.TariffSettings;
import no.zenroro.wattcat.data.jlr.vehicle.chargingperiod.TariffZone;
import no.zenroro.wattcat.data.jlr.vehicle.departures.RepeatScheduleTimer;

import app.util.SnackbarHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TimedChargingPresenter {

    /**
     * Must be a TimedChargingFragment, since each callback casts it to one.
     */
    public final TimedChargingView view;
    public final JlrService service;

    public TimedChargingPresenter(JlrService service, TimedChargingView view) {
        this.view = view;
        this.service = service;
    }

    public final void loadTariffs(String vin) {
        ((TimedChargingFragment)view).setProgressVisible(true);
        service
            .getTariffs(vin)
            .enqueue(new Callback<TariffResponse>() {
                @Override
                public final void onResponse(Call<TariffResponse> call, Response<TariffResponse> response) {
                    ((TimedChargingFragment)TimedChargingPresenter.this.view).setProgressVisible(false);
                    // Any status other than 200 is treated as an error and leaves the fragment's
                    // fields unchanged.
                    if (response.code() != 200) {
                        TimedChargingView view = TimedChargingPresenter.this.view;
                        TimedChargingFragment fragment = (TimedChargingFragment)view;
                        if (fragment.f0()) {
                            String msg = fragment.a0(
                                no.zenroro.wattcat.R.string.timed_charging_status_update_error
                            );
                            SnackbarHelper.show(fragment.V, msg);
                        }
                        return;
                    }
                    TariffResponse body = response.body();
                    TimedChargingView view = TimedChargingPresenter.this.view;
                    TimedChargingFragment fragment = (TimedChargingFragment)view;

                    // Only the first tariff is read; an empty list changes nothing, so the switch
                    // keeps its earlier state.
                    List<Tariff> tariffs = body.getTariffSettings().getTariffs();
                    if (!tariffs.isEmpty()) {
                        // Zones A and B mark the two ends of the charging window
                        TariffZone zoneA = null;
                        TariffZone zoneB = null;
                        // If a zone name repeats, the last zone with that name wins.
                        for (TariffZone zone : tariffs.get(0).getTariffDefinition().getTariffZones()) {
                            if (zone.getZoneName().equals("TARIFF_ZONE_A")) {
                                zoneA = zone;
                            } else if (zone.getZoneName().equals("TARIFF_ZONE_B")) {
                                zoneB = zone;
                            }
                        }
                        if (zoneA != null && zoneB != null) {
                            // Both zones reporting isZero means no window is set: the times become
                            // 00:00, the switch goes off, and updateTimeDisplay then disables it
                            // because start equals end.
                            boolean bandAIsZero = zoneA.isZero();
                            boolean bandBIsZero = zoneB.isZero();
                            if (bandAIsZero && bandBIsZero) {
                                fragment.startMinute = 0;
                                fragment.endMinute = 0;
                                fragment.startHour = 0;
                                fragment.endHour = 0;
                                fragment.updateToggle(false);
                            } else {
                                fragment.updateToggle(true);
                                // Zone A being PEAK is the layout submitChargingPeriod writes, so
                                // A's time is the start and B's the end; a submitted 23:00 to
                                // 07:00 reads back as start 23:00, end 07:00. Otherwise the two
                                // are swapped.
                                if (zoneA.getBandType().equals("PEAK")) {
                                    fragment.startMinute = zoneA.getTime().getMinute();
                                    fragment.endMinute = zoneB.getTime().getMinute();
                                    fragment.startHour = zoneA.getTime().getHour();
                                    fragment.endHour = zoneB.getTime().getHour();
                                } else {
                                    fragment.startMinute = zoneB.getTime().getMinute();
                                    fragment.endMinute = zoneA.getTime().getMinute();
                                    fragment.startHour = zoneB.getTime().getHour();
                                    fragment.endHour = zoneA.getTime().getHour();
                                }
                            }
                            // false keeps the checked state updateToggle just set instead of
                            // unchecking it.
                            fragment.updateTimeDisplay(false);
                        } else {
                            // A missing zone A or B turns the switch off and leaves the shown
                            // times as they were.
                            fragment.updateToggle(false);
                        }
                    }
                }

                @Override
                public final void onFailure(Call<TariffResponse> call, Throwable t) {
                    ((TimedChargingFragment)TimedChargingPresenter.this.view).setProgressVisible(false);
                    // A failed call shows the same status error as a bad status code, after hiding
                    // the progress bar.
                    TimedChargingView view = TimedChargingPresenter.this.view;
                    TimedChargingFragment fragment = (TimedChargingFragment)view;
                    if (fragment.f0()) {
                        String msg = fragment.a0(
                            no.zenroro.wattcat.R.string.timed_charging_status_update_error
                        );
                        SnackbarHelper.show(fragment.V, msg);
                    }
                }
            });
    }

    /**
     * authToken must be non-null, as its token is read without a check; the fragment's switch
     * listener calls this only after checking.
     */
    public final void submitChargingPeriod(String vin, PreferredChargingPeriod period, JlrAuthToken authToken) {
        ((TimedChargingFragment)view).setProgressVisible(true);

        int startH = period.getHourFrom();
        int startM = period.getMinuteFrom();
        int endH = period.getHourTo();
        int endM = period.getMinuteTo();

        JsonObject body = new JsonObject();
        body.addProperty("token", authToken.getToken());

        List<TariffZone> tariffZones = new ArrayList<>();
        // Zone A, PEAK, ends at the window start and zone B, OFFPEAK, ends at the window end, with
        // zone C fixed at 00:00; loadTariffs reads A and B back in this layout. For 22:00 to 06:00
        // the zones end at 22:00, 06:00 and 00:00.
        tariffZones.add(new TariffZone("PEAK", "TARIFF_ZONE_A", new EndTime(startH, startM)));
        tariffZones.add(new TariffZone("OFFPEAK", "TARIFF_ZONE_B", new EndTime(endH, endM)));
        tariffZones.add(new TariffZone("PEAK", "TARIFF_ZONE_C", new EndTime(0, 0)));

        TariffDefinition definition = new TariffDefinition(
            true,
            new RepeatScheduleTimer(true, true, true, true, true, true, true),
            tariffZones
        );
        Tariff tariff = new Tariff(0, definition);
        List<Tariff> tariffs = new ArrayList<>();
        tariffs.add(tariff);
        TariffSettings settings = new TariffSettings(tariffs);

        Gson converter = new Gson();
        Class<TariffSettings> type = TariffSettings.class;
        // Gson writes the settings into a JsonTreeWriter so the result is a JSON tree that nests
        // under tariffSettings directly, rather than a string that would be embedded as text.
        JsonTreeWriter sink = new JsonTreeWriter();
        converter.toJson(settings, type, sink);
        body.add("tariffSettings", sink.get());

        service
            .createChargingPeriod(vin, body)
            .enqueue(new Callback<ServiceStatusResponse>() {
                @Override
                public final void onResponse(Call<ServiceStatusResponse> call, Response<ServiceStatusResponse> response) {
                    // Only 202 counts as accepted; any other code shows an error, asks for a new
                    // token and hides the progress bar.
                    if (response.code() != 202) {
                        TimedChargingView view = TimedChargingPresenter.this.view;
                        TimedChargingFragment fragment = (TimedChargingFragment)view;
                        if (fragment.f0()) {
                            String msg = fragment.a0(
                                no.zenroro.wattcat.R.string.timed_charging_request_error
                            );
                            SnackbarHelper.show(fragment.V, msg);
                        }
                        fragment.requestAuthToken();
                        ((TimedChargingFragment)TimedChargingPresenter.this.view).setProgressVisible(false);
                        return;
                    }
                    ServiceStatusResponse body = response.body();
                    TimedChargingView view = TimedChargingPresenter.this.view;
                    TimedChargingFragment fragment = (TimedChargingFragment)view;
                    if (fragment.f0()) {
                        String msg = fragment.a0(
                            no.zenroro.wattcat.R.string.timed_charging_request_submitted
                        );
                        SnackbarHelper.show(fragment.V, msg);
                    }
                    // A new token is requested after every outcome, so the next submit does not
                    // reuse this one.
                    fragment.requestAuthToken();
                    // The progress bar stays visible here; the returned service id goes to
                    // startMonitoring, and a later onServiceUpdate calls loadTariffs, whose
                    // callbacks hide it.
                    fragment.startMonitoring(
                        body.getServiceId(),
                        no.zenroro.wattcat.CommandRequest.CommandType.PREFERRED_CHARGING_PERIOD_REQUEST
                    );
                }

                @Override
                public final void onFailure(Call<ServiceStatusResponse> call, Throwable t) {
                    ((TimedChargingFragment)TimedChargingPresenter.this.view).setProgressVisible(false);
                    // The exception's localized message is shown when it has one, else the generic
                    // request error.
                    String message = t.getLocalizedMessage();
                    TimedChargingView view = TimedChargingPresenter.this.view;
                    TimedChargingFragment fragment = (TimedChargingFragment)view;
                    if (fragment.f0()) {
                        String msg;
                        if (message == null) {
                            msg = fragment.a0(
                                no.zenroro.wattcat.R.string.timed_charging_request_error
                            );
                        } else {
                            msg = message;
                        }
                        SnackbarHelper.show(fragment.V, msg);
                    }
                    fragment.requestAuthToken();
                }
            });
    }
}
