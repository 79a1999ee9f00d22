/*
 * RecyclerView adapter that renders each HistoryEntry as a row with its date shown two ways, a
 * duration in minutes and a workout count. All formatting happens in onBindViewHolder from the
 * entry's stored values.
 */
package app.workout.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.arm.workout.tricep.exercises.bicepworkout.R;

import data.HistoryEntry;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {

    List<HistoryEntry> entries;
    Context context;

    public HistoryAdapter(List<HistoryEntry> entries, Context context) {
        this.entries = entries;
        this.context = context;
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.histroy_item, parent, false);
        return new HistoryViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The row count follows the list's current size; the list is used as passed, not copied.
        return entries.size();
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        HistoryEntry entry = entries.get(position);
        // The entry's date is used as epoch milliseconds, which is what Date(long) expects.
        Date date = new Date(entry.getDate());
        // The short date follows the device's default locale, while the weekday below is always an
        // English abbreviation such as Mon.
        String digits = DateFormat.getDateInstance(DateFormat.SHORT).format(date);
        String days = new SimpleDateFormat("EE", Locale.ENGLISH).format(date);
        holder.digitsView.setText(digits);
        holder.daysView.setText(days);
        // Duration is stored in seconds and shown in minutes
        holder.consumedView.setText(Integer.toString(entry.getMinutesConsumed() / 60));
        holder.countView.setText(Integer.toString(entry.getWorkoutCount()));
    }


    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    class HistoryViewHolder extends RecyclerView.ViewHolder {
        TextView consumedView, digitsView, daysView, countView;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            consumedView = itemView.findViewById(R.id.textView_timeConsumed_itemHistory);
            digitsView = itemView.findViewById(R.id.textView_timeDigits_itemHistory);
            daysView = itemView.findViewById(R.id.textView_timeDays_itemHistory);
            countView = itemView.findViewById(R.id.textView_exerciseCount_itemHistory);

        }
    }
}
