/*
 * Adapts ISsiRTXQuickStart onto the wrapped RTX quick start proxy, translating public types into
 * proxy types on the way in and back again on the way out. Coordinates are copied into a
 * CoordinatesProxy, and proxy states are mapped back to RTXInitializationState through a mapping
 * table shared by all instances. Listeners go into a per-instance registry. The table, the
 * registry and the worker threads behind the begin methods are classes obtained through
 * ClassResolver and built reflectively. Static accessors expose proxy, registry and table to code
 * outside the class.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.rtxquickstart;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import welvavex.jssi.driver.proxydriver.interfaces.ListenerProxyRegistry;
import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.CoordinatesProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IRTXInitializationStateListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISsiRTXQuickStartProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.RTXInitializationStateProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.MappingTable;
import welvavex.jssi.interfaces.gnss.Coordinates;
import welvavex.jssi.interfaces.gnss.rtxquickstart.IRTXInitializationStateListener;
import welvavex.jssi.interfaces.gnss.rtxquickstart.ISsiRTXQuickStart;
import welvavex.jssi.interfaces.gnss.rtxquickstart.RTXInitializationState;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.servo.ClassResolver;

/**
 * Real-Time xFill Quick Start SSI interface class.
 */
public class SsiRTXQuickStart extends SsiInterfaceBase<ISsiRTXQuickStartProxy> implements ISsiRTXQuickStart {

    /**
     * Pairs each public state with its proxy state; created once in the static initializer and
     * shared by every instance.
     */
    private static final MappingTable<RTXInitializationState, RTXInitializationStateProxy> mappingTable;

    /**
     * Per-instance registry created in the constructor; add and remove delegate to it.
     */
    private ListenerProxyRegistry<IRTXInitializationStateListener, IRTXInitializationStateListenerProxy> listeners;

    static {
        // If this block throws something other than an Error, the JVM wraps it in
        // ExceptionInInitializerError, and later uses of the class fail with NoClassDefFoundError.
        try {
            MappingTable<RTXInitializationState, RTXInitializationStateProxy> table;
            try {
                // The mapping table class is resolved at runtime
                Class<?> proxyMappingTable = (Class<?>) ClassResolver.resolve(339 - AndroidCharacter.getMirror('0'),
                        80 - View.combineMeasuredStates(0, 0),
                        (char) (55515 - (ViewConfiguration.getDoubleTapTimeout() >> 16)));
                // Requires a public or accessible no-argument constructor on the resolved class.
                table = (MappingTable<RTXInitializationState, RTXInitializationStateProxy>) proxyMappingTable.getDeclaredConstructor().newInstance();
            } catch (Throwable e) {
                // Unwraps the constructor's own exception from the reflective wrapper when there
                // is one.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            mappingTable = table;
        } catch (Throwable syntheticException_0) {
            throw rethrow(syntheticException_0);
        }
    }

    @SuppressWarnings("unchecked")
    public SsiRTXQuickStart(ISensor sensor) {
        // Must run before the registry is built, because the registry constructor is handed this.
        super(sensor);
        try {
            ListenerProxyRegistry<IRTXInitializationStateListener, IRTXInitializationStateListenerProxy> id;
            try {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                Class<?> proxyListeners = (Class<?>) ClassResolver.resolve(371 - Color.green(0),
                        81 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                        (char) (44973 - android.os.Process.getGidForName("")));
                // The registry class must declare a constructor taking exactly SsiRTXQuickStart.
                id = (ListenerProxyRegistry<IRTXInitializationStateListener, IRTXInitializationStateListenerProxy>) proxyListeners.getDeclaredConstructor(SsiRTXQuickStart.class).newInstance(this);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Assigned only on success; on failure the constructor throws and no instance is
            // returned.
            this.listeners = id;
        } catch (Throwable syntheticException_0) {
            throw rethrow(syntheticException_0);
        }
    }

    /**
     * ApplicationId$1 and describeContents both return the given instance's proxy, letting classes
     * outside this one reach it.
     */
    public static ISsiInterfaceProxy ApplicationId$1(SsiRTXQuickStart start) {
        return start.proxy;
    }

    public static ISsiInterfaceProxy describeContents(SsiRTXQuickStart start) {
        return start.proxy;
    }

    /**
     * Returns the given instance's listener registry as a raw type.
     */
    public static ListenerProxyRegistry readFromParcel(SsiRTXQuickStart start) {
        return start.listeners;
    }

    /**
     * Returns the shared mapping table as a raw type.
     */
    public static MappingTable writeToParcel() {
        return mappingTable;
    }

    @Override
    public synchronized void initRTXReferencePosition(Coordinates referencePosition) {
        // Copies latitude, longitude and height; a null referencePosition fails here with
        // NullPointerException before the proxy is called.
        CoordinatesProxy proxyReferencePosition =
                new CoordinatesProxy(
                    referencePosition.getLatitude(),
                    referencePosition.getLongitude(),
                    referencePosition.getHeight());

        // Synchronized with completeInitialization, so on one instance the two proxy calls never
        // overlap.
        proxy.initRTXReferencePosition(proxyReferencePosition);
    }

    @Override
    public synchronized void completeInitialization() {
        // Blocking counterpart of beginCompleteInitialization.
        proxy.completeInitialization();
    }

    @Override
    public void beginInitRTXReferencePosition(Coordinates referencePosition, AsyncCallback<Void> callback) {
        try {
            Thread t;
            try {
                Class<?> proxyBeginInitRTXReferencePositionThread =
                        (Class<?>) ClassResolver.resolve(533 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                View.getDefaultSize(0, 0) + 80,
                                (char) (TextUtils.indexOf("", '0', 0, 0) + 1));
                // The worker receives this instance, the callback and the caller's Coordinates
                // unchanged; conversion to CoordinatesProxy is left to whatever the thread calls.
                t = (Thread) proxyBeginInitRTXReferencePositionThread.getDeclaredConstructor(SsiRTXQuickStart.class, AsyncCallback.class, Coordinates.class).newInstance(this, callback, referencePosition);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The method returns right after start; the result reaches the caller only through the
            // callback.
            t.start();
        } catch (Throwable syntheticException_1) {
            throw rethrow(syntheticException_1);
        }
    }

    @Override
    public void beginCompleteInitialization(AsyncCallback<Void> callback) {
        try {
            Thread t;
            try {
                float length = PointF.length(0.0F, 0.0F);
                Class<?> proxyBeginCompleteInitialization =
                        (Class<?>) ClassResolver.resolve((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 613,
                                80 - Color.alpha(0), (char) Color.alpha(0));
                // Passes a null Void, matching the constructor shape used by beginReset in the RTK
                // interface.
                t = (Thread) proxyBeginCompleteInitialization.getDeclaredConstructor(
                        SsiRTXQuickStart.class, AsyncCallback.class, Void.class).newInstance(
                        this, callback, (Void) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Exceptions from lookup or construction surface to the caller synchronously, before
            // any thread exists.
            t.start();
        } catch (Throwable syntheticException_1) {
            throw rethrow(syntheticException_1);
        }
    }

    @Override
    public RTXInitializationState getCurrentState() {
        // Reverse lookup: the proxy's state is the table value, and the matching key is the public
        // state returned.
        RTXInitializationState value = mappingTable.mapValueToKey(
                proxy.getCurrentState());

        return value;
    }

    @Override
    public void addRTXInitializationStateListener(IRTXInitializationStateListener stateListener) {
        // Registration goes through the registry, which holds the link between public listener and
        // proxy listener.
        listeners.register(stateListener);
    }

    @Override
    public void removeRTXInitializationStateListener(IRTXInitializationStateListener stateListener) {
        // Unregistering relies on the registry finding the entry made for this same listener
        // object.
        listeners.unregister(stateListener);
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast a no-op, so checked throwables pass through undeclared.
        throw (T) thrown;
    }
}
