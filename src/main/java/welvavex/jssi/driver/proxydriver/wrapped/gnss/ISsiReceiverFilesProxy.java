/*
 * Wraps a native receiver-files object so Java code can list files on a receiver, import or delete
 * them, cancel those operations and register progress listeners. Each instance holds the native
 * address of that object and passes it, together with itself, to a JNI call in every operation,
 * while the base class gets an upcast address of the same object. Instances come from
 * getSsiReceiverFiles or the constructor. delete, which finalize also runs, ends use of the native
 * address.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiReceiverFilesProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  /**
   * cMemoryOwn decides whether delete frees the native object; the base class receives the upcast
   * address so both levels refer to one object.
   */
  public ISsiReceiverFilesProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ISsiReceiverFilesProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiReceiverFilesProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Returns null when the native lookup yields 0; otherwise the wrapper is created with ownership
   * false, so deleting it leaves the native object alive.
   */
  public static ISsiReceiverFilesProxy getSsiReceiverFiles(ISsiInterfaceProxy ssiInterface) {
    long cPtr = WelvavexSsiGnssJNI.ISsiReceiverFilesProxy_getSsiReceiverFiles(ISsiInterfaceProxy.getCPtr(ssiInterface), ssiInterface);
    return (cPtr == 0) ? null : new ISsiReceiverFilesProxy(cPtr, false);
  }

  /**
   * A null listener is sent as address 0 together with the null reference; the remove methods
   * below pass the same pair.
   */
  public void addDeleteFilesProgressListener(IDeleteFilesProgressListenerProxy listener) {
    WelvavexSsiGnssJNI.ISsiReceiverFilesProxy_addDeleteFilesProgressListener(swigCPtr, this, IDeleteFilesProgressListenerProxy.getCPtr(listener), listener);
  }

  public void addFileImportProgressListener(IFileImportProgressListenerProxy listener) {
    WelvavexSsiGnssJNI.ISsiReceiverFilesProxy_addFileImportProgressListener(swigCPtr, this, IFileImportProgressListenerProxy.getCPtr(listener), listener);
  }

  public void cancelDeleteAllFiles() {
    WelvavexSsiGnssJNI.ISsiReceiverFilesProxy_cancelDeleteAllFiles(swigCPtr, this);
  }

  public void cancelImport() {
    WelvavexSsiGnssJNI.ISsiReceiverFilesProxy_cancelImport(swigCPtr, this);
  }

  /**
   * Ownership is cleared before the native free, so a second call or the later finalize cannot
   * free twice; the address is zeroed even when not owned, and the base cleanup runs in every
   * case.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ISsiReceiverFilesProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void deleteAllFiles() {
    WelvavexSsiGnssJNI.ISsiReceiverFilesProxy_deleteAllFiles(swigCPtr, this);
  }

  public void deleteFile(ReceiverFileInfoProxy fileInfo) {
    WelvavexSsiGnssJNI.ISsiReceiverFilesProxy_deleteFile(swigCPtr, this, ReceiverFileInfoProxy.getCPtr(fileInfo), fileInfo);
  }

  /**
   * Identity is the native address, so two wrappers of one object are equal; hashCode casts that
   * address to int, keeping its low 32 bits, which equal wrappers share.
   */
  public boolean equals(Object obj) {
    return (obj instanceof ISsiReceiverFilesProxy) ? (((ISsiReceiverFilesProxy)obj).swigCPtr == this.swigCPtr) : false;
  }

  public void finalize() {
    delete();
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public void importFile(ReceiverFileInfoProxy fileInfo, String destinationPath) {
    WelvavexSsiGnssJNI.ISsiReceiverFilesProxy_importFile(swigCPtr, this, ReceiverFileInfoProxy.getCPtr(fileInfo), fileInfo, destinationPath);
  }

  public ReceiverFileListContainerProxy readFileList() {
    // The returned container is built with ownership false.
    return new ReceiverFileListContainerProxy(WelvavexSsiGnssJNI.ISsiReceiverFilesProxy_readFileList(swigCPtr, this), false);
  }

  public void removeDeleteFilesProgressListener(IDeleteFilesProgressListenerProxy listener) {
    WelvavexSsiGnssJNI.ISsiReceiverFilesProxy_removeDeleteFilesProgressListener(swigCPtr, this, IDeleteFilesProgressListenerProxy.getCPtr(listener), listener);
  }

  public void removeFileImportProgressListener(IFileImportProgressListenerProxy listener) {
    WelvavexSsiGnssJNI.ISsiReceiverFilesProxy_removeFileImportProgressListener(swigCPtr, this, IFileImportProgressListenerProxy.getCPtr(listener), listener);
  }

}
