/*
 * Adapts a sensor's inertial navigation proxy to the public ISsiInertialNavigation interface. The
 * synchronous getters and setters call the proxy held by the base class and convert between public
 * types and proxy types. Mode values are translated through one static mapping table that all
 * instances share. Each begin method builds a Thread from a class looked up at runtime, passes it
 * this instance, the callback and one argument, and starts it. Three listener registries, built in
 * the constructor with this instance, serve the add and remove methods, and the public static
 * accessors at the end give other classes this object's proxy, its streaming-state registry or its
 * IMU data conversion.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.inertialnavigation;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import welvavex.jssi.driver.proxydriver.interfaces.ListenerProxyRegistry;
import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IStreamingStateChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.CalibrationAgeInformationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IInertialNavigationImuDataListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IInertialNavigationImuStateListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISsiInertialNavigationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.InertialNavigationImuDataProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.InertialNavigationModeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.InertialNavigationModeVector;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.IStreamingStateChangedListener;
import welvavex.jssi.interfaces.MappingTable;
import welvavex.jssi.interfaces.StreamingState;
import welvavex.jssi.interfaces.gnss.CalibrationAgeInformation;
import welvavex.jssi.interfaces.gnss.MotionSensorState;
import welvavex.jssi.interfaces.gnss.inertialnavigation.IImuDataListener;
import welvavex.jssi.interfaces.gnss.inertialnavigation.IImuStateListener;
import welvavex.jssi.interfaces.gnss.inertialnavigation.ISsiInertialNavigation;
import welvavex.jssi.interfaces.gnss.inertialnavigation.ImuData;
import welvavex.jssi.interfaces.gnss.inertialnavigation.InertialNavigationMode;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.servo.ClassResolver;

public class SsiInertialNavigation extends SsiInterfaceBase<ISsiInertialNavigationProxy> implements ISsiInertialNavigation {
    /**
     * Each registry pairs a public listener type with its proxy listener type. All three are
     * assigned only in the constructor, so the add and remove methods depend on construction
     * having completed.
     */
    private ListenerProxyRegistry<IImuStateListener, IInertialNavigationImuStateListenerProxy> imuStateListenerRegistry;
    private ListenerProxyRegistry<IImuDataListener, IInertialNavigationImuDataListenerProxy> imuDataListenerRegistry;
    private ListenerProxyRegistry<IStreamingStateChangedListener, IStreamingStateChangedListenerProxy> streamingStateListenerRegistry;
    /**
     * Static and final, so one table serves every instance. mapKeyToValue turns a public mode into
     * its proxy value and mapValueToKey goes back the other way.
     */
    private static final MappingTable<InertialNavigationMode, InertialNavigationModeProxy> inertialNavigationModes;

    @Override
    public void addImuDataListener(IImuDataListener imuDataListener) {
        // Registration is handed whole to the registry, so how a duplicate or null listener is
        // treated is decided there and not in this class.
        imuDataListenerRegistry.register(imuDataListener);
    }

    @Override
    public void addImuStateListener(IImuStateListener imuStateListener) {
        imuStateListenerRegistry.register(imuStateListener);
    }

    @Override
    public void addStreamingStateChangedListener(IStreamingStateChangedListener streamingStateChangedListener) {
        streamingStateListenerRegistry.register(streamingStateChangedListener);
    }

    @Override
    public void beginGetCalibrationAgeInformation(AsyncCallback<CalibrationAgeInformation> asyncCallback) {
        try {
            Thread thread;
            try {
                float maxVolume = AudioTrack.getMaxVolume();
                // The thread class is found at runtime and built through its three-argument
                // constructor with this instance, the callback and null for the Void slot, since
                // this request carries no input.
                thread = (Thread) ((Class) ClassResolver.resolve(180 - View.resolveSizeAndState(0, 0, 0), (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 89, (char) (61557 - ImageFormat.getBitsPerPixel(0)))).getDeclaredConstructor(new Class[]{SsiInertialNavigation.class, AsyncCallback.class, Void.class}).newInstance(new Object[]{this, asyncCallback, null});
            } catch (Throwable e) {
                // A reflection failure that carries a cause, such as a constructor that itself
                // threw, is unwrapped one level. The caller then sees the underlying error rather
                // than the reflective wrapper.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // start returns at once and the request runs on the new thread, so this method does
            // not wait for the calibration data.
            thread.start();
        } catch (Throwable undeclared) {
            // Any throwable, checked or not, leaves unchanged through sneakyThrow, which is why
            // the method needs no throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public void beginGetImuData(AsyncCallback<ImuData> asyncCallback) {
        try {
            Thread thread;
            try {
                // Same pattern as the calibration request with a different class lookup. The
                // thread gets this instance, the callback and a null Void argument.
                thread = (Thread) ((Class) ClassResolver.resolve(KeyEvent.keyCodeFromString("") + 361, (ViewConfiguration.getPressedStateDuration() >> 16) + 91, (char) (-1 - TextUtils.indexOf("", '0')))).getDeclaredConstructor(new Class[]{SsiInertialNavigation.class, AsyncCallback.class, Void.class}).newInstance(new Object[]{this, asyncCallback, null});
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            thread.start();
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public void beginGetInertialNavigationMode(AsyncCallback<InertialNavigationMode> asyncCallback) {
        try {
            Thread thread;
            try {
                // The mode request uses the same constructor shape, so the thread again receives
                // only this instance and the callback.
                thread = (Thread) ((Class) ClassResolver.resolve(90 - Drawable.resolveOpacity(0, 0), View.MeasureSpec.getSize(0) + 90, (char) (45344 - TextUtils.indexOf("", '0', 0)))).getDeclaredConstructor(new Class[]{SsiInertialNavigation.class, AsyncCallback.class, Void.class}).newInstance(new Object[]{this, asyncCallback, null});
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            thread.start();
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public void beginSetCalibrationAgeLimit(int i, AsyncCallback<Void> asyncCallback) {
        try {
            Thread thread;
            try {
                // The constructor is looked up by Integer.class, not int.class, so the limit goes
                // in boxed. For example, 30 is passed as Integer.valueOf(30).
                thread = (Thread) ((Class) ClassResolver.resolve(270 - (ViewConfiguration.getWindowTouchSlop() >> 8), Color.argb(0, 0, 0, 0) + 91, (char) ExpandableListView.getPackedPositionGroup(0L))).getDeclaredConstructor(new Class[]{SsiInertialNavigation.class, AsyncCallback.class, Integer.class}).newInstance(new Object[]{this, asyncCallback, Integer.valueOf(i)});
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            thread.start();
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public void beginSetInertialNavigationMode(InertialNavigationMode inertialNavigationMode, AsyncCallback<Void> asyncCallback) {
        try {
            Thread thread;
            try {
                // The public mode is handed to the thread untranslated. Unlike
                // setInertialNavigationMode, this method does no lookup in
                // inertialNavigationModes.
                thread = (Thread) ((Class) ClassResolver.resolve(ViewConfiguration.getMaximumFlingVelocity() >> 16, 90 - (android.os.Process.myPid() >> 22), (char) Color.green(0))).getDeclaredConstructor(new Class[]{SsiInertialNavigation.class, AsyncCallback.class, InertialNavigationMode.class}).newInstance(new Object[]{this, asyncCallback, inertialNavigationMode});
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            thread.start();
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public void beginStartStreamingImuData(AsyncCallback<Void> asyncCallback) {
        try {
            Thread thread;
            try {
                // Starting the stream asynchronously uses the same constructor shape as the other
                // requests without input, with null in the Void slot.
                thread = (Thread) ((Class) ClassResolver.resolve(90 - Color.green(0), (char) KeyEvent.keyCodeFromString(""), 1520 - (ViewConfiguration.getLongPressTimeout() >> 16))).getDeclaredConstructor(new Class[]{SsiInertialNavigation.class, AsyncCallback.class, Void.class}).newInstance(new Object[]{this, asyncCallback, null});
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            thread.start();
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public void beginStopStreamingImuData(AsyncCallback<Void> asyncCallback) {
        try {
            Thread thread;
            try {
                float maxVolume = AudioTrack.getMaxVolume();
                // Stopping mirrors starting: the same constructor shape with a different resolved
                // class.
                thread = (Thread) ((Class) ClassResolver.resolve(91 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), (char) (Color.rgb(0, 0, 0) + 16777216), 1610 - (ViewConfiguration.getDoubleTapTimeout() >> 16))).getDeclaredConstructor(new Class[]{SsiInertialNavigation.class, AsyncCallback.class, Void.class}).newInstance(new Object[]{this, asyncCallback, null});
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            thread.start();
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public CalibrationAgeInformation getCalibrationAgeInformation() {
        CalibrationAgeInformationProxy calibrationAgeInformation = proxy.getCalibrationAgeInformation();
        // The proxy value is multiplied by 1000 into the milliseconds that Date expects, so a
        // value of 60 becomes 60,000 ms after the epoch. The long literal keeps the product in
        // long arithmetic.
        return new CalibrationAgeInformation(new Date(calibrationAgeInformation.getLastCalibration() * 1000L), calibrationAgeInformation.getCalibrationAgeLimit());
    }

    @Override
    public ImuData getImuData() {
        // Fetches one IMU sample from the proxy and copies it into a public ImuData through
        // toImuData.
        return toImuData(proxy.getImuData());
    }

    @Override
    public MotionSensorState getImuState() throws IllegalAccessException, NoSuchFieldException {
        int first = 44 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
        // The IMU state table is read from the public static field writeToParcel of a class
        // resolved at runtime. getField finds only public fields, and a missing or inaccessible
        // field surfaces as the declared NoSuchFieldException or IllegalAccessException.
        return (MotionSensorState) ((MappingTable) ((Class) ClassResolver.resolve(first, (char) (63425 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)), 155 - (zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1))).getField("writeToParcel").get(null)).mapValueToKey(proxy.getImuState());
    }

    @Override
    public InertialNavigationMode getInertialNavigationMode() {
        // Translates the proxy's mode back to the public enum through the shared table, the
        // reverse of the direction used by the setters.
        return inertialNavigationModes.mapValueToKey(proxy.getInertialNavigationMode());
    }

    @Override
    public StreamingState getStreamingState() throws IllegalAccessException, NoSuchFieldException {
        int first = android.os.Process.getGidForName("") + 60;
        float maxVolume = AudioTrack.getMaxVolume();
        float length = PointF.length(0.0F, 0.0F);
        // Same lookup as getImuState but through the static field ApplicationId$1. That table maps
        // the proxy's streaming state to the public StreamingState.
        return (StreamingState) ((MappingTable) ((Class) ClassResolver.resolve(first, (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1), (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 64)).getField("ApplicationId$1").get(null)).mapValueToKey(proxy.getStreamingState());
    }

    @Override
    public boolean isSupported(InertialNavigationMode inertialNavigationMode) {
        // The public mode is mapped to its proxy value before the proxy is asked, so the answer
        // depends on the table holding an entry for that mode.
        return proxy.isSupported(inertialNavigationModes.mapKeyToValue(inertialNavigationMode));
    }

    @Override
    public List<InertialNavigationMode> listSupportedInertialNavigationModes() {
        InertialNavigationModeVector listSupportedInertialNavigationModes = proxy.listSupportedInertialNavigationModes();
        List<InertialNavigationMode> arrayList = new ArrayList<>();
        int i = 0;
        // The index loop keeps the proxy vector's order. An empty vector yields an empty list
        // rather than null, and each element passes through the same table as
        // getInertialNavigationMode.
        while (i < listSupportedInertialNavigationModes.size()) {
            arrayList.add(inertialNavigationModes.mapValueToKey(listSupportedInertialNavigationModes.get(i)));
            i++;
        }
        return arrayList;
    }

    @Override
    public void removeImuDataListener(IImuDataListener imuDataListener) {
        // Removal is delegated to the registry that registered the listener, so each remove method
        // must match its add method's registry.
        imuDataListenerRegistry.unregister(imuDataListener);
    }

    @Override
    public void removeImuStateListener(IImuStateListener imuStateListener) {
        imuStateListenerRegistry.unregister(imuStateListener);
    }

    @Override
    public void removeStreamingStateChangedListener(IStreamingStateChangedListener streamingStateChangedListener) {
        streamingStateListenerRegistry.unregister(streamingStateChangedListener);
    }

    @Override
    public void setCalibrationAgeLimit(int i) {
        // Passes the limit straight to the proxy on the caller's thread, with no range check in
        // this method.
        proxy.setCalibrationAgeLimit(i);
    }

    @Override
    public void setInertialNavigationMode(InertialNavigationMode inertialNavigationMode) {
        // Public mode to proxy value, then a blocking call on the caller's thread.
        proxy.setInertialNavigationMode(inertialNavigationModes.mapKeyToValue(inertialNavigationMode));
    }

    @Override
    public void startStreamingImuData() {
        // Runs on the caller's thread, unlike beginStartStreamingImuData, which returns before the
        // work starts.
        proxy.startStreamingImuData();
    }

    @Override
    public void stopStreamingImuData() {
        proxy.stopStreamingImuData();
    }

    static {
        // The mode mapping table is instantiated from a class resolved at runtime.
        try {
            MappingTable table;
            try {
                float minVolume = AudioTrack.getMinVolume();
                // The table class is built through its public-facing no-argument constructor, with
                // an empty argument array to match.
                table = (MappingTable) ((Class) ClassResolver.resolve(90 - (ViewConfiguration.getTapTimeout() >> 16), (char) (55985 - AndroidCharacter.getMirror('0')), (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1430)).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            inertialNavigationModes = table;
        } catch (Throwable undeclared) {
            // A throwable escaping a static initializer is reported by the JVM as
            // ExceptionInInitializerError. After that, later uses of this class fail instead of
            // running with a null table.
            throw sneakyThrow(undeclared);
        }
    }

    public SsiInertialNavigation(ISensor sensor) {
        // Java requires the base class to be initialised first, before the registries that receive
        // this instance are built.
        super(sensor);
        try {
            ListenerProxyRegistry stateRegistry;
            try {
                long uptimeMillis = SystemClock.uptimeMillis();
                // Each registry class is resolved at runtime and constructed with this instance as
                // its only argument, so the registry can reach this object's state.
                stateRegistry = (ListenerProxyRegistry) ((Class) ClassResolver.resolve(90 - (android.os.Process.myPid() >> 22), (char) (20594 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)), 1700 - (ViewConfiguration.getScrollBarFadeDuration() >> 16))).getDeclaredConstructor(new Class[]{SsiInertialNavigation.class}).newInstance(new Object[]{this});
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            this.imuStateListenerRegistry = stateRegistry;
            ListenerProxyRegistry dataRegistry;
            try {
                dataRegistry = (ListenerProxyRegistry) ((Class) ClassResolver.resolve((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 90, (char) TextUtils.getOffsetBefore("", 0), 1045 - View.resolveSizeAndState(0, 0, 0))).getDeclaredConstructor(new Class[]{SsiInertialNavigation.class}).newInstance(new Object[]{this});
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The data registry is built second, with the same constructor shape as the state
            // registry.
            this.imuDataListenerRegistry = dataRegistry;
            ListenerProxyRegistry streamingRegistry;
            try {
                streamingRegistry = (ListenerProxyRegistry) ((Class) ClassResolver.resolve(TextUtils.getOffsetBefore("", 0) + 90, (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 53880), 1227 - Color.red(0))).getDeclaredConstructor(new Class[]{SsiInertialNavigation.class}).newInstance(new Object[]{this});
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // If any of the three lookups fails, sneakyThrow rethrows from the constructor and no
            // instance is returned to the caller.
            this.streamingStateListenerRegistry = streamingRegistry;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Static accessor that returns the proxy of the given instance, widened to ISsiInterfaceProxy,
     * for classes outside this one.
     */
    public static ISsiInterfaceProxy ApplicationId$1(SsiInertialNavigation navigation) {
        return navigation.proxy;
    }

    /**
     * Returns the streaming-state registry of the given instance. It is the only accessor here
     * that exposes a registry rather than the proxy.
     */
    public static ListenerProxyRegistry writeToParcel(SsiInertialNavigation navigation) {
        return navigation.streamingStateListenerRegistry;
    }

    /**
     * Gives other classes the private conversion, so a proxy sample received elsewhere becomes the
     * same ImuData that getImuData returns.
     */
    public static ImuData writeToParcel(SsiInertialNavigation navigation, InertialNavigationImuDataProxy proxy) {
        return toImuData(proxy);
    }

    /**
     * Another accessor that returns the same proxy reference. The accessors from here down read
     * one field and add no behaviour.
     */
    public static ISsiInterfaceProxy ApplicationId(SsiInertialNavigation navigation) {
        return navigation.proxy;
    }

    public static ISsiInterfaceProxy BlueBottleCallbacksHandler(SsiInertialNavigation navigation) {
        return navigation.proxy;
    }

    public static ISsiInterfaceProxy describeContents(SsiInertialNavigation navigation) {
        return navigation.proxy;
    }

    public static ISsiInterfaceProxy onBlueBottleCallBackReceived(SsiInertialNavigation navigation) {
        return navigation.proxy;
    }

    /**
     * Like the accessors above, it returns navigation.proxy unchanged.
     */
    public static ISsiInterfaceProxy readFromParcel(SsiInertialNavigation navigation) {
        return navigation.proxy;
    }

    private static ImuData toImuData(InertialNavigationImuDataProxy inertialNavigationImuDataProxy) {
        // Argument order must match ImuData's constructor: pitch, roll, yaw, tilt X, tilt Y, tilt
        // and tilt distance. Swapping two values of the same type would still compile.
        return new ImuData(inertialNavigationImuDataProxy.GetPitch(), inertialNavigationImuDataProxy.GetRoll(), inertialNavigationImuDataProxy.GetYaw(), inertialNavigationImuDataProxy.GetTiltX(), inertialNavigationImuDataProxy.GetTiltY(), inertialNavigationImuDataProxy.GetTilt(), inertialNavigationImuDataProxy.GetTiltDistance());
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown as
        // is. Declaring a RuntimeException return type lets callers write throw sneakyThrow(e),
        // which tells the compiler that the path ends there.
        throw (T) thrown;
    }
}
