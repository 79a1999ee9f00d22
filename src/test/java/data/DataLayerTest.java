/*
 * Runs the app's Room data layer under Robolectric. History rows are written through
 * HistoryViewModel on the shared disk executor, then read back through LiveData queries and direct
 * lookups. Reminder rows go in by raw SQL and come back decoded by ListConverters. Writes are
 * queued on another thread, so a test drains that thread before reading. LiveData results are
 * pumped out of the main looper by await, and the singleton database is closed after every test.
 */
package data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import org.robolectric.RuntimeEnvironment;

import com.jaltanex.workout.fat.burn.workout.data.database.AppDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void closeDatabase() {
        // Closes the instance AppDatabase.getInstance hands out, so it is not left open when the
        // next test calls getInstance again.
        AppDatabase.getInstance(app).close();
    }

    /** Waits until the single disk thread has run everything queued before this call. */
    public static void drainDiskThread() throws InterruptedException {
        CountDownLatch latch = new CountDownLatch(1);
        // The latch task is queued behind every earlier task. With one worker, its running means
        // all earlier writes have finished.
        AppExecutors.getInstance().getDiskIoExecutor().execute(latch::countDown);
        // The 5-second bound turns a stuck queue into a failed assertion rather than a hung test.
        assertTrue("disk thread idle", latch.await(5, TimeUnit.SECONDS));
    }

    static <T> T await(LiveData<T> data) throws InterruptedException {
        // Room's LiveData only runs its query while it has an active observer, so an empty one is
        // attached first. It is never removed.
        data.observeForever(value -> { });
        // Polls at most 200 rounds of 10 ms, about 2 seconds, and returns null if no value
        // arrives. A list query that matches no rows yields an empty list, not null, so the loop
        // ends at once for it.
        for (int i = 0; i < 200 && data.getValue() == null; i++) {
            // Room posts its result to the main thread, which Robolectric holds paused until the
            // looper is idled here.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return data.getValue();
    }

    @Test
    public void historyThroughTheViewModel() throws Exception {
        HistoryViewModel model = new HistoryViewModel(app);
        // Ten sessions on ten days, inserted out of date order.
        for (int day : new int[]{5, 1, 9, 3, 7, 2, 10, 4, 8, 6}) {
            // The arguments map as workout count, minutes, date. Day 1 gives count 1, 60 minutes
            // and 86,400,000 ms, one day after the epoch. Ids follow insertion order, so day 5
            // gets id 1 and day 1 gets id 2.
            model.addHistory(new HistoryEntry(day, day * 60, day * 86_400_000L));
        }
        // addHistory only queues the insert, so reading before the drain could see fewer than ten
        // rows.
        drainDiskThread();

        List<HistoryEntry> recent = await(model.getRecentHistory());
        // The recent query keeps the seven newest dates, newest first: days 10, 9, 8, 7, 6, 5, 4,
        // so index 0 is day 10 and index 6 is day 4.
        assertEquals(7, recent.size());
        assertEquals(10 * 86_400_000L, recent.get(0).getDate());
        assertEquals(4 * 86_400_000L, recent.get(6).getDate());

        // All ten dates fall within the first ten days after the epoch, so the month query returns
        // every row. Ascending date order puts day 1 first.
        List<HistoryEntry> month = await(new ReminderRepository(app).getMonthHistory());
        assertEquals(10, month.size());
        assertEquals(86_400_000L, month.get(0).getDate());

        // Latest means highest id, not newest date. Id 10 is the tenth insert, which is day 6,
        // hence a workout count of 6 rather than 10.
        HistoryEntry latest = model.getLatestHistory();
        assertEquals(10, latest.getId());
        assertEquals(6, latest.getWorkoutCount());

        // Id 2 was the second insert, day 1, so its count is 1 and its minutes are 1 * 60 = 60.
        HistoryEntry byId = model.getHistoryById(2);
        assertEquals(1, byId.getWorkoutCount());
        assertEquals(60, byId.getMinutesConsumed());
        // An id that was never inserted gives null rather than an exception.
        assertNull(model.getHistoryById(99));

        byId.setWorkoutCount(11);
        byId.setMinutesConsumed(700);
        // The lookup that follows comes without a drain, so the test relies on the update already
        // being visible to getHistoryById.
        model.updateHistory(byId);
        HistoryEntry updated = model.getHistoryById(2);
        // The update replaces the row in place: the id stays 2 while both counters change.
        assertEquals(2, updated.getId());
        assertEquals(11, updated.getWorkoutCount());
        assertEquals(700, updated.getMinutesConsumed());
    }

    @Test
    public void emptyHistoryHasNoLatestEntry() {
        // This relies on the history table being empty when the test starts.
        assertNull(new HistoryViewModel(app).getLatestHistory());
    }

    @Test
    public void remindersComeBackNewestFirstWithDecodedLists() throws Exception {
        AppDatabase db = AppDatabase.getInstance(app);
        // Raw SQL bypasses the DAO, so the test picks the ids and the exact JSON text stored in
        // the list columns. isActive is stored as a 0 or 1 integer.
        String insert = "INSERT INTO reminder (id, days, time, time_string, dateData, dateIds, isActive) VALUES (?,?,?,?,?,?,?)";
        // Row 1 is encoded with ListConverters itself. Row 2 carries hand-written JSON, which
        // checks that the decoder reads plain JSON arrays and not just its own output.
        db.getOpenHelper().getWritableDatabase().execSQL(insert,
                new Object[]{1, ListConverters.toJsonStrings(new java.util.ArrayList<>(Arrays.asList("Mon"))), 1000L, "07:00", "d1",
                        ListConverters.toJsonIntegers(new java.util.ArrayList<>(Arrays.asList(1))), 0});
        db.getOpenHelper().getWritableDatabase().execSQL(insert,
                new Object[]{2, "[\"Tue\",\"Fri\"]", 2000L, "18:30", "d2", "[2,5]", 1});

        List<Reminder> reminders = await(new ReminderRepository(app).getReminders());
        assertEquals(2, reminders.size());
        Reminder newest = reminders.get(0);
        // Row 2 has both the higher id and the later time, so this does not show which column sets
        // the order.
        assertEquals(2, newest.getId());
        assertEquals(Arrays.asList("Tue", "Fri"), newest.getDays());
        assertEquals(Arrays.asList(2, 5), newest.getDateIds());
        assertEquals("18:30", newest.getTimeString());
        assertEquals(2000L, newest.getTime());
        // The stored 1 reads back as true, and the 0 in row 1 as false.
        assertEquals(true, newest.isActive());
        assertEquals(false, reminders.get(1).isActive());
        assertEquals(Arrays.asList("Mon"), reminders.get(1).getDays());
    }

    @Test
    public void listConvertersKeepNullAsNull() {
        // A null list is stored as the JSON text null rather than as an SQL NULL. Reading a null
        // column back gives a null list.
        assertEquals("null", ListConverters.toJsonStrings(null));
        assertNull(ListConverters.fromJsonIntegers(null));
    }
}
