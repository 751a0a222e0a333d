/*
 * Hosts the departure-add fragment and implements the listener its form fragments call. showTab
 * updates the badge on one of that fragment's tabs. submitRequest adds the fragment's token to the
 * request, recovers the VIN from an encrypted preference, and has the fragment's presenter send
 * the request with a DepartureTimerCallback. The fragment is reached through a weak reference that
 * is looked up again by tag after recreation.
 */
package no.zenroro.wattcat.departuresadd;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceManager;

import com.google.gson.JsonObject;

import com.google.android.material.tabs.TabLayout;

import app.core.CredentialVault;

import departureadd.DepartureAddFragment;
import departureadd.DepartureAddPresenter;
import departureadd.DepartureTimerCallback;

import f.f_2;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import no.zenroro.wattcat.R;

import util.SnackbarHelper;

/**
 * The activity for adding departure timers for the selected vehicle.
 */
public class DeparturesAddActivity extends f_2 implements BaseDepartureAddFragment.DeparturesAddEventsListener {

    /**
     * Weak, so the activity does not keep the fragment alive. Both listener methods do nothing
     * when the reference is cleared or the tag lookup found no fragment.
     */
    public WeakReference<Fragment> addFragment;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_departuresadd);

        // Only a fresh start adds the fragment. It is tagged departureAdd so the else branch can
        // find it after recreation.
        if (savedInstanceState == null) {
            // Display the fragment as the main content.

            final Fragment fragment = new DepartureAddFragment();

            final FragmentManager fragmentManager = getSupportFragmentManager();
            final BackStackRecord transaction = new BackStackRecord(fragmentManager);
            // Opcode 1 adds the fragment to the container
            transaction.doAddOp(R.id.contentFrame, fragment, "departureAdd", 1);
            transaction.commit();

            addFragment = new WeakReference<>(fragment);
        } else {
            // The fragment manager has already restored the fragment, so it is found by its tag
            // instead of being created again.
            addFragment = new WeakReference<>(getSupportFragmentManager().C("departureAdd"));
        }

        final Toolbar toolbar = findViewById(R.id.toolbar);
        G(toolbar);

        if (E() != null) {
            E().m(true);
            E().s(getString(R.string.departures_add_title));
        }

    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void showTab(final int index) {
        if (addFragment.get() != null) {
            final DepartureAddFragment departureAddFragment = (DepartureAddFragment) addFragment.get();
            // If f0() returns false, the badge is left as it is.
            if (departureAddFragment.f0()) {
                final View view = departureAddFragment.getView();
                if (view != null) {
                    final TabLayout tabs = view.findViewById(R.id.departure_add_tab_layout);
                    final q6.a_2 badge = TabLayout.h_2.a(tabs.g(index).h);
                    final Boolean visible = Boolean.TRUE;
                    final q6.b_2 badgeState = badge.u;
                    badgeState.a.J = visible;
                    badgeState.b.J = visible;
                    badge.setVisible(visible, false);
                }
            }
        }

    }

    @Override
    public final void submitRequest(final JsonObject request) {
        // The request is dropped without any message unless the fragment still exists and has a
        // view.
        if (addFragment.get() != null) {
            final DepartureAddFragment departureAddFragment = (DepartureAddFragment) addFragment.get();
            if (departureAddFragment.getView() != null) {

                // Without an auth token, the request is never sent. The fragment shows its token
                // error in a snackbar and hides its progress instead.
                if (departureAddFragment.authToken != null) {
                    request.addProperty("token", departureAddFragment.authToken.getToken());

                    final Context context = departureAddFragment.W();

                    final SharedPreferences sharedPreferences =
                            context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE);

                    final DepartureAddPresenter presenter = departureAddFragment.presenter;
                    // The VIN is stored as Base64 text under selectedVin. It is decoded and passed
                    // to aead.b together with the associated data, and the returned bytes are read
                    // as UTF-8.
                    final String encryptedVin = sharedPreferences.getString("selectedVin", "");
                    String activeVin;

                    CredentialVault credentialVault;
                    if (context != null) {
                        try {
                            // If building the vault fails with a security or I/O error, the VIN
                            // falls back to an empty string and the request is still sent.
                            credentialVault = new CredentialVault(context);
                        } catch (final GeneralSecurityException | IOException e) {
                            credentialVault = null;
                        }
                    } else {
                        credentialVault = null;
                    }

                    if (credentialVault != null) {
                        // The value stored under intanceId is the associated data. If aead.b
                        // throws a GeneralSecurityException with it, the VIN is left empty.
                        final String associatedData = sharedPreferences.getString("intanceId", "");
                        try {
                            final byte[] decrypted = credentialVault.aead.b(
                                    Base64.decode(encryptedVin, Base64.DEFAULT),
                                    associatedData.getBytes(StandardCharsets.UTF_8));

                            activeVin = new String(decrypted, StandardCharsets.UTF_8);
                        } catch (GeneralSecurityException e) {
                            activeVin = "";
                        }
                    } else {
                        activeVin = "";
                    }

                    ((DepartureAddFragment) presenter.view).setRefreshing(true, false);
                    // The fragment is switched to refreshing before this call. enqueue sends the
                    // request asynchronously, and DepartureTimerCallback receives the presenter to
                    // handle the outcome.
                    presenter.service.createDepartureTimer(activeVin, request).enqueue(new DepartureTimerCallback(presenter));

                } else {
                    final String cpError = departureAddFragment.getString(R.string.departures_error_cp_token);
                    SnackbarHelper.showSnackbar(departureAddFragment.getView(), cpError);
                    departureAddFragment.hideProgress();
                }
            }
        }

    }

}
