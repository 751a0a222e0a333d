/*
 * Runnable that passes one session, wrapped in a single-element array, to the DAO's updateSession.
 * The repository's update method hands it to the TaskExecutor.
 */
package no.zenroro.wattcat.data.charginglogsession;

import no.zenroro.wattcat.data.room.entity.ChargingLogSession;

public final class ChargingLogSessionUpdateTask implements Runnable {
    public final ChargingLogSession session;
    public final ChargingLogSessionRepository repository;

    public ChargingLogSessionUpdateTask(ChargingLogSessionRepository repository, ChargingLogSession session) {
        this.repository = repository;
        this.session = session;
    }

    @Override
    public final void run() {
        this.repository.dao.updateSession(new ChargingLogSession[]{session});
    }
}
