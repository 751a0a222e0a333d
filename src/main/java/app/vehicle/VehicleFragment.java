/*
 * Runs a vehicle screen's side of remote commands and status. x0() binds the status service and
 * requests vehicles and services through VehicleController, and the replies come back through the
 * MainView methods, which store selection data and show dialogs, snackbars and an alert badge.
 * Commands are tracked by startMonitoring, which hands serviceCallback to the bound service. That
 * callback only posts coded messages to NotificationHandler, which shows each result as a snackbar
 * while the fragment is resumed and as a system notification otherwise. Shared state (settings,
 * presenter, handler) is created in m0(), which also schedules three periodic WorkManager jobs,
 * and A0() or w0() unbind.
 */
package app.vehicle;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.widget.Toast;

import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;

import app.action.SnackbarActionListener;
import app.async.AppUtils;
import app.badge.BadgeText;
import app.core.AppNotification;
import app.core.BiometricHelper;
import app.core.BiometricPinSaveCallback;
import app.core.KeystoreCrypto;
import app.core.SessionStore;
import app.core.VehicleCommand;
import app.dialog.EnableBiometricsDialog;
import app.dialog.InfoDialog;
import app.task.BackgroundTask;
import app.timedcharging.TimedChargingActivity;
import app.ui.SnackbarHelper;

import com.google.android.material.snackbar.Snackbar;

import java.lang.ref.WeakReference;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

import no.zenroro.wattcat.CommandRequest;
import no.zenroro.wattcat.IServiceStatusService;
import no.zenroro.wattcat.IServiceStatusServiceResponseListener;
import no.zenroro.wattcat.R;
import no.zenroro.wattcat.ServiceResponse;
import no.zenroro.wattcat.charging.ChargingActivity;
import no.zenroro.wattcat.dashboard.DashboardActivity;
import no.zenroro.wattcat.data.Injection;
import no.zenroro.wattcat.data.internal.register.UnknownVehicle;
import no.zenroro.wattcat.data.internal.register.VehicleModel;
import no.zenroro.wattcat.data.jlr.contactinfo.ContactInfo;
import no.zenroro.wattcat.data.jlr.service.JlrAuthToken;
import no.zenroro.wattcat.data.jlr.services.ServiceStatusResponse;
import no.zenroro.wattcat.data.jlr.vehicle.Vehicle;
import no.zenroro.wattcat.data.jlr.vehicle.VehicleAlert;
import no.zenroro.wattcat.data.jlr.vehicle.VehicleAttributesJsonResponse;
import no.zenroro.wattcat.data.jlr.vehicle.status.VehicleStatusJsonResponse;
import no.zenroro.wattcat.data.jlr.vehicle.trips.TripSummary;
import no.zenroro.wattcat.departures.DeparturesActivity;
import no.zenroro.wattcat.trips.TripsActivity;
import no.zenroro.wattcat.vehicledetail.VehicleDetailActivity;
import no.zenroro.wattcat.bralerex.BraleRexActivity;
import no.zenroro.wattcat.worker.PeriodicStatusAlarmCheckWorker;
import no.zenroro.wattcat.worker.PeriodicWakeupTimeCheckWorker;
import no.zenroro.wattcat.worker.TokenRefreshWorker;

import tb.q_2;
import kotlin.collections.CollectionsKt;

/**
 * Implements ServiceConnection so the fragment itself is the connection passed to bindService and
 * unbindService. It implements MainView so it can be handed to the VehicleController constructor,
 * and the dialog listener so it receives the user's biometric choice.
 */
public class VehicleFragment extends Fragment implements ServiceConnection, MainView,
  EnableBiometricsDialog.EnableBiometricsListener {

  /**
   * Null until onServiceConnected sets it, and null again after onServiceDisconnected.
   * startMonitoring checks it before each request, so commands started in between are never handed
   * to the service.
   */
  public IServiceStatusService statusService;
  /**
   * Created in m0() only when a context exists. x0(), the MainView methods and the biometric
   * handlers dereference it without a null check.
   */
  public SessionStore settings;

  /**
   * Holds the result of bindService in x0(). A0() and w0() unbind only while it is true and then
   * clear it, so each bind is undone at most once.
   */
  public boolean serviceBound;
  /**
   * Created in m0(). serviceCallback dereferences it on the binder thread, so it must exist before
   * any request reaches the status service.
   */
  public NotificationHandler handler;
  /**
   * Set in showVehicles to the length of the vehicle array whose attributes are requested.
   */
  public int vehicleCount = 0;
  /**
   * Replaced as a whole by setRunningServices and never merged with an earlier list.
   */
  public List<String> runningServices;
  public ArrayList pendingVehicles;
  /**
   * Must be set through setServiceResponseListener before monitoring starts, because
   * startMonitoring and handleMessage call it without a null check. It receives the progress call
   * and every result update.
   */
  public ServiceResponseListener listener;
  public VehicleController presenter;
  /**
   * True from the start of x0() until A0() or w0() runs. showNotification and the departure timer
   * branch read it together with f0() to choose a snackbar over a system notification.
   */
  public boolean resumed;
  /**
   * Stays UnknownVehicle until showVehicleAttributes receives both a type code and a model year.
   */
  public VehicleModel vehicleModel = new UnknownVehicle();

  /**
   * This object is used to receive the response from a service call back on the main UI thread,
   * which in our case, means that we can refresh views. This ensures that operations soon after a
   * service call involving user interaction happen in a thread that can interact with UI.
   */
  public static final class NotificationHandler extends Handler {
    /**
     * Weak references let a message still in the queue run without keeping the fragment or its
     * context alive.
     */
    public final WeakReference<VehicleFragment> fragmentRef;
    /**
     * Captured once from W() in the constructor, which m0() calls only after checking W() for
     * null, so the reference starts out pointing at a context.
     */
    public final WeakReference<Context> contextRef;

    public NotificationHandler(VehicleFragment fragment) {
      fragmentRef = new WeakReference<>(fragment);
      contextRef = new WeakReference<>(fragment.W());
    }

    @Override
    public final void handleMessage(Message message) {
      // Nothing is handled unless f0() is true, not even the listener update, so results that
      // arrive while that is false produce no notification at all.
      if (!fragmentRef.get().f0()) return;

      // Timeout and cancel messages carry no object, so response is null for them and onServiceUpdate
      // must accept null.
      ServiceResponse response = (ServiceResponse) message.obj;
      fragmentRef.get().listener.onServiceUpdate(response);

      // These codes must match the ones serviceCallback posts: 1 complete, 2 timeout, 3 error, 4
      // cancelled.
      switch (message.what) {

        // Code 1 carries the ServiceResponse from onServiceComplete. The inner switch chooses the
        // texts and target screen by response type, and isSuccessful chooses between the success
        // path and the error notifier.
        case 1: //onServiceComplete

          // These cases match on the enum's ordinal number, so they depend on the declaration
          // order of the response kind enum (0 charging start, 1 charging stop, and so on).
          // Reordering or inserting constants would send results to the wrong notification. The
          // error branch below matches by constant name and is not affected.
          switch (response.type.ordinal()) {
            case 0: // charging start
              // The boolean passed on says whether a start or a stop was requested, so both
              // notifiers pick their start or stop texts from it.
              if (response.isSuccessful) {
                notifyChargingState(true);
              } else {
                notifyChargingError(true);
              }
              break;
            case 1: // charging stop
              if (response.isSuccessful) {
                notifyChargingState(false);
              } else {
                notifyChargingError(false);
              }
              break;
            case 2: // departure timer create
              if (response.isSuccessful) {
                // A successful departure timer on a visible, resumed dashboard gets no snackbar
                // here; only the listener update above reports it. Otherwise a system notification
                // is posted directly, without showNotification.
                if (fragmentRef.get().f0() && fragmentRef.get().resumed) return;
                AppNotification.postNotification(
                  contextRef.get().getString(R.string.departures_add_ok_notification_title),
                  contextRef.get().getString(R.string.departures_add_ok_notification_desc),
                  contextRef.get(),
                  DeparturesActivity.class
                );
              } else {
                notifyDepartureAddError();
              }
              break;
            case 3: // departure timer delete
              // Unlike a created departure timer, a deletion goes through showNotification, so a
              // resumed screen gets a snackbar instead of a system notification.
              if (response.isSuccessful) {
                String title =
                  contextRef.get().getString(R.string.departures_delete_success);
                String desc =
                  contextRef.get().getString(R.string.departures_delete_success_desc);
                showNotification(title, desc, DeparturesActivity.class);
              } else {
                notifyDepartureDeleteError();
              }
              break;
            // Lock and unlock have no failure branch, so a failed response produces nothing beyond
            // the listener update made before the switch.
            case 7: // vehicle locked
              if (response.isSuccessful) {
                String title =
                  contextRef.get().getString(R.string.dashboard_vehicle_locked_title);
                String desc =
                  contextRef.get().getString(R.string.dashboard_vehicle_is_locked);
                showNotification(title, desc, DashboardActivity.class);
              }
              break;
            case 8: // vehicle unlocked
              if (response.isSuccessful) {
                String title =
                  contextRef.get().getString(R.string.dashboard_vehicle_unlocked_title);
                String desc =
                  contextRef.get().getString(R.string.dashboard_vehicle_is_unlocked);
                showNotification(title, desc, DashboardActivity.class);
              }
              break;
            case 4: // preconditioning start
              if (response.isSuccessful) {
                String title =
                  contextRef.get().getString(
                    R.string.dashboard_notification_precondition_start_title);
                String desc =
                  contextRef.get().getString(
                    R.string.dashboard_notification_precondition_start_message);
                showNotification(title, desc, DashboardActivity.class);
              } else {
                // Only the start failure forwards detailedStatus. A failed stop at ordinal 5
                // always gets the generic stop error text.
                notifyPreconditioningError(response.detailedStatus);
              }
              break;
            case 5: // preconditioning stop
              if (response.isSuccessful) {
                String title =
                  contextRef.get().getString(
                    R.string.dashboard_notification_precondition_stop_title);
                String desc =
                  contextRef.get().getString(
                    R.string.dashboard_notification_precondition_stop_message);
                showNotification(title, desc, DashboardActivity.class);
              } else {
                notifyPreconditioningStopError();
              }
              break;
            case 9: // wakeup timer creation
              if (response.isSuccessful) {
                String title =
                  contextRef.get().getString(R.string.wakeup_timer_created);
                String desc =
                  contextRef.get().getString(R.string.wakeup_timer_created_desc);

                showNotification(title, desc, BraleRexActivity.class);
              } else {
                notifyWakeupCreateError();
              }
              break;
            case 10: // wakeup timer deletion
              if (response.isSuccessful) {
                String title =
                  contextRef.get().getString(R.string.wakeup_timer_deleted);
                String desc =
                  contextRef.get().getString(R.string.wakeup_timer_deleted_desc);

                showNotification(title, desc, BraleRexActivity.class);
              } else {
                notifyWakeupDeleteError();
              }
              break;
            case 11: // privacy mode enable
            // Enable and disable share one branch, and both ternaries pick by the same ordinal: 11
            // gives the enabled title and message, and 12 gives the disabled ones. A failure uses
            // one error text for both directions.
            case 12: // privacy mode disable
              if (response.isSuccessful) {
                String title = contextRef.get().getString(
                  response.type.ordinal() == 11
                    ? R.string.trips_privacy_mode_enabled
                    : R.string.trips_privacy_mode_disabled
                );
                String desc = contextRef.get().getString(
                  response.type.ordinal() == 11
                    ? R.string.trips_privacy_mode_enabled_message
                    : R.string.trips_privacy_mode_disabled_message
                );
                showNotification(title, desc, TripsActivity.class);
              } else {
                notifyPrivacyModeError();
              }
              break;
            case 13: // transport mode enable
            // Same pattern as privacy mode: 13 picks the enabled texts and 14 the disabled ones,
            // and both successes open VehicleDetailActivity from the notification.
            case 14: // transport mode disable
              if (response.isSuccessful) {
                String title = contextRef.get().getString(
                  response.type.ordinal() == 13
                    ? R.string.base_transport_mode_enabled
                    : R.string.base_transport_mode_disabled
                );
                String desc = contextRef.get().getString(
                  response.type.ordinal() == 13
                    ? R.string.base_transport_mode_enabled_message
                    : R.string.base_transport_mode_disabled_message
                );
                showNotification(title, desc, VehicleDetailActivity.class);
              } else {
                notifyTransportModeError();
              }
              break;
            case 15: // service mode enable
            // 15 picks the enabled texts and 16 the disabled ones, as in the two branches above.
            case 16: // service mode disable
              if (response.isSuccessful) {
                String title = contextRef.get().getString(
                  response.type.ordinal() == 15
                    ? R.string.base_service_mode_enabled
                    : R.string.base_service_mode_disabled
                );
                String desc = contextRef.get().getString(
                  response.type.ordinal() == 15
                    ? R.string.base_service_mode_enabled_message
                    : R.string.base_service_mode_disabled_message
                );
                showNotification(title, desc, VehicleDetailActivity.class);
              } else {
                notifyServiceModeError();
              }
              break;
            case 6: // vehicle status refresh
              // A failed status refresh is ignored, and a successful one never posts a system
              // notification. It acts only while f0() is true and V is not null, either by
              // reloading or by offering a snackbar.
              if (response.isSuccessful) {
                if (fragmentRef.get().f0() && fragmentRef.get().V != null) {
                  // With "auto_dashboard_refresh" unset (default false) new status data is only
                  // offered through a snackbar action, and the reload waits for the user to tap
                  // it.
                  boolean autoRefresh = fragmentRef.get().settings.prefs.getBoolean(
                    "auto_dashboard_refresh", false
                  );
                  if (autoRefresh) {
                    // The reload uses the VIN selected in settings at the time the message is
                    // handled, not a VIN taken from the response.
                    fragmentRef.get().presenter.loadVehicleStatus(
                      fragmentRef.get().settings.getSelectedVin()
                    );
                  } else {
                    Snackbar snackbar = Snackbar.make(fragmentRef.get().V, fragmentRef.get().getString(
                      R.string.dashboard_updated_data_available
                    ), Snackbar.LENGTH_LONG);
                    snackbar.setAction(
                      fragmentRef.get().getString(R.string.dashboard_action_refresh),
                      new SnackbarActionListener(1, this)
                    );
                    snackbar.j();
                  }
                }
              }
              break;
            case 17: // preferred charging period request
              // Success and both kinds of failure all open TimedChargingActivity; only the title
              // and description differ between them.
              if (response.isSuccessful) {
                showNotification(
                  contextRef.get().getString(R.string.timed_charging_request_success),
                  contextRef.get().getString(R.string.timed_charging_request_success_desc),
                  TimedChargingActivity.class
                );
              } else {
                // A "conflictWithOnboardChange" detail gets its own conflict text, and every other
                // failure gets the generic rejection. Putting the literal first keeps a null
                // detail from throwing.
                if ("conflictWithOnboardChange".equals(response.detailedStatus)) {
                  showNotification(
                    contextRef.get().getString(R.string.timed_charging_request_rejected),
                    contextRef.get().getString(R.string.timed_charging_request_conflict_desc),
                    TimedChargingActivity.class
                  );
                } else {
                  notifyTimedChargingRejected();
                }
              }
              break;
          }
          // An ordinal with no case above ends here after the listener update alone, so a new
          // response kind notifies nothing until it gets its own case.
          break;

        // A timeout produces only a snackbar with the generic timeout text and never a system
        // notification. message.obj is null here, so no command type is known and the text cannot
        // name the command.
        case 2: //onServiceMonitorTimeout
          if (fragmentRef.get().f0()) {
            String errorMsg = contextRef.get().getString(R.string.generic_error_timeout);
            SnackbarHelper.show(fragmentRef.get().V, errorMsg);
          }
          break;

        case 3: //onServiceMonitorError
          // A monitor error always counts as a failure, so each kind goes straight to its error
          // notifier. Vehicle status refresh and lock/unlock have no error text.
          switch (response.type) {
            case DEPARTURE_TIMER_CREATE:
              notifyDepartureAddError();
              break;
            case DEPARTURE_TIMER_DELETE:
              notifyDepartureDeleteError();
              break;
            case CHARGING_START:
              notifyChargingError(true);
              break;
            case CHARGING_STOP:
              notifyChargingError(false);
              break;
            case WAKEUP_TIMER_CREATION:
              notifyWakeupCreateError();
              break;
            case WAKEUP_TIMER_DELETION:
              notifyWakeupDeleteError();
              break;
            // Preconditioning start is the only monitor error whose detailedStatus is passed on to
            // the notifier.
            case PRECONDITIONING_START:
              notifyPreconditioningError(response.detailedStatus);
              break;
            case PRECONDITIONING_STOP:
              notifyPreconditioningStopError();
              break;
            case PRIVACY_MODE_ENABLE:
            case PRIVACY_MODE_DISABLE:
              notifyPrivacyModeError();
              break;
            case TRANSPORT_MODE_ENABLE:
            case TRANSPORT_MODE_DISABLE:
              notifyTransportModeError();
              break;
            case SERVICE_MODE_ENABLE:
            case SERVICE_MODE_DISABLE:
              notifyServiceModeError();
              break;
            case PREFERRED_CHARGING_PERIOD_REQUEST:
              notifyTimedChargingRejected();
              break;
          }
          break;
      }
    }

    /**
     * A resumed dashboard gets only a snackbar with the title, and desc and classToLaunch are
     * unused. Otherwise a system notification is posted that opens classToLaunch when tapped.
     */
    public final void showNotification(String title, String desc, Class classToLaunch) {
      // resumed is set only in x0() and cleared by A0() and w0(), so between those calls results
      // become system notifications even while f0() is true.
      if (fragmentRef.get().f0() && fragmentRef.get().resumed) {
        SnackbarHelper.show(fragmentRef.get().V, title);
      } else {
        AppNotification.postNotification(
          title,
          desc,
          contextRef.get(),
          classToLaunch
        );
      }
    }

    /**
     * Starts with the paused texts and swaps in the started texts when started is true.
     */
    public final void notifyChargingState(boolean started) {
      String title = contextRef.get().getString(R.string.charging_paused);
      String desc = contextRef.get().getString(R.string.charging_paused_desc);
      if (started) {
        title = contextRef.get().getString(R.string.charging_started);
        desc = contextRef.get().getString(R.string.charging_started_desc);
      }
      showNotification(title, desc, ChargingActivity.class);
    }

    /**
     * true means a start request failed and shows the resume error, false shows the pause error.
     */
    public final void notifyChargingError(boolean shouldStart) {
      String title = contextRef.get().getString(R.string.charging_control_pause_error);
      String desc = contextRef.get().getString(R.string.charging_control_pause_error_desc);
      if (shouldStart) {
        title = contextRef.get().getString(R.string.charging_control_resume_error);
        desc = contextRef.get().getString(R.string.charging_control_resume_error_desc);
      }
      showNotification(title, desc, ChargingActivity.class);
    }

    /**
     * Used for enable and disable failures alike, from a completed response and from a monitor
     * error, so the text cannot say which direction failed.
     */
    public final void notifyPrivacyModeError() {
      String title = contextRef.get().getString(
        R.string.trips_privacy_mode_toggle_error
      );
      String desc = contextRef.get().getString(
        R.string.trips_privacy_mode_toggle_error_message
      );
      showNotification(title, desc, TripsActivity.class);
    }

    /**
     * Shared by both service mode directions. The tap opens VehicleDetailActivity, the same screen
     * the success notifications open.
     */
    public final void notifyServiceModeError() {
      String title = contextRef.get().getString(
        R.string.vehicle_detail_service_mode_toggle_error
      );
      String desc = contextRef.get().getString(
        R.string.base_service_mode_toggle_error_message
      );
      showNotification(title, desc, VehicleDetailActivity.class);
    }

    /**
     * Same shape as the service mode error, with the transport mode texts.
     */
    public final void notifyTransportModeError() {
      String title = contextRef.get().getString(
        R.string.vehicle_detail_transport_mode_toggle_error
      );
      String desc = contextRef.get().getString(
        R.string.base_transport_mode_toggle_error_message
      );
      showNotification(title, desc, VehicleDetailActivity.class);
    }

    /**
     * Wakeup timer errors open BraleRexActivity, the same screen as the success notifications for
     * creation and deletion.
     */
    public final void notifyWakeupCreateError() {
      String title = contextRef.get().getString(R.string.wakeup_timer_create_error);
      String desc = contextRef.get().getString(R.string.wakeup_timer_create_error_desc);
      showNotification(title, desc, BraleRexActivity.class);
    }

    public final void notifyWakeupDeleteError() {
      String title = contextRef.get().getString(R.string.wakeup_timer_delete_error);
      String desc = contextRef.get().getString(R.string.wakeup_timer_delete_error_desc);
      showNotification(title, desc, BraleRexActivity.class);
    }

    /**
     * Reached from a failed completed deletion and from a monitor error on DEPARTURE_TIMER_DELETE.
     */
    public final void notifyDepartureDeleteError() {
      String title =
        contextRef.get().getString(R.string.departures_delete_error);
      String desc =
        contextRef.get().getString(R.string.departures_delete_error_desc);
      showNotification(title, desc, DeparturesActivity.class);
    }

    /**
     * A failed add goes through showNotification and can become a snackbar. A successful add is
     * either silent on a resumed screen or posted as a system notification.
     */
    public final void notifyDepartureAddError() {
      String title =
        contextRef.get().getString(R.string.departures_add_error_notification_title);
      String desc =
        contextRef.get().getString(R.string.departures_add_error_notification_desc);
      showNotification(title, desc, DeparturesActivity.class);
    }

    public final void notifyPreconditioningError(String errorDetail) {
      String title =
        contextRef.get().getString(R.string.dashboard_preconditioning_start_error);
      String desc =
        contextRef.get().getString(R.string.dashboard_preconditioning_please_try_again);
      // Only the "serviceAlreadyRunning" detail changes the text. A null or other detail keeps the
      // generic retry message.
      if (errorDetail != null && errorDetail.equals("serviceAlreadyRunning")) {
        title = contextRef.get().getString(
          R.string.base_preconditioning_error_already_running_title
        );
        desc = contextRef.get().getString(
          R.string.base_preconditioning_error_already_running_message
        );
      }
      showNotification(title, desc, DashboardActivity.class);
    }

    /**
     * Shares the retry description with the start error. Only the title differs, and no error
     * detail is checked.
     */
    public final void notifyPreconditioningStopError() {
      String title =
        contextRef.get().getString(R.string.dashboard_preconditioning_stop_error);
      String desc =
        contextRef.get().getString(R.string.dashboard_preconditioning_please_try_again);
      showNotification(title, desc, DashboardActivity.class);
    }

    /**
     * Called for failed timed charging requests without the conflict detail and for every timed
     * charging monitor error, which gets no detail check at all.
     */
    public final void notifyTimedChargingRejected() {
      String title =
        contextRef.get().getString(R.string.timed_charging_request_rejected);
      String desc =
        contextRef.get().getString(R.string.timed_charging_request_rejected_desc);
      showNotification(title, desc, TimedChargingActivity.class);
    }
  }

  /**
   * This callback receives the response from monitorService calls. It is not invoked on the main
   * thread, which in our case means we need to send the result to the NotificationHandler
   */
  public final IServiceStatusServiceResponseListener.Stub serviceCallback =
    new IServiceStatusServiceResponseListener.Stub() {

      // Each callback only forwards to the handler with a fixed what code, because UI work must
      // wait for the main thread.
      @Override
      public final void onServiceComplete(ServiceResponse response) {
        // obtainMessage takes a Message from the shared pool and stores the code in what and the
        // response in obj, which handleMessage casts back.
        Message msg = handler.obtainMessage(1, response);
        handler.sendMessage(msg);
      }

      @Override
      public final void onServiceMonitorTimeout() {
        Message msg = handler.obtainMessage(2, null);
        handler.sendMessage(msg);
      }

      @Override
      public final void onServiceMonitorCancelled() {
        // Code 4 has no case in handleMessage, so a cancellation reaches only the listener, with a
        // null response, and shows no snackbar or notification.
        Message msg = handler.obtainMessage(4, null);
        handler.sendMessage(msg);
      }

      @Override
      public final void onServiceMonitorError(ServiceResponse response) {
        Message msg = handler.obtainMessage(3, response);
        handler.sendMessage(msg);
      }
    };

  /**
   * Only one listener is kept, and a later call replaces the earlier one.
   */
  public final void setServiceResponseListener(ServiceResponseListener listener) {
    try {
      this.listener = listener;
    } catch (ClassCastException e) {
      throw new ClassCastException("Calling Fragment must implement ServiceResponseListener");
    }
  }

  /**
   * showCommandProgress is called each time startMonitoring runs while f0() is true.
   * onServiceUpdate is called once for every message the handler processes, with null for timeouts
   * and cancellations.
   */
  public interface ServiceResponseListener {
    void showCommandProgress();

    void onServiceUpdate(ServiceResponse response);
  }

  /** No services are running (204): the list of running services is empty. */
  public final void setRunningServices(ArrayList<String> services) {
    runningServices = services;
  }

  /**
   * When f0() is false the load error is dropped, with neither a snackbar nor a notification.
   */
  public final void showVehicleLoadError() {
    if (f0()) {
      String message = getString(R.string.dashboard_vehicle_load_error);
      SnackbarHelper.show(V, message);
    }
  }

  /** startMonitoring under the names other screens call. */
  public final void trackService(String serviceId, CommandRequest.CommandType type) {
    startMonitoring(serviceId, type);
  }

  /**
   * A second alias that behaves exactly like startMonitoring.
   */
  public final void monitorServiceStatus(String serviceId, CommandRequest.CommandType type) {
    startMonitoring(serviceId, type);
  }

  /**
   * Each call registers the same serviceCallback, so results of several running commands all
   * arrive at the one handler and are told apart only by their response type. While f0() is false
   * nothing happens, not even the progress call.
   */
  public final void startMonitoring(String serviceId, CommandRequest.CommandType type) {
    if (f0()) {
      listener.showCommandProgress();
      try {
        // A request is sent only after onServiceConnected has set statusService and when a
        // serviceId is given. Progress has already been shown before this check.
        if (statusService != null && serviceId != null) {
          CommandRequest request = new CommandRequest(serviceId, type);
          statusService.monitorService(request, serviceCallback);
        }
      } catch (RemoteException e) {
        // A failed binder call is reported in a snackbar and not rethrown.
        String message = getString(R.string.generic_error_remote);
        SnackbarHelper.show(V, message);
      }
    }
  }

  @Override
  public void setRefreshing(boolean enabled) {
  }

  /**
   * Listener method for when the user chooses "Enable" to enable biometrics.
   */
  @Override
  public final void onEnable(String pin) {
    // Needs both the activity from U() and V. When either is missing, the PIN from the dialog is
    // not saved at all.
    FragmentActivity activity = U();
    if (activity != null && V != null) {
      // BiometricPrompt delivers the callback on this executor's thread, not on the main thread.
      ExecutorService executor = Executors.newSingleThreadExecutor();
      Context context = activity.getApplicationContext();
      // The callback is given the plain PIN and V before the key and cipher exist. It can reach
      // the cipher only through the authentication result delivered on the executor.
      BiometricPinSaveCallback callback =
        new BiometricPinSaveCallback(context, pin, V);
      BiometricPrompt prompt =
        new BiometricPrompt(activity, executor, callback);
      try {
        BiometricPrompt.PromptInfo promptInfo = BiometricHelper.createPromptInfo(
          context,
          context.getString(R.string.dashboard_biometric_encryption_title),
          context.getString(R.string.dashboard_biometric_encryption_description)
        );
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // The Android key store must be loaded before keys can be read from it. It takes no stream
        // or password.
        keyStore.load(null);
        SecretKey secretKey =
          KeystoreCrypto.getOrCreateKey("WattCat_Biometrics_Key", keyStore);
        // The cipher is initialised for encryption and wrapped in a CryptoObject, so the keystore
        // key can only be used through this cipher after a successful biometric authentication.
        // Encrypting the PIN is left to BiometricPinSaveCallback.
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        BiometricPrompt.CryptoObject cryptoObject = new BiometricPrompt.CryptoObject(cipher);
        // authenticate returns at once. Success, failure or cancellation is reported later to the
        // callback on the executor thread.
        prompt.authenticate(promptInfo, cryptoObject);
      } catch (Exception e) {
        // Key store, key and cipher failures all land here and show the exception message in a
        // snackbar. authenticate is the last call in the try, so after such a failure the prompt
        // is not shown.
        SnackbarHelper.show(V, e.getMessage());
      }
    }
  }

  /**
   * Nothing is stored, so unlike onNever the "userPin" value stays as it was.
   */
  @Override
  public final void onLater() {
    //What will happen if user clicks "Later"
  }

  @Override
  public final void onNever() {
    // The literal "never" is stored under the same "userPin" key, so code that reads that key has
    // to tell this marker apart from a real PIN.
    settings.prefs.edit().putString("userPin", "never").apply();
  }

  @Override
  public void showErrorMessage(String message) {
    if (f0() && V != null) {
      SnackbarHelper.show(V, getString(R.string.vehicle_detail_error_status));
    }
  }

  @Override
  public void showMessage(String message) {
  }

  @Override
  public void showProgress() {
  }

  @Override
  public void hideProgress() {
    if (f0()) {
      String message = getString(R.string.dashboard_vehicle_attributes_load_error);
      SnackbarHelper.show(V, message);
    }
  }

  @Override
  public void showTrips(List<TripSummary> trips) {
  }

  @Override
  public void showServiceStatus(ServiceStatusResponse serviceStatusResponse) {
  }

  @Override
  public void showContacts(List<ContactInfo> contacts) {
  }

  @Override
  public void showVehicleAttributes(VehicleAttributesJsonResponse response) {
    if (f0()) {
      // The flag lives in settings.prefs, so it survives new fragment instances. The engine code
      // is compared case-sensitively against "Electric".
      boolean shown = settings.prefs.getBoolean("not_ev_dialog_shown", false);
      // The non-electric warning is shown at most once. The flag is written right after the dialog
      // is shown, whichever vehicle triggered it.
      if (!shown && !response.getEngineCode().equals("Electric")) {
        InfoDialog dialog = new InfoDialog(
          getString(R.string.base_not_ev_dialog_title),
          getString(R.string.base_not_ev_dialog_text)
        );
        dialog.M0(1, this);
        dialog.show(Y(), "non_ev_warning_dialog");
        settings.prefs.edit().putBoolean("not_ev_dialog_shown", true).apply();
      }
    }

    // The pref writes below run even when f0() is false. Model and nickname are stored encrypted
    // through SessionStore.
    if (response.getVehicleTypeCode() != null) {
      settings.prefs.edit().putString(
        "currently_selected_vehicle_model",
        settings.encrypt(response.getVehicleTypeCode())
      ).apply();

      if (response.getModelYear() != null) {
        // The model year arrives as text, for example "2020" becomes 2020. A non-numeric value
        // throws NumberFormatException. Without a type code or year, vehicleModel keeps its
        // previous value, which starts as UnknownVehicle.
        int modelYear = Integer.parseInt(response.getModelYear());
        // parseVehicle gets the raw type code, not the encrypted copy stored above, together with
        // the parsed year.
        vehicleModel = VehicleModel.Companion.parseVehicle(
          response.getVehicleTypeCode(),
          modelYear
        );
      }
    }

    // Nickname and type code are handled independently. Each is written only when present, so a
    // missing field leaves the earlier stored value in place.
    if (response.getNickname() != null) {
      settings.prefs.edit().putString(
        "currently_selected_vehicle_name",
        settings.encrypt(response.getNickname())
      ).apply();
    }
  }

  @Override
  public void onAuthTokenReceived(String serviceName, JlrAuthToken jlrAuthToken) {
    // Only a token for the "VHS" service triggers the health status refresh for the selected VIN.
    // Tokens for other services are ignored here.
    if ("VHS".equals(serviceName)) {
      String vin = settings.getSelectedVin();
      // The request body is built from the token, while the VIN comes from settings and not from
      // the token or the service name.
      com.google.gson.JsonObject body = AppUtils.tokenParams(jlrAuthToken);
      // The reply goes to ServiceRefreshCallback, which is built with the presenter.
      presenter.jlrService.refreshHealthStatus(vin, body).enqueue(new ServiceRefreshCallback(presenter));
    }
  }

  @Override
  public void onAuthTokenRefreshed(JlrAuthToken jlrAuthToken, VehicleCommand command) {
  }

  @Override
  public void showVehicleStatus(VehicleStatusJsonResponse response) {
    // A new pool is built on every call. The pool starts with no threads, so the single task
    // always gets a freshly started core thread, and the SynchronousQueue never holds it waiting.
    ThreadPoolExecutor threadPool = new ThreadPoolExecutor(
      3,
      Integer.MAX_VALUE,
      60L,
      TimeUnit.SECONDS,
      new SynchronousQueue<>()
    );
    // BackgroundTask receives this fragment, the code 4 and the response. Its work runs on the
    // pool thread, off the caller's thread.
    threadPool.execute(new BackgroundTask(this, 4, response));
    // The task handed over still runs; then the pool's thread ends.
    threadPool.shutdown();

    // Data older than 60000 ms triggers a "VHS" authentication, which leads to onAuthTokenReceived
    // and a health status refresh. For example, an update time 90 seconds old triggers it and one
    // 30 seconds old does not.
    if (response.getUpdateTime().getTime() < System.currentTimeMillis() - 60000) {
      presenter.authenticate(
        settings.getSelectedVin(),
        settings.getUserId(),
        "VHS"
      );
    }

    int alertsCount = 0;
    // Only alerts strictly newer than the last alerts view are counted. With the default of 0,
    // every alert counts until a view time is stored. For example, a last view of 1000 and alerts
    // at 900, 1500 and 2000 give a badge of "2".
    long lastViewedAlarms = settings.prefs.getLong("last_vehicle_alerts_view", 0L);
    for (VehicleAlert alert : response.getVehicleAlerts()) {
      if (alert.getTimestamp().getTime() > lastViewedAlarms) {
        alertsCount++;
      }
    }

    // The badge is updated only when U() returns a host; otherwise the count computed above is
    // discarded.
    MainActivity mainActivity = (MainActivity) U();
    if (mainActivity != null) {
      // Zero new alerts gives a BadgeText with null text instead of "0".
      if (alertsCount > 0) {
        mainActivity.drawer.e(
          new BadgeText(String.valueOf(alertsCount))
        );
      } else {
        mainActivity.drawer.e(
          new BadgeText(null)
        );
      }
    }
  }

  @Override
  public void showVehicles(Vehicle[] vehicles) {
    // An account with no vehicles is logged out after the toast. This happens only while U() is
    // non-null.
    if (vehicles.length < 1 && U() != null) {
      Toast.makeText(
        W(),
        getString(R.string.dashboard_no_vehicles_found),
        Toast.LENGTH_LONG
      ).show();
      // The method returns right after logout, so an empty list leads to no VIN selection and no
      // attribute requests.
      settings.logout(U());
      return;
    }

    // With no VIN selected, the first vehicle whose role is "Primary" becomes the selection. If
    // none has that role, the selection stays empty.
    if (settings.getSelectedVin().isEmpty()) {
      for (Vehicle vehicle : vehicles) {
        if (vehicle.getRole().equals("Primary")) {
          // The saved VIN feeds every later getSelectedVin call here, including the status reload,
          // the "VHS" refresh and the services request in x0().
          settings.setSelectedVin(
            vehicle.getVin()
          );
          break;
        }
      }
    }

    // Attribute requests are skipped while f0() is false, but the VIN selection above has already
    // been saved by then.
    if (f0()) {
      // Attributes are requested for every vehicle, and each answer comes back through
      // showVehicleAttributes.
      for (Vehicle vehicle : vehicles) {
        pendingVehicles = new ArrayList<>();
        vehicleCount = vehicles.length;
        presenter.loadVehicleAttributes(vehicle.getVin(), true);
      }
    }
  }

  @Override
  public void m0(Bundle savedInstanceState) {
    super.m0(savedInstanceState);
    Context context = W();
    // Without a context, handler, presenter and settings stay null, and later calls that use them
    // would throw.
    if (context != null) {
      // The handler is created with the no-argument constructor, so it delivers its messages on
      // the looper of the thread that runs m0().
      handler = new NotificationHandler(this);
      // The presenter is built from the service that Injection provides and from this fragment.
      // x0() later reads both jlrService and view from it.
      presenter = new VehicleController(
        Injection.provideJlrService(W()),
        this
      );
      settings = new SessionStore(W());

      LinkedHashSet tokenTriggers = new LinkedHashSet<>();
      // Each worker runs only while a network connection is available.
      Constraints tokenConstraints =
        new Constraints(
          NetworkType.CONNECTED,
          false,
          false,
          false,
          false,
          -1,
          -1,
          CollectionsKt.toSet(tokenTriggers)
        );
      // The token refresh repeats every 12 hours. The wakeup timer and status alarm checks below
      // repeat every 5 hours.
      WorkRequest.Builder tokenRefreshBuilder =
        new PeriodicWorkRequest.Builder(
          TokenRefreshWorker.class,
          12,
          TimeUnit.HOURS
        );
      tokenRefreshBuilder.setConstraints(tokenConstraints);
      // The first token refresh is due one hour after enqueueing, and later runs follow the
      // 12-hour period.
      PeriodicWorkRequest workRequest = ((PeriodicWorkRequest.Builder) tokenRefreshBuilder.setInitialDelay(
        1,
        TimeUnit.HOURS
      )).build();

      // KEEP leaves an already enqueued "TokenRefresh" untouched, so re-creating the fragment does
      // not restart its schedule. The same applies to "braleRexStatusCheck".
      WorkManagerImpl.getInstance(context).enqueueUniquePeriodicWork(
        "TokenRefresh",
        ExistingPeriodicWorkPolicy.KEEP,
        workRequest
      );

      LinkedHashSet wakeupTriggers = new LinkedHashSet<>();
      Constraints wakeupConstraints =
        new Constraints(
          NetworkType.CONNECTED,
          false,
          false,
          false,
          false,
          -1,
          -1,
          CollectionsKt.toSet(wakeupTriggers)
        );
      WorkRequest.Builder wakeupCheckBuilder =
        new PeriodicWorkRequest.Builder(
          PeriodicWakeupTimeCheckWorker.class,
          5,
          TimeUnit.HOURS
        );
      wakeupCheckBuilder.setConstraints(wakeupConstraints);
      // The first wakeup timer check is due after 5 minutes, and then about every 5 hours while a
      // network is connected.
      PeriodicWorkRequest wakeupCheckRequest = ((PeriodicWorkRequest.Builder) wakeupCheckBuilder.setInitialDelay(
        5,
        TimeUnit.MINUTES
      )).build();

      WorkManagerImpl.getInstance(context).enqueueUniquePeriodicWork(
        "braleRexStatusCheck",
        ExistingPeriodicWorkPolicy.KEEP,
        wakeupCheckRequest
      );

      LinkedHashSet alarmTriggers = new LinkedHashSet<>();
      Constraints alarmConstraints =
        new Constraints(
          NetworkType.CONNECTED,
          false,
          false,
          false,
          false,
          -1,
          -1,
          CollectionsKt.toSet(alarmTriggers)
        );
      WorkRequest.Builder alarmCheckBuilder =
        new PeriodicWorkRequest.Builder(
          PeriodicStatusAlarmCheckWorker.class,
          5,
          TimeUnit.HOURS
        );
      alarmCheckBuilder.setConstraints(alarmConstraints);
      // The status alarm check is due after 1 minute. REPLACE re-enqueues it on every run of m0(),
      // so that short first delay comes back each time.
      PeriodicWorkRequest alarmCheckRequest = ((PeriodicWorkRequest.Builder) alarmCheckBuilder.setInitialDelay(
        1,
        TimeUnit.MINUTES
      )).build();

      // REPLACE cancels any existing "statusAlarmsCheck" and enqueues it again, so its period
      // restarts each time this method runs.
      WorkManagerImpl.getInstance(context).enqueueUniquePeriodicWork(
        "statusAlarmsCheck",
        ExistingPeriodicWorkPolicy.REPLACE,
        alarmCheckRequest
      );
    }
  }

  @Override
  public final void A0() {
    this.T = true;
    // Unbinding only when bound avoids the IllegalArgumentException that unbindService throws for
    // a connection that is not registered.
    if (serviceBound && U() != null) {
      U().unbindService(this);
      serviceBound = false;
    }
    // With resumed false, showNotification posts system notifications instead of snackbars.
    resumed = false;
  }

  /**
   * Does exactly what A0() does. The serviceBound check guards the unbind, so running both
   * methods, or either one twice, unbinds only once and leaves resumed false.
   */
  @Override
  public final void w0() {
    this.T = true;
    if (serviceBound && U() != null) {
      U().unbindService(this);
      serviceBound = false;
    }
    resumed = false;
  }

  @Override
  public void x0() {
    this.T = true;
    // Set before binding so that results arriving from now on are shown as snackbars.
    resumed = true;
    // Binding needs W(). Without it nothing is bound and serviceBound keeps its old value, but the
    // requests below still run.
    if (W() != null) {
      Context context = W();
      // The bind action is the Kotlin qualified name of the service interface
      Class serviceClass = q_2.a(IServiceStatusService.class).a;
      String action = null;
      // Anonymous and local classes have no qualified name to use, so action stays null for them.
      if (!serviceClass.isAnonymousClass() && !serviceClass.isLocalClass()) {
        boolean isArray = serviceClass.isArray();
        HashMap<String, String> fqNames = tb.d_2.c;
        // For an array class, a primitive component listed in fqNames gives its name plus "Array",
        // and any other component gives "kotlin.Array".
        if (isArray) {
          Class componentType = serviceClass.getComponentType();
          if (componentType.isPrimitive()) {
            String primitiveName = fqNames.get(componentType.getName());
            if (primitiveName != null) {
              action = primitiveName.concat("Array");
            }
          }
          if (action == null) {
            action = "kotlin.Array";
          }
        } else {
          // A name found in fqNames wins. Otherwise the Java canonical name is used, which writes
          // a nested class as Outer.Inner rather than Outer$Inner.
          action = fqNames.get(serviceClass.getName());
          if (action == null) {
            action = serviceClass.getCanonicalName();
          }
        }
      }
      // The constructor sets only the action. The package set next limits which service the action
      // can resolve to.
      Intent intent = new Intent(action);
      // bindService needs an explicit intent on current Android versions, and setting the package
      // restricts the bind to this app.
      intent.setPackage("no.zenroro.wattcat");
      // serviceBound records only that the bind was accepted. statusService stays null until
      // onServiceConnected runs.
      serviceBound = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
    }
    // The vehicle list is fetched only inside MainActivity, but services for the selected VIN are
    // fetched in every host.
    if (U() instanceof MainActivity) {
      String userId = settings.getUserId();
      // Refreshing is switched on before the vehicle request goes out, and the reply is handed to
      // VehicleListCallback with the presenter.
      presenter.view.setRefreshing(true);
      presenter.jlrService.getVehicles(userId).enqueue(new VehicleListCallback(presenter));
    }
    String vin = settings.getSelectedVin();
    // Runs on every x0() whatever the host, even when the selected VIN is still empty because
    // showVehicles has not picked one yet.
    presenter.jlrService.getServices(vin).enqueue(new ServicesListCallback(presenter));
  }

  @Override
  public final void onServiceConnected(ComponentName className, IBinder service) {
    // asInterface wraps the binder in a proxy, or returns the local implementation when the
    // service runs in the same process.
    statusService = IServiceStatusService.Stub.asInterface(service);
  }

  @Override
  public final void onServiceDisconnected(ComponentName className) {
    // Clearing statusService stops startMonitoring from sending requests. serviceBound stays true,
    // so the later unbind still happens.
    statusService = null;
  }

}
