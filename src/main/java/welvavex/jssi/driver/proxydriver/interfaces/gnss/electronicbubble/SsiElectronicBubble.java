/*
 * Adapts the wrapped electronic-bubble proxy to the public ISsiElectronicBubble interface.
 * Synchronous getters call the proxy and convert its results into public types, either by building
 * new value objects or through a MappingTable read from a static field of a class returned by
 * ClassResolver. Each begin method instead builds a Thread subclass by reflection, passing this
 * instance, the callback and one extra argument, then starts it, so the call returns without
 * waiting for the work. Listener add and remove calls go to one of three ListenerProxyRegistry
 * instances that the constructor creates reflectively, each built with this instance.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.electronicbubble;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Date;

import welvavex.jssi.driver.proxydriver.interfaces.ListenerProxyRegistry;
import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IStreamingStateChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.CalibrationAgeInformationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IElectronicBubbleStateListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISsiElectronicBubbleProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ITiltValuesListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.PositionRateProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.TiltValuesProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.IStreamingStateChangedListener;
import welvavex.jssi.interfaces.MappingTable;
import welvavex.jssi.interfaces.StreamingState;
import welvavex.jssi.interfaces.gnss.CalibrationAgeInformation;
import welvavex.jssi.interfaces.gnss.MotionSensorState;
import welvavex.jssi.interfaces.gnss.PositionRate;
import welvavex.jssi.interfaces.gnss.electronicbubble.IElectronicBubbleStateListener;
import welvavex.jssi.interfaces.gnss.electronicbubble.ISsiElectronicBubble;
import welvavex.jssi.interfaces.gnss.electronicbubble.ITiltValuesListener;
import welvavex.jssi.interfaces.gnss.electronicbubble.TiltValues;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.servo.ClassResolver;

/**
 * Forwards calls to the wrapped proxy and manages the listener registrations.
 */
public class SsiElectronicBubble extends SsiInterfaceBase<ISsiElectronicBubbleProxy> implements ISsiElectronicBubble {
    /**
     * Registry for electronic-bubble state listeners; assigned only in the constructor, so every
     * add and remove call after construction uses the same instance.
     */
    private ListenerProxyRegistry<IElectronicBubbleStateListener, IElectronicBubbleStateListenerProxy> electronicBubbleStateListeners;
    /**
     * Registry for tilt-value listeners, assigned once in the constructor like the other two
     * registries.
     */
    private ListenerProxyRegistry<ITiltValuesListener, ITiltValuesListenerProxy> tiltValuesListeners;
    /**
     * Registry for streaming-state listeners; also returned by the static accessor
     * ApplicationId$1.
     */
    private ListenerProxyRegistry<IStreamingStateChangedListener, IStreamingStateChangedListenerProxy> streamingStateListeners;

    /**
     * Creates the three registries in a fixed order; if any step throws, construction fails and
     * the registries after it are never created.
     */
    public SsiElectronicBubble(ISensor sensor) {
        super(sensor);
        try {
            // The listener collection classes are resolved at runtime and built via reflection.
            ListenerProxyRegistry stateListeners;
            try {
                Object[] args = {this};
                // The three arguments for ClassResolver.resolve are computed from Android
                // framework calls; the resolved Class must declare a constructor taking
                // SsiElectronicBubble, or getDeclaredConstructor throws NoSuchMethodException.
                int offset = TextUtils.indexOf("", "", 0, 0) + 86;
                char key = (char) (TextUtils.indexOf("", "", 0) + 11263);
                long packedGroupPosition = ExpandableListView.getPackedPositionForGroup(0);
                stateListeners = (ListenerProxyRegistry) ((Class) ClassResolver.resolve(offset,
                        key, 1040 - (packedGroupPosition < 0L ? -1 : packedGroupPosition == 0L ? 0 : 1)))
                        .getDeclaredConstructor(SsiElectronicBubble.class).newInstance(args);
            } catch (Throwable e) {
                // Reflective construction wraps a constructor's own exception in
                // InvocationTargetException, so its cause is thrown when present; a throwable
                // without a cause, such as a failed lookup, is thrown as it is.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            electronicBubbleStateListeners = stateListeners;
            ListenerProxyRegistry tiltListeners;
            try {
                Object[] args = {this};
                // Same reflective pattern as the first registry: resolve a class, call its
                // SsiElectronicBubble constructor with this instance, and cast the result to
                // ListenerProxyRegistry.
                int offset = AndroidCharacter.getMirror('0') + 38;
                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                long zoomTimeoutAgain = ViewConfiguration.getZoomControlsTimeout();
                tiltListeners = (ListenerProxyRegistry) ((Class) ClassResolver.resolve(offset,
                        (char) (20313 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1)),
                        (zoomTimeoutAgain < 0L ? -1 : zoomTimeoutAgain == 0L ? 0 : 1) + 696))
                        .getDeclaredConstructor(SsiElectronicBubble.class).newInstance(args);
            } catch (Throwable e) {
                // Unwraps the reflection wrapper in the same way as for the state registry.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            tiltValuesListeners = tiltListeners;
            ListenerProxyRegistry streamingListeners;
            try {
                Object[] args = {this};
                // Third registry, built with the same single-argument constructor shape as the two
                // before it.
                streamingListeners = (ListenerProxyRegistry) ((Class) ClassResolver.resolve(View.getDefaultSize(0, 0)
                        + 86, (char) ExpandableListView.getPackedPositionGroup(0L),
                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 871))
                        .getDeclaredConstructor(SsiElectronicBubble.class).newInstance(args);
            } catch (Throwable e) {
                // Unwraps the reflection wrapper in the same way as the two earlier blocks.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            streamingStateListeners = streamingListeners;
        } catch (Throwable thrown) {
            // rethrow$ always throws, so the throw keyword here only tells the compiler that this
            // path cannot complete normally; the caught throwable reaches the caller unchanged,
            // checked or not.
            throw rethrow$(thrown);
        }
    }

    /**
     * Returns the proxy held by the given instance with no checks; a null argument throws
     * NullPointerException.
     */
    public static ISsiInterfaceProxy ApplicationId(SsiElectronicBubble bubble) {
        return bubble.proxy;
    }

    /**
     * Exposes the streaming-state registry of the given instance; a null argument throws
     * NullPointerException.
     */
    public static ListenerProxyRegistry ApplicationId$1(SsiElectronicBubble bubble) {
        return bubble.streamingStateListeners;
    }

    /**
     * Returns the same proxy reference as ApplicationId.
     */
    public static ISsiInterfaceProxy BlueBottleCallbacksHandler(SsiElectronicBubble bubble) {
        return bubble.proxy;
    }

    public static ISsiInterfaceProxy BlueBottleCallbacksHandler$IBlueBottleCallBackListener(SsiElectronicBubble bubble) {
        return bubble.proxy;
    }

    public static ISsiInterfaceProxy describeContents(SsiElectronicBubble bubble) {
        return bubble.proxy;
    }

    public static ISsiInterfaceProxy readFromParcel(SsiElectronicBubble bubble) {
        return bubble.proxy;
    }

    public static ISsiInterfaceProxy writeToParcel(SsiElectronicBubble bubble) {
        return bubble.proxy;
    }

    @Override
    public void addElectronicBubbleStateListener(IElectronicBubbleStateListener listener) {
        // Registration is passed straight to the registry; this class adds no null or duplicate
        // checks of its own.
        electronicBubbleStateListeners.register(listener);
    }

    @Override
    public void addStreamingStateChangedListener(IStreamingStateChangedListener listener) {
        // Passed unchanged to the streaming-state registry.
        streamingStateListeners.register(listener);
    }

    @Override
    public void addTiltValuesListener(ITiltValuesListener listener) {
        // Passed unchanged to the tilt-value registry.
        tiltValuesListeners.register(listener);
    }

    @Override
    public void beginGetCalibrationAgeInformation(AsyncCallback<CalibrationAgeInformation> callback) {
        try {
            Thread thread;
            try {
                // The third constructor argument is declared as Void, so null is the only value it
                // can take.
                Object[] args = new Object[3];
                args[2] = null;
                args[1] = callback;
                args[0] = this;
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                char key = (char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                int offset = 344 - (ViewConfiguration.getTapTimeout() >> 16);
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                thread = (Thread) ((Class) ClassResolver.resolve(key,
                        offset, 87 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)))
                        .getDeclaredConstructor(SsiElectronicBubble.class, AsyncCallback.class, Void.class)
                        .newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Exceptions thrown inside the started thread never reach this method; only failures
            // while building the thread are rethrown here.
            thread.start();
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @Override
    public void beginGetTiltValues(AsyncCallback<TiltValues> callback) {
        try {
            Thread thread;
            try {
                Object[] args = new Object[3];
                args[2] = null;
                args[1] = callback;
                args[0] = this;
                thread = (Thread) ((Class) ClassResolver.resolve((char) (ViewConfiguration.getScrollDefaultDelay()
                        >> 16), ViewConfiguration.getPressedStateDuration() >> 16,
                        86 - TextUtils.getOffsetBefore("", 0)))
                        .getDeclaredConstructor(SsiElectronicBubble.class, AsyncCallback.class, Void.class)
                        .newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            thread.start();
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @Override
    public void beginSetCalibrationAgeLimit(int limit, AsyncCallback<Void> callback) {
        try {
            // The limit is boxed because reflective arguments travel in an Object array and the
            // constructor is declared with Integer, not int.
            Integer boxedLimit = limit;
            Thread thread;
            try {
                Object[] args = new Object[3];
                args[2] = boxedLimit;
                args[1] = callback;
                args[0] = this;
                thread = (Thread) ((Class) ClassResolver.resolve((char) (View.combineMeasuredStates(0,
                        0) + 21972), TextUtils.getCapsMode("", 0, 0) + 431,
                        (ViewConfiguration.getPressedStateDuration() >> 16) + 86))
                        .getDeclaredConstructor(SsiElectronicBubble.class, AsyncCallback.class, Integer.class)
                        .newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            thread.start();
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @Override
    public void beginStartStreamingTiltValues(AsyncCallback<Void> callback) {
        try {
            Thread thread;
            try {
                Object[] args = new Object[3];
                args[2] = null;
                args[1] = callback;
                args[0] = this;
                thread = (Thread) ((Class) ClassResolver.resolve((char) (22269
                        - (ViewConfiguration.getScrollDefaultDelay() >> 16)), Color.rgb(0, 0, 0) + 16777302,
                        TextUtils.getTrimmedLength("") + 86))
                        .getDeclaredConstructor(SsiElectronicBubble.class, AsyncCallback.class, Void.class)
                        .newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            thread.start();
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @Override
    public void beginStartStreamingTiltValues(PositionRate rate, AsyncCallback<Void> callback) {
        try {
            Thread thread;
            try {
                Object[] args = new Object[3];
                args[2] = rate;
                args[1] = callback;
                args[0] = this;
                thread = (Thread) ((Class) ClassResolver.resolve((char) (View.combineMeasuredStates(0,
                        0) + 16158), 172 - KeyEvent.keyCodeFromString(""), 86 - View.MeasureSpec.getMode(0)))
                        .getDeclaredConstructor(SsiElectronicBubble.class, AsyncCallback.class, PositionRate.class)
                        .newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            thread.start();
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @Override
    public void beginStopStreamingTiltValues(AsyncCallback<Void> callback) {
        try {
            Thread thread;
            try {
                Object[] args = new Object[3];
                args[2] = null;
                args[1] = callback;
                args[0] = this;
                char key = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 17106);
                float minVolume = AudioTrack.getMinVolume();
                thread = (Thread) ((Class) ClassResolver.resolve(key,
                        258 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), Color.argb(0, 0, 0, 0) + 86))
                        .getDeclaredConstructor(SsiElectronicBubble.class, AsyncCallback.class, Void.class)
                        .newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            thread.start();
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @Override
    public CalibrationAgeInformation getCalibrationAgeInformation() {
        CalibrationAgeInformationProxy tempCalibrationAgeInformation = proxy.getCalibrationAgeInformation();
        // The last-calibration value is multiplied by 1000, which turns seconds into the
        // milliseconds Date expects; for example, 1700 becomes new Date(1700000L). The long
        // literal keeps the product in long arithmetic.
        return new CalibrationAgeInformation(new Date(tempCalibrationAgeInformation.getLastCalibration() * 1000l),
                tempCalibrationAgeInformation.getCalibrationAgeLimit());
    }

    @Override
    public MotionSensorState getElectronicBubbleState() throws IllegalAccessException, NoSuchFieldException {
        // Resolves a class and reads its field named writeToParcel with get(null), which works
        // only for a static field. It casts the value to MappingTable and maps the proxy's state
        // value back to its MotionSensorState key. A missing field throws the declared
        // NoSuchFieldException.
        return (MotionSensorState) ((MappingTable) ((Class) ClassResolver.resolve(44
                - View.MeasureSpec.makeMeasureSpec(0, 0), (char) (TextUtils.getOffsetBefore("", 0) + 63424),
                154 - (ViewConfiguration.getPressedStateDuration() >> 16)))
                .getField("writeToParcel").get(null))
                .mapValueToKey(proxy.getElectronicBubbleState());
    }

    @Override
    public StreamingState getStreamingState() throws IllegalAccessException, NoSuchFieldException {
        long uptimeMillis = SystemClock.uptimeMillis();
        // Uses the same lookup as getElectronicBubbleState, but reads the static field
        // ApplicationId$1 of another resolved class and maps the proxy's value to a StreamingState
        // key.
        return (StreamingState) ((MappingTable) ((Class) ClassResolver.resolve((uptimeMillis < 0L
                ? -1 : uptimeMillis == 0L ? 0 : 1) + 58, (char) TextUtils.getOffsetAfter("", 0),
                63 - TextUtils.indexOf("", '0', 0)))
                .getField("ApplicationId$1").get(null))
                .mapValueToKey(proxy.getStreamingState());
    }

    @Override
    public TiltValues getTiltValues() {
        TiltValuesProxy tempTiltValues = proxy.getTiltValues();
        // Only the X and Y components are copied from the proxy object into a new TiltValues.
        return new TiltValues(tempTiltValues.getX(), tempTiltValues.getY());
    }

    @Override
    public void removeElectronicBubbleStateListener(IElectronicBubbleStateListener listener) {
        // Removal is passed straight to the registry that holds state listeners.
        electronicBubbleStateListeners.unregister(listener);
    }

    @Override
    public void removeStreamingStateChangedListener(IStreamingStateChangedListener listener) {
        streamingStateListeners.unregister(listener);
    }

    @Override
    public void removeTiltValuesListener(ITiltValuesListener listener) {
        tiltValuesListeners.unregister(listener);
    }

    @Override
    public void setCalibrationAgeLimit(int limit) {
        // Synchronous form that calls the proxy directly on the calling thread, unlike
        // beginSetCalibrationAgeLimit.
        proxy.setCalibrationAgeLimit(limit);
    }

    @Override
    public void startStreamingTiltValues() {
        // Runs on the calling thread; beginStartStreamingTiltValues is the threaded form.
        proxy.startStreamingTiltValues();
    }

    @Override
    public void startStreamingTiltValues(PositionRate rate) throws IllegalAccessException, NoSuchFieldException {
        // Works in the reverse direction of the getters: mapKeyToValue turns the public
        // PositionRate into its PositionRateProxy value. It uses the table in the static
        // writeToParcel field of a resolved class, then forwards the result to the proxy.
        proxy.startStreamingTiltValues((PositionRateProxy) ((MappingTable) ((Class) ClassResolver.resolve(33 - Color.alpha(0), (char) (2805 - (ViewConfiguration.getPressedStateDuration() >> 16)), 243 - ExpandableListView.getPackedPositionChild(0L))).getField("writeToParcel").get(null)).mapKeyToValue(rate));
    }

    @Override
    public void stopStreamingTiltValues() {
        // Synchronous stop, calling the proxy directly.
        proxy.stopStreamingTiltValues();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Generic type erasure removes the cast to T at runtime, so the throwable is rethrown
        // unchanged. Because callers let T be inferred as an unchecked type, checked exceptions
        // pass through without being declared, and the method never returns normally.
        throw (T) thrown;
    }
}
