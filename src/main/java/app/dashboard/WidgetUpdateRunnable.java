// Tasks told apart by kind: case 10 runs after the dashboard
// showed a status and asks the home-screen widgets to refresh, so they show the same data.
package app.dashboard;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import no.zenroro.wattcat.widgetprovider.WattcatAppWidgetProvider;

public class WidgetUpdateRunnable implements Runnable {

    private final int kind;
    private final Object target;

    public WidgetUpdateRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 10: {
                Context context = ((DashboardFragment) target).W();
                // Without a context from W() the refresh is skipped.
                if (context == null) return;
                AppWidgetManager manager = AppWidgetManager.getInstance(context);
                if (manager == null) return;
                // Only widgets of WattcatAppWidgetProvider are counted; with none placed, no
                // broadcast is sent.
                int[] ids = manager.getAppWidgetIds(new ComponentName(context, WattcatAppWidgetProvider.class));
                if (ids == null || ids.length == 0) return;
                // An explicit intent to the provider with ACTION_APPWIDGET_UPDATE and the id array
                // makes the provider's onUpdate run for exactly those widgets.
                Intent update = new Intent(context, WattcatAppWidgetProvider.class);
                update.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                update.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
                // The broadcast is asynchronous; run returns before the widgets redraw.
                context.sendBroadcast(update);
                break;
            }
            default:
                throw new IllegalStateException("WidgetUpdateRunnable case " + kind);
        }
    }
}
