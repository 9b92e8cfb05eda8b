/*
 * Declares a final class that has no fields, methods or constructors.
 */
package com.esri.arcgisruntime.internal.location.indoors;

public final class IndoorsUtils {
}
