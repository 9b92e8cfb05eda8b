/*
 * Wraps a native session-info object that reads the list of log sessions and deletes a session by
 * name. Each method forwards this wrapper's native address and itself to a JNI call.
 * getSsiSessionInfo yields a non-owning wrapper or null, and delete, also called from finalize,
 * frees the native object only when this wrapper owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiSessionInfoProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  public ISsiSessionInfoProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ISsiSessionInfoProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiSessionInfoProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static ISsiSessionInfoProxy getSsiSessionInfo(ISsiInterfaceProxy ssiInterface) {
    long cPtr = WelvavexSsiGnssJNI.ISsiSessionInfoProxy_getSsiSessionInfo(ISsiInterfaceProxy.getCPtr(ssiInterface), ssiInterface);
    return (cPtr == 0) ? null : new ISsiSessionInfoProxy(cPtr, false);
  }

  /**
   * The ownership flag is cleared first so a repeat call cannot free twice; then the address is
   * zeroed and the base cleanup runs.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ISsiSessionInfoProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void deleteSession(ILogSessionNameProxy name) {
    WelvavexSsiGnssJNI.ISsiSessionInfoProxy_deleteSession(swigCPtr, this, ILogSessionNameProxy.getCPtr(name), name);
  }

  public boolean equals(Object obj) {
    return (obj instanceof ISsiSessionInfoProxy) ? (((ISsiSessionInfoProxy)obj).swigCPtr == this.swigCPtr) : false;
  }

  public void finalize() {
    delete();
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  /**
   * The session list container is created with ownership false.
   */
  public SessionListContainerProxy readSessionList() {
    return new SessionListContainerProxy(WelvavexSsiGnssJNI.ISsiSessionInfoProxy_readSessionList(swigCPtr, this), false);
  }

}
