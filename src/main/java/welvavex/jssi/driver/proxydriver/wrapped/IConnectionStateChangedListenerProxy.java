/*
 * Wraps a native connection-state listener in a Java object that holds its address and an
 * ownership flag. The no-argument constructor allocates the native listener and connects this
 * instance to it, while the other constructor adopts an existing address. delete, finalize and the
 * ownership methods share the flag that decides whether native memory is freed.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IConnectionStateChangedListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public IConnectionStateChangedListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public IConnectionStateChangedListenerProxy() {
    this(WelvavexSsiCommonJNI.new_IConnectionStateChangedListenerProxy(), true);
    // Runs after this(...) so that swigCPtr and swigCMemOwn are already set when they are passed
    // here.
    WelvavexSsiCommonJNI.IConnectionStateChangedListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }
  
  public static long getCPtr(IConnectionStateChangedListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public synchronized void delete() {
    // Clearing the flag first and then zeroing the pointer makes repeat calls do nothing, such as
    // finalize after an explicit delete.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IConnectionStateChangedListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public boolean equals(Object obj) {
    if (obj instanceof IConnectionStateChangedListenerProxy) {
      return ((IConnectionStateChangedListenerProxy)obj).swigCPtr == swigCPtr;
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
  
  public void onConnectionStateChanged(ConnectionStateProxy state) {
    WelvavexSsiCommonJNI.IConnectionStateChangedListenerProxy_onConnectionStateChanged(swigCPtr, this, state.swigValue());
  }
  
  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }
  
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiCommonJNI.IConnectionStateChangedListenerProxy_change_ownership(this, swigCPtr, false);
  }
  
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiCommonJNI.IConnectionStateChangedListenerProxy_change_ownership(this, swigCPtr, true);
  }
  
}
