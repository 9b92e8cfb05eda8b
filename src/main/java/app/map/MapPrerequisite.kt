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

    open val isActionable: Boolean = true

    fun actionText(context: Context): String? =
        if (isActionable) context.getString(R.string.tracking_required_turn_on) else null

    fun detail(context: Context): String? =
        if (isActionable) null else context.getString(R.string.location_sharing_required_unavailable_message)

    open fun secondaryActionText(context: Context): String? = context.getString(R.string.tracking_required_close_map)

    class TrackingRequired(override val isActionable: Boolean) : MapPrerequisite() {
        override fun title(context: Context) = context.getString(R.string.location_sharing_required_title)

        override fun message(context: Context) = context.getString(R.string.location_sharing_required_message)
    }

    class LocationAlertsRequired : MapPrerequisite() {
        override fun title(context: Context) = context.getString(R.string.map_load_error_alvevex_location_required_title)

        override fun message(context: Context) = context.getString(R.string.map_load_error_alvevex_location_required_message)
    }

    class TrackingAndLocationAlertsRequired(override val isActionable: Boolean) : MapPrerequisite() {
        override fun title(context: Context) = context.getString(R.string.location_sharing_required_title)

        override fun message(context: Context) = context.getString(R.string.location_sharing_alvevex_required_message)
    }
}
