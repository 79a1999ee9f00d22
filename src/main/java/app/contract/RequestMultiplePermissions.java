/*
 * Activity result contract that asks for several runtime permissions at once and turns the reply
 * into a map from permission name to whether it was granted. createIntent packs the names into a
 * request intent, and parseResult reads the names and grant codes back from the result intent.
 */
package app.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class RequestMultiplePermissions extends ActivityResultContract<String[], Map<String, Boolean>> {
    public static final Companion Companion = new Companion(null);

    @Override
    public Intent createIntent(Context context, String[] input) {
        // parseResult reads the names back from this same PERMISSIONS extra key in the result
        // intent.
        return new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input);
    }

    @Override
    public Map<String, Boolean> parseResult(int resultCode, Intent intent) {
        // Any code other than RESULT_OK, a null intent or a missing extra yields an empty map.
        if (resultCode != Activity.RESULT_OK) {
            return MapsKt.emptyMap();
        }
        if (intent == null) {
            return MapsKt.emptyMap();
        }
        String[] stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
        int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        if (intArrayExtra == null || stringArrayExtra == null) {
            return MapsKt.emptyMap();
        }
        ArrayList<Boolean> granted = new ArrayList<>(intArrayExtra.length);
        // Only PERMISSION_GRANTED maps to true.
        for (int grantResult : intArrayExtra) {
            granted.add(grantResult == PackageManager.PERMISSION_GRANTED);
        }
        // zip pairs names with grant results by position and stops at the shorter list, and toMap
        // keeps the last value for a repeated name. For names [CAMERA, RECORD_AUDIO] with results
        // [0, -1] the map is {CAMERA=true, RECORD_AUDIO=false}.
        return MapsKt.toMap(CollectionsKt.zip(ArraysKt.filterNotNull(stringArrayExtra), granted));
    }

    public RequestMultiplePermissions() {
    }

    /**
     * Has no members; the marker constructor only delegates to the private one so the static field
     * can create the single instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
