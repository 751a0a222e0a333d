/*
 * Wraps the charging log session DAO from the shared app database. The all-sessions LiveData is
 * fetched once. Each insert, update or delete is wrapped in its own task and passed to the single
 * TaskExecutor this repository owns.
 */
package no.zenroro.wattcat.data.charginglogsession;

import android.app.Application;

import androidx.lifecycle.LiveData;

import util.TaskExecutor;

import java.util.List;

import no.zenroro.wattcat.data.room.AppDatabase;
import no.zenroro.wattcat.data.room.dao.ChargingLogSessionDao;
import no.zenroro.wattcat.data.room.entity.ChargingLogSession;

class ChargingLogSessionRepository {
    public final LiveData<List<ChargingLogSession>> allSessions;
    public final ChargingLogSessionDao dao;
    public final TaskExecutor executor;

    public ChargingLogSessionRepository(Application application) {
        AppDatabase db = AppDatabase.getDatabase(application);
        dao = db.getChargingLogSessionDao();
        allSessions = dao.getAll();
        // One executor per repository instance, reused by all three write methods.
        executor = new TaskExecutor(0);
    }

    public void insert(ChargingLogSession chargingLogSession) {
        executor.execute(new ChargingLogSessionInsertTask(this, chargingLogSession));
    }

    public LiveData<List<ChargingLogSession>> getAllChargingLogSessions() {
        return allSessions;
    }

    public void update(ChargingLogSession chargingLogSession) {
        executor.execute(new ChargingLogSessionUpdateTask(this, chargingLogSession));
    }

    public void delete(ChargingLogSession chargingLogSession) {
        // The session object is captured as it is; the task reads it only when the executor runs
        // it.
        executor.execute(new ChargingLogSessionDeleteTask(this, chargingLogSession));
    }
}
