/*
 * Handles a tap on a release-notes row. It checks the entry's signature against its link and, only
 * when that check passes, downloads the linked file as a PDF and schedules later cleanup work. The
 * fragment comes from the adapter's listener and is cast to DalneVoFragment, so that listener must
 * hold one. When the check fails, a snackbar error is shown instead.
 */
package app.trips;

import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;

import app.core.CredentialVault;

import androidx.work.WorkRequest;

import androidx.work.WorkManager;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.dalnevo.DalneVo;
import no.zenroro.wattcat.worker.DalneVoCleanupWorker;

import receivers.DownloadCompleteReceiver;

import dalnevo.DalneVoFragment;

import ui.SnackbarHelper;
import kotlin.collections.CollectionsKt;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;

public final class ReleaseNotesClickListener implements View.OnClickListener {
    public final DalneVoAdapter adapter;
    public final DalneVo info;

    public ReleaseNotesClickListener(DalneVoAdapter adapter, DalneVo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        final DalneVoFragment fragment = (DalneVoFragment) this.adapter.listener.fragment;
        // Only release notes with a valid signature are downloaded
        boolean isSignatureValid;
        // Every path that cannot finish the check ends in false: W() returning null, a
        // CredentialVault that cannot be built, or any exception thrown during verification.
        try {
            if (fragment.W() != null) {
                final Context context = fragment.W();
                CredentialVault credentialVault = null;
                if (context != null) {
                    try {
                        credentialVault = new CredentialVault(context);
                    } catch (GeneralSecurityException | IOException e) {
                        credentialVault = null;
                    }
                }
                if (credentialVault != null) {
                    // Verification is a static call; the vault instance only has to be built
                    // successfully for it to run.
                    isSignatureValid = CredentialVault.verifySignature(info.getSignature(), info.getLink());
                } else {
                    isSignatureValid = false;
                }
            } else {
                isSignatureValid = false;
            }
        } catch (Exception e) {
            isSignatureValid = false;
        }
        if (isSignatureValid) {
            // The file name is the version plus ".pdf" with every space removed; version "2.1
            // beta" gives "2.1beta.pdf".
            final String format = String.format(Locale.ENGLISH, "%s.pdf", info.getVersion());
            final String filename = format.replace(" ", "");
            final DownloadManager.Request request = new DownloadManager.Request(Uri.parse(info.getLink()));
            // Either network may be used.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
            // No system notification is shown for the download; the snackbar below tells the user
            // instead.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
            // Saved in a "releasesNotes" folder under the app's external files directory.
            request.setDestinationInExternalFilesDir(fragment.W(), "releasesNotes", filename);
            request.setTitle(filename);
            request.setDescription(fragment.getString(R.string.dalnevo_download_description));
            if (fragment.W() != null) {
                final DownloadManager downloadManager = (DownloadManager) fragment.W().getSystemService(Context.DOWNLOAD_SERVICE);
                if (downloadManager != null) {
                    final View rootView = fragment.V;
                    // The download is enqueued and the receiver registered only when both the
                    // download service and V are non-null.
                    if (rootView != null) {
                        downloadManager.enqueue(request);
                        // A new DownloadCompleteReceiver is registered for the system
                        // DOWNLOAD_COMPLETE broadcast on each such click.
                        fragment.W().registerReceiver(new DownloadCompleteReceiver(), new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"));
                        SnackbarHelper.show(rootView, fragment.getString(R.string.dalnevo_download_message));
                    }
                }
                // Delay deletion of PDF.
                if (fragment.W() != null) {
                    // Cleanup is scheduled whenever W() is non-null, even if the download was not
                    // enqueued above.
                    final Context context = fragment.W();

                    final Set contentUriTriggers = CollectionsKt.toSet(new LinkedHashSet<>());
                    // No network is required, and the content URI trigger set is empty.
                    final Constraints constraints = new Constraints(NetworkType.NOT_REQUIRED, false, true, false, false, -1L, -1L, contentUriTriggers);
                    final WorkRequest.Builder builder = new OneTimeWorkRequest.Builder(DalneVoCleanupWorker.class);
                    builder.setConstraints(constraints);
                    // The cleanup worker runs no sooner than 30 minutes after the click.
                    final OneTimeWorkRequest androidWorkRequest = ((OneTimeWorkRequest.Builder) builder.setInitialDelay(30L, TimeUnit.MINUTES)).build();
                    final WorkManager instance = WorkManager.getInstance(context);
                    // REPLACE under one unique name keeps a single pending cleanup: a second click
                    // within 30 minutes cancels the earlier request and restarts the delay from
                    // the new click.
                    instance.enqueueUniqueWork("releaseNoteCleanup", ExistingWorkPolicy.REPLACE, Collections.singletonList(androidWorkRequest));
                }
            }
        } else {
            // Nothing is downloaded or scheduled on this path; only the signature error text is
            // shown on V.
            SnackbarHelper.show(
                    fragment.V,
                    fragment.getString(R.string.dalnevo_download_signature_error)
            );
        }
    }
}
