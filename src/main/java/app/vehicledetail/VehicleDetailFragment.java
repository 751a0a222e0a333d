/*
 * Shows one vehicle's attributes and live status as a grid of detail rows, and lets the user
 * toggle transport and service modes. Each resume asks the presenter for attributes.
 * showVehicleAttributes rebuilds detailItems with the attribute rows, records their count in
 * attributeRows and then requests the status. showVehicleStatus trims the list back to that count,
 * appends the status rows and hands the list to the adapter. Mode approval comes from
 * showModeConfirmDialog, through either BiometricHelper or a TokenPinDialog, and a PIN reaches the
 * presenter through sendModeRequest. onAuthTokenRefreshed either opens a biometric prompt for
 * enabling a mode or calls ModeController directly for disabling one.
 */
package app.vehicledetail;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.actions.ActionClickListener;
import app.core.BiometricHelper;
import app.core.SessionStore;
import app.core.VehicleCommand;
import app.dialog.TokenPinDialog;
import app.trips.VehicleDetailAdapter;
import app.vehicle.VehicleFragment;

import com.google.android.material.chip.Chip;

import modes.ModeRequestListener;

import prompt.BiometricPromptBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.ServiceResponse;
import no.zenroro.wattcat.contactinfo.ContactInfoActivity;
import no.zenroro.wattcat.data.Injection;
import no.zenroro.wattcat.data.internal.VehicleDetail;
import no.zenroro.wattcat.data.internal.VehicleStatus;
import no.zenroro.wattcat.data.jlr.service.JlrAuthToken;
import no.zenroro.wattcat.data.jlr.vehicle.VehicleAttributesJsonResponse;
import no.zenroro.wattcat.data.jlr.vehicle.status.VehicleStatusJsonResponse;
import no.zenroro.wattcat.raw.RawActivity;
import no.zenroro.wattcat.dalnevo.DalneVoActivity;
import no.zenroro.wattcat.subscriptions.SubscriptionsActivity;
import no.zenroro.wattcat.util.NativeUnitConverter;

import refresh.RefreshListener;

import listeners.ActivityClickListener;
import listeners.VinCopyClickListener;


import helpers.SnackbarHelper;


/**
 * Implements the view contract plus the PIN, mode-request and service-response callback
 * interfaces, so its public overrides are entry points reached from the presenter, dialogs and
 * listeners.
 */
public class VehicleDetailFragment extends VehicleFragment
    implements VehicleDetailContract, TokenPinDialog.TokenPinListener, ModeRequestListener,
    VehicleFragment.ServiceResponseListener {

  /**
   * Looked up in onCreateView, but made checkable and given click listeners only when a status
   * arrives in showVehicleStatus, so until the first status they carry no checked state set by
   * this class.
   */
  public Chip transportModeChip;
  public Chip serviceModeChip;
  public VehicleDetailAdapter detailsAdapter;
  /**
   * Attribute rows come first, then status rows. showVehicleAttributes replaces this list with a
   * new one, so the adapter keeps the earlier list until showVehicleStatus assigns it again.
   */
  public ArrayList<VehicleDetail> detailItems = new ArrayList<>();
  /**
   * Number of attribute rows at the head of detailItems. With 4 attribute rows and 18 rows in
   * total, a status reload removes indices 4 to 17 and appends fresh status rows.
   */
  public int attributeRows;
  public ModeController modeController;
  /**
   * Created in onCreate and read for the selected VIN, the user id and the unit and biometric
   * preferences, so every method that uses it must run after onCreate.
   */
  public SessionStore vehicleSettings;
  /**
   * Created with this fragment at construction and handed to the adapter in onCreate.
   */
  public final CopyDetailActions copyDetailActions = new CopyDetailActions(this);

  @Override
  public void setRefreshing(boolean refreshing) {
    // Does nothing when V is null; post queues the change on the UI thread, so this can be called
    // from a callback on another thread.
    if (V != null) {
      SwipeRefreshLayout layout = V.findViewById(R.id.vehicle_detail_swiperefresh_layout);
      layout.post(new SetRefreshingRunnable(layout, refreshing));
    }
  }

  @Override
  public void showErrorMessage(String message) {
    // Does nothing when V is null; the snackbar always shows the fixed status error string from
    // resources.
    if (V != null) {
      String defaultMessage = a0(R.string.vehicle_detail_error_status);
      SnackbarHelper.showSnackbar(V, defaultMessage);
    }
  }

  @Override
  public void showServiceProgress() {
    // Shown here and hidden again in onServiceUpdate once the attributes reload is requested.
    ContentLoadingProgressBar progressBar = V.findViewById(R.id.vehicle_detail_service_progress);
    progressBar.setVisibility(View.VISIBLE);
  }

  @Override
  public void onServiceUpdate(ServiceResponse response) {
    // Only while f0() holds and the view still exists: the attributes are reloaded for the
    // selected VIN and the progress bar hidden.
    if (f0() && V != null) {
      presenter.loadVehicleAttributes(vehicleSettings.getSelectedVin(), false);
      ContentLoadingProgressBar progressBar = V.findViewById(R.id.vehicle_detail_service_progress);
      progressBar.setVisibility(View.INVISIBLE);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    L0();
    vehicleSettings = new SessionStore(W());
    // The adapter starts with the current detailItems list, which is still empty at this point.
    detailsAdapter = new VehicleDetailAdapter(detailItems, copyDetailActions);
    // Built on the injected JLR service; the disable requests in onAuthTokenRefreshed go through
    // this controller.
    modeController = new ModeController(Injection.provideJlrService(W()), this);
    // Registers this fragment through the ServiceResponseListener interface it implements, whose
    // onServiceUpdate is overridden above.
    setServiceResponseListener(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_vehicle_detail, container, false);

    // Copy VIN button.
    ImageView vinCopy = view.findViewById(R.id.vehicle_detail_vin_copy);
    vinCopy.setOnClickListener(new VinCopyClickListener(6, this));

    // Init transport and service mode chips.
    transportModeChip = view.findViewById(R.id.vehicle_detail_modes_transport);
    serviceModeChip = view.findViewById(R.id.vehicle_detail_modes_service);

    RecyclerView detailsList = view.findViewById(R.id.vehicle_detail_details_list);
    detailsList.setAdapter(detailsAdapter);
    // The column count comes from an integer resource, so it can differ by device configuration.
    int numColumns = W().getResources().getInteger(R.integer.num_columns_details);
    // Tells RecyclerView that adapter changes never resize the list view itself.
    detailsList.setHasFixedSize(true);
    detailsList.setLayoutManager(new GridLayoutManager(W(), numColumns));
    // Register this fragment for the list's context menu.
    detailsList.setOnCreateContextMenuListener(this);

    SwipeRefreshLayout refreshLayout = view.findViewById(R.id.vehicle_detail_swiperefresh_layout);
    // The refresh spinner cycles through these three colors in this order.
    refreshLayout.setColorSchemeColors(
        ContextCompat.getColor(U(), R.color.colorPrimary),
        ContextCompat.getColor(U(), R.color.colorAccent),
        ContextCompat.getColor(U(), R.color.colorPrimaryDark));
    refreshLayout.setOnRefreshListener(new RefreshListener(this));
    return view;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Each matching item starts its activity via N0; only the subscriptions and DalneVo branches
    // return true.
    if (item.getItemId() == R.id.menu_details_subscriptions) {
      N0(new Intent(U(), SubscriptionsActivity.class), null); // Start Activity.
      return true;
    } else if (item.getItemId() == R.id.menu_details_dalnevo) {
      N0(new Intent(U(), DalneVoActivity.class), null); // Start Activity.
      return true;
    } else if (item.getItemId() == R.id.menu_details_contact) {
      N0(new Intent(U(), ContactInfoActivity.class), null); // Start Activity.
    } else if (item.getItemId() == R.id.menu_details_raw) {
      N0(new Intent(U(), RawActivity.class), null); // Start Activity.
    }
    return false;
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.menu_details, menu);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reloads the attributes for the selected VIN each time the fragment returns to the
    // foreground.
    presenter.loadVehicleAttributes(vehicleSettings.getSelectedVin(), false);
  }

  @Override
  public void showVehicleStatus(VehicleStatusJsonResponse response) {
    // Skipped unless f0() holds and U() is non-null, since every row fetches its drawable through
    // U().
    if (f0() && U() != null) {
      // Status rows follow the attribute rows; a status reload replaces the earlier status rows.
      detailItems.subList(attributeRows, detailItems.size()).clear();
      VehicleStatus vehicleStatus = VehicleStatus.parseStatusFromJsonResponse(response);

      // Both chips take their checked state from the parsed status on every load, and their click
      // listeners are replaced each time.
      transportModeChip.setCheckable(true);
      transportModeChip.setChecked(vehicleStatus.getTransportMode());
      serviceModeChip.setCheckable(true);
      serviceModeChip.setChecked(vehicleStatus.getServiceMode());
      transportModeChip.setOnClickListener(new ActionClickListener(4, this));
      serviceModeChip.setOnClickListener(new ActivityClickListener(5, this));

      String odometer;
      // Only an exact "km" setting gives kilometres; any other value shows miles. Meters are
      // divided by 1000 in integer arithmetic, so 123456 m shows as 123 Km.
      if (vehicleSettings.getDistanceUnit().equals("km")) {
        odometer = String.format(Locale.ENGLISH, "%d Km", vehicleStatus.getOdometerMeters() / 1000);
      } else {
        odometer = String.format(Locale.ENGLISH, "%d Mi", vehicleStatus.getOdometerMiles());
      }
      detailItems.add(new VehicleDetail(ContextCompat.getDrawable(U(), R.drawable.ic_odometer), a0(R.string.vehicle_detail_odometer), odometer));

      // Battery voltage for vehicles introduced before 2021 or reporting a voltage.
      if (vehicleModel.getModelYearIntroduced() < 2021 || vehicleStatus.getBatteryVoltage() > 0.0f) {
        // %.1f keeps one decimal, so a reading of 12.34 shows as 12.3V.
        String batteryVoltage = String.format(Locale.ENGLISH, "%.1fV", vehicleStatus.getBatteryVoltage());
        detailItems.add(new VehicleDetail(ContextCompat.getDrawable(U(), R.drawable.ic_battery_voltage), a0(R.string.vehicle_detail_battery_voltage), batteryVoltage));
      }

      String batteryPreconditioning = vehicleStatus.getBatteryPreconditioningState();
      // UNKNOWN is shown as the localized off text; any other state is displayed as reported.
      if (batteryPreconditioning.equals("UNKNOWN")) {
        batteryPreconditioning = a0(R.string.vehicle_detail_preconditioning_off);
      }
      detailItems.add(
          new VehicleDetail(ContextCompat.getDrawable(U(), R.drawable.ic_heat),
              a0(R.string.vehicle_detail_battery_preconditioning),
              batteryPreconditioning));

      // Formatted before the check but added only when the runtime is positive, so a runtime of 0
      // minutes produces no row.
      String remaining = String.format(Locale.ENGLISH, "%d %s", vehicleStatus.getRemainingPreconditioningRuntime(), a0(R.string.generic_minutes));
      if (vehicleStatus.getRemainingPreconditioningRuntime() > 0) {
        detailItems.add(
            new VehicleDetail(ContextCompat.getDrawable(U(), R.drawable.ic_timer),
                a0(R.string.vehicle_detail_remaining_climate_runtime),
                remaining));
      }

      // Starts in kilometres and is converted only when the distance unit is anything other than
      // "km"; the range is cast to int before kmToMiles.
      String ecoMode = String.format(Locale.ENGLISH, "%d %s", vehicleStatus.getEcoModeRange(), "Km");
      if (!vehicleSettings.getDistanceUnit().equals("km")) {
        ecoMode = String.format(Locale.ENGLISH, "%d %s", NativeUnitConverter.kmToMiles((int) vehicleStatus.getEcoModeRange()), "Mi");
      }

      // Add eco mode range details
      detailItems.add(
          new VehicleDetail(ContextCompat.getDrawable(U(), R.drawable.ic_eco), a0(R.string.vehicle_detail_eco_mode_range), ecoMode));

      // Parse Preconditioning priority as needed.
      String preconditioningPriority = vehicleStatus.getPreconditioningPriority();
      // Only the two known priorities get localized text; any other value is shown unchanged.
      if (vehicleStatus.getPreconditioningPriority().equals("PRIORITIZE_COMFORT")) {
        preconditioningPriority = a0(R.string.vehicle_detail_preconditioning_priority_comfort);
      } else if (vehicleStatus.getPreconditioningPriority().equals("PRIORITIZE_RANGE")) {
        preconditioningPriority = a0(R.string.vehicle_detail_preconditioning_priority_range);
      }
      detailItems.add(
          new VehicleDetail(ContextCompat.getDrawable(U(), R.drawable.ic_climate),
              a0(R.string.vehicle_detail_preconditioning_priority),
              preconditioningPriority));

      // Defaults to the false text with an open-lock icon; both switch together only when
      // isAllDoorsLocked reports true.
      String doors = a0(R.string.generic_false);
      Drawable lockIcon = ContextCompat.getDrawable(U(), R.drawable.ic_lock_open);

      if (vehicleStatus.isAllDoorsLocked()) {
        doors = a0(R.string.generic_true);
        lockIcon = ContextCompat.getDrawable(U(), R.drawable.ic_lock);
      }
      detailItems.add(
          new VehicleDetail(lockIcon, a0(R.string.vehicle_detail_all_doors_locked), doors));

      int kmToService = vehicleStatus.getKmToService();
      String serviceDistance = String.format(Locale.ENGLISH, "%d Km", kmToService);
      // Converted only when the unit is exactly "miles"; any other setting keeps kilometres.
      if (vehicleSettings.getDistanceUnit().equals("miles")) {
        serviceDistance = String.format(Locale.ENGLISH, "%d Mi", NativeUnitConverter.kmToMiles(kmToService));
      }
      detailItems.add(
          new VehicleDetail(ContextCompat.getDrawable(U(), R.drawable.ic_service),
              a0(R.string.vehicle_detail_distance_to_service),
              serviceDistance));

      detailItems.add(new VehicleDetail(ContextCompat.getDrawable(U(), R.drawable.ic_washer_fluid),
          a0(R.string.vehicle_detail_washer_fluid),
          vehicleStatus.getWasherFluidStatus()));

      detailItems.add(new VehicleDetail(ContextCompat.getDrawable(U(), R.drawable.ic_brake_fluid),
          a0(R.string.vehicle_detail_brake_fluid),
          vehicleStatus.getBrakeFluidStatus()));

      detailItems.add(new VehicleDetail(ContextCompat.getDrawable(U(), R.drawable.ic_coolant),
          a0(R.string.vehicle_detail_coolant),
          vehicleStatus.getCoolantStatus()));

      detailItems.add(new VehicleDetail(ContextCompat.getDrawable(U(), R.drawable.ic_telematics_setup),
          a0(R.string.vehicle_detail_tu_imei),
          vehicleStatus.getTuImei()));

      // %% prints a literal percent sign, so a state of 87 shows as "87 %".
      detailItems.add(new VehicleDetail(ContextCompat.getDrawable(U(), R.drawable.ic_battery_full),
          a0(R.string.vehicle_detail_tu_battery),
          String.format(Locale.ENGLISH, "%d %%", vehicleStatus.getTuBatteryState())));

      String mainVersion = vehicleStatus.getTuMainVersion();
      // When getVersionDetail returns text it is appended in parentheses after the raw version,
      // giving "version (detail)"; a null result keeps the bare version.
      if (SnackbarHelper.getVersionDetail(vehicleStatus.getTuMainVersion()) != null) {
        mainVersion =
            String.format("%s (%s)", vehicleStatus.getTuMainVersion(), SnackbarHelper.getVersionDetail(vehicleStatus.getTuMainVersion()));
      }
      detailItems.add(
          new VehicleDetail(ContextCompat.getDrawable(U(), R.drawable.ic_code),
              a0(R.string.vehicle_detail_tu_sw_main),
              mainVersion));

      detailItems.add(
          new VehicleDetail(ContextCompat.getDrawable(U(), R.drawable.ic_code),
              a0(R.string.vehicle_detail_tu_config_version),
              vehicleStatus.getTuConfigVersion()));

      // Reassigning is needed because showVehicleAttributes swaps detailItems for a new list,
      // which the adapter would otherwise never see.
      detailsAdapter.details = detailItems;
      detailsAdapter.notifyDataSetChanged(); // Refresh view.
    }
  }

  @Override
  public void showVehicleAttributes(VehicleAttributesJsonResponse response) {
    // The superclass handles the response first; everything after it runs only while f0() holds
    // and V exists.
    super.showVehicleAttributes(response);
    if (f0() && V != null) {
      TextView vehicleName = V.findViewById(R.id.vehicle_detail_vehicle_name);
      vehicleName.setText(response.getNickname());
      TextView vehicleVin = V.findViewById(R.id.vehicle_detail_vehicle_vin);
      vehicleVin.setText(vehicleSettings.getSelectedVin());

      TextView subTitle = V.findViewById(R.id.vehicle_detail_vehicle_subtitle);
      subTitle.setText(String.format(Locale.ENGLISH, "%s %s %s (%s)",
          response.getModelYear(),
          response.getVehicleBrand(),
          response.getVehicleType(),
          response.getVehicleTypeCode()));

      // A fresh list rather than a clear, so the adapter keeps showing the old rows until
      // showVehicleStatus hands it this one.
      detailItems = new ArrayList<>(); // Reset list.

      VehicleDetail exteriorColor =
          new VehicleDetail(ContextCompat.getDrawable(U(), R.drawable.ic_color),
              a0(R.string.vehicle_detail_color),
              response.getExteriorCode());
      detailItems.add(exteriorColor); // To end of list.

      String weight = String.format("%s Kg", response.getGrossWeight());
      // For kg the gross weight is shown as text; for lbs it must parse as a decimal integer or
      // parseInt throws NumberFormatException. A weight of 2000 gives round(2000 × 2.2046225) =
      // 4409 Lbs.
      if (vehicleSettings.preferences.getString("unit_weight", "kg").equals("lbs")) {
        weight = String.format(Locale.ENGLISH, "%d Lbs", Math.round(Integer.parseInt(response.getGrossWeight()) * 2.2046225f));
      }
      VehicleDetail grossWeight =
          new VehicleDetail(ContextCompat.getDrawable(U(), R.drawable.ic_weight),
              a0(R.string.vehicle_detail_weight),
              weight);
      detailItems.add(grossWeight); // To end of list.

      VehicleDetail country = new VehicleDetail(ContextCompat.getDrawable(U(), R.drawable.ic_country),
          a0(R.string.vehicle_detail_country),
          response.getCountry());
      detailItems.add(country); // To end of list.

      VehicleDetail registrationNumber =
          new VehicleDetail(ContextCompat.getDrawable(U(), R.drawable.ic_license_plate),
              a0(R.string.vehicle_detail_registration_number),
              response.getRegistrationNumber());
      detailItems.add(registrationNumber);
      // Recorded after the fourth row, so attributeRows is 4 here and marks where the status rows
      // begin.
      attributeRows = detailItems.size();
      // Once the attribute rows have been built, the status for the selected VIN is loaded.
      presenter.loadVehicleStatus(vehicleSettings.getSelectedVin());
    }
  }

  public void showServiceModeError(String message) {
    // The status reload lets showVehicleStatus set the chips back to the reported modes; a null
    // message falls back to the service-mode toggle error string.
    if (f0() && V != null) {
      presenter.loadVehicleStatus(vehicleSettings.getSelectedVin());
      if (message == null) {
        String serviceModeError = a0(R.string.vehicle_detail_service_mode_toggle_error);
        SnackbarHelper.showSnackbar(V, serviceModeError);
      } else {
        SnackbarHelper.showSnackbar(V, message);
      }
    }
  }

  public void showTransportModeError(String message) {
    // Same flow as showServiceModeError, with the transport-mode toggle error text as the fallback
    // for a null message.
    if (f0() && V != null) {
      presenter.loadVehicleStatus(vehicleSettings.getSelectedVin());
      if (message == null) {
        String transportModeError = a0(R.string.vehicle_detail_transport_mode_toggle_error);
        SnackbarHelper.showSnackbar(V, transportModeError);
      } else {
        SnackbarHelper.showSnackbar(V, message);
      }
    }
  }

  @Override
  public void onAuthTokenRefreshed(JlrAuthToken token, VehicleCommand command) {
    // Enable commands need confirmation through a biometric prompt; disable commands go straight
    // to modeController with the current time. Any other command is ignored.
    switch (command) {
      case TRANSPORT_MODE_ENABLE:
      case SERVICE_MODE_ENABLE:
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.HOUR, 72); // Expires 72 hours from now.

        // The transport-mode title is the default and is replaced only for SERVICE_MODE_ENABLE.
        String title = a0(R.string.vehicle_detail_transport_mode_expiration_title);

        if (command == VehicleCommand.SERVICE_MODE_ENABLE) {
          title = a0(R.string.vehicle_detail_service_mode_expiration_title);
        }
        BiometricPromptBuilder.Builder builder = new BiometricPromptBuilder.Builder(W());
        builder.allowFallback = true;
        builder.cancelable = true;
        // The deadline computed above, 72 hours after now, is handed to the prompt as its
        // expiration date.
        builder.expirationDate = calendar.getTime();
        builder.tint = ContextCompat.getColor(W(), R.color.primary);
        builder.icon = new PickerDisplayListener(8);
        builder.title = title;
        builder.callback = new ModeConfirmListener(this, command, token);
        builder.show();
        break;
      case TRANSPORT_MODE_DISABLE:
        // Disable transport mode.
        modeController.disableTransportMode(vehicleSettings.getSelectedVin(), new Date(), token);
        break;
      case SERVICE_MODE_DISABLE:
        // Disable service mode.
        modeController.disableServiceMode(vehicleSettings.getSelectedVin(), new Date(), token);
        break;
      default:
        break;
    }
  }

  /**
   * Show mode confirmation dialog.
   *
   * @param command e.g. TRANSPORT_MODE_ENABLE or SERVICE_MODE_ENABLE.
   */
  public void showModeConfirmDialog(VehicleCommand command) {
    // TRANSPORT_MODE_ENABLE and any command without its own case keep the transport-enable title.
    String title = a0(R.string.vehicle_detail_transport_mode_enable_dialog_title);
    switch (command) {
      case TRANSPORT_MODE_DISABLE:
        title = a0(R.string.vehicle_detail_transport_mode_disable_dialog_title);
        break;
      case SERVICE_MODE_ENABLE:
        title = a0(R.string.vehicle_detail_service_mode_enable_dialog_title);
        break;
      case SERVICE_MODE_DISABLE:
        title = a0(R.string.vehicle_detail_service_mode_disable_dialog_title);
        break;
      default:
        break;
    }
    // The use_biometrics preference, off when unset, chooses between BiometricHelper and the PIN
    // dialog.
    if (vehicleSettings.preferences.getBoolean("use_biometrics", false)) {
      BiometricHelper.unlockWithBiometrics(title, U(), V, command, this);
    } else {
      // Show mode confirmation dialog.
      TokenPinDialog pinDialogFragment = new TokenPinDialog(title, command);
      pinDialogFragment.M0(1, this);
      FragmentManager fragmentManager = Y();
      // This fragment implements TokenPinListener, whose onPinSubmitted override receives the
      // entered PIN and command.
      pinDialogFragment.show(fragmentManager, "trip_detail_user_pin");
    }
  }

  /**
   * Send a transport or service mode request with the given PIN.
   *
   * @param pin     user PIN code.
   * @param command Vehicle command.
   */
  @Override
  public void sendModeRequest(String pin, VehicleCommand command) {
    // Sends with the selected VIN and stored user id; the "PROV" argument is the same for every
    // mode command.
    presenter.sendCommand(vehicleSettings.getSelectedVin(), vehicleSettings.getUserId(),
        pin, "PROV", command);
  }

  /**
   * Callback for PIN input dialog.
   *
   * @param pin     to approve transport mode.
   * @param command to execute.
   */
  @Override
  public void onPinSubmitted(String pin, VehicleCommand command) {
    // The command is sent before the enrollment offer, and the same PIN is passed on to
    // BiometricHelper.showBiometricEnrollment.
    sendModeRequest(pin, command);
    BiometricHelper.showBiometricEnrollment(W(), pin, this, Y());
  }
}
