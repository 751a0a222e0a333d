/*
 * Pairs the JLR service client with the departures view; the callbacks reach both through its
 * public fields.
 */
package departures;

import no.zenroro.wattcat.data.jlr.JlrService;

public final class DeparturesPresenter {

    public final JlrService jlrService;
    public final DeparturesView view;

    public DeparturesPresenter(JlrService jlrService, DeparturesView view) {
        this.jlrService = jlrService;
        this.view = view;
    }
}
