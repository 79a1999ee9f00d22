/*
 * Rebuilds the whole food list from resources, picks the entry whose 1-based index is stored under
 * "list" in the PREFS_PRIVATE file, and fills the image, title and text views from it.
 */
package com.jaltanex.workout.fat.burn.workout;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.arm.workout.tricep.exercises.bicepworkout.R;

import java.util.ArrayList;

import app.ads.ExerciseCounter;
import models.Food;

/**
 * Shows one food in full: the row the food list stored as the 1-based "list" index.
 */
public class FoodDescription extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_description);
        // This is a different file from the one Preferences uses.
        SharedPreferences prefs = getSharedPreferences("PREFS_PRIVATE", Context.MODE_PRIVATE);
        ArrayList<Food> foods = new ExerciseCounter().getFoods(this);
        // With no stored index the first food shows. A stored value must lie between 1 and the
        // list size, or get throws IndexOutOfBoundsException.
        Food food = foods.get(prefs.getInt("list", 1) - 1);
        ((ImageView) findViewById(R.id.imageView_foodDescription)).setImageDrawable(food.getImage());
        ((TextView) findViewById(R.id.textView_foodDescription_title)).setText(food.getTitle());
        ((TextView) findViewById(R.id.textView_foodDescription_text)).setText(food.getDescription());
    }
}
