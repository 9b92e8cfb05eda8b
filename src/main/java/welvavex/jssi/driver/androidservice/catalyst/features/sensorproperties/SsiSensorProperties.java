/*
 * Builds typed sensor property objects on request from values cached in this instance. The
 * constructor reads a firmware expiry in seconds from the sensor by reflection, and setValues
 * fills in the remaining fields. getProperty first makes a reflective callback on the sensor, then
 * picks the first property interface that the requested class is assignable to. It builds the
 * matching object through a constructor on a class obtained from ClassResolver, and returns null
 * when the value is missing or the type is not handled.
 */
package welvavex.jssi.driver.androidservice.catalyst.features.sensorproperties;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Date;

import welvavex.jssi.drivercommon.interfaces.sensorproperties.SsiSensorPropertiesBase;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.SsiInterfaceType;
import welvavex.jssi.interfaces.gnss.sensorproperties.IIsCatalystReceiverProperty;
import welvavex.jssi.interfaces.gnss.sensorproperties.ISensorNumberOfChannelsProperty;
import welvavex.jssi.interfaces.sensorproperties.ISensorFirmwareExpireDateProperty;
import welvavex.jssi.interfaces.sensorproperties.ISensorFirmwareProperty;
import welvavex.jssi.interfaces.sensorproperties.ISensorModelProperty;
import welvavex.jssi.interfaces.sensorproperties.ISensorNameProperty;
import welvavex.jssi.interfaces.sensorproperties.ISensorProperty;
import welvavex.jssi.interfaces.sensorproperties.ISensorSerialNumberProperty;
import welvavex.jssi.interfaces.sensorproperties.IValuedSensorProperty;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.servo.ClassResolver;

public class SsiSensorProperties
extends SsiSensorPropertiesBase {

	private final ISensor _Sensor;

	/**
	 * The string fields stay null until setValues runs; getProperty treats null as absent and
	 * returns null for the matching type.
	 */
	private String _SensorName;
	private String _Firmware;
	private String _Model;
	private String _SerialNumber;
	/**
	 * Seconds since the epoch. A value of zero or below means no expiry date is reported.
	 */
	private double _ExpireDateSeconds = 0;
	/**
	 * Zero or below means the channel count is unknown, and no channels property is built.
	 */
	private int _Channels = 0;

	public SsiSensorProperties(ISensor sensor) {
		_Sensor = sensor;
		try {
			double seconds;
			// The sensor method is looked up by name on a class resolved at runtime
			try {
				// The result is cast to Double and unboxed into a primitive, so a null return from
				// the sensor fails here with a NullPointerException, which is then rethrown.
				seconds = (Double) ((Class<?>) ClassResolver.resolve(android.os.Process.getGidForName("")
						+ 61, (char) (41088 - TextUtils.indexOf("", '0', 0)), 174 - (android.os.Process.myPid() >> 22)))
						.getMethod("onUSBDetached", (Class<?>[]) null).invoke(sensor, (Object[]) null);
			} catch (Throwable e) {
				// The cause of an InvocationTargetException is the sensor's own exception, so it
				// is rethrown in its place; an exception with no cause is rethrown as is.
				Throwable e2 = e.getCause();
				if (e2 != null) {
					throw e2;
				} else {
					throw e;
				}
			}
			_ExpireDateSeconds = seconds;
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	/**
	 * Replaces all cached values except the expiry. A later getProperty call sees the new values,
	 * because properties are built on each call and are not stored.
	 */
	public void setValues(String name, String firmware, String model, String serialNumber, int channels) {
		_SensorName = name;
		_Firmware = firmware;
		_Model = model;
		_SerialNumber = serialNumber;
		_Channels = channels;
	}

	@Override
	public SsiInterfaceType getInterfaceType() {
		return SsiInterfaceType.SsiSensorProperties;
	}

	@Override
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public <TSensorProperty extends ISensorProperty> TSensorProperty getProperty(Class<TSensorProperty> sensorPropertyClass) {
		try {
			try {
				// This callback runs before every property lookup, even when the requested type
				// matches no branch.
				int first = 60 - Drawable.resolveOpacity(0, 0);
				char second = (char) (Color.blue(0) + 41089);
				long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
				((Class<?>) ClassResolver.resolve(first, second,
						175 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)))
						.getMethod("onBlueBottleCallBackReceived", (Class<?>[]) null).invoke(_Sensor, (Object[]) null);
			} catch (Throwable e) {
				Throwable e2 = e.getCause();
				if (e2 != null) {
					throw e2;
				} else {
					throw e;
				}
			}

			// Each property class is resolved at runtime and built from its value
			IValuedSensorProperty sensorProperty = null;
			// The branches are checked in order and only the first match builds a property, so a
			// class that implements several of these interfaces gets the earliest one.
			if (ISensorFirmwareProperty.class.isAssignableFrom(sensorPropertyClass)) {
				if (_Firmware != null) {
					try {
						sensorProperty = (IValuedSensorProperty) ((Class<?>) ClassResolver.resolve(
								(ViewConfiguration.getTapTimeout() >> 16) + 472, Gravity.getAbsoluteGravity(0, 0) + 67,
								(char) View.resolveSizeAndState(0, 0, 0))).getDeclaredConstructor(
										String.class).newInstance(
												new Object[] { _Firmware });
					} catch (Throwable e) {
						Throwable e2 = e.getCause();
						if (e2 != null) {
							throw e2;
						} else {
							throw e;
						}
					}
				}
			} else if (ISensorNameProperty.class.isAssignableFrom(sensorPropertyClass)) {
				if (_SensorName != null) {
					try {
						long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
						// These arguments to ClassResolver are recomputed on every call from
						// Android framework calls.
						char first = (char) (42343 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
						int second = 108 - Color.red(0);
						long elapsedRealtimeNanos1 = SystemClock.elapsedRealtimeNanos();
						sensorProperty = (IValuedSensorProperty) ((Class<?>) ClassResolver.resolve(first, second,
								83 - (elapsedRealtimeNanos1 < 0L ? -1 : elapsedRealtimeNanos1 == 0L ? 0 : 1)))
								.getDeclaredConstructor(
										String.class).newInstance(
												new Object[] { _SensorName });
					} catch (Throwable e) {
						Throwable e2 = e.getCause();
						if (e2 != null) {
							throw e2;
						} else {
							throw e;
						}
					}
				}
			} else if (ISensorModelProperty.class.isAssignableFrom(sensorPropertyClass)) {
				if (_Model != null) {
					try {
						sensorProperty = (IValuedSensorProperty) ((Class<?>) ClassResolver.resolve(
								(char) (Color.argb(0, 0, 0, 0) + 45178), Drawable.resolveOpacity(0, 0),
								TextUtils.indexOf("", '0') + 109)).getDeclaredConstructor(
										String.class).newInstance(
												new Object[] { _Model });
					} catch (Throwable e) {
						Throwable e2 = e.getCause();
						if (e2 != null) {
							throw e2;
						} else {
							throw e;
						}
					}
				}
			} else if (ISensorSerialNumberProperty.class.isAssignableFrom(sensorPropertyClass)) {
				if (_SerialNumber != null) {
					try {
						char first = (char) (55155 - (ViewConfiguration.getWindowTouchSlop() >> 8));
						int second = TextUtils.indexOf("", '0', 0, 0) + 191;
						long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
						sensorProperty = (IValuedSensorProperty) ((Class<?>) ClassResolver.resolve(first, second,
								(packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 63))
								.getDeclaredConstructor(
										String.class).newInstance(
												new Object[] { _SerialNumber });
					} catch (Throwable e) {
						Throwable e2 = e.getCause();
						if (e2 != null) {
							throw e2;
						} else {
							throw e;
						}
					}
				}
			} else if (ISensorNumberOfChannelsProperty.class.isAssignableFrom(sensorPropertyClass)) {
				// The channel count is passed to a constructor taking a primitive int, so its
				// lookup uses int.class, not Integer.class.
				if (_Channels > 0) {
					try {
						int first = 34 - TextUtils.getOffsetBefore("", 0);
						float complexToFloat = TypedValue.complexToFloat(0);
						long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
						sensorProperty = (IValuedSensorProperty) ((Class<?>) ClassResolver.resolve(first,
								(complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 40,
								(char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
										+ 42888))).getDeclaredConstructor(
												int.class).newInstance(
														new Object[] { _Channels });
					} catch (Throwable e) {
						Throwable e2 = e.getCause();
						if (e2 != null) {
							throw e2;
						} else {
							throw e;
						}
					}
				}
			} else if (ISensorFirmwareExpireDateProperty.class.isAssignableFrom(sensorPropertyClass)) {
				// Only a positive expiry builds a property. Seconds become milliseconds with
				// truncation: 1.0005 seconds gives 1000.5, which becomes 1000 ms.
				if (!(_ExpireDateSeconds <= 0)) {
					Date date = new Date((long) (_ExpireDateSeconds*1000));
					try {
						sensorProperty = (IValuedSensorProperty) ((Class<?>) ClassResolver.resolve(
								402 - TextUtils.getTrimmedLength(""), (ViewConfiguration.getScrollBarSize() >> 8) + 70,
								(char) View.getDefaultSize(0, 0))).getDeclaredConstructor(
										Date.class).newInstance(
												new Object[] { date });
					} catch (Throwable e) {
						Throwable e2 = e.getCause();
						if (e2 != null) {
							throw e2;
						} else {
							throw e;
						}
					}
				}
			} else if (IIsCatalystReceiverProperty.class.isAssignableFrom(sensorPropertyClass)) {
				// This is the only branch with no absence check, so a matching request always
				// builds a property wrapping true.
				boolean isCatalystReceiver = true;
				try {
					int first = TextUtils.indexOf("", "");
					float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
					sensorProperty = (IValuedSensorProperty) ((Class<?>) ClassResolver.resolve(first,
							34 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
							(char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 23953)))
							.getDeclaredConstructor(
									Boolean.class).newInstance(
											new Object[] { isCatalystReceiver });
				} catch (Throwable e) {
					Throwable e2 = e.getCause();
					if (e2 != null) {
						throw e2;
					} else {
						throw e;
					}
				}
			}

			// A built property whose value is null is dropped, so the caller gets null for absent
			// data in every branch. When no branch matched, sensorProperty is still null here.
			if (sensorProperty != null && sensorProperty.getValue() == null) {
				sensorProperty = null;
			}
			// Class.cast returns null for null and throws ClassCastException if the built object
			// does not implement the requested type.
			return sensorPropertyClass.cast(sensorProperty);
		} catch (Throwable undeclared) {
			// Every failure, including reflection errors, leaves as an undeclared throwable
			// instead of a null result.
			throw sneakyThrow(undeclared);
		}
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
