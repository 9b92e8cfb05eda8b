package welvavex.jssi.driver.proxydriver.wrapped.gnss;

// Native bridge methods that connect Java calls to the underlying GNSS proxy types,
// covering correction data sources, datum RTCM data, logging, listeners and observations.
public class WelvavexSsiGnssJNI {

  /**
   * In every instance method here, the long is the address of the native object and the matching
   * Java object follows it. Passing the Java object keeps it reachable for the length of the call,
   * so its native memory cannot be freed while the call runs.
   */
  public final static native void ICorrectionDataSourceRTXViaIpSettingsProxy_setStream(long jarg1, ICorrectionDataSourceRTXViaIpSettingsProxy jarg1_, int jarg2);

  /**
   * The returned long is a raw native address that the caller must wrap in a Java proxy before
   * use. It is not a count or an index.
   */
  public final static native long ICorrectionDataSourceRTXViaIpSettingsProxy_listSupportedRTXDataStreams(long jarg1, ICorrectionDataSourceRTXViaIpSettingsProxy jarg1_);

  /**
   * Converts a pointer to this settings type into a pointer to its base type. Callers must use the
   * converted value rather than the original when they address the object as its base, because the
   * two addresses are not assumed to be equal.
   */
  public final static native long ICorrectionDataSourceRTXViaSatelliteSettingsProxy_SWIGUpcast(long jarg1);

  public final static native long ICorrectionDataSourceRadioBaseSettingsProxy_SWIGUpcast(long jarg1);

  public final static native long ICorrectionDataSourceRadioRoverSettingsProxy_SWIGUpcast(long jarg1);

  /**
   * The index crosses the boundary as a Java short, which is signed, so values above 32767 cannot
   * be passed unchanged.
   */
  public final static native void ICorrectionDataSourceRadioRoverSettingsProxy_setBaseStationIndex(long jarg1, ICorrectionDataSourceRadioRoverSettingsProxy jarg1_, short jarg2);

  public final static native short ICorrectionDataSourceRadioRoverSettingsProxy_getBaseStationIndex(long jarg1, ICorrectionDataSourceRadioRoverSettingsProxy jarg1_);

  public final static native long ICorrectionDataSourceRadioSettingsProxy_SWIGUpcast(long jarg1);

  public final static native long ICorrectionDataSourceTCPSettingsProxy_SWIGUpcast(long jarg1);

  public final static native String ICorrectionDataSourceTCPSettingsProxy_getServerAddress(long jarg1, ICorrectionDataSourceTCPSettingsProxy jarg1_);

  /**
   * The Java string is converted to a native string for the call, so later changes on the Java
   * side are not seen by the native object.
   */
  public final static native void ICorrectionDataSourceTCPSettingsProxy_setServerAddress(long jarg1, ICorrectionDataSourceTCPSettingsProxy jarg1_, String jarg2);

  public final static native int ICorrectionDataSourceTCPSettingsProxy_getServerPort(long jarg1, ICorrectionDataSourceTCPSettingsProxy jarg1_);

  /**
   * The port is carried as an int. Any range check, such as the 0 to 65535 range of TCP ports, is
   * left to the native side.
   */
  public final static native void ICorrectionDataSourceTCPSettingsProxy_setServerPort(long jarg1, ICorrectionDataSourceTCPSettingsProxy jarg1_, int jarg2);

  /**
   * The listener is identified by its native address. Removing it later needs the same native
   * object, not merely an equal Java object.
   */
  public final static native void ICorrectionDataSourceTCPSettingsProxy_addConnectionStateListener(long jarg1, ICorrectionDataSourceTCPSettingsProxy jarg1_, long jarg2, IRTKConnectionStatusListenerProxy jarg2_);

  public final static native void ICorrectionDataSourceTCPSettingsProxy_removeConnectionStateListener(long jarg1, ICorrectionDataSourceTCPSettingsProxy jarg1_, long jarg2, IRTKConnectionStatusListenerProxy jarg2_);

  public final static native long ICorrectionDataSourceWelvavexHubSettingsProxy_SWIGUpcast(long jarg1);

  public final static native void ICorrectionDataSourceWelvavexHubSettingsProxy_setUseSBAS(long jarg1, ICorrectionDataSourceWelvavexHubSettingsProxy jarg1_, boolean jarg2);

  public final static native boolean ICorrectionDataSourceWelvavexHubSettingsProxy_getUseSBAS(long jarg1, ICorrectionDataSourceWelvavexHubSettingsProxy jarg1_);

  public final static native void ICorrectionDataSourceWelvavexHubSettingsProxy_setUseLocalSettings(long jarg1, ICorrectionDataSourceWelvavexHubSettingsProxy jarg1_, boolean jarg2);

  public final static native boolean ICorrectionDataSourceWelvavexHubSettingsProxy_getUseLocalSettings(long jarg1, ICorrectionDataSourceWelvavexHubSettingsProxy jarg1_);

  public final static native void ICorrectionDataSourceWelvavexHubSettingsProxy_setLocalServerAddress(long jarg1, ICorrectionDataSourceWelvavexHubSettingsProxy jarg1_, String jarg2);

  public final static native String ICorrectionDataSourceWelvavexHubSettingsProxy_getLocalServerAddress(long jarg1, ICorrectionDataSourceWelvavexHubSettingsProxy jarg1_);

  public final static native void ICorrectionDataSourceWelvavexHubSettingsProxy_setLocalServerPort(long jarg1, ICorrectionDataSourceWelvavexHubSettingsProxy jarg1_, int jarg2);

  public final static native int ICorrectionDataSourceWelvavexHubSettingsProxy_getLocalServerPort(long jarg1, ICorrectionDataSourceWelvavexHubSettingsProxy jarg1_);

  /**
   * The format and type setters and getters exchange plain ints. The caller maps them to and from
   * Java enum values.
   */
  public final static native void ICorrectionDataSourceWelvavexHubSettingsProxy_setLocalCorrectionDataFormat(long jarg1, ICorrectionDataSourceWelvavexHubSettingsProxy jarg1_, int jarg2);

  public final static native int ICorrectionDataSourceWelvavexHubSettingsProxy_getLocalCorrectionDataFormat(long jarg1, ICorrectionDataSourceWelvavexHubSettingsProxy jarg1_);

  public final static native void ICorrectionDataSourceWelvavexHubSettingsProxy_setLocalMountPoint(long jarg1, ICorrectionDataSourceWelvavexHubSettingsProxy jarg1_, String jarg2);

  public final static native String ICorrectionDataSourceWelvavexHubSettingsProxy_getLocalMountPoint(long jarg1, ICorrectionDataSourceWelvavexHubSettingsProxy jarg1_);

  public final static native void ICorrectionDataSourceWelvavexHubSettingsProxy_setLocalUser(long jarg1, ICorrectionDataSourceWelvavexHubSettingsProxy jarg1_, String jarg2);

  public final static native String ICorrectionDataSourceWelvavexHubSettingsProxy_getLocalUser(long jarg1, ICorrectionDataSourceWelvavexHubSettingsProxy jarg1_);

  /**
   * The password crosses the boundary as a plain Java String, and the getter below returns it the
   * same way.
   */
  public final static native void ICorrectionDataSourceWelvavexHubSettingsProxy_setLocalPassword(long jarg1, ICorrectionDataSourceWelvavexHubSettingsProxy jarg1_, String jarg2);

  public final static native String ICorrectionDataSourceWelvavexHubSettingsProxy_getLocalPassword(long jarg1, ICorrectionDataSourceWelvavexHubSettingsProxy jarg1_);

  public final static native void ICorrectionDataSourceWelvavexHubSettingsProxy_setLocalCorrectionType(long jarg1, ICorrectionDataSourceWelvavexHubSettingsProxy jarg1_, int jarg2);

  public final static native int ICorrectionDataSourceWelvavexHubSettingsProxy_getLocalCorrectionType(long jarg1, ICorrectionDataSourceWelvavexHubSettingsProxy jarg1_);

  public final static native void ICorrectionDataSourceWelvavexHubSettingsProxy_setUseSurveyMonitor(long jarg1, ICorrectionDataSourceWelvavexHubSettingsProxy jarg1_, boolean jarg2);

  public final static native boolean ICorrectionDataSourceWelvavexHubSettingsProxy_getUseSurveyMonitor(long jarg1, ICorrectionDataSourceWelvavexHubSettingsProxy jarg1_);

  public final static native void ICorrectionDataSourceWelvavexHubSettingsProxy_setUseRTXFallBack(long jarg1, ICorrectionDataSourceWelvavexHubSettingsProxy jarg1_, boolean jarg2);

  public final static native boolean ICorrectionDataSourceWelvavexHubSettingsProxy_getUseRTXFallBack(long jarg1, ICorrectionDataSourceWelvavexHubSettingsProxy jarg1_);

  public final static native void ICorrectionDataSourceWelvavexHubSettingsProxy_addConnectionStateListener(long jarg1, ICorrectionDataSourceWelvavexHubSettingsProxy jarg1_, long jarg2, IRTKConnectionStatusListenerProxy jarg2_);

  public final static native void ICorrectionDataSourceWelvavexHubSettingsProxy_removeConnectionStateListener(long jarg1, ICorrectionDataSourceWelvavexHubSettingsProxy jarg1_, long jarg2, IRTKConnectionStatusListenerProxy jarg2_);

  public final static native String IDatumRtcmParametersProxy_getSourceKey(long jarg1, IDatumRtcmParametersProxy jarg1_);

  public final static native String IDatumRtcmParametersProxy_getTargetKey(long jarg1, IDatumRtcmParametersProxy jarg1_);

  public final static native int IDatumRtcmParametersProxy_getSystemIDNumber(long jarg1, IDatumRtcmParametersProxy jarg1_);

  public final static native int IDatumRtcmParametersProxy_getPlateNumber(long jarg1, IDatumRtcmParametersProxy jarg1_);

  /**
   * The valid-area origin and extents together describe the area in which these datum parameters
   * apply.
   */
  public final static native double IDatumRtcmParametersProxy_getValidAreaLatOrigin(long jarg1, IDatumRtcmParametersProxy jarg1_);

  public final static native double IDatumRtcmParametersProxy_getValidAreaLongOrigin(long jarg1, IDatumRtcmParametersProxy jarg1_);

  public final static native double IDatumRtcmParametersProxy_getValidAreaLatExtents(long jarg1, IDatumRtcmParametersProxy jarg1_);

  public final static native double IDatumRtcmParametersProxy_getValidAreaLongExtents(long jarg1, IDatumRtcmParametersProxy jarg1_);

  public final static native String IDatumRtcmParametersProxy_getSourceName(long jarg1, IDatumRtcmParametersProxy jarg1_);

  public final static native int IDatumRtcmParametersProxy_getSourceNameCounter(long jarg1, IDatumRtcmParametersProxy jarg1_);

  public final static native String IDatumRtcmParametersProxy_getTargetName(long jarg1, IDatumRtcmParametersProxy jarg1_);

  public final static native int IDatumRtcmParametersProxy_getTargetNameCounter(long jarg1, IDatumRtcmParametersProxy jarg1_);

  /**
   * The three translations, the three rotations and the scale factor below are read one value per
   * call. Each call crosses into native code separately.
   */
  public final static native double IDatumRtcmParametersProxy_getDX(long jarg1, IDatumRtcmParametersProxy jarg1_);

  public final static native double IDatumRtcmParametersProxy_getDY(long jarg1, IDatumRtcmParametersProxy jarg1_);

  public final static native double IDatumRtcmParametersProxy_getDZ(long jarg1, IDatumRtcmParametersProxy jarg1_);

  public final static native double IDatumRtcmParametersProxy_getRX(long jarg1, IDatumRtcmParametersProxy jarg1_);

  public final static native double IDatumRtcmParametersProxy_getRY(long jarg1, IDatumRtcmParametersProxy jarg1_);

  public final static native double IDatumRtcmParametersProxy_getRZ(long jarg1, IDatumRtcmParametersProxy jarg1_);

  public final static native double IDatumRtcmParametersProxy_getSF(long jarg1, IDatumRtcmParametersProxy jarg1_);

  public final static native double IDatumRtcmParametersProxy_getSourceSemiMajorAxis(long jarg1, IDatumRtcmParametersProxy jarg1_);

  public final static native double IDatumRtcmParametersProxy_getSourceSemiMinorAxis(long jarg1, IDatumRtcmParametersProxy jarg1_);

  public final static native double IDatumRtcmParametersProxy_getTargetSemiMajorAxis(long jarg1, IDatumRtcmParametersProxy jarg1_);

  public final static native double IDatumRtcmParametersProxy_getTargetSemiMinorAxis(long jarg1, IDatumRtcmParametersProxy jarg1_);

  /**
   * These are the Molodensky-Badekas rotation point coordinates, read separately from the
   * translations.
   */
  public final static native double IDatumRtcmParametersProxy_getMoloBadekasX(long jarg1, IDatumRtcmParametersProxy jarg1_);

  public final static native double IDatumRtcmParametersProxy_getMoloBadekasY(long jarg1, IDatumRtcmParametersProxy jarg1_);

  public final static native double IDatumRtcmParametersProxy_getMoloBadekasZ(long jarg1, IDatumRtcmParametersProxy jarg1_);

  /**
   * The indicator getters in this group return raw ints as the native side reports them, without
   * conversion to Java enums.
   */
  public final static native int IDatumRtcmParametersProxy_getInvolvedTransformationMessages(long jarg1, IDatumRtcmParametersProxy jarg1_);

  public final static native int IDatumRtcmParametersProxy_getVert7PQualityIndicator(long jarg1, IDatumRtcmParametersProxy jarg1_);

  public final static native int IDatumRtcmParametersProxy_getHorz7PQualityIndicator(long jarg1, IDatumRtcmParametersProxy jarg1_);

  public final static native int IDatumRtcmParametersProxy_getHeightIndicator(long jarg1, IDatumRtcmParametersProxy jarg1_);

  public final static native int IDatumRtcmParametersProxy_getMessageNumber(long jarg1, IDatumRtcmParametersProxy jarg1_);

  public final static native int IDatumRtcmParametersProxy_getComputationIndicator(long jarg1, IDatumRtcmParametersProxy jarg1_);

  public final static native int IDatumRtcmGridResidualsProxy_getSystemIDNumber(long jarg1, IDatumRtcmGridResidualsProxy jarg1_);

  /**
   * The date is returned as a whole-day Modified Julian Date count held in an int.
   */
  public final static native int IDatumRtcmGridResidualsProxy_getModifiedJulianDate(long jarg1, IDatumRtcmGridResidualsProxy jarg1_);

  public final static native double IDatumRtcmGridResidualsProxy_getGridAreaLatOrigin(long jarg1, IDatumRtcmGridResidualsProxy jarg1_);

  public final static native double IDatumRtcmGridResidualsProxy_getGridAreaLongOrigin(long jarg1, IDatumRtcmGridResidualsProxy jarg1_);

  public final static native double IDatumRtcmGridResidualsProxy_getGridAreaLatSpacing(long jarg1, IDatumRtcmGridResidualsProxy jarg1_);

  public final static native double IDatumRtcmGridResidualsProxy_getGridAreaLongSpacing(long jarg1, IDatumRtcmGridResidualsProxy jarg1_);

  public final static native int IDatumRtcmGridResidualsProxy_getHorizontalShiftIndicator(long jarg1, IDatumRtcmGridResidualsProxy jarg1_);

  public final static native int IDatumRtcmGridResidualsProxy_getHorizontalGridQualityIndicator(long jarg1, IDatumRtcmGridResidualsProxy jarg1_);

  public final static native int IDatumRtcmGridResidualsProxy_getVerticalShiftIndicator(long jarg1, IDatumRtcmGridResidualsProxy jarg1_);

  public final static native int IDatumRtcmGridResidualsProxy_getVerticalGridQualityIndicator(long jarg1, IDatumRtcmGridResidualsProxy jarg1_);

  public final static native int IDatumRtcmGridResidualsProxy_getMessageNumber(long jarg1, IDatumRtcmGridResidualsProxy jarg1_);

  public final static native int IDatumRtcmGridResidualsProxy_getHorizontalInterpolationMethod(long jarg1, IDatumRtcmGridResidualsProxy jarg1_);

  public final static native int IDatumRtcmGridResidualsProxy_getVerticalInterpolationMethod(long jarg1, IDatumRtcmGridResidualsProxy jarg1_);

  public final static native double IDatumRtcmGridResidualsProxy_getMeanLatOffset(long jarg1, IDatumRtcmGridResidualsProxy jarg1_);

  public final static native double IDatumRtcmGridResidualsProxy_getMeanLongOffset(long jarg1, IDatumRtcmGridResidualsProxy jarg1_);

  public final static native double IDatumRtcmGridResidualsProxy_getMeanAltOffset(long jarg1, IDatumRtcmGridResidualsProxy jarg1_);

  /**
   * Returns a native address of an offset collection, not a value. The caller wraps it, and the
   * three offset getters each return a separate collection.
   */
  public final static native long IDatumRtcmGridResidualsProxy_getLatOffsets(long jarg1, IDatumRtcmGridResidualsProxy jarg1_);

  public final static native long IDatumRtcmGridResidualsProxy_getLongOffsets(long jarg1, IDatumRtcmGridResidualsProxy jarg1_);

  public final static native long IDatumRtcmGridResidualsProxy_getAltOffsets(long jarg1, IDatumRtcmGridResidualsProxy jarg1_);

  /**
   * Binds a Java listener to its native counterpart so that native code can call back into the
   * Java object. mem_own says whether the Java side owns the native memory, and weak_global says
   * whether the native side holds the Java object through a weak global reference, which does not
   * keep it reachable on its own.
   */
  public final static native void IDeleteFilesProgressListenerProxy_director_connect(IDeleteFilesProgressListenerProxy obj, long cptr, boolean mem_own, boolean weak_global);

  /**
   * Passes ownership of the native listener between the two sides. When the native side keeps a
   * listener that Java has released, the Java object must stay reachable elsewhere, or callbacks
   * may reach a collected object.
   */
  public final static native void IDeleteFilesProgressListenerProxy_change_ownership(IDeleteFilesProgressListenerProxy obj, long cptr, boolean take_or_release);

  /**
   * Delivers a progress update by native address. The update object is valid only as long as the
   * native side keeps it.
   */
  public final static native void IDeleteFilesProgressListenerProxy_onDeleteProgressUpdate(long jarg1, IDeleteFilesProgressListenerProxy jarg1_, long jarg2, DeleteFilesProgressProxy jarg2_);

  public final static native void IDialInStatusListenerProxy_director_connect(IDialInStatusListenerProxy obj, long cptr, boolean mem_own, boolean weak_global);

  public final static native void IDialInStatusListenerProxy_change_ownership(IDialInStatusListenerProxy obj, long cptr, boolean take_or_release);

  public final static native void IDialInStatusListenerProxy_onDialInStatusChanged(long jarg1, IDialInStatusListenerProxy jarg1_, long jarg2, DialInStatusUpdateProxy jarg2_);

  public final static native double IDilutionOfPrecisionObservationProxy_getPDOP(long jarg1, IDilutionOfPrecisionObservationProxy jarg1_);

  public final static native double IDilutionOfPrecisionObservationProxy_getHDOP(long jarg1, IDilutionOfPrecisionObservationProxy jarg1_);

  public final static native double IDilutionOfPrecisionObservationProxy_getVDOP(long jarg1, IDilutionOfPrecisionObservationProxy jarg1_);

  public final static native long IDilutionOfPrecisionObservationProxy_SWIGUpcast(long jarg1);

  public final static native void IElectronicBubbleStateListenerProxy_director_connect(IElectronicBubbleStateListenerProxy obj, long cptr, boolean mem_own, boolean weak_global);

  public final static native void IElectronicBubbleStateListenerProxy_change_ownership(IElectronicBubbleStateListenerProxy obj, long cptr, boolean take_or_release);

  public final static native void IElectronicBubbleStateListenerProxy_onElectronicBubbleStateUpdate(long jarg1, IElectronicBubbleStateListenerProxy jarg1_, long jarg2, ElectronicBubbleStateUpdateProxy jarg2_);

  /**
   * The epoch is returned as an int.
   */
  public final static native int IEpochObservationProxy_getEpoch(long jarg1, IEpochObservationProxy jarg1_);

  public final static native long IEpochObservationProxy_SWIGUpcast(long jarg1);

  public final static native double IExtendedDilutionOfPrecisionObservationProxy_getGDOP(long jarg1, IExtendedDilutionOfPrecisionObservationProxy jarg1_);

  public final static native double IExtendedDilutionOfPrecisionObservationProxy_getTDOP(long jarg1, IExtendedDilutionOfPrecisionObservationProxy jarg1_);

  public final static native long IExtendedDilutionOfPrecisionObservationProxy_SWIGUpcast(long jarg1);

  /**
   * Start, store and cancel each take the log settings by native address. The settings object must
   * stay alive until the call returns.
   */
  public final static native void IFastStaticSurveyLogSessionProxy_startMeasurement(long jarg1, IFastStaticSurveyLogSessionProxy jarg1_, long jarg2, LogSettingsProxy jarg2_);

  public final static native void IFastStaticSurveyLogSessionProxy_storeMeasurement(long jarg1, IFastStaticSurveyLogSessionProxy jarg1_, long jarg2, LogSettingsProxy jarg2_);

  public final static native void IFastStaticSurveyLogSessionProxy_cancelMeasurement(long jarg1, IFastStaticSurveyLogSessionProxy jarg1_, long jarg2, LogSettingsProxy jarg2_);

  public final static native long IFastStaticSurveyLogSessionProxy_SWIGUpcast(long jarg1);

  public final static native void IFileImportProgressListenerProxy_director_connect(IFileImportProgressListenerProxy obj, long cptr, boolean mem_own, boolean weak_global);

  public final static native void IFileImportProgressListenerProxy_change_ownership(IFileImportProgressListenerProxy obj, long cptr, boolean take_or_release);

  public final static native void IFileImportProgressListenerProxy_onFileImportProgressUpdate(long jarg1, IFileImportProgressListenerProxy jarg1_, long jarg2, FileImportProgressProxy jarg2_);

  /**
   * Each sub-observation getter returns a native address for the caller to wrap. A sub-observation
   * that the native side does not provide may come back as a zero address, so callers should check
   * for it before wrapping.
   */
  public final static native long IGNSSObservationProxy_getCoordinateObservation(long jarg1, IGNSSObservationProxy jarg1_);

  public final static native long IGNSSObservationProxy_getPrecisionObservation(long jarg1, IGNSSObservationProxy jarg1_);

  public final static native long IGNSSObservationProxy_getGroundCoordinateObservation(long jarg1, IGNSSObservationProxy jarg1_);

  public final static native long IGNSSObservationProxy_getGroundPrecisionObservation(long jarg1, IGNSSObservationProxy jarg1_);

  public final static native long IGNSSObservationProxy_getEpochObservation(long jarg1, IGNSSObservationProxy jarg1_);

  public final static native long IGNSSObservationProxy_getDilutionOfPrecisionObservation(long jarg1, IGNSSObservationProxy jarg1_);

  public final static native long IGNSSObservationProxy_getExtendedDilutionOfPrecisionObservation(long jarg1, IGNSSObservationProxy jarg1_);

  public final static native long IGNSSObservationProxy_getGPSTimeObservation(long jarg1, IGNSSObservationProxy jarg1_);

  public final static native long IGNSSObservationProxy_getRMSObservation(long jarg1, IGNSSObservationProxy jarg1_);

  public final static native long IGNSSObservationProxy_getCorrectionAgeObservation(long jarg1, IGNSSObservationProxy jarg1_);

  public final static native long IGNSSObservationProxy_getGeoidUndulationObservation(long jarg1, IGNSSObservationProxy jarg1_);

  public final static native long IGNSSObservationProxy_getGNSSTiltObservation(long jarg1, IGNSSObservationProxy jarg1_);

  public final static native long IGNSSObservationProxy_getIMUAlignmentStatusObservation(long jarg1, IGNSSObservationProxy jarg1_);

  public final static native long IGNSSObservationProxy_getMagneticDisturbanceObservation(long jarg1, IGNSSObservationProxy jarg1_);

  public final static native long IGNSSObservationProxy_getMotionStateObservation(long jarg1, IGNSSObservationProxy jarg1_);

  public final static native long IGNSSObservationProxy_getPositionSigmaObservation(long jarg1, IGNSSObservationProxy jarg1_);

  public final static native long IGNSSObservationProxy_getRTKProgressObservation(long jarg1, IGNSSObservationProxy jarg1_);

  /**
   * The observation type comes back as an int. The caller uses it to decide which sub-observation
   * getters apply.
   */
  public final static native int IGNSSObservationProxy_getObservationType(long jarg1, IGNSSObservationProxy jarg1_);

  /**
   * Returns the address of a new native copy. The code that wraps it becomes responsible for
   * freeing it, independently of the source observation.
   */
  public final static native long IGNSSObservationProxy_clone(long jarg1, IGNSSObservationProxy jarg1_);

}
