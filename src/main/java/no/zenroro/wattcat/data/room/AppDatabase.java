/*
 * Process-wide Room database for charging log sessions and entries. It is reached through
 * getDatabase, which builds it on the first call and returns the same instance after that. The two
 * abstract getters hand out the DAOs.
 */
package no.zenroro.wattcat.data.room;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import no.zenroro.wattcat.data.room.dao.ChargingLogEntryDao;
import no.zenroro.wattcat.data.room.dao.ChargingLogSessionDao;

public abstract class AppDatabase extends RoomDatabase {
    public static AppDatabase instance;

    /**
     * Synchronized, so concurrent first calls build only one instance. The application context
     * keeps the singleton from holding a shorter-lived context. The destructive fallback drops and
     * recreates the tables, losing the stored logs, when the version changes and no migration is
     * supplied.
     */
    public static synchronized AppDatabase getDatabase(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "app_database")
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return instance;
    }

    public abstract ChargingLogEntryDao getChargingLogEntryDao();
    public abstract ChargingLogSessionDao getChargingLogSessionDao();
}
