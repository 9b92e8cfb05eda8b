/*
 * Declares the static native entry points behind the scanner wrappers. Each wrapper method calls
 * one function here, passing its stored pointer as a long together with the wrapper itself. It
 * gets back a primitive, an int enum code, or a long pointer that the caller wraps with the
 * ownership it chooses. Listener classes use director functions so native code can call Java
 * overrides, which arrive through the SwigDirector_ static methods at the end. The static
 * initializer runs module setup once, when the class is first initialized.
 */
package welvavex.jssi.driver.proxydriver.wrapped.scanner;

import welvavex.jssi.driver.proxydriver.wrapped.I3DPointProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IFrameProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IRGBColorModelProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.SphericalAnglesProxy;

public class WelvavexSsiScannerJNI {
  /**
   * Frees the native scanner object. Wrappers call the delete_* functions only while they own the
   * pointer.
   */
  public final static native void delete_ISsiScannerProxy(long jarg1);
  /**
   * Converts a scanner pointer into its base-class pointer, so a base-class wrapper can hold the
   * same native object.
   */
  public final static native long ISsiScannerProxy_SWIGUpcast(long jarg1);
  /**
   * Returns a scanner pointer obtained from an ISsiInterfaceProxy pointer pair. The caller decides
   * whether its wrapper owns that pointer.
   */
  public final static native long ISsiScannerProxy_getSsiScanner(long jarg1, ISsiInterfaceProxy jarg1_);
  /**
   * Returns the scanning state as an int enum code rather than as an object.
   */
  public final static native int ISsiScannerProxy_getScanningState(long jarg1, ISsiScannerProxy jarg1_);
  /**
   * Returns a pointer to a new scan parameter object, which startScan later takes as its jarg2
   * pair.
   */
  public final static native long ISsiScannerProxy_createScanParameter(long jarg1, ISsiScannerProxy jarg1_);
  public final static native void ISsiScannerProxy_startScan(long jarg1, ISsiScannerProxy jarg1_, long jarg2, IScanParameterProxy jarg2_);
  /**
   * Stop, suspend and resume take only the scanner pointer and its wrapper.
   */
  public final static native void ISsiScannerProxy_stopScan(long jarg1, ISsiScannerProxy jarg1_);
  public final static native void ISsiScannerProxy_suspendScan(long jarg1, ISsiScannerProxy jarg1_);
  public final static native void ISsiScannerProxy_resumeScan(long jarg1, ISsiScannerProxy jarg1_);
  /**
   * Listeners are registered and removed by native pointer. Each add function has a matching
   * remove that takes the same pointer-and-wrapper pair.
   */
  public final static native void ISsiScannerProxy_addScanStateListener(long jarg1, ISsiScannerProxy jarg1_, long jarg2, IScanStateListenerProxy jarg2_);
  public final static native void ISsiScannerProxy_removeScanStateListener(long jarg1, ISsiScannerProxy jarg1_, long jarg2, IScanStateListenerProxy jarg2_);
  public final static native void ISsiScannerProxy_addScanProgressListener(long jarg1, ISsiScannerProxy jarg1_, long jarg2, IScanProgressListenerProxy jarg2_);
  public final static native void ISsiScannerProxy_removeScanProgressListener(long jarg1, ISsiScannerProxy jarg1_, long jarg2, IScanProgressListenerProxy jarg2_);
  public final static native void ISsiScannerProxy_addScanDataListener(long jarg1, ISsiScannerProxy jarg1_, long jarg2, IScanDataListenerProxy jarg2_);
  public final static native void ISsiScannerProxy_removeScanDataListener(long jarg1, ISsiScannerProxy jarg1_, long jarg2, IScanDataListenerProxy jarg2_);
  public final static native void delete_IScanParameterProxy(long jarg1);
  /**
   * The three listAll* calls return native pointers that callers wrap. The vector functions
   * further down expose size and get over int codes.
   */
  public final static native long IScanParameterProxy_listAllFrameTypes(long jarg1, IScanParameterProxy jarg1_);
  public final static native long IScanParameterProxy_listAllScanResolutionTypes(long jarg1, IScanParameterProxy jarg1_);
  public final static native long IScanParameterProxy_listAllPointFormatTypes(long jarg1, IScanParameterProxy jarg1_);
  /**
   * Takes two doubles, which are read back separately by the minimum-distance and maximum-distance
   * getters.
   */
  public final static native void IScanParameterProxy_setScanLimit(long jarg1, IScanParameterProxy jarg1_, double jarg2, double jarg3);
  public final static native double IScanParameterProxy_getScanLimitMinimumDistance(long jarg1, IScanParameterProxy jarg1_);
  public final static native double IScanParameterProxy_getScanLimitMaximumDistance(long jarg1, IScanParameterProxy jarg1_);
  /**
   * Point formats cross as int codes, matching the int that ScanDataUpdateProxy passes from
   * PointFormatTypeProxy.swigValue().
   */
  public final static native void IScanParameterProxy_setPointFormatType(long jarg1, IScanParameterProxy jarg1_, int jarg2);
  public final static native int IScanParameterProxy_getPointFormatType(long jarg1, IScanParameterProxy jarg1_);
  public final static native void IScanParameterProxy_setScanFilePath(long jarg1, IScanParameterProxy jarg1_, String jarg2);
  public final static native String IScanParameterProxy_getScanFilePath(long jarg1, IScanParameterProxy jarg1_);
  /**
   * The frame goes in as an IFrameProxy pointer pair. The getter, the creator and the default
   * accessor return bare pointers.
   */
  public final static native void IScanParameterProxy_setFrame(long jarg1, IScanParameterProxy jarg1_, long jarg2, IFrameProxy jarg2_);
  public final static native long IScanParameterProxy_getFrame(long jarg1, IScanParameterProxy jarg1_);
  /**
   * Builds a frame from an int type code and returns its pointer.
   */
  public final static native long IScanParameterProxy_createScanFrame(long jarg1, IScanParameterProxy jarg1_, int jarg2);
  public final static native long IScanParameterProxy_getDefaultFrame(long jarg1, IScanParameterProxy jarg1_);
  /**
   * Resolution follows the same pattern as the frame: set from a pointer pair, get it, create one
   * from an int type code, or fetch the default.
   */
  public final static native void IScanParameterProxy_setResolution(long jarg1, IScanParameterProxy jarg1_, long jarg2, IScanResolutionProxy jarg2_);
  public final static native long IScanParameterProxy_getResolution(long jarg1, IScanParameterProxy jarg1_);
  public final static native long IScanParameterProxy_createScanResolution(long jarg1, IScanParameterProxy jarg1_, int jarg2);
  public final static native long IScanParameterProxy_getDefaultResolution(long jarg1, IScanParameterProxy jarg1_);
  /**
   * Returns a pointer to a scan estimate, whose counts are read through the IScanEstimateProxy_*
   * functions below.
   */
  public final static native long IScanParameterProxy_estimateScan(long jarg1, IScanParameterProxy jarg1_);
  /**
   * Each vector type below offers add, size, get, new and delete over int codes. Size returns a
   * long but get takes an int index, so indexes above Integer.MAX_VALUE cannot be reached from
   * Java.
   */
  public final static native void ResolutionTypeVector_add(long jarg1, ResolutionTypeVector jarg1_, int jarg2);
  public final static native long ResolutionTypeVector_size(long jarg1, ResolutionTypeVector jarg1_);
  public final static native int ResolutionTypeVector_get(long jarg1, ResolutionTypeVector jarg1_, int jarg2);
  /**
   * Returns a fresh native vector pointer. A wrapper created with ownership true frees it through
   * the matching delete function.
   */
  public final static native long new_ResolutionTypeVector();
  public final static native void delete_ResolutionTypeVector(long jarg1);
  public final static native void FrameTypeVectorScanner_add(long jarg1, FrameTypeVectorScanner jarg1_, int jarg2);
  public final static native long FrameTypeVectorScanner_size(long jarg1, FrameTypeVectorScanner jarg1_);
  public final static native int FrameTypeVectorScanner_get(long jarg1, FrameTypeVectorScanner jarg1_, int jarg2);
  public final static native long new_FrameTypeVectorScanner();
  public final static native void delete_FrameTypeVectorScanner(long jarg1);
  public final static native void PointFormatTypeVector_add(long jarg1, PointFormatTypeVector jarg1_, int jarg2);
  public final static native long PointFormatTypeVector_size(long jarg1, PointFormatTypeVector jarg1_);
  public final static native int PointFormatTypeVector_get(long jarg1, PointFormatTypeVector jarg1_, int jarg2);
  public final static native long new_PointFormatTypeVector();
  public final static native void delete_PointFormatTypeVector(long jarg1);
  public final static native void delete_IScanResolutionProxy(long jarg1);
  /**
   * Reports as an int code which resolution variant this object is. Each of the five
   * getResolution* functions that follow returns a pointer for one variant.
   */
  public final static native int IScanResolutionProxy_getResolutionType(long jarg1, IScanResolutionProxy jarg1_);
  public final static native long IScanResolutionProxy_getResolutionAngular(long jarg1, IScanResolutionProxy jarg1_);
  public final static native long IScanResolutionProxy_getResolutionSpatial(long jarg1, IScanResolutionProxy jarg1_);
  public final static native long IScanResolutionProxy_getResolutionSpeed(long jarg1, IScanResolutionProxy jarg1_);
  public final static native long IScanResolutionProxy_getResolutionTimeBased(long jarg1, IScanResolutionProxy jarg1_);
  public final static native long IScanResolutionProxy_getResolutionPreset(long jarg1, IScanResolutionProxy jarg1_);
  /**
   * Returns a long pointer like the other factories, and the ownership flag of its wrapper decides
   * who frees it.
   */
  public final static native long IScanResolutionProxy_clone(long jarg1, IScanResolutionProxy jarg1_);
  /**
   * Each resolution variant has its own SWIGUpcast, so that its wrapper can also be used as its
   * base-class wrapper.
   */
  public final static native long IResolutionSpatialProxy_SWIGUpcast(long jarg1);
  /**
   * The spatial interval is a double in metres, and the min and max getters that follow report its
   * bounds.
   */
  public final static native double IResolutionSpatialProxy_getIntervalInMeter(long jarg1, IResolutionSpatialProxy jarg1_);
  public final static native void IResolutionSpatialProxy_setIntervalInMeter(long jarg1, IResolutionSpatialProxy jarg1_, double jarg2);
  public final static native double IResolutionSpatialProxy_getResolutionMin(long jarg1, IResolutionSpatialProxy jarg1_);
  public final static native double IResolutionSpatialProxy_getResolutionMax(long jarg1, IResolutionSpatialProxy jarg1_);
  public final static native void delete_IResolutionSpatialProxy(long jarg1);
  public final static native long IResolutionAngularProxy_SWIGUpcast(long jarg1);
  /**
   * The angular interval crosses as a SphericalAnglesProxy pointer pair. The getter and the min
   * and max bounds return bare pointers that the caller wraps.
   */
  public final static native void IResolutionAngularProxy_setIntervalInRadian(long jarg1, IResolutionAngularProxy jarg1_, long jarg2, SphericalAnglesProxy jarg2_);
  public final static native long IResolutionAngularProxy_getIntervalInRadian(long jarg1, IResolutionAngularProxy jarg1_);
  public final static native long IResolutionAngularProxy_getResolutionMin(long jarg1, IResolutionAngularProxy jarg1_);
  public final static native long IResolutionAngularProxy_getResolutionMax(long jarg1, IResolutionAngularProxy jarg1_);
  public final static native void delete_IResolutionAngularProxy(long jarg1);
  public final static native long IResolutionSpeedProxy_SWIGUpcast(long jarg1);
  /**
   * Speed resolution has two double settings, frequency and vertical speed, and each has its own
   * min and max getters.
   */
  public final static native double IResolutionSpeedProxy_getFrequency(long jarg1, IResolutionSpeedProxy jarg1_);
  public final static native void IResolutionSpeedProxy_setFrequency(long jarg1, IResolutionSpeedProxy jarg1_, double jarg2);
  public final static native double IResolutionSpeedProxy_getFrequencyMin(long jarg1, IResolutionSpeedProxy jarg1_);
  public final static native double IResolutionSpeedProxy_getFrequencyMax(long jarg1, IResolutionSpeedProxy jarg1_);
  public final static native double IResolutionSpeedProxy_getVerticalSpeed(long jarg1, IResolutionSpeedProxy jarg1_);
  public final static native void IResolutionSpeedProxy_setVerticalSpeed(long jarg1, IResolutionSpeedProxy jarg1_, double jarg2);
  public final static native double IResolutionSpeedProxy_getVerticalSpeedMin(long jarg1, IResolutionSpeedProxy jarg1_);
  public final static native double IResolutionSpeedProxy_getVerticalSpeedMax(long jarg1, IResolutionSpeedProxy jarg1_);
  public final static native void delete_IResolutionSpeedProxy(long jarg1);
  public final static native long IResolutionTimeBasedProxy_SWIGUpcast(long jarg1);
  /**
   * The time limit and its bounds are ints rather than doubles.
   */
  public final static native int IResolutionTimeBasedProxy_getTimeLimit(long jarg1, IResolutionTimeBasedProxy jarg1_);
  public final static native void IResolutionTimeBasedProxy_setTimeLimit(long jarg1, IResolutionTimeBasedProxy jarg1_, int jarg2);
  public final static native int IResolutionTimeBasedProxy_getTimeLimitMin(long jarg1, IResolutionTimeBasedProxy jarg1_);
  public final static native int IResolutionTimeBasedProxy_getTimeLimitMax(long jarg1, IResolutionTimeBasedProxy jarg1_);
  public final static native void delete_IResolutionTimeBasedProxy(long jarg1);
  public final static native long IResolutionPresetProxy_SWIGUpcast(long jarg1);
  /**
   * Returns a native list pointer, while the preset types themselves cross as int codes.
   */
  public final static native long IResolutionPresetProxy_listSupportedPresetTypes(long jarg1, IResolutionPresetProxy jarg1_);
  public final static native int IResolutionPresetProxy_getPresetType(long jarg1, IResolutionPresetProxy jarg1_);
  public final static native void IResolutionPresetProxy_setPresetType(long jarg1, IResolutionPresetProxy jarg1_, int jarg2);
  public final static native void delete_IResolutionPresetProxy(long jarg1);
  public final static native void PresetTypeVector_add(long jarg1, PresetTypeVector jarg1_, int jarg2);
  public final static native long PresetTypeVector_size(long jarg1, PresetTypeVector jarg1_);
  public final static native int PresetTypeVector_get(long jarg1, PresetTypeVector jarg1_, int jarg2);
  public final static native long new_PresetTypeVector();
  public final static native void delete_PresetTypeVector(long jarg1);
  /**
   * change_ownership and director_connect take the Java listener itself as their first argument.
   * This lets native code later call back into that instance through
   * SwigDirector_IScanStateListenerProxy_onScanStateChange.
   */
  public final static native void IScanStateListenerProxy_change_ownership(IScanStateListenerProxy jarg1_, long jarg2, boolean jarg3);
  public final static native void IScanStateListenerProxy_director_connect(IScanStateListenerProxy jarg1_, long jarg2, boolean jarg3, boolean jarg4);
  /**
   * Creates the native listener object that the director connection then ties to a Java subclass.
   */
  public final static native long new_IScanStateListenerProxy();
  public final static native void delete_IScanStateListenerProxy(long jarg1);
  /**
   * Calls the listener's native onScanStateChange with an update pointer pair.
   */
  public final static native void IScanStateListenerProxy_onScanStateChange(long jarg1, IScanStateListenerProxy jarg1_, long jarg2, ScanStateUpdateProxy jarg2_);
  public final static native int ScanStateUpdateProxy_getScanState(long jarg1, ScanStateUpdateProxy jarg1_);
  /**
   * Takes only the int code of the state and returns a pointer to a new update object.
   */
  public final static native long new_ScanStateUpdateProxy(int jarg1);
  public final static native void delete_ScanStateUpdateProxy(long jarg1);
  /**
   * The progress and data listeners below repeat the director layout of the state listener:
   * ownership change, connect, new, delete, and one event call.
   */
  public final static native void IScanProgressListenerProxy_change_ownership(IScanProgressListenerProxy jarg1_, long jarg2, boolean jarg3);
  public final static native void IScanProgressListenerProxy_director_connect(IScanProgressListenerProxy jarg1_, long jarg2, boolean jarg3, boolean jarg4);
  public final static native long new_IScanProgressListenerProxy();
  public final static native void delete_IScanProgressListenerProxy(long jarg1);
  public final static native void IScanProgressListenerProxy_onScanProgress(long jarg1, IScanProgressListenerProxy jarg1_, long jarg2, ScanProgressUpdateProxy jarg2_);
  public final static native long ScanProgressUpdateProxy_getEstimate(long jarg1, ScanProgressUpdateProxy jarg1_);
  public final static native double ScanProgressUpdateProxy_getPercentageDone(long jarg1, ScanProgressUpdateProxy jarg1_);
  /**
   * Takes the estimate pointer pair and the percentage as a double.
   */
  public final static native long new_ScanProgressUpdateProxy(long jarg1, IScanEstimateProxy jarg1_, double jarg2);
  public final static native void delete_ScanProgressUpdateProxy(long jarg1);
  public final static native void IScanDataListenerProxy_change_ownership(IScanDataListenerProxy jarg1_, long jarg2, boolean jarg3);
  public final static native void IScanDataListenerProxy_director_connect(IScanDataListenerProxy jarg1_, long jarg2, boolean jarg3, boolean jarg4);
  public final static native long new_IScanDataListenerProxy();
  public final static native void delete_IScanDataListenerProxy(long jarg1);
  public final static native void IScanDataListenerProxy_onScanDataUpdate(long jarg1, IScanDataListenerProxy jarg1_, long jarg2, ScanDataUpdateProxy jarg2_);
  /**
   * Takes the point vector pointer pair and the int point format code.
   */
  public final static native long new_ScanDataUpdateProxy(long jarg1, I3DPointVectorSCANNER jarg1_, int jarg2);
  public final static native int ScanDataUpdateProxy_getPointFormatType(long jarg1, ScanDataUpdateProxy jarg1_);
  public final static native long ScanDataUpdateProxy_getPointSet(long jarg1, ScanDataUpdateProxy jarg1_);
  public final static native void delete_ScanDataUpdateProxy(long jarg1);
  /**
   * Point vector for scan data. Elements are added as I3DPointProxy pointer pairs, and get takes
   * an int index and returns a pointer.
   */
  public final static native long new_I3DPointVectorSCANNER();
  public final static native void I3DPointVectorSCANNER_add(long jarg1, I3DPointVectorSCANNER jarg1_, long jarg2, I3DPointProxy jarg2_);
  public final static native long I3DPointVectorSCANNER_size(long jarg1, I3DPointVectorSCANNER jarg1_);
  public final static native long I3DPointVectorSCANNER_get(long jarg1, I3DPointVectorSCANNER jarg1_, int jarg2);
  public final static native void delete_I3DPointVectorSCANNER(long jarg1);
  /**
   * Takes three double coordinates and a short luminance value.
   */
  public final static native long new_Cartesian3DPointAndLuminanceProxy(double jarg1, double jarg2, double jarg3, short jarg4);
  public final static native long Cartesian3DPointAndLuminanceProxy_SWIGUpcast(long jarg1);
  public final static native void delete_Cartesian3DPointAndLuminanceProxy(long jarg1);
  /**
   * The _SWIG_0 and _SWIG_1 suffixes give the two overloaded constructors distinct native names.
   * One takes four shorts after the coordinates; the other takes one short followed by an
   * IRGBColorModelProxy pointer pair.
   */
  public final static native long new_Cartesian3DPointLuminanceRgbProxy__SWIG_0(double jarg1, double jarg2, double jarg3, short jarg4, short jarg5, short jarg6, short jarg7);
  public final static native long new_Cartesian3DPointLuminanceRgbProxy__SWIG_1(double jarg1, double jarg2, double jarg3, short jarg4, long jarg5, IRGBColorModelProxy jarg5_);
  public final static native long Cartesian3DPointLuminanceRgbProxy_SWIGUpcast(long jarg1);
  public final static native void delete_Cartesian3DPointLuminanceRgbProxy(long jarg1);
  /**
   * Estimate counts are ints, while the time estimate comes back as a pointer. This class declares
   * no new_IScanEstimateProxy, so estimate pointers here come from estimateScan or
   * ScanProgressUpdateProxy_getEstimate.
   */
  public final static native int IScanEstimateProxy_getPointsNumberPredicted(long jarg1, IScanEstimateProxy jarg1_);
  public final static native int IScanEstimateProxy_getPointsNumberScanned(long jarg1, IScanEstimateProxy jarg1_);
  public final static native int IScanEstimateProxy_getPointsNumberRemaining(long jarg1, IScanEstimateProxy jarg1_);
  public final static native long IScanEstimateProxy_getTimeEstimate(long jarg1, IScanEstimateProxy jarg1_);
  public final static native void delete_IScanEstimateProxy(long jarg1);

  // Callbacks invoked from native code; the update objects are not owned by Java.
  public static void SwigDirector_IScanStateListenerProxy_onScanStateChange(IScanStateListenerProxy jself, long jupdate) {
    // A fresh wrapper is built for every callback, so a listener comparing two updates gets
    // pointer equality from equals, not object identity. Because ownership is false, delete() on
    // this wrapper only zeroes the Java-side pointer.
    jself.onScanStateChange(new ScanStateUpdateProxy(jupdate, false));
  }
  public static void SwigDirector_IScanProgressListenerProxy_onScanProgress(IScanProgressListenerProxy jself, long jupdate) {
    // The progress listener also receives a non-owning wrapper, and calling getEstimate on it
    // returns another non-owning wrapper.
    jself.onScanProgress(new ScanProgressUpdateProxy(jupdate, false));
  }
  public static void SwigDirector_IScanDataListenerProxy_onScanDataUpdate(IScanDataListenerProxy jself, long jupdate) {
    // getPointSet on this non-owning wrapper still returns an owning vector wrapper, whose native
    // vector is freed by delete() or by finalization.
    jself.onScanDataUpdate(new ScanDataUpdateProxy(jupdate, false));
  }
  /**
   * Runs native module setup. Because this is a native method, the native library must already be
   * loaded when the class initializes, or the call throws UnsatisfiedLinkError.
   */
  private final static native void swig_module_init();
  static {
    swig_module_init();
  }
}
