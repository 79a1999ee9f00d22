/*
 * Binds the same way as the other survey bindings, for a layout holding just a button and a skip
 * text view, and throws if either is missing.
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

/**
 * Typed references to the views of fragment_next_survey.
 */
public final class NextSurveyBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView skipButton;

  private NextSurveyBinding(@NonNull ConstraintLayout rootView, @NonNull Button button, @NonNull TextView skipButton) {
    this.rootView = rootView;
    this.button = button;
    this.skipButton = skipButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NextSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is a separate step, and
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_next_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NextSurveyBinding bind(@NonNull View rootView) {
    // Tracks which view is being looked up, so the error below names the first one that is absent;
    // the button is checked before the skip text.
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.skip_button;
      TextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      // This line is reached only when both lookups succeeded; the root must be a ConstraintLayout
      // for the cast to work.
      return new NextSurveyBinding((ConstraintLayout) rootView, button, skipButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
