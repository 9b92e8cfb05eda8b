/*
 * Wraps a native list of receiver file records plus an available-memory figure, sending every call
 * to WelvavexSsiGnssJNI with the stored native address. The public constructors create native
 * objects and take ownership of them. delete or finalize frees an owned object at most once, and
 * after that later calls pass address 0.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * Java handle for a native object, wrapped through WelvavexSsiGnssJNI. swigCPtr is the native
 * address, and 0 means there is no object or it was already deleted.
 */
public class ReceiverFileListContainerProxy {
  private long swigCPtr;
  /**
   * When true, delete frees the native object. The raw-address constructor lets a caller wrap
   * memory held elsewhere by passing false.
   */
  protected boolean swigCMemOwn;

  public ReceiverFileListContainerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public ReceiverFileListContainerProxy(
      ReceiverFileInfoVector list,
      long availableMemory) {
    // getCPtr turns a null list into address 0, and the list wrapper is passed alongside its
    // address.
    this(
        WelvavexSsiGnssJNI.new_ReceiverFileListContainerProxy__SWIG_0(
            ReceiverFileInfoVector.getCPtr(list),
            list,
            availableMemory),
        true);
  }

  public ReceiverFileListContainerProxy() {
    this(
        WelvavexSsiGnssJNI.new_ReceiverFileListContainerProxy__SWIG_1(),
        true);
  }

  public ReceiverFileListContainerProxy(ReceiverFileListContainerProxy receiverfilelistcontainer_) {
    this(
        WelvavexSsiGnssJNI.new_ReceiverFileListContainerProxy__SWIG_2(
            getCPtr(receiverfilelistcontainer_),
            receiverfilelistcontainer_),
        true);
  }

  public static long getCPtr(ReceiverFileListContainerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void addReceiverFileInfo(ReceiverFileInfoProxy fileInfo) {
    // Passing this with the address keeps the wrapper reachable during the native call, so
    // finalization cannot free the object partway through the call.
    WelvavexSsiGnssJNI.ReceiverFileListContainerProxy_addReceiverFileInfo(
        swigCPtr,
        this,
        ReceiverFileInfoProxy.getCPtr(fileInfo),
        fileInfo);
  }

  public void clearReceiverFileList() {
    WelvavexSsiGnssJNI.ReceiverFileListContainerProxy_clearReceiverFileList(
        swigCPtr,
        this);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is cleared before the native delete, so a repeat call or a later finalize
        // never frees the same address twice.
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ReceiverFileListContainerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ReceiverFileListContainerProxy &&
        ((ReceiverFileListContainerProxy) obj).swigCPtr == this.swigCPtr);
  }

  @Override
  public void finalize() {
    delete();
  }

  public long getAvailableMemory() {
    return WelvavexSsiGnssJNI.ReceiverFileListContainerProxy_getAvailableMemory(
        swigCPtr,
        this);
  }

  public ReceiverFileInfoVector getList() {
    // The returned vector wrapper is created as owner, so its own delete or finalize frees it,
    // separately from this container.
    return new ReceiverFileInfoVector(
        WelvavexSsiGnssJNI.ReceiverFileListContainerProxy_getList(
            swigCPtr,
            this),
        true);
  }

  @Override
  public int hashCode() {
    // Keeps only the low 32 bits of the address, so 0x100000010 gives 16. Wrappers that are equal
    // share an address and therefore a hash.
    return ((int) swigCPtr);
  }

  public void setAvailableMemory(long v) {
    WelvavexSsiGnssJNI.ReceiverFileListContainerProxy_setAvailableMemory(
        swigCPtr,
        this,
        v);
  }
}
