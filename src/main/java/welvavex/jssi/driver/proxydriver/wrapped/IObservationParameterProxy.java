/*
 * Wraps a native observation parameter and reports its kind as an ObservationParameterTypeProxy
 * value. Subclasses such as IObservationWarningLevelProxy share swigCMemOwn with it, and their
 * delete clears that flag before calling this delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

/**
* This class describes a parameter of an observation
*/
public class IObservationParameterProxy {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public IObservationParameterProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IObservationParameterProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IObservationParameterProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
	 public boolean equals(Object obj) {
	  if( obj instanceof IObservationParameterProxy) {
		  return ( (IObservationParameterProxy)obj).swigCPtr==swigCPtr;
	  }
	  return false;
}

  @Override
	 public int hashCode() {
	  // Uses the low 32 bits of the pointer, so for 0x100000010 the code is 16.
	  return (int)swigCPtr;
}
  
  public ObservationParameterTypeProxy getParameterType() {
    // The native call returns a raw value, and swigToEnum maps it to the matching enum constant.
    return ObservationParameterTypeProxy.swigToEnum(WelvavexSsiCommonJNI.IObservationParameterProxy_getParameterType(swigCPtr, this));
  }

}
