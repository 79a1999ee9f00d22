/*
 * Gives typed, non-null references to the views with ids in R.layout.fragment_goals_survey.
 * inflate builds the tree from that layout and hands its root to bind. bind resolves each id in a
 * set order and builds the object only when every lookup succeeds. The first absent id stops the
 * lookups and becomes the text of a thrown exception. bind can also be called on a root inflated
 * elsewhere, as long as it is a ConstraintLayout with the same ids.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.arm.workout.tricep.exercises.bicepworkout.R;

/**
 * Built only through bind, because the constructor is private; inflate reaches it through bind
 * too.
 */
public final class GoalsSurveyBinding {
  /**
   * Root of the tree, returned by getRoot and also stored in layout as the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView avgButton;

  @NonNull
  public final ImageView avgImg;

  @NonNull
  public final Button button;

  @NonNull
  public final CardView cardView;

  /**
   * Alias of the root, obtained by casting rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout layout;

  /**
   * Each Guideline is required: a layout lacking any of these ids makes bind throw.
   */
  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline18;

  @NonNull
  public final Guideline guideline19;

  @NonNull
  public final Guideline guideline20;

  @NonNull
  public final Guideline guideline21Avg;

  @NonNull
  public final Guideline guideline21Skinny;

  @NonNull
  public final Guideline guideline35;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final ImageView imageView30Skinny;

  /**
   * muscleSelected and weightSelected are typed only as View, so the layout may use any View
   * subclass for them.
   */
  @NonNull
  public final View muscleSelected;

  /**
   * A FrameLayout, so callers can place child views in it at run time.
   */
  @NonNull
  public final FrameLayout nativeContainer;

  @NonNull
  public final TextView rutineTabTittle;

  @NonNull
  public final CardView skinnyButton;

  @NonNull
  public final TextView skipButton;

  @NonNull
  public final TextView textView8Avg;

  @NonNull
  public final TextView textView8Skinny;

  @NonNull
  public final View weightSelected;

  /**
   * Only assigns fields; bind has already rejected any null before calling this.
   */
  private GoalsSurveyBinding(@NonNull ConstraintLayout rootView, @NonNull CardView avgButton,
      @NonNull ImageView avgImg, @NonNull Button button, @NonNull CardView cardView,
      @NonNull ConstraintLayout layout, @NonNull Guideline guideline10,
      @NonNull Guideline guideline18, @NonNull Guideline guideline19,
      @NonNull Guideline guideline20, @NonNull Guideline guideline21Avg,
      @NonNull Guideline guideline21Skinny, @NonNull Guideline guideline35,
      @NonNull Guideline guideline9, @NonNull ImageView imageView30Skinny,
      @NonNull View muscleSelected, @NonNull FrameLayout nativeContainer,
      @NonNull TextView rutineTabTittle, @NonNull CardView skinnyButton, @NonNull TextView skipButton,
      @NonNull TextView textView8Avg, @NonNull TextView textView8Skinny,
      @NonNull View weightSelected) {
    this.rootView = rootView;
    this.avgButton = avgButton;
    this.avgImg = avgImg;
    this.button = button;
    this.cardView = cardView;
    this.layout = layout;
    this.guideline10 = guideline10;
    this.guideline18 = guideline18;
    this.guideline19 = guideline19;
    this.guideline20 = guideline20;
    this.guideline21Avg = guideline21Avg;
    this.guideline21Skinny = guideline21Skinny;
    this.guideline35 = guideline35;
    this.guideline9 = guideline9;
    this.imageView30Skinny = imageView30Skinny;
    this.muscleSelected = muscleSelected;
    this.nativeContainer = nativeContainer;
    this.rutineTabTittle = rutineTabTittle;
    this.skinnyButton = skinnyButton;
    this.skipButton = skipButton;
    this.textView8Avg = textView8Avg;
    this.textView8Skinny = textView8Skinny;
    this.weightSelected = weightSelected;
  }

  /**
   * Returns the root handed to bind, for the caller to attach or use as content.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflation never attaches directly; when attachToParent is true the root is added to parent
   * afterwards with addView, and bind runs in both cases.
   */
  @NonNull
  public static GoalsSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's root and not parent, so bind receives the view it
    // casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_goals_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. For example, if avg_button and avg_img are found but
   * button is not, the break leaves id at R.id.button and the message names button.
   */
  @NonNull
  public static GoalsSurveyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.avg_button;
      // Returns null when no view under rootView carries this id; a view of a different type under
      // it fails the implied cast with ClassCastException.
      CardView avgButton = ViewBindings.findChildViewById(rootView, id);
      if (avgButton == null) {
        break missingId;
      }

      id = R.id.avg_img;
      ImageView avgImg = ViewBindings.findChildViewById(rootView, id);
      if (avgImg == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The cast sits after the cardView lookup, so a root of the wrong type fails only once the
      // first four views were found.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.guideline10;
      Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.guideline18;
      Guideline guideline18 = ViewBindings.findChildViewById(rootView, id);
      if (guideline18 == null) {
        break missingId;
      }

      id = R.id.guideline19;
      Guideline guideline19 = ViewBindings.findChildViewById(rootView, id);
      if (guideline19 == null) {
        break missingId;
      }

      id = R.id.guideline20;
      Guideline guideline20 = ViewBindings.findChildViewById(rootView, id);
      if (guideline20 == null) {
        break missingId;
      }

      id = R.id.guideline21_avg;
      Guideline guideline21Avg = ViewBindings.findChildViewById(rootView, id);
      if (guideline21Avg == null) {
        break missingId;
      }

      id = R.id.guideline21_skinny;
      Guideline guideline21Skinny = ViewBindings.findChildViewById(rootView, id);
      if (guideline21Skinny == null) {
        break missingId;
      }

      id = R.id.guideline35;
      Guideline guideline35 = ViewBindings.findChildViewById(rootView, id);
      if (guideline35 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.imageView30_skinny;
      ImageView imageView30Skinny = ViewBindings.findChildViewById(rootView, id);
      if (imageView30Skinny == null) {
        break missingId;
      }

      id = R.id.muscle_selected;
      View muscleSelected = ViewBindings.findChildViewById(rootView, id);
      if (muscleSelected == null) {
        break missingId;
      }

      id = R.id.native_container;
      FrameLayout nativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeContainer == null) {
        break missingId;
      }

      id = R.id.rutine_tab_tittle;
      TextView rutineTabTittle = ViewBindings.findChildViewById(rootView, id);
      if (rutineTabTittle == null) {
        break missingId;
      }

      id = R.id.skinny_button;
      CardView skinnyButton = ViewBindings.findChildViewById(rootView, id);
      if (skinnyButton == null) {
        break missingId;
      }

      id = R.id.skip_button;
      TextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.textView8_avg;
      TextView textView8Avg = ViewBindings.findChildViewById(rootView, id);
      if (textView8Avg == null) {
        break missingId;
      }

      id = R.id.textView8_skinny;
      TextView textView8Skinny = ViewBindings.findChildViewById(rootView, id);
      if (textView8Skinny == null) {
        break missingId;
      }

      // Checked last, so a layout missing both this id and an earlier one reports only the earlier
      // one.
      id = R.id.weight_selected;
      View weightSelected = ViewBindings.findChildViewById(rootView, id);
      if (weightSelected == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for rootView.
      return new GoalsSurveyBinding((ConstraintLayout) rootView, avgButton, avgImg, button, cardView,
          layout, guideline10, guideline18, guideline19, guideline20, guideline21Avg,
          guideline21Skinny, guideline35, guideline9, imageView30Skinny, muscleSelected,
          nativeContainer, rutineTabTittle, skinnyButton, skipButton, textView8Avg, textView8Skinny,
          weightSelected);
    }
    // Reached only through a break, with id left at the first missing view and turned into its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers catching NullPointerException also catch a layout without a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
