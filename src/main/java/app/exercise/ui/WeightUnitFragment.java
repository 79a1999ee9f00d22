/*
 * Shows a weight survey page where a segmented toggle picks lb or kg, a number picker chooses the
 * amount and a text view echoes it, with main and skip buttons that post a "next" NavigationEvent.
 * Toggling changes only the picker's upper bound and the unit label. Listeners are attached in
 * onViewCreated and read the binding that onCreateView sets and onDestroyView clears.
 */
package app.exercise.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.binding.WeightUnitSurveyBinding;
import org.greenrobot.eventbus.EventBus;
import event.NavigationEvent;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.shawnlin.numberpicker.NumberPicker;

public class WeightUnitFragment extends Fragment {

    private WeightUnitSurveyBinding binding;

    private void setupViews() {

    }

    public void updateUnitLabel(String unit) {
        // Exact, case-sensitive match on "lb"; any other string selects the kg cap and label, and
        // a null argument throws.
        if (unit.equals("lb")) {
            binding.numberPicker.setMaxValue(974);
            binding.unitLabel.setText("lb");
        } else {
            binding.numberPicker.setMaxValue(442);
            binding.unitLabel.setText("kg");

        }
    }

    public void setupListeners() {
        binding.unitToggle.setOnPositionChangedListener(new SegmentedButtonGroup.OnPositionChangedListener() {
            @Override
            public void onPositionChanged(int position) {
                // Until the toggle first changes, neither the cap nor the label is set by this
                // code, so both start as the layout defines them.
                if (position == 1) {
                    updateUnitLabel("lb");
                } else {
                    updateUnitLabel("kg");
                }
            }
        });
        binding.numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                // valueTv changes only when the picker changes, so switching units leaves the
                // shown number as it was.
                binding.valueTv.setText(String.valueOf(newVal));
            }
        });

        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new NavigationEvent("next"));
            }
        });
        binding.skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new NavigationEvent("next"));
            }
        });
    }

    @Override
    public void onViewCreated (View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are attached before setupViews here, unlike the other survey fragments; with
        // setupViews empty, the order has no effect.
        setupListeners();
        setupViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getInt("section_number");
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {


        binding =  WeightUnitSurveyBinding.inflate(inflater,container,false);
        return binding.getRoot();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed views; the next onCreateView makes a fresh
        // one.
        binding = null;
    }
}
