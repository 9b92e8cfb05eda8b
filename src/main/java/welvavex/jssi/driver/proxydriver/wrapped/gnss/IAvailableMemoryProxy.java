/*
 * Wraps a handle to an available-memory record, which is a kind of ILogInfoProxy, and reports its
 * byte count through WelvavexSsiGnssJNI. It keeps its own handle next to the upcast one held by
 * the base class.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IAvailableMemoryProxy extends ILogInfoProxy {
  private long swigCPtr;
  
  public IAvailableMemoryProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.IAvailableMemoryProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(IAvailableMemoryProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @Override
  public void finalize() {
    delete();
  }
  
  @Override
public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IAvailableMemoryProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Runs after this object's own release, with the inherited ownership flag already cleared.
    super.delete();
  }
  
  public long getBytes() {
    return WelvavexSsiGnssJNI.IAvailableMemoryProxy_getBytes(swigCPtr, this);
  }
  
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof IAvailableMemoryProxy) {
			IAvailableMemoryProxy other = (IAvailableMemoryProxy)obj;
			return other.swigCPtr == this.swigCPtr;
		}
		return false;
	}
	
	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}
}
