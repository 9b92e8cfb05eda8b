/*
 * Wraps a native turn-to feature that has separate horizontal and vertical angle speeds and a
 * read-only maximum speed. Each getter and setter passes this wrapper's native address to a JNI
 * call. Instances come from ITurnToFeatureProxy.getTurnToFeatureDualSpeed, which never grants
 * ownership, or from the public constructor, which takes ownership as given.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ITurnToFeatureDualSpeedProxy extends ITurnToFeatureProxy {
  private long swigCPtr;

  public ITurnToFeatureDualSpeedProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ITurnToFeatureDualSpeedProxy_SWIGUpcast(cPtr), cMemoryOwn);
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(ITurnToFeatureDualSpeedProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  /**
   * The ownership flag is cleared before the native delete and the address is zeroed after it, so
   * a second call from user code or finalize does nothing. super.delete then clears the base
   * class's own address as well.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ITurnToFeatureDualSpeedProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public double getHorizontalAngleSpeed() {
    return WelvavexSsiTotalStationJNI.ITurnToFeatureDualSpeedProxy_getHorizontalAngleSpeed(swigCPtr, this);
  }

  public double getMaximumSpeed() {
    return WelvavexSsiTotalStationJNI.ITurnToFeatureDualSpeedProxy_getMaximumSpeed(swigCPtr, this);
  }

  public double getVerticalAngleSpeed() {
    return WelvavexSsiTotalStationJNI.ITurnToFeatureDualSpeedProxy_getVerticalAngleSpeed(swigCPtr, this);
  }

  public void setHorizontalAngleSpeed(double horizontalAngleSpeed) {
    WelvavexSsiTotalStationJNI.ITurnToFeatureDualSpeedProxy_setHorizontalAngleSpeed(swigCPtr, this, horizontalAngleSpeed);
  }

  public void setVerticalAngleSpeed(double verticalAngleSpeed) {
    WelvavexSsiTotalStationJNI.ITurnToFeatureDualSpeedProxy_setVerticalAngleSpeed(swigCPtr, this, verticalAngleSpeed);
  }

  public boolean equals(Object obj) {
    if (!(obj instanceof ITurnToFeatureDualSpeedProxy)) {
      return false;
    } else {
      return ((ITurnToFeatureDualSpeedProxy)obj).swigCPtr == swigCPtr;
    }
  }
  
  /**
   * Truncates the 64-bit address to an int, so wrappers that are equal by address still get the
   * same hash.
   */
  public int hashCode() { return (int)swigCPtr; }
}
