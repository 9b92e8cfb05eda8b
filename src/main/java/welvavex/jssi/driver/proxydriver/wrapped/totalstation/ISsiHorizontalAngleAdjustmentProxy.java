package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

/**
 * Horizontal angle adjustments allow modifying or querying the current horizontal angle offset.
 * This is done by inheriting from <code>ISsiInterface</code>.
 *
 *
 * @see ISsiInterface
 *
 */
public class ISsiHorizontalAngleAdjustmentProxy extends ISsiInterfaceProxy{
  private long swigCPtr;

   public ISsiHorizontalAngleAdjustmentProxy(long cPtr, boolean cMemoryOwn) {
    // The base class receives the upcast address and this class keeps the derived one.
    super(WelvavexSsiTotalStationJNI.ISsiHorizontalAngleAdjustmentProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

   public static long getCPtr(ISsiHorizontalAngleAdjustmentProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Checks if the given <code>ISsiInterface</code> is an instance of <code>ISsiHorizontalAngleAdjustment</code> and returns a valid instance if supported.
   */
  public static ISsiHorizontalAngleAdjustmentProxy getSsiHorizontalAngleAdjustment(ISsiInterfaceProxy p) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiHorizontalAngleAdjustmentProxy_getSsiHorizontalAngleAdjustment(ISsiInterfaceProxy.getCPtr(p), p);
    // Zero means base is not a horizontal angle adjustment. Ownership stays with p, which is why
    // false is passed.
    return (cPtr == 0) ? null : new ISsiHorizontalAngleAdjustmentProxy(cPtr, false);
  }

  /**
   * Releases the native object if this proxy owns it.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        // Only an owning proxy frees native memory. Ownership is cleared first, so the free runs
        // at most once.
        WelvavexSsiTotalStationJNI.delete_ISsiHorizontalAngleAdjustmentProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // This runs even when the address was already 0, so the base class always gets the chance to
    // clean up its own state.
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISsiHorizontalAngleAdjustmentProxy)
      equal = (((ISsiHorizontalAngleAdjustmentProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public void finalize() {
    delete();
  }

  /**
   * Gets the horizontal angle offset.
   *
   * @return value
   */
  public double getHorizontalAngleOffset() {
    return WelvavexSsiTotalStationJNI.ISsiHorizontalAngleAdjustmentProxy_getHorizontalAngleOffset(swigCPtr, this);
  }

  @Override
  public int hashCode() {
    // The address is cut to int, so different objects may collide, but equal proxies always hash
    // alike.
    return (int) swigCPtr;
  }

  /**
   * Sets a new horizontal angle offset.
   *
   * @param value new horizontal angle value;
   */
  public void setHorizontalAngleOffset(double value) {
    WelvavexSsiTotalStationJNI.ISsiHorizontalAngleAdjustmentProxy_setHorizontalAngleOffset(swigCPtr, this, value);
  }
}
