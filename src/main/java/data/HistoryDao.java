/*
 * Declares storage operations on history entries: insert returning an id, two observable lists,
 * single-row lookups and update.
 */
package data;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface HistoryDao {

    long insert(HistoryEntry history);

    LiveData<List<HistoryEntry>> getRecentHistory();

    LiveData<List<HistoryEntry>> getMonthHistory();

    HistoryEntry getById(int id);

    HistoryEntry getLatest();

    void update(HistoryEntry history);
}
