/*
 * Wraps a native battery as a power source and reads its state, level and charging state through
 * the battery's own native address, while the parent keeps the upcast address. There is no
 * constructor that creates a native battery, so this class only wraps objects obtained elsewhere.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IBatteryProxy extends IPowerSourceProxy {
  private long swigCPtr;

  public IBatteryProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.IBatteryProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IBatteryProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IBatteryProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // When the battery was owned, ownership was cleared above, so the parent call only resets its
    // own pointer and frees nothing.
    super.delete();
  }

  public BatteryStateProxy getBatteryState() {
    return BatteryStateProxy.swigToEnum(WelvavexSsiCommonJNI.IBatteryProxy_getBatteryState(swigCPtr, this));
  }

  public int getLevel() {
    return WelvavexSsiCommonJNI.IBatteryProxy_getLevel(swigCPtr, this);
  }

  public BatteryChargingStateProxy getBatteryChargingState() {
    return BatteryChargingStateProxy.swigToEnum(WelvavexSsiCommonJNI.IBatteryProxy_getBatteryChargingState(swigCPtr, this));
  }

  public boolean equals(Object o) {
    return o instanceof IBatteryProxy && ((IBatteryProxy)o).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

}
