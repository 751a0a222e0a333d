/*
 * Carries the view and the service that VehicleStatusRequest reaches through it. It also acts as
 * the scope the fragment launches that request in.
 */
package app.raw;

import app.async.ContextProvider;
import kotlin.coroutines.CoroutineContext;
import app.dispatch.MainDispatcher;

import no.zenroro.wattcat.data.jlr.JlrServiceKt;

/**
 * Links the raw view to the vehicle service.
 */
public final class RawPresenter implements ContextProvider {

    public final RawView view;
    /**
     * Its getVehicleStatus is the suspending call the request makes, with this presenter's view
     * receiving the outcome.
     */
    public final JlrServiceKt jlrService;

    public RawPresenter(RawView view, JlrServiceKt jlrService) {
        this.view = view;
        this.jlrService = jlrService;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        // Work launched through this presenter runs on MainDispatcher.instance.
        return MainDispatcher.instance;
    }

}
