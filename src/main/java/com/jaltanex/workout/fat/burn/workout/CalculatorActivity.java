/*
 * Reads both fields on every button tap, rejects input that is not positive, and otherwise shows
 * the BMI formatted into a resource string.
 */
package com.jaltanex.workout.fat.burn.workout;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.arm.workout.tricep.exercises.bicepworkout.R;

import java.util.Locale;

/**
 * Body mass index calculator: weight in kilograms and height in centimetres in, BMI out.
 */
public class CalculatorActivity extends AppCompatActivity {

    private EditText weightInput;
    private EditText heightInput;
    private TextView resultText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculator);
        weightInput = findViewById(R.id.editText_calculator_weight);
        heightInput = findViewById(R.id.editText_calculator_height);
        resultText = findViewById(R.id.textView_calculator_result);
        findViewById(R.id.btn_calculator_calculate).setOnClickListener(v -> calculate());
    }

    private void calculate() {
        double weightKg = parse(weightInput);
        double heightCm = parse(heightInput);
        // Empty or unreadable fields also arrive here as zero, so this check keeps a zero height
        // out of the division.
        if (weightKg <= 0 || heightCm <= 0) {
            resultText.setText(R.string.calculator_missing_input);
            return;
        }
        double heightM = heightCm / 100;
        // Example: 70 kg and 175 cm give 1.75 m, 1.75 squared is 3.0625, and 70 / 3.0625 ≈ 22.86.
        double bmi = weightKg / (heightM * heightM);
        // Locale.US fixes the decimal separator as a dot whatever the device language; the
        // resource string gets the BMI as its only format argument.
        resultText.setText(String.format(Locale.US, getString(R.string.calculator_result), bmi));
    }

    /** An empty or unreadable field counts as zero. */
    private static double parse(EditText input) {
        try {
            // Trimming lets input with surrounding spaces parse.
            return Double.parseDouble(input.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
