/*
 * Adapts the ISsiPositioning API onto the wrapped ISsiPositioningProxy. Parameter types are
 * translated through the static ApplicationId$1 table, in one direction for calls and the other
 * for results, and parameters are built from proxy parameters wrapped in classes looked up at
 * runtime. Listener add and remove calls go to two ListenerProxyRegistry objects that the
 * constructor builds by reflection. The begin methods start reflectively built Thread objects that
 * carry this instance, the callback and their argument. stopPositioning depends on
 * startPositioning: it forwards to the proxy only once a start has recorded currentSettings.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.positioning;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Collection;

import welvavex.jssi.driver.proxydriver.interfaces.IPositioningParameterProxyBase;
import welvavex.jssi.driver.proxydriver.interfaces.ListenerProxyRegistry;
import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IStreamingStateChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IPositioningParameterProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISsiPositioningProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.PositioningParameterTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.PositioningParameterTypeVector;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.PositioningSettingsProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.IStreamingStateChangedListener;
import welvavex.jssi.interfaces.MappingTable;
import welvavex.jssi.interfaces.StreamingState;
import welvavex.jssi.interfaces.gnss.positioning.IPositionListener;
import welvavex.jssi.interfaces.gnss.positioning.IPositioningParameter;
import welvavex.jssi.interfaces.gnss.positioning.ISsiPositioning;
import welvavex.jssi.interfaces.gnss.positioning.PositioningParameterType;
import welvavex.jssi.interfaces.gnss.positioning.PositioningSettings;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.servo.ClassResolver;

/**
 * Positioning interface
 */
public class SsiPositioning extends SsiInterfaceBase<ISsiPositioningProxy> implements ISsiPositioning 
{
    /**
     * Proxy-side copy of the settings, rebuilt by every startPositioning call before the proxy is
     * started.
     */
    private PositioningSettingsProxy settingsProxy;
    /**
     * Set only after proxy.startPositioning returns, so it stays unchanged if that call throws;
     * stopPositioning checks it for null, and stopPositioning does not clear it.
     */
    private PositioningSettings currentSettings;

    /**
     * Built in the constructor from this instance and also returned by the static accessor
     * streamingStateListenersOf.
     */
    private ListenerProxyRegistry<IStreamingStateChangedListener, IStreamingStateChangedListenerProxy> streamingStateListeners;
    /**
     * Raw-typed registry that the constructor builds from this instance and the sensor.
     */
    private ListenerProxyRegistry positionListeners;

    
    /**
     * Creates a new Positioning instance using the specified sensor
     * @param sensor the sensor to act on
     */
    public SsiPositioning(ISensor sensor)
    {
        super(sensor);
        // Both registries must be built before the constructor returns; any failure is rethrown
        // unchecked, so no partly built instance is handed back.
        try {
            ListenerProxyRegistry streamingRegistry;
            try {
                // The constructor looked up must take a single SsiPositioning, which os supplies
                // as this.
                Object[] os = {this};
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                int i = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 75;
                char c = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                // registry class is resolved at runtime
                streamingRegistry = (ListenerProxyRegistry) ((Class) ClassResolver.resolve(i, c,
                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1857))
                        .getDeclaredConstructor(SsiPositioning.class).newInstance(os);
            } catch (Throwable e) {
                // An exception raised inside the registry constructor arrives wrapped, so its
                // cause is thrown instead when there is one.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Assigned only after construction succeeded.
            streamingStateListeners = streamingRegistry;
            ListenerProxyRegistry positionRegistry;
            try {
                Object[] os = new Object[2];
                os[1] = sensor;
                // Order matches the two constructor parameter types. The second type is itself
                // resolved at runtime, so sensor must be an instance of it, or newInstance throws
                // IllegalArgumentException.
                os[0] = this;
                // registry class and its sensor parameter type are resolved at runtime
                positionRegistry = (ListenerProxyRegistry) ((Class) ClassResolver.resolve((ViewConfiguration.getKeyRepeatTimeout()
                        >> 16) + 76, (char) Color.alpha(0), 2990 - TextUtils.lastIndexOf("", '0')))
                        .getDeclaredConstructor(SsiPositioning.class,
                        (Class) ClassResolver.resolve(TextUtils.lastIndexOf("",
                        '0', 0) + 57, (char) Color.green(0), 1741 - (ViewConfiguration.getWindowTouchSlop() >> 8)))
                        .newInstance(os);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Assigned only after the second registry was built.
            positionListeners = positionRegistry;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Static table that translates between PositioningParameterType and
     * PositioningParameterTypeProxy: mapKeyToValue goes from API type to proxy type, and
     * mapValueToKey goes back. It is assigned in the static initializer at the end of the class.
     */
    public static final MappingTable<PositioningParameterType, PositioningParameterTypeProxy> ApplicationId$1;

    /**
     * proxyOf, proxyFor, accessProxy and wrappedProxy all return the same proxy field of the given
     * instance, typed as ISsiInterfaceProxy.
     */
    public static ISsiInterfaceProxy proxyOf(SsiPositioning positioning)
    {
        return positioning.proxy;
    }

    public static ISsiInterfaceProxy proxyFor(SsiPositioning positioning)
    {
        return positioning.proxy;
    }

    public static ISsiInterfaceProxy accessProxy(SsiPositioning positioning)
    {
        return positioning.proxy;
    }

    /**
     * Gives code outside this class the streaming registry of the given instance.
     */
    public static ListenerProxyRegistry streamingStateListenersOf(SsiPositioning positioning)
    {
        return positioning.streamingStateListeners;
    }

    public static ISsiInterfaceProxy wrappedProxy(SsiPositioning positioning)
    {
        return positioning.proxy;
    }

    @Override
    public void addPositionListener(IPositionListener listener)
    {
        this.positionListeners.register(listener);
      
    }

    @Override
    public synchronized void removePositionListener(IPositionListener listener)
    {
        // Unlike addPositionListener, this method holds the instance monitor while it unregisters.
        positionListeners.unregister(listener);
    }

    @Override
    public void addStreamingStateChangedListener(IStreamingStateChangedListener listener)
    {
        this.streamingStateListeners.register(listener);
    }

    @Override
    public void removeStreamingStateChangedListener(IStreamingStateChangedListener listener)
    {
        this.streamingStateListeners.unregister(listener);
    }

    @Override
    public void beginStartPositioning(final PositioningSettings settings, final AsyncCallback<Void> asyncCallback)
    {
        try {
            Thread thread;
            try {
                // The order of os must match the requested constructor types (SsiPositioning,
                // AsyncCallback, PositioningSettings).
                Object[] os = new Object[3];
                os[2] = settings;
                os[1] = asyncCallback;
                os[0] = this;
                int i = Color.alpha(0) + 76;
                char c = (char) (3842 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                // worker thread class is resolved at runtime
                thread = (Thread) ((Class) ClassResolver.resolve(i, c,
                        (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 2010))
                        .getDeclaredConstructor(SsiPositioning.class, AsyncCallback.class, PositioningSettings.class)
                        .newInstance(os);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Returns once the thread has started, without waiting for it.
            thread.start();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void beginStopPositioning(final AsyncCallback<Void> asyncCallback)
    {
        try {
            Thread thread;
            try {
                Object[] os = new Object[3];
                // The constructor's third parameter is declared as Void, so null is the only value
                // that can be passed for it.
                os[2] = null;
                os[1] = asyncCallback;
                os[0] = this;
                // worker thread class is resolved at runtime
                thread = (Thread) ((Class) ClassResolver.resolve(KeyEvent.getDeadChar(0, 0) + 76,
                        (char) Drawable.resolveOpacity(0, 0), TextUtils.getOffsetAfter("", 0) + 2087))
                        .getDeclaredConstructor(SsiPositioning.class, AsyncCallback.class, Void.class).newInstance(os);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            thread.start();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Create the positioning parameter that your application wants to use.
     * If this interface cannot implement the parameter type specified, the method will return null.
     * Once created, the parameter can be used in a @ISsiPositioning.startPositioning call.
     * @param positioningParameterType - The parameter type
     * @return The instantiation of the requested IPositioningParameter
     */
    @Override
    public IPositioningParameter createPositioningParameter(PositioningParameterType positioningParameterType)
    {
        // Reads a static int[] field named describeContents from a class resolved at runtime and
        // indexes it by the enum ordinal. A null type throws NullPointerException at ordinal(),
        // and an ordinal past the end of the array throws ArrayIndexOutOfBoundsException; both are
        // rethrown unchecked.
        try {
            // switch map for the parameter type, resolved at runtime
            int i = ((int[]) ((Class) ClassResolver.resolve(TextUtils.lastIndexOf("", '0', 0) + 77,
                    (char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                    (ViewConfiguration.getKeyRepeatDelay() >> 16) + 2163)).getDeclaredField("describeContents")
                    .get(null))[positioningParameterType.ordinal()];
            // An entry of 2 takes the inner branch, an entry of 1 falls through to the second
            // wrapper below, and any other entry, such as 0, returns null.
            if (i != 1) {
                if (i != 2) {
                    return null;
                }
                // The type is translated to its proxy form, the proxy creates the parameter, and
                // the result is wrapped in a class resolved at runtime that has a constructor
                // taking an IPositioningParameterProxy.
                IPositioningParameterProxy parameterProxy = this.proxy.createPositioningParameter(ApplicationId$1.mapKeyToValue(positioningParameterType));
                try {
                    Object[] os = {parameterProxy};
                    return (IPositioningParameter) ((Class) ClassResolver.resolve(74
                            - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                            (char) (-16777216 - Color.rgb(0, 0, 0)), (android.os.Process.myPid() >> 22) + 1882))
                            .getDeclaredConstructor(IPositioningParameterProxy.class).newInstance(os);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Entry 1 makes the same proxy call but wraps the result in a different
            // runtime-resolved class.
            IPositioningParameterProxy parameterProxy = this.proxy.createPositioningParameter(ApplicationId$1.mapKeyToValue(positioningParameterType));
            try {
                Object[] os = {parameterProxy};
                return (IPositioningParameter) ((Class) ClassResolver.resolve(72
                        - ImageFormat.getBitsPerPixel(0), (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                        Drawable.resolveOpacity(0, 0) + 2843)).getDeclaredConstructor(IPositioningParameterProxy.class)
                        .newInstance(os);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Gets a value indicating whether the parameter type is supported in the system.
     * @param positioningParameterType - The parameter type
     * @return true if the parameter specified is supported in the system
     */
    @Override
    public boolean isSupported(PositioningParameterType positioningParameterType)
    {
       // Translates the type through ApplicationId$1 and returns the proxy's answer unchanged.
       return this.proxy.isSupported(ApplicationId$1.mapKeyToValue(positioningParameterType));
    }

    /**
     * Gets the supported parameter types
     * @return The positioning parameter types supported by the system
     */
    @Override
    public Collection<PositioningParameterType> listSupportedPositioningParameterTypes()
    {

        // Each element of the proxy vector, from index 0 to size-1, is mapped back to an API type.
        // Order and duplicates are kept, and an empty vector gives an empty list.
        PositioningParameterTypeVector vec = this.proxy.listSupportedPositioningParameterTypes();
        Collection<PositioningParameterType> retTypes = new ArrayList<PositioningParameterType>();
        for(int i=0;i < vec.size(); i++)
        {
            retTypes.add(ApplicationId$1.mapValueToKey(vec.get(i)));
        }
        return retTypes;

    }

    @Override
    public void startPositioning(PositioningSettings settings)
    {
        // Each parameter must implement IPositioningParameterProxyBase, and its getParameterProxy
        // result must be an IPositioningParameterProxy, or a ClassCastException is thrown partway
        // through the loop.
        Collection<IPositioningParameter> parameters = settings.getParameters();
        // A new proxy is created before the loop, so a failed cast leaves a partly filled
        // settingsProxy while currentSettings keeps its earlier value.
        this.settingsProxy = new PositioningSettingsProxy();

        for (IPositioningParameter parameter: parameters)
        {
            this.settingsProxy.add((IPositioningParameterProxy) ((IPositioningParameterProxyBase)parameter).getParameterProxy());
        }
        this.proxy.startPositioning(settingsProxy);
        // Recorded only after the proxy start returns, so a failed start does not enable
        // stopPositioning.
        this.currentSettings = settings;
    }

    @Override
    public void stopPositioning()
    {
        // Before any successful start, currentSettings is null and the call does nothing.
        if (this.currentSettings != null) {
            this.proxy.stopPositioning();
        }

    }

    @Override
    public StreamingState getStreamingState() throws NoSuchFieldException, IllegalAccessException
    {
        // Reads the public static field ApplicationId$1 from a class resolved at runtime and uses
        // it as a MappingTable to turn the proxy's streaming state back into a StreamingState.
        // getField and get are the source of the two declared checked exceptions.
        int i = 59 - Color.red(0);
        char c = (char) TextUtils.getOffsetAfter("", 0);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // streaming state mapping table is resolved at runtime
        return (StreamingState) ((MappingTable) ((Class) ClassResolver.resolve(i, c,
                65 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1))).getField("ApplicationId$1").get(null))
                .mapValueToKey(this.proxy.getStreamingState());

    }

    // throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The erased cast lets checked throwables escape without a throws clause, and the return
        // type lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    static 
    {
        try {
            MappingTable table;
            try {
                // The resolved class needs a no-argument constructor; passing null to
                // getDeclaredConstructor and to newInstance is treated as an empty argument list.
                int i = 76 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                // mapping table class is resolved at runtime
                table = (MappingTable) ((Class) ClassResolver.resolve(i,
                        (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                        1781 - ExpandableListView.getPackedPositionType(0L))).getDeclaredConstructor(null)
                        .newInstance(null);
            } catch (Throwable e) {
                // An exception from inside the table constructor comes wrapped, so its cause is
                // thrown instead when present.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // If anything before this line throws a non-Error, class initialization fails with
            // ExceptionInInitializerError, and later uses of the class get NoClassDefFoundError.
            ApplicationId$1 = table;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
}
