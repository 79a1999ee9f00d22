/*
 * Gives the splash screen typed access to its ad notice text, its Lottie animation and its privacy
 * policy button. bind checks that all three are present under the root before any screen code can
 * use them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.arm.workout.tricep.exercises.bicepworkout.R;

/**
 * Typed references to the views of the splash layout.
 */
public final class SplashBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adsContentTextView;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final Button privacyPolicyButton;

  private SplashBinding(@NonNull LinearLayout rootView, @NonNull TextView adsContentTextView,
      @NonNull LottieAnimationView lottieView, @NonNull Button privacyPolicyButton) {
    this.rootView = rootView;
    this.adsContentTextView = adsContentTextView;
    this.lottieView = lottieView;
    this.privacyPolicyButton = privacyPolicyButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a root with no container: with a null parent the inflated root gets no
    // layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the manual addView below attaches the root
    // after inflation.
    View root = inflater.inflate(R.layout.splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // Set before each lookup so the exception can report the ID that was missing; views are
    // checked in the order ad text, animation, button.
    int id;
    missingId: {
      id = R.id.ads_content_text_view;
      TextView adsContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (adsContentTextView == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.privacy_policy_button;
      Button privacyPolicyButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyButton == null) {
        break missingId;
      }

      // Unlike the survey bindings, this one needs a LinearLayout root; any other root type makes
      // this cast fail.
      return new SplashBinding((LinearLayout) rootView, adsContentTextView, lottieView,
          privacyPolicyButton);
    }
    // Reached only through a break, when one of the lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
