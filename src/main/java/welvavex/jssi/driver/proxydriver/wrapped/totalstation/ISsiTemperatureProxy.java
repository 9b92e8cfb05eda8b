/*
 * Reads a temperature from a native interface. getSsiTemperature casts a generic interface proxy
 * to this view, and getTemperature returns the native double unchanged, with no conversion or
 * caching in Java.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiTemperatureProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  public ISsiTemperatureProxy(long cPtr, boolean bFutureUse) {
    super(WelvavexSsiTotalStationJNI.ISsiTemperatureProxy_SWIGUpcast(cPtr), bFutureUse);
    // Own address kept apart from the upcast one the base stores.
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiTemperatureProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static ISsiTemperatureProxy getSsiTemperature(ISsiInterfaceProxy obj) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiTemperatureProxy_getSsiTemperature(ISsiInterfaceProxy.getCPtr(obj), obj);
    // A zero pointer from the cast means no wrapper, so null is returned.
    return (cPtr == 0) ? null : new ISsiTemperatureProxy(cPtr, false);
  }

  public double getTemperature() {
    return WelvavexSsiTotalStationJNI.ISsiTemperatureProxy_getTemperature(swigCPtr, this);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Native memory is freed only while the inherited flag is set; clearing it first makes
      // repeated deletes harmless.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISsiTemperatureProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISsiTemperatureProxy)
      equal = ((ISsiTemperatureProxy) obj).swigCPtr == this.swigCPtr;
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
