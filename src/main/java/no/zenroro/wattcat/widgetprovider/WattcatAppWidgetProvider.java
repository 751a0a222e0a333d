/*
 * Wires up and refreshes every placed vehicle-state widget. For each widget id it builds the
 * layout and attaches three taps: open the dashboard, open the charging screen, or send an update
 * broadcast back to this provider. It pushes those views at once, then queues an asynchronous
 * status request for the selected VIN. The VehicleStatusWidgetCallback for that request gets the
 * same views, manager and widget id to fill in later. An empty id array does nothing.
 */
package no.zenroro.wattcat.widgetprovider;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.charging.ChargingActivity;
import no.zenroro.wattcat.dashboard.DashboardActivity;
import no.zenroro.wattcat.data.Injection;
import no.zenroro.wattcat.data.jlr.JlrService;
import no.zenroro.wattcat.data.jlr.vehicle.status.VehicleStatusJsonResponse;

import app.core.SessionStore;

import retrofit2.Call;

import widget.VehicleStatusWidgetCallback;

/**
 * Home screen widget showing the vehicle's range and state of charge.
 */
public class WattcatAppWidgetProvider extends AppWidgetProvider {

    /**
     * The request code of the dashboard and charging PendingIntents. Each refresh PendingIntent
     * uses its widget id instead, so each widget keeps its own extras.
     */
    public static final int REQUEST_CODE = 0;

    @Override
    public final void onUpdate(final Context context, final AppWidgetManager appWidgetManager, final int[] appWidgetIds) {
        if (context == null) {
            return;
        }

        // There may be multiple widgets active, so update all of them
        for (final int appWidgetId : appWidgetIds) {
            final RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.appwidget_vehicle_state);
            // Both activity PendingIntents share request code 0 yet stay distinct, since their
            // intents name different activity classes.
            views.setOnClickPendingIntent(R.id.appwidget_range, PendingIntent.getActivity(context, REQUEST_CODE,
                    new Intent(context, DashboardActivity.class), PendingIntent.FLAG_IMMUTABLE));
            views.setOnClickPendingIntent(R.id.appwidget_soc, PendingIntent.getActivity(context, REQUEST_CODE,
                    new Intent(context, ChargingActivity.class), PendingIntent.FLAG_IMMUTABLE));
            final Intent updateIntent = new Intent(context, WattcatAppWidgetProvider.class);
            updateIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            // The broadcast carries only this widget's id, so a refresh tap reruns onUpdate for
            // that one widget, and FLAG_UPDATE_CURRENT rewrites the extras of a matching existing
            // PendingIntent.
            updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{appWidgetId});
            views.setOnClickPendingIntent(R.id.appwidget_refresh, PendingIntent.getBroadcast(context, appWidgetId,
                    updateIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
            // The views are pushed before the network call, so the tap targets are in place even
            // if the status request fails or is slow.
            appWidgetManager.updateAppWidget(appWidgetId, views);

            JlrService jlrService = Injection.provideJlrService(context);
            SessionStore preferences = new SessionStore(context);
            Call<VehicleStatusJsonResponse> statusCall = jlrService.getVehicleStatus(preferences.getSelectedVin());
            // One request is queued per widget id, each for the same selected VIN, and the
            // callback finishes the update later off this call.
            statusCall.enqueue(new VehicleStatusWidgetCallback(this, views, context, preferences, appWidgetManager, appWidgetId));
        }
    }
}
