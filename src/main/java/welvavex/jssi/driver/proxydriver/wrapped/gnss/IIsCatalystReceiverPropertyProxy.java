/*
 * Wraps a native property telling whether the receiver is a Catalyst receiver, as a boolean sensor
 * property. The static getIsCatalystReceiverProperty turns a generic sensor property into this
 * type by asking native code for the matching pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.driver.proxydriver.wrapped.ISensorPropertyProxy;

public class IIsCatalystReceiverPropertyProxy extends IBooleanSensorProperty {
  private long swigCPtr;
  
  public IIsCatalystReceiverPropertyProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.IIsCatalystReceiverPropertyProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(IIsCatalystReceiverPropertyProxy obj) {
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
        WelvavexSsiGnssJNI.delete_IIsCatalystReceiverPropertyProxy(swigCPtr);
      }
      
      swigCPtr = 0;
    }
    
    super.delete();
  }
  
  @Override
  public boolean equals(Object o) {
    return (o instanceof IIsCatalystReceiverPropertyProxy && ((IIsCatalystReceiverPropertyProxy)o).swigCPtr == swigCPtr);
  }
  
  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }
  
  public static IIsCatalystReceiverPropertyProxy getIsCatalystReceiverProperty(ISensorPropertyProxy prop) {
    long cPtr = WelvavexSsiGnssJNI.IIsCatalystReceiverPropertyProxy_getIsCatalystReceiverProperty(ISensorPropertyProxy.getCPtr(prop), prop);
    // A native result of 0 becomes null. Otherwise the wrapper is made non-owning, so its delete
    // never frees the native property, whose lifetime is managed outside this proxy.
    return (cPtr == 0) ? null : new IIsCatalystReceiverPropertyProxy(cPtr, false);
  }
  
}
