/*
 * Maps HistoryEntry objects to rows of the history table through Room's database object. Writes go
 * through statement adapters inside explicit transactions. The two list queries return LiveData
 * whose callables rerun the SQL whenever Room's invalidation tracker reports a change to the
 * table. The single-row lookups run once on the calling thread and return null when no row
 * matches. Each read maps columns by name into a new HistoryEntry.
 */
package data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class HistoryDaoImpl implements HistoryDao {
    /**
     * Shared by every method: it opens the transactions, runs the cursors and supplies the
     * invalidation tracker behind the live lists.
     */
    private final RoomDatabase database;

    private final EntityInsertionAdapter<HistoryEntry> insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<HistoryEntry> deletionAdapter;

    private final EntityDeletionOrUpdateAdapter<HistoryEntry> updateAdapter;

    public HistoryDaoImpl(RoomDatabase _db) {
        this.database = _db;
        // The adapter compiles this INSERT once and rebinds it for each entry passed to insert.
        this.insertionAdapter = new EntityInsertionAdapter<HistoryEntry>(_db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so an entry built with id 0 is inserted
                // with a NULL id rather than 0; OR ABORT makes a clash with an existing row throw
                // instead of overwriting it.
                return "INSERT OR ABORT INTO `history` (`id`,`workout_count`,`minutes_consumed`,`date`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, HistoryEntry value) {
                // Parameter positions 1 to 4 follow the column list above: id, workout count,
                // minutes, date.
                statement.bindLong(1, value.getId());
                statement.bindLong(2, value.getWorkoutCount());
                statement.bindLong(3, value.getMinutesConsumed());
                statement.bindLong(4, value.getDate());
            }
        };
        // Deletes match on id alone, so only getId matters for the entry passed in.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<HistoryEntry>(_db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `history` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, HistoryEntry value) {
                statement.bindLong(1, value.getId());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<HistoryEntry>(_db) {
            @Override
            public String createQuery() {
                // The WHERE id is the entry's own id, so the row is rewritten in place; OR REPLACE
                // means a constraint clash on the new values removes the conflicting row instead
                // of failing.
                return "UPDATE OR REPLACE `history` SET `id` = ?,`workout_count` = ?,`minutes_consumed` = ?,`date` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, HistoryEntry value) {
                statement.bindLong(1, value.getId());
                statement.bindLong(2, value.getWorkoutCount());
                statement.bindLong(3, value.getMinutesConsumed());
                statement.bindLong(4, value.getDate());
                // Position 5 feeds the WHERE clause, so the id is bound twice, once as the new
                // value and once to find the row.
                statement.bindLong(5, value.getId());
            }
        };
    }

    /**
     * Empty because every column here is a plain number that binds without a type converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.<Class<?>>emptyList();
    }

    @Override
    public long insert(final HistoryEntry history) {
        // Room rejects the call if it comes from inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns the SQLite row id of the inserted row; if the insert throws,
            // setTransactionSuccessful is skipped and endTransaction rolls the transaction back.
            long _result = this.insertionAdapter.insertAndReturnId(history);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public LiveData<List<HistoryEntry>> getRecentHistory() {
        // Newest seven by date; with ten entries dated 1 to 10 the list holds 10 down to 4.
        final String _sql = "SELECT * FROM history ORDER BY date DESC LIMIT 7";
        // The statement is acquired once and kept for the life of the LiveData, because the
        // callable below reruns it on every refresh.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Observes the history table; after any write to it the callable runs again on Room's
        // query executor and the LiveData emits a fresh list to active observers.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"history"}, false, new Callable<List<HistoryEntry>>() {
            @Override
            public List<HistoryEntry> call() {
                // null passes no cancellation signal, so a running refresh cannot be cut short.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Indexes are looked up by name once per run, so SELECT * column order does
                    // not matter, and a missing column throws instead of reading the wrong field.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfWorkoutCount = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_count");
                    final int _cursorIndexOfMinutesConsumed = CursorUtil.getColumnIndexOrThrow(_cursor, "minutes_consumed");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final List<HistoryEntry> _result = new ArrayList<HistoryEntry>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final HistoryEntry _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpWorkoutCount;
                        _tmpWorkoutCount = _cursor.getInt(_cursorIndexOfWorkoutCount);
                        final int _tmpMinutesConsumed;
                        _tmpMinutesConsumed = _cursor.getInt(_cursorIndexOfMinutesConsumed);
                        final long _tmpDate;
                        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                        // Each emission holds newly built entries rather than objects from earlier
                        // emissions.
                        _item = new HistoryEntry(_tmpId, _tmpWorkoutCount, _tmpMinutesConsumed, _tmpDate);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed per run; the statement must stay open for the next
                    // refresh.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled statement goes back to Room only when the callable is garbage
                // collected, since any earlier release would leave later refreshes without it.
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<HistoryEntry>> getMonthHistory() {
        // Unlike the recent list this sorts ascending, so it yields the 30 earliest dates; with 40
        // entries dated 1 to 40 it returns 1 to 30.
        final String _sql = "SELECT * FROM history ORDER BY date LIMIT 30";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Same invalidation wiring as the recent list; both observe the same table, so one insert
        // refreshes both.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"history"}, false, new Callable<List<HistoryEntry>>() {
            @Override
            public List<HistoryEntry> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfWorkoutCount = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_count");
                    final int _cursorIndexOfMinutesConsumed = CursorUtil.getColumnIndexOrThrow(_cursor, "minutes_consumed");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final List<HistoryEntry> _result = new ArrayList<HistoryEntry>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final HistoryEntry _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpWorkoutCount;
                        _tmpWorkoutCount = _cursor.getInt(_cursorIndexOfWorkoutCount);
                        final int _tmpMinutesConsumed;
                        _tmpMinutesConsumed = _cursor.getInt(_cursorIndexOfMinutesConsumed);
                        final long _tmpDate;
                        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                        _item = new HistoryEntry(_tmpId, _tmpWorkoutCount, _tmpMinutesConsumed, _tmpDate);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public HistoryEntry getById(final int id) {
        final String _sql = "SELECT * FROM history WHERE id = ?";
        // One bind slot for the id placeholder; the statement is released in the finally block
        // because this query runs only once.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // This lookup runs on the calling thread and returns a snapshot that never updates.
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfWorkoutCount = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_count");
            final int _cursorIndexOfMinutesConsumed = CursorUtil.getColumnIndexOrThrow(_cursor, "minutes_consumed");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final HistoryEntry _result;
            // No row for the id leaves moveToFirst false and the method returns null, so callers
            // must check for it.
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpWorkoutCount;
                _tmpWorkoutCount = _cursor.getInt(_cursorIndexOfWorkoutCount);
                final int _tmpMinutesConsumed;
                _tmpMinutesConsumed = _cursor.getInt(_cursorIndexOfMinutesConsumed);
                final long _tmpDate_1;
                _tmpDate_1 = _cursor.getLong(_cursorIndexOfDate);
                _result = new HistoryEntry(_tmpId, _tmpWorkoutCount, _tmpMinutesConsumed, _tmpDate_1);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public HistoryEntry getLatest() {
        // Latest means highest id, not latest date: if id 5 is dated earlier than id 3, id 5 is
        // still returned.
        final String _sql = "SELECT * FROM history ORDER BY id DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfWorkoutCount = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_count");
            final int _cursorIndexOfMinutesConsumed = CursorUtil.getColumnIndexOrThrow(_cursor, "minutes_consumed");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final HistoryEntry _result;
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpWorkoutCount;
                _tmpWorkoutCount = _cursor.getInt(_cursorIndexOfWorkoutCount);
                final int _tmpMinutesConsumed;
                _tmpMinutesConsumed = _cursor.getInt(_cursorIndexOfMinutesConsumed);
                final long _tmpDate;
                _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                _result = new HistoryEntry(_tmpId, _tmpWorkoutCount, _tmpMinutesConsumed, _tmpDate);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void update(final HistoryEntry history) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // An entry whose id matches no row changes nothing and raises no error; the count
            // returned by handle is discarded.
            this.updateAdapter.handle(history);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
