package peltevo;

import com.google.gson.JsonObject;

import h2.n;
import h2.s_2;
import h2.w_2;

import i2.n0_2;

import kotlin.collections.CollectionsKt;

import j4.i_2;

import java.util.Date;
import java.util.LinkedHashSet;
import java.util.concurrent.TimeUnit;

import no.zenroro.wattcat.data.jlr.peltevo.Status;
import no.zenroro.wattcat.data.jlr.service.JlrAuthToken;
import no.zenroro.wattcat.worker.PelteVoWorker;

import app.core.VehicleCommand;

/**
 * Receives the end date picked in the picker, but acts only for GUARDIAN_MODE_ENABLE.
 */
public final class EnableGuardianCallback implements i_2.c_2 {
    public final PelteVoFragment fragment;
    public final VehicleCommand action;
    public final JlrAuthToken token;

    public EnableGuardianCallback(PelteVoFragment fragment, VehicleCommand action, JlrAuthToken token) {
        this.fragment = fragment;
        this.action = action;
        this.token = token;
    }

    @Override
    public final void e(Date endDate) {
        if (action == VehicleCommand.GUARDIAN_MODE_ENABLE) {
            PelteVoPresenter presenter = fragment.pelteVoPresenter;
            String vin = fragment.session.getSelectedVin();
            ((PelteVoFragment) presenter.fragment).setProgressVisible(true);
            // End time is sent as epoch milliseconds.
            long endTime = endDate.getTime();
            JsonObject body = new JsonObject();
            body.addProperty("token", token.getToken());
            body.addProperty("status", Status.ACTIVE.toString());
            body.addProperty("endTime", endTime);
            // The worker below is queued right after this request is sent, whatever its response
            // turns out to be.
            presenter.service.enablePelteVo(vin, body).enqueue(new EnableCallback(presenter));
            // Schedule the periodic guardian mode worker
            w_2.a_2 workBuilder = (s_2.a_2) new s_2.a_2(PelteVoWorker.class, 15, TimeUnit.MINUTES)
                    .d(1, TimeUnit.MINUTES);
            // The worker may run only when n.CONNECTED is met. All other flags are off.
            h2.d_2 constraints = new h2.d_2(n.CONNECTED, false, false, false,
                    false, -1, -1, CollectionsKt.toSet(new LinkedHashSet()));
            workBuilder.b.j = constraints;
            s_2 workRequest = (s_2) workBuilder.a();
            n0_2 workManager = n0_2.e(fragment.W());
            // Uses the name "pelteVo" with REPLACE, so re-enabling replaces the earlier
            // schedule. Disabling cancels this same name, so keep both in step.
            workManager.c("pelteVo", h2.e_2.REPLACE, workRequest);
        }
    }
}
