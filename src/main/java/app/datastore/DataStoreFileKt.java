/*
 * Builds the File for a named file in a datastore folder under the app's private files directory,
 * so "prefs.pb" gives filesDir/datastore/prefs.pb. Nothing is created on disk.
 */
package app.datastore;

import android.content.Context;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class DataStoreFileKt {
    public static final File dataStoreFile(Context context, String fileName) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        return new File(context.getApplicationContext().getFilesDir(), Intrinsics.stringPlus("datastore/", fileName));
    }
}
