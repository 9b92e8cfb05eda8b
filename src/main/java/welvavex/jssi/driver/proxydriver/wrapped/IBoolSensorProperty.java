/*
 * Wraps a native boolean sensor property and reads its value through its own native address, while
 * the sensor-property parent holds the upcast address.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IBoolSensorProperty extends ISensorPropertyProxy {
  private long swigCPtr;

  public IBoolSensorProperty(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.IBoolSensorProperty_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IBoolSensorProperty obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IBoolSensorProperty(swigCPtr);
      }
      swigCPtr = 0;
    }
    // This runs after the shared ownership flag is cleared, so the parent does not free the native
    // object again after the subclass delete above.
    super.delete();
  }

  public boolean getValue() {
    return WelvavexSsiCommonJNI.IBoolSensorProperty_getValue(swigCPtr, this);
  }

  public boolean equals(Object o) {
    return o instanceof IBoolSensorProperty && ((IBoolSensorProperty)o).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

}
