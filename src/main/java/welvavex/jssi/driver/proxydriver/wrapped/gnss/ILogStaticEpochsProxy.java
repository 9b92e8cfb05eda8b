/*
 * Exposes a count of static epochs, read as a long from a native info object through JNI. Lifetime
 * and equality follow the same address-based pattern as the other proxies in this package.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogStaticEpochsProxy extends ILogInfoProxy {
  private long swigCPtr;

  public ILogStaticEpochsProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ILogStaticEpochsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    // The raw address is kept for getEpochs and for identity checks.
    swigCPtr = cPtr;
  }

  public static long getCPtr(ILogStaticEpochsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    // The native object is freed only if this proxy owns it. The address is zeroed either way,
    // then the superclass runs.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ILogStaticEpochsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public long getEpochs() {
    // Each call reads through JNI, so the value is not cached in Java.
    return WelvavexSsiGnssJNI.ILogStaticEpochsProxy_getEpochs(swigCPtr, this);
  }
  
  @Override
  public boolean equals(Object obj)
  {
    boolean equal = false;
    if (obj instanceof ILogStaticEpochsProxy)
    {
      equal = ((ILogStaticEpochsProxy)obj).swigCPtr == swigCPtr;
    }
    return equal;
  } 
    
  @Override
  public int hashCode() {
      return (int) getCPtr(this);
  }
}
