/*
 * Wraps a native firmware-update progress listener, keeping its address and an ownership flag. The
 * no-argument constructor allocates the native listener and connects this instance to it, while
 * the other constructor adopts an existing address. onFirmwareUpdateProgress forwards an int
 * percentage, and delete frees native memory only while the flag is set.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IFirmwareUpdateProgressListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public IFirmwareUpdateProgressListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public IFirmwareUpdateProgressListenerProxy() {
    this(WelvavexSsiCommonJNI.new_IFirmwareUpdateProgressListenerProxy(), true);
    // Follows this(...) so that the pointer and flag this call passes are already stored.
    WelvavexSsiCommonJNI.IFirmwareUpdateProgressListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }
  
  public static long getCPtr(IFirmwareUpdateProgressListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IFirmwareUpdateProgressListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public boolean equals(Object obj) {
    if (obj instanceof IFirmwareUpdateProgressListenerProxy) {
      return ((IFirmwareUpdateProgressListenerProxy)obj).swigCPtr == swigCPtr;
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
  
  public void onFirmwareUpdateProgress(int progressPercentage) {
    WelvavexSsiCommonJNI.IFirmwareUpdateProgressListenerProxy_onFirmwareUpdateProgress(swigCPtr, this, progressPercentage);
  }
  
  public void swigDirectorDisconnect() {
    // Dropping ownership first turns delete into a pointer reset that frees nothing.
    swigCMemOwn = false;
    delete();
  }
  
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiCommonJNI.IFirmwareUpdateProgressListenerProxy_change_ownership(this, swigCPtr, false);
  }
  
  public void swigTakeOwnership() {
    // Sets the Java flag and also informs native code, so that delete will free the listener
    // again.
    swigCMemOwn = true;
    WelvavexSsiCommonJNI.IFirmwareUpdateProgressListenerProxy_change_ownership(this, swigCPtr, true);
  }
  
}
