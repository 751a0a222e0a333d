/*
 * A bound service that builds a StatusBinder from the application context in onCreate, returns
 * that same binder to each client in onBind and drops the reference in onDestroy.
 */
package no.zenroro.wattcat.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import status.StatusBinder;

public class ServiceStatusService extends Service {

    public StatusBinder statusBinder;

    @Override
    public final void onCreate() {
        super.onCreate();
        // The application context is used so the binder does not hold on to the service instance
        // itself.
        this.statusBinder = new StatusBinder(getApplicationContext());
    }

    @Override
    public final void onDestroy() {
        this.statusBinder = null;
        super.onDestroy();
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return this.statusBinder;
    }
}
