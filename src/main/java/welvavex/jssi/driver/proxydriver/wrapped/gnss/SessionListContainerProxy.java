/*
 * Wraps a native list of session log entries held as a LogInfoContainerVector. The list can be
 * built empty, from a vector, or from another list. addLogInfo appends one entry and clearList
 * removes entries. getSessionInfo returns an owning vector wrapper, and delete or finalize frees
 * this list's native object at most once.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class SessionListContainerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public SessionListContainerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public SessionListContainerProxy(LogInfoContainerVector sessionInfo) {
    // A null vector becomes address 0 through getCPtr.
    this(
        WelvavexSsiGnssJNI.new_SessionListContainerProxy__SWIG_0(
            LogInfoContainerVector.getCPtr(sessionInfo),
            sessionInfo),
        true);
  }

  public SessionListContainerProxy() {
    this(
        WelvavexSsiGnssJNI.new_SessionListContainerProxy__SWIG_1(),
        true);
  }

  public SessionListContainerProxy(SessionListContainerProxy sessionlistcontainer_) {
    // Creates a new native list from the given list's native object, and this wrapper owns it.
    this(
        WelvavexSsiGnssJNI.new_SessionListContainerProxy__SWIG_2(
            getCPtr(sessionlistcontainer_),
            sessionlistcontainer_),
        true);
  }

  public static long getCPtr(SessionListContainerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void addLogInfo(LogInfoContainerProxy logInfo) {
    // The entry goes over as its native address, and this is passed so the wrapper stays reachable
    // during the call.
    WelvavexSsiGnssJNI.SessionListContainerProxy_addLogInfo(
        swigCPtr,
        this,
        LogInfoContainerProxy.getCPtr(logInfo),
        logInfo);
  }

  public void clearList() {
    WelvavexSsiGnssJNI.SessionListContainerProxy_clearList(
        swigCPtr,
        this);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is cleared before the native delete, so delete followed by finalize frees the
        // object only once.
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_SessionListContainerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof SessionListContainerProxy &&
        ((SessionListContainerProxy) obj).swigCPtr == this.swigCPtr);
  }

  @Override
  public void finalize() {
    delete();
  }

  public LogInfoContainerVector getSessionInfo() {
    // The returned vector owns its native object and is freed by its own delete or finalize,
    // independently of this list.
    return new LogInfoContainerVector(
        WelvavexSsiGnssJNI.SessionListContainerProxy_getSessionInfo(
            swigCPtr,
            this),
        true);
  }

  @Override
  public int hashCode() {
    // Keeps the low 32 bits of the address, consistent with equals comparing addresses.
    return ((int) swigCPtr);
  }
}
