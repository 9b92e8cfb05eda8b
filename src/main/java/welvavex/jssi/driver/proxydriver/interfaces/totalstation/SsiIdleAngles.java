/*
 * Wraps the sensor's idle-angles proxy as ISsiIdleAngles. Each instance builds its own listener
 * registry in the constructor and passes itself to it, while the two public static accessors
 * expose a given instance's proxy to other code. Adding and removing listeners are synchronized on
 * that registry. getIdleAngles and the start and stop streaming calls go straight to the proxy.
 * Each begin method starts a Thread subclass resolved at run time, built from this instance, the
 * callback and a null Void argument.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import welvavex.jssi.driver.proxydriver.interfaces.ListenerProxyRegistry;
import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.SphericalAnglesProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IIdleAnglesChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiIdleAnglesProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.SphericalAngles;
import welvavex.jssi.interfaces.totalstation.IIdleAnglesChangedListener;
import welvavex.jssi.interfaces.totalstation.ISsiIdleAngles;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.servo.ClassResolver;

/**
 * Driver wrapper of ISsiIdleAnglesProxy
 */
public class SsiIdleAngles extends SsiInterfaceBase<ISsiIdleAnglesProxy> implements ISsiIdleAngles {

	private ListenerProxyRegistry<IIdleAnglesChangedListener, IIdleAnglesChangedListenerProxy> listeners;
	
	/**
	 * Construct the interface by a given sensor
	 * @param sensor - the sensor
	 */
	public SsiIdleAngles(ISensor sensor) {
		// super must run first, so listeners is still null until the registry below is assigned.
		super(sensor);
		try {
			ListenerProxyRegistry adapter;
			try {
				// the listener adapter class is resolved at runtime
				adapter = (ListenerProxyRegistry) ((Class) ClassResolver.resolve((char) (54347
						- (android.os.Process.myTid() >> 22)), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 71,
						345 - KeyEvent.normalizeMetaState(0))).getDeclaredConstructor(SsiIdleAngles.class)
						.newInstance(this);
			} catch (Throwable e) {
				// A constructor failure arrives wrapped by reflection, so its cause is rethrown in
				// its place when one exists.
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			listeners = adapter;
		} catch (Throwable e) {
			// Any failure aborts construction with the original throwable rethrown unchecked,
			// leaving no usable instance.
			throw sneakyThrow(e);
		}
	}

	/** Gives the listener adapter access to the wrapped proxy */
	public static ISsiInterfaceProxy ApplicationId$1(SsiIdleAngles angles) {
		// Returns the same proxy field as describeContents; a null argument throws
		// NullPointerException.
		return angles.proxy;
	}

	/** Gives the listener adapter access to the wrapped proxy */
	public static ISsiInterfaceProxy describeContents(SsiIdleAngles angles) {
		return angles.proxy;
	}

	@Override
	public void addIdleAnglesChangedListener(IIdleAnglesChangedListener idleAnglesChangedListener) {
        // Locking the registry serializes registration with removeIdleAnglesChangedListener and
        // with any other code that locks the same registry object.
        synchronized (listeners) {
            listeners.register(idleAnglesChangedListener);
        }
	}

	@Override
	public void beginGetIdleAngles(AsyncCallback<SphericalAngles> callback) {
		try {
			Thread t;
			try {
				// the worker thread class is resolved at runtime
				t = (Thread) ((Class) ClassResolver.resolve((char) (ViewConfiguration.getDoubleTapTimeout()
						>> 16), 71 - KeyEvent.normalizeMetaState(0),
						489 - (android.os.Process.getThreadPriority(0) + 20 >> 6)))
						.getDeclaredConstructor(SsiIdleAngles.class, AsyncCallback.class, Void.class)
						.newInstance(this, callback, null);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			// The method returns as soon as the thread starts; errors inside that thread are not
			// rethrown here.
			t.start();
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	@Override
	public void beginStartStreamingIdleAngles(AsyncCallback<Void> callback) {
		try {
			Thread t;
			try {
				// the worker thread class is resolved at runtime
				char idChar = (char) (59955 - KeyEvent.getDeadChar(0, 0));
				long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
				// Same construction pattern as beginGetIdleAngles, with a different resolved class
				// and a callback typed Void.
				t = (Thread) ((Class) ClassResolver.resolve(idChar,
						70 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
						608 - AndroidCharacter.getMirror('0')))
						.getDeclaredConstructor(SsiIdleAngles.class, AsyncCallback.class, Void.class)
						.newInstance(this, callback, null);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			// Only failures in resolving or constructing the thread reach the caller from this
			// point.
			t.start();
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	@Override
	public void beginStopStreamingIdleAngles(AsyncCallback<Void> callback) {
		try {
			Thread t;
			try {
				// the worker thread class is resolved at runtime
				char idChar = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 45113);
				long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
				// The constructor signature matches the other begin methods, so this instance, the
				// callback and null are passed in the same order.
				t = (Thread) ((Class) ClassResolver.resolve(idChar,
						(packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 72,
						631 - Color.green(0)))
						.getDeclaredConstructor(SsiIdleAngles.class, AsyncCallback.class, Void.class)
						.newInstance(this, callback, null);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			t.start();
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	@Override
	public SphericalAngles getIdleAngles() {
		SphericalAnglesProxy sphericalAngles = proxy.getIdleAngles();
		// Only the horizontal and vertical angles are copied into a new SphericalAngles, so the
		// returned value is detached from the proxy object.
		return new SphericalAngles(sphericalAngles.getHorizontalAngle(), sphericalAngles.getVerticalAngle());
	}

	@Override
	public void removeIdleAnglesChangedListener(IIdleAnglesChangedListener idleAnglesChangedListener) {
        synchronized (listeners) {
            // This takes the same lock as addIdleAnglesChangedListener, so a removal cannot
            // interleave with a registration.
            listeners.unregister(idleAnglesChangedListener);
        }
	}

	@Override
	public void startStreamingIdleAngles() {
		// This runs on the caller's thread and blocks until the proxy call returns.
		proxy.startStreamingIdleAngles();
		return;
	}

	@Override
	public void stopStreamingIdleAngles() {
		proxy.stopStreamingIdleAngles();
		return;
	}

	/** Rethrows any throwable without declaring it */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The unchecked, erased cast rethrows the original throwable without declaring it.
		throw (T) thrown;
	}

}
