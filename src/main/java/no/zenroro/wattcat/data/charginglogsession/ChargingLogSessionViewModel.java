/*
 * Exposes charging log sessions to UI code as one LiveData of all sessions, plus insert, update
 * and delete calls. Each call is forwarded to a repository created with this view model.
 */
package no.zenroro.wattcat.data.charginglogsession;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

import no.zenroro.wattcat.data.room.entity.ChargingLogSession;

public class ChargingLogSessionViewModel extends AndroidViewModel {

    public final ChargingLogSessionRepository repository;
    public final LiveData<List<ChargingLogSession>> allSessions;

    public ChargingLogSessionViewModel(Application application) {
        super(application);
        repository = new ChargingLogSessionRepository(application);
        // Taken from the repository once, so every getAllChargingSessions call returns the same
        // LiveData the repository fetched at construction.
        allSessions = repository.getAllChargingLogSessions();
    }

    public void insert(ChargingLogSession chargingLogSession) { repository.insert(chargingLogSession); }

    public void update(ChargingLogSession chargingLogSession) { repository.update(chargingLogSession); }

    public void delete(ChargingLogSession chargingLogSession) { repository.delete(chargingLogSession); }

    public LiveData<List<ChargingLogSession>> getAllChargingSessions() {
        return allSessions;
    }

}
