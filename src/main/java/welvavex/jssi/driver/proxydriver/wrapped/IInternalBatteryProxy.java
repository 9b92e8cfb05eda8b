/*
 * Wraps a native internal-battery object that is also seen as its battery base type. The
 * constructor hands the upcast pointer to the base class and keeps the original pointer in its own
 * swigCPtr.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

/**
* This interface represents a battery inside the instrument.
*/
public class IInternalBatteryProxy extends IBatteryProxy {
  private long swigCPtr;

  public IInternalBatteryProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.IInternalBatteryProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IInternalBatteryProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Ownership is cleared here before super.delete runs, so the base class only zeroes its
      // pointer and the native object is freed once.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IInternalBatteryProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
	 public boolean equals(Object obj) {
	  if( obj instanceof IInternalBatteryProxy) {
		  return ( (IInternalBatteryProxy)obj).swigCPtr==swigCPtr;
	  }
	  return false;
}

  @Override
	 public int hashCode() {
	  return (int)swigCPtr;
}
  
}
