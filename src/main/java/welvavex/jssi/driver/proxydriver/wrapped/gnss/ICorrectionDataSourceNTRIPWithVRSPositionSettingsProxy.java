/*
 * Extends the NTRIP settings wrapper with a coordinates value. `getCoordinates` wraps the native
 * result in a new `CoordinatesProxy`, and `setCoordinates` hands over a `CoordinatesProxy`'s
 * native pointer along with the object itself. Pointer bookkeeping and `delete` chaining work as
 * in the parent wrappers.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ICorrectionDataSourceNTRIPWithVRSPositionSettingsProxy extends ICorrectionDataSourceNTRIPSettingsProxy {
  private long swigCPtr;

  public ICorrectionDataSourceNTRIPWithVRSPositionSettingsProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ICorrectionDataSourceNTRIPWithVRSPositionSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICorrectionDataSourceNTRIPWithVRSPositionSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ICorrectionDataSourceNTRIPWithVRSPositionSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof ICorrectionDataSourceNTRIPWithVRSPositionSettingsProxy && ((ICorrectionDataSourceNTRIPWithVRSPositionSettingsProxy)obj).swigCPtr == swigCPtr);
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public CoordinatesProxy getCoordinates() {
    // Each call creates a new `CoordinatesProxy` with the ownership flag false, so the returned
    // wrapper is not marked as owner of the native coordinates.
    return new CoordinatesProxy(WelvavexSsiGnssJNI.ICorrectionDataSourceNTRIPWithVRSPositionSettingsProxy_getCoordinates(swigCPtr, this), false);
  }

  public void setCoordinates(CoordinatesProxy value) {
    // A null value becomes pointer 0 through `getCPtr`, and the Java object is passed alongside
    // it.
    WelvavexSsiGnssJNI.ICorrectionDataSourceNTRIPWithVRSPositionSettingsProxy_setCoordinates(swigCPtr, this, CoordinatesProxy.getCPtr(value), value);
  }

}
