/*
 * Shows a body-type survey page where picking one of three choices shows its matching indicator
 * view and hides the other two. Its main and skip buttons both post a "next" NavigationEvent on
 * the default EventBus. onCreateView inflates the binding, then onViewCreated registers the
 * fragment itself as the one click listener for all five buttons, and onClick branches on the view
 * id. The choice is held only in which indicator is visible.
 */
package app.exercise.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.binding.BodyTypeSurveyBinding;
import org.greenrobot.eventbus.EventBus;
import event.NavigationEvent;

import com.arm.workout.tricep.exercises.bicepworkout.R;

public class DifficultyFragment extends Fragment implements View.OnClickListener {

    private BodyTypeSurveyBinding binding;

    private void setupViews() {

    }

    public void setupListeners() {
        // Every button routes to the shared onClick below, so a new button needs both a listener
        // here and a matching id branch there.
        binding.skinnyButton.setOnClickListener(this);
        binding.avgButton.setOnClickListener(this);
        binding.skipButton.setOnClickListener(this);
        binding.heavierButton.setOnClickListener(this);
        binding.button.setOnClickListener(this);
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


        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding =  BodyTypeSurveyBinding.inflate(inflater,container,false);
        return binding.getRoot();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onClick(View view) {
        // Each choice branch sets all three indicators, so exactly one stays visible whatever was
        // picked before; e.g. tapping avg_button after skinny_button hides skinniySelected and
        // shows avgSelected.
        if (view.getId() == R.id.skinny_button) {
            binding.skinniySelected.setVisibility(View.VISIBLE);
            binding.avgSelected.setVisibility(View.GONE);
            binding.havSelected.setVisibility(View.GONE);
        }else if (view.getId() == R.id.avg_button) {
            binding.skinniySelected.setVisibility(View.GONE);
            binding.avgSelected.setVisibility(View.VISIBLE);
            binding.havSelected.setVisibility(View.GONE);

        }else if (view.getId() == R.id.heaveier_button) {
            binding.skinniySelected.setVisibility(View.GONE);
            binding.avgSelected.setVisibility(View.GONE);
            binding.havSelected.setVisibility(View.VISIBLE);
        }else if (view.getId() == R.id.button) {
            // The main and skip buttons post the same event, so skipping moves on exactly as
            // confirming does, and the EventBus subscriber decides the next page.
            EventBus.getDefault().post(new NavigationEvent("next"));
        }else if (view.getId() == R.id.skip_button) {
            EventBus.getDefault().post(new NavigationEvent("next"));
        }
    }
}
