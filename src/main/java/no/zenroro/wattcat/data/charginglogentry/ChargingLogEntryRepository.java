/*
 * Wraps the charging log entry DAO from the shared app database for the view model. Reads go
 * straight to the DAO, while each insert is handed to a background thread pool.
 */
package no.zenroro.wattcat.data.charginglogentry;

import android.app.Application;

import androidx.lifecycle.LiveData;

import java.util.List;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import no.zenroro.wattcat.data.room.AppDatabase;
import no.zenroro.wattcat.data.room.dao.ChargingLogEntryDao;
import no.zenroro.wattcat.data.room.entity.ChargingLogEntry;

class ChargingLogEntryRepository {
    public final LiveData<List<ChargingLogEntry>> allEntries;
    public final ChargingLogEntryDao dao;

    public ChargingLogEntryRepository(Application application) {
        AppDatabase db = AppDatabase.getDatabase(application);
        dao = db.getChargingLogEntryDao();
        // Fetched once at construction and reused, so every caller of getAllChargingLogEntries
        // gets the same LiveData.
        allEntries = dao.getAll();
    }

    public void insert(ChargingLogEntry chargingLogEntry) {
        // A new pool is created for each insert. With three core threads and a SynchronousQueue,
        // execute starts a fresh thread for the task, and shutdown then lets that task finish
        // before the pool's threads end.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(3, Integer.MAX_VALUE,
                60, TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>());
        threadPoolExecutor.execute(new ChargingLogEntryInsertTask(this, chargingLogEntry));
        threadPoolExecutor.shutdown();
    }

    public LiveData<List<ChargingLogEntry>> getAllChargingLogEntries() {
        return allEntries;
    }

    public List<ChargingLogEntry> getAllChargingLogEntriesForSessionId(int sessionId) {
        return dao.findByChargingLogSessionId(sessionId);
    }

    public LiveData<List<ChargingLogEntry>> getAllLiveChargingLogEntriesForSessionid(int sessionId) {
        return dao.liveFindByChargingLogSessionId(sessionId);
    }
}
