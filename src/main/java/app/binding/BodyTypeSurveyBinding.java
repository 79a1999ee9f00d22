/*
 * Gives typed, non-null references to the views with ids in R.layout.fragment_body_type_survey, so
 * each view is looked up once. inflate builds the view tree from that layout and passes its root
 * to bind. bind looks up each child id in a fixed order. If all are found it passes them to the
 * private constructor; otherwise it throws for the first one that is missing. Callers may also
 * call bind directly on a root inflated elsewhere, provided that root is a ConstraintLayout
 * holding the same ids. An instance holds nothing but these final references.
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
 * Instances come only from bind, because the constructor is private; inflate also ends in bind, so
 * both paths run the same checks.
 */
public final class BodyTypeSurveyBinding {
  /**
   * Top of the tree, returned by getRoot; bind passes the same cast root here and to layout, so
   * both fields hold one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView avgButton;

  @NonNull
  public final ImageView avgImg;

  /**
   * avgSelected, havSelected and skinniySelected are typed only as View, so callers get base View
   * methods without a cast, and the layout may use any View subclass for these ids.
   */
  @NonNull
  public final View avgSelected;

  @NonNull
  public final Button button;

  @NonNull
  public final CardView cardView;

  /**
   * Public alias of the root; bind fills it by casting the root itself rather than by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout layout;

  /**
   * Every Guideline is required like the other fields: removing any of these ids from the layout
   * makes bind throw.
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
  public final Guideline guideline21;

  @NonNull
  public final Guideline guideline21Avg;

  @NonNull
  public final Guideline guideline21Skinny;

  @NonNull
  public final Guideline guideline30;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final View havSelected;

  @NonNull
  public final CardView heavierButton;

  @NonNull
  public final ImageView imageView30;

  @NonNull
  public final ImageView imageView30Skinny;

  /**
   * Declared as a FrameLayout, so callers can add child views into it at run time.
   */
  @NonNull
  public final FrameLayout nativeContainer;

  @NonNull
  public final TextView rutineTabTittle;

  @NonNull
  public final View skinniySelected;

  @NonNull
  public final CardView skinnyButton;

  @NonNull
  public final TextView skipButton;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView8Avg;

  @NonNull
  public final TextView textView8Skinny;

  private BodyTypeSurveyBinding(@NonNull ConstraintLayout rootView, @NonNull CardView avgButton,
      @NonNull ImageView avgImg, @NonNull View avgSelected, @NonNull Button button,
      @NonNull CardView cardView, @NonNull ConstraintLayout layout, @NonNull Guideline guideline10,
      @NonNull Guideline guideline18, @NonNull Guideline guideline19,
      @NonNull Guideline guideline20, @NonNull Guideline guideline21,
      @NonNull Guideline guideline21Avg, @NonNull Guideline guideline21Skinny,
      @NonNull Guideline guideline30, @NonNull Guideline guideline9, @NonNull View havSelected,
      @NonNull CardView heavierButton, @NonNull ImageView imageView30,
      @NonNull ImageView imageView30Skinny, @NonNull FrameLayout nativeContainer,
      @NonNull TextView rutineTabTittle, @NonNull View skinniySelected,
      @NonNull CardView skinnyButton, @NonNull TextView skipButton, @NonNull TextView textView8,
      @NonNull TextView textView8Avg, @NonNull TextView textView8Skinny) {
    this.rootView = rootView;
    this.avgButton = avgButton;
    this.avgImg = avgImg;
    this.avgSelected = avgSelected;
    this.button = button;
    this.cardView = cardView;
    this.layout = layout;
    this.guideline10 = guideline10;
    this.guideline18 = guideline18;
    this.guideline19 = guideline19;
    this.guideline20 = guideline20;
    this.guideline21 = guideline21;
    this.guideline21Avg = guideline21Avg;
    this.guideline21Skinny = guideline21Skinny;
    this.guideline30 = guideline30;
    this.guideline9 = guideline9;
    this.havSelected = havSelected;
    this.heavierButton = heavierButton;
    this.imageView30 = imageView30;
    this.imageView30Skinny = imageView30Skinny;
    this.nativeContainer = nativeContainer;
    this.rutineTabTittle = rutineTabTittle;
    this.skinniySelected = skinniySelected;
    this.skinnyButton = skinnyButton;
    this.skipButton = skipButton;
    this.textView8 = textView8;
    this.textView8Avg = textView8Avg;
    this.textView8Skinny = textView8Skinny;
  }

  /**
   * Returns the root passed to bind, which the caller attaches or uses as its content view.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The parent, when given, only supplies layout parameters during inflation; attachment happens
   * afterwards through addView, and bind runs on the root in both cases.
   */
  @NonNull
  public static BodyTypeSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's own root instead of parent, which is what bind
    // needs to cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_body_type_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout or the casts below throw ClassCastException. For example,
   * if avg_button and avg_img are found but avg_selected is not, id holds R.id.avg_selected at the
   * break and the message names that id.
   */
  @NonNull
  public static BodyTypeSurveyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.avg_button;
      // findChildViewById returns null when no view under rootView has this id; the assignment
      // carries an implied cast, so a view of another type under this id throws ClassCastException
      // instead of returning null.
      CardView avgButton = ViewBindings.findChildViewById(rootView, id);
      if (avgButton == null) {
        break missingId;
      }

      id = R.id.avg_img;
      ImageView avgImg = ViewBindings.findChildViewById(rootView, id);
      if (avgImg == null) {
        break missingId;
      }

      id = R.id.avg_selected;
      View avgSelected = ViewBindings.findChildViewById(rootView, id);
      if (avgSelected == null) {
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

      // Done between the cardView and guideline lookups, so a root of the wrong type fails here
      // after the first five views were already found.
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

      id = R.id.guideline21;
      Guideline guideline21 = ViewBindings.findChildViewById(rootView, id);
      if (guideline21 == null) {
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

      id = R.id.guideline30;
      Guideline guideline30 = ViewBindings.findChildViewById(rootView, id);
      if (guideline30 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.hav_selected;
      View havSelected = ViewBindings.findChildViewById(rootView, id);
      if (havSelected == null) {
        break missingId;
      }

      // The field heavierButton is filled from the id heaveier_button, so the layout must use the
      // id exactly as written here.
      id = R.id.heaveier_button;
      CardView heavierButton = ViewBindings.findChildViewById(rootView, id);
      if (heavierButton == null) {
        break missingId;
      }

      id = R.id.imageView30;
      ImageView imageView30 = ViewBindings.findChildViewById(rootView, id);
      if (imageView30 == null) {
        break missingId;
      }

      id = R.id.imageView30_skinny;
      ImageView imageView30Skinny = ViewBindings.findChildViewById(rootView, id);
      if (imageView30Skinny == null) {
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

      id = R.id.skinniy_selected;
      View skinniySelected = ViewBindings.findChildViewById(rootView, id);
      if (skinniySelected == null) {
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

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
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

      // Reached only when every lookup returned a view; the root is cast again for rootView,
      // matching the earlier cast stored in layout.
      return new BodyTypeSurveyBinding((ConstraintLayout) rootView, avgButton, avgImg, avgSelected,
          button, cardView, layout, guideline10, guideline18, guideline19, guideline20,
          guideline21, guideline21Avg, guideline21Skinny, guideline30, guideline9, havSelected,
          heavierButton, imageView30, imageView30Skinny, nativeContainer, rutineTabTittle,
          skinniySelected, skinnyButton, skipButton, textView8, textView8Avg, textView8Skinny);
    }
    // Reached only through a break, with id still holding the first missing view; getResourceName
    // turns it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers catching that type also catch a layout that lacks
    // a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
