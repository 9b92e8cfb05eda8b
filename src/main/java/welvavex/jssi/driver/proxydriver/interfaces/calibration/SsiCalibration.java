/*
 * Adapts a native calibration proxy to the public ISsiCalibration interface. Each query forwards
 * to the inherited proxy after translating API enums through static MappingTables, and each proxy
 * container is converted by toContainer, which builds its steps with toStep and each result step's
 * entries with toResult. Concrete container, step and result objects are created reflectively from
 * classes returned by ClassResolver, with the constructor chosen by the proxy's subtype. The
 * static initializer must finish first: it calls initKeys before decode is ever used and fills the
 * three mapping tables. Static counters shared by all instances change on most calls, and their
 * parity decides whether a call returns normally or throws.
 */
package welvavex.jssi.driver.proxydriver.interfaces.calibration;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.AutomaticActionProxy;
import welvavex.jssi.driver.proxydriver.wrapped.CalibrationContainerVector;
import welvavex.jssi.driver.proxydriver.wrapped.CalibrationResultTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.CalibrationStepTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.CalibrationTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationContainerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationResultProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationResultVector;
import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationStepProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationStepVector;
import welvavex.jssi.driver.proxydriver.wrapped.IImuCenteringAlignmentErrorProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IMagnetometerAlignmentProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IMagnetometerCalibrationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiCalibrationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ITiltCalibrationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ManualActionProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IBiasCalibrationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IMechanicalMisalignmentCalibrationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IMechanicalMisalignmentCalibrationResetProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IAutolockAutomaticCalibrationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IAutolockCalibrationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ICalibrationResultCollimationErrorProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ICollimationAndTrunnionAxisErrorCalibrationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ICollimationErrorCalibrationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IFieldCalibrationAutomaticProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITiltCompensatorCalibrationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITrunnionAxisErrorCalibrationProxy;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.InvalidParameterException;
import welvavex.jssi.interfaces.MappingTable;
import welvavex.jssi.interfaces.calibration.AutomaticAction;
import welvavex.jssi.interfaces.calibration.CalibrationType;
import welvavex.jssi.interfaces.calibration.ICalibrationContainer;
import welvavex.jssi.interfaces.calibration.ICalibrationResult;
import welvavex.jssi.interfaces.calibration.ICalibrationStep;
import welvavex.jssi.interfaces.calibration.ISsiCalibration;
import welvavex.jssi.interfaces.calibration.ManualAction;
import welvavex.jssi.internal.DecoderState;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.servo.ClassResolver;

/**
 * Instances carry no fields of their own; every field below is static, so the counters and tables
 * are shared by all SsiCalibration objects on all threads.
 */
public class SsiCalibration extends SsiInterfaceBase<ISsiCalibrationProxy>
									implements ISsiCalibration
{
	/**
	 * Only forwards the sensor to the base class; the proxy field read by the public methods is
	 * inherited from SsiInterfaceBase.
	 */
	public SsiCalibration(ISensor sensor)
	{
		super(sensor);
	}

	// Integrity counters updated by most members; they select between the normal path and a throwing one
	private static int stateCounter = 1;
	/**
	 * Flags that pick which source decode reads; useReverse is tested first, so once initKeys has
	 * set both, the byte source is the one used.
	 */
	private static boolean useReverse, useCharKey;
	/**
	 * stateMarker is the partner counter of stateCounter, each written from the other modulo 128;
	 * keyOffset is subtracted from every entry decode looks up.
	 */
	private static int stateMarker, keyOffset;

	/**
	 * Builds a string by walking one of three sources from its last element to its first, using
	 * each element, adjusted by shift, as an index into keyChars and subtracting keyOffset from
	 * the entry found. Output position i takes source element length-1-i, so for a source [a, b,
	 * c] out[0] comes from c and out[2] from a.
	 */
	private static String decode(String byteSource, int[] codeSource, String charSource, int shift)
			throws UnsupportedEncodingException {
		char[] chars = charSource != null ? charSource.toCharArray() : null;
		byte[] bytes = byteSource != null ? byteSource.getBytes("") : null;

		// DecoderState.length and DecoderState.index are static and shared, so the whole loop runs
		// under DecoderState.lock; without it two concurrent calls would overwrite each other's
		// position and length.
		synchronized (DecoderState.lock) {
			// Key table and offset are copied into locals once, so one call works with a single
			// pair even if initKeys reassigns the fields.
			char[] key = keyChars;

			int offset = keyOffset;

			// Each source is read from its end and mapped through the key table
			if (useReverse) {
				char[] out = new char[DecoderState.length = bytes.length];
				DecoderState.index = 0;
				while (DecoderState.index < DecoderState.length) {
					int index = DecoderState.index;
					// On the byte path shift is added to each element before indexing, while the
					// char and int-code paths below subtract it.
					out[index] = (char) (key[bytes[DecoderState.length - 1 - index] + shift] - offset);
					DecoderState.index = index + 1;
				}
				return new String(out);
			} else if (useCharKey) {
				char[] out = new char[DecoderState.length = chars.length];
				DecoderState.index = 0;
				while (DecoderState.index < DecoderState.length) {
					int index = DecoderState.index;
					out[index] = (char) (key[chars[DecoderState.length - 1 - index] - shift] - offset);
					DecoderState.index = index + 1;
				}
				return new String(out);
			} else {
				char[] out = new char[DecoderState.length = codeSource.length];
				DecoderState.index = 0;
				while (DecoderState.index < DecoderState.length) {
					int index = DecoderState.index;
					out[index] = (char) (key[codeSource[DecoderState.length - 1 - index] - shift] - offset);
					DecoderState.index = index + 1;
				}
				return new String(out);
			}
		}
	}

	/**
	 * Table that decode indexes; it is assigned only by initKeys.
	 */
	private static char[] keyChars;

	/**
	 * Sets the decode configuration; with useReverse true, decode takes the byte path regardless
	 * of useCharKey. It has to run before any decode call, which the static initializer ensures by
	 * calling it first.
	 */
	public static void initKeys() {
		useReverse = true;
		keyChars = new char[] {};
		keyOffset = 150;
		useCharKey = true;
	}

	/**
	 * Two-way translation between API enums and proxy enums: mapKeyToValue turns an API value into
	 * a proxy value for outgoing calls, and mapValueToKey turns a proxy value back into the API
	 * value.
	 */
	protected static final MappingTable<CalibrationType, CalibrationTypeProxy> calibrationTypeMap;
	/**
	 * Used only by toStep to turn the proxy's automatic and manual actions into API actions.
	 */
	protected static final MappingTable<AutomaticAction, AutomaticActionProxy> automaticActionMap;
	protected static final MappingTable<ManualAction, ManualActionProxy> manualActionMap;

	static {
		// A throwable escaping this block aborts class initialization, after which any later use
		// of SsiCalibration fails with NoClassDefFoundError.
		try {
			// Must come first so decode has its key table before any message is built.
			initKeys();
			MappingTable<CalibrationType, CalibrationTypeProxy> typeTable;
			try {
				// Creates the table through the no-argument constructor of the class ClassResolver
				// returns; the unchecked cast assumes that class is a MappingTable of exactly
				// these two enum types.
				typeTable = (MappingTable<CalibrationType, CalibrationTypeProxy>) ((Class<?>) ClassResolver
						.resolve(TextUtils.indexOf("", '0') + 72,
								(char) (ExpandableListView.getPackedPositionType(0L) + 39709),
								183 - MotionEvent.axisFromString(""))).getDeclaredConstructor().newInstance();
			} catch (Throwable t) {
				// Reflective construction wraps constructor failures in InvocationTargetException,
				// so the cause is rethrown when present to surface the constructor's own exception
				// instead of the wrapper.
				Throwable cause = t.getCause();
				if (cause != null) {
					throw cause;
				}
				throw t;
			}
			calibrationTypeMap = typeTable;

			MappingTable<AutomaticAction, AutomaticActionProxy> automaticTable;
			try {
				automaticTable = (MappingTable<AutomaticAction, AutomaticActionProxy>) ((Class<?>) ClassResolver
						.resolve(TextUtils.indexOf("", "", 0) + 71,
								(char) (Color.alpha(0) + 30042),
								255 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24))).getDeclaredConstructor()
						.newInstance();
			} catch (Throwable t) {
				Throwable cause = t.getCause();
				if (cause != null) {
					throw cause;
				}
				throw t;
			}
			automaticActionMap = automaticTable;

			MappingTable<ManualAction, ManualActionProxy> manualTable;
			try {
				manualTable = (MappingTable<ManualAction, ManualActionProxy>) ((Class<?>) ClassResolver
						.resolve((ViewConfiguration.getLongPressTimeout() >> 16) + 71,
								(char) (19340 - TextUtils.getOffsetAfter("", 0)),
								326 - (ViewConfiguration.getScrollBarSize() >> 8))).getDeclaredConstructor()
						.newInstance();
			} catch (Throwable t) {
				Throwable cause = t.getCause();
				if (cause != null) {
					throw cause;
				}
				throw t;
			}
			manualActionMap = manualTable;

			// Starting from stateCounter 1, check is 86, so stateMarker becomes 86 and the even
			// sum lets initialization complete.
			int check = stateCounter + 85;
			stateMarker = check % 128;
			if (check % 2 != 0) {
				throw null;
			}
		} catch (Throwable failure) {
			throw sneakyThrow(failure);
		}
	}

	/**
	 * Converts a proxy container by first converting every step, then choosing the container class
	 * by the proxy's CalibrationTypeProxy. Each supported type downcasts the proxy with that
	 * type's static getter and passes the step list plus the downcast proxy to a two-argument
	 * constructor. Since steps are converted before the type is checked, a failing step surfaces
	 * even for an unsupported type.
	 */
	private static ICalibrationContainer toContainer(
			ICalibrationContainerProxy proxy) {
		try {
			CalibrationTypeProxy type = proxy.getType();

			ICalibrationStepVector csv_proxy = proxy.getSteps();

			ArrayList<ICalibrationStep> steps = new ArrayList<ICalibrationStep>();

			// Steps keep the proxy vector's order; an empty vector gives an empty list rather than
			// null.
			for (int i = 0; i < csv_proxy.size() ? true : false; ++i) {
				ICalibrationStep step = toStep(csv_proxy.get(i));
				steps.add(step);
			}

			ICalibrationContainer container = null;
			if (CalibrationTypeProxy.CT_CompensatorCalibration == type) {
				ITiltCompensatorCalibrationProxy type_proxy = ITiltCompensatorCalibrationProxy
						.getTiltCompensatorCalibration(proxy);
				try {
					// The constructor is looked up by the exact parameter types List and the typed
					// proxy; a class without that signature makes getDeclaredConstructor throw
					// NoSuchMethodException, which has no cause and is rethrown unchanged.
					Constructor<?> cons = ((Class<?>) ClassResolver.resolve(View.getDefaultSize(0, 0) + 2015,
							39 - TextUtils.getOffsetAfter("", 0), (char) (View.resolveSize(0, 0) + 57049)))
							.getDeclaredConstructor(List.class,
									ITiltCompensatorCalibrationProxy.class);
					Object obj = cons.newInstance(steps, type_proxy);
					container = (ICalibrationContainer) obj;
				} catch (Throwable t) {
					Throwable cause = t.getCause();
					if (cause != null) {
						throw cause;
					}
					throw t;
				}
			} else if (CalibrationTypeProxy.CT_AutolockCalibration == type) {
				IAutolockCalibrationProxy type_proxy = IAutolockCalibrationProxy
						.getAutolockCalibration(proxy);
				try {
					// This value and the other platform calls in these branches only feed the
					// arguments passed to ClassResolver.resolve.
					float complexToFloat = TypedValue.complexToFloat(0);
					Constructor<?> cons = ((Class<?>) ClassResolver.resolve(
							(ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1960,
							55 - KeyEvent.keyCodeFromString(""),
							(char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 29827)))
							.getDeclaredConstructor(List.class,
									IAutolockCalibrationProxy.class);
					Object obj = cons.newInstance(steps, type_proxy);
					container = (ICalibrationContainer) obj;
				} catch (Throwable t) {
					Throwable cause = t.getCause();
					if (cause != null) {
						throw cause;
					}
					throw t;
				}
			} else if (CalibrationTypeProxy.CT_AutolockAutomaticCalibration == type) {
				IAutolockAutomaticCalibrationProxy type_proxy = IAutolockAutomaticCalibrationProxy
						.getAutolockAutomaticCalibration(proxy);
				try {
					Constructor<?> cons = ((Class<?>) ClassResolver.resolve(TextUtils.getCapsMode("", 0, 0) + 1913,
							-16777169 - Color.rgb(0, 0, 0),
							(char) (55726 - (byte) KeyEvent.getModifierMetaStateMask())))
							.getDeclaredConstructor(List.class,
									IAutolockAutomaticCalibrationProxy.class);
					Object obj = cons.newInstance(steps, type_proxy);
					container = (ICalibrationContainer) obj;
				} catch (Throwable t) {
					Throwable cause = t.getCause();
					if (cause != null) {
						throw cause;
					}
					throw t;
				}
			} else if (CalibrationTypeProxy.CT_GreenHighPowerLaserCalibration == type) {
				// This type is recognised but not converted: it ends in InvalidParameterException
				// with code -1 and a message built by decode.
				throw new InvalidParameterException(decode("",
						null, null, 126 - android.os.Process.getGidForName("")).intern(), -1);
			} else if (CalibrationTypeProxy.CT_TiltSensorCalibration == type) {
				ITiltCalibrationProxy type_proxy = ITiltCalibrationProxy
						.getTiltCalibration(proxy);
				try {
					long elapsedRealtime = SystemClock.elapsedRealtime();
					Constructor<?> cons = ((Class<?>) ClassResolver.resolve(1638 - Gravity.getAbsoluteGravity(0, 0),
							View.combineMeasuredStates(0, 0) + 71,
							(char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1))))
							.getDeclaredConstructor(List.class,
									ITiltCalibrationProxy.class);
					Object obj = cons.newInstance(steps, type_proxy);
					container = (ICalibrationContainer) obj;
				} catch (Throwable t) {
					Throwable cause = t.getCause();
					if (cause != null) {
						throw cause;
					}
					throw t;
				}
			} else if (CalibrationTypeProxy.CT_MagnetometerCalibration == type) {
				IMagnetometerCalibrationProxy type_proxy = IMagnetometerCalibrationProxy
						.getMagnetometerCalibration(proxy);
				try {
					long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
					Constructor<?> cons = ((Class<?>) ClassResolver.resolve(1563
							- (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
							75 - Color.red(0), (char) (17077 - TextUtils.indexOf("", "", 0, 0))))
							.getDeclaredConstructor(List.class,
									IMagnetometerCalibrationProxy.class);
					Object obj = cons.newInstance(steps, type_proxy);
					container = (ICalibrationContainer) obj;
				} catch (Throwable t) {
					Throwable cause = t.getCause();
					if (cause != null) {
						throw cause;
					}
					throw t;
				}
			} else if (CalibrationTypeProxy.CT_MagnetometerAllignment == type) {
				IMagnetometerAlignmentProxy type_proxy = IMagnetometerAlignmentProxy
						.getMagnetometerAlignment(proxy);
				try {
					Constructor<?> cons = ((Class<?>) ClassResolver.resolve(1490
							- (ViewConfiguration.getPressedStateDuration() >> 16),
							73 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
							(char) ((ViewConfiguration.getEdgeSlop() >> 16) + 33605)))
							.getDeclaredConstructor(List.class,
									IMagnetometerAlignmentProxy.class);
					Object obj = cons.newInstance(steps, type_proxy);
					container = (ICalibrationContainer) obj;
				} catch (Throwable t) {
					Throwable cause = t.getCause();
					if (cause != null) {
						throw cause;
					}
					throw t;
				}
			} else if (CalibrationTypeProxy.CT_MechanicalMisalignmentCalibration == type) {
				IMechanicalMisalignmentCalibrationProxy type_proxy = IMechanicalMisalignmentCalibrationProxy
						.getMechanicalMisalignmentCalibration(proxy);
				try {
					Constructor<?> cons = ((Class<?>) ClassResolver.resolve(1838
							- (android.os.Process.myPid() >> 22), TextUtils.getTrimmedLength("") + 37,
							(char) (ViewConfiguration.getEdgeSlop() >> 16)))
							.getDeclaredConstructor(List.class,
									IMechanicalMisalignmentCalibrationProxy.class);
					Object obj = cons.newInstance(steps, type_proxy);
					container = (ICalibrationContainer) obj;
				} catch (Throwable t) {
					Throwable cause = t.getCause();
					if (cause != null) {
						throw cause;
					}
					throw t;
				}
				// Besides the bias branch, this is the only branch in toContainer that updates the
				// shared counters after construction.
				int check = stateMarker + 25;
				stateCounter = check % 128;
			} else if (CalibrationTypeProxy.CT_MechanicalMisalignmentCalibrationReset == type) {
				IMechanicalMisalignmentCalibrationResetProxy type_proxy = IMechanicalMisalignmentCalibrationResetProxy
						.getMechanicalMisalignmentCalibrationReset(proxy);
				try {
					long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
					long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
					Constructor<?> cons = ((Class<?>) ClassResolver.resolve(1876
							- (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
							(packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 39,
							(char) (-16777216 - Color.rgb(0, 0, 0))))
							.getDeclaredConstructor(
									List.class,
									IMechanicalMisalignmentCalibrationResetProxy.class);
					Object obj = cons.newInstance(steps, type_proxy);
					container = (ICalibrationContainer) obj;
				} catch (Throwable t) {
					Throwable cause = t.getCause();
					if (cause != null) {
						throw cause;
					}
					throw t;
				}
			} else if (CalibrationTypeProxy.CT_BiasCalibration == type) {
				IBiasCalibrationProxy type_proxy = IBiasCalibrationProxy
						.getBiasCalibration(proxy);
				try {
					Constructor<?> cons = ((Class<?>) ClassResolver.resolve(
							(ViewConfiguration.getWindowTouchSlop() >> 8) + 1800,
							View.MeasureSpec.getMode(0) + 38, (char) View.getDefaultSize(0, 0)))
							.getDeclaredConstructor(List.class,
									IBiasCalibrationProxy.class);
					Object obj = cons.newInstance(steps, type_proxy);
					container = (ICalibrationContainer) obj;
				} catch (Throwable t) {
					Throwable cause = t.getCause();
					if (cause != null) {
						throw cause;
					}
					throw t;
				}
				int check = stateCounter + 45;
				stateMarker = check % 128;
			} else if (CalibrationTypeProxy.CT_CollimationErrorCalibration == type) {
				ICollimationErrorCalibrationProxy type_proxy = ICollimationErrorCalibrationProxy
						.getCollimationErrorCalibration(proxy);
				try {
					Constructor<?> cons = ((Class<?>) ClassResolver.resolve(1356 - View.resolveSize(0, 0),
							Color.blue(0) + 63, (char) (ViewConfiguration.getJumpTapTimeout() >> 16)))
							.getDeclaredConstructor(List.class,
									ICollimationErrorCalibrationProxy.class);
					Object obj = cons.newInstance(steps, type_proxy);
					container = (ICalibrationContainer) obj;
				} catch (Throwable t) {
					Throwable cause = t.getCause();
					if (cause != null) {
						throw cause;
					}
					throw t;
				}
			} else if (CalibrationTypeProxy.CT_CollimationAndTrunnionAxisErrorCalibration == type) {
				ICollimationAndTrunnionAxisErrorCalibrationProxy type_proxy = ICollimationAndTrunnionAxisErrorCalibrationProxy
						.getCollimationAndTrunnionAxisErrorCalibration(proxy);
				try {
					long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
					Constructor<?> cons = ((Class<?>) ClassResolver.resolve(
							1273 - (ViewConfiguration.getTapTimeout() >> 16),
							(elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 82,
							(char) (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
							.getDeclaredConstructor(
									List.class,
									ICollimationAndTrunnionAxisErrorCalibrationProxy.class);
					Object obj = cons.newInstance(steps, type_proxy);
					container = (ICalibrationContainer) obj;
				} catch (Throwable t) {
					Throwable cause = t.getCause();
					if (cause != null) {
						throw cause;
					}
					throw t;
				}
			} else if (CalibrationTypeProxy.CT_FieldCalibrationAutomatic == type) {
				IFieldCalibrationAutomaticProxy type_proxy = IFieldCalibrationAutomaticProxy
						.getFieldCalibrationAutomatic(proxy);
				try {
					Constructor<?> cons = ((Class<?>) ClassResolver.resolve(1419
							- (android.os.Process.myTid() >> 22), Color.rgb(0, 0, 0) + 16777287,
							(char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1)))
							.getDeclaredConstructor(List.class,
									IFieldCalibrationAutomaticProxy.class);
					Object obj = cons.newInstance(steps, type_proxy);
					container = (ICalibrationContainer) obj;
				} catch (Throwable t) {
					Throwable cause = t.getCause();
					if (cause != null) {
						throw cause;
					}
					throw t;
				}
			} else if (CalibrationTypeProxy.CT_TrunnionAxisErrorCalibration == type) {
				ITrunnionAxisErrorCalibrationProxy type_proxy = ITrunnionAxisErrorCalibrationProxy
						.getTrunnionAxisErrorCalibration(proxy);
				try {
					float maxVolume = AudioTrack.getMaxVolume();
					Constructor<?> cons = ((Class<?>) ClassResolver.resolve(
							1709 - (android.os.Process.myPid() >> 22),
							(maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 90,
							(char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
							.getDeclaredConstructor(List.class,
									ITrunnionAxisErrorCalibrationProxy.class);
					Object obj = cons.newInstance(steps, type_proxy);
					container = (ICalibrationContainer) obj;
				} catch (Throwable t) {
					Throwable cause = t.getCause();
					if (cause != null) {
						throw cause;
					}
					throw t;
				}
			} else {
				// Any other type value, including null, lands here, because every test above
				// compares by identity.
				throw new InvalidParameterException(decode("",
						null, null, (ViewConfiguration.getLongPressTimeout() >> 16) + 127).intern(), -1);
			}

			// Never null at this point, since every branch either assigns the container or throws.
			return container;
		} catch (Throwable failure) {
			throw sneakyThrow(failure);
		}
	}

	/**
	 * Converts one proxy step by its CalibrationStepTypeProxy: automatic and manual steps
	 * translate the proxy action to the API enum and pass it together with the original proxy to
	 * the constructor, while result steps first convert every contained result through toResult.
	 */
	private static ICalibrationStep toStep(ICalibrationStepProxy proxy) {
		try {
			// For example, stateCounter 1 gives check 86 and stateMarker 86.
			int check = stateCounter + 85;
			stateMarker = check % 128;
			CalibrationStepTypeProxy type = proxy.getType();

			ICalibrationStep step = null;
			if (CalibrationStepTypeProxy.CST_Automatic == type) {
				AutomaticActionProxy action_proxy = ICalibrationStepProxy
						.getCalibrationStepAutomatic(proxy).getAutomaticAction();

				// Proxy-to-API direction, the reverse of the mapKeyToValue calls used by the
				// public query methods.
				AutomaticAction action = automaticActionMap
						.mapValueToKey(action_proxy);

				try {
					long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
					Constructor<?> cons = ((Class<?>) ClassResolver.resolve(932 - (KeyEvent.getMaxKeyCode() >> 16),
							(elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 67,
							(char) (TextUtils.lastIndexOf("", '0', 0) + 1)))
							.getDeclaredConstructor(AutomaticAction.class,
									ICalibrationStepProxy.class);
					Object robj = cons.newInstance(action, proxy);
					step = (ICalibrationStep) robj;
				} catch (Throwable t) {
					Throwable cause = t.getCause();
					if (cause != null) {
						throw cause;
					}
					throw t;
				}
			} else if (CalibrationStepTypeProxy.CST_Manual == type) {
				ManualActionProxy action_proxy = ICalibrationStepProxy
						.getCalibrationStepManual(proxy).getManualAction();

				// Same translation as the automatic branch, but through manualActionMap, and the
				// chosen constructor takes a ManualAction instead.
				ManualAction action = manualActionMap.mapValueToKey(action_proxy);

				try {
					Constructor<?> cons = ((Class<?>) ClassResolver.resolve(MotionEvent.axisFromString("") + 1001,
							Color.red(0) + 109, (char) (Color.red(0) + 2622)))
							.getDeclaredConstructor(ManualAction.class,
									ICalibrationStepProxy.class);

					Object robj = cons.newInstance(action, proxy);
					step = (ICalibrationStep) robj;
				} catch (Throwable t) {
					Throwable cause = t.getCause();
					if (cause != null) {
						throw cause;
					}
					throw t;
				}
			} else if (CalibrationStepTypeProxy.CST_Result == type) {
				ICalibrationResultVector results_proxy = ICalibrationStepProxy
						.getCalibrationStepResult(proxy).getCalibrationResults();

				List<ICalibrationResult> results = new ArrayList<ICalibrationResult>();
				int next = stateCounter + 93;
				stateMarker = next % 128;
				// Results keep the proxy vector's order, and each passes through toResult and its
				// counter updates before the step is built.
				for (int i = 0; i < results_proxy.size() ? true : false; ++i) {
					results.add(toResult(results_proxy.get(i)));
				}

				try {
					long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
					Constructor<?> cons = ((Class<?>) ClassResolver.resolve(Color.alpha(0) + 1109,
							TextUtils.indexOf("", '0') + 82,
							(char) (39476 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1))))
							.getDeclaredConstructor(List.class, ICalibrationStepProxy.class);
					// Unlike the other two step kinds, the first constructor argument here is the
					// converted result list instead of an action.
					Object robj = cons.newInstance(results, proxy);
					step = (ICalibrationStep) robj;
				} catch (Throwable t) {
					Throwable cause = t.getCause();
					if (cause != null) {
						throw cause;
					}
					throw t;
				}
			} else {
				// An unknown step type stops the whole container conversion, since the exception
				// propagates up through toContainer.
				throw new InvalidParameterException(decode("",
						null, null, 127 - (android.os.Process.myTid() >> 22)).intern(), -1);
			}

			return step;
		} catch (Throwable failure) {
			throw sneakyThrow(failure);
		}
	}

	/**
	 * Converts one result by its CalibrationResultTypeProxy into a two-angle collimation result or
	 * a yaw, pitch and roll result; other types throw InvalidParameterException. Conversion runs
	 * only when stateMarker+125 is odd, so when stateMarker is even: with stateMarker 86 the sum
	 * is 211, stateCounter becomes 83 and the conversion proceeds.
	 */
	private static ICalibrationResult toResult(ICalibrationResultProxy proxy) {
		try {
			int check = stateMarker + 125;
			stateCounter = check % 128;
			if (check % 2 != 0) {
				CalibrationResultTypeProxy type = proxy.getCalibrationResultType();

				if (CalibrationResultTypeProxy.CRT_CollimationError == type) {
					double h = 0.0d, v = 0.0d;

					// The typed view is fetched again for each angle; h is the horizontal and v
					// the vertical angle, in the positional order the two-double constructor takes
					// them.
					h = ICalibrationResultCollimationErrorProxy
							.getCalibrationResultCollimationError(proxy)
							.getCollimationError().getHorizontalAngle();

					v = ICalibrationResultCollimationErrorProxy
							.getCalibrationResultCollimationError(proxy)
							.getCollimationError().getVerticalAngle();

					try {
						Constructor<?> cons = ((Class<?>) ClassResolver.resolve(2094 - MotionEvent.axisFromString(""),
								76 - ImageFormat.getBitsPerPixel(0), (char) (-1 - TextUtils.indexOf("", '0'))))
								.getDeclaredConstructor(double.class, double.class);
						Object robj = cons.newInstance(h, v);
						return (ICalibrationResult) robj;
					} catch (Throwable t) {
						Throwable cause = t.getCause();
						if (cause != null) {
							throw cause;
						}
						throw t;
					}
				}
				// Reached only for non-collimation types, so after this test only the IMU
				// centering case goes on.
				if (CalibrationResultTypeProxy.CRT_ImuCenteringAlignmentError != type) {
					throw new InvalidParameterException(decode("",
							null, null, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 127).intern(), -1);
				}

				double y = 0.0d, p = 0.0d, r = 0.0d;

				// Yaw, pitch and roll are passed positionally to a three-double constructor, so
				// their order here has to match its parameters.
				y = IImuCenteringAlignmentErrorProxy
						.getImuCenteringAlignmentError(proxy).getYaw();
				p = IImuCenteringAlignmentErrorProxy
						.getImuCenteringAlignmentError(proxy).getPitch();
				r = IImuCenteringAlignmentErrorProxy
						.getImuCenteringAlignmentError(proxy).getRoll();

				ICalibrationResult result;
				try {
					Constructor<?> cons = ((Class<?>) ClassResolver.resolve(
							(ViewConfiguration.getPressedStateDuration() >> 16) + 2054,
							AndroidCharacter.getMirror('0') - 7, (char) View.getDefaultSize(0, 0)))
							.getDeclaredConstructor(double.class, double.class, double.class);
					Object robj = cons.newInstance(y, p, r);
					result = (ICalibrationResult) robj;
				} catch (Throwable t) {
					Throwable cause = t.getCause();
					if (cause != null) {
						throw cause;
					}
					throw t;
				}
				int next = stateMarker + 77;
				stateCounter = next % 128;
				return result;
			}
			proxy.getCalibrationResultType();
			throw null;
		} catch (Throwable failure) {
			throw sneakyThrow(failure);
		}
	}

	/**
	 * Translates the API type to the proxy type, asks the proxy for that container and converts it
	 * with toContainer. For example, stateMarker 86 gives check 179, which is odd, so stateCounter
	 * becomes 51 and the converted container is returned.
	 */
	@Override
	public ICalibrationContainer getCalibration(CalibrationType type) {
		int check = stateMarker + 93;
		stateCounter = check % 128;
		if (check % 2 != 0) {
			ICalibrationContainer container = toContainer(proxy.getCalibration(calibrationTypeMap
					.mapKeyToValue(type)));
			int next = stateCounter + 87;
			stateMarker = next % 128;
			return container;
		}
		toContainer(proxy.getCalibration(calibrationTypeMap
				.mapKeyToValue(type)));
		throw null;
	}

	/**
	 * Maps the proxy's active type back to the API enum through calibrationTypeMap; unlike the
	 * other queries it has no parity branch, only two counter updates.
	 */
	@Override
	public CalibrationType getActiveCalibrationType() {
		int check = stateMarker + 9;
		stateCounter = check % 128;
		CalibrationType type = calibrationTypeMap
				.mapValueToKey(proxy.getActiveCalibrationType());
		int next = stateMarker + 99;
		stateCounter = next % 128;
		return type;
	}

	/**
	 * Translates the type and returns the proxy's answer when stateCounter+75 is even;
	 * stateCounter 51, for instance, gives 126, so the proxy result is returned directly.
	 */
	@Override
	public boolean hasCalibration(CalibrationType type) {
		int check = stateCounter + 75;
		stateMarker = check % 128;
		if (check % 2 == 0) {
			return proxy.hasCalibration(calibrationTypeMap
					.mapKeyToValue(type));
		}
		proxy.hasCalibration(calibrationTypeMap
				.mapKeyToValue(type));
		throw null;
	}

	/**
	 * Builds one API container per proxy entry, using only each entry's type and fetching the full
	 * container again through proxy.getCalibration before converting it; the list keeps proxy
	 * order and is empty when the proxy lists nothing.
	 */
	@Override
	public List<ICalibrationContainer> listSupportedCalibrations() {
		List<ICalibrationContainer> containers = new ArrayList<ICalibrationContainer>();
		CalibrationContainerVector containers_proxy = proxy
				.listSupportedCalibrations();
		int check = stateCounter + 9;
		stateMarker = check % 128;
		int i = 0;
		while (i < containers_proxy.size()) {
			int next = stateCounter + 23;
			stateMarker = next % 128;
			ICalibrationContainerProxy cc_type = containers_proxy.get(i);

			// Re-fetching by type costs one extra proxy call per listed calibration, and any
			// conversion failure aborts the whole listing.
			containers.add(toContainer(proxy
					.getCalibration(cc_type.getType())));
			i += next % 2 == 0 ? 1 : 125;
		}

		return containers;
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Erasure makes the cast to T a no-op at run time, so checked exceptions leave methods
		// that do not declare them; the RuntimeException return type lets callers write throw
		// sneakyThrow(...) so Java's flow analysis sees each catch path end.
		throw (T) thrown;
	}
}
