/*
 * Shows a height survey page with a segmented toggle between feet-and-inches and centimetres, two
 * number pickers and a text view showing the current height. cmFootPicker is shared: it holds
 * centimetres in CM mode and feet otherwise, while inchesPicker and its divider appear only in
 * feet mode. The toggle listener calls updateUnits to reset the range and visibility, and each
 * picker listener rebuilds yearsTv from the toggle's position at that moment. Main and skip post a
 * "next" NavigationEvent, and the binding lives from onCreateView until onDestroyView clears it.
 */
package app.exercise.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.binding.HeightSurveyBinding;
import org.greenrobot.eventbus.EventBus;
import event.NavigationEvent;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.shawnlin.numberpicker.NumberPicker;

import java.util.Locale;

public class UnitsFragment extends Fragment {

    private HeightSurveyBinding binding;

    private void setupViews() {

    }

    /**
     * CM mode caps the shared picker at 256 and hides the inches picker and its divider. Any other
     * string switches to feet with a cap of 9 and shows them again.
     */
    public void updateUnits(String units) {
        // The match is exact and case-sensitive, and a null argument throws; the toggle listener
        // only ever passes "CM" or "FOOT".
        if (units.equals("CM")) {
            binding.cmFootPicker.setMaxValue(256);
            // yearsTv is refreshed right after the range change, so the text matches whatever
            // value the picker holds under the new cap.
            binding.yearsTv.setText(String.valueOf(binding.cmFootPicker.getValue()));
            binding.inchesPicker.setVisibility(View.GONE);
            binding.view2.setVisibility(View.GONE);

        } else {
            binding.cmFootPicker.setMaxValue(9);
            binding.inchesPicker.setVisibility(View.VISIBLE);
            binding.view2.setVisibility(View.VISIBLE);
            // String.valueOf on an already-built String returns it unchanged; e.g. pickers at 5
            // and 11 give the text 5 ' 11 followed by a double-quote mark and a space.
            String foot = String.valueOf(binding.cmFootPicker.getValue() + " ' " + binding.inchesPicker.getValue() + " \" ");
            binding.yearsTv.setText(foot);
        }
    }

    public void setupListeners() {
        binding.buttonGroupLordOfTheRings.setOnPositionChangedListener(new SegmentedButtonGroup.OnPositionChangedListener() {
            @Override
            public void onPositionChanged(int position) {
                // The position that is now selected
                if (position == 1) {
                    // Position 1 is CM and every other position is feet; the label is filled only
                    // in CM mode and is hidden with empty text otherwise.
                    binding.yearOldLabel.setVisibility(View.VISIBLE);
                    binding.yearOldLabel.setText("CM");
                    updateUnits("CM");
                } else {
                    binding.yearOldLabel.setVisibility(View.GONE);
                    binding.yearOldLabel.setText("");
                    updateUnits("FOOT");
                }
            }

        });


        binding.inchesPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                String foot;
                // Both picker listeners read the toggle position when the change happens rather
                // than caching the mode, so they stay in step with updateUnits; position 0 means
                // feet.
                if (binding.buttonGroupLordOfTheRings.getPosition() == 0)
                    foot = String.valueOf(binding.cmFootPicker.getValue() + " ' " + binding.inchesPicker.getValue() + " \" ");
                else
                    foot = String.valueOf(binding.inchesPicker.getValue());
                binding.yearsTv.setText(foot);
                Log.d("", String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal));
            }
        });

        binding.cmFootPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                String foot;
                // In CM mode the shared picker's value alone is the height, e.g. 172 shows as 172.
                if (binding.buttonGroupLordOfTheRings.getPosition() == 0)
                    foot = String.valueOf(binding.cmFootPicker.getValue() + " ' " + binding.inchesPicker.getValue() + " \" ");
                else
                    foot = String.valueOf(binding.cmFootPicker.getValue());
                binding.yearsTv.setText(foot);

                Log.d("", String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal));
            }
        });


        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both buttons post the same "next" event whatever height is chosen.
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


        binding =  HeightSurveyBinding.inflate(inflater,container,false);
        return binding.getRoot();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the binding is dropped here and replaced by the
        // next onCreateView.
        binding = null;
    }
}
