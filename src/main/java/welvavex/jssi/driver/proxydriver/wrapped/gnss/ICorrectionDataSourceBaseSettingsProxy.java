/*
 * Settings handle for a correction-data base station, layered on the advanced correction source.
 * Each getter and setter forwards to a native accessor with this level's own pointer: code, name
 * and station index are plain values, while coordinates travel as CoordinatesProxy handles. delete
 * frees this level's native object when owned and then runs the superclass deletes, which clear
 * the inherited pointers.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ICorrectionDataSourceBaseSettingsProxy extends welvavex.jssi.driver.proxydriver.wrapped.gnss.ICorrectionDataSourceAdvancedProxy {
  private long swigCPtr;

  public ICorrectionDataSourceBaseSettingsProxy(long cPtr, boolean bFutureUse) {
    super(WelvavexSsiGnssJNI.ICorrectionDataSourceBaseSettingsProxy_SWIGUpcast(cPtr), bFutureUse);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICorrectionDataSourceBaseSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ICorrectionDataSourceBaseSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public String getCode() {
    return WelvavexSsiGnssJNI.ICorrectionDataSourceBaseSettingsProxy_getCode(swigCPtr, this);
  }

  public CoordinatesProxy getCoordinates() {
    // Wrapped with false as the second argument, while ICoordinateObservationProxy.getCoordinates
    // passes true for the same type.
    return new CoordinatesProxy(WelvavexSsiGnssJNI.ICorrectionDataSourceBaseSettingsProxy_getCoordinates(swigCPtr, this), false);
  }

  public String getName() {
    return WelvavexSsiGnssJNI.ICorrectionDataSourceBaseSettingsProxy_getName(swigCPtr, this);
  }

  public short getStationIndex() {
    // Returned as a Java short, so the value lies between -32768 and 32767.
    return WelvavexSsiGnssJNI.ICorrectionDataSourceBaseSettingsProxy_getStationIndex(swigCPtr, this);
  }

  public void setCode(String value) {
    // The string goes to native code unchanged; no format or null check happens in Java.
    WelvavexSsiGnssJNI.ICorrectionDataSourceBaseSettingsProxy_setCode(swigCPtr, this, value);
  }

  public void setCoordinates(CoordinatesProxy value) {
    // Passing both the raw pointer and the Java object keeps value reachable while native code
    // uses it.
    WelvavexSsiGnssJNI.ICorrectionDataSourceBaseSettingsProxy_setCoordinates(swigCPtr, this, CoordinatesProxy.getCPtr(value), value);
  }

  public void setName(String value) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceBaseSettingsProxy_setName(swigCPtr, this, value);
  }

  public void setStationIndex(short value) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceBaseSettingsProxy_setStationIndex(swigCPtr, this, value);
  }

  public boolean equals(Object obj) {
    if (obj instanceof ICorrectionDataSourceBaseSettingsProxy) {
      ICorrectionDataSourceBaseSettingsProxy o = (ICorrectionDataSourceBaseSettingsProxy) obj;
      return o.swigCPtr == swigCPtr;
    }
    return false;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }  

}
