/*
 * Carries one tile's width and height as a value-compared pair.
 */
package com.esri.tilecounter

data class TileInfo (
    val tileWidth: Double,
    val tileHeight: Double
)
