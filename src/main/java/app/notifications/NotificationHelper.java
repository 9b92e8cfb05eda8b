/*
 * Base for building and posting notifications through one Context that must be set before use;
 * every path that reads it throws IllegalArgumentException while it is null. Subclasses supply the
 * channel id, channel name, default title and notification id. buildNotification turns arguments
 * into a NotificationCompat notification, filling in the default title, empty text and a VIEW
 * intent when values are null. The two static helpers take a bitmask choosing which arguments fall
 * back to defaults, and showNotification also posts the result and records its id so cancel can
 * later remove that notification.
 */
package app.notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import com.esri.fieldmaps.R;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationCompat.Builder;
import androidx.core.app.NotificationCompat.BigTextStyle;
import androidx.core.app.NotificationManagerCompat;

public abstract class NotificationHelper {
	public Context context;

	/**
	 * Set only by showNotification; while null, cancel computes a fresh id instead.
	 */
	private Integer postedNotificationId;

	public abstract int getNotificationId();

	public abstract String getChannelId(Context context);

	public abstract String getChannelName(Resources resources);

	public abstract String getDefaultTitle(Resources resources);

	/**
	 * Builds a notification; each argument whose bit is set in defaultsMask is replaced by its default.
	 */
	public static Notification buildNotificationWithDefaults(NotificationHelper helper, String title, String message, Intent intent, boolean isInProgress, boolean vibrate, Function1 additionalConfig, int defaultsMask) {
		// Bits 1, 2, 4, 8, 16, 32 and 128 map to title, message, intent, in-progress, vibrate,
		// actions and config; style is always null here, so bit 64 has no effect. The raldetor
		// caller passes 244 (4+16+32+64+128), keeping only title and message.
		return helper.buildNotification((defaultsMask & 1) != 0 ? null : title, (defaultsMask & 2) != 0 ? null : message, (defaultsMask & 4) != 0 ? null : intent,
				(defaultsMask & 8) != 0 ? false : isInProgress, (defaultsMask & 16) != 0 ? false : vibrate, (defaultsMask & 32) != 0 ? EmptyList.INSTANCE : null, null,
				(defaultsMask & 128) != 0 ? NoOpConfigBlock.INSTANCE : additionalConfig);
	}

	public final Notification buildNotification(String title, String message, Intent intent, boolean isInProgress, boolean vibrate, List<? extends NotificationCompat.Action> actions, NotificationCompat.Style style, Function1<? super Builder, ? extends Builder> additionalConfig) {
		Intrinsics.checkNotNullParameter(actions, "actions");
		Intrinsics.checkNotNullParameter(additionalConfig, "additionalConfig");
		Context localContext = context;
		if (localContext == null) {
			throw new IllegalArgumentException("Required value was null.".toString());
		} else {
			// Request code 0 is used for every notification, so notifications with equal intents
			// share one PendingIntent.
			PendingIntent pendingIntent = PendingIntent.getActivity(localContext, 0, intent == null ? createDefaultIntent(localContext) : intent, PendingIntent.FLAG_IMMUTABLE);
			Builder notificationBuilder = new Builder(localContext, getChannelId(localContext));
			notificationBuilder.setColor(localContext.getResources().getColor(R.color.color_primary, null));
			notificationBuilder.setSmallIcon(R.drawable.ic_notification_small_icon);
			if (title == null) {
				title = getDefaultTitle(localContext.getResources());
			}

			notificationBuilder.setContentTitle(title);
			if (message == null) {
				message = "";
			}

			notificationBuilder.setContentText(message);
			notificationBuilder.setStyle(style);
			notificationBuilder.setContentIntent(pendingIntent);
			notificationBuilder.setOngoing(isInProgress);
			if (vibrate) {
				// The pattern waits 1000 ms, then vibrates for 1000 ms.
				notificationBuilder.setVibrate(new long[]{1000L, 1000L});
			}
			Iterator<? extends NotificationCompat.Action> iterator = actions.iterator();

			while (iterator.hasNext()) {
				NotificationCompat.Action element = iterator.next();
				// Null entries in actions are skipped rather than added.
				if (element != null) {
					notificationBuilder.addAction(element);
				}
			}
			// additionalConfig receives the fully set-up builder last, so it can override any
			// field set above; the builder it returns is the one built.
			Notification notification = ((Builder) additionalConfig.invoke(notificationBuilder)).build();
			Intrinsics.checkNotNullExpressionValue(notification, "Builder(context, getChan\u2026t) }\n            .build()");
			return notification;
		}
	}

	/**
	 * Builds and posts a notification; each argument whose bit is set in defaultsMask is replaced by its default.
	 * The notification is marked in progress only when bit 8 is set.
	 */
	public static void showNotification(NotificationHelper helper, String title, String message, Intent intent, boolean vibrate, List actions, BigTextStyle style, Function1 additionalConfig, int defaultsMask) {
		String resolvedTitle = (defaultsMask & 1) != 0 ? null : title;
		String resolvedMessage = (defaultsMask & 2) != 0 ? null : message;
		Intent resolvedIntent = (defaultsMask & 4) != 0 ? null : intent;
		boolean isInProgress = (defaultsMask & 8) != 0;
		boolean resolvedVibrate = (defaultsMask & 16) != 0 ? true : vibrate;
		List resolvedActions = (defaultsMask & 32) != 0 ? EmptyList.INSTANCE : actions;
		BigTextStyle resolvedStyle = (defaultsMask & 64) != 0 ? null : style;
		Function1 resolvedConfig = (defaultsMask & 128) != 0 ? DefaultConfigBlock.INSTANCE : additionalConfig;
		Intrinsics.checkNotNullParameter(resolvedActions, "actions");
		Intrinsics.checkNotNullParameter(resolvedConfig, "additionalConfig");
		Context localContext = helper.context;
		if (localContext == null) {
			throw new IllegalArgumentException("Required value was null.".toString());
		}
		Notification notification = helper.buildNotification(resolvedTitle, resolvedMessage, resolvedIntent, isInProgress, resolvedVibrate, resolvedActions, resolvedStyle, resolvedConfig);
		NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(localContext);
		Resources resources = localContext.getResources();
		Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
		// Unless a subclass overrides createNotificationId, each post gets a time-based id, so
		// earlier notifications stay visible alongside the new one.
		int notificationId = helper.createNotificationId(resources);
		helper.postedNotificationId = notificationId;
		notificationManagerCompat.notify(notificationId, notification);
	}

	public int createNotificationId(Resources res) {
		// The cast keeps only the low 32 bits of the millisecond clock, so the id can be negative.
		return (int) System.currentTimeMillis();
	}

	public Intent createDefaultIntent(Context context) {
		Uri.Builder uriBuilder = new Uri.Builder();
		// The default intent is ACTION_VIEW on a URI with this scheme and an empty authority.
		uriBuilder.scheme("arcgis-fieldmaps");
		uriBuilder.authority("");
		Uri uri = uriBuilder.build();
		return new Intent("android.intent.action.VIEW", uri);
	}

	public void cancel() {
		Context localContext = context;
		if (localContext == null) {
			throw new IllegalArgumentException("Required value was null.".toString());
		} else {
			NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(localContext);
			// The id of the last posted notification is used; the id is only computed when nothing
			// has been posted through this helper.
			int id = postedNotificationId != null ? postedNotificationId : createNotificationId(localContext.getResources());
			notificationManagerCompat.cancel(id);
		}
	}
}
