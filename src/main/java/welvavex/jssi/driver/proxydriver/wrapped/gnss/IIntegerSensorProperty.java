/*
 * Wraps a native sensor property holding an integer, read through getValue, as a subtype of the
 * sensor property proxy.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.driver.proxydriver.wrapped.ISensorPropertyProxy;

public class IIntegerSensorProperty extends ISensorPropertyProxy {
  private long swigCPtr;
  
  public IIntegerSensorProperty(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.IIntegerSensorProperty_SWIGUpcast(cPtr), cMemoryOwn);
    // cPtr is kept separately because the base was given the upcast pointer, which need not equal
    // it.
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(IIntegerSensorProperty obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @Override
  public void finalize() {
    delete();
  }
  
  @Override
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IIntegerSensorProperty(swigCPtr);
      }
      
      swigCPtr = 0;
    }
    
    super.delete();
  }
  
  @Override
  public boolean equals(Object o) {
    return (o instanceof IIntegerSensorProperty && ((IIntegerSensorProperty)o).swigCPtr == swigCPtr);
  }
  
  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }
  
  public int getValue() {
    // The value is fetched from native code on every call rather than stored in Java.
    return WelvavexSsiGnssJNI.IIntegerSensorProperty_getValue(swigCPtr, this);
  }
  
}
