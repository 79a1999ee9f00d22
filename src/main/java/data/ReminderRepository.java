/*
 * Gathers the reminder and history DAOs from the app database and hands their data to view models.
 * The three live lists are created once in the constructor, so every getter returns the same
 * LiveData. Single-row history reads and updates run on the caller's thread, while inserts are
 * sent to the shared disk executor.
 */
package data;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.jaltanex.workout.fat.burn.workout.data.database.AppDatabase;

import java.util.List;

public class ReminderRepository {

    private static String TAG = "j";
    private boolean loaded = false;
    private ReminderDao reminderDao;
    private HistoryDao historyDao;
    private LiveData<List<Reminder>> reminders;
    private LiveData<List<HistoryEntry>> recentHistory;
    private LiveData<List<HistoryEntry>> monthHistory;

    public ReminderRepository(Application application) {
        AppDatabase database = AppDatabase.getInstance(application);
        reminderDao = database.getReminderDao();
        historyDao = database.getHistoryDao();

        reminders = reminderDao.getAllReminders();
        recentHistory = historyDao.getRecentHistory();
        monthHistory = historyDao.getMonthHistory();
    }

    public HistoryEntry getHistoryById(int id){
        return historyDao.getById(id);
    }

    public LiveData<List<HistoryEntry>> getRecentHistory() {
        Log.e(TAG,"Getting REMINDER LIST from Repository in view model");
        return recentHistory;
    }

    /**
     * Returns the row with the highest id, or null for an empty table.
     */
    public HistoryEntry getLatestHistory(){
        return historyDao.getLatest();
    }

    public LiveData<List<HistoryEntry>> getMonthHistory() {
        Log.e(TAG,"Getting REMINDER LIST from Repository in view model");
        return monthHistory;
    }

    public LiveData<List<Reminder>> getReminders() {
        Log.e(TAG,"Getting REMINDER LIST from Repository in view model");
        return reminders;
    }

    public void addHistory(final HistoryEntry entry){
        Log.e(TAG,"Adding Reminder from Repository in view model");
        // The disk executor has one thread, so inserts run in the order added; the id returned by
        // insert is discarded.
        AppExecutors.getInstance().getDiskIoExecutor().execute(new Runnable() {
            @Override
            public void run() {
                historyDao.insert(entry);
            }
        });
    }

    public void updateHistory(final HistoryEntry entry){
        // No executor here: this blocks the calling thread until the update commits.
        historyDao.update(entry);
    }



}
