package com.esri.arcgisruntime.internal.jni;

/**
 * Java wrapper over a native point geometry; a null spatial reference is passed to native code as
 * 0.
 */
public class CorePoint extends CoreGeometry {
  private static native long nativeCreateWithMSpatialReference(double pX, double pY, double pM, long pSpatialReference);

  private static native long nativeCreateWithXYSpatialReference(double pX, double pY, long pSpatialReference);

  private static native long nativeCreateWithXYZSpatialReference(double pX, double pY, double pZ, long pSpatialReference);

  private static native long nativeCreateWithZMSpatialReference(double pX, double pY, double pZ, double pM,
      long pSpatialReference);

  private static native double nativeGetM(long pNativeHandle);

  private static native double nativeGetX(long pNativeHandle);

  private static native double nativeGetY(long pNativeHandle);

  private static native double nativeGetZ(long pNativeHandle);

  /**
   * Used only by fromHandle34 to adopt an existing native point.
   */
  private CorePoint() {}

  /**
   * Creates a new point instance with only x, y and m values.
   * @param pX The x coordinate of the point.
   * @param pY The y coordinate of the point.
   * @param pM The m value of the point.
   * @param pSpatialReference The spatial reference of this point.
   * @return The Point object.
   */
  public static CorePoint createWithM(double pX, double pY, double pM, CoreSpatialReference pSpatialReference) {
    // A 0 handle from native creation gives a null result rather than a wrapper.
    return fromHandle(
        nativeCreateWithMSpatialReference(pX, pY, pM, (pSpatialReference != null) ? pSpatialReference.getHandle() : 0));
  }

  /**
   * Creates a new point instance with only x and y values.
   * @param pX The x coordinate of the point.
   * @param pY The y coordinate of the point.
   * @param pSpatialReference The spatial reference of this point.
   */
  public CorePoint(double pX, double pY, CoreSpatialReference pSpatialReference) {
    nativeHandle = nativeCreateWithXYSpatialReference(pX, pY,
        (pSpatialReference != null) ? pSpatialReference.getHandle() : 0);
  }

  /**
   * Creates a new point instance with x, y, z and m values.
   * @param pX The x coordinate of the point.
   * @param pY The y coordinate of the point.
   * @param pZ The z value of the point.
   * @param pM The m value of the point.
   * @param pSpatialReference The spatial reference of this point.
   * @return The Point object.
   */
  public static CorePoint createWithZM(double pX, double pY, double pZ, double pM,
      CoreSpatialReference pSpatialReference) {
    return fromHandle(nativeCreateWithZMSpatialReference(pX, pY, pZ, pM,
        (pSpatialReference != null) ? pSpatialReference.getHandle() : 0));
  }

  /**
   * Creates a new point instance with x, y, and z values only.
   * @param pX The x coordinate of the point.
   * @param pY The y coordinate of the point.
   * @param pZ The z value of the point.
   * @param pSpatialReference The spatial reference of this point.
   */
  public CorePoint(double pX, double pY, double pZ, CoreSpatialReference pSpatialReference) {
    nativeHandle = nativeCreateWithXYZSpatialReference(pX, pY, pZ,
        (pSpatialReference != null) ? pSpatialReference.getHandle() : 0);
  }

  /**
   * Returns null for 0; otherwise any handle already set is destroyed before being replaced by the
   * given one.
   */
  public static CorePoint fromHandle(long pHandle) {
    CorePoint pObject = null;
    if (pHandle != 0) {
      pObject = new CorePoint();
      if (pObject.nativeHandle != 0) {
        CoreGeometry.nativeDestroy(pObject.nativeHandle);
      }
      pObject.nativeHandle = pHandle;
    }
    return pObject;

  }

  /**
   * Gets the m value.
   * @return The M.
   */
  public double getM() {
    // Values are read from the native point on each call and are not cached.
    return nativeGetM(getHandle());
  }

  /**
   * Gets the x coordinate value.
   * @return The X.
   */
  public double getX() {
    return nativeGetX(getHandle());
  }

  /**
   * Gets the y coordinate value.
   * @return The Y.
   */
  public double getY() {
    return nativeGetY(getHandle());
  }

  /**
   * Gets the z value.
   * @return The Z.
   */
  public double getZ() {
    return nativeGetZ(getHandle());
  }
}
