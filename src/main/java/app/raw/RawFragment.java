/*
 * On x0, this fragment reads the selected VIN from the default preferences, decrypts it and
 * launches a VehicleStatusRequest through the RawPresenter built in m0. That coroutine reports
 * back only through the RawView methods here. It turns the progress indicator on and off and
 * either writes the statuses into the label as JSON or shows a snackbar error. All of those
 * callbacks go through binding, so they rely on onCreateView having run first.
 */
package app.raw;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.preference.PreferenceManager;
import androidx.viewbinding.ViewBindings;

import app.crypto.CryptoManager;
import app.ui.SnackbarHelper;
import androidx.fragment.app.Fragment;

import bindings.LoadingStatusBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.Injection;
import no.zenroro.wattcat.data.jlr.vehicle.status.VehicleStatusJsonResponse;

/**
 * Shows the vehicle statuses as raw JSON text.
 */
public final class RawFragment extends Fragment
    implements RawView{

  /**
   * Set only in onCreateView, and only once all four child views are found, so the progress and
   * result callbacks need the view to exist first.
   */
  public LoadingStatusBinding binding;

  /**
   * Built in m0 and handed to every VehicleStatusRequest that x0 starts, so it must exist before
   * x0 runs.
   */
  public RawPresenter presenter;

  /**
   * Called by the request when the answer is not a 200 with a body, or when the call throws. The
   * message is only shown while f0() is true, and it is anchored on V.
   */
  @Override
  public void showLoadError() {
    if (f0()) {
      String error = a0(R.string.dashboard_vehicle_status_load_error);
      SnackbarHelper.show(V, error);
    }
  }

  /**
   * A new Gson is built on every call, and only getVehicleStatuses() is written out, not the whole
   * response; the JSON replaces any text already in the label.
   */
  @Override
  public void showVehicleStatus(VehicleStatusJsonResponse vehicleStatus) {
      // serializeNulls keeps empty fields visible. Complex map key serialization writes object
      // keys as key/value arrays instead of their toString.
      Gson gson =
              new GsonBuilder()
                      .enableComplexMapKeySerialization()
                      .serializeNulls()
                      .create();
    binding.label
            .setText(gson.toJson(vehicleStatus.getVehicleStatuses()));
  }

  @Override
  public void m0(Bundle savedInstanceState) {
    super.m0(savedInstanceState);
    // The presenter keeps this fragment as its RawView, so the coroutine reaches the screen only
    // through presenter.view.
    presenter =
        new RawPresenter(
            this,
            Injection.provideJlrServiceKt(W()));
  }


  /**
   * The four children are checked in a fixed order: layout, output, progress, title. For example,
   * if raw_console_layout and raw_output are found but raw_progress is not, missingId was last set
   * to raw_progress, so that name goes into the exception.
   */
  @Override
  public View onCreateView(LayoutInflater inflater,
                           ViewGroup container, Bundle savedInstanceState) {
    View root =
        inflater.inflate(R.layout.fragment_raw, container, false);
    // missingId tracks the view being checked, so the exception names the first missing one.
    int missingId = R.id.raw_console_layout;
    ConstraintLayout layout =
            ViewBindings.findChildViewById(root,
                    R.id.raw_console_layout);
    if (layout != null) {
      missingId = R.id.raw_output;
      TextView label = ViewBindings.findChildViewById(root,
              R.id.raw_output);
      if (label != null) {
        missingId = R.id.raw_progress;
        LinearProgressIndicator progress = ViewBindings.findChildViewById(root,
                R.id.raw_progress);
        if (progress != null) {
          missingId = R.id.raw_title;
          TextView title = ViewBindings.findChildViewById(root,
                  R.id.raw_title);
          // The root itself is cast to ConstraintLayout for the binding, so the top element of
          // fragment_raw has to be one, or a ClassCastException follows.
          if (title != null) {
            // The title must be present, but it is not kept in the binding.
            this.binding = new LoadingStatusBinding((ConstraintLayout) root,
                    layout, label, progress);
            // Content is clipped to the rounded outline, so only the top corners look rounded.
            layout.setOutlineProvider(new RoundedOutlineProvider());
            binding.content.setClipToOutline(true);
            return binding.root;
          }
        }
      }
    }
    // Reached only when one of the lookups returned null. getResourceName turns the id into its
    // full package:type/entry name for the message.
    String name = root.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }

  /**
   * Each run reads the VIN again and starts a fresh request, so the status is loaded anew every
   * time this override runs.
   */
  @Override
  public void x0() {
    super.x0();
    Context context = W();
    SharedPreferences prefs =
            context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE);
    // Stays empty if no CryptoManager can be built; the request is still sent.
    String vin = "";
    // The preference holds the ciphertext as Base64 text, which is decoded with Base64.DEFAULT
    // before decrypting.
    String encryptedVin = prefs.getString("selectedVin", "");
    CryptoManager crypto;
    if (context != null) {
      try {
        crypto = new CryptoManager(context);
      } catch (GeneralSecurityException | IOException e) {
        crypto = null;
      }
    } else {
      crypto = null;
    }
    // The stored VIN is encrypted with the instance id as associated data
    if (crypto != null) {
      // Decryption only succeeds with the same associated data used when the VIN was stored.
      String instanceId = prefs.getString("intanceId", "");
      // Only GeneralSecurityException is caught here; in that case vin keeps the empty value it
      // started with, and the request still goes out.
      try {
        byte[] decrypted = crypto.cipher.decrypt(Base64.decode(encryptedVin, Base64.DEFAULT),
                instanceId.getBytes(StandardCharsets.UTF_8));
        vin = new String(decrypted, StandardCharsets.UTF_8);
      } catch (GeneralSecurityException e) {
        // Fall back to an empty VIN
      }
    }
    // Built with a null completion; create() makes an instance with the same presenter and VIN for
    // a given completion.
    VehicleStatusRequest request =
            new VehicleStatusRequest(presenter,
                    vin,
                    null);
    // The request is launched with the presenter as its coroutine context provider.
    SnackbarHelper.launch(presenter, request);
  }


  @Override
  public void hideProgress() {
    // INVISIBLE keeps the indicator's space, so the layout does not shift.
    binding.progressIndicator.setVisibility(View.INVISIBLE);
  }

  /**
   * Called by the request before the service call, and hideProgress follows once the result has
   * been handled.
   */
  @Override
  public void showProgress() {
    binding.progressIndicator.setVisibility(View.VISIBLE);
  }
}
