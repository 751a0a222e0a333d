/*
 * Gives UI code the charging log entries for one session, either as a list returned directly or as
 * LiveData. Both calls delegate to a repository created together with this view model.
 */
package no.zenroro.wattcat.data.charginglogentry;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

import no.zenroro.wattcat.data.room.entity.ChargingLogEntry;

public class ChargingLogEntryViewModel extends AndroidViewModel {

    public final ChargingLogEntryRepository repository;

    public ChargingLogEntryViewModel(Application application) {
        super(application);
        repository = new ChargingLogEntryRepository(application);
    }

    /**
     * Runs the query on whichever thread calls it, because the repository goes to the DAO
     * directly.
     */
    public List<ChargingLogEntry> getChargingLogEntriesForSessionId(int sessionId) {
        return repository.getAllChargingLogEntriesForSessionId(sessionId);
    }

    public LiveData<List<ChargingLogEntry>> getLiveChargingLogEntriesForSessionid(int sessionId) {
        return repository.getAllLiveChargingLogEntriesForSessionid(sessionId);
    }
}
