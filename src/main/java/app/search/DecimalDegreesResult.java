/*
 * Wraps a point parsed from decimal-degrees input as a coordinate search result, adding nothing
 * beyond its superclass.
 */
package app.search;

import com.esri.arcgisruntime.geometry.Point;

public final class DecimalDegreesResult extends CoordinateSearchResult {

  public static final Companion Companion = new Companion();

  public static final class Companion {
  }

  public DecimalDegreesResult(Point point) {
    super(point);
  }
}
