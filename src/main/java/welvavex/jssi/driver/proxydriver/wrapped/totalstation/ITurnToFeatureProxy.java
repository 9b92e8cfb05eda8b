/*
 * Base wrapper for a native turn-to feature. It holds the native address and the ownership flag
 * and reports the feature's type. Its static methods ask the native side for a dual speed, servo
 * focus or speed view of a given feature. Each of them returns null when the native call yields 0,
 * and otherwise returns a wrapper that does not own the memory. Subclasses pass an upcast address
 * to this constructor and keep their own address alongside it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ITurnToFeatureProxy {
  private long swigCPtr;
  /**
   * When true, delete frees the native object. Subclasses read and clear this flag in their own
   * delete before calling this one.
   */
  protected boolean swigCMemOwn;

  public ITurnToFeatureProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ITurnToFeatureProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  static public ITurnToFeatureDualSpeedProxy getTurnToFeatureDualSpeed(ITurnToFeatureProxy itf) {
    // A null itf turns into address 0 through getCPtr before the native call.
    long cPtr = WelvavexSsiTotalStationJNI.ITurnToFeatureProxy_getTurnToFeatureDualSpeed(ITurnToFeatureProxy.getCPtr(itf), itf);
    return (cPtr == 0) ? null : new ITurnToFeatureDualSpeedProxy(cPtr, false);
  }

  static public ITurnToFeatureServoFocusProxy getTurnToFeatureServoFocus(ITurnToFeatureProxy itf) {
    long cPtr = WelvavexSsiTotalStationJNI.ITurnToFeatureProxy_getTurnToFeatureServoFocus(ITurnToFeatureProxy.getCPtr(itf), itf);
    return (cPtr == 0) ? null : new ITurnToFeatureServoFocusProxy(cPtr, false);
  }

  static public ITurnToFeatureSpeedProxy getTurnToFeatureSpeed(ITurnToFeatureProxy itf) {
    long cPtr = WelvavexSsiTotalStationJNI.ITurnToFeatureProxy_getTurnToFeatureSpeed(ITurnToFeatureProxy.getCPtr(itf), itf);
    return (cPtr == 0) ? null : new ITurnToFeatureSpeedProxy(cPtr, false);
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ITurnToFeatureProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public TurnToFeatureTypeProxy getType() {
    // The native call returns an int code, which swigToEnum maps to the matching enum constant.
    return TurnToFeatureTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.ITurnToFeatureProxy_getType(swigCPtr, this));
  }

  public boolean equals(Object obj) {
    if (!(obj instanceof ITurnToFeatureProxy)) {
      return false;
    } else {
      // Compares native addresses, so two separate wrappers around the same native object count as
      // equal.
      return ((ITurnToFeatureProxy)obj).swigCPtr == swigCPtr;
    }
  }
  
  public int hashCode() { return (int)swigCPtr; }

}
