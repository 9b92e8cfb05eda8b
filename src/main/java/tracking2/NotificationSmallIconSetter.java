/*
 * Single shared function object that sets the app's small notification icon on a
 * NotificationCompat.Builder and returns that same builder. TrackingLocationsChannel passes it
 * when it builds its notification.
 */
package tracking2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NotificationSmallIconSetter extends Lambda implements Function1 {
    public static final NotificationSmallIconSetter INSTANCE = new NotificationSmallIconSetter();

    public NotificationSmallIconSetter() {
        super(1);
    }

    @Override
    public final Object invoke(Object builder) {
        // Any argument that is not a NotificationCompat.Builder fails here with a
        // ClassCastException.
        androidx.core.app.NotificationCompat.Builder notificationBuilder = (androidx.core.app.NotificationCompat.Builder) builder;
        Intrinsics.checkNotNullParameter(notificationBuilder, "it");
        notificationBuilder.setSmallIcon(com.esri.fieldmaps.R.drawable.ic_notification_small_icon);
        return notificationBuilder;
    }
}
