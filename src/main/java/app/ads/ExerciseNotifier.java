/*
 * Builds and posts one workout reminder that opens StartActivity when tapped. On Android 8.0+ the
 * channel is registered before posting, because the builder addresses it by channelId and the
 * notification needs that channel to exist. The fixed notification id and request code mean each
 * call replaces the previous reminder and reuses its tap intent rather than stacking new ones.
 */
package app.ads;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.arm.workout.tricep.exercises.bicepworkout.R;
import com.jaltanex.workout.fat.burn.workout.StartActivity;

/**
 * Notification Handling
 **/

public class ExerciseNotifier {
    /**
     * Shared by channel registration and the builder, so both must use this same value.
     */
    private static String channelId = "exercise notificaion channel";
    /**
     * A constant id makes each notify call update the reminder already shown instead of adding
     * another.
     */
    private static int notificationId = 3245;
    /**
     * With FLAG_UPDATE_CURRENT, this constant code and the same target intent make every call
     * refresh one PendingIntent rather than create a new one.
     */
    private static int requestCode = 112233;

    private static PendingIntent createContentIntent(Context context) {
        Intent intent = new Intent(context, StartActivity.class);

        // Apps targeting Android 12 or later must state mutability, and nothing here needs to
        // alter the intent later.
        return PendingIntent.getActivity(
                context,
                requestCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private static Bitmap loadLargeIcon(Context context) {
        return BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher_foreground);
    }

    // Shows the workout reminder notification
    public static void showNotification(Context context) {
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Android 8.0 +
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Registering an existing channel id again does not reset the importance the user
            // chose, so doing this on every call is harmless.
            NotificationChannel channel = new NotificationChannel(
                    channelId,
                    "exercise notificaion channel",
                    NotificationManager.IMPORTANCE_HIGH
            );
            notificationManager.createNotificationChannel(channel);
        }

        // PRIORITY_MAX governs heads-up display before Android 8.0, where IMPORTANCE_HIGH on the
        // channel takes that role.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context, channelId)
                        .setColor(ContextCompat.getColor(context, R.color.light_pink))
                        .setSmallIcon(R.drawable.ic_notification)
                        .setLargeIcon(loadLargeIcon(context))
                        .setContentTitle("Strong Arm Workout Triceps Exercises Bicep Blast")
                        .setContentText("Biceps for Show, Triceps for Go!!!")
                        .setStyle(new NotificationCompat.BigTextStyle().bigText("Biceps for Show, Triceps for Go!!!"))
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setContentIntent(createContentIntent(context))
                        .setAutoCancel(true);

        // The badge icon type is applied only on Android 8.0 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationBuilder.setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL);
            }
        }

        // setAutoCancel above removes the notification once the user taps it.
        notificationManager.notify(notificationId, notificationBuilder.build());
    }
}
