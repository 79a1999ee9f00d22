/*
 * Shows an age survey page where a number picker drives a text view that echoes the picked value,
 * with main and skip buttons that both post a "next" NavigationEvent. The binding created in
 * onCreateView is the state every listener reads, so setupListeners, called from onViewCreated,
 * depends on it being set. The picker's range and starting value are not set in this code.
 */
package app.exercise.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.binding.AgeSurveyBinding;
import org.greenrobot.eventbus.EventBus;
import event.NavigationEvent;

import com.shawnlin.numberpicker.NumberPicker;

import java.util.Locale;

public class NumberPickerFragment extends Fragment {

    private AgeSurveyBinding binding;

    private void setupViews() {

    }

    public void setupListeners() {
        // yearsTv keeps whatever text the layout gives it until the picker first changes;
        // scrolling from 25 to 26 then sets it to 26.
        binding.numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                binding.yearsTv.setText(String.valueOf(newVal));
                // Locale.US keeps the digits in the debug line the same whatever the device
                // locale.
                Log.d("", String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal));
            }
        });

        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Main and skip post the same event, so moving on does not require an age to be
                // picked.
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
        setupViews();
        setupListeners();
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


        binding =  AgeSurveyBinding.inflate(inflater,container,false);
        return binding.getRoot();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
