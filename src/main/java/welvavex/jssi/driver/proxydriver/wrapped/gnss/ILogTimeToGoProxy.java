/*
 * Returns a time-to-go value as an int, read from a native info object through JNI. The remainder
 * manages the native address: freeing it once on delete and using it for equality and hashing.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogTimeToGoProxy extends ILogInfoProxy {
  private long swigCPtr;

  public ILogTimeToGoProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ILogTimeToGoProxy_SWIGUpcast(cPtr), cMemoryOwn);
    // The raw address is kept for getTime, and the base class gets the upcast one.
    swigCPtr = cPtr;
  }

  public static long getCPtr(ILogTimeToGoProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    // The flag is cleared before the native delete so that repeated calls are harmless, and the
    // base class is released afterward.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ILogTimeToGoProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public int getTime() {
    // Returns int, unlike the long returned by ILogTimeProxy.getTime.
    return WelvavexSsiGnssJNI.ILogTimeToGoProxy_getTime(swigCPtr, this);
  }
  
  @Override
  public boolean equals(Object obj)
  {
    boolean equal = false;
    if (obj instanceof ILogTimeToGoProxy)
    {
      equal = ((ILogTimeToGoProxy)obj).swigCPtr == swigCPtr;
    }
    return equal;
  } 
    
  @Override
  public int hashCode() {
      return (int) getCPtr(this);
  }
}
