package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationContainerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ISensorPropertyProxy;

/*
 * Native bridge that forwards GNSS proxy calls (logging, NMEA output, positioning, RTK and
 * listener callbacks) to the native library.
 */
public class WelvavexSsiGnssJNI {

    /**
     * Each accessor takes the native object address plus the owning Java wrapper. The wrapper is
     * passed only so it stays reachable, and is not collected, while the native call runs on its
     * address.
     */
    public final static native long ILogInfoProxy_getLogStaticEpochs(long jarg1, ILogInfoProxy jarg1_);
    public final static native long ILogInfoProxy_getLogSurveyMode(long jarg1, ILogInfoProxy jarg1_);
    public final static native long ILogInfoProxy_getLogSurveyMotionState(long jarg1, ILogInfoProxy jarg1_);
    public final static native long ILogInfoProxy_getLogSurveyType(long jarg1, ILogInfoProxy jarg1_);
    public final static native long ILogInfoProxy_getLogTime(long jarg1, ILogInfoProxy jarg1_);
    public final static native long ILogInfoProxy_getLogTimeFastStatic(long jarg1, ILogInfoProxy jarg1_);
    public final static native long ILogInfoProxy_getLogTimeToGo(long jarg1, ILogInfoProxy jarg1_);
    /**
     * This type code tells which of the typed getters above applies to this log info entry.
     */
    public final static native int ILogInfoProxy_getLoggingInfoType(long jarg1, ILogInfoProxy jarg1_);
    /**
     * SWIGUpcast turns a derived-class address into its base-class address. The two may differ
     * under multiple inheritance, so a derived pointer must never be handed directly to a
     * base-class function.
     */
    public final static native long ILogIntervalParameterProxy_SWIGUpcast(long jarg1);
    public final static native double ILogIntervalParameterProxy_getInterval(long jarg1, ILogIntervalParameterProxy jarg1_);
    public final static native void ILogIntervalParameterProxy_setInterval(long jarg1, ILogIntervalParameterProxy jarg1_, double jarg2);
    public final static native long ILogIntervalProxy_SWIGUpcast(long jarg1);
    public final static native double ILogIntervalProxy_getInterval(long jarg1, ILogIntervalProxy jarg1_);
    public final static native long ILogParameterProxy_getLogAntennaHeightParameter(long jarg1, ILogParameterProxy jarg1_);
    public final static native long ILogParameterProxy_getLogDiagnosticParameter(long jarg1, ILogParameterProxy jarg1_);
    public final static native long ILogParameterProxy_getLogDurationParameter(long jarg1, ILogParameterProxy jarg1_);
    public final static native long ILogParameterProxy_getLogFastStaticTimeParameter(long jarg1, ILogParameterProxy jarg1_);
    public final static native long ILogParameterProxy_getLogFileParameter(long jarg1, ILogParameterProxy jarg1_);
    public final static native long ILogParameterProxy_getLogIntervalParameter(long jarg1, ILogParameterProxy jarg1_);
    /**
     * This type code selects which of the parameter getters in this group is meaningful for the
     * object.
     */
    public final static native int ILogParameterProxy_getLogParameterType(long jarg1, ILogParameterProxy jarg1_);
    public final static native long ILogParameterProxy_getLogPointCodeParameter(long jarg1, ILogParameterProxy jarg1_);
    public final static native long ILogParameterProxy_getLogPointNameParameter(long jarg1, ILogParameterProxy jarg1_);
    public final static native long ILogParameterProxy_getLogPostProcessingAssessmentParameter(long jarg1, ILogParameterProxy jarg1_);
    public final static native long ILogParameterProxy_getLogStartTimeParameter(long jarg1, ILogParameterProxy jarg1_);
    public final static native long ILogPointCodeParameterProxy_SWIGUpcast(long jarg1);
    public final static native String ILogPointCodeParameterProxy_getCode(long jarg1, ILogPointCodeParameterProxy jarg1_);
    public final static native void ILogPointCodeParameterProxy_setCode(long jarg1, ILogPointCodeParameterProxy jarg1_, String jarg2);
    public final static native long ILogPointNameParameterProxy_SWIGUpcast(long jarg1);
    public final static native String ILogPointNameParameterProxy_getName(long jarg1, ILogPointNameParameterProxy jarg1_);
    public final static native void ILogPointNameParameterProxy_setName(long jarg1, ILogPointNameParameterProxy jarg1_, String jarg2);
    public final static native long ILogPointNameProxy_SWIGUpcast(long jarg1);
    public final static native String ILogPointNameProxy_getName(long jarg1, ILogPointNameProxy jarg1_);
    public final static native long ILogPostProcessingAssessmentParameterProxy_SWIGUpcast(long jarg1);
    public final static native long ILogPostProcessingAssessmentParameterProxy_getBaseInfo(long jarg1, ILogPostProcessingAssessmentParameterProxy jarg1_);
    public final static native void ILogPostProcessingAssessmentParameterProxy_setBaseInfo(long jarg1, ILogPostProcessingAssessmentParameterProxy jarg1_, long jarg2, PostProcessingBaseInfoProxy jarg2_);
    public final static native long ILogPostProcessingAssessmentProxy_SWIGUpcast(long jarg1);
    public final static native double ILogPostProcessingAssessmentProxy_getCarrier(long jarg1, ILogPostProcessingAssessmentProxy jarg1_);
    public final static native double ILogPostProcessingAssessmentProxy_getCode(long jarg1, ILogPostProcessingAssessmentProxy jarg1_);
    public final static native double ILogPostProcessingAssessmentProxy_getCurrentHorizontal(long jarg1, ILogPostProcessingAssessmentProxy jarg1_);
    public final static native double ILogPostProcessingAssessmentProxy_getCurrentLoggingDuration(long jarg1, ILogPostProcessingAssessmentProxy jarg1_);
    public final static native double ILogPostProcessingAssessmentProxy_getCurrentVertical(long jarg1, ILogPostProcessingAssessmentProxy jarg1_);
    public final static native int ILogPostProcessingAssessmentProxy_getNumberOfUsedSatellites(long jarg1, ILogPostProcessingAssessmentProxy jarg1_);
    public final static native long ILogSessionNameProxy_SWIGUpcast(long jarg1);
    public final static native String ILogSessionNameProxy_getName(long jarg1, ILogSessionNameProxy jarg1_);
    public final static native long ILogSessionStateProxy_SWIGUpcast(long jarg1);
    public final static native int ILogSessionStateProxy_getSessionState(long jarg1, ILogSessionStateProxy jarg1_);
    public final static native long ILogStartTimeParameterProxy_SWIGUpcast(long jarg1);
    public final static native long ILogStartTimeParameterProxy_getStartTime(long jarg1, ILogStartTimeParameterProxy jarg1_);
    public final static native void ILogStartTimeParameterProxy_setStartTime(long jarg1, ILogStartTimeParameterProxy jarg1_, long jarg2);
    public final static native long ILogStartTimeProxy_SWIGUpcast(long jarg1);
    public final static native long ILogStartTimeProxy_getStartTime(long jarg1, ILogStartTimeProxy jarg1_);
    public final static native long ILogStateProxy_SWIGUpcast(long jarg1);
    public final static native int ILogStateProxy_getLogActivityState(long jarg1, ILogStateProxy jarg1_);
    public final static native long ILogStaticEpochsProxy_SWIGUpcast(long jarg1);
    public final static native long ILogStaticEpochsProxy_getEpochs(long jarg1, ILogStaticEpochsProxy jarg1_);
    public final static native long ILogSurveyModeProxy_SWIGUpcast(long jarg1);
    public final static native int ILogSurveyModeProxy_getSurveyMode(long jarg1, ILogSurveyModeProxy jarg1_);
    public final static native long ILogSurveyMotionStateProxy_SWIGUpcast(long jarg1);
    public final static native int ILogSurveyMotionStateProxy_getSurveyMotionState(long jarg1, ILogSurveyMotionStateProxy jarg1_);
    public final static native long ILogSurveyTypeProxy_SWIGUpcast(long jarg1);
    public final static native int ILogSurveyTypeProxy_getSurveyType(long jarg1, ILogSurveyTypeProxy jarg1_);
    public final static native long ILogTimeFastStaticProxy_SWIGUpcast(long jarg1);
    public final static native long ILogTimeFastStaticProxy_getTime4SV(long jarg1, ILogTimeFastStaticProxy jarg1_);
    public final static native long ILogTimeFastStaticProxy_getTime5SV(long jarg1, ILogTimeFastStaticProxy jarg1_);
    public final static native long ILogTimeFastStaticProxy_getTime6SV(long jarg1, ILogTimeFastStaticProxy jarg1_);
    public final static native long ILogTimeProxy_SWIGUpcast(long jarg1);
    public final static native long ILogTimeProxy_getTime(long jarg1, ILogTimeProxy jarg1_);
    public final static native long ILogTimeToGoProxy_SWIGUpcast(long jarg1);
    public final static native int ILogTimeToGoProxy_getTime(long jarg1, ILogTimeToGoProxy jarg1_);
    public final static native long ILongSensorPropertyGNSS_SWIGUpcast(long jarg1);
    public final static native long ILongSensorPropertyGNSS_getValue(long jarg1, ILongSensorPropertyGNSS jarg1_);
    /**
     * This is a constant from the native library, read by call rather than copied. Its value
     * always stays in step with the library that is loaded.
     */
    public final static native int IMUAS_NotAvailable_get();
    public final static native long IMagneticDisturbanceObservationProxy_SWIGUpcast(long jarg1);
    public final static native double IMagneticDisturbanceObservationProxy_getMagneticDirectionDisturbance(long jarg1, IMagneticDisturbanceObservationProxy jarg1_);
    public final static native double IMagneticDisturbanceObservationProxy_getMagneticStrengthDisturbance(long jarg1, IMagneticDisturbanceObservationProxy jarg1_);
    public final static native long IMechanicalMisalignmentCalibrationProxy_SWIGUpcast(long jarg1);
    /**
     * The receiver is the shared calibration container wrapper, not this proxy type. The returned
     * address points to the derived calibration object.
     */
    public final static native long IMechanicalMisalignmentCalibrationProxy_getMechanicalMisalignmentCalibration(long jarg1, ICalibrationContainerProxy jarg1_);
    public final static native long IMechanicalMisalignmentCalibrationResetProxy_SWIGUpcast(long jarg1);
    public final static native long IMechanicalMisalignmentCalibrationResetProxy_getMechanicalMisalignmentCalibrationReset(long jarg1, ICalibrationContainerProxy jarg1_);
    public final static native long IMotionStateObservationProxy_SWIGUpcast(long jarg1);
    public final static native int IMotionStateObservationProxy_getState(long jarg1, IMotionStateObservationProxy jarg1_);
    /**
     * change_ownership decides whether Java or native code frees the listener's native peer. The
     * boolean says which side takes it. If both sides think they own it, the object is freed
     * twice; if neither does, it leaks.
     */
    public final static native void IMountPointRequestCallbackProxy_change_ownership(IMountPointRequestCallbackProxy jarg1, long jarg2, boolean jarg2_);
    /**
     * director_connect links the Java listener to its native director so native callbacks reach
     * overridden Java methods. The two flags control whether the native side owns the object and
     * whether it may call back into Java. It has to run before the listener is registered, or
     * callbacks will not reach Java.
     */
    public final static native void IMountPointRequestCallbackProxy_director_connect(IMountPointRequestCallbackProxy jarg1, long jarg2, boolean jarg3, boolean jarg4);
    /**
     * This calls the native base implementation. It is the direct entry for callers who do not
     * override mount point selection. The returned String is the selected mount point, taken from
     * the list passed in as an address plus wrapper.
     */
    public final static native String IMountPointRequestCallbackProxy_selectMountPointList(long jarg1, IMountPointRequestCallbackProxy jarg1_, long jarg2, MountPointListProxy jarg2_);
    public final static native long INmeaBluetoothOutputSettingsProxy_SWIGUpcast(long jarg1);
    /**
     * Like the serial variant, this method takes the general INmeaOutputSettingsProxy and returns
     * a native address for the Bluetooth-specific view.
     */
    public final static native long INmeaBluetoothOutputSettingsProxy_getNmeaSerialOutputSettings(long jarg1, INmeaOutputSettingsProxy jarg1_);
    /**
     * This pairs with director_connect. Ownership must be settled before the native side can
     * destroy a listener that Java still holds.
     */
    public final static native void INmeaOutputListenerProxy_change_ownership(INmeaOutputListenerProxy jarg1, long jarg2, boolean jarg2_);
    public final static native void INmeaOutputListenerProxy_director_connect(INmeaOutputListenerProxy jarg1, long jarg2, boolean jarg3, boolean jarg4);
    /**
     * This calls the native base onNmeaOutput. An overriding Java listener receives native events
     * through the director, not through this entry.
     */
    public final static native void INmeaOutputListenerProxy_onNmeaOutput(long jarg1, INmeaOutputListenerProxy jarg1_, long jarg2, NmeaOutputProxy jarg2_);
    public final static native int INmeaOutputSettingsProxy_getDevicePort(long jarg1, INmeaOutputSettingsProxy jarg1_);
    public final static native int INmeaOutputSettingsProxy_getGGAOutputRate(long jarg1, INmeaOutputSettingsProxy jarg1_);
    public final static native int INmeaOutputSettingsProxy_getGGKOutputRate(long jarg1, INmeaOutputSettingsProxy jarg1_);
    public final static native int INmeaOutputSettingsProxy_getGLLOutputRate(long jarg1, INmeaOutputSettingsProxy jarg1_);
    public final static native int INmeaOutputSettingsProxy_getGNSOutputRate(long jarg1, INmeaOutputSettingsProxy jarg1_);
    public final static native int INmeaOutputSettingsProxy_getGSAOutputRate(long jarg1, INmeaOutputSettingsProxy jarg1_);
    public final static native int INmeaOutputSettingsProxy_getGSTOutputRate(long jarg1, INmeaOutputSettingsProxy jarg1_);
    public final static native int INmeaOutputSettingsProxy_getGSVOutputRate(long jarg1, INmeaOutputSettingsProxy jarg1_);
    public final static native int INmeaOutputSettingsProxy_getRMCOutputRate(long jarg1, INmeaOutputSettingsProxy jarg1_);
    public final static native int INmeaOutputSettingsProxy_getVTGOutputRate(long jarg1, INmeaOutputSettingsProxy jarg1_);
    public final static native int INmeaOutputSettingsProxy_getZDAOutputRate(long jarg1, INmeaOutputSettingsProxy jarg1_);
    /**
     * Output rates and the device port are passed as plain ints. This layer does no range checks,
     * so any limits are enforced in native code.
     */
    public final static native void INmeaOutputSettingsProxy_setDevicePort(long jarg1, INmeaOutputSettingsProxy jarg1_, int jarg2);
    public final static native void INmeaOutputSettingsProxy_setGGAOutputRate(long jarg1, INmeaOutputSettingsProxy jarg1_, int jarg2);
    public final static native void INmeaOutputSettingsProxy_setGGKOutputRate(long jarg1, INmeaOutputSettingsProxy jarg1_, int jarg2);
    public final static native void INmeaOutputSettingsProxy_setGLLOutputRate(long jarg1, INmeaOutputSettingsProxy jarg1_, int jarg2);
    public final static native void INmeaOutputSettingsProxy_setGNSOutputRate(long jarg1, INmeaOutputSettingsProxy jarg1_, int jarg2);
    public final static native void INmeaOutputSettingsProxy_setGSAOutputRate(long jarg1, INmeaOutputSettingsProxy jarg1_, int jarg2);
    public final static native void INmeaOutputSettingsProxy_setGSTOutputRate(long jarg1, INmeaOutputSettingsProxy jarg1_, int jarg2);
    public final static native void INmeaOutputSettingsProxy_setGSVOutputRate(long jarg1, INmeaOutputSettingsProxy jarg1_, int jarg2);
    public final static native void INmeaOutputSettingsProxy_setRMCOutputRate(long jarg1, INmeaOutputSettingsProxy jarg1_, int jarg2);
    public final static native void INmeaOutputSettingsProxy_setVTGOutputRate(long jarg1, INmeaOutputSettingsProxy jarg1_, int jarg2);
    public final static native void INmeaOutputSettingsProxy_setZDAOutputRate(long jarg1, INmeaOutputSettingsProxy jarg1_, int jarg2);
    public final static native long INmeaSerialOutputSettingsProxy_SWIGUpcast(long jarg1);
    public final static native int INmeaSerialOutputSettingsProxy_getBaudrate(long jarg1, INmeaSerialOutputSettingsProxy jarg1_);
    /**
     * This method takes an INmeaOutputSettingsProxy rather than the serial subtype. It casts from
     * the general settings object and returns the address of its serial view.
     */
    public final static native long INmeaSerialOutputSettingsProxy_getNmeaSerialOutputSettings(long jarg1, INmeaOutputSettingsProxy jarg1_);
    public final static native int INmeaSerialOutputSettingsProxy_getParity(long jarg1, INmeaSerialOutputSettingsProxy jarg1_);
    public final static native void INmeaSerialOutputSettingsProxy_setBaudrate(long jarg1, INmeaSerialOutputSettingsProxy jarg1_, int jarg2);
    public final static native void INmeaSerialOutputSettingsProxy_setParity(long jarg1, INmeaSerialOutputSettingsProxy jarg1_, int jarg2);
    public final static native long INumberOfChannelsPropertyProxy_SWIGUpcast(long jarg1);
    /**
     * The receiver is the generic sensor property wrapper, and the result is the address of its
     * channel-count view.
     */
    public final static native long INumberOfChannelsPropertyProxy_getNumberOfChannelsProperty(long jarg1, ISensorPropertyProxy jarg1_);
    /**
     * The same ownership contract applies to every listener type in this file: position, RTCM
     * transformation and RTK connection status.
     */
    public final static native void IPositionListenerProxy_change_ownership(IPositionListenerProxy jarg1, long jarg2, boolean jarg2_);
    public final static native void IPositionListenerProxy_director_connect(IPositionListenerProxy jarg1, long jarg2, boolean jarg3, boolean jarg4);
    /**
     * This is the native base onPositionUpdate. The update object is passed as an address together
     * with its wrapper, which keeps it alive for the duration of the call.
     */
    public final static native void IPositionListenerProxy_onPositionUpdate(long jarg1, IPositionListenerProxy jarg1_, long jarg2, PositioningObservationUpdateProxy jarg2_);
    public final static native long IPositionSigmaObservationProxy_SWIGUpcast(long jarg1);
    public final static native double IPositionSigmaObservationProxy_getCovarianceNE(long jarg1, IPositionSigmaObservationProxy jarg1_);
    public final static native double IPositionSigmaObservationProxy_getOrientation(long jarg1, IPositionSigmaObservationProxy jarg1_);
    public final static native double IPositionSigmaObservationProxy_getSemiMajorAxis(long jarg1, IPositionSigmaObservationProxy jarg1_);
    public final static native double IPositionSigmaObservationProxy_getSemiMinorAxis(long jarg1, IPositionSigmaObservationProxy jarg1_);
    public final static native double IPositionSigmaObservationProxy_getSigmaEast(long jarg1, IPositionSigmaObservationProxy jarg1_);
    public final static native double IPositionSigmaObservationProxy_getSigmaHeight(long jarg1, IPositionSigmaObservationProxy jarg1_);
    public final static native double IPositionSigmaObservationProxy_getSigmaNorth(long jarg1, IPositionSigmaObservationProxy jarg1_);
    public final static native long IPositioningParameterMotionStateProxy_SWIGUpcast(long jarg1);
    public final static native int IPositioningParameterMotionStateProxy_getState(long jarg1, IPositioningParameterMotionStateProxy jarg1_);
    /**
     * This returns the address of a native collection of supported motion states. Wrapping and
     * freeing that collection is the caller's job.
     */
    public final static native long IPositioningParameterMotionStateProxy_listSupportedMotionStates(long jarg1, IPositioningParameterMotionStateProxy jarg1_);
    public final static native void IPositioningParameterMotionStateProxy_setState(long jarg1, IPositioningParameterMotionStateProxy jarg1_, int jarg2);
    public final static native long IPositioningParameterProxy_getPositioningParameterMotionState(long jarg1, IPositioningParameterProxy jarg1_);
    public final static native long IPositioningParameterProxy_getPositioningParameterRate(long jarg1, IPositioningParameterProxy jarg1_);
    /**
     * The type code selects whether the motion state or the rate getter applies.
     */
    public final static native int IPositioningParameterProxy_getType(long jarg1, IPositioningParameterProxy jarg1_);
    public final static native long IPositioningParameterRateProxy_SWIGUpcast(long jarg1);
    public final static native int IPositioningParameterRateProxy_getRate(long jarg1, IPositioningParameterRateProxy jarg1_);
    /**
     * This works like the motion state list. It returns the address of a native collection of
     * supported rates.
     */
    public final static native long IPositioningParameterRateProxy_listSupportedPositionRates(long jarg1, IPositioningParameterRateProxy jarg1_);
    public final static native void IPositioningParameterRateProxy_setRate(long jarg1, IPositioningParameterRateProxy jarg1_, int jarg2);
    /**
     * add passes the element's address. How long the element stays valid inside the vector depends
     * on native copy or reference semantics.
     */
    public final static native void IPositioningParameterVector_add(long jarg1, IPositioningParameterVector jarg1_, long jarg2, IPositioningParameterProxy jarg2_);
    /**
     * The index is an int. Bounds checking, and what happens for an index past the end, is handled
     * in native code.
     */
    public final static native long IPositioningParameterVector_get(long jarg1, IPositioningParameterVector jarg1_, int jarg2);
    /**
     * size is returned as a long, even though get takes an int index. Callers narrow the value
     * before indexing.
     */
    public final static native long IPositioningParameterVector_size(long jarg1, IPositioningParameterVector jarg1_);
    public final static native long IPrecisionObservationProxy_SWIGUpcast(long jarg1);
    public final static native double IPrecisionObservationProxy_getHorizontalPrecision(long jarg1, IPrecisionObservationProxy jarg1_);
    public final static native double IPrecisionObservationProxy_getVerticalPrecision(long jarg1, IPrecisionObservationProxy jarg1_);
    public final static native long IRMSObservationProxy_SWIGUpcast(long jarg1);
    public final static native double IRMSObservationProxy_getRMS(long jarg1, IRMSObservationProxy jarg1_);
    /**
     * This listener has two callbacks, one for grid residuals and one for parameters. Both arrive
     * through the single director connection set up here.
     */
    public final static native void IRTCMOnlineTransformationListenerProxy_change_ownership(IRTCMOnlineTransformationListenerProxy jarg1, long jarg2, boolean jarg2_);
    public final static native void IRTCMOnlineTransformationListenerProxy_director_connect(IRTCMOnlineTransformationListenerProxy jarg1, long jarg2, boolean jarg3, boolean jarg4);
    public final static native void IRTCMOnlineTransformationListenerProxy_onDatumRtcmGridResidualsUpdate(long jarg1, IRTCMOnlineTransformationListenerProxy jarg1_, long jarg2, DatumRtcmGridResidualsUpdateProxy jarg2_);
    public final static native void IRTCMOnlineTransformationListenerProxy_onDatumRtcmParametersUpdate(long jarg1, IRTCMOnlineTransformationListenerProxy jarg1_, long jarg2, DatumRtcmParametersUpdateProxy jarg2_);
    public final static native void IRTKConnectionStatusListenerProxy_change_ownership(IRTKConnectionStatusListenerProxy jarg1, long jarg2, boolean jarg2_);
    public final static native void IRTKConnectionStatusListenerProxy_director_connect(IRTKConnectionStatusListenerProxy jarg1, long jarg2, boolean jarg3, boolean jarg4);
    public final static native void IRTKConnectionStatusListenerProxy_onConnectionStateChanged(long jarg1, IRTKConnectionStatusListenerProxy jarg1_, long jarg2, RTKConnectionStatusUpdateProxy jarg2_);
    public final static native long IRTKFeaturePPPProxy_SWIGUpcast(long jarg1);
    public final static native String IRTKFeaturePPPProxy_getName(long jarg1, IRTKFeaturePPPProxy jarg1_);
    public final static native void IRTKFeaturePPPProxy_setName(long jarg1, IRTKFeaturePPPProxy jarg1_, String jarg2);
    public final static native long IRTKFeatureProxy_getRTKFeaturePPP(long jarg1, IRTKFeatureProxy jarg1_);
    public final static native long IRTKFeatureProxy_getRTKFeatureUserIdentification(long jarg1, IRTKFeatureProxy jarg1_);
    /**
     * The type code selects whether the PPP or the user identification getter applies.
     */
    public final static native int IRTKFeatureProxy_getType(long jarg1, IRTKFeatureProxy jarg1_);
    public final static native long IRTKFeatureUserIdentificationProxy_SWIGUpcast(long jarg1);
    public final static native String IRTKFeatureUserIdentificationProxy_getUserId(long jarg1, IRTKFeatureUserIdentificationProxy jarg1_);
    public final static native void IRTKFeatureUserIdentificationProxy_setUserId(long jarg1, IRTKFeatureUserIdentificationProxy jarg1_, String jarg2);
    /**
     * This matches the positioning vector. The element's address and wrapper are passed together.
     */
    public final static native void IRTKFeatureVector_add(long jarg1, IRTKFeatureVector jarg1_, long jarg2, IRTKFeatureProxy jarg2_);
    /**
     * As with the positioning vector, the int index is bounds checked in native code.
     */
    public final static native long IRTKFeatureVector_get(long jarg1, IRTKFeatureVector jarg1_, int jarg2);

}
