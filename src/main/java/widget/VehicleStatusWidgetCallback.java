/*
 * Handles the result of a Retrofit vehicle-status call for one home-screen widget. On an HTTP 200
 * response that has a body, it writes the state of charge as a percentage and colors it by
 * charging state. It then picks the battery range in the distance unit stored in the session
 * settings and pushes the updated RemoteViews to the widget manager for the stored widget id.
 * Every field is set once in the constructor and read in onResponse.
 */
package widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import app.core.SessionStore;

import java.util.Iterator;
import java.util.Locale;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.internal.ChargingState;
import no.zenroro.wattcat.data.jlr.vehicle.status.VehicleStatusItem;
import no.zenroro.wattcat.data.jlr.vehicle.status.VehicleStatusJsonResponse;
import no.zenroro.wattcat.widgetprovider.WattcatAppWidgetProvider;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class VehicleStatusWidgetCallback implements Callback<VehicleStatusJsonResponse> {
    public final AppWidgetManager appWidgetManager;
    public final int appWidgetId;
    public final Context context;
    public final WattcatAppWidgetProvider provider;
    public final RemoteViews views;
    public final SessionStore settings;

    @Override
    public final void onFailure(Call<VehicleStatusJsonResponse> call, Throwable t) {

    }

    @Override
    public final void onResponse(Call<VehicleStatusJsonResponse> call,
            Response<VehicleStatusJsonResponse> response) {
        // Only an exact 200 status counts as success. Other 2xx codes, such as 204, or a null body
        // leave the widget untouched.
        if (response.raw().code() == 200 && response.body() != null) {
            ChargingState chargingState = ChargingState.parseFromStatus(response.body());
            // A state of charge of 80 renders as "80 %". The doubled percent sign prints a literal
            // percent.
            this.views.setTextViewText(R.id.appwidget_soc, String.format(Locale.ENGLISH, "%d %%", chargingState.getSoc()));

            // The branch order matters. A car that is charging and already at 100 skips green, and
            // then turns blue unless its state string is "PAUSED".
            if (chargingState.isCharging() && chargingState.getSoc() < 100) {
                this.views.setTextColor(R.id.appwidget_soc, ContextCompat.getColor(this.context, R.color.colorLightGreen));
            } else if (chargingState.getChargingStateString().equals("PAUSED")) {
                this.views.setTextColor(R.id.appwidget_soc, ContextCompat.getColor(this.context, R.color.colorLightOrange));
            } else if (chargingState.getSoc() == 100) {
                this.views.setTextColor(R.id.appwidget_soc, ContextCompat.getColor(this.context, R.color.colorLightBlue));
            } else {
                this.views.setTextColor(R.id.appwidget_soc, ContextCompat.getColor(this.context, R.color.colorWhite));
            }

            // These defaults are shown when no matching key is found, or when the setting is
            // neither "km" nor "miles": the text becomes "0 Km".
            String distanceUnit = "Km";
            int rangeInUnits = 0;
            Iterator<VehicleStatusItem> it = response.body().getVehicleStatuses().getEvStatusList().iterator();
            while (it.hasNext()) {
                VehicleStatusItem evStatus = it.next();
                // Keys and units match case-sensitively, and if a key repeats, the last entry
                // wins. Integer.parseInt throws NumberFormatException for a value like "123.4",
                // and that exception stops the update before the widget is redrawn.
                if (evStatus.getKey().equals("EV_RANGE_ON_BATTERY_KM") && this.settings.getDistanceUnit().equals("km")) {
                    rangeInUnits = Integer.parseInt(evStatus.getValue());
                }
                if (evStatus.getKey().equals("EV_RANGE_ON_BATTERY_MILES") && this.settings.getDistanceUnit().equals("miles")) {
                    rangeInUnits = Integer.parseInt(evStatus.getValue());
                    distanceUnit = "Mi";
                }
            }
            this.views.setTextViewText(R.id.appwidget_range, String.format(Locale.ENGLISH, "%d %s", rangeInUnits, distanceUnit));
            // Pushing the views happens only in the success branch, so the widget keeps its
            // previous text and colors otherwise.
            this.appWidgetManager.updateAppWidget(this.appWidgetId, this.views);
        }
    }

    public VehicleStatusWidgetCallback(WattcatAppWidgetProvider provider, RemoteViews views, Context context, SessionStore settings, AppWidgetManager appWidgetManager, int appWidgetId) {
        this.provider = provider;
        this.views = views;
        this.context = context;
        this.settings = settings;
        this.appWidgetManager = appWidgetManager;
        this.appWidgetId = appWidgetId;
    }
}
