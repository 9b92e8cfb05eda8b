/*
 * Wraps a handle to a delete-files progress record that holds one int, read and written through
 * WelvavexSsiGnssJNI. The int constructor creates an owned object, while the handle constructor
 * adopts one, owned or not. delete() frees only owned objects.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class DeleteFilesProgressProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public DeleteFilesProgressProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(DeleteFilesProgressProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @Override
  public void finalize() {
    delete();
  }
  
  /**
   * Synchronized so that two threads, such as a caller and the finalizer, cannot both pass the
   * ownership check and release the object twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_DeleteFilesProgressProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public DeleteFilesProgressProxy(int progress) {
    this(WelvavexSsiGnssJNI.new_DeleteFilesProgressProxy(progress), true);
  }
  
  /*
    The total progress.
  */
  public int getProgress() {
    return WelvavexSsiGnssJNI.DeleteFilesProgressProxy_getProgress(swigCPtr, this);
  }
  
  /*
    The total progress.
  */
  public void setProgress(int value) {
    // Writes straight into the wrapped object. After delete() the handle is 0 and is passed on as
    // 0.
    WelvavexSsiGnssJNI.DeleteFilesProgressProxy_setProgress(swigCPtr, this, value);
  }
  
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof DeleteFilesProgressProxy) {
			DeleteFilesProgressProxy other = (DeleteFilesProgressProxy)obj;
			return other.swigCPtr == this.swigCPtr;
		}
		return false;
	}
	
	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}
}
