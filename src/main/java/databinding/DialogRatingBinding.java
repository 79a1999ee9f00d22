/*
 * Connects the rating dialog's layout to typed fields. inflate builds the view tree, then bind
 * looks up the close button, rating bar and submit button under the root and fails at once if any
 * of them is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.arm.workout.tricep.exercises.bicepworkout.R;
import com.willy.ratingbar.BaseRatingBar;

/**
 * Typed references to the views of the rating dialog.
 */
public final class DialogRatingBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final BaseRatingBar ratingBar;

  @NonNull
  public final Button submitButton;

  private DialogRatingBinding(@NonNull LinearLayout rootView, @NonNull Button closeButton,
      @NonNull BaseRatingBar ratingBar, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.ratingBar = ratingBar;
    this.submitButton = submitButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false and added by hand afterwards, so bind always gets the
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.dialog_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so on any break, id holds the first view that was
    // missing.
    missingId: {
      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      BaseRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout.
      return new DialogRatingBinding((LinearLayout) rootView, closeButton, ratingBar, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name. A layout lacking rating_bar, for example, reports
    // that id, which points straight at the layout and binding mismatch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
