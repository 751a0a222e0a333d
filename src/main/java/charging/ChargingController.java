/*
 * Bundles a remote service with the view it reports to, so the charging callbacks can reach both.
 */
package charging;

import no.zenroro.wattcat.data.jlr.JlrService;

public final class ChargingController {
    public final JlrService jlrService;
    public final ChargingView view;

    public ChargingController(JlrService jlrService, ChargingView chargingView) {
        this.jlrService = jlrService;
        this.view = chargingView;
    }
}
