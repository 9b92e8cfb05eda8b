/*
 * Wraps a native mask parameter carrying the SBAS tracking switch, and each get or set crosses
 * into native code. Equality and hashing use only the derived handle, so two wrappers over the
 * same native object compare equal whichever one owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ISatelliteMaskParameterTrackSBASProxy extends ISatelliteMaskParameterProxy {
  private long swigCPtr;

  public ISatelliteMaskParameterTrackSBASProxy(long cPtr, boolean cMemoryOwn) {
super(WelvavexSsiGnssJNI.ISatelliteMaskParameterTrackSBASProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISatelliteMaskParameterTrackSBASProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ISatelliteMaskParameterTrackSBASProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setTrackSBAS(boolean trackSBAS) {
    WelvavexSsiGnssJNI.ISatelliteMaskParameterTrackSBASProxy_setTrackSBAS(swigCPtr, this, trackSBAS);
  }

  public boolean getTrackSBAS() {
    return WelvavexSsiGnssJNI.ISatelliteMaskParameterTrackSBASProxy_getTrackSBAS(swigCPtr, this);
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISatelliteMaskParameterTrackSBASProxy)
      equal = (((ISatelliteMaskParameterTrackSBASProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public int hashCode() {
    // The cast keeps only the low 32 bits, so handles that differ only above them share a hash
    // while still comparing unequal.
    return (int)swigCPtr;
  }

}
