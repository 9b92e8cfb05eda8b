/*
 * Reads a start time as a long from a native info object; the only operation beyond lifetime
 * handling and identity is that one getter. Each call goes through JNI with the stored native
 * address.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogStartTimeProxy extends ILogInfoProxy {
  private long swigCPtr;

  public ILogStartTimeProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ILogStartTimeProxy_SWIGUpcast(cPtr), cMemoryOwn);
    // Kept separately from the base class's upcast address.
    swigCPtr = cPtr;
  }

  public static long getCPtr(ILogStartTimeProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Nothing is freed unless the address is non-zero and owned. The base class's pointer is
    // released after this class's own.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ILogStartTimeProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public long getStartTime() {
    return WelvavexSsiGnssJNI.ILogStartTimeProxy_getStartTime(swigCPtr, this);
  }
  
  @Override
  public boolean equals(Object obj)
  {
    boolean equal = false;
    if (obj instanceof ILogStartTimeProxy)
    {
      // Equality compares native addresses only, not the start-time value.
      equal = ((ILogStartTimeProxy)obj).swigCPtr == swigCPtr;
    }
    return equal;
  } 
    
  @Override
  public int hashCode() {
      return (int) getCPtr(this);
  }
}
