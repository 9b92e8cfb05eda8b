/*
 * Declares the Java half of a JNI bridge to a native total-station library; every member other
 * than the SwigDirector_ dispatchers is a static native method, linked to native code by its fully
 * qualified JNI name. Native objects cross the boundary as long handles, and instance-style calls
 * take that handle together with the Java wrapper holding it, so the wrapper stays reachable for
 * the whole call. Native-to-Java traffic runs back through the SwigDirector_ methods, which wrap
 * an event handle and call the matching Java listener method. Objects built with new_ entries are
 * freed through delete_ entries, and the static block initializes the native module on class load.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.I3DPointProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationContainerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationRequirementProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationResultProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IInstrumentEdmRangeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IInstrumentErrorProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IStreamingStateChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.Spherical3DPointProxy;
import welvavex.jssi.driver.proxydriver.wrapped.SphericalAnglesProxy;

/**
 * Holds no fields and no instance state, so it acts purely as a namespace of entry points that the
 * wrapper classes in this package call. Each native symbol is found through the JNI name mangling
 * of package, class and method, with each underscore in a method name encoded as _1. Renaming a
 * method, moving the class to another package or changing a parameter list therefore breaks
 * linking at the first call, with UnsatisfiedLinkError, rather than at compile time.
 */
public class WelvavexSsiTotalStationJNI {
	/**
	 * Runs first in the static block, before swig_module_init. It is native like everything else
	 * here, and nothing in this class loads a library, so the library defining these symbols must
	 * already be loaded before this class is first touched, or class initialization fails with
	 * UnsatisfiedLinkError.
	 */
	public final static native void SWIG_initExceptionConverter();
	/**
	 * Starts the list pattern repeated throughout the class: new_X returns a handle to an empty
	 * native list, X_add appends, X_get reads by index and X_size counts. In this and the other
	 * enum lists, elements travel as plain ints, which the Java side turns back into enum
	 * constants, as ButtonTypeProxy.swigToEnum does in the button dispatchers near the end of the
	 * class.
	 */
	public final static native long new_ButtonTypeVector();
	public final static native void ButtonTypeVector_add(long jarg1, ButtonTypeVector jarg1_, int jarg2);
	/**
	 * The index is a Java int while the count from ButtonTypeVector_size below comes back as a
	 * Java long, so a loop over the list has to narrow the count. For a list holding three button
	 * types, size returns 3L and the readable indexes are 0, 1 and 2; what an index of 3 or a
	 * negative index does is decided on the native side, not here.
	 */
	public final static native int ButtonTypeVector_get(long jarg1, ButtonTypeVector jarg1_, int jarg2);
	/**
	 * Returns a Java long rather than an int, so a count up to the unsigned 32-bit range fits
	 * without going negative; callers that pass the result back as an index must cast it to int
	 * themselves.
	 */
	public final static native long ButtonTypeVector_size(long jarg1, ButtonTypeVector jarg1_);
	/**
	 * Builds a data-update event around an existing observation container, passed as handle plus
	 * wrapper. DataUpdateProxy_getObservationContainer below hands a container handle back, which
	 * is how observations reach an IDataListenerProxy through the onDataUpdate dispatcher.
	 */
	public final static native long new_DataUpdateProxy(long jarg1, TSObservationContainerProxy jarg1_);
	public final static native long DataUpdateProxy_getObservationContainer(long jarg1, DataUpdateProxy jarg1_);
	public final static native long new_DisplayElementTypeVector();
	public final static native void DisplayElementTypeVector_add(long jarg1, DisplayElementTypeVector jarg1_, int jarg2);
	public final static native int DisplayElementTypeVector_get(long jarg1, DisplayElementTypeVector jarg1_, int jarg2);
	public final static native long DisplayElementTypeVector_size(long jarg1, DisplayElementTypeVector jarg1_);
	public final static native long new_DisplayElementVector();
	/**
	 * Lists of objects differ from the enum lists: add takes the element as a handle plus its
	 * wrapper instead of an int, keeping the element wrapper reachable while native code stores
	 * it.
	 */
	public final static native void DisplayElementVector_add(long jarg1, DisplayElementVector jarg1_, long jarg2, IDisplayElementProxy jarg2_);
	/**
	 * Returns a raw handle rather than a value, so the caller has to wrap it in an element proxy
	 * before using it; the int index follows the same narrowing rule as the enum lists.
	 */
	public final static native long DisplayElementVector_get(long jarg1, DisplayElementVector jarg1_, int jarg2);
	public final static native long DisplayElementVector_size(long jarg1, DisplayElementVector jarg1_);
	public final static native long new_FocusModeVector();
	public final static native void FocusModeVector_add(long jarg1, FocusModeVector jarg1_, int jarg2);
	public final static native int FocusModeVector_get(long jarg1, FocusModeVector jarg1_, int jarg2);
	public final static native long FocusModeVector_size(long jarg1, FocusModeVector jarg1_);
	public final static native long new_GreenHighPowerLaserModeVector();
	public final static native void GreenHighPowerLaserModeVector_add(long jarg1, GreenHighPowerLaserModeVector jarg1_, int jarg2);
	public final static native int GreenHighPowerLaserModeVector_get(long jarg1, GreenHighPowerLaserModeVector jarg1_, int jarg2);
	public final static native long GreenHighPowerLaserModeVector_size(long jarg1, GreenHighPowerLaserModeVector jarg1_);
	public final static native long new_GreenHighPowerLaserStateVector();
	public final static native void GreenHighPowerLaserStateVector_add(long jarg1, GreenHighPowerLaserStateVector jarg1_, int jarg2);
	public final static native int GreenHighPowerLaserStateVector_get(long jarg1, GreenHighPowerLaserStateVector jarg1_, int jarg2);
	public final static native long GreenHighPowerLaserStateVector_size(long jarg1, GreenHighPowerLaserStateVector jarg1_);
	public final static native long new_I3DPointVectorTS();
	/**
	 * The element type here, I3DPointProxy, comes from the parent wrapped package imported above,
	 * so this list links types across the two packages.
	 */
	public final static native void I3DPointVectorTS_add(long jarg1, I3DPointVectorTS jarg1_, long jarg2, I3DPointProxy jarg2_);
	public final static native long I3DPointVectorTS_get(long jarg1, I3DPointVectorTS jarg1_, int jarg2);
	public final static native long I3DPointVectorTS_size(long jarg1, I3DPointVectorTS jarg1_);
	/**
	 * Each SWIGUpcast entry maps a handle of the named type to a handle of the same native object
	 * seen as its base type. Under C++ multiple inheritance the base part of an object can sit at
	 * a different address, so the returned long may differ from the argument; code that needs a
	 * base-typed handle has to use this result rather than reusing the original value.
	 */
	public final static native long IAngleAccuracyObservationProxy_SWIGUpcast(long jarg1);
	/**
	 * Plain double accessors that read the horizontal and vertical angle accuracies of one
	 * observation; the units are whatever the native side reports, and nothing here converts them.
	 */
	public final static native double IAngleAccuracyObservationProxy_getHorizontalAngleAccuracy(long jarg1, IAngleAccuracyObservationProxy jarg1_);
	public final static native double IAngleAccuracyObservationProxy_getVerticalAngleAccuracy(long jarg1, IAngleAccuracyObservationProxy jarg1_);
	public final static native long IAngleObservationProxy_SWIGUpcast(long jarg1);
	/**
	 * Returns a handle, not the angles themselves, so the caller wraps it before reading any
	 * component.
	 */
	public final static native long IAngleObservationProxy_getAngles(long jarg1, IAngleObservationProxy jarg1_);
	public final static native long IAnglePrecisionObservationProxy_SWIGUpcast(long jarg1);
	public final static native double IAnglePrecisionObservationProxy_getHorizontalAnglePrecision(long jarg1, IAnglePrecisionObservationProxy jarg1_);
	public final static native double IAnglePrecisionObservationProxy_getVerticalAnglePrecision(long jarg1, IAnglePrecisionObservationProxy jarg1_);
	public final static native long IAutoFocusCalibrationProxy_SWIGUpcast(long jarg1);
	/**
	 * Takes a handle of the calibration container type imported from the parent package, not of
	 * its own type, and returns a handle for the autofocus calibration interface. The same shape
	 * recurs for every calibration, calibration requirement, calibration result and instrument
	 * error interface below, so the container or error handle is the common starting point from
	 * which each specific interface is reached.
	 */
	public final static native long IAutoFocusCalibrationProxy_getAutoFocusCalibration(long jarg1, ICalibrationContainerProxy jarg1_);
	public final static native long IAutolockAutomaticCalibrationProxy_SWIGUpcast(long jarg1);
	public final static native long IAutolockAutomaticCalibrationProxy_getAutolockAutomaticCalibration(long jarg1, ICalibrationContainerProxy jarg1_);
	public final static native long IAutolockCalibrationProxy_SWIGUpcast(long jarg1);
	public final static native long IAutolockCalibrationProxy_getAutolockCalibration(long jarg1, ICalibrationContainerProxy jarg1_);
	public final static native long IAutolockCalibrationResetProxy_SWIGUpcast(long jarg1);
	public final static native long IAutolockCalibrationResetProxy_getAutolockCalibrationReset(long jarg1, ICalibrationContainerProxy jarg1_);
	public final static native long IBoolServiceInfo_SWIGUpcast(long jarg1);
	/**
	 * A boolean-valued service item; ILongServiceInfo and ILongLongServiceInfo further down are
	 * the int- and long-valued counterparts, sharing the same SWIGUpcast pattern.
	 */
	public final static native boolean IBoolServiceInfo_getValue(long jarg1, IBoolServiceInfo jarg1_);
	/**
	 * Begins the listener pattern: new_IButtonListenerProxy creates the native listener object
	 * with no arguments, the director_connect entry then binds it to a Java object, and native
	 * events reach Java through SwigDirector_IButtonListenerProxy_onButtonDown and its siblings
	 * near the end of this class. The same five-part shape repeats for every other listener
	 * interface in the file.
	 */
	public final static native long new_IButtonListenerProxy();
	/**
	 * These call the native side's own version of the listener method; native code that reaches a
	 * Java override goes through the SwigDirector_ dispatchers instead. The button type is passed
	 * as its int value, the same encoding the dispatchers decode with ButtonTypeProxy.swigToEnum.
	 */
	public final static native void IButtonListenerProxy_onButtonDown(long jarg1, IButtonListenerProxy jarg1_, int jarg2);
	public final static native void IButtonListenerProxy_onButtonUp(long jarg1, IButtonListenerProxy jarg1_, int jarg2);
	public final static native void IButtonListenerProxy_onButtonLongPressed(long jarg1, IButtonListenerProxy jarg1_, int jarg2);
	/**
	 * Binds a Java listener object to the native listener at cptr so native events can be
	 * forwarded to it. In the SWIG director convention, mem_own says whether the Java wrapper owns
	 * the native object and weak_global whether the native side keeps only a weak global reference
	 * to the Java object; that pair decides whether the Java listener can be garbage-collected
	 * while still registered.
	 */
	public final static native void IButtonListenerProxy_director_connect(IButtonListenerProxy obj, long cptr, boolean mem_own, boolean weak_global);
	/**
	 * Switches an already connected listener between the native side holding the Java object
	 * strongly or releasing that hold, per take_or_release, without reconnecting it.
	 */
	public final static native void IButtonListenerProxy_change_ownership(IButtonListenerProxy obj, long cptr, boolean take_or_release);
	public final static native long ICalibrationRequirementSlopeDistanceProxy_SWIGUpcast(long jarg1);
	/**
	 * Two entries per requirement type: one reaches the specific requirement from a generic
	 * requirement handle, the others read its bounds. Min and max are read separately, so a caller
	 * checking a slope distance against the requirement reads both and tests the value against
	 * them itself.
	 */
	public final static native long ICalibrationRequirementSlopeDistanceProxy_getCalibrationRequirementSlopeDistance(long jarg1, ICalibrationRequirementProxy jarg1_);
	public final static native double ICalibrationRequirementSlopeDistanceProxy_getSlopeDistanceMax(long jarg1, ICalibrationRequirementSlopeDistanceProxy jarg1_);
	public final static native double ICalibrationRequirementSlopeDistanceProxy_getSlopeDistanceMin(long jarg1, ICalibrationRequirementSlopeDistanceProxy jarg1_);
	public final static native long ICalibrationRequirementVerticalAngleProxy_SWIGUpcast(long jarg1);
	public final static native long ICalibrationRequirementVerticalAngleProxy_getCalibrationRequirementVerticalAngle(long jarg1, ICalibrationRequirementProxy jarg1_);
	public final static native double ICalibrationRequirementVerticalAngleProxy_getVerticalAngleMax(long jarg1, ICalibrationRequirementVerticalAngleProxy jarg1_);
	public final static native double ICalibrationRequirementVerticalAngleProxy_getVerticalAngleMin(long jarg1, ICalibrationRequirementVerticalAngleProxy jarg1_);
	public final static native long ICalibrationResultCollimationErrorProxy_SWIGUpcast(long jarg1);
	public final static native long ICalibrationResultCollimationErrorProxy_getCalibrationResultCollimationError(long jarg1, ICalibrationResultProxy jarg1_);
	/**
	 * Returns a handle to the collimation error carried by a collimation calibration result; the
	 * error's angle values are then read through the ICollimationErrorProxy entries below.
	 */
	public final static native long ICalibrationResultCollimationErrorProxy_getCollimationError(long jarg1, ICalibrationResultCollimationErrorProxy jarg1_);
	public final static native long ICalibrationResultGHPLCollimationErrorProxy_SWIGUpcast(long jarg1);
	public final static native long ICalibrationResultGHPLCollimationErrorProxy_getCalibrationResultGHPLCollimationError(long jarg1, ICalibrationResultProxy jarg1_);
	public final static native long ICalibrationResultGHPLCollimationErrorProxy_getGHPLCollimationError(long jarg1, ICalibrationResultGHPLCollimationErrorProxy jarg1_);
	public final static native long ICalibrationResultTrunnionAxisErrorProxy_SWIGUpcast(long jarg1);
	public final static native long ICalibrationResultTrunnionAxisErrorProxy_getCalibrationResultTrunnionAxisError(long jarg1, ICalibrationResultProxy jarg1_);
	public final static native long ICalibrationResultTrunnionAxisErrorProxy_getTrunnionAxisError(long jarg1, ICalibrationResultTrunnionAxisErrorProxy jarg1_);
	/**
	 * Several target types, such as this one and the sticker target after it, expose only
	 * SWIGUpcast and delete entries here, so everything callable on them goes through their
	 * base-type handle.
	 */
	public final static native long ICateye360DegreeTargetProxy_SWIGUpcast(long jarg1);
	public final static native long ICateyeStickerTargetProxy_SWIGUpcast(long jarg1);
	public final static native long ICollimationAndTrunnionAxisErrorCalibrationProxy_SWIGUpcast(long jarg1);
	public final static native long ICollimationAndTrunnionAxisErrorCalibrationProxy_getCollimationAndTrunnionAxisErrorCalibration(long jarg1, ICalibrationContainerProxy jarg1_);
	public final static native long ICollimationErrorCalibrationProxy_SWIGUpcast(long jarg1);
	public final static native long ICollimationErrorCalibrationProxy_getCollimationErrorCalibration(long jarg1, ICalibrationContainerProxy jarg1_);
	public final static native long ICollimationErrorProxy_SWIGUpcast(long jarg1);
	/**
	 * The collimation error is read as two doubles, horizontal and vertical; getICollimationError
	 * between them reaches this interface from a generic instrument error handle imported from the
	 * parent package.
	 */
	public final static native double ICollimationErrorProxy_getHorizontalAngle(long jarg1, ICollimationErrorProxy jarg1_);
	public final static native long ICollimationErrorProxy_getICollimationError(long jarg1, IInstrumentErrorProxy jarg1_);
	public final static native double ICollimationErrorProxy_getVerticalAngle(long jarg1, ICollimationErrorProxy jarg1_);
	/**
	 * Data listener used by the point-measurement interface:
	 * ISsiMeasurePointsProxy_addDataListener registers it, and native code then calls
	 * SwigDirector_IDataListenerProxy_onDataUpdate with a DataUpdateProxy handle.
	 */
	public final static native long new_IDataListenerProxy();
	public final static native void IDataListenerProxy_onDataUpdate(long jarg1, IDataListenerProxy jarg1_, long jarg2, DataUpdateProxy jarg2_);
	public final static native void IDataListenerProxy_director_connect(IDataListenerProxy obj, long cptr, boolean mem_own, boolean weak_global);
	public final static native void IDataListenerProxy_change_ownership(IDataListenerProxy obj, long cptr, boolean take_or_release);
	public final static native long IDirectReflexAdvancedTargetProxy_SWIGUpcast(long jarg1);
	/**
	 * The search range has a current min and max plus fixed min and max limits. Only the current
	 * values have setters, so the limits act as read-only bounds that a caller can check a new
	 * value against before calling setDRSearchRangeMin or setDRSearchRangeMax; nothing in this
	 * class enforces them.
	 */
	public final static native double IDirectReflexAdvancedTargetProxy_getDRSearchRangeMax(long jarg1, IDirectReflexAdvancedTargetProxy jarg1_);
	public final static native double IDirectReflexAdvancedTargetProxy_getDRSearchRangeMaxLimit(long jarg1, IDirectReflexAdvancedTargetProxy jarg1_);
	public final static native double IDirectReflexAdvancedTargetProxy_getDRSearchRangeMin(long jarg1, IDirectReflexAdvancedTargetProxy jarg1_);
	public final static native double IDirectReflexAdvancedTargetProxy_getDRSearchRangeMinLimit(long jarg1, IDirectReflexAdvancedTargetProxy jarg1_);
	public final static native boolean IDirectReflexAdvancedTargetProxy_isUsingWeakSignal(long jarg1, IDirectReflexAdvancedTargetProxy jarg1_);
	public final static native void IDirectReflexAdvancedTargetProxy_setDRSearchRangeMax(long jarg1, IDirectReflexAdvancedTargetProxy jarg1_, double jarg2);
	public final static native void IDirectReflexAdvancedTargetProxy_setDRSearchRangeMin(long jarg1, IDirectReflexAdvancedTargetProxy jarg1_, double jarg2);
	/**
	 * Sets the weak-signal flag read back by isUsingWeakSignal above; the boolean is passed
	 * straight through to native code.
	 */
	public final static native void IDirectReflexAdvancedTargetProxy_useWeakSignal(long jarg1, IDirectReflexAdvancedTargetProxy jarg1_, boolean jarg2);
	public final static native long IDirectReflexHighPowerLaserTargetProxy_SWIGUpcast(long jarg1);
	public final static native double IDirectReflexHighPowerLaserTargetProxy_getLaserOffset(long jarg1, IDirectReflexHighPowerLaserTargetProxy jarg1_);
	public final static native long IDirectReflexTargetProxy_SWIGUpcast(long jarg1);
	/**
	 * Reports both whether the laser pointer is supported and whether it is active, and
	 * setLaserPointerActive is the only setter; checking getLaserPointerSupported first is the
	 * caller's job, because no check happens on this side.
	 */
	public final static native boolean IDirectReflexTargetProxy_getLaserPointerActive(long jarg1, IDirectReflexTargetProxy jarg1_);
	public final static native boolean IDirectReflexTargetProxy_getLaserPointerSupported(long jarg1, IDirectReflexTargetProxy jarg1_);
	public final static native void IDirectReflexTargetProxy_setLaserPointerActive(long jarg1, IDirectReflexTargetProxy jarg1_, boolean jarg2);
	public final static native long IDisplayElementBitmapProxy_SWIGUpcast(long jarg1);
	/**
	 * The bitmap element reports its maximum height and width as ints; they are read-only here,
	 * and the stream set through setStream is not checked against them on the Java side.
	 */
	public final static native int IDisplayElementBitmapProxy_getMaxBitmapHeight(long jarg1, IDisplayElementBitmapProxy jarg1_);
	public final static native int IDisplayElementBitmapProxy_getMaxBitmapWidth(long jarg1, IDisplayElementBitmapProxy jarg1_);
	public final static native long IDisplayElementBitmapProxy_getStartPoint(long jarg1, IDisplayElementBitmapProxy jarg1_);
	/**
	 * Fills a caller-supplied byte array and returns an int; getStreamLength, just below, is the
	 * size query offered for this stream. The array crosses JNI as a Java array, so its length is
	 * fixed before the call.
	 */
	public final static native int IDisplayElementBitmapProxy_getStream(long jarg1, IDisplayElementBitmapProxy jarg1_, byte[] jarg2);
	public final static native int IDisplayElementBitmapProxy_getStreamLength(long jarg1, IDisplayElementBitmapProxy jarg1_);
	/**
	 * The start point is passed as a PointProxy handle plus wrapper; PointProxy itself has only
	 * int X and Y fields, exposed through the PointProxy_ entries further down.
	 */
	public final static native void IDisplayElementBitmapProxy_setStartPoint(long jarg1, IDisplayElementBitmapProxy jarg1_, long jarg2, PointProxy jarg2_);
	public final static native void IDisplayElementBitmapProxy_setStream(long jarg1, IDisplayElementBitmapProxy jarg1_, byte[] jarg2);
	/**
	 * The generic display element gives its bounds as a handle and its element type as an int, and
	 * reaches its bitmap or text form through separate getters; the type value is what decides
	 * which of those two forms a caller should ask for.
	 */
	public final static native long IDisplayElementProxy_getBounds(long jarg1, IDisplayElementProxy jarg1_);
	public final static native long IDisplayElementProxy_getDisplayElementBitmap(long jarg1, IDisplayElementProxy jarg1_);
	public final static native long IDisplayElementProxy_getDisplayElementText(long jarg1, IDisplayElementProxy jarg1_);
	public final static native int IDisplayElementProxy_getDisplayElementType(long jarg1, IDisplayElementProxy jarg1_);
	public final static native long IDisplayElementTextProxy_SWIGUpcast(long jarg1);
	public final static native long IDisplayElementTextProxy_getStartPoint(long jarg1, IDisplayElementTextProxy jarg1_);
	/**
	 * Text crosses JNI as a Java String in both directions, so getText and setText convert between
	 * Java strings and the native string form inside the native code.
	 */
	public final static native String IDisplayElementTextProxy_getText(long jarg1, IDisplayElementTextProxy jarg1_);
	public final static native void IDisplayElementTextProxy_setStartPoint(long jarg1, IDisplayElementTextProxy jarg1_, long jarg2, PointProxy jarg2_);
	public final static native void IDisplayElementTextProxy_setText(long jarg1, IDisplayElementTextProxy jarg1_, String jarg2);
	public final static native long IDistanceAccuracyObservationProxy_SWIGUpcast(long jarg1);
	public final static native double IDistanceAccuracyObservationProxy_getSlopeDistanceAccuracy(long jarg1, IDistanceAccuracyObservationProxy jarg1_);
	public final static native long IDistanceObservationProxy_SWIGUpcast(long jarg1);
	/**
	 * Slope distance is a plain double; the matching accuracy and precision values come from the
	 * separate IDistanceAccuracyObservationProxy and IDistancePrecisionObservationProxy entries
	 * around it.
	 */
	public final static native double IDistanceObservationProxy_getSlopeDistance(long jarg1, IDistanceObservationProxy jarg1_);
	public final static native long IDistancePrecisionObservationProxy_SWIGUpcast(long jarg1);
	public final static native double IDistancePrecisionObservationProxy_getSlopeDistancePrecision(long jarg1, IDistancePrecisionObservationProxy jarg1_);
	public final static native long IFieldCalibrationAutomaticProxy_SWIGUpcast(long jarg1);
	public final static native long IFieldCalibrationAutomaticProxy_getFieldCalibrationAutomatic(long jarg1, ICalibrationContainerProxy jarg1_);
	public final static native long IFieldCalibrationStatusObservationProxy_SWIGUpcast(long jarg1);
	/**
	 * The field calibration status comes back as an int enum value rather than a handle, so the
	 * caller maps it to a Java enum itself.
	 */
	public final static native int IFieldCalibrationStatusObservationProxy_getFieldCalibrationStatus(long jarg1, IFieldCalibrationStatusObservationProxy jarg1_);
	public final static native long IGreenHighPowerLaserCalibrationProxy_SWIGUpcast(long jarg1);
	public final static native long IGreenHighPowerLaserCalibrationProxy_getGreenHighPowerLaserCalibration(long jarg1, ICalibrationContainerProxy jarg1_);
	public final static native long IGreenHighPowerLaserCollimationErrorProxy_SWIGUpcast(long jarg1);
	public final static native long IGreenHighPowerLaserCollimationErrorProxy_getGreenHighPowerLaserCollimationError(long jarg1, IInstrumentErrorProxy jarg1_);
	public final static native long IGreenHighPowerLaserTargetProxy_SWIGUpcast(long jarg1);
	public final static native double IGreenHighPowerLaserTargetProxy_getDistance(long jarg1, IGreenHighPowerLaserTargetProxy jarg1_);
	/**
	 * The green high-power laser target has a distance with getter and setter, a mode with getter
	 * and setter, and a state that can only be read; mode and state travel as ints.
	 */
	public final static native int IGreenHighPowerLaserTargetProxy_getLaserMode(long jarg1, IGreenHighPowerLaserTargetProxy jarg1_);
	public final static native int IGreenHighPowerLaserTargetProxy_getState(long jarg1, IGreenHighPowerLaserTargetProxy jarg1_);
	public final static native void IGreenHighPowerLaserTargetProxy_setDistance(long jarg1, IGreenHighPowerLaserTargetProxy jarg1_, double jarg2);
	public final static native void IGreenHighPowerLaserTargetProxy_setLaserMode(long jarg1, IGreenHighPowerLaserTargetProxy jarg1_, int jarg2);
	/**
	 * Listener for idle-angle changes; events arrive as IdleAnglesChangedEventProxy handles
	 * through SwigDirector_IIdleAnglesChangedListenerProxy_onIdleAnglesChanged, and the listener
	 * is registered through ISsiIdleAnglesProxy_addIdleAnglesChangedListener.
	 */
	public final static native long new_IIdleAnglesChangedListenerProxy();
	public final static native void IIdleAnglesChangedListenerProxy_onIdleAnglesChanged(long jarg1, IIdleAnglesChangedListenerProxy jarg1_, long jarg2, IdleAnglesChangedEventProxy jarg2_);
	public final static native void IIdleAnglesChangedListenerProxy_director_connect(IIdleAnglesChangedListenerProxy obj, long cptr, boolean mem_own, boolean weak_global);
	public final static native void IIdleAnglesChangedListenerProxy_change_ownership(IIdleAnglesChangedListenerProxy obj, long cptr, boolean take_or_release);
	public final static native long new_IIdleDataChangedListenerProxy();
	public final static native void IIdleDataChangedListenerProxy_onIdleDataChanged(long jarg1, IIdleDataChangedListenerProxy jarg1_, long jarg2, IdleDataChangedEventProxy jarg2_);
	public final static native void IIdleDataChangedListenerProxy_director_connect(IIdleDataChangedListenerProxy obj, long cptr, boolean mem_own, boolean weak_global);
	public final static native void IIdleDataChangedListenerProxy_change_ownership(IIdleDataChangedListenerProxy obj, long cptr, boolean take_or_release);
	public final static native long IImitationTargetProxy_SWIGUpcast(long jarg1);
	public final static native long IInstrumentEdmRangeTotalStationProxy_SWIGUpcast(long jarg1);
	/**
	 * The EDM range is two doubles, maximum and minimum, reached from the generic range handle of
	 * the parent package through getInstrumentEdmRangeTotalStation.
	 */
	public final static native double IInstrumentEdmRangeTotalStationProxy_getEdmRangeMaximum(long jarg1, IInstrumentEdmRangeTotalStationProxy jarg1_);
	public final static native double IInstrumentEdmRangeTotalStationProxy_getEdmRangeMinimum(long jarg1, IInstrumentEdmRangeTotalStationProxy jarg1_);
	public final static native long IInstrumentEdmRangeTotalStationProxy_getInstrumentEdmRangeTotalStation(long jarg1, IInstrumentEdmRangeProxy jarg1_);
	public final static native long IInstrumentTargetProxy_SWIGUpcast(long jarg1);
	public final static native long IJoystickTurnPresetDirectionProxy_SWIGUpcast(long jarg1);
	/**
	 * A preset-direction turn carries a direction as an int enum, a speed and a maximum speed;
	 * only the direction and speed have setters, so the maximum is a read-only bound the caller
	 * compares a speed against.
	 */
	public final static native int IJoystickTurnPresetDirectionProxy_getDirectionPreset(long jarg1, IJoystickTurnPresetDirectionProxy jarg1_);
	public final static native double IJoystickTurnPresetDirectionProxy_getMaximumSpeed(long jarg1, IJoystickTurnPresetDirectionProxy jarg1_);
	public final static native double IJoystickTurnPresetDirectionProxy_getSpeed(long jarg1, IJoystickTurnPresetDirectionProxy jarg1_);
	public final static native void IJoystickTurnPresetDirectionProxy_setDirectionPreset(long jarg1, IJoystickTurnPresetDirectionProxy jarg1_, int jarg2);
	public final static native void IJoystickTurnPresetDirectionProxy_setSpeed(long jarg1, IJoystickTurnPresetDirectionProxy jarg1_, double jarg2);
	/**
	 * A joystick turn exposes its type as an int plus one getter per concrete form, preset or
	 * variable direction; the type tells the caller which of the two getters applies.
	 */
	public final static native long IJoystickTurnProxy_getJoystickTurnPresetDirection(long jarg1, IJoystickTurnProxy jarg1_);
	public final static native int IJoystickTurnProxy_getJoystickTurnType(long jarg1, IJoystickTurnProxy jarg1_);
	public final static native long IJoystickTurnProxy_getJoystickTurnVariableDirection(long jarg1, IJoystickTurnProxy jarg1_);
	public final static native long IJoystickTurnVariableDirectionProxy_SWIGUpcast(long jarg1);
	/**
	 * A variable-direction turn has separate horizontal and vertical speeds, each settable, under
	 * a shared read-only maximum speed.
	 */
	public final static native double IJoystickTurnVariableDirectionProxy_getHorizontalSpeed(long jarg1, IJoystickTurnVariableDirectionProxy jarg1_);
	public final static native double IJoystickTurnVariableDirectionProxy_getMaximumSpeed(long jarg1, IJoystickTurnVariableDirectionProxy jarg1_);
	public final static native double IJoystickTurnVariableDirectionProxy_getVerticalSpeed(long jarg1, IJoystickTurnVariableDirectionProxy jarg1_);
	public final static native void IJoystickTurnVariableDirectionProxy_setHorizontalSpeed(long jarg1, IJoystickTurnVariableDirectionProxy jarg1_, double jarg2);
	public final static native void IJoystickTurnVariableDirectionProxy_setVerticalSpeed(long jarg1, IJoystickTurnVariableDirectionProxy jarg1_, double jarg2);
	public final static native long ILaserCalibrationProxy_SWIGUpcast(long jarg1);
	public final static native long ILaserCalibrationProxy_getLaserCalibration(long jarg1, ICalibrationContainerProxy jarg1_);
	public final static native long ILaserFocusCalibrationProxy_SWIGUpcast(long jarg1);
	public final static native long ILaserFocusCalibrationProxy_getLaserFocusCalibration(long jarg1, ICalibrationContainerProxy jarg1_);
	public final static native long ILaserHighPowerRuntimeInfoProxy_SWIGUpcast(long jarg1);
	public final static native long ILaserLowPowerRuntimeInfoProxy_SWIGUpcast(long jarg1);
	public final static native long ILaserNeedsServiceInfoProxy_SWIGUpcast(long jarg1);
	public final static native long ILaserPointerAdvancedTargetProxy_SWIGUpcast(long jarg1);
	/**
	 * The advanced laser pointer operation mode is an int enum; LaserPointerOperationModeVector
	 * below is the matching list type.
	 */
	public final static native int ILaserPointerAdvancedTargetProxy_getLaserPointerAdvancedOperationMode(long jarg1, ILaserPointerAdvancedTargetProxy jarg1_);
	public final static native void ILaserPointerAdvancedTargetProxy_setLaserPointerAdvancedOperationMode(long jarg1, ILaserPointerAdvancedTargetProxy jarg1_, int jarg2);
	public final static native long ILongLongServiceInfo_SWIGUpcast(long jarg1);
	/**
	 * Returns a Java long, 64 bits, while ILongServiceInfo_getValue below returns a Java int, 32
	 * bits. A service value above 2,147,483,647 therefore only survives intact through this
	 * variant.
	 */
	public final static native long ILongLongServiceInfo_getValue(long jarg1, ILongLongServiceInfo jarg1_);
	public final static native long ILongServiceInfo_SWIGUpcast(long jarg1);
	public final static native int ILongServiceInfo_getValue(long jarg1, ILongServiceInfo jarg1_);
	public final static native long IMeasurementParameterAngleProxy_SWIGUpcast(long jarg1);
	/**
	 * The angle parameter is read and written as a SphericalAnglesProxy handle from the parent
	 * package; setAngles passes the wrapper along so it stays reachable while native code takes
	 * the value.
	 */
	public final static native long IMeasurementParameterAngleProxy_getAngles(long jarg1, IMeasurementParameterAngleProxy jarg1_);
	public final static native void IMeasurementParameterAngleProxy_setAngles(long jarg1, IMeasurementParameterAngleProxy jarg1_, long jarg2, SphericalAnglesProxy jarg2_);
	public final static native long IMeasurementParameterDistancePrecisionProxy_SWIGUpcast(long jarg1);
	/**
	 * The distance-precision parameter holds a standard deviation with min and max limits; only
	 * the deviation itself has a setter, so the limits are bounds for the caller to respect.
	 */
	public final static native double IMeasurementParameterDistancePrecisionProxy_getStandardDeviation(long jarg1, IMeasurementParameterDistancePrecisionProxy jarg1_);
	public final static native double IMeasurementParameterDistancePrecisionProxy_getStandardDeviationMaxLimit(long jarg1, IMeasurementParameterDistancePrecisionProxy jarg1_);
	public final static native double IMeasurementParameterDistancePrecisionProxy_getStandardDeviationMinLimit(long jarg1, IMeasurementParameterDistancePrecisionProxy jarg1_);
	public final static native void IMeasurementParameterDistancePrecisionProxy_setStandardDeviation(long jarg1, IMeasurementParameterDistancePrecisionProxy jarg1_, double jarg2);
	public final static native long IMeasurementParameterDistanceProxy_SWIGUpcast(long jarg1);
	/**
	 * The distance parameter pairs a slope distance with a tolerance, both doubles with their own
	 * setters.
	 */
	public final static native double IMeasurementParameterDistanceProxy_getSlopeDistance(long jarg1, IMeasurementParameterDistanceProxy jarg1_);
	public final static native double IMeasurementParameterDistanceProxy_getTolerance(long jarg1, IMeasurementParameterDistanceProxy jarg1_);
	public final static native void IMeasurementParameterDistanceProxy_setSlopeDistance(long jarg1, IMeasurementParameterDistanceProxy jarg1_, double jarg2);
	public final static native void IMeasurementParameterDistanceProxy_setTolerance(long jarg1, IMeasurementParameterDistanceProxy jarg1_, double jarg2);
	public final static native long IMeasurementParameterEdmTimeoutProxy_SWIGUpcast(long jarg1);
	/**
	 * The EDM timeout is an int with int min and max limits; as with the other limits, nothing
	 * here rejects a value outside them.
	 */
	public final static native int IMeasurementParameterEdmTimeoutProxy_getEdmTimeout(long jarg1, IMeasurementParameterEdmTimeoutProxy jarg1_);
	public final static native int IMeasurementParameterEdmTimeoutProxy_getEdmTimeoutMaxLimit(long jarg1, IMeasurementParameterEdmTimeoutProxy jarg1_);
	public final static native int IMeasurementParameterEdmTimeoutProxy_getEdmTimeoutMinLimit(long jarg1, IMeasurementParameterEdmTimeoutProxy jarg1_);
	public final static native void IMeasurementParameterEdmTimeoutProxy_setEdmTimeout(long jarg1, IMeasurementParameterEdmTimeoutProxy jarg1_, int jarg2);
	public final static native long IMeasurementParameterModeProxy_SWIGUpcast(long jarg1);
	/**
	 * Each mode-style parameter follows one shape, seen here first: a current mode as an int, an
	 * isSupported check taking an int, a list of supported values returned as a handle, and a
	 * setter. The supported list handle has to be wrapped before reading; the enum lists near the
	 * end of the class offer the size and get access.
	 */
	public final static native int IMeasurementParameterModeProxy_getMode(long jarg1, IMeasurementParameterModeProxy jarg1_);
	public final static native boolean IMeasurementParameterModeProxy_isMeasurementModeSupported(long jarg1, IMeasurementParameterModeProxy jarg1_, int jarg2);
	public final static native long IMeasurementParameterModeProxy_listSupportedMeasurementModes(long jarg1, IMeasurementParameterModeProxy jarg1_);
	public final static native void IMeasurementParameterModeProxy_setMode(long jarg1, IMeasurementParameterModeProxy jarg1_, int jarg2);
	public final static native long IMeasurementParameterPointListProxy_SWIGUpcast(long jarg1);
	/**
	 * The point list is passed as a Spherical3DPointVector, whose elements are
	 * Spherical3DPointProxy objects from the parent package.
	 */
	public final static native long IMeasurementParameterPointListProxy_getPointList(long jarg1, IMeasurementParameterPointListProxy jarg1_);
	public final static native void IMeasurementParameterPointListProxy_setPointList(long jarg1, IMeasurementParameterPointListProxy jarg1_, long jarg2, Spherical3DPointVector jarg2_);
	/**
	 * A generic measurement parameter reports its type as an int and offers one getter per
	 * concrete parameter kind; the type value says which of the six getters matches this
	 * parameter.
	 */
	public final static native long IMeasurementParameterProxy_getMeasurementParameterAngle(long jarg1, IMeasurementParameterProxy jarg1_);
	public final static native long IMeasurementParameterProxy_getMeasurementParameterDistance(long jarg1, IMeasurementParameterProxy jarg1_);
	public final static native long IMeasurementParameterProxy_getMeasurementParameterDistancePrecision(long jarg1, IMeasurementParameterProxy jarg1_);
	public final static native long IMeasurementParameterProxy_getMeasurementParameterEdmTimeout(long jarg1, IMeasurementParameterProxy jarg1_);
	public final static native long IMeasurementParameterProxy_getMeasurementParameterMode(long jarg1, IMeasurementParameterProxy jarg1_);
	public final static native long IMeasurementParameterProxy_getMeasurementParameterPointList(long jarg1, IMeasurementParameterProxy jarg1_);
	public final static native int IMeasurementParameterProxy_getMeasurementParameterType(long jarg1, IMeasurementParameterProxy jarg1_);
	/**
	 * Listener for measurement state changes; it is registered through either
	 * ISsiMeasurePointsProxy_addMeasurementStateChangedListener or
	 * ISsiMeasurementProxy_addMeasurementStateChangedListener, and events come back through
	 * SwigDirector_IMeasurementStateChangedListenerProxy_measurementStateChanged.
	 */
	public final static native long new_IMeasurementStateChangedListenerProxy();
	public final static native void IMeasurementStateChangedListenerProxy_measurementStateChanged(long jarg1, IMeasurementStateChangedListenerProxy jarg1_, long jarg2, MeasurementStateChangedEventProxy jarg2_);
	public final static native void IMeasurementStateChangedListenerProxy_director_connect(IMeasurementStateChangedListenerProxy obj, long cptr, boolean mem_own, boolean weak_global);
	public final static native void IMeasurementStateChangedListenerProxy_change_ownership(IMeasurementStateChangedListenerProxy obj, long cptr, boolean take_or_release);
	public final static native long INextServiceDateInfoProxy_SWIGUpcast(long jarg1);
	/**
	 * List of observations, each an ITSObservationProxy; it is the input of the first
	 * TSObservationContainerProxy constructor further down.
	 */
	public final static native long new_IObservationVector();
	public final static native void IObservationVector_add(long jarg1, IObservationVector jarg1_, long jarg2, ITSObservationProxy jarg2_);
	public final static native long IObservationVector_get(long jarg1, IObservationVector jarg1_, int jarg2);
	public final static native long IObservationVector_size(long jarg1, IObservationVector jarg1_);
	public final static native long IOpticalCollimationErrorProxy_SWIGUpcast(long jarg1);
	public final static native long IOpticalCollimationErrorProxy_getOpticalCollimationError(long jarg1, IInstrumentErrorProxy jarg1_);
	public final static native long IPrism360DegreeTargetProxy_SWIGUpcast(long jarg1);
	/**
	 * Target lock mode follows the same int-mode shape as the measurement mode: current value,
	 * support check, supported list handle and setter.
	 */
	public final static native int IPrism360DegreeTargetProxy_getTargetLockMode(long jarg1, IPrism360DegreeTargetProxy jarg1_);
	public final static native boolean IPrism360DegreeTargetProxy_isTargetLockModeSupported(long jarg1, IPrism360DegreeTargetProxy jarg1_, int jarg2);
	public final static native long IPrism360DegreeTargetProxy_listSupportedTargetLockModes(long jarg1, IPrism360DegreeTargetProxy jarg1_);
	public final static native void IPrism360DegreeTargetProxy_setTargetLockMode(long jarg1, IPrism360DegreeTargetProxy jarg1_, int jarg2);
	public final static native long IPrismAdvancedTargetProxy_SWIGUpcast(long jarg1);
	/**
	 * The advanced prism target has a readable state and a working mode with support check,
	 * supported list and setter.
	 */
	public final static native int IPrismAdvancedTargetProxy_getState(long jarg1, IPrismAdvancedTargetProxy jarg1_);
	public final static native int IPrismAdvancedTargetProxy_getWorkingMode(long jarg1, IPrismAdvancedTargetProxy jarg1_);
	public final static native boolean IPrismAdvancedTargetProxy_isWorkingModeSupported(long jarg1, IPrismAdvancedTargetProxy jarg1_, int jarg2);
	public final static native long IPrismAdvancedTargetProxy_listSupportedWorkingModes(long jarg1, IPrismAdvancedTargetProxy jarg1_);
	public final static native void IPrismAdvancedTargetProxy_setWorkingMode(long jarg1, IPrismAdvancedTargetProxy jarg1_, int jarg2);
	public final static native long IPrismFinelockLongRangeTargetProxy_SWIGUpcast(long jarg1);
	public final static native long IPrismFinelockTargetProxy_SWIGUpcast(long jarg1);
	public final static native long IPrismIdTargetProxy_SWIGUpcast(long jarg1);
	/**
	 * The prism target id is an int with support check, supported list and setter;
	 * ISsiTargetIdScanningProxy_scanTargetId further down also returns an int.
	 */
	public final static native int IPrismIdTargetProxy_getTargetId(long jarg1, IPrismIdTargetProxy jarg1_);
	public final static native boolean IPrismIdTargetProxy_isTargetIdSupported(long jarg1, IPrismIdTargetProxy jarg1_, int jarg2);
	public final static native long IPrismIdTargetProxy_listSupportedTargetIds(long jarg1, IPrismIdTargetProxy jarg1_);
	public final static native void IPrismIdTargetProxy_setTargetId(long jarg1, IPrismIdTargetProxy jarg1_, int jarg2);
	public final static native long IPrismLongRangeTargetProxy_SWIGUpcast(long jarg1);
	public final static native long IPrismTargetProxy_SWIGUpcast(long jarg1);
	/**
	 * Radio configuration uses capitalized accessor names on both the native and Java sides.
	 * Channel and network id each have current, minimum and maximum getters but only the current
	 * value has a setter; the Min and Max accessors give the bounds a caller can check before
	 * SetChannel or SetNetworkId, since nothing in this class enforces them.
	 */
	public final static native int IRadioConfigurationTSProxy_GetChannel(long jarg1, IRadioConfigurationTSProxy jarg1_);
	public final static native int IRadioConfigurationTSProxy_GetChannelMax(long jarg1, IRadioConfigurationTSProxy jarg1_);
	public final static native int IRadioConfigurationTSProxy_GetChannelMin(long jarg1, IRadioConfigurationTSProxy jarg1_);
	public final static native int IRadioConfigurationTSProxy_GetNetworkId(long jarg1, IRadioConfigurationTSProxy jarg1_);
	public final static native int IRadioConfigurationTSProxy_GetNetworkIdMax(long jarg1, IRadioConfigurationTSProxy jarg1_);
	public final static native int IRadioConfigurationTSProxy_GetNetworkIdMin(long jarg1, IRadioConfigurationTSProxy jarg1_);
	public final static native int IRadioConfigurationTSProxy_GetRadioMode(long jarg1, IRadioConfigurationTSProxy jarg1_);
	public final static native void IRadioConfigurationTSProxy_SetChannel(long jarg1, IRadioConfigurationTSProxy jarg1_, int jarg2);
	public final static native void IRadioConfigurationTSProxy_SetNetworkId(long jarg1, IRadioConfigurationTSProxy jarg1_, int jarg2);
	public final static native long IReflectiveFoilStickerTargetProxy_SWIGUpcast(long jarg1);
	public final static native long IRuntimeInfoProxy_SWIGUpcast(long jarg1);
	public final static native long IRuntimeLeftInfoProxy_SWIGUpcast(long jarg1);
	/**
	 * Listener for observations found during a multi-target search; events arrive as
	 * SearchObservationsEventProxy handles and are registered through
	 * ISsiMultiTargetSearchProxy_addSearchObservationsListener.
	 */
	public final static native long new_ISearchObservationsListenerProxy();
	public final static native void ISearchObservationsListenerProxy_observationSearch(long jarg1, ISearchObservationsListenerProxy jarg1_, long jarg2, SearchObservationsEventProxy jarg2_);
	public final static native void ISearchObservationsListenerProxy_director_connect(ISearchObservationsListenerProxy obj, long cptr, boolean mem_own, boolean weak_global);
	public final static native void ISearchObservationsListenerProxy_change_ownership(ISearchObservationsListenerProxy obj, long cptr, boolean take_or_release);
	public final static native long ISearchParameterAbsoluteAnglesProxy_SWIGUpcast(long jarg1);
	/**
	 * Absolute-angle search parameters hold a horizontal start angle, a horizontal stop angle and
	 * one vertical angle, each a double with its own setter.
	 */
	public final static native double ISearchParameterAbsoluteAnglesProxy_getHorizontalStartAngle(long jarg1, ISearchParameterAbsoluteAnglesProxy jarg1_);
	public final static native double ISearchParameterAbsoluteAnglesProxy_getHorizontalStopAngle(long jarg1, ISearchParameterAbsoluteAnglesProxy jarg1_);
	public final static native double ISearchParameterAbsoluteAnglesProxy_getVerticalAngle(long jarg1, ISearchParameterAbsoluteAnglesProxy jarg1_);
	public final static native void ISearchParameterAbsoluteAnglesProxy_setHorizontalStartAngle(long jarg1, ISearchParameterAbsoluteAnglesProxy jarg1_, double jarg2);
	public final static native void ISearchParameterAbsoluteAnglesProxy_setHorizontalStopAngle(long jarg1, ISearchParameterAbsoluteAnglesProxy jarg1_, double jarg2);
	public final static native void ISearchParameterAbsoluteAnglesProxy_setVerticalAngle(long jarg1, ISearchParameterAbsoluteAnglesProxy jarg1_, double jarg2);
	public final static native long ISearchParameterHorizontalAngleProxy_SWIGUpcast(long jarg1);
	/**
	 * The horizontal-angle search parameter has a current angle with read-only minimum and maximum
	 * bounds.
	 */
	public final static native double ISearchParameterHorizontalAngleProxy_getHorizontalAngle(long jarg1, ISearchParameterHorizontalAngleProxy jarg1_);
	public final static native double ISearchParameterHorizontalAngleProxy_getHorizontalAngleMaximum(long jarg1, ISearchParameterHorizontalAngleProxy jarg1_);
	public final static native double ISearchParameterHorizontalAngleProxy_getHorizontalAngleMinimum(long jarg1, ISearchParameterHorizontalAngleProxy jarg1_);
	public final static native void ISearchParameterHorizontalAngleProxy_setHorizontalAngle(long jarg1, ISearchParameterHorizontalAngleProxy jarg1_, double jarg2);
	public final static native long ISearchParameterLineOfSightProxy_SWIGUpcast(long jarg1);
	public final static native long ISearchParameterModeProxy_SWIGUpcast(long jarg1);
	/**
	 * Search mode follows the int-mode shape, with its support check named plain isSupported.
	 */
	public final static native int ISearchParameterModeProxy_getSearchMode(long jarg1, ISearchParameterModeProxy jarg1_);
	public final static native boolean ISearchParameterModeProxy_isSupported(long jarg1, ISearchParameterModeProxy jarg1_, int jarg2);
	public final static native long ISearchParameterModeProxy_listSupportedSearchModes(long jarg1, ISearchParameterModeProxy jarg1_);
	public final static native void ISearchParameterModeProxy_setSearchMode(long jarg1, ISearchParameterModeProxy jarg1_, int jarg2);
	/**
	 * A generic search parameter reports its type as an int and offers one getter per concrete
	 * kind: absolute angles, horizontal angle, line of sight, mode, relative angles, target mode
	 * and view.
	 */
	public final static native long ISearchParameterProxy_getSearchParameterAbsoluteAngles(long jarg1, ISearchParameterProxy jarg1_);
	public final static native long ISearchParameterProxy_getSearchParameterHorizontalAngle(long jarg1, ISearchParameterProxy jarg1_);
	public final static native long ISearchParameterProxy_getSearchParameterLineOfSight(long jarg1, ISearchParameterProxy jarg1_);
	public final static native long ISearchParameterProxy_getSearchParameterMode(long jarg1, ISearchParameterProxy jarg1_);
	public final static native long ISearchParameterProxy_getSearchParameterRelativeAngles(long jarg1, ISearchParameterProxy jarg1_);
	public final static native long ISearchParameterProxy_getSearchParameterTargetMode(long jarg1, ISearchParameterProxy jarg1_);
	public final static native int ISearchParameterProxy_getSearchParameterType(long jarg1, ISearchParameterProxy jarg1_);
	public final static native long ISearchParameterProxy_getSearchParameterView(long jarg1, ISearchParameterProxy jarg1_);
	public final static native long ISearchParameterRelativeAnglesProxy_SWIGUpcast(long jarg1);
	/**
	 * Relative-angle search parameters hold horizontal and vertical angles, each with read-only
	 * minimum and maximum bounds and its own setter.
	 */
	public final static native double ISearchParameterRelativeAnglesProxy_getHorizontalAngle(long jarg1, ISearchParameterRelativeAnglesProxy jarg1_);
	public final static native double ISearchParameterRelativeAnglesProxy_getHorizontalAngleMaximum(long jarg1, ISearchParameterRelativeAnglesProxy jarg1_);
	public final static native double ISearchParameterRelativeAnglesProxy_getHorizontalAngleMinimum(long jarg1, ISearchParameterRelativeAnglesProxy jarg1_);
	public final static native double ISearchParameterRelativeAnglesProxy_getVerticalAngle(long jarg1, ISearchParameterRelativeAnglesProxy jarg1_);
	public final static native double ISearchParameterRelativeAnglesProxy_getVerticalAngleMaximum(long jarg1, ISearchParameterRelativeAnglesProxy jarg1_);
	public final static native double ISearchParameterRelativeAnglesProxy_getVerticalAngleMinimum(long jarg1, ISearchParameterRelativeAnglesProxy jarg1_);
	public final static native void ISearchParameterRelativeAnglesProxy_setHorizontalAngle(long jarg1, ISearchParameterRelativeAnglesProxy jarg1_, double jarg2);
	public final static native void ISearchParameterRelativeAnglesProxy_setVerticalAngle(long jarg1, ISearchParameterRelativeAnglesProxy jarg1_, double jarg2);
	public final static native long ISearchParameterTargetModeProxy_SWIGUpcast(long jarg1);
	/**
	 * Target mode and search view are single int settings with getter and setter and no support
	 * check here.
	 */
	public final static native int ISearchParameterTargetModeProxy_getTargetMode(long jarg1, ISearchParameterTargetModeProxy jarg1_);
	public final static native void ISearchParameterTargetModeProxy_setTargetMode(long jarg1, ISearchParameterTargetModeProxy jarg1_, int jarg2);
	public final static native long ISearchParameterViewProxy_SWIGUpcast(long jarg1);
	public final static native int ISearchParameterViewProxy_getSearchView(long jarg1, ISearchParameterViewProxy jarg1_);
	public final static native void ISearchParameterViewProxy_setSearchView(long jarg1, ISearchParameterViewProxy jarg1_, int jarg2);
	/**
	 * Progress listener for multi-target search; events carry the progress as a Java short,
	 * through SearchProgressEventProxy.
	 */
	public final static native long new_ISearchProgressListenerProxy();
	public final static native void ISearchProgressListenerProxy_searchProgressChanged(long jarg1, ISearchProgressListenerProxy jarg1_, long jarg2, SearchProgressEventProxy jarg2_);
	public final static native void ISearchProgressListenerProxy_director_connect(ISearchProgressListenerProxy obj, long cptr, boolean mem_own, boolean weak_global);
	public final static native void ISearchProgressListenerProxy_change_ownership(ISearchProgressListenerProxy obj, long cptr, boolean take_or_release);
	/**
	 * State listener shared by single and multi-target search: both
	 * ISsiSearchProxy_addSearchStateChangedListener and
	 * ISsiMultiTargetSearchProxy_addSearchStateChangedListener take it.
	 */
	public final static native long new_ISearchStateChangedListenerProxy();
	public final static native void ISearchStateChangedListenerProxy_searchStateChanged(long jarg1, ISearchStateChangedListenerProxy jarg1_, long jarg2, SearchStateChangedEventProxy jarg2_);
	public final static native void ISearchStateChangedListenerProxy_director_connect(ISearchStateChangedListenerProxy obj, long cptr, boolean mem_own, boolean weak_global);
	public final static native void ISearchStateChangedListenerProxy_change_ownership(ISearchStateChangedListenerProxy obj, long cptr, boolean take_or_release);
	/**
	 * IServiceInfoProxy has a no-argument native constructor, unlike most interface types here,
	 * which are only reached through getters.
	 */
	public final static native long new_IServiceInfoProxy();
	/**
	 * Service info exposes one getter per info kind, each returning a handle;
	 * ISsiServiceInfoProxy_getInfo further down fetches one by an int key instead.
	 */
	public final static native long IServiceInfoProxy_getLaserHighPowerRuntimeInfo(long jarg1, IServiceInfoProxy jarg1_);
	public final static native long IServiceInfoProxy_getLaserLowPowerRuntimeInfo(long jarg1, IServiceInfoProxy jarg1_);
	public final static native long IServiceInfoProxy_getLaserNeedsServiceInfo(long jarg1, IServiceInfoProxy jarg1_);
	public final static native long IServiceInfoProxy_getNextServiceDateInfo(long jarg1, IServiceInfoProxy jarg1_);
	public final static native long IServiceInfoProxy_getRuntimeInfo(long jarg1, IServiceInfoProxy jarg1_);
	public final static native long IServiceInfoProxy_getRuntimeLeftInfo(long jarg1, IServiceInfoProxy jarg1_);
	public final static native long IServiceInfoProxy_getServiceRequiredInfo(long jarg1, IServiceInfoProxy jarg1_);
	public final static native long IServiceRequiredInfoProxy_SWIGUpcast(long jarg1);
	public final static native long IServoFocusAdvancedParameterDistanceMetersProxy_SWIGUpcast(long jarg1);
	/**
	 * Servo focus distance in meters, with getter and setter as doubles.
	 */
	public final static native double IServoFocusAdvancedParameterDistanceMetersProxy_getDistanceMeters(long jarg1, IServoFocusAdvancedParameterDistanceMetersProxy jarg1_);
	public final static native void IServoFocusAdvancedParameterDistanceMetersProxy_setDistanceMeters(long jarg1, IServoFocusAdvancedParameterDistanceMetersProxy jarg1_, double jarg2);
	public final static native long IServoFocusAdvancedParameterFocusModeProxy_SWIGUpcast(long jarg1);
	/**
	 * Focus mode follows the int-mode shape; FocusModeVector near the top is the list type for it.
	 */
	public final static native int IServoFocusAdvancedParameterFocusModeProxy_getMode(long jarg1, IServoFocusAdvancedParameterFocusModeProxy jarg1_);
	public final static native boolean IServoFocusAdvancedParameterFocusModeProxy_isSupported(long jarg1, IServoFocusAdvancedParameterFocusModeProxy jarg1_, int jarg2);
	public final static native long IServoFocusAdvancedParameterFocusModeProxy_listSupportedFocusModes(long jarg1, IServoFocusAdvancedParameterFocusModeProxy jarg1_);
	public final static native void IServoFocusAdvancedParameterFocusModeProxy_setMode(long jarg1, IServoFocusAdvancedParameterFocusModeProxy jarg1_, int jarg2);
	public final static native long IServoFocusAdvancedParameterPositionStepProxy_SWIGUpcast(long jarg1);
	/**
	 * Position step is an int with read-only minimum and maximum bounds and a setter for the
	 * current step.
	 */
	public final static native int IServoFocusAdvancedParameterPositionStepProxy_getMaximumPositionStep(long jarg1, IServoFocusAdvancedParameterPositionStepProxy jarg1_);
	public final static native int IServoFocusAdvancedParameterPositionStepProxy_getMinimumPositionStep(long jarg1, IServoFocusAdvancedParameterPositionStepProxy jarg1_);
	public final static native int IServoFocusAdvancedParameterPositionStepProxy_getPositionStep(long jarg1, IServoFocusAdvancedParameterPositionStepProxy jarg1_);
	public final static native void IServoFocusAdvancedParameterPositionStepProxy_setPositionStep(long jarg1, IServoFocusAdvancedParameterPositionStepProxy jarg1_, int jarg2);
	/**
	 * A generic servo focus parameter reports its type as an int and offers one getter per
	 * concrete kind: distance, mode or position step.
	 */
	public final static native long IServoFocusAdvancedParameterProxy_getServoFocusAdvancedParameterDistanceMeters(long jarg1, IServoFocusAdvancedParameterProxy jarg1_);
	public final static native long IServoFocusAdvancedParameterProxy_getServoFocusAdvancedParameterFocusMode(long jarg1, IServoFocusAdvancedParameterProxy jarg1_);
	public final static native long IServoFocusAdvancedParameterProxy_getServoFocusAdvancedParameterPositionStep(long jarg1, IServoFocusAdvancedParameterProxy jarg1_);
	public final static native int IServoFocusAdvancedParameterProxy_getServoFocusParameterType(long jarg1, IServoFocusAdvancedParameterProxy jarg1_);
	/**
	 * Listener for focus changes, carrying the focus distance as a double through
	 * ServoFocusChangedEventProxy.
	 */
	public final static native long new_IServoFocusChangedListenerProxy();
	public final static native void IServoFocusChangedListenerProxy_servoFocusChanged(long jarg1, IServoFocusChangedListenerProxy jarg1_, long jarg2, ServoFocusChangedEventProxy jarg2_);
	public final static native void IServoFocusChangedListenerProxy_director_connect(IServoFocusChangedListenerProxy obj, long cptr, boolean mem_own, boolean weak_global);
	public final static native void IServoFocusChangedListenerProxy_change_ownership(IServoFocusChangedListenerProxy obj, long cptr, boolean take_or_release);
	/**
	 * Listener for servo focus state changes, carrying an int state through
	 * ServoFocusStateChangedEventProxy.
	 */
	public final static native long new_IServoFocusStateChangedListenerProxy();
	public final static native void IServoFocusStateChangedListenerProxy_servoFocusStateChanged(long jarg1, IServoFocusStateChangedListenerProxy jarg1_, long jarg2, ServoFocusStateChangedEventProxy jarg2_);
	public final static native void IServoFocusStateChangedListenerProxy_director_connect(IServoFocusStateChangedListenerProxy obj, long cptr, boolean mem_own, boolean weak_global);
	public final static native void IServoFocusStateChangedListenerProxy_change_ownership(IServoFocusStateChangedListenerProxy obj, long cptr, boolean take_or_release);
	public final static native long ISsiDisplayBetaProxy_SWIGUpcast(long jarg1);
	/**
	 * Clears the display; updateDisplay below sends a whole DisplayElementVector at once, so
	 * elements are created with createDisplayElement, filled, collected in a list and then pushed
	 * together.
	 */
	public final static native void ISsiDisplayBetaProxy_clearDisplay(long jarg1, ISsiDisplayBetaProxy jarg1_);
	/**
	 * Creates a display element from an int element type and returns its handle, which the caller
	 * wraps as an IDisplayElementProxy before filling it.
	 */
	public final static native long ISsiDisplayBetaProxy_createDisplayElement(long jarg1, ISsiDisplayBetaProxy jarg1_, int jarg2);
	/**
	 * Returns a handle to the display's default button listener; setButtonListener below installs
	 * a different one.
	 */
	public final static native long ISsiDisplayBetaProxy_getDefaultButtonListener(long jarg1, ISsiDisplayBetaProxy jarg1_);
	public final static native boolean ISsiDisplayBetaProxy_getIllumination(long jarg1, ISsiDisplayBetaProxy jarg1_);
	/**
	 * Typical entry point: takes the generic interface handle from the parent package and returns
	 * the handle for this capability. Every ISsi capability below has a matching get entry taking
	 * an ISsiInterfaceProxy.
	 */
	public final static native long ISsiDisplayBetaProxy_getSsiDisplayBeta(long jarg1, ISsiInterfaceProxy jarg1_);
	/**
	 * Two native overloads of isSupported both take one int, since both enum argument types are
	 * marshalled as ints; the __SWIG_0 and __SWIG_1 suffixes are the only thing telling them
	 * apart, so a Java caller must pick the suffix that matches the enum kind it is checking.
	 */
	public final static native boolean ISsiDisplayBetaProxy_isSupported__SWIG_0(long jarg1, ISsiDisplayBetaProxy jarg1_, int jarg2);
	public final static native boolean ISsiDisplayBetaProxy_isSupported__SWIG_1(long jarg1, ISsiDisplayBetaProxy jarg1_, int jarg2);
	public final static native long ISsiDisplayBetaProxy_listSupportedButtonTypes(long jarg1, ISsiDisplayBetaProxy jarg1_);
	public final static native long ISsiDisplayBetaProxy_listSupportedElementTypes(long jarg1, ISsiDisplayBetaProxy jarg1_);
	/**
	 * Installs a button listener as handle plus wrapper; the wrapper is passed so the Java
	 * listener object stays reachable during the call.
	 */
	public final static native void ISsiDisplayBetaProxy_setButtonListener(long jarg1, ISsiDisplayBetaProxy jarg1_, long jarg2, IButtonListenerProxy jarg2_);
	public final static native void ISsiDisplayBetaProxy_setIllumination(long jarg1, ISsiDisplayBetaProxy jarg1_, boolean jarg2);
	public final static native void ISsiDisplayBetaProxy_updateDisplay(long jarg1, ISsiDisplayBetaProxy jarg1_, long jarg2, DisplayElementVector jarg2_);
	public final static native long ISsiFaceProxy_SWIGUpcast(long jarg1);
	/**
	 * changeFace takes no argument, so it changes face without the caller naming a target face;
	 * getFace reports the current one as an int.
	 */
	public final static native void ISsiFaceProxy_changeFace(long jarg1, ISsiFaceProxy jarg1_);
	public final static native int ISsiFaceProxy_getFace(long jarg1, ISsiFaceProxy jarg1_);
	public final static native long ISsiFaceProxy_getSsiFace(long jarg1, ISsiInterfaceProxy jarg1_);
	public final static native boolean ISsiFaceProxy_isInstrumentFaceSupported(long jarg1, ISsiFaceProxy jarg1_, int jarg2);
	public final static native long ISsiFaceProxy_listSupportedInstrumentFaces(long jarg1, ISsiFaceProxy jarg1_);
	public final static native long ISsiHorizontalAngleAdjustmentProxy_SWIGUpcast(long jarg1);
	/**
	 * The horizontal angle offset is a double with getter and setter.
	 */
	public final static native double ISsiHorizontalAngleAdjustmentProxy_getHorizontalAngleOffset(long jarg1, ISsiHorizontalAngleAdjustmentProxy jarg1_);
	public final static native long ISsiHorizontalAngleAdjustmentProxy_getSsiHorizontalAngleAdjustment(long jarg1, ISsiInterfaceProxy jarg1_);
	public final static native void ISsiHorizontalAngleAdjustmentProxy_setHorizontalAngleOffset(long jarg1, ISsiHorizontalAngleAdjustmentProxy jarg1_, double jarg2);
	public final static native long ISsiIdleAnglesProxy_SWIGUpcast(long jarg1);
	/**
	 * Idle angles have listeners for both the angle values and the streaming state;
	 * startStreamingIdleAngles and stopStreamingIdleAngles control the stream, and
	 * getStreamingState reads its state as an int.
	 */
	public final static native void ISsiIdleAnglesProxy_addIdleAnglesChangedListener(long jarg1, ISsiIdleAnglesProxy jarg1_, long jarg2, IIdleAnglesChangedListenerProxy jarg2_);
	public final static native void ISsiIdleAnglesProxy_addStreamingStateChangedListener(long jarg1, ISsiIdleAnglesProxy jarg1_, long jarg2, IStreamingStateChangedListenerProxy jarg2_);
	/**
	 * Reads the current idle angles on demand as a handle, without streaming.
	 */
	public final static native long ISsiIdleAnglesProxy_getIdleAngles(long jarg1, ISsiIdleAnglesProxy jarg1_);
	public final static native long ISsiIdleAnglesProxy_getSsiIdleAngles(long jarg1, ISsiInterfaceProxy jarg1_);
	public final static native int ISsiIdleAnglesProxy_getStreamingState(long jarg1, ISsiIdleAnglesProxy jarg1_);
	public final static native void ISsiIdleAnglesProxy_removeIdleAnglesChangedListener(long jarg1, ISsiIdleAnglesProxy jarg1_, long jarg2, IIdleAnglesChangedListenerProxy jarg2_);
	public final static native void ISsiIdleAnglesProxy_removeStreamingStateChangedListener(long jarg1, ISsiIdleAnglesProxy jarg1_, long jarg2, IStreamingStateChangedListenerProxy jarg2_);
	public final static native void ISsiIdleAnglesProxy_startStreamingIdleAngles(long jarg1, ISsiIdleAnglesProxy jarg1_);
	public final static native void ISsiIdleAnglesProxy_stopStreamingIdleAngles(long jarg1, ISsiIdleAnglesProxy jarg1_);
	public final static native long ISsiIdleDataProxy_SWIGUpcast(long jarg1);
	/**
	 * Idle data mirrors idle angles: value listener, streaming state listener, start and stop; it
	 * offers no on-demand getter here.
	 */
	public final static native void ISsiIdleDataProxy_addIdleDataChangedListener(long jarg1, ISsiIdleDataProxy jarg1_, long jarg2, IIdleDataChangedListenerProxy jarg2_);
	public final static native void ISsiIdleDataProxy_addStreamingStateChangedListener(long jarg1, ISsiIdleDataProxy jarg1_, long jarg2, IStreamingStateChangedListenerProxy jarg2_);
	public final static native long ISsiIdleDataProxy_getSsiIdleData(long jarg1, ISsiInterfaceProxy jarg1_);
	public final static native int ISsiIdleDataProxy_getStreamingState(long jarg1, ISsiIdleDataProxy jarg1_);
	public final static native void ISsiIdleDataProxy_removeIdleDataChangedListener(long jarg1, ISsiIdleDataProxy jarg1_, long jarg2, IIdleDataChangedListenerProxy jarg2_);
	public final static native void ISsiIdleDataProxy_removeStreamingStateChangedListener(long jarg1, ISsiIdleDataProxy jarg1_, long jarg2, IStreamingStateChangedListenerProxy jarg2_);
	public final static native void ISsiIdleDataProxy_startStreamingIdleData(long jarg1, ISsiIdleDataProxy jarg1_);
	public final static native void ISsiIdleDataProxy_stopStreamingIdleData(long jarg1, ISsiIdleDataProxy jarg1_);
	public final static native long ISsiJoystickProxy_SWIGUpcast(long jarg1);
	/**
	 * Joystick flow: createTurn builds a turn of an int type and returns its handle, the caller
	 * sets speeds on it, startJoystick starts it, and stopJoystick, which takes no turn, ends
	 * whatever is running.
	 */
	public final static native void ISsiJoystickProxy_addTurningStateChangedListener(long jarg1, ISsiJoystickProxy jarg1_, long jarg2, ITurningStateChangedListenerProxy jarg2_);
	public final static native long ISsiJoystickProxy_createTurn(long jarg1, ISsiJoystickProxy jarg1_, int jarg2);
	public final static native long ISsiJoystickProxy_getSsiJoystick(long jarg1, ISsiInterfaceProxy jarg1_);
	public final static native int ISsiJoystickProxy_getTurningState(long jarg1, ISsiJoystickProxy jarg1_);
	public final static native boolean ISsiJoystickProxy_isTurnTypeSupported(long jarg1, ISsiJoystickProxy jarg1_, int jarg2);
	public final static native long ISsiJoystickProxy_listSupportedTurnTypes(long jarg1, ISsiJoystickProxy jarg1_);
	public final static native void ISsiJoystickProxy_removeTurningStateChangedListener(long jarg1, ISsiJoystickProxy jarg1_, long jarg2, ITurningStateChangedListenerProxy jarg2_);
	public final static native void ISsiJoystickProxy_startJoystick(long jarg1, ISsiJoystickProxy jarg1_, long jarg2, IJoystickTurnProxy jarg2_);
	public final static native void ISsiJoystickProxy_stopJoystick(long jarg1, ISsiJoystickProxy jarg1_);
	public final static native long ISsiLaserPlummetProxy_SWIGUpcast(long jarg1);
	/**
	 * Laser plummet brightness is an int with getter and setter.
	 */
	public final static native int ISsiLaserPlummetProxy_getBrightness(long jarg1, ISsiLaserPlummetProxy jarg1_);
	public final static native long ISsiLaserPlummetProxy_getSsiLaserPlummet(long jarg1, ISsiInterfaceProxy jarg1_);
	public final static native void ISsiLaserPlummetProxy_setBrightness(long jarg1, ISsiLaserPlummetProxy jarg1_, int jarg2);
	public final static native long ISsiMeasurePointsProxy_SWIGUpcast(long jarg1);
	/**
	 * Point measurement delivers its results through listeners: measure below returns nothing, so
	 * observations arrive through IDataListenerProxy callbacks registered here, while measurement
	 * state arrives through a separate state listener.
	 */
	public final static native void ISsiMeasurePointsProxy_addDataListener(long jarg1, ISsiMeasurePointsProxy jarg1_, long jarg2, IDataListenerProxy jarg2_);
	public final static native void ISsiMeasurePointsProxy_addMeasurementStateChangedListener(long jarg1, ISsiMeasurePointsProxy jarg1_, long jarg2, IMeasurementStateChangedListenerProxy jarg2_);
	public final static native void ISsiMeasurePointsProxy_cancelMeasure(long jarg1, ISsiMeasurePointsProxy jarg1_);
	/**
	 * Creates a measurement parameter of an int type; the returned handle is filled, added to a
	 * MeasurementParameterVector and passed to measure.
	 */
	public final static native long ISsiMeasurePointsProxy_createMeasurementParameter(long jarg1, ISsiMeasurePointsProxy jarg1_, int jarg2);
	public final static native int ISsiMeasurePointsProxy_getMeasurementState(long jarg1, ISsiMeasurePointsProxy jarg1_);
	public final static native long ISsiMeasurePointsProxy_getSsiMeasurePoints(long jarg1, ISsiInterfaceProxy jarg1_);
	public final static native boolean ISsiMeasurePointsProxy_isMeasurementParameterSupported(long jarg1, ISsiMeasurePointsProxy jarg1_, int jarg2);
	public final static native long ISsiMeasurePointsProxy_listSupportedMeasurementParameterTypes(long jarg1, ISsiMeasurePointsProxy jarg1_);
	/**
	 * Starts a point measurement with a list of parameters and returns no result; results come
	 * back through the data listener registered with addDataListener.
	 */
	public final static native void ISsiMeasurePointsProxy_measure(long jarg1, ISsiMeasurePointsProxy jarg1_, long jarg2, MeasurementParameterVector jarg2_);
	public final static native void ISsiMeasurePointsProxy_removeDataListener(long jarg1, ISsiMeasurePointsProxy jarg1_, long jarg2, IDataListenerProxy jarg2_);
	public final static native void ISsiMeasurePointsProxy_removeMeasurementStateChangedListener(long jarg1, ISsiMeasurePointsProxy jarg1_, long jarg2, IMeasurementStateChangedListenerProxy jarg2_);
	public final static native long ISsiMeasurementProxy_SWIGUpcast(long jarg1);
	/**
	 * The single measurement interface differs from the point one: measure returns a handle
	 * directly, and getLastMeasurementData rereads the latest result.
	 */
	public final static native void ISsiMeasurementProxy_addMeasurementStateChangedListener(long jarg1, ISsiMeasurementProxy jarg1_, long jarg2, IMeasurementStateChangedListenerProxy jarg2_);
	public final static native void ISsiMeasurementProxy_cancelMeasure(long jarg1, ISsiMeasurementProxy jarg1_);
	public final static native long ISsiMeasurementProxy_createMeasurementParameter(long jarg1, ISsiMeasurementProxy jarg1_, int jarg2);
	public final static native long ISsiMeasurementProxy_getLastMeasurementData(long jarg1, ISsiMeasurementProxy jarg1_);
	public final static native int ISsiMeasurementProxy_getMeasurementState(long jarg1, ISsiMeasurementProxy jarg1_);
	public final static native long ISsiMeasurementProxy_getSsiMeasurement(long jarg1, ISsiInterfaceProxy jarg1_);
	/**
	 * Parameter support here depends on two ints, a measurement type and a parameter type, while
	 * the point-measurement version takes only one.
	 */
	public final static native boolean ISsiMeasurementProxy_isMeasurementParameterSupported(long jarg1, ISsiMeasurementProxy jarg1_, int jarg2, int jarg3);
	public final static native boolean ISsiMeasurementProxy_isMeasurementTypeSupported(long jarg1, ISsiMeasurementProxy jarg1_, int jarg2);
	public final static native long ISsiMeasurementProxy_listSupportedMeasurementParameterTypes(long jarg1, ISsiMeasurementProxy jarg1_, int jarg2);
	public final static native long ISsiMeasurementProxy_listSupportedMeasurementTypes(long jarg1, ISsiMeasurementProxy jarg1_);
	/**
	 * Takes MeasurementSettingsProxy, which bundles a measurement type with an optional parameter
	 * list, and returns a handle to the result.
	 */
	public final static native long ISsiMeasurementProxy_measure(long jarg1, ISsiMeasurementProxy jarg1_, long jarg2, MeasurementSettingsProxy jarg2_);
	public final static native void ISsiMeasurementProxy_removeMeasurementStateChangedListener(long jarg1, ISsiMeasurementProxy jarg1_, long jarg2, IMeasurementStateChangedListenerProxy jarg2_);
	public final static native long ISsiMultiTargetSearchProxy_SWIGUpcast(long jarg1);
	/**
	 * Multi-target search reports through three listener kinds, observations, progress and state;
	 * each has add and remove entries.
	 */
	public final static native void ISsiMultiTargetSearchProxy_addSearchObservationsListener(long jarg1, ISsiMultiTargetSearchProxy jarg1_, long jarg2, ISearchObservationsListenerProxy jarg2_);
	public final static native void ISsiMultiTargetSearchProxy_addSearchProgressListener(long jarg1, ISsiMultiTargetSearchProxy jarg1_, long jarg2, ISearchProgressListenerProxy jarg2_);
	public final static native void ISsiMultiTargetSearchProxy_addSearchStateChangedListener(long jarg1, ISsiMultiTargetSearchProxy jarg1_, long jarg2, ISearchStateChangedListenerProxy jarg2_);
	public final static native void ISsiMultiTargetSearchProxy_cancelSearch(long jarg1, ISsiMultiTargetSearchProxy jarg1_);
	public final static native long ISsiMultiTargetSearchProxy_createParameter(long jarg1, ISsiMultiTargetSearchProxy jarg1_, int jarg2);
	public final static native int ISsiMultiTargetSearchProxy_getSearchState(long jarg1, ISsiMultiTargetSearchProxy jarg1_);
	public final static native long ISsiMultiTargetSearchProxy_getSsiMultiTargetSearch(long jarg1, ISsiInterfaceProxy jarg1_);
	public final static native boolean ISsiMultiTargetSearchProxy_isSearchParameterSupported(long jarg1, ISsiMultiTargetSearchProxy jarg1_, int jarg2);
	public final static native long ISsiMultiTargetSearchProxy_listSupportedSearchParameterTypes(long jarg1, ISsiMultiTargetSearchProxy jarg1_);
	public final static native void ISsiMultiTargetSearchProxy_removeSearchObservationsListener(long jarg1, ISsiMultiTargetSearchProxy jarg1_, long jarg2, ISearchObservationsListenerProxy jarg2_);
	public final static native void ISsiMultiTargetSearchProxy_removeSearchProgressListener(long jarg1, ISsiMultiTargetSearchProxy jarg1_, long jarg2, ISearchProgressListenerProxy jarg2_);
	public final static native void ISsiMultiTargetSearchProxy_removeSearchStateChangedListener(long jarg1, ISsiMultiTargetSearchProxy jarg1_, long jarg2, ISearchStateChangedListenerProxy jarg2_);
	/**
	 * Multi-target search takes a SearchParameterVector, while ISsiSearchProxy_search further down
	 * takes a single parameter.
	 */
	public final static native void ISsiMultiTargetSearchProxy_search(long jarg1, ISsiMultiTargetSearchProxy jarg1_, long jarg2, SearchParameterVector jarg2_);
	public final static native long ISsiPpmCorrectionParameterProxy_SWIGUpcast(long jarg1);
	/**
	 * Carrier wavelength and refractive index are read-only doubles here; no setter is offered.
	 */
	public final static native double ISsiPpmCorrectionParameterProxy_getCarrierWaveLength(long jarg1, ISsiPpmCorrectionParameterProxy jarg1_);
	public final static native double ISsiPpmCorrectionParameterProxy_getRefractiveIndex(long jarg1, ISsiPpmCorrectionParameterProxy jarg1_);
	public final static native long ISsiPpmCorrectionParameterProxy_getSsiPpmCorrectionParameter(long jarg1, ISsiInterfaceProxy jarg1_);
	public final static native long ISsiPressureProxy_SWIGUpcast(long jarg1);
	/**
	 * Pressure is read-only, like temperature further down.
	 */
	public final static native double ISsiPressureProxy_getPressure(long jarg1, ISsiPressureProxy jarg1_);
	public final static native long ISsiPressureProxy_getSsiPressure(long jarg1, ISsiInterfaceProxy jarg1_);
	public final static native long ISsiRadioConfigurationTSProxy_SWIGUpcast(long jarg1);
	/**
	 * Creates a radio configuration of an int mode and returns its handle; the caller fills it
	 * through the IRadioConfigurationTSProxy setters and applies it with setRadioConfiguration.
	 */
	public final static native long ISsiRadioConfigurationTSProxy_createRadioConfiguration(long jarg1, ISsiRadioConfigurationTSProxy jarg1_, int jarg2);
	public final static native long ISsiRadioConfigurationTSProxy_getRadioConfiguration(long jarg1, ISsiRadioConfigurationTSProxy jarg1_);
	public final static native long ISsiRadioConfigurationTSProxy_getSsiRadioConfiguration(long jarg1, ISsiInterfaceProxy jarg1_);
	public final static native boolean ISsiRadioConfigurationTSProxy_isSupported(long jarg1, ISsiRadioConfigurationTSProxy jarg1_, int jarg2);
	public final static native long ISsiRadioConfigurationTSProxy_listSupportedRadioModes(long jarg1, ISsiRadioConfigurationTSProxy jarg1_);
	public final static native void ISsiRadioConfigurationTSProxy_setRadioConfiguration(long jarg1, ISsiRadioConfigurationTSProxy jarg1_, long jarg2, IRadioConfigurationTSProxy jarg2_);
	public final static native long ISsiReticleProxy_SWIGUpcast(long jarg1);
	/**
	 * Reticle brightness is an int with getter and setter.
	 */
	public final static native int ISsiReticleProxy_getReticleBrightness(long jarg1, ISsiReticleProxy jarg1_);
	public final static native long ISsiReticleProxy_getSsiReticle(long jarg1, ISsiInterfaceProxy jarg1_);
	public final static native void ISsiReticleProxy_setReticleBrightness(long jarg1, ISsiReticleProxy jarg1_, int jarg2);
	public final static native long ISsiSearchAndMeasureProxy_SWIGUpcast(long jarg1);
	/**
	 * Search-and-measure offers only its entry point, upcast and delete here, so everything
	 * callable on it goes through its base-type handle.
	 */
	public final static native long ISsiSearchAndMeasureProxy_getSsiSearchAndMeasure(long jarg1, ISsiInterfaceProxy jarg1_);
	public final static native long ISsiSearchProxy_SWIGUpcast(long jarg1);
	/**
	 * Single search reports only state changes, not observations or progress.
	 */
	public final static native void ISsiSearchProxy_addSearchStateChangedListener(long jarg1, ISsiSearchProxy jarg1_, long jarg2, ISearchStateChangedListenerProxy jarg2_);
	public final static native void ISsiSearchProxy_cancelSearch(long jarg1, ISsiSearchProxy jarg1_);
	public final static native long ISsiSearchProxy_createParameter(long jarg1, ISsiSearchProxy jarg1_, int jarg2);
	public final static native int ISsiSearchProxy_getSearchState(long jarg1, ISsiSearchProxy jarg1_);
	public final static native long ISsiSearchProxy_getSsiSearch(long jarg1, ISsiInterfaceProxy jarg1_);
	public final static native boolean ISsiSearchProxy_isParameterSupported(long jarg1, ISsiSearchProxy jarg1_, int jarg2);
	/**
	 * Takes a target object, handle plus wrapper, rather than a target type, while
	 * ISsiTargetsProxy_isTargetSupported takes an int type.
	 */
	public final static native boolean ISsiSearchProxy_isTargetSupported(long jarg1, ISsiSearchProxy jarg1_, long jarg2, ITargetProxy jarg2_);
	public final static native long ISsiSearchProxy_listSupportedParameterTypes(long jarg1, ISsiSearchProxy jarg1_);
	public final static native void ISsiSearchProxy_removeSearchStateChangedListener(long jarg1, ISsiSearchProxy jarg1_, long jarg2, ISearchStateChangedListenerProxy jarg2_);
	public final static native void ISsiSearchProxy_search(long jarg1, ISsiSearchProxy jarg1_, long jarg2, ISearchParameterProxy jarg2_);
	public final static native long ISsiServiceInfoProxy_SWIGUpcast(long jarg1);
	/**
	 * Fetches one service info item by an int key and returns its handle.
	 */
	public final static native long ISsiServiceInfoProxy_getInfo(long jarg1, ISsiServiceInfoProxy jarg1_, int jarg2);
	public final static native long ISsiServiceInfoProxy_getSsiServiceInfo(long jarg1, ISsiInterfaceProxy jarg1_);
	public final static native long ISsiServoFocusAdvancedProxy_SWIGUpcast(long jarg1);
	/**
	 * Advanced servo focus has separate listeners for focus value and focus state, and parameters
	 * are created, read by int type and written back with setParameter.
	 */
	public final static native void ISsiServoFocusAdvancedProxy_addServoFocusChangedListener(long jarg1, ISsiServoFocusAdvancedProxy jarg1_, long jarg2, IServoFocusChangedListenerProxy jarg2_);
	public final static native void ISsiServoFocusAdvancedProxy_addServoFocusStateChangedListener(long jarg1, ISsiServoFocusAdvancedProxy jarg1_, long jarg2, IServoFocusStateChangedListenerProxy jarg2_);
	public final static native long ISsiServoFocusAdvancedProxy_createParameter(long jarg1, ISsiServoFocusAdvancedProxy jarg1_, int jarg2);
	public final static native long ISsiServoFocusAdvancedProxy_getParameter(long jarg1, ISsiServoFocusAdvancedProxy jarg1_, int jarg2);
	public final static native int ISsiServoFocusAdvancedProxy_getServoFocusState(long jarg1, ISsiServoFocusAdvancedProxy jarg1_);
	public final static native long ISsiServoFocusAdvancedProxy_getSsiServoFocusAdvanced(long jarg1, ISsiInterfaceProxy jarg1_);
	public final static native boolean ISsiServoFocusAdvancedProxy_isParameterSupported(long jarg1, ISsiServoFocusAdvancedProxy jarg1_, int jarg2);
	public final static native long ISsiServoFocusAdvancedProxy_listSupportedParameterTypes(long jarg1, ISsiServoFocusAdvancedProxy jarg1_);
	public final static native void ISsiServoFocusAdvancedProxy_removeServoFocusChangedListener(long jarg1, ISsiServoFocusAdvancedProxy jarg1_, long jarg2, IServoFocusChangedListenerProxy jarg2_);
	public final static native void ISsiServoFocusAdvancedProxy_removeServoFocusStateChangedListener(long jarg1, ISsiServoFocusAdvancedProxy jarg1_, long jarg2, IServoFocusStateChangedListenerProxy jarg2_);
	public final static native void ISsiServoFocusAdvancedProxy_setParameter(long jarg1, ISsiServoFocusAdvancedProxy jarg1_, long jarg2, IServoFocusAdvancedParameterProxy jarg2_);
	public final static native long ISsiServoFocusProxy_SWIGUpcast(long jarg1);
	/**
	 * SetFocusDistance is capitalized on both sides and takes the distance directly, without the
	 * parameter objects of the advanced interface.
	 */
	public final static native void ISsiServoFocusProxy_SetFocusDistance(long jarg1, ISsiServoFocusProxy jarg1_, double jarg2);
	public final static native long ISsiServoFocusProxy_getSsiServoFocus(long jarg1, ISsiInterfaceProxy jarg1_);
	public final static native long ISsiServoProxy_SWIGUpcast(long jarg1);
	/**
	 * Servo turning reports only its turn-to state through a listener; cancelTurnTo stops a
	 * running turn.
	 */
	public final static native void ISsiServoProxy_addTurnToStateChangedListener(long jarg1, ISsiServoProxy jarg1_, long jarg2, ITurnToStateChangedListenerProxy jarg2_);
	public final static native void ISsiServoProxy_cancelTurnTo(long jarg1, ISsiServoProxy jarg1_);
	/**
	 * Creates a turn-to feature of an int type; TurnToFeatureVector collects features for
	 * TurnToSettingsProxy.
	 */
	public final static native long ISsiServoProxy_createTurnToFeature(long jarg1, ISsiServoProxy jarg1_, int jarg2);
	public final static native long ISsiServoProxy_createTurnToParameter(long jarg1, ISsiServoProxy jarg1_, int jarg2);
	public final static native long ISsiServoProxy_getSsiServo(long jarg1, ISsiInterfaceProxy jarg1_);
	public final static native int ISsiServoProxy_getTurnToState(long jarg1, ISsiServoProxy jarg1_);
	/**
	 * Feature support depends on two ints, and listing supported feature types takes one int, so
	 * supported features depend on another type value passed in.
	 */
	public final static native boolean ISsiServoProxy_isTurnToFeatureSupported(long jarg1, ISsiServoProxy jarg1_, int jarg2, int jarg3);
	public final static native boolean ISsiServoProxy_isTurnToParameterSupported(long jarg1, ISsiServoProxy jarg1_, int jarg2);
	public final static native long ISsiServoProxy_listSupportedTurnToFeatureTypes(long jarg1, ISsiServoProxy jarg1_, int jarg2);
	public final static native long ISsiServoProxy_listSupportedTurnToParameterTypes(long jarg1, ISsiServoProxy jarg1_);
	public final static native void ISsiServoProxy_removeTurnToStateChangedListener(long jarg1, ISsiServoProxy jarg1_, long jarg2, ITurnToStateChangedListenerProxy jarg2_);
	/**
	 * Two turnTo overloads: __SWIG_0 takes a bare parameter, __SWIG_1 takes TurnToSettingsProxy
	 * with a parameter and a feature list; both return nothing, so completion is seen through the
	 * turn-to state listener.
	 */
	public final static native void ISsiServoProxy_turnTo__SWIG_0(long jarg1, ISsiServoProxy jarg1_, long jarg2, ITurnToParameterProxy jarg2_);
	public final static native void ISsiServoProxy_turnTo__SWIG_1(long jarg1, ISsiServoProxy jarg1_, long jarg2, TurnToSettingsProxy jarg2_);
	public final static native long ISsiStatusLightProxy_SWIGUpcast(long jarg1);
	/**
	 * Status light configurations are created per int light type and applied together as a
	 * StatusLightConfigurationVector.
	 */
	public final static native long ISsiStatusLightProxy_createStatusLightConfiguration(long jarg1, ISsiStatusLightProxy jarg1_, int jarg2);
	public final static native long ISsiStatusLightProxy_getSsiStatusLight(long jarg1, ISsiInterfaceProxy jarg1_);
	public final static native long ISsiStatusLightProxy_getStatusLightConfiguration(long jarg1, ISsiStatusLightProxy jarg1_);
	public final static native boolean ISsiStatusLightProxy_isSupported(long jarg1, ISsiStatusLightProxy jarg1_, int jarg2);
	public final static native long ISsiStatusLightProxy_listSupportedStatusLightTypes(long jarg1, ISsiStatusLightProxy jarg1_);
	public final static native void ISsiStatusLightProxy_setStatusLightConfiguration(long jarg1, ISsiStatusLightProxy jarg1_, long jarg2, StatusLightConfigurationVector jarg2_);
	public final static native long ISsiTargetAimingProxy_SWIGUpcast(long jarg1);
	/**
	 * Unlike the other capabilities, this entry point is named getTargetAiming, not
	 * getSsiTargetAiming, so it breaks the naming pattern the other get entries follow.
	 */
	public final static native long ISsiTargetAimingProxy_getTargetAiming(long jarg1, ISsiInterfaceProxy jarg1_);
	public final static native long ISsiTargetAimingProxy_getTargetAimingParameter(long jarg1, ISsiTargetAimingProxy jarg1_, int jarg2);
	public final static native boolean ISsiTargetAimingProxy_isSupported(long jarg1, ISsiTargetAimingProxy jarg1_, int jarg2);
	public final static native long ISsiTargetAimingProxy_listSupportedParameterTypes(long jarg1, ISsiTargetAimingProxy jarg1_);
	public final static native void ISsiTargetAimingProxy_setTargetAimingParameter(long jarg1, ISsiTargetAimingProxy jarg1_, long jarg2, ITargetAimingParameterProxy jarg2_);
	public final static native long ISsiTargetIdScanningProxy_SWIGUpcast(long jarg1);
	public final static native long ISsiTargetIdScanningProxy_getTargetIdScanning(long jarg1, ISsiInterfaceProxy jarg1_);
	/**
	 * Scans a target id and returns it as an int.
	 */
	public final static native int ISsiTargetIdScanningProxy_scanTargetId(long jarg1, ISsiTargetIdScanningProxy jarg1_);
	public final static native long ISsiTargetsProxy_SWIGUpcast(long jarg1);
	/**
	 * Targets are created from an int type, applied with setTarget, and changes are reported
	 * through ITargetChangedListenerProxy.
	 */
	public final static native void ISsiTargetsProxy_addTargetChangedListener(long jarg1, ISsiTargetsProxy jarg1_, long jarg2, ITargetChangedListenerProxy jarg2_);
	public final static native long ISsiTargetsProxy_createTarget(long jarg1, ISsiTargetsProxy jarg1_, int jarg2);
	public final static native long ISsiTargetsProxy_getCurrentTarget(long jarg1, ISsiTargetsProxy jarg1_);
	public final static native long ISsiTargetsProxy_getSsiTargets(long jarg1, ISsiInterfaceProxy jarg1_);
	public final static native boolean ISsiTargetsProxy_isTargetSupported(long jarg1, ISsiTargetsProxy jarg1_, int jarg2);
	public final static native long ISsiTargetsProxy_listSupportedTargetTypes(long jarg1, ISsiTargetsProxy jarg1_);
	public final static native void ISsiTargetsProxy_removeTargetChangedListener(long jarg1, ISsiTargetsProxy jarg1_, long jarg2, ITargetChangedListenerProxy jarg2_);
	public final static native void ISsiTargetsProxy_setTarget(long jarg1, ISsiTargetsProxy jarg1_, long jarg2, ITargetProxy jarg2_);
	public final static native long ISsiTemperatureProxy_SWIGUpcast(long jarg1);
	public final static native long ISsiTemperatureProxy_getSsiTemperature(long jarg1, ISsiInterfaceProxy jarg1_);
	public final static native double ISsiTemperatureProxy_getTemperature(long jarg1, ISsiTemperatureProxy jarg1_);
	public final static native long ISsiTiltCompensatorProxy_SWIGUpcast(long jarg1);
	/**
	 * Tilt compensator is a boolean enable flag with getter and setter.
	 */
	public final static native boolean ISsiTiltCompensatorProxy_getEnabled(long jarg1, ISsiTiltCompensatorProxy jarg1_);
	public final static native long ISsiTiltCompensatorProxy_getSsiTiltCompensator(long jarg1, ISsiInterfaceProxy jarg1_);
	public final static native void ISsiTiltCompensatorProxy_setEnabled(long jarg1, ISsiTiltCompensatorProxy jarg1_, boolean jarg2);
	public final static native long ISsiTiltProxy_SWIGUpcast(long jarg1);
	/**
	 * Tilt has three listener kinds, streaming state, tilt values and tilt state, plus start and
	 * stop for the value stream and an on-demand getTilt.
	 */
	public final static native void ISsiTiltProxy_addStreamingStateChangedListener(long jarg1, ISsiTiltProxy jarg1_, long jarg2, IStreamingStateChangedListenerProxy jarg2_);
	public final static native void ISsiTiltProxy_addTiltChangedListener(long jarg1, ISsiTiltProxy jarg1_, long jarg2, ITiltChangedListenerProxy jarg2_);
	public final static native void ISsiTiltProxy_addTiltStateChangedListener(long jarg1, ISsiTiltProxy jarg1_, long jarg2, ITiltStateChangedListenerProxy jarg2_);
	public final static native long ISsiTiltProxy_getSsiTilt(long jarg1, ISsiInterfaceProxy jarg1_);
	public final static native int ISsiTiltProxy_getStreamingState(long jarg1, ISsiTiltProxy jarg1_);
	public final static native long ISsiTiltProxy_getTilt(long jarg1, ISsiTiltProxy jarg1_);
	public final static native boolean ISsiTiltProxy_isTiltStateSupported(long jarg1, ISsiTiltProxy jarg1_, int jarg2);
	public final static native long ISsiTiltProxy_listSupportedTiltStates(long jarg1, ISsiTiltProxy jarg1_);
	public final static native void ISsiTiltProxy_removeStreamingStateChangedListener(long jarg1, ISsiTiltProxy jarg1_, long jarg2, IStreamingStateChangedListenerProxy jarg2_);
	public final static native void ISsiTiltProxy_removeTiltChangedListener(long jarg1, ISsiTiltProxy jarg1_, long jarg2, ITiltChangedListenerProxy jarg2_);
	public final static native void ISsiTiltProxy_removeTiltStateChangedListener(long jarg1, ISsiTiltProxy jarg1_, long jarg2, ITiltStateChangedListenerProxy jarg2_);
	public final static native void ISsiTiltProxy_startStreamingTiltValues(long jarg1, ISsiTiltProxy jarg1_);
	public final static native void ISsiTiltProxy_stopStreamingTiltValues(long jarg1, ISsiTiltProxy jarg1_);
	public final static native long ISsiTrackLightProxy_SWIGUpcast(long jarg1);
	public final static native long ISsiTrackLightProxy_getSsiTrackLight(long jarg1, ISsiInterfaceProxy jarg1_);
	/**
	 * Track light state follows the int-mode shape: current value, support check, supported list
	 * and setter.
	 */
	public final static native int ISsiTrackLightProxy_getTrackLightState(long jarg1, ISsiTrackLightProxy jarg1_);
	public final static native boolean ISsiTrackLightProxy_isTrackLightStateSupported(long jarg1, ISsiTrackLightProxy jarg1_, int jarg2);
	public final static native long ISsiTrackLightProxy_listSupportedTrackLightStates(long jarg1, ISsiTrackLightProxy jarg1_);
	public final static native void ISsiTrackLightProxy_setTrackLightState(long jarg1, ISsiTrackLightProxy jarg1_, int jarg2);
	public final static native long ISsiTrackingProxy_SWIGUpcast(long jarg1);
	/**
	 * Tracking reports observations and state through separate listeners; startTracking and
	 * stopTracking control it.
	 */
	public final static native void ISsiTrackingProxy_addTrackingObservationsListener(long jarg1, ISsiTrackingProxy jarg1_, long jarg2, ITrackingObservationsListenerProxy jarg2_);
	public final static native void ISsiTrackingProxy_addTrackingStateChangedListener(long jarg1, ISsiTrackingProxy jarg1_, long jarg2, ITrackingStateChangedListenerProxy jarg2_);
	public final static native long ISsiTrackingProxy_getSsiTracking(long jarg1, ISsiInterfaceProxy jarg1_);
	public final static native int ISsiTrackingProxy_getTrackingState(long jarg1, ISsiTrackingProxy jarg1_);
	/**
	 * Overloaded support checks: __SWIG_0 takes only a target, __SWIG_1 adds an int, so support
	 * can also depend on a further mode value.
	 */
	public final static native boolean ISsiTrackingProxy_isTargetSupported__SWIG_0(long jarg1, ISsiTrackingProxy jarg1_, long jarg2, ITargetProxy jarg2_);
	public final static native boolean ISsiTrackingProxy_isTargetSupported__SWIG_1(long jarg1, ISsiTrackingProxy jarg1_, long jarg2, ITargetProxy jarg2_, int jarg3);
	public final static native boolean ISsiTrackingProxy_isTrackingModeSupported(long jarg1, ISsiTrackingProxy jarg1_, int jarg2);
	public final static native long ISsiTrackingProxy_listSupportedTrackingModes(long jarg1, ISsiTrackingProxy jarg1_);
	public final static native void ISsiTrackingProxy_removeTrackingObservationsListener(long jarg1, ISsiTrackingProxy jarg1_, long jarg2, ITrackingObservationsListenerProxy jarg2_);
	public final static native void ISsiTrackingProxy_removeTrackingStateChangedListener(long jarg1, ISsiTrackingProxy jarg1_, long jarg2, ITrackingStateChangedListenerProxy jarg2_);
	/**
	 * Overloaded starts: __SWIG_0 takes no mode and __SWIG_1 takes an int mode; which mode the
	 * first one uses is decided on the native side.
	 */
	public final static native void ISsiTrackingProxy_startTracking__SWIG_0(long jarg1, ISsiTrackingProxy jarg1_);
	public final static native void ISsiTrackingProxy_startTracking__SWIG_1(long jarg1, ISsiTrackingProxy jarg1_, int jarg2);
	public final static native void ISsiTrackingProxy_stopTracking(long jarg1, ISsiTrackingProxy jarg1_);
	/**
	 * A status light configuration has brightness and light state with setters and a read-only
	 * light type.
	 */
	public final static native int IStatusLightConfigurationProxy_getBrightness(long jarg1, IStatusLightConfigurationProxy jarg1_);
	public final static native int IStatusLightConfigurationProxy_getLightState(long jarg1, IStatusLightConfigurationProxy jarg1_);
	public final static native int IStatusLightConfigurationProxy_getLightType(long jarg1, IStatusLightConfigurationProxy jarg1_);
	public final static native boolean IStatusLightConfigurationProxy_isSupported(long jarg1, IStatusLightConfigurationProxy jarg1_, int jarg2);
	public final static native long IStatusLightConfigurationProxy_listSupportedStatusLightStates(long jarg1, IStatusLightConfigurationProxy jarg1_);
	public final static native void IStatusLightConfigurationProxy_setBrightness(long jarg1, IStatusLightConfigurationProxy jarg1_, int jarg2);
	public final static native void IStatusLightConfigurationProxy_setLightState(long jarg1, IStatusLightConfigurationProxy jarg1_, int jarg2);
	public final static native long ISystemCalibrationReportProxy_SWIGUpcast(long jarg1);
	public final static native long ISystemCalibrationReportProxy_getSystemCalibrationReport(long jarg1, ICalibrationContainerProxy jarg1_);
	/**
	 * Returns a handle to a copy of the observation; whether the caller then owns it depends on
	 * how the wrapper is built around this handle.
	 */
	public final static native long ITSObservationProxy_clone(long jarg1, ITSObservationProxy jarg1_);
	/**
	 * A generic observation reports its type as an int and offers one getter per concrete kind:
	 * angle, accuracy, precision, distance, field calibration status, tilt and time.
	 */
	public final static native long ITSObservationProxy_getAngleAccuracyObservation(long jarg1, ITSObservationProxy jarg1_);
	public final static native long ITSObservationProxy_getAngleObservation(long jarg1, ITSObservationProxy jarg1_);
	public final static native long ITSObservationProxy_getAnglePrecisionObservation(long jarg1, ITSObservationProxy jarg1_);
	public final static native long ITSObservationProxy_getDistanceAccuracyObservation(long jarg1, ITSObservationProxy jarg1_);
	public final static native long ITSObservationProxy_getDistanceObservation(long jarg1, ITSObservationProxy jarg1_);
	public final static native long ITSObservationProxy_getDistancePrecisionObservation(long jarg1, ITSObservationProxy jarg1_);
	public final static native long ITSObservationProxy_getFieldCalibrationStatusObservation(long jarg1, ITSObservationProxy jarg1_);
	public final static native int ITSObservationProxy_getObservationType(long jarg1, ITSObservationProxy jarg1_);
	public final static native long ITSObservationProxy_getTiltObservation(long jarg1, ITSObservationProxy jarg1_);
	public final static native long ITSObservationProxy_getTimeObservation(long jarg1, ITSObservationProxy jarg1_);
	public final static native long ITargetAimingParameterKnobSpeedProxy_SWIGUpcast(long jarg1);
	/**
	 * Each typed target-aiming parameter reports its own type too, as does the generic
	 * ITargetAimingParameterProxy below.
	 */
	public final static native int ITargetAimingParameterKnobSpeedProxy_getKnobSpeedMode(long jarg1, ITargetAimingParameterKnobSpeedProxy jarg1_);
	public final static native int ITargetAimingParameterKnobSpeedProxy_getTargetAimingParameterType(long jarg1, ITargetAimingParameterKnobSpeedProxy jarg1_);
	public final static native void ITargetAimingParameterKnobSpeedProxy_setKnobSpeedMode(long jarg1, ITargetAimingParameterKnobSpeedProxy jarg1_, int jarg2);
	public final static native long ITargetAimingParameterLostTargetFollowTimeProxy_SWIGUpcast(long jarg1);
	public final static native double ITargetAimingParameterLostTargetFollowTimeProxy_getLostTargetFollowTime(long jarg1, ITargetAimingParameterLostTargetFollowTimeProxy jarg1_);
	public final static native int ITargetAimingParameterLostTargetFollowTimeProxy_getTargetAimingParameterType(long jarg1, ITargetAimingParameterLostTargetFollowTimeProxy jarg1_);
	public final static native void ITargetAimingParameterLostTargetFollowTimeProxy_setLostTargetFollowTime(long jarg1, ITargetAimingParameterLostTargetFollowTimeProxy jarg1_, double jarg2);
	public final static native long ITargetAimingParameterProxy_getTargetAimingParameterKnobSpeed(long jarg1, ITargetAimingParameterProxy jarg1_);
	public final static native long ITargetAimingParameterProxy_getTargetAimingParameterLostTargetFollowTime(long jarg1, ITargetAimingParameterProxy jarg1_);
	public final static native int ITargetAimingParameterProxy_getTargetAimingParameterType(long jarg1, ITargetAimingParameterProxy jarg1_);
	/**
	 * Listener for target changes, carrying the new target through TargetChangedEventProxy.
	 */
	public final static native long new_ITargetChangedListenerProxy();
	public final static native void ITargetChangedListenerProxy_targetChanged(long jarg1, ITargetChangedListenerProxy jarg1_, long jarg2, TargetChangedEventProxy jarg2_);
	public final static native void ITargetChangedListenerProxy_director_connect(ITargetChangedListenerProxy obj, long cptr, boolean mem_own, boolean weak_global);
	public final static native void ITargetChangedListenerProxy_change_ownership(ITargetChangedListenerProxy obj, long cptr, boolean take_or_release);
	/**
	 * A generic target exposes one getter per concrete target kind; getTargetType below reports
	 * which kind it is, and so which getter applies.
	 */
	public final static native long ITargetProxy_getCateye360DegreeTarget(long jarg1, ITargetProxy jarg1_);
	public final static native long ITargetProxy_getCateyeStickerTarget(long jarg1, ITargetProxy jarg1_);
	public final static native long ITargetProxy_getDirectReflexAdvancedTarget(long jarg1, ITargetProxy jarg1_);
	public final static native long ITargetProxy_getDirectReflexHighPowerLaserTarget(long jarg1, ITargetProxy jarg1_);
	public final static native long ITargetProxy_getDirectReflexTarget(long jarg1, ITargetProxy jarg1_);
	public final static native long ITargetProxy_getGreenHighPowerLaserTarget(long jarg1, ITargetProxy jarg1_);
	public final static native long ITargetProxy_getImitationTarget(long jarg1, ITargetProxy jarg1_);
	public final static native long ITargetProxy_getInstrumentTarget(long jarg1, ITargetProxy jarg1_);
	public final static native long ITargetProxy_getLaserPointerAdvancedTarget(long jarg1, ITargetProxy jarg1_);
	public final static native long ITargetProxy_getPrism360DegreeTarget(long jarg1, ITargetProxy jarg1_);
	public final static native long ITargetProxy_getPrismAdvancedTarget(long jarg1, ITargetProxy jarg1_);
	public final static native long ITargetProxy_getPrismFinelockLongRangeTarget(long jarg1, ITargetProxy jarg1_);
	public final static native long ITargetProxy_getPrismFinelockTarget(long jarg1, ITargetProxy jarg1_);
	public final static native long ITargetProxy_getPrismIdTarget(long jarg1, ITargetProxy jarg1_);
	public final static native long ITargetProxy_getPrismLongRangeTarget(long jarg1, ITargetProxy jarg1_);
	public final static native long ITargetProxy_getPrismTarget(long jarg1, ITargetProxy jarg1_);
	public final static native long ITargetProxy_getReflectiveFoilStickerTarget(long jarg1, ITargetProxy jarg1_);
	public final static native int ITargetProxy_getTargetType(long jarg1, ITargetProxy jarg1_);
	public final static native long ITargetProxy_getWelvavex360PassiveTarget(long jarg1, ITargetProxy jarg1_);
	public final static native long ITargetProxy_getWelvavex360Target(long jarg1, ITargetProxy jarg1_);
	public final static native long ITargetProxy_getWelvavexActiveTrack360Target(long jarg1, ITargetProxy jarg1_);
	public final static native long ITargetProxy_getWelvavexMultiTrackMachineControlSwitchToTarget(long jarg1, ITargetProxy jarg1_);
	public final static native long ITargetProxy_getWelvavexMultiTrackMachineControlTarget(long jarg1, ITargetProxy jarg1_);
	public final static native long ITargetProxy_getWelvavexMultiTrackPassiveTarget(long jarg1, ITargetProxy jarg1_);
	public final static native long ITargetProxy_getWelvavexMultiTrackTarget(long jarg1, ITargetProxy jarg1_);
	/**
	 * Listener for tilt value changes; events carry a LevelTiltProxy through
	 * TiltChangedEventProxy.
	 */
	public final static native long new_ITiltChangedListenerProxy();
	public final static native void ITiltChangedListenerProxy_tiltChanged(long jarg1, ITiltChangedListenerProxy jarg1_, long jarg2, TiltChangedEventProxy jarg2_);
	public final static native void ITiltChangedListenerProxy_director_connect(ITiltChangedListenerProxy obj, long cptr, boolean mem_own, boolean weak_global);
	public final static native void ITiltChangedListenerProxy_change_ownership(ITiltChangedListenerProxy obj, long cptr, boolean take_or_release);
	public final static native long ITiltCompensatorCalibrationProxy_SWIGUpcast(long jarg1);
	public final static native long ITiltCompensatorCalibrationProxy_getTiltCompensatorCalibration(long jarg1, ICalibrationContainerProxy jarg1_);
	public final static native long ITiltObservationProxy_SWIGUpcast(long jarg1);
	/**
	 * A tilt observation carries sighting and trunnion as doubles and a state as an int;
	 * LevelTiltProxy further down holds the same three values.
	 */
	public final static native double ITiltObservationProxy_getSighting(long jarg1, ITiltObservationProxy jarg1_);
	public final static native int ITiltObservationProxy_getState(long jarg1, ITiltObservationProxy jarg1_);
	public final static native double ITiltObservationProxy_getTrunnion(long jarg1, ITiltObservationProxy jarg1_);
	public final static native long ITiltOffsetProxy_SWIGUpcast(long jarg1);
	/**
	 * Tilt offset carries sighting and trunnion as doubles and is reached from a generic
	 * instrument error handle.
	 */
	public final static native double ITiltOffsetProxy_getSighting(long jarg1, ITiltOffsetProxy jarg1_);
	public final static native long ITiltOffsetProxy_getTiltOffset(long jarg1, IInstrumentErrorProxy jarg1_);
	public final static native double ITiltOffsetProxy_getTrunnion(long jarg1, ITiltOffsetProxy jarg1_);
	public final static native long new_ITiltStateChangedListenerProxy();
	public final static native void ITiltStateChangedListenerProxy_tiltStateChanged(long jarg1, ITiltStateChangedListenerProxy jarg1_, long jarg2, TiltStateChangedEventProxy jarg2_);
	public final static native void ITiltStateChangedListenerProxy_director_connect(ITiltStateChangedListenerProxy obj, long cptr, boolean mem_own, boolean weak_global);
	public final static native void ITiltStateChangedListenerProxy_change_ownership(ITiltStateChangedListenerProxy obj, long cptr, boolean take_or_release);
	public final static native long ITimeObservationProxy_SWIGUpcast(long jarg1);
	/**
	 * Tick count comes back as a Java long and UTC time as a double, two separate clocks for the
	 * same observation.
	 */
	public final static native long ITimeObservationProxy_getTickCount(long jarg1, ITimeObservationProxy jarg1_);
	public final static native double ITimeObservationProxy_getTimeUtc(long jarg1, ITimeObservationProxy jarg1_);
	public final static native long ITrackerCollimationErrorProxy_SWIGUpcast(long jarg1);
	public final static native long ITrackerCollimationErrorProxy_getTrackerCollimationError(long jarg1, IInstrumentErrorProxy jarg1_);
	/**
	 * Listener for tracked observations; events can carry an exception alongside the observations,
	 * per TrackingObservationsEventProxy.
	 */
	public final static native long new_ITrackingObservationsListenerProxy();
	public final static native void ITrackingObservationsListenerProxy_observationTracked(long jarg1, ITrackingObservationsListenerProxy jarg1_, long jarg2, TrackingObservationsEventProxy jarg2_);
	public final static native void ITrackingObservationsListenerProxy_director_connect(ITrackingObservationsListenerProxy obj, long cptr, boolean mem_own, boolean weak_global);
	public final static native void ITrackingObservationsListenerProxy_change_ownership(ITrackingObservationsListenerProxy obj, long cptr, boolean take_or_release);
	/**
	 * Listener for tracking state changes, carrying an int state.
	 */
	public final static native long new_ITrackingStateChangedListenerProxy();
	public final static native void ITrackingStateChangedListenerProxy_trackingStateChanged(long jarg1, ITrackingStateChangedListenerProxy jarg1_, long jarg2, TrackingStateChangedEventProxy jarg2_);
	public final static native void ITrackingStateChangedListenerProxy_director_connect(ITrackingStateChangedListenerProxy obj, long cptr, boolean mem_own, boolean weak_global);
	public final static native void ITrackingStateChangedListenerProxy_change_ownership(ITrackingStateChangedListenerProxy obj, long cptr, boolean take_or_release);
	public final static native long IWelvavex360PassiveTargetProxy_SWIGUpcast(long jarg1);
	public final static native long IWelvavex360TargetProxy_SWIGUpcast(long jarg1);
	/**
	 * The check-id mode follows the int-mode shape; the multi-track target below has the same four
	 * entries.
	 */
	public final static native int IWelvavex360TargetProxy_getCheckIdMode(long jarg1, IWelvavex360TargetProxy jarg1_);
	public final static native boolean IWelvavex360TargetProxy_isCheckIdModeSupported(long jarg1, IWelvavex360TargetProxy jarg1_, int jarg2);
	public final static native long IWelvavex360TargetProxy_listSupportedCheckIdModes(long jarg1, IWelvavex360TargetProxy jarg1_);
	public final static native void IWelvavex360TargetProxy_setCheckIdMode(long jarg1, IWelvavex360TargetProxy jarg1_, int jarg2);
	public final static native long IWelvavexActiveTrack360TargetProxy_SWIGUpcast(long jarg1);
	public final static native long IWelvavexMultiTrackMachineControlSwitchToTargetProxy_SWIGUpcast(long jarg1);
	/**
	 * Position is read and written as a SphericalAnglesProxy handle from the parent package.
	 */
	public final static native long IWelvavexMultiTrackMachineControlSwitchToTargetProxy_getPosition(long jarg1, IWelvavexMultiTrackMachineControlSwitchToTargetProxy jarg1_);
	public final static native void IWelvavexMultiTrackMachineControlSwitchToTargetProxy_setPosition(long jarg1, IWelvavexMultiTrackMachineControlSwitchToTargetProxy jarg1_, long jarg2, SphericalAnglesProxy jarg2_);
	public final static native long IWelvavexMultiTrackMachineControlTargetProxy_SWIGUpcast(long jarg1);
	public final static native long IWelvavexMultiTrackPassiveTargetProxy_SWIGUpcast(long jarg1);
	public final static native long IWelvavexMultiTrackTargetProxy_SWIGUpcast(long jarg1);
	public final static native int IWelvavexMultiTrackTargetProxy_getCheckIdMode(long jarg1, IWelvavexMultiTrackTargetProxy jarg1_);
	public final static native boolean IWelvavexMultiTrackTargetProxy_isCheckIdModeSupported(long jarg1, IWelvavexMultiTrackTargetProxy jarg1_, int jarg2);
	public final static native long IWelvavexMultiTrackTargetProxy_listSupportedCheckIdModes(long jarg1, IWelvavexMultiTrackTargetProxy jarg1_);
	public final static native void IWelvavexMultiTrackTargetProxy_setCheckIdMode(long jarg1, IWelvavexMultiTrackTargetProxy jarg1_, int jarg2);
	public final static native long ITrunnionAxisErrorCalibrationProxy_SWIGUpcast(long jarg1);
	public final static native long ITrunnionAxisErrorCalibrationProxy_getTrunnionAxisErrorCalibration(long jarg1, ICalibrationContainerProxy jarg1_);
	public final static native long ITrunnionAxisErrorProxy_SWIGUpcast(long jarg1);
	/**
	 * The trunnion axis error is a single double angle.
	 */
	public final static native double ITrunnionAxisErrorProxy_getAngle(long jarg1, ITrunnionAxisErrorProxy jarg1_);
	public final static native long ITrunnionAxisErrorProxy_getTrunnionAxisError(long jarg1, IInstrumentErrorProxy jarg1_);
	public final static native long ITurnToFeatureDualSpeedProxy_SWIGUpcast(long jarg1);
	/**
	 * Dual speed has separate horizontal and vertical speeds, each settable, under a read-only
	 * maximum.
	 */
	public final static native double ITurnToFeatureDualSpeedProxy_getHorizontalAngleSpeed(long jarg1, ITurnToFeatureDualSpeedProxy jarg1_);
	public final static native double ITurnToFeatureDualSpeedProxy_getMaximumSpeed(long jarg1, ITurnToFeatureDualSpeedProxy jarg1_);
	public final static native double ITurnToFeatureDualSpeedProxy_getVerticalAngleSpeed(long jarg1, ITurnToFeatureDualSpeedProxy jarg1_);
	public final static native void ITurnToFeatureDualSpeedProxy_setHorizontalAngleSpeed(long jarg1, ITurnToFeatureDualSpeedProxy jarg1_, double jarg2);
	public final static native void ITurnToFeatureDualSpeedProxy_setVerticalAngleSpeed(long jarg1, ITurnToFeatureDualSpeedProxy jarg1_, double jarg2);
	/**
	 * A generic turn-to feature reports its type as an int and offers one getter per kind: dual
	 * speed, servo focus or speed.
	 */
	public final static native long ITurnToFeatureProxy_getTurnToFeatureDualSpeed(long jarg1, ITurnToFeatureProxy jarg1_);
	public final static native long ITurnToFeatureProxy_getTurnToFeatureServoFocus(long jarg1, ITurnToFeatureProxy jarg1_);
	public final static native long ITurnToFeatureProxy_getTurnToFeatureSpeed(long jarg1, ITurnToFeatureProxy jarg1_);
	public final static native int ITurnToFeatureProxy_getType(long jarg1, ITurnToFeatureProxy jarg1_);
	public final static native long ITurnToFeatureServoFocusProxy_SWIGUpcast(long jarg1);
	/**
	 * The servo focus feature takes a slope distance, a double with getter and setter.
	 */
	public final static native double ITurnToFeatureServoFocusProxy_getSlopeDistance(long jarg1, ITurnToFeatureServoFocusProxy jarg1_);
	public final static native void ITurnToFeatureServoFocusProxy_setSlopeDistance(long jarg1, ITurnToFeatureServoFocusProxy jarg1_, double jarg2);
	public final static native long ITurnToFeatureSpeedProxy_SWIGUpcast(long jarg1);
	/**
	 * Single speed with a read-only maximum; nothing on this side rejects a speed above the
	 * maximum.
	 */
	public final static native double ITurnToFeatureSpeedProxy_getMaximumSpeed(long jarg1, ITurnToFeatureSpeedProxy jarg1_);
	public final static native double ITurnToFeatureSpeedProxy_getSpeed(long jarg1, ITurnToFeatureSpeedProxy jarg1_);
	public final static native void ITurnToFeatureSpeedProxy_setSpeed(long jarg1, ITurnToFeatureSpeedProxy jarg1_, double jarg2);
	public final static native long ITurnToParameterAngleProxy_SWIGUpcast(long jarg1);
	/**
	 * Each typed turn-to parameter also reports its own type as an int, like the generic
	 * ITurnToParameterProxy below.
	 */
	public final static native long ITurnToParameterAngleProxy_getAngles(long jarg1, ITurnToParameterAngleProxy jarg1_);
	public final static native int ITurnToParameterAngleProxy_getTurnToParameterType(long jarg1, ITurnToParameterAngleProxy jarg1_);
	public final static native void ITurnToParameterAngleProxy_setAngles(long jarg1, ITurnToParameterAngleProxy jarg1_, long jarg2, SphericalAnglesProxy jarg2_);
	public final static native long ITurnToParameterHorizontalAngleProxy_SWIGUpcast(long jarg1);
	public final static native double ITurnToParameterHorizontalAngleProxy_getHorizontalAngle(long jarg1, ITurnToParameterHorizontalAngleProxy jarg1_);
	public final static native int ITurnToParameterHorizontalAngleProxy_getTurnToParameterType(long jarg1, ITurnToParameterHorizontalAngleProxy jarg1_);
	public final static native void ITurnToParameterHorizontalAngleProxy_setHorizontalAngle(long jarg1, ITurnToParameterHorizontalAngleProxy jarg1_, double jarg2);
	/**
	 * A generic turn-to parameter offers one getter per kind, angle, horizontal angle or vertical
	 * angle, plus its type.
	 */
	public final static native long ITurnToParameterProxy_getTurnToParameterAngle(long jarg1, ITurnToParameterProxy jarg1_);
	public final static native long ITurnToParameterProxy_getTurnToParameterHorizontalAngle(long jarg1, ITurnToParameterProxy jarg1_);
	public final static native int ITurnToParameterProxy_getTurnToParameterType(long jarg1, ITurnToParameterProxy jarg1_);
	public final static native long ITurnToParameterProxy_getTurnToParameterVerticalAngle(long jarg1, ITurnToParameterProxy jarg1_);
	public final static native long ITurnToParameterVerticalAngleProxy_SWIGUpcast(long jarg1);
	public final static native int ITurnToParameterVerticalAngleProxy_getTurnToParameterType(long jarg1, ITurnToParameterVerticalAngleProxy jarg1_);
	public final static native double ITurnToParameterVerticalAngleProxy_getVerticalAngle(long jarg1, ITurnToParameterVerticalAngleProxy jarg1_);
	public final static native void ITurnToParameterVerticalAngleProxy_setVerticalAngle(long jarg1, ITurnToParameterVerticalAngleProxy jarg1_, double jarg2);
	/**
	 * Listener for turn-to state changes, carrying an int state.
	 */
	public final static native long new_ITurnToStateChangedListenerProxy();
	public final static native void ITurnToStateChangedListenerProxy_turnToStateChanged(long jarg1, ITurnToStateChangedListenerProxy jarg1_, long jarg2, TurnToStateChangedEventProxy jarg2_);
	public final static native void ITurnToStateChangedListenerProxy_director_connect(ITurnToStateChangedListenerProxy obj, long cptr, boolean mem_own, boolean weak_global);
	public final static native void ITurnToStateChangedListenerProxy_change_ownership(ITurnToStateChangedListenerProxy obj, long cptr, boolean take_or_release);
	/**
	 * Listener for joystick turning state changes, registered through
	 * ISsiJoystickProxy_addTurningStateChangedListener.
	 */
	public final static native long new_ITurningStateChangedListenerProxy();
	public final static native void ITurningStateChangedListenerProxy_onTurningStateChanged(long jarg1, ITurningStateChangedListenerProxy jarg1_, long jarg2, TurningStateChangedEventProxy jarg2_);
	public final static native void ITurningStateChangedListenerProxy_director_connect(ITurningStateChangedListenerProxy obj, long cptr, boolean mem_own, boolean weak_global);
	public final static native void ITurningStateChangedListenerProxy_change_ownership(ITurningStateChangedListenerProxy obj, long cptr, boolean take_or_release);
	/**
	 * Event constructors such as this one let Java code build an event from a value; they take the
	 * payload as handle plus wrapper, or as a plain value for the state events.
	 */
	public final static native long new_IdleAnglesChangedEventProxy(long jarg1, SphericalAnglesProxy jarg1_);
	public final static native long IdleAnglesChangedEventProxy_getAngles(long jarg1, IdleAnglesChangedEventProxy jarg1_);
	public final static native long new_IdleDataChangedEventProxy(long jarg1, TSObservationContainerProxy jarg1_);
	public final static native long IdleDataChangedEventProxy_getObservationContainer(long jarg1, IdleDataChangedEventProxy jarg1_);
	/**
	 * List of instrument errors from the parent package.
	 */
	public final static native long new_InstrumentErrorVector();
	public final static native void InstrumentErrorVector_add(long jarg1, InstrumentErrorVector jarg1_, long jarg2, IInstrumentErrorProxy jarg2_);
	public final static native long InstrumentErrorVector_get(long jarg1, InstrumentErrorVector jarg1_, int jarg2);
	public final static native long InstrumentErrorVector_size(long jarg1, InstrumentErrorVector jarg1_);
	public final static native long new_InstrumentFaceVector();
	public final static native void InstrumentFaceVector_add(long jarg1, InstrumentFaceVector jarg1_, int jarg2);
	public final static native int InstrumentFaceVector_get(long jarg1, InstrumentFaceVector jarg1_, int jarg2);
	public final static native long InstrumentFaceVector_size(long jarg1, InstrumentFaceVector jarg1_);
	public final static native long new_IntVectorTS();
	public final static native void IntVectorTS_add(long jarg1, IntVectorTS jarg1_, int jarg2);
	public final static native int IntVectorTS_get(long jarg1, IntVectorTS jarg1_, int jarg2);
	public final static native long IntVectorTS_size(long jarg1, IntVectorTS jarg1_);
	/**
	 * Builds a tracking error from four booleans, a String and an int; __SWIG_1 builds one from
	 * another error object.
	 */
	public final static native long new_InvalidTrackingObservationsExceptionProxy__SWIG_0(boolean jarg1, boolean jarg2, boolean jarg3, boolean jarg4, String jarg5, int jarg6);
	public final static native long new_InvalidTrackingObservationsExceptionProxy__SWIG_1(long jarg1, InvalidTrackingObservationsExceptionProxy jarg1_);
	public final static native long InvalidTrackingObservationsExceptionProxy_SWIGUpcast(long jarg1);
	/**
	 * Four boolean queries; the constructor above also takes four booleans, and which query each
	 * one answers is defined by the native side.
	 */
	public final static native boolean InvalidTrackingObservationsExceptionProxy_isTargetLostOnMeasurement(long jarg1, InvalidTrackingObservationsExceptionProxy jarg1_);
	public final static native boolean InvalidTrackingObservationsExceptionProxy_isTiltOutOfRange(long jarg1, InvalidTrackingObservationsExceptionProxy jarg1_);
	public final static native boolean InvalidTrackingObservationsExceptionProxy_isWrongTargetDistance(long jarg1, InvalidTrackingObservationsExceptionProxy jarg1_);
	public final static native boolean InvalidTrackingObservationsExceptionProxy_multipleReflectiveObjectsDetected(long jarg1, InvalidTrackingObservationsExceptionProxy jarg1_);
	public final static native long new_JoystickTurnTypeVector();
	public final static native void JoystickTurnTypeVector_add(long jarg1, JoystickTurnTypeVector jarg1_, int jarg2);
	public final static native int JoystickTurnTypeVector_get(long jarg1, JoystickTurnTypeVector jarg1_, int jarg2);
	public final static native long JoystickTurnTypeVector_size(long jarg1, JoystickTurnTypeVector jarg1_);
	public final static native long new_KnobSpeedModeVector();
	public final static native void KnobSpeedModeVector_add(long jarg1, KnobSpeedModeVector jarg1_, int jarg2);
	public final static native int KnobSpeedModeVector_get(long jarg1, KnobSpeedModeVector jarg1_, int jarg2);
	public final static native long KnobSpeedModeVector_size(long jarg1, KnobSpeedModeVector jarg1_);
	public final static native long new_LaserPointerOperationModeVector();
	public final static native void LaserPointerOperationModeVector_add(long jarg1, LaserPointerOperationModeVector jarg1_, int jarg2);
	public final static native int LaserPointerOperationModeVector_get(long jarg1, LaserPointerOperationModeVector jarg1_, int jarg2);
	public final static native long LaserPointerOperationModeVector_size(long jarg1, LaserPointerOperationModeVector jarg1_);
	/**
	 * Three constructors: __SWIG_0 takes an int and two doubles, the same primitive types as the
	 * tilt-state, sighting and trunnion accessors below; __SWIG_1 takes none; __SWIG_2 builds from
	 * another tilt object.
	 */
	public final static native long new_LevelTiltProxy__SWIG_0(int jarg1, double jarg2, double jarg3);
	public final static native long new_LevelTiltProxy__SWIG_1();
	public final static native long new_LevelTiltProxy__SWIG_2(long jarg1, LevelTiltProxy jarg1_);
	public final static native int LevelTiltProxy_getTiltState(long jarg1, LevelTiltProxy jarg1_);
	public final static native void LevelTiltProxy_setTiltState(long jarg1, LevelTiltProxy jarg1_, int jarg2);
	public final static native double LevelTiltProxy_getSighting(long jarg1, LevelTiltProxy jarg1_);
	public final static native void LevelTiltProxy_setSighting(long jarg1, LevelTiltProxy jarg1_, double jarg2);
	public final static native double LevelTiltProxy_getTrunnion(long jarg1, LevelTiltProxy jarg1_);
	public final static native void LevelTiltProxy_setTrunnion(long jarg1, LevelTiltProxy jarg1_, double jarg2);
	public final static native long new_MeasurementModeVector();
	public final static native void MeasurementModeVector_add(long jarg1, MeasurementModeVector jarg1_, int jarg2);
	public final static native int MeasurementModeVector_get(long jarg1, MeasurementModeVector jarg1_, int jarg2);
	public final static native long MeasurementModeVector_size(long jarg1, MeasurementModeVector jarg1_);
	public final static native long new_MeasurementParameterTypeVector();
	public final static native void MeasurementParameterTypeVector_add(long jarg1, MeasurementParameterTypeVector jarg1_, int jarg2);
	public final static native int MeasurementParameterTypeVector_get(long jarg1, MeasurementParameterTypeVector jarg1_, int jarg2);
	public final static native long MeasurementParameterTypeVector_size(long jarg1, MeasurementParameterTypeVector jarg1_);
	public final static native long new_MeasurementParameterVector();
	public final static native void MeasurementParameterVector_add(long jarg1, MeasurementParameterVector jarg1_, long jarg2, IMeasurementParameterProxy jarg2_);
	public final static native long MeasurementParameterVector_get(long jarg1, MeasurementParameterVector jarg1_, int jarg2);
	public final static native long MeasurementParameterVector_size(long jarg1, MeasurementParameterVector jarg1_);
	/**
	 * Two constructors: __SWIG_0 takes only an int measurement type, __SWIG_1 adds a parameter
	 * list.
	 */
	public final static native long new_MeasurementSettingsProxy__SWIG_0(int jarg1);
	public final static native long new_MeasurementSettingsProxy__SWIG_1(int jarg1, long jarg2, MeasurementParameterVector jarg2_);
	public final static native long MeasurementSettingsProxy_getMeasurementParameter(long jarg1, MeasurementSettingsProxy jarg1_);
	public final static native int MeasurementSettingsProxy_getMeasurementType(long jarg1, MeasurementSettingsProxy jarg1_);
	/**
	 * State events are built from a single int state; getMeasurementState returns the same kind of
	 * int.
	 */
	public final static native long new_MeasurementStateChangedEventProxy(int jarg1);
	public final static native int MeasurementStateChangedEventProxy_getMeasurementState(long jarg1, MeasurementStateChangedEventProxy jarg1_);
	public final static native long new_MeasurementTypeVector();
	public final static native void MeasurementTypeVector_add(long jarg1, MeasurementTypeVector jarg1_, int jarg2);
	public final static native int MeasurementTypeVector_get(long jarg1, MeasurementTypeVector jarg1_, int jarg2);
	public final static native long MeasurementTypeVector_size(long jarg1, MeasurementTypeVector jarg1_);
	/**
	 * PointProxy has two ints, X and Y, exposed as get/set pairs; __SWIG_0 takes no values and
	 * __SWIG_1 takes both.
	 */
	public final static native long new_PointProxy__SWIG_0();
	public final static native long new_PointProxy__SWIG_1(int jarg1, int jarg2);
	public final static native int PointProxy_X_get(long jarg1, PointProxy jarg1_);
	public final static native void PointProxy_X_set(long jarg1, PointProxy jarg1_, int jarg2);
	public final static native int PointProxy_Y_get(long jarg1, PointProxy jarg1_);
	public final static native void PointProxy_Y_set(long jarg1, PointProxy jarg1_, int jarg2);
	public final static native long new_Prism360DegreeTargetLockModeVector();
	public final static native void Prism360DegreeTargetLockModeVector_add(long jarg1, Prism360DegreeTargetLockModeVector jarg1_, int jarg2);
	public final static native int Prism360DegreeTargetLockModeVector_get(long jarg1, Prism360DegreeTargetLockModeVector jarg1_, int jarg2);
	public final static native long Prism360DegreeTargetLockModeVector_size(long jarg1, Prism360DegreeTargetLockModeVector jarg1_);
	public final static native long new_RadioModeVector();
	public final static native void RadioModeVector_add(long jarg1, RadioModeVector jarg1_, int jarg2);
	public final static native int RadioModeVector_get(long jarg1, RadioModeVector jarg1_, int jarg2);
	public final static native long RadioModeVector_size(long jarg1, RadioModeVector jarg1_);
	/**
	 * RectangleProxy has four int fields, each with get/set; __SWIG_1 takes four ints, in an order
	 * defined by the native constructor.
	 */
	public final static native long new_RectangleProxy__SWIG_0();
	public final static native long new_RectangleProxy__SWIG_1(int jarg1, int jarg2, int jarg3, int jarg4);
	public final static native int RectangleProxy_Height_get(long jarg1, RectangleProxy jarg1_);
	public final static native void RectangleProxy_Height_set(long jarg1, RectangleProxy jarg1_, int jarg2);
	public final static native int RectangleProxy_Width_get(long jarg1, RectangleProxy jarg1_);
	public final static native void RectangleProxy_Width_set(long jarg1, RectangleProxy jarg1_, int jarg2);
	public final static native int RectangleProxy_X_get(long jarg1, RectangleProxy jarg1_);
	public final static native void RectangleProxy_X_set(long jarg1, RectangleProxy jarg1_, int jarg2);
	public final static native int RectangleProxy_Y_get(long jarg1, RectangleProxy jarg1_);
	public final static native void RectangleProxy_Y_set(long jarg1, RectangleProxy jarg1_, int jarg2);
	public final static native long new_SearchModeVector();
	public final static native void SearchModeVector_add(long jarg1, SearchModeVector jarg1_, int jarg2);
	public final static native int SearchModeVector_get(long jarg1, SearchModeVector jarg1_, int jarg2);
	public final static native long SearchModeVector_size(long jarg1, SearchModeVector jarg1_);
	/**
	 * Search observation events wrap an observation container, read back through getObservation.
	 */
	public final static native long new_SearchObservationsEventProxy(long jarg1, TSObservationContainerProxy jarg1_);
	public final static native long SearchObservationsEventProxy_getObservation(long jarg1, SearchObservationsEventProxy jarg1_);
	public final static native long new_SearchParameterTypeVector();
	public final static native void SearchParameterTypeVector_add(long jarg1, SearchParameterTypeVector jarg1_, int jarg2);
	public final static native int SearchParameterTypeVector_get(long jarg1, SearchParameterTypeVector jarg1_, int jarg2);
	public final static native long SearchParameterTypeVector_size(long jarg1, SearchParameterTypeVector jarg1_);
	public final static native long new_SearchParameterVector();
	public final static native void SearchParameterVector_add(long jarg1, SearchParameterVector jarg1_, long jarg2, ISearchParameterProxy jarg2_);
	public final static native long SearchParameterVector_get(long jarg1, SearchParameterVector jarg1_, int jarg2);
	public final static native long SearchParameterVector_size(long jarg1, SearchParameterVector jarg1_);
	/**
	 * Progress is a Java short, a signed 16-bit value from −32,768 to 32,767.
	 */
	public final static native long new_SearchProgressEventProxy(short jarg1);
	public final static native short SearchProgressEventProxy_getSearchProgress(long jarg1, SearchProgressEventProxy jarg1_);
	public final static native long new_SearchStateChangedEventProxy(int jarg1);
	public final static native int SearchStateChangedEventProxy_getSearchState(long jarg1, SearchStateChangedEventProxy jarg1_);
	/**
	 * Focus-changed events carry a single double focus distance.
	 */
	public final static native long new_ServoFocusChangedEventProxy(double jarg1);
	public final static native double ServoFocusChangedEventProxy_getFocusDistance(long jarg1, ServoFocusChangedEventProxy jarg1_);
	public final static native long new_ServoFocusParameterTypeVector();
	public final static native void ServoFocusParameterTypeVector_add(long jarg1, ServoFocusParameterTypeVector jarg1_, int jarg2);
	public final static native int ServoFocusParameterTypeVector_get(long jarg1, ServoFocusParameterTypeVector jarg1_, int jarg2);
	public final static native long ServoFocusParameterTypeVector_size(long jarg1, ServoFocusParameterTypeVector jarg1_);
	public final static native long new_ServoFocusStateChangedEventProxy(int jarg1);
	public final static native int ServoFocusStateChangedEventProxy_getServoFocusState(long jarg1, ServoFocusStateChangedEventProxy jarg1_);
	public final static native long new_Spherical3DPointVector();
	public final static native void Spherical3DPointVector_add(long jarg1, Spherical3DPointVector jarg1_, long jarg2, Spherical3DPointProxy jarg2_);
	public final static native long Spherical3DPointVector_get(long jarg1, Spherical3DPointVector jarg1_, int jarg2);
	public final static native long Spherical3DPointVector_size(long jarg1, Spherical3DPointVector jarg1_);
	public final static native long new_StatusLightConfigurationVector();
	public final static native void StatusLightConfigurationVector_add(long jarg1, StatusLightConfigurationVector jarg1_, long jarg2, IStatusLightConfigurationProxy jarg2_);
	public final static native long StatusLightConfigurationVector_get(long jarg1, StatusLightConfigurationVector jarg1_, int jarg2);
	public final static native long StatusLightConfigurationVector_size(long jarg1, StatusLightConfigurationVector jarg1_);
	public final static native long new_StatusLightStateVector();
	public final static native void StatusLightStateVector_add(long jarg1, StatusLightStateVector jarg1_, int jarg2);
	public final static native int StatusLightStateVector_get(long jarg1, StatusLightStateVector jarg1_, int jarg2);
	public final static native long StatusLightStateVector_size(long jarg1, StatusLightStateVector jarg1_);
	public final static native long new_StatusLightTypeVector();
	public final static native void StatusLightTypeVector_add(long jarg1, StatusLightTypeVector jarg1_, int jarg2);
	public final static native int StatusLightTypeVector_get(long jarg1, StatusLightTypeVector jarg1_, int jarg2);
	public final static native long StatusLightTypeVector_size(long jarg1, StatusLightTypeVector jarg1_);
	/**
	 * Three container constructors: __SWIG_0 from an observation list, __SWIG_1 empty, __SWIG_2
	 * from another container.
	 */
	public final static native long TSObservationContainerProxy_getObservations(long jarg1, TSObservationContainerProxy jarg1_);
	public final static native long new_TSObservationContainerProxy__SWIG_0(long jarg1, IObservationVector jarg1_);
	public final static native long new_TSObservationContainerProxy__SWIG_1();
	public final static native long new_TSObservationContainerProxy__SWIG_2(long jarg1, TSObservationContainerProxy jarg1_);
	public final static native long new_TargetAimingParameterTypeVector();
	public final static native void TargetAimingParameterTypeVector_add(long jarg1, TargetAimingParameterTypeVector jarg1_, int jarg2);
	public final static native int TargetAimingParameterTypeVector_get(long jarg1, TargetAimingParameterTypeVector jarg1_, int jarg2);
	public final static native long TargetAimingParameterTypeVector_size(long jarg1, TargetAimingParameterTypeVector jarg1_);
	public final static native long new_TargetStateVector();
	public final static native void TargetStateVector_add(long jarg1, TargetStateVector jarg1_, int jarg2);
	public final static native int TargetStateVector_get(long jarg1, TargetStateVector jarg1_, int jarg2);
	public final static native long TargetStateVector_size(long jarg1, TargetStateVector jarg1_);
	public final static native long new_TargetTypeVector();
	public final static native void TargetTypeVector_add(long jarg1, TargetTypeVector jarg1_, int jarg2);
	public final static native int TargetTypeVector_get(long jarg1, TargetTypeVector jarg1_, int jarg2);
	public final static native long TargetTypeVector_size(long jarg1, TargetTypeVector jarg1_);
	/**
	 * Target-changed events wrap a target object, read back through getTarget.
	 */
	public final static native long new_TargetChangedEventProxy(long jarg1, ITargetProxy jarg1_);
	public final static native long TargetChangedEventProxy_getTarget(long jarg1, TargetChangedEventProxy jarg1_);
	/**
	 * Two constructors: __SWIG_0 from a LevelTiltProxy, __SWIG_1 from another tilt-changed event.
	 */
	public final static native long new_TiltChangedEventProxy__SWIG_0(long jarg1, LevelTiltProxy jarg1_);
	public final static native long new_TiltChangedEventProxy__SWIG_1(long jarg1, TiltChangedEventProxy jarg1_);
	public final static native long TiltChangedEventProxy_getTilt(long jarg1, TiltChangedEventProxy jarg1_);
	public final static native long new_TiltStateChangedEventProxy(int jarg1);
	public final static native int TiltStateChangedEventProxy_getTiltState(long jarg1, TiltStateChangedEventProxy jarg1_);
	public final static native long new_TiltStateVector();
	public final static native void TiltStateVector_add(long jarg1, TiltStateVector jarg1_, int jarg2);
	public final static native int TiltStateVector_get(long jarg1, TiltStateVector jarg1_, int jarg2);
	public final static native long TiltStateVector_size(long jarg1, TiltStateVector jarg1_);
	public final static native long new_TrackLightStateVector();
	public final static native void TrackLightStateVector_add(long jarg1, TrackLightStateVector jarg1_, int jarg2);
	public final static native int TrackLightStateVector_get(long jarg1, TrackLightStateVector jarg1_, int jarg2);
	public final static native long TrackLightStateVector_size(long jarg1, TrackLightStateVector jarg1_);
	public final static native long new_TrackingModeVector();
	public final static native void TrackingModeVector_add(long jarg1, TrackingModeVector jarg1_, int jarg2);
	public final static native int TrackingModeVector_get(long jarg1, TrackingModeVector jarg1_, int jarg2);
	public final static native long TrackingModeVector_size(long jarg1, TrackingModeVector jarg1_);
	/**
	 * Two constructors: __SWIG_0 with a container and an error, __SWIG_1 with a container only;
	 * getException below reads the error handle.
	 */
	public final static native long new_TrackingObservationsEventProxy__SWIG_0(long jarg1, TSObservationContainerProxy jarg1_, long jarg2, InvalidTrackingObservationsExceptionProxy jarg2_);
	public final static native long new_TrackingObservationsEventProxy__SWIG_1(long jarg1, TSObservationContainerProxy jarg1_);
	public final static native long TrackingObservationsEventProxy_getException(long jarg1, TrackingObservationsEventProxy jarg1_);
	public final static native long TrackingObservationsEventProxy_getObservationContainer(long jarg1, TrackingObservationsEventProxy jarg1_);
	/**
	 * Two container getters; which one throws, and when, is decided by the native code behind each
	 * entry.
	 */
	public final static native long TrackingObservationsEventProxy_getObservationContainerNoThrow(long jarg1, TrackingObservationsEventProxy jarg1_);
	public final static native long new_TrackingStateChangedEventProxy(int jarg1);
	public final static native int TrackingStateChangedEventProxy_getTrackingState(long jarg1, TrackingStateChangedEventProxy jarg1_);
	public final static native long new_Welvavex360CheckIdModeVector();
	public final static native void Welvavex360CheckIdModeVector_add(long jarg1, Welvavex360CheckIdModeVector jarg1_, int jarg2);
	public final static native int Welvavex360CheckIdModeVector_get(long jarg1, Welvavex360CheckIdModeVector jarg1_, int jarg2);
	public final static native long Welvavex360CheckIdModeVector_size(long jarg1, Welvavex360CheckIdModeVector jarg1_);
	public final static native long new_WelvavexMultiTrackCheckIdModeVector();
	public final static native void WelvavexMultiTrackCheckIdModeVector_add(long jarg1, WelvavexMultiTrackCheckIdModeVector jarg1_, int jarg2);
	public final static native int WelvavexMultiTrackCheckIdModeVector_get(long jarg1, WelvavexMultiTrackCheckIdModeVector jarg1_, int jarg2);
	public final static native long WelvavexMultiTrackCheckIdModeVector_size(long jarg1, WelvavexMultiTrackCheckIdModeVector jarg1_);
	public final static native long new_TurnToFeatureTypeVector();
	public final static native void TurnToFeatureTypeVector_add(long jarg1, TurnToFeatureTypeVector jarg1_, int jarg2);
	public final static native int TurnToFeatureTypeVector_get(long jarg1, TurnToFeatureTypeVector jarg1_, int jarg2);
	public final static native long TurnToFeatureTypeVector_size(long jarg1, TurnToFeatureTypeVector jarg1_);
	public final static native long new_TurnToFeatureVector();
	public final static native void TurnToFeatureVector_add(long jarg1, TurnToFeatureVector jarg1_, long jarg2, ITurnToFeatureProxy jarg2_);
	public final static native long TurnToFeatureVector_get(long jarg1, TurnToFeatureVector jarg1_, int jarg2);
	public final static native long TurnToFeatureVector_size(long jarg1, TurnToFeatureVector jarg1_);
	public final static native long new_TurnToParameterTypeVector();
	public final static native void TurnToParameterTypeVector_add(long jarg1, TurnToParameterTypeVector jarg1_, int jarg2);
	public final static native int TurnToParameterTypeVector_get(long jarg1, TurnToParameterTypeVector jarg1_, int jarg2);
	public final static native long TurnToParameterTypeVector_size(long jarg1, TurnToParameterTypeVector jarg1_);
	/**
	 * Two constructors: __SWIG_0 with a parameter only, __SWIG_1 adding a feature list;
	 * getFeatures and getParameter read them back.
	 */
	public final static native long new_TurnToSettingsProxy__SWIG_0(long jarg1, ITurnToParameterProxy jarg1_);
	public final static native long new_TurnToSettingsProxy__SWIG_1(long jarg1, ITurnToParameterProxy jarg1_, long jarg2, TurnToFeatureVector jarg2_);
	public final static native long TurnToSettingsProxy_getFeatures(long jarg1, TurnToSettingsProxy jarg1_);
	public final static native long TurnToSettingsProxy_getParameter(long jarg1, TurnToSettingsProxy jarg1_);
	public final static native long new_TurnToStateChangedEventProxy(int jarg1);
	public final static native int TurnToStateChangedEventProxy_getTurnToState(long jarg1, TurnToStateChangedEventProxy jarg1_);
	public final static native long new_TurningStateChangedEventProxy(int jarg1);
	public final static native int TurningStateChangedEventProxy_getTurningState(long jarg1, TurningStateChangedEventProxy jarg1_);
	public final static native long new_WorkingModeVector();
	public final static native void WorkingModeVector_add(long jarg1, WorkingModeVector jarg1_, int jarg2);
	public final static native int WorkingModeVector_get(long jarg1, WorkingModeVector jarg1_, int jarg2);
	public final static native long WorkingModeVector_size(long jarg1, WorkingModeVector jarg1_);
	/**
	 * Native code calls this with the Java listener and the button type as an int. The int is
	 * turned into a ButtonTypeProxy constant with swigToEnum before the Java method runs, so the
	 * listener never sees raw ints; the two methods after it do the same for release and long
	 * press.
	 */
	public static void SwigDirector_IButtonListenerProxy_onButtonDown(IButtonListenerProxy jself, int buttonType) {
		jself.onButtonDown(ButtonTypeProxy.swigToEnum(buttonType));
	}
	public static void SwigDirector_IButtonListenerProxy_onButtonUp(IButtonListenerProxy jself, int buttonType) {
		jself.onButtonUp(ButtonTypeProxy.swigToEnum(buttonType));
	}
	public static void SwigDirector_IButtonListenerProxy_onButtonLongPressed(IButtonListenerProxy jself, int buttonType) {
		jself.onButtonLongPressed(ButtonTypeProxy.swigToEnum(buttonType));
	}
	/**
	 * Wraps the event handle in a DataUpdateProxy and calls the Java listener. The false
	 * constructor argument, in the SWIG convention these wrappers follow, marks the wrapper as not
	 * owning the native event, so the native caller keeps ownership and the wrapper should not be
	 * kept after the callback returns.
	 */
	public static void SwigDirector_IDataListenerProxy_onDataUpdate(IDataListenerProxy jself, long event) {
		jself.onDataUpdate(new DataUpdateProxy(event, false));
	}
	/**
	 * Same pattern as the data dispatcher: the event handle is wrapped without ownership and
	 * passed to the Java method; the remaining dispatchers below repeat it for each listener kind.
	 */
	public static void SwigDirector_IIdleAnglesChangedListenerProxy_onIdleAnglesChanged(IIdleAnglesChangedListenerProxy jself, long event) {
		jself.onIdleAnglesChanged(new IdleAnglesChangedEventProxy(event, false));
	}
	public static void SwigDirector_IIdleDataChangedListenerProxy_onIdleDataChanged(IIdleDataChangedListenerProxy jself, long event) {
		jself.onIdleDataChanged(new IdleDataChangedEventProxy(event, false));
	}
	public static void SwigDirector_IMeasurementStateChangedListenerProxy_measurementStateChanged(IMeasurementStateChangedListenerProxy jself, long event) {
		jself.measurementStateChanged(new MeasurementStateChangedEventProxy(event, false));
	}
	public static void SwigDirector_ISearchObservationsListenerProxy_observationSearch(ISearchObservationsListenerProxy jself, long event) {
		jself.observationSearch(new SearchObservationsEventProxy(event, false));
	}
	public static void SwigDirector_ISearchProgressListenerProxy_searchProgressChanged(ISearchProgressListenerProxy jself, long event) {
		jself.searchProgressChanged(new SearchProgressEventProxy(event, false));
	}
	public static void SwigDirector_ISearchStateChangedListenerProxy_searchStateChanged(ISearchStateChangedListenerProxy jself, long event) {
		jself.searchStateChanged(new SearchStateChangedEventProxy(event, false));
	}
	public static void SwigDirector_IServoFocusChangedListenerProxy_servoFocusChanged(IServoFocusChangedListenerProxy jself, long event) {
		jself.servoFocusChanged(new ServoFocusChangedEventProxy(event, false));
	}
	public static void SwigDirector_IServoFocusStateChangedListenerProxy_servoFocusStateChanged(IServoFocusStateChangedListenerProxy jself, long event) {
		jself.servoFocusStateChanged(new ServoFocusStateChangedEventProxy(event, false));
	}
	public static void SwigDirector_ITargetChangedListenerProxy_targetChanged(ITargetChangedListenerProxy jself, long event) {
		jself.targetChanged(new TargetChangedEventProxy(event, false));
	}
	public static void SwigDirector_ITiltChangedListenerProxy_tiltChanged(ITiltChangedListenerProxy jself, long event) {
		jself.tiltChanged(new TiltChangedEventProxy(event, false));
	}
	public static void SwigDirector_ITiltStateChangedListenerProxy_tiltStateChanged(ITiltStateChangedListenerProxy jself, long event) {
		jself.tiltStateChanged(new TiltStateChangedEventProxy(event, false));
	}
	/**
	 * Tracked-observation events can carry an error as well as observations, so a listener reads
	 * both through the wrapper while the callback is running.
	 */
	public static void SwigDirector_ITrackingObservationsListenerProxy_observationTracked(ITrackingObservationsListenerProxy jself, long event) {
		jself.observationTracked(new TrackingObservationsEventProxy(event, false));
	}
	public static void SwigDirector_ITrackingStateChangedListenerProxy_trackingStateChanged(ITrackingStateChangedListenerProxy jself, long event) {
		jself.trackingStateChanged(new TrackingStateChangedEventProxy(event, false));
	}
	public static void SwigDirector_ITurnToStateChangedListenerProxy_turnToStateChanged(ITurnToStateChangedListenerProxy jself, long event) {
		jself.turnToStateChanged(new TurnToStateChangedEventProxy(event, false));
	}
	/**
	 * Last dispatcher; each has the same shape, wrapping the handle without ownership and calling
	 * the one Java listener method.
	 */
	public static void SwigDirector_ITurningStateChangedListenerProxy_onTurningStateChanged(ITurningStateChangedListenerProxy jself, long event) {
		jself.onTurningStateChanged(new TurningStateChangedEventProxy(event, false));
	}
	/**
	 * Frees the native object behind a handle. It takes only the long, with no wrapper, so it can
	 * run from a wrapper's cleanup; the handle must not be used after this call, and freeing the
	 * same handle twice is never guarded against on this side.
	 */
	public final static native void delete_ButtonTypeVector(long jarg1);
	public final static native void delete_DataUpdateProxy(long jarg1);
	public final static native void delete_DisplayElementTypeVector(long jarg1);
	public final static native void delete_DisplayElementVector(long jarg1);
	public final static native void delete_FocusModeVector(long jarg1);
	public final static native void delete_GreenHighPowerLaserModeVector(long jarg1);
	public final static native void delete_GreenHighPowerLaserStateVector(long jarg1);
	public final static native void delete_I3DPointVectorTS(long jarg1);
	public final static native void delete_IAngleAccuracyObservationProxy(long jarg1);
	public final static native void delete_IAngleObservationProxy(long jarg1);
	public final static native void delete_IAnglePrecisionObservationProxy(long jarg1);
	public final static native void delete_IAutoFocusCalibrationProxy(long jarg1);
	public final static native void delete_IAutolockAutomaticCalibrationProxy(long jarg1);
	public final static native void delete_IAutolockCalibrationProxy(long jarg1);
	public final static native void delete_IAutolockCalibrationResetProxy(long jarg1);
	public final static native void delete_IBoolServiceInfo(long jarg1);
	/**
	 * Deleting a listener frees the native listener object; a listener still registered on a
	 * capability should be removed first, since nothing here removes it.
	 */
	public final static native void delete_IButtonListenerProxy(long jarg1);
	public final static native void delete_ICalibrationRequirementSlopeDistanceProxy(long jarg1);
	public final static native void delete_ICalibrationRequirementVerticalAngleProxy(long jarg1);
	public final static native void delete_ICalibrationResultCollimationErrorProxy(long jarg1);
	public final static native void delete_ICalibrationResultGHPLCollimationErrorProxy(long jarg1);
	public final static native void delete_ICalibrationResultTrunnionAxisErrorProxy(long jarg1);
	public final static native void delete_ICateye360DegreeTargetProxy(long jarg1);
	public final static native void delete_ICateyeStickerTargetProxy(long jarg1);
	public final static native void delete_ICollimationAndTrunnionAxisErrorCalibrationProxy(long jarg1);
	public final static native void delete_ICollimationErrorCalibrationProxy(long jarg1);
	public final static native void delete_ICollimationErrorProxy(long jarg1);
	public final static native void delete_IDataListenerProxy(long jarg1);
	public final static native void delete_IDirectReflexAdvancedTargetProxy(long jarg1);
	public final static native void delete_IDirectReflexHighPowerLaserTargetProxy(long jarg1);
	public final static native void delete_IDirectReflexTargetProxy(long jarg1);
	public final static native void delete_IDisplayElementBitmapProxy(long jarg1);
	public final static native void delete_IDisplayElementProxy(long jarg1);
	public final static native void delete_IDisplayElementTextProxy(long jarg1);
	public final static native void delete_IDistanceAccuracyObservationProxy(long jarg1);
	public final static native void delete_IDistanceObservationProxy(long jarg1);
	public final static native void delete_IDistancePrecisionObservationProxy(long jarg1);
	public final static native void delete_IFieldCalibrationAutomaticProxy(long jarg1);
	public final static native void delete_IFieldCalibrationStatusObservationProxy(long jarg1);
	public final static native void delete_IGreenHighPowerLaserCalibrationProxy(long jarg1);
	public final static native void delete_IGreenHighPowerLaserCollimationErrorProxy(long jarg1);
	public final static native void delete_IGreenHighPowerLaserTargetProxy(long jarg1);
	public final static native void delete_IIdleAnglesChangedListenerProxy(long jarg1);
	public final static native void delete_IIdleDataChangedListenerProxy(long jarg1);
	public final static native void delete_IImitationTargetProxy(long jarg1);
	public final static native void delete_IInstrumentEdmRangeTotalStationProxy(long jarg1);
	public final static native void delete_IInstrumentTargetProxy(long jarg1);
	public final static native void delete_IJoystickTurnPresetDirectionProxy(long jarg1);
	public final static native void delete_IJoystickTurnProxy(long jarg1);
	public final static native void delete_IJoystickTurnVariableDirectionProxy(long jarg1);
	public final static native void delete_ILaserCalibrationProxy(long jarg1);
	public final static native void delete_ILaserFocusCalibrationProxy(long jarg1);
	public final static native void delete_ILaserHighPowerRuntimeInfoProxy(long jarg1);
	public final static native void delete_ILaserLowPowerRuntimeInfoProxy(long jarg1);
	public final static native void delete_ILaserNeedsServiceInfoProxy(long jarg1);
	public final static native void delete_ILaserPointerAdvancedTargetProxy(long jarg1);
	public final static native void delete_ILongLongServiceInfo(long jarg1);
	public final static native void delete_ILongServiceInfo(long jarg1);
	public final static native void delete_IMeasurementParameterAngleProxy(long jarg1);
	public final static native void delete_IMeasurementParameterDistancePrecisionProxy(long jarg1);
	public final static native void delete_IMeasurementParameterDistanceProxy(long jarg1);
	public final static native void delete_IMeasurementParameterEdmTimeoutProxy(long jarg1);
	public final static native void delete_IMeasurementParameterModeProxy(long jarg1);
	public final static native void delete_IMeasurementParameterPointListProxy(long jarg1);
	public final static native void delete_IMeasurementParameterProxy(long jarg1);
	public final static native void delete_IMeasurementStateChangedListenerProxy(long jarg1);
	public final static native void delete_INextServiceDateInfoProxy(long jarg1);
	public final static native void delete_IObservationVector(long jarg1);
	public final static native void delete_IOpticalCollimationErrorProxy(long jarg1);
	public final static native void delete_IPrism360DegreeTargetProxy(long jarg1);
	public final static native void delete_IPrismAdvancedTargetProxy(long jarg1);
	public final static native void delete_IPrismFinelockLongRangeTargetProxy(long jarg1);
	public final static native void delete_IPrismFinelockTargetProxy(long jarg1);
	public final static native void delete_IPrismIdTargetProxy(long jarg1);
	public final static native void delete_IPrismLongRangeTargetProxy(long jarg1);
	public final static native void delete_IPrismTargetProxy(long jarg1);
	public final static native void delete_IRadioConfigurationTSProxy(long jarg1);
	public final static native void delete_IReflectiveFoilStickerTargetProxy(long jarg1);
	public final static native void delete_IRuntimeInfoProxy(long jarg1);
	public final static native void delete_IRuntimeLeftInfoProxy(long jarg1);
	public final static native void delete_ISearchObservationsListenerProxy(long jarg1);
	public final static native void delete_ISearchParameterAbsoluteAnglesProxy(long jarg1);
	public final static native void delete_ISearchParameterHorizontalAngleProxy(long jarg1);
	public final static native void delete_ISearchParameterLineOfSightProxy(long jarg1);
	public final static native void delete_ISearchParameterModeProxy(long jarg1);
	public final static native void delete_ISearchParameterProxy(long jarg1);
	public final static native void delete_ISearchParameterRelativeAnglesProxy(long jarg1);
	public final static native void delete_ISearchParameterTargetModeProxy(long jarg1);
	public final static native void delete_ISearchParameterViewProxy(long jarg1);
	public final static native void delete_ISearchProgressListenerProxy(long jarg1);
	public final static native void delete_ISearchStateChangedListenerProxy(long jarg1);
	public final static native void delete_IServiceInfoProxy(long jarg1);
	public final static native void delete_IServiceRequiredInfoProxy(long jarg1);
	public final static native void delete_IServoFocusAdvancedParameterDistanceMetersProxy(long jarg1);
	public final static native void delete_IServoFocusAdvancedParameterFocusModeProxy(long jarg1);
	public final static native void delete_IServoFocusAdvancedParameterPositionStepProxy(long jarg1);
	public final static native void delete_IServoFocusAdvancedParameterProxy(long jarg1);
	public final static native void delete_IServoFocusChangedListenerProxy(long jarg1);
	public final static native void delete_IServoFocusStateChangedListenerProxy(long jarg1);
	public final static native void delete_ISsiDisplayBetaProxy(long jarg1);
	public final static native void delete_ISsiFaceProxy(long jarg1);
	public final static native void delete_ISsiHorizontalAngleAdjustmentProxy(long jarg1);
	public final static native void delete_ISsiIdleAnglesProxy(long jarg1);
	public final static native void delete_ISsiIdleDataProxy(long jarg1);
	public final static native void delete_ISsiJoystickProxy(long jarg1);
	public final static native void delete_ISsiLaserPlummetProxy(long jarg1);
	public final static native void delete_ISsiMeasurePointsProxy(long jarg1);
	public final static native void delete_ISsiMeasurementProxy(long jarg1);
	public final static native void delete_ISsiMultiTargetSearchProxy(long jarg1);
	public final static native void delete_ISsiPpmCorrectionParameterProxy(long jarg1);
	public final static native void delete_ISsiPressureProxy(long jarg1);
	public final static native void delete_ISsiRadioConfigurationTSProxy(long jarg1);
	public final static native void delete_ISsiReticleProxy(long jarg1);
	public final static native void delete_ISsiSearchAndMeasureProxy(long jarg1);
	public final static native void delete_ISsiSearchProxy(long jarg1);
	public final static native void delete_ISsiServiceInfoProxy(long jarg1);
	public final static native void delete_ISsiServoFocusAdvancedProxy(long jarg1);
	public final static native void delete_ISsiServoFocusProxy(long jarg1);
	public final static native void delete_ISsiServoProxy(long jarg1);
	public final static native void delete_ISsiStatusLightProxy(long jarg1);
	public final static native void delete_ISsiTargetAimingProxy(long jarg1);
	public final static native void delete_ISsiTargetIdScanningProxy(long jarg1);
	public final static native void delete_ISsiTargetsProxy(long jarg1);
	public final static native void delete_ISsiTemperatureProxy(long jarg1);
	public final static native void delete_ISsiTiltCompensatorProxy(long jarg1);
	public final static native void delete_ISsiTiltProxy(long jarg1);
	public final static native void delete_ISsiTrackLightProxy(long jarg1);
	public final static native void delete_ISsiTrackingProxy(long jarg1);
	public final static native void delete_IStatusLightConfigurationProxy(long jarg1);
	public final static native void delete_ISystemCalibrationReportProxy(long jarg1);
	/**
	 * Frees an observation, including one obtained through ITSObservationProxy_clone when its
	 * wrapper owns it.
	 */
	public final static native void delete_ITSObservationProxy(long jarg1);
	public final static native void delete_ITargetAimingParameterKnobSpeedProxy(long jarg1);
	public final static native void delete_ITargetAimingParameterLostTargetFollowTimeProxy(long jarg1);
	public final static native void delete_ITargetAimingParameterProxy(long jarg1);
	public final static native void delete_ITargetChangedListenerProxy(long jarg1);
	public final static native void delete_ITargetProxy(long jarg1);
	public final static native void delete_ITiltChangedListenerProxy(long jarg1);
	public final static native void delete_ITiltCompensatorCalibrationProxy(long jarg1);
	public final static native void delete_ITiltObservationProxy(long jarg1);
	public final static native void delete_ITiltOffsetProxy(long jarg1);
	public final static native void delete_ITiltStateChangedListenerProxy(long jarg1);
	public final static native void delete_ITimeObservationProxy(long jarg1);
	public final static native void delete_ITrackerCollimationErrorProxy(long jarg1);
	public final static native void delete_ITrackingObservationsListenerProxy(long jarg1);
	public final static native void delete_ITrackingStateChangedListenerProxy(long jarg1);
	public final static native void delete_IWelvavex360PassiveTargetProxy(long jarg1);
	public final static native void delete_IWelvavex360TargetProxy(long jarg1);
	public final static native void delete_IWelvavexActiveTrack360TargetProxy(long jarg1);
	public final static native void delete_IWelvavexMultiTrackMachineControlSwitchToTargetProxy(long jarg1);
	public final static native void delete_IWelvavexMultiTrackMachineControlTargetProxy(long jarg1);
	public final static native void delete_IWelvavexMultiTrackPassiveTargetProxy(long jarg1);
	public final static native void delete_IWelvavexMultiTrackTargetProxy(long jarg1);
	public final static native void delete_ITrunnionAxisErrorCalibrationProxy(long jarg1);
	public final static native void delete_ITrunnionAxisErrorProxy(long jarg1);
	public final static native void delete_ITurnToFeatureDualSpeedProxy(long jarg1);
	public final static native void delete_ITurnToFeatureProxy(long jarg1);
	public final static native void delete_ITurnToFeatureServoFocusProxy(long jarg1);
	public final static native void delete_ITurnToFeatureSpeedProxy(long jarg1);
	public final static native void delete_ITurnToParameterAngleProxy(long jarg1);
	public final static native void delete_ITurnToParameterHorizontalAngleProxy(long jarg1);
	public final static native void delete_ITurnToParameterProxy(long jarg1);
	public final static native void delete_ITurnToParameterVerticalAngleProxy(long jarg1);
	public final static native void delete_ITurnToStateChangedListenerProxy(long jarg1);
	public final static native void delete_ITurningStateChangedListenerProxy(long jarg1);
	public final static native void delete_IdleAnglesChangedEventProxy(long jarg1);
	public final static native void delete_IdleDataChangedEventProxy(long jarg1);
	public final static native void delete_InstrumentErrorVector(long jarg1);
	public final static native void delete_InstrumentFaceVector(long jarg1);
	public final static native void delete_IntVectorTS(long jarg1);
	/**
	 * Frees a tracking error built through either of its two constructors.
	 */
	public final static native void delete_InvalidTrackingObservationsExceptionProxy(long jarg1);
	public final static native void delete_JoystickTurnTypeVector(long jarg1);
	public final static native void delete_KnobSpeedModeVector(long jarg1);
	public final static native void delete_LaserPointerOperationModeVector(long jarg1);
	public final static native void delete_LevelTiltProxy(long jarg1);
	public final static native void delete_MeasurementModeVector(long jarg1);
	public final static native void delete_MeasurementParameterTypeVector(long jarg1);
	public final static native void delete_MeasurementParameterVector(long jarg1);
	public final static native void delete_MeasurementSettingsProxy(long jarg1);
	public final static native void delete_MeasurementStateChangedEventProxy(long jarg1);
	public final static native void delete_MeasurementTypeVector(long jarg1);
	public final static native void delete_PointProxy(long jarg1);
	public final static native void delete_Prism360DegreeTargetLockModeVector(long jarg1);
	public final static native void delete_RadioModeVector(long jarg1);
	public final static native void delete_RectangleProxy(long jarg1);
	public final static native void delete_SearchModeVector(long jarg1);
	public final static native void delete_SearchObservationsEventProxy(long jarg1);
	public final static native void delete_SearchParameterTypeVector(long jarg1);
	public final static native void delete_SearchParameterVector(long jarg1);
	public final static native void delete_SearchProgressEventProxy(long jarg1);
	public final static native void delete_SearchStateChangedEventProxy(long jarg1);
	public final static native void delete_ServoFocusChangedEventProxy(long jarg1);
	public final static native void delete_ServoFocusParameterTypeVector(long jarg1);
	public final static native void delete_ServoFocusStateChangedEventProxy(long jarg1);
	public final static native void delete_Spherical3DPointVector(long jarg1);
	public final static native void delete_StatusLightConfigurationVector(long jarg1);
	public final static native void delete_StatusLightStateVector(long jarg1);
	public final static native void delete_StatusLightTypeVector(long jarg1);
	/**
	 * Frees a container built through any of its three constructors.
	 */
	public final static native void delete_TSObservationContainerProxy(long jarg1);
	public final static native void delete_TargetAimingParameterTypeVector(long jarg1);
	public final static native void delete_TargetChangedEventProxy(long jarg1);
	public final static native void delete_TargetStateVector(long jarg1);
	public final static native void delete_TargetTypeVector(long jarg1);
	public final static native void delete_TiltChangedEventProxy(long jarg1);
	public final static native void delete_TiltStateChangedEventProxy(long jarg1);
	public final static native void delete_TiltStateVector(long jarg1);
	public final static native void delete_TrackLightStateVector(long jarg1);
	public final static native void delete_TrackingModeVector(long jarg1);
	public final static native void delete_TrackingObservationsEventProxy(long jarg1);
	public final static native void delete_TrackingStateChangedEventProxy(long jarg1);
	public final static native void delete_Welvavex360CheckIdModeVector(long jarg1);
	public final static native void delete_WelvavexMultiTrackCheckIdModeVector(long jarg1);
	public final static native void delete_TurnToFeatureTypeVector(long jarg1);
	public final static native void delete_TurnToFeatureVector(long jarg1);
	public final static native void delete_TurnToParameterTypeVector(long jarg1);
	public final static native void delete_TurnToSettingsProxy(long jarg1);
	public final static native void delete_TurnToStateChangedEventProxy(long jarg1);
	public final static native void delete_TurningStateChangedEventProxy(long jarg1);
	/**
	 * Last delete entry; each new_ entry in the class has a matching delete entry in this block.
	 */
	public final static native void delete_WorkingModeVector(long jarg1);

	/**
	 * Private, so only the static block below can call it; it sets up native module state before
	 * any other entry point is used.
	 */
	private final static native void swig_module_init();
	static {
		// Runs before swig_module_init, so native setup happens in this fixed order once per class
		// load; reversing the two calls would change what is ready when module setup runs.
		SWIG_initExceptionConverter();
		// Runs once, when the class is first initialized; if it throws, class initialization fails
		// and every later use of this class fails too.
		swig_module_init();
	}
}
