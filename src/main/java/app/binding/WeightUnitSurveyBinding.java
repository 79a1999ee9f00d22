/*
 * Binds the weight survey's six views, among them a number picker, a unit label and a segmented
 * unit toggle, so screen code reads them as typed fields instead of searching by ID. bind
 * validates all six up front and throws on the first one missing, so a returned binding never
 * holds a null view.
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
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.arm.workout.tricep.exercises.bicepworkout.R;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Typed references to the views of fragment_weight_unit_survey.
 */
public final class WeightUnitSurveyBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final NumberPicker numberPicker;

  @NonNull
  public final TextView skipButton;

  @NonNull
  public final TextView unitLabel;

  /**
   * A SegmentedButtonGroup from the segmented button library, not a framework widget.
   */
  @NonNull
  public final SegmentedButtonGroup unitToggle;

  @NonNull
  public final TextView valueTv;

  private WeightUnitSurveyBinding(@NonNull ConstraintLayout rootView, @NonNull Button button, @NonNull NumberPicker numberPicker, @NonNull TextView skipButton, @NonNull TextView unitLabel, @NonNull SegmentedButtonGroup unitToggle, @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.button = button;
    this.numberPicker = numberPicker;
    this.skipButton = skipButton;
    this.unitLabel = unitLabel;
    this.unitToggle = unitToggle;
    this.valueTv = valueTv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightUnitSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. When attachToParent is true it must be non-null,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_weight_unit_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightUnitSurveyBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it still holds the ID that failed; views are
    // checked in the order button, picker, skip text, unit label, toggle, value text.
    int id;
    // Leaving this block early is the only way to reach the throw.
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

      id = R.id.unit_label;
      TextView unitLabel = ViewBindings.findChildViewById(rootView, id);
      if (unitLabel == null) {
        break missingId;
      }

      id = R.id.unit_toggle;
      SegmentedButtonGroup unitToggle = ViewBindings.findChildViewById(rootView, id);
      if (unitToggle == null) {
        break missingId;
      }

      id = R.id.value_tv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout for this cast to succeed.
      return new WeightUnitSurveyBinding((ConstraintLayout) rootView, button, numberPicker, skipButton, unitLabel, unitToggle, valueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
