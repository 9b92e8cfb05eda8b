package app.alvevex;

import com.esri.fieldmaps.R;

public final class NotificationIconSetter extends ce.Lambda implements be.Function1 {
    public static final NotificationIconSetter INSTANCE = new NotificationIconSetter();

    public NotificationIconSetter() {
        super(1);
    }

    @Override
    public final Object j(Object obj) {
        w0.n_2 notificationBuilder = (w0.n_2) obj;
        ce.Intrinsics.e(notificationBuilder, "it");
        // Sets the small icon and returns the same object, so calls can be chained.
        notificationBuilder.s.icon = R.drawable.ic_notification_small_icon;
        return notificationBuilder;
    }
}
