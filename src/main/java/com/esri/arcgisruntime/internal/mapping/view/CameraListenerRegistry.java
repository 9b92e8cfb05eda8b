/*
 * Keeps three thread-safe lists of listener runners for one camera controller, one list each for
 * distance, heading-offset and pitch-offset changes, and builds one native callback per list in
 * the constructor. The getters hand out those callbacks. When a callback fires, it reads its own
 * list and, only if the list is non-empty, creates a single event carrying the camera passed to
 * the constructor and dispatches it to each runner in registration order. Add methods wrap each
 * listener in a runner, and remove methods delegate matching to ListenerRunner.removeListener.
 * Registration and firing share only the lists, so the two can happen in any order.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.internal.jni.HeadingOffsetChangedCallback;
import com.esri.arcgisruntime.internal.jni.VoidCallback;
import com.esri.arcgisruntime.internal.jni.VoidCallback2;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.mapping.view.CameraController;
import com.esri.arcgisruntime.mapping.view.CameraDistanceChangedEvent;
import com.esri.arcgisruntime.mapping.view.CameraDistanceChangedListener;
import com.esri.arcgisruntime.mapping.view.CameraHeadingOffsetChangedEvent;
import com.esri.arcgisruntime.mapping.view.CameraHeadingOffsetChangedListener;
import com.esri.arcgisruntime.mapping.view.CameraPitchOffsetChangedEvent;
import com.esri.arcgisruntime.mapping.view.CameraPitchOffsetChangedListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Maintains a list of camera listeners for subclasses of {@link com.esri.arcgisruntime.mapping.view.CameraController}, and
 * exposes facilities for getting the native core listeners.
 */
public final class CameraListenerRegistry<T extends CameraController> {

    /**
     * Copy-on-write lists let a listener be added or removed while an event is being dispatched.
     * The running loop keeps iterating its snapshot, so the change applies from the next event and
     * no ConcurrentModificationException is raised.
     */
    private final List<ListenerRunner<CameraDistanceChangedListener<T>, CameraDistanceChangedEvent<T>>> mDistanceChangedRunners = new CopyOnWriteArrayList<>();
    private final List<ListenerRunner<CameraHeadingOffsetChangedListener<T>, CameraHeadingOffsetChangedEvent<T>>> mHeadingOffsetChangedRunners = new CopyOnWriteArrayList<>();
    private final List<ListenerRunner<CameraPitchOffsetChangedListener<T>, CameraPitchOffsetChangedEvent<T>>> mPitchOffsetChangedRunners = new CopyOnWriteArrayList<>();

    /**
     * Each callback is created once in the constructor and never replaced, so every getter call
     * returns the same object.
     */
    private final VoidCallback mCoreDistanceChangedCallback;
    private final HeadingOffsetChangedCallback mCoreHeadingOffsetChangedCallback;
    private final VoidCallback2 mCorePitchOffsetChangedCallback;

    /**
     * All three callbacks capture the camera, and it becomes the source of every event they
     * create; it is not stored in a field.
     */
    public CameraListenerRegistry(final T camera) {
        mCoreDistanceChangedCallback = new VoidCallback() {
            @Override
            public void invoke() {
                // Reads the live list of this registry at fire time, so listeners added after the
                // callback was handed out are still reached.
                List<ListenerRunner<CameraDistanceChangedListener<T>, CameraDistanceChangedEvent<T>>> runners = getDistanceChangedRunners(CameraListenerRegistry.this);
                // No event is allocated when nobody listens. With two runners, both receive the
                // same event object.
                if (!runners.isEmpty()) {
                    CameraDistanceChangedEvent<T> event = new CameraDistanceChangedEvent<>(camera);
                    for (ListenerRunner<CameraDistanceChangedListener<T>, CameraDistanceChangedEvent<T>> cameraDistanceChangedRunner : runners) {
                        cameraDistanceChangedRunner.dispatch(event);
                    }
                }
            }
        };
        mCoreHeadingOffsetChangedCallback = new HeadingOffsetChangedCallback() {
            @Override
            public void invoke() {
                List<ListenerRunner<CameraHeadingOffsetChangedListener<T>, CameraHeadingOffsetChangedEvent<T>>> runners = getHeadingOffsetChangedRunners(CameraListenerRegistry.this);
                if (!runners.isEmpty()) {
                    CameraHeadingOffsetChangedEvent<T> event = new CameraHeadingOffsetChangedEvent<>(camera);
                    for (ListenerRunner<CameraHeadingOffsetChangedListener<T>, CameraHeadingOffsetChangedEvent<T>> cameraHeadingOffsetChangedRunner : runners) {
                        cameraHeadingOffsetChangedRunner.dispatch(event);
                    }
                }
            }
        };
        // This callback dispatches from onComplete rather than invoke, as its interface requires;
        // otherwise it follows the same steps as the other two.
        mCorePitchOffsetChangedCallback = new VoidCallback2() {
            @Override
            public void onComplete() {
                List<ListenerRunner<CameraPitchOffsetChangedListener<T>, CameraPitchOffsetChangedEvent<T>>> runners = getPitchOffsetChangedRunners(CameraListenerRegistry.this);
                if (!runners.isEmpty()) {
                    CameraPitchOffsetChangedEvent<T> event = new CameraPitchOffsetChangedEvent<>(camera);
                    for (ListenerRunner<CameraPitchOffsetChangedListener<T>, CameraPitchOffsetChangedEvent<T>> cameraPitchOffsetChangedRunner : runners) {
                        cameraPitchOffsetChangedRunner.dispatch(event);
                    }
                }
            }
        };
    }

    /**
     * The same instance is returned on every call, so the native side and this registry always
     * refer to one callback.
     */
    public VoidCallback getCoreDistanceChangedCallback() {
        return mCoreDistanceChangedCallback;
    }

    public HeadingOffsetChangedCallback getCoreHeadingOffsetChangedCallback() {
        return mCoreHeadingOffsetChangedCallback;
    }

    public VoidCallback2 getCorePitchOffsetChangedCallback() {
        return mCorePitchOffsetChangedCallback;
    }

    /**
     * There is no duplicate check: adding the same listener twice stores two runners, so that
     * listener receives each distance event twice.
     */
    public void addDistanceChangedListener(final CameraDistanceChangedListener<T> listener) {
        ArgumentChecks.checkNotNull(listener, "listener");
        // The anonymous runner's handle method is what forwards the event to the wrapped listener.
        mDistanceChangedRunners.add(new ListenerRunner<CameraDistanceChangedListener<T>, CameraDistanceChangedEvent<T>>(listener) {
            @Override
            public void handle(CameraDistanceChangedEvent<T> locationChangedEvent) {
                listener.cameraDistanceChanged(locationChangedEvent);
            }
        });

    }

    /**
     * Only the list is chosen here; matching and the returned boolean come from
     * ListenerRunner.removeListener.
     */
    public boolean removeDistanceChangedListener(final CameraDistanceChangedListener<T> listener) {
        return ListenerRunner.removeListener(mDistanceChangedRunners, listener);
    }

    public boolean removeHeadingOffsetChangedListener(final CameraHeadingOffsetChangedListener<T> listener) {
        return ListenerRunner.removeListener(mHeadingOffsetChangedRunners, listener);
    }

    /**
     * Same pattern as addDistanceChangedListener: null-checked, no duplicate check, and each call
     * appends a new runner.
     */
    public void addHeadingOffsetChangedListener(final CameraHeadingOffsetChangedListener<T> listener) {
        ArgumentChecks.checkNotNull(listener, "listener");
        mHeadingOffsetChangedRunners.add(new ListenerRunner<CameraHeadingOffsetChangedListener<T>, CameraHeadingOffsetChangedEvent<T>>(listener) {
            @Override
            public void handle(CameraHeadingOffsetChangedEvent<T> event) {
                listener.cameraHeadingOffsetChanged(event);
            }
        });
    }


    public boolean removePitchOffsetChangedListener(final CameraPitchOffsetChangedListener<T> listener) {
        return ListenerRunner.removeListener(mPitchOffsetChangedRunners, listener);
    }

    /**
     * Same pattern for pitch-offset listeners: a null listener fails the check before anything is
     * added to the list.
     */
    public void addPitchOffsetChangedListener(final CameraPitchOffsetChangedListener<T> listener) {
        ArgumentChecks.checkNotNull(listener, "listener");
        mPitchOffsetChangedRunners.add(new ListenerRunner<CameraPitchOffsetChangedListener<T>, CameraPitchOffsetChangedEvent<T>>(listener) {
            @Override
            public void handle(CameraPitchOffsetChangedEvent<T> event) {
                listener.cameraPitchOffsetChanged(event);
            }
        });
    }

    /**
     * These static accessors take the registry explicitly. The callbacks pass
     * CameraListenerRegistry.this, so each reads its own registry's current list.
     */
    private static <E extends CameraController> List<ListenerRunner<CameraDistanceChangedListener<E>, CameraDistanceChangedEvent<E>>> getDistanceChangedRunners(CameraListenerRegistry<E> registry) {
        return registry.mDistanceChangedRunners;
    }

    private static <E extends CameraController> List<ListenerRunner<CameraHeadingOffsetChangedListener<E>, CameraHeadingOffsetChangedEvent<E>>> getHeadingOffsetChangedRunners(CameraListenerRegistry<E> registry) {
        return registry.mHeadingOffsetChangedRunners;
    }

    private static <E extends CameraController> List<ListenerRunner<CameraPitchOffsetChangedListener<E>, CameraPitchOffsetChangedEvent<E>>> getPitchOffsetChangedRunners(CameraListenerRegistry<E> registry) {
        return registry.mPitchOffsetChangedRunners;
    }
}
