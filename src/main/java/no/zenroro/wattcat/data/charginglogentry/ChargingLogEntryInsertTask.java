/*
 * Runnable that inserts one charging log entry through the repository's DAO, letting the
 * repository run the write on a pool thread instead of the caller's thread.
 */
package no.zenroro.wattcat.data.charginglogentry;

import no.zenroro.wattcat.data.room.entity.ChargingLogEntry;

public final class ChargingLogEntryInsertTask implements Runnable {
    public final ChargingLogEntry entry;
    public final ChargingLogEntryRepository repository;

    public ChargingLogEntryInsertTask(ChargingLogEntryRepository repository, ChargingLogEntry entry) {
        this.repository = repository;
        this.entry = entry;
    }

    @Override
    public final void run() {
        this.repository.dao.insertAll(new ChargingLogEntry[]{entry});
    }
}
