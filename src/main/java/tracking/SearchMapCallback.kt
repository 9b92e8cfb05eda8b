package tracking

/**
 * A screen with a map (the map screen, the maps list) that tells the user when location sharing is
 * paused while it is shown.
 */
interface SearchMapCallback {
    fun showTrackingPausedAlert()
}
