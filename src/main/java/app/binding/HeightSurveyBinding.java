/*
 * Gives typed, non-null references to the views with ids in R.layout.fragment_height_survey. These
 * include two NumberPicker widgets and a SegmentedButtonGroup from third-party libraries. inflate
 * builds the tree and hands its root to bind. bind looks up each id in a fixed order and either
 * constructs the object or throws, naming the first missing id. A root inflated elsewhere can be
 * passed to bind if it is a ConstraintLayout with the same ids and view types.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.arm.workout.tricep.exercises.bicepworkout.R;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class HeightSurveyBinding {
  /**
   * Root of the tree, returned by getRoot; layout holds this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  /**
   * Typed as the imported SegmentedButtonGroup, so that class's own methods are usable without a
   * cast.
   */
  @NonNull
  public final SegmentedButtonGroup buttonGroupLordOfTheRings;

  @NonNull
  public final CardView cardView;

  /**
   * NumberPicker here is com.shawnlin.numberpicker.NumberPicker, not the platform widget;
   * inchesPicker uses the same class.
   */
  @NonNull
  public final NumberPicker cmFootPicker;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final Guideline guideline13;

  @NonNull
  public final Guideline guideline14;

  @NonNull
  public final Guideline guideline36;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final NumberPicker inchesPicker;

  @NonNull
  public final FrameLayout nativeContainer;

  @NonNull
  public final TextView rutineTabTittle;

  @NonNull
  public final TextView skipButton;

  /**
   * Typed only as View, so any View subclass satisfies this id.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final TextView yearOldLabel;

  @NonNull
  public final TextView yearsTv;

  /**
   * Only assigns fields; the null checks are done in bind before this call.
   */
  private HeightSurveyBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull SegmentedButtonGroup buttonGroupLordOfTheRings, @NonNull CardView cardView,
      @NonNull NumberPicker cmFootPicker, @NonNull ConstraintLayout layout,
      @NonNull Guideline guideline10, @NonNull Guideline guideline11, @NonNull Guideline guideline12,
      @NonNull Guideline guideline13, @NonNull Guideline guideline14, @NonNull Guideline guideline36,
      @NonNull Guideline guideline9, @NonNull NumberPicker inchesPicker,
      @NonNull FrameLayout nativeContainer, @NonNull TextView rutineTabTittle,
      @NonNull TextView skipButton, @NonNull View view2, @NonNull TextView yearOldLabel,
      @NonNull TextView yearsTv) {
    this.rootView = rootView;
    this.button = button;
    this.buttonGroupLordOfTheRings = buttonGroupLordOfTheRings;
    this.cardView = cardView;
    this.cmFootPicker = cmFootPicker;
    this.layout = layout;
    this.guideline10 = guideline10;
    this.guideline11 = guideline11;
    this.guideline12 = guideline12;
    this.guideline13 = guideline13;
    this.guideline14 = guideline14;
    this.guideline36 = guideline36;
    this.guideline9 = guideline9;
    this.inchesPicker = inchesPicker;
    this.nativeContainer = nativeContainer;
    this.rutineTabTittle = rutineTabTittle;
    this.skipButton = skipButton;
    this.view2 = view2;
    this.yearOldLabel = yearOldLabel;
    this.yearsTv = yearsTv;
  }

  /**
   * Returns the root handed to bind, for the caller to attach or use as content.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true the root is added to parent with addView after inflation, and bind
   * runs on it either way.
   */
  @NonNull
  public static HeightSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root and not parent, which bind then casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_height_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. For example, if button is found but
   * buttonGroup_lordOfTheRings is not, id stays at that second id and the message names it.
   */
  @NonNull
  public static HeightSurveyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.buttonGroup_lordOfTheRings;
      SegmentedButtonGroup buttonGroupLordOfTheRings = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroupLordOfTheRings == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cm_foot_picker;
      // The view under this id must be the imported NumberPicker class or a subclass; a platform
      // NumberPicker with the same id fails the implied cast with ClassCastException.
      NumberPicker cmFootPicker = ViewBindings.findChildViewById(rootView, id);
      if (cmFootPicker == null) {
        break missingId;
      }

      // The root is cast directly instead of looked up, and only after the first four views were
      // found.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.guideline10;
      Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.guideline11;
      Guideline guideline11 = ViewBindings.findChildViewById(rootView, id);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.guideline12;
      Guideline guideline12 = ViewBindings.findChildViewById(rootView, id);
      if (guideline12 == null) {
        break missingId;
      }

      id = R.id.guideline13;
      Guideline guideline13 = ViewBindings.findChildViewById(rootView, id);
      if (guideline13 == null) {
        break missingId;
      }

      id = R.id.guideline14;
      Guideline guideline14 = ViewBindings.findChildViewById(rootView, id);
      if (guideline14 == null) {
        break missingId;
      }

      id = R.id.guideline36;
      Guideline guideline36 = ViewBindings.findChildViewById(rootView, id);
      if (guideline36 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.inches_picker;
      NumberPicker inchesPicker = ViewBindings.findChildViewById(rootView, id);
      if (inchesPicker == null) {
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

      id = R.id.skip_button;
      TextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.year_old_label;
      TextView yearOldLabel = ViewBindings.findChildViewById(rootView, id);
      if (yearOldLabel == null) {
        break missingId;
      }

      // Checked last, so when several ids are missing an earlier one is the one reported.
      id = R.id.years_tv;
      TextView yearsTv = ViewBindings.findChildViewById(rootView, id);
      if (yearsTv == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root is cast again for rootView.
      return new HeightSurveyBinding((ConstraintLayout) rootView, button, buttonGroupLordOfTheRings,
          cardView, cmFootPicker, layout, guideline10, guideline11, guideline12, guideline13,
          guideline14, guideline36, guideline9, inchesPicker, nativeContainer, rutineTabTittle,
          skipButton, view2, yearOldLabel, yearsTv);
    }
    // Reached only through a break; id still holds the first missing view, and getResourceName
    // turns it into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers catching NullPointerException also catch a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
