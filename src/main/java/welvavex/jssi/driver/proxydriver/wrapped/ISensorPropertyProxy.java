/*
 * Entry point for a sensor's properties. The static getters pass a base property proxy's native
 * pointer to WelvavexSsiCommonJNI and wrap any returned address in the matching typed proxy, or
 * return null when the native side returns zero. Those wrappers are created as non-owning, so
 * deleting or collecting them never frees the native property. Instances keep a native pointer and
 * an ownership flag, and delete frees the native object only when owned.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ISensorPropertyProxy {
  /**
   * True while this proxy must free its native object. It is protected so that subclasses can read
   * and clear it.
   */
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public ISensorPropertyProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISensorPropertyProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  /**
   * There is no super call here because this class has no proxy parent. Clearing the flag before
   * freeing and then zeroing the pointer makes repeat calls, including the one from finalize, do
   * nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ISensorPropertyProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * A null sensorProperty becomes pointer 0 through getCPtr, and that value is still passed to
   * native code. A zero result gives null. Any other result is wrapped without ownership, so
   * delete on it never frees the property.
   */
  public static IFirmwareUpdateRecommendedPropertyProxy getFirmwareUpdateRecommendedProperty(ISensorPropertyProxy sensorProperty) {
    long cPtr = WelvavexSsiCommonJNI.ISensorPropertyProxy_getFirmwareUpdateRecommendedProperty(ISensorPropertyProxy.getCPtr(sensorProperty), sensorProperty);
    return (cPtr == 0) ? null : new IFirmwareUpdateRecommendedPropertyProxy(cPtr, false);
  }

  public static IInstalledMemoryPropertyProxy getInstalledMemoryProperty(ISensorPropertyProxy sensorProperty) {
    long cPtr = WelvavexSsiCommonJNI.ISensorPropertyProxy_getInstalledMemoryProperty(ISensorPropertyProxy.getCPtr(sensorProperty), sensorProperty);
    return (cPtr == 0) ? null : new IInstalledMemoryPropertyProxy(cPtr, false);
  }

  public static ISensorFirmwarePropertyProxy getSensorFirmwareProperty(ISensorPropertyProxy sensorProperty) {
    long cPtr = WelvavexSsiCommonJNI.ISensorPropertyProxy_getSensorFirmwareProperty(ISensorPropertyProxy.getCPtr(sensorProperty), sensorProperty);
    return (cPtr == 0) ? null : new ISensorFirmwarePropertyProxy(cPtr, false);
  }

  public static ISensorFirmwareWarrantyDatePropertyProxy getSensorFirmwareWarrantyDateProperty(ISensorPropertyProxy sensorProperty) {
    long cPtr = WelvavexSsiCommonJNI.ISensorPropertyProxy_getSensorFirmwareWarrantyDateProperty(ISensorPropertyProxy.getCPtr(sensorProperty), sensorProperty);
    return (cPtr == 0) ? null : new ISensorFirmwareWarrantyDatePropertyProxy(cPtr, false);
  }

  public static ISensorModelPropertyProxy getSensorModelProperty(ISensorPropertyProxy sensorProperty) {
    long cPtr = WelvavexSsiCommonJNI.ISensorPropertyProxy_getSensorModelProperty(ISensorPropertyProxy.getCPtr(sensorProperty), sensorProperty);
    return (cPtr == 0) ? null : new ISensorModelPropertyProxy(cPtr, false);
  }

  public static ISensorNamePropertyProxy getSensorNameProperty(ISensorPropertyProxy sensorProperty) {
    long cPtr = WelvavexSsiCommonJNI.ISensorPropertyProxy_getSensorNameProperty(ISensorPropertyProxy.getCPtr(sensorProperty), sensorProperty);
    return (cPtr == 0) ? null : new ISensorNamePropertyProxy(cPtr, false);
  }

  public static ISensorSerialNumberPropertyProxy getSensorSerialNumberProperty(ISensorPropertyProxy sensorProperty) {
    long cPtr = WelvavexSsiCommonJNI.ISensorPropertyProxy_getSensorSerialNumberProperty(ISensorPropertyProxy.getCPtr(sensorProperty), sensorProperty);
    return (cPtr == 0) ? null : new ISensorSerialNumberPropertyProxy(cPtr, false);
  }

  /**
   * Allocates a fresh native property and owns it, so delete or finalize frees it.
   */
  public ISensorPropertyProxy() {
    this(WelvavexSsiCommonJNI.new_ISensorPropertyProxy(), true);
  }

  /**
   * Identity is the native address, so two proxies over the same object are equal even when
   * created separately, as the static getters do on every call.
   */
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISensorPropertyProxy)
      equal = (((ISensorPropertyProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

}
