/*
 * Declares the static native entry points through which the Java proxy classes of this package
 * reach native GNSS receiver objects, plus static upcall methods that native code calls to deliver
 * events to Java listeners. Most entries take a native address as a long together with the Java
 * proxy that holds it, and entries returning a long hand back another native address for the
 * caller to wrap in a proxy. Vector entries offer add, size and indexed get, SWIGUpcast entries
 * turn a derived-type address into its base-type address, and new_ and delete_ entries create and
 * release native objects. Listener types combine director_connect and change_ownership with a
 * native event entry, while each SwigDirector_ method wraps the raw event address in a proxy and
 * forwards it to the Java listener. A static initializer makes two native setup calls once, before
 * any member of the class first runs.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationContainerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ISensorPropertyProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IStreamingStateChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ITCPCommunicatorProxy;

/*
 * Native JNI bindings that get and set values on the GNSS proxy objects, plus vector and upcast helpers.
 */
public class WelvavexSsiGnssJNI {

  /**
   * The long jarg1 is the address of the native object and jarg1_ is the Java proxy that holds
   * that address. In SWIG's convention the proxy is passed as well so it stays reachable for the
   * whole call, which keeps its cleanup from releasing the native object while native code still
   * reads it. Every other two-argument getter in this class follows this same address-plus-proxy
   * pattern. The antenna id comes back as a plain Java int.
   */
  public final static native int AdvancedBaseDataProxy_getAntennaId(long jarg1, AdvancedBaseDataProxy jarg1_);
  /**
   * The code arrives as a Java String built from the native value. Java strings are immutable, so
   * the caller holds a snapshot taken at call time, and a later change on the native object does
   * not show through it.
   */
  public final static native String AdvancedBaseDataProxy_getCode(long jarg1, AdvancedBaseDataProxy jarg1_);
  /**
   * Returns the address of the native height configuration, not a Java object; the caller wraps it
   * in an AntennaHeightConfigurationProxy before reading height or method. A long is used because
   * a native address can need all 64 bits.
   */
  public final static native long IAntennaProxy_getAntennaHeightConfiguration(long jarg1, IAntennaProxy jarg1_);
  /**
   * Object-valued setters take a second address and proxy pair: jarg2 is the address of the
   * configuration to store and jarg2_ is its Java proxy, passed so that proxy also stays reachable
   * until the native call returns.
   */
  public final static native void IAntennaProxy_setAntennaHeightConfiguration(long jarg1, IAntennaProxy jarg1_, long jarg2, AntennaHeightConfigurationProxy jarg2_);
  public final static native int IAntennaProxy_getID(long jarg1, IAntennaProxy jarg1_);
  public final static native String IAntennaProxy_getSerialNumber(long jarg1, IAntennaProxy jarg1_);
  /**
   * The antenna type travels as the int value of a native enumeration. Nothing in this declaration
   * checks the number against the known types; the receiving Java code maps it back to a named
   * value.
   */
  public final static native int IAntennaProxy_getType(long jarg1, IAntennaProxy jarg1_);
  /**
   * Returns the height as a double straight from native code. Unlike getAntennaHeightConfiguration
   * it yields a number, so the caller needs no wrapper and no lifetime handling for it.
   */
  public final static native double IAntennaProxy_getTrueAntennaHeight(long jarg1, IAntennaProxy jarg1_);
  /**
   * Returns the address of a native list of the measurement methods this antenna accepts. The
   * caller wraps the address and reads it through size and get before it picks a method for
   * setMeasurementMethod.
   */
  public final static native long IAntennaProxy_listSupportedMeasurementMethods(long jarg1, IAntennaProxy jarg1_);
  /**
   * Height and measurement method are two separate native properties with their own setter and
   * getter. The constructor new_AntennaHeightConfigurationProxy sets both at once, taking a double
   * and then an int.
   */
  public final static native void AntennaHeightConfigurationProxy_setAntennaHeight(long jarg1, AntennaHeightConfigurationProxy jarg1_, double jarg2);
  public final static native double AntennaHeightConfigurationProxy_getAntennaHeight(long jarg1, AntennaHeightConfigurationProxy jarg1_);
  /**
   * The measurement method crosses as the int value of its native enumeration, in this setter and
   * in the getter that follows. Any int passes through this declaration, so checking a value
   * against listSupportedMeasurementMethods first is the way to stay within the supported set.
   */
  public final static native void AntennaHeightConfigurationProxy_setMeasurementMethod(long jarg1, AntennaHeightConfigurationProxy jarg1_, int jarg2);
  public final static native int AntennaHeightConfigurationProxy_getMeasurementMethod(long jarg1, AntennaHeightConfigurationProxy jarg1_);
  /**
   * SWIGUpcast takes the address of an internal-antenna object and returns the address of its
   * base-class part. Under C++ multiple inheritance that part can lie at a nonzero offset, so the
   * result may differ from the input; base-class entries such as IAntennaProxy_getID must be given
   * the returned value, not the original long.
   */
  public final static native long IAntennaInternalProxy_SWIGUpcast(long jarg1);
  /**
   * Takes a general antenna, as address plus IAntennaProxy, and returns the address of its
   * internal-antenna view. Together with the upcast above it lets Java code move between the base
   * and the derived type in both directions.
   */
  public final static native long IAntennaInternalProxy_getAntennaInternal(long jarg1, IAntennaProxy jarg1_);
  public final static native long IAntennaExternalProxy_SWIGUpcast(long jarg1);
  /**
   * The external counterpart of getAntennaInternal. The external view adds setSerialNumber and
   * setID, which the base antenna offers only as getters, so changing those two values needs this
   * view first.
   */
  public final static native long IAntennaExternalProxy_getAntennaExternal(long jarg1, IAntennaProxy jarg1_);
  public final static native void IAntennaExternalProxy_setSerialNumber(long jarg1, IAntennaExternalProxy jarg1_, String jarg2);
  public final static native void IAntennaExternalProxy_setID(long jarg1, IAntennaExternalProxy jarg1_, int jarg2);
  /**
   * Each typed vector offers the same trio: add appends one element, size returns the count and
   * get reads by index. Here the elements are antenna types as enum ints. size returns a long
   * while get takes an int index, so a loop runs from 0 to size minus 1 with a cast; for a size of
   * 3 the valid indices are 0, 1 and 2.
   */
  public final static native void AntennaTypeVector_add(long jarg1, AntennaTypeVector jarg1_, int jarg2);
  public final static native long AntennaTypeVector_size(long jarg1, AntennaTypeVector jarg1_);
  public final static native int AntennaTypeVector_get(long jarg1, AntennaTypeVector jarg1_, int jarg2);
  /**
   * The Bluetooth device container grows one device at a time through add, is emptied by clear,
   * and exposes its contents through getList, which returns a native address for the caller to
   * wrap rather than a Java collection.
   */
  public final static native void BluetoothDeviceListContainerProxy_addBluetoothDevice(long jarg1, BluetoothDeviceListContainerProxy jarg1_, long jarg2, BluetoothDeviceProxy jarg2_);
  public final static native void BluetoothDeviceListContainerProxy_clearBluetoothDeviceList(long jarg1, BluetoothDeviceListContainerProxy jarg1_);
  public final static native long BluetoothDeviceListContainerProxy_getList(long jarg1, BluetoothDeviceListContainerProxy jarg1_);
  /**
   * Returns an address produced by the native clone of the device. The caller wraps it in a proxy
   * of its own, separate from the one that holds jarg1, so the two objects are tracked
   * independently.
   */
  public final static native long BluetoothDeviceProxy_clone(long jarg1, BluetoothDeviceProxy jarg1_);
  /**
   * Address and name are read-only in this class: no setter is declared for either, and the only
   * way shown to give a device these values is new_BluetoothDeviceProxy__SWIG_0, which takes two
   * strings.
   */
  public final static native String BluetoothDeviceProxy_getAddress(long jarg1, BluetoothDeviceProxy jarg1_);
  public final static native String BluetoothDeviceProxy_getName(long jarg1, BluetoothDeviceProxy jarg1_);
  /**
   * Unlike the scalar vectors, this one holds objects. add takes an element address with its
   * proxy, and get returns an element address that the caller must wrap before it can read the
   * device.
   */
  public final static native void BluetoothDeviceVector_add(long jarg1, BluetoothDeviceVector jarg1_, long jarg2, BluetoothDeviceProxy jarg2_);
  public final static native long BluetoothDeviceVector_size(long jarg1, BluetoothDeviceVector jarg1_);
  public final static native long BluetoothDeviceVector_get(long jarg1, BluetoothDeviceVector jarg1_, int jarg2);
  /**
   * Observation subtypes each declare an upcast to their base type. The IGNSSObservationProxy
   * accessors go the other way and return the address of one subtype view, so Java code can cross
   * between the two levels.
   */
  public final static native long ICorrectionAgeObservationProxy_SWIGUpcast(long jarg1);
  /**
   * The correction age is read as one double; its unit is set by the native type, and the value is
   * passed through unchanged.
   */
  public final static native double ICorrectionAgeObservationProxy_getAge(long jarg1, ICorrectionAgeObservationProxy jarg1_);
  public final static native long ICoordinateObservationProxy_SWIGUpcast(long jarg1);
  /**
   * Returns the address of a native coordinates object, which the caller wraps and then reads
   * through the latitude, longitude and height getters of CoordinatesProxy.
   */
  public final static native long ICoordinateObservationProxy_getCoordinates(long jarg1, ICoordinateObservationProxy jarg1_);
  public final static native long IAvailableMemoryProxy_SWIGUpcast(long jarg1);
  /**
   * The available byte count returns as a Java long, a signed 64-bit value, read from the native
   * memory object.
   */
  public final static native long IAvailableMemoryProxy_getBytes(long jarg1, IAvailableMemoryProxy jarg1_);
  /**
   * Returns the address of the observation list kept inside the container; the caller wraps it and
   * walks it with size and get.
   */
  public final static native long GNSSObservationContainerProxy_getObservations(long jarg1, GNSSObservationContainerProxy jarg1_);
  /**
   * Coordinates are read as three separate doubles, one call each. No coordinate setters are
   * declared, so a coordinate object keeps the three doubles passed to
   * new_CoordinatesProxy__SWIG_0.
   */
  public final static native double CoordinatesProxy_getLatitude(long jarg1, CoordinatesProxy jarg1_);
  public final static native double CoordinatesProxy_getLongitude(long jarg1, CoordinatesProxy jarg1_);
  public final static native double CoordinatesProxy_getHeight(long jarg1, CoordinatesProxy jarg1_);
  /**
   * The same add, size and get trio as the other scalar vectors, holding doubles; get takes an int
   * index from 0 to size minus 1.
   */
  public final static native void DoubleVectorGNSS_add(long jarg1, DoubleVectorGNSS jarg1_, double jarg2);
  public final static native long DoubleVectorGNSS_size(long jarg1, DoubleVectorGNSS jarg1_);
  public final static native double DoubleVectorGNSS_get(long jarg1, DoubleVectorGNSS jarg1_, int jarg2);
  /**
   * The age limit is an int, while the last-calibration value comes back as a Java long.
   * ISsiElectronicBubbleProxy and ISsiInertialNavigationProxy each declare setCalibrationAgeLimit
   * taking an int and getCalibrationAgeInformation returning an address for an object of this
   * type.
   */
  public final static native int CalibrationAgeInformationProxy_getCalibrationAgeLimit(long jarg1, CalibrationAgeInformationProxy jarg1_);
  public final static native long CalibrationAgeInformationProxy_getLastCalibration(long jarg1, CalibrationAgeInformationProxy jarg1_);
  /**
   * Listener types use a three-part protocol. director_connect binds a Java listener to its native
   * director so that native events reach Java; its two booleans state whether Java owns the native
   * memory and whether native code holds the Java object weakly, as the parameter names of the
   * later listeners show. change_ownership moves ownership of the native side, and the event entry
   * calls the native implementation directly.
   */
  public final static native void ICorrectionDataReceivedListenerProxy_change_ownership(ICorrectionDataReceivedListenerProxy jarg1, long jarg1_, boolean jarg2);
  public final static native void ICorrectionDataReceivedListenerProxy_director_connect(ICorrectionDataReceivedListenerProxy jarg1, long jarg1_, boolean jarg2, boolean jarg3);
  /**
   * Calling this from Java runs the native event method with the update's address and proxy.
   * Events raised in native code travel the other way, through
   * SwigDirector_ICorrectionDataReceivedListenerProxy_onCorrectionDataReceivedUpdate near the end
   * of this class.
   */
  public final static native void ICorrectionDataReceivedListenerProxy_onCorrectionDataReceivedUpdate(long jarg1, ICorrectionDataReceivedListenerProxy jarg1_, long jarg2, CorrectionDataReceivedUpdateProxy jarg2_);
  public final static native long CorrectionDataReceivedUpdateProxy_getReceivedBytes(long jarg1, CorrectionDataReceivedUpdateProxy jarg1_);
  public final static native long IBiasCalibrationProxy_SWIGUpcast(long jarg1);
  /**
   * Takes an ICalibrationContainerProxy from the parent package and returns the address of its
   * bias calibration view; the two mechanical misalignment calibration accessors follow the same
   * pattern.
   */
  public final static native long IBiasCalibrationProxy_getBiasCalibration(long jarg1, ICalibrationContainerProxy jarg1_);
  public final static native long IBooleanSensorProperty_SWIGUpcast(long jarg1);
  /**
   * The boolean form of a sensor property value; the integer and long property types declare
   * matching getValue entries returning int and long.
   */
  public final static native boolean IBooleanSensorProperty_getValue(long jarg1, IBooleanSensorProperty jarg1_);
  /**
   * Each datum update object holds one parameter set, and this getter returns its address for an
   * IDatumRtcmParametersProxy to read. The update is built by new_DatumRtcmParametersUpdateProxy
   * from such a set, and the grid residuals update mirrors this.
   */
  public final static native long DatumRtcmParametersUpdateProxy_getDatumRTCMParameters(long jarg1, DatumRtcmParametersUpdateProxy jarg1_);
  public final static native long DatumRtcmGridResidualsUpdateProxy_getDatumRTCMGridResiduals(long jarg1, DatumRtcmGridResidualsUpdateProxy jarg1_);
  /**
   * Deletion progress and import progress each carry one int with a setter and a getter, and each
   * constructor takes that int; nothing in these declarations bounds its range.
   */
  public final static native void DeleteFilesProgressProxy_setProgress(long jarg1, DeleteFilesProgressProxy jarg1_, int jarg2);
  public final static native int DeleteFilesProgressProxy_getProgress(long jarg1, DeleteFilesProgressProxy jarg1_);
  /**
   * Format and source type vectors hold enum ints with the usual add, size and get; get takes an
   * int index from 0 to size minus 1.
   */
  public final static native void CorrectionDataFormatVector_add(long jarg1, CorrectionDataFormatVector jarg1_, int jarg2);
  public final static native long CorrectionDataFormatVector_size(long jarg1, CorrectionDataFormatVector jarg1_);
  public final static native int CorrectionDataFormatVector_get(long jarg1, CorrectionDataFormatVector jarg1_, int jarg2);
  public final static native void CorrectionDataSourceTypeVector_add(long jarg1, CorrectionDataSourceTypeVector jarg1_, int jarg2);
  public final static native long CorrectionDataSourceTypeVector_size(long jarg1, CorrectionDataSourceTypeVector jarg1_);
  public final static native int CorrectionDataSourceTypeVector_get(long jarg1, CorrectionDataSourceTypeVector jarg1_, int jarg2);
  /**
   * The dial-in status is an enum int; listeners receive it inside a DialInStatusUpdateProxy built
   * from that int by new_DialInStatusUpdateProxy.
   */
  public final static native int DialInStatusUpdateProxy_getStatus(long jarg1, DialInStatusUpdateProxy jarg1_);
  public final static native int ElectronicBubbleStateUpdateProxy_getElectronicBubbleState(long jarg1, ElectronicBubbleStateUpdateProxy jarg1_);
  public final static native void FileImportProgressProxy_setProgress(long jarg1, FileImportProgressProxy jarg1_, int jarg2);
  public final static native int FileImportProgressProxy_getProgress(long jarg1, FileImportProgressProxy jarg1_);
  /**
   * These enum constant getters read the value of one named native enumerator each time they run.
   * Reading it from native code keeps the Java side in step with whatever number the native
   * library defines, instead of a copy fixed in Java.
   */
  public final static native int GPRSNTRIP_Prepare_get();
  public final static native int GSMModem_Prepare_get();
  /**
   * Advanced settings expose the data format as an int together with a list of supported formats.
   * setDataFormat accepts any int, so checking a value against listSupportedCorrectionDataFormats
   * first keeps it within the supported set.
   */
  public final static native long ICorrectionDataSourceAdvancedProxy_SWIGUpcast(long jarg1);
  public final static native int ICorrectionDataSourceAdvancedProxy_getDataFormat(long jarg1, ICorrectionDataSourceAdvancedProxy jarg1_);
  public final static native long ICorrectionDataSourceAdvancedProxy_listSupportedCorrectionDataFormats(long jarg1, ICorrectionDataSourceAdvancedProxy jarg1_);
  public final static native void ICorrectionDataSourceAdvancedProxy_setDataFormat(long jarg1, ICorrectionDataSourceAdvancedProxy jarg1_, int jarg2);
  /**
   * Base settings hold a code, a name, coordinates and a station index. The index is a Java short,
   * so only values from -32768 to 32767 fit; passing 40000 needs a cast, and that cast wraps it to
   * -25536 before it reaches native code.
   */
  public final static native long ICorrectionDataSourceBaseSettingsProxy_SWIGUpcast(long jarg1);
  public final static native String ICorrectionDataSourceBaseSettingsProxy_getCode(long jarg1, ICorrectionDataSourceBaseSettingsProxy jarg1_);
  public final static native long ICorrectionDataSourceBaseSettingsProxy_getCoordinates(long jarg1, ICorrectionDataSourceBaseSettingsProxy jarg1_);
  public final static native String ICorrectionDataSourceBaseSettingsProxy_getName(long jarg1, ICorrectionDataSourceBaseSettingsProxy jarg1_);
  public final static native short ICorrectionDataSourceBaseSettingsProxy_getStationIndex(long jarg1, ICorrectionDataSourceBaseSettingsProxy jarg1_);
  public final static native void ICorrectionDataSourceBaseSettingsProxy_setCode(long jarg1, ICorrectionDataSourceBaseSettingsProxy jarg1_, String jarg2);
  /**
   * Coordinates are set by passing another native object's address and proxy, not three doubles,
   * so the caller first creates a CoordinatesProxy and then hands it over here.
   */
  public final static native void ICorrectionDataSourceBaseSettingsProxy_setCoordinates(long jarg1, ICorrectionDataSourceBaseSettingsProxy jarg1_, long jarg2, CoordinatesProxy jarg2_);
  public final static native void ICorrectionDataSourceBaseSettingsProxy_setName(long jarg1, ICorrectionDataSourceBaseSettingsProxy jarg1_, String jarg2);
  public final static native void ICorrectionDataSourceBaseSettingsProxy_setStationIndex(long jarg1, ICorrectionDataSourceBaseSettingsProxy jarg1_, short jarg2);
  public final static native long ICorrectionDataSourceBluetoothBaseSettingsProxy_SWIGUpcast(long jarg1);
  public final static native long ICorrectionDataSourceBluetoothRoverSettingsProxy_SWIGUpcast(long jarg1);
  /**
   * The Bluetooth rover selects its base by an index and a Bluetooth address; the index is a Java
   * short with the same -32768 to 32767 range as the base station index.
   */
  public final static native short ICorrectionDataSourceBluetoothRoverSettingsProxy_getBaseStationIndex(long jarg1, ICorrectionDataSourceBluetoothRoverSettingsProxy jarg1_);
  public final static native String ICorrectionDataSourceBluetoothRoverSettingsProxy_getBluetoothAddress(long jarg1, ICorrectionDataSourceBluetoothRoverSettingsProxy jarg1_);
  /**
   * Returns a native address for the loaded devices; reconnectBluetoothDevice takes no argument
   * beyond the settings object and acts on it alone.
   */
  public final static native long ICorrectionDataSourceBluetoothRoverSettingsProxy_loadBluetoothDevices(long jarg1, ICorrectionDataSourceBluetoothRoverSettingsProxy jarg1_);
  public final static native void ICorrectionDataSourceBluetoothRoverSettingsProxy_reconnectBluetoothDevice(long jarg1, ICorrectionDataSourceBluetoothRoverSettingsProxy jarg1_);
  public final static native void ICorrectionDataSourceBluetoothRoverSettingsProxy_setBaseStationIndex(long jarg1, ICorrectionDataSourceBluetoothRoverSettingsProxy jarg1_, short jarg2);
  public final static native void ICorrectionDataSourceBluetoothRoverSettingsProxy_setBluetoothAddress(long jarg1, ICorrectionDataSourceBluetoothRoverSettingsProxy jarg1_, String jarg2);
  /**
   * Each correction data source variant has an upcast to its base. Java code moves from a
   * variant's address to the base address through it before calling base-level entries, with the
   * same offset rule as the antenna upcasts.
   */
  public final static native long ICorrectionDataSourceBluetoothSettingsProxy_SWIGUpcast(long jarg1);
  public final static native long ICorrectionDataSourceDirectIPBaseSettingsProxy_SWIGUpcast(long jarg1);
  public final static native long ICorrectionDataSourceDirectIPSettingsProxy_SWIGUpcast(long jarg1);
  public final static native long ICorrectionDataSourceExternalCorrectionDataSettingsProxy_SWIGUpcast(long jarg1);
  public final static native long ICorrectionDataSourceGSMBaseSettingsProxy_SWIGUpcast(long jarg1);
  /**
   * Dial-in listeners are added and removed with the same address and proxy pair of an
   * IDialInStatusListenerProxy; the listener must first be bound with director_connect so native
   * events can reach it.
   */
  public final static native void ICorrectionDataSourceGSMBaseSettingsProxy_addDialInStatusListener(long jarg1, ICorrectionDataSourceGSMBaseSettingsProxy jarg1_, long jarg2, IDialInStatusListenerProxy jarg2_);
  /**
   * The GSM base variant holds three strings, dial command, dial-in number and init command, each
   * with its own getter and setter; none is derived from another in these declarations.
   */
  public final static native String ICorrectionDataSourceGSMBaseSettingsProxy_getDialCommand(long jarg1, ICorrectionDataSourceGSMBaseSettingsProxy jarg1_);
  public final static native String ICorrectionDataSourceGSMBaseSettingsProxy_getDialInNumber(long jarg1, ICorrectionDataSourceGSMBaseSettingsProxy jarg1_);
  public final static native String ICorrectionDataSourceGSMBaseSettingsProxy_getDialInitCommand(long jarg1, ICorrectionDataSourceGSMBaseSettingsProxy jarg1_);
  public final static native void ICorrectionDataSourceGSMBaseSettingsProxy_removeDialInStatusListener(long jarg1, ICorrectionDataSourceGSMBaseSettingsProxy jarg1_, long jarg2, IDialInStatusListenerProxy jarg2_);
  public final static native void ICorrectionDataSourceGSMBaseSettingsProxy_setDialCommand(long jarg1, ICorrectionDataSourceGSMBaseSettingsProxy jarg1_, String jarg2);
  public final static native void ICorrectionDataSourceGSMBaseSettingsProxy_setDialInNumber(long jarg1, ICorrectionDataSourceGSMBaseSettingsProxy jarg1_, String jarg2);
  public final static native void ICorrectionDataSourceGSMBaseSettingsProxy_setDialInitCommand(long jarg1, ICorrectionDataSourceGSMBaseSettingsProxy jarg1_, String jarg2);
  public final static native long ICorrectionDataSourceGSMExternalSettingsProxy_SWIGUpcast(long jarg1);
  /**
   * The external GSM variant adds a hang-up command string with getter and setter, while the
   * internal GSM variant declares only an upcast in this class.
   */
  public final static native String ICorrectionDataSourceGSMExternalSettingsProxy_getHangUpCommand(long jarg1, ICorrectionDataSourceGSMExternalSettingsProxy jarg1_);
  public final static native void ICorrectionDataSourceGSMExternalSettingsProxy_setHangUpCommand(long jarg1, ICorrectionDataSourceGSMExternalSettingsProxy jarg1_, String jarg2);
  public final static native long ICorrectionDataSourceGSMInternalSettingsProxy_SWIGUpcast(long jarg1);
  public final static native long ICorrectionDataSourceNTRIPSettingsProxy_SWIGUpcast(long jarg1);
  /**
   * NTRIP settings carry mount point, user and password as Java strings that cross JNI in both
   * directions, each with its own getter and setter.
   */
  public final static native String ICorrectionDataSourceNTRIPSettingsProxy_getMountPoint(long jarg1, ICorrectionDataSourceNTRIPSettingsProxy jarg1_);
  public final static native String ICorrectionDataSourceNTRIPSettingsProxy_getPassword(long jarg1, ICorrectionDataSourceNTRIPSettingsProxy jarg1_);
  public final static native String ICorrectionDataSourceNTRIPSettingsProxy_getUser(long jarg1, ICorrectionDataSourceNTRIPSettingsProxy jarg1_);
  /**
   * The mount point request callback is set with an address and proxy pair but removed with no
   * argument, so the remove call names no particular callback.
   */
  public final static native void ICorrectionDataSourceNTRIPSettingsProxy_removeMountPointRequestCallback(long jarg1, ICorrectionDataSourceNTRIPSettingsProxy jarg1_);
  public final static native void ICorrectionDataSourceNTRIPSettingsProxy_setMountPoint(long jarg1, ICorrectionDataSourceNTRIPSettingsProxy jarg1_, String jarg2);
  /**
   * The callback is an IMountPointRequestCallbackProxy whose upcall returns a String;
   * SwigDirector_IMountPointRequestCallbackProxy_selectMountPointList carries that String from the
   * Java callback back to native code.
   */
  public final static native void ICorrectionDataSourceNTRIPSettingsProxy_setMountPointRequestCallback(long jarg1, ICorrectionDataSourceNTRIPSettingsProxy jarg1_, long jarg2, IMountPointRequestCallbackProxy jarg2_);
  public final static native void ICorrectionDataSourceNTRIPSettingsProxy_setPassword(long jarg1, ICorrectionDataSourceNTRIPSettingsProxy jarg1_, String jarg2);
  public final static native void ICorrectionDataSourceNTRIPSettingsProxy_setUser(long jarg1, ICorrectionDataSourceNTRIPSettingsProxy jarg1_, String jarg2);
  public final static native long ICorrectionDataSourceNTRIPWithVRSPositionSettingsProxy_SWIGUpcast(long jarg1);
  /**
   * This variant adds its own coordinates getter and setter, using a CoordinatesProxy by address,
   * on top of what its upcast base offers.
   */
  public final static native long ICorrectionDataSourceNTRIPWithVRSPositionSettingsProxy_getCoordinates(long jarg1, ICorrectionDataSourceNTRIPWithVRSPositionSettingsProxy jarg1_);
  public final static native void ICorrectionDataSourceNTRIPWithVRSPositionSettingsProxy_setCoordinates(long jarg1, ICorrectionDataSourceNTRIPWithVRSPositionSettingsProxy jarg1_, long jarg2, CoordinatesProxy jarg2_);
  public final static native long ICorrectionDataSourcePPPServiceSettingsProxy_SWIGUpcast(long jarg1);
  /**
   * The PPP service variant carries a single name string in these declarations, with getter and
   * setter.
   */
  public final static native String ICorrectionDataSourcePPPServiceSettingsProxy_getName(long jarg1, ICorrectionDataSourcePPPServiceSettingsProxy jarg1_);
  public final static native void ICorrectionDataSourcePPPServiceSettingsProxy_setName(long jarg1, ICorrectionDataSourcePPPServiceSettingsProxy jarg1_, String jarg2);
  /**
   * These accessors form a set, one per settings variant, each taking a general
   * ICorrectionDataSourceProxy and returning the address of that variant's view. getType reports
   * the variant as an int, which a caller can use to pick the accessor that applies.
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
  /**
   * The variant kind of the correction data source as an enum int; it is the value that tells a
   * caller which of the variant accessors above to use.
   */
  public final static native int ICorrectionDataSourceProxy_getType(long jarg1, ICorrectionDataSourceProxy jarg1_);
  public final static native long ICorrectionDataSourceRTXViaIpSettingsProxy_SWIGUpcast(long jarg1);
  /**
   * The stream selection is an enum int with a getter, a setter and a list of supported values
   * declared beside it.
   */
  public final static native int ICorrectionDataSourceRTXViaIpSettingsProxy_getStream(long jarg1, ICorrectionDataSourceRTXViaIpSettingsProxy jarg1_);

  // Native bridge methods that connect Java calls to the underlying GNSS proxy types,
  // covering correction data sources, datum RTCM data, logging, listeners and observations.
  public final static native void ICorrectionDataSourceRTXViaIpSettingsProxy_setStream(long jarg1, ICorrectionDataSourceRTXViaIpSettingsProxy jarg1_, int jarg2);

  /**
   * Returns a native list address of allowed streams; setStream accepts any int, so a caller
   * checks against this list first.
   */
  public final static native long ICorrectionDataSourceRTXViaIpSettingsProxy_listSupportedRTXDataStreams(long jarg1, ICorrectionDataSourceRTXViaIpSettingsProxy jarg1_);

  public final static native long ICorrectionDataSourceRTXViaSatelliteSettingsProxy_SWIGUpcast(long jarg1);

  public final static native long ICorrectionDataSourceRadioBaseSettingsProxy_SWIGUpcast(long jarg1);

  public final static native long ICorrectionDataSourceRadioRoverSettingsProxy_SWIGUpcast(long jarg1);

  /**
   * The radio rover base station index is a Java short with the same -32768 to 32767 range as the
   * other station indices; its setter and getter are the only rover-specific entries declared.
   */
  public final static native void ICorrectionDataSourceRadioRoverSettingsProxy_setBaseStationIndex(long jarg1, ICorrectionDataSourceRadioRoverSettingsProxy jarg1_, short jarg2);

  public final static native short ICorrectionDataSourceRadioRoverSettingsProxy_getBaseStationIndex(long jarg1, ICorrectionDataSourceRadioRoverSettingsProxy jarg1_);

  public final static native long ICorrectionDataSourceRadioSettingsProxy_SWIGUpcast(long jarg1);

  public final static native long ICorrectionDataSourceTCPSettingsProxy_SWIGUpcast(long jarg1);

  /**
   * Server address and port are stored separately. The port crosses as a Java int, and a TCP port
   * lies between 0 and 65535, so values outside that range have no meaning as a port.
   */
  public final static native String ICorrectionDataSourceTCPSettingsProxy_getServerAddress(long jarg1, ICorrectionDataSourceTCPSettingsProxy jarg1_);

  public final static native void ICorrectionDataSourceTCPSettingsProxy_setServerAddress(long jarg1, ICorrectionDataSourceTCPSettingsProxy jarg1_, String jarg2);

  public final static native int ICorrectionDataSourceTCPSettingsProxy_getServerPort(long jarg1, ICorrectionDataSourceTCPSettingsProxy jarg1_);

  public final static native void ICorrectionDataSourceTCPSettingsProxy_setServerPort(long jarg1, ICorrectionDataSourceTCPSettingsProxy jarg1_, int jarg2);

  /**
   * Connection state listeners are IRTKConnectionStatusListenerProxy objects added and removed by
   * address and proxy; the hub settings declare an identical add and remove pair with the same
   * listener type.
   */
  public final static native void ICorrectionDataSourceTCPSettingsProxy_addConnectionStateListener(long jarg1, ICorrectionDataSourceTCPSettingsProxy jarg1_, long jarg2, IRTKConnectionStatusListenerProxy jarg2_);

  public final static native void ICorrectionDataSourceTCPSettingsProxy_removeConnectionStateListener(long jarg1, ICorrectionDataSourceTCPSettingsProxy jarg1_, long jarg2, IRTKConnectionStatusListenerProxy jarg2_);

  public final static native long ICorrectionDataSourceWelvavexHubSettingsProxy_SWIGUpcast(long jarg1);

  /**
   * The hub settings hold four boolean flags, for SBAS, local settings, survey monitor and
   * fallback, each with its own setter and getter next to the local server fields.
   */
  public final static native void ICorrectionDataSourceWelvavexHubSettingsProxy_setUseSBAS(long jarg1, ICorrectionDataSourceWelvavexHubSettingsProxy jarg1_, boolean jarg2);

  public final static native boolean ICorrectionDataSourceWelvavexHubSettingsProxy_getUseSBAS(long jarg1, ICorrectionDataSourceWelvavexHubSettingsProxy jarg1_);

  /**
   * The local-settings flag sits beside the local server address, port, mount point, user,
   * password, data format and correction type; each of those has its own setter and getter, so a
   * full local configuration takes one call per field.
   */
  public final static native void ICorrectionDataSourceWelvavexHubSettingsProxy_setUseLocalSettings(long jarg1, ICorrectionDataSourceWelvavexHubSettingsProxy jarg1_, boolean jarg2);

  public final static native boolean ICorrectionDataSourceWelvavexHubSettingsProxy_getUseLocalSettings(long jarg1, ICorrectionDataSourceWelvavexHubSettingsProxy jarg1_);

  public final static native void ICorrectionDataSourceWelvavexHubSettingsProxy_setLocalServerAddress(long jarg1, ICorrectionDataSourceWelvavexHubSettingsProxy jarg1_, String jarg2);

  public final static native String ICorrectionDataSourceWelvavexHubSettingsProxy_getLocalServerAddress(long jarg1, ICorrectionDataSourceWelvavexHubSettingsProxy jarg1_);

  /**
   * The local server port is a Java int, and only values from 0 to 65535 are meaningful as a TCP
   * port.
   */
  public final static native void ICorrectionDataSourceWelvavexHubSettingsProxy_setLocalServerPort(long jarg1, ICorrectionDataSourceWelvavexHubSettingsProxy jarg1_, int jarg2);

  public final static native int ICorrectionDataSourceWelvavexHubSettingsProxy_getLocalServerPort(long jarg1, ICorrectionDataSourceWelvavexHubSettingsProxy jarg1_);

  /**
   * The local correction data format and correction type cross as enum ints in both directions,
   * each with its own getter.
   */
  public final static native void ICorrectionDataSourceWelvavexHubSettingsProxy_setLocalCorrectionDataFormat(long jarg1, ICorrectionDataSourceWelvavexHubSettingsProxy jarg1_, int jarg2);

  public final static native int ICorrectionDataSourceWelvavexHubSettingsProxy_getLocalCorrectionDataFormat(long jarg1, ICorrectionDataSourceWelvavexHubSettingsProxy jarg1_);

  public final static native void ICorrectionDataSourceWelvavexHubSettingsProxy_setLocalMountPoint(long jarg1, ICorrectionDataSourceWelvavexHubSettingsProxy jarg1_, String jarg2);

  public final static native String ICorrectionDataSourceWelvavexHubSettingsProxy_getLocalMountPoint(long jarg1, ICorrectionDataSourceWelvavexHubSettingsProxy jarg1_);

  public final static native void ICorrectionDataSourceWelvavexHubSettingsProxy_setLocalUser(long jarg1, ICorrectionDataSourceWelvavexHubSettingsProxy jarg1_, String jarg2);

  public final static native String ICorrectionDataSourceWelvavexHubSettingsProxy_getLocalUser(long jarg1, ICorrectionDataSourceWelvavexHubSettingsProxy jarg1_);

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

  /**
   * Datum parameters are read-only: every IDatumRtcmParametersProxy entry is a getter, returning
   * keys and names as strings, identifiers and indicators as ints, and transformation values as
   * doubles.
   */
  public final static native String IDatumRtcmParametersProxy_getSourceKey(long jarg1, IDatumRtcmParametersProxy jarg1_);

  public final static native String IDatumRtcmParametersProxy_getTargetKey(long jarg1, IDatumRtcmParametersProxy jarg1_);

  /**
   * The system id and plate number are ints; the grid residuals type declares its own system id
   * getter as well.
   */
  public final static native int IDatumRtcmParametersProxy_getSystemIDNumber(long jarg1, IDatumRtcmParametersProxy jarg1_);

  public final static native int IDatumRtcmParametersProxy_getPlateNumber(long jarg1, IDatumRtcmParametersProxy jarg1_);

  /**
   * The valid area is given by an origin and an extent for latitude and for longitude, four
   * doubles read one call each.
   */
  public final static native double IDatumRtcmParametersProxy_getValidAreaLatOrigin(long jarg1, IDatumRtcmParametersProxy jarg1_);

  public final static native double IDatumRtcmParametersProxy_getValidAreaLongOrigin(long jarg1, IDatumRtcmParametersProxy jarg1_);

  public final static native double IDatumRtcmParametersProxy_getValidAreaLatExtents(long jarg1, IDatumRtcmParametersProxy jarg1_);

  public final static native double IDatumRtcmParametersProxy_getValidAreaLongExtents(long jarg1, IDatumRtcmParametersProxy jarg1_);

  public final static native String IDatumRtcmParametersProxy_getSourceName(long jarg1, IDatumRtcmParametersProxy jarg1_);

  /**
   * Source and target names each come with a counter int that is read separately from the string.
   */
  public final static native int IDatumRtcmParametersProxy_getSourceNameCounter(long jarg1, IDatumRtcmParametersProxy jarg1_);

  public final static native String IDatumRtcmParametersProxy_getTargetName(long jarg1, IDatumRtcmParametersProxy jarg1_);

  public final static native int IDatumRtcmParametersProxy_getTargetNameCounter(long jarg1, IDatumRtcmParametersProxy jarg1_);

  /**
   * getDX through getSF read seven doubles, one call each, and the three Molo-Badekas getters read
   * three more; a full parameter set therefore takes ten separate native calls.
   */
  public final static native double IDatumRtcmParametersProxy_getDX(long jarg1, IDatumRtcmParametersProxy jarg1_);

  public final static native double IDatumRtcmParametersProxy_getDY(long jarg1, IDatumRtcmParametersProxy jarg1_);

  public final static native double IDatumRtcmParametersProxy_getDZ(long jarg1, IDatumRtcmParametersProxy jarg1_);

  public final static native double IDatumRtcmParametersProxy_getRX(long jarg1, IDatumRtcmParametersProxy jarg1_);

  public final static native double IDatumRtcmParametersProxy_getRY(long jarg1, IDatumRtcmParametersProxy jarg1_);

  public final static native double IDatumRtcmParametersProxy_getRZ(long jarg1, IDatumRtcmParametersProxy jarg1_);

  public final static native double IDatumRtcmParametersProxy_getSF(long jarg1, IDatumRtcmParametersProxy jarg1_);

  /**
   * Source and target each have semi-major and semi-minor axis values, four doubles read
   * separately.
   */
  public final static native double IDatumRtcmParametersProxy_getSourceSemiMajorAxis(long jarg1, IDatumRtcmParametersProxy jarg1_);

  public final static native double IDatumRtcmParametersProxy_getSourceSemiMinorAxis(long jarg1, IDatumRtcmParametersProxy jarg1_);

  public final static native double IDatumRtcmParametersProxy_getTargetSemiMajorAxis(long jarg1, IDatumRtcmParametersProxy jarg1_);

  public final static native double IDatumRtcmParametersProxy_getTargetSemiMinorAxis(long jarg1, IDatumRtcmParametersProxy jarg1_);

  public final static native double IDatumRtcmParametersProxy_getMoloBadekasX(long jarg1, IDatumRtcmParametersProxy jarg1_);

  public final static native double IDatumRtcmParametersProxy_getMoloBadekasY(long jarg1, IDatumRtcmParametersProxy jarg1_);

  public final static native double IDatumRtcmParametersProxy_getMoloBadekasZ(long jarg1, IDatumRtcmParametersProxy jarg1_);

  /**
   * The message numbers and the quality, height and computation indicators are ints whose meaning
   * is set on the native side; this class passes them through unchanged.
   */
  public final static native int IDatumRtcmParametersProxy_getInvolvedTransformationMessages(long jarg1, IDatumRtcmParametersProxy jarg1_);

  public final static native int IDatumRtcmParametersProxy_getVert7PQualityIndicator(long jarg1, IDatumRtcmParametersProxy jarg1_);

  public final static native int IDatumRtcmParametersProxy_getHorz7PQualityIndicator(long jarg1, IDatumRtcmParametersProxy jarg1_);

  public final static native int IDatumRtcmParametersProxy_getHeightIndicator(long jarg1, IDatumRtcmParametersProxy jarg1_);

  public final static native int IDatumRtcmParametersProxy_getMessageNumber(long jarg1, IDatumRtcmParametersProxy jarg1_);

  public final static native int IDatumRtcmParametersProxy_getComputationIndicator(long jarg1, IDatumRtcmParametersProxy jarg1_);

  /**
   * Grid residuals are read-only too: every IDatumRtcmGridResidualsProxy entry is a getter.
   */
  public final static native int IDatumRtcmGridResidualsProxy_getSystemIDNumber(long jarg1, IDatumRtcmGridResidualsProxy jarg1_);

  /**
   * The modified Julian date comes back as an int.
   */
  public final static native int IDatumRtcmGridResidualsProxy_getModifiedJulianDate(long jarg1, IDatumRtcmGridResidualsProxy jarg1_);

  /**
   * The grid area is given by a latitude and a longitude origin plus a latitude and a longitude
   * spacing, four doubles.
   */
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

  /**
   * The mean offsets for latitude, longitude and altitude are single doubles, while the per-point
   * offsets below come back as native list addresses.
   */
  public final static native double IDatumRtcmGridResidualsProxy_getMeanLatOffset(long jarg1, IDatumRtcmGridResidualsProxy jarg1_);

  public final static native double IDatumRtcmGridResidualsProxy_getMeanLongOffset(long jarg1, IDatumRtcmGridResidualsProxy jarg1_);

  public final static native double IDatumRtcmGridResidualsProxy_getMeanAltOffset(long jarg1, IDatumRtcmGridResidualsProxy jarg1_);

  /**
   * Each offset list returns as a native address; the caller wraps it and reads the values through
   * size and get.
   */
  public final static native long IDatumRtcmGridResidualsProxy_getLatOffsets(long jarg1, IDatumRtcmGridResidualsProxy jarg1_);

  public final static native long IDatumRtcmGridResidualsProxy_getLongOffsets(long jarg1, IDatumRtcmGridResidualsProxy jarg1_);

  public final static native long IDatumRtcmGridResidualsProxy_getAltOffsets(long jarg1, IDatumRtcmGridResidualsProxy jarg1_);

  /**
   * The parameter names here show the director flags: mem_own says whether Java owns the native
   * listener, and weak_global whether native code holds the Java object through a JNI weak global
   * reference, which lets the Java listener be collected even while registered.
   */
  public final static native void IDeleteFilesProgressListenerProxy_director_connect(IDeleteFilesProgressListenerProxy obj, long cptr, boolean mem_own, boolean weak_global);

  /**
   * take_or_release selects whether Java takes or gives up ownership of the native listener, for
   * the cases where a listener's lifetime moves between Java and native code.
   */
  public final static native void IDeleteFilesProgressListenerProxy_change_ownership(IDeleteFilesProgressListenerProxy obj, long cptr, boolean take_or_release);

  /**
   * The progress update crosses as an address and proxy pair; the native-to-Java direction is
   * SwigDirector_IDeleteFilesProgressListenerProxy_onDeleteProgressUpdate.
   */
  public final static native void IDeleteFilesProgressListenerProxy_onDeleteProgressUpdate(long jarg1, IDeleteFilesProgressListenerProxy jarg1_, long jarg2, DeleteFilesProgressProxy jarg2_);

  public final static native void IDialInStatusListenerProxy_director_connect(IDialInStatusListenerProxy obj, long cptr, boolean mem_own, boolean weak_global);

  public final static native void IDialInStatusListenerProxy_change_ownership(IDialInStatusListenerProxy obj, long cptr, boolean take_or_release);

  public final static native void IDialInStatusListenerProxy_onDialInStatusChanged(long jarg1, IDialInStatusListenerProxy jarg1_, long jarg2, DialInStatusUpdateProxy jarg2_);

  /**
   * PDOP, HDOP and VDOP are read as three doubles; the extended observation type adds GDOP and
   * TDOP in the same way.
   */
  public final static native double IDilutionOfPrecisionObservationProxy_getPDOP(long jarg1, IDilutionOfPrecisionObservationProxy jarg1_);

  public final static native double IDilutionOfPrecisionObservationProxy_getHDOP(long jarg1, IDilutionOfPrecisionObservationProxy jarg1_);

  public final static native double IDilutionOfPrecisionObservationProxy_getVDOP(long jarg1, IDilutionOfPrecisionObservationProxy jarg1_);

  public final static native long IDilutionOfPrecisionObservationProxy_SWIGUpcast(long jarg1);

  public final static native void IElectronicBubbleStateListenerProxy_director_connect(IElectronicBubbleStateListenerProxy obj, long cptr, boolean mem_own, boolean weak_global);

  public final static native void IElectronicBubbleStateListenerProxy_change_ownership(IElectronicBubbleStateListenerProxy obj, long cptr, boolean take_or_release);

  public final static native void IElectronicBubbleStateListenerProxy_onElectronicBubbleStateUpdate(long jarg1, IElectronicBubbleStateListenerProxy jarg1_, long jarg2, ElectronicBubbleStateUpdateProxy jarg2_);

  /**
   * The epoch is an int here, while the GPS time observation reads a double time and an int
   * offset.
   */
  public final static native int IEpochObservationProxy_getEpoch(long jarg1, IEpochObservationProxy jarg1_);

  public final static native long IEpochObservationProxy_SWIGUpcast(long jarg1);

  public final static native double IExtendedDilutionOfPrecisionObservationProxy_getGDOP(long jarg1, IExtendedDilutionOfPrecisionObservationProxy jarg1_);

  public final static native double IExtendedDilutionOfPrecisionObservationProxy_getTDOP(long jarg1, IExtendedDilutionOfPrecisionObservationProxy jarg1_);

  public final static native long IExtendedDilutionOfPrecisionObservationProxy_SWIGUpcast(long jarg1);

  /**
   * A fast static session takes a LogSettingsProxy at start, store and cancel alike, so the caller
   * passes the settings at each step instead of once.
   */
  public final static native void IFastStaticSurveyLogSessionProxy_startMeasurement(long jarg1, IFastStaticSurveyLogSessionProxy jarg1_, long jarg2, LogSettingsProxy jarg2_);

  public final static native void IFastStaticSurveyLogSessionProxy_storeMeasurement(long jarg1, IFastStaticSurveyLogSessionProxy jarg1_, long jarg2, LogSettingsProxy jarg2_);

  public final static native void IFastStaticSurveyLogSessionProxy_cancelMeasurement(long jarg1, IFastStaticSurveyLogSessionProxy jarg1_, long jarg2, LogSettingsProxy jarg2_);

  public final static native long IFastStaticSurveyLogSessionProxy_SWIGUpcast(long jarg1);

  public final static native void IFileImportProgressListenerProxy_director_connect(IFileImportProgressListenerProxy obj, long cptr, boolean mem_own, boolean weak_global);

  public final static native void IFileImportProgressListenerProxy_change_ownership(IFileImportProgressListenerProxy obj, long cptr, boolean take_or_release);

  public final static native void IFileImportProgressListenerProxy_onFileImportProgressUpdate(long jarg1, IFileImportProgressListenerProxy jarg1_, long jarg2, FileImportProgressProxy jarg2_);

  /**
   * IGNSSObservationProxy has one accessor per observation subtype, each returning that subtype's
   * address, and getObservationType reports which kind the object is, as an int.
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
   * The observation kind as an enum int; a caller can use it to choose the matching subtype
   * accessor.
   */
  public final static native int IGNSSObservationProxy_getObservationType(long jarg1, IGNSSObservationProxy jarg1_);

  /**
   * Returns an address produced by the native clone; the caller wraps it in a separate proxy from
   * the one holding jarg1.
   */
  public final static native long IGNSSObservationProxy_clone(long jarg1, IGNSSObservationProxy jarg1_);

  // Native JNI bindings for GNSS observation, inertial navigation, link error, link parameter, and log proxy operations.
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
   * The observation vector holds observation objects: add takes an element address and proxy, get
   * returns an element address for an int index, and size returns the count as a long.
   */
  public final static native void IGNSSObservationVector_add(long jarg1, IGNSSObservationVector jarg1_, long jarg2, IGNSSObservationProxy jarg2_);
  public final static native long IGNSSObservationVector_get(long jarg1, IGNSSObservationVector jarg1_, int jarg2);
  public final static native long IGNSSObservationVector_size(long jarg1, IGNSSObservationVector jarg1_);
  public final static native long IGNSSTiltObservationProxy_SWIGUpcast(long jarg1);
  /**
   * Pitch, roll and yaw arrive as three doubles; the tilt precision observation reports a
   * precision for each of the three.
   */
  public final static native double IGNSSTiltObservationProxy_getPitch(long jarg1, IGNSSTiltObservationProxy jarg1_);
  public final static native double IGNSSTiltObservationProxy_getRoll(long jarg1, IGNSSTiltObservationProxy jarg1_);
  public final static native double IGNSSTiltObservationProxy_getYaw(long jarg1, IGNSSTiltObservationProxy jarg1_);
  public final static native long IGPSTimeObservationProxy_SWIGUpcast(long jarg1);
  /**
   * GPS time is read as a double and the GPS-UTC offset as an int, in two separate calls.
   */
  public final static native double IGPSTimeObservationProxy_getGPSTime(long jarg1, IGPSTimeObservationProxy jarg1_);
  public final static native int IGPSTimeObservationProxy_getGPSUTCOffset(long jarg1, IGPSTimeObservationProxy jarg1_);
  public final static native long IGeoidUndulationObservationProxy_SWIGUpcast(long jarg1);
  /**
   * The geoid undulation is read as a single double named deviation.
   */
  public final static native double IGeoidUndulationObservationProxy_getDeviation(long jarg1, IGeoidUndulationObservationProxy jarg1_);
  public final static native long IGroundCoordinateObservationProxy_SWIGUpcast(long jarg1);
  public final static native long IGroundPrecisionObservationProxy_SWIGUpcast(long jarg1);
  public final static native long IIMUAlignmentStatusObservationProxy_SWIGUpcast(long jarg1);
  public final static native int IIMUAlignmentStatusObservationProxy_getIMUAlignmentStatus(long jarg1, IIMUAlignmentStatusObservationProxy jarg1_);
  /**
   * IMU data and IMU state listeners each declare change_ownership, director_connect and an event
   * entry, the same protocol as the other listeners.
   */
  public final static native void IInertialNavigationImuDataListenerProxy_change_ownership(IInertialNavigationImuDataListenerProxy jarg1, long jarg1_, boolean jarg2);
  public final static native void IInertialNavigationImuDataListenerProxy_director_connect(IInertialNavigationImuDataListenerProxy obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void IInertialNavigationImuDataListenerProxy_onImuDataUpdate(long jarg1, IInertialNavigationImuDataListenerProxy jarg1_, long jarg2, InertialNavigationImuDataUpdateProxy jarg2_);
  public final static native void IInertialNavigationImuStateListenerProxy_change_ownership(IInertialNavigationImuStateListenerProxy jarg1, long jarg1_, boolean jarg2);
  public final static native void IInertialNavigationImuStateListenerProxy_director_connect(IInertialNavigationImuStateListenerProxy obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void IInertialNavigationImuStateListenerProxy_onImuStateUpdate(long jarg1, IInertialNavigationImuStateListenerProxy jarg1_, long jarg2, InertialNavigationImuStateUpdateProxy jarg2_);
  public final static native long IIntegerSensorProperty_SWIGUpcast(long jarg1);
  /**
   * The integer form of a sensor property value, returned as a Java int.
   */
  public final static native int IIntegerSensorProperty_getValue(long jarg1, IIntegerSensorProperty jarg1_);
  public final static native long IIsCatalystReceiverPropertyProxy_SWIGUpcast(long jarg1);
  /**
   * Takes a general ISensorPropertyProxy from the parent package and returns the address of this
   * property's view, the same pattern as the number-of-channels and receiver id accessors.
   */
  public final static native long IIsCatalystReceiverPropertyProxy_getIsCatalystReceiverProperty(long jarg1, ISensorPropertyProxy jarg1_);
  /**
   * The link error listener's event has no payload: onConnectionLost carries only the listener,
   * and its upcall SwigDirector_ILinkErrorListenerProxy_onConnectionLost builds no proxy.
   */
  public final static native void ILinkErrorListenerProxy_change_ownership(ILinkErrorListenerProxy jarg1, long jarg1_, boolean jarg2);
  public final static native void ILinkErrorListenerProxy_director_connect(ILinkErrorListenerProxy obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void ILinkErrorListenerProxy_onConnectionLost(long jarg1, ILinkErrorListenerProxy jarg1_);
  public final static native long ILinkParameterBluetoothModemSettingsProxy_SWIGUpcast(long jarg1);
  /**
   * Bluetooth modem settings carry an address, a Bluetooth PIN and a modem PIN as strings, each
   * with a setter; loadBluetoothDevices and reconnectBluetoothDevice mirror the Bluetooth rover
   * entries of the correction sources.
   */
  public final static native String ILinkParameterBluetoothModemSettingsProxy_getBluetoothAddress(long jarg1, ILinkParameterBluetoothModemSettingsProxy jarg1_);
  public final static native String ILinkParameterBluetoothModemSettingsProxy_getBluetoothPin(long jarg1, ILinkParameterBluetoothModemSettingsProxy jarg1_);
  public final static native String ILinkParameterBluetoothModemSettingsProxy_getModemPin(long jarg1, ILinkParameterBluetoothModemSettingsProxy jarg1_);
  public final static native long ILinkParameterBluetoothModemSettingsProxy_loadBluetoothDevices(long jarg1, ILinkParameterBluetoothModemSettingsProxy jarg1_);
  public final static native void ILinkParameterBluetoothModemSettingsProxy_reconnectBluetoothDevice(long jarg1, ILinkParameterBluetoothModemSettingsProxy jarg1_);
  public final static native void ILinkParameterBluetoothModemSettingsProxy_setBluetoothAddress(long jarg1, ILinkParameterBluetoothModemSettingsProxy jarg1_, String jarg2);
  public final static native void ILinkParameterBluetoothModemSettingsProxy_setBluetoothPin(long jarg1, ILinkParameterBluetoothModemSettingsProxy jarg1_, String jarg2);
  public final static native void ILinkParameterBluetoothModemSettingsProxy_setModemPin(long jarg1, ILinkParameterBluetoothModemSettingsProxy jarg1_, String jarg2);
  public final static native long ILinkParameterControllerInternetSettingsProxy_SWIGUpcast(long jarg1);
  /**
   * Link error listeners are attached here, on the controller internet settings, and removed with
   * the same pair; reconnectLink takes no argument beyond the settings object.
   */
  public final static native void ILinkParameterControllerInternetSettingsProxy_addLinkErrorListener(long jarg1, ILinkParameterControllerInternetSettingsProxy jarg1_, long jarg2, ILinkErrorListenerProxy jarg2_);
  /**
   * The communicator is returned and set as a native address; setCommunicator takes an
   * ITCPCommunicatorProxy from the parent package.
   */
  public final static native long ILinkParameterControllerInternetSettingsProxy_getCommunicator(long jarg1, ILinkParameterControllerInternetSettingsProxy jarg1_);
  public final static native boolean ILinkParameterControllerInternetSettingsProxy_getUseSSL(long jarg1, ILinkParameterControllerInternetSettingsProxy jarg1_);
  public final static native void ILinkParameterControllerInternetSettingsProxy_reconnectLink(long jarg1, ILinkParameterControllerInternetSettingsProxy jarg1_);
  public final static native void ILinkParameterControllerInternetSettingsProxy_removeLinkErrorListener(long jarg1, ILinkParameterControllerInternetSettingsProxy jarg1_, long jarg2, ILinkErrorListenerProxy jarg2_);
  public final static native void ILinkParameterControllerInternetSettingsProxy_setCommunicator(long jarg1, ILinkParameterControllerInternetSettingsProxy jarg1_, long jarg2, ITCPCommunicatorProxy jarg2_);
  public final static native void ILinkParameterControllerInternetSettingsProxy_setUseSSL(long jarg1, ILinkParameterControllerInternetSettingsProxy jarg1_, boolean jarg2);
  public final static native long ILinkParameterExternalCorrectionDataSettingsProxy_SWIGUpcast(long jarg1);
  /**
   * Two overloads feed raw correction data: __SWIG_0 takes only a byte array and __SWIG_1 adds a
   * long. Java bytes are signed, so a byte holding 0xFF reads as -1 in Java, but native code
   * receives the same bit pattern.
   */
  public final static native void ILinkParameterExternalCorrectionDataSettingsProxy_inputCorrectionData__SWIG_0(long jarg1, ILinkParameterExternalCorrectionDataSettingsProxy jarg1_, byte[] jarg2);
  public final static native void ILinkParameterExternalCorrectionDataSettingsProxy_inputCorrectionData__SWIG_1(long jarg1, ILinkParameterExternalCorrectionDataSettingsProxy jarg1_, byte[] jarg2, long jarg3);
  /**
   * resetCorrectionData takes no data and acts on the settings object alone.
   */
  public final static native void ILinkParameterExternalCorrectionDataSettingsProxy_resetCorrectionData(long jarg1, ILinkParameterExternalCorrectionDataSettingsProxy jarg1_);
  public final static native long ILinkParameterExternalRadioSettingsProxy_SWIGUpcast(long jarg1);
  /**
   * The external radio serial line is described by five ints, baud rate, data bits, parity, port
   * and stop bits, each with its own setter; any int passes through these declarations unchecked.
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
  /**
   * Internet settings hold APN, PIN, user and password strings, each with getter and setter; the
   * internal modem settings hold only a PIN.
   */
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
  /**
   * The channel id is an int; scanForChannels returns a native address, and the radio channel
   * entries further down read each channel's id, frequency and in-use flag.
   */
  public final static native int ILinkParameterInternalRadioSettingsProxy_getChannelID(long jarg1, ILinkParameterInternalRadioSettingsProxy jarg1_);
  public final static native long ILinkParameterInternalRadioSettingsProxy_scanForChannels(long jarg1, ILinkParameterInternalRadioSettingsProxy jarg1_);
  public final static native void ILinkParameterInternalRadioSettingsProxy_setChannelID(long jarg1, ILinkParameterInternalRadioSettingsProxy jarg1_, int jarg2);
  /**
   * ILinkParameterProxy has one accessor per link variant, returning that variant's address, and
   * getType returns the variant kind as an int. Correction data sources, positioning parameters,
   * satellite mask parameters and RTK features use the same accessor-and-type shape.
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
  public final static native int ILinkParameterProxy_getType(long jarg1, ILinkParameterProxy jarg1_);
  public final static native long ILinkParameterRTXSatelliteSettingsProxy_SWIGUpcast(long jarg1);
  public final static native long ILinkParameterRadioSettingsProxy_SWIGUpcast(long jarg1);
  public final static native long ILinkParameterSatelliteSettingsProxy_SWIGUpcast(long jarg1);
  public final static native long ILogAchievedBaselineLengthProxy_SWIGUpcast(long jarg1);
  /**
   * The achieved baseline length is one double with setter and getter.
   */
  public final static native double ILogAchievedBaselineLengthProxy_getAchievedBaselineLength(long jarg1, ILogAchievedBaselineLengthProxy jarg1_);
  public final static native void ILogAchievedBaselineLengthProxy_setAchievedBaselineLength(long jarg1, ILogAchievedBaselineLengthProxy jarg1_, double jarg2);
  public final static native long ILogAntennaHeightParameterProxy_SWIGUpcast(long jarg1);
  /**
   * The antenna height parameter holds a configuration by address with getter and setter, while
   * the log info counterpart ILogAntennaHeightProxy declares only a getter.
   */
  public final static native long ILogAntennaHeightParameterProxy_getHeightConfiguration(long jarg1, ILogAntennaHeightParameterProxy jarg1_);
  public final static native void ILogAntennaHeightParameterProxy_setHeightConfiguration(long jarg1, ILogAntennaHeightParameterProxy jarg1_, long jarg2, AntennaHeightConfigurationProxy jarg2_);
  public final static native long ILogAntennaHeightProxy_SWIGUpcast(long jarg1);
  public final static native long ILogAntennaHeightProxy_getHeightConfiguration(long jarg1, ILogAntennaHeightProxy jarg1_);
  public final static native long ILogAntennaProxy_SWIGUpcast(long jarg1);
  public final static native long ILogAntennaProxy_getAntenna(long jarg1, ILogAntennaProxy jarg1_);
  public final static native long ILogDiagnosticParameterProxy_SWIGUpcast(long jarg1);
  /**
   * Diagnostic parameters are two booleans, corrections and diagnostics, and a double position
   * interval, each with setter and getter.
   */
  public final static native boolean ILogDiagnosticParameterProxy_getCorrections(long jarg1, ILogDiagnosticParameterProxy jarg1_);
  public final static native boolean ILogDiagnosticParameterProxy_getDiagnostics(long jarg1, ILogDiagnosticParameterProxy jarg1_);
  public final static native double ILogDiagnosticParameterProxy_getPositionInterval(long jarg1, ILogDiagnosticParameterProxy jarg1_);
  public final static native void ILogDiagnosticParameterProxy_setCorrections(long jarg1, ILogDiagnosticParameterProxy jarg1_, boolean jarg2);
  public final static native void ILogDiagnosticParameterProxy_setDiagnostics(long jarg1, ILogDiagnosticParameterProxy jarg1_, boolean jarg2);
  public final static native void ILogDiagnosticParameterProxy_setPositionInterval(long jarg1, ILogDiagnosticParameterProxy jarg1_, double jarg2);
  public final static native long ILogDurationParameterProxy_SWIGUpcast(long jarg1);
  /**
   * The duration crosses as a Java long in both directions.
   */
  public final static native long ILogDurationParameterProxy_getDuration(long jarg1, ILogDurationParameterProxy jarg1_);
  public final static native void ILogDurationParameterProxy_setDuration(long jarg1, ILogDurationParameterProxy jarg1_, long jarg2);
  public final static native long ILogElevationMaskProxy_SWIGUpcast(long jarg1);
  public final static native double ILogElevationMaskProxy_getElevationMask(long jarg1, ILogElevationMaskProxy jarg1_);
  public final static native long ILogFastStaticTimeParameterProxy_SWIGUpcast(long jarg1);
  /**
   * Three long fields named Time4SV, Time5SV and Time6SV, each with getter and setter;
   * ILogTimeFastStaticProxy exposes the same three names as getters only.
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
  /**
   * File name and file path are separate strings, each set and read independently.
   */
  public final static native String ILogFileParameterProxy_getFileName(long jarg1, ILogFileParameterProxy jarg1_);
  public final static native String ILogFileParameterProxy_getFilePath(long jarg1, ILogFileParameterProxy jarg1_);
  public final static native void ILogFileParameterProxy_setFileName(long jarg1, ILogFileParameterProxy jarg1_, String jarg2);
  public final static native void ILogFileParameterProxy_setFilePath(long jarg1, ILogFileParameterProxy jarg1_, String jarg2);
  /**
   * Log info listeners follow the director protocol; their updates are LogInfoUpdateProxy objects
   * built around a LogInfoContainerProxy, which in turn holds a LogInfoVector.
   */
  public final static native void ILogInfoListenerProxy_change_ownership(ILogInfoListenerProxy jarg1, long jarg1_, boolean jarg2);
  public final static native void ILogInfoListenerProxy_director_connect(ILogInfoListenerProxy obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void ILogInfoListenerProxy_onLogInfoUpdate(long jarg1, ILogInfoListenerProxy jarg1_, long jarg2, LogInfoUpdateProxy jarg2_);
  /**
   * ILogInfoProxy has a clone and one accessor per log info variant, each returning that variant's
   * address; getLoggingInfoType reports the variant kind as an int.
   */
  public final static native long ILogInfoProxy_clone(long jarg1, ILogInfoProxy jarg1_);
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

  /*
   * Native bridge that forwards GNSS proxy calls (logging, NMEA output, positioning, RTK and
   * listener callbacks) to the native library.
   */
  public final static native long ILogInfoProxy_getLogStaticEpochs(long jarg1, ILogInfoProxy jarg1_);
  public final static native long ILogInfoProxy_getLogSurveyMode(long jarg1, ILogInfoProxy jarg1_);
  public final static native long ILogInfoProxy_getLogSurveyMotionState(long jarg1, ILogInfoProxy jarg1_);
  public final static native long ILogInfoProxy_getLogSurveyType(long jarg1, ILogInfoProxy jarg1_);
  public final static native long ILogInfoProxy_getLogTime(long jarg1, ILogInfoProxy jarg1_);
  public final static native long ILogInfoProxy_getLogTimeFastStatic(long jarg1, ILogInfoProxy jarg1_);
  public final static native long ILogInfoProxy_getLogTimeToGo(long jarg1, ILogInfoProxy jarg1_);
  /**
   * The log info kind as an enum int, the value that tells a caller which variant accessor
   * applies.
   */
  public final static native int ILogInfoProxy_getLoggingInfoType(long jarg1, ILogInfoProxy jarg1_);
  public final static native long ILogIntervalParameterProxy_SWIGUpcast(long jarg1);
  /**
   * The interval is a double with setter and getter on the parameter, while ILogIntervalProxy
   * offers only a getter.
   */
  public final static native double ILogIntervalParameterProxy_getInterval(long jarg1, ILogIntervalParameterProxy jarg1_);
  public final static native void ILogIntervalParameterProxy_setInterval(long jarg1, ILogIntervalParameterProxy jarg1_, double jarg2);
  public final static native long ILogIntervalProxy_SWIGUpcast(long jarg1);
  public final static native double ILogIntervalProxy_getInterval(long jarg1, ILogIntervalProxy jarg1_);
  /**
   * ILogParameterProxy has one accessor per log parameter variant and getLogParameterType for the
   * kind. LogSettingsProxy_hasLogParameter and getLogParameter each take an int to look a stored
   * parameter up.
   */
  public final static native long ILogParameterProxy_getLogAntennaHeightParameter(long jarg1, ILogParameterProxy jarg1_);
  public final static native long ILogParameterProxy_getLogDiagnosticParameter(long jarg1, ILogParameterProxy jarg1_);
  public final static native long ILogParameterProxy_getLogDurationParameter(long jarg1, ILogParameterProxy jarg1_);
  public final static native long ILogParameterProxy_getLogFastStaticTimeParameter(long jarg1, ILogParameterProxy jarg1_);
  public final static native long ILogParameterProxy_getLogFileParameter(long jarg1, ILogParameterProxy jarg1_);
  public final static native long ILogParameterProxy_getLogIntervalParameter(long jarg1, ILogParameterProxy jarg1_);
  public final static native int ILogParameterProxy_getLogParameterType(long jarg1, ILogParameterProxy jarg1_);
  public final static native long ILogParameterProxy_getLogPointCodeParameter(long jarg1, ILogParameterProxy jarg1_);
  public final static native long ILogParameterProxy_getLogPointNameParameter(long jarg1, ILogParameterProxy jarg1_);
  public final static native long ILogParameterProxy_getLogPostProcessingAssessmentParameter(long jarg1, ILogParameterProxy jarg1_);
  public final static native long ILogParameterProxy_getLogStartTimeParameter(long jarg1, ILogParameterProxy jarg1_);
  public final static native long ILogPointCodeParameterProxy_SWIGUpcast(long jarg1);
  /**
   * Point code and point name parameters each hold one string with setter and getter.
   */
  public final static native String ILogPointCodeParameterProxy_getCode(long jarg1, ILogPointCodeParameterProxy jarg1_);
  public final static native void ILogPointCodeParameterProxy_setCode(long jarg1, ILogPointCodeParameterProxy jarg1_, String jarg2);
  public final static native long ILogPointNameParameterProxy_SWIGUpcast(long jarg1);
  public final static native String ILogPointNameParameterProxy_getName(long jarg1, ILogPointNameParameterProxy jarg1_);
  public final static native void ILogPointNameParameterProxy_setName(long jarg1, ILogPointNameParameterProxy jarg1_, String jarg2);
  public final static native long ILogPointNameProxy_SWIGUpcast(long jarg1);
  public final static native String ILogPointNameProxy_getName(long jarg1, ILogPointNameProxy jarg1_);
  public final static native long ILogPostProcessingAssessmentParameterProxy_SWIGUpcast(long jarg1);
  /**
   * The post-processing assessment parameter holds a PostProcessingBaseInfoProxy by address, with
   * getter and setter.
   */
  public final static native long ILogPostProcessingAssessmentParameterProxy_getBaseInfo(long jarg1, ILogPostProcessingAssessmentParameterProxy jarg1_);
  public final static native void ILogPostProcessingAssessmentParameterProxy_setBaseInfo(long jarg1, ILogPostProcessingAssessmentParameterProxy jarg1_, long jarg2, PostProcessingBaseInfoProxy jarg2_);
  public final static native long ILogPostProcessingAssessmentProxy_SWIGUpcast(long jarg1);
  /**
   * The assessment reports carrier, code, current horizontal, current logging duration and current
   * vertical as doubles, and the number of used satellites as an int.
   */
  public final static native double ILogPostProcessingAssessmentProxy_getCarrier(long jarg1, ILogPostProcessingAssessmentProxy jarg1_);
  public final static native double ILogPostProcessingAssessmentProxy_getCode(long jarg1, ILogPostProcessingAssessmentProxy jarg1_);
  public final static native double ILogPostProcessingAssessmentProxy_getCurrentHorizontal(long jarg1, ILogPostProcessingAssessmentProxy jarg1_);
  public final static native double ILogPostProcessingAssessmentProxy_getCurrentLoggingDuration(long jarg1, ILogPostProcessingAssessmentProxy jarg1_);
  public final static native double ILogPostProcessingAssessmentProxy_getCurrentVertical(long jarg1, ILogPostProcessingAssessmentProxy jarg1_);
  public final static native int ILogPostProcessingAssessmentProxy_getNumberOfUsedSatellites(long jarg1, ILogPostProcessingAssessmentProxy jarg1_);
  public final static native long ILogSessionNameProxy_SWIGUpcast(long jarg1);
  public final static native String ILogSessionNameProxy_getName(long jarg1, ILogSessionNameProxy jarg1_);
  public final static native long ILogSessionStateProxy_SWIGUpcast(long jarg1);
  /**
   * The session state is an enum int; the SessionState_ getters further down read named values by
   * name.
   */
  public final static native int ILogSessionStateProxy_getSessionState(long jarg1, ILogSessionStateProxy jarg1_);
  public final static native long ILogStartTimeParameterProxy_SWIGUpcast(long jarg1);
  /**
   * The start time is a Java long with setter and getter on the parameter; ILogStartTimeProxy only
   * reads it.
   */
  public final static native long ILogStartTimeParameterProxy_getStartTime(long jarg1, ILogStartTimeParameterProxy jarg1_);
  public final static native void ILogStartTimeParameterProxy_setStartTime(long jarg1, ILogStartTimeParameterProxy jarg1_, long jarg2);
  public final static native long ILogStartTimeProxy_SWIGUpcast(long jarg1);
  public final static native long ILogStartTimeProxy_getStartTime(long jarg1, ILogStartTimeProxy jarg1_);
  public final static native long ILogStateProxy_SWIGUpcast(long jarg1);
  /**
   * The log activity state is an enum int.
   */
  public final static native int ILogStateProxy_getLogActivityState(long jarg1, ILogStateProxy jarg1_);
  public final static native long ILogStaticEpochsProxy_SWIGUpcast(long jarg1);
  public final static native long ILogStaticEpochsProxy_getEpochs(long jarg1, ILogStaticEpochsProxy jarg1_);
  public final static native long ILogSurveyModeProxy_SWIGUpcast(long jarg1);
  /**
   * Survey mode, survey motion state and survey type are enum ints; the SurveyMode_,
   * SurveyMotionState_ and SurveyType_ getters read named values at call time.
   */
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
  /**
   * The time to go returns an int, while ILogTimeProxy_getTime returns a long, so the two time
   * getters cannot share one Java type without conversion.
   */
  public final static native int ILogTimeToGoProxy_getTime(long jarg1, ILogTimeToGoProxy jarg1_);
  public final static native long ILongSensorPropertyGNSS_SWIGUpcast(long jarg1);
  /**
   * The long form of a sensor property value, next to the boolean and integer forms.
   */
  public final static native long ILongSensorPropertyGNSS_getValue(long jarg1, ILongSensorPropertyGNSS jarg1_);
  /**
   * Reads one named enum value for the IMU alignment status each time it runs.
   */
  public final static native int IMUAS_NotAvailable_get();
  public final static native long IMagneticDisturbanceObservationProxy_SWIGUpcast(long jarg1);
  /**
   * Direction and strength disturbances are read as two doubles.
   */
  public final static native double IMagneticDisturbanceObservationProxy_getMagneticDirectionDisturbance(long jarg1, IMagneticDisturbanceObservationProxy jarg1_);
  public final static native double IMagneticDisturbanceObservationProxy_getMagneticStrengthDisturbance(long jarg1, IMagneticDisturbanceObservationProxy jarg1_);
  public final static native long IMechanicalMisalignmentCalibrationProxy_SWIGUpcast(long jarg1);
  /**
   * The mechanical misalignment calibration and its reset each have an accessor taking an
   * ICalibrationContainerProxy and returning the address of that view.
   */
  public final static native long IMechanicalMisalignmentCalibrationProxy_getMechanicalMisalignmentCalibration(long jarg1, ICalibrationContainerProxy jarg1_);
  public final static native long IMechanicalMisalignmentCalibrationResetProxy_SWIGUpcast(long jarg1);
  public final static native long IMechanicalMisalignmentCalibrationResetProxy_getMechanicalMisalignmentCalibrationReset(long jarg1, ICalibrationContainerProxy jarg1_);
  public final static native long IMotionStateObservationProxy_SWIGUpcast(long jarg1);
  public final static native int IMotionStateObservationProxy_getState(long jarg1, IMotionStateObservationProxy jarg1_);
  /**
   * The mount point callback's change_ownership and director_connect take the same flags as the
   * listener entries.
   */
  public final static native void IMountPointRequestCallbackProxy_change_ownership(IMountPointRequestCallbackProxy jarg1, long jarg2, boolean jarg2_);
  public final static native void IMountPointRequestCallbackProxy_director_connect(IMountPointRequestCallbackProxy jarg1, long jarg2, boolean jarg3, boolean jarg4);
  /**
   * This event returns a String: given a mount point list, the callback's choice goes back to
   * native code as the return value.
   */
  public final static native String IMountPointRequestCallbackProxy_selectMountPointList(long jarg1, IMountPointRequestCallbackProxy jarg1_, long jarg2, MountPointListProxy jarg2_);
  public final static native long INmeaBluetoothOutputSettingsProxy_SWIGUpcast(long jarg1);
  /**
   * Takes a general INmeaOutputSettingsProxy and returns an address;
   * INmeaSerialOutputSettingsProxy declares an accessor with the same name and argument type.
   */
  public final static native long INmeaBluetoothOutputSettingsProxy_getNmeaSerialOutputSettings(long jarg1, INmeaOutputSettingsProxy jarg1_);
  public final static native void INmeaOutputListenerProxy_change_ownership(INmeaOutputListenerProxy jarg1, long jarg2, boolean jarg2_);
  public final static native void INmeaOutputListenerProxy_director_connect(INmeaOutputListenerProxy jarg1, long jarg2, boolean jarg3, boolean jarg4);
  /**
   * Each NMEA output event carries an NmeaOutputProxy, whose getOutput returns a String.
   */
  public final static native void INmeaOutputListenerProxy_onNmeaOutput(long jarg1, INmeaOutputListenerProxy jarg1_, long jarg2, NmeaOutputProxy jarg2_);
  /**
   * NMEA output settings hold a device port and ten per-sentence rates, GGA, GGK, GLL, GNS, GSA,
   * GST, GSV, RMC, VTG and ZDA, eleven ints in all, each with its own getter.
   */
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
   * Each setter takes the int for one field only; setting every rate takes ten calls plus one for
   * the port before the settings are passed to configureNmeaOutput.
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
  /**
   * Serial output adds baud rate and parity as ints, with getters and setters, on top of what its
   * upcast base offers.
   */
  public final static native int INmeaSerialOutputSettingsProxy_getBaudrate(long jarg1, INmeaSerialOutputSettingsProxy jarg1_);
  public final static native long INmeaSerialOutputSettingsProxy_getNmeaSerialOutputSettings(long jarg1, INmeaOutputSettingsProxy jarg1_);
  public final static native int INmeaSerialOutputSettingsProxy_getParity(long jarg1, INmeaSerialOutputSettingsProxy jarg1_);
  public final static native void INmeaSerialOutputSettingsProxy_setBaudrate(long jarg1, INmeaSerialOutputSettingsProxy jarg1_, int jarg2);
  public final static native void INmeaSerialOutputSettingsProxy_setParity(long jarg1, INmeaSerialOutputSettingsProxy jarg1_, int jarg2);
  public final static native long INumberOfChannelsPropertyProxy_SWIGUpcast(long jarg1);
  /**
   * The number of channels is another sensor property reached from an ISensorPropertyProxy.
   */
  public final static native long INumberOfChannelsPropertyProxy_getNumberOfChannelsProperty(long jarg1, ISensorPropertyProxy jarg1_);
  public final static native void IPositionListenerProxy_change_ownership(IPositionListenerProxy jarg1, long jarg2, boolean jarg2_);
  public final static native void IPositionListenerProxy_director_connect(IPositionListenerProxy jarg1, long jarg2, boolean jarg3, boolean jarg4);
  /**
   * Position updates are PositioningObservationUpdateProxy objects built around a
   * GNSSObservationContainerProxy, whose observations are read back as a list address.
   */
  public final static native void IPositionListenerProxy_onPositionUpdate(long jarg1, IPositionListenerProxy jarg1_, long jarg2, PositioningObservationUpdateProxy jarg2_);
  public final static native long IPositionSigmaObservationProxy_SWIGUpcast(long jarg1);
  /**
   * Position sigma gives seven doubles: the NE covariance, orientation, two axes and the east,
   * height and north sigmas.
   */
  public final static native double IPositionSigmaObservationProxy_getCovarianceNE(long jarg1, IPositionSigmaObservationProxy jarg1_);
  public final static native double IPositionSigmaObservationProxy_getOrientation(long jarg1, IPositionSigmaObservationProxy jarg1_);
  public final static native double IPositionSigmaObservationProxy_getSemiMajorAxis(long jarg1, IPositionSigmaObservationProxy jarg1_);
  public final static native double IPositionSigmaObservationProxy_getSemiMinorAxis(long jarg1, IPositionSigmaObservationProxy jarg1_);
  public final static native double IPositionSigmaObservationProxy_getSigmaEast(long jarg1, IPositionSigmaObservationProxy jarg1_);
  public final static native double IPositionSigmaObservationProxy_getSigmaHeight(long jarg1, IPositionSigmaObservationProxy jarg1_);
  public final static native double IPositionSigmaObservationProxy_getSigmaNorth(long jarg1, IPositionSigmaObservationProxy jarg1_);
  public final static native long IPositioningParameterMotionStateProxy_SWIGUpcast(long jarg1);
  /**
   * The motion state is an enum int with a list of supported states; setState accepts any int, so
   * that list is where a value is checked.
   */
  public final static native int IPositioningParameterMotionStateProxy_getState(long jarg1, IPositioningParameterMotionStateProxy jarg1_);
  public final static native long IPositioningParameterMotionStateProxy_listSupportedMotionStates(long jarg1, IPositioningParameterMotionStateProxy jarg1_);
  public final static native void IPositioningParameterMotionStateProxy_setState(long jarg1, IPositioningParameterMotionStateProxy jarg1_, int jarg2);
  /**
   * Positioning parameters follow the accessor-and-type shape with a motion state view and a rate
   * view, picked by getType.
   */
  public final static native long IPositioningParameterProxy_getPositioningParameterMotionState(long jarg1, IPositioningParameterProxy jarg1_);
  public final static native long IPositioningParameterProxy_getPositioningParameterRate(long jarg1, IPositioningParameterProxy jarg1_);
  public final static native int IPositioningParameterProxy_getType(long jarg1, IPositioningParameterProxy jarg1_);
  public final static native long IPositioningParameterRateProxy_SWIGUpcast(long jarg1);
  /**
   * The rate is an enum int with a supported list; PositionRate_OneHz_get reads one named value at
   * call time.
   */
  public final static native int IPositioningParameterRateProxy_getRate(long jarg1, IPositioningParameterRateProxy jarg1_);
  public final static native long IPositioningParameterRateProxy_listSupportedPositionRates(long jarg1, IPositioningParameterRateProxy jarg1_);
  public final static native void IPositioningParameterRateProxy_setRate(long jarg1, IPositioningParameterRateProxy jarg1_, int jarg2);
  /**
   * The positioning parameter vector stores parameter objects by address;
   * PositioningSettingsProxy_add and getParameters build and read such a list.
   */
  public final static native void IPositioningParameterVector_add(long jarg1, IPositioningParameterVector jarg1_, long jarg2, IPositioningParameterProxy jarg2_);
  public final static native long IPositioningParameterVector_get(long jarg1, IPositioningParameterVector jarg1_, int jarg2);
  public final static native long IPositioningParameterVector_size(long jarg1, IPositioningParameterVector jarg1_);
  public final static native long IPrecisionObservationProxy_SWIGUpcast(long jarg1);
  /**
   * Horizontal and vertical precision are two doubles; the ground precision observation declares
   * only an upcast.
   */
  public final static native double IPrecisionObservationProxy_getHorizontalPrecision(long jarg1, IPrecisionObservationProxy jarg1_);
  public final static native double IPrecisionObservationProxy_getVerticalPrecision(long jarg1, IPrecisionObservationProxy jarg1_);
  public final static native long IRMSObservationProxy_SWIGUpcast(long jarg1);
  public final static native double IRMSObservationProxy_getRMS(long jarg1, IRMSObservationProxy jarg1_);
  /**
   * This listener has two event methods, one for grid residual updates and one for parameter
   * updates, each with its own upcall below.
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
  /**
   * RTK features follow the accessor-and-type shape with a PPP view and a user identification
   * view; one more feature type declares only an upcast.
   */
  public final static native long IRTKFeatureProxy_getRTKFeatureUserIdentification(long jarg1, IRTKFeatureProxy jarg1_);
  public final static native int IRTKFeatureProxy_getType(long jarg1, IRTKFeatureProxy jarg1_);
  public final static native long IRTKFeatureUserIdentificationProxy_SWIGUpcast(long jarg1);
  /**
   * The user id is a string with getter and setter.
   */
  public final static native String IRTKFeatureUserIdentificationProxy_getUserId(long jarg1, IRTKFeatureUserIdentificationProxy jarg1_);
  public final static native void IRTKFeatureUserIdentificationProxy_setUserId(long jarg1, IRTKFeatureUserIdentificationProxy jarg1_, String jarg2);
  /**
   * The RTK feature vector stores feature objects by address, while
   * SurveySettingsProxy_addRTKFeatures adds one feature at a time to survey settings.
   */
  public final static native void IRTKFeatureVector_add(long jarg1, IRTKFeatureVector jarg1_, long jarg2, IRTKFeatureProxy jarg2_);
  public final static native long IRTKFeatureVector_get(long jarg1, IRTKFeatureVector jarg1_, int jarg2);

  // Native JNI bindings for the GNSS proxy interfaces.
  public final static native long IRTKFeatureVector_size(long jarg1, IRTKFeatureVector jarg1_);
  public final static native long IRTKFeatureXFillProxy_SWIGUpcast(long jarg1);
  public final static native long IRTKProgressObservationProxy_SWIGUpcast(long jarg1);
  /**
   * The RTK progress status and the RTK error status are enum ints read one call each.
   */
  public final static native int IRTKProgressObservationProxy_getRTKProgressStatus(long jarg1, IRTKProgressObservationProxy jarg1_);
  public final static native long IRTKStatusObservationProxy_SWIGUpcast(long jarg1);
  public final static native int IRTKStatusObservationProxy_getRTKErrorStatus(long jarg1, IRTKStatusObservationProxy jarg1_);
  public final static native void IRTXInitializationStateListenerProxy_change_ownership(IRTXInitializationStateListenerProxy jarg1, long jarg2, boolean jarg3);
  public final static native void IRTXInitializationStateListenerProxy_director_connect(IRTXInitializationStateListenerProxy jarg1, long jarg2, boolean jarg3, boolean jarg4);
  public final static native void IRTXInitializationStateListenerProxy_onRTXInitializationStateUpdate(long jarg1, IRTXInitializationStateListenerProxy jarg1_, long jarg2, RTXInitializationStateUpdateProxy jarg2_);
  public final static native long IRTXPositionTypeObservationProxy_SWIGUpcast(long jarg1);
  public final static native int IRTXPositionTypeObservationProxy_getRTXPositionType(long jarg1, IRTXPositionTypeObservationProxy jarg1_);
  /**
   * Each radio channel has a frequency double, an id int and an in-use flag; only the in-use flag
   * has a setter.
   */
  public final static native double IRadioChannelProxy_getFrequency(long jarg1, IRadioChannelProxy jarg1_);
  public final static native int IRadioChannelProxy_getId(long jarg1, IRadioChannelProxy jarg1_);
  public final static native boolean IRadioChannelProxy_getInUse(long jarg1, IRadioChannelProxy jarg1_);
  public final static native void IRadioChannelProxy_setInUse(long jarg1, IRadioChannelProxy jarg1_, boolean jarg2);
  public final static native void IRadioChannelVector_add(long jarg1, IRadioChannelVector jarg1_, long jarg2, IRadioChannelProxy jarg2_);
  public final static native long IRadioChannelVector_get(long jarg1, IRadioChannelVector jarg1_, int jarg2);
  public final static native long IRadioChannelVector_size(long jarg1, IRadioChannelVector jarg1_);
  /**
   * The air link speed is an int with isSpeedRateSupported and listSupportedSpeedRates, so a value
   * can be checked before setSpeed. Output power and sensitivity follow the same check-then-set
   * shape with a double and an int.
   */
  public final static native long IRadioConfigurationAirLinkSpeedProxy_SWIGUpcast(long jarg1);
  public final static native int IRadioConfigurationAirLinkSpeedProxy_getSpeed(long jarg1, IRadioConfigurationAirLinkSpeedProxy jarg1_);
  public final static native boolean IRadioConfigurationAirLinkSpeedProxy_isSpeedRateSupported(long jarg1, IRadioConfigurationAirLinkSpeedProxy jarg1_, int jarg2);
  public final static native long IRadioConfigurationAirLinkSpeedProxy_listSupportedSpeedRates(long jarg1, IRadioConfigurationAirLinkSpeedProxy jarg1_);
  public final static native void IRadioConfigurationAirLinkSpeedProxy_setSpeed(long jarg1, IRadioConfigurationAirLinkSpeedProxy jarg1_, int jarg2);
  public final static native long IRadioConfigurationForwardErrorCorrectionProxy_SWIGUpcast(long jarg1);
  /**
   * Forward error correction and the scrambler are booleans, each with getter and setter.
   */
  public final static native boolean IRadioConfigurationForwardErrorCorrectionProxy_getErrorCorrectionOn(long jarg1, IRadioConfigurationForwardErrorCorrectionProxy jarg1_);
  public final static native void IRadioConfigurationForwardErrorCorrectionProxy_setErrorCorrectionOn(long jarg1, IRadioConfigurationForwardErrorCorrectionProxy jarg1_, boolean jarg2);
  /**
   * IRadioConfigurationGnssProxy returns an address for each option or protocol view and reports
   * the radio protocol as an int.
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
  public final static native double IRadioConfigurationOutputPowerProxy_getOutputPower(long jarg1, IRadioConfigurationOutputPowerProxy jarg1_);
  /**
   * The power check takes a double, so the match against supported modes is decided on the native
   * side rather than by a Java equality test on floating values.
   */
  public final static native boolean IRadioConfigurationOutputPowerProxy_isOutputPowerSupported(long jarg1, IRadioConfigurationOutputPowerProxy jarg1_, double jarg2);
  public final static native long IRadioConfigurationOutputPowerProxy_listSupportedOutputPowerModes(long jarg1, IRadioConfigurationOutputPowerProxy jarg1_);
  public final static native void IRadioConfigurationOutputPowerProxy_setOutputPower(long jarg1, IRadioConfigurationOutputPowerProxy jarg1_, double jarg2);
  /**
   * The remaining radio configuration types declare only upcasts here and add no getters in this
   * class.
   */
  public final static native long IRadioConfigurationPacificCrestProxy_SWIGUpcast(long jarg1);
  public final static native long IRadioConfigurationSatelProxy_SWIGUpcast(long jarg1);
  public final static native long IRadioConfigurationScramblerProxy_SWIGUpcast(long jarg1);
  public final static native boolean IRadioConfigurationScramblerProxy_getScramblerOn(long jarg1, IRadioConfigurationScramblerProxy jarg1_);
  public final static native void IRadioConfigurationScramblerProxy_setScramblerOn(long jarg1, IRadioConfigurationScramblerProxy jarg1_, boolean jarg2);
  public final static native long IRadioConfigurationSensitivityProxy_SWIGUpcast(long jarg1);
  public final static native int IRadioConfigurationSensitivityProxy_getSensitivity(long jarg1, IRadioConfigurationSensitivityProxy jarg1_);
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
  /**
   * The ratio at initialization is a single double.
   */
  public final static native double IRatioAtInitializationObservationProxy_getRatio(long jarg1, IRatioAtInitializationObservationProxy jarg1_);
  public final static native long IReceiverIdPropertyProxy_SWIGUpcast(long jarg1);
  /**
   * The receiver id property is reached from an ISensorPropertyProxy like the other sensor
   * properties.
   */
  public final static native long IReceiverIdPropertyProxy_getReceiverIdProperty(long jarg1, ISensorPropertyProxy jarg1_);
  public final static native void IReferenceStationListenerProxy_change_ownership(IReferenceStationListenerProxy jarg1, long jarg2, boolean jarg3);
  public final static native void IReferenceStationListenerProxy_director_connect(IReferenceStationListenerProxy jarg1, long jarg2, boolean jarg3, boolean jarg4);
  /**
   * Reference station updates wrap a ReferenceStationProxy, which holds name, id, antenna height,
   * coordinates and optional advanced base data.
   */
  public final static native void IReferenceStationListenerProxy_onReferenceStationUpdate(long jarg1, IReferenceStationListenerProxy jarg1_, long jarg2, ReferenceStationUpdateProxy jarg2_);
  public final static native long IReferenceSystemObservationProxy_SWIGUpcast(long jarg1);
  public final static native long IReferenceSystemObservationProxy_getReferenceSystem(long jarg1, IReferenceSystemObservationProxy jarg1_);
  /**
   * A reference system exposes an epoch double, four ints and a name; no setters are declared for
   * it.
   */
  public final static native double IReferenceSystemProxy_getEpoch(long jarg1, IReferenceSystemProxy jarg1_);
  public final static native int IReferenceSystemProxy_getGlobalEpsgId(long jarg1, IReferenceSystemProxy jarg1_);
  public final static native int IReferenceSystemProxy_getISOId(long jarg1, IReferenceSystemProxy jarg1_);
  public final static native int IReferenceSystemProxy_getId(long jarg1, IReferenceSystemProxy jarg1_);
  public final static native String IReferenceSystemProxy_getName(long jarg1, IReferenceSystemProxy jarg1_);
  public final static native int IReferenceSystemProxy_getTectonicPlate(long jarg1, IReferenceSystemProxy jarg1_);
  public final static native long ISatelliteMaskParameterMinElevationProxy_SWIGUpcast(long jarg1);
  /**
   * The minimum elevation has a current value plus minimum and maximum bounds, all doubles.
   * setMinElevation takes any double, so a caller checks it against the two bounds first; with
   * bounds of 0 and 90, a request of 95 lies outside.
   */
  public final static native double ISatelliteMaskParameterMinElevationProxy_getMinElevation(long jarg1, ISatelliteMaskParameterMinElevationProxy jarg1_);
  public final static native double ISatelliteMaskParameterMinElevationProxy_getMinElevationMaximum(long jarg1, ISatelliteMaskParameterMinElevationProxy jarg1_);
  public final static native double ISatelliteMaskParameterMinElevationProxy_getMinElevationMinimum(long jarg1, ISatelliteMaskParameterMinElevationProxy jarg1_);
  public final static native void ISatelliteMaskParameterMinElevationProxy_setMinElevation(long jarg1, ISatelliteMaskParameterMinElevationProxy jarg1_, double jarg2);
  /**
   * Satellite mask parameters follow the accessor-and-type shape: one minimum elevation view and
   * one tracking view per constellation or signal, picked by getType.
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
  public final static native int ISatelliteMaskParameterProxy_getType(long jarg1, ISatelliteMaskParameterProxy jarg1_);
  public final static native long ISatelliteMaskParameterTrackBeiDouProxy_SWIGUpcast(long jarg1);
  /**
   * Each tracking view holds one boolean with getter and setter; the GLONASS, GPS, Galileo, IRNSS,
   * QZSS and SBAS views and the L2C and L5 views follow the same shape.
   */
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
  /**
   * The mask parameter vector stores parameter objects by address; SatelliteMaskProxy_addParameter
   * and getParameters build and read such a list.
   */
  public final static native void ISatelliteMaskParameterVector_add(long jarg1, ISatelliteMaskParameterVector jarg1_, long jarg2, ISatelliteMaskParameterProxy jarg2_);
  public final static native long ISatelliteMaskParameterVector_get(long jarg1, ISatelliteMaskParameterVector jarg1_, int jarg2);
  public final static native long ISatelliteMaskParameterVector_size(long jarg1, ISatelliteMaskParameterVector jarg1_);
  /**
   * A satellite can be cloned to a new address for a separate proxy and exposes azimuth,
   * elevation, number, type and signal levels.
   */
  public final static native long ISatelliteProxy_clone(long jarg1, ISatelliteProxy jarg1_);
  public final static native double ISatelliteProxy_getAzimuth(long jarg1, ISatelliteProxy jarg1_);
  public final static native double ISatelliteProxy_getElevation(long jarg1, ISatelliteProxy jarg1_);
  public final static native boolean ISatelliteProxy_getEnabled(long jarg1, ISatelliteProxy jarg1_);
  public final static native int ISatelliteProxy_getNumber(long jarg1, ISatelliteProxy jarg1_);
  /**
   * Four signal-to-noise doubles, named SNR1, SNR2, SNR2C and SNR5, read one call each.
   */
  public final static native double ISatelliteProxy_getSNR1(long jarg1, ISatelliteProxy jarg1_);
  public final static native double ISatelliteProxy_getSNR2(long jarg1, ISatelliteProxy jarg1_);
  public final static native double ISatelliteProxy_getSNR2C(long jarg1, ISatelliteProxy jarg1_);
  public final static native double ISatelliteProxy_getSNR5(long jarg1, ISatelliteProxy jarg1_);
  public final static native int ISatelliteProxy_getSatelliteType(long jarg1, ISatelliteProxy jarg1_);
  /**
   * The satellite type is available as an int and as a Java char; a Java char is 16 bits wide, so
   * a native 8-bit character arrives widened.
   */
  public final static native char ISatelliteProxy_getSatelliteTypeChar(long jarg1, ISatelliteProxy jarg1_);
  /**
   * Enabled and used are two separate flags; ISsiSatellitesProxy_setSatelliteEnabled takes a
   * satellite and a boolean.
   */
  public final static native boolean ISatelliteProxy_getUsed(long jarg1, ISatelliteProxy jarg1_);
  public final static native void ISatelliteUpdateListenerProxy_change_ownership(ISatelliteUpdateListenerProxy jarg1, long jarg2, boolean jarg3);
  public final static native void ISatelliteUpdateListenerProxy_director_connect(ISatelliteUpdateListenerProxy jarg1, long jarg2, boolean jarg3, boolean jarg4);
  /**
   * Satellite updates carry a SatelliteUpdateProxy that holds a SatelliteContainerProxy, and
   * through it a satellite vector.
   */
  public final static native void ISatelliteUpdateListenerProxy_onSatelliteUpdate(long jarg1, ISatelliteUpdateListenerProxy jarg1_, long jarg2, SatelliteUpdateProxy jarg2_);
  public final static native void ISatelliteVector_add(long jarg1, ISatelliteVector jarg1_, long jarg2, ISatelliteProxy jarg2_);
  public final static native long ISatelliteVector_get(long jarg1, ISatelliteVector jarg1_, int jarg2);
  public final static native long ISatelliteVector_size(long jarg1, ISatelliteVector jarg1_);
  public final static native long ISatellitesObservationProxy_SWIGUpcast(long jarg1);
  /**
   * The number of satellites is a single int.
   */
  public final static native int ISatellitesObservationProxy_getNumberOfSatellites(long jarg1, ISatellitesObservationProxy jarg1_);
  public final static native long IScheduledStaticSingleSurveyLogSessionProxy_SWIGUpcast(long jarg1);
  public final static native long ISolutionTypeObservationProxy_SWIGUpcast(long jarg1);
  public final static native int ISolutionTypeObservationProxy_getSolutionType(long jarg1, ISolutionTypeObservationProxy jarg1_);
  public final static native long ISsiAntennaProxy_SWIGUpcast(long jarg1);
  /**
   * The antenna interface returns an antenna for an int type, checks support with isSupported,
   * lists supported types and takes an IAntennaProxy by address in setAntenna.
   */
  public final static native long ISsiAntennaProxy_getAntenna(long jarg1, ISsiAntennaProxy jarg1_, int jarg2);
  /**
   * Every getSsi accessor in this class takes an ISsiInterfaceProxy from the parent package and
   * returns the address of one feature interface; the matching upcast leads from that interface
   * back to its base.
   */
  public final static native long ISsiAntennaProxy_getSsiAntenna(long jarg1, ISsiInterfaceProxy jarg1_);
  public final static native boolean ISsiAntennaProxy_isSupported(long jarg1, ISsiAntennaProxy jarg1_, int jarg2);
  public final static native long ISsiAntennaProxy_listSupportedAntennaTypes(long jarg1, ISsiAntennaProxy jarg1_);
  public final static native void ISsiAntennaProxy_setAntenna(long jarg1, ISsiAntennaProxy jarg1_, long jarg2, IAntennaProxy jarg2_);
  public final static native long ISsiDataLogSurveyProxy_SWIGUpcast(long jarg1);
  /**
   * createLogParameter returns the address of a new parameter for an int type; the caller wraps
   * it, fills it and adds it to a LogSettingsProxy.
   */
  public final static native long ISsiDataLogSurveyProxy_createLogParameter(long jarg1, ISsiDataLogSurveyProxy jarg1_, int jarg2);

  /**
   * Here the address argument is named j, but it plays the same role as jarg1 in the other
   * upcasts.
   */
  public final static native long ISsiRadioConfigurationGnssProxy_SWIGUpcast(long j);
  public final static native long ISsiRadioConfigurationGnssProxy_getSsiRadioConfigurationGnss(long j, ISsiInterfaceProxy jarg1);
  /**
   * createRadioConfiguration makes a configuration for an int protocol, which isSupported or
   * listSupportedRadioProtocols can check first; set and get move a configuration by address.
   */
  public final static native long ISsiRadioConfigurationGnssProxy_createRadioConfiguration(long jarg1, ISsiRadioConfigurationGnssProxy jarg1_, int jarg2);
  public final static native boolean ISsiRadioConfigurationGnssProxy_isSupported(long jarg1, ISsiRadioConfigurationGnssProxy jarg1_, int jarg2);
  public final static native long ISsiRadioConfigurationGnssProxy_listSupportedRadioProtocols(long jarg1, ISsiRadioConfigurationGnssProxy jarg1_);
  public final static native long ISsiRadioConfigurationGnssProxy_getRadioConfiguration(long jarg1, ISsiRadioConfigurationGnssProxy jarg1_);
  public final static native void ISsiRadioConfigurationGnssProxy_setRadioConfiguration(long jarg1, ISsiRadioConfigurationGnssProxy jarg1_, long jarg2, IRadioConfigurationGnssProxy jarg2_);

  public final static native long ISsiReceiverFilesProxy_SWIGUpcast(long j);
  public final static native long ISsiReceiverFilesProxy_getSsiReceiverFiles(long j, ISsiInterfaceProxy jarg1);
  /**
   * readFileList returns a list address. deleteAllFiles and importFile each have a cancel entry,
   * and deletion and import each have their own progress listener pair.
   */
  public final static native long ISsiReceiverFilesProxy_readFileList(long jarg1, ISsiReceiverFilesProxy jarg1_);
  public final static native void ISsiReceiverFilesProxy_deleteAllFiles(long jarg1, ISsiReceiverFilesProxy jarg1_);
  public final static native void ISsiReceiverFilesProxy_cancelDeleteAllFiles(long jarg1, ISsiReceiverFilesProxy jarg1_);
  public final static native void ISsiReceiverFilesProxy_deleteFile(long jarg1, ISsiReceiverFilesProxy jarg1_, long jarg2, ReceiverFileInfoProxy jarg2_);
  /**
   * importFile takes the file to import by address plus a String argument passed through JNI.
   */
  public final static native void ISsiReceiverFilesProxy_importFile(long jarg1, ISsiReceiverFilesProxy jarg1_, long jarg2, ReceiverFileInfoProxy jarg2_, String jarg3);
  public final static native void ISsiReceiverFilesProxy_cancelImport(long jarg1, ISsiReceiverFilesProxy jarg1_);
  public final static native void ISsiReceiverFilesProxy_addDeleteFilesProgressListener(long jarg1, ISsiReceiverFilesProxy jarg1_, long jarg2, IDeleteFilesProgressListenerProxy jarg2_);
  public final static native void ISsiReceiverFilesProxy_removeDeleteFilesProgressListener(long jarg1, ISsiReceiverFilesProxy jarg1_, long jarg2, IDeleteFilesProgressListenerProxy jarg2_);
  public final static native void ISsiReceiverFilesProxy_addFileImportProgressListener(long jarg1, ISsiReceiverFilesProxy jarg1_, long jarg2, IFileImportProgressListenerProxy jarg2_);
  public final static native void ISsiReceiverFilesProxy_removeFileImportProgressListener(long jarg1, ISsiReceiverFilesProxy jarg1_, long jarg2, IFileImportProgressListenerProxy jarg2_);

  public final static native long ISsiRTKInitializationProxy_SWIGUpcast(long j);
  public final static native long ISsiRTKInitializationProxy_getSsiRTKInitialization(long j, ISsiInterfaceProxy jarg1);
  /**
   * reset takes no argument beyond the interface itself.
   */
  public final static native void ISsiRTKInitializationProxy_reset(long jarg1, ISsiRTKInitializationProxy jarg1_);

  public final static native long ISsiSatellitesProxy_SWIGUpcast(long j);
  /**
   * Mask parameters are created by int type and collected in a SatelliteMaskProxy, which
   * setSatelliteMask takes and getSatelliteMask returns as an address.
   */
  public final static native long ISsiSatellitesProxy_createSatelliteMaskParameter(long jarg1, ISsiSatellitesProxy jarg1_, int jarg2);
  public final static native long ISsiSatellitesProxy_getSatelliteMask(long jarg1, ISsiSatellitesProxy jarg1_);
  public final static native void ISsiSatellitesProxy_addSatelliteUpdateListener(long jarg1, ISsiSatellitesProxy jarg1_, long jarg2, ISatelliteUpdateListenerProxy jarg2_);

  public final static native long ISsiPositioningProxy_SWIGUpcast(long j);
  public final static native long ISsiPositioningProxy_getSsiPositioning(long j, ISsiInterfaceProxy jarg1);
  /**
   * startPositioning takes a PositioningSettingsProxy, typically built from parameters made by
   * createPositioningParameter; stopPositioning takes no argument.
   */
  public final static native void ISsiPositioningProxy_startPositioning(long jarg1, ISsiPositioningProxy jarg1_, long jarg2, PositioningSettingsProxy jarg2_);
  public final static native void ISsiPositioningProxy_stopPositioning(long jarg1, ISsiPositioningProxy jarg1_);
  public final static native long ISsiPositioningProxy_listSupportedPositioningParameterTypes(long jarg1, ISsiPositioningProxy jarg1_);
  public final static native long ISsiPositioningProxy_createPositioningParameter(long jarg1, ISsiPositioningProxy jarg1_, int jarg2);
  public final static native boolean ISsiPositioningProxy_isSupported(long jarg1, ISsiPositioningProxy jarg1_, int jarg2);
  public final static native void ISsiPositioningProxy_addPositionListener(long jarg1, ISsiPositioningProxy jarg1_, long jarg2, IPositionListenerProxy jarg2_);
  public final static native void ISsiPositioningProxy_removePositionListener(long jarg1, ISsiPositioningProxy jarg1_, long jarg2, IPositionListenerProxy jarg2_);
  /**
   * Streaming state listeners come from the parent package; getStreamingState reads the current
   * state as an int at any time.
   */
  public final static native void ISsiPositioningProxy_addStreamingStateChangedListener(long jarg1, ISsiPositioningProxy jarg1_, long jarg2, IStreamingStateChangedListenerProxy jarg2_);
  public final static native void ISsiPositioningProxy_removeStreamingStateChangedListener(long jarg1, ISsiPositioningProxy jarg1_, long jarg2, IStreamingStateChangedListenerProxy jarg2_);
  public final static native int ISsiPositioningProxy_getStreamingState(long jarg1, ISsiPositioningProxy jarg1_);

  public final static native long ISsiNmeaOutputProxy_SWIGUpcast(long j);
  public final static native long ISsiNmeaOutputProxy_getSsiNmeaOutput(long j, ISsiInterfaceProxy jarg1);
  /**
   * NMEA output starts from a list of supported device ports; createNmeaOutputSettings makes
   * settings for one int, and configureNmeaOutput takes them back by address.
   */
  public final static native long ISsiNmeaOutputProxy_listSupportedNmeaDevicePort(long jarg1, ISsiNmeaOutputProxy jarg1_);
  public final static native boolean ISsiNmeaOutputProxy_isSupported(long jarg1, ISsiNmeaOutputProxy jarg1_, int jarg2);
  public final static native long ISsiNmeaOutputProxy_createNmeaOutputSettings(long jarg1, ISsiNmeaOutputProxy jarg1_, int jarg2);
  public final static native void ISsiNmeaOutputProxy_configureNmeaOutput(long jarg1, ISsiNmeaOutputProxy jarg1_, long jarg2, INmeaOutputSettingsProxy jarg2_);
  public final static native void ISsiNmeaOutputProxy_addNmeaOutputListener(long jarg1, ISsiNmeaOutputProxy jarg1_, long jarg2, INmeaOutputListenerProxy jarg2_);
  public final static native void ISsiNmeaOutputProxy_removeNmeaOutputListener(long jarg1, ISsiNmeaOutputProxy jarg1_, long jarg2, INmeaOutputListenerProxy jarg2_);

  public final static native long ISsiDataLogSurveyProxy_getSsiDataLogSurvey(long j, ISsiInterfaceProxy jarg1);
  public final static native long ISsiDataLogSurveyProxy_listSupportedSessionTypes(long jarg1, ISsiDataLogSurveyProxy jarg1_);
  /**
   * startSurvey here returns a long, unlike the RTK survey's start call, which returns nothing;
   * the running session can also be fetched through getRunningSurveyLogSession.
   */
  public final static native long ISsiDataLogSurveyProxy_startSurvey(long jarg1, ISsiDataLogSurveyProxy jarg1_, long jarg2, LogSettingsProxy jarg2_);
  public final static native void ISsiDataLogSurveyProxy_endSurvey(long jarg1, ISsiDataLogSurveyProxy jarg1_);
  /**
   * isSupported has two overloads, one with one int and one with two ints; each overload gets its
   * own native name, ending in __SWIG_0 or __SWIG_1.
   */
  public final static native boolean ISsiDataLogSurveyProxy_isSupported__SWIG_0(long jarg1, ISsiDataLogSurveyProxy jarg1_, int jarg2);
  public final static native boolean ISsiDataLogSurveyProxy_isSupported__SWIG_1(long jarg1, ISsiDataLogSurveyProxy jarg1_, int jarg2, int jarg3);
  public final static native boolean ISsiDataLogSurveyProxy_isLoggingActive(long jarg1, ISsiDataLogSurveyProxy jarg1_);
  public final static native int ISsiDataLogSurveyProxy_getCurrentSurveyMotionState(long jarg1, ISsiDataLogSurveyProxy jarg1_);
  public final static native long ISsiDataLogSurveyProxy_listSupportedSurveyLogParameters(long jarg1, ISsiDataLogSurveyProxy jarg1_, int jarg2);
  public final static native long ISsiDataLogSurveyProxy_getCurrentLogSettings(long jarg1, ISsiDataLogSurveyProxy jarg1_);
  /**
   * The log interval returns a double directly, without a parameter object.
   */
  public final static native double ISsiDataLogSurveyProxy_getLogInterval(long jarg1, ISsiDataLogSurveyProxy jarg1_);
  public final static native long ISsiDataLogSurveyProxy_getRunningSurveyLogSession(long jarg1, ISsiDataLogSurveyProxy jarg1_);

  public final static native long ISsiOptionCodeProxy_SWIGUpcast(long j);
  public final static native long ISsiOptionCodeProxy_getSsiOptionCode(long j, ISsiInterfaceProxy jarg1);
  /**
   * The option code is installed as a single String.
   */
  public final static native void ISsiOptionCodeProxy_installOptionCode(long jarg1, ISsiOptionCodeProxy jarg1_, String jarg2);

  public final static native long ISsiRTXQuickStartProxy_SWIGUpcast(long j);
  public final static native long ISsiRTXQuickStartProxy_getSsiRTXQuickStart(long j, ISsiInterfaceProxy jarg1);
  /**
   * Quick start exposes initialization state listeners, a completion call, an init call with
   * reference coordinates and its cancel, and the current state as an int.
   */
  public final static native void ISsiRTXQuickStartProxy_addRTXInitializationStateListener(long jarg1, ISsiRTXQuickStartProxy jarg1_, long jarg2, IRTXInitializationStateListenerProxy jarg2_);
  public final static native void ISsiRTXQuickStartProxy_removeRTXInitializationStateListener(long jarg1, ISsiRTXQuickStartProxy jarg1_, long jarg2, IRTXInitializationStateListenerProxy jarg2_);
  public final static native void ISsiRTXQuickStartProxy_completeInitialization(long jarg1, ISsiRTXQuickStartProxy jarg1_);
  public final static native void ISsiRTXQuickStartProxy_initRTXReferencePosition(long jarg1, ISsiRTXQuickStartProxy jarg1_, long jarg2, CoordinatesProxy jarg2_);
  public final static native void ISsiRTXQuickStartProxy_cancelInitRTXReferencePosition(long jarg1, ISsiRTXQuickStartProxy jarg1_);
  public final static native int ISsiRTXQuickStartProxy_getCurrentState(long jarg1, ISsiRTXQuickStartProxy jarg1_);

  public final static native long ISsiElectronicBubbleProxy_SWIGUpcast(long j);
  public final static native long ISsiElectronicBubbleProxy_getSsiElectronicBubble(long j, ISsiInterfaceProxy jarg1);
  /**
   * Tilt values come back as an address for a TiltValuesProxy with x and y doubles.
   */
  public final static native long ISsiElectronicBubbleProxy_getTiltValues(long jarg1, ISsiElectronicBubbleProxy jarg1_);
  public final static native void ISsiElectronicBubbleProxy_addTiltValuesListener(long jarg1, ISsiElectronicBubbleProxy jarg1_, long jarg2, ITiltValuesListenerProxy jarg2_);
  public final static native void ISsiElectronicBubbleProxy_removeTiltValuesListener(long jarg1, ISsiElectronicBubbleProxy jarg1_, long jarg2, ITiltValuesListenerProxy jarg2_);
  public final static native void ISsiElectronicBubbleProxy_addStreamingStateChangedListener(long jarg1, ISsiElectronicBubbleProxy jarg1_, long jarg2, IStreamingStateChangedListenerProxy jarg2_);
  public final static native void ISsiElectronicBubbleProxy_removeStreamingStateChangedListener(long jarg1, ISsiElectronicBubbleProxy jarg1_, long jarg2, IStreamingStateChangedListenerProxy jarg2_);
  public final static native int ISsiElectronicBubbleProxy_getStreamingState(long jarg1, ISsiElectronicBubbleProxy jarg1_);
  /**
   * startStreamingTiltValues has two overloads, one with no argument and one with an int.
   */
  public final static native void ISsiElectronicBubbleProxy_startStreamingTiltValues__SWIG_0(long jarg1, ISsiElectronicBubbleProxy jarg1_);
  public final static native void ISsiElectronicBubbleProxy_startStreamingTiltValues__SWIG_1(long jarg1, ISsiElectronicBubbleProxy jarg1_, int jarg2);
  public final static native void ISsiElectronicBubbleProxy_stopStreamingTiltValues(long jarg1, ISsiElectronicBubbleProxy jarg1_);
  public final static native long ISsiElectronicBubbleProxy_getCalibrationAgeInformation(long jarg1, ISsiElectronicBubbleProxy jarg1_);
  /**
   * The age limit is set as an int; getCalibrationAgeInformation returns an object that has its
   * own limit getter.
   */
  public final static native void ISsiElectronicBubbleProxy_setCalibrationAgeLimit(long jarg1, ISsiElectronicBubbleProxy jarg1_, int jarg2);
  public final static native void ISsiElectronicBubbleProxy_addElectronicBubbleStateListener(long jarg1, ISsiElectronicBubbleProxy jarg1_, long jarg2, IElectronicBubbleStateListenerProxy jarg2_);
  public final static native void ISsiElectronicBubbleProxy_removeElectronicBubbleStateListener(long jarg1, ISsiElectronicBubbleProxy jarg1_, long jarg2, IElectronicBubbleStateListenerProxy jarg2_);
  public final static native int ISsiElectronicBubbleProxy_getElectronicBubbleState(long jarg1, ISsiElectronicBubbleProxy jarg1_);

  public final static native long ISsiInertialNavigationProxy_SWIGUpcast(long j);
  public final static native long ISsiInertialNavigationProxy_getSsiInertialNavigation(long j, ISsiInterfaceProxy jarg1);
  /**
   * Modes are listed, checked and set as ints; IMU data is read once through getImuData or
   * streamed to listeners between start and stop.
   */
  public final static native long ISsiInertialNavigationProxy_listSupportedInertialNavigationModes(long jarg1, ISsiInertialNavigationProxy jarg1_);
  public final static native boolean ISsiInertialNavigationProxy_isSupported(long jarg1, ISsiInertialNavigationProxy jarg1_, int jarg2);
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
   * isSupported has three overloads here; __SWIG_1 and __SWIG_2 both take two ints, so Java tells
   * them apart only by name and the native side decides what each pair means.
   */
  public final static native boolean ISsiRTKSurveyProxy_isSupported__SWIG_0(long jarg1, ISsiRTKSurveyProxy jarg1_, int jarg2);
  public final static native boolean ISsiRTKSurveyProxy_isSupported__SWIG_1(long jarg1, ISsiRTKSurveyProxy jarg1_, int jarg2, int jarg3);
  public final static native boolean ISsiRTKSurveyProxy_isSupported__SWIG_2(long jarg1, ISsiRTKSurveyProxy jarg1_, int jarg2, int jarg3);
  /**
   * Link parameters, correction data sources and RTK features are each listed and created by int
   * type; the source and feature lists take an int argument of their own.
   */
  public final static native long ISsiRTKSurveyProxy_listSupportedLinkParameterTypes(long jarg1, ISsiRTKSurveyProxy jarg1_);
  public final static native long ISsiRTKSurveyProxy_createLinkParameter(long jarg1, ISsiRTKSurveyProxy jarg1_, int jarg2);
  public final static native long ISsiRTKSurveyProxy_listSupportedCorrectionDataSourceTypes(long jarg1, ISsiRTKSurveyProxy jarg1_, int jarg2);
  public final static native long ISsiRTKSurveyProxy_createCorrectionDataSource(long jarg1, ISsiRTKSurveyProxy jarg1_, int jarg2);
  public final static native long ISsiRTKSurveyProxy_listSupportedRTKFeatureTypes(long jarg1, ISsiRTKSurveyProxy jarg1_, int jarg2);
  public final static native long ISsiRTKSurveyProxy_createRTKFeature(long jarg1, ISsiRTKSurveyProxy jarg1_, int jarg2);
  /**
   * Survey settings combine a link parameter, a correction data source and features; startSurvey
   * takes them, cancelStartSurvey cancels a start, and endSurvey ends the survey.
   */
  public final static native long ISsiRTKSurveyProxy_getSurveySettings(long jarg1, ISsiRTKSurveyProxy jarg1_);
  public final static native void ISsiRTKSurveyProxy_startSurvey(long jarg1, ISsiRTKSurveyProxy jarg1_, long jarg2, SurveySettingsProxy jarg2_);
  public final static native void ISsiRTKSurveyProxy_cancelStartSurvey(long jarg1, ISsiRTKSurveyProxy jarg1_);
  public final static native int ISsiRTKSurveyProxy_getSurveyState(long jarg1, ISsiRTKSurveyProxy jarg1_);
  public final static native void ISsiRTKSurveyProxy_endSurvey(long jarg1, ISsiRTKSurveyProxy jarg1_);
  /**
   * disconnectCorrectionSource takes a single int argument.
   */
  public final static native void ISsiRTKSurveyProxy_disconnectCorrectionSource(long jarg1, ISsiRTKSurveyProxy jarg1_, int jarg2);
  /**
   * Several listener kinds are added and removed here with address and proxy pairs: reference
   * station, survey state, correction data received, datum transformation and two state listeners
   * that also have state getters.
   */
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
  public final static native int ISsiRTKSurveyProxy_getXFillState(long jarg1, ISsiRTKSurveyProxy jarg1_);
  public final static native void ISsiRTKSurveyProxy_addXFillRTXStateListener(long jarg1, ISsiRTKSurveyProxy jarg1_, long jarg2, IXFillRTXStateListenerProxy jarg2_);
  public final static native void ISsiRTKSurveyProxy_removeXFillRTXStateListener(long jarg1, ISsiRTKSurveyProxy jarg1_, long jarg2, IXFillRTXStateListenerProxy jarg2_);
  public final static native int ISsiRTKSurveyProxy_getXFillRTXState(long jarg1, ISsiRTKSurveyProxy jarg1_);

  public final static native long ISsiSatellitesProxy_getSsiSatellites(long jarg1, ISsiInterfaceProxy jarg2);
  /**
   * Both satellites isSupported overloads take one int each, so Java tells them apart only by
   * name.
   */
  public final static native boolean ISsiSatellitesProxy_isSupported__SWIG_0(long jarg1, ISsiSatellitesProxy jarg1_, int jarg2);
  public final static native boolean ISsiSatellitesProxy_isSupported__SWIG_1(long jarg1, ISsiSatellitesProxy jarg1_, int jarg2);
  public final static native long ISsiSatellitesProxy_listSupportedSatelliteMaskParameterTypes(long jarg1, ISsiSatellitesProxy jarg1_);
  public final static native long ISsiSatellitesProxy_listSupportedSatelliteTypes(long jarg1, ISsiSatellitesProxy jarg1_);
  public final static native void ISsiSatellitesProxy_removeSatelliteUpdateListener(long jarg1, ISsiSatellitesProxy jarg1_, long jarg2, ISatelliteUpdateListenerProxy jarg2_);
  /**
   * resetSatelliteTracking, startSatelliteStreaming and stopSatelliteStreaming take no argument
   * beyond the interface.
   */
  public final static native void ISsiSatellitesProxy_resetSatelliteTracking(long jarg1, ISsiSatellitesProxy jarg1_);
  public final static native void ISsiSatellitesProxy_setSatelliteEnabled(long jarg1, ISsiSatellitesProxy jarg1_, long jarg2, ISatelliteProxy jarg2_, boolean jarg3);
  public final static native void ISsiSatellitesProxy_setSatelliteMask(long jarg1, ISsiSatellitesProxy jarg1_, long jarg2, SatelliteMaskProxy jarg2_);
  public final static native void ISsiSatellitesProxy_startSatelliteStreaming(long jarg1, ISsiSatellitesProxy jarg1_);
  public final static native void ISsiSatellitesProxy_stopSatelliteStreaming(long jarg1, ISsiSatellitesProxy jarg1_);
  public final static native long ISsiSessionInfoProxy_SWIGUpcast(long jarg1);
  /**
   * deleteSession takes a session name object by address; readSessionList returns a list address.
   */
  public final static native void ISsiSessionInfoProxy_deleteSession(long jarg1, ISsiSessionInfoProxy jarg1_, long jarg2, ILogSessionNameProxy jarg2_);
  public final static native long ISsiSessionInfoProxy_getSsiSessionInfo(long jarg1, ISsiInterfaceProxy jarg2);
  public final static native long ISsiSessionInfoProxy_readSessionList(long jarg1, ISsiSessionInfoProxy jarg1_);
  public final static native long ISsiTiltedMeasurementProxy_SWIGUpcast(long jarg1);
  /**
   * The tilted measurement interface reuses IPositionListenerProxy, so one listener type serves
   * both plain and tilted position updates.
   */
  public final static native void ISsiTiltedMeasurementProxy_addPositionListener(long jarg1, ISsiTiltedMeasurementProxy jarg1_, long jarg2, IPositionListenerProxy jarg2_);
  public final static native void ISsiTiltedMeasurementProxy_addStreamingStateChangedListener(long jarg1, ISsiTiltedMeasurementProxy jarg1_, long jarg2, IStreamingStateChangedListenerProxy jarg2_);
  public final static native long ISsiTiltedMeasurementProxy_getSsiTiltedMeasurement(long jarg1, ISsiInterfaceProxy jarg2);
  public final static native int ISsiTiltedMeasurementProxy_getStreamingState(long jarg1, ISsiTiltedMeasurementProxy jarg1_);
  /**
   * The tilt sensor calibration state is an int.
   */
  public final static native int ISsiTiltedMeasurementProxy_getTiltSensorCalibrationState(long jarg1, ISsiTiltedMeasurementProxy jarg1_);
  public final static native void ISsiTiltedMeasurementProxy_removePositionListener(long jarg1, ISsiTiltedMeasurementProxy jarg1_, long jarg2, IPositionListenerProxy jarg2_);
  public final static native void ISsiTiltedMeasurementProxy_removeStreamingStateChangedListener(long jarg1, ISsiTiltedMeasurementProxy jarg1_, long jarg2, IStreamingStateChangedListenerProxy jarg2_);
  /**
   * startPositioning here takes no settings, unlike the positioning interface's start call.
   */
  public final static native void ISsiTiltedMeasurementProxy_startPositioning(long jarg1, ISsiTiltedMeasurementProxy jarg1_);
  public final static native void ISsiTiltedMeasurementProxy_stopPositioning(long jarg1, ISsiTiltedMeasurementProxy jarg1_);
  public final static native long IStaticSingleSurveyLogSessionProxy_SWIGUpcast(long jarg1);
  public final static native void ISurveyLogSessionProxy_addLogInfoListener(long jarg1, ISurveyLogSessionProxy jarg1_, long jarg2, ILogInfoListenerProxy jarg2_);
  /**
   * A survey log session creates session log parameters by int type, checks and lists supported
   * types, and exposes its variants through accessors chosen by getSurveyLogSessionType.
   */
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
  public final static native void ISurveyStateListenerProxy_change_ownership(ISurveyStateListenerProxy obj, long cptr, boolean take_or_release);
  public final static native void ISurveyStateListenerProxy_director_connect(ISurveyStateListenerProxy obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void ISurveyStateListenerProxy_onSurveyStateChanged(long jarg1, ISurveyStateListenerProxy jarg1_, long jarg2, SurveyStateUpdateProxy jarg2_);
  public final static native long ITiltPrecisionObservationProxy_SWIGUpcast(long jarg1);
  /**
   * Pitch, roll and yaw precisions are three doubles.
   */
  public final static native double ITiltPrecisionObservationProxy_getPitchPrecision(long jarg1, ITiltPrecisionObservationProxy jarg1_);
  public final static native double ITiltPrecisionObservationProxy_getRollPrecision(long jarg1, ITiltPrecisionObservationProxy jarg1_);
  public final static native double ITiltPrecisionObservationProxy_getYawPrecision(long jarg1, ITiltPrecisionObservationProxy jarg1_);
  public final static native void ITiltValuesListenerProxy_change_ownership(ITiltValuesListenerProxy obj, long cptr, boolean take_or_release);
  public final static native void ITiltValuesListenerProxy_director_connect(ITiltValuesListenerProxy obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void ITiltValuesListenerProxy_onTiltValuesUpdate(long jarg1, ITiltValuesListenerProxy jarg1_, long jarg2, TiltValuesUpdateProxy jarg2_);
  public final static native long IVCVObservationProxy_SWIGUpcast(long jarg1);
  /**
   * The unit variance plus six doubles named xx, xy, xz, yy, yz and zz, the index pairs of the
   * upper triangle of a 3 by 3 matrix.
   */
  public final static native double IVCVObservationProxy_getUnitVariance(long jarg1, IVCVObservationProxy jarg1_);
  public final static native double IVCVObservationProxy_getVCVxx(long jarg1, IVCVObservationProxy jarg1_);
  public final static native double IVCVObservationProxy_getVCVxy(long jarg1, IVCVObservationProxy jarg1_);
  public final static native double IVCVObservationProxy_getVCVxz(long jarg1, IVCVObservationProxy jarg1_);
  public final static native double IVCVObservationProxy_getVCVyy(long jarg1, IVCVObservationProxy jarg1_);
  public final static native double IVCVObservationProxy_getVCVyz(long jarg1, IVCVObservationProxy jarg1_);
  public final static native double IVCVObservationProxy_getVCVzz(long jarg1, IVCVObservationProxy jarg1_);
  public final static native long IVelocityObservationProxy_SWIGUpcast(long jarg1);
  /**
   * Heading, horizontal and vertical velocity are three doubles.
   */
  public final static native double IVelocityObservationProxy_getHeading(long jarg1, IVelocityObservationProxy jarg1_);
  public final static native double IVelocityObservationProxy_getHorizontal(long jarg1, IVelocityObservationProxy jarg1_);
  public final static native double IVelocityObservationProxy_getVertical(long jarg1, IVelocityObservationProxy jarg1_);
  /**
   * Two more state listeners follow the director protocol with their own update types.
   */
  public final static native void IXFillRTXStateListenerProxy_change_ownership(IXFillRTXStateListenerProxy obj, long cptr, boolean take_or_release);
  public final static native void IXFillRTXStateListenerProxy_director_connect(IXFillRTXStateListenerProxy obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void IXFillRTXStateListenerProxy_onXFillRTXStateChanged(long jarg1, IXFillRTXStateListenerProxy jarg1_, long jarg2, XFillRTXStateUpdateProxy jarg2_);
  public final static native void IXFillStateListenerProxy_change_ownership(IXFillStateListenerProxy obj, long cptr, boolean take_or_release);
  public final static native void IXFillStateListenerProxy_director_connect(IXFillStateListenerProxy obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void IXFillStateListenerProxy_onXFillStateChanged(long jarg1, IXFillStateListenerProxy jarg1_, long jarg2, XFillStateUpdateProxy jarg2_);
  /**
   * The IMU data getters start with a capital Get, unlike the rest of this class; the seven values
   * match the count of doubles taken by new_InertialNavigationImuDataProxy__SWIG_1.
   */
  public final static native double InertialNavigationImuDataProxy_GetPitch(long jarg1, InertialNavigationImuDataProxy jarg1_);
  public final static native double InertialNavigationImuDataProxy_GetRoll(long jarg1, InertialNavigationImuDataProxy jarg1_);
  public final static native double InertialNavigationImuDataProxy_GetTilt(long jarg1, InertialNavigationImuDataProxy jarg1_);
  public final static native double InertialNavigationImuDataProxy_GetTiltDistance(long jarg1, InertialNavigationImuDataProxy jarg1_);
  public final static native double InertialNavigationImuDataProxy_GetTiltX(long jarg1, InertialNavigationImuDataProxy jarg1_);
  public final static native double InertialNavigationImuDataProxy_GetTiltY(long jarg1, InertialNavigationImuDataProxy jarg1_);
  public final static native double InertialNavigationImuDataProxy_GetYaw(long jarg1, InertialNavigationImuDataProxy jarg1_);
  public final static native long InertialNavigationImuDataUpdateProxy_getInertialNavigationImuData(long jarg1, InertialNavigationImuDataUpdateProxy jarg1_);
  public final static native int InertialNavigationImuStateUpdateProxy_getInertialNavigationImuState(long jarg1, InertialNavigationImuStateUpdateProxy jarg1_);
  public final static native void InertialNavigationModeVector_add(long jarg1, InertialNavigationModeVector jarg1_, int jarg2);
  public final static native int InertialNavigationModeVector_get(long jarg1, InertialNavigationModeVector jarg1_, int jarg2);
  public final static native long InertialNavigationModeVector_size(long jarg1, InertialNavigationModeVector jarg1_);
  /**
   * A plain int vector with the usual add, size and get.
   */
  public final static native void IntVectorGNSS_add(long jarg1, IntVectorGNSS jarg1_, int jarg2);
  public final static native int IntVectorGNSS_get(long jarg1, IntVectorGNSS jarg1_, int jarg2);
  public final static native long IntVectorGNSS_size(long jarg1, IntVectorGNSS jarg1_);
  public final static native void LinkParameterTypeVector_add(long jarg1, LinkParameterTypeVector jarg1_, int jarg2);
  public final static native int LinkParameterTypeVector_get(long jarg1, LinkParameterTypeVector jarg1_, int jarg2);
  public final static native long LinkParameterTypeVector_size(long jarg1, LinkParameterTypeVector jarg1_);
  /**
   * Log info containers hold a LogInfoVector; container vectors and session list containers nest
   * them one level further.
   */
  public final static native long LogInfoContainerProxy_getLogInfoList(long jarg1, LogInfoContainerProxy jarg1_);
  public final static native void LogInfoContainerVector_add(long jarg1, LogInfoContainerVector jarg1_, long jarg2, LogInfoContainerProxy jarg2_);
  public final static native long LogInfoContainerVector_get(long jarg1, LogInfoContainerVector jarg1_, int jarg2);
  public final static native long LogInfoContainerVector_size(long jarg1, LogInfoContainerVector jarg1_);
  public final static native long LogInfoUpdateProxy_getLogInfoContainer(long jarg1, LogInfoUpdateProxy jarg1_);
  public final static native void LogInfoVector_add(long jarg1, LogInfoVector jarg1_, long jarg2, ILogInfoProxy jarg2_);
  public final static native long LogInfoVector_get(long jarg1, LogInfoVector jarg1_, int jarg2);
  public final static native long LogInfoVector_size(long jarg1, LogInfoVector jarg1_);
  public final static native void LogParameterTypeVector_add(long jarg1, LogParameterTypeVector jarg1_, int jarg2);
  public final static native int LogParameterTypeVector_get(long jarg1, LogParameterTypeVector jarg1_, int jarg2);
  public final static native long LogParameterTypeVector_size(long jarg1, LogParameterTypeVector jarg1_);
  /**
   * Log settings collect parameters with add, test for one with hasLogParameter and fetch it with
   * getLogParameter; the session type is a separate int, set here or through the constructor.
   */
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
  /**
   * Mount point lists expose their strings through getList as an address;
   * new_MountPointListProxy__SWIG_0 builds one from a StringVectorGNSS.
   */
  public final static native long MountPointListProxy_getList(long jarg1, MountPointListProxy jarg1_);
  public final static native void NmeaDevicePortVector_add(long jarg1, NmeaDevicePortVector jarg1_, int jarg2);
  public final static native int NmeaDevicePortVector_get(long jarg1, NmeaDevicePortVector jarg1_, int jarg2);
  public final static native long NmeaDevicePortVector_size(long jarg1, NmeaDevicePortVector jarg1_);
  /**
   * The NMEA output text as a String.
   */
  public final static native String NmeaOutputProxy_getOutput(long jarg1, NmeaOutputProxy jarg1_);
  /**
   * Named enum values read at call time.
   */
  public final static native int PT_CenterPointFastInit_get();
  public final static native int PositionRate_OneHz_get();
  public final static native long PositioningObservationUpdateProxy_getObservations(long jarg1, PositioningObservationUpdateProxy jarg1_);
  public final static native void PositioningParameterTypeVector_add(long jarg1, PositioningParameterTypeVector jarg1_, int jarg2);
  public final static native int PositioningParameterTypeVector_get(long jarg1, PositioningParameterTypeVector jarg1_, int jarg2);
  public final static native long PositioningParameterTypeVector_size(long jarg1, PositioningParameterTypeVector jarg1_);
  public final static native void PositioningRateVector_add(long jarg1, PositioningRateVector jarg1_, int jarg2);
  public final static native int PositioningRateVector_get(long jarg1, PositioningRateVector jarg1_, int jarg2);
  public final static native long PositioningRateVector_size(long jarg1, PositioningRateVector jarg1_);
  /**
   * Positioning settings are built by adding parameters one at a time and read back as a list
   * address.
   */
  public final static native void PositioningSettingsProxy_add(long jarg1, PositioningSettingsProxy jarg1_, long jarg2, IPositioningParameterProxy jarg2_);
  public final static native long PositioningSettingsProxy_getParameters(long jarg1, PositioningSettingsProxy jarg1_);
  /**
   * Base info has add with an int, a supported satellite type list and a baseline length double;
   * setSupportedSatelliteTypes takes a SatelliteTypeVector.
   */
  public final static native void PostProcessingBaseInfoProxy_add(long jarg1, PostProcessingBaseInfoProxy jarg1_, int jarg2);
  public final static native double PostProcessingBaseInfoProxy_getBaselineLength(long jarg1, PostProcessingBaseInfoProxy jarg1_);
  public final static native long PostProcessingBaseInfoProxy_getSupportedSatelliteTypes(long jarg1, PostProcessingBaseInfoProxy jarg1_);
  public final static native void PostProcessingBaseInfoProxy_setBaselineLength(long jarg1, PostProcessingBaseInfoProxy jarg1_, double jarg2);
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
   * Receiver file info holds a file name and two longs, created and size;
   * new_ReceiverFileInfoProxy__SWIG_0 takes a String and two longs.
   */
  public final static native long ReceiverFileInfoProxy_clone(long jarg1, ReceiverFileInfoProxy jarg1_);
  public final static native long ReceiverFileInfoProxy_getCreated(long jarg1, ReceiverFileInfoProxy jarg1_);
  public final static native String ReceiverFileInfoProxy_getFileName(long jarg1, ReceiverFileInfoProxy jarg1_);
  public final static native long ReceiverFileInfoProxy_getSize(long jarg1, ReceiverFileInfoProxy jarg1_);
  public final static native void ReceiverFileInfoProxy_setCreated(long jarg1, ReceiverFileInfoProxy jarg1_, long jarg2);
  public final static native void ReceiverFileInfoProxy_setFileName(long jarg1, ReceiverFileInfoProxy jarg1_, String jarg2);
  public final static native void ReceiverFileInfoProxy_setSize(long jarg1, ReceiverFileInfoProxy jarg1_, long jarg2);
  public final static native void ReceiverFileInfoVector_add(long jarg1, ReceiverFileInfoVector jarg1_, long jarg2, ReceiverFileInfoProxy jarg2_);
  public final static native long ReceiverFileInfoVector_get(long jarg1, ReceiverFileInfoVector jarg1_, int jarg2);
  public final static native long ReceiverFileInfoVector_size(long jarg1, ReceiverFileInfoVector jarg1_);
  /**
   * The file list container adds entries one at a time, clears the list and stores available
   * memory as a long.
   */
  public final static native void ReceiverFileListContainerProxy_addReceiverFileInfo(long jarg1, ReceiverFileListContainerProxy jarg1_, long jarg2, ReceiverFileInfoProxy jarg2_);
  public final static native void ReceiverFileListContainerProxy_clearReceiverFileList(long jarg1, ReceiverFileListContainerProxy jarg1_);
  public final static native long ReceiverFileListContainerProxy_getAvailableMemory(long jarg1, ReceiverFileListContainerProxy jarg1_);
  public final static native long ReceiverFileListContainerProxy_getList(long jarg1, ReceiverFileListContainerProxy jarg1_);
  public final static native void ReceiverFileListContainerProxy_setAvailableMemory(long jarg1, ReceiverFileListContainerProxy jarg1_, long jarg2);
  /**
   * Advanced base data is optional, and hasAdvancedBaseData reports whether it is present; the two
   * main constructors differ by whether they take it.
   */
  public final static native long ReferenceStationProxy_getAdvancedBaseData(long jarg1, ReferenceStationProxy jarg1_);
  public final static native double ReferenceStationProxy_getAntennaHeight(long jarg1, ReferenceStationProxy jarg1_);
  public final static native long ReferenceStationProxy_getCoordinates(long jarg1, ReferenceStationProxy jarg1_);
  public final static native int ReferenceStationProxy_getID(long jarg1, ReferenceStationProxy jarg1_);
  public final static native String ReferenceStationProxy_getName(long jarg1, ReferenceStationProxy jarg1_);
  public final static native boolean ReferenceStationProxy_hasAdvancedBaseData(long jarg1, ReferenceStationProxy jarg1_);
  public final static native long ReferenceStationUpdateProxy_getReferenceStation(long jarg1, ReferenceStationUpdateProxy jarg1_);
  /**
   * Named enum values read at call time.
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
   * Sets up native exception handling; the static initializer calls it before swig_module_init.
   */
  public final static native void SWIG_initExceptionConverter();
  public final static native long SatelliteContainerProxy_getSatellites(long jarg1, SatelliteContainerProxy jarg1_);
  public final static native void SatelliteMaskParameterTypeVector_add(long jarg1, SatelliteMaskParameterTypeVector jarg1_, int jarg2);

  /** Native accessors for the vector, proxy and enum types, the director callbacks that wrap raw
   * pointers in proxy objects, and the native delete functions for many proxy types. */
  public static final native int SatelliteMaskParameterTypeVector_get(long jarg1, SatelliteMaskParameterTypeVector jarg1_, int jarg2);
  /**
   * size returns the element count as a long while get takes an int index from 0 to size minus 1.
   */
  public static final native long SatelliteMaskParameterTypeVector_size(long jarg1, SatelliteMaskParameterTypeVector jarg1_);
  public static final native void SatelliteMaskProxy_addParameter(long jarg1, SatelliteMaskProxy jarg1_, long jarg2, ISatelliteMaskParameterProxy jarg2_);
  public static final native long SatelliteMaskProxy_getParameters(long jarg1, SatelliteMaskProxy jarg1_);
  public static final native void SatelliteTypeVector_add(long jarg1, SatelliteTypeVector jarg1_, int jarg2);
  public static final native int SatelliteTypeVector_get(long jarg1, SatelliteTypeVector jarg1_, int jarg2);
  public static final native long SatelliteTypeVector_size(long jarg1, SatelliteTypeVector jarg1_);
  /**
   * Satellite updates give the container address, and the container gives the satellite vector
   * address.
   */
  public static final native long SatelliteUpdateProxy_getSatelliteContainer(long jarg1, SatelliteUpdateProxy jarg1_);
  /**
   * Session list containers collect LogInfoContainerProxy entries, can be cleared, and return them
   * through getSessionInfo.
   */
  public static final native void SessionListContainerProxy_addLogInfo(long jarg1, SessionListContainerProxy jarg1_, long jarg2, LogInfoContainerProxy jarg2_);
  public static final native void SessionListContainerProxy_clearList(long jarg1, SessionListContainerProxy jarg1_);
  public static final native long SessionListContainerProxy_getSessionInfo(long jarg1, SessionListContainerProxy jarg1_);
  /**
   * Four named session state values, each read from native code at call time.
   */
  public static final native int SessionState_Active_get();
  public static final native int SessionState_Ready_get();
  public static final native int SessionState_Undefined_get();
  public static final native int SessionState_Waiting_get();
  /**
   * String vector elements cross JNI as Java Strings at each add and get.
   */
  public static final native void StringVectorGNSS_add(long jarg1, StringVectorGNSS jarg1_, String jarg2);
  public static final native String StringVectorGNSS_get(long jarg1, StringVectorGNSS jarg1_, int jarg2);
  public static final native long StringVectorGNSS_size(long jarg1, StringVectorGNSS jarg1_);
  /**
   * The survey log configuration holds an antenna height configuration by address, with getter,
   * setter and a constructor that takes one.
   */
  public static final native long SurveyLogConfigurationProxy_getAntennaHeightConfiguration(long jarg1, SurveyLogConfigurationProxy jarg1_);
  public static final native void SurveyLogConfigurationProxy_setAntennaHeightConfiguration(long jarg1, SurveyLogConfigurationProxy jarg1_, long jarg2, AntennaHeightConfigurationProxy jarg2_);
  public static final native void SurveyLogSessionTypeVector_add(long jarg1, SurveyLogSessionTypeVector jarg1_, int jarg2);
  public static final native int SurveyLogSessionTypeVector_get(long jarg1, SurveyLogSessionTypeVector jarg1_, int jarg2);
  public static final native long SurveyLogSessionTypeVector_size(long jarg1, SurveyLogSessionTypeVector jarg1_);
  /**
   * Named survey values read at call time; each group of these getters reads values by name rather
   * than fixing numbers in Java.
   */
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
   * Survey settings take features one at a time and a link parameter and correction data source by
   * address; new_SurveySettingsProxy__SWIG_2 takes the latter two at construction.
   */
  public static final native void SurveySettingsProxy_addRTKFeatures(long jarg1, SurveySettingsProxy jarg1_, long jarg2, IRTKFeatureProxy jarg2_);
  public static final native long SurveySettingsProxy_getCorrectionDataSource(long jarg1, SurveySettingsProxy jarg1_);
  public static final native long SurveySettingsProxy_getFeatures(long jarg1, SurveySettingsProxy jarg1_);
  public static final native long SurveySettingsProxy_getLinkParameter(long jarg1, SurveySettingsProxy jarg1_);
  public static final native void SurveySettingsProxy_setCorrectionDataSource(long jarg1, SurveySettingsProxy jarg1_, long jarg2, ICorrectionDataSourceProxy jarg2_);
  public static final native void SurveySettingsProxy_setLinkParameter(long jarg1, SurveySettingsProxy jarg1_, long jarg2, ILinkParameterProxy jarg2_);
  /**
   * The survey state as an int.
   */
  public static final native int SurveyStateUpdateProxy_getSurveyState(long jarg1, SurveyStateUpdateProxy jarg1_);
  public static final native int SurveyType_ContKinematic_get();
  public static final native int SurveyType_FastStatic_get();
  public static final native int SurveyType_NoSurvey_get();
  public static final native int SurveyType_Static_get();

  /**
   * Native code calls this static method to deliver an event to the Java listener self. It wraps
   * the native address jarg1 in a new CorrectionDataReceivedUpdateProxy with false, which in
   * SWIG's convention marks the proxy as not owning the native object. Every SwigDirector_ method
   * here that receives an address wraps it this same way.
   */
  public static void SwigDirector_ICorrectionDataReceivedListenerProxy_onCorrectionDataReceivedUpdate(ICorrectionDataReceivedListenerProxy self, long jarg1) {
    self.onCorrectionDataReceivedUpdate(new CorrectionDataReceivedUpdateProxy(jarg1, false));
  }
  /**
   * The deletion progress object is wrapped without ownership and passed to the listener.
   */
  public static void SwigDirector_IDeleteFilesProgressListenerProxy_onDeleteProgressUpdate(IDeleteFilesProgressListenerProxy self, long jarg1) {
    self.onDeleteProgressUpdate(new DeleteFilesProgressProxy(jarg1, false));
  }
  /**
   * The dial-in status update is wrapped without ownership and forwarded.
   */
  public static void SwigDirector_IDialInStatusListenerProxy_onDialInStatusChanged(IDialInStatusListenerProxy self, long jarg1) {
    self.onDialInStatusChanged(new DialInStatusUpdateProxy(jarg1, false));
  }
  /**
   * The bubble state update is wrapped without ownership and forwarded.
   */
  public static void SwigDirector_IElectronicBubbleStateListenerProxy_onElectronicBubbleStateUpdate(IElectronicBubbleStateListenerProxy self, long jarg1) {
    self.onElectronicBubbleStateUpdate(new ElectronicBubbleStateUpdateProxy(jarg1, false));
  }
  public static void SwigDirector_IFileImportProgressListenerProxy_onFileImportProgressUpdate(IFileImportProgressListenerProxy self, long jarg1) {
    self.onFileImportProgressUpdate(new FileImportProgressProxy(jarg1, false));
  }
  /**
   * The IMU data update is wrapped without ownership; the IMU state upcall that follows does the
   * same.
   */
  public static void SwigDirector_IInertialNavigationImuDataListenerProxy_onImuDataUpdate(IInertialNavigationImuDataListenerProxy self, long jarg1) {
    self.onImuDataUpdate(new InertialNavigationImuDataUpdateProxy(jarg1, false));
  }
  public static void SwigDirector_IInertialNavigationImuStateListenerProxy_onImuStateUpdate(IInertialNavigationImuStateListenerProxy self, long jarg1) {
    self.onImuStateUpdate(new InertialNavigationImuStateUpdateProxy(jarg1, false));
  }
  /**
   * The only upcall here with no argument, so nothing is wrapped before the listener runs.
   */
  public static void SwigDirector_ILinkErrorListenerProxy_onConnectionLost(ILinkErrorListenerProxy self) {
    self.onConnectionLost();
  }
  public static void SwigDirector_ILogInfoListenerProxy_onLogInfoUpdate(ILogInfoListenerProxy self, long jarg1) {
    self.onLogInfoUpdate(new LogInfoUpdateProxy(jarg1, false));
  }
  /**
   * The only upcall here that returns a value: the listener's String choice goes back to native
   * code as returned.
   */
  public static String SwigDirector_IMountPointRequestCallbackProxy_selectMountPointList(IMountPointRequestCallbackProxy self, long jarg1) {
    return self.selectMountPointList(new MountPointListProxy(jarg1, false));
  }
  public static void SwigDirector_INmeaOutputListenerProxy_onNmeaOutput(INmeaOutputListenerProxy self, long jarg1) {
    self.onNmeaOutput(new NmeaOutputProxy(jarg1, false));
  }
  /**
   * Position updates are wrapped the same way; the observations inside are read through the
   * update's getObservations.
   */
  public static void SwigDirector_IPositionListenerProxy_onPositionUpdate(IPositionListenerProxy self, long jarg1) {
    self.onPositionUpdate(new PositioningObservationUpdateProxy(jarg1, false));
  }
  /**
   * The first of two events on this listener, carrying grid residuals.
   */
  public static void SwigDirector_IRTCMOnlineTransformationListenerProxy_onDatumRtcmGridResidualsUpdate(IRTCMOnlineTransformationListenerProxy self, long jarg1) {
    self.onDatumRtcmGridResidualsUpdate(new DatumRtcmGridResidualsUpdateProxy(jarg1, false));
  }
  /**
   * The second event on the same listener, carrying parameters.
   */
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
  /**
   * The satellite update is wrapped without ownership; its container holds the satellite vector.
   */
  public static void SwigDirector_ISatelliteUpdateListenerProxy_onSatelliteUpdate(ISatelliteUpdateListenerProxy self, long jarg1) {
    self.onSatelliteUpdate(new SatelliteUpdateProxy(jarg1, false));
  }
  public static void SwigDirector_ISurveyStateListenerProxy_onSurveyStateChanged(ISurveyStateListenerProxy self, long jarg1) {
    self.onSurveyStateChanged(new SurveyStateUpdateProxy(jarg1, false));
  }
  /**
   * Tilt values updates are wrapped without ownership and forwarded.
   */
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
   * Tectonic plate info holds a distance, an inside flag and a plate int, each with a setter;
   * new_TectonicPlateInfoProxy__SWIG_1 takes an int, a double and a boolean.
   */
  public static final native double TectonicPlateInfoProxy_getDistance(long jarg1, TectonicPlateInfoProxy jarg1_);
  public static final native boolean TectonicPlateInfoProxy_getInside(long jarg1, TectonicPlateInfoProxy jarg1_);
  public static final native int TectonicPlateInfoProxy_getTectonicPlate(long jarg1, TectonicPlateInfoProxy jarg1_);
  public static final native void TectonicPlateInfoProxy_setDistance(long jarg1, TectonicPlateInfoProxy jarg1_, double jarg2);
  public static final native void TectonicPlateInfoProxy_setInside(long jarg1, TectonicPlateInfoProxy jarg1_, boolean jarg2);
  public static final native void TectonicPlateInfoProxy_setTectonicPlate(long jarg1, TectonicPlateInfoProxy jarg1_, int jarg2);
  public static final native void TectonicPlateInfoVector_add(long jarg1, TectonicPlateInfoVector jarg1_, long jarg2, TectonicPlateInfoProxy jarg2_);
  public static final native long TectonicPlateInfoVector_get(long jarg1, TectonicPlateInfoVector jarg1_, int jarg2);
  public static final native long TectonicPlateInfoVector_size(long jarg1, TectonicPlateInfoVector jarg1_);
  /**
   * Tilt values are two doubles, x and y, with no setters.
   */
  public static final native double TiltValuesProxy_getX(long jarg1, TiltValuesProxy jarg1_);
  public static final native double TiltValuesProxy_getY(long jarg1, TiltValuesProxy jarg1_);
  public static final native long TiltValuesUpdateProxy_getTiltValues(long jarg1, TiltValuesUpdateProxy jarg1_);
  /**
   * The two state updates each carry one int state.
   */
  public static final native int XFillRTXStateUpdateProxy_getState(long jarg1, XFillRTXStateUpdateProxy jarg1_);
  public static final native int XFillStateUpdateProxy_getState(long jarg1, XFillStateUpdateProxy jarg1_);
  /**
   * Each delete_ function takes a native address and releases that object. In SWIG's convention a
   * proxy calls it only when it owns the memory, and the address is unusable afterwards.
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
  /**
   * The antenna variants have separate deletes, so each object is released through the function of
   * its own type.
   */
  public static final native void delete_IAntennaExternalProxy(long jarg1);
  public static final native void delete_IAntennaInternalProxy(long jarg1);
  public static final native void delete_IAntennaProxy(long jarg1);
  public static final native void delete_IAvailableMemoryProxy(long jarg1);
  public static final native void delete_IBiasCalibrationProxy(long jarg1);
  public static final native void delete_IBooleanSensorProperty(long jarg1);
  public static final native void delete_ICoordinateObservationProxy(long jarg1);
  public static final native void delete_ICorrectionAgeObservationProxy(long jarg1);
  /**
   * Listener types have delete functions as well as data types; the address passed is that of the
   * native listener.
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
  /**
   * Deleting a vector and deleting one of its elements are separate calls on separate addresses.
   */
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

  // JNI bridge class. Declares native entry points that release native objects by pointer, and
  // native constructors that create native proxy, vector and container objects, with copy
  // constructors where the type provides them.
  public final static native void delete_IMotionStateObservationProxy(long jarg1);
  /**
   * The remaining deletes follow the same rule: one native address in, nothing returned.
   */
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
   * Vector deletes release the native list; element addresses read from it earlier belong to that
   * list.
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
  /**
   * Radio configuration types each have their own delete.
   */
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
  /**
   * Feature interface types have deletes, as do the data types.
   */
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
  /**
   * Log settings and the log containers and vectors each have their own delete.
   */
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
   * new_ functions allocate a native object and return its address for the caller to wrap.
   * Overloads end in __SWIG_0, __SWIG_1 and so on, and an overload taking an address and proxy of
   * the same type copies that object.
   */
  public final static native long new_AdvancedBaseDataProxy__SWIG_0(String jarg1, int jarg2);
  /**
   * Copy constructor: takes an existing object by address and returns the address of a new one.
   */
  public final static native long new_AdvancedBaseDataProxy__SWIG_1(long jarg1, AdvancedBaseDataProxy jarg1_);
  public final static native long new_AntennaHeightConfigurationProxy(double jarg1, int jarg2);
  /**
   * Vector constructors take no arguments and return an empty list's address.
   */
  public final static native long new_AntennaTypeVector();
  /**
   * Containers have three overloads: from a vector, empty, and copy.
   */
  public final static native long new_BluetoothDeviceListContainerProxy__SWIG_0(long jarg1, BluetoothDeviceVector jarg1_);
  public final static native long new_BluetoothDeviceListContainerProxy__SWIG_1();
  public final static native long new_BluetoothDeviceListContainerProxy__SWIG_2(long jarg1, BluetoothDeviceListContainerProxy jarg1_);
  public final static native long new_BluetoothDeviceProxy__SWIG_0(String jarg1, String jarg2);
  public final static native long new_BluetoothDeviceProxy__SWIG_1(long jarg1, BluetoothDeviceProxy jarg1_);
  public final static native long new_BluetoothDeviceVector();
  /**
   * Calibration age information is built from a long and an int.
   */
  public final static native long new_CalibrationAgeInformationProxy__SWIG_0(long jarg1, int jarg2);
  public final static native long new_CalibrationAgeInformationProxy__SWIG_1(long jarg1, CalibrationAgeInformationProxy jarg1_);
  /**
   * Three doubles for the coordinates.
   */
  public final static native long new_CoordinatesProxy__SWIG_0(double jarg1, double jarg2, double jarg3);
  public final static native long new_CoordinatesProxy__SWIG_1(long jarg1, CoordinatesProxy jarg1_);
  public final static native long new_CorrectionDataFormatVector();
  /**
   * The received-data update is built from a single long.
   */
  public final static native long new_CorrectionDataReceivedUpdateProxy(long jarg1);
  public final static native long new_CorrectionDataSourceTypeVector();
  public final static native long new_DatumRtcmGridResidualsUpdateProxy(long jarg1, IDatumRtcmGridResidualsProxy jarg1_);
  public final static native long new_DatumRtcmParametersUpdateProxy(long jarg1, IDatumRtcmParametersProxy jarg1_);
  /**
   * Progress objects are built from one int.
   */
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
   * Listener constructors take no arguments; in SWIG's convention the Java listener then passes
   * the returned address to director_connect.
   */
  public final static native long new_ICorrectionDataReceivedListenerProxy();
  public final static native long new_IDeleteFilesProgressListenerProxy();
  public final static native long new_IDialInStatusListenerProxy();
  public final static native long new_IElectronicBubbleStateListenerProxy();
  public final static native long new_IFileImportProgressListenerProxy();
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
  /**
   * IMU data has three overloads: empty, seven doubles, and copy.
   */
  public final static native long new_InertialNavigationImuDataProxy__SWIG_0();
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
  /**
   * Log settings are built from one int.
   */
  public final static native long new_LogSettingsProxy(int jarg1);
  public final static native long new_MeasurementMethodVector();
  public final static native long new_MotionStateVector();
  public final static native long new_MountPointListProxy__SWIG_0(long jarg1, StringVectorGNSS jarg1_);
  public final static native long new_MountPointListProxy__SWIG_1();
  public final static native long new_MountPointListProxy__SWIG_2(long jarg1, MountPointListProxy jarg1_);
  public final static native long new_NmeaDevicePortVector();
  /**
   * NMEA output is built from one String.
   */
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
   * File info from a String and two longs.
   */
  public final static native long new_ReceiverFileInfoProxy__SWIG_0(String jarg1, long jarg2, long jarg3);
  public final static native long new_ReceiverFileInfoProxy__SWIG_1(long jarg1, ReceiverFileInfoProxy jarg1_);
  public final static native long new_ReceiverFileInfoVector();
  /**
   * The file list container from a vector and a long.
   */
  public final static native long new_ReceiverFileListContainerProxy__SWIG_0(long jarg1, ReceiverFileInfoVector jarg1_, long jarg2);
  public final static native long new_ReceiverFileListContainerProxy__SWIG_1();
  public final static native long new_ReceiverFileListContainerProxy__SWIG_2(long jarg1, ReceiverFileListContainerProxy jarg1_);
  /**
   * Reference stations take coordinates, a String, an int and a double, with or without advanced
   * base data.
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
   * Survey settings can be built from a link parameter and a correction data source.
   */
  public final static native long new_SurveySettingsProxy__SWIG_2(long jarg1, ILinkParameterProxy jarg1_, long jarg2, ICorrectionDataSourceProxy jarg2_);
  public final static native long new_SurveyStateUpdateProxy(int jarg1);
  public final static native long new_TectonicPlateInfoProxy__SWIG_0();
  /**
   * Tectonic plate info from an int, a double and a boolean.
   */
  public final static native long new_TectonicPlateInfoProxy__SWIG_1(int jarg1, double jarg2, boolean jarg3);
  public final static native long new_TectonicPlateInfoVector();
  public final static native long new_TiltValuesProxy__SWIG_0();
  /**
   * Tilt values from two doubles.
   */
  public final static native long new_TiltValuesProxy__SWIG_1(double jarg1, double jarg2);
  public final static native long new_TiltValuesProxy__SWIG_2(long jarg1, TiltValuesProxy jarg1_);
  public final static native long new_TiltValuesUpdateProxy__SWIG_0(long jarg1, TiltValuesProxy jarg1_);
  public final static native long new_TiltValuesUpdateProxy__SWIG_1(long jarg1, TiltValuesUpdateProxy jarg1_);
  public final static native long new_XFillRTXStateUpdateProxy(int jarg1);
  public final static native long new_XFillStateUpdateProxy(int jarg1);
  /**
   * swig_module_init is private, so only this class's static initializer calls it.
   */
  private final static native void swig_module_init();

  static {
    // Runs once during class initialization, which the JVM performs before any static method of
    // this class executes, so these two calls precede every other native entry here.
    SWIG_initExceptionConverter();
    // Runs second, after the exception converter is set up. A failure in either call ends class
    // initialization, and every later use of the class then raises NoClassDefFoundError.
    swig_module_init();
  }
}
