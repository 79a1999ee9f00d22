/*
 * Holds one lazily built Room database and exposes its two DAOs. getInstance and close share the
 * static instance under the class lock, so a closed database is replaced on the next request.
 */
package com.jaltanex.workout.fat.burn.workout.data.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import data.HistoryDao;
import data.ReminderDao;

/**
 * The app's Room database with the history and reminder tables. One instance is shared; callers
 * may query on their own thread, as the repository does.
 */
public abstract class AppDatabase extends RoomDatabase {

    private static final String DATABASE_NAME = "workout_database";
    private static AppDatabase instance;

    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            // The application context keeps the shared instance from holding an activity, and
            // main-thread queries are permitted.
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME)
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }

    /** Closing the shared database lets the next getInstance open a new one. */
    @Override
    public void close() {
        synchronized (AppDatabase.class) {
            // The shared slot is cleared only when this object is the shared one, so closing a
            // stray instance leaves the live one in place.
            if (instance == this) {
                instance = null;
            }
        }
        super.close();
    }

    public abstract HistoryDao getHistoryDao();

    public abstract ReminderDao getReminderDao();
}
