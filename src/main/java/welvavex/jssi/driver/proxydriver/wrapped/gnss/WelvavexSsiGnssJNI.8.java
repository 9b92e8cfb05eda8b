package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/** Native accessors for the vector, proxy and enum types, the director callbacks that wrap raw
 * pointers in proxy objects, and the native delete functions for many proxy types. */
public class WelvavexSsiGnssJNI {

  /**
   * Vector accessors pass the native handle together with the Java wrapper object. The wrapper
   * keeps the Java object reachable, so it cannot be collected, and its native memory freed, while
   * the native call is still running. The int index in a get call is limited to the range from 0
   * up to, but not including, the value returned by the matching size call.
   */
  public static final native int SatelliteMaskParameterTypeVector_get(long jarg1, SatelliteMaskParameterTypeVector jarg1_, int jarg2);
  /**
   * Size is returned as a Java long, while get takes an int index. Code that loops from size down
   * to get must narrow the value to int, and that only works when the size fits in an int.
   */
  public static final native long SatelliteMaskParameterTypeVector_size(long jarg1, SatelliteMaskParameterTypeVector jarg1_);
  /**
   * The parameter is passed as a handle plus its wrapper object. The native side receives only the
   * pointer; the Java object goes along only to keep it reachable for the length of the call.
   */
  public static final native void SatelliteMaskProxy_addParameter(long jarg1, SatelliteMaskProxy jarg1_, long jarg2, ISatelliteMaskParameterProxy jarg2_);
  /**
   * Getters that return a long return a native pointer, not a number value. The caller wraps it in
   * the matching proxy type, and whether that proxy owns the memory decides whether its delete
   * function may be called on it.
   */
  public static final native long SatelliteMaskProxy_getParameters(long jarg1, SatelliteMaskProxy jarg1_);
  public static final native void SatelliteTypeVector_add(long jarg1, SatelliteTypeVector jarg1_, int jarg2);
  public static final native int SatelliteTypeVector_get(long jarg1, SatelliteTypeVector jarg1_, int jarg2);
  public static final native long SatelliteTypeVector_size(long jarg1, SatelliteTypeVector jarg1_);
  public static final native long SatelliteUpdateProxy_getSatelliteContainer(long jarg1, SatelliteUpdateProxy jarg1_);
  /**
   * After this add, the container holds the log info by pointer. Whether the Java wrapper still
   * owns that object is decided in native code. The caller should not free the wrapper's memory on
   * the belief that the container made its own copy.
   */
  public static final native void SessionListContainerProxy_addLogInfo(long jarg1, SessionListContainerProxy jarg1_, long jarg2, LogInfoContainerProxy jarg2_);
  /**
   * This empties the container's list. Proxies got earlier from the container's contents may then
   * refer to entries that no longer exist.
   */
  public static final native void SessionListContainerProxy_clearList(long jarg1, SessionListContainerProxy jarg1_);
  public static final native long SessionListContainerProxy_getSessionInfo(long jarg1, SessionListContainerProxy jarg1_);
  /**
   * Enum constant getters return the native numeric value of each constant. The Java enum types
   * read these at run time, so their values always match the native library and are never written
   * into Java code by hand.
   */
  public static final native int SessionState_Active_get();
  public static final native int SessionState_Ready_get();
  public static final native int SessionState_Undefined_get();
  public static final native int SessionState_Waiting_get();
  /**
   * Strings pass through the native boundary by value, both when added to and when read from the
   * vector.
   */
  public static final native void StringVectorGNSS_add(long jarg1, StringVectorGNSS jarg1_, String jarg2);
  public static final native String StringVectorGNSS_get(long jarg1, StringVectorGNSS jarg1_, int jarg2);
  public static final native long StringVectorGNSS_size(long jarg1, StringVectorGNSS jarg1_);
  /**
   * This returns a native pointer to the antenna height configuration held inside the survey log
   * configuration. A proxy built on it should not outlive the configuration object that holds it.
   */
  public static final native long SurveyLogConfigurationProxy_getAntennaHeightConfiguration(long jarg1, SurveyLogConfigurationProxy jarg1_);
  public static final native void SurveyLogConfigurationProxy_setAntennaHeightConfiguration(long jarg1, SurveyLogConfigurationProxy jarg1_, long jarg2, AntennaHeightConfigurationProxy jarg2_);
  public static final native void SurveyLogSessionTypeVector_add(long jarg1, SurveyLogSessionTypeVector jarg1_, int jarg2);
  public static final native int SurveyLogSessionTypeVector_get(long jarg1, SurveyLogSessionTypeVector jarg1_, int jarg2);
  public static final native long SurveyLogSessionTypeVector_size(long jarg1, SurveyLogSessionTypeVector jarg1_);
  public static final native int SurveyMode_Auto_get();
  public static final native int SurveyMode_Manual_get();
  public static final native int SurveyMode_NoSurvey_get();
  public static final native int SurveyMode_Scheduled_get();
  public static final native int SurveyMotionState_FastStatic_get();
  public static final native int SurveyMotionState_ForceRoving_get();
  public static final native int SurveyMotionState_Roving_get();
  public static final native int SurveyMotionState_StaticKBI_get();
  public static final native int SurveyMotionState_Static_get();
  /**
   * RTK features are added one at a time through the interface proxy handle. Reading them back
   * goes through getFeatures, which returns a native pointer to a collection.
   */
  public static final native void SurveySettingsProxy_addRTKFeatures(long jarg1, SurveySettingsProxy jarg1_, long jarg2, IRTKFeatureProxy jarg2_);
  public static final native long SurveySettingsProxy_getCorrectionDataSource(long jarg1, SurveySettingsProxy jarg1_);
  public static final native long SurveySettingsProxy_getFeatures(long jarg1, SurveySettingsProxy jarg1_);
  public static final native long SurveySettingsProxy_getLinkParameter(long jarg1, SurveySettingsProxy jarg1_);
  /**
   * These setters take interface proxy handles, so any subclass proxy of
   * ICorrectionDataSourceProxy or ILinkParameterProxy can be passed in. The native side keeps the
   * pointer according to its own rules.
   */
  public static final native void SurveySettingsProxy_setCorrectionDataSource(long jarg1, SurveySettingsProxy jarg1_, long jarg2, ICorrectionDataSourceProxy jarg2_);
  public static final native void SurveySettingsProxy_setLinkParameter(long jarg1, SurveySettingsProxy jarg1_, long jarg2, ILinkParameterProxy jarg2_);
  /**
   * The survey state comes back as the int value of a native enum. It is compared against the
   * values given by the SessionState or related constant getters.
   */
  public static final native int SurveyStateUpdateProxy_getSurveyState(long jarg1, SurveyStateUpdateProxy jarg1_);
  public static final native int SurveyType_ContKinematic_get();
  public static final native int SurveyType_FastStatic_get();
  public static final native int SurveyType_NoSurvey_get();
  public static final native int SurveyType_Static_get();

  /**
   * Director callbacks run when native code invokes a Java listener. Each one wraps the raw native
   * pointer it receives in a proxy built with false as its second argument, so that proxy does not
   * own the native object and never frees it. The listener must not keep the wrapper after the
   * callback returns. Native code may release the object once the call is done, and a kept wrapper
   * would then read freed memory.
   */
  public static void SwigDirector_ICorrectionDataReceivedListenerProxy_onCorrectionDataReceivedUpdate(ICorrectionDataReceivedListenerProxy self, long jarg1) {
    self.onCorrectionDataReceivedUpdate(new CorrectionDataReceivedUpdateProxy(jarg1, false));
  }
  public static void SwigDirector_IDeleteFilesProgressListenerProxy_onDeleteProgressUpdate(IDeleteFilesProgressListenerProxy self, long jarg1) {
    self.onDeleteProgressUpdate(new DeleteFilesProgressProxy(jarg1, false));
  }
  public static void SwigDirector_IDialInStatusListenerProxy_onDialInStatusChanged(IDialInStatusListenerProxy self, long jarg1) {
    self.onDialInStatusChanged(new DialInStatusUpdateProxy(jarg1, false));
  }
  public static void SwigDirector_IElectronicBubbleStateListenerProxy_onElectronicBubbleStateUpdate(IElectronicBubbleStateListenerProxy self, long jarg1) {
    self.onElectronicBubbleStateUpdate(new ElectronicBubbleStateUpdateProxy(jarg1, false));
  }
  public static void SwigDirector_IFileImportProgressListenerProxy_onFileImportProgressUpdate(IFileImportProgressListenerProxy self, long jarg1) {
    self.onFileImportProgressUpdate(new FileImportProgressProxy(jarg1, false));
  }
  public static void SwigDirector_IInertialNavigationImuDataListenerProxy_onImuDataUpdate(IInertialNavigationImuDataListenerProxy self, long jarg1) {
    self.onImuDataUpdate(new InertialNavigationImuDataUpdateProxy(jarg1, false));
  }
  public static void SwigDirector_IInertialNavigationImuStateListenerProxy_onImuStateUpdate(IInertialNavigationImuStateListenerProxy self, long jarg1) {
    self.onImuStateUpdate(new InertialNavigationImuStateUpdateProxy(jarg1, false));
  }
  /**
   * This callback passes no native object, so there is nothing to wrap and no ownership to track.
   * It only forwards the connection-lost notice to the listener.
   */
  public static void SwigDirector_ILinkErrorListenerProxy_onConnectionLost(ILinkErrorListenerProxy self) {
    self.onConnectionLost();
  }
  public static void SwigDirector_ILogInfoListenerProxy_onLogInfoUpdate(ILogInfoListenerProxy self, long jarg1) {
    self.onLogInfoUpdate(new LogInfoUpdateProxy(jarg1, false));
  }
  /**
   * This is the only director callback shown that returns a value. The String chosen by the
   * listener goes back to native code as the mount point selection. The list proxy passed in is
   * built with false, so it is borrowed and must not be stored past the call.
   */
  public static String SwigDirector_IMountPointRequestCallbackProxy_selectMountPointList(IMountPointRequestCallbackProxy self, long jarg1) {
    return self.selectMountPointList(new MountPointListProxy(jarg1, false));
  }
  public static void SwigDirector_INmeaOutputListenerProxy_onNmeaOutput(INmeaOutputListenerProxy self, long jarg1) {
    self.onNmeaOutput(new NmeaOutputProxy(jarg1, false));
  }
  public static void SwigDirector_IPositionListenerProxy_onPositionUpdate(IPositionListenerProxy self, long jarg1) {
    self.onPositionUpdate(new PositioningObservationUpdateProxy(jarg1, false));
  }
  public static void SwigDirector_IRTCMOnlineTransformationListenerProxy_onDatumRtcmGridResidualsUpdate(IRTCMOnlineTransformationListenerProxy self, long jarg1) {
    self.onDatumRtcmGridResidualsUpdate(new DatumRtcmGridResidualsUpdateProxy(jarg1, false));
  }
  public static void SwigDirector_IRTCMOnlineTransformationListenerProxy_onDatumRtcmParametersUpdate(IRTCMOnlineTransformationListenerProxy self, long jarg1) {
    self.onDatumRtcmParametersUpdate(new DatumRtcmParametersUpdateProxy(jarg1, false));
  }
  public static void SwigDirector_IRTKConnectionStatusListenerProxy_onConnectionStateChanged(IRTKConnectionStatusListenerProxy self, long jarg1) {
    self.onConnectionStateChanged(new RTKConnectionStatusUpdateProxy(jarg1, false));
  }
  public static void SwigDirector_IRTXInitializationStateListenerProxy_onRTXInitializationStateUpdate(IRTXInitializationStateListenerProxy self, long jarg1) {
    self.onRTXInitializationStateUpdate(new RTXInitializationStateUpdateProxy(jarg1, false));
  }
  public static void SwigDirector_IReferenceStationListenerProxy_onReferenceStationUpdate(IReferenceStationListenerProxy self, long jarg1) {
    self.onReferenceStationUpdate(new ReferenceStationUpdateProxy(jarg1, false));
  }
  public static void SwigDirector_ISatelliteUpdateListenerProxy_onSatelliteUpdate(ISatelliteUpdateListenerProxy self, long jarg1) {
    self.onSatelliteUpdate(new SatelliteUpdateProxy(jarg1, false));
  }
  public static void SwigDirector_ISurveyStateListenerProxy_onSurveyStateChanged(ISurveyStateListenerProxy self, long jarg1) {
    self.onSurveyStateChanged(new SurveyStateUpdateProxy(jarg1, false));
  }
  public static void SwigDirector_ITiltValuesListenerProxy_onTiltValuesUpdate(ITiltValuesListenerProxy self, long jarg1) {
    self.onTiltValuesUpdate(new TiltValuesUpdateProxy(jarg1, false));
  }
  public static void SwigDirector_IXFillRTXStateListenerProxy_onXFillRTXStateChanged(IXFillRTXStateListenerProxy self, long jarg1) {
    self.onXFillRTXStateChanged(new XFillRTXStateUpdateProxy(jarg1, false));
  }
  public static void SwigDirector_IXFillStateListenerProxy_onXFillStateChanged(IXFillStateListenerProxy self, long jarg1) {
    self.onXFillStateChanged(new XFillStateUpdateProxy(jarg1, false));
  }
  /**
   * Tectonic plate info has native getters and setters for its distance, inside flag and plate
   * value. The plate value is handled as the int form of a native enum.
   */
  public static final native double TectonicPlateInfoProxy_getDistance(long jarg1, TectonicPlateInfoProxy jarg1_);
  public static final native boolean TectonicPlateInfoProxy_getInside(long jarg1, TectonicPlateInfoProxy jarg1_);
  public static final native int TectonicPlateInfoProxy_getTectonicPlate(long jarg1, TectonicPlateInfoProxy jarg1_);
  public static final native void TectonicPlateInfoProxy_setDistance(long jarg1, TectonicPlateInfoProxy jarg1_, double jarg2);
  public static final native void TectonicPlateInfoProxy_setInside(long jarg1, TectonicPlateInfoProxy jarg1_, boolean jarg2);
  public static final native void TectonicPlateInfoProxy_setTectonicPlate(long jarg1, TectonicPlateInfoProxy jarg1_, int jarg2);
  /**
   * Adding to this vector passes a proxy handle. The get call returns a long pointer to an element
   * that stays owned by the vector, so a proxy wrapped around that result should not call its
   * delete function.
   */
  public static final native void TectonicPlateInfoVector_add(long jarg1, TectonicPlateInfoVector jarg1_, long jarg2, TectonicPlateInfoProxy jarg2_);
  public static final native long TectonicPlateInfoVector_get(long jarg1, TectonicPlateInfoVector jarg1_, int jarg2);
  public static final native long TectonicPlateInfoVector_size(long jarg1, TectonicPlateInfoVector jarg1_);
  public static final native double TiltValuesProxy_getX(long jarg1, TiltValuesProxy jarg1_);
  public static final native double TiltValuesProxy_getY(long jarg1, TiltValuesProxy jarg1_);
  /**
   * This returns a native pointer to the tilt values inside the update object. The update proxy
   * passed to a tilt listener is borrowed, so the tilt values can be read only during that
   * callback.
   */
  public static final native long TiltValuesUpdateProxy_getTiltValues(long jarg1, TiltValuesUpdateProxy jarg1_);
  /**
   * The state comes back as the int value of a native enum. It is mapped to a Java enum using the
   * values given by the constant getters.
   */
  public static final native int XFillRTXStateUpdateProxy_getState(long jarg1, XFillRTXStateUpdateProxy jarg1_);
  public static final native int XFillStateUpdateProxy_getState(long jarg1, XFillStateUpdateProxy jarg1_);
  /**
   * The delete functions free the native object behind the handle passed in. Each one should run
   * at most once per owned handle. Calling one a second time, or on a handle taken from a borrowed
   * (non-owning) proxy such as those made in the director callbacks, would free memory that is
   * already freed or that belongs to native code.
   */
  public static final native void delete_AdvancedBaseDataProxy(long jarg1);
  public static final native void delete_AntennaHeightConfigurationProxy(long jarg1);
  public static final native void delete_AntennaTypeVector(long jarg1);
  public static final native void delete_BluetoothDeviceListContainerProxy(long jarg1);
  public static final native void delete_BluetoothDeviceProxy(long jarg1);
  public static final native void delete_BluetoothDeviceVector(long jarg1);
  public static final native void delete_CalibrationAgeInformationProxy(long jarg1);
  public static final native void delete_CoordinatesProxy(long jarg1);
  public static final native void delete_CorrectionDataFormatVector(long jarg1);
  public static final native void delete_CorrectionDataReceivedUpdateProxy(long jarg1);
  public static final native void delete_CorrectionDataSourceTypeVector(long jarg1);
  public static final native void delete_DatumRtcmGridResidualsUpdateProxy(long jarg1);
  public static final native void delete_DatumRtcmParametersUpdateProxy(long jarg1);
  public static final native void delete_DeleteFilesProgressProxy(long jarg1);
  public static final native void delete_DialInStatusUpdateProxy(long jarg1);
  public static final native void delete_DoubleVectorGNSS(long jarg1);
  public static final native void delete_ElectronicBubbleStateUpdateProxy(long jarg1);
  public static final native void delete_FileImportProgressProxy(long jarg1);
  public static final native void delete_GNSSObservationContainerProxy(long jarg1);
  public static final native void delete_IAntennaExternalProxy(long jarg1);
  public static final native void delete_IAntennaInternalProxy(long jarg1);
  public static final native void delete_IAntennaProxy(long jarg1);
  public static final native void delete_IAvailableMemoryProxy(long jarg1);
  public static final native void delete_IBiasCalibrationProxy(long jarg1);
  public static final native void delete_IBooleanSensorProperty(long jarg1);
  public static final native void delete_ICoordinateObservationProxy(long jarg1);
  public static final native void delete_ICorrectionAgeObservationProxy(long jarg1);
  /**
   * Listener proxies have delete functions like data proxies do. Freeing a listener's native side
   * while native code can still call it would leave native code pointing at a released object.
   */
  public static final native void delete_ICorrectionDataReceivedListenerProxy(long jarg1);
  public static final native void delete_ICorrectionDataSourceAdvancedProxy(long jarg1);
  public static final native void delete_ICorrectionDataSourceBaseSettingsProxy(long jarg1);
  public static final native void delete_ICorrectionDataSourceBluetoothBaseSettingsProxy(long jarg1);
  public static final native void delete_ICorrectionDataSourceBluetoothRoverSettingsProxy(long jarg1);
  public static final native void delete_ICorrectionDataSourceBluetoothSettingsProxy(long jarg1);
  public static final native void delete_ICorrectionDataSourceDirectIPBaseSettingsProxy(long jarg1);
  public static final native void delete_ICorrectionDataSourceDirectIPSettingsProxy(long jarg1);
  public static final native void delete_ICorrectionDataSourceExternalCorrectionDataSettingsProxy(long jarg1);
  public static final native void delete_ICorrectionDataSourceGSMBaseSettingsProxy(long jarg1);
  public static final native void delete_ICorrectionDataSourceGSMExternalSettingsProxy(long jarg1);
  public static final native void delete_ICorrectionDataSourceGSMInternalSettingsProxy(long jarg1);
  public static final native void delete_ICorrectionDataSourceNTRIPSettingsProxy(long jarg1);
  public static final native void delete_ICorrectionDataSourceNTRIPWithVRSPositionSettingsProxy(long jarg1);
  public static final native void delete_ICorrectionDataSourcePPPServiceSettingsProxy(long jarg1);
  public static final native void delete_ICorrectionDataSourceProxy(long jarg1);
  public static final native void delete_ICorrectionDataSourceRTXViaIpSettingsProxy(long jarg1);
  public static final native void delete_ICorrectionDataSourceRTXViaSatelliteSettingsProxy(long jarg1);
  public static final native void delete_ICorrectionDataSourceRadioBaseSettingsProxy(long jarg1);
  public static final native void delete_ICorrectionDataSourceRadioRoverSettingsProxy(long jarg1);
  public static final native void delete_ICorrectionDataSourceRadioSettingsProxy(long jarg1);
  public static final native void delete_ICorrectionDataSourceTCPSettingsProxy(long jarg1);
  public static final native void delete_ICorrectionDataSourceWelvavexHubSettingsProxy(long jarg1);
  public static final native void delete_IDatumRtcmGridResidualsProxy(long jarg1);
  public static final native void delete_IDatumRtcmParametersProxy(long jarg1);
  public static final native void delete_IDeleteFilesProgressListenerProxy(long jarg1);
  public static final native void delete_IDialInStatusListenerProxy(long jarg1);
  public static final native void delete_IDilutionOfPrecisionObservationProxy(long jarg1);
  public static final native void delete_IElectronicBubbleStateListenerProxy(long jarg1);
  public static final native void delete_IEpochObservationProxy(long jarg1);
  public static final native void delete_IExtendedDilutionOfPrecisionObservationProxy(long jarg1);
  public static final native void delete_IFastStaticSurveyLogSessionProxy(long jarg1);
  public static final native void delete_IFileImportProgressListenerProxy(long jarg1);
  public static final native void delete_IGNSSObservationProxy(long jarg1);
  public static final native void delete_IGNSSObservationVector(long jarg1);
  public static final native void delete_IGNSSTiltObservationProxy(long jarg1);
  public static final native void delete_IGPSTimeObservationProxy(long jarg1);
  public static final native void delete_IGeoidUndulationObservationProxy(long jarg1);
  public static final native void delete_IGroundCoordinateObservationProxy(long jarg1);
  public static final native void delete_IGroundPrecisionObservationProxy(long jarg1);
  public static final native void delete_IIMUAlignmentStatusObservationProxy(long jarg1);
  public static final native void delete_IInertialNavigationImuDataListenerProxy(long jarg1);
  public static final native void delete_IInertialNavigationImuStateListenerProxy(long jarg1);
  public static final native void delete_IIntegerSensorProperty(long jarg1);
  public static final native void delete_IIsCatalystReceiverPropertyProxy(long jarg1);
  public static final native void delete_ILinkErrorListenerProxy(long jarg1);
  public static final native void delete_ILinkParameterBluetoothModemSettingsProxy(long jarg1);
  public static final native void delete_ILinkParameterControllerInternetSettingsProxy(long jarg1);
  public static final native void delete_ILinkParameterExternalCorrectionDataSettingsProxy(long jarg1);
  public static final native void delete_ILinkParameterExternalRadioSettingsProxy(long jarg1);
  public static final native void delete_ILinkParameterInternalBluetoothSettingsProxy(long jarg1);
  public static final native void delete_ILinkParameterInternalInternetSettingsProxy(long jarg1);
  public static final native void delete_ILinkParameterInternalModemSettingsProxy(long jarg1);
  public static final native void delete_ILinkParameterInternalRadioSettingsProxy(long jarg1);
  public static final native void delete_ILinkParameterProxy(long jarg1);
  public static final native void delete_ILinkParameterRTXSatelliteSettingsProxy(long jarg1);
  public static final native void delete_ILinkParameterRadioSettingsProxy(long jarg1);
  public static final native void delete_ILinkParameterSatelliteSettingsProxy(long jarg1);
  public static final native void delete_ILogAchievedBaselineLengthProxy(long jarg1);
  public static final native void delete_ILogAntennaHeightParameterProxy(long jarg1);
  public static final native void delete_ILogAntennaHeightProxy(long jarg1);
  public static final native void delete_ILogAntennaProxy(long jarg1);
  public static final native void delete_ILogDiagnosticParameterProxy(long jarg1);
  public static final native void delete_ILogDurationParameterProxy(long jarg1);
  public static final native void delete_ILogElevationMaskProxy(long jarg1);
  public static final native void delete_ILogFastStaticTimeParameterProxy(long jarg1);
  public static final native void delete_ILogFileInfoProxy(long jarg1);
  public static final native void delete_ILogFileParameterProxy(long jarg1);
  public static final native void delete_ILogInfoListenerProxy(long jarg1);
  public static final native void delete_ILogInfoProxy(long jarg1);
  public static final native void delete_ILogIntervalParameterProxy(long jarg1);
  public static final native void delete_ILogIntervalProxy(long jarg1);
  public static final native void delete_ILogParameterProxy(long jarg1);
  public static final native void delete_ILogPointCodeParameterProxy(long jarg1);
  public static final native void delete_ILogPointNameParameterProxy(long jarg1);
  public static final native void delete_ILogPointNameProxy(long jarg1);
  public static final native void delete_ILogPostProcessingAssessmentParameterProxy(long jarg1);
  public static final native void delete_ILogPostProcessingAssessmentProxy(long jarg1);
  public static final native void delete_ILogSessionNameProxy(long jarg1);
  public static final native void delete_ILogSessionStateProxy(long jarg1);
  public static final native void delete_ILogStartTimeParameterProxy(long jarg1);
  public static final native void delete_ILogStartTimeProxy(long jarg1);
  public static final native void delete_ILogStateProxy(long jarg1);
  public static final native void delete_ILogStaticEpochsProxy(long jarg1);
  public static final native void delete_ILogSurveyModeProxy(long jarg1);
  public static final native void delete_ILogSurveyMotionStateProxy(long jarg1);
  public static final native void delete_ILogSurveyTypeProxy(long jarg1);
  public static final native void delete_ILogTimeFastStaticProxy(long jarg1);
  public static final native void delete_ILogTimeProxy(long jarg1);
  public static final native void delete_ILogTimeToGoProxy(long jarg1);
  public static final native void delete_ILongSensorPropertyGNSS(long jarg1);
  public static final native void delete_IMagneticDisturbanceObservationProxy(long jarg1);
  public static final native void delete_IMechanicalMisalignmentCalibrationProxy(long jarg1);
  public static final native void delete_IMechanicalMisalignmentCalibrationResetProxy(long jarg1);

}
