/*
 * Shows a goals survey page with two choices, shown by swapping the visibility of muscleSelected
 * and weightSelected, and its main and skip buttons post a "finish" NavigationEvent instead of
 * "next". The fragment itself is the click listener registered in onViewCreated, and onClick
 * branches on the view id.
 */
package app.exercise.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.binding.GoalsSurveyBinding;
import org.greenrobot.eventbus.EventBus;
import event.NavigationEvent;

import com.arm.workout.tricep.exercises.bicepworkout.R;

public class SkipFinishFragment extends Fragment  implements View.OnClickListener {

    /**
     * Set in onCreateView and read by setupListeners and onClick, so it must be set before
     * onViewCreated runs.
     */
    GoalsSurveyBinding binding;
    private void setupViews() {

    }

    public void setupListeners() {
        binding.skinnyButton.setOnClickListener(this);
        binding.avgButton.setOnClickListener(this);
        binding.button.setOnClickListener(this);
        binding.cardView.setOnClickListener(this);
        binding.skipButton.setOnClickListener(this);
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


        binding =  GoalsSurveyBinding.inflate(inflater,container,false);
        return binding.getRoot();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onClick(View view) {
        // Each choice branch sets both indicators, keeping exactly one visible; e.g. tapping
        // avg_button after skinny_button hides muscleSelected and shows weightSelected. An id that
        // matches no branch does nothing.
        if (view.getId() == R.id.skinny_button) {
            binding.muscleSelected.setVisibility(View.VISIBLE);
            binding.weightSelected.setVisibility(View.GONE);
        }else if (view.getId() == R.id.avg_button) {
            binding.muscleSelected.setVisibility(View.GONE);
            binding.weightSelected.setVisibility(View.VISIBLE);
        }else if (view.getId() == R.id.button) {
            // Both buttons post "finish", so skipping ends this page the same way confirming does.
            EventBus.getDefault().post(new NavigationEvent("finish"));
        }else if (view.getId() == R.id.skip_button) {
            EventBus.getDefault().post(new NavigationEvent("finish"));
        }
    }
}
