/*
 * RecyclerView adapter that lists Food items with an image, a title and a description. Tapping a
 * row stores the choice in private shared preferences and opens FoodDescription, with a
 * shared-element transition on Lollipop and later. The started screen learns what to show only
 * from the stored values, because the intent carries no extras.
 */
package app.workout.adapters;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.arm.workout.tricep.exercises.bicepworkout.R;
import com.jaltanex.workout.fat.burn.workout.FoodDescription;

import models.Food;

import java.util.ArrayList;

public class FoodAdapter extends RecyclerView.Adapter<FoodAdapter.FoodViewHolder> {

    private ArrayList<Food> foods;
    /**
     * Static, so every adapter and holder shares it, and it is reassigned on each click.
     */
    private static SharedPreferences prefs;


    public FoodAdapter(ArrayList<Food> foods) {
        this.foods = foods;
    }

    @Override
    public void onBindViewHolder(FoodViewHolder holder, int position) {
        Food food = foods.get(position);
        holder.imageView.setImageDrawable(food.getImage());
        holder.titleView.setText(food.getTitle());
        holder.descView.setText(food.getDescription());
    }

    @Override
    public FoodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.food_items, parent, false);
        // The parent's context is handed to the holder, which later uses it to read preferences
        // and start the activity. On Lollipop and later it is also cast to Activity, so it must be
        // one there.
        return new FoodViewHolder(view, parent.getContext());
    }

    @Override
    public int getItemCount() {
        return foods.size();
    }

    public static class FoodViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imageView;
        TextView titleView;
        TextView descView;
        private Context context;


        public FoodViewHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
            imageView = itemView.findViewById(R.id.imageView_foodListItem);
            titleView = itemView.findViewById(R.id.textView_titleFood);
            descView = itemView.findViewById(R.id.textView_descFood);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            prefs = context.getSharedPreferences("PREFS_PRIVATE", Context.MODE_PRIVATE);
            // Read at click time, so it reflects the row's current place in the adapter.
            int position = getAdapterPosition();

            Intent intent = new Intent(context, FoodDescription.class);
            // Each put is applied on its own. apply updates the in-memory values at once and
            // writes to disk in the background, so the started activity can read both values.
            prefs.edit().putInt("main", 8).apply();
            // The description screen reads a 1-based list index
            prefs.edit().putInt("list", position + 1).apply();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The transition pairs this row's image with the view whose transition name is
                // shared_food in the started activity.
                ActivityOptions option = ActivityOptions.makeSceneTransitionAnimation((Activity) context, imageView, "shared_food");
                context.startActivity(intent, option.toBundle());
            } else {
                context.startActivity(intent);
            }
        }
    }
}
