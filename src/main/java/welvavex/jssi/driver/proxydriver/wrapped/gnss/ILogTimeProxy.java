/*
 * Returns a single time as a long from a native info object via JNI. Construction, delete order
 * and address-based equality follow the shared proxy pattern.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogTimeProxy extends ILogInfoProxy {
  private long swigCPtr;

  public ILogTimeProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ILogTimeProxy_SWIGUpcast(cPtr), cMemoryOwn);
    // The raw address is kept here, and the base class holds the upcast one.
    swigCPtr = cPtr;
  }

  public static long getCPtr(ILogTimeProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    // A zero address means this proxy was already deleted, so the native call is skipped.
    // Ownership is cleared before the free.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ILogTimeProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public long getTime() {
    // The result type is long, whereas ILogTimeToGoProxy.getTime returns int.
    return WelvavexSsiGnssJNI.ILogTimeProxy_getTime(swigCPtr, this);
  }
  
  @Override
  public boolean equals(Object obj)
  {
    boolean equal = false;
    if (obj instanceof ILogTimeProxy)
    {
      equal = ((ILogTimeProxy)obj).swigCPtr == swigCPtr;
    }
    return equal;
  } 
    
  @Override
  public int hashCode() {
      return (int) getCPtr(this);
  }
}
