/*
 * Serves history lists and operations to the UI by delegating to its own ReminderRepository; the
 * live lists are fetched once and the same objects are returned on each call.
 */
package data;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

public class HistoryViewModel extends AndroidViewModel {

    private ReminderRepository repository;

    private LiveData<List<HistoryEntry>> recentHistory;

    private LiveData<List<HistoryEntry>> monthHistory;

    private LiveData<List<Reminder>> reminders;


    public HistoryViewModel(Application application) {
        super(application);
        repository = new ReminderRepository(application);
        reminders = repository.getReminders();
        recentHistory = repository.getRecentHistory();
        monthHistory = repository.getMonthHistory();
    }

    public LiveData<List<HistoryEntry>> getRecentHistory() {
        return recentHistory;
    }

    /**
     * Blocks the calling thread for the query; returns null when no entry has this id.
     */
    public HistoryEntry getHistoryById(int id) {
        return repository.getHistoryById(id);
    }

    public HistoryEntry getLatestHistory() {
        return repository.getLatestHistory();
    }


    /**
     * Returns at once; the insert runs later on the disk executor.
     */
    public void addHistory(HistoryEntry entry){
        repository.addHistory(entry);
    }

    /**
     * Unlike addHistory, this runs on the calling thread.
     */
    public void updateHistory(HistoryEntry entry){
        repository.updateHistory(entry);
    }

}
