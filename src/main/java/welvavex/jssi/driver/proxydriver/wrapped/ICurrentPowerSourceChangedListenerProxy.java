/*
 * Wraps a native listener for power-source changes, keeping its address and an ownership flag. The
 * no-argument constructor allocates the native object and connects this instance to it, while the
 * other constructor adopts an existing address without allocating. delete frees native memory only
 * while the flag is set, and swigReleaseOwnership and swigTakeOwnership change the flag on both
 * the Java and native sides.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ICurrentPowerSourceChangedListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public ICurrentPowerSourceChangedListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public ICurrentPowerSourceChangedListenerProxy() {
    this(WelvavexSsiCommonJNI.new_ICurrentPowerSourceChangedListenerProxy(), true);
    // Must follow this(...), which stores the pointer and flag that this call passes.
    WelvavexSsiCommonJNI.ICurrentPowerSourceChangedListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }
  
  public static long getCPtr(ICurrentPowerSourceChangedListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ICurrentPowerSourceChangedListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public boolean equals(Object obj) {
    if (obj instanceof ICurrentPowerSourceChangedListenerProxy) {
      return ((ICurrentPowerSourceChangedListenerProxy)obj).swigCPtr == swigCPtr;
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
  
  public void onCurrentPowerSourceChanged(PowerSourceEventProxy newPowerSourceEvent) {
    // Sends the event's address (0 when the event is null) together with the event wrapper itself.
    WelvavexSsiCommonJNI.ICurrentPowerSourceChangedListenerProxy_onCurrentPowerSourceChanged(swigCPtr, this, PowerSourceEventProxy.getCPtr(newPowerSourceEvent), newPowerSourceEvent);
  }
  
  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }
  
  public void swigReleaseOwnership() {
    // Cleared before the native call so that a later delete or finalize leaves native memory
    // alone.
    swigCMemOwn = false;
    WelvavexSsiCommonJNI.ICurrentPowerSourceChangedListenerProxy_change_ownership(this, swigCPtr, false);
  }
  
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiCommonJNI.ICurrentPowerSourceChangedListenerProxy_change_ownership(this, swigCPtr, true);
  }
  
}
