/*
 * Watches a vehicle command after it starts by polling its status on a shared daemon thread, then
 * reports the result to a binder listener. monitorService captures the selected VIN, the service
 * and an absolute deadline, then schedules the first poll. Each poll either ends with a listener
 * call or schedules the next poll with the same captured values. All monitors share one scheduler
 * thread, so polls from several commands run one at a time.
 */
package status;

import android.content.Context;

import app.core.SessionStore;

import retrofit2.Response;

import java.io.IOException;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import no.zenroro.wattcat.CommandRequest;
import no.zenroro.wattcat.IServiceStatusService;
import no.zenroro.wattcat.IServiceStatusServiceResponseListener;
import no.zenroro.wattcat.ServiceResponse;
import no.zenroro.wattcat.data.Injection;
import no.zenroro.wattcat.data.jlr.JlrService;
import no.zenroro.wattcat.data.jlr.services.ServiceStatusResponse;

/**
 * The service status binder: follows a started vehicle command until it ends. It asks for the
 * command's status (getServiceStatus on the selected vehicle) every few seconds on its own thread,
 * so monitoring goes on after the screen unbinds, and reports once to the listener: the outcome
 * when the service has ended, an error when a poll fails, or a timeout past the deadline.
 */
public final class StatusBinder extends IServiceStatusService.Stub {

    /**
     * With a 3 s interval and a 180 s deadline, a command that never finishes gets about 60 polls
     * before the timeout is reported.
     */
    static final long POLL_INTERVAL_MS = 3_000L;
    static final long DEADLINE_MS = 180_000L;

    /**
     * One core thread, so every monitor's polls queue on it in order; the daemon flag keeps it
     * from holding the process open.
     */
    private static final ScheduledThreadPoolExecutor POLLER = new ScheduledThreadPoolExecutor(1, runnable -> {
        Thread thread = new Thread(runnable, "service-status");
        thread.setDaemon(true);
        return thread;
    });

    public final Context context;

    public StatusBinder(Context context) {
        this.context = context;
    }

    @Override
    public void monitorService(CommandRequest request, IServiceStatusServiceResponseListener listener) {
        // A null request or listener ends the call silently: no poll is scheduled and nothing is
        // reported.
        if (request == null || listener == null) return;
        // The VIN is read once here, so choosing another vehicle later does not change which
        // vehicle this command is polled on.
        String vin = new SessionStore(context).getSelectedVin();
        JlrService service = Injection.provideJlrService(context);
        // Absolute wall-clock deadline shared by every poll of this command; the first poll comes
        // one interval after this.
        long deadline = System.currentTimeMillis() + DEADLINE_MS;
        POLLER.schedule(() -> poll(service, vin, request, listener, deadline), POLL_INTERVAL_MS, TimeUnit.MILLISECONDS);
    }

    private void poll(JlrService service, String vin, CommandRequest request, IServiceStatusServiceResponseListener listener, long deadline) {
        try {
            // Blocking call on the poller thread, so a slow reply delays every other monitor's
            // next poll.
            Response<ServiceStatusResponse> response = service.getServiceStatus(vin, request.name).execute();
            ServiceStatusResponse status = response.body();
            // Any status other than 200, or an empty body, ends monitoring with an error carrying
            // the code, e.g. "HTTP 401".
            if (response.code() != 200 || status == null) {
                listener.onServiceMonitorError(new ServiceResponse(false, null, request.type,
                        "HTTP " + response.code(), false));
                return;
            }
            if (status.isFinished()) {
                listener.onServiceComplete(new ServiceResponse(status.isSuccessful(), status.getStatus(), request.type,
                        status.getFailureDescription(), false));
                return;
            }
            // The deadline is checked only after an unfinished reply, so a poll that finds the
            // command done past the deadline still reports completion.
            if (System.currentTimeMillis() >= deadline) {
                listener.onServiceMonitorTimeout();
                return;
            }
            // Rescheduling after each poll, rather than running at a fixed rate, makes the next
            // poll start 3 s after this one ends.
            POLLER.schedule(() -> poll(service, vin, request, listener, deadline), POLL_INTERVAL_MS, TimeUnit.MILLISECONDS);
        } catch (IOException | RuntimeException e) {
            // A RuntimeException thrown by any listener call in the try block also lands in this
            // catch; the inner try keeps a failing listener call from escaping into the executor.
            try {
                listener.onServiceMonitorError(new ServiceResponse(false, null, request.type, e.getMessage(), false));
            } catch (RuntimeException ignored) {
                // The listener is gone; nothing is left to tell.
            }
        }
    }
}
