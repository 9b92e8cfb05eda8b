/*
 * Wraps a point parsed from degrees-minutes-seconds input as a coordinate search result, with no
 * extra behavior.
 */
package app.search;

import com.esri.arcgisruntime.geometry.Point;

public final class DmsResult extends CoordinateSearchResult {

  public static final Companion Companion = new Companion();

  public static final class Companion {
  }

  public DmsResult(Point point) {
    super(point);
  }
}
