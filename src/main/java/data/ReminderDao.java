/*
 * Exposes all stored reminders as a list that updates on change.
 */
package data;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface ReminderDao {

    LiveData<List<Reminder>> getAllReminders();

}
