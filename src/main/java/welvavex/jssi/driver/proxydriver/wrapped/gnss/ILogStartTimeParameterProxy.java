/*
 * Wraps a native start-time parameter that can be both read and written, unlike the read-only info
 * proxies alongside it. Both accessors pass the stored native address and this object to JNI. The
 * class extends ILogParameterProxy rather than ILogInfoProxy.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogStartTimeParameterProxy extends ILogParameterProxy {
  private long swigCPtr;

  public ILogStartTimeParameterProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ILogStartTimeParameterProxy_SWIGUpcast(cPtr), cMemoryOwn);
    // This raw address serves getStartTime and setStartTime, and the upcast one serves the base
    // class.
    swigCPtr = cPtr;
  }

  public static long getCPtr(ILogStartTimeParameterProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Zeroing the address makes later calls to delete skip the native free. Ownership is cleared
    // first, so a failed or repeated call does not delete twice.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ILogStartTimeParameterProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public long getStartTime() {
    return WelvavexSsiGnssJNI.ILogStartTimeParameterProxy_getStartTime(swigCPtr, this);
  }

  public void setStartTime(long value) {
    // The value is forwarded unchanged, with no range check on the Java side.
    WelvavexSsiGnssJNI.ILogStartTimeParameterProxy_setStartTime(swigCPtr, this, value);
  }
  
  @Override
  public boolean equals(Object obj)
  {
    boolean equal = false;
    if (obj instanceof ILogStartTimeParameterProxy)
    {
      equal = ((ILogStartTimeParameterProxy)obj).swigCPtr == swigCPtr;
    }
    return equal;
  } 
    
  @Override
  public int hashCode() {
      return (int) getCPtr(this);
  }
}
