/*
 * Watches seven device conditions (battery charging and not low, storage not low, and network
 * connected, unmetered, not roaming and metered) for a set of work specs. replaceWorkSpecs hands
 * every watcher the new specs while this tracker is detached as their callback, canSchedule asks
 * whether any watcher holds back an id, and reset clears ids and unregisters watchers. All three
 * run under mLock.
 */
package app.work.constraints;

import android.content.Context;

import app.work.WorkLogger;

import controllers.BatteryChargingWatcher;
import controllers.BatteryNotLowWatcher;
import controllers.ConstraintWatcher;
import controllers.NetworkConnectedWatcher;
import controllers.NetworkMeteredWatcher;
import controllers.NetworkNotRoamingWatcher;
import controllers.NetworkUnmeteredWatcher;
import controllers.StorageNotLowWatcher;

import java.util.Collection;

import tasks.TaskRunner;

import trackers.ValueTracker;

/**
 * Manages a set of constraint controllers.
 */
public final class WorkConstraintsTracker implements ConstraintWatcher.Callback {

    public static final int ZERO;

    public final WorkConstraintsCallback mCallback;

    public final ConstraintWatcher<?>[] mConstraintTrackers;

    public final Object mLock;

    public WorkConstraintsTracker(Context context, TaskRunner taskExecutor, WorkConstraintsCallback callback) {
        // Watchers get the application context rather than the caller's, which may be a
        // shorter-lived Activity or Service.
        context = context.getApplicationContext();
        mCallback = callback;
        // Array order is the order canSchedule checks, so the first constraining watcher in this
        // list is the one it reports.
        mConstraintTrackers = new ConstraintWatcher[] {
                new BatteryChargingWatcher(context, taskExecutor),
                new BatteryNotLowWatcher(context, taskExecutor),
                new StorageNotLowWatcher(context, taskExecutor),
                new NetworkConnectedWatcher(context, taskExecutor),
                new NetworkUnmeteredWatcher(context, taskExecutor),
                new NetworkNotRoamingWatcher(context, taskExecutor),
                new NetworkMeteredWatcher(context, taskExecutor),
        };
        mLock = new Object();
    }

    /**
     * Returns {@code true} unless a controller whose constraint is not met tracks the
     * given work spec id.
     *
     * @param workSpecId The work spec id to check
     * @return {@code true} if no controller holds back the given work spec
     */
    public final boolean canSchedule(String workSpecId) {
        // A watcher holds back an id only if it has a current value, that value is constrained and
        // its matching ids include the id; a null value counts as unconstrained. Example: the
        // network-connected watcher has a constrained value and tracks "a", so "a" gets false,
        // while "b", tracked by no constrained watcher, gets true.
        synchronized (mLock) {
            for (ConstraintWatcher constraintTracker : mConstraintTrackers) {
                Object currentValue = constraintTracker.currentValue;
                if (currentValue != null && constraintTracker.isConstrained(currentValue)
                        && constraintTracker.matchingIds.contains(workSpecId)) {
                    WorkLogger logger = WorkLogger.get();
                    String.format("Work %s constrained by %s", workSpecId,
                            constraintTracker.getClass().getSimpleName());
                    logger.debug();
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * @param workSpecs The work specifications to track to see if they are constrained.
     */
    public final void replaceWorkSpecs(Collection workSpecs) {
        // Callbacks are cleared first, specs replaced next and callbacks restored last, all under
        // mLock, so no watcher has this tracker attached while its specs change.
        synchronized (mLock) {
            // 1. Detach ourselves as the callback of every controller before replacing.
            for (ConstraintWatcher constraintTracker : mConstraintTrackers) {
                // Only watchers that still have a callback get updateCallback, with null and their
                // current value.
                if (constraintTracker.callback != null) {
                    constraintTracker.callback = null;
                    constraintTracker.updateCallback(null, constraintTracker.currentValue);
                }
            }

            // 2. Replace the WorkSpecs in our children
            for (ConstraintWatcher constraintTracker : mConstraintTrackers) {
                constraintTracker.replace(workSpecs);
            }

            // 3. Add ourselves back as listeners

            for (ConstraintWatcher constraintTracker : mConstraintTrackers) {
                // The identity check skips a watcher already pointing at this tracker; every other
                // one gets updateCallback with this tracker and its current value.
                if (constraintTracker.callback != this) {
                    constraintTracker.callback = this;
                    constraintTracker.updateCallback(this, constraintTracker.currentValue);
                }
            }
        }
    }

    /** Removes all monitored work specs from tracking. */
    public final void reset() {
        // Takes mLock and then each value tracker's lock; other code taking both should keep that
        // order. Watchers with no ids are skipped, leaving their listener registration as it was.
        synchronized (mLock) {
            for (ConstraintWatcher constraintTracker : mConstraintTrackers) {
                if (!constraintTracker.matchingIds.isEmpty()) {
                    constraintTracker.matchingIds.clear();
                    ValueTracker constraintListener = constraintTracker.tracker;
                    synchronized (constraintListener.lock) {
                        // Tracking stops only when this removal empties the value tracker's
                        // listeners; if the watcher was not registered, nothing else happens.
                        if (constraintListener.listeners.remove(constraintTracker)) {
                            if (constraintListener.listeners.isEmpty()) {
                                constraintListener.stopTracking();
                            }
                        }
                    }
                }
            }
        }
    }

    static {
        ZERO = 0;
        WorkLogger.tagged("WorkConstraintsTracker");
    }
}
