/*
 * Listener for delete-files progress. onDeleteProgressUpdate forwards a progress object to the
 * native listener. The no-argument constructor creates an owned native listener and connects it
 * back to this instance, so native callbacks reach this object's methods, including subclass
 * overrides. Ownership can be released to or taken back from the native side, and delete() frees
 * the native listener only while this wrapper owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IDeleteFilesProgressListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public IDeleteFilesProgressListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IDeleteFilesProgressListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IDeleteFilesProgressListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void onDeleteProgressUpdate(DeleteFilesProgressProxy progress) {
    WelvavexSsiGnssJNI.IDeleteFilesProgressListenerProxy_onDeleteProgressUpdate(swigCPtr, this, DeleteFilesProgressProxy.getCPtr(progress), progress);
  }

  public IDeleteFilesProgressListenerProxy() {
    // director_connect needs the swigCPtr and swigCMemOwn values set by this(...), so it must run
    // after that call.
    this(WelvavexSsiGnssJNI.new_IDeleteFilesProgressListenerProxy(), true);
    WelvavexSsiGnssJNI.IDeleteFilesProgressListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public boolean equals(Object obj) {
    if (obj instanceof IDeleteFilesProgressListenerProxy)
      return ((IDeleteFilesProgressListenerProxy) obj).swigCPtr == this.swigCPtr;
    return false;
  }

  public int hashCode() {
    return (int) this.swigCPtr;
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiGnssJNI.IDeleteFilesProgressListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiGnssJNI.IDeleteFilesProgressListenerProxy_change_ownership(this, swigCPtr, true);
  }

  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

}
