/*
 * Wraps a native turn-to feature with servo focus, exposing a slope distance that is read and
 * written through JNI using this wrapper's address. It is built either by
 * ITurnToFeatureProxy.getTurnToFeatureServoFocus without ownership or by the public constructor.
 * It frees native memory on delete only when it owns that memory.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ITurnToFeatureServoFocusProxy extends ITurnToFeatureProxy {
  private long swigCPtr;

  public ITurnToFeatureServoFocusProxy(long cPtr, boolean cMemoryOwn) {
    // The upcast address goes to the base class while the subtype's own address stays here, since
    // the two may differ.
    super(WelvavexSsiTotalStationJNI.ITurnToFeatureServoFocusProxy_SWIGUpcast(cPtr), cMemoryOwn);
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(ITurnToFeatureServoFocusProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ITurnToFeatureServoFocusProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public double getSlopeDistance() {
    return WelvavexSsiTotalStationJNI.ITurnToFeatureServoFocusProxy_getSlopeDistance(swigCPtr, this);
  }

  public void setSlopeDistance(double slopeDistance) {
    WelvavexSsiTotalStationJNI.ITurnToFeatureServoFocusProxy_setSlopeDistance(swigCPtr, this, slopeDistance);
  }

  public boolean equals(Object obj) {
    if (!(obj instanceof ITurnToFeatureServoFocusProxy)) {
      return false;
    } else {
      return ((ITurnToFeatureServoFocusProxy)obj).swigCPtr == swigCPtr;
    }
  }
  
  public int hashCode() { return (int)swigCPtr; }

}
