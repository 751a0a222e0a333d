/*
 * Declares the data operations on charging log entries: observable reads of all entries, of
 * entries by id or by session, one blocking read by session, and batch insert and delete.
 */
package no.zenroro.wattcat.data.room.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import no.zenroro.wattcat.data.room.entity.ChargingLogEntry;

public interface ChargingLogEntryDao {

    LiveData<List<ChargingLogEntry>> getAll();

    LiveData<List<ChargingLogEntry>> loadAllByIds(int[] ids);

    LiveData<List<ChargingLogEntry>> liveFindByChargingLogSessionId(int logSessionId);

    List<ChargingLogEntry> findByChargingLogSessionId(int logSessionId);

    void insertAll(ChargingLogEntry... entries);

    void delete(ChargingLogEntry entry);
}
