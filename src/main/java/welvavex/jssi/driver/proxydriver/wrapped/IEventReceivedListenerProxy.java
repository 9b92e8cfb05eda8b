/*
 * Wraps an existing native event listener by its address and forwards onEventReceived with an
 * event id and a value as two longs. It has no allocating constructor, so it only adopts addresses
 * created elsewhere. delete frees native memory only when the wrapper was built with ownership
 * true.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IEventReceivedListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public IEventReceivedListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(IEventReceivedListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public synchronized void delete() {
    // Zeroing the pointer makes a second delete, for example one from finalize, a no-op.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IEventReceivedListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public boolean equals(Object obj) {
    if (obj instanceof IEventReceivedListenerProxy) {
      return ((IEventReceivedListenerProxy)obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }
  
  public int hashCode() {
    return (int)swigCPtr;
  }
  
  public void finalize() {
    delete();
  }
  
  public void onEventReceived(long eventId, long eventValue) {
    WelvavexSsiCommonJNI.IEventReceivedListenerProxy_onEventReceived(swigCPtr, this, eventId, eventValue);
  }
  
}
