/*
 * Wraps a native coordinate triple of latitude, longitude and height, created from three doubles
 * or copied from another wrapper, with each component read through its own JNI getter. Both public
 * value constructors yield an owning handle, so delete or finalize frees the native object once,
 * after which the pointer is 0.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class CoordinatesProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public CoordinatesProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(CoordinatesProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_CoordinatesProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  @Override
  public boolean equals(Object obj) {
    if ((obj instanceof CoordinatesProxy)) {
      // Equality is by pointer, not by coordinate values: two wrappers holding equal coordinates
      // in separate native objects are not equal.
      return ((CoordinatesProxy)obj).swigCPtr == swigCPtr;
    }
    return false;
  }
  
  @Override
  public void finalize() {
    delete();
  }
  
  public CoordinatesProxy(double latitude, double longitude, double height) {
    this(WelvavexSsiGnssJNI.new_CoordinatesProxy__SWIG_0(latitude, longitude, height), true);
  }
  
  public CoordinatesProxy(CoordinatesProxy other) {
    this(WelvavexSsiGnssJNI.new_CoordinatesProxy__SWIG_1(CoordinatesProxy.getCPtr(other), other), true);
  }
  
  public double getLatitude() {
    return WelvavexSsiGnssJNI.CoordinatesProxy_getLatitude(swigCPtr, this);
  }
  
  public double getLongitude() {
    return WelvavexSsiGnssJNI.CoordinatesProxy_getLongitude(swigCPtr, this);
  }
  
  public double getHeight() {
    return WelvavexSsiGnssJNI.CoordinatesProxy_getHeight(swigCPtr, this);
  }
  
  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }
  
}
