package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CorePoint;
import com.esri.arcgisruntime.internal.jni.CoreSpatialReference;
import com.esri.arcgisruntime.internal.util.NumberFormatting;

/**
 * Represents a spatial position in 2, 3 or 4 dimensions with a defined coordinate system, including x/y coordinates
 * (easting/northing) as well as an optional z-coordinate to indicate the vertical position (height, depth etc.).
 * Furthermore, a 4th non-spatial m-coordinate can be specified.
 */
public final class Point extends Geometry {

  /**
   * Created lazily by getInternal from the fields below and then reused. Coordinates are only set
   * in constructors and in setM, which the factories call before any getInternal, so the cached
   * core point always matches the fields.
   */
  private CorePoint mCorePoint;
  private double mX;
  private double mY;
  /**
   * Stays 0.0 when no z was given, so getZ returns 0.0 for a 2D point; mHasZ, not this value,
   * tells whether z is present.
   */
  private double mZ;
  /**
   * Starts as NaN so getM returns NaN when no m was given, unlike getZ, which returns 0.0.
   */
  private double mM = Double.NaN;
  private boolean mHasZ = false;
  private boolean mHasM = false;

  /**
   * Creates a new point with the specified coordinates.
   *
   * @param x x-coordinate of the point; units are specified by the spatial reference of the point.
   * @param y y-coordinate of the point; units are specified by the spatial reference of the point.
   */
  public Point(double x, double y) {
    mX = x;
    mY = y;
  }

  /**
   * Creates a new point on the specified spatial reference with the specified coordinates.
   *
   * @param x               x-coordinate of the point; units are specified by the spatial reference of the point.
   * @param y               y-coordinate of the point; units are specified by the spatial reference of the point.
   * @param spatialReference the spatial reference of the point.
   */
  public Point(double x, double y, SpatialReference spatialReference) {
    this(x, y);
    mSpatialReference = spatialReference;
  }

  /**
   * Creates a new point with the specified coordinates and z-value.
   *
   * @param x x-coordinate of the point; units are specified by the spatial reference of the point.
   * @param y y-coordinate of the point; units are specified by the spatial reference of the point.
   * @param z z-coordinate (or vertical coordinate) of the point; units are specified by the spatial reference of the
   *          point.
   */
  public Point(double x, double y, double z) {
    this(x, y);
    mZ = z;
    mHasZ = true;
  }

  /**
   * Creates a new point with the specified spatial reference, coordinates and z-value.
   *
   * @param x               x-coordinate of the point; units are specified by the spatial reference of the point.
   * @param y               y-coordinate of the point; units are specified by the spatial reference of the point.
   * @param z               z-coordinate (or vertical coordinate) of the point; units are specified by the spatial
   *                        reference of the point.
   * @param spatialReference the spatial reference of the point.
   */
  public Point(double x, double y, double z, SpatialReference spatialReference) {
    this(x, y, z);
    this.mSpatialReference = spatialReference;
  }

  /**
   * Creates a new point with the specified coordinates and m-value (M-values can be used to store non-spatial
   * information).  To define a z value as well, use {@link #createWithM(double, double, double, double) createWithM}.
   *
   * @param x x-coordinate of the point; units are specified by the spatial reference of the point.
   * @param y y-coordinate of the point; units are specified by the spatial reference of the point.
   * @param m a non-spatial field that can be used to store information other than spatial coordinates.  For example,
   *          "mile markers" for paths of features such as roads or rivers could be stored here.
   * @return the point with x, y and m coordinate
   */
  public static Point createWithM(double x, double y, double m) {
    Point point = new Point(x, y);
    point.setM(m);
    return point;
  }

  /**
   * Creates a new point on the specified spatial reference with the specified coordinates and m-value (M-values can be
   * used to store non-spatial information). To define a z value as well, use {@link #createWithM(double, double,
   * double, double, SpatialReference) createWithM}.
   *
   * @param x x-coordinate of the point; units are specified by the spatial reference of the point.
   * @param y y-coordinate of the point; units are specified by the spatial reference of the point.
   * @param m a non-spatial field that can be used to store information other than spatial coordinates.  For example,
   *          "mile markers" for paths of features such as roads or rivers could be stored here.
   * @param spatialReference the spatial reference of the point.
   * @return the point with x, y and m coordinate
   */
  public static Point createWithM(double x, double y, double m, SpatialReference spatialReference) {
    Point point = new Point(x, y, spatialReference);
    point.setM(m);
    return point;
  }

  /**
   * Creates a new point with the specified coordinates and z-, m-values (M-values can be used to store non-spatial
   * information).
   *
   * @param x x-coordinate of the point; units are specified by the spatial reference of the point.
   * @param y y-coordinate of the point; units are specified by the spatial reference of the point.
   * @param z a vertical coordinate or height value.
   * @param m a non-spatial field that can be used to store information other than spatial coordinates.  For example,
   *          "mile markers" for paths of features such as roads or rivers could be stored here.
   * @return the point with x, y, z and m coordinate
   */
  public static Point createWithM(double x, double y, double z, double m) {
    Point point = new Point(x, y, z);
    point.setM(m);
    return point;
  }

  /**
   * Creates a new point with the specified coordinates and z-, m-values (M-values can be used to store non-spatial
   * information).
   *
   * @param x               x-coordinate of the point; units are specified by the spatial reference of the point.
   * @param y               y-coordinate of the point; units are specified by the spatial reference of the point.
   * @param z               a vertical coordinate or height value.
   * @param m               a non-spatial field that can be used to store information other than spatial coordinates.
   *                        For example, "mile markers" for paths of features such as roads or rivers could be stored
   *                        here.
   * @param spatialReference the spatial reference of the point.
   * @return the point with x, y, z and m coordinate
   */
  public static Point createWithM(double x, double y, double z, double m, SpatialReference spatialReference) {
    Point point = new Point(x, y, z, spatialReference);
    point.setM(m);
    return point;
  }

  /**
   * Creates a {@code Point} instance from the specified internal {@link CorePoint}.
   *
   * @param corePoint the internal point.
   * @return the point, or null if corePoint is null
   */
  public static Point createFromInternal(CorePoint corePoint) {
    // Maps null to null; the public CorePoint constructor would throw a NullPointerException on a
    // null argument.
    return corePoint != null ? new Point(corePoint) : null;
  }

  // Copies the coordinates and spatial reference of the supplied CorePoint into this instance.
  public Point(CorePoint corePoint) {
    // Both fields refer to the same core object, so equals takes the core comparison path for
    // points built this way.
    mCoreGeometry = corePoint;
    mCorePoint = corePoint;
    mX = corePoint.getX();
    mY = corePoint.getY();
    if (corePoint.hasZ()) {
      mZ = corePoint.getZ();
      mHasZ = true;
    }
    if (corePoint.hasM()) {
      mM = corePoint.getM();
      mHasM = true;
    }
    mSpatialReference = SpatialReference.createFromInternal(corePoint.getSpatialReference());
  }

  @Override
  public CorePoint getInternal() {
    // The core point is built only once, on first use, with the same z/m presence as this wrapper.
    // Each branch calls a different core factory, so a ZM, Z, M or plain 2D point keeps its
    // dimensions. A null spatial reference is passed on as null.
    if (mCorePoint == null) {
      CoreSpatialReference reference = null;
      if (mHasZ && mHasM) {
        mCorePoint = CorePoint
            .createWithZM(mX, mY, mZ, mM, mSpatialReference != null ? mSpatialReference.getInternal() : reference);
      } else if (mHasZ) {
        mCorePoint = new CorePoint(mX, mY, mZ, mSpatialReference != null ? mSpatialReference.getInternal() : reference);
      } else if (mHasM) {
        mCorePoint = CorePoint
            .createWithM(mX, mY, mM, mSpatialReference != null ? mSpatialReference.getInternal() : reference);
      } else {
        mCorePoint = new CorePoint(mX, mY, mSpatialReference != null ? mSpatialReference.getInternal() : reference);
      }
      // Keeps the base-class field in step so base-class code and the other side of equals see the
      // core geometry.
      mCoreGeometry = mCorePoint;
    }
    return mCorePoint;
  }

  @Override
  public GeometryType getGeometryType() {
    return GeometryType.POINT;
  }

  @Override
  public GeometryDimension getDimension() {
    return GeometryDimension.POINT;
  }

  @Override
  public boolean equals(Object obj) {
    // without core geometries on both sides, compare the wrapper values
    if (!(obj instanceof Geometry)) {
      return false;
    }
    Geometry geom = (Geometry) obj;
    if (mCorePoint == null || geom.mCoreGeometry == null) {
      // Tolerance 0.0 asks for an exact match. The comparison uses the getters only, so it never
      // forces a core point to be created.
      return equalsWithinTolerance(geom, 0.0);
    }

    return super.equals(geom);
  }

  @Override
  public boolean equals(Geometry geometry, double tolerance) {
    if (geometry == null) {
      return false;
    }
    if (mCorePoint == null || geometry.mCoreGeometry == null) {
      return equalsWithinTolerance(geometry, tolerance);
    }

    return super.equals(geometry, tolerance);
  }

  /**
   * Test to see if the current Point instance is approximate equal to the geometry param.
   * <p>
   * Checks that the two geometries are both points with the same spatial reference and the same presence of z and m,
   * and that their x, y, z and m values are equal within the given tolerance.
   *
   * @param geometry to test against
   * @param tolerance to test equality within
   * @return true if geometry param is approximately equal to the current object
   */
  private boolean equalsWithinTolerance(Geometry geometry, double tolerance) {
    if (!(geometry instanceof Point)) {
      return false;
    }

    SpatialReference spatialReference1 = getSpatialReference();
    SpatialReference spatialReference2 = geometry.getSpatialReference();
    // Passes only when both spatial references are null or both are equal. If one is null and the
    // other is not, the points differ.
    if (!(spatialReference1 == null && spatialReference2 == null) &&
        !(spatialReference1 != null && spatialReference1.equals(spatialReference2))) {
      return false;
    }

    Point point = (Point) geometry;
    // z and m presence must match. After this check, z and m are compared only when present, so
    // the 0.0 and NaN defaults never take part; NaN would never compare equal.
    if (point.hasM() != this.hasM() || point.hasZ() != this.hasZ()) {
      return false;
    }

    if (!NumberFormatting.isApproximatelyEqual(point.getX(), getX(), tolerance) ||
        !NumberFormatting.isApproximatelyEqual(point.getY(), getY(), tolerance) ||
        (hasZ() && !NumberFormatting.isApproximatelyEqual(point.getZ(), getZ(), tolerance)) ||
        (hasM() && !NumberFormatting.isApproximatelyEqual(point.getM(), getM(), tolerance))) {
      return false;
    }

    return true;
  }

  /**
   * Boolean check to see if this geometry has a non-spatial m attribute which can be used to store extra information
   * other than spatial coordinates.
   *
   * @return true if this geometry has a non-spatial m attribute, otherwise false.
   */
  @Override
  public boolean hasM() {
    return mHasM;
  }

  /**
   * Boolean check to see if this geometry has a z attribute denoting vertical direction.
   *
   * @return true if this geometry has a z attribute, otherwise false.
   */
  @Override
  public boolean hasZ() {
    return mHasZ;
  }

  /**
   * Get the m field that can be used to store information other than spatial coordinates. For example, "mile markers"
   * for paths of features such as roads or rivers could be stored here. If the point was not created with an m value,
   * this method will return a value of NaN.
   *
   * @return the m-value
   */
  public double getM() {
    return mM;
  }

  /**
   * Get the X-coordinate of the point.
   *
   * @return the x-coordinate
   */
  public double getX() {
    return mX;
  }

  /**
   * Get the Y-coordinate of the point.
   *
   * @return the y-coordinate
   */
  public double getY() {
    return mY;
  }

  /**
   * Get the Z-coordinate (vertical direction, elevation or height value) of the point.
   *
   * @return the z-coordinate
   */
  public double getZ() {
    return mZ;
  }

  /**
   * Private and called only by the createWithM factories right after construction, before a core
   * point can be cached.
   */
  private void setM(double m) {
    mM = m;
    mHasM = true;
  }

  @Override
  public int hashCode() {
    // Each double's 64 bits are folded into 32 by xor of the high and low halves. For example, 1.0
    // has bits 0x3FF0000000000000, which fold to 0x3FF00000. z and m are hashed even when absent,
    // using their 0.0 and NaN defaults.
    int result = super.hashCode();
    long temp;
    temp = Double.doubleToLongBits(getX());
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(getY());
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(getZ());
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(getM());
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    return result;
  }

  @Override
  public String toString() {
    // z and m are always printed. A point without them shows 0.000000 and NaN. The "SR:" suffix
    // appears only when a spatial reference is set.
    return String
        .format("Point: [%f, %f, %f, %f] %s", getX(), getY(), getZ(), getM(), mSpatialReference != null ? "SR: " +
            mSpatialReference.getWkid() : "");
  }
}
