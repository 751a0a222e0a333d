/*
 * Declares the data operations on charging log sessions: observable reads of all sessions or of
 * some by id, blocking reads of all sessions and of the newest, and batch insert, update and
 * delete.
 */
package no.zenroro.wattcat.data.room.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import no.zenroro.wattcat.data.room.entity.ChargingLogSession;

public interface ChargingLogSessionDao {

    LiveData<List<ChargingLogSession>> getAll();

    LiveData<List<ChargingLogSession>> getAllByIds(int[] ids);

    List<ChargingLogSession> getAllSynchronously();

    void insertAll(ChargingLogSession... logSessions);

    void updateSession(ChargingLogSession... logSessions);

    void delete(ChargingLogSession logSession);

    ChargingLogSession getNewestSessionSynchronously();
}
