/*
 * Reads a session state from a native object and turns the integer returned by JNI into a
 * SessionStateProxy. Releasing the object follows the same order as the other proxies: this class
 * frees its own pointer first, then the base class frees its pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogSessionStateProxy extends ILogInfoProxy {
  private long swigCPtr;

  public ILogSessionStateProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ILogSessionStateProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ILogSessionStateProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        // This runs only while this proxy owns the memory, because the flag was set false just
        // above.
        WelvavexSsiGnssJNI.delete_ILogSessionStateProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public SessionStateProxy getSessionState() {
    // The raw integer from JNI is mapped by SessionStateProxy.swigToEnum, so what an unmatched
    // code produces depends on that method.
    return SessionStateProxy.swigToEnum(WelvavexSsiGnssJNI.ILogSessionStateProxy_getSessionState(swigCPtr, this));
  }
  
  @Override
  public boolean equals(Object obj)
  {
    boolean equal = false;
    if (obj instanceof ILogSessionStateProxy)
    {
      equal = ((ILogSessionStateProxy)obj).swigCPtr == swigCPtr;
    }
    return equal;
  } 
    
  @Override
  public int hashCode() {
      // After delete the address is 0, so any deleted proxy of this type hashes to 0.
      return (int) getCPtr(this);
  }
}
