/*
 * Every wrapper registers three native callbacks in its constructor. Each callback converts its
 * native payload into a Java event and hands it to every ListenerRunner in the matching list. The
 * lists are CopyOnWriteArrayList, so adding or removing listeners during a dispatch does not
 * disturb the loop in progress. Wrappers reach callers three ways: the public constructor, which
 * caches itself; createFromInternal, which goes through the cache; and wrap, which builds a fresh
 * uncached wrapper on each call. startAsync and stop just forward to the native monitor.
 */
package com.esri.arcgisruntime.alvevex;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.ConvertingFuture;
import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreError;
import com.esri.arcgisruntime.internal.jni.CoreRaldetorMonitor;
import com.esri.arcgisruntime.internal.jni.CoreRaldetorMonitorStatus;
import com.esri.arcgisruntime.internal.jni.CoreRaldetorNotificationInfo;
import com.esri.arcgisruntime.internal.jni.RaldetorMonitorNotificationCallbackListener;
import com.esri.arcgisruntime.internal.jni.RaldetorMonitorStatusChangedCallbackListener;
import com.esri.arcgisruntime.internal.jni.RaldetorMonitorWarningChangedCallbackListener;
import com.esri.arcgisruntime.internal.mapping.view.ListenerRunner;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Wraps a native raldetor monitor and forwards its notification, status and warning callbacks to
 * Java listeners. One wrapper per native monitor is kept through WRAPPER_CACHE when created from a
 * Raldetor.
 */
public class RaldetorMonitor {
    /**
     * Used by the cache when createFromInternal finds no wrapper; it builds one with addToCache
     * false, so the constructor itself makes no put call on that path.
     */
    private static final WrapperCache.Factory<CoreRaldetorMonitor, RaldetorMonitor> WRAPPER_CALLBACK = coreRaldetorMonitor -> RaldetorMonitor.wrapUncached(coreRaldetorMonitor);
    private static final WrapperCache<CoreRaldetorMonitor, RaldetorMonitor> WRAPPER_CACHE = new WrapperCache<>(WRAPPER_CALLBACK);
    /**
     * The three native callbacks are held in final fields for the life of the wrapper.
     */
    private final CoreRaldetorMonitor mCoreRaldetorMonitor;
    private final RaldetorMonitorNotificationCallbackListener mCoreNotificationCallbackListener;
    private final RaldetorMonitorStatusChangedCallbackListener mCoreMonitorStatusChangedCallbackListener;
    private final RaldetorMonitorWarningChangedCallbackListener mCoreWarningChangedCallbackListener;
    /**
     * Copy-on-write lists let dispatch iterate a snapshot while other threads add or remove
     * listeners.
     */
    private final List<ListenerRunner<RaldetorMonitorNotificationEventListener, RaldetorMonitorNotificationEvent>> mRaldetorMonitorNotificationListenerRunners = new CopyOnWriteArrayList<>();
    private final List<ListenerRunner<RaldetorMonitorStatusChangedEventListener, RaldetorMonitorStatusChangedEvent>> mRaldetorMonitorStatusChangedListenerRunners = new CopyOnWriteArrayList<>();
    private final List<ListenerRunner<RaldetorMonitorWarningChangedEventListener, RaldetorMonitorWarningChangedEvent>> mRaldetorMonitorWarningChangedListenerRunners = new CopyOnWriteArrayList<>();
    /**
     * Set by the public constructor; otherwise null until getRaldetor converts it from the native
     * monitor.
     */
    private Raldetor mRaldetor;
    /**
     * Cached by getWarning until the next warning-changed callback, which clears it.
     */
    private ArcGISRuntimeException mWarning;

    private static CoreRaldetorMonitor createCoreMonitor(Raldetor raldetor) {
        ArgumentChecks.checkNotNull(raldetor, "raldetor");
        // A null raldetor fails here, before any native monitor exists.
        return new CoreRaldetorMonitor(raldetor.getInternal());
    }

    private static RaldetorMonitor wrapUncached(CoreRaldetorMonitor coreRaldetorMonitor) {
        return new RaldetorMonitor(coreRaldetorMonitor, false);
    }

    /**
     * The listener lists come from field initializers, which run before this body, so a callback
     * arriving right after registration finds empty lists rather than null. The cache entry is
     * added last, after all three callbacks are registered.
     */
    private RaldetorMonitor(CoreRaldetorMonitor coreRaldetorMonitor, boolean addToCache) {
        mCoreNotificationCallbackListener = (notificationInfo) -> {
            dispatchNotification(notificationInfo);
        };
        mCoreMonitorStatusChangedCallbackListener = (status) -> {
            dispatchStatusChanged(status);
        };
        mCoreWarningChangedCallbackListener = (error) -> {
            dispatchWarningChanged(error);
        };
        mCoreRaldetorMonitor = coreRaldetorMonitor;
        mCoreRaldetorMonitor.addNotificationListener(mCoreNotificationCallbackListener);
        mCoreRaldetorMonitor.addStatusChangedListener(mCoreMonitorStatusChangedCallbackListener);
        mCoreRaldetorMonitor.addWarningChangedListener(mCoreWarningChangedCallbackListener);
        if (addToCache) {
            // Keyed by the native monitor, so a later createFromInternal for the same native
            // object returns this wrapper.
            WRAPPER_CACHE.put(this, coreRaldetorMonitor);
        }
    }

    /**
     * Throws through createCoreMonitor when raldetor is null. The raldetor is stored after
     * construction so getRaldetor returns this same instance instead of converting from native.
     */
    public RaldetorMonitor(Raldetor raldetor) {
        this(createCoreMonitor(raldetor), true);
        this.mRaldetor = raldetor;
    }

    private void dispatchNotification(CoreRaldetorNotificationInfo coreRaldetorNotificationInfo) {
        // Conversion and event creation happen only when someone listens; all runners then receive
        // the same event object.
        if (!mRaldetorMonitorNotificationListenerRunners.isEmpty()) {
            RaldetorNotificationInfo notificationInfo = CoreConverter.toNotificationInfo(coreRaldetorNotificationInfo);
            RaldetorMonitorNotificationEvent event = new RaldetorMonitorNotificationEvent(
                    this, notificationInfo);
            for (ListenerRunner<RaldetorMonitorNotificationEventListener, RaldetorMonitorNotificationEvent> listener : mRaldetorMonitorNotificationListenerRunners) {
                listener.dispatch(event);
            }
        } else {
            // nobody listens, so release the native notification info right away
            coreRaldetorNotificationInfo.dispose();
        }
    }

    private void dispatchStatusChanged(CoreRaldetorMonitorStatus status) {
        // With no status listeners the native status is simply not converted and nothing is
        // dispatched.
        if (!mRaldetorMonitorStatusChangedListenerRunners.isEmpty()) {
            RaldetorMonitorStatus monitorStatus = CoreConverter.toMonitorStatus(status);
            RaldetorMonitorStatusChangedEvent event = new RaldetorMonitorStatusChangedEvent(this,
                    monitorStatus);
            for (ListenerRunner<RaldetorMonitorStatusChangedEventListener, RaldetorMonitorStatusChangedEvent> listener : mRaldetorMonitorStatusChangedListenerRunners) {
                listener.dispatch(event);
            }
        }
    }

    /**
     * The event carries a fresh exception built from the native error; mWarning is cleared so that
     * the next getWarning reads the new warning.
     */
    private void dispatchWarningChanged(CoreError error) {
        mWarning = null;
        if (!mRaldetorMonitorWarningChangedListenerRunners.isEmpty()) {
            ArcGISRuntimeException exception = ArcGISRuntimeException.createFromInternal(error);
            RaldetorMonitorWarningChangedEvent event = new RaldetorMonitorWarningChangedEvent(this,
                    exception);
            for (ListenerRunner<RaldetorMonitorWarningChangedEventListener, RaldetorMonitorWarningChangedEvent> listener : mRaldetorMonitorWarningChangedListenerRunners) {
                listener.dispatch(event);
            }
        }
    }

    public static RaldetorMonitor wrap(CoreRaldetorMonitor coreRaldetorMonitor) {
        // Bypasses the cache; each call returns a new wrapper that registers its own three
        // callbacks on the native monitor.
        return wrapUncached(coreRaldetorMonitor);
    }

    public static RaldetorMonitor createFromInternal(CoreRaldetorMonitor coreRaldetorMonitor) {
        // Returns the cached wrapper for this native monitor, or one built by WRAPPER_CALLBACK
        // when none exists.
        return coreRaldetorMonitor == null ? null : WRAPPER_CACHE.get(coreRaldetorMonitor);
    }

    public void addRaldetorMonitorNotificationEventListener(final RaldetorMonitorNotificationEventListener raldetorMonitorNotificationEventListener) {
        // A null listener is rejected; adding the same listener twice creates two runners, so it
        // is called twice per event.
        ArgumentChecks.checkNotNull(raldetorMonitorNotificationEventListener, "listener");
        mRaldetorMonitorNotificationListenerRunners.add(new ListenerRunner<RaldetorMonitorNotificationEventListener, RaldetorMonitorNotificationEvent>(raldetorMonitorNotificationEventListener) {
            @Override // com.esri.arcgisruntime.internal.mapping.view.ListenerRunner
            public void handle(RaldetorMonitorNotificationEvent raldetorMonitorNotificationEvent) {
                raldetorMonitorNotificationEventListener.onRaldetorMonitorNotification(raldetorMonitorNotificationEvent);
            }
        });
    }

    public void addRaldetorMonitorStatusChangedEventListener(final RaldetorMonitorStatusChangedEventListener raldetorMonitorStatusChangedEventListener) {
        ArgumentChecks.checkNotNull(raldetorMonitorStatusChangedEventListener, "listener");
        mRaldetorMonitorStatusChangedListenerRunners.add(new ListenerRunner<RaldetorMonitorStatusChangedEventListener, RaldetorMonitorStatusChangedEvent>(raldetorMonitorStatusChangedEventListener) {
            @Override // com.esri.arcgisruntime.internal.mapping.view.ListenerRunner
            public void handle(RaldetorMonitorStatusChangedEvent raldetorMonitorStatusChangedEvent) {
                raldetorMonitorStatusChangedEventListener.onRaldetorMonitorStatusChanged(raldetorMonitorStatusChangedEvent);
            }
        });
    }

    public void addRaldetorMonitorWarningChangedEventListener(RaldetorMonitorWarningChangedEventListener raldetorMonitorWarningChangedEventListener) {
        ArgumentChecks.checkNotNull(raldetorMonitorWarningChangedEventListener, "listener");
        // Final copy captured by the anonymous runner below.
        final RaldetorMonitorWarningChangedEventListener listener = raldetorMonitorWarningChangedEventListener;
        mRaldetorMonitorWarningChangedListenerRunners.add(new ListenerRunner<RaldetorMonitorWarningChangedEventListener, RaldetorMonitorWarningChangedEvent>(listener) {
            @Override // com.esri.arcgisruntime.internal.mapping.view.ListenerRunner
            public void handle(RaldetorMonitorWarningChangedEvent raldetorMonitorWarningChangedEvent) {
                listener.onRaldetorMonitoringWarningChanged(raldetorMonitorWarningChangedEvent);
            }
        });
    }

    /**
     * Lazily converts the native raldetor once and keeps it; later changes on the native side
     * are not reflected.
     */
    public Raldetor getRaldetor() {
        if (mRaldetor == null) {
            mRaldetor = Raldetor.createFromInternal(mCoreRaldetorMonitor.getRaldetor());
        }
        return mRaldetor;
    }

    public CoreRaldetorMonitor getInternal() {
        return mCoreRaldetorMonitor;
    }

    public RaldetorMonitorStatus getStatus() {
        // Converted fresh on each call; unlike the warning, the status is not cached.
        return CoreConverter.toMonitorStatus(mCoreRaldetorMonitor.getStatus());
    }

    public ArcGISRuntimeException getWarning() {
        if (mWarning == null) {
            // The converted exception is reused until dispatchWarningChanged clears the field.
            mWarning = ArcGISRuntimeException.createFromInternal(mCoreRaldetorMonitor.getWarning());
        }
        return mWarning;
    }

    public boolean removeRaldetorMonitorNotificationEventListener(RaldetorMonitorNotificationEventListener raldetorMonitorNotificationEventListener) {
        // Returns the boolean result of ListenerRunner.removeListener for this list.
        return ListenerRunner.removeListener(
                mRaldetorMonitorNotificationListenerRunners, raldetorMonitorNotificationEventListener);
    }

    public boolean removeRaldetorMonitorStatusChangedEventListener(RaldetorMonitorStatusChangedEventListener raldetorMonitorStatusChangedEventListener) {
        return ListenerRunner.removeListener(
                mRaldetorMonitorStatusChangedListenerRunners, raldetorMonitorStatusChangedEventListener);
    }

    public boolean removeRaldetorMonitorWarningChangedEventListener(RaldetorMonitorWarningChangedEventListener raldetorMonitorWarningChangedEventListener) {
        return ListenerRunner.removeListener(
                mRaldetorMonitorWarningChangedListenerRunners, raldetorMonitorWarningChangedEventListener);
    }

    public ListenableFuture<Void> startAsync() {
        // The native result element is discarded and the future yields null; it only signals that
        // starting finished.
        return new ConvertingFuture<Void>(mCoreRaldetorMonitor.start()) {
            @Override
            public Void convert(CoreElement coreElement) {
                return null;
            }
        };
    }

    public void stop() {
        // Calls the native monitor directly with no future, unlike startAsync.
        mCoreRaldetorMonitor.stop();
    }
}
