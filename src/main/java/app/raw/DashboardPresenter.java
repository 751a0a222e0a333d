package app.raw;

import app.async.ContextProvider;
import kotlin.coroutines.CoroutineContext;
import app.dispatch.MainDispatcher;

import no.zenroro.wattcat.data.jlr.JlrServiceKt;

/**
 * Links the dashboard view to the vehicle service.
 */
public final class DashboardPresenter implements ContextProvider {

    public final DashboardView view;
    public final JlrServiceKt jlrService;

    public DashboardPresenter(DashboardView view, JlrServiceKt jlrService) {
        this.view = view;
        this.jlrService = jlrService;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        // Work launched through this presenter runs on MainDispatcher.instance.
        return MainDispatcher.instance;
    }

}
