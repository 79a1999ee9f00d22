/*
 * RecyclerView adapter that shows one row per Exercise from the given list: its name, its count
 * and an animation loaded with Glide. A tap on a row is reported to the listener by list position.
 * The adapter keeps a reference to the list rather than a copy, so code that changes the list must
 * notify the adapter itself.
 */
package app.workout.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.arm.workout.tricep.exercises.bicepworkout.R;
import com.bumptech.glide.Glide;

import listeners.ExerciseClickListener;

import model.Exercise;

import java.util.ArrayList;

import com.bumptech.glide.request.RequestOptions;

public class ExerciseAdapter extends RecyclerView.Adapter<ExerciseAdapter.ExerciseViewHolder> {

    private Context context;
    private ArrayList<Exercise> exercises;
    Activity activity;
    ExerciseClickListener listener;



    public ExerciseAdapter(Context context, ArrayList<Exercise> exercises, Activity activity, ExerciseClickListener listener) {
        this.context = context;
        this.exercises = exercises;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public ExerciseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.day_exr_list_item, parent, false);
        return new ExerciseViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return exercises.size();
    }

    @Override
    public void onBindViewHolder(ExerciseViewHolder holder, final int position) {
        Exercise exercise = exercises.get(position);
        holder.titleView.setText(exercise.getName());
        holder.countView.setText(exercise.getCount());
        // override(500) asks Glide for a 500 by 500 pixel target. Glide.with(context) ties the
        // load to the adapter's context rather than to the row's view.
        Glide.with(context).load(exercise.getAnimation()).apply(new RequestOptions().override(500)).into(holder.animationView);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position sent is the one this row was bound with.
                listener.onExerciseClick(position);
            }
        });
    }

    /**
     * Looks up the three row views once per inflated row, so each bind only sets their contents.
     */
    static class ExerciseViewHolder extends RecyclerView.ViewHolder {
        TextView titleView, countView;
        ImageView animationView;

        public ExerciseViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.textView_exrListItem_title);
            countView = itemView.findViewById(R.id.textView_exrListItem_count);
            animationView = itemView.findViewById(R.id.imageView_exrListItem_anim);

        }
    }
}
