package app.map

import android.content.Context
import com.esri.fieldmaps.R

/**
 * What the user must do before a map that needs tracking or location alerts opens, with the texts
 * of the prompt shown in its place. An actionable prompt offers to turn the requirement on; one
 * that is not (tracking not allowed, paused or starting) only explains and offers to close the map.
 */
sealed class MapPrerequisite : Exception() {
    abstract fun title(context: Context): String

    abstract fun message(context: Context): String

    open fun actionText(context: Context): String? = context.getString(R.string.tracking_required_turn_on)

    open fun detail(context: Context): String? = null

    open fun secondaryActionText(context: Context): String? = context.getString(R.string.tracking_required_close_map)

    class TrackingRequired(val isActionable: Boolean) : MapPrerequisite() {
        override fun title(context: Context) = context.getString(R.string.location_sharing_required_title)

        override fun message(context: Context) = context.getString(R.string.location_sharing_required_message)

        override fun actionText(context: Context) = if (isActionable) super.actionText(context) else null

        override fun detail(context: Context) =
            if (isActionable) null else context.getString(R.string.location_sharing_required_unavailable_message)
    }

    class LocationAlertsRequired : MapPrerequisite() {
        override fun title(context: Context) = context.getString(R.string.map_load_error_alvevex_location_required_title)

        override fun message(context: Context) = context.getString(R.string.map_load_error_alvevex_location_required_message)
    }

    class TrackingAndLocationAlertsRequired(val isActionable: Boolean) : MapPrerequisite() {
        override fun title(context: Context) = context.getString(R.string.location_sharing_required_title)

        override fun message(context: Context) = context.getString(R.string.location_sharing_alvevex_required_message)

        override fun actionText(context: Context) = if (isActionable) super.actionText(context) else null

        override fun detail(context: Context) =
            if (isActionable) null else context.getString(R.string.location_sharing_required_unavailable_message)
    }
}
