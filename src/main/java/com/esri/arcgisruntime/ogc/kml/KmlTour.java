package com.esri.arcgisruntime.ogc.kml;

import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreKMLTour;
import com.esri.arcgisruntime.internal.jni.KmlTourStatus2;
import com.esri.arcgisruntime.internal.jni.WorkItemCallback;
import com.esri.arcgisruntime.internal.mapping.view.ListenerRunner;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The KmlTour object. A tour is an ordered list of individual KmlPlaylists
 * records used to describe section of a tour of the virtual world.
 */
public final class KmlTour extends KmlNode {

    /**
     * Wrappers made through the cache are tied to their internal tour, so each internal tour gets
     * at most one KmlTour and one status subscription.
     */
    private static final WrapperCache.Callback<CoreKMLTour, KmlTour> WRAPPER_CALLBACK = new WrapperCache.Callback<CoreKMLTour, KmlTour>() {
        @Override
        public KmlTour create(CoreKMLTour internal) {
            return new KmlTour(internal);
        }
    };

    private static final WrapperCache<CoreKMLTour, KmlTour> WRAPPER_CACHE = new WrapperCache<CoreKMLTour, KmlTour>(
            WRAPPER_CALLBACK);

    public static KmlTour createFromInternal(CoreKMLTour internal) {
        return internal != null ? WRAPPER_CACHE.get(internal) : null;
    }

    private final CoreKMLTour mCoreKmlTour;

    /**
     * Copy-on-write lets listeners be added or removed while a status callback is iterating,
     * without locking and without a concurrent modification error.
     */
    private final List<ListenerRunner<KmlTourStatusChangedListener, KmlTourStatusChangedEvent>> mStatusListenerRunners = new CopyOnWriteArrayList<>();

    /**
     * Kept in a field so the callback object lives as long as this wrapper.
     */
    private final WorkItemCallback mTourStatusChangedlistener = status -> dispatchStatusChanged(status);

    private KmlTour(CoreKMLTour kmlTour) {
        super(kmlTour);
        mCoreKmlTour = kmlTour;
        // The listener is attached in the constructor, so every wrapper forwards status changes
        // from creation onward.
        mCoreKmlTour.setTourStatusChangedListener(mTourStatusChangedlistener);
    }

    @Override
    public CoreKMLTour getInternal() {
        return mCoreKmlTour;
    }

    private void dispatchStatusChanged(KmlTourStatus2 status) {
        // only build the event when someone is listening
        if (!mStatusListenerRunners.isEmpty()) {
            // One event object is shared by all listeners for a single status change.
            KmlTourStatusChangedEvent statusEvent = new KmlTourStatusChangedEvent(this, CoreConverter.toKmlTourStatus(status));
            for (ListenerRunner<KmlTourStatusChangedListener, KmlTourStatusChangedEvent> r : mStatusListenerRunners) {
                r.dispatch(statusEvent);
            }
        }
    }

    /**
     * Adds a listener that is notified when the tour status changes.
     * 
     * @param kmlTourStatusChangedListener
     *            listener
     */
    public void addStatusChangedListener(final KmlTourStatusChangedListener kmlTourStatusChangedListener) {
        // Null listeners are rejected; the same listener added twice is notified twice.
        ArgumentChecks.checkNotNull(kmlTourStatusChangedListener, "kmlTourStatusChangedListener");

        mStatusListenerRunners
                .add(new ListenerRunner<KmlTourStatusChangedListener, KmlTourStatusChangedEvent>(kmlTourStatusChangedListener) {
                    @Override
                    public void handle(KmlTourStatusChangedEvent event) {
                        kmlTourStatusChangedListener.kmlTourStatusChanged(event);
                    }
                });
    }

    /**
     * The current status of the tour.
     *
     * @return KmlTourStatus
     */
    public KmlTourStatus getTourStatus() {
        return CoreConverter.toKmlTourStatus(mCoreKmlTour.getTourStatus());
    }

    /**
     * Remove a status listener that was added using addStatusChangedListener.
     * 
     * @param statusChangedListener
     * @return <code>true</code> if the listener was removed
     */
    public boolean removeStatusChangedListener(KmlTourStatusChangedListener statusChangedListener) {
        // Returns false when the listener was never added.
        return ListenerRunner.removeListener(mStatusListenerRunners, statusChangedListener);
    }
}
