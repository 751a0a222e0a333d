/*
 * Runnable that inserts one session by wrapping it in a one-element array for the DAO's insertAll.
 * The repository's insert method passes it to the TaskExecutor.
 */
package no.zenroro.wattcat.data.charginglogsession;

import no.zenroro.wattcat.data.room.entity.ChargingLogSession;

public final class ChargingLogSessionInsertTask implements Runnable {
    public final ChargingLogSession session;
    public final ChargingLogSessionRepository repository;

    public ChargingLogSessionInsertTask(ChargingLogSessionRepository repository, ChargingLogSession session) {
        this.repository = repository;
        this.session = session;
    }

    @Override
    public final void run() {
        this.repository.dao.insertAll(new ChargingLogSession[]{session});
    }
}
