/*
 * Wraps a native service-required info object as a subclass of IBoolServiceInfo. It keeps its own
 * native address, while the superclass receives the address returned by the upcast call.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IServiceRequiredInfoProxy extends IBoolServiceInfo {
  private long swigCPtr;

  public IServiceRequiredInfoProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.IServiceRequiredInfoProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IServiceRequiredInfoProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Uses the inherited ownership flag and clears it before super.delete runs, so the native free
   * here happens at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IServiceRequiredInfoProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object o) {
    return (o instanceof IServiceRequiredInfoProxy) && ((IServiceRequiredInfoProxy) o).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public void finalize() {
    delete();
  }

}
