package welvavex.jssi.driver.proxydriver.wrapped.gnss;
import welvavex.jssi.driver.proxydriver.wrapped.ISensorPropertyProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

// Native JNI bindings for the GNSS proxy interfaces.
public class WelvavexSsiGnssJNI {


/**
 * Each native here takes the C++ object address as a long and the Java wrapper beside it; the
 * wrapper argument keeps the Java object reachable during the call so its native memory is not
 * freed mid-call.
 */
public final static native long IRTKFeatureVector_size(long jarg1, IRTKFeatureVector jarg1_);
/**
 * SWIGUpcast methods convert a derived-class pointer into a base-class pointer; the returned
 * address may differ from the input under multiple inheritance, so a raw pointer must never be
 * reused as a base pointer without this call.
 */
public final static native long IRTKFeatureXFillProxy_SWIGUpcast(long jarg1);
public final static native long IRTKProgressObservationProxy_SWIGUpcast(long jarg1);
public final static native int IRTKProgressObservationProxy_getRTKProgressStatus(long jarg1, IRTKProgressObservationProxy jarg1_);
public final static native long IRTKStatusObservationProxy_SWIGUpcast(long jarg1);
public final static native int IRTKStatusObservationProxy_getRTKErrorStatus(long jarg1, IRTKStatusObservationProxy jarg1_);
/**
 * change_ownership hands the native director object's lifetime to either Java or C++; the boolean
 * selects which side owns it, and passing the wrong side leads to a double free or a leak.
 */
public final static native void IRTXInitializationStateListenerProxy_change_ownership(IRTXInitializationStateListenerProxy jarg1, long jarg2, boolean jarg3);
/**
 * director_connect binds the Java listener to its native director so native callbacks reach the
 * overridden Java method; it must run before the listener is registered with the sensor, or
 * updates go to the base implementation.
 */
public final static native void IRTXInitializationStateListenerProxy_director_connect(IRTXInitializationStateListenerProxy jarg1, long jarg2, boolean jarg3, boolean jarg4);
/**
 * Callback entry for RTX initialization updates; the update is passed as an address plus its
 * wrapper, and the wrapper should not be kept past the call unless it owns its memory.
 */
public final static native void IRTXInitializationStateListenerProxy_onRTXInitializationStateUpdate(long jarg1, IRTXInitializationStateListenerProxy jarg1_, long jarg2, RTXInitializationStateUpdateProxy jarg2_);
public final static native long IRTXPositionTypeObservationProxy_SWIGUpcast(long jarg1);
public final static native int IRTXPositionTypeObservationProxy_getRTXPositionType(long jarg1, IRTXPositionTypeObservationProxy jarg1_);
public final static native double IRadioChannelProxy_getFrequency(long jarg1, IRadioChannelProxy jarg1_);
public final static native int IRadioChannelProxy_getId(long jarg1, IRadioChannelProxy jarg1_);
public final static native boolean IRadioChannelProxy_getInUse(long jarg1, IRadioChannelProxy jarg1_);
public final static native void IRadioChannelProxy_setInUse(long jarg1, IRadioChannelProxy jarg1_, boolean jarg2);
public final static native void IRadioChannelVector_add(long jarg1, IRadioChannelVector jarg1_, long jarg2, IRadioChannelProxy jarg2_);
/**
 * The index is an int while size returns a long; callers should check the index against size
 * first, as range handling happens on the native side.
 */
public final static native long IRadioChannelVector_get(long jarg1, IRadioChannelVector jarg1_, int jarg2);
/**
 * Sizes are returned as long because the native size type is unsigned and may not fit in a Java
 * int.
 */
public final static native long IRadioChannelVector_size(long jarg1, IRadioChannelVector jarg1_);
public final static native long IRadioConfigurationAirLinkSpeedProxy_SWIGUpcast(long jarg1);
public final static native int IRadioConfigurationAirLinkSpeedProxy_getSpeed(long jarg1, IRadioConfigurationAirLinkSpeedProxy jarg1_);
public final static native boolean IRadioConfigurationAirLinkSpeedProxy_isSpeedRateSupported(long jarg1, IRadioConfigurationAirLinkSpeedProxy jarg1_, int jarg2);
/**
 * Returns the address of a native collection of supported speed rates, which the Java side wraps;
 * an int speed passed to setSpeed should be one of these or checked with isSpeedRateSupported.
 */
public final static native long IRadioConfigurationAirLinkSpeedProxy_listSupportedSpeedRates(long jarg1, IRadioConfigurationAirLinkSpeedProxy jarg1_);
public final static native void IRadioConfigurationAirLinkSpeedProxy_setSpeed(long jarg1, IRadioConfigurationAirLinkSpeedProxy jarg1_, int jarg2);
public final static native long IRadioConfigurationForwardErrorCorrectionProxy_SWIGUpcast(long jarg1);
public final static native boolean IRadioConfigurationForwardErrorCorrectionProxy_getErrorCorrectionOn(long jarg1, IRadioConfigurationForwardErrorCorrectionProxy jarg1_);
public final static native void IRadioConfigurationForwardErrorCorrectionProxy_setErrorCorrectionOn(long jarg1, IRadioConfigurationForwardErrorCorrectionProxy jarg1_, boolean jarg2);
/**
 * Each getter for a radio configuration section returns a native address; a zero address means the
 * connected radio does not provide that section, and the caller should map it to null rather than
 * wrap it.
 */
public final static native long IRadioConfigurationGnssProxy_getAirLinkSpeed(long jarg1, IRadioConfigurationGnssProxy jarg1_);
public final static native long IRadioConfigurationGnssProxy_getForwardErrorCorrection(long jarg1, IRadioConfigurationGnssProxy jarg1_);
public final static native long IRadioConfigurationGnssProxy_getOutputPower(long jarg1, IRadioConfigurationGnssProxy jarg1_);
public final static native int IRadioConfigurationGnssProxy_getRadioProtocol(long jarg1, IRadioConfigurationGnssProxy jarg1_);
public final static native long IRadioConfigurationGnssProxy_getSatel(long jarg1, IRadioConfigurationGnssProxy jarg1_);
public final static native long IRadioConfigurationGnssProxy_getScrambler(long jarg1, IRadioConfigurationGnssProxy jarg1_);
public final static native long IRadioConfigurationGnssProxy_getSensitivity(long jarg1, IRadioConfigurationGnssProxy jarg1_);
public final static native long IRadioConfigurationGnssProxy_getTT450s_hw(long jarg1, IRadioConfigurationGnssProxy jarg1_);
public final static native long IRadioConfigurationGnssProxy_getTransparent(long jarg1, IRadioConfigurationGnssProxy jarg1_);
public final static native long IRadioConfigurationGnssProxy_getTransparentFST(long jarg1, IRadioConfigurationGnssProxy jarg1_);
public final static native long IRadioConfigurationGnssProxy_getTrimComm900(long jarg1, IRadioConfigurationGnssProxy jarg1_);
public final static native long IRadioConfigurationGnssProxy_getTrimMark2(long jarg1, IRadioConfigurationGnssProxy jarg1_);
public final static native long IRadioConfigurationGnssProxy_getTrimMark3(long jarg1, IRadioConfigurationGnssProxy jarg1_);
public final static native long IRadioConfigurationGnssProxy_getTrimTalk450s(long jarg1, IRadioConfigurationGnssProxy jarg1_);
public final static native long IRadioConfigurationOutputPowerProxy_SWIGUpcast(long jarg1);
/**
 * Output power is a double, so the value set and the supported-mode list are compared as floating
 * point values on the native side.
 */
public final static native double IRadioConfigurationOutputPowerProxy_getOutputPower(long jarg1, IRadioConfigurationOutputPowerProxy jarg1_);
/**
 * Checking support before setOutputPower avoids passing a power value the radio does not accept.
 */
public final static native boolean IRadioConfigurationOutputPowerProxy_isOutputPowerSupported(long jarg1, IRadioConfigurationOutputPowerProxy jarg1_, double jarg2);
public final static native long IRadioConfigurationOutputPowerProxy_listSupportedOutputPowerModes(long jarg1, IRadioConfigurationOutputPowerProxy jarg1_);
public final static native void IRadioConfigurationOutputPowerProxy_setOutputPower(long jarg1, IRadioConfigurationOutputPowerProxy jarg1_, double jarg2);
public final static native long IRadioConfigurationPacificCrestProxy_SWIGUpcast(long jarg1);
public final static native long IRadioConfigurationSatelProxy_SWIGUpcast(long jarg1);
public final static native long IRadioConfigurationScramblerProxy_SWIGUpcast(long jarg1);
public final static native boolean IRadioConfigurationScramblerProxy_getScramblerOn(long jarg1, IRadioConfigurationScramblerProxy jarg1_);
public final static native void IRadioConfigurationScramblerProxy_setScramblerOn(long jarg1, IRadioConfigurationScramblerProxy jarg1_, boolean jarg2);
public final static native long IRadioConfigurationSensitivityProxy_SWIGUpcast(long jarg1);
public final static native int IRadioConfigurationSensitivityProxy_getSensitivity(long jarg1, IRadioConfigurationSensitivityProxy jarg1_);
/**
 * Sensitivity modes travel as int codes of a Java enum; the code must match the native enumeration
 * order.
 */
public final static native boolean IRadioConfigurationSensitivityProxy_isSensitivityModeSupported(long jarg1, IRadioConfigurationSensitivityProxy jarg1_, int jarg2);
public final static native long IRadioConfigurationSensitivityProxy_listSupportedSensitivityModes(long jarg1, IRadioConfigurationSensitivityProxy jarg1_);
public final static native void IRadioConfigurationSensitivityProxy_setSensitivity(long jarg1, IRadioConfigurationSensitivityProxy jarg1_, int jarg2);
public final static native long IRadioConfigurationTT450S_HWProxy_SWIGUpcast(long jarg1);
public final static native long IRadioConfigurationTransparentFSTProxy_SWIGUpcast(long jarg1);
public final static native long IRadioConfigurationTransparentProxy_SWIGUpcast(long jarg1);
public final static native long IRadioConfigurationTrimComm900Proxy_SWIGUpcast(long jarg1);
public final static native long IRadioConfigurationTrimMark2Proxy_SWIGUpcast(long jarg1);
public final static native long IRadioConfigurationTrimMark3Proxy_SWIGUpcast(long jarg1);
public final static native long IRadioConfigurationTrimTalk450SProxy_SWIGUpcast(long jarg1);
public final static native long IRadioConfigurationWelvavexProxy_SWIGUpcast(long jarg1);
public final static native long IRatioAtInitializationObservationProxy_SWIGUpcast(long jarg1);
public final static native double IRatioAtInitializationObservationProxy_getRatio(long jarg1, IRatioAtInitializationObservationProxy jarg1_);
public final static native long IReceiverIdPropertyProxy_SWIGUpcast(long jarg1);
/**
 * Takes an ISensorPropertyProxy instead of the receiver-id type, so the native side casts from the
 * generic sensor property and may return zero if the property is of another kind.
 */
public final static native long IReceiverIdPropertyProxy_getReceiverIdProperty(long jarg1, ISensorPropertyProxy jarg1_);
public final static native void IReferenceStationListenerProxy_change_ownership(IReferenceStationListenerProxy jarg1, long jarg2, boolean jarg3);
public final static native void IReferenceStationListenerProxy_director_connect(IReferenceStationListenerProxy jarg1, long jarg2, boolean jarg3, boolean jarg4);
public final static native void IReferenceStationListenerProxy_onReferenceStationUpdate(long jarg1, IReferenceStationListenerProxy jarg1_, long jarg2, ReferenceStationUpdateProxy jarg2_);
public final static native long IReferenceSystemObservationProxy_SWIGUpcast(long jarg1);
public final static native long IReferenceSystemObservationProxy_getReferenceSystem(long jarg1, IReferenceSystemObservationProxy jarg1_);
/**
 * The epoch is a double, allowing fractional epoch values for the reference system.
 */
public final static native double IReferenceSystemProxy_getEpoch(long jarg1, IReferenceSystemProxy jarg1_);
public final static native int IReferenceSystemProxy_getGlobalEpsgId(long jarg1, IReferenceSystemProxy jarg1_);
public final static native int IReferenceSystemProxy_getISOId(long jarg1, IReferenceSystemProxy jarg1_);
public final static native int IReferenceSystemProxy_getId(long jarg1, IReferenceSystemProxy jarg1_);
public final static native String IReferenceSystemProxy_getName(long jarg1, IReferenceSystemProxy jarg1_);
public final static native int IReferenceSystemProxy_getTectonicPlate(long jarg1, IReferenceSystemProxy jarg1_);
public final static native long ISatelliteMaskParameterMinElevationProxy_SWIGUpcast(long jarg1);
public final static native double ISatelliteMaskParameterMinElevationProxy_getMinElevation(long jarg1, ISatelliteMaskParameterMinElevationProxy jarg1_);
/**
 * The maximum and minimum bounds give the valid range for setMinElevation; values outside it are
 * left to the native side to handle.
 */
public final static native double ISatelliteMaskParameterMinElevationProxy_getMinElevationMaximum(long jarg1, ISatelliteMaskParameterMinElevationProxy jarg1_);
public final static native double ISatelliteMaskParameterMinElevationProxy_getMinElevationMinimum(long jarg1, ISatelliteMaskParameterMinElevationProxy jarg1_);
public final static native void ISatelliteMaskParameterMinElevationProxy_setMinElevation(long jarg1, ISatelliteMaskParameterMinElevationProxy jarg1_, double jarg2);
/**
 * Each getter for a mask parameter returns the address of the specific variant; callers should
 * first check getType, since only the variant matching the type is expected to be non-zero.
 */
public final static native long ISatelliteMaskParameterProxy_getSatelliteMaskParameterMinElevation(long jarg1, ISatelliteMaskParameterProxy jarg1_);
public final static native long ISatelliteMaskParameterProxy_getSatelliteMaskParameterTrackBeiDou(long jarg1, ISatelliteMaskParameterProxy jarg1_);
public final static native long ISatelliteMaskParameterProxy_getSatelliteMaskParameterTrackGLONASS(long jarg1, ISatelliteMaskParameterProxy jarg1_);
public final static native long ISatelliteMaskParameterProxy_getSatelliteMaskParameterTrackGPS(long jarg1, ISatelliteMaskParameterProxy jarg1_);
public final static native long ISatelliteMaskParameterProxy_getSatelliteMaskParameterTrackGalileo(long jarg1, ISatelliteMaskParameterProxy jarg1_);
public final static native long ISatelliteMaskParameterProxy_getSatelliteMaskParameterTrackIRNSS(long jarg1, ISatelliteMaskParameterProxy jarg1_);
public final static native long ISatelliteMaskParameterProxy_getSatelliteMaskParameterTrackL2C(long jarg1, ISatelliteMaskParameterProxy jarg1_);
public final static native long ISatelliteMaskParameterProxy_getSatelliteMaskParameterTrackL5(long jarg1, ISatelliteMaskParameterProxy jarg1_);
public final static native long ISatelliteMaskParameterProxy_getSatelliteMaskParameterTrackQZSS(long jarg1, ISatelliteMaskParameterProxy jarg1_);
public final static native long ISatelliteMaskParameterProxy_getSatelliteMaskParameterTrackSBAS(long jarg1, ISatelliteMaskParameterProxy jarg1_);
/**
 * Returns the parameter type as an int code, used to decide which typed getter above to call.
 */
public final static native int ISatelliteMaskParameterProxy_getType(long jarg1, ISatelliteMaskParameterProxy jarg1_);
public final static native long ISatelliteMaskParameterTrackBeiDouProxy_SWIGUpcast(long jarg1);
public final static native boolean ISatelliteMaskParameterTrackBeiDouProxy_getTrackBeiDou(long jarg1, ISatelliteMaskParameterTrackBeiDouProxy jarg1_);
public final static native void ISatelliteMaskParameterTrackBeiDouProxy_setTrackBeiDou(long jarg1, ISatelliteMaskParameterTrackBeiDouProxy jarg1_, boolean jarg2);
public final static native long ISatelliteMaskParameterTrackGLONASSProxy_SWIGUpcast(long jarg1);
public final static native boolean ISatelliteMaskParameterTrackGLONASSProxy_getTrackGLONASS(long jarg1, ISatelliteMaskParameterTrackGLONASSProxy jarg1_);
public final static native void ISatelliteMaskParameterTrackGLONASSProxy_setTrackGLONASS(long jarg1, ISatelliteMaskParameterTrackGLONASSProxy jarg1_, boolean jarg2);
public final static native long ISatelliteMaskParameterTrackGPSProxy_SWIGUpcast(long jarg1);
public final static native boolean ISatelliteMaskParameterTrackGPSProxy_getTrackGPS(long jarg1, ISatelliteMaskParameterTrackGPSProxy jarg1_);
public final static native void ISatelliteMaskParameterTrackGPSProxy_setTrackGPS(long jarg1, ISatelliteMaskParameterTrackGPSProxy jarg1_, boolean jarg2);
public final static native long ISatelliteMaskParameterTrackGalileoProxy_SWIGUpcast(long jarg1);
public final static native boolean ISatelliteMaskParameterTrackGalileoProxy_getTrackGalileo(long jarg1, ISatelliteMaskParameterTrackGalileoProxy jarg1_);
public final static native void ISatelliteMaskParameterTrackGalileoProxy_setTrackGalileo(long jarg1, ISatelliteMaskParameterTrackGalileoProxy jarg1_, boolean jarg2);
public final static native long ISatelliteMaskParameterTrackIRNSSProxy_SWIGUpcast(long jarg1);
public final static native boolean ISatelliteMaskParameterTrackIRNSSProxy_getTrackIRNSS(long jarg1, ISatelliteMaskParameterTrackIRNSSProxy jarg1_);
public final static native void ISatelliteMaskParameterTrackIRNSSProxy_setTrackIRNSS(long jarg1, ISatelliteMaskParameterTrackIRNSSProxy jarg1_, boolean jarg2);
public final static native long ISatelliteMaskParameterTrackL2CProxy_SWIGUpcast(long jarg1);
public final static native boolean ISatelliteMaskParameterTrackL2CProxy_getTrackL2C(long jarg1, ISatelliteMaskParameterTrackL2CProxy jarg1_);
public final static native void ISatelliteMaskParameterTrackL2CProxy_setTrackL2C(long jarg1, ISatelliteMaskParameterTrackL2CProxy jarg1_, boolean jarg2);
public final static native long ISatelliteMaskParameterTrackL5Proxy_SWIGUpcast(long jarg1);
public final static native boolean ISatelliteMaskParameterTrackL5Proxy_getTrackL5(long jarg1, ISatelliteMaskParameterTrackL5Proxy jarg1_);
public final static native void ISatelliteMaskParameterTrackL5Proxy_setTrackL5(long jarg1, ISatelliteMaskParameterTrackL5Proxy jarg1_, boolean jarg2);
public final static native long ISatelliteMaskParameterTrackQZSSProxy_SWIGUpcast(long jarg1);
public final static native boolean ISatelliteMaskParameterTrackQZSSProxy_getTrackQZSS(long jarg1, ISatelliteMaskParameterTrackQZSSProxy jarg1_);
public final static native void ISatelliteMaskParameterTrackQZSSProxy_setTrackQZSS(long jarg1, ISatelliteMaskParameterTrackQZSSProxy jarg1_, boolean jarg2);
public final static native long ISatelliteMaskParameterTrackSBASProxy_SWIGUpcast(long jarg1);
public final static native boolean ISatelliteMaskParameterTrackSBASProxy_getTrackSBAS(long jarg1, ISatelliteMaskParameterTrackSBASProxy jarg1_);
public final static native void ISatelliteMaskParameterTrackSBASProxy_setTrackSBAS(long jarg1, ISatelliteMaskParameterTrackSBASProxy jarg1_, boolean jarg2);
public final static native void ISatelliteMaskParameterVector_add(long jarg1, ISatelliteMaskParameterVector jarg1_, long jarg2, ISatelliteMaskParameterProxy jarg2_);
public final static native long ISatelliteMaskParameterVector_get(long jarg1, ISatelliteMaskParameterVector jarg1_, int jarg2);
public final static native long ISatelliteMaskParameterVector_size(long jarg1, ISatelliteMaskParameterVector jarg1_);
/**
 * clone returns the address of a new native copy, which the Java wrapper must own and release;
 * wrapping it without ownership leaks the copy.
 */
public final static native long ISatelliteProxy_clone(long jarg1, ISatelliteProxy jarg1_);
public final static native double ISatelliteProxy_getAzimuth(long jarg1, ISatelliteProxy jarg1_);
public final static native double ISatelliteProxy_getElevation(long jarg1, ISatelliteProxy jarg1_);
public final static native boolean ISatelliteProxy_getEnabled(long jarg1, ISatelliteProxy jarg1_);
public final static native int ISatelliteProxy_getNumber(long jarg1, ISatelliteProxy jarg1_);
public final static native double ISatelliteProxy_getSNR1(long jarg1, ISatelliteProxy jarg1_);
public final static native double ISatelliteProxy_getSNR2(long jarg1, ISatelliteProxy jarg1_);
public final static native double ISatelliteProxy_getSNR2C(long jarg1, ISatelliteProxy jarg1_);
public final static native double ISatelliteProxy_getSNR5(long jarg1, ISatelliteProxy jarg1_);
public final static native int ISatelliteProxy_getSatelliteType(long jarg1, ISatelliteProxy jarg1_);
/**
 * Java char is 16 bits, so the native character code is widened when crossing into Java.
 */
public final static native char ISatelliteProxy_getSatelliteTypeChar(long jarg1, ISatelliteProxy jarg1_);
public final static native boolean ISatelliteProxy_getUsed(long jarg1, ISatelliteProxy jarg1_);
/**
 * Satellite listeners follow the same ownership and director rules as the other listeners in this
 * class.
 */
public final static native void ISatelliteUpdateListenerProxy_change_ownership(ISatelliteUpdateListenerProxy jarg1, long jarg2, boolean jarg3);
public final static native void ISatelliteUpdateListenerProxy_director_connect(ISatelliteUpdateListenerProxy jarg1, long jarg2, boolean jarg3, boolean jarg4);
public final static native void ISatelliteUpdateListenerProxy_onSatelliteUpdate(long jarg1, ISatelliteUpdateListenerProxy jarg1_, long jarg2, SatelliteUpdateProxy jarg2_);
public final static native void ISatelliteVector_add(long jarg1, ISatelliteVector jarg1_, long jarg2, ISatelliteProxy jarg2_);
/**
 * Elements returned by get are views into the vector's storage and stay valid only while the
 * vector itself is alive.
 */
public final static native long ISatelliteVector_get(long jarg1, ISatelliteVector jarg1_, int jarg2);
public final static native long ISatelliteVector_size(long jarg1, ISatelliteVector jarg1_);
public final static native long ISatellitesObservationProxy_SWIGUpcast(long jarg1);
public final static native int ISatellitesObservationProxy_getNumberOfSatellites(long jarg1, ISatellitesObservationProxy jarg1_);
public final static native long IScheduledStaticSingleSurveyLogSessionProxy_SWIGUpcast(long jarg1);
public final static native long ISolutionTypeObservationProxy_SWIGUpcast(long jarg1);
public final static native int ISolutionTypeObservationProxy_getSolutionType(long jarg1, ISolutionTypeObservationProxy jarg1_);
public final static native long ISsiAntennaProxy_SWIGUpcast(long jarg1);
/**
 * Looks an antenna up by an int type code; isSupported with the same code should be checked first,
 * as unsupported codes may yield a zero address.
 */
public final static native long ISsiAntennaProxy_getAntenna(long jarg1, ISsiAntennaProxy jarg1_, int jarg2);
/**
 * Takes the generic ISsiInterfaceProxy and returns the antenna interface address, or zero when the
 * sensor does not expose it.
 */
public final static native long ISsiAntennaProxy_getSsiAntenna(long jarg1, ISsiInterfaceProxy jarg1_);
public final static native boolean ISsiAntennaProxy_isSupported(long jarg1, ISsiAntennaProxy jarg1_, int jarg2);
public final static native long ISsiAntennaProxy_listSupportedAntennaTypes(long jarg1, ISsiAntennaProxy jarg1_);
/**
 * setAntenna receives the antenna wrapper with its address so the Java object stays alive until
 * the native call returns.
 */
public final static native void ISsiAntennaProxy_setAntenna(long jarg1, ISsiAntennaProxy jarg1_, long jarg2, IAntennaProxy jarg2_);
public final static native long ISsiDataLogSurveyProxy_SWIGUpcast(long jarg1);
/**
 * The int argument selects which kind of log parameter to create, and the returned address points
 * to a newly created native object.
 */
public final static native long ISsiDataLogSurveyProxy_createLogParameter(long jarg1, ISsiDataLogSurveyProxy jarg1_, int jarg2);

}
