package welvavex.jssi.driver.proxydriver.wrapped.gnss;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IStreamingStateChangedListenerProxy;

/**
 * Raw JNI entry points for the GNSS interface proxies, in the layout SWIG generates. Each `long`
 * argument or return value is a native object address, not a Java value, and must only be passed
 * back into these methods. The paired proxy object argument keeps the Java wrapper reachable
 * during the call so the garbage collector cannot finalize it and free the native object mid-call.
 * Method names must match the exported native symbols exactly, so renaming or reordering
 * parameters here breaks linking at run time.
 */
public class WelvavexSsiGnssJNI 
{

	/**
	 * Converts a pointer to the derived native interface into a pointer to its base interface. The
	 * base wrapper must use the converted address rather than the original, because the two can
	 * differ under multiple inheritance.
	 */
	public final static native long ISsiRadioConfigurationGnssProxy_SWIGUpcast(long j);
	/**
	 * Looks up this capability on the connected instrument interface passed as `jarg1`. The
	 * returned address may be zero when the capability is not offered, so wrappers must check it
	 * before building a proxy.
	 */
	public final static native long ISsiRadioConfigurationGnssProxy_getSsiRadioConfigurationGnss(long j, ISsiInterfaceProxy jarg1);
	/**
	 * The int argument carries an enum value from the Java side. The returned address points to a
	 * newly created native configuration object.
	 */
	public final static native long ISsiRadioConfigurationGnssProxy_createRadioConfiguration(long jarg1, ISsiRadioConfigurationGnssProxy jarg1_, int jarg2);
	public final static native boolean ISsiRadioConfigurationGnssProxy_isSupported(long jarg1, ISsiRadioConfigurationGnssProxy jarg1_, int jarg2);
	public final static native long ISsiRadioConfigurationGnssProxy_listSupportedRadioProtocols(long jarg1, ISsiRadioConfigurationGnssProxy jarg1_);
	public final static native long ISsiRadioConfigurationGnssProxy_getRadioConfiguration(long jarg1, ISsiRadioConfigurationGnssProxy jarg1_);
	/**
	 * Both the configuration address and its Java wrapper are passed so the wrapper stays alive
	 * until the native side has read the configuration.
	 */
	public final static native void ISsiRadioConfigurationGnssProxy_setRadioConfiguration(long jarg1, ISsiRadioConfigurationGnssProxy jarg1_, long jarg2, IRadioConfigurationGnssProxy jarg2_);

	/**
	 * Same upcast rule as the radio configuration group. Each interface group below follows the
	 * same layout: upcast, lookup from the instrument interface, then operations.
	 */
	public final static native long ISsiReceiverFilesProxy_SWIGUpcast(long j);
	public final static native long ISsiReceiverFilesProxy_getSsiReceiverFiles(long j, ISsiInterfaceProxy jarg1);
	/**
	 * Returns the address of a native list of file descriptions. Ownership follows the SWIG
	 * wrapper that receives it.
	 */
	public final static native long ISsiReceiverFilesProxy_readFileList(long jarg1, ISsiReceiverFilesProxy jarg1_);
	public final static native void ISsiReceiverFilesProxy_deleteAllFiles(long jarg1, ISsiReceiverFilesProxy jarg1_);
	/**
	 * Cancels a running delete-all started by the call above. Progress is reported through the
	 * delete-files listener registered below.
	 */
	public final static native void ISsiReceiverFilesProxy_cancelDeleteAllFiles(long jarg1, ISsiReceiverFilesProxy jarg1_);
	public final static native void ISsiReceiverFilesProxy_deleteFile(long jarg1, ISsiReceiverFilesProxy jarg1_, long jarg2, ReceiverFileInfoProxy jarg2_);
	/**
	 * The string is the import target passed to the native side together with the file description
	 * to import.
	 */
	public final static native void ISsiReceiverFilesProxy_importFile(long jarg1, ISsiReceiverFilesProxy jarg1_, long jarg2, ReceiverFileInfoProxy jarg2_, String jarg3);
	public final static native void ISsiReceiverFilesProxy_cancelImport(long jarg1, ISsiReceiverFilesProxy jarg1_);
	/**
	 * A listener passed to an add method must be removed with the same Java object, because
	 * removal is matched by the native address that object wraps. The Java listener must also stay
	 * referenced while registered, or its native counterpart may be freed while callbacks can
	 * still arrive.
	 */
	public final static native void ISsiReceiverFilesProxy_addDeleteFilesProgressListener(long jarg1, ISsiReceiverFilesProxy jarg1_, long jarg2, IDeleteFilesProgressListenerProxy jarg2_);
	public final static native void ISsiReceiverFilesProxy_removeDeleteFilesProgressListener(long jarg1, ISsiReceiverFilesProxy jarg1_, long jarg2, IDeleteFilesProgressListenerProxy jarg2_);
	public final static native void ISsiReceiverFilesProxy_addFileImportProgressListener(long jarg1, ISsiReceiverFilesProxy jarg1_, long jarg2, IFileImportProgressListenerProxy jarg2_);
	public final static native void ISsiReceiverFilesProxy_removeFileImportProgressListener(long jarg1, ISsiReceiverFilesProxy jarg1_, long jarg2, IFileImportProgressListenerProxy jarg2_);

	public final static native long ISsiRTKInitializationProxy_SWIGUpcast(long j);
	public final static native long ISsiRTKInitializationProxy_getSsiRTKInitialization(long j, ISsiInterfaceProxy jarg1);
	public final static native void ISsiRTKInitializationProxy_reset(long jarg1, ISsiRTKInitializationProxy jarg1_);

	public final static native long ISsiSatellitesProxy_SWIGUpcast(long j);
	/**
	 * The int selects the mask type. The returned address is a new native parameter object.
	 */
	public final static native long ISsiSatellitesProxy_createSatelliteMaskParameter(long jarg1, ISsiSatellitesProxy jarg1_, int jarg2);
	public final static native long ISsiSatellitesProxy_getSatelliteMask(long jarg1, ISsiSatellitesProxy jarg1_);
	public final static native void ISsiSatellitesProxy_addSatelliteUpdateListener(long jarg1, ISsiSatellitesProxy jarg1_, long jarg2, ISatelliteUpdateListenerProxy jarg2_);

	public final static native long ISsiPositioningProxy_SWIGUpcast(long j);
	public final static native long ISsiPositioningProxy_getSsiPositioning(long j, ISsiInterfaceProxy jarg1);
	/**
	 * The settings object is only read during the call. Stop with stopPositioning.
	 */
	public final static native void ISsiPositioningProxy_startPositioning(long jarg1, ISsiPositioningProxy jarg1_, long jarg2, PositioningSettingsProxy jarg2_);
	public final static native void ISsiPositioningProxy_stopPositioning(long jarg1, ISsiPositioningProxy jarg1_);
	public final static native long ISsiPositioningProxy_listSupportedPositioningParameterTypes(long jarg1, ISsiPositioningProxy jarg1_);
	public final static native long ISsiPositioningProxy_createPositioningParameter(long jarg1, ISsiPositioningProxy jarg1_, int jarg2);
	public final static native boolean ISsiPositioningProxy_isSupported(long jarg1, ISsiPositioningProxy jarg1_, int jarg2);
	public final static native void ISsiPositioningProxy_addPositionListener(long jarg1, ISsiPositioningProxy jarg1_, long jarg2, IPositionListenerProxy jarg2_);
	public final static native void ISsiPositioningProxy_removePositionListener(long jarg1, ISsiPositioningProxy jarg1_, long jarg2, IPositionListenerProxy jarg2_);
	public final static native void ISsiPositioningProxy_addStreamingStateChangedListener(long jarg1, ISsiPositioningProxy jarg1_, long jarg2, IStreamingStateChangedListenerProxy jarg2_);
	public final static native void ISsiPositioningProxy_removeStreamingStateChangedListener(long jarg1, ISsiPositioningProxy jarg1_, long jarg2, IStreamingStateChangedListenerProxy jarg2_);
	/**
	 * Returns the streaming state as the integer value of a native enum, which the Java layer must
	 * map back to its enum.
	 */
	public final static native int ISsiPositioningProxy_getStreamingState(long jarg1, ISsiPositioningProxy jarg1_);

	public final static native long ISsiNmeaOutputProxy_SWIGUpcast(long j);
	public final static native long ISsiNmeaOutputProxy_getSsiNmeaOutput(long j, ISsiInterfaceProxy jarg1);
	public final static native long ISsiNmeaOutputProxy_listSupportedNmeaDevicePort(long jarg1, ISsiNmeaOutputProxy jarg1_);
	public final static native boolean ISsiNmeaOutputProxy_isSupported(long jarg1, ISsiNmeaOutputProxy jarg1_, int jarg2);
	/**
	 * The int selects the NMEA port, one of the values returned by listSupportedNmeaDevicePort.
	 */
	public final static native long ISsiNmeaOutputProxy_createNmeaOutputSettings(long jarg1, ISsiNmeaOutputProxy jarg1_, int jarg2);
	public final static native void ISsiNmeaOutputProxy_configureNmeaOutput(long jarg1, ISsiNmeaOutputProxy jarg1_, long jarg2, INmeaOutputSettingsProxy jarg2_);
	public final static native void ISsiNmeaOutputProxy_addNmeaOutputListener(long jarg1, ISsiNmeaOutputProxy jarg1_, long jarg2, INmeaOutputListenerProxy jarg2_);
	public final static native void ISsiNmeaOutputProxy_removeNmeaOutputListener(long jarg1, ISsiNmeaOutputProxy jarg1_, long jarg2, INmeaOutputListenerProxy jarg2_);

	public final static native long ISsiDataLogSurveyProxy_getSsiDataLogSurvey(long j, ISsiInterfaceProxy jarg1);
	public final static native long ISsiDataLogSurveyProxy_listSupportedSessionTypes(long jarg1, ISsiDataLogSurveyProxy jarg1_);
	/**
	 * Returns the address of the started session. While logging is active,
	 * getRunningSurveyLogSession returns the same kind of handle.
	 */
	public final static native long ISsiDataLogSurveyProxy_startSurvey(long jarg1, ISsiDataLogSurveyProxy jarg1_, long jarg2, LogSettingsProxy jarg2_);
	public final static native void ISsiDataLogSurveyProxy_endSurvey(long jarg1, ISsiDataLogSurveyProxy jarg1_);
	/**
	 * The `__SWIG_0` and `__SWIG_1` suffixes distinguish C++ overloads. This one takes a single
	 * enum argument.
	 */
	public final static native boolean ISsiDataLogSurveyProxy_isSupported__SWIG_0(long jarg1, ISsiDataLogSurveyProxy jarg1_, int jarg2);
	/**
	 * Overload taking two enum arguments. Keep it distinct from the single-argument variant,
	 * because the suffix alone selects the native overload.
	 */
	public final static native boolean ISsiDataLogSurveyProxy_isSupported__SWIG_1(long jarg1, ISsiDataLogSurveyProxy jarg1_, int jarg2, int jarg3);
	public final static native boolean ISsiDataLogSurveyProxy_isLoggingActive(long jarg1, ISsiDataLogSurveyProxy jarg1_);
	public final static native int ISsiDataLogSurveyProxy_getCurrentSurveyMotionState(long jarg1, ISsiDataLogSurveyProxy jarg1_);
	public final static native long ISsiDataLogSurveyProxy_listSupportedSurveyLogParameters(long jarg1, ISsiDataLogSurveyProxy jarg1_, int jarg2);
	public final static native long ISsiDataLogSurveyProxy_getCurrentLogSettings(long jarg1, ISsiDataLogSurveyProxy jarg1_);
	/**
	 * The log interval is returned as a double straight from the native side, with no unit
	 * conversion here.
	 */
	public final static native double ISsiDataLogSurveyProxy_getLogInterval(long jarg1, ISsiDataLogSurveyProxy jarg1_);
	public final static native long ISsiDataLogSurveyProxy_getRunningSurveyLogSession(long jarg1, ISsiDataLogSurveyProxy jarg1_);

	public final static native long ISsiOptionCodeProxy_SWIGUpcast(long j);
	public final static native long ISsiOptionCodeProxy_getSsiOptionCode(long j, ISsiInterfaceProxy jarg1);
	/**
	 * Sends the option code string as given. Validation, if any, happens on the native side.
	 */
	public final static native void ISsiOptionCodeProxy_installOptionCode(long jarg1, ISsiOptionCodeProxy jarg1_, String jarg2);

	public final static native long ISsiRTXQuickStartProxy_SWIGUpcast(long j);
	public final static native long ISsiRTXQuickStartProxy_getSsiRTXQuickStart(long j, ISsiInterfaceProxy jarg1);
	public final static native void ISsiRTXQuickStartProxy_addRTXInitializationStateListener(long jarg1, ISsiRTXQuickStartProxy jarg1_, long jarg2, IRTXInitializationStateListenerProxy jarg2_);
	public final static native void ISsiRTXQuickStartProxy_removeRTXInitializationStateListener(long jarg1, ISsiRTXQuickStartProxy jarg1_, long jarg2, IRTXInitializationStateListenerProxy jarg2_);
	public final static native void ISsiRTXQuickStartProxy_completeInitialization(long jarg1, ISsiRTXQuickStartProxy jarg1_);
	/**
	 * The coordinates object supplies the reference position. The operation can be aborted with
	 * cancelInitRTXReferencePosition.
	 */
	public final static native void ISsiRTXQuickStartProxy_initRTXReferencePosition(long jarg1, ISsiRTXQuickStartProxy jarg1_, long jarg2, CoordinatesProxy jarg2_);
	public final static native void ISsiRTXQuickStartProxy_cancelInitRTXReferencePosition(long jarg1, ISsiRTXQuickStartProxy jarg1_);
	public final static native int ISsiRTXQuickStartProxy_getCurrentState(long jarg1, ISsiRTXQuickStartProxy jarg1_);

	public final static native long ISsiElectronicBubbleProxy_SWIGUpcast(long j);
	public final static native long ISsiElectronicBubbleProxy_getSsiElectronicBubble(long j, ISsiInterfaceProxy jarg1);
	public final static native long ISsiElectronicBubbleProxy_getTiltValues(long jarg1, ISsiElectronicBubbleProxy jarg1_);
	public final static native void ISsiElectronicBubbleProxy_addTiltValuesListener(long jarg1, ISsiElectronicBubbleProxy jarg1_, long jarg2, ITiltValuesListenerProxy jarg2_);
	public final static native void ISsiElectronicBubbleProxy_removeTiltValuesListener(long jarg1, ISsiElectronicBubbleProxy jarg1_, long jarg2, ITiltValuesListenerProxy jarg2_);
	public final static native void ISsiElectronicBubbleProxy_addStreamingStateChangedListener(long jarg1, ISsiElectronicBubbleProxy jarg1_, long jarg2, IStreamingStateChangedListenerProxy jarg2_);
	public final static native void ISsiElectronicBubbleProxy_removeStreamingStateChangedListener(long jarg1, ISsiElectronicBubbleProxy jarg1_, long jarg2, IStreamingStateChangedListenerProxy jarg2_);
	public final static native int ISsiElectronicBubbleProxy_getStreamingState(long jarg1, ISsiElectronicBubbleProxy jarg1_);
	/**
	 * Starts tilt streaming with the default rate. The `__SWIG_1` overload passes an explicit rate
	 * as an int.
	 */
	public final static native void ISsiElectronicBubbleProxy_startStreamingTiltValues__SWIG_0(long jarg1, ISsiElectronicBubbleProxy jarg1_);
	public final static native void ISsiElectronicBubbleProxy_startStreamingTiltValues__SWIG_1(long jarg1, ISsiElectronicBubbleProxy jarg1_, int jarg2);
	public final static native void ISsiElectronicBubbleProxy_stopStreamingTiltValues(long jarg1, ISsiElectronicBubbleProxy jarg1_);
	public final static native long ISsiElectronicBubbleProxy_getCalibrationAgeInformation(long jarg1, ISsiElectronicBubbleProxy jarg1_);
	/**
	 * The int limit is forwarded unchanged. Its unit is defined by the native interface.
	 */
	public final static native void ISsiElectronicBubbleProxy_setCalibrationAgeLimit(long jarg1, ISsiElectronicBubbleProxy jarg1_, int jarg2);
	public final static native void ISsiElectronicBubbleProxy_addElectronicBubbleStateListener(long jarg1, ISsiElectronicBubbleProxy jarg1_, long jarg2, IElectronicBubbleStateListenerProxy jarg2_);
	public final static native void ISsiElectronicBubbleProxy_removeElectronicBubbleStateListener(long jarg1, ISsiElectronicBubbleProxy jarg1_, long jarg2, IElectronicBubbleStateListenerProxy jarg2_);
	public final static native int ISsiElectronicBubbleProxy_getElectronicBubbleState(long jarg1, ISsiElectronicBubbleProxy jarg1_);

	public final static native long ISsiInertialNavigationProxy_SWIGUpcast(long j);
	public final static native long ISsiInertialNavigationProxy_getSsiInertialNavigation(long j, ISsiInterfaceProxy jarg1);
	public final static native long ISsiInertialNavigationProxy_listSupportedInertialNavigationModes(long jarg1, ISsiInertialNavigationProxy jarg1_);
	public final static native boolean ISsiInertialNavigationProxy_isSupported(long jarg1, ISsiInertialNavigationProxy jarg1_, int jarg2);
	/**
	 * The int must be one of the modes reported by listSupportedInertialNavigationModes. Check it
	 * with isSupported first.
	 */
	public final static native void ISsiInertialNavigationProxy_setInertialNavigationMode(long jarg1, ISsiInertialNavigationProxy jarg1_, int jarg2);
	public final static native int ISsiInertialNavigationProxy_getInertialNavigationMode(long jarg1, ISsiInertialNavigationProxy jarg1_);
	public final static native long ISsiInertialNavigationProxy_getImuData(long jarg1, ISsiInertialNavigationProxy jarg1_);
	public final static native void ISsiInertialNavigationProxy_addImuDataListener(long jarg1, ISsiInertialNavigationProxy jarg1_, long jarg2, IInertialNavigationImuDataListenerProxy jarg2_);
	public final static native void ISsiInertialNavigationProxy_removeImuDataListener(long jarg1, ISsiInertialNavigationProxy jarg1_, long jarg2, IInertialNavigationImuDataListenerProxy jarg2_);
	public final static native void ISsiInertialNavigationProxy_addImuStateListener(long jarg1, ISsiInertialNavigationProxy jarg1_, long jarg2, IInertialNavigationImuStateListenerProxy jarg2_);
	public final static native void ISsiInertialNavigationProxy_removeImuStateListener(long jarg1, ISsiInertialNavigationProxy jarg1_, long jarg2, IInertialNavigationImuStateListenerProxy jarg2_);
	public final static native int ISsiInertialNavigationProxy_getImuState(long jarg1, ISsiInertialNavigationProxy jarg1_);
	public final static native void ISsiInertialNavigationProxy_addStreamingStateChangedListener(long jarg1, ISsiInertialNavigationProxy jarg1_, long jarg2, IStreamingStateChangedListenerProxy jarg2_);
	public final static native void ISsiInertialNavigationProxy_removeStreamingStateChangedListener(long jarg1, ISsiInertialNavigationProxy jarg1_, long jarg2, IStreamingStateChangedListenerProxy jarg2_);
	public final static native int ISsiInertialNavigationProxy_getStreamingState(long jarg1, ISsiInertialNavigationProxy jarg1_);
	public final static native void ISsiInertialNavigationProxy_startStreamingImuData(long jarg1, ISsiInertialNavigationProxy jarg1_);
	public final static native void ISsiInertialNavigationProxy_stopStreamingImuData(long jarg1, ISsiInertialNavigationProxy jarg1_);
	public final static native long ISsiInertialNavigationProxy_getCalibrationAgeInformation(long jarg1, ISsiInertialNavigationProxy jarg1_);
	public final static native void ISsiInertialNavigationProxy_setCalibrationAgeLimit(long jarg1, ISsiInertialNavigationProxy jarg1_, int jarg2);

	public final static native long ISsiRTKSurveyProxy_SWIGUpcast(long j);
	public final static native long ISsiRTKSurveyProxy_getSsiRTKSurvey(long j, ISsiInterfaceProxy jarg1);
	/**
	 * Three native overloads of isSupported share this name. The suffixes 1 and 2 both take two
	 * ints but map to different C++ signatures, so they are not interchangeable despite matching
	 * Java signatures.
	 */
	public final static native boolean ISsiRTKSurveyProxy_isSupported__SWIG_0(long jarg1, ISsiRTKSurveyProxy jarg1_, int jarg2);
	public final static native boolean ISsiRTKSurveyProxy_isSupported__SWIG_1(long jarg1, ISsiRTKSurveyProxy jarg1_, int jarg2, int jarg3);
	public final static native boolean ISsiRTKSurveyProxy_isSupported__SWIG_2(long jarg1, ISsiRTKSurveyProxy jarg1_, int jarg2, int jarg3);
	public final static native long ISsiRTKSurveyProxy_listSupportedLinkParameterTypes(long jarg1, ISsiRTKSurveyProxy jarg1_);
	public final static native long ISsiRTKSurveyProxy_createLinkParameter(long jarg1, ISsiRTKSurveyProxy jarg1_, int jarg2);
	/**
	 * The int argument picks the link parameter type. The result lists the correction sources
	 * valid for that link.
	 */
	public final static native long ISsiRTKSurveyProxy_listSupportedCorrectionDataSourceTypes(long jarg1, ISsiRTKSurveyProxy jarg1_, int jarg2);
	public final static native long ISsiRTKSurveyProxy_createCorrectionDataSource(long jarg1, ISsiRTKSurveyProxy jarg1_, int jarg2);
	public final static native long ISsiRTKSurveyProxy_listSupportedRTKFeatureTypes(long jarg1, ISsiRTKSurveyProxy jarg1_, int jarg2);
	public final static native long ISsiRTKSurveyProxy_createRTKFeature(long jarg1, ISsiRTKSurveyProxy jarg1_, int jarg2);
	public final static native long ISsiRTKSurveyProxy_getSurveySettings(long jarg1, ISsiRTKSurveyProxy jarg1_);
	/**
	 * Starts an RTK survey from the given settings. A start still in progress can be aborted with
	 * cancelStartSurvey, and a running survey is ended with endSurvey.
	 */
	public final static native void ISsiRTKSurveyProxy_startSurvey(long jarg1, ISsiRTKSurveyProxy jarg1_, long jarg2, SurveySettingsProxy jarg2_);
	public final static native void ISsiRTKSurveyProxy_cancelStartSurvey(long jarg1, ISsiRTKSurveyProxy jarg1_);
	public final static native int ISsiRTKSurveyProxy_getSurveyState(long jarg1, ISsiRTKSurveyProxy jarg1_);
	public final static native void ISsiRTKSurveyProxy_endSurvey(long jarg1, ISsiRTKSurveyProxy jarg1_);
	/**
	 * The int identifies which correction source to disconnect, as a native enum value.
	 */
	public final static native void ISsiRTKSurveyProxy_disconnectCorrectionSource(long jarg1, ISsiRTKSurveyProxy jarg1_, int jarg2);
	public final static native void ISsiRTKSurveyProxy_addReferenceStationListener(long jarg1, ISsiRTKSurveyProxy jarg1_, long jarg2, IReferenceStationListenerProxy jarg2_);
	public final static native void ISsiRTKSurveyProxy_removeReferenceStationListener(long jarg1, ISsiRTKSurveyProxy jarg1_, long jarg2, IReferenceStationListenerProxy jarg2_);
	public final static native void ISsiRTKSurveyProxy_addSurveyStateListener(long jarg1, ISsiRTKSurveyProxy jarg1_, long jarg2, ISurveyStateListenerProxy jarg2_);
	public final static native void ISsiRTKSurveyProxy_removeSurveyStateListener(long jarg1, ISsiRTKSurveyProxy jarg1_, long jarg2, ISurveyStateListenerProxy jarg2_);
	public final static native void ISsiRTKSurveyProxy_addCorrectionDataReceivedListener(long jarg1, ISsiRTKSurveyProxy jarg1_, long jarg2, ICorrectionDataReceivedListenerProxy jarg2_);
	public final static native void ISsiRTKSurveyProxy_removeCorrectionDataReceivedListener(long jarg1, ISsiRTKSurveyProxy jarg1_, long jarg2, ICorrectionDataReceivedListenerProxy jarg2_);
	public final static native void ISsiRTKSurveyProxy_addRTCMOnlineTransformationListener(long jarg1, ISsiRTKSurveyProxy jarg1_, long jarg2, IRTCMOnlineTransformationListenerProxy jarg2_);
	public final static native void ISsiRTKSurveyProxy_removeRTCMOnlineTransformationListener(long jarg1, ISsiRTKSurveyProxy jarg1_, long jarg2, IRTCMOnlineTransformationListenerProxy jarg2_);
	public final static native void ISsiRTKSurveyProxy_addXFillStateListener(long jarg1, ISsiRTKSurveyProxy jarg1_, long jarg2, IXFillStateListenerProxy jarg2_);
	public final static native void ISsiRTKSurveyProxy_removeXFillStateListener(long jarg1, ISsiRTKSurveyProxy jarg1_, long jarg2, IXFillStateListenerProxy jarg2_);
	/**
	 * xFill states are returned as integer enum values, like the other state getters in this
	 * class.
	 */
	public final static native int ISsiRTKSurveyProxy_getXFillState(long jarg1, ISsiRTKSurveyProxy jarg1_);
	public final static native void ISsiRTKSurveyProxy_addXFillRTXStateListener(long jarg1, ISsiRTKSurveyProxy jarg1_, long jarg2, IXFillRTXStateListenerProxy jarg2_);
	public final static native void ISsiRTKSurveyProxy_removeXFillRTXStateListener(long jarg1, ISsiRTKSurveyProxy jarg1_, long jarg2, IXFillRTXStateListenerProxy jarg2_);
	public final static native int ISsiRTKSurveyProxy_getXFillRTXState(long jarg1, ISsiRTKSurveyProxy jarg1_);

}
