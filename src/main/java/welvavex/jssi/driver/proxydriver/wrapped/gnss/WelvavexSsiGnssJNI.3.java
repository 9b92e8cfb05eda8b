package welvavex.jssi.driver.proxydriver.wrapped.gnss;
import welvavex.jssi.driver.proxydriver.wrapped.ISensorPropertyProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ITCPCommunicatorProxy;

// Native JNI bindings for GNSS observation, inertial navigation, link error, link parameter, and log proxy operations.
public class WelvavexSsiGnssJNI {

	/**
	 * Each method here binds to a native function; jarg1 is the raw address of the native object,
	 * and jarg1_ is the Java wrapper passed alongside so it stays reachable, and is not collected,
	 * while the native call runs.
	 */
	public final static native long IGNSSObservationProxy_getRTKStatusObservation(long jarg1, IGNSSObservationProxy jarg1_);
	public final static native long IGNSSObservationProxy_getRTXPositionTypeObservation(long jarg1, IGNSSObservationProxy jarg1_);
	public final static native long IGNSSObservationProxy_getRatioAtInitializationObservation(long jarg1, IGNSSObservationProxy jarg1_);
	public final static native long IGNSSObservationProxy_getReferenceSystemObservation(long jarg1, IGNSSObservationProxy jarg1_);
	public final static native long IGNSSObservationProxy_getSatellitesObservation(long jarg1, IGNSSObservationProxy jarg1_);
	public final static native long IGNSSObservationProxy_getSolutionTypeObservation(long jarg1, IGNSSObservationProxy jarg1_);
	public final static native long IGNSSObservationProxy_getTiltPrecisionObservation(long jarg1, IGNSSObservationProxy jarg1_);
	public final static native long IGNSSObservationProxy_getVCVObservation(long jarg1, IGNSSObservationProxy jarg1_);
	public final static native long IGNSSObservationProxy_getVelocityObservation(long jarg1, IGNSSObservationProxy jarg1_);
	/**
	 * The pointer and the wrapper for the element are passed together, so both pairs must refer to
	 * the same objects.
	 */
	public final static native void IGNSSObservationVector_add(long jarg1, IGNSSObservationVector jarg1_, long jarg2, IGNSSObservationProxy jarg2_);
	/**
	 * The index is an int while size returns a long, so callers looping to size must narrow the
	 * count before indexing.
	 */
	public final static native long IGNSSObservationVector_get(long jarg1, IGNSSObservationVector jarg1_, int jarg2);
	public final static native long IGNSSObservationVector_size(long jarg1, IGNSSObservationVector jarg1_);
	/**
	 * SWIGUpcast turns a pointer to the derived native type into a pointer to its base type. The
	 * address can change under multiple inheritance, so a derived pointer must never be reused as
	 * a base pointer without this call.
	 */
	public final static native long IGNSSTiltObservationProxy_SWIGUpcast(long jarg1);
	public final static native double IGNSSTiltObservationProxy_getPitch(long jarg1, IGNSSTiltObservationProxy jarg1_);
	public final static native double IGNSSTiltObservationProxy_getRoll(long jarg1, IGNSSTiltObservationProxy jarg1_);
	public final static native double IGNSSTiltObservationProxy_getYaw(long jarg1, IGNSSTiltObservationProxy jarg1_);
	public final static native long IGPSTimeObservationProxy_SWIGUpcast(long jarg1);
	/**
	 * The GPS time comes back as a double and the UTC offset as a separate int; combining the two
	 * is left to the caller.
	 */
	public final static native double IGPSTimeObservationProxy_getGPSTime(long jarg1, IGPSTimeObservationProxy jarg1_);
	public final static native int IGPSTimeObservationProxy_getGPSUTCOffset(long jarg1, IGPSTimeObservationProxy jarg1_);
	public final static native long IGeoidUndulationObservationProxy_SWIGUpcast(long jarg1);
	public final static native double IGeoidUndulationObservationProxy_getDeviation(long jarg1, IGeoidUndulationObservationProxy jarg1_);
	public final static native long IGroundCoordinateObservationProxy_SWIGUpcast(long jarg1);
	public final static native long IGroundPrecisionObservationProxy_SWIGUpcast(long jarg1);
	public final static native long IIMUAlignmentStatusObservationProxy_SWIGUpcast(long jarg1);
	public final static native int IIMUAlignmentStatusObservationProxy_getIMUAlignmentStatus(long jarg1, IIMUAlignmentStatusObservationProxy jarg1_);
	/**
	 * change_ownership moves responsibility for deleting the native listener between the Java and
	 * native sides; the boolean selects the direction.
	 */
	public final static native void IInertialNavigationImuDataListenerProxy_change_ownership(IInertialNavigationImuDataListenerProxy jarg1, long jarg1_, boolean jarg2);
	/**
	 * director_connect ties the Java object to its native counterpart so native callbacks reach
	 * the Java overrides. mem_own marks whether Java owns the native memory, and weak_global
	 * selects a weak reference so the native side does not keep the Java listener alive.
	 */
	public final static native void IInertialNavigationImuDataListenerProxy_director_connect(IInertialNavigationImuDataListenerProxy obj, long cptr, boolean mem_own, boolean weak_global);
	/**
	 * Calling the native method directly runs the listener's base implementation rather than
	 * dispatching back into Java.
	 */
	public final static native void IInertialNavigationImuDataListenerProxy_onImuDataUpdate(long jarg1, IInertialNavigationImuDataListenerProxy jarg1_, long jarg2, InertialNavigationImuDataUpdateProxy jarg2_);
	public final static native void IInertialNavigationImuStateListenerProxy_change_ownership(IInertialNavigationImuStateListenerProxy jarg1, long jarg1_, boolean jarg2);
	public final static native void IInertialNavigationImuStateListenerProxy_director_connect(IInertialNavigationImuStateListenerProxy obj, long cptr, boolean mem_own, boolean weak_global);
	public final static native void IInertialNavigationImuStateListenerProxy_onImuStateUpdate(long jarg1, IInertialNavigationImuStateListenerProxy jarg1_, long jarg2, InertialNavigationImuStateUpdateProxy jarg2_);
	public final static native long IIntegerSensorProperty_SWIGUpcast(long jarg1);
	public final static native int IIntegerSensorProperty_getValue(long jarg1, IIntegerSensorProperty jarg1_);
	public final static native long IIsCatalystReceiverPropertyProxy_SWIGUpcast(long jarg1);
	/**
	 * Unlike the other getters, this one takes the receiver as the base ISensorPropertyProxy type,
	 * so callers pass the base wrapper here.
	 */
	public final static native long IIsCatalystReceiverPropertyProxy_getIsCatalystReceiverProperty(long jarg1, ISensorPropertyProxy jarg1_);
	public final static native void ILinkErrorListenerProxy_change_ownership(ILinkErrorListenerProxy jarg1, long jarg1_, boolean jarg2);
	public final static native void ILinkErrorListenerProxy_director_connect(ILinkErrorListenerProxy obj, long cptr, boolean mem_own, boolean weak_global);
	/**
	 * onConnectionLost carries no argument; the listener only learns that the link dropped, not
	 * why.
	 */
	public final static native void ILinkErrorListenerProxy_onConnectionLost(long jarg1, ILinkErrorListenerProxy jarg1_);
	public final static native long ILinkParameterBluetoothModemSettingsProxy_SWIGUpcast(long jarg1);
	public final static native String ILinkParameterBluetoothModemSettingsProxy_getBluetoothAddress(long jarg1, ILinkParameterBluetoothModemSettingsProxy jarg1_);
	public final static native String ILinkParameterBluetoothModemSettingsProxy_getBluetoothPin(long jarg1, ILinkParameterBluetoothModemSettingsProxy jarg1_);
	public final static native String ILinkParameterBluetoothModemSettingsProxy_getModemPin(long jarg1, ILinkParameterBluetoothModemSettingsProxy jarg1_);
	/**
	 * Returns a native address to a collection of devices; wrapping it and managing its lifetime
	 * fall to the caller.
	 */
	public final static native long ILinkParameterBluetoothModemSettingsProxy_loadBluetoothDevices(long jarg1, ILinkParameterBluetoothModemSettingsProxy jarg1_);
	public final static native void ILinkParameterBluetoothModemSettingsProxy_reconnectBluetoothDevice(long jarg1, ILinkParameterBluetoothModemSettingsProxy jarg1_);
	/**
	 * Strings cross the boundary as Java String; conversion to native text happens inside the
	 * native layer.
	 */
	public final static native void ILinkParameterBluetoothModemSettingsProxy_setBluetoothAddress(long jarg1, ILinkParameterBluetoothModemSettingsProxy jarg1_, String jarg2);
	public final static native void ILinkParameterBluetoothModemSettingsProxy_setBluetoothPin(long jarg1, ILinkParameterBluetoothModemSettingsProxy jarg1_, String jarg2);
	public final static native void ILinkParameterBluetoothModemSettingsProxy_setModemPin(long jarg1, ILinkParameterBluetoothModemSettingsProxy jarg1_, String jarg2);
	public final static native long ILinkParameterControllerInternetSettingsProxy_SWIGUpcast(long jarg1);
	/**
	 * Add and remove take the same listener pointer, so removal has to pass the same native object
	 * that was registered.
	 */
	public final static native void ILinkParameterControllerInternetSettingsProxy_addLinkErrorListener(long jarg1, ILinkParameterControllerInternetSettingsProxy jarg1_, long jarg2, ILinkErrorListenerProxy jarg2_);
	public final static native long ILinkParameterControllerInternetSettingsProxy_getCommunicator(long jarg1, ILinkParameterControllerInternetSettingsProxy jarg1_);
	public final static native boolean ILinkParameterControllerInternetSettingsProxy_getUseSSL(long jarg1, ILinkParameterControllerInternetSettingsProxy jarg1_);
	public final static native void ILinkParameterControllerInternetSettingsProxy_reconnectLink(long jarg1, ILinkParameterControllerInternetSettingsProxy jarg1_);
	public final static native void ILinkParameterControllerInternetSettingsProxy_removeLinkErrorListener(long jarg1, ILinkParameterControllerInternetSettingsProxy jarg1_, long jarg2, ILinkErrorListenerProxy jarg2_);
	/**
	 * The communicator is passed by native address; which side owns it after the call is not
	 * decided in this class.
	 */
	public final static native void ILinkParameterControllerInternetSettingsProxy_setCommunicator(long jarg1, ILinkParameterControllerInternetSettingsProxy jarg1_, long jarg2, ITCPCommunicatorProxy jarg2_);
	public final static native void ILinkParameterControllerInternetSettingsProxy_setUseSSL(long jarg1, ILinkParameterControllerInternetSettingsProxy jarg1_, boolean jarg2);
	public final static native long ILinkParameterExternalCorrectionDataSettingsProxy_SWIGUpcast(long jarg1);
	/**
	 * The two inputCorrectionData overloads differ only by the trailing long. SWIG_0 sends the
	 * whole array, while SWIG_1 adds a value that limits or describes the data.
	 */
	public final static native void ILinkParameterExternalCorrectionDataSettingsProxy_inputCorrectionData__SWIG_0(long jarg1, ILinkParameterExternalCorrectionDataSettingsProxy jarg1_, byte[] jarg2);
	public final static native void ILinkParameterExternalCorrectionDataSettingsProxy_inputCorrectionData__SWIG_1(long jarg1, ILinkParameterExternalCorrectionDataSettingsProxy jarg1_, byte[] jarg2, long jarg3);
	public final static native void ILinkParameterExternalCorrectionDataSettingsProxy_resetCorrectionData(long jarg1, ILinkParameterExternalCorrectionDataSettingsProxy jarg1_);
	public final static native long ILinkParameterExternalRadioSettingsProxy_SWIGUpcast(long jarg1);
	/**
	 * The serial settings are plain ints here; any enum mapping for parity or stop bits is done by
	 * the Java wrappers.
	 */
	public final static native int ILinkParameterExternalRadioSettingsProxy_getBaudRate(long jarg1, ILinkParameterExternalRadioSettingsProxy jarg1_);
	public final static native int ILinkParameterExternalRadioSettingsProxy_getDataBits(long jarg1, ILinkParameterExternalRadioSettingsProxy jarg1_);
	public final static native int ILinkParameterExternalRadioSettingsProxy_getParity(long jarg1, ILinkParameterExternalRadioSettingsProxy jarg1_);
	public final static native int ILinkParameterExternalRadioSettingsProxy_getPort(long jarg1, ILinkParameterExternalRadioSettingsProxy jarg1_);
	public final static native int ILinkParameterExternalRadioSettingsProxy_getStopBits(long jarg1, ILinkParameterExternalRadioSettingsProxy jarg1_);
	public final static native void ILinkParameterExternalRadioSettingsProxy_setBaudRate(long jarg1, ILinkParameterExternalRadioSettingsProxy jarg1_, int jarg2);
	public final static native void ILinkParameterExternalRadioSettingsProxy_setDataBits(long jarg1, ILinkParameterExternalRadioSettingsProxy jarg1_, int jarg2);
	public final static native void ILinkParameterExternalRadioSettingsProxy_setParity(long jarg1, ILinkParameterExternalRadioSettingsProxy jarg1_, int jarg2);
	public final static native void ILinkParameterExternalRadioSettingsProxy_setPort(long jarg1, ILinkParameterExternalRadioSettingsProxy jarg1_, int jarg2);
	public final static native void ILinkParameterExternalRadioSettingsProxy_setStopBits(long jarg1, ILinkParameterExternalRadioSettingsProxy jarg1_, int jarg2);
	public final static native long ILinkParameterInternalBluetoothSettingsProxy_SWIGUpcast(long jarg1);
	public final static native long ILinkParameterInternalInternetSettingsProxy_SWIGUpcast(long jarg1);
	public final static native String ILinkParameterInternalInternetSettingsProxy_getAPN(long jarg1, ILinkParameterInternalInternetSettingsProxy jarg1_);
	public final static native String ILinkParameterInternalInternetSettingsProxy_getPIN(long jarg1, ILinkParameterInternalInternetSettingsProxy jarg1_);
	public final static native String ILinkParameterInternalInternetSettingsProxy_getPassword(long jarg1, ILinkParameterInternalInternetSettingsProxy jarg1_);
	public final static native String ILinkParameterInternalInternetSettingsProxy_getUser(long jarg1, ILinkParameterInternalInternetSettingsProxy jarg1_);
	public final static native void ILinkParameterInternalInternetSettingsProxy_setAPN(long jarg1, ILinkParameterInternalInternetSettingsProxy jarg1_, String jarg2);
	public final static native void ILinkParameterInternalInternetSettingsProxy_setPIN(long jarg1, ILinkParameterInternalInternetSettingsProxy jarg1_, String jarg2);
	public final static native void ILinkParameterInternalInternetSettingsProxy_setPassword(long jarg1, ILinkParameterInternalInternetSettingsProxy jarg1_, String jarg2);
	public final static native void ILinkParameterInternalInternetSettingsProxy_setUser(long jarg1, ILinkParameterInternalInternetSettingsProxy jarg1_, String jarg2);
	public final static native long ILinkParameterInternalModemSettingsProxy_SWIGUpcast(long jarg1);
	public final static native String ILinkParameterInternalModemSettingsProxy_getPin(long jarg1, ILinkParameterInternalModemSettingsProxy jarg1_);
	public final static native void ILinkParameterInternalModemSettingsProxy_setPin(long jarg1, ILinkParameterInternalModemSettingsProxy jarg1_, String jarg2);
	public final static native long ILinkParameterInternalRadioSettingsProxy_SWIGUpcast(long jarg1);
	public final static native int ILinkParameterInternalRadioSettingsProxy_getChannelID(long jarg1, ILinkParameterInternalRadioSettingsProxy jarg1_);
	/**
	 * Scanning returns a native address to a result container rather than a Java collection.
	 */
	public final static native long ILinkParameterInternalRadioSettingsProxy_scanForChannels(long jarg1, ILinkParameterInternalRadioSettingsProxy jarg1_);
	public final static native void ILinkParameterInternalRadioSettingsProxy_setChannelID(long jarg1, ILinkParameterInternalRadioSettingsProxy jarg1_, int jarg2);
	/**
	 * Each typed accessor returns a native address for that link kind; getType reports which kind
	 * is actually present, so callers should check it before choosing an accessor.
	 */
	public final static native long ILinkParameterProxy_getLinkParameterBluetoothModemSettings(long jarg1, ILinkParameterProxy jarg1_);
	public final static native long ILinkParameterProxy_getLinkParameterControllerInternetSettings(long jarg1, ILinkParameterProxy jarg1_);
	public final static native long ILinkParameterProxy_getLinkParameterExternalCorrectionDataSettings(long jarg1, ILinkParameterProxy jarg1_);
	public final static native long ILinkParameterProxy_getLinkParameterExternalRadioSettings(long jarg1, ILinkParameterProxy jarg1_);
	public final static native long ILinkParameterProxy_getLinkParameterInternalBluetoothSettings(long jarg1, ILinkParameterProxy jarg1_);
	public final static native long ILinkParameterProxy_getLinkParameterInternalInternetSettings(long jarg1, ILinkParameterProxy jarg1_);
	public final static native long ILinkParameterProxy_getLinkParameterInternalModemSettings(long jarg1, ILinkParameterProxy jarg1_);
	public final static native long ILinkParameterProxy_getLinkParameterInternalRadioSettings(long jarg1, ILinkParameterProxy jarg1_);
	public final static native long ILinkParameterProxy_getLinkParameterRTXSatelliteSettings(long jarg1, ILinkParameterProxy jarg1_);
	public final static native long ILinkParameterProxy_getLinkParameterSatelliteSettings(long jarg1, ILinkParameterProxy jarg1_);
	/**
	 * The type comes back as a raw int code for the Java side to map.
	 */
	public final static native int ILinkParameterProxy_getType(long jarg1, ILinkParameterProxy jarg1_);
	public final static native long ILinkParameterRTXSatelliteSettingsProxy_SWIGUpcast(long jarg1);
	public final static native long ILinkParameterRadioSettingsProxy_SWIGUpcast(long jarg1);
	public final static native long ILinkParameterSatelliteSettingsProxy_SWIGUpcast(long jarg1);
	public final static native long ILogAchievedBaselineLengthProxy_SWIGUpcast(long jarg1);
	/**
	 * The baseline length is a double in both directions; the units are defined by the native
	 * side.
	 */
	public final static native double ILogAchievedBaselineLengthProxy_getAchievedBaselineLength(long jarg1, ILogAchievedBaselineLengthProxy jarg1_);
	public final static native void ILogAchievedBaselineLengthProxy_setAchievedBaselineLength(long jarg1, ILogAchievedBaselineLengthProxy jarg1_, double jarg2);
	public final static native long ILogAntennaHeightParameterProxy_SWIGUpcast(long jarg1);
	public final static native long ILogAntennaHeightParameterProxy_getHeightConfiguration(long jarg1, ILogAntennaHeightParameterProxy jarg1_);
	/**
	 * The configuration is handed over as a pointer and wrapper pair in the same form as other
	 * object arguments.
	 */
	public final static native void ILogAntennaHeightParameterProxy_setHeightConfiguration(long jarg1, ILogAntennaHeightParameterProxy jarg1_, long jarg2, AntennaHeightConfigurationProxy jarg2_);
	public final static native long ILogAntennaHeightProxy_SWIGUpcast(long jarg1);
	public final static native long ILogAntennaHeightProxy_getHeightConfiguration(long jarg1, ILogAntennaHeightProxy jarg1_);
	public final static native long ILogAntennaProxy_SWIGUpcast(long jarg1);
	public final static native long ILogAntennaProxy_getAntenna(long jarg1, ILogAntennaProxy jarg1_);
	public final static native long ILogDiagnosticParameterProxy_SWIGUpcast(long jarg1);
	public final static native boolean ILogDiagnosticParameterProxy_getCorrections(long jarg1, ILogDiagnosticParameterProxy jarg1_);
	public final static native boolean ILogDiagnosticParameterProxy_getDiagnostics(long jarg1, ILogDiagnosticParameterProxy jarg1_);
	public final static native double ILogDiagnosticParameterProxy_getPositionInterval(long jarg1, ILogDiagnosticParameterProxy jarg1_);
	public final static native void ILogDiagnosticParameterProxy_setCorrections(long jarg1, ILogDiagnosticParameterProxy jarg1_, boolean jarg2);
	public final static native void ILogDiagnosticParameterProxy_setDiagnostics(long jarg1, ILogDiagnosticParameterProxy jarg1_, boolean jarg2);
	public final static native void ILogDiagnosticParameterProxy_setPositionInterval(long jarg1, ILogDiagnosticParameterProxy jarg1_, double jarg2);
	public final static native long ILogDurationParameterProxy_SWIGUpcast(long jarg1);
	/**
	 * Durations and the fast-static times cross the boundary as long values; the native type may
	 * be unsigned, so very large values can read as negative in Java.
	 */
	public final static native long ILogDurationParameterProxy_getDuration(long jarg1, ILogDurationParameterProxy jarg1_);
	public final static native void ILogDurationParameterProxy_setDuration(long jarg1, ILogDurationParameterProxy jarg1_, long jarg2);
	public final static native long ILogElevationMaskProxy_SWIGUpcast(long jarg1);
	public final static native double ILogElevationMaskProxy_getElevationMask(long jarg1, ILogElevationMaskProxy jarg1_);
	public final static native long ILogFastStaticTimeParameterProxy_SWIGUpcast(long jarg1);
	/**
	 * Separate times are kept for 4, 5 and 6 satellites, each with its own getter and setter.
	 */
	public final static native long ILogFastStaticTimeParameterProxy_getTime4SV(long jarg1, ILogFastStaticTimeParameterProxy jarg1_);
	public final static native long ILogFastStaticTimeParameterProxy_getTime5SV(long jarg1, ILogFastStaticTimeParameterProxy jarg1_);
	public final static native long ILogFastStaticTimeParameterProxy_getTime6SV(long jarg1, ILogFastStaticTimeParameterProxy jarg1_);
	public final static native void ILogFastStaticTimeParameterProxy_setTime4SV(long jarg1, ILogFastStaticTimeParameterProxy jarg1_, long jarg2);
	public final static native void ILogFastStaticTimeParameterProxy_setTime5SV(long jarg1, ILogFastStaticTimeParameterProxy jarg1_, long jarg2);
	public final static native void ILogFastStaticTimeParameterProxy_setTime6SV(long jarg1, ILogFastStaticTimeParameterProxy jarg1_, long jarg2);
	public final static native long ILogFileInfoProxy_SWIGUpcast(long jarg1);
	public final static native long ILogFileInfoProxy_getReceiverFileInfo(long jarg1, ILogFileInfoProxy jarg1_);
	public final static native long ILogFileParameterProxy_SWIGUpcast(long jarg1);
	public final static native String ILogFileParameterProxy_getFileName(long jarg1, ILogFileParameterProxy jarg1_);
	public final static native String ILogFileParameterProxy_getFilePath(long jarg1, ILogFileParameterProxy jarg1_);
	public final static native void ILogFileParameterProxy_setFileName(long jarg1, ILogFileParameterProxy jarg1_, String jarg2);
	public final static native void ILogFileParameterProxy_setFilePath(long jarg1, ILogFileParameterProxy jarg1_, String jarg2);
	public final static native void ILogInfoListenerProxy_change_ownership(ILogInfoListenerProxy jarg1, long jarg1_, boolean jarg2);
	public final static native void ILogInfoListenerProxy_director_connect(ILogInfoListenerProxy obj, long cptr, boolean mem_own, boolean weak_global);
	public final static native void ILogInfoListenerProxy_onLogInfoUpdate(long jarg1, ILogInfoListenerProxy jarg1_, long jarg2, LogInfoUpdateProxy jarg2_);
	/**
	 * clone returns the address of a new native object; the caller's wrapper should own it so the
	 * object gets freed.
	 */
	public final static native long ILogInfoProxy_clone(long jarg1, ILogInfoProxy jarg1_);
	/**
	 * The ILogInfoProxy getters each return a native address for one part of the log information;
	 * the caller wraps it in the matching proxy.
	 */
	public final static native long ILogInfoProxy_getAvailableMemory(long jarg1, ILogInfoProxy jarg1_);
	public final static native long ILogInfoProxy_getLogAchievedBaselineLength(long jarg1, ILogInfoProxy jarg1_);
	public final static native long ILogInfoProxy_getLogAntenna(long jarg1, ILogInfoProxy jarg1_);
	public final static native long ILogInfoProxy_getLogAntennaHeight(long jarg1, ILogInfoProxy jarg1_);
	public final static native long ILogInfoProxy_getLogElevationMask(long jarg1, ILogInfoProxy jarg1_);
	public final static native long ILogInfoProxy_getLogFileInfo(long jarg1, ILogInfoProxy jarg1_);
	public final static native long ILogInfoProxy_getLogInterval(long jarg1, ILogInfoProxy jarg1_);
	public final static native long ILogInfoProxy_getLogPointName(long jarg1, ILogInfoProxy jarg1_);
	public final static native long ILogInfoProxy_getLogPostProcessingAssessment(long jarg1, ILogInfoProxy jarg1_);
	public final static native long ILogInfoProxy_getLogSessionName(long jarg1, ILogInfoProxy jarg1_);
	public final static native long ILogInfoProxy_getLogSessionState(long jarg1, ILogInfoProxy jarg1_);
	public final static native long ILogInfoProxy_getLogStartTime(long jarg1, ILogInfoProxy jarg1_);
	public final static native long ILogInfoProxy_getLogState(long jarg1, ILogInfoProxy jarg1_);

}
