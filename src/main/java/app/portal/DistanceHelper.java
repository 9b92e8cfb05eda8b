/*
 * Computes the geodesic distance and bearing from a device location to a map geometry and turns
 * them into display strings. geodeticDistance is the shared core: it projects both ends to WGS84
 * and returns null whenever either end is missing or does not project to a point. formatDistance
 * and directionWithDistance both call it and turn that null into an empty string or a null result.
 * directionWithDistance first reduces a point or multipart to a single destination point. It then
 * maps the start azimuth onto one of eight compass abbreviations and pairs the formatted distance
 * with that label in a DistanceWithDirection value.
 */
package app.portal;

import android.content.res.Resources;

import com.esri.arcgisruntime.UnitSystem;
import com.esri.arcgisruntime.geometry.AngularUnit;
import com.esri.arcgisruntime.geometry.AngularUnitId;
import com.esri.arcgisruntime.geometry.GeodeticCurveType;
import com.esri.arcgisruntime.geometry.GeodeticDistanceResult;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.LinearUnit;
import com.esri.arcgisruntime.geometry.LinearUnitId;
import com.esri.arcgisruntime.geometry.Multipart;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.location.LocationDataSource;
import com.esri.fieldmaps.R;

import kotlin.jvm.internal.Intrinsics;

import java.text.NumberFormat;

public final class DistanceHelper {
  /**
   * The distance is formatted from meters through DistanceFormatter for the requested unit system;
   * a null location or end point gives "" rather than null.
   */
  public static String formatDistance(
      Resources resources,
      LocationDataSource.Location location,
      Point endPoint,
      UnitSystem units) {
    GeodeticDistanceResult result = DistanceHelper.geodeticDistance(location, endPoint);
    if(result != null) {
      return DistanceFormatter.formatLengthForSystem(new LinearUnit(LinearUnitId.METERS), resources, result.getDistance(), units);
    }
    return "";
  }

  /**
   * Geometry that is neither a Point nor a Multipart, or a multipart with no device position,
   * leaves destination null, which geodeticDistance turns into a null result. A returned value
   * always has a non-null direction, because a missing label falls back to an empty string.
   */
  public static DistanceWithDirection directionWithDistance(
      Resources resources,
      LocationDataSource.Location location,
      Geometry geometry,
      UnitSystem units) {
    Point destination = null;
    if(geometry instanceof Point) {
      destination = (Point)geometry;
    }
    else if(geometry instanceof Multipart) {
      Point locationPoint = null;
      if(location != null) {
        locationPoint = location.getPosition();
      }
      else {
        locationPoint = null;
      }
      if(locationPoint != null) {
        Multipart multipart = (Multipart)geometry;
        Point originPoint = null;
        Geometry projectedLocation = GeometryEngine.project(locationPoint, SpatialReferences.getWgs84());
        if(projectedLocation instanceof Point) {
          originPoint = (Point)projectedLocation;
        }
        if(originPoint != null) {
          destination = null;
          Geometry projectedGeometry = GeometryEngine.project(multipart, SpatialReferences.getWgs84());
          if(projectedGeometry != null) {
            destination = GeometryEngine.nearestCoordinate(projectedGeometry, originPoint).getCoordinate();
          }
        }
      }
    }

    Integer compassLabelRes = null;
    String compassLabel = null;
    GeodeticDistanceResult result = DistanceHelper.geodeticDistance(location, destination);
    if(result != null) {
      // Java's % keeps the sign of the dividend, so a negative azimuth stays negative here; the
      // next step shifts any value at or below zero up by 360, leaving a range above 0 and up to
      // 360. For example -45 becomes 315 (north west) and 0 becomes 360 (north).
      double azimuth = result.getAzimuth1() % (double)360;
      if(0d < azimuth) {
      }
      else {
        azimuth += 360;
      }
      double procAzimuth = azimuth;
      // The ranges share their boundary values and the first matching branch wins, so 22.5 reads
      // as north and 67.5 as north east. A NaN azimuth fails every comparison and ends with no
      // label.
      if(0d <= procAzimuth && procAzimuth <= 22.5 || 337.5 <= procAzimuth && procAzimuth <= 360.0) {
        compassLabelRes = Integer.valueOf(R.string.north_abbreviation);
      }
      else if(22.5 <= procAzimuth && procAzimuth <= 67.5) {
        compassLabelRes = Integer.valueOf(R.string.north_east_abbreviation);
      }
      else if(67.5 <= procAzimuth && procAzimuth <= 112.5) {
        compassLabelRes = Integer.valueOf(R.string.east_abbreviation);
      }
      else if(112.5 <= procAzimuth && procAzimuth <= 157.5) {
        compassLabelRes = Integer.valueOf(R.string.south_east_abbreviation);
      }
      else if(157.5 <= procAzimuth && procAzimuth <= 202.5) {
        compassLabelRes = Integer.valueOf(R.string.south_abbreviation);
      }
      else if(202.5 <= procAzimuth && procAzimuth <= 247.5) {
        compassLabelRes = Integer.valueOf(R.string.south_west_abbreviation);
      }
      else if(247.5 <= procAzimuth && procAzimuth <= 292.5) {
        compassLabelRes = Integer.valueOf(R.string.west_abbreviation);
      }
      else if(292.5 <= procAzimuth && procAzimuth <= 337.5) {
        compassLabelRes = Integer.valueOf(R.string.north_west_abbreviation);
      }
      else {
        compassLabelRes = null;
      }

      if(compassLabelRes != null) {
        int it = compassLabelRes.intValue();
        String direction = resources.getString(it);
        // Uses the default locale's number format with at most one fraction digit, so an azimuth
        // of 123.456 is shown as 123.5 in an English locale.
        NumberFormat localFormat = NumberFormat.getInstance();
        localFormat.setMaximumFractionDigits(1);
        compassLabel = resources.getString(R.string.compass_distance, new Object[]{localFormat.format(procAzimuth), direction});
      }
      else {
        compassLabel = null;
      }

      String label = compassLabel;
      if(label == null) {
        label = "";
      }

      compassLabel = label;
      String distanceText = DistanceFormatter.formatLengthForSystem(LinearUnits.getMeters(), resources, result.getDistance(), units);
      return new DistanceWithDirection(distanceText, compassLabel);
    }
    else {
      return null;
    }
  }

  /**
   * Returns null for a null point, a null location, or when either projection to WGS84 is not a
   * Point; otherwise the result carries the geodesic length in meters and the azimuths in degrees.
   */
  public static GeodeticDistanceResult geodeticDistance(LocationDataSource.Location location, Point point) {
    if(point == null) {
      return null;
    }
    else {
      Point locationPoint = null;
      if(location != null) {
        Geometry projectedLocation = GeometryEngine.project(location.getPosition(), SpatialReferences.getWgs84());
        if(projectedLocation instanceof Point) {
          locationPoint = (Point)projectedLocation;
        }
      }

      if(locationPoint == null) {
        return null;
      }
      else {
        Geometry projectedPoint = GeometryEngine.project(point, SpatialReferences.getWgs84());
        Point endPoint = null;
        if(projectedPoint instanceof Point) {
          endPoint = (Point)projectedPoint;
        }

        if(endPoint == null) {
          return null;
        }
        else {
          return GeometryEngine.distanceGeodetic(locationPoint, endPoint, new LinearUnit(LinearUnitId.METERS), new AngularUnit(AngularUnitId.DEGREES), GeodeticCurveType.GEODESIC);
        }
      }
    }
  }

  /**
   * Immutable pair of display strings. hashCode dereferences both fields, so both must be
   * non-null, while equals compares them with null-safe equality.
   */
  public static final class DistanceWithDirection {
    public final String distance;
    public final String direction;

    public DistanceWithDirection(String distance, String direction) {
      super();
      this.distance = distance;
      this.direction = direction;
    }

    @Override
    public final String toString() {
      return "DistanceWithDirection(distance=" + this.distance + ", direction=" + this.direction + ')';
    }

    @Override
    public final int hashCode() {
      int distanceHash = this.distance.hashCode();
      return distanceHash * 31 + this.direction.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
      if(this == other) {
        return true;
      }
      else if(!(other instanceof DistanceWithDirection)) {
        return false;
      }
      else {
        DistanceWithDirection that = (DistanceWithDirection)other;
        if(!Intrinsics.areEqual(this.distance, that.distance)) {
          return false;
        }
        if(!Intrinsics.areEqual(this.direction, that.direction)) {
          return false;
        }

        return true;
      }
    }
  }
}
