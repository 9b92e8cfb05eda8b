package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IStreamingStateChangedListenerProxy;

/**
 * Native entry points for the GNSS proxy classes. Each method binds by name to a C++ function in
 * the loaded native library, so renaming a method or changing a parameter list breaks the link at
 * run time with UnsatisfiedLinkError, not at compile time. The first long argument of an instance
 * call is the raw address of the C++ object.
 */
public class WelvavexSsiGnssJNI {
  /**
   * Returns the address of a C++ object looked up from the given interface. A zero result means no
   * object, and it should be wrapped as null, not dereferenced.
   */
  public final static native long ISsiSatellitesProxy_getSsiSatellites(long jarg1, ISsiInterfaceProxy jarg2);
  /**
   * The Java object passed next to each pointer is not used for its value. It keeps the wrapper
   * reachable for the length of the call, so the garbage collector cannot finalize it and delete
   * the C++ object while native code is still using the address.
   */
  public final static native boolean ISsiSatellitesProxy_isSupported__SWIG_0(long jarg1, ISsiSatellitesProxy jarg1_, int jarg2);
  /**
   * A second overload of isSupported with the same Java signature. The numbered suffixes keep the
   * two native bindings apart, so the numbering must match the native side.
   */
  public final static native boolean ISsiSatellitesProxy_isSupported__SWIG_1(long jarg1, ISsiSatellitesProxy jarg1_, int jarg2);
  public final static native long ISsiSatellitesProxy_listSupportedSatelliteMaskParameterTypes(long jarg1, ISsiSatellitesProxy jarg1_);
  public final static native long ISsiSatellitesProxy_listSupportedSatelliteTypes(long jarg1, ISsiSatellitesProxy jarg1_);
  /**
   * The listener is matched by its native address, so it must be the same wrapper instance that
   * was added, not an equal copy.
   */
  public final static native void ISsiSatellitesProxy_removeSatelliteUpdateListener(long jarg1, ISsiSatellitesProxy jarg1_, long jarg2, ISatelliteUpdateListenerProxy jarg2_);
  public final static native void ISsiSatellitesProxy_resetSatelliteTracking(long jarg1, ISsiSatellitesProxy jarg1_);
  public final static native void ISsiSatellitesProxy_setSatelliteEnabled(long jarg1, ISsiSatellitesProxy jarg1_, long jarg2, ISatelliteProxy jarg2_, boolean jarg3);
  public final static native void ISsiSatellitesProxy_setSatelliteMask(long jarg1, ISsiSatellitesProxy jarg1_, long jarg2, SatelliteMaskProxy jarg2_);
  public final static native void ISsiSatellitesProxy_startSatelliteStreaming(long jarg1, ISsiSatellitesProxy jarg1_);
  public final static native void ISsiSatellitesProxy_stopSatelliteStreaming(long jarg1, ISsiSatellitesProxy jarg1_);
  /**
   * Turns a pointer to the derived C++ type into a pointer to its base type. The two addresses can
   * differ under multiple inheritance, so a derived pointer must not be handed to a base method
   * without this call.
   */
  public final static native long ISsiSessionInfoProxy_SWIGUpcast(long jarg1);
  public final static native void ISsiSessionInfoProxy_deleteSession(long jarg1, ISsiSessionInfoProxy jarg1_, long jarg2, ILogSessionNameProxy jarg2_);
  public final static native long ISsiSessionInfoProxy_getSsiSessionInfo(long jarg1, ISsiInterfaceProxy jarg2);
  public final static native long ISsiSessionInfoProxy_readSessionList(long jarg1, ISsiSessionInfoProxy jarg1_);
  public final static native long ISsiTiltedMeasurementProxy_SWIGUpcast(long jarg1);
  public final static native void ISsiTiltedMeasurementProxy_addPositionListener(long jarg1, ISsiTiltedMeasurementProxy jarg1_, long jarg2, IPositionListenerProxy jarg2_);
  public final static native void ISsiTiltedMeasurementProxy_addStreamingStateChangedListener(long jarg1, ISsiTiltedMeasurementProxy jarg1_, long jarg2, IStreamingStateChangedListenerProxy jarg2_);
  public final static native long ISsiTiltedMeasurementProxy_getSsiTiltedMeasurement(long jarg1, ISsiInterfaceProxy jarg2);
  public final static native int ISsiTiltedMeasurementProxy_getStreamingState(long jarg1, ISsiTiltedMeasurementProxy jarg1_);
  public final static native int ISsiTiltedMeasurementProxy_getTiltSensorCalibrationState(long jarg1, ISsiTiltedMeasurementProxy jarg1_);
  public final static native void ISsiTiltedMeasurementProxy_removePositionListener(long jarg1, ISsiTiltedMeasurementProxy jarg1_, long jarg2, IPositionListenerProxy jarg2_);
  public final static native void ISsiTiltedMeasurementProxy_removeStreamingStateChangedListener(long jarg1, ISsiTiltedMeasurementProxy jarg1_, long jarg2, IStreamingStateChangedListenerProxy jarg2_);
  public final static native void ISsiTiltedMeasurementProxy_startPositioning(long jarg1, ISsiTiltedMeasurementProxy jarg1_);
  public final static native void ISsiTiltedMeasurementProxy_stopPositioning(long jarg1, ISsiTiltedMeasurementProxy jarg1_);
  public final static native long IStaticSingleSurveyLogSessionProxy_SWIGUpcast(long jarg1);
  public final static native void ISurveyLogSessionProxy_addLogInfoListener(long jarg1, ISurveyLogSessionProxy jarg1_, long jarg2, ILogInfoListenerProxy jarg2_);
  public final static native long ISurveyLogSessionProxy_createSessionLogParameter(long jarg1, ISurveyLogSessionProxy jarg1_, int jarg2);
  public final static native long ISurveyLogSessionProxy_getCurrentLogSettings(long jarg1, ISurveyLogSessionProxy jarg1_);
  public final static native long ISurveyLogSessionProxy_getFastStaticSurveyLogSession(long jarg1, ISurveyLogSessionProxy jarg1_);
  public final static native long ISurveyLogSessionProxy_getLogFileInfo(long jarg1, ISurveyLogSessionProxy jarg1_);
  public final static native long ISurveyLogSessionProxy_getScheduledStaticSingleSurveyLogSession(long jarg1, ISurveyLogSessionProxy jarg1_);
  public final static native long ISurveyLogSessionProxy_getStaticSingleSurveyLogSession(long jarg1, ISurveyLogSessionProxy jarg1_);
  public final static native int ISurveyLogSessionProxy_getSurveyLogSessionType(long jarg1, ISurveyLogSessionProxy jarg1_);
  public final static native boolean ISurveyLogSessionProxy_isSupportedSessionLogParameterType(long jarg1, ISurveyLogSessionProxy jarg1_, int jarg2);
  public final static native long ISurveyLogSessionProxy_listSupportedSessionLogParameterTypes(long jarg1, ISurveyLogSessionProxy jarg1_);
  public final static native void ISurveyLogSessionProxy_removeLogInfoListener(long jarg1, ISurveyLogSessionProxy jarg1_, long jarg2, ILogInfoListenerProxy jarg2_);
  /**
   * Moves ownership of the C++ listener between Java and native code. When take_or_release is true
   * the Java wrapper takes ownership and frees the native side itself; when false the native side
   * is left to free it. Calling this out of step with the wrapper's own ownership flag can free
   * the native object twice or never.
   */
  public final static native void ISurveyStateListenerProxy_change_ownership(ISurveyStateListenerProxy obj, long cptr, boolean take_or_release);
  /**
   * Ties a Java listener subclass to its C++ director, so native callbacks reach the overridden
   * Java method. With weak_global set the native side holds only a weak reference, and the Java
   * listener must be kept reachable elsewhere or callbacks stop once it is collected.
   */
  public final static native void ISurveyStateListenerProxy_director_connect(ISurveyStateListenerProxy obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void ISurveyStateListenerProxy_onSurveyStateChanged(long jarg1, ISurveyStateListenerProxy jarg1_, long jarg2, SurveyStateUpdateProxy jarg2_);
  public final static native long ITiltPrecisionObservationProxy_SWIGUpcast(long jarg1);
  public final static native double ITiltPrecisionObservationProxy_getPitchPrecision(long jarg1, ITiltPrecisionObservationProxy jarg1_);
  public final static native double ITiltPrecisionObservationProxy_getRollPrecision(long jarg1, ITiltPrecisionObservationProxy jarg1_);
  public final static native double ITiltPrecisionObservationProxy_getYawPrecision(long jarg1, ITiltPrecisionObservationProxy jarg1_);
  /**
   * Same ownership handoff as the other director listeners, here for tilt value callbacks.
   */
  public final static native void ITiltValuesListenerProxy_change_ownership(ITiltValuesListenerProxy obj, long cptr, boolean take_or_release);
  /**
   * Same director binding as for the survey state listener. Keep the listener strongly reachable
   * while it is registered.
   */
  public final static native void ITiltValuesListenerProxy_director_connect(ITiltValuesListenerProxy obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void ITiltValuesListenerProxy_onTiltValuesUpdate(long jarg1, ITiltValuesListenerProxy jarg1_, long jarg2, TiltValuesUpdateProxy jarg2_);
  public final static native long IVCVObservationProxy_SWIGUpcast(long jarg1);
  public final static native double IVCVObservationProxy_getUnitVariance(long jarg1, IVCVObservationProxy jarg1_);
  public final static native double IVCVObservationProxy_getVCVxx(long jarg1, IVCVObservationProxy jarg1_);
  public final static native double IVCVObservationProxy_getVCVxy(long jarg1, IVCVObservationProxy jarg1_);
  public final static native double IVCVObservationProxy_getVCVxz(long jarg1, IVCVObservationProxy jarg1_);
  public final static native double IVCVObservationProxy_getVCVyy(long jarg1, IVCVObservationProxy jarg1_);
  public final static native double IVCVObservationProxy_getVCVyz(long jarg1, IVCVObservationProxy jarg1_);
  public final static native double IVCVObservationProxy_getVCVzz(long jarg1, IVCVObservationProxy jarg1_);
  public final static native long IVelocityObservationProxy_SWIGUpcast(long jarg1);
  public final static native double IVelocityObservationProxy_getHeading(long jarg1, IVelocityObservationProxy jarg1_);
  public final static native double IVelocityObservationProxy_getHorizontal(long jarg1, IVelocityObservationProxy jarg1_);
  public final static native double IVelocityObservationProxy_getVertical(long jarg1, IVelocityObservationProxy jarg1_);
  /**
   * Ownership handoff for the XFill RTX listener's C++ director.
   */
  public final static native void IXFillRTXStateListenerProxy_change_ownership(IXFillRTXStateListenerProxy obj, long cptr, boolean take_or_release);
  public final static native void IXFillRTXStateListenerProxy_director_connect(IXFillRTXStateListenerProxy obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void IXFillRTXStateListenerProxy_onXFillRTXStateChanged(long jarg1, IXFillRTXStateListenerProxy jarg1_, long jarg2, XFillRTXStateUpdateProxy jarg2_);
  /**
   * Ownership handoff for the XFill listener's C++ director.
   */
  public final static native void IXFillStateListenerProxy_change_ownership(IXFillStateListenerProxy obj, long cptr, boolean take_or_release);
  public final static native void IXFillStateListenerProxy_director_connect(IXFillStateListenerProxy obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void IXFillStateListenerProxy_onXFillStateChanged(long jarg1, IXFillStateListenerProxy jarg1_, long jarg2, XFillStateUpdateProxy jarg2_);
  public final static native double InertialNavigationImuDataProxy_GetPitch(long jarg1, InertialNavigationImuDataProxy jarg1_);
  public final static native double InertialNavigationImuDataProxy_GetRoll(long jarg1, InertialNavigationImuDataProxy jarg1_);
  public final static native double InertialNavigationImuDataProxy_GetTilt(long jarg1, InertialNavigationImuDataProxy jarg1_);
  public final static native double InertialNavigationImuDataProxy_GetTiltDistance(long jarg1, InertialNavigationImuDataProxy jarg1_);
  public final static native double InertialNavigationImuDataProxy_GetTiltX(long jarg1, InertialNavigationImuDataProxy jarg1_);
  public final static native double InertialNavigationImuDataProxy_GetTiltY(long jarg1, InertialNavigationImuDataProxy jarg1_);
  public final static native double InertialNavigationImuDataProxy_GetYaw(long jarg1, InertialNavigationImuDataProxy jarg1_);
  public final static native long InertialNavigationImuDataUpdateProxy_getInertialNavigationImuData(long jarg1, InertialNavigationImuDataUpdateProxy jarg1_);
  public final static native int InertialNavigationImuStateUpdateProxy_getInertialNavigationImuState(long jarg1, InertialNavigationImuStateUpdateProxy jarg1_);
  /**
   * Appends by enum value. Enum constants cross the boundary as their int values, so the Java and
   * native enum numbering must stay in step.
   */
  public final static native void InertialNavigationModeVector_add(long jarg1, InertialNavigationModeVector jarg1_, int jarg2);
  /**
   * Vector accessors take an int index, while size returns a long. Callers must check the index
   * against size before calling get, since the range check, if any, happens on the native side.
   */
  public final static native int InertialNavigationModeVector_get(long jarg1, InertialNavigationModeVector jarg1_, int jarg2);
  public final static native long InertialNavigationModeVector_size(long jarg1, InertialNavigationModeVector jarg1_);
  public final static native void IntVectorGNSS_add(long jarg1, IntVectorGNSS jarg1_, int jarg2);
  public final static native int IntVectorGNSS_get(long jarg1, IntVectorGNSS jarg1_, int jarg2);
  public final static native long IntVectorGNSS_size(long jarg1, IntVectorGNSS jarg1_);
  public final static native void LinkParameterTypeVector_add(long jarg1, LinkParameterTypeVector jarg1_, int jarg2);
  public final static native int LinkParameterTypeVector_get(long jarg1, LinkParameterTypeVector jarg1_, int jarg2);
  public final static native long LinkParameterTypeVector_size(long jarg1, LinkParameterTypeVector jarg1_);
  public final static native long LogInfoContainerProxy_getLogInfoList(long jarg1, LogInfoContainerProxy jarg1_);
  /**
   * Adds the element by its native address. Whether the vector copies it or keeps the pointer is
   * decided in native code.
   */
  public final static native void LogInfoContainerVector_add(long jarg1, LogInfoContainerVector jarg1_, long jarg2, LogInfoContainerProxy jarg2_);
  /**
   * For object vectors, get returns the address of an element still owned by the vector. A wrapper
   * built from it must not delete that element, and it is only valid while the vector is alive and
   * unchanged.
   */
  public final static native long LogInfoContainerVector_get(long jarg1, LogInfoContainerVector jarg1_, int jarg2);
  public final static native long LogInfoContainerVector_size(long jarg1, LogInfoContainerVector jarg1_);
  public final static native long LogInfoUpdateProxy_getLogInfoContainer(long jarg1, LogInfoUpdateProxy jarg1_);
  public final static native void LogInfoVector_add(long jarg1, LogInfoVector jarg1_, long jarg2, ILogInfoProxy jarg2_);
  public final static native long LogInfoVector_get(long jarg1, LogInfoVector jarg1_, int jarg2);
  public final static native long LogInfoVector_size(long jarg1, LogInfoVector jarg1_);
  public final static native void LogParameterTypeVector_add(long jarg1, LogParameterTypeVector jarg1_, int jarg2);
  public final static native int LogParameterTypeVector_get(long jarg1, LogParameterTypeVector jarg1_, int jarg2);
  public final static native long LogParameterTypeVector_size(long jarg1, LogParameterTypeVector jarg1_);
  public final static native void LogSettingsProxy_add(long jarg1, LogSettingsProxy jarg1_, long jarg2, ILogParameterProxy jarg2_);
  public final static native long LogSettingsProxy_getLogParameter(long jarg1, LogSettingsProxy jarg1_, int jarg2);
  public final static native int LogSettingsProxy_getLogSessionType(long jarg1, LogSettingsProxy jarg1_);
  public final static native boolean LogSettingsProxy_hasLogParameter(long jarg1, LogSettingsProxy jarg1_, int jarg2);
  public final static native void LogSettingsProxy_setLogSessionType(long jarg1, LogSettingsProxy jarg1_, int jarg2);
  public final static native void MeasurementMethodVector_add(long jarg1, MeasurementMethodVector jarg1_, int jarg2);
  public final static native int MeasurementMethodVector_get(long jarg1, MeasurementMethodVector jarg1_, int jarg2);
  public final static native long MeasurementMethodVector_size(long jarg1, MeasurementMethodVector jarg1_);
  public final static native void MotionStateVector_add(long jarg1, MotionStateVector jarg1_, int jarg2);
  public final static native int MotionStateVector_get(long jarg1, MotionStateVector jarg1_, int jarg2);
  public final static native long MotionStateVector_size(long jarg1, MotionStateVector jarg1_);
  public final static native long MountPointListProxy_getList(long jarg1, MountPointListProxy jarg1_);
  public final static native void NmeaDevicePortVector_add(long jarg1, NmeaDevicePortVector jarg1_, int jarg2);
  public final static native int NmeaDevicePortVector_get(long jarg1, NmeaDevicePortVector jarg1_, int jarg2);
  public final static native long NmeaDevicePortVector_size(long jarg1, NmeaDevicePortVector jarg1_);
  /**
   * Strings are converted between Java UTF-16 and the native encoding on each call. A null native
   * result arrives as null.
   */
  public final static native String NmeaOutputProxy_getOutput(long jarg1, NmeaOutputProxy jarg1_);
  /**
   * Reads an enum constant's value from native code, so Java never hard-codes numbers that could
   * drift from the C++ headers.
   */
  public final static native int PT_CenterPointFastInit_get();
  /**
   * Same pattern: the native value of a positioning rate constant.
   */
  public final static native int PositionRate_OneHz_get();
  public final static native long PositioningObservationUpdateProxy_getObservations(long jarg1, PositioningObservationUpdateProxy jarg1_);
  public final static native void PositioningParameterTypeVector_add(long jarg1, PositioningParameterTypeVector jarg1_, int jarg2);
  public final static native int PositioningParameterTypeVector_get(long jarg1, PositioningParameterTypeVector jarg1_, int jarg2);
  public final static native long PositioningParameterTypeVector_size(long jarg1, PositioningParameterTypeVector jarg1_);
  public final static native void PositioningRateVector_add(long jarg1, PositioningRateVector jarg1_, int jarg2);
  public final static native int PositioningRateVector_get(long jarg1, PositioningRateVector jarg1_, int jarg2);
  public final static native long PositioningRateVector_size(long jarg1, PositioningRateVector jarg1_);
  public final static native void PositioningSettingsProxy_add(long jarg1, PositioningSettingsProxy jarg1_, long jarg2, IPositioningParameterProxy jarg2_);
  public final static native long PositioningSettingsProxy_getParameters(long jarg1, PositioningSettingsProxy jarg1_);
  public final static native void PostProcessingBaseInfoProxy_add(long jarg1, PostProcessingBaseInfoProxy jarg1_, int jarg2);
  public final static native double PostProcessingBaseInfoProxy_getBaselineLength(long jarg1, PostProcessingBaseInfoProxy jarg1_);
  public final static native long PostProcessingBaseInfoProxy_getSupportedSatelliteTypes(long jarg1, PostProcessingBaseInfoProxy jarg1_);
  public final static native void PostProcessingBaseInfoProxy_setBaselineLength(long jarg1, PostProcessingBaseInfoProxy jarg1_, double jarg2);
  /**
   * Hands over a vector by address. The vector's wrapper must stay alive until the call returns,
   * which the trailing object argument ensures.
   */
  public final static native void PostProcessingBaseInfoProxy_setSupportedSatelliteTypes(long jarg1, PostProcessingBaseInfoProxy jarg1_, long jarg2, SatelliteTypeVector jarg2_);
  public final static native int RTKConnectionStatusUpdateProxy_getStatus(long jarg1, RTKConnectionStatusUpdateProxy jarg1_);
  public final static native void RTKFeatureTypeVector_add(long jarg1, RTKFeatureTypeVector jarg1_, int jarg2);
  public final static native int RTKFeatureTypeVector_get(long jarg1, RTKFeatureTypeVector jarg1_, int jarg2);
  public final static native long RTKFeatureTypeVector_size(long jarg1, RTKFeatureTypeVector jarg1_);
  public final static native void RTXDataStreamVector_add(long jarg1, RTXDataStreamVector jarg1_, int jarg2);
  public final static native int RTXDataStreamVector_get(long jarg1, RTXDataStreamVector jarg1_, int jarg2);
  public final static native long RTXDataStreamVector_size(long jarg1, RTXDataStreamVector jarg1_);
  public final static native int RTXInitializationStateUpdateProxy_getState(long jarg1, RTXInitializationStateUpdateProxy jarg1_);
  public final static native void RadioProtocolTypeVector_add(long jarg1, RadioProtocolTypeVector jarg1_, int jarg2);
  public final static native int RadioProtocolTypeVector_get(long jarg1, RadioProtocolTypeVector jarg1_, int jarg2);
  public final static native long RadioProtocolTypeVector_size(long jarg1, RadioProtocolTypeVector jarg1_);
  public final static native void RadioSensitivityModeVector_add(long jarg1, RadioSensitivityModeVector jarg1_, int jarg2);
  public final static native int RadioSensitivityModeVector_get(long jarg1, RadioSensitivityModeVector jarg1_, int jarg2);
  public final static native long RadioSensitivityModeVector_size(long jarg1, RadioSensitivityModeVector jarg1_);
  /**
   * Returns the address of a new native copy, which the caller's wrapper must own and free.
   */
  public final static native long ReceiverFileInfoProxy_clone(long jarg1, ReceiverFileInfoProxy jarg1_);
  /**
   * The timestamp comes back as a long whose unit and epoch are set by the native side.
   */
  public final static native long ReceiverFileInfoProxy_getCreated(long jarg1, ReceiverFileInfoProxy jarg1_);
  public final static native String ReceiverFileInfoProxy_getFileName(long jarg1, ReceiverFileInfoProxy jarg1_);
  public final static native long ReceiverFileInfoProxy_getSize(long jarg1, ReceiverFileInfoProxy jarg1_);
  /**
   * Writes the timestamp back using the same long encoding that getCreated returns.
   */
  public final static native void ReceiverFileInfoProxy_setCreated(long jarg1, ReceiverFileInfoProxy jarg1_, long jarg2);
  /**
   * The Java string is converted on the way in. Passing null depends on how the native side
   * handles it.
   */
  public final static native void ReceiverFileInfoProxy_setFileName(long jarg1, ReceiverFileInfoProxy jarg1_, String jarg2);
  public final static native void ReceiverFileInfoProxy_setSize(long jarg1, ReceiverFileInfoProxy jarg1_, long jarg2);
  public final static native void ReceiverFileInfoVector_add(long jarg1, ReceiverFileInfoVector jarg1_, long jarg2, ReceiverFileInfoProxy jarg2_);
  public final static native long ReceiverFileInfoVector_get(long jarg1, ReceiverFileInfoVector jarg1_, int jarg2);
  public final static native long ReceiverFileInfoVector_size(long jarg1, ReceiverFileInfoVector jarg1_);
  public final static native void ReceiverFileListContainerProxy_addReceiverFileInfo(long jarg1, ReceiverFileListContainerProxy jarg1_, long jarg2, ReceiverFileInfoProxy jarg2_);
  public final static native void ReceiverFileListContainerProxy_clearReceiverFileList(long jarg1, ReceiverFileListContainerProxy jarg1_);
  /**
   * Memory figures are passed as long, so values above the int range are kept whole.
   */
  public final static native long ReceiverFileListContainerProxy_getAvailableMemory(long jarg1, ReceiverFileListContainerProxy jarg1_);
  public final static native long ReceiverFileListContainerProxy_getList(long jarg1, ReceiverFileListContainerProxy jarg1_);
  public final static native void ReceiverFileListContainerProxy_setAvailableMemory(long jarg1, ReceiverFileListContainerProxy jarg1_, long jarg2);
  public final static native long ReferenceStationProxy_getAdvancedBaseData(long jarg1, ReferenceStationProxy jarg1_);
  public final static native double ReferenceStationProxy_getAntennaHeight(long jarg1, ReferenceStationProxy jarg1_);
  public final static native long ReferenceStationProxy_getCoordinates(long jarg1, ReferenceStationProxy jarg1_);
  public final static native int ReferenceStationProxy_getID(long jarg1, ReferenceStationProxy jarg1_);
  public final static native String ReferenceStationProxy_getName(long jarg1, ReferenceStationProxy jarg1_);
  public final static native boolean ReferenceStationProxy_hasAdvancedBaseData(long jarg1, ReferenceStationProxy jarg1_);
  public final static native long ReferenceStationUpdateProxy_getReferenceStation(long jarg1, ReferenceStationUpdateProxy jarg1_);
  /**
   * Values of the solution-type constants, each read from native code on demand.
   */
  public final static native int ST_Autonomous_get();
  public final static native int ST_Differential_get();
  public final static native int ST_HDRTK_get();
  public final static native int ST_RTXCode_get();
  public final static native int ST_RTX_get();
  public final static native int ST_SBAS_get();
  public final static native int ST_XFillRTX_get();
  public final static native int ST_XFill_get();
  /**
   * Sets up native-to-Java exception translation. It must run before any other call here that can
   * throw, or native errors will not arrive as Java exceptions.
   */
  public final static native void SWIG_initExceptionConverter();
  public final static native long SatelliteContainerProxy_getSatellites(long jarg1, SatelliteContainerProxy jarg1_);
  public final static native void SatelliteMaskParameterTypeVector_add(long jarg1, SatelliteMaskParameterTypeVector jarg1_, int jarg2);
}
