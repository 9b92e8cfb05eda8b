/*
 * Wraps a handle to a file import progress record that holds one int for the current operation,
 * read and written through WelvavexSsiGnssJNI. The int constructor makes an owned object, while
 * the handle constructor adopts one with the given ownership.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class FileImportProgressProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  /**
   * With cMemoryOwn false, delete() and finalize() only zero the handle and never release the
   * object.
   */
  public FileImportProgressProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(FileImportProgressProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @Override
  public void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_FileImportProgressProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public FileImportProgressProxy(int progress) {
    this(WelvavexSsiGnssJNI.new_FileImportProgressProxy(progress), true);
  }
  
  /*
    The progress of the current operation.
  */
  public int getProgress() {
    // Reads the live value on each call; the wrapper caches nothing.
    return WelvavexSsiGnssJNI.FileImportProgressProxy_getProgress(swigCPtr, this);
  }
  
  /*
    The progress of the current operation.
  */
  public void setProgress(int value) {
    WelvavexSsiGnssJNI.FileImportProgressProxy_setProgress(swigCPtr, this, value);
  }
  
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof FileImportProgressProxy) {
			FileImportProgressProxy other = (FileImportProgressProxy)obj;
			return other.swigCPtr == this.swigCPtr;
		}
		return false;
	}
	
	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}
}
