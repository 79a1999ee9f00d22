/*
 * Looks up the age survey's four child views once and hands them out as typed fields. inflate
 * creates the layout and passes it to bind, which checks that every required view is present and
 * fails fast if one is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.arm.workout.tricep.exercises.bicepworkout.R;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Typed references to the views of fragment_age_survey.
 */
public final class AgeSurveyBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final NumberPicker numberPicker;

  @NonNull
  public final TextView skipButton;

  @NonNull
  public final TextView yearsTv;

  private AgeSurveyBinding(@NonNull ConstraintLayout rootView, @NonNull Button button, @NonNull NumberPicker numberPicker, @NonNull TextView skipButton, @NonNull TextView yearsTv) {
    this.rootView = rootView;
    this.button = button;
    this.numberPicker = numberPicker;
    this.skipButton = skipButton;
    this.yearsTv = yearsTv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgeSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the root take layout params from it. Attaching
    // is done by hand below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_age_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgeSurveyBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so that when a lookup fails the exception names
    // exactly the first view that was not found.
    int id;
    // Each null result breaks out of this labelled block to the throw below; getting through to
    // the end means all four views exist.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.number_picker;
      NumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      id = R.id.skip_button;
      TextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.years_tv;
      TextView yearsTv = ViewBindings.findChildViewById(rootView, id);
      if (yearsTv == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new AgeSurveyBinding((ConstraintLayout) rootView, button, numberPicker, skipButton, yearsTv);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
