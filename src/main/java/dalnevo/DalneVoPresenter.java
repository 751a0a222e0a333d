/*
 * Pairs the update service with its view; callers read both fields directly, because the class has
 * no methods of its own.
 */
package dalnevo;

import no.zenroro.wattcat.data.dalnevo.DalneVoService;

/**
 * Presenter to load the SOTA Info
 */
public final class DalneVoPresenter {

    public final DalneVoService service;
    public final DalneVoView view;

    public DalneVoPresenter(final DalneVoService service,
                             final DalneVoView view) {
        this.service = service;
        this.view = view;
    }

}
