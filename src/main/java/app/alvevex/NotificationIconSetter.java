/*
 * Function that sets the fixed small icon on a NotificationCompat.Builder and returns the same
 * builder, so it can be chained. A null argument fails the check.
 */
package app.alvevex;

import com.esri.fieldmaps.R;

public final class NotificationIconSetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final NotificationIconSetter INSTANCE = new NotificationIconSetter();

    public NotificationIconSetter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.core.app.NotificationCompat.Builder notificationBuilder = (androidx.core.app.NotificationCompat.Builder) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(notificationBuilder, "it");
        notificationBuilder.setSmallIcon(R.drawable.ic_notification_small_icon);
        return notificationBuilder;
    }
}
