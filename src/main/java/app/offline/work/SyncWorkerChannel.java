/*
 * Gives NotificationHelper the channel id, channel name, default title and notification id for
 * sync work, shared through INSTANCE.
 */
package app.offline.work;

import android.content.Context;
import android.content.res.Resources;

import com.esri.fieldmaps.R;

import app.notifications.NotificationHelper;

public final class SyncWorkerChannel extends NotificationHelper {
   public static final SyncWorkerChannel INSTANCE = new SyncWorkerChannel();

   @Override
   public final String getDefaultTitle(Resources resources) {
      // The default title is the channel description string.
      return resources.getString(R.string.sync_worker_notification_channel_description);
   }

   @Override
   public final String getChannelId(Context context) {
      // Example: package "pkg" and app name "App" give "pkg-App-sync_worker", which differs from
      // the download channel id only in its suffix.
      return context.getPackageName() + "-" + context.getString(R.string.app_name) + "-sync_worker";
   }

   @Override
   public final int getNotificationId() {
      return 2;
   }

   @Override
   public final String getChannelName(Resources resources) {
      return resources.getString(R.string.sync_worker_notification_channel_name);
   }
}
