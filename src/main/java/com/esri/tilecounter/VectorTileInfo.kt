/*
 * Holds a tile grid's rows, columns, origin and optional resolution.
 */
package com.esri.tilecounter

data class VectorTileInfo(
    val numRows : Int,
    val numColumns :Int,
    val originX : Double,
    val originY : Double,
    val lodResolution : Double?
) {
    /**
     * A null lodResolution yields 0.0.
     */
    val resolution : Double
    get() { return (lodResolution ?: 0.0)
    }
}
