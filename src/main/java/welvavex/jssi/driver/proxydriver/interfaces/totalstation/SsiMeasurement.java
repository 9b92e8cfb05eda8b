/*
 * Adapts the library-side ISsiMeasurement API to a device proxy of type ISsiMeasurementProxy,
 * translating enums, settings, parameters and observations in both directions. Five static
 * MappingTable instances are created reflectively when the class initializes. They convert library
 * enums to proxy enums with mapKeyToValue and back with mapValueToKey. A synchronous measure call
 * runs settings through toSettingsProxy and toParameterProxy, hands them to the proxy, and turns
 * the returned container into library observations with toObservationContainer. Reflective
 * failures pass through unwrap and are rethrown unchecked by sneakyThrow.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import welvavex.jssi.driver.proxydriver.interfaces.ListenerProxyRegistry;
import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.SphericalAnglesProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.FieldCalibrationStatusProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IAngleAccuracyObservationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IAnglePrecisionObservationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IFieldCalibrationStatusObservationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IMeasurementParameterAngleProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IMeasurementParameterDistancePrecisionProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IMeasurementParameterDistanceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IMeasurementParameterEdmTimeoutProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IMeasurementParameterModeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IMeasurementParameterProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IMeasurementStateChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IObservationVector;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiMeasurementProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITSObservationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITiltObservationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITimeObservationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.MeasurementModeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.MeasurementModeVector;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.MeasurementParameterTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.MeasurementParameterTypeVector;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.MeasurementParameterVector;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.MeasurementSettingsProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.MeasurementStateProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.MeasurementTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.MeasurementTypeVector;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TSObservationContainerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TSObservationTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TiltStateProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.InvalidParameterException;
import welvavex.jssi.interfaces.MappingTable;
import welvavex.jssi.interfaces.SphericalAngles;
import welvavex.jssi.interfaces.totalstation.observations.FieldCalibrationStatus;
import welvavex.jssi.interfaces.totalstation.observations.IMeasurementParameter;
import welvavex.jssi.interfaces.totalstation.observations.IMeasurementStateChangedListener;
import welvavex.jssi.interfaces.totalstation.observations.ISsiMeasurement;
import welvavex.jssi.interfaces.totalstation.observations.MeasurementParameterType;
import welvavex.jssi.interfaces.totalstation.observations.MeasurementSettings;
import welvavex.jssi.interfaces.totalstation.observations.MeasurementState;
import welvavex.jssi.interfaces.totalstation.observations.MeasurementType;
import welvavex.jssi.interfaces.totalstation.observations.TSObservationContainer;
import welvavex.jssi.interfaces.totalstation.tilt.TiltState;
import welvavex.jssi.internal.DecoderState;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.servo.ClassResolver;

/**
 * Every instance method works through the proxy field inherited from SsiInterfaceBase. The
 * conversion helpers are static and take the device proxy as an argument only where the device
 * must create objects.
 */
public class SsiMeasurement extends SsiInterfaceBase<ISsiMeasurementProxy> implements ISsiMeasurement {
	/**
	 * Set by initDecoder and read by decodeString; the static initializer calls initDecoder before
	 * anything else, so decodeString always sees both fields assigned.
	 */
	private static long decodeKey;
	private static char[] encodedChars;
	/**
	 * Key is the library enum, value the proxy enum: mapKeyToValue goes library to proxy and
	 * mapValueToKey goes proxy to library. The other four tables follow the same order.
	 */
	private static final MappingTable<MeasurementType, MeasurementTypeProxy> measurementTypeMap;
	private static final MappingTable<TiltState, TiltStateProxy> tiltStateMap;
	private static final MappingTable<FieldCalibrationStatus, FieldCalibrationStatusProxy> fieldCalibrationStatusMap;
	private static final MappingTable<MeasurementState, MeasurementStateProxy> measurementStateMap;
	private static final MappingTable<MeasurementParameterType, MeasurementParameterTypeProxy> measurementParameterTypeMap;
	/**
	 * Replaced by each measure call and filled by toSettingsProxy with every parameter proxy
	 * created for that call; null until the first measure.
	 */
	private ArrayList<IMeasurementParameterProxy> parameterProxies;
	/**
	 * Settings proxy sent to the device by the latest measure call; the instance keeps it
	 * referenced until the next call replaces it.
	 */
	private MeasurementSettingsProxy settingsProxy;
	/**
	 * Built in the constructor around this instance; both listener methods lock on this object.
	 */
	private ListenerProxyRegistry<IMeasurementStateChangedListener, IMeasurementStateChangedListenerProxy> listenerRegistry;

	// The mapping table classes are resolved at runtime from encoded class references.
	static {
		try {
			// Runs before the tables are built, so decodeString has its key and character data as
			// soon as the class can be used.
			initDecoder();
			MappingTable typeTable;
			try {
				// Each table class is found by ClassResolver and created with its no-argument
				// constructor. The five blocks differ only in the resolve arguments and the field
				// assigned.
				typeTable = (MappingTable) ((Class) ClassResolver.resolve(72, 296, (char) 31884))
						.getDeclaredConstructor().newInstance();
			} catch (Throwable e) {
				// unwrap swaps a reflective wrapper such as InvocationTargetException for its
				// cause, so the outer handler sees the constructor's own failure.
				throw unwrap(e);
			}
			// Assigned from a local so the final field is set exactly once, and only after the
			// reflective call succeeds.
			measurementTypeMap = typeTable;
			MappingTable tiltTable;
			try {
				tiltTable = (MappingTable) ((Class) ClassResolver.resolve(72, 368, (char) 0))
						.getDeclaredConstructor().newInstance();
			} catch (Throwable e) {
				throw unwrap(e);
			}
			tiltStateMap = tiltTable;
			MappingTable calibrationTable;
			try {
				calibrationTable = (MappingTable) ((Class) ClassResolver.resolve(72, 440, (char) 18434))
						.getDeclaredConstructor().newInstance();
			} catch (Throwable e) {
				throw unwrap(e);
			}
			fieldCalibrationStatusMap = calibrationTable;
			MappingTable stateTable;
			try {
				stateTable = (MappingTable) ((Class) ClassResolver.resolve(72, 512, (char) 0))
						.getDeclaredConstructor().newInstance();
			} catch (Throwable e) {
				throw unwrap(e);
			}
			measurementStateMap = stateTable;
			MappingTable parameterTypeTable;
			try {
				parameterTypeTable = (MappingTable) ((Class) ClassResolver.resolve(72, 584, (char) 0))
						.getDeclaredConstructor().newInstance();
			} catch (Throwable e) {
				throw unwrap(e);
			}
			measurementParameterTypeMap = parameterTypeTable;
		} catch (Throwable e) {
			// A throwable escaping a static initializer fails class initialization: a non-Error is
			// wrapped in ExceptionInInitializerError, and later uses of the class get
			// NoClassDefFoundError.
			throw sneakyThrow(e);
		}
	}

	/**
	 * Maps the measurement type and converts each parameter in collection order. Every result goes
	 * both to the vector sent to the device and to the caller's list, so for three parameters the
	 * list grows by three and the vector holds the same three proxies. If a conversion throws
	 * midway, the list keeps the proxies added so far.
	 */
	private static MeasurementSettingsProxy toSettingsProxy(MeasurementSettings measurementSettings, ISsiMeasurementProxy measurementProxy, ArrayList<IMeasurementParameterProxy> parameterProxies) {
		Collection<IMeasurementParameter> measurementParameters = measurementSettings.getMeasurementParameters();
		MeasurementTypeProxy measurementType = SsiMeasurement
				.measurementTypeMap.mapKeyToValue(measurementSettings
						.getMeasurementType());
		MeasurementParameterVector parameterVector = new MeasurementParameterVector();
		for (IMeasurementParameter measurementParameter : measurementParameters) {
			IMeasurementParameterProxy parameterProxy = toParameterProxy(measurementParameter, measurementProxy);
			parameterProxies.add(parameterProxy);
			parameterVector.add(parameterProxy);
		}
		return new MeasurementSettingsProxy(measurementType, parameterVector);
	}

	/**
	 * Dispatches on the library parameter type. In each known branch the device creates a
	 * parameter proxy of the mapped type, the value is read from the library object by a getter
	 * called by name on a resolved class, and the value is written into the proxy. A type that
	 * matches no branch, null included, reaches the InvalidParameterException with code -1.
	 */
	private static IMeasurementParameterProxy toParameterProxy(IMeasurementParameter measurementParameter, ISsiMeasurementProxy ISsiMeasurementProxy) {
		try {
			MeasurementParameterType measurementParameterType = measurementParameter.getMeasurementParameterType();
			if (MeasurementParameterType.DistancePrecision == measurementParameterType) {
				// The static getMeasurementParameter* helpers give a typed view of the generic
				// proxy that createMeasurementParameter returns.
				IMeasurementParameterDistancePrecisionProxy parameterProxy = IMeasurementParameterProxy.getMeasurementParameterDistancePrecision(
						ISsiMeasurementProxy.createMeasurementParameter(SsiMeasurement.measurementParameterTypeMap.mapKeyToValue(measurementParameterType)));
				double standardDeviation;
				try {
					// getMethod finds the public getter by name, and invoke wraps anything the
					// getter throws in InvocationTargetException, which unwrap strips. The Double
					// is unboxed on assignment, so a null result throws NullPointerException.
					standardDeviation = (Double) ((Class) ClassResolver.resolve((char) 0, 82, 684))
							.getMethod("getStandardDeviation").invoke(measurementParameter);
				} catch (Throwable e) {
					throw unwrap(e);
				}
				parameterProxy.setStandardDeviation(standardDeviation);
				return parameterProxy;
			} else if (MeasurementParameterType.EdmTimeout == measurementParameterType) {
				IMeasurementParameterEdmTimeoutProxy parameterProxy = IMeasurementParameterProxy.getMeasurementParameterEdmTimeout(
						ISsiMeasurementProxy.createMeasurementParameter(SsiMeasurement.measurementParameterTypeMap
								.mapKeyToValue(measurementParameterType)));
				int edmTimeout;
				try {
					edmTimeout = (Integer) ((Class) ClassResolver.resolve((char) 17729, 81, 766))
							.getMethod("getEdmTimeout").invoke(measurementParameter);
				} catch (Throwable e) {
					throw unwrap(e);
				}
				parameterProxy.setEdmTimeout(edmTimeout);
				return parameterProxy;
			} else if (MeasurementParameterType.Angle == measurementParameterType) {
				IMeasurementParameterAngleProxy parameterProxy = IMeasurementParameterProxy.getMeasurementParameterAngle(
						ISsiMeasurementProxy.createMeasurementParameter(SsiMeasurement.measurementParameterTypeMap
								.mapKeyToValue(measurementParameterType)));
				SphericalAngles horizontalAngles;
				try {
					// getSphericalAngles is invoked once here for the horizontal component and
					// again below for the vertical one; both values then go into one new
					// SphericalAnglesProxy.
					horizontalAngles = (SphericalAngles) ((Class) ClassResolver.resolve((char) 0, 89, 512))
							.getMethod("getSphericalAngles").invoke(measurementParameter);
				} catch (Throwable e) {
					throw unwrap(e);
				}
				double horizontalAngle = horizontalAngles.getHorizontalAngle();
				SphericalAngles verticalAngles;
				try {
					verticalAngles = (SphericalAngles) ((Class) ClassResolver.resolve((char) 0, 89, 512))
							.getMethod("getSphericalAngles").invoke(measurementParameter);
				} catch (Throwable e) {
					throw unwrap(e);
				}
				double verticalAngle = verticalAngles.getVerticalAngle();
				SphericalAnglesProxy measurementParameterProxyAngles = new SphericalAnglesProxy(horizontalAngle, verticalAngle);
				parameterProxy.setAngles(measurementParameterProxyAngles);
				return parameterProxy;
			} else if (MeasurementParameterType.Distance == measurementParameterType) {
				IMeasurementParameterDistanceProxy parameterProxy = IMeasurementParameterProxy.getMeasurementParameterDistance(
						ISsiMeasurementProxy.createMeasurementParameter(SsiMeasurement.measurementParameterTypeMap
								.mapKeyToValue(measurementParameterType)));
				double slopeDistance;
				try {
					// Slope distance and tolerance come from two separate reflective getters on
					// the same resolved class and are set on the proxy one after the other.
					slopeDistance = (Double) ((Class) ClassResolver.resolve((char) 31150, 83, 601))
							.getMethod("getSlopeDistance").invoke(measurementParameter);
				} catch (Throwable e) {
					throw unwrap(e);
				}
				parameterProxy.setSlopeDistance(slopeDistance);
				double tolerance;
				try {
					tolerance = (Double) ((Class) ClassResolver.resolve((char) 31150, 83, 601))
							.getMethod("getTolerance").invoke(measurementParameter);
				} catch (Throwable e) {
					throw unwrap(e);
				}
				parameterProxy.setTolerance(tolerance);
				return parameterProxy;
			} else if (MeasurementParameterType.Mode == measurementParameterType) {
				IMeasurementParameterModeProxy parameterProxy = IMeasurementParameterProxy.getMeasurementParameterMode(
						ISsiMeasurementProxy.createMeasurementParameter(SsiMeasurement.measurementParameterTypeMap
								.mapKeyToValue(measurementParameterType)));
				MeasurementModeProxy measurementModeProxy;
				try {
					// The getter's result is cast straight to MeasurementModeProxy, so getMode
					// must already return the proxy type or the cast throws ClassCastException.
					measurementModeProxy = (MeasurementModeProxy) ((Class) ClassResolver.resolve(99, (char) 0, 0))
							.getMethod("getMode").invoke(measurementParameter);
				} catch (Throwable e) {
					throw unwrap(e);
				}
				parameterProxy.setMode(measurementModeProxy);
				return parameterProxy;
			} else {
				// decodeString builds the message from the shared character data, and intern
				// returns the pooled instance of that text.
				throw new InvalidParameterException(decodeString(49, 0, (char) 0).intern(), -1);
			}
		} catch (Throwable e) {
			// sneakyThrow rethrows the original throwable unchanged, InvalidParameterException
			// included, without a checked-exception clause on this method.
			throw sneakyThrow(e);
		}
	}

	/**
	 * Reverse of toParameterProxy. It reads the proxy's current value and, for precision and
	 * timeout, its min and max limits, then builds the library parameter through a reflective
	 * constructor whose parameter types must match exactly. Each type uses the same resolve
	 * arguments as its branch in toParameterProxy.
	 */
	private static IMeasurementParameter toMeasurementParameter(IMeasurementParameterProxy measurementParameterProxy) {
		try {
			MeasurementParameterTypeProxy measurementParameterTypeProxy = measurementParameterProxy.getMeasurementParameterType();
			if (MeasurementParameterTypeProxy.MPT_DistancePrecision == measurementParameterTypeProxy) {
				IMeasurementParameterDistancePrecisionProxy parameterDistancePrecisionProxy = IMeasurementParameterProxy.getMeasurementParameterDistancePrecision(measurementParameterProxy);
				double standardDeviation = parameterDistancePrecisionProxy.getStandardDeviation();
				double standardDeviationMinLimit = parameterDistancePrecisionProxy.getStandardDeviationMinLimit();
				double standardDeviationMaxLimit = parameterDistancePrecisionProxy.getStandardDeviationMaxLimit();
				try {
					return (IMeasurementParameter) ((Class) ClassResolver.resolve((char) 0, 82, 684))
							.getDeclaredConstructor(double.class, double.class, double.class)
							.newInstance(standardDeviation, standardDeviationMinLimit, standardDeviationMaxLimit);
				} catch (Throwable e) {
					throw unwrap(e);
				}
			} else if (MeasurementParameterTypeProxy.MPT_EdmTimeout == measurementParameterTypeProxy) {
				IMeasurementParameterEdmTimeoutProxy parameterEdmTimeoutProxy = IMeasurementParameterProxy.getMeasurementParameterEdmTimeout(measurementParameterProxy);
				int edmTimeout = parameterEdmTimeoutProxy.getEdmTimeout();
				int edmTimeoutMinLimit = parameterEdmTimeoutProxy.getEdmTimeoutMinLimit();
				int edmTimeoutMaxLimit = parameterEdmTimeoutProxy.getEdmTimeoutMaxLimit();
				try {
					return (IMeasurementParameter) ((Class) ClassResolver.resolve((char) 17729, 81, 766))
							.getDeclaredConstructor(int.class, int.class, int.class)
							.newInstance(edmTimeout, edmTimeoutMinLimit, edmTimeoutMaxLimit);
				} catch (Throwable e) {
					throw unwrap(e);
				}
			} else if (MeasurementParameterTypeProxy.MPT_Angles == measurementParameterTypeProxy) {
				IMeasurementParameterAngleProxy parameterAngleProxy = IMeasurementParameterProxy.getMeasurementParameterAngle(measurementParameterProxy);
				double horizontalAngle = parameterAngleProxy.getAngles().getHorizontalAngle();
				double verticalAngle = parameterAngleProxy.getAngles().getVerticalAngle();
				SphericalAngles sphericalAngles = new SphericalAngles(horizontalAngle, verticalAngle);
				try {
					return (IMeasurementParameter) ((Class) ClassResolver.resolve((char) 0, 89, 512))
							.getDeclaredConstructor(SphericalAngles.class).newInstance(sphericalAngles);
				} catch (Throwable e) {
					throw unwrap(e);
				}
			} else if (MeasurementParameterTypeProxy.MPT_Distance == measurementParameterTypeProxy) {
				IMeasurementParameterDistanceProxy parameterDistanceProxy = IMeasurementParameterProxy.getMeasurementParameterDistance(measurementParameterProxy);
				double slopeDistance = parameterDistanceProxy.getSlopeDistance();
				double tolerance = parameterDistanceProxy.getTolerance();
				try {
					return (IMeasurementParameter) ((Class) ClassResolver.resolve((char) 31150, 83, 601))
							.getDeclaredConstructor(double.class, double.class).newInstance(slopeDistance, tolerance);
				} catch (Throwable e) {
					throw unwrap(e);
				}
			} else if (MeasurementParameterTypeProxy.MPT_Mode == measurementParameterTypeProxy) {
				// For mode, the library constructor gets the list of supported modes from the
				// proxy, not a current mode.
				MeasurementModeVector supportedModes = IMeasurementParameterProxy.getMeasurementParameterMode(measurementParameterProxy)
						.listSupportedMeasurementModes();
				try {
					return (IMeasurementParameter) ((Class) ClassResolver.resolve(99, (char) 0, 0))
							.getDeclaredConstructor(MeasurementModeVector.class).newInstance(supportedModes);
				} catch (Throwable e) {
					throw unwrap(e);
				}
			} else {
				// An unknown or null proxy type ends here; the message comes from a different
				// offset than the one in toParameterProxy.
				throw new InvalidParameterException(decodeString(54, 49, (char) 0).intern(), -1);
			}
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	/**
	 * Walks the proxy's observation vector by index and builds one library observation per
	 * recognised type, keeping vector order. An entry whose type matches no branch is skipped
	 * without error, so the result can hold fewer entries than the vector.
	 */
	public static TSObservationContainer toObservationContainer(TSObservationContainerProxy containerProxy) {
		try {
			IObservationVector observationVector = containerProxy.getObservations();
			// Raw list, so objects built reflectively and typed only as Object can be added.
			ArrayList observations = new ArrayList();
			for (int i = 0; i < observationVector.size(); i++) {
				ITSObservationProxy tsObservationProxy = observationVector.get(i);
				TSObservationTypeProxy tsObservationType = tsObservationProxy.getObservationType();
				// AngleObservation
				if (TSObservationTypeProxy.OT_AngleObservation == tsObservationType) {
					SphericalAnglesProxy sphericalAnglesProxy = ITSObservationProxy.getAngleObservation(tsObservationProxy).getAngles();
					double horizontalAngle = sphericalAnglesProxy.getHorizontalAngle();
					double verticalAngle = sphericalAnglesProxy
							.getVerticalAngle();
					Object observation;
					try {
						// The constructor is looked up by exact parameter types, here two
						// primitive doubles; newInstance unboxes the boxed arguments to match.
						observation = ((Class) ClassResolver.resolve((char) 0, 76, 0))
								.getDeclaredConstructor(double.class, double.class).newInstance(horizontalAngle, verticalAngle);
					} catch (Throwable e) {
						throw unwrap(e);
					}
					observations.add(observation);
				}
				// AngleObservationPrecision
				else if (TSObservationTypeProxy.OT_AngleObservationPrecision == tsObservationType) {
					IAnglePrecisionObservationProxy precisionObservationProxy = ITSObservationProxy.getAnglePrecisionObservation(tsObservationProxy);
					double horizontalAnglePrecision = precisionObservationProxy.getHorizontalAnglePrecision();
					double verticalAnglePrecision = precisionObservationProxy.getVerticalAnglePrecision();
					Object observation;
					try {
						observation = ((Class) ClassResolver.resolve((char) 0, 78, 76))
								.getDeclaredConstructor(double.class, double.class)
								.newInstance(horizontalAnglePrecision, verticalAnglePrecision);
					} catch (Throwable e) {
						throw unwrap(e);
					}
					observations.add(observation);
				}
				// DistanceObservation
				else if (TSObservationTypeProxy.OT_DistanceObservation == tsObservationType) {
					double slopeDistance = ITSObservationProxy.getDistanceObservation(tsObservationProxy).getSlopeDistance();
					Object observation;
					try {
						observation = ((Class) ClassResolver.resolve((char) 0, 71, 233))
								.getDeclaredConstructor(double.class).newInstance(slopeDistance);
					} catch (Throwable e) {
						throw unwrap(e);
					}
					observations.add(observation);
				}
				// DistanceObservationPrecision
				else if (TSObservationTypeProxy.OT_DistanceObservationPrecision == tsObservationType) {
					double slopeDistancePrecision = ITSObservationProxy.getDistancePrecisionObservation(tsObservationProxy)
							.getSlopeDistancePrecision();
					Object observation;
					try {
						observation = ((Class) ClassResolver.resolve((char) 26580, 91, 304))
								.getDeclaredConstructor(double.class).newInstance(slopeDistancePrecision);
					} catch (Throwable e) {
						throw unwrap(e);
					}
					observations.add(observation);
				}
				// TiltObservation
				else if (TSObservationTypeProxy.OT_TiltObservation == tsObservationType) {
					ITiltObservationProxy tiltObservationProxy = ITSObservationProxy.getTiltObservation(tsObservationProxy);
					double trunnion = tiltObservationProxy.getTrunnion();
					double sighting = tiltObservationProxy.getSighting();
					// The proxy tilt state is turned back into the library TiltState through
					// mapValueToKey before construction.
					TiltState tiltState = tiltStateMap.mapValueToKey(tiltObservationProxy.getState());
					Object observation;
					try {
						observation = ((Class) ClassResolver.resolve(85, (char) 13732, 185))
								.getDeclaredConstructor(double.class, double.class, TiltState.class)
								.newInstance(trunnion, sighting, tiltState);
					} catch (Throwable e) {
						throw unwrap(e);
					}
					observations.add(observation);
				}
				// TimeObservation
				else if (TSObservationTypeProxy.OT_TimeObservation == tsObservationType) {
					ITimeObservationProxy timeObservationProxy = ITSObservationProxy.getTimeObservation(tsObservationProxy);
					double timeUtc = timeObservationProxy.getTimeUtc();
					// getTimeUtc is treated as seconds and scaled to the milliseconds Date
					// expects. The long cast truncates, so 1.5 becomes 1500 ms and 1.0004 becomes
					// 1000 ms.
					Date date = new Date((long) (timeUtc * 1000));
					// The tick count is passed to the constructor as read, beside the Date.
					long tickCount = timeObservationProxy.getTickCount();
					Object observation;
					try {
						observation = ((Class) ClassResolver.resolve(81, (char) 0, 270))
								.getDeclaredConstructor(Date.class, long.class).newInstance(date, tickCount);
					} catch (Throwable e) {
						throw unwrap(e);
					}
					observations.add(observation);
				}
				// AngleAccuracyObservation
				else if (TSObservationTypeProxy.OT_AngleObservationAccuracy == tsObservationType) {
					IAngleAccuracyObservationProxy angleAccuracyObservationProxy = ITSObservationProxy.getAngleAccuracyObservation(tsObservationProxy);
					double horizontalAngleAccuracy = angleAccuracyObservationProxy.getHorizontalAngleAccuracy();
					double verticalAngleAccuracy = angleAccuracyObservationProxy.getVerticalAngleAccuracy();
					Object observation;
					try {
						observation = ((Class) ClassResolver.resolve((char) 55095, 514, 76))
								.getDeclaredConstructor(double.class, double.class)
								.newInstance(horizontalAngleAccuracy, verticalAngleAccuracy);
					} catch (Throwable e) {
						throw unwrap(e);
					}
					observations.add(observation);
				}
				// DistanceAccuracyObservation
				else if (TSObservationTypeProxy.OT_DistanceObservationAccuracy == tsObservationType) {
					double slopeDistanceAccuracy = ITSObservationProxy.getDistanceAccuracyObservation(tsObservationProxy)
							.getSlopeDistanceAccuracy();
					Object observation;
					try {
						observation = ((Class) ClassResolver.resolve((char) 0, 79, 154))
								.getDeclaredConstructor(double.class).newInstance(slopeDistanceAccuracy);
					} catch (Throwable e) {
						throw unwrap(e);
					}
					observations.add(observation);
				}
				// FieldCalibrationStatusObservation
				else if (TSObservationTypeProxy.OT_FieldCalibrationStatus == tsObservationType) {
					IFieldCalibrationStatusObservationProxy fieldCalibrationStatusObservationProxy = ITSObservationProxy.getFieldCalibrationStatusObservation(tsObservationProxy);
					// Calibration status goes through the same proxy-to-library mapping as tilt
					// state, via fieldCalibrationStatusMap.
					FieldCalibrationStatus fieldCalibrationStatus = fieldCalibrationStatusMap.mapValueToKey(fieldCalibrationStatusObservationProxy
							.getFieldCalibrationStatus());
					Object observation;
					try {
						observation = ((Class) ClassResolver.resolve((char) 0, 117, 395))
								.getDeclaredConstructor(FieldCalibrationStatus.class).newInstance(fieldCalibrationStatus);
					} catch (Throwable e) {
						throw unwrap(e);
					}
					observations.add(observation);
				}
			}
			// The list of reflectively built observations is handed to the TSObservationContainer
			// constructor as is.
			return new TSObservationContainer(observations);
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	/**
	 * Produces length characters, where character i is encodedChars[offset + i] XORed with i times
	 * decodeKey and with key, truncated to its low 16 bits. The loop counter lives in the shared
	 * DecoderState.index instead of a local, so the whole loop holds DecoderState.lock; without
	 * the lock, two callers would advance the same counter and corrupt each other's output.
	 */
	private static String decodeString(int length, int offset, char key) {
		synchronized (DecoderState.lock) {
			char[] chars = new char[length];
			// Reset on every call because the index persists in DecoderState between decodes.
			DecoderState.index = 0;
			while (true) {
				int i = DecoderState.index;
				if (i >= length) {
					return new String(chars);
				}
				// i * decodeKey is computed in long arithmetic since decodeKey is long; only the
				// low 16 bits survive the cast to char.
				chars[i] = (char) (int) (encodedChars[offset + i] ^ i * decodeKey ^ key);
				i++;
				DecoderState.index = i;
			}
		}
	}

	/**
	 * super(sensor) runs before the registry is built. The registry class is found by
	 * ClassResolver and given this instance, so each SsiMeasurement owns its own registry.
	 */
	public SsiMeasurement(ISensor sensor) {
		super(sensor);
		try {
			ListenerProxyRegistry registry;
			try {
				registry = (ListenerProxyRegistry) ((Class) ClassResolver.resolve(72, 150, (char) 0))
						.getDeclaredConstructor(SsiMeasurement.class).newInstance(this);
			} catch (Throwable e) {
				throw unwrap(e);
			}
			listenerRegistry = registry;
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	/**
	 * Called from the static initializer before any table is built; a later call reassigns the key
	 * and a new array to the shared fields.
	 */
	static void initDecoder() {
		encodedChars = new char[]{};
		decodeKey = 56595150416385482L;
	}

	/**
	 * Both static accessors return the inherited proxy field of the given instance, letting code
	 * outside the class reach the device proxy; a null argument throws NullPointerException.
	 */
	public static ISsiInterfaceProxy getProxy(SsiMeasurement sensor) {
		return sensor.proxy;
	}

	public static ISsiInterfaceProxy getProxyFromMeasurement(SsiMeasurement measurement) {
		return measurement.proxy;
	}

	/**
	 * Exposes the shared state table so other code can translate MeasurementStateProxy values the
	 * same way GetMeasurementState does.
	 */
	public static MappingTable getMeasurementStateMap() {
		return measurementStateMap;
	}

	/**
	 * Translates the library enum to its proxy value and lets the device answer.
	 */
	@Override
	public boolean isMeasurementTypeSupported(MeasurementType measurementType) {
		MeasurementTypeProxy measurementTypeProxy = SsiMeasurement.measurementTypeMap.mapKeyToValue(measurementType);
		return proxy.isMeasurementTypeSupported(measurementTypeProxy);
	}

	/**
	 * Both enums are translated through their own tables before the device is asked about the
	 * pair.
	 */
	@Override
	public boolean isMeasurementParameterSupported(
			MeasurementType measurementType,
			MeasurementParameterType parameterType) {
		MeasurementTypeProxy measurementTypeProxy = SsiMeasurement.measurementTypeMap.mapKeyToValue(measurementType);
		MeasurementParameterTypeProxy paramTypeProxy = SsiMeasurement.measurementParameterTypeMap.mapKeyToValue(parameterType);
		return proxy.isMeasurementParameterSupported(measurementTypeProxy, paramTypeProxy);
	}

	/**
	 * Builds a new list on every call by mapping each proxy entry back to MeasurementType in
	 * vector order; an empty vector gives an empty list. The size is narrowed to int before the
	 * loop.
	 */
	@Override
	public Collection<MeasurementType> listSupportedMeasurementTypes() {
		Collection<MeasurementType> collection = new ArrayList<MeasurementType>();
		MeasurementTypeVector vector = proxy.listSupportedMeasurementTypes();
		for (int i = 0; i < (int) vector.size(); i++) {
			MeasurementTypeProxy element = vector.get(i);
			collection.add(SsiMeasurement.measurementTypeMap.mapValueToKey(element));
		}
		return collection;
	}

	/**
	 * Same pattern as listSupportedMeasurementTypes, except the device answers for one translated
	 * measurement type.
	 */
	@Override
	public Collection<MeasurementParameterType> listSupportedMeasurementParameterTypes(MeasurementType measurementType) {
		MeasurementTypeProxy measurementTypeProxy = SsiMeasurement.measurementTypeMap.mapKeyToValue(measurementType);
		MeasurementParameterTypeVector vector = proxy.listSupportedMeasurementParameterTypes(measurementTypeProxy);
		Collection<MeasurementParameterType> parameterTypes = new ArrayList<MeasurementParameterType>();
		for (int i = 0; i < (int) vector.size(); i++) {
			MeasurementParameterTypeProxy parameterTypeProxy = vector.get(i);
			parameterTypes.add(SsiMeasurement.measurementParameterTypeMap.mapValueToKey(parameterTypeProxy));
		}
		return parameterTypes;
	}

	/**
	 * The device creates the parameter, so the returned library object carries the device's
	 * current value and limits as toMeasurementParameter reads them.
	 */
	@Override
	public IMeasurementParameter createMeasurementParameter(
			MeasurementParameterType measurementParameterType) {
		MeasurementParameterTypeProxy measurementParameterTypeProxy = SsiMeasurement.measurementParameterTypeMap.mapKeyToValue(measurementParameterType);
		IMeasurementParameterProxy measurementParameterProxy = proxy.createMeasurementParameter(measurementParameterTypeProxy);
		return toMeasurementParameter(measurementParameterProxy);
	}

	/**
	 * The thread class is resolved at runtime and built with this instance, the callback and a
	 * null Void. The method returns once the thread starts, without waiting for it.
	 */
	@Override
	public void beginCancelMeasure(AsyncCallback<Void> callback) {
		try {
			Thread thread;
			try {
				thread = (Thread) ((Class) ClassResolver.resolve(0, 72, (char) 26141))
						.getDeclaredConstructor(SsiMeasurement.class, AsyncCallback.class, Void.class)
						.newInstance(this, callback, null);
			} catch (Throwable e) {
				throw unwrap(e);
			}
			thread.start();
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	/**
	 * Same pattern as beginCancelMeasure, with the settings passed to the thread instead of null.
	 * Failures while building or starting the thread are rethrown here on the caller's thread.
	 */
	@Override
	public void beginMeasure(MeasurementSettings settings, AsyncCallback<TSObservationContainer> callback) {
		try {
			Thread thread;
			try {
				thread = (Thread) ((Class) ClassResolver.resolve(72, 656, (char) 0))
						.getDeclaredConstructor(SsiMeasurement.class, AsyncCallback.class, MeasurementSettings.class)
						.newInstance(this, callback, settings);
			} catch (Throwable e) {
				throw unwrap(e);
			}
			thread.start();
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	/**
	 * Calls the device proxy directly on the caller's thread.
	 */
	@Override
	public void cancelMeasure() {
		proxy.cancelMeasure();
	}

	/**
	 * Blocks the caller until the device proxy returns. A fresh list is created first so
	 * toSettingsProxy fills it with this call's parameters only. The two fields then hold the
	 * settings and parameter proxies until the next call replaces them.
	 */
	@Override
	public TSObservationContainer measure(MeasurementSettings measurementSettings) {
		parameterProxies = new ArrayList<IMeasurementParameterProxy>();
		settingsProxy = toSettingsProxy(measurementSettings, proxy, parameterProxies);
		TSObservationContainerProxy measurementProxy = proxy.measure(settingsProxy);
		return toObservationContainer(measurementProxy);
	}

	/**
	 * Reads the device state and maps it back to the library enum through measurementStateMap.
	 */
	@Override
	public MeasurementState GetMeasurementState() {
		MeasurementStateProxy measurementStateProxy = proxy.getMeasurementState();
		return measurementStateMap.mapValueToKey(measurementStateProxy);
	}

	/**
	 * Register and unregister lock the same registry object, so adds and removes from different
	 * threads take turns.
	 */
	@Override
	public void addMeasurementStateChangedListener(IMeasurementStateChangedListener listener) {
		synchronized (listenerRegistry) {
			listenerRegistry.register(listener);
		}
	}

	@Override
	public void removeMeasurementStateChangedListener(
			IMeasurementStateChangedListener listener) {
		synchronized (listenerRegistry) {
			listenerRegistry.unregister(listener);
		}
	}

	// Reflective calls report the underlying failure rather than the wrapping exception.
	private static Throwable unwrap(Throwable e) {
		// Strips one level only: a throwable with a cause yields that cause, and one without a
		// cause is returned as is. Any throwable with a cause is unwrapped, not only reflective
		// wrappers. For example, an InvocationTargetException wrapping an IllegalStateException
		// yields the IllegalStateException.
		Throwable cause = e.getCause();
		if (cause != null) {
			return cause;
		}
		return e;
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased at run time, so the original throwable is thrown unchanged, and
		// the compiler infers T as unchecked at call sites. The RuntimeException return type lets
		// callers write throw sneakyThrow(e), so the compiler knows the branch ends there.
		throw (T) thrown;
	}
}
