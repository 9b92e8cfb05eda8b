/*
 * Wraps a native target-ID scanning interface whose one operation, scanTargetId, returns the
 * scanned identifier as an int straight from the native side. A wrapper comes from
 * getTargetIdScanning and keeps its pointer until delete zeroes it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiTargetIdScanningProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  public ISsiTargetIdScanningProxy(long cPtr, boolean bFutureUse) {
    super(WelvavexSsiTotalStationJNI.ISsiTargetIdScanningProxy_SWIGUpcast(cPtr), bFutureUse);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiTargetIdScanningProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static ISsiTargetIdScanningProxy getTargetIdScanning(ISsiInterfaceProxy obj) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiTargetIdScanningProxy_getTargetIdScanning(ISsiInterfaceProxy.getCPtr(obj), obj);
    // A zero pointer from the native cast becomes null; the false flag is handed to the base
    // constructor.
    return (cPtr == 0) ? null : new ISsiTargetIdScanningProxy(cPtr, false);
  }

  public int scanTargetId() {
    // Passing this with the pointer keeps the wrapper reachable until the native scan returns.
    return WelvavexSsiTotalStationJNI.ISsiTargetIdScanningProxy_scanTargetId(swigCPtr, this);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISsiTargetIdScanningProxy(swigCPtr);
      }
      // Zeroed whether or not this wrapper owned the native object, so getCPtr reports zero
      // afterwards and the base still gets its delete call.
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISsiTargetIdScanningProxy)
      equal = ((ISsiTargetIdScanningProxy) obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  @Override
  public void finalize() {
    delete();
  }

  @Override
  public int hashCode() {
    return (int) this.swigCPtr;
  }
}
