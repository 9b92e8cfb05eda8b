package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationContainerProxy;

/*
 * Native JNI bindings that get and set values on the GNSS proxy objects, plus vector and upcast helpers.
 */
public class WelvavexSsiGnssJNI {

  /**
   * Every instance method here takes the native object address as a long, followed by the Java
   * wrapper that owns it. Passing the wrapper keeps it reachable while the native call runs, so
   * the garbage collector cannot free the native object partway through the call. Callers must
   * pass the wrapper that matches the address.
   */
  public final static native int AdvancedBaseDataProxy_getAntennaId(long jarg1, AdvancedBaseDataProxy jarg1_);
  public final static native String AdvancedBaseDataProxy_getCode(long jarg1, AdvancedBaseDataProxy jarg1_);
  /**
   * Object-valued getters return a raw native address, not a Java object. The caller has to wrap
   * it, and a zero address stands for no object, so check for it before wrapping.
   */
  public final static native long IAntennaProxy_getAntennaHeightConfiguration(long jarg1, IAntennaProxy jarg1_);
  /**
   * Objects passed in also travel as their address plus their wrapper. The wrapper is what keeps
   * the argument alive for the length of the call.
   */
  public final static native void IAntennaProxy_setAntennaHeightConfiguration(long jarg1, IAntennaProxy jarg1_, long jarg2, AntennaHeightConfigurationProxy jarg2_);
  public final static native int IAntennaProxy_getID(long jarg1, IAntennaProxy jarg1_);
  public final static native String IAntennaProxy_getSerialNumber(long jarg1, IAntennaProxy jarg1_);
  /**
   * Enum-like values such as types, methods, formats and states cross the boundary as plain ints.
   * The Java and native numbering must match.
   */
  public final static native int IAntennaProxy_getType(long jarg1, IAntennaProxy jarg1_);
  public final static native double IAntennaProxy_getTrueAntennaHeight(long jarg1, IAntennaProxy jarg1_);
  /**
   * This returns the address of a native vector. Read it with the size and get methods of the
   * matching vector class.
   */
  public final static native long IAntennaProxy_listSupportedMeasurementMethods(long jarg1, IAntennaProxy jarg1_);
  public final static native void AntennaHeightConfigurationProxy_setAntennaHeight(long jarg1, AntennaHeightConfigurationProxy jarg1_, double jarg2);
  public final static native double AntennaHeightConfigurationProxy_getAntennaHeight(long jarg1, AntennaHeightConfigurationProxy jarg1_);
  public final static native void AntennaHeightConfigurationProxy_setMeasurementMethod(long jarg1, AntennaHeightConfigurationProxy jarg1_, int jarg2);
  public final static native int AntennaHeightConfigurationProxy_getMeasurementMethod(long jarg1, AntennaHeightConfigurationProxy jarg1_);
  /**
   * The SWIGUpcast methods turn a native pointer to the derived type into a pointer to its base
   * type. Under C++ multiple inheritance the address can change, so always pass a derived pointer
   * through its upcast before treating it as the base. Never reinterpret the same long as the base
   * type directly.
   */
  public final static native long IAntennaInternalProxy_SWIGUpcast(long jarg1);
  /**
   * Cross-casts like this one return an address for the same native object seen through another
   * interface. Expect a zero address when the object does not support that interface.
   */
  public final static native long IAntennaInternalProxy_getAntennaInternal(long jarg1, IAntennaProxy jarg1_);
  public final static native long IAntennaExternalProxy_SWIGUpcast(long jarg1);
  public final static native long IAntennaExternalProxy_getAntennaExternal(long jarg1, IAntennaProxy jarg1_);
  public final static native void IAntennaExternalProxy_setSerialNumber(long jarg1, IAntennaExternalProxy jarg1_, String jarg2);
  public final static native void IAntennaExternalProxy_setID(long jarg1, IAntennaExternalProxy jarg1_, int jarg2);
  /**
   * Vector add appends one element to the end of the native vector.
   */
  public final static native void AntennaTypeVector_add(long jarg1, AntennaTypeVector jarg1_, int jarg2);
  /**
   * Vector size comes back as a long, but get takes an int index. Only elements within int range
   * can be read through get.
   */
  public final static native long AntennaTypeVector_size(long jarg1, AntennaTypeVector jarg1_);
  /**
   * The index runs from zero to one less than the size.
   */
  public final static native int AntennaTypeVector_get(long jarg1, AntennaTypeVector jarg1_, int jarg2);
  public final static native void BluetoothDeviceListContainerProxy_addBluetoothDevice(long jarg1, BluetoothDeviceListContainerProxy jarg1_, long jarg2, BluetoothDeviceProxy jarg2_);
  public final static native void BluetoothDeviceListContainerProxy_clearBluetoothDeviceList(long jarg1, BluetoothDeviceListContainerProxy jarg1_);
  public final static native long BluetoothDeviceListContainerProxy_getList(long jarg1, BluetoothDeviceListContainerProxy jarg1_);
  /**
   * This returns the address of a new native copy, separate from the device it was cloned from.
   */
  public final static native long BluetoothDeviceProxy_clone(long jarg1, BluetoothDeviceProxy jarg1_);
  public final static native String BluetoothDeviceProxy_getAddress(long jarg1, BluetoothDeviceProxy jarg1_);
  public final static native String BluetoothDeviceProxy_getName(long jarg1, BluetoothDeviceProxy jarg1_);
  public final static native void BluetoothDeviceVector_add(long jarg1, BluetoothDeviceVector jarg1_, long jarg2, BluetoothDeviceProxy jarg2_);
  public final static native long BluetoothDeviceVector_size(long jarg1, BluetoothDeviceVector jarg1_);
  /**
   * Bluetooth vector get returns the element as an address to be wrapped, not as a value. This
   * differs from the number vectors.
   */
  public final static native long BluetoothDeviceVector_get(long jarg1, BluetoothDeviceVector jarg1_, int jarg2);
  public final static native long ICorrectionAgeObservationProxy_SWIGUpcast(long jarg1);
  public final static native double ICorrectionAgeObservationProxy_getAge(long jarg1, ICorrectionAgeObservationProxy jarg1_);
  public final static native long ICoordinateObservationProxy_SWIGUpcast(long jarg1);
  public final static native long ICoordinateObservationProxy_getCoordinates(long jarg1, ICoordinateObservationProxy jarg1_);
  public final static native long IAvailableMemoryProxy_SWIGUpcast(long jarg1);
  /**
   * The memory size comes back in a Java long, which is signed.
   */
  public final static native long IAvailableMemoryProxy_getBytes(long jarg1, IAvailableMemoryProxy jarg1_);
  public final static native long GNSSObservationContainerProxy_getObservations(long jarg1, GNSSObservationContainerProxy jarg1_);
  public final static native double CoordinatesProxy_getLatitude(long jarg1, CoordinatesProxy jarg1_);
  public final static native double CoordinatesProxy_getLongitude(long jarg1, CoordinatesProxy jarg1_);
  public final static native double CoordinatesProxy_getHeight(long jarg1, CoordinatesProxy jarg1_);
  public final static native void DoubleVectorGNSS_add(long jarg1, DoubleVectorGNSS jarg1_, double jarg2);
  public final static native long DoubleVectorGNSS_size(long jarg1, DoubleVectorGNSS jarg1_);
  public final static native double DoubleVectorGNSS_get(long jarg1, DoubleVectorGNSS jarg1_, int jarg2);
  public final static native int CalibrationAgeInformationProxy_getCalibrationAgeLimit(long jarg1, CalibrationAgeInformationProxy jarg1_);
  public final static native long CalibrationAgeInformationProxy_getLastCalibration(long jarg1, CalibrationAgeInformationProxy jarg1_);
  /**
   * This hands responsibility for deleting the native listener to one side or the other, as set by
   * the flag. Getting the flag wrong can delete the object twice or leak it.
   */
  public final static native void ICorrectionDataReceivedListenerProxy_change_ownership(ICorrectionDataReceivedListenerProxy jarg1, long jarg1_, boolean jarg2);
  /**
   * This wires the Java listener into the native director, so native code can call the Java
   * override. It takes the Java object first and the address second, the reverse of the other
   * methods here. The two flags control ownership and how the native side holds the Java
   * reference.
   */
  public final static native void ICorrectionDataReceivedListenerProxy_director_connect(ICorrectionDataReceivedListenerProxy jarg1, long jarg1_, boolean jarg2, boolean jarg3);
  /**
   * This calls the native implementation directly, not the Java override, with the update passed
   * as its address plus its wrapper.
   */
  public final static native void ICorrectionDataReceivedListenerProxy_onCorrectionDataReceivedUpdate(long jarg1, ICorrectionDataReceivedListenerProxy jarg1_, long jarg2, CorrectionDataReceivedUpdateProxy jarg2_);
  public final static native long CorrectionDataReceivedUpdateProxy_getReceivedBytes(long jarg1, CorrectionDataReceivedUpdateProxy jarg1_);
  public final static native long IBiasCalibrationProxy_SWIGUpcast(long jarg1);
  /**
   * The receiver type here comes from the shared wrapped package, not from this GNSS package.
   */
  public final static native long IBiasCalibrationProxy_getBiasCalibration(long jarg1, ICalibrationContainerProxy jarg1_);
  public final static native long IBooleanSensorProperty_SWIGUpcast(long jarg1);
  public final static native boolean IBooleanSensorProperty_getValue(long jarg1, IBooleanSensorProperty jarg1_);
  public final static native long DatumRtcmParametersUpdateProxy_getDatumRTCMParameters(long jarg1, DatumRtcmParametersUpdateProxy jarg1_);
  public final static native long DatumRtcmGridResidualsUpdateProxy_getDatumRTCMGridResiduals(long jarg1, DatumRtcmGridResidualsUpdateProxy jarg1_);
  public final static native void DeleteFilesProgressProxy_setProgress(long jarg1, DeleteFilesProgressProxy jarg1_, int jarg2);
  public final static native int DeleteFilesProgressProxy_getProgress(long jarg1, DeleteFilesProgressProxy jarg1_);
  public final static native void CorrectionDataFormatVector_add(long jarg1, CorrectionDataFormatVector jarg1_, int jarg2);
  public final static native long CorrectionDataFormatVector_size(long jarg1, CorrectionDataFormatVector jarg1_);
  public final static native int CorrectionDataFormatVector_get(long jarg1, CorrectionDataFormatVector jarg1_, int jarg2);
  public final static native void CorrectionDataSourceTypeVector_add(long jarg1, CorrectionDataSourceTypeVector jarg1_, int jarg2);
  public final static native long CorrectionDataSourceTypeVector_size(long jarg1, CorrectionDataSourceTypeVector jarg1_);
  public final static native int CorrectionDataSourceTypeVector_get(long jarg1, CorrectionDataSourceTypeVector jarg1_, int jarg2);
  public final static native int DialInStatusUpdateProxy_getStatus(long jarg1, DialInStatusUpdateProxy jarg1_);
  public final static native int ElectronicBubbleStateUpdateProxy_getElectronicBubbleState(long jarg1, ElectronicBubbleStateUpdateProxy jarg1_);
  public final static native void FileImportProgressProxy_setProgress(long jarg1, FileImportProgressProxy jarg1_, int jarg2);
  public final static native int FileImportProgressProxy_getProgress(long jarg1, FileImportProgressProxy jarg1_);
  /**
   * These read native constants and take no object. Each call crosses the native boundary, so
   * cache the result if it is read often.
   */
  public final static native int GPRSNTRIP_Prepare_get();
  public final static native int GSMModem_Prepare_get();
  public final static native long ICorrectionDataSourceAdvancedProxy_SWIGUpcast(long jarg1);
  public final static native int ICorrectionDataSourceAdvancedProxy_getDataFormat(long jarg1, ICorrectionDataSourceAdvancedProxy jarg1_);
  public final static native long ICorrectionDataSourceAdvancedProxy_listSupportedCorrectionDataFormats(long jarg1, ICorrectionDataSourceAdvancedProxy jarg1_);
  public final static native void ICorrectionDataSourceAdvancedProxy_setDataFormat(long jarg1, ICorrectionDataSourceAdvancedProxy jarg1_, int jarg2);
  public final static native long ICorrectionDataSourceBaseSettingsProxy_SWIGUpcast(long jarg1);
  public final static native String ICorrectionDataSourceBaseSettingsProxy_getCode(long jarg1, ICorrectionDataSourceBaseSettingsProxy jarg1_);
  public final static native long ICorrectionDataSourceBaseSettingsProxy_getCoordinates(long jarg1, ICorrectionDataSourceBaseSettingsProxy jarg1_);
  public final static native String ICorrectionDataSourceBaseSettingsProxy_getName(long jarg1, ICorrectionDataSourceBaseSettingsProxy jarg1_);
  /**
   * Station indices cross the boundary as a Java short, which is signed 16-bit.
   */
  public final static native short ICorrectionDataSourceBaseSettingsProxy_getStationIndex(long jarg1, ICorrectionDataSourceBaseSettingsProxy jarg1_);
  public final static native void ICorrectionDataSourceBaseSettingsProxy_setCode(long jarg1, ICorrectionDataSourceBaseSettingsProxy jarg1_, String jarg2);
  public final static native void ICorrectionDataSourceBaseSettingsProxy_setCoordinates(long jarg1, ICorrectionDataSourceBaseSettingsProxy jarg1_, long jarg2, CoordinatesProxy jarg2_);
  public final static native void ICorrectionDataSourceBaseSettingsProxy_setName(long jarg1, ICorrectionDataSourceBaseSettingsProxy jarg1_, String jarg2);
  public final static native void ICorrectionDataSourceBaseSettingsProxy_setStationIndex(long jarg1, ICorrectionDataSourceBaseSettingsProxy jarg1_, short jarg2);
  public final static native long ICorrectionDataSourceBluetoothBaseSettingsProxy_SWIGUpcast(long jarg1);
  public final static native long ICorrectionDataSourceBluetoothRoverSettingsProxy_SWIGUpcast(long jarg1);
  public final static native short ICorrectionDataSourceBluetoothRoverSettingsProxy_getBaseStationIndex(long jarg1, ICorrectionDataSourceBluetoothRoverSettingsProxy jarg1_);
  public final static native String ICorrectionDataSourceBluetoothRoverSettingsProxy_getBluetoothAddress(long jarg1, ICorrectionDataSourceBluetoothRoverSettingsProxy jarg1_);
  public final static native long ICorrectionDataSourceBluetoothRoverSettingsProxy_loadBluetoothDevices(long jarg1, ICorrectionDataSourceBluetoothRoverSettingsProxy jarg1_);
  public final static native void ICorrectionDataSourceBluetoothRoverSettingsProxy_reconnectBluetoothDevice(long jarg1, ICorrectionDataSourceBluetoothRoverSettingsProxy jarg1_);
  public final static native void ICorrectionDataSourceBluetoothRoverSettingsProxy_setBaseStationIndex(long jarg1, ICorrectionDataSourceBluetoothRoverSettingsProxy jarg1_, short jarg2);
  public final static native void ICorrectionDataSourceBluetoothRoverSettingsProxy_setBluetoothAddress(long jarg1, ICorrectionDataSourceBluetoothRoverSettingsProxy jarg1_, String jarg2);
  public final static native long ICorrectionDataSourceBluetoothSettingsProxy_SWIGUpcast(long jarg1);
  public final static native long ICorrectionDataSourceDirectIPBaseSettingsProxy_SWIGUpcast(long jarg1);
  public final static native long ICorrectionDataSourceDirectIPSettingsProxy_SWIGUpcast(long jarg1);
  public final static native long ICorrectionDataSourceExternalCorrectionDataSettingsProxy_SWIGUpcast(long jarg1);
  public final static native long ICorrectionDataSourceGSMBaseSettingsProxy_SWIGUpcast(long jarg1);
  /**
   * The listener is passed by its address. Keep the Java listener wrapper alive for as long as it
   * stays registered, and remove it with the same object.
   */
  public final static native void ICorrectionDataSourceGSMBaseSettingsProxy_addDialInStatusListener(long jarg1, ICorrectionDataSourceGSMBaseSettingsProxy jarg1_, long jarg2, IDialInStatusListenerProxy jarg2_);
  public final static native String ICorrectionDataSourceGSMBaseSettingsProxy_getDialCommand(long jarg1, ICorrectionDataSourceGSMBaseSettingsProxy jarg1_);
  public final static native String ICorrectionDataSourceGSMBaseSettingsProxy_getDialInNumber(long jarg1, ICorrectionDataSourceGSMBaseSettingsProxy jarg1_);
  public final static native String ICorrectionDataSourceGSMBaseSettingsProxy_getDialInitCommand(long jarg1, ICorrectionDataSourceGSMBaseSettingsProxy jarg1_);
  public final static native void ICorrectionDataSourceGSMBaseSettingsProxy_removeDialInStatusListener(long jarg1, ICorrectionDataSourceGSMBaseSettingsProxy jarg1_, long jarg2, IDialInStatusListenerProxy jarg2_);
  public final static native void ICorrectionDataSourceGSMBaseSettingsProxy_setDialCommand(long jarg1, ICorrectionDataSourceGSMBaseSettingsProxy jarg1_, String jarg2);
  public final static native void ICorrectionDataSourceGSMBaseSettingsProxy_setDialInNumber(long jarg1, ICorrectionDataSourceGSMBaseSettingsProxy jarg1_, String jarg2);
  public final static native void ICorrectionDataSourceGSMBaseSettingsProxy_setDialInitCommand(long jarg1, ICorrectionDataSourceGSMBaseSettingsProxy jarg1_, String jarg2);
  public final static native long ICorrectionDataSourceGSMExternalSettingsProxy_SWIGUpcast(long jarg1);
  public final static native String ICorrectionDataSourceGSMExternalSettingsProxy_getHangUpCommand(long jarg1, ICorrectionDataSourceGSMExternalSettingsProxy jarg1_);
  public final static native void ICorrectionDataSourceGSMExternalSettingsProxy_setHangUpCommand(long jarg1, ICorrectionDataSourceGSMExternalSettingsProxy jarg1_, String jarg2);
  public final static native long ICorrectionDataSourceGSMInternalSettingsProxy_SWIGUpcast(long jarg1);
  public final static native long ICorrectionDataSourceNTRIPSettingsProxy_SWIGUpcast(long jarg1);
  public final static native String ICorrectionDataSourceNTRIPSettingsProxy_getMountPoint(long jarg1, ICorrectionDataSourceNTRIPSettingsProxy jarg1_);
  public final static native String ICorrectionDataSourceNTRIPSettingsProxy_getPassword(long jarg1, ICorrectionDataSourceNTRIPSettingsProxy jarg1_);
  public final static native String ICorrectionDataSourceNTRIPSettingsProxy_getUser(long jarg1, ICorrectionDataSourceNTRIPSettingsProxy jarg1_);
  public final static native void ICorrectionDataSourceNTRIPSettingsProxy_removeMountPointRequestCallback(long jarg1, ICorrectionDataSourceNTRIPSettingsProxy jarg1_);
  public final static native void ICorrectionDataSourceNTRIPSettingsProxy_setMountPoint(long jarg1, ICorrectionDataSourceNTRIPSettingsProxy jarg1_, String jarg2);
  /**
   * A callback set here is cleared with the remove method, which takes no argument.
   */
  public final static native void ICorrectionDataSourceNTRIPSettingsProxy_setMountPointRequestCallback(long jarg1, ICorrectionDataSourceNTRIPSettingsProxy jarg1_, long jarg2, IMountPointRequestCallbackProxy jarg2_);
  public final static native void ICorrectionDataSourceNTRIPSettingsProxy_setPassword(long jarg1, ICorrectionDataSourceNTRIPSettingsProxy jarg1_, String jarg2);
  public final static native void ICorrectionDataSourceNTRIPSettingsProxy_setUser(long jarg1, ICorrectionDataSourceNTRIPSettingsProxy jarg1_, String jarg2);
  public final static native long ICorrectionDataSourceNTRIPWithVRSPositionSettingsProxy_SWIGUpcast(long jarg1);
  public final static native long ICorrectionDataSourceNTRIPWithVRSPositionSettingsProxy_getCoordinates(long jarg1, ICorrectionDataSourceNTRIPWithVRSPositionSettingsProxy jarg1_);
  public final static native void ICorrectionDataSourceNTRIPWithVRSPositionSettingsProxy_setCoordinates(long jarg1, ICorrectionDataSourceNTRIPWithVRSPositionSettingsProxy jarg1_, long jarg2, CoordinatesProxy jarg2_);
  public final static native long ICorrectionDataSourcePPPServiceSettingsProxy_SWIGUpcast(long jarg1);
  public final static native String ICorrectionDataSourcePPPServiceSettingsProxy_getName(long jarg1, ICorrectionDataSourcePPPServiceSettingsProxy jarg1_);
  public final static native void ICorrectionDataSourcePPPServiceSettingsProxy_setName(long jarg1, ICorrectionDataSourcePPPServiceSettingsProxy jarg1_, String jarg2);
  /**
   * Each accessor asks for one settings view of the correction data source. Use getType to learn
   * which view applies to a given source.
   */
  public final static native long ICorrectionDataSourceProxy_getCorrectionDataSourceAdvanced(long jarg1, ICorrectionDataSourceProxy jarg1_);
  public final static native long ICorrectionDataSourceProxy_getCorrectionDataSourceBaseSettings(long jarg1, ICorrectionDataSourceProxy jarg1_);
  public final static native long ICorrectionDataSourceProxy_getCorrectionDataSourceBluetoothBaseSettings(long jarg1, ICorrectionDataSourceProxy jarg1_);
  public final static native long ICorrectionDataSourceProxy_getCorrectionDataSourceBluetoothRoverSettings(long jarg1, ICorrectionDataSourceProxy jarg1_);
  public final static native long ICorrectionDataSourceProxy_getCorrectionDataSourceDirectIPBaseSettings(long jarg1, ICorrectionDataSourceProxy jarg1_);
  public final static native long ICorrectionDataSourceProxy_getCorrectionDataSourceDirectIPSettings(long jarg1, ICorrectionDataSourceProxy jarg1_);
  public final static native long ICorrectionDataSourceProxy_getCorrectionDataSourceExternalCorrectionDataSettings(long jarg1, ICorrectionDataSourceProxy jarg1_);
  public final static native long ICorrectionDataSourceProxy_getCorrectionDataSourceGSMBaseSettings(long jarg1, ICorrectionDataSourceProxy jarg1_);
  public final static native long ICorrectionDataSourceProxy_getCorrectionDataSourceGSMExternalSettings(long jarg1, ICorrectionDataSourceProxy jarg1_);
  public final static native long ICorrectionDataSourceProxy_getCorrectionDataSourceGSMInternalSettings(long jarg1, ICorrectionDataSourceProxy jarg1_);
  public final static native long ICorrectionDataSourceProxy_getCorrectionDataSourceNTRIPSettings(long jarg1, ICorrectionDataSourceProxy jarg1_);
  public final static native long ICorrectionDataSourceProxy_getCorrectionDataSourceNTRIPWithVRSPositionSettings(long jarg1, ICorrectionDataSourceProxy jarg1_);
  public final static native long ICorrectionDataSourceProxy_getCorrectionDataSourcePPPServiceSettings(long jarg1, ICorrectionDataSourceProxy jarg1_);
  public final static native long ICorrectionDataSourceProxy_getCorrectionDataSourceRTXViaIpSettings(long jarg1, ICorrectionDataSourceProxy jarg1_);
  public final static native long ICorrectionDataSourceProxy_getCorrectionDataSourceRTXViaSatelliteSettings(long jarg1, ICorrectionDataSourceProxy jarg1_);
  public final static native long ICorrectionDataSourceProxy_getCorrectionDataSourceRadioBaseSettings(long jarg1, ICorrectionDataSourceProxy jarg1_);
  public final static native long ICorrectionDataSourceProxy_getCorrectionDataSourceRadioRoverSettings(long jarg1, ICorrectionDataSourceProxy jarg1_);
  public final static native long ICorrectionDataSourceProxy_getCorrectionDataSourceTCPSettings(long jarg1, ICorrectionDataSourceProxy jarg1_);
  public final static native long ICorrectionDataSourceProxy_getCorrectionDataSourceWelvavexHubSettings(long jarg1, ICorrectionDataSourceProxy jarg1_);
  public final static native int ICorrectionDataSourceProxy_getType(long jarg1, ICorrectionDataSourceProxy jarg1_);
  public final static native long ICorrectionDataSourceRTXViaIpSettingsProxy_SWIGUpcast(long jarg1);
  public final static native int ICorrectionDataSourceRTXViaIpSettingsProxy_getStream(long jarg1, ICorrectionDataSourceRTXViaIpSettingsProxy jarg1_);

  static {
    // Runs once, when the class is first initialised and before any native method here can be
    // used. The exception converter is set up first and the module second, so keep this order if
    // more setup is added.
    SWIG_initExceptionConverter();
    swig_module_init();
  }
}
