/*
 * Wraps a native object that yields a session name through a single getter. The getter passes the
 * stored native address and this object to JNI, and lifetime is handled by the delete chain shared
 * with the superclass.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogSessionNameProxy extends ILogInfoProxy {
  private long swigCPtr;

  public ILogSessionNameProxy(long cPtr, boolean cMemoryOwn) {
    // The upcast address goes to the base class, and the raw address is kept here.
    super(WelvavexSsiGnssJNI.ILogSessionNameProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ILogSessionNameProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    // The ownership flag is cleared before the native delete, so repeated calls free nothing
    // twice. The chain always continues to super.delete.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ILogSessionNameProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public String getName() {
    return WelvavexSsiGnssJNI.ILogSessionNameProxy_getName(swigCPtr, this);
  }
  
  @Override
  public boolean equals(Object obj)
  {
    boolean equal = false;
    if (obj instanceof ILogSessionNameProxy)
    {
      // Identity is the native address, so two wrappers of one object compare equal.
      equal = ((ILogSessionNameProxy)obj).swigCPtr == swigCPtr;
    }
    return equal;
  } 
    
  @Override
  public int hashCode() {
      return (int) getCPtr(this);
  }
}
