/*
 * Declares the JNI entry points through which the wrapper classes of this package drive native
 * sensor-driver objects, plus static callbacks that native code calls to run Java implementations
 * of listener and communicator types. Most native methods take a native address as a long, usually
 * followed by the Java wrapper that holds it; new_ methods return a fresh address and delete_
 * methods release one. Vector types share one new/add/get/size/delete pattern, and the _SWIGUpcast
 * methods turn an address of a derived type into the address of its base. Calls go Java to native
 * through the native methods and native to Java through the SwigDirector_ methods, which wrap
 * incoming addresses with the ownership flag false or convert enums to and from int. The static
 * initializer calls swig_module_init once, on class initialization, so the native library has to
 * be loaded before this class is first touched.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

/**
 * Native JNI entry points of the common SSI proxy driver.
 */
public class WelvavexSsiCommonJNI {
	/**
	 * Each C_*_get call fetches a native integer constant; nothing is cached on the Java side, so
	 * every call crosses JNI. The int returned is whatever the native constant holds, and nothing
	 * in this class ties it to the number in the method name, so compare against the getter's
	 * result rather than a literal. The JVM links native methods on first call, so a name or
	 * signature the library does not provide fails with UnsatisfiedLinkError at that call, not
	 * when the class loads.
	 */
	public final static native int C_Automatic_get();
	public final static native int C_Automatic24GHzOnly_get();
	public final static native int C_Automatic5GHzOnly_get();
	/**
	 * The channel getters come in two runs, 1 to 11 and 36 to 165. A caller that sets a channel,
	 * for example through IWifiParameterChannelProxy_setChannel or by filling a ChannelVector,
	 * passes a plain int, and these getters are the only source of those values shown here.
	 */
	public final static native int C_Channel1_get();
	public final static native int C_Channel2_get();
	public final static native int C_Channel3_get();
	public final static native int C_Channel4_get();
	public final static native int C_Channel5_get();
	public final static native int C_Channel6_get();
	public final static native int C_Channel7_get();
	public final static native int C_Channel8_get();
	public final static native int C_Channel9_get();
	public final static native int C_Channel10_get();
	public final static native int C_Channel11_get();
	public final static native int C_Channel36_get();
	public final static native int C_Channel40_get();
	public final static native int C_Channel44_get();
	public final static native int C_Channel48_get();
	public final static native int C_Channel52_get();
	public final static native int C_Channel56_get();
	public final static native int C_Channel60_get();
	public final static native int C_Channel64_get();
	public final static native int C_Channel100_get();
	public final static native int C_Channel104_get();
	public final static native int C_Channel108_get();
	public final static native int C_Channel112_get();
	public final static native int C_Channel116_get();
	public final static native int C_Channel120_get();
	public final static native int C_Channel124_get();
	public final static native int C_Channel128_get();
	public final static native int C_Channel132_get();
	public final static native int C_Channel136_get();
	public final static native int C_Channel140_get();
	public final static native int C_Channel149_get();
	public final static native int C_Channel153_get();
	public final static native int C_Channel157_get();
	public final static native int C_Channel161_get();
	public final static native int C_Channel165_get();
	/**
	 * For every vector add, jarg1 and jarg1_ are the vector's address and wrapper, and jarg2 and
	 * jarg2_ are the element's. A Java object passed as an argument stays reachable until the
	 * native call returns, so the wrapper cannot be collected, and its native object ended, while
	 * the element is being stored.
	 */
	public final static native void CalibrationContainerVector_add(long jarg1, CalibrationContainerVector jarg1_, long jarg2, ICalibrationContainerProxy jarg2_);
	/**
	 * get takes an int index, while size returns a long, so a loop over a vector narrows the size
	 * to int before indexing. The element comes back as a bare address that the calling wrapper
	 * has to wrap itself. What happens for an index at or past size is decided on the native side.
	 */
	public final static native long CalibrationContainerVector_get(long jarg1, CalibrationContainerVector jarg1_, int jarg2);
	/**
	 * size returns the element count as a long; an empty vector reports 0, and no get call should
	 * follow in that case.
	 */
	public final static native long CalibrationContainerVector_size(long jarg1, CalibrationContainerVector jarg1_);
	/**
	 * new_ returns the address of an empty native vector. The matching delete_ is the only release
	 * declared for it, so each address from a new_ call should reach delete_ exactly once: twice
	 * would free the same native object twice.
	 */
	public final static native long new_CalibrationContainerVector();
	public final static native void delete_CalibrationContainerVector(long jarg1);
	/**
	 * Vectors of type codes carry each element as a plain int, the same form the callbacks near
	 * the end of this class produce with swigValue() when they hand an enum to native code.
	 */
	public final static native long new_CalibrationParameterTypeVector();
	public final static native void CalibrationParameterTypeVector_add(long jarg1, CalibrationParameterTypeVector jarg1_, int jarg2);
	public final static native int CalibrationParameterTypeVector_get(long jarg1, CalibrationParameterTypeVector jarg1_, int jarg2);
	public final static native long CalibrationParameterTypeVector_size(long jarg1, CalibrationParameterTypeVector jarg1_);
	public final static native void delete_CalibrationParameterTypeVector(long jarg1);
	public final static native long new_CalibrationRequirementTypeVector();
	public final static native void CalibrationRequirementTypeVector_add(long jarg1, CalibrationRequirementTypeVector jarg1_, int jarg2);
	public final static native int CalibrationRequirementTypeVector_get(long jarg1, CalibrationRequirementTypeVector jarg1_, int jarg2);
	public final static native long CalibrationRequirementTypeVector_size(long jarg1, CalibrationRequirementTypeVector jarg1_);
	public final static native void delete_CalibrationRequirementTypeVector(long jarg1);
	/**
	 * Progress is a plain int in both directions. The getter and setter work on the native object
	 * at jarg1, so a value written with setProgress is read back from that object, not from any
	 * Java field.
	 */
	public final static native int CalibrationProgressProxy_getProgress(long jarg1, CalibrationProgressProxy jarg1_);
	public final static native void CalibrationProgressProxy_setProgress(long jarg1, CalibrationProgressProxy jarg1_, int jarg2);
	/**
	 * Builds a progress object from an int and returns its address. This is how Java can create a
	 * value for a listener itself; progress objects that come from native code arrive instead
	 * through SwigDirector_ICalibrationProgressListenerProxy_onCalibrationProgressUpdate.
	 */
	public final static native long new_CalibrationProgressProxy(int jarg1);
	public final static native void delete_CalibrationProgressProxy(long jarg1);
	/**
	 * Results are looked up by an int type code: hasCalibrationResult reports whether the event
	 * holds one of that type, and getCalibrationResult returns its address. Asking has first
	 * avoids depending on what get returns for a type the event lacks, which is decided natively.
	 */
	public final static native long CalibrationResultsEventProxy_getCalibrationResult(long jarg1, CalibrationResultsEventProxy jarg1_, int jarg2);
	public final static native boolean CalibrationResultsEventProxy_hasCalibrationResult(long jarg1, CalibrationResultsEventProxy jarg1_, int jarg2);
	/**
	 * setCancel writes to the native event that the wrapper points at. A listener that calls it
	 * inside calibrationResults therefore changes the same object that native code passed into the
	 * callback, not a Java-side copy.
	 */
	public final static native boolean CalibrationResultsEventProxy_getCancel(long jarg1, CalibrationResultsEventProxy jarg1_);
	public final static native void CalibrationResultsEventProxy_setCancel(long jarg1, CalibrationResultsEventProxy jarg1_, boolean jarg2);
	/**
	 * The event is built from an ICalibrationResultVector address, with the vector's wrapper
	 * passed too so the vector stays reachable during the call.
	 */
	public final static native long new_CalibrationResultsEventProxy(long jarg1, ICalibrationResultVector jarg1_);
	public final static native void delete_CalibrationResultsEventProxy(long jarg1);
	public final static native int CalibrationStateChangedEventProxy_getState(long jarg1, CalibrationStateChangedEventProxy jarg1_);
	public final static native long new_CalibrationStateChangedEventProxy(int jarg1);
	public final static native void delete_CalibrationStateChangedEventProxy(long jarg1);
	/**
	 * getStep returns the address of an ICalibrationStepProxy; this is how a listener given a
	 * CalibrationStepChangedEventProxy reaches the step that changed.
	 */
	public final static native long CalibrationStepChangedEventProxy_getStep(long jarg1, CalibrationStepChangedEventProxy jarg1_);
	public final static native long new_CalibrationStepChangedEventProxy(long jarg1, ICalibrationStepProxy jarg1_);
	public final static native void delete_CalibrationStepChangedEventProxy(long jarg1);
	public final static native int CalibrationTypeEventProxy_getCalibrationType(long jarg1, CalibrationTypeEventProxy jarg1_);
	public final static native long new_CalibrationTypeEventProxy(int jarg1);
	public final static native void delete_CalibrationTypeEventProxy(long jarg1);
	/**
	 * X and Y are doubles read and written on the native point itself; each get or set is one JNI
	 * call.
	 */
	public final static native void delete_Cartesian2DPointProxy(long jarg1);
	public final static native double Cartesian2DPointProxy_getX(long jarg1, Cartesian2DPointProxy jarg1_);
	public final static native double Cartesian2DPointProxy_getY(long jarg1, Cartesian2DPointProxy jarg1_);
	public final static native void Cartesian2DPointProxy_setX(long jarg1, Cartesian2DPointProxy jarg1_, double jarg2);
	public final static native void Cartesian2DPointProxy_setY(long jarg1, Cartesian2DPointProxy jarg1_, double jarg2);
	/**
	 * Overloads are told apart by suffix: _0 builds a point from two coordinates, and _1 takes the
	 * address and wrapper of an existing point as its source. Both return a new address, which
	 * delete_Cartesian2DPointProxy later releases.
	 */
	public final static native long new_Cartesian2DPointProxy__SWIG_0(double jarg1, double jarg2);
	public final static native long new_Cartesian2DPointProxy__SWIG_1(long jarg1, Cartesian2DPointProxy jarg1_);
	/**
	 * Only Z accessors are declared for the 3D point. Anything else it offers is reached by
	 * turning its address into a base-type address with Cartesian3DPointProxy_SWIGUpcast and
	 * calling that base type's methods.
	 */
	public final static native void delete_Cartesian3DPointProxy(long jarg1);
	public final static native double Cartesian3DPointProxy_getZ(long jarg1, Cartesian3DPointProxy jarg1_);
	public final static native void Cartesian3DPointProxy_setZ(long jarg1, Cartesian3DPointProxy jarg1_, double jarg2);
	public final static native long new_Cartesian3DPointProxy__SWIG_0(double jarg1, double jarg2, double jarg3);
	public final static native long new_Cartesian3DPointProxy__SWIG_1(long jarg1, Cartesian3DPointProxy jarg1_);
	/**
	 * ChannelVector holds channel codes as ints; values placed into it come from the C_*_get
	 * constant getters at the top of the class.
	 */
	public final static native long new_ChannelVector();
	public final static native void ChannelVector_add(long jarg1, ChannelVector jarg1_, int jarg2);
	public final static native int ChannelVector_get(long jarg1, ChannelVector jarg1_, int jarg2);
	public final static native long ChannelVector_size(long jarg1, ChannelVector jarg1_);
	public final static native void delete_ChannelVector(long jarg1);
	public final static native long new_ConnectionParameterTypeVector();
	public final static native void ConnectionParameterTypeVector_add(long jarg1, ConnectionParameterTypeVector jarg1_, int jarg2);
	public final static native int ConnectionParameterTypeVector_get(long jarg1, ConnectionParameterTypeVector jarg1_, int jarg2);
	public final static native long ConnectionParameterTypeVector_size(long jarg1, ConnectionParameterTypeVector jarg1_);
	public final static native void delete_ConnectionParameterTypeVector(long jarg1);
	/**
	 * Connection parameters are keyed by an int type code: hasConnectionParameter tells whether
	 * the settings hold one of that type, getConnectionParameter returns its address, and
	 * getConnectionParameters returns the address of the whole IConnectionParameterVector.
	 */
	public final static native long ConnectionSettingsProxy_getConnectionParameter(long jarg1, ConnectionSettingsProxy jarg1_, int jarg2);
	public final static native long ConnectionSettingsProxy_getConnectionParameters(long jarg1, ConnectionSettingsProxy jarg1_);
	public final static native int ConnectionSettingsProxy_getConnectionType(long jarg1, ConnectionSettingsProxy jarg1_);
	public final static native boolean ConnectionSettingsProxy_hasConnectionParameter(long jarg1, ConnectionSettingsProxy jarg1_, int jarg2);
	/**
	 * _0 builds settings from a connection type code alone. _1 also takes an
	 * IConnectionParameterVector, usually filled with addresses from
	 * ISensorProxy_createConnectionParameter, and the result is what ISensorProxy_connect takes.
	 */
	public final static native long new_ConnectionSettingsProxy__SWIG_0(int jarg1);
	public final static native long new_ConnectionSettingsProxy__SWIG_1(int jarg1, long jarg2, IConnectionParameterVector jarg2_);
	public final static native void delete_ConnectionSettingsProxy(long jarg1);
	public final static native long new_ConnectionTypeVector();
	public final static native void ConnectionTypeVector_add(long jarg1, ConnectionTypeVector jarg1_, int jarg2);
	public final static native int ConnectionTypeVector_get(long jarg1, ConnectionTypeVector jarg1_, int jarg2);
	public final static native long ConnectionTypeVector_size(long jarg1, ConnectionTypeVector jarg1_);
	public final static native void delete_ConnectionTypeVector(long jarg1);
	public final static native long new_CorrectionValueTypeVector();
	public final static native void CorrectionValueTypeVector_add(long jarg1, CorrectionValueTypeVector jarg1_, int jarg2);
	public final static native int CorrectionValueTypeVector_get(long jarg1, CorrectionValueTypeVector jarg1_, int jarg2);
	public final static native long CorrectionValueTypeVector_size(long jarg1, CorrectionValueTypeVector jarg1_);
	public final static native void delete_CorrectionValueTypeVector(long jarg1);
	public final static native long new_CountryCodeVector();
	public final static native void CountryCodeVector_add(long jarg1, CountryCodeVector jarg1_, int jarg2);
	public final static native int CountryCodeVector_get(long jarg1, CountryCodeVector jarg1_, int jarg2);
	public final static native long CountryCodeVector_size(long jarg1, CountryCodeVector jarg1_);
	public final static native void delete_CountryCodeVector(long jarg1);
	public final static native long new_DisconnectModeVector();
	public final static native void DisconnectModeVector_add(long jarg1, DisconnectModeVector jarg1_, int jarg2);
	public final static native int DisconnectModeVector_get(long jarg1, DisconnectModeVector jarg1_, int jarg2);
	public final static native long DisconnectModeVector_size(long jarg1, DisconnectModeVector jarg1_);
	public final static native void delete_DisconnectModeVector(long jarg1);
	public final static native long new_EncryptionTypeVector();
	public final static native void EncryptionTypeVector_add(long jarg1, EncryptionTypeVector jarg1_, int jarg2);
	public final static native int EncryptionTypeVector_get(long jarg1, EncryptionTypeVector jarg1_, int jarg2);
	public final static native long EncryptionTypeVector_size(long jarg1, EncryptionTypeVector jarg1_);
	public final static native void delete_EncryptionTypeVector(long jarg1);
	/**
	 * Two add overloads: _0 takes horizontal and vertical amounts as doubles, _1 takes another
	 * HaVaAnglesProxy. Both return an address, unlike SphericalAnglesProxy_add, which returns
	 * nothing, so the caller has to wrap the result and arrange for its release.
	 */
	public final static native long HaVaAnglesProxy_add__SWIG_0(long jarg1, HaVaAnglesProxy jarg1_, double jarg2, double jarg3);
	public final static native long HaVaAnglesProxy_add__SWIG_1(long jarg1, HaVaAnglesProxy jarg1_, long jarg2, HaVaAnglesProxy jarg2_);
	public final static native double HaVaAnglesProxy_getHorizontalAngle(long jarg1, HaVaAnglesProxy jarg1_);
	public final static native double HaVaAnglesProxy_getVerticalAngle(long jarg1, HaVaAnglesProxy jarg1_);
	/**
	 * isEmpty is answered by native code from the object's own state; no Java field is consulted.
	 */
	public final static native boolean HaVaAnglesProxy_isEmpty(long jarg1, HaVaAnglesProxy jarg1_);
	/**
	 * clone returns an address for the caller to wrap; like every other object reached through a
	 * new address, it is released with delete_HaVaAnglesProxy.
	 */
	public final static native long HaVaAnglesProxy_clone(long jarg1, HaVaAnglesProxy jarg1_);
	public final static native void HaVaAnglesProxy_setHorizontalAngle(long jarg1, HaVaAnglesProxy jarg1_, double jarg2);
	public final static native void HaVaAnglesProxy_setVerticalAngle(long jarg1, HaVaAnglesProxy jarg1_, double jarg2);
	public final static native long new_HaVaAnglesProxy__SWIG_0();
	public final static native long new_HaVaAnglesProxy__SWIG_1(long jarg1, HaVaAnglesProxy jarg1_);
	public final static native long new_HaVaAnglesProxy__SWIG_2(double jarg1, double jarg2);
	/**
	 * INVALID_RADIAN_get reads a native double constant. Fetch it through this call and compare
	 * with that value; nothing in Java holds it.
	 */
	public final static native double INVALID_RADIAN_get();
	/**
	 * Static in effect: it takes a bare angle and returns its normalized form without any
	 * HaVaAnglesProxy address, so it works before any angle object exists.
	 */
	public final static native double HaVaAnglesProxy_getNormalizedRadianAngle(double jarg1);
	public final static native void delete_HaVaAnglesProxy(long jarg1);
	public final static native long new_HaVaAnglesVector();
	public final static native void HaVaAnglesVector_add(long jarg1, HaVaAnglesVector jarg1_, long jarg2, HaVaAnglesProxy jarg2_);
	public final static native long HaVaAnglesVector_get(long jarg1, HaVaAnglesVector jarg1_, int jarg2);
	public final static native long HaVaAnglesVector_size(long jarg1, HaVaAnglesVector jarg1_);
	public final static native void delete_HaVaAnglesVector(long jarg1);
	/**
	 * Each getter returns the address of a sub-object of the 2D point: its Cartesian position, its
	 * color and its luminance. The caller wraps each address in the matching proxy type.
	 */
	public final static native long I2DPointProxy_getCartesian2DPoint(long jarg1, I2DPointProxy jarg1_);
	public final static native long I2DPointProxy_getColor(long jarg1, I2DPointProxy jarg1_);
	public final static native long I2DPointProxy_getLuminance(long jarg1, I2DPointProxy jarg1_);
	/**
	 * The point is built with no arguments; its parts are reached afterwards through the three
	 * getters above.
	 */
	public final static native long new_I2DPointProxy();
	public final static native void delete_I2DPointProxy(long jarg1);
	/**
	 * The 3D point exposes two views of one position, Cartesian and spherical, each returned as an
	 * address.
	 */
	public final static native long I3DPointProxy_getCartesian3DPoint(long jarg1, I3DPointProxy jarg1_);
	public final static native long I3DPointProxy_getSpherical3DPoint(long jarg1, I3DPointProxy jarg1_);
	public final static native long new_I3DPointProxy();
	public final static native void delete_I3DPointProxy(long jarg1);
	/**
	 * Calling this from Java reaches the native implementation of the listener method. The other
	 * direction, native code calling into a Java listener, goes through
	 * SwigDirector_IActiveCalibrationChangedListenerProxy_activeCalibrationTypeChanged near the
	 * end of the class.
	 */
	public final static native void IActiveCalibrationChangedListenerProxy_activeCalibrationTypeChanged(long jarg1, IActiveCalibrationChangedListenerProxy jarg1_, long jarg2, CalibrationTypeEventProxy jarg2_);
	public final static native long new_IActiveCalibrationChangedListenerProxy();
	/**
	 * director_connect links a Java listener object to its native counterpart at cptr, so native
	 * virtual calls on that counterpart are routed to the SwigDirector_ static methods of this
	 * class. mem_own tells whether the Java side owns the native object, weak_global whether the
	 * native side holds the Java object weakly. It has to run before native code calls the
	 * listener, or those calls never reach the Java override.
	 */
	public final static native void IActiveCalibrationChangedListenerProxy_director_connect(IActiveCalibrationChangedListenerProxy obj, long cptr, boolean mem_own, boolean weak_global);
	/**
	 * change_ownership moves ownership of the native counterpart to or from Java according to
	 * take_or_release. In SWIG's director scheme, releasing ownership to native code makes the
	 * native side hold the Java object strongly, so callbacks keep reaching it.
	 */
	public final static native void IActiveCalibrationChangedListenerProxy_change_ownership(IActiveCalibrationChangedListenerProxy obj, long cptr, boolean take_or_release);
	public final static native void delete_IActiveCalibrationChangedListenerProxy(long jarg1);
	/**
	 * The license strings come back as Java String objects; a Java implementation supplies them
	 * through the SwigDirector_IApplicationLicenseProxy_ methods.
	 */
	public final static native String IApplicationLicenseProxy_getApplicationId(long jarg1, IApplicationLicenseProxy jarg1_);
	public final static native String IApplicationLicenseProxy_getHostSerialNumber(long jarg1, IApplicationLicenseProxy jarg1_);
	public final static native int IApplicationLicenseProxy_getLicenseType(long jarg1, IApplicationLicenseProxy jarg1_);
	/**
	 * The license check takes a driver name as a string and answers with a boolean for that name
	 * alone.
	 */
	public final static native boolean IApplicationLicenseProxy_isSensorDriverAllowed(long jarg1, IApplicationLicenseProxy jarg1_, String jarg2);
	public final static native long new_IApplicationLicenseProxy();
	public final static native void IApplicationLicenseProxy_director_connect(IApplicationLicenseProxy obj, long cptr, boolean mem_own, boolean weak_global);
	public final static native void IApplicationLicenseProxy_change_ownership(IApplicationLicenseProxy obj, long cptr, boolean take_or_release);
	public final static native void delete_IApplicationLicenseProxy(long jarg1);
	/**
	 * Registration and removal are two calls that take the same listener address and wrapper; pass
	 * the same listener to both so the removal matches the registration.
	 */
	public final static native void IApplicationLicenseV2Proxy_addLicenseFileChangedNotificationCallback(long jarg1, IApplicationLicenseV2Proxy jarg1_, long jarg2, ILicenseChangedEventListenerProxy jarg2_);
	/**
	 * Takes one input string and returns one string; the director callback of the same name hands
	 * the same argument to a Java implementation unchanged.
	 */
	public final static native String IApplicationLicenseV2Proxy_getEncryptedLicense(long jarg1, IApplicationLicenseV2Proxy jarg1_, String jarg2);
	public final static native String IApplicationLicenseV2Proxy_getWelvavexId(long jarg1, IApplicationLicenseV2Proxy jarg1_);
	public final static native void IApplicationLicenseV2Proxy_removeLicenseFileChangedNotificationCallback(long jarg1, IApplicationLicenseV2Proxy jarg1_, long jarg2, ILicenseChangedEventListenerProxy jarg2_);
	public final static native long new_IApplicationLicenseV2Proxy();
	public final static native void IApplicationLicenseV2Proxy_director_connect(IApplicationLicenseV2Proxy obj, long cptr, boolean mem_own, boolean weak_global);
	public final static native void IApplicationLicenseV2Proxy_change_ownership(IApplicationLicenseV2Proxy obj, long cptr, boolean take_or_release);
	public final static native void delete_IApplicationLicenseV2Proxy(long jarg1);
	/**
	 * Charging state and battery state come back as int codes and the level as a plain int;
	 * IInternalBatteryProxy and IRadioBatteryProxy reach these through their upcast to this type.
	 */
	public final static native int IBatteryProxy_getBatteryChargingState(long jarg1, IBatteryProxy jarg1_);
	public final static native int IBatteryProxy_getBatteryState(long jarg1, IBatteryProxy jarg1_);
	public final static native int IBatteryProxy_getLevel(long jarg1, IBatteryProxy jarg1_);
	public final static native void delete_IBatteryProxy(long jarg1);
	/**
	 * Sensor properties are split by value type, bool, long and string, each with its own getValue
	 * and its own upcast to a common property base.
	 */
	public final static native boolean IBoolSensorProperty_getValue(long jarg1, IBoolSensorProperty jarg1_);
	public final static native void delete_IBoolSensorProperty(long jarg1);
	public final static native void ICalibrationContainerProxy_addCalibrationStepChangedListener(long jarg1, ICalibrationContainerProxy jarg1_, long jarg2, ICalibrationStepChangedListenerProxy jarg2_);
	/**
	 * createParameter takes a parameter type code and returns the address of a new parameter.
	 * Adding such addresses to an ICalibrationParameterVector builds the argument for
	 * runCalibrationBlocking or for ICalibrationStepProxy_runAction.
	 */
	public final static native long ICalibrationContainerProxy_createParameter(long jarg1, ICalibrationContainerProxy jarg1_, int jarg2);
	/**
	 * Requirements are looked up by an int type code; the codes this container accepts are the
	 * ones in the vector from listSupportedCalibrationRequirementTypes.
	 */
	public final static native long ICalibrationContainerProxy_getCalibrationRequirement(long jarg1, ICalibrationContainerProxy jarg1_, int jarg2);
	public final static native long ICalibrationContainerProxy_getSteps(long jarg1, ICalibrationContainerProxy jarg1_);
	public final static native int ICalibrationContainerProxy_getType(long jarg1, ICalibrationContainerProxy jarg1_);
	public final static native boolean ICalibrationContainerProxy_isSupported(long jarg1, ICalibrationContainerProxy jarg1_, int jarg2);
	public final static native long ICalibrationContainerProxy_listSupportedCalibrationParameterTypes(long jarg1, ICalibrationContainerProxy jarg1_);
	public final static native long ICalibrationContainerProxy_listSupportedCalibrationRequirementTypes(long jarg1, ICalibrationContainerProxy jarg1_);
	public final static native void ICalibrationContainerProxy_onCalibrationStepChanged(long jarg1, ICalibrationContainerProxy jarg1_, long jarg2, ICalibrationStepProxy jarg2_);
	public final static native void ICalibrationContainerProxy_removeCalibrationStepChangedListener(long jarg1, ICalibrationContainerProxy jarg1_, long jarg2, ICalibrationStepChangedListenerProxy jarg2_);
	/**
	 * Takes the parameter vector built from createParameter and ICalibrationParameterVector_add.
	 * The vector's wrapper travels with its address, so it stays reachable until native code
	 * returns from this call.
	 */
	public final static native void ICalibrationContainerProxy_runCalibrationBlocking(long jarg1, ICalibrationContainerProxy jarg1_, long jarg2, ICalibrationParameterVector jarg2_);
	/**
	 * setSteps replaces the container's steps with the contents of an ICalibrationStepVector;
	 * getSteps returns the address of a step vector.
	 */
	public final static native void ICalibrationContainerProxy_setSteps(long jarg1, ICalibrationContainerProxy jarg1_, long jarg2, ICalibrationStepVector jarg2_);
	public final static native void delete_ICalibrationContainerProxy(long jarg1);
	public final static native int ICalibrationParameterIgnoreWarningProxy_getCalibrationParameterType(long jarg1, ICalibrationParameterIgnoreWarningProxy jarg1_);
	public final static native boolean ICalibrationParameterIgnoreWarningProxy_getIgnore(long jarg1, ICalibrationParameterIgnoreWarningProxy jarg1_);
	public final static native void ICalibrationParameterIgnoreWarningProxy_setIgnore(long jarg1, ICalibrationParameterIgnoreWarningProxy jarg1_, boolean jarg2);
	public final static native void delete_ICalibrationParameterIgnoreWarningProxy(long jarg1);
	/**
	 * The parameter exposes typed views, ignore-warning and report-file-path, each returned as an
	 * address; getCalibrationParameterType tells which view matches this parameter.
	 */
	public final static native long ICalibrationParameterProxy_getCalibrationParameterIgnoreWarning(long jarg1, ICalibrationParameterProxy jarg1_);
	public final static native long ICalibrationParameterProxy_getCalibrationParameterReportFilePath(long jarg1, ICalibrationParameterProxy jarg1_);
	public final static native int ICalibrationParameterProxy_getCalibrationParameterType(long jarg1, ICalibrationParameterProxy jarg1_);
	public final static native void delete_ICalibrationParameterProxy(long jarg1);
	public final static native int ICalibrationParameterReportFilePathProxy_getCalibrationParameterType(long jarg1, ICalibrationParameterReportFilePathProxy jarg1_);
	public final static native String ICalibrationParameterReportFilePathProxy_getReportFilePath(long jarg1, ICalibrationParameterReportFilePathProxy jarg1_);
	public final static native void ICalibrationParameterReportFilePathProxy_setReportFilePath(long jarg1, ICalibrationParameterReportFilePathProxy jarg1_, String jarg2);
	public final static native void delete_ICalibrationParameterReportFilePathProxy(long jarg1);
	/**
	 * The element is an ICalibrationParameterProxy address, usually one returned by
	 * ICalibrationContainerProxy_createParameter.
	 */
	public final static native void ICalibrationParameterVector_add(long jarg1, ICalibrationParameterVector jarg1_, long jarg2, ICalibrationParameterProxy jarg2_);
	public final static native long ICalibrationParameterVector_get(long jarg1, ICalibrationParameterVector jarg1_, int jarg2);
	public final static native long ICalibrationParameterVector_size(long jarg1, ICalibrationParameterVector jarg1_);
	public final static native long new_ICalibrationParameterVector();
	public final static native void delete_ICalibrationParameterVector(long jarg1);
	/**
	 * Java can call the listener's native implementation here; progress from native code reaches a
	 * Java listener through the director callback of the same name.
	 */
	public final static native void ICalibrationProgressListenerProxy_onCalibrationProgressUpdate(long jarg1, ICalibrationProgressListenerProxy jarg1_, long jarg2, CalibrationProgressProxy jarg2_);
	public final static native long new_ICalibrationProgressListenerProxy();
	public final static native void ICalibrationProgressListenerProxy_director_connect(ICalibrationProgressListenerProxy obj, long cptr, boolean mem_own, boolean weak_global);
	public final static native void ICalibrationProgressListenerProxy_change_ownership(ICalibrationProgressListenerProxy obj, long cptr, boolean take_or_release);
	public final static native void delete_ICalibrationProgressListenerProxy(long jarg1);
	public final static native int ICalibrationRequirementProxy_getType(long jarg1, ICalibrationRequirementProxy jarg1_);
	public final static native void delete_ICalibrationRequirementProxy(long jarg1);
	/**
	 * A result carries only its type code here; its contents are reached through typed views such
	 * as IImuCenteringAlignmentErrorProxy_getImuCenteringAlignmentError__SWIG_1, which takes a
	 * result address.
	 */
	public final static native int ICalibrationResultProxy_getCalibrationResultType(long jarg1, ICalibrationResultProxy jarg1_);
	public final static native void delete_ICalibrationResultProxy(long jarg1);
	public final static native void ICalibrationResultVector_add(long jarg1, ICalibrationResultVector jarg1_, long jarg2, ICalibrationResultProxy jarg2_);
	public final static native long ICalibrationResultVector_get(long jarg1, ICalibrationResultVector jarg1_, int jarg2);
	public final static native long ICalibrationResultVector_size(long jarg1, ICalibrationResultVector jarg1_);
	public final static native long new_ICalibrationResultVector();
	public final static native void delete_ICalibrationResultVector(long jarg1);
	public final static native void ICalibrationResultsListenerProxy_calibrationResults(long jarg1, ICalibrationResultsListenerProxy jarg1_, long jarg2, CalibrationResultsEventProxy jarg2_);
	public final static native long new_ICalibrationResultsListenerProxy();
	public final static native void ICalibrationResultsListenerProxy_director_connect(ICalibrationResultsListenerProxy obj, long cptr, boolean mem_own, boolean weak_global);
	public final static native void ICalibrationResultsListenerProxy_change_ownership(ICalibrationResultsListenerProxy obj, long cptr, boolean take_or_release);
	public final static native void delete_ICalibrationResultsListenerProxy(long jarg1);
	public final static native void ICalibrationStateChangedListenerProxy_calibrationStateChanged(long jarg1, ICalibrationStateChangedListenerProxy jarg1_, long jarg2, CalibrationStateChangedEventProxy jarg2_);
	public final static native long new_ICalibrationStateChangedListenerProxy();
	public final static native void ICalibrationStateChangedListenerProxy_director_connect(ICalibrationStateChangedListenerProxy obj, long cptr, boolean mem_own, boolean weak_global);
	public final static native void ICalibrationStateChangedListenerProxy_change_ownership(ICalibrationStateChangedListenerProxy obj, long cptr, boolean take_or_release);
	public final static native void delete_ICalibrationStateChangedListenerProxy(long jarg1);
	public final static native int ICalibrationStepAutomaticProxy_getAutomaticAction(long jarg1, ICalibrationStepAutomaticProxy jarg1_);
	public final static native void delete_ICalibrationStepAutomaticProxy(long jarg1);
	public final static native void ICalibrationStepChangedListenerProxy_calibrationStepChanged(long jarg1, ICalibrationStepChangedListenerProxy jarg1_, long jarg2, CalibrationStepChangedEventProxy jarg2_);
	public final static native long new_ICalibrationStepChangedListenerProxy();
	public final static native void ICalibrationStepChangedListenerProxy_director_connect(ICalibrationStepChangedListenerProxy obj, long cptr, boolean mem_own, boolean weak_global);
	public final static native void ICalibrationStepChangedListenerProxy_change_ownership(ICalibrationStepChangedListenerProxy obj, long cptr, boolean take_or_release);
	public final static native void delete_ICalibrationStepChangedListenerProxy(long jarg1);
	public final static native int ICalibrationStepManualProxy_getManualAction(long jarg1, ICalibrationStepManualProxy jarg1_);
	public final static native void delete_ICalibrationStepManualProxy(long jarg1);
	/**
	 * Progress and state listeners are attached per step with add/remove pairs; the listener
	 * object given to remove should be the one given to add.
	 */
	public final static native void ICalibrationStepProxy_addCalibrationProgressListener(long jarg1, ICalibrationStepProxy jarg1_, long jarg2, ICalibrationProgressListenerProxy jarg2_);
	public final static native void ICalibrationStepProxy_addCalibrationStateChangedListener(long jarg1, ICalibrationStepProxy jarg1_, long jarg2, ICalibrationStateChangedListenerProxy jarg2_);
	/**
	 * cancel and confirm act on the step itself; isCanceled and isConfirmed read the state those
	 * calls leave on the native step.
	 */
	public final static native void ICalibrationStepProxy_cancel(long jarg1, ICalibrationStepProxy jarg1_);
	public final static native void ICalibrationStepProxy_confirm(long jarg1, ICalibrationStepProxy jarg1_);
	/**
	 * The automatic, manual and result views are each returned as an address; getType tells which
	 * view matches the step.
	 */
	public final static native long ICalibrationStepProxy_getCalibrationStepAutomatic(long jarg1, ICalibrationStepProxy jarg1_);
	public final static native long ICalibrationStepProxy_getCalibrationStepManual(long jarg1, ICalibrationStepProxy jarg1_);
	public final static native long ICalibrationStepProxy_getCalibrationStepResult(long jarg1, ICalibrationStepProxy jarg1_);
	public final static native int ICalibrationStepProxy_getState(long jarg1, ICalibrationStepProxy jarg1_);
	public final static native int ICalibrationStepProxy_getType(long jarg1, ICalibrationStepProxy jarg1_);
	public final static native boolean ICalibrationStepProxy_isCanceled(long jarg1, ICalibrationStepProxy jarg1_);
	public final static native boolean ICalibrationStepProxy_isConfirmed(long jarg1, ICalibrationStepProxy jarg1_);
	/**
	 * Reports whether this step sends progress at all; a progress listener added to a step that
	 * answers false has nothing to receive from it.
	 */
	public final static native boolean ICalibrationStepProxy_isProgressUpdateSupported(long jarg1, ICalibrationStepProxy jarg1_);
	public final static native void ICalibrationStepProxy_prepare(long jarg1, ICalibrationStepProxy jarg1_);
	public final static native void ICalibrationStepProxy_removeCalibrationProgressListener(long jarg1, ICalibrationStepProxy jarg1_, long jarg2, ICalibrationProgressListenerProxy jarg2_);
	public final static native void ICalibrationStepProxy_removeCalibrationStateChangedListener(long jarg1, ICalibrationStepProxy jarg1_, long jarg2, ICalibrationStateChangedListenerProxy jarg2_);
	public final static native void ICalibrationStepProxy_reset(long jarg1, ICalibrationStepProxy jarg1_);
	/**
	 * runAction takes the same kind of parameter vector as
	 * ICalibrationContainerProxy_runCalibrationBlocking, built from createParameter results.
	 */
	public final static native void ICalibrationStepProxy_runAction(long jarg1, ICalibrationStepProxy jarg1_, long jarg2, ICalibrationParameterVector jarg2_);
	/**
	 * The step state crosses as an int; getState reads back the same code from the native step.
	 */
	public final static native void ICalibrationStepProxy_setState(long jarg1, ICalibrationStepProxy jarg1_, int jarg2);
	public final static native void delete_ICalibrationStepProxy(long jarg1);
	public final static native long ICalibrationStepResultProxy_getCalibrationResult(long jarg1, ICalibrationStepResultProxy jarg1_, int jarg2);
	public final static native long ICalibrationStepResultProxy_getCalibrationResults(long jarg1, ICalibrationStepResultProxy jarg1_);
	public final static native boolean ICalibrationStepResultProxy_hasCalibrationResult(long jarg1, ICalibrationStepResultProxy jarg1_, int jarg2);
	public final static native void delete_ICalibrationStepResultProxy(long jarg1);
	public final static native void ICalibrationStepVector_add(long jarg1, ICalibrationStepVector jarg1_, long jarg2, ICalibrationStepProxy jarg2_);
	public final static native long ICalibrationStepVector_get(long jarg1, ICalibrationStepVector jarg1_, int jarg2);
	public final static native long ICalibrationStepVector_size(long jarg1, ICalibrationStepVector jarg1_);
	public final static native long new_ICalibrationStepVector();
	public final static native void delete_ICalibrationStepVector(long jarg1);
	/**
	 * Returns the address of the color's RGB view; the channel values are then read with the
	 * IRGBColorModelProxy getters.
	 */
	public final static native long IColorProxy_getRGBColorModel(long jarg1, IColorProxy jarg1_);
	public final static native long new_IColorProxy();
	public final static native void delete_IColorProxy(long jarg1);
	/**
	 * Connection-state listeners are attached with an add/remove pair, passing the listener
	 * address and wrapper.
	 */
	public final static native void ICommunicatorProxy_addConnectionStateChangedListener(long jarg1, ICommunicatorProxy jarg1_, long jarg2, IConnectionStateChangedListenerProxy jarg2_);
	public final static native boolean ICommunicatorProxy_cancelConnect(long jarg1, ICommunicatorProxy jarg1_);
	/**
	 * Unlike ISensorProxy_connect, which returns nothing and takes ConnectionSettingsProxy, the
	 * communicator's connect, disconnect and cancelConnect return a boolean. A Java implementation
	 * supplies that boolean through the SwigDirector_ICommunicatorProxy_ methods of the same
	 * names.
	 */
	public final static native boolean ICommunicatorProxy_connect(long jarg1, ICommunicatorProxy jarg1_);
	public final static native boolean ICommunicatorProxy_disconnect(long jarg1, ICommunicatorProxy jarg1_);
	public final static native int ICommunicatorProxy_getConnectionState(long jarg1, ICommunicatorProxy jarg1_);
	/**
	 * The message crosses as a Java byte array; a null array reaches native code as a null
	 * reference, and what happens then is up to the native side.
	 */
	public final static native void ICommunicatorProxy_onNewMessageReceived(long jarg1, ICommunicatorProxy jarg1_, byte[] jarg2);
	public final static native void ICommunicatorProxy_pushMessage(long jarg1, ICommunicatorProxy jarg1_, byte[] jarg2);
	public final static native void ICommunicatorProxy_removeConnectionStateChangedListener(long jarg1, ICommunicatorProxy jarg1_, long jarg2, IConnectionStateChangedListenerProxy jarg2_);
	/**
	 * Takes a single listener through set rather than the add/remove pair used for
	 * connection-state listeners.
	 */
	public final static native void ICommunicatorProxy_setMessageReceivedListener(long jarg1, ICommunicatorProxy jarg1_, long jarg2, IMessageReceivedListenerProxy jarg2_);
	public final static native long new_ICommunicatorProxy();
	public final static native void ICommunicatorProxy_director_connect(ICommunicatorProxy obj, long cptr, boolean mem_own, boolean weak_global);
	public final static native void ICommunicatorProxy_change_ownership(ICommunicatorProxy obj, long cptr, boolean take_or_release);
	public final static native void delete_ICommunicatorProxy(long jarg1);
	/**
	 * The Bluetooth address is a plain string read and written on the native parameter.
	 */
	public final static native String IConnectionParameterBluetoothSettingsProxy_getAddress(long jarg1, IConnectionParameterBluetoothSettingsProxy jarg1_);
	public final static native int IConnectionParameterBluetoothSettingsProxy_getConnectionParameterType(long jarg1, IConnectionParameterBluetoothSettingsProxy jarg1_);
	public final static native void IConnectionParameterBluetoothSettingsProxy_setAddress(long jarg1, IConnectionParameterBluetoothSettingsProxy jarg1_, String jarg2);
	public final static native void delete_IConnectionParameterBluetoothSettingsProxy(long jarg1);
	public final static native int IConnectionParameterDiagnosticSettingsProxy_getConnectionParameterType(long jarg1, IConnectionParameterDiagnosticSettingsProxy jarg1_);
	public final static native void IConnectionParameterDiagnosticSettingsProxy_set(long jarg1, IConnectionParameterDiagnosticSettingsProxy jarg1_, String jarg2, String jarg3);
	public final static native void delete_IConnectionParameterDiagnosticSettingsProxy(long jarg1);
	/**
	 * A Java ICommunicatorProxy connected with director_connect is handed to the driver through
	 * setCommunicator; native code then reaches the Java object through the
	 * SwigDirector_ICommunicatorProxy_ methods.
	 */
	public final static native long IConnectionParameterExternalSettingsProxy_getCommunicator(long jarg1, IConnectionParameterExternalSettingsProxy jarg1_);
	public final static native void IConnectionParameterExternalSettingsProxy_setCommunicator(long jarg1, IConnectionParameterExternalSettingsProxy jarg1_, long jarg2, ICommunicatorProxy jarg2_);
	public final static native void delete_IConnectionParameterExternalSettingsProxy(long jarg1);
	/**
	 * The PIN and PUK parameters hold their codes as strings; each also reports its own parameter
	 * type code.
	 */
	public final static native int IConnectionParameterPinProxy_getConnectionParameterType(long jarg1, IConnectionParameterPinProxy jarg1_);
	public final static native String IConnectionParameterPinProxy_getPin(long jarg1, IConnectionParameterPinProxy jarg1_);
	public final static native void IConnectionParameterPinProxy_setPin(long jarg1, IConnectionParameterPinProxy jarg1_, String jarg2);
	public final static native void delete_IConnectionParameterPinProxy(long jarg1);
	/**
	 * One accessor per settings kind, each returning an address; getConnectionParameterType tells
	 * which accessor matches this parameter.
	 */
	public final static native long IConnectionParameterProxy_getBluetoothSettings(long jarg1, IConnectionParameterProxy jarg1_);
	public final static native int IConnectionParameterProxy_getConnectionParameterType(long jarg1, IConnectionParameterProxy jarg1_);
	public final static native long IConnectionParameterProxy_getDiagnosticSettings(long jarg1, IConnectionParameterProxy jarg1_);
	public final static native long IConnectionParameterProxy_getExternalSettings(long jarg1, IConnectionParameterProxy jarg1_);
	public final static native long IConnectionParameterProxy_getPinSettings(long jarg1, IConnectionParameterProxy jarg1_);
	public final static native long IConnectionParameterProxy_getPukSettings(long jarg1, IConnectionParameterProxy jarg1_);
	public final static native long IConnectionParameterProxy_getRadioSettings(long jarg1, IConnectionParameterProxy jarg1_);
	public final static native long IConnectionParameterProxy_getSerialNumberSettings(long jarg1, IConnectionParameterProxy jarg1_);
	public final static native long IConnectionParameterProxy_getSerialSettings(long jarg1, IConnectionParameterProxy jarg1_);
	public final static native long IConnectionParameterProxy_getTCPIPSettings(long jarg1, IConnectionParameterProxy jarg1_);
	public final static native long IConnectionParameterProxy_getUSBSettings(long jarg1, IConnectionParameterProxy jarg1_);
	public final static native long IConnectionParameterProxy_getWifiSettings(long jarg1, IConnectionParameterProxy jarg1_);
	public final static native void delete_IConnectionParameterProxy(long jarg1);
	public final static native int IConnectionParameterPukProxy_getConnectionParameterType(long jarg1, IConnectionParameterPukProxy jarg1_);
	public final static native String IConnectionParameterPukProxy_getPuk(long jarg1, IConnectionParameterPukProxy jarg1_);
	public final static native void IConnectionParameterPukProxy_setPuk(long jarg1, IConnectionParameterPukProxy jarg1_, String jarg2);
	public final static native void delete_IConnectionParameterPukProxy(long jarg1);
	/**
	 * Channel and network id each come with minimum and maximum getters, so a caller can
	 * range-check before setChannel or setNetworkId. With a minimum of 1 and a maximum of 10, for
	 * example, a value of 12 lies outside the range those getters report.
	 */
	public final static native int IConnectionParameterRadioSettingsProxy_getChannel(long jarg1, IConnectionParameterRadioSettingsProxy jarg1_);
	public final static native int IConnectionParameterRadioSettingsProxy_getChannelMaximum(long jarg1, IConnectionParameterRadioSettingsProxy jarg1_);
	public final static native int IConnectionParameterRadioSettingsProxy_getChannelMinimum(long jarg1, IConnectionParameterRadioSettingsProxy jarg1_);
	public final static native int IConnectionParameterRadioSettingsProxy_getConnectionParameterType(long jarg1, IConnectionParameterRadioSettingsProxy jarg1_);
	public final static native int IConnectionParameterRadioSettingsProxy_getNetworkId(long jarg1, IConnectionParameterRadioSettingsProxy jarg1_);
	public final static native int IConnectionParameterRadioSettingsProxy_getNetworkIdMaximum(long jarg1, IConnectionParameterRadioSettingsProxy jarg1_);
	public final static native int IConnectionParameterRadioSettingsProxy_getNetworkIdMinimum(long jarg1, IConnectionParameterRadioSettingsProxy jarg1_);
	public final static native void IConnectionParameterRadioSettingsProxy_setChannel(long jarg1, IConnectionParameterRadioSettingsProxy jarg1_, int jarg2);
	public final static native void IConnectionParameterRadioSettingsProxy_setNetworkId(long jarg1, IConnectionParameterRadioSettingsProxy jarg1_, int jarg2);
	public final static native void delete_IConnectionParameterRadioSettingsProxy(long jarg1);
	public final static native int IConnectionParameterSerialNumberProxy_getConnectionParameterType(long jarg1, IConnectionParameterSerialNumberProxy jarg1_);
	public final static native String IConnectionParameterSerialNumberProxy_getSerialNumber(long jarg1, IConnectionParameterSerialNumberProxy jarg1_);
	public final static native void IConnectionParameterSerialNumberProxy_setSerialNumber(long jarg1, IConnectionParameterSerialNumberProxy jarg1_, String jarg2);
	public final static native void delete_IConnectionParameterSerialNumberProxy(long jarg1);
	public final static native int IConnectionParameterSerialSettingsProxy_getConnectionParameterType(long jarg1, IConnectionParameterSerialSettingsProxy jarg1_);
	public final static native int IConnectionParameterSerialSettingsProxy_getPort(long jarg1, IConnectionParameterSerialSettingsProxy jarg1_);
	public final static native void IConnectionParameterSerialSettingsProxy_setPort(long jarg1, IConnectionParameterSerialSettingsProxy jarg1_, int jarg2);
	public final static native void delete_IConnectionParameterSerialSettingsProxy(long jarg1);
	/**
	 * The IPv4 address is a string and the port an int; the Wi-Fi settings type has the same pair
	 * of accessors.
	 */
	public final static native int IConnectionParameterTCPIPSettingsProxy_getConnectionParameterType(long jarg1, IConnectionParameterTCPIPSettingsProxy jarg1_);
	public final static native String IConnectionParameterTCPIPSettingsProxy_getIPV4Address(long jarg1, IConnectionParameterTCPIPSettingsProxy jarg1_);
	public final static native int IConnectionParameterTCPIPSettingsProxy_getTCPIPPort(long jarg1, IConnectionParameterTCPIPSettingsProxy jarg1_);
	public final static native void IConnectionParameterTCPIPSettingsProxy_setIPV4Address(long jarg1, IConnectionParameterTCPIPSettingsProxy jarg1_, String jarg2);
	public final static native void IConnectionParameterTCPIPSettingsProxy_setTCPIPPort(long jarg1, IConnectionParameterTCPIPSettingsProxy jarg1_, int jarg2);
	public final static native void delete_IConnectionParameterTCPIPSettingsProxy(long jarg1);
	public final static native int IConnectionParameterUSBSettingsProxy_getConnectionParameterType(long jarg1, IConnectionParameterUSBSettingsProxy jarg1_);
	/**
	 * Vendor and product ids cross as Java int.
	 */
	public final static native int IConnectionParameterUSBSettingsProxy_getProductId(long jarg1, IConnectionParameterUSBSettingsProxy jarg1_);
	public final static native int IConnectionParameterUSBSettingsProxy_getVendorId(long jarg1, IConnectionParameterUSBSettingsProxy jarg1_);
	public final static native void IConnectionParameterUSBSettingsProxy_setProductId(long jarg1, IConnectionParameterUSBSettingsProxy jarg1_, int jarg2);
	public final static native void IConnectionParameterUSBSettingsProxy_setVendorId(long jarg1, IConnectionParameterUSBSettingsProxy jarg1_, int jarg2);
	public final static native void delete_IConnectionParameterUSBSettingsProxy(long jarg1);
	/**
	 * The elements are IConnectionParameterProxy addresses, usually from
	 * ISensorProxy_createConnectionParameter.
	 */
	public final static native void IConnectionParameterVector_add(long jarg1, IConnectionParameterVector jarg1_, long jarg2, IConnectionParameterProxy jarg2_);
	public final static native long IConnectionParameterVector_get(long jarg1, IConnectionParameterVector jarg1_, int jarg2);
	public final static native long IConnectionParameterVector_size(long jarg1, IConnectionParameterVector jarg1_);
	public final static native long new_IConnectionParameterVector();
	public final static native void delete_IConnectionParameterVector(long jarg1);
	public final static native int IConnectionParameterWifiSettingsProxy_getConnectionParameterType(long jarg1, IConnectionParameterWifiSettingsProxy jarg1_);
	public final static native String IConnectionParameterWifiSettingsProxy_getIPV4Address(long jarg1, IConnectionParameterWifiSettingsProxy jarg1_);
	public final static native int IConnectionParameterWifiSettingsProxy_getTCPIPPort(long jarg1, IConnectionParameterWifiSettingsProxy jarg1_);
	public final static native void IConnectionParameterWifiSettingsProxy_setIPV4Address(long jarg1, IConnectionParameterWifiSettingsProxy jarg1_, String jarg2);
	public final static native void IConnectionParameterWifiSettingsProxy_setTCPIPPort(long jarg1, IConnectionParameterWifiSettingsProxy jarg1_, int jarg2);
	public final static native void delete_IConnectionParameterWifiSettingsProxy(long jarg1);
	/**
	 * The native listener method takes the state as an int; the director callback converts that
	 * same int to ConnectionStateProxy with swigToEnum before calling a Java override.
	 */
	public final static native void IConnectionStateChangedListenerProxy_onConnectionStateChanged(long jarg1, IConnectionStateChangedListenerProxy jarg1_, int jarg2);
	public final static native long new_IConnectionStateChangedListenerProxy();
	public final static native void IConnectionStateChangedListenerProxy_director_connect(IConnectionStateChangedListenerProxy obj, long cptr, boolean mem_own, boolean weak_global);
	public final static native void IConnectionStateChangedListenerProxy_change_ownership(IConnectionStateChangedListenerProxy obj, long cptr, boolean take_or_release);
	public final static native void delete_IConnectionStateChangedListenerProxy(long jarg1);
	/**
	 * The event object carries the new power source; PowerSourceEventProxy_getPowerSource returns
	 * its address.
	 */
	public final static native void ICurrentPowerSourceChangedListenerProxy_onCurrentPowerSourceChanged(long jarg1, ICurrentPowerSourceChangedListenerProxy jarg1_, long jarg2, PowerSourceEventProxy jarg2_);
	public final static native long new_ICurrentPowerSourceChangedListenerProxy();
	public final static native void ICurrentPowerSourceChangedListenerProxy_director_connect(ICurrentPowerSourceChangedListenerProxy obj, long cptr, boolean mem_own, boolean weak_global);
	public final static native void ICurrentPowerSourceChangedListenerProxy_change_ownership(ICurrentPowerSourceChangedListenerProxy obj, long cptr, boolean take_or_release);
	public final static native void delete_ICurrentPowerSourceChangedListenerProxy(long jarg1);
	/**
	 * Each driver information field comes back as a Java String.
	 */
	public final static native String IDriverInformationProxy_getCopyright(long jarg1, IDriverInformationProxy jarg1_);
	public final static native String IDriverInformationProxy_getDisplayName(long jarg1, IDriverInformationProxy jarg1_);
	public final static native String IDriverInformationProxy_getLicenseName(long jarg1, IDriverInformationProxy jarg1_);
	public final static native String IDriverInformationProxy_getUniqueId(long jarg1, IDriverInformationProxy jarg1_);
	public final static native String IDriverInformationProxy_getVersion(long jarg1, IDriverInformationProxy jarg1_);
	public final static native void delete_IDriverInformationProxy(long jarg1);
	/**
	 * freeSensor takes the driver as well as the sensor, so free each sensor before its driver:
	 * once the driver is freed there is no valid driver address left to pass.
	 */
	public final static native void IDriverManagerProxy_freeDriver(long jarg1, IDriverManagerProxy jarg1_, long jarg2, IDriverProxy jarg2_);
	public final static native void IDriverManagerProxy_freeSensor(long jarg1, IDriverManagerProxy jarg1_, long jarg2, IDriverProxy jarg2_, long jarg3, ISensorProxy jarg3_);
	public final static native String IDriverManagerProxy_getDriverLogFilePath(long jarg1, IDriverManagerProxy jarg1_);
	public final static native String IDriverManagerProxy_getSerialNumber(long jarg1, IDriverManagerProxy jarg1_);
	/**
	 * loadDriver takes a driver name and an IApplicationLicenseProxy, which can be a Java
	 * implementation linked by director_connect, and returns the driver's address; freeDriver
	 * later takes that address.
	 */
	public final static native long IDriverManagerProxy_loadDriver(long jarg1, IDriverManagerProxy jarg1_, String jarg2, long jarg3, IApplicationLicenseProxy jarg3_);
	/**
	 * login has two overloads, with one string or two, told apart by suffix.
	 */
	public final static native void IDriverManagerProxy_login__SWIG_0(long jarg1, IDriverManagerProxy jarg1_, String jarg2);
	public final static native void IDriverManagerProxy_login__SWIG_1(long jarg1, IDriverManagerProxy jarg1_, String jarg2, String jarg3);
	public final static native void IDriverManagerProxy_setDriverLogFilePath(long jarg1, IDriverManagerProxy jarg1_, String jarg2);
	public final static native void delete_IDriverManagerProxy(long jarg1);
	/**
	 * createSensor returns a sensor address and destroySensor takes one back on the same driver,
	 * alongside IDriverManagerProxy_freeSensor on the manager.
	 */
	public final static native long IDriverProxy_createSensor(long jarg1, IDriverProxy jarg1_);
	public final static native void IDriverProxy_destroySensor(long jarg1, IDriverProxy jarg1_, long jarg2, ISensorProxy jarg2_);
	public final static native long IDriverProxy_getApplicationLicense(long jarg1, IDriverProxy jarg1_);
	public final static native long IDriverProxy_getDriverInformation(long jarg1, IDriverProxy jarg1_);
	public final static native String IDriverProxy_getLogFilePath(long jarg1, IDriverProxy jarg1_);
	public final static native void IDriverProxy_setApplicationLicense(long jarg1, IDriverProxy jarg1_, long jarg2, IApplicationLicenseProxy jarg2_);
	public final static native void IDriverProxy_setLogFilePath(long jarg1, IDriverProxy jarg1_, String jarg2);
	public final static native void delete_IDriverProxy(long jarg1);
	/**
	 * This listener has no new_ or director_connect entry here, so Java can call a native
	 * implementation but cannot supply its own; the director callback for
	 * ISerialCommunicatorProxy_setEventReceivedListener wraps such native listeners.
	 */
	public final static native void IEventReceivedListenerProxy_onEventReceived(long jarg1, IEventReceivedListenerProxy jarg1_, long jarg2, long jarg3);
	public final static native void delete_IEventReceivedListenerProxy(long jarg1);
	public final static native int IExternalPowerProxy_getExternalPowerState(long jarg1, IExternalPowerProxy jarg1_);
	public final static native void delete_IExternalPowerProxy(long jarg1);
	public final static native void IFirmwareUpdateProgressListenerProxy_onFirmwareUpdateProgress(long jarg1, IFirmwareUpdateProgressListenerProxy jarg1_, int jarg2);
	public final static native long new_IFirmwareUpdateProgressListenerProxy();
	public final static native void IFirmwareUpdateProgressListenerProxy_director_connect(IFirmwareUpdateProgressListenerProxy obj, long cptr, boolean mem_own, boolean weak_global);
	public final static native void IFirmwareUpdateProgressListenerProxy_change_ownership(IFirmwareUpdateProgressListenerProxy obj, long cptr, boolean take_or_release);
	public final static native void delete_IFirmwareUpdateProgressListenerProxy(long jarg1);
	public final static native void delete_IFirmwareUpdateRecommendedPropertyProxy(long jarg1);
	/**
	 * The bounding frame comes back as an address; the two spans are doubles.
	 */
	public final static native long IFrameBoundsProxy_getBoundingFrame(long jarg1, IFrameBoundsProxy jarg1_);
	public final static native double IFrameBoundsProxy_getHorizontalSpan(long jarg1, IFrameBoundsProxy jarg1_);
	public final static native double IFrameBoundsProxy_getVerticalSpan(long jarg1, IFrameBoundsProxy jarg1_);
	public final static native void delete_IFrameBoundsProxy(long jarg1);
	public final static native double IFrameDomeProxy_getVerticalAngle(long jarg1, IFrameDomeProxy jarg1_);
	public final static native void IFrameDomeProxy_setVerticalAngle(long jarg1, IFrameDomeProxy jarg1_, double jarg2);
	public final static native void delete_IFrameDomeProxy(long jarg1);
	public final static native void delete_IFrameFullProxy(long jarg1);
	public final static native void delete_IFramePlanarProxy(long jarg1);
	/**
	 * The polygon's vertices travel as an HaVaAnglesVector, read back as an address and written
	 * with a vector's address and wrapper.
	 */
	public final static native long IFramePolygonalProxy_getVertexList(long jarg1, IFramePolygonalProxy jarg1_);
	public final static native void IFramePolygonalProxy_setVertexList(long jarg1, IFramePolygonalProxy jarg1_, long jarg2, HaVaAnglesVector jarg2_);
	public final static native void delete_IFramePolygonalProxy(long jarg1);
	/**
	 * The typed frame views are each returned as an address; getFrameType tells which one matches
	 * this frame.
	 */
	public final static native long IFrameProxy_getFrameBounds(long jarg1, IFrameProxy jarg1_);
	public final static native long IFrameProxy_getFrameDome(long jarg1, IFrameProxy jarg1_);
	public final static native long IFrameProxy_getFrameFull(long jarg1, IFrameProxy jarg1_);
	public final static native long IFrameProxy_getFramePlanar(long jarg1, IFrameProxy jarg1_);
	public final static native long IFrameProxy_getFramePolygonal(long jarg1, IFrameProxy jarg1_);
	public final static native long IFrameProxy_getFrameRectangular(long jarg1, IFrameProxy jarg1_);
	public final static native long IFrameProxy_getFrameRing(long jarg1, IFrameProxy jarg1_);
	public final static native int IFrameProxy_getFrameType(long jarg1, IFrameProxy jarg1_);
	public final static native long IFrameProxy_getFrameVerticalLimits(long jarg1, IFrameProxy jarg1_);
	public final static native long IFrameProxy_clone(long jarg1, IFrameProxy jarg1_);
	/**
	 * equals compares two native frames by address; it is a separate native call and not Java's
	 * Object.equals.
	 */
	public final static native boolean IFrameProxy_equals(long jarg1, IFrameProxy jarg1_, long jarg2, IFrameProxy jarg2_);
	public final static native void delete_IFrameProxy(long jarg1);
	public final static native long IFrameRectangularProxy_getLowerRightCorner(long jarg1, IFrameRectangularProxy jarg1_);
	public final static native long IFrameRectangularProxy_getUpperLeftCorner(long jarg1, IFrameRectangularProxy jarg1_);
	/**
	 * Both corners are set in one call from two HaVaAnglesProxy objects; they are read back
	 * separately as upper-left and lower-right.
	 */
	public final static native void IFrameRectangularProxy_setOppositeCorners(long jarg1, IFrameRectangularProxy jarg1_, long jarg2, HaVaAnglesProxy jarg2_, long jarg3, HaVaAnglesProxy jarg3_);
	public final static native void delete_IFrameRectangularProxy(long jarg1);
	/**
	 * A ring frame is bounded by a start and a stop vertical angle, each read and written as a
	 * double.
	 */
	public final static native double IFrameRingProxy_getStartVerticalAngle(long jarg1, IFrameRingProxy jarg1_);
	public final static native double IFrameRingProxy_getStopVerticalAngle(long jarg1, IFrameRingProxy jarg1_);
	public final static native void IFrameRingProxy_setStartVerticalAngle(long jarg1, IFrameRingProxy jarg1_, double jarg2);
	public final static native void IFrameRingProxy_setStopVerticalAngle(long jarg1, IFrameRingProxy jarg1_, double jarg2);
	public final static native void delete_IFrameRingProxy(long jarg1);
	public final static native double IFrameVerticalLimitsProxy_getVerticalLimitMax(long jarg1, IFrameVerticalLimitsProxy jarg1_);
	public final static native double IFrameVerticalLimitsProxy_getVerticalLimitMin(long jarg1, IFrameVerticalLimitsProxy jarg1_);
	public final static native void delete_IFrameVerticalLimitsProxy(long jarg1);
	/**
	 * Static-style accessors: the same IMU centering alignment view can be reached from an
	 * instrument error (_0) or from a calibration result (_1). The argument is the general object
	 * and the return is the address of the specific view.
	 */
	public final static native long IImuCenteringAlignmentErrorProxy_getImuCenteringAlignmentError__SWIG_0(long jarg1, IInstrumentErrorProxy jarg1_);
	public final static native long IImuCenteringAlignmentErrorProxy_getImuCenteringAlignmentError__SWIG_1(long jarg1, ICalibrationResultProxy jarg1_);
	/**
	 * Pitch, roll and yaw are read-only doubles on the alignment error.
	 */
	public final static native double IImuCenteringAlignmentErrorProxy_getPitch(long jarg1, IImuCenteringAlignmentErrorProxy jarg1_);
	public final static native double IImuCenteringAlignmentErrorProxy_getRoll(long jarg1, IImuCenteringAlignmentErrorProxy jarg1_);
	public final static native double IImuCenteringAlignmentErrorProxy_getYaw(long jarg1, IImuCenteringAlignmentErrorProxy jarg1_);
	public final static native void delete_IImuCenteringAlignmentErrorProxy(long jarg1);
	public final static native void delete_IInstalledMemoryPropertyProxy(long jarg1);
	public final static native int IInstrumentAccuracyProxy_getType(long jarg1, IInstrumentAccuracyProxy jarg1_);
	public final static native void delete_IInstrumentAccuracyProxy(long jarg1);
	/**
	 * The total-station figures are plain doubles read from the native object.
	 */
	public final static native double IInstrumentAccuracyTotalStationProxy_getEDMAccuracyAdditionConstant(long jarg1, IInstrumentAccuracyTotalStationProxy jarg1_);
	public final static native double IInstrumentAccuracyTotalStationProxy_getEDMAccuracyScaleFactor(long jarg1, IInstrumentAccuracyTotalStationProxy jarg1_);
	public final static native double IInstrumentAccuracyTotalStationProxy_getHorizontalAngleAccuracy(long jarg1, IInstrumentAccuracyTotalStationProxy jarg1_);
	/**
	 * Reaches the total-station view from a general IInstrumentAccuracyProxy address;
	 * IInstrumentAccuracyProxy_getType tells whether that view applies.
	 */
	public final static native long IInstrumentAccuracyTotalStationProxy_getInstrumentAccuracyTotalStation(long jarg1, IInstrumentAccuracyProxy jarg1_);
	public final static native double IInstrumentAccuracyTotalStationProxy_getVerticalAngleAccuracy(long jarg1, IInstrumentAccuracyTotalStationProxy jarg1_);
	public final static native void delete_IInstrumentAccuracyTotalStationProxy(long jarg1);
	public final static native long new_IInstrumentEdmRangeProxy();
	public final static native void delete_IInstrumentEdmRangeProxy(long jarg1);
	public final static native long new_IInstrumentErrorProxy();
	public final static native void delete_IInstrumentErrorProxy(long jarg1);
	public final static native void delete_IInternalBatteryProxy(long jarg1);
	public final static native void ILicenseChangedEventListenerProxy_onLicenseChangedEvent(long jarg1, ILicenseChangedEventListenerProxy jarg1_);
	public final static native long new_ILicenseChangedEventListenerProxy();
	public final static native void ILicenseChangedEventListenerProxy_director_connect(ILicenseChangedEventListenerProxy obj, long cptr, boolean mem_own, boolean weak_global);
	public final static native void ILicenseChangedEventListenerProxy_change_ownership(ILicenseChangedEventListenerProxy obj, long cptr, boolean take_or_release);
	public final static native void delete_ILicenseChangedEventListenerProxy(long jarg1);
	/**
	 * The long property's value crosses as a Java long.
	 */
	public final static native long ILongSensorProperty_getValue(long jarg1, ILongSensorProperty jarg1_);
	public final static native void delete_ILongSensorProperty(long jarg1);
	/**
	 * Returns the address of the one-byte luminance view, whose value is then read with
	 * IOneByteLuminanceProxy_getLuminance.
	 */
	public final static native long ILuminanceProxy_getOneByteLuminance(long jarg1, ILuminanceProxy jarg1_);
	public final static native long new_ILuminanceProxy();
	public final static native void delete_ILuminanceProxy(long jarg1);
	/**
	 * Magnetometer alignment, magnetometer calibration and tilt calibration views are all reached
	 * from an ICalibrationContainerProxy address; ICalibrationContainerProxy_getType tells which
	 * one fits.
	 */
	public final static native long IMagnetometerAlignmentProxy_getMagnetometerAlignment(long jarg1, ICalibrationContainerProxy jarg1_);
	public final static native void delete_IMagnetometerAlignmentProxy(long jarg1);
	public final static native long IMagnetometerCalibrationProxy_getMagnetometerCalibration(long jarg1, ICalibrationContainerProxy jarg1_);
	public final static native void delete_IMagnetometerCalibrationProxy(long jarg1);
	/**
	 * Two overloads: _0 takes the message bytes, _1 also a long. There is no director entry for
	 * this listener, so Java only calls native implementations of it.
	 */
	public final static native void IMessageReceivedListenerProxy_onMessageReceived__SWIG_0(long jarg1, IMessageReceivedListenerProxy jarg1_, byte[] jarg2);
	public final static native void IMessageReceivedListenerProxy_onMessageReceived__SWIG_1(long jarg1, IMessageReceivedListenerProxy jarg1_, byte[] jarg2, long jarg3);
	public final static native void delete_IMessageReceivedListenerProxy(long jarg1);
	public final static native int IObservationParameterProxy_getParameterType(long jarg1, IObservationParameterProxy jarg1_);
	public final static native void delete_IObservationParameterProxy(long jarg1);
	/**
	 * Reaches the warning-level view from a general observation parameter;
	 * IObservationParameterProxy_getParameterType tells whether it applies.
	 */
	public final static native long IObservationWarningLevelProxy_getObservationWarningLevel(long jarg1, IObservationParameterProxy jarg1_);
	public final static native int IObservationWarningLevelProxy_getWarningLevel(long jarg1, IObservationWarningLevelProxy jarg1_);
	public final static native void IObservationWarningLevelProxy_setWarningLevel(long jarg1, IObservationWarningLevelProxy jarg1_, int jarg2);
	public final static native void delete_IObservationWarningLevelProxy(long jarg1);
	/**
	 * The luminance comes back as a Java short; narrowing it to byte would turn 200 into -56, so
	 * keep it as short or int.
	 */
	public final static native short IOneByteLuminanceProxy_getLuminance(long jarg1, IOneByteLuminanceProxy jarg1_);
	public final static native void delete_IOneByteLuminanceProxy(long jarg1);
	/**
	 * The external power, internal battery and radio battery views are each returned as an
	 * address; getPowerSourceType tells which one matches.
	 */
	public final static native long IPowerSourceProxy_getExternalPower(long jarg1, IPowerSourceProxy jarg1_);
	public final static native long IPowerSourceProxy_getInternalBattery(long jarg1, IPowerSourceProxy jarg1_);
	public final static native int IPowerSourceProxy_getPowerSourceType(long jarg1, IPowerSourceProxy jarg1_);
	public final static native long IPowerSourceProxy_getRadioBattery(long jarg1, IPowerSourceProxy jarg1_);
	public final static native void delete_IPowerSourceProxy(long jarg1);
	public final static native void IPowerSourceVector_add(long jarg1, IPowerSourceVector jarg1_, long jarg2, IPowerSourceProxy jarg2_);
	public final static native long IPowerSourceVector_get(long jarg1, IPowerSourceVector jarg1_, int jarg2);
	public final static native long IPowerSourceVector_size(long jarg1, IPowerSourceVector jarg1_);
	public final static native long new_IPowerSourceVector();
	public final static native void delete_IPowerSourceVector(long jarg1);
	/**
	 * RGB channels cross as Java short; as with luminance, narrowing to byte turns 200 into -56.
	 */
	public final static native short IRGBColorModelProxy_getBlue(long jarg1, IRGBColorModelProxy jarg1_);
	public final static native short IRGBColorModelProxy_getGreen(long jarg1, IRGBColorModelProxy jarg1_);
	public final static native short IRGBColorModelProxy_getRed(long jarg1, IRGBColorModelProxy jarg1_);
	public final static native void IRGBColorModelProxy_setBlue(long jarg1, IRGBColorModelProxy jarg1_, short jarg2);
	public final static native void IRGBColorModelProxy_setGreen(long jarg1, IRGBColorModelProxy jarg1_, short jarg2);
	public final static native void IRGBColorModelProxy_setRed(long jarg1, IRGBColorModelProxy jarg1_, short jarg2);
	public final static native void delete_IRGBColorModelProxy(long jarg1);
	public final static native void delete_IRadioBatteryProxy(long jarg1);
	/**
	 * A raw message arrives as an int message type plus its bytes; Java listeners receive both
	 * through SwigDirector_IRawMessageListenerProxy_onRawMessageUpdate.
	 */
	public final static native void IRawMessageListenerProxy_onRawMessageUpdate(long jarg1, IRawMessageListenerProxy jarg1_, int jarg2, byte[] jarg3);
	public final static native long new_IRawMessageListenerProxy();
	public final static native void IRawMessageListenerProxy_director_connect(IRawMessageListenerProxy obj, long cptr, boolean mem_own, boolean weak_global);
	public final static native void IRawMessageListenerProxy_change_ownership(IRawMessageListenerProxy obj, long cptr, boolean take_or_release);
	public final static native void delete_IRawMessageListenerProxy(long jarg1);
	public final static native void delete_ISensorFirmwarePropertyProxy(long jarg1);
	public final static native void delete_ISensorFirmwareWarrantyDatePropertyProxy(long jarg1);
	public final static native void delete_ISensorModelPropertyProxy(long jarg1);
	public final static native void delete_ISensorNamePropertyProxy(long jarg1);
	/**
	 * Each property getter returns the address of a typed property view; the matching delete_ and
	 * _SWIGUpcast entries for these views appear elsewhere in this class.
	 */
	public final static native long ISensorPropertyProxy_getFirmwareUpdateRecommendedProperty(long jarg1, ISensorPropertyProxy jarg1_);
	public final static native long ISensorPropertyProxy_getInstalledMemoryProperty(long jarg1, ISensorPropertyProxy jarg1_);
	public final static native long ISensorPropertyProxy_getSensorFirmwareProperty(long jarg1, ISensorPropertyProxy jarg1_);
	public final static native long ISensorPropertyProxy_getSensorFirmwareWarrantyDateProperty(long jarg1, ISensorPropertyProxy jarg1_);
	public final static native long ISensorPropertyProxy_getSensorModelProperty(long jarg1, ISensorPropertyProxy jarg1_);
	public final static native long ISensorPropertyProxy_getSensorNameProperty(long jarg1, ISensorPropertyProxy jarg1_);
	public final static native long ISensorPropertyProxy_getSensorSerialNumberProperty(long jarg1, ISensorPropertyProxy jarg1_);
	public final static native long new_ISensorPropertyProxy();
	public final static native void delete_ISensorPropertyProxy(long jarg1);
	/**
	 * Sensor connection-state listeners use the same add/remove pair as communicators, keyed by
	 * listener address and wrapper.
	 */
	public final static native void ISensorProxy_addConnectionStateChangedListener(long jarg1, ISensorProxy jarg1_, long jarg2, IConnectionStateChangedListenerProxy jarg2_);
	public final static native void ISensorProxy_cancelConnect(long jarg1, ISensorProxy jarg1_);
	/**
	 * connect takes a ConnectionSettingsProxy built with new_ConnectionSettingsProxy__SWIG_0 or _1
	 * and returns nothing, so any outcome is seen through getConnectionState or a connection-state
	 * listener.
	 */
	public final static native void ISensorProxy_connect(long jarg1, ISensorProxy jarg1_, long jarg2, ConnectionSettingsProxy jarg2_);
	/**
	 * Takes a connection parameter type code and returns a new parameter address, ready to add to
	 * an IConnectionParameterVector.
	 */
	public final static native long ISensorProxy_createConnectionParameter(long jarg1, ISensorProxy jarg1_, int jarg2);
	/**
	 * _0 disconnects with no mode and _1 with an int mode code, one of those from
	 * listSupportedDisconnectModes.
	 */
	public final static native void ISensorProxy_disconnect__SWIG_0(long jarg1, ISensorProxy jarg1_);
	public final static native void ISensorProxy_disconnect__SWIG_1(long jarg1, ISensorProxy jarg1_, int jarg2);
	public final static native long ISensorProxy_getConnectionSettings(long jarg1, ISensorProxy jarg1_);
	public final static native int ISensorProxy_getConnectionState(long jarg1, ISensorProxy jarg1_);
	/**
	 * Takes two type codes, while listSupportedConnectionParameterTypes takes one, so support for
	 * parameter types is asked per connection type.
	 */
	public final static native boolean ISensorProxy_isConnectionParameterTypeSupported(long jarg1, ISensorProxy jarg1_, int jarg2, int jarg3);
	public final static native boolean ISensorProxy_isConnectionTypeSupported(long jarg1, ISensorProxy jarg1_, int jarg2);
	public final static native boolean ISensorProxy_isSupported(long jarg1, ISensorProxy jarg1_, int jarg2);
	public final static native long ISensorProxy_listSupportedConnectionParameterTypes(long jarg1, ISensorProxy jarg1_, int jarg2);
	public final static native long ISensorProxy_listSupportedConnectionTypes(long jarg1, ISensorProxy jarg1_);
	public final static native long ISensorProxy_listSupportedDisconnectModes(long jarg1, ISensorProxy jarg1_);
	public final static native void ISensorProxy_removeConnectionStateChangedListener(long jarg1, ISensorProxy jarg1_, long jarg2, IConnectionStateChangedListenerProxy jarg2_);
	public final static native void delete_ISensorProxy(long jarg1);
	public final static native void delete_ISensorSerialNumberPropertyProxy(long jarg1);
	/**
	 * Only serial-specific calls are declared for this type; connect, disconnect and messaging go
	 * through the communicator entries, using the address from
	 * ISerialCommunicatorProxy_SWIGUpcast.
	 */
	public final static native int ISerialCommunicatorProxy_getPort(long jarg1, ISerialCommunicatorProxy jarg1_);
	public final static native void ISerialCommunicatorProxy_setBreak(long jarg1, ISerialCommunicatorProxy jarg1_, boolean jarg2);
	public final static native void ISerialCommunicatorProxy_setDTR(long jarg1, ISerialCommunicatorProxy jarg1_, boolean jarg2);
	public final static native void ISerialCommunicatorProxy_setEventReceivedListener(long jarg1, ISerialCommunicatorProxy jarg1_, long jarg2, IEventReceivedListenerProxy jarg2_);
	public final static native void ISerialCommunicatorProxy_setPort(long jarg1, ISerialCommunicatorProxy jarg1_, int jarg2);
	public final static native void ISerialCommunicatorProxy_setRTS(long jarg1, ISerialCommunicatorProxy jarg1_, boolean jarg2);
	/**
	 * Baud rate, data bits and stop bits are ints and parity a char, the same order the director
	 * callback of this name uses.
	 */
	public final static native void ISerialCommunicatorProxy_setSerialParameter(long jarg1, ISerialCommunicatorProxy jarg1_, int jarg2, int jarg3, int jarg4, char jarg5);
	public final static native long new_ISerialCommunicatorProxy();
	public final static native void ISerialCommunicatorProxy_director_connect(ISerialCommunicatorProxy obj, long cptr, boolean mem_own, boolean weak_global);
	public final static native void ISerialCommunicatorProxy_change_ownership(ISerialCommunicatorProxy obj, long cptr, boolean take_or_release);
	public final static native void delete_ISerialCommunicatorProxy(long jarg1);
	/**
	 * Reaches the authentication view from a general ISsiInterfaceProxy address, the same pattern
	 * every ISsi*Proxy_getSsi* accessor below follows.
	 */
	public final static native long ISsiAuthenticationProxy_getAuthentication(long jarg1, ISsiInterfaceProxy jarg1_);
	public final static native String ISsiAuthenticationProxy_getAuthenticationPin(long jarg1, ISsiAuthenticationProxy jarg1_);
	public final static native String ISsiAuthenticationProxy_getAuthenticationPuk(long jarg1, ISsiAuthenticationProxy jarg1_);
	public final static native void ISsiAuthenticationProxy_setAuthenticationPin(long jarg1, ISsiAuthenticationProxy jarg1_, String jarg2);
	public final static native void delete_ISsiAuthenticationProxy(long jarg1);
	public final static native void ISsiCalibrationProxy_addActiveCalibrationChangeListener(long jarg1, ISsiCalibrationProxy jarg1_, long jarg2, IActiveCalibrationChangedListenerProxy jarg2_);
	/**
	 * The active calibration type is an int code; changes to it reach Java through
	 * IActiveCalibrationChangedListenerProxy listeners added here.
	 */
	public final static native int ISsiCalibrationProxy_getActiveCalibrationType(long jarg1, ISsiCalibrationProxy jarg1_);
	/**
	 * Calibrations are looked up by an int type code; hasCalibration reports whether one of that
	 * type exists, and listSupportedCalibrations lists the codes.
	 */
	public final static native long ISsiCalibrationProxy_getCalibration(long jarg1, ISsiCalibrationProxy jarg1_, int jarg2);
	public final static native long ISsiCalibrationProxy_getSsiCalibration(long jarg1, ISsiInterfaceProxy jarg1_);
	public final static native boolean ISsiCalibrationProxy_hasCalibration(long jarg1, ISsiCalibrationProxy jarg1_, int jarg2);
	public final static native long ISsiCalibrationProxy_listSupportedCalibrations(long jarg1, ISsiCalibrationProxy jarg1_);
	public final static native void ISsiCalibrationProxy_removeActiveCalibrationChangeListener(long jarg1, ISsiCalibrationProxy jarg1_, long jarg2, IActiveCalibrationChangedListenerProxy jarg2_);
	public final static native void delete_ISsiCalibrationProxy(long jarg1);
	/**
	 * Correction errors are looked up by an int code; isSupported reports which codes this sensor
	 * handles.
	 */
	public final static native long ISsiCorrectionValuesProxy_getError(long jarg1, ISsiCorrectionValuesProxy jarg1_, int jarg2);
	public final static native long ISsiCorrectionValuesProxy_getSsiCorrectionValues(long jarg1, ISsiInterfaceProxy jarg1_);
	public final static native boolean ISsiCorrectionValuesProxy_isSupported(long jarg1, ISsiCorrectionValuesProxy jarg1_, int jarg2);
	public final static native void delete_ISsiCorrectionValuesProxy(long jarg1);
	public final static native void ISsiDiagnosticsProxy_addRawMessageListener(long jarg1, ISsiDiagnosticsProxy jarg1_, long jarg2, IRawMessageListenerProxy jarg2_);
	public final static native long ISsiDiagnosticsProxy_getSsiDiagnostics(long jarg1, ISsiInterfaceProxy jarg1_);
	public final static native void ISsiDiagnosticsProxy_removeRawMessageListener(long jarg1, ISsiDiagnosticsProxy jarg1_, long jarg2, IRawMessageListenerProxy jarg2_);
	/**
	 * Each buffer crosses as a long and a byte array; the return is a long whose meaning is set on
	 * the native side.
	 */
	public final static native long ISsiDiagnosticsProxy_sendGetCommand(long jarg1, ISsiDiagnosticsProxy jarg1_, long jarg2, byte[] jarg2_, long jarg3, byte[] jarg3_);
	/**
	 * Takes the same long and byte array pair as sendGetCommand plus a further long, and returns
	 * nothing.
	 */
	public final static native void ISsiDiagnosticsProxy_sendSetCommand(long jarg1, ISsiDiagnosticsProxy jarg1_, long jarg2, byte[] jarg2_, long jarg3);
	public final static native void delete_ISsiDiagnosticsProxy(long jarg1);
	public final static native void ISsiFirmwareUpdateProxy_addProgressListener(long jarg1, ISsiFirmwareUpdateProxy jarg1_, long jarg2, IFirmwareUpdateProgressListenerProxy jarg2_);
	public final static native void ISsiFirmwareUpdateProxy_cancelFirmwareUpdate(long jarg1, ISsiFirmwareUpdateProxy jarg1_);
	/**
	 * firmwareUpdate takes a string; progress reaches Java through
	 * IFirmwareUpdateProgressListenerProxy listeners added with addProgressListener, and
	 * cancelFirmwareUpdate asks the native side to stop.
	 */
	public final static native void ISsiFirmwareUpdateProxy_firmwareUpdate(long jarg1, ISsiFirmwareUpdateProxy jarg1_, String jarg2);
	public final static native long ISsiFirmwareUpdateProxy_getSsiFirmwareUpdate(long jarg1, ISsiInterfaceProxy jarg1_);
	public final static native void ISsiFirmwareUpdateProxy_removeProgressListener(long jarg1, ISsiFirmwareUpdateProxy jarg1_, long jarg2, IFirmwareUpdateProgressListenerProxy jarg2_);
	public final static native void delete_ISsiFirmwareUpdateProxy(long jarg1);
	/**
	 * getAccuracy takes no profile, while getAccuracyFromProfile takes one of the int codes listed
	 * by listSupportedProfile.
	 */
	public final static native long ISsiInstrumentAccuraciesProxy_getAccuracy(long jarg1, ISsiInstrumentAccuraciesProxy jarg1_);
	public final static native long ISsiInstrumentAccuraciesProxy_getAccuracyFromProfile(long jarg1, ISsiInstrumentAccuraciesProxy jarg1_, int jarg2);
	public final static native long ISsiInstrumentAccuraciesProxy_getInstrumentAccuracies(long jarg1, ISsiInterfaceProxy jarg1_);
	public final static native boolean ISsiInstrumentAccuraciesProxy_isSupported(long jarg1, ISsiInstrumentAccuraciesProxy jarg1_, int jarg2);
	public final static native long ISsiInstrumentAccuraciesProxy_listSupportedProfile(long jarg1, ISsiInstrumentAccuraciesProxy jarg1_);
	public final static native void delete_ISsiInstrumentAccuraciesProxy(long jarg1);
	/**
	 * Two overloads: _0 reads the EDM range from this interface, _1 reaches it from a general
	 * ISsiInterfaceProxy address.
	 */
	public final static native long ISsiInstrumentEdmRangeProxy_getInstrumentEdmRange__SWIG_0(long jarg1, ISsiInstrumentEdmRangeProxy jarg1_);
	public final static native long ISsiInstrumentEdmRangeProxy_getInstrumentEdmRange__SWIG_1(long jarg1, ISsiInterfaceProxy jarg1_);
	public final static native void delete_ISsiInstrumentEdmRangeProxy(long jarg1);
	/**
	 * Interfaces come through a chain: isInterfaceTypeSupported or listSupportedInterfaces to find
	 * a type, getInterface to get an ISsiInterfaceProxy address, then one of the
	 * ISsi*Proxy_getSsi* accessors for the specific view.
	 */
	public final static native long ISsiInterfaceProviderProxy_getInterface(long jarg1, ISsiInterfaceProviderProxy jarg1_, int jarg2);
	public final static native boolean ISsiInterfaceProviderProxy_isInterfaceTypeSupported(long jarg1, ISsiInterfaceProviderProxy jarg1_, int jarg2);
	public final static native long ISsiInterfaceProviderProxy_listSupportedInterfaces(long jarg1, ISsiInterfaceProviderProxy jarg1_);
	public final static native void delete_ISsiInterfaceProviderProxy(long jarg1);
	/**
	 * The interface reports its own type code, the value that tells which ISsi*Proxy_getSsi*
	 * accessor applies.
	 */
	public final static native int ISsiInterfaceProxy_getInterfaceType(long jarg1, ISsiInterfaceProxy jarg1_);
	public final static native void delete_ISsiInterfaceProxy(long jarg1);
	/**
	 * Observation settings are changed by creating parameters by type, adding them to an
	 * ObservationParameterVector and passing that vector to setObservationParameters.
	 */
	public final static native long ISsiObservationSettingsProxy_createObservationParameter(long jarg1, ISsiObservationSettingsProxy jarg1_, int jarg2);
	public final static native long ISsiObservationSettingsProxy_getObservationParameters(long jarg1, ISsiObservationSettingsProxy jarg1_);
	public final static native long ISsiObservationSettingsProxy_getSsiObservationSettings(long jarg1, ISsiInterfaceProxy jarg1_);
	public final static native long ISsiObservationSettingsProxy_listSupportedObservationParameterTypes(long jarg1, ISsiObservationSettingsProxy jarg1_);
	public final static native void ISsiObservationSettingsProxy_setObservationParameters(long jarg1, ISsiObservationSettingsProxy jarg1_, long jarg2, ObservationParameterVector jarg2_);
	public final static native void delete_ISsiObservationSettingsProxy(long jarg1);
	public final static native void ISsiPowerProxy_addCurrentPowerSourceChangedListener(long jarg1, ISsiPowerProxy jarg1_, long jarg2, ICurrentPowerSourceChangedListenerProxy jarg2_);
	/**
	 * getCurrentPowersource returns one source's address, and getPowerSources an
	 * IPowerSourceVector of all of them; changes of the current source reach Java through
	 * power-source listeners.
	 */
	public final static native long ISsiPowerProxy_getCurrentPowersource(long jarg1, ISsiPowerProxy jarg1_);
	public final static native long ISsiPowerProxy_getPowerSources(long jarg1, ISsiPowerProxy jarg1_);
	public final static native long ISsiPowerProxy_getSsiPower(long jarg1, ISsiInterfaceProxy jarg1_);
	public final static native void ISsiPowerProxy_removeCurrentPowerSourceChangedListener(long jarg1, ISsiPowerProxy jarg1_, long jarg2, ICurrentPowerSourceChangedListenerProxy jarg2_);
	public final static native void delete_ISsiPowerProxy(long jarg1);
	/**
	 * The sensor name is a plain string read and written on the native object.
	 */
	public final static native String ISsiSensorNameProxy_getName(long jarg1, ISsiSensorNameProxy jarg1_);
	public final static native long ISsiSensorNameProxy_getSsiSensorName(long jarg1, ISsiInterfaceProxy jarg1_);
	public final static native void ISsiSensorNameProxy_setName(long jarg1, ISsiSensorNameProxy jarg1_, String jarg2);
	public final static native void delete_ISsiSensorNameProxy(long jarg1);
	/**
	 * Properties are looked up by an int code and returned as addresses of ISensorPropertyProxy
	 * objects.
	 */
	public final static native long ISsiSensorPropertiesProxy_getProperty(long jarg1, ISsiSensorPropertiesProxy jarg1_, int jarg2);
	public final static native long ISsiSensorPropertiesProxy_getSsiSensorProperties(long jarg1, ISsiInterfaceProxy jarg1_);
	public final static native void delete_ISsiSensorPropertiesProxy(long jarg1);
	public final static native long ISsiStartupConfigurationProxy_getSsiStartupConfiguration(long jarg1, ISsiInterfaceProxy jarg1_);
	/**
	 * The startup mode is an int code; isSupported and listSupportedStartupModes tell which codes
	 * setStartupMode accepts.
	 */
	public final static native int ISsiStartupConfigurationProxy_getStartupMode(long jarg1, ISsiStartupConfigurationProxy jarg1_);
	public final static native boolean ISsiStartupConfigurationProxy_isSupported(long jarg1, ISsiStartupConfigurationProxy jarg1_, int jarg2);
	public final static native long ISsiStartupConfigurationProxy_listSupportedStartupModes(long jarg1, ISsiStartupConfigurationProxy jarg1_);
	public final static native void ISsiStartupConfigurationProxy_setStartupMode(long jarg1, ISsiStartupConfigurationProxy jarg1_, int jarg2);
	public final static native void delete_ISsiStartupConfigurationProxy(long jarg1);
	public final static native long ISsiSubscriptionsProxy_getSsiSubscriptions(long jarg1, ISsiInterfaceProxy jarg1_);
	/**
	 * Subscriptions are looked up by an int type code; hasSubscription tells whether one of that
	 * type exists.
	 */
	public final static native long ISsiSubscriptionsProxy_getSubscription(long jarg1, ISsiSubscriptionsProxy jarg1_, int jarg2);
	public final static native boolean ISsiSubscriptionsProxy_hasSubscription(long jarg1, ISsiSubscriptionsProxy jarg1_, int jarg2);
	public final static native long ISsiSubscriptionsProxy_listSupportedSubscriptionTypes(long jarg1, ISsiSubscriptionsProxy jarg1_);
	public final static native void delete_ISsiSubscriptionsProxy(long jarg1);
	/**
	 * Wi-Fi settings are built by creating parameters by type, adding them to a
	 * WifiParameterVector, wrapping that with new_WifiSettingsProxy and passing the result to
	 * setWifiSettings.
	 */
	public final static native long ISsiWifiConfigurationProxy_createWifiParameter(long jarg1, ISsiWifiConfigurationProxy jarg1_, int jarg2);
	public final static native long ISsiWifiConfigurationProxy_getSsiWifiConfiguration(long jarg1, ISsiInterfaceProxy jarg1_);
	public final static native long ISsiWifiConfigurationProxy_getWifiSettings(long jarg1, ISsiWifiConfigurationProxy jarg1_);
	public final static native boolean ISsiWifiConfigurationProxy_isSupported(long jarg1, ISsiWifiConfigurationProxy jarg1_, int jarg2);
	public final static native long ISsiWifiConfigurationProxy_listSupportedWifiParameterTypes(long jarg1, ISsiWifiConfigurationProxy jarg1_);
	public final static native void ISsiWifiConfigurationProxy_setWifiSettings(long jarg1, ISsiWifiConfigurationProxy jarg1_, long jarg2, WifiSettingsProxy jarg2_);
	public final static native void delete_ISsiWifiConfigurationProxy(long jarg1);
	public final static native void IStreamingStateChangedListenerProxy_streamingStateChanged(long jarg1, IStreamingStateChangedListenerProxy jarg1_, long jarg2, StreamingStateChangedEventProxy jarg2_);
	public final static native long new_IStreamingStateChangedListenerProxy();
	public final static native void IStreamingStateChangedListenerProxy_director_connect(IStreamingStateChangedListenerProxy obj, long cptr, boolean mem_own, boolean weak_global);
	public final static native void IStreamingStateChangedListenerProxy_change_ownership(IStreamingStateChangedListenerProxy obj, long cptr, boolean take_or_release);
	public final static native void delete_IStreamingStateChangedListenerProxy(long jarg1);
	/**
	 * The string property's value comes back as a Java String.
	 */
	public final static native String IStringSensorProperty_getValue(long jarg1, IStringSensorProperty jarg1_);
	public final static native void delete_IStringSensorProperty(long jarg1);
	/**
	 * Start and end come back as longs and the option as a string; their units and format are set
	 * on the native side.
	 */
	public final static native long ISubscriptionProxy_getEnd(long jarg1, ISubscriptionProxy jarg1_);
	public final static native String ISubscriptionProxy_getOption(long jarg1, ISubscriptionProxy jarg1_);
	public final static native long ISubscriptionProxy_getStart(long jarg1, ISubscriptionProxy jarg1_);
	public final static native int ISubscriptionProxy_getSubscriptionType(long jarg1, ISubscriptionProxy jarg1_);
	public final static native void delete_ISubscriptionProxy(long jarg1);
	/**
	 * setTarget takes an address string and an int port and answers with a boolean; setUseSSL also
	 * answers with a boolean.
	 */
	public final static native boolean ITCPCommunicatorProxy_setTarget(long jarg1, ITCPCommunicatorProxy jarg1_, String jarg2, int jarg3);
	public final static native boolean ITCPCommunicatorProxy_setUseSSL(long jarg1, ITCPCommunicatorProxy jarg1_, boolean jarg2);
	public final static native long new_ITCPCommunicatorProxy();
	public final static native void ITCPCommunicatorProxy_director_connect(ITCPCommunicatorProxy obj, long cptr, boolean mem_own, boolean weak_global);
	public final static native void ITCPCommunicatorProxy_change_ownership(ITCPCommunicatorProxy obj, long cptr, boolean take_or_release);
	public final static native void delete_ITCPCommunicatorProxy(long jarg1);
	public final static native long ITiltCalibrationProxy_getTiltCalibration(long jarg1, ICalibrationContainerProxy jarg1_);
	public final static native void delete_ITiltCalibrationProxy(long jarg1);
	/**
	 * The channel is an int code; isSupported and listSupportedChannel tell which codes setChannel
	 * accepts.
	 */
	public final static native int IWifiParameterChannelProxy_getChannel(long jarg1, IWifiParameterChannelProxy jarg1_);
	public final static native int IWifiParameterChannelProxy_getParameterType(long jarg1, IWifiParameterChannelProxy jarg1_);
	public final static native boolean IWifiParameterChannelProxy_isSupported(long jarg1, IWifiParameterChannelProxy jarg1_, int jarg2);
	public final static native long IWifiParameterChannelProxy_listSupportedChannel(long jarg1, IWifiParameterChannelProxy jarg1_);
	public final static native void IWifiParameterChannelProxy_setChannel(long jarg1, IWifiParameterChannelProxy jarg1_, int jarg2);
	public final static native void delete_IWifiParameterChannelProxy(long jarg1);
	public final static native int IWifiParameterEncryptionProxy_getEncryptionType(long jarg1, IWifiParameterEncryptionProxy jarg1_);
	/**
	 * The key is a string and the factory-key flag a boolean read from the native parameter; the
	 * encryption type is an int code checked with isSupported.
	 */
	public final static native boolean IWifiParameterEncryptionProxy_getIsFactoryKey(long jarg1, IWifiParameterEncryptionProxy jarg1_);
	public final static native String IWifiParameterEncryptionProxy_getKey(long jarg1, IWifiParameterEncryptionProxy jarg1_);
	public final static native int IWifiParameterEncryptionProxy_getParameterType(long jarg1, IWifiParameterEncryptionProxy jarg1_);
	public final static native boolean IWifiParameterEncryptionProxy_isSupported(long jarg1, IWifiParameterEncryptionProxy jarg1_, int jarg2);
	public final static native long IWifiParameterEncryptionProxy_listSupportedEncryptionType(long jarg1, IWifiParameterEncryptionProxy jarg1_);
	public final static native void IWifiParameterEncryptionProxy_setEncryptionType(long jarg1, IWifiParameterEncryptionProxy jarg1_, int jarg2);
	public final static native void IWifiParameterEncryptionProxy_setKey(long jarg1, IWifiParameterEncryptionProxy jarg1_, String jarg2);
	public final static native void delete_IWifiParameterEncryptionProxy(long jarg1);
	public final static native int IWifiParameterProxy_getParameterType(long jarg1, IWifiParameterProxy jarg1_);
	public final static native long IWifiParameterProxy_getWifiParameterChannel(long jarg1, IWifiParameterProxy jarg1_);
	public final static native long IWifiParameterProxy_getWifiParameterEncryption(long jarg1, IWifiParameterProxy jarg1_);
	public final static native long IWifiParameterProxy_getWifiParameterRestrictions(long jarg1, IWifiParameterProxy jarg1_);
	public final static native long IWifiParameterProxy_getWifiParameterSSID(long jarg1, IWifiParameterProxy jarg1_);
	public final static native void delete_IWifiParameterProxy(long jarg1);
	/**
	 * Two methods of this type start with a capital letter, IsSupported and
	 * ListSupportedCountryCode; they are called by these exact names.
	 */
	public final static native boolean IWifiParameterRestrictionsProxy_IsSupported(long jarg1, IWifiParameterRestrictionsProxy jarg1_, int jarg2);
	public final static native long IWifiParameterRestrictionsProxy_ListSupportedCountryCode(long jarg1, IWifiParameterRestrictionsProxy jarg1_);
	public final static native int IWifiParameterRestrictionsProxy_getCountryCode(long jarg1, IWifiParameterRestrictionsProxy jarg1_);
	public final static native boolean IWifiParameterRestrictionsProxy_getIndoorOnly(long jarg1, IWifiParameterRestrictionsProxy jarg1_);
	public final static native int IWifiParameterRestrictionsProxy_getParameterType(long jarg1, IWifiParameterRestrictionsProxy jarg1_);
	/**
	 * The two DFS flags are separate booleans, each with its own getter and setter.
	 */
	public final static native boolean IWifiParameterRestrictionsProxy_getUseDFS600s(long jarg1, IWifiParameterRestrictionsProxy jarg1_);
	public final static native boolean IWifiParameterRestrictionsProxy_getUseDFS60s(long jarg1, IWifiParameterRestrictionsProxy jarg1_);
	public final static native void IWifiParameterRestrictionsProxy_setCountryCode(long jarg1, IWifiParameterRestrictionsProxy jarg1_, int jarg2);
	public final static native void IWifiParameterRestrictionsProxy_setIndoorOnly(long jarg1, IWifiParameterRestrictionsProxy jarg1_, boolean jarg2);
	public final static native void IWifiParameterRestrictionsProxy_setUseDFS600s(long jarg1, IWifiParameterRestrictionsProxy jarg1_, boolean jarg2);
	public final static native void IWifiParameterRestrictionsProxy_setUseDFS60s(long jarg1, IWifiParameterRestrictionsProxy jarg1_, boolean jarg2);
	public final static native void delete_IWifiParameterRestrictionsProxy(long jarg1);
	public final static native int IWifiParameterSSIDProxy_getParameterType(long jarg1, IWifiParameterSSIDProxy jarg1_);
	public final static native String IWifiParameterSSIDProxy_getSSID(long jarg1, IWifiParameterSSIDProxy jarg1_);
	public final static native void IWifiParameterSSIDProxy_setSSID(long jarg1, IWifiParameterSSIDProxy jarg1_, String jarg2);
	public final static native void delete_IWifiParameterSSIDProxy(long jarg1);
	/**
	 * Holds instrument accuracy profile codes as ints, the form getAccuracyFromProfile takes.
	 */
	public final static native void InstrumentAccuracyProfileVector_add(long jarg1, InstrumentAccuracyProfileVector jarg1_, int jarg2);
	public final static native int InstrumentAccuracyProfileVector_get(long jarg1, InstrumentAccuracyProfileVector jarg1_, int jarg2);
	public final static native long InstrumentAccuracyProfileVector_size(long jarg1, InstrumentAccuracyProfileVector jarg1_);
	public final static native long new_InstrumentAccuracyProfileVector();
	public final static native void delete_InstrumentAccuracyProfileVector(long jarg1);
	public final static native void ObservationParameterTypeVector_add(long jarg1, ObservationParameterTypeVector jarg1_, int jarg2);
	public final static native int ObservationParameterTypeVector_get(long jarg1, ObservationParameterTypeVector jarg1_, int jarg2);
	public final static native long ObservationParameterTypeVector_size(long jarg1, ObservationParameterTypeVector jarg1_);
	public final static native long new_ObservationParameterTypeVector();
	public final static native void delete_ObservationParameterTypeVector(long jarg1);
	/**
	 * Holds IObservationParameterProxy addresses; the vector from getObservationParameters can be
	 * changed and passed back to setObservationParameters.
	 */
	public final static native void ObservationParameterVector_add(long jarg1, ObservationParameterVector jarg1_, long jarg2, IObservationParameterProxy jarg2_);
	public final static native long ObservationParameterVector_get(long jarg1, ObservationParameterVector jarg1_, int jarg2);
	public final static native long ObservationParameterVector_size(long jarg1, ObservationParameterVector jarg1_);
	public final static native long new_ObservationParameterVector();
	public final static native void delete_ObservationParameterVector(long jarg1);
	/**
	 * A concrete luminance object built from one short; it can stand wherever a one-byte luminance
	 * is expected through OneByteLuminanceProxy_SWIGUpcast.
	 */
	public final static native short OneByteLuminanceProxy_getLuminance(long jarg1, OneByteLuminanceProxy jarg1_);
	public final static native void OneByteLuminanceProxy_setLuminance(long jarg1, OneByteLuminanceProxy jarg1_, short jarg2);
	public final static native long new_OneByteLuminanceProxy(short jarg1);
	public final static native void delete_OneByteLuminanceProxy(long jarg1);
	/**
	 * The event is built from an IPowerSourceProxy address, and getPowerSource returns an address
	 * again.
	 */
	public final static native long PowerSourceEventProxy_getPowerSource(long jarg1, PowerSourceEventProxy jarg1_);
	public final static native long new_PowerSourceEventProxy(long jarg1, IPowerSourceProxy jarg1_);
	public final static native void delete_PowerSourceEventProxy(long jarg1);
	public final static native short RGBColorModelProxy_getBlue(long jarg1, RGBColorModelProxy jarg1_);
	public final static native short RGBColorModelProxy_getGreen(long jarg1, RGBColorModelProxy jarg1_);
	public final static native short RGBColorModelProxy_getRed(long jarg1, RGBColorModelProxy jarg1_);
	public final static native void RGBColorModelProxy_setBlue(long jarg1, RGBColorModelProxy jarg1_, short jarg2);
	public final static native void RGBColorModelProxy_setGreen(long jarg1, RGBColorModelProxy jarg1_, short jarg2);
	public final static native void RGBColorModelProxy_setRed(long jarg1, RGBColorModelProxy jarg1_, short jarg2);
	/**
	 * A concrete RGB model built from three shorts, one for each channel, with the constructor
	 * arguments in the order its parameters are declared.
	 */
	public final static native long new_RGBColorModelProxy(short jarg1, short jarg2, short jarg3);
	public final static native void delete_RGBColorModelProxy(long jarg1);
	/**
	 * A spherical point holds a horizontal angle, a vertical angle and a slope distance as
	 * doubles.
	 */
	public final static native double Spherical3DPointProxy_getHorizontalAngle(long jarg1, Spherical3DPointProxy jarg1_);
	public final static native double Spherical3DPointProxy_getSlopeDistance(long jarg1, Spherical3DPointProxy jarg1_);
	public final static native double Spherical3DPointProxy_getVerticalAngle(long jarg1, Spherical3DPointProxy jarg1_);
	public final static native void Spherical3DPointProxy_setHorizontalAngle(long jarg1, Spherical3DPointProxy jarg1_, double jarg2);
	public final static native void Spherical3DPointProxy_setSlopeDistance(long jarg1, Spherical3DPointProxy jarg1_, double jarg2);
	public final static native void Spherical3DPointProxy_setVerticalAngle(long jarg1, Spherical3DPointProxy jarg1_, double jarg2);
	public final static native long new_Spherical3DPointProxy(double jarg1, double jarg2, double jarg3);
	public final static native void delete_Spherical3DPointProxy(long jarg1);
	/**
	 * This add returns nothing, so it changes the receiver, unlike HaVaAnglesProxy_add, which
	 * returns a new address.
	 */
	public final static native void SphericalAnglesProxy_add(long jarg1, SphericalAnglesProxy jarg1_, double jarg2, double jarg3);
	public final static native double SphericalAnglesProxy_getHorizontalAngle(long jarg1, SphericalAnglesProxy jarg1_);
	public final static native double SphericalAnglesProxy_getVerticalAngle(long jarg1, SphericalAnglesProxy jarg1_);
	/**
	 * invalidate marks the angles unset on the native object, and isValid reads that mark back.
	 */
	public final static native void SphericalAnglesProxy_invalidate(long jarg1, SphericalAnglesProxy jarg1_);
	public final static native boolean SphericalAnglesProxy_isValid(long jarg1, SphericalAnglesProxy jarg1_);
	public final static native long new_SphericalAnglesProxy__SWIG_0(double jarg1, double jarg2);
	public final static native long new_SphericalAnglesProxy__SWIG_1();
	public final static native long new_SphericalAnglesProxy__SWIG_2(long jarg1, SphericalAnglesProxy jarg1_);
	public final static native void delete_SphericalAnglesProxy(long jarg1);
	/**
	 * The exception carries an int error code, an operation description and a message from what,
	 * all read from the native object.
	 */
	public final static native int SsiExceptionProxy_getErrorCode(long jarg1, SsiExceptionProxy jarg1_);
	public final static native String SsiExceptionProxy_getOperationDescription(long jarg1, SsiExceptionProxy jarg1_);
	public final static native String SsiExceptionProxy_what(long jarg1, SsiExceptionProxy jarg1_);
	/**
	 * Three constructors: _0 with a message and code, _1 with two strings and a code, _2 from an
	 * existing exception's address and wrapper.
	 */
	public final static native long new_SsiExceptionProxy__SWIG_0(String jarg1, int jarg2);
	public final static native long new_SsiExceptionProxy__SWIG_1(String jarg1, String jarg2, int jarg3);
	public final static native long new_SsiExceptionProxy__SWIG_2(long jarg1, SsiExceptionProxy jarg1_);
	public final static native void delete_SsiExceptionProxy(long jarg1);
	public final static native long new_SsiInterfaceTypeVector();
	public final static native void SsiInterfaceTypeVector_add(long jarg1, SsiInterfaceTypeVector jarg1_, int jarg2);
	public final static native int SsiInterfaceTypeVector_get(long jarg1, SsiInterfaceTypeVector jarg1_, int jarg2);
	public final static native long SsiInterfaceTypeVector_size(long jarg1, SsiInterfaceTypeVector jarg1_);
	public final static native void delete_SsiInterfaceTypeVector(long jarg1);
	public final static native long new_StartupModeVector();
	public final static native void StartupModeVector_add(long jarg1, StartupModeVector jarg1_, int jarg2);
	public final static native int StartupModeVector_get(long jarg1, StartupModeVector jarg1_, int jarg2);
	public final static native long StartupModeVector_size(long jarg1, StartupModeVector jarg1_);
	public final static native void delete_StartupModeVector(long jarg1);
	public final static native int StreamingStateChangedEventProxy_getStreamingState(long jarg1, StreamingStateChangedEventProxy jarg1_);
	public final static native long new_StreamingStateChangedEventProxy(int jarg1);
	public final static native void delete_StreamingStateChangedEventProxy(long jarg1);
	public final static native long new_SubscriptionTypeVector();
	public final static native void SubscriptionTypeVector_add(long jarg1, SubscriptionTypeVector jarg1_, int jarg2);
	public final static native int SubscriptionTypeVector_get(long jarg1, SubscriptionTypeVector jarg1_, int jarg2);
	public final static native long SubscriptionTypeVector_size(long jarg1, SubscriptionTypeVector jarg1_);
	public final static native void delete_SubscriptionTypeVector(long jarg1);
	/**
	 * The three time values are longs read from the native estimate; their units are set natively.
	 */
	public final static native long TimeEstimateProxy_getPredictedDuration(long jarg1, TimeEstimateProxy jarg1_);
	public final static native long TimeEstimateProxy_getTimeElapsed(long jarg1, TimeEstimateProxy jarg1_);
	public final static native long TimeEstimateProxy_getTimeRemaining(long jarg1, TimeEstimateProxy jarg1_);
	public final static native long new_TimeEstimateProxy__SWIG_0();
	/**
	 * _0 builds an estimate with no values, _1 from three longs, _2 from one long.
	 */
	public final static native long new_TimeEstimateProxy__SWIG_1(long jarg1, long jarg2, long jarg3);
	public final static native long new_TimeEstimateProxy__SWIG_2(long jarg1);
	public final static native void delete_TimeEstimateProxy(long jarg1);
	/**
	 * A plain double vector following the same new/add/get/size/delete pattern as the other
	 * vectors.
	 */
	public final static native long new_VectorDouble();
	public final static native void VectorDouble_add(long jarg1, VectorDouble jarg1_, double jarg2);
	public final static native double VectorDouble_get(long jarg1, VectorDouble jarg1_, int jarg2);
	public final static native long VectorDouble_size(long jarg1, VectorDouble jarg1_);
	public final static native void delete_VectorDouble(long jarg1);
	public final static native long new_WifiParameterTypeVector();
	public final static native void WifiParameterTypeVector_add(long jarg1, WifiParameterTypeVector jarg1_, int jarg2);
	public final static native int WifiParameterTypeVector_get(long jarg1, WifiParameterTypeVector jarg1_, int jarg2);
	public final static native long WifiParameterTypeVector_size(long jarg1, WifiParameterTypeVector jarg1_);
	public final static native void delete_WifiParameterTypeVector(long jarg1);
	public final static native void WifiParameterVector_add(long jarg1, WifiParameterVector jarg1_, long jarg2, IWifiParameterProxy jarg2_);
	public final static native long WifiParameterVector_get(long jarg1, WifiParameterVector jarg1_, int jarg2);
	public final static native long WifiParameterVector_size(long jarg1, WifiParameterVector jarg1_);
	public final static native long new_WifiParameterVector();
	public final static native void delete_WifiParameterVector(long jarg1);
	/**
	 * The parameter vector comes back as an address; hasParameter checks for a parameter by type
	 * code.
	 */
	public final static native long WifiSettingsProxy_getParameters(long jarg1, WifiSettingsProxy jarg1_);
	public final static native boolean WifiSettingsProxy_hasParameter(long jarg1, WifiSettingsProxy jarg1_, int jarg2);
	/**
	 * Built from a WifiParameterVector address and wrapper; the vector wrapper stays reachable
	 * while the constructor runs.
	 */
	public final static native long new_WifiSettingsProxy(long jarg1, WifiParameterVector jarg1_);
	/**
	 * setOwner sets a boolean ownership flag on the native settings object; what that flag governs
	 * is decided on the native side.
	 */
	public final static native void WifiSettingsProxy_setOwner(long jarg1, WifiSettingsProxy jarg1_, boolean jarg2);
	public final static native void delete_WifiSettingsProxy(long jarg1);
	/**
	 * Each _SWIGUpcast takes a derived-type address and returns the address of its base. The two
	 * can differ numerically in C++, so pass the returned value to base-type methods rather than
	 * the original address.
	 */
	public final static native long Cartesian2DPointProxy_SWIGUpcast(long jarg1);
	public final static native long Cartesian3DPointProxy_SWIGUpcast(long jarg1);
	public final static native long I3DPointProxy_SWIGUpcast(long jarg1);
	/**
	 * The V2 license upcasts to a base license type, so a V2 object can be passed wherever an
	 * IApplicationLicenseProxy address is expected after conversion.
	 */
	public final static native long IApplicationLicenseV2Proxy_SWIGUpcast(long jarg1);
	public final static native long IBatteryProxy_SWIGUpcast(long jarg1);
	public final static native long IBoolSensorProperty_SWIGUpcast(long jarg1);
	public final static native long ICalibrationStepAutomaticProxy_SWIGUpcast(long jarg1);
	public final static native long ICalibrationStepManualProxy_SWIGUpcast(long jarg1);
	public final static native long ICalibrationStepResultProxy_SWIGUpcast(long jarg1);
	public final static native long IConnectionParameterBluetoothSettingsProxy_SWIGUpcast(long jarg1);
	public final static native long IConnectionParameterDiagnosticSettingsProxy_SWIGUpcast(long jarg1);
	public final static native long IConnectionParameterExternalSettingsProxy_SWIGUpcast(long jarg1);
	public final static native long IConnectionParameterPinProxy_SWIGUpcast(long jarg1);
	public final static native long IConnectionParameterPukProxy_SWIGUpcast(long jarg1);
	public final static native long IConnectionParameterRadioSettingsProxy_SWIGUpcast(long jarg1);
	public final static native long IConnectionParameterSerialNumberProxy_SWIGUpcast(long jarg1);
	public final static native long IConnectionParameterSerialSettingsProxy_SWIGUpcast(long jarg1);
	public final static native long IConnectionParameterTCPIPSettingsProxy_SWIGUpcast(long jarg1);
	public final static native long IConnectionParameterUSBSettingsProxy_SWIGUpcast(long jarg1);
	public final static native long IConnectionParameterWifiSettingsProxy_SWIGUpcast(long jarg1);
	public final static native long IExternalPowerProxy_SWIGUpcast(long jarg1);
	public final static native long IFirmwareUpdateRecommendedPropertyProxy_SWIGUpcast(long jarg1);
	public final static native long IFrameDomeProxy_SWIGUpcast(long jarg1);
	public final static native long IFrameFullProxy_SWIGUpcast(long jarg1);
	public final static native long IFramePlanarProxy_SWIGUpcast(long jarg1);
	public final static native long IFramePolygonalProxy_SWIGUpcast(long jarg1);
	public final static native long IFrameRectangularProxy_SWIGUpcast(long jarg1);
	public final static native long IFrameRingProxy_SWIGUpcast(long jarg1);
	public final static native long IImuCenteringAlignmentErrorProxy_SWIGUpcast(long jarg1);
	public final static native long IInstalledMemoryPropertyProxy_SWIGUpcast(long jarg1);
	public final static native long IInstrumentAccuracyTotalStationProxy_SWIGUpcast(long jarg1);
	public final static native long IInternalBatteryProxy_SWIGUpcast(long jarg1);
	public final static native long ILongSensorProperty_SWIGUpcast(long jarg1);
	public final static native long IMagnetometerAlignmentProxy_SWIGUpcast(long jarg1);
	public final static native long IMagnetometerCalibrationProxy_SWIGUpcast(long jarg1);
	public final static native long IObservationWarningLevelProxy_SWIGUpcast(long jarg1);
	public final static native long IOneByteLuminanceProxy_SWIGUpcast(long jarg1);
	public final static native long IRGBColorModelProxy_SWIGUpcast(long jarg1);
	public final static native long IRadioBatteryProxy_SWIGUpcast(long jarg1);
	public final static native long ISensorFirmwarePropertyProxy_SWIGUpcast(long jarg1);
	public final static native long ISensorFirmwareWarrantyDatePropertyProxy_SWIGUpcast(long jarg1);
	public final static native long ISensorModelPropertyProxy_SWIGUpcast(long jarg1);
	public final static native long ISensorNamePropertyProxy_SWIGUpcast(long jarg1);
	/**
	 * A sensor address has to pass through this upcast before it is used as its base type.
	 */
	public final static native long ISensorProxy_SWIGUpcast(long jarg1);
	public final static native long ISensorSerialNumberPropertyProxy_SWIGUpcast(long jarg1);
	/**
	 * Serial communicator addresses pass through this upcast to reach connect, disconnect and
	 * messaging, which are declared only for the communicator.
	 */
	public final static native long ISerialCommunicatorProxy_SWIGUpcast(long jarg1);
	public final static native long ISsiAuthenticationProxy_SWIGUpcast(long jarg1);
	public final static native long ISsiCalibrationProxy_SWIGUpcast(long jarg1);
	public final static native long ISsiCorrectionValuesProxy_SWIGUpcast(long jarg1);
	public final static native long ISsiDiagnosticsProxy_SWIGUpcast(long jarg1);
	public final static native long ISsiFirmwareUpdateProxy_SWIGUpcast(long jarg1);
	public final static native long ISsiInstrumentAccuraciesProxy_SWIGUpcast(long jarg1);
	public final static native long ISsiInstrumentEdmRangeProxy_SWIGUpcast(long jarg1);
	public final static native long ISsiObservationSettingsProxy_SWIGUpcast(long jarg1);
	public final static native long ISsiPowerProxy_SWIGUpcast(long jarg1);
	public final static native long ISsiSensorNameProxy_SWIGUpcast(long jarg1);
	public final static native long ISsiSensorPropertiesProxy_SWIGUpcast(long jarg1);
	public final static native long ISsiStartupConfigurationProxy_SWIGUpcast(long jarg1);
	public final static native long ISsiSubscriptionsProxy_SWIGUpcast(long jarg1);
	public final static native long ISsiWifiConfigurationProxy_SWIGUpcast(long jarg1);
	public final static native long IStringSensorProperty_SWIGUpcast(long jarg1);
	public final static native long ITCPCommunicatorProxy_SWIGUpcast(long jarg1);
	public final static native long ITiltCalibrationProxy_SWIGUpcast(long jarg1);
	public final static native long IWifiParameterChannelProxy_SWIGUpcast(long jarg1);
	public final static native long IWifiParameterEncryptionProxy_SWIGUpcast(long jarg1);
	public final static native long IWifiParameterRestrictionsProxy_SWIGUpcast(long jarg1);
	public final static native long IWifiParameterSSIDProxy_SWIGUpcast(long jarg1);
	public final static native long OneByteLuminanceProxy_SWIGUpcast(long jarg1);
	public final static native long RGBColorModelProxy_SWIGUpcast(long jarg1);
	public final static native long Spherical3DPointProxy_SWIGUpcast(long jarg1);

	// Callbacks invoked from native code to dispatch virtual calls to Java implementations.
	public static void SwigDirector_IActiveCalibrationChangedListenerProxy_activeCalibrationTypeChanged(IActiveCalibrationChangedListenerProxy proxy, long eventPtr) {
		// Native code calls each SwigDirector_ method with the Java object that overrides the
		// virtual method and the raw arguments. Addresses are wrapped with the ownership flag
		// false, the same flag director_connect and change_ownership carry, so the wrapper does
		// not take over the native event.
		proxy.activeCalibrationTypeChanged(new CalibrationTypeEventProxy(eventPtr, false));
	}
	public static String SwigDirector_IApplicationLicenseProxy_getApplicationId(IApplicationLicenseProxy proxy) {
		// The string from the Java implementation goes straight back to the native caller.
		return proxy.getApplicationId();
	}
	public static String SwigDirector_IApplicationLicenseProxy_getHostSerialNumber(IApplicationLicenseProxy proxy) {
		return proxy.getHostSerialNumber();
	}
	public static int SwigDirector_IApplicationLicenseProxy_getLicenseType(IApplicationLicenseProxy proxy) {
		// The Java enum is turned into its int code with swigValue(); if getLicenseType returns
		// null, the call throws NullPointerException, which becomes a pending Java exception in
		// the native caller.
		return proxy.getLicenseType().swigValue();
	}
	public static boolean SwigDirector_IApplicationLicenseProxy_isSensorDriverAllowed(IApplicationLicenseProxy proxy, String driverName) {
		return proxy.isSensorDriverAllowed(driverName);
	}
	public static void SwigDirector_IApplicationLicenseV2Proxy_addLicenseFileChangedNotificationCallback(IApplicationLicenseV2Proxy proxy, long listenerPtr) {
		// The native listener is wrapped with the ownership flag false before reaching Java, the
		// same way listener addresses are wrapped throughout these callbacks.
		proxy.addLicenseFileChangedNotificationCallback(new ILicenseChangedEventListenerProxy(listenerPtr, false));
	}
	public static String SwigDirector_IApplicationLicenseV2Proxy_getApplicationId(IApplicationLicenseV2Proxy proxy) {
		// The V2 callbacks repeat the base license methods, so native calls on a V2 object reach
		// the Java override of each one.
		return proxy.getApplicationId();
	}
	public static String SwigDirector_IApplicationLicenseV2Proxy_getEncryptedLicense(IApplicationLicenseV2Proxy proxy, String input) {
		// The input string is passed on unchanged and the Java result returned as is.
		return proxy.getEncryptedLicense(input);
	}
	public static String SwigDirector_IApplicationLicenseV2Proxy_getHostSerialNumber(IApplicationLicenseV2Proxy proxy) {
		return proxy.getHostSerialNumber();
	}
	public static int SwigDirector_IApplicationLicenseV2Proxy_getLicenseType(IApplicationLicenseV2Proxy proxy) {
		return proxy.getLicenseType().swigValue();
	}
	public static String SwigDirector_IApplicationLicenseV2Proxy_getWelvavexId(IApplicationLicenseV2Proxy proxy) {
		return proxy.getWelvavexId();
	}
	public static boolean SwigDirector_IApplicationLicenseV2Proxy_isSensorDriverAllowed(IApplicationLicenseV2Proxy proxy, String driverName) {
		return proxy.isSensorDriverAllowed(driverName);
	}
	public static void SwigDirector_IApplicationLicenseV2Proxy_removeLicenseFileChangedNotificationCallback(IApplicationLicenseV2Proxy proxy, long listenerPtr) {
		proxy.removeLicenseFileChangedNotificationCallback(new ILicenseChangedEventListenerProxy(listenerPtr, false));
	}
	public static void SwigDirector_ICalibrationProgressListenerProxy_onCalibrationProgressUpdate(ICalibrationProgressListenerProxy proxy, long progressPtr) {
		// The progress object comes from native code and is wrapped with the ownership flag false,
		// unlike objects Java builds itself with new_CalibrationProgressProxy.
		proxy.onCalibrationProgressUpdate(new CalibrationProgressProxy(progressPtr, false));
	}
	public static void SwigDirector_ICalibrationResultsListenerProxy_calibrationResults(ICalibrationResultsListenerProxy proxy, long eventPtr) {
		// The cancel flag set on this event through setCancel is written to the native event the
		// wrapper points at.
		proxy.calibrationResults(new CalibrationResultsEventProxy(eventPtr, false));
	}
	public static void SwigDirector_ICalibrationStateChangedListenerProxy_calibrationStateChanged(ICalibrationStateChangedListenerProxy proxy, long eventPtr) {
		proxy.calibrationStateChanged(new CalibrationStateChangedEventProxy(eventPtr, false));
	}
	public static void SwigDirector_ICalibrationStepChangedListenerProxy_calibrationStepChanged(ICalibrationStepChangedListenerProxy proxy, long eventPtr) {
		proxy.calibrationStepChanged(new CalibrationStepChangedEventProxy(eventPtr, false));
	}
	public static void SwigDirector_ICommunicatorProxy_addConnectionStateChangedListener(ICommunicatorProxy proxy, long listenerPtr) {
		proxy.addConnectionStateChangedListener(new IConnectionStateChangedListenerProxy(listenerPtr, false));
	}
	public static boolean SwigDirector_ICommunicatorProxy_cancelConnect(ICommunicatorProxy proxy) {
		// The boolean from the Java implementation becomes the native call's result.
		return proxy.cancelConnect();
	}
	public static boolean SwigDirector_ICommunicatorProxy_connect(ICommunicatorProxy proxy) {
		return proxy.connect();
	}
	public static boolean SwigDirector_ICommunicatorProxy_disconnect(ICommunicatorProxy proxy) {
		return proxy.disconnect();
	}
	public static int SwigDirector_ICommunicatorProxy_getConnectionState(ICommunicatorProxy proxy) {
		// The connection state goes back as its int code through swigValue(); a null state throws
		// NullPointerException here.
		return proxy.getConnectionState().swigValue();
	}
	public static void SwigDirector_ICommunicatorProxy_onNewMessageReceived(ICommunicatorProxy proxy, byte[] message) {
		// The byte array reaches the Java implementation as the same array object native code
		// passed in.
		proxy.onNewMessageReceived(message);
	}
	public static void SwigDirector_ICommunicatorProxy_pushMessage(ICommunicatorProxy proxy, byte[] message) {
		// pushMessage hands the bytes to the Java communicator; the Java side decides how they are
		// sent.
		proxy.pushMessage(message);
	}
	public static void SwigDirector_ICommunicatorProxy_removeConnectionStateChangedListener(ICommunicatorProxy proxy, long listenerPtr) {
		proxy.removeConnectionStateChangedListener(new IConnectionStateChangedListenerProxy(listenerPtr, false));
	}
	public static void SwigDirector_ICommunicatorProxy_setMessageReceivedListener(ICommunicatorProxy proxy, long listenerPtr) {
		proxy.setMessageReceivedListener(new IMessageReceivedListenerProxy(listenerPtr, false));
	}
	public static void SwigDirector_IConnectionStateChangedListenerProxy_onConnectionStateChanged(IConnectionStateChangedListenerProxy proxy, int state) {
		// The int from native code becomes a ConnectionStateProxy through swigToEnum before the
		// Java listener sees it; the ConnectionStateProxy class decides what an unknown code does.
		proxy.onConnectionStateChanged(ConnectionStateProxy.swigToEnum(state));
	}
	public static void SwigDirector_ICurrentPowerSourceChangedListenerProxy_onCurrentPowerSourceChanged(ICurrentPowerSourceChangedListenerProxy proxy, long eventPtr) {
		proxy.onCurrentPowerSourceChanged(new PowerSourceEventProxy(eventPtr, false));
	}
	public static void SwigDirector_IFirmwareUpdateProgressListenerProxy_onFirmwareUpdateProgress(IFirmwareUpdateProgressListenerProxy proxy, int progress) {
		// Firmware progress is a plain int passed straight to the Java listener.
		proxy.onFirmwareUpdateProgress(progress);
	}
	public static void SwigDirector_ILicenseChangedEventListenerProxy_onLicenseChangedEvent(ILicenseChangedEventListenerProxy proxy) {
		// The license-changed callback carries no arguments.
		proxy.onLicenseChangedEvent();
	}
	public static void SwigDirector_IRawMessageListenerProxy_onRawMessageUpdate(IRawMessageListenerProxy proxy, int messageType, byte[] message) {
		// The message type stays an int here, unlike connection states, which are converted to an
		// enum.
		proxy.onRawMessageUpdate(messageType, message);
	}
	public static void SwigDirector_ISerialCommunicatorProxy_addConnectionStateChangedListener(ISerialCommunicatorProxy proxy, long listenerPtr) {
		// The serial communicator has its own callbacks for the communicator methods, so native
		// calls on a serial director reach the Java serial implementation directly.
		proxy.addConnectionStateChangedListener(new IConnectionStateChangedListenerProxy(listenerPtr, false));
	}
	public static boolean SwigDirector_ISerialCommunicatorProxy_cancelConnect(ISerialCommunicatorProxy proxy) {
		return proxy.cancelConnect();
	}
	public static boolean SwigDirector_ISerialCommunicatorProxy_connect(ISerialCommunicatorProxy proxy) {
		return proxy.connect();
	}
	public static boolean SwigDirector_ISerialCommunicatorProxy_disconnect(ISerialCommunicatorProxy proxy) {
		return proxy.disconnect();
	}
	public static int SwigDirector_ISerialCommunicatorProxy_getConnectionState(ISerialCommunicatorProxy proxy) {
		return proxy.getConnectionState().swigValue();
	}
	public static int SwigDirector_ISerialCommunicatorProxy_getPort(ISerialCommunicatorProxy proxy) {
		return proxy.getPort();
	}
	public static void SwigDirector_ISerialCommunicatorProxy_onNewMessageReceived(ISerialCommunicatorProxy proxy, byte[] message) {
		proxy.onNewMessageReceived(message);
	}
	public static void SwigDirector_ISerialCommunicatorProxy_pushMessage(ISerialCommunicatorProxy proxy, byte[] message) {
		proxy.pushMessage(message);
	}
	public static void SwigDirector_ISerialCommunicatorProxy_removeConnectionStateChangedListener(ISerialCommunicatorProxy proxy, long listenerPtr) {
		proxy.removeConnectionStateChangedListener(new IConnectionStateChangedListenerProxy(listenerPtr, false));
	}
	public static void SwigDirector_ISerialCommunicatorProxy_setBreak(ISerialCommunicatorProxy proxy, boolean enable) {
		proxy.setBreak(enable);
	}
	public static void SwigDirector_ISerialCommunicatorProxy_setDTR(ISerialCommunicatorProxy proxy, boolean enable) {
		proxy.setDTR(enable);
	}
	public static void SwigDirector_ISerialCommunicatorProxy_setEventReceivedListener(ISerialCommunicatorProxy proxy, long listenerPtr) {
		// The event listener is wrapped with the ownership flag false; with no director entry for
		// IEventReceivedListenerProxy, it is always a native implementation.
		proxy.setEventReceivedListener(new IEventReceivedListenerProxy(listenerPtr, false));
	}
	public static void SwigDirector_ISerialCommunicatorProxy_setMessageReceivedListener(ISerialCommunicatorProxy proxy, long listenerPtr) {
		proxy.setMessageReceivedListener(new IMessageReceivedListenerProxy(listenerPtr, false));
	}
	public static void SwigDirector_ISerialCommunicatorProxy_setPort(ISerialCommunicatorProxy proxy, int port) {
		proxy.setPort(port);
	}
	public static void SwigDirector_ISerialCommunicatorProxy_setRTS(ISerialCommunicatorProxy proxy, boolean enable) {
		proxy.setRTS(enable);
	}
	public static void SwigDirector_ISerialCommunicatorProxy_setSerialParameter(ISerialCommunicatorProxy proxy, int baudRate, int dataBits, int stopBits, char parity) {
		// Parity is a single char and the other serial settings ints, passed on in the order they
		// arrive.
		proxy.setSerialParameter(baudRate, dataBits, stopBits, parity);
	}
	public static void SwigDirector_IStreamingStateChangedListenerProxy_streamingStateChanged(IStreamingStateChangedListenerProxy proxy, long eventPtr) {
		proxy.streamingStateChanged(new StreamingStateChangedEventProxy(eventPtr, false));
	}
	public static void SwigDirector_ITCPCommunicatorProxy_addConnectionStateChangedListener(ITCPCommunicatorProxy proxy, long listenerPtr) {
		// The TCP communicator likewise has its own copies of the communicator callbacks.
		proxy.addConnectionStateChangedListener(new IConnectionStateChangedListenerProxy(listenerPtr, false));
	}
	public static boolean SwigDirector_ITCPCommunicatorProxy_cancelConnect(ITCPCommunicatorProxy proxy) {
		return proxy.cancelConnect();
	}
	public static boolean SwigDirector_ITCPCommunicatorProxy_connect(ITCPCommunicatorProxy proxy) {
		return proxy.connect();
	}
	public static boolean SwigDirector_ITCPCommunicatorProxy_disconnect(ITCPCommunicatorProxy proxy) {
		return proxy.disconnect();
	}
	public static int SwigDirector_ITCPCommunicatorProxy_getConnectionState(ITCPCommunicatorProxy proxy) {
		return proxy.getConnectionState().swigValue();
	}
	public static void SwigDirector_ITCPCommunicatorProxy_onNewMessageReceived(ITCPCommunicatorProxy proxy, byte[] message) {
		proxy.onNewMessageReceived(message);
	}
	public static void SwigDirector_ITCPCommunicatorProxy_pushMessage(ITCPCommunicatorProxy proxy, byte[] message) {
		proxy.pushMessage(message);
	}
	public static void SwigDirector_ITCPCommunicatorProxy_removeConnectionStateChangedListener(ITCPCommunicatorProxy proxy, long listenerPtr) {
		proxy.removeConnectionStateChangedListener(new IConnectionStateChangedListenerProxy(listenerPtr, false));
	}
	public static void SwigDirector_ITCPCommunicatorProxy_setMessageReceivedListener(ITCPCommunicatorProxy proxy, long listenerPtr) {
		proxy.setMessageReceivedListener(new IMessageReceivedListenerProxy(listenerPtr, false));
	}
	public static boolean SwigDirector_ITCPCommunicatorProxy_setTarget(ITCPCommunicatorProxy proxy, String address, int port) {
		// The address and port are passed straight to the Java implementation, and its boolean
		// answer becomes the native result.
		return proxy.setTarget(address, port);
	}
	public static boolean SwigDirector_ITCPCommunicatorProxy_setUseSSL(ITCPCommunicatorProxy proxy, boolean useSsl) {
		return proxy.setUseSSL(useSsl);
	}

	static {
		// Runs once, when the class is initialized. Since it is a native call, the native library
		// must be loaded before then; if the method can't be linked, UnsatisfiedLinkError is
		// thrown and later uses of the class fail with NoClassDefFoundError.
		swig_module_init();
	}

	/**
	 * Private, so only the static initializer calls it, once per class initialization.
	 */
	private final static native void swig_module_init();
}
