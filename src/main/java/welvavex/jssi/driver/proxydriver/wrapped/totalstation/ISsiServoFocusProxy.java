/*
 * Sets the servo focus distance on the servo-focus view of a generic interface proxy.
 * getSsiServoFocus resolves the view and returns null when the lookup gives 0. SetFocusDistance
 * forwards the distance as a double along with this wrapper's handle. delete releases the handle
 * once and clears it, and equality compares handles only.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiServoFocusProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  public ISsiServoFocusProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ISsiServoFocusProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiServoFocusProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static ISsiServoFocusProxy getSsiServoFocus(ISsiInterfaceProxy iSsiInterface) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiServoFocusProxy_getSsiServoFocus(ISsiInterfaceProxy.getCPtr(iSsiInterface), iSsiInterface);
    return (cPtr == 0) ? null : new ISsiServoFocusProxy(cPtr, false);
  }

  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISsiServoFocusProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // The superclass delete runs after this layer clears its handle, whatever this layer's
    // ownership was.
    super.delete();
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  @Override
  public boolean equals(Object obj) {
    if(obj instanceof ISsiServoFocusProxy) {
      ISsiServoFocusProxy converted = (ISsiServoFocusProxy) obj;
      return converted.swigCPtr == this.swigCPtr;
    }
    return false;
  }

  public void SetFocusDistance(double focusDistance) {
    // The value is forwarded as given, with no check on it in Java.
    WelvavexSsiTotalStationJNI.ISsiServoFocusProxy_SetFocusDistance(swigCPtr, this, focusDistance);
  }

}
