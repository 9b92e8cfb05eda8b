/*
 * Builds and reads KML viewpoints as a thin wrapper around one CoreKMLViewpoint, which holds all
 * the state. The camera and look-at factories pass a location, heading, pitch, a fourth value and
 * an altitude mode to the private constructor, which picks the matching core factory. The other
 * two factories wrap a core object made elsewhere. Every getter reads straight from the core
 * object and converts enum or geometry types through CoreConverter or Point, so nothing is cached
 * on the Java side.
 */
package com.esri.arcgisruntime.ogc.kml;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CoreKMLViewpoint;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.mapping.Viewpoint;

public final class KmlViewpoint {

  private KmlViewpoint(KmlViewpoint.Type viewpointType, Point point, double heading, double pitch, double rollOrRange,
      KmlAltitudeMode altitudeMode) {
    ArgumentChecks.checkNotNull(viewpointType, "viewpointType");
    ArgumentChecks.checkNotNull(point, "point");
    ArgumentChecks.checkNotNull(altitudeMode, "altitudeMode");
    // Only CAMERA takes this branch. Any other type, UNKNOWN included, builds a look-at viewpoint,
    // so rollOrRange is read as roll here and as range below.
    if (viewpointType == Type.CAMERA) {
      mCoreKMLViewpoint = CoreKMLViewpoint
          .createCameraViewpoint(point.getInternal(), heading, pitch, rollOrRange, CoreConverter.toCoreKmlAltitudeMode(altitudeMode));
    } else {
      // Applied only on the look-at path: a NaN or infinite range is rejected before any core
      // object is created.
      ArgumentChecks.checkFinite(rollOrRange, "rollOrRange");
      mCoreKMLViewpoint = CoreKMLViewpoint
          .createLookAtViewpoint(point.getInternal(), heading, pitch, rollOrRange, CoreConverter.toCoreKmlAltitudeMode(altitudeMode));
    }
  }

  /**
   * Wraps an existing internal instance.
   *
   * @param viewpoint internal instance to use within this java object
   */
  private KmlViewpoint(CoreKMLViewpoint viewpoint) {
    mCoreKMLViewpoint = viewpoint;
  }

  /**
   * Set once by whichever constructor runs and read by every getter; getInternal hands out this
   * same object.
   */
  private final CoreKMLViewpoint mCoreKMLViewpoint;

  /**
   * Camera form, where the fourth value is the roll angle; a null location or altitude mode throws
   * from the constructor's checks.
   */
  public static KmlViewpoint createCameraViewpoint(Point location, double heading, double pitch, double roll,
      KmlAltitudeMode altitudeMode) {
    return new KmlViewpoint(Type.CAMERA, location, heading, pitch, roll, altitudeMode);
  }

  /**
   * Return KmlViewpoint object based on internal instance.
   *
   * @param internalInstance internal instance
   * @return KmlViewpoint object, or null if the internal instance is null
   */
  public static KmlViewpoint createFromInternal(CoreKMLViewpoint internalInstance) {
    return internalInstance != null ? new KmlViewpoint(internalInstance) : null;
  }

  /**
   * Look-at form, where the fourth value is the range and must be finite.
   */
  public static KmlViewpoint createLookAtViewpoint(Point location, double heading, double pitch, double range,
      KmlAltitudeMode altitudeMode) {
    return new KmlViewpoint(Type.LOOK_AT, location, heading, pitch, range, altitudeMode);
  }

  public static KmlViewpoint createWithViewpoint(Viewpoint viewpoint) {
    ArgumentChecks.checkNotNull(viewpoint, "viewpoint");
    // The core converts the map viewpoint, and its result is wrapped directly, without the
    // null-to-null mapping that createFromInternal applies.
    CoreKMLViewpoint coreKMLViewpoint = CoreKMLViewpoint.fromViewpoint(viewpoint.getInternal());
    return new KmlViewpoint(coreKMLViewpoint);
  }

  public KmlAltitudeMode getAltitudeMode() {
    return CoreConverter.toKmlAltitudeMode(mCoreKMLViewpoint.getAltitudeMode());
  }

  public double getHeading() {
    return mCoreKMLViewpoint.getHeading();
  }

  /**
   * Return the internal instance.
   *
   * @return internal instance
   */
  public CoreKMLViewpoint getInternal() { 
    return mCoreKMLViewpoint;
  }

  public Point getLocation() {
    // Builds a new Point wrapper from the core location on each call.
    return Point.createFromInternal(mCoreKMLViewpoint.getLocation());
  }

  public double getPitch() {
    return mCoreKMLViewpoint.getPitch();
  }

  public double getRange() {
    return mCoreKMLViewpoint.getRange();
  }

  public double getRoll() {
    return mCoreKMLViewpoint.getRoll();
  }

  public Type getType() {
    // The type comes from the core object, not from the factory that was called, so wrappers built
    // by createFromInternal or createWithViewpoint report whatever type the core holds.
    return CoreConverter.fromCoreViewpointType(mCoreKMLViewpoint.getType());
  }

  public enum Type {
    CAMERA, LOOK_AT, UNKNOWN
  }
}
