/*
 * Wraps a native vector of power sources that callers can size, index and append to. The
 * no-argument constructor creates and owns a new native vector. Elements come back as non-owning
 * IPowerSourceProxy wrappers.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IPowerSourceVector {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public IPowerSourceVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public IPowerSourceVector() {
    this(WelvavexSsiCommonJNI.new_IPowerSourceVector(), true);
  }

  public static long getCPtr(IPowerSourceVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IPowerSourceVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
	 public boolean equals(Object obj) {
	  if( obj instanceof IPowerSourceVector) {
		  return ( (IPowerSourceVector)obj).swigCPtr==swigCPtr;
	  }
	  return false;
}

  @Override
	 public int hashCode() {
	  return (int)swigCPtr;
}
  
  public long size() {
    // The count comes back as a long, while get takes an int index.
    return WelvavexSsiCommonJNI.IPowerSourceVector_size(swigCPtr, this);
  }

  public IPowerSourceProxy get(int index) {
    long cPtr = WelvavexSsiCommonJNI.IPowerSourceVector_get(swigCPtr, this, index);
    // Each call builds a new wrapper object; equals compares pointers, not object identity.
    return (cPtr == 0) ? null : new IPowerSourceProxy(cPtr, false);
  }

  public void add(IPowerSourceProxy item) {
    // Passes the item's pointer, or 0 for a null item, together with the item itself.
    WelvavexSsiCommonJNI.IPowerSourceVector_add(swigCPtr, this, IPowerSourceProxy.getCPtr(item), item);
  }

}
