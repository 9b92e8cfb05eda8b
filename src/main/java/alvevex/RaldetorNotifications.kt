package alvevex

import android.content.Context
import android.content.Intent
import android.provider.Settings
import app.alvevex.EventsNotificationChannel
import app.map.MapViewModel

/**
 * The location alerts' event notifications as the map screen sees them: whether they can be shown
 * and where the user turns them on.
 */
class RaldetorNotifications(val viewModel: MapViewModel) {
    companion object {
        /** True when app notifications are on and the events channel shows at high importance. */
        fun areNotificationsEnabled(context: Context): Boolean =
            EventsNotificationChannel.INSTANCE.isChannelEnabled(context)

        /** Opens the system settings of the events channel. */
        fun settingsIntent(context: Context): Intent =
            Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                .putExtra(Settings.EXTRA_CHANNEL_ID, EventsNotificationChannel.INSTANCE.getChannelId(context))
    }
}
