/*
 * A coroutine body written by hand as a two-state machine. Label 0 shows progress and starts the
 * call, and the method returns early if the service suspends. On resumption the same invokeSuspend
 * runs again, now past label 0, with the call's outcome in result.
 */
package app.raw;

import app.continuations.SuspendLambda;

import retrofit2.Response;

import kb.d_2;

import no.zenroro.wattcat.data.jlr.vehicle.status.VehicleStatusJsonResponse;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * The raw screen's coroutine: shows progress, asks for the vehicle status through the suspending
 * call, then shows the status as text, or the load error when the answer is not a 200 or the call
 * fails.
 */
public final class VehicleStatusRequest extends SuspendLambda {

    public final RawPresenter presenter;
    public final String vin;
    /**
     * 0 before the service call and 1 after it; this is the only state kept across a suspension.
     */
    private int label;

    public VehicleStatusRequest(RawPresenter presenter, String vin, d_2<?> completion) {
        super(completion);
        this.presenter = presenter;
        this.vin = vin;
    }

    /**
     * The receiver is ignored; the copy gets the same presenter and VIN, bound to the given
     * completion.
     */
    @Override
    public d_2<?> create(Object receiver, d_2<?> completion) {
        return new VehicleStatusRequest(presenter, vin, completion);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invokeSuspend(Object result) {
        if (label == 0) {
            presenter.view.showProgress();
            label = 1;
            try {
                // This object is passed as the continuation, so a resumed call re-enters
                // invokeSuspend with label already 1.
                result = presenter.jlrService.getVehicleStatus(vin, (d_2<? super Response<VehicleStatusJsonResponse>>) (d_2<?>) this);
            } catch (RuntimeException e) {
                // A thrown RuntimeException becomes a failure result, so it goes through the same
                // handling below and ends in showLoadError.
                result = kotlin.ResultKt.createFailure(e);
            }
            // Returning COROUTINE_SUSPENDED hands control back, and the progress indicator stays
            // visible until the resumed run hides it.
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
        }
        try {
            mb.a_2.throwOnFailure(result);
            Response<VehicleStatusJsonResponse> response = (Response<VehicleStatusJsonResponse>) result;
            // Only a 200 with a non-null body counts as success. For example, a 204 or a 500 shows
            // the load error.
            if (response.code() == 200 && response.body() != null) presenter.view.showVehicleStatus(response.body());
            else presenter.view.showLoadError();
        } catch (Throwable e) {
            presenter.view.showLoadError();
        }
        // Runs after either outcome has been shown, so the indicator is hidden whenever a result
        // has been handled.
        presenter.view.hideProgress();
        return kotlin.Unit.INSTANCE;
    }
}
