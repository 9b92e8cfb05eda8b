/*
 * Notification helper for the tracking-status channel. It supplies the channel id, channel name,
 * default title and notification ids from app resources. Unlike the locations channel, it builds
 * no notification itself.
 */
package tracking2;

import android.content.Context;
import android.content.res.Resources;
import com.esri.fieldmaps.R;
import kotlin.jvm.internal.Intrinsics;
import app.notifications.NotificationHelper;

public final class TrackingStatusChannel extends NotificationHelper {
    public static final TrackingStatusChannel INSTANCE = new TrackingStatusChannel();

    @Override
    public final int createNotificationId(Resources resources) {
        return resources.getInteger(R.integer.tracking_status_notification_id);
    }

    @Override
    public final String getChannelId(Context context) {
        // The suffix differs from the locations channel's suffix, so the two channel ids never
        // collide.
        return context.getPackageName() + "-" + context.getString(R.string.app_name) + "-tracking-status";
    }

    @Override
    public final String getChannelName(Resources resources) {
        String string = resources.getString(R.string.tracking_status_notification_channel_description);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st…tion_channel_description)");
        return string;
    }

    @Override
    public final String getDefaultTitle(Resources resources) {
        String string = resources.getString(R.string.tracking_status_notification_channel_name);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st…otification_channel_name)");
        return string;
    }

    @Override
    public final int getNotificationId() {
        return 4;
    }
}
