package welvavex.jssi.driver.proxydriver.wrapped.gnss;

// JNI bridge class. Declares native entry points that release native objects by pointer, and
// native constructors that create native proxy, vector and container objects, with copy
// constructors where the type provides them.
public class WelvavexSsiGnssJNI {
  /**
   * Each delete_ entry frees the native object at the given address. The address must come from
   * the matching new_ call or from a pointer the native side handed over, and it must be freed
   * only once. Passing zero, a freed address or an address of another type is not checked on the
   * Java side and reaches native code as is.
   */
  public final static native void delete_IMotionStateObservationProxy(long jarg1);
  public final static native void delete_IMountPointRequestCallbackProxy(long jarg1);
  public final static native void delete_INmeaBluetoothOutputSettingsProxy(long jarg1);
  public final static native void delete_INmeaOutputListenerProxy(long jarg1);
  public final static native void delete_INmeaOutputSettingsProxy(long jarg1);
  public final static native void delete_INmeaSerialOutputSettingsProxy(long jarg1);
  public final static native void delete_INumberOfChannelsPropertyProxy(long jarg1);
  public final static native void delete_IPositionListenerProxy(long jarg1);
  public final static native void delete_IPositionSigmaObservationProxy(long jarg1);
  public final static native void delete_IPositioningParameterMotionStateProxy(long jarg1);
  public final static native void delete_IPositioningParameterProxy(long jarg1);
  public final static native void delete_IPositioningParameterRateProxy(long jarg1);
  /**
   * Deleting a vector object frees the vector owned by that address. Elements that are proxy
   * pointers are not shown to be freed here, so their owners must still release them separately.
   */
  public final static native void delete_IPositioningParameterVector(long jarg1);
  public final static native void delete_IPrecisionObservationProxy(long jarg1);
  public final static native void delete_IRMSObservationProxy(long jarg1);
  public final static native void delete_IRTCMOnlineTransformationListenerProxy(long jarg1);
  public final static native void delete_IRTKConnectionStatusListenerProxy(long jarg1);
  public final static native void delete_IRTKFeaturePPPProxy(long jarg1);
  public final static native void delete_IRTKFeatureProxy(long jarg1);
  public final static native void delete_IRTKFeatureUserIdentificationProxy(long jarg1);
  public final static native void delete_IRTKFeatureVector(long jarg1);
  public final static native void delete_IRTKFeatureXFillProxy(long jarg1);
  public final static native void delete_IRTKProgressObservationProxy(long jarg1);
  public final static native void delete_IRTKStatusObservationProxy(long jarg1);
  public final static native void delete_IRTXInitializationStateListenerProxy(long jarg1);
  public final static native void delete_IRTXPositionTypeObservationProxy(long jarg1);
  public final static native void delete_IRadioChannelProxy(long jarg1);
  public final static native void delete_IRadioChannelVector(long jarg1);
  public final static native void delete_IRadioConfigurationAirLinkSpeedProxy(long jarg1);
  public final static native void delete_IRadioConfigurationForwardErrorCorrectionProxy(long jarg1);
  public final static native void delete_IRadioConfigurationGnssProxy(long jarg1);
  public final static native void delete_IRadioConfigurationOutputPowerProxy(long jarg1);
  public final static native void delete_IRadioConfigurationPacificCrestProxy(long jarg1);
  public final static native void delete_IRadioConfigurationSatelProxy(long jarg1);
  public final static native void delete_IRadioConfigurationScramblerProxy(long jarg1);
  public final static native void delete_IRadioConfigurationSensitivityProxy(long jarg1);
  public final static native void delete_IRadioConfigurationTT450S_HWProxy(long jarg1);
  public final static native void delete_IRadioConfigurationTransparentFSTProxy(long jarg1);
  public final static native void delete_IRadioConfigurationTransparentProxy(long jarg1);
  public final static native void delete_IRadioConfigurationTrimComm900Proxy(long jarg1);
  public final static native void delete_IRadioConfigurationTrimMark2Proxy(long jarg1);
  public final static native void delete_IRadioConfigurationTrimMark3Proxy(long jarg1);
  public final static native void delete_IRadioConfigurationTrimTalk450SProxy(long jarg1);
  public final static native void delete_IRadioConfigurationWelvavexProxy(long jarg1);
  public final static native void delete_IRatioAtInitializationObservationProxy(long jarg1);
  public final static native void delete_IReceiverIdPropertyProxy(long jarg1);
  public final static native void delete_IReferenceStationListenerProxy(long jarg1);
  public final static native void delete_IReferenceSystemObservationProxy(long jarg1);
  public final static native void delete_IReferenceSystemProxy(long jarg1);
  public final static native void delete_ISatelliteMaskParameterMinElevationProxy(long jarg1);
  public final static native void delete_ISatelliteMaskParameterProxy(long jarg1);
  public final static native void delete_ISatelliteMaskParameterTrackBeiDouProxy(long jarg1);
  public final static native void delete_ISatelliteMaskParameterTrackGLONASSProxy(long jarg1);
  public final static native void delete_ISatelliteMaskParameterTrackGPSProxy(long jarg1);
  public final static native void delete_ISatelliteMaskParameterTrackGalileoProxy(long jarg1);
  public final static native void delete_ISatelliteMaskParameterTrackIRNSSProxy(long jarg1);
  public final static native void delete_ISatelliteMaskParameterTrackL2CProxy(long jarg1);
  public final static native void delete_ISatelliteMaskParameterTrackL5Proxy(long jarg1);
  public final static native void delete_ISatelliteMaskParameterTrackQZSSProxy(long jarg1);
  public final static native void delete_ISatelliteMaskParameterTrackSBASProxy(long jarg1);
  public final static native void delete_ISatelliteMaskParameterVector(long jarg1);
  public final static native void delete_ISatelliteProxy(long jarg1);
  public final static native void delete_ISatelliteUpdateListenerProxy(long jarg1);
  public final static native void delete_ISatelliteVector(long jarg1);
  public final static native void delete_ISatellitesObservationProxy(long jarg1);
  public final static native void delete_IScheduledStaticSingleSurveyLogSessionProxy(long jarg1);
  public final static native void delete_ISolutionTypeObservationProxy(long jarg1);
  public final static native void delete_ISsiAntennaProxy(long jarg1);
  public final static native void delete_ISsiDataLogSurveyProxy(long jarg1);
  public final static native void delete_ISsiElectronicBubbleProxy(long jarg1);
  public final static native void delete_ISsiInertialNavigationProxy(long jarg1);
  public final static native void delete_ISsiNmeaOutputProxy(long jarg1);
  public final static native void delete_ISsiOptionCodeProxy(long jarg1);
  public final static native void delete_ISsiPositioningProxy(long jarg1);
  public final static native void delete_ISsiRTKInitializationProxy(long jarg1);
  public final static native void delete_ISsiRTKSurveyProxy(long jarg1);
  public final static native void delete_ISsiRTXQuickStartProxy(long jarg1);
  public final static native void delete_ISsiRadioConfigurationGnssProxy(long jarg1);
  public final static native void delete_ISsiReceiverFilesProxy(long jarg1);
  public final static native void delete_ISsiSatellitesProxy(long jarg1);
  public final static native void delete_ISsiSessionInfoProxy(long jarg1);
  public final static native void delete_ISsiTiltedMeasurementProxy(long jarg1);
  public final static native void delete_IStaticSingleSurveyLogSessionProxy(long jarg1);
  public final static native void delete_ISurveyLogSessionProxy(long jarg1);
  public final static native void delete_ISurveyStateListenerProxy(long jarg1);
  public final static native void delete_ITiltPrecisionObservationProxy(long jarg1);
  public final static native void delete_ITiltValuesListenerProxy(long jarg1);
  public final static native void delete_IVCVObservationProxy(long jarg1);
  public final static native void delete_IVelocityObservationProxy(long jarg1);
  public final static native void delete_IXFillRTXStateListenerProxy(long jarg1);
  public final static native void delete_IXFillStateListenerProxy(long jarg1);
  public final static native void delete_InertialNavigationImuDataProxy(long jarg1);
  public final static native void delete_InertialNavigationImuDataUpdateProxy(long jarg1);
  public final static native void delete_InertialNavigationImuStateUpdateProxy(long jarg1);
  public final static native void delete_InertialNavigationModeVector(long jarg1);
  public final static native void delete_IntVectorGNSS(long jarg1);
  public final static native void delete_LinkParameterTypeVector(long jarg1);
  public final static native void delete_LogInfoContainerProxy(long jarg1);
  public final static native void delete_LogInfoContainerVector(long jarg1);
  public final static native void delete_LogInfoUpdateProxy(long jarg1);
  public final static native void delete_LogInfoVector(long jarg1);
  public final static native void delete_LogParameterTypeVector(long jarg1);
  public final static native void delete_LogSettingsProxy(long jarg1);
  public final static native void delete_MeasurementMethodVector(long jarg1);
  public final static native void delete_MotionStateVector(long jarg1);
  public final static native void delete_MountPointListProxy(long jarg1);
  public final static native void delete_NmeaDevicePortVector(long jarg1);
  public final static native void delete_NmeaOutputProxy(long jarg1);
  public final static native void delete_PositioningObservationUpdateProxy(long jarg1);
  public final static native void delete_PositioningParameterTypeVector(long jarg1);
  public final static native void delete_PositioningRateVector(long jarg1);
  public final static native void delete_PositioningSettingsProxy(long jarg1);
  public final static native void delete_PostProcessingBaseInfoProxy(long jarg1);
  public final static native void delete_RTKConnectionStatusUpdateProxy(long jarg1);
  public final static native void delete_RTKFeatureTypeVector(long jarg1);
  public final static native void delete_RTXDataStreamVector(long jarg1);
  public final static native void delete_RTXInitializationStateUpdateProxy(long jarg1);
  public final static native void delete_RadioProtocolTypeVector(long jarg1);
  public final static native void delete_RadioSensitivityModeVector(long jarg1);
  public final static native void delete_ReceiverFileInfoProxy(long jarg1);
  public final static native void delete_ReceiverFileInfoVector(long jarg1);
  public final static native void delete_ReceiverFileListContainerProxy(long jarg1);
  public final static native void delete_ReferenceStationProxy(long jarg1);
  public final static native void delete_ReferenceStationUpdateProxy(long jarg1);
  public final static native void delete_SatelliteContainerProxy(long jarg1);
  public final static native void delete_SatelliteMaskParameterTypeVector(long jarg1);
  public final static native void delete_SatelliteMaskProxy(long jarg1);
  public final static native void delete_SatelliteTypeVector(long jarg1);
  public final static native void delete_SatelliteUpdateProxy(long jarg1);
  public final static native void delete_SessionListContainerProxy(long jarg1);
  public final static native void delete_StringVectorGNSS(long jarg1);
  public final static native void delete_SurveyLogConfigurationProxy(long jarg1);
  public final static native void delete_SurveyLogSessionTypeVector(long jarg1);
  public final static native void delete_SurveySettingsProxy(long jarg1);
  public final static native void delete_SurveyStateUpdateProxy(long jarg1);
  public final static native void delete_TectonicPlateInfoProxy(long jarg1);
  public final static native void delete_TectonicPlateInfoVector(long jarg1);
  public final static native void delete_TiltValuesProxy(long jarg1);
  public final static native void delete_TiltValuesUpdateProxy(long jarg1);
  public final static native void delete_XFillRTXStateUpdateProxy(long jarg1);
  public final static native void delete_XFillStateUpdateProxy(long jarg1);
  /**
   * Every new_ entry returns the address of a freshly created native object as a long. The Java
   * caller owns that object and must pass the address to the matching delete_ entry exactly once,
   * or the native memory is never reclaimed.
   */
  public final static native long new_AdvancedBaseDataProxy__SWIG_0(String jarg1, int jarg2);
  /**
   * The __SWIG_ suffixes tell apart overloads of one native constructor, because these static
   * natives cannot be overloaded by name alone. In a pair like this one, the long argument is the
   * address of an existing object and the Java reference travels alongside it. This form builds a
   * new native copy from that source, and the copy needs its own delete_ call.
   */
  public final static native long new_AdvancedBaseDataProxy__SWIG_1(long jarg1, AdvancedBaseDataProxy jarg1_);
  public final static native long new_AntennaHeightConfigurationProxy(double jarg1, int jarg2);
  public final static native long new_AntennaTypeVector();
  /**
   * This builds a container from an existing vector given by address. Whether the elements are
   * copied or shared depends on native code, so the source vector's lifetime should be managed on
   * its own.
   */
  public final static native long new_BluetoothDeviceListContainerProxy__SWIG_0(long jarg1, BluetoothDeviceVector jarg1_);
  public final static native long new_BluetoothDeviceListContainerProxy__SWIG_1();
  public final static native long new_BluetoothDeviceListContainerProxy__SWIG_2(long jarg1, BluetoothDeviceListContainerProxy jarg1_);
  public final static native long new_BluetoothDeviceProxy__SWIG_0(String jarg1, String jarg2);
  public final static native long new_BluetoothDeviceProxy__SWIG_1(long jarg1, BluetoothDeviceProxy jarg1_);
  public final static native long new_BluetoothDeviceVector();
  public final static native long new_CalibrationAgeInformationProxy__SWIG_0(long jarg1, int jarg2);
  public final static native long new_CalibrationAgeInformationProxy__SWIG_1(long jarg1, CalibrationAgeInformationProxy jarg1_);
  public final static native long new_CoordinatesProxy__SWIG_0(double jarg1, double jarg2, double jarg3);
  public final static native long new_CoordinatesProxy__SWIG_1(long jarg1, CoordinatesProxy jarg1_);
  public final static native long new_CorrectionDataFormatVector();
  /**
   * This takes a bare long with no Java companion object, so only the raw value crosses into
   * native code. No Java reference is passed along with it to keep anything alive.
   */
  public final static native long new_CorrectionDataReceivedUpdateProxy(long jarg1);
  public final static native long new_CorrectionDataSourceTypeVector();
  /**
   * Update proxies wrap an existing proxy given by address. The wrapped object and the update
   * object are separate native allocations, each with its own lifetime.
   */
  public final static native long new_DatumRtcmGridResidualsUpdateProxy(long jarg1, IDatumRtcmGridResidualsProxy jarg1_);
  public final static native long new_DatumRtcmParametersUpdateProxy(long jarg1, IDatumRtcmParametersProxy jarg1_);
  public final static native long new_DeleteFilesProgressProxy(int jarg1);
  public final static native long new_DialInStatusUpdateProxy(int jarg1);
  public final static native long new_DoubleVectorGNSS();
  public final static native long new_ElectronicBubbleStateUpdateProxy__SWIG_0(int jarg1);
  public final static native long new_ElectronicBubbleStateUpdateProxy__SWIG_1(long jarg1, ElectronicBubbleStateUpdateProxy jarg1_);
  public final static native long new_FileImportProgressProxy(int jarg1);
  public final static native long new_GNSSObservationContainerProxy__SWIG_0(long jarg1, IGNSSObservationVector jarg1_);
  public final static native long new_GNSSObservationContainerProxy__SWIG_1();
  public final static native long new_GNSSObservationContainerProxy__SWIG_2(long jarg1, GNSSObservationContainerProxy jarg1_);
  /**
   * Listener and callback proxies are created without arguments. Several of them, such as
   * IMountPointRequestCallbackProxy, INmeaOutputListenerProxy and IPositionListenerProxy, have
   * delete_ entries in this class. Each instance created here must be released through its own
   * delete_ call when one exists.
   */
  public final static native long new_ICorrectionDataReceivedListenerProxy();
  public final static native long new_IDeleteFilesProgressListenerProxy();
  public final static native long new_IDialInStatusListenerProxy();
  public final static native long new_IElectronicBubbleStateListenerProxy();
  public final static native long new_IFileImportProgressListenerProxy();
  /**
   * Vector constructors start out empty. Elements are added through other entry points.
   */
  public final static native long new_IGNSSObservationVector();
  public final static native long new_IInertialNavigationImuDataListenerProxy();
  public final static native long new_IInertialNavigationImuStateListenerProxy();
  public final static native long new_ILinkErrorListenerProxy();
  public final static native long new_ILogInfoListenerProxy();
  public final static native long new_IMountPointRequestCallbackProxy();
  public final static native long new_INmeaOutputListenerProxy();
  public final static native long new_IPositionListenerProxy();
  public final static native long new_IPositioningParameterVector();
  public final static native long new_IRTCMOnlineTransformationListenerProxy();
  public final static native long new_IRTKConnectionStatusListenerProxy();
  public final static native long new_IRTKFeatureVector();
  public final static native long new_IRTXInitializationStateListenerProxy();
  public final static native long new_IRadioChannelVector();
  public final static native long new_IReferenceStationListenerProxy();
  public final static native long new_ISatelliteMaskParameterVector();
  public final static native long new_ISatelliteUpdateListenerProxy();
  public final static native long new_ISatelliteVector();
  public final static native long new_ISurveyStateListenerProxy();
  public final static native long new_ITiltValuesListenerProxy();
  public final static native long new_IXFillRTXStateListenerProxy();
  public final static native long new_IXFillStateListenerProxy();
  public final static native long new_InertialNavigationImuDataProxy__SWIG_0();
  /**
   * This takes seven doubles that are passed positionally to native code. Their order must match
   * the native constructor exactly, because there are no names to catch a swapped argument.
   */
  public final static native long new_InertialNavigationImuDataProxy__SWIG_1(double jarg1, double jarg2, double jarg3, double jarg4, double jarg5, double jarg6, double jarg7);
  public final static native long new_InertialNavigationImuDataProxy__SWIG_2(long jarg1, InertialNavigationImuDataProxy jarg1_);
  public final static native long new_InertialNavigationImuDataUpdateProxy__SWIG_0(long jarg1, InertialNavigationImuDataProxy jarg1_);
  public final static native long new_InertialNavigationImuDataUpdateProxy__SWIG_1(long jarg1, InertialNavigationImuDataUpdateProxy jarg1_);
  public final static native long new_InertialNavigationImuStateUpdateProxy__SWIG_0(int jarg1);
  public final static native long new_InertialNavigationImuStateUpdateProxy__SWIG_1(long jarg1, InertialNavigationImuStateUpdateProxy jarg1_);
  public final static native long new_InertialNavigationModeVector();
  public final static native long new_IntVectorGNSS();
  public final static native long new_LinkParameterTypeVector();
  public final static native long new_LogInfoContainerProxy__SWIG_0(long jarg1, LogInfoVector jarg1_);
  public final static native long new_LogInfoContainerProxy__SWIG_1();
  public final static native long new_LogInfoContainerProxy__SWIG_2(long jarg1, LogInfoContainerProxy jarg1_);
  public final static native long new_LogInfoContainerVector();
  public final static native long new_LogInfoUpdateProxy(long jarg1, LogInfoContainerProxy jarg1_);
  public final static native long new_LogInfoVector();
  public final static native long new_LogParameterTypeVector();
  public final static native long new_LogSettingsProxy(int jarg1);
  public final static native long new_MeasurementMethodVector();
  public final static native long new_MotionStateVector();
  public final static native long new_MountPointListProxy__SWIG_0(long jarg1, StringVectorGNSS jarg1_);
  public final static native long new_MountPointListProxy__SWIG_1();
  public final static native long new_MountPointListProxy__SWIG_2(long jarg1, MountPointListProxy jarg1_);
  public final static native long new_NmeaDevicePortVector();
  public final static native long new_NmeaOutputProxy(String jarg1);
  public final static native long new_PositioningObservationUpdateProxy(long jarg1, GNSSObservationContainerProxy jarg1_);
  public final static native long new_PositioningParameterTypeVector();
  public final static native long new_PositioningRateVector();
  public final static native long new_PositioningSettingsProxy();
  public final static native long new_PostProcessingBaseInfoProxy();
  public final static native long new_RTKConnectionStatusUpdateProxy(int jarg1);
  public final static native long new_RTKFeatureTypeVector();
  public final static native long new_RTXDataStreamVector();
  public final static native long new_RTXInitializationStateUpdateProxy(int jarg1);
  public final static native long new_RadioProtocolTypeVector();
  public final static native long new_RadioSensitivityModeVector();
  /**
   * The two long arguments are plain numeric values here, not object addresses, since no Java
   * object follows them. The same applies to the trailing long in the
   * ReceiverFileListContainerProxy constructor below it.
   */
  public final static native long new_ReceiverFileInfoProxy__SWIG_0(String jarg1, long jarg2, long jarg3);
  public final static native long new_ReceiverFileInfoProxy__SWIG_1(long jarg1, ReceiverFileInfoProxy jarg1_);
  public final static native long new_ReceiverFileInfoVector();
  public final static native long new_ReceiverFileListContainerProxy__SWIG_0(long jarg1, ReceiverFileInfoVector jarg1_, long jarg2);
  public final static native long new_ReceiverFileListContainerProxy__SWIG_1();
  public final static native long new_ReceiverFileListContainerProxy__SWIG_2(long jarg1, ReceiverFileListContainerProxy jarg1_);
  /**
   * The numbering skips jarg2, because each object argument takes two slots: its address and its
   * Java reference. This overload also attaches advanced base data given by address. The overload
   * below it omits that data, and the copy overload below that clones an existing station.
   */
  public final static native long new_ReferenceStationProxy__SWIG_0(long jarg1, CoordinatesProxy jarg1_, String jarg3, int jarg4, double jarg5, long jarg6, AdvancedBaseDataProxy jarg6_);
  public final static native long new_ReferenceStationProxy__SWIG_1(long jarg1, CoordinatesProxy jarg1_, String jarg3, int jarg4, double jarg5);
  public final static native long new_ReferenceStationProxy__SWIG_2(long jarg1, ReferenceStationProxy jarg1_);
  public final static native long new_ReferenceStationUpdateProxy(long jarg1, ReferenceStationProxy jarg1_);
  public final static native long new_SatelliteContainerProxy__SWIG_0();
  public final static native long new_SatelliteContainerProxy__SWIG_1(long jarg1, ISatelliteVector jarg1_);
  public final static native long new_SatelliteContainerProxy__SWIG_2(long jarg1, SatelliteContainerProxy jarg1_);
  public final static native long new_SatelliteMaskParameterTypeVector();
  public final static native long new_SatelliteMaskProxy();
  public final static native long new_SatelliteTypeVector();
  public final static native long new_SatelliteUpdateProxy(long jarg1, SatelliteContainerProxy jarg1_);
  public final static native long new_SessionListContainerProxy__SWIG_0(long jarg1, LogInfoContainerVector jarg1_);
  public final static native long new_SessionListContainerProxy__SWIG_1();
  public final static native long new_SessionListContainerProxy__SWIG_2(long jarg1, SessionListContainerProxy jarg1_);
  public final static native long new_StringVectorGNSS();
  public final static native long new_SurveyLogConfigurationProxy(long jarg1, AntennaHeightConfigurationProxy jarg1_);
  public final static native long new_SurveyLogSessionTypeVector();
  public final static native long new_SurveySettingsProxy__SWIG_0();
  public final static native long new_SurveySettingsProxy__SWIG_1(long jarg1, SurveySettingsProxy jarg1_);
  /**
   * Both the link parameter and the correction data source are passed by address. Both must still
   * be valid native objects when this call runs.
   */
  public final static native long new_SurveySettingsProxy__SWIG_2(long jarg1, ILinkParameterProxy jarg1_, long jarg2, ICorrectionDataSourceProxy jarg2_);
  public final static native long new_SurveyStateUpdateProxy(int jarg1);
  public final static native long new_TectonicPlateInfoProxy__SWIG_0();
  /**
   * This takes an int, a double and a boolean in that fixed positional order. The no-argument
   * overload above it builds a default instance instead.
   */
  public final static native long new_TectonicPlateInfoProxy__SWIG_1(int jarg1, double jarg2, boolean jarg3);
  public final static native long new_TectonicPlateInfoVector();
  public final static native long new_TiltValuesProxy__SWIG_0();
  public final static native long new_TiltValuesProxy__SWIG_1(double jarg1, double jarg2);
  public final static native long new_TiltValuesProxy__SWIG_2(long jarg1, TiltValuesProxy jarg1_);
  public final static native long new_TiltValuesUpdateProxy__SWIG_0(long jarg1, TiltValuesProxy jarg1_);
  public final static native long new_TiltValuesUpdateProxy__SWIG_1(long jarg1, TiltValuesUpdateProxy jarg1_);
  public final static native long new_XFillRTXStateUpdateProxy(int jarg1);
  public final static native long new_XFillStateUpdateProxy(int jarg1);
  /**
   * The native module must be initialised before any of the entry points above are used. This is
   * typically called once from a static initialiser after the native library has been loaded.
   */
  private final static native void swig_module_init();
}
