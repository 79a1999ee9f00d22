/*
 * Plain data holder for one history row. The full constructor serves rows read back and the
 * shorter one serves rows not yet stored. The counts and the date can change, but the id cannot.
 */
package data;

/**
 * One row of the history table: how many exercises were done and how long they took (in seconds)
 * on the day given by date (epoch milliseconds).
 */
public class HistoryEntry {

    /**
     * There is no setter, so an entry keeps the id it was built with.
     */
    private int id;

    private int workoutCount;

    private int minutesConsumed;

    /**
     * Kept as a long because epoch milliseconds exceed the int range.
     */
    private long date;

    public HistoryEntry(int id, int workoutCount, int minutesConsumed, long date) {
        this.id = id;
        this.workoutCount = workoutCount;
        this.minutesConsumed = minutesConsumed;
        this.date = date;
    }

    /**
     * A new entry: id 0 lets the database assign the id on insert.
     */
    public HistoryEntry(int workoutCount, int minutesConsumed, long date) {
        this(0, workoutCount, minutesConsumed, date);
    }

    public int getId() {
        return id;
    }

    public int getWorkoutCount() {
        return workoutCount;
    }

    public void setWorkoutCount(int workoutCount) {
        this.workoutCount = workoutCount;
    }

    public int getMinutesConsumed() {
        return minutesConsumed;
    }

    public void setMinutesConsumed(int minutesConsumed) {
        this.minutesConsumed = minutesConsumed;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }
}
