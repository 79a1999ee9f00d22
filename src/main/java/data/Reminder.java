package data;

import java.util.ArrayList;

/**
 * The fields mirror the reminder table columns.
 */
public class Reminder {

    private int id;

    private ArrayList<String> days;

    private long time;

    private String timeString;

    private String dateData;

    private ArrayList<Integer> dateIds;

    private boolean isActive;

    /**
     * The String parameter time holds the timeString value, and the long parameter time1 holds the
     * time value.
     */
    public Reminder(int id, ArrayList<String> days, String time, long time1,String dateData,ArrayList<Integer> dateIds, boolean isActive) {
        this.id = id;
        this.days = days;
        this.time = time1;
        this.timeString = time;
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
