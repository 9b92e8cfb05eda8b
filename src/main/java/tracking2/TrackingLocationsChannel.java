/*
 * Notification helper for the tracking-locations channel. It supplies the channel id, channel
 * name, default title and notification ids from app resources. createNotification wraps a
 * notification built with the shared defaults into a WorkManager ForegroundInfo.
 */
package tracking2;

import android.app.Notification;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import com.esri.fieldmaps.R;
import kotlin.jvm.internal.Intrinsics;
import androidx.work.ForegroundInfo;
import app.notifications.NotificationHelper;

public final class TrackingLocationsChannel extends NotificationHelper {
    public static final TrackingLocationsChannel INSTANCE = new TrackingLocationsChannel();

    public final ForegroundInfo createNotification(Context context, int textResId) {
        Notification notification = NotificationHelper.buildNotificationWithDefaults(this, context.getString(textResId), null, null, true, false, NotificationSmallIconSetter.INSTANCE, 118);
        // Casting the millisecond clock to int keeps only its low 32 bits, so the id can be
        // negative and differs between calls made in different milliseconds.
        int currentTimeMillis = (int) System.currentTimeMillis();
        // API 29+ declares the location foreground service type
        if (Build.VERSION.SDK_INT >= 29) {
            return new ForegroundInfo(currentTimeMillis, notification, 8);
        }
        return new ForegroundInfo(currentTimeMillis, notification, 0);
    }

    @Override
    public final int createNotificationId(Resources resources) {
        // Resource-defined id, separate from the constant returned by getNotificationId.
        return resources.getInteger(R.integer.tracking_locations_notification_id);
    }

    @Override
    public final String getChannelId(Context context) {
        // The id combines the package name, the app name and a fixed suffix, giving each installed
        // package its own channel.
        return context.getPackageName() + "-" + context.getString(R.string.app_name) + "-tracking-locations";
    }

    @Override
    public final String getChannelName(Resources resources) {
        String string = resources.getString(R.string.tracking_locations_notification_channel_description);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st…tion_channel_description)");
        return string;
    }

    @Override
    public final String getDefaultTitle(Resources resources) {
        String string = resources.getString(R.string.tracking_locations_notification_channel_name);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st…otification_channel_name)");
        return string;
    }

    @Override
    public final int getNotificationId() {
        return 2;
    }
}
