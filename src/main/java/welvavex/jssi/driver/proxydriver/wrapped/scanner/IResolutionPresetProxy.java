/*
 * Wraps a native preset-based scan resolution as a subclass of the scan resolution wrapper. The
 * current preset crosses the JNI boundary as an integer mapped back to the Java enum. The
 * supported presets come back as an owned list wrapper.
 */
package welvavex.jssi.driver.proxydriver.wrapped.scanner;

public class IResolutionPresetProxy extends IScanResolutionProxy {
  private long swigCPtr;

  public IResolutionPresetProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiScannerJNI.IResolutionPresetProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IResolutionPresetProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiScannerJNI.delete_IResolutionPresetProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return ((obj instanceof IResolutionPresetProxy) && ((IResolutionPresetProxy) obj).swigCPtr == swigCPtr);
  }

  public void finalize() {
    delete();
  }

  public PresetTypeProxy getPresetType() {
    return PresetTypeProxy.swigToEnum(WelvavexSsiScannerJNI.IResolutionPresetProxy_getPresetType(swigCPtr, this));
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public PresetTypeVector listSupportedPresetTypes() {
    // The returned list is owned by its wrapper, so each call gives a separate list that the
    // caller frees via delete.
    return new PresetTypeVector(WelvavexSsiScannerJNI.IResolutionPresetProxy_listSupportedPresetTypes(swigCPtr, this), true);
  }

  public void setPresetType(PresetTypeProxy preset) {
    // A null preset throws NullPointerException from swigValue before reaching native code.
    WelvavexSsiScannerJNI.IResolutionPresetProxy_setPresetType(swigCPtr, this, preset.swigValue());
  }
}
