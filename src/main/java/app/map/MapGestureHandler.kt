package app.map

/** Handles the touch gestures on the map view while a map tool is active (MapViewModel.gestureHandler). */
interface MapGestureHandler
