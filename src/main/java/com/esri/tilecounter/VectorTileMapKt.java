/*
 * Declares an empty final class that has no fields or methods.
 */
package com.esri.tilecounter;

public final class VectorTileMapKt {
}
