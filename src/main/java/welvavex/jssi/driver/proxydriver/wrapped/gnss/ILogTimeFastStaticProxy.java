/*
 * Reads three long values named for 4, 5 and 6 SV from a native fast-static time object. Each
 * getter is an independent JNI call on the stored native address. Delete releases this class's
 * pointer first and then the base pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogTimeFastStaticProxy extends ILogInfoProxy {
  private long swigCPtr;

  public ILogTimeFastStaticProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ILogTimeFastStaticProxy_SWIGUpcast(cPtr), cMemoryOwn);
    // This raw address backs all three getters.
    swigCPtr = cPtr;
  }

  public static long getCPtr(ILogTimeFastStaticProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Ownership is cleared before the free, so finalize after an explicit delete does nothing
    // native.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ILogTimeFastStaticProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public long getTime4SV() {
    // Each of the three getters calls JNI separately, so the three values can come from different
    // moments if the native side changes between calls.
    return WelvavexSsiGnssJNI.ILogTimeFastStaticProxy_getTime4SV(swigCPtr, this);
  }

  public long getTime5SV() {
    return WelvavexSsiGnssJNI.ILogTimeFastStaticProxy_getTime5SV(swigCPtr, this);
  }

  public long getTime6SV() {
    return WelvavexSsiGnssJNI.ILogTimeFastStaticProxy_getTime6SV(swigCPtr, this);
  }
  
  @Override
  public boolean equals(Object obj)
  {
    boolean equal = false;
    if (obj instanceof ILogTimeFastStaticProxy)
    {
      // Equality is by native address, not by the three time values.
      equal = ((ILogTimeFastStaticProxy)obj).swigCPtr == swigCPtr;
    }
    return equal;
  } 
    
  @Override
  public int hashCode() {
      return (int) getCPtr(this);
  }
}
