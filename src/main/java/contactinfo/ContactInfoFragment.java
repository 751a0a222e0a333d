/*
 * Shows contact information in a grid RecyclerView inside a swipe-to-refresh layout. m0 builds the
 * adapter before onCreateView attaches it. x0 then starts loadContactInfo, which decrypts the
 * stored selected VIN and queues a getContactHelp request with a ContactInfoCallback. showContacts
 * and showMessage stop the spinner and then either submit the list or show a snackbar. binding
 * exists only between onCreateView and q0, so setRefreshing checks it before touching views.
 */
package contactinfo;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import refresh.IndexedRefreshListener;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.o_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.List;

import app.alerts.ui.AlertRefreshRunnable;
import app.core.CredentialVault;
import app.trips.ContactInfoAdapter;
import app.vehicle.ContactInfoCallback;
import app.vehicle.VehicleFragment;
import app.vehicle.VehicleController;

import bindings.ListScreenBinding;

import device.DeviceInfo;

import helpers.LifecycleHelper;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.jlr.contactinfo.ContactInfo;

import ui.FragmentViewModel;
import ui.SnackbarHelper;

public class ContactInfoFragment extends VehicleFragment
        implements MainView {

    @Override
    public final void showMessage(String message) {
        // Only update the UI while the fragment is added.
        boolean isAdded = f0();

        if (isAdded) {
            setRefreshing(false);
            // A null message falls back to the contact-info error string.
            if (message == null) {
                message = getString(R.string.contactinfo_error);
            }

            SnackbarHelper.show(V, message);
        }
    }

    /**
     * Assigned in m0 and attached in onCreateView, so m0 must run first or setAdapter receives
     * null.
     */
    public ContactInfoAdapter adapter;
    public final LifecycleHelper lifecycleHelper = new LifecycleHelper(this);
    public FragmentViewModel viewModel;

    public ContactInfoFragment() {
    }

    /**
     * Creates the view model and the adapter once per fragment instance, before any view exists.
     */
    @Override
    public final void m0(Bundle savedInstanceState) {
        super.m0(savedInstanceState);
        viewModel = new FragmentViewModel(this);

        adapter = new ContactInfoAdapter(lifecycleHelper);
        // Restore the adapter's state only once it has items, then notify its observers.
        adapter.s = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY;
        adapter.q.g();
    }

    /**
     * Non-null only from a successful onCreateView until q0.
     */
    public ListScreenBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with attachToRoot set to false, so the layout is not attached to
        // the container here.
        View root = inflater.inflate(R.layout.fragment_contactinfo, container, false);

        // missingId tracks the view being looked up, so the exception names the first one missing.
        int missingId = R.id.contactinfo_header_layout;
        // Each lookup runs only if the previous view was found. For example, with the header
        // present and the list missing, the exception names contactinfo_list.
        LinearLayout header =
                ((LinearLayout) v7.d_2.o(root, R.id.contactinfo_header_layout));
        if (header != null) {
            missingId = R.id.contactinfo_list;
            RecyclerView recyclerView =
                    ((RecyclerView) v7.d_2.o(root, R.id.contactinfo_list));
            if (recyclerView != null) {
                missingId = R.id.contactinfo_list_layout;
                SwipeRefreshLayout swipeRefresh =
                        ((SwipeRefreshLayout) v7.d_2.o(root, R.id.contactinfo_list_layout));
                if (swipeRefresh != null) {
                    binding = new ListScreenBinding((ConstraintLayout) root, recyclerView, swipeRefresh, 0);
                    binding.recyclerView.setAdapter(adapter);
                    // Tells RecyclerView that adapter changes do not alter its own size, so it can
                    // skip re-measuring itself.
                    binding.recyclerView.setHasFixedSize(true);

                    // The column count comes from a resource, so it can vary with the device
                    // configuration.
                    int numColumns = W().getResources().getInteger(R.integer.num_columns_contactinfo);
                    binding.recyclerView.setLayoutManager(new GridLayoutManager(W(), numColumns));
                    SwipeRefreshLayout swipeRefreshLayout = binding.swipeRefresh;
                    // The refresh spinner cycles through these three colors.
                    int[] colors = new int[3];
                    FragmentActivity activity = this.U();
                    colors[0] = b0.a_2.d_2.a(activity, R.color.colorPrimary);
                    colors[1] = b0.a_2.d_2.a(this.U(), R.color.colorAccent);
                    colors[2] = b0.a_2.d_2.a(this.U(), R.color.colorPrimaryDark);
                    swipeRefreshLayout.setColorSchemeColors(colors);
                    binding.swipeRefresh.setOnRefreshListener(new IndexedRefreshListener(3, this));
                    Context context = W();
                    o_2 divider = new o_2(context);
                    binding.recyclerView.k(divider);

                    return binding.root;
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        String prefix = "Missing required view with ID: ";
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException(prefix.concat(resourceName));
    }

    @Override
    public final void q0() {
        // Sets the base class flag directly instead of calling super.
        T = true;
        // Clearing binding makes later setRefreshing calls skip the view instead of touching a
        // discarded layout.
        binding = null;
    }

    @Override
    public final void showContacts(List<ContactInfo> contacts) {

        boolean isAdded = f0();

        // Uses the same f0() guard as showMessage before touching the adapter or spinner.
        if (isAdded) {
            setRefreshing(false);
            adapter.submitList(contacts);
        }

    }

    public final void loadContactInfo() {
        // With W() null, nothing is loaded and the spinner is not started.
        if (W() != null) {

            String countryCode = app.util.LocaleUtils.getLocale(W());

            // Used when the locale lookup returns null.
            if (countryCode == null)
                countryCode = "234";

            setRefreshing(true);

            Context context = this.W();

            // Opens the default preference file by name, which is the same file that the
            // "selectedVin" and "intanceId" keys are read from.
            SharedPreferences sharedPref = context.getSharedPreferences(
                    PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE
            );

            // A failure to build the vault or to decrypt leaves this at its initial value, and the
            // request is still sent.
            String selectedVin = "";

            String encryptedData = sharedPref.getString("selectedVin", "");

            CredentialVault credentialVault = null;

            if (context != null) {
                try {
                    credentialVault = new CredentialVault(context);
                } catch (GeneralSecurityException | IOException e) {
                    // Do nothing.
                }
            }
            if (credentialVault != null) {
                // The key is spelled as it stands; any other spelling would read a different
                // preference.
                String contextString = sharedPref.getString("intanceId", "");
                try {
                    byte[] data = Base64.decode(encryptedData, Base64.DEFAULT);
                    byte[] contextData = contextString.getBytes(StandardCharsets.UTF_8);
                    // The decoded bytes and the UTF-8 bytes of the instance-id string go to
                    // cipher.b, and its output is read as UTF-8 text.
                    byte[] byteData = credentialVault.cipher.b(data, contextData);
                    selectedVin = new String(byteData, StandardCharsets.UTF_8);
                } catch (GeneralSecurityException e) {
                    // Do nothing.
                }
            }
            // enqueue sends the request in the background; the response goes to a
            // ContactInfoCallback built with the presenter.
            presenter.service.getContactHelp(selectedVin, countryCode).enqueue(new ContactInfoCallback(presenter));
        }

    }

    @Override
    public final void x0() {
        // The base class handling runs first, then contacts are reloaded on every x0 call.
        super.x0();
        this.loadContactInfo();
    }

    /**
     * Does nothing unless f0() holds and a binding exists.
     */
    public final void setRefreshing(boolean refreshing) {

        if (f0()) {
            if (binding != null) {
                // Posting to the swipe layout queues the change on its message queue rather than
                // applying it at once.
                binding.swipeRefresh.post(new AlertRefreshRunnable(this, refreshing, 1));
            }
        }
    }

}
