/*
 * Shows a star-rating dialog and reports a 5-star submission through the caller's callback. Each
 * rating change re-binds the submit button to a listener that captures that rating, so a submit
 * acts only on the latest choice. Five stars invokes done with true and closes the dialog. Other
 * non-zero ratings show a thank-you toast and close without calling done, while zero keeps the
 * dialog open.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.willy.ratingbar.BaseRatingBar;

import databinding.DialogRatingBinding;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Rating Dialog Box
 **/

public final class RatingDialog {
    /**
     * done is only ever invoked with true, and only for a full five-star rating.
     */
    public static final void showRatingDialog(Context context, Function1<? super Boolean, Unit> done) {
        DialogRatingBinding binding = DialogRatingBinding.inflate(LayoutInflater.from(context));

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        AlertDialog ratingDialog = dialogBuilder.create();
        ratingDialog.setView(binding.getRoot());

        // Starting at zero means a submit made while the bar still reports zero is caught by the
        // zero branch in submitRating.
        binding.ratingBar.setRating(0f);
        binding.ratingBar.setOnRatingChangeListener((ratingBar, rating, fromUser) ->
                onRatingChanged(binding, done, ratingDialog, context, ratingBar, rating, fromUser));
        binding.closeButton.setOnClickListener(view -> dismissDialog(ratingDialog, view));

        ratingDialog.show();
    }

    // The submit button acts on the most recently chosen rating
    private static final void onRatingChanged(DialogRatingBinding binding, Function1 done, AlertDialog ratingDialog, Context context, BaseRatingBar ratingBar, float rating, boolean fromUser) {
        try {
            // Setting a new listener replaces the previous one, so a change from 3 to 5 stars
            // makes submit act on 5.
            binding.submitButton.setOnClickListener(view -> submitRating(rating, done, ratingDialog, context, view));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static final void submitRating(float rating, Function1 done, AlertDialog ratingDialog, Context context, View view) {
        // This is an exact float comparison, so a half-star value such as 4.5 falls into the
        // thank-you branch.
        if(rating == 5f) {
            done.invoke(true);
        } else if(rating == 0f) {
            Toast.makeText(context, "Kindly choose from 1 - 5 stars", Toast.LENGTH_SHORT).show();
            // Returns before the dismiss below so the user can still pick a rating.
            return;
        } else {
            Toast.makeText(context, "Thank you for rating us", Toast.LENGTH_SHORT).show();
        }
        ratingDialog.dismiss();
    }

    private static final void dismissDialog(AlertDialog ratingDialog, View view) {
        ratingDialog.dismiss();
    }
}
