/*
 * Exposes a search-and-measure view of a generic interface proxy, layered on ISsiMeasurementProxy.
 * It adds no operations of its own, only lookup, release and handle-based identity.
 * getSsiSearchAndMeasure turns a 0 lookup result into null and otherwise wraps the view with
 * ownership false.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiSearchAndMeasureProxy extends ISsiMeasurementProxy {
  private long swigCPtr;

  public ISsiSearchAndMeasureProxy(long cPtr, boolean cMemoryOwn) {
    // The upcast handle goes to the superclass while this class keeps the original, so the two
    // layers may hold different values for one object.
    super(WelvavexSsiTotalStationJNI.ISsiSearchAndMeasureProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiSearchAndMeasureProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static ISsiSearchAndMeasureProxy getSsiSearchAndMeasure(ISsiInterfaceProxy iSsiInterface) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiSearchAndMeasureProxy_getSsiSearchAndMeasure(ISsiInterfaceProxy.getCPtr(iSsiInterface), iSsiInterface);
    return (cPtr == 0) ? null : new ISsiSearchAndMeasureProxy(cPtr, false);
  }

  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISsiSearchAndMeasureProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Runs even when this layer held nothing, so the superclass always gets its own chance to
    // release.
    super.delete();
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  @Override
  public boolean equals(Object obj) {
    // Identity is the handle alone: two wrappers of one object compare equal whatever their
    // ownership, and two released wrappers, both 0, also compare equal.
    if(obj instanceof ISsiSearchAndMeasureProxy) {
      ISsiSearchAndMeasureProxy converted = (ISsiSearchAndMeasureProxy) obj;
      return converted.swigCPtr == this.swigCPtr;
    }
    return false;
  }

}
