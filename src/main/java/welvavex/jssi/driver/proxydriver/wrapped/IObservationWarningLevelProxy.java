/*
 * Wraps a native observation warning level, a kind of observation parameter, and lets callers read
 * and set its WarningLevelProxy. The static getObservationWarningLevel turns a generic parameter
 * into this type. All reads and writes go through this class's own pointer rather than the base
 * one.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

/**
* This class describes a warning level of an observation
*/
public class IObservationWarningLevelProxy extends IObservationParameterProxy {
  private long swigCPtr;

  public IObservationWarningLevelProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.IObservationWarningLevelProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IObservationWarningLevelProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IObservationWarningLevelProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
	 public boolean equals(Object obj) {
	  if( obj instanceof IObservationWarningLevelProxy) {
		  return ( (IObservationWarningLevelProxy)obj).swigCPtr==swigCPtr;
	  }
	  return false;
}

  @Override
	 public int hashCode() {
	  return (int)swigCPtr;
}
  
  public WarningLevelProxy getWarningLevel() {
    return WarningLevelProxy.swigToEnum(WelvavexSsiCommonJNI.IObservationWarningLevelProxy_getWarningLevel(swigCPtr, this));
  }

  public void setWarningLevel(WarningLevelProxy observationParameter) {
    // The enum is sent as its swigValue, so passing null fails with a NullPointerException before
    // any native call.
    WelvavexSsiCommonJNI.IObservationWarningLevelProxy_setWarningLevel(swigCPtr, this, observationParameter.swigValue());
  }

  public static IObservationWarningLevelProxy getObservationWarningLevel(IObservationParameterProxy proxy) {
    long cPtr = WelvavexSsiCommonJNI.IObservationWarningLevelProxy_getObservationWarningLevel(IObservationParameterProxy.getCPtr(proxy), proxy);
    // A zero pointer gives null. Otherwise the wrapper is built with ownership false, so it never
    // frees the native object.
    return (cPtr == 0) ? null : new IObservationWarningLevelProxy(cPtr, false);
  }

}
