/*
 * Wraps a point parsed from latitude/longitude input as a coordinate search result, with no extra
 * behavior.
 */
package app.search;

import com.esri.arcgisruntime.geometry.Point;

public final class LatLonResult extends CoordinateSearchResult {

  public static final Companion Companion = new Companion();

  public static final class Companion {
  }

  public LatLonResult(Point point) {
    super(point);
  }
}
