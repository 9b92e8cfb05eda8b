/*
 * Wraps a native mask parameter holding one boolean, the L5 tracking switch, which is read and
 * written through the native layer on each call. The superclass holds the upcast base handle while
 * this class keeps the derived one, and delete() frees native memory at most once.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ISatelliteMaskParameterTrackL5Proxy extends ISatelliteMaskParameterProxy {
  private long swigCPtr;

  public ISatelliteMaskParameterTrackL5Proxy(long cPtr, boolean cMemoryOwn) {
// The upcast handle may differ from cPtr, so the base class gets its own address.
super(WelvavexSsiGnssJNI.ISatelliteMaskParameterTrackL5Proxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISatelliteMaskParameterTrackL5Proxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Cleared before the native delete so that a later finalize or a repeated delete() never
        // frees the object twice.
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ISatelliteMaskParameterTrackL5Proxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setTrackL5(boolean trackL5) {
    WelvavexSsiGnssJNI.ISatelliteMaskParameterTrackL5Proxy_setTrackL5(swigCPtr, this, trackL5);
  }

  public boolean getTrackL5() {
    return WelvavexSsiGnssJNI.ISatelliteMaskParameterTrackL5Proxy_getTrackL5(swigCPtr, this);
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISatelliteMaskParameterTrackL5Proxy)
      equal = (((ISatelliteMaskParameterTrackL5Proxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

}
