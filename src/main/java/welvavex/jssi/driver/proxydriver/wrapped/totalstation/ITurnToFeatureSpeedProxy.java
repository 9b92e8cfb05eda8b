/*
 * Wraps a native turn-to feature that has a single settable speed and a read-only maximum speed,
 * and passes every access to JNI with this wrapper's address. Wrappers returned by
 * ITurnToFeatureProxy.getTurnToFeatureSpeed never own the native object, while the public
 * constructor takes ownership as given.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ITurnToFeatureSpeedProxy extends ITurnToFeatureProxy {
  private long swigCPtr;

  public ITurnToFeatureSpeedProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ITurnToFeatureSpeedProxy_SWIGUpcast(cPtr), cMemoryOwn);
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(ITurnToFeatureSpeedProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  /**
   * Frees the native object at most once. The flag is cleared first, the address is zeroed after,
   * and the base wrapper's delete runs last.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ITurnToFeatureSpeedProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public double getMaximumSpeed() {
    return WelvavexSsiTotalStationJNI.ITurnToFeatureSpeedProxy_getMaximumSpeed(swigCPtr, this);
  }

  public double getSpeed() {
    return WelvavexSsiTotalStationJNI.ITurnToFeatureSpeedProxy_getSpeed(swigCPtr, this);
  }

  public void setSpeed(double speed) {
    WelvavexSsiTotalStationJNI.ITurnToFeatureSpeedProxy_setSpeed(swigCPtr, this, speed);
  }

  public boolean equals(Object obj) {
    if (!(obj instanceof ITurnToFeatureSpeedProxy)) {
      return false;
    } else {
      return ((ITurnToFeatureSpeedProxy)obj).swigCPtr == swigCPtr;
    }
  }
  
  public int hashCode() { return (int)swigCPtr; }
}
