/*
 * Runnable that deletes one session through the repository's DAO.
 * ChargingLogSessionRepository.delete hands it to its TaskExecutor instead of calling the DAO
 * itself.
 */
package no.zenroro.wattcat.data.charginglogsession;

import no.zenroro.wattcat.data.room.entity.ChargingLogSession;

public final class ChargingLogSessionDeleteTask implements Runnable {
    public final ChargingLogSession session;
    public final ChargingLogSessionRepository repository;

    public ChargingLogSessionDeleteTask(ChargingLogSessionRepository repository, ChargingLogSession session) {
        this.repository = repository;
        this.session = session;
    }

    @Override
    public final void run() {
        this.repository.dao.delete(session);
    }
}
