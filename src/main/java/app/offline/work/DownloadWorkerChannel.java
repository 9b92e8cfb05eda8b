/*
 * Supplies the channel id, channel name, default title and notification id that NotificationHelper
 * uses for download work, shared as a single INSTANCE.
 */
package app.offline.work;

import android.content.Context;
import android.content.res.Resources;

import com.esri.fieldmaps.R;

import app.notifications.NotificationHelper;

/**
 * The [NotificationHelper] for the [DownloadWorker].
 */
public final class DownloadWorkerChannel extends NotificationHelper {
   public static final DownloadWorkerChannel INSTANCE = new DownloadWorkerChannel();

   @Override
   public final String getDefaultTitle(Resources resources) {
      // The default title is the channel description string.
      return resources.getString(R.string.download_worker_notification_channel_description);
   }

   @Override
   public final String getChannelId(Context context) {
      // Example: package "pkg" and app name "App" give "pkg-App-download_worker"; app_name is
      // resolved from resources, so this part follows the current locale.
      return context.getPackageName() + "-" + context.getString(R.string.app_name) + "-download_worker";
   }

   @Override
   public final int getNotificationId() {
      return 2;
   }

   @Override
   public final String getChannelName(Resources resources) {
      return resources.getString(R.string.download_worker_notification_channel_name);
   }
}
