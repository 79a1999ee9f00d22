/*
 * Maps Reminder objects to rows of the reminder table, converting the two list fields to JSON text
 * with ListConverters and the active flag to an integer. Insert, update and delete adapters are
 * built in the constructor. The one query returns LiveData that Room reruns whenever the reminder
 * table changes, rebuilding every Reminder from its row.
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

public final class ReminderDaoImpl implements ReminderDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<Reminder> insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<Reminder> deletionAdapter;

    private final EntityDeletionOrUpdateAdapter<Reminder> updateAdapter;

    public ReminderDaoImpl(RoomDatabase _db) {
        this.database = _db;
        // Compiled once and rebound for each reminder when this adapter is used.
        this.insertionAdapter = new EntityInsertionAdapter<Reminder>(_db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores an id of 0 as NULL instead; OR ABORT makes a clash with an
                // existing row throw.
                return "INSERT OR ABORT INTO `reminder` (`id`,`days`,`time`,`time_string`,`dateData`,`dateIds`,`isActive`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Reminder value) {
                statement.bindLong(1, value.getId());
                final String _tmp;
                // The days list goes in as JSON text; Gson writes a null list as the text null,
                // which reads back as a null list.
                _tmp = ListConverters.toJsonStrings(value.getDays());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
                statement.bindLong(3, value.getTime());
                // Nullable text fields bind SQL NULL rather than failing on a null reference.
                if (value.getTimeString() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getTimeString());
                }
                if (value.getDateData() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getDateData());
                }
                final String _tmp_1;
                // dateIds goes in as JSON too, so a list holding 2 and 5 becomes the text [2,5].
                _tmp_1 = ListConverters.toJsonIntegers(value.getDateIds());
                if (_tmp_1 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmp_1);
                }
                final int _tmp_2;
                // SQLite has no boolean type, so true binds as 1 and false as 0.
                _tmp_2 = value.isActive() ? 1 : 0;
                statement.bindLong(7, _tmp_2);
            }
        };
        // Matches on id alone.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Reminder>(_db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `reminder` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Reminder value) {
                statement.bindLong(1, value.getId());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Reminder>(_db) {
            @Override
            public String createQuery() {
                // Rewrites the row found by the reminder's own id; OR REPLACE removes a row that
                // would clash with the new values instead of failing.
                return "UPDATE OR REPLACE `reminder` SET `id` = ?,`days` = ?,`time` = ?,`time_string` = ?,`dateData` = ?,`dateIds` = ?,`isActive` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Reminder value) {
                // Positions 1 to 7 bind exactly as in the insert adapter; any change to one
                // binding must be made in both.
                statement.bindLong(1, value.getId());
                final String _tmp;
                _tmp = ListConverters.toJsonStrings(value.getDays());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
                statement.bindLong(3, value.getTime());
                if (value.getTimeString() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getTimeString());
                }
                if (value.getDateData() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getDateData());
                }
                final String _tmp_1;
                _tmp_1 = ListConverters.toJsonIntegers(value.getDateIds());
                if (_tmp_1 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmp_1);
                }
                final int _tmp_2;
                _tmp_2 = value.isActive() ? 1 : 0;
                statement.bindLong(7, _tmp_2);
                // Position 8 feeds the WHERE clause with the same id.
                statement.bindLong(8, value.getId());
            }
        };
    }

    /**
     * Empty because the list fields are converted by direct static calls to ListConverters rather
     * than through registered converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.<Class<?>>emptyList();
    }

    @Override
    public LiveData<List<Reminder>> getAllReminders() {
        // Highest id first, so with ids 1 to 3 the list is 3, 2, 1.
        final String _sql = "SELECT * FROM reminder ORDER BY id DESC";
        // Held for the life of the LiveData and released only in finalize below, because every
        // refresh reruns it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Reruns the callable on Room's query executor after any write to the reminder table and
        // emits the new list.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"reminder"}, false, new Callable<List<Reminder>>() {
            @Override
            public List<Reminder> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Looked up by name once per run; a missing column throws instead of
                    // misreading a field.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfTimeString = CursorUtil.getColumnIndexOrThrow(_cursor, "time_string");
                    final int _cursorIndexOfDateData = CursorUtil.getColumnIndexOrThrow(_cursor, "dateData");
                    final int _cursorIndexOfDateIds = CursorUtil.getColumnIndexOrThrow(_cursor, "dateIds");
                    final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
                    final List<Reminder> _result = new ArrayList<Reminder>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Reminder _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmp_1;
                        // A NULL column passes null to the converter, which returns null rather
                        // than an empty list.
                        if (_cursor.isNull(_cursorIndexOfDays)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfDays);
                        }
                        final ArrayList<String> _tmpDays;
                        _tmpDays = ListConverters.fromJsonStrings(_tmp_1);
                        final long _tmpTime;
                        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        final String _tmpTimeString;
                        if (_cursor.isNull(_cursorIndexOfTimeString)) {
                            _tmpTimeString = null;
                        } else {
                            _tmpTimeString = _cursor.getString(_cursorIndexOfTimeString);
                        }
                        final String _tmpDateData;
                        if (_cursor.isNull(_cursorIndexOfDateData)) {
                            _tmpDateData = null;
                        } else {
                            _tmpDateData = _cursor.getString(_cursorIndexOfDateData);
                        }
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfDateIds)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfDateIds);
                        }
                        final ArrayList<Integer> _tmpDateIds;
                        // Same for dateIds: the text [2,5] becomes a list of Integer 2 and 5.
                        _tmpDateIds = ListConverters.fromJsonIntegers(_tmp_3);
                        final boolean _tmpIsActive;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfActive);
                        // Any nonzero value reads as true, matching the 1 or 0 written on insert
                        // and update.
                        _tmpIsActive = _tmp_4 != 0;
                        // Arguments follow the constructor's order; time string and time differ in
                        // type, so swapping them does not compile.
                        _item = new Reminder(_tmpId, _tmpDays, _tmpTimeString, _tmpTime, _tmpDateData, _tmpDateIds, _tmpIsActive);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor closes per run; the statement stays for the next refresh.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the pooled statement once the callable is garbage collected.
                _statement.release();
            }
        });
    }
}
