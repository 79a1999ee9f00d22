/*
 * Holds one stored reminder; every field is set once in the constructor and exposed read-only.
 */
package data;

import java.util.ArrayList;

public class Reminder {

    private int id;

    /**
     * Stored in its column as a JSON array of strings.
     */
    private ArrayList<String> days;

    /**
     * Kept alongside timeString; nothing here checks that the two agree.
     */
    private long time;

    private String timeString;

    private String dateData;

    /**
     * Stored as a JSON array of integers, such as [2,5].
     */
    private ArrayList<Integer> dateIds;

    /**
     * Stored as 1 or 0 and read back as true for any nonzero value.
     */
    private boolean isActive;

    /**
     * Note the order: the time string comes before the time.
     */
    public Reminder(int id, ArrayList<String> days, String timeString, long time,String dateData,ArrayList<Integer> dateIds, boolean isActive) {
        this.id = id;
        this.days = days;
        this.time = time;
        this.timeString = timeString;
        this.dateData = dateData;
        this.dateIds = dateIds;
        this.isActive = isActive;
    }

    public String getDateData() {
        return dateData;
    }

    public ArrayList<Integer> getDateIds() {
        return dateIds;
    }

    public ArrayList<String> getDays() {
        return days;
    }

    public int getId() {
        return id;
    }

    public long getTime() {
        return time;
    }

    public String getTimeString() {
        return timeString;
    }

    public boolean isActive() {
        return isActive;
    }
}
