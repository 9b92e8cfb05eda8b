/*
 * Wraps a native calibration-change listener behind a Java object that holds the listener's native
 * address and an ownership flag. The no-argument constructor creates the native object and owns
 * it. It then connects this instance as a director, so native callbacks can reach this Java
 * instance. The (pointer, flag) constructor instead wraps an existing object.
 * activeCalibrationTypeChanged forwards the event by its native address. delete, called at the
 * latest by finalize, frees the native object only while this wrapper owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IActiveCalibrationChangedListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public IActiveCalibrationChangedListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IActiveCalibrationChangedListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  /**
   * Zeroing the pointer makes repeat calls do nothing, so the native delete runs at most once and
   * only when this wrapper owns the object.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IActiveCalibrationChangedListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public IActiveCalibrationChangedListenerProxy() {
    this(WelvavexSsiCommonJNI.new_IActiveCalibrationChangedListenerProxy(), true);
    WelvavexSsiCommonJNI.IActiveCalibrationChangedListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public void activeCalibrationTypeChanged(CalibrationTypeEventProxy event) {
    WelvavexSsiCommonJNI.IActiveCalibrationChangedListenerProxy_activeCalibrationTypeChanged(swigCPtr, this, CalibrationTypeEventProxy.getCPtr(event), event);
  }

  public boolean equals(Object o) {
    return o instanceof IActiveCalibrationChangedListenerProxy && ((IActiveCalibrationChangedListenerProxy)o).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiCommonJNI.IActiveCalibrationChangedListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiCommonJNI.IActiveCalibrationChangedListenerProxy_change_ownership(this, swigCPtr, true);
  }

}
