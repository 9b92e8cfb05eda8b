/*
 * Holds a rectangle's x and y bounds, each defaulting to 0.0.
 */
package com.esri.tilecounter

data class Envelope (
    val xMin : Double = 0.0,
    val xMax : Double = 0.0,
    val yMin : Double = 0.0,
    val yMax : Double = 0.0
)
