package app.map

object MapConstants {
    /**
     * Padding in dp kept between a zoom target and the edge of the map view (the 44 dp of
     * Dimens.MAP_PADDING).
     */
    const val edgePadding = 44.0
}
