/*
 * Shows a survey page with no inputs of its own, with a main button and a skip button that both
 * post a "next" NavigationEvent on the default EventBus. The binding is inflated in onCreateView
 * and its buttons are wired in onViewCreated, so listeners are attached only once the view exists.
 */
package app.exercise.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.binding.NextSurveyBinding;
import org.greenrobot.eventbus.EventBus;
import event.NavigationEvent;

public class NextFragment extends Fragment {

    private NextSurveyBinding binding;

    private void setupViews() {

    }

    public void setupListeners() {

        // Posting an event rather than navigating directly leaves the page order to whatever
        // subscribes to NavigationEvent.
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


        // A new binding is made each time the view is created, and onViewCreated then wires
        // listeners onto these new views.
        binding =  NextSurveyBinding.inflate(inflater,container,false);
        return binding.getRoot();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
