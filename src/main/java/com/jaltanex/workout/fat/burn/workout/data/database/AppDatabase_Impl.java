/*
 * Supplies the concrete Room database. createOpenHelper wraps a version 1 delegate that creates or
 * drops the history and reminder tables and records the identity hash. createInvalidationTracker
 * watches those two tables, and each DAO getter builds its DAO once per database. The open helper
 * comes from the factory in the builder's configuration, and onOpen hands the opened connection to
 * Room.
 */
package com.jaltanex.workout.fat.burn.workout.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

import data.HistoryDao;
import data.HistoryDaoImpl;
import data.ReminderDao;
import data.ReminderDaoImpl;

/**
 * The implementation Room.databaseBuilder looks up by name: it creates the two tables and hands
 * out the DAOs.
 */
public final class AppDatabase_Impl extends AppDatabase {

    private static final String CREATE_HISTORY = "CREATE TABLE IF NOT EXISTS `history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `workout_count` INTEGER NOT NULL, `minutes_consumed` INTEGER NOT NULL, `date` INTEGER NOT NULL)";
    private static final String CREATE_REMINDER = "CREATE TABLE IF NOT EXISTS `reminder` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `days` TEXT, `time` INTEGER NOT NULL, `time_string` TEXT, `dateData` TEXT, `dateIds` TEXT, `isActive` INTEGER NOT NULL)";
    /**
     * Written into room_master_table on create and passed to RoomOpenHelper as both the identity
     * hash and the legacy hash, so an existing file is compared against this value when it is
     * opened.
     */
    private static final String IDENTITY_HASH = "history_reminder_v1";

    /**
     * Volatile so the double-checked getters below publish a fully built DAO to other threads.
     */
    private volatile HistoryDao historyDao;
    private volatile ReminderDao reminderDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 1 given to the delegate is the schema version that Room compares with the version
        // stored in the file.
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL(CREATE_HISTORY);
                db.execSQL(CREATE_REMINDER);
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed row id keeps the master table at a single row,
                // even if creation runs again.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", new Object[]{IDENTITY_HASH});
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `history`");
                db.execSQL("DROP TABLE IF EXISTS `reminder`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Room runs its queries through mDatabase, and the invalidation tracker needs the
                // open connection to start tracking the watched tables.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Every opened file is accepted as valid, so no column check runs against an
                // existing schema.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no view dependencies, so both maps are empty. Only history and
        // reminder are tracked for change notifications.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "history", "reminder");
    }

    @Override
    public void clearAllTables() {
        // Deletes rows but keeps the tables, so AUTOINCREMENT ids keep counting from where they
        // were.
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        db.execSQL("DELETE FROM `history`");
        db.execSQL("DELETE FROM `reminder`");
    }

    @Override
    public HistoryDao getHistoryDao() {
        // The unlocked read skips the lock once the DAO exists. The second check inside the lock
        // stops two threads from each building one.
        if (historyDao == null) {
            synchronized (this) {
                if (historyDao == null) {
                    historyDao = new HistoryDaoImpl(this);
                }
            }
        }
        return historyDao;
    }

    @Override
    public ReminderDao getReminderDao() {
        if (reminderDao == null) {
            synchronized (this) {
                if (reminderDao == null) {
                    reminderDao = new ReminderDaoImpl(this);
                }
            }
        }
        return reminderDao;
    }
}
