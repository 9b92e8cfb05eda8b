/*
 * Wraps a native mask parameter whose one boolean switches QZSS tracking. The getter and setter go
 * straight to the native object, so nothing is cached here. This class and its superclass each
 * hold a handle, and delete() clears this one before handing on to super.delete().
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ISatelliteMaskParameterTrackQZSSProxy extends ISatelliteMaskParameterProxy {
  private long swigCPtr;

  public ISatelliteMaskParameterTrackQZSSProxy(long cPtr, boolean cMemoryOwn) {
super(WelvavexSsiGnssJNI.ISatelliteMaskParameterTrackQZSSProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISatelliteMaskParameterTrackQZSSProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // The flag is inherited, so the base part already sees it cleared when super.delete() runs.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ISatelliteMaskParameterTrackQZSSProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setTrackQZSS(boolean trackQZSS) {
    WelvavexSsiGnssJNI.ISatelliteMaskParameterTrackQZSSProxy_setTrackQZSS(swigCPtr, this, trackQZSS);
  }

  public boolean getTrackQZSS() {
    return WelvavexSsiGnssJNI.ISatelliteMaskParameterTrackQZSSProxy_getTrackQZSS(swigCPtr, this);
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISatelliteMaskParameterTrackQZSSProxy)
      equal = (((ISatelliteMaskParameterTrackQZSSProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

}
