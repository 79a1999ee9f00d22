/*
 * Keeps one KProgressHUD in a static field so that show and dismiss calls from any screen act on
 * the same spinner. show does nothing while a HUD is visible; otherwise it builds a fresh dimmed,
 * non-cancellable HUD for the given activity and replaces the stored one.
 */
package app.ads;

import android.app.Activity;

import com.kaopiz.kprogresshud.KProgressHUD;

/**
 * Shows and dismisses a shared progress HUD
 **/

public final class ProgressHudManager {
    public static final ProgressHudManager INSTANCE = new ProgressHudManager();

    public static KProgressHUD hud;

    private ProgressHudManager() {
    }

    /**
     * Throws until show has stored a HUD at least once.
     */
    public final KProgressHUD getHud() {
        KProgressHUD current = hud;
        if (current != null) {
            return current;
        } else {
            throw new IllegalStateException("lateinit property hud has not been initialized");
        }
    }

    public final void setHud(KProgressHUD progressHud) {
        hud = progressHud;
    }

    public final void show(Activity activity, String txt) {
        // Checking the field for null first keeps getHud from throwing on the first call.
        if (hud != null && getHud().isShowing()) {
            return;
        }
        KProgressHUD progressHud = KProgressHUD.create(activity)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel(txt)
                .setCancellable(false)
                .setDimAmount(0.5f);
        setHud(progressHud);
        getHud().show();
    }

    public final void dismiss() {
        // Failures while dismissing are printed rather than thrown, so callers need no guard.
        try {
            if (hud != null && getHud().isShowing()) {
                getHud().dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
