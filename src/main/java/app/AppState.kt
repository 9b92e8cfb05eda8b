package app

import app.map.MapViewModel

/**
 * The map that is on screen now, for the parts of the app that act on it from outside the map screen.
 * The map screen sets both while its view exists and clears them when its view goes.
 */
object AppState {
    @JvmStatic var currentMapViewModel: MapViewModel? = null
    @JvmStatic var mapHost: MapViewModel? = null
}
