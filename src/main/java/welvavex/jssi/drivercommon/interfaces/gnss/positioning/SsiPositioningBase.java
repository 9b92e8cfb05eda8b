/*
 * Shared base for GNSS positioning that holds the sensor it was built with, the current streaming
 * state and two listener lists, each guarded by synchronizing on the list itself. Starting and
 * stopping positioning each run on a worker thread that is resolved at runtime and constructed
 * with this instance and the callback. An observation batch is first handed, together with the
 * sensor, to a static method of a runtime-resolved class. It is then delivered as one event to
 * every position listener. An Exception raised along the way is reported through a method on the
 * sensor, but only when the sensor is an instance of a resolved class. Changing the streaming
 * state notifies streaming listeners synchronously on the caller's thread.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.positioning;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.IStreamingStateChangedListener;
import welvavex.jssi.interfaces.StreamingState;
import welvavex.jssi.interfaces.StreamingStateChangedEvent;
import welvavex.jssi.interfaces.gnss.positioning.GNSSObservationContainer;
import welvavex.jssi.interfaces.gnss.positioning.IPositionListener;
import welvavex.jssi.interfaces.gnss.positioning.ISsiPositioning;
import welvavex.jssi.interfaces.gnss.positioning.PositioningObservationEvent;
import welvavex.jssi.interfaces.gnss.positioning.PositioningParameterType;
import welvavex.jssi.interfaces.gnss.positioning.PositioningSettings;
import welvavex.jssi.internal.StringDecoderState;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.servo.ClassResolver;

public abstract class SsiPositioningBase implements ISsiPositioning {
    private static char[] encodedChars = {};
    /**
     * Per-position multiplier in decode: character i is combined by XOR with i times this value
     * and with the call's key.
     */
    private static long decodeKey = 6377652759984934157L;
    /**
     * Passed as the first argument of the resolved static call and used as the target for failure
     * reports.
     */
    private final ISensor sensor;
    /**
     * Position listeners may be added more than once, unlike streaming listeners.
     */
    private List<IPositionListener> positionListeners = new ArrayList<>();
    /**
     * Null until setStreamingState is first called, so getStreamingState returns null before then.
     */
    private StreamingState streamingState;
    /**
     * Holds each listener at most once, because add and remove both check contains under the
     * list's lock.
     */
    private ArrayList<IStreamingStateChangedListener> streamingListeners = new ArrayList<>();
    /**
     * Listeners run before this method returns, so getStreamingState already gives them the new
     * value.
     */
    public void setStreamingState(StreamingState streamingState) {
        this.streamingState = streamingState;
        this.fireStreamingStateChanged();
    }

    /**
     * The whole delivery runs under the positionListeners lock, so adding or removing a listener
     * from another thread waits until every listener has been called.
     */
    public void firePositionObservation(GNSSObservationContainer observationContainer) {
        try {
            List<IPositionListener> listeners = this.positionListeners;
            synchronized (listeners) {
                try {
                    ISensor currentSensor = this.sensor;
                    try {
                        // Hands the observations to the sensor implementation before notifying listeners
                        ((Class<?>) ClassResolver.resolve((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 75,
                                (char) (25164 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                                2146 - TextUtils.getCapsMode("", 0, 0)))
                                .getMethod("",
                                        (Class<?>) ClassResolver.resolve(View.MeasureSpec.makeMeasureSpec(0, 0) + 50,
                                                (char) (KeyEvent.keyCodeFromString("") + 2979),
                                                3646 - MotionEvent.axisFromString("")),
                                        GNSSObservationContainer.class)
                                .invoke(null, new Object[]{currentSensor, observationContainer});
                    } catch (Throwable arg) {
                        // Unwraps the reflective wrapper so that the catch below sees the
                        // exception the resolved method actually threw.
                        Throwable cause = arg.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw arg;
                    }

                    // A single event object is shared by all listeners, which are called in
                    // registration order.
                    PositioningObservationEvent event = new PositioningObservationEvent(this, observationContainer);
                    for (IPositionListener listener : this.positionListeners) {
                        // If a listener throws, the listeners after it are skipped for this batch
                        // and control passes to the catch below. The same happens when a listener
                        // changes the list during iteration on this thread: the lock is reentrant,
                        // so the iterator throws ConcurrentModificationException.
                        listener.onPostitionObservation(event);
                    }
                } catch (Exception failure) {
                    // Only Exception lands here; an Error skips reporting and reaches the outer
                    // rethrow.
                    ISensor currentSensor = this.sensor;
                    int length = View.resolveSize(0, 0) + 50;
                    char key = (char) (2979 - View.MeasureSpec.makeMeasureSpec(0, 0));
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    // A failure is reported only when the sensor is an instance of the resolved
                    // class; otherwise it is dropped and the method returns normally.
                    if (((Class<?>) ClassResolver.resolve(length, key,
                            (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 3646)).isInstance(currentSensor)) {
                        if (this.sensor != null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            // Both message strings come from decode and are interned. Their
                            // lengths, offsets and keys are computed from platform calls.
                            String firstText = decode(18 - TextUtils.getOffsetBefore("", 0), Color.argb(0, 0, 0, 0),
                                    (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1))
                                    .intern();
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            String secondText = decode(42
                                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                    (ViewConfiguration.getPressedStateDuration() >> 16) + 18,
                                    (char) (Color.rgb(0, 0, 0) + 16832939)).intern();
                            // The exception's message, which may be null, is the only element of
                            // the array argument.
                            Object[] messageArgs = {failure.getMessage()};
                            // The named method is invoked on the sensor itself with the two
                            // decoded strings and the message array.
                            try {
                                // Reports the failure through the sensor implementation
                                ((Class<?>) ClassResolver.resolve(49 - TextUtils.lastIndexOf("", '0', 0),
                                        (char) (2979 - ExpandableListView.getPackedPositionGroup(0L)),
                                        (ViewConfiguration.getTapTimeout() >> 16) + 3647))
                                        .getMethod("ApplicationId", String.class, String.class, Object[].class)
                                        .invoke(this.sensor, new Object[]{firstText, secondText, messageArgs});
                            } catch (Throwable arg) {
                                // A failure while reporting is not caught again: it leaves the
                                // method through the outer handler.
                                Throwable cause = arg.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw arg;
                            }
                        }
                    }
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // XOR-decodes a string from the encoded character table
    private static String decode(int length, int offset, char key) {
        // The running index lives in StringDecoderState, so the lock keeps two decodes from
        // interleaving their progress through it.
        synchronized (StringDecoderState.lock) {
            char[] chars = new char[length];
            StringDecoderState.index = 0;
            while (true) {
                int index = StringDecoderState.index;
                if (index >= length) {
                    return new String(chars);
                }
                // Character i is encodedChars[offset + i] XOR (i * decodeKey) XOR key, truncated
                // to 16 bits. For example, at i = 0 the multiplier term is zero and only the table
                // character XOR key remains.
                chars[index] = (char) (int) (encodedChars[offset + index] ^ index * decodeKey ^ key);
                index++;
                StringDecoderState.index = index;
            }
        }
    }

    /**
     * The event captures the state once, and every listener receives that same object while the
     * list lock is held.
     */
    private void fireStreamingStateChanged() {
        StreamingStateChangedEvent event = new StreamingStateChangedEvent(this.streamingState);
        List<IStreamingStateChangedListener> listeners = this.streamingListeners;
        synchronized (listeners) {
            for (IStreamingStateChangedListener listener : this.streamingListeners) {
                listener.streamingStateChanged(event);
            }
        }
    }

    /**
     * With no duplicate check, a listener added twice is notified twice per observation, and one
     * removal drops only its first occurrence.
     */
    @Override
    public void addPositionListener(IPositionListener listener) {
        List<IPositionListener> listeners = this.positionListeners;
        synchronized (listeners) {
            this.positionListeners.add(listener);
        }
    }

    @Override
    public void addStreamingStateChangedListener(IStreamingStateChangedListener listener) {
        List<IStreamingStateChangedListener> listeners = this.streamingListeners;
        synchronized (listeners) {
            if (!this.streamingListeners.contains(listener)) {
                this.streamingListeners.add(listener);
            }
        }
    }

    /**
     * The worker is built with this instance, the callback and the settings; the method returns as
     * soon as it starts.
     */
    @Override
    public void beginStartPositioning(PositioningSettings settings, AsyncCallback<Void> callback) {
        try {
            Thread thread;
            try {
                // The worker thread class is resolved at runtime and starts positioning
                long elapsedRealtime = SystemClock.elapsedRealtime();
                thread = (Thread) ((Class<?>) ClassResolver.resolve(View.MeasureSpec.makeMeasureSpec(0, 0) + 282,
                        (char) (ExpandableListView.getPackedPositionType(0L) + 30142),
                        75 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)))
                        .getDeclaredConstructor(SsiPositioningBase.class, AsyncCallback.class, PositioningSettings.class)
                        .newInstance(new Object[]{this, callback, settings});
            } catch (Throwable arg) {
                Throwable cause = arg.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw arg;
            }
            thread.start();
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public void beginStopPositioning(AsyncCallback<Void> callback) {
        try {
            Thread thread;
            try {
                // The worker thread class is resolved at runtime and stops positioning
                float scrollFriction = ViewConfiguration.getScrollFriction();
                // The resolved constructor's third parameter is typed Void, so null is the only
                // value that can be passed.
                thread = (Thread) ((Class<?>) ClassResolver.resolve((android.os.Process.myTid() >> 22) + 356,
                        (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()),
                        75 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
                        .getDeclaredConstructor(SsiPositioningBase.class, AsyncCallback.class, Void.class)
                        .newInstance(new Object[]{this, callback, null});
            } catch (Throwable arg) {
                Throwable cause = arg.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw arg;
            }
            thread.start();
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public StreamingState getStreamingState() {
        return this.streamingState;
    }

    /**
     * Membership is decided by contains on the list returned by
     * listSupportedPositioningParameterTypes, which uses equals.
     */
    @Override
    public boolean isSupported(PositioningParameterType type) {
        return this.listSupportedPositioningParameterTypes().contains(type);
    }

    @Override
    public void removePositionListener(IPositionListener listener) {
        List<IPositionListener> listeners = this.positionListeners;
        synchronized (listeners) {
            this.positionListeners.remove(listener);
        }
    }

    @Override
    public void removeStreamingStateChangedListener(IStreamingStateChangedListener listener) {
        List<IStreamingStateChangedListener> listeners = this.streamingListeners;
        synchronized (listeners) {
            // Removal affects one occurrence, and when the listener is absent the list is left
            // unchanged.
            if (this.streamingListeners.contains(listener)) {
                this.streamingListeners.remove(listener);
            }
        }
    }

    public SsiPositioningBase(ISensor sensor) {
        this.sensor = sensor;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so the compiler asks for no throws
        // clause. The method always throws, so the caller's throw statement is never reached.
        throw (T) thrown;
    }
}
