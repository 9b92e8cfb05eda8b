package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.IInstrumentErrorProxy;

/**
 * The ICollimationErrorProxy class represents the instrument constant 'Collimation Error'. <br>
 *<br>
 *The Collimation Error is the offset between the line-of-sight of the telescope and the electronic line-of-sight.
 */
public class ICollimationErrorProxy extends IInstrumentErrorProxy {
  private long swigCPtr;

  public ICollimationErrorProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ICollimationErrorProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICollimationErrorProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Returns null if pThis does not hold a collimation error; the wrapper shares and never frees
   * the native object.
   */
  public static ICollimationErrorProxy getICollimationError(IInstrumentErrorProxy pThis) {
    long cPtr = WelvavexSsiTotalStationJNI.ICollimationErrorProxy_getICollimationError(IInstrumentErrorProxy.getCPtr(pThis), pThis);
    // Non-owning view: deleting it only clears the pointers and leaves the native object to its
    // owner.
    return (cPtr == 0) ? null : new ICollimationErrorProxy(cPtr, false);
  }

  @SuppressWarnings("deprecation")
  public synchronized void delete() {
    // A zero pointer marks the proxy as already deleted, so repeated calls and the finalizer do
    // nothing.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ICollimationErrorProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ICollimationErrorProxy)
      equal = (((ICollimationErrorProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public void finalize() {
    delete();
  }

/**
 * Gets the horizontal collimation error (in radians) defined as (t = (t<sub>direct</sub> - t<sub>reversed</sub>) / 2.0).
 *@return double The horizontal collimation angle in radians.
 */
  public double getHorizontalAngle() {
    // Calling this after delete passes a zero pointer to native code.
    return WelvavexSsiTotalStationJNI.ICollimationErrorProxy_getHorizontalAngle(swigCPtr, this);
  }

/**
 * Gets the vertical collimation error (in radians) defined as (&delta;z = (z<sub>direct</sub> + z<sub>reversed</sub> - 2.0 * &pi;) / 2.0).
 *@return double The vertical collimation angle in radians.
 */
  public double getVerticalAngle() {
    return WelvavexSsiTotalStationJNI.ICollimationErrorProxy_getVerticalAngle(swigCPtr, this);
  }

  /**
   * Only the low 32 bits of the address are used, so hash collisions are possible between distinct
   * objects.
   */
  public int hashCode() {
    return (int) swigCPtr;
  }

}
