/*
 * Extends the correction-data-source handle with data-format control. getDataFormat maps the
 * native integer to a CorrectionDataFormatProxy constant through swigToEnum,
 * listSupportedCorrectionDataFormats returns a vector wrapper, and setDataFormat sends a
 * constant's integer back. The base-settings and Bluetooth-settings proxies build on this class.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ICorrectionDataSourceAdvancedProxy extends welvavex.jssi.driver.proxydriver.wrapped.gnss.ICorrectionDataSourceProxy {
  private long swigCPtr;

  public ICorrectionDataSourceAdvancedProxy(long cPtr, boolean bFutureUse) {
    super(WelvavexSsiGnssJNI.ICorrectionDataSourceAdvancedProxy_SWIGUpcast(cPtr), bFutureUse);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICorrectionDataSourceAdvancedProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ICorrectionDataSourceAdvancedProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public CorrectionDataFormatProxy getDataFormat() {
    return CorrectionDataFormatProxy.swigToEnum(WelvavexSsiGnssJNI.ICorrectionDataSourceAdvancedProxy_getDataFormat(swigCPtr, this));
  }

  public CorrectionDataFormatVector listSupportedCorrectionDataFormats() {
    // The vector wrapper is created with true as its second argument, in contrast to the false
    // used for CoordinatesProxy in the base-settings getter.
    return new CorrectionDataFormatVector(WelvavexSsiGnssJNI.ICorrectionDataSourceAdvancedProxy_listSupportedCorrectionDataFormats(swigCPtr, this), true);
  }

  public void setDataFormat(CorrectionDataFormatProxy value) {
    // value is dereferenced for swigValue, so a null argument throws NullPointerException before
    // native code is reached.
    WelvavexSsiGnssJNI.ICorrectionDataSourceAdvancedProxy_setDataFormat(swigCPtr, this, value.swigValue());
  }

  public boolean equals(Object obj) {
    if (obj instanceof ICorrectionDataSourceAdvancedProxy) {
      ICorrectionDataSourceAdvancedProxy o = (ICorrectionDataSourceAdvancedProxy) obj;
      return o.swigCPtr == swigCPtr;
    }
    return false;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }  

}
