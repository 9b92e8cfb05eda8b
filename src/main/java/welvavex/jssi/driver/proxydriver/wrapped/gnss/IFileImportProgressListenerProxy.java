/*
 * Carries native file-import progress callbacks into Java. The no-argument constructor creates a
 * native listener and connects it back to this Java object, so native code can call
 * onFileImportProgressUpdate, which subclasses may override. Ownership can be released or taken
 * back at run time, and delete frees the native listener only while Java owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IFileImportProgressListenerProxy {
  /**
   * True while Java is responsible for freeing the native listener.
   */
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public IFileImportProgressListenerProxy(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public IFileImportProgressListenerProxy() {
    // The native object must exist before it can be connected, so creation comes first, and
    // connect then uses the new address and ownership.
    this(WelvavexSsiGnssJNI.new_IFileImportProgressListenerProxy(), true);
    WelvavexSsiGnssJNI.IFileImportProgressListenerProxy_director_connect(this, this.swigCPtr, this.swigCMemOwn, true);
  }

  public static long getCPtr(IFileImportProgressListenerProxy iFileImportProgressListenerProxy) {
    if (iFileImportProgressListenerProxy == null) {
      return 0L;
    }
    return iFileImportProgressListenerProxy.swigCPtr;
  }

  public synchronized void delete() {
    long cPtr = this.swigCPtr;
    if (cPtr != 0) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        // The address is zeroed after this, so any later call passes zero to native code.
        WelvavexSsiGnssJNI.delete_IFileImportProgressListenerProxy(cPtr);
      }
      this.swigCPtr = 0L;
    }
  }

  public boolean equals(Object obj) {
    return (obj instanceof IFileImportProgressListenerProxy) && ((IFileImportProgressListenerProxy) obj).swigCPtr == this.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public int hashCode() {
    return (int) this.swigCPtr;
  }

  /**
   * The base version forwards the update to the native implementation.
   */
  public void onFileImportProgressUpdate(FileImportProgressProxy fileImportProgressProxy) {
    WelvavexSsiGnssJNI.IFileImportProgressListenerProxy_onFileImportProgressUpdate(this.swigCPtr, this, FileImportProgressProxy.getCPtr(fileImportProgressProxy), fileImportProgressProxy);
  }

  public void swigDirectorDisconnect() {
    // Ownership is dropped first, so delete only clears the address and frees no native memory.
    this.swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    this.swigCMemOwn = false;
    // Tells native code that Java no longer frees the listener; the Java flag is set first to
    // match.
    WelvavexSsiGnssJNI.IFileImportProgressListenerProxy_change_ownership(this, this.swigCPtr, false);
  }

  public void swigTakeOwnership() {
    this.swigCMemOwn = true;
    WelvavexSsiGnssJNI.IFileImportProgressListenerProxy_change_ownership(this, this.swigCPtr, true);
  }
}
