/*
 * Resets RTK initialization by invoking two no-argument methods on the wrapped sensor through
 * reflection, onBlueBottleCallBackReceived and then checkLicense, each looked up on a class
 * returned by ClassResolver. Exceptions thrown by either call are unwrapped and rethrown without
 * being declared, so reset has no throws clause.
 */
package welvavex.jssi.driver.androidservice.catalyst.features.rtkinitialization;

import android.graphics.ImageFormat;
import android.text.AndroidCharacter;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import welvavex.jssi.drivercommon.interfaces.gnss.rtkinitialization.SsiRTKInitializationBase;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.servo.ClassResolver;

public class SsiRTKInitialization
extends SsiRTKInitializationBase {

	/**
	 * Receiver for both reflective calls in reset; it is set once at construction.
	 */
	private final ISensor _Sensor;

	public SsiRTKInitialization(ISensor sensor) {
		_Sensor = sensor;
	}

	@Override
	public void reset() {
		try {
			// The sensor methods are looked up by name on a class resolved at runtime
			try {
				long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
				((Class<?>) ClassResolver.resolve(61
						- (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
						(char) ((byte) KeyEvent.getModifierMetaStateMask() + 41090),
						222 - AndroidCharacter.getMirror('0'))).getMethod("onBlueBottleCallBackReceived", (Class<?>[]) null)
						.invoke(_Sensor, (Object[]) null);
			} catch (Throwable e) {
				// Method.invoke wraps an exception thrown by the target in
				// InvocationTargetException, so its cause is rethrown to surface the sensor's own
				// exception; a failure with no cause, such as a failed lookup, is rethrown
				// unchanged.
				Throwable e2 = e.getCause();
				if (e2 != null) {
					throw e2;
				} else {
					throw e;
				}
			}
			// Reached only if the first call returned normally, so checkLicense never runs after
			// the first call fails.
			try {
				((Class<?>) ClassResolver.resolve(KeyEvent.getDeadChar(0, 0) + 60,
						(char) (41089 - KeyEvent.keyCodeFromString("")), 173 - ImageFormat.getBitsPerPixel(0)))
						.getMethod("checkLicense", (Class<?>[]) null).invoke(_Sensor, (Object[]) null);
			} catch (Throwable e) {
				Throwable e2 = e.getCause();
				if (e2 != null) {
					throw e2;
				} else {
					throw e;
				}
			}
		} catch (Throwable undeclared) {
			// Lets checked exceptions escape from an override that declares none.
			throw sneakyThrow(undeclared);
		}
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
