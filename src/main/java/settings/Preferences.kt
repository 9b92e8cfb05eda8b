package settings

import tracking2.TrackingDuration

/** Defaults of the app's prompts. */
object Preferences {
    /** The duration the tracking prompt starts on: a working day. */
    @JvmStatic
    val defaultTrackingDuration: TrackingDuration
        get() = TrackingDuration.TimedDuration.EightHours.INSTANCE
}
