/*
 * Wraps a native GNSS sensor property whose value is read as a long through JNI. Unlike the
 * log-info proxies, it extends ISensorPropertyProxy from the parent package, which receives the
 * upcast address. Delete frees this class's pointer and then the base pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.driver.proxydriver.wrapped.ISensorPropertyProxy;

public class ILongSensorPropertyGNSS extends ISensorPropertyProxy {
  private long swigCPtr;

  public ILongSensorPropertyGNSS(long cPtr, boolean cMemoryOwn) {
    // The upcast call converts the address for ISensorPropertyProxy, and the unconverted address
    // is kept here.
    super(WelvavexSsiGnssJNI.ILongSensorPropertyGNSS_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ILongSensorPropertyGNSS obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Only an owned, non-zero address is freed. Ownership is dropped first, so a repeated delete
    // skips the native free.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ILongSensorPropertyGNSS(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public long getValue() {
    // Each call reads through JNI, and the value is not cached.
    return WelvavexSsiGnssJNI.ILongSensorPropertyGNSS_getValue(swigCPtr, this);
  }
  
  @Override
  public boolean equals(Object obj)
  {
    boolean equal = false;
    if (obj instanceof ILongSensorPropertyGNSS)
    {
      equal = ((ILongSensorPropertyGNSS)obj).swigCPtr == swigCPtr;
    }
    return equal;
  } 
    
  @Override
  public int hashCode() {
      // The int cast keeps the low 32 bits of the address, so equal proxies hash equal, and the
      // hash is 0 after delete.
      return (int) getCPtr(this);
  }
}
