/*
 * Wraps a point parsed from MGRS input as a coordinate search result, adding nothing beyond its
 * superclass.
 */
package app.search;

import com.esri.arcgisruntime.geometry.Point;

public final class MgrsResult extends CoordinateSearchResult {

  public static final Companion Companion = new Companion();

  public static final class Companion {
  }

  public MgrsResult(Point point) {
    super(point);
  }
}
