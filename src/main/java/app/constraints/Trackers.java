/*
 * Bundles four constraint trackers, for battery charging, battery-not-low, network state and
 * storage-not-low, all built from the application context and one shared task executor.
 * getInstance lazily creates a single process-wide instance under a class lock.
 */
package app.constraints;

import android.content.Context;

import app.tasks.TaskExecutor;

public final class Trackers {

	public static Trackers instance;

	public final BatteryChargingTracker batteryChargingTracker;
	public final BatteryNotLowTracker batteryNotLowTracker;
	public final NetworkStateTracker networkStateTracker;
	public final StorageNotLowTracker storageNotLowTracker;

	public Trackers(Context context, TaskExecutor taskExecutor) {
		// The trackers keep the application context rather than whatever context the caller passed
		// in.
		context = context.getApplicationContext();
		batteryChargingTracker = new BatteryChargingTracker(context, taskExecutor);
		batteryNotLowTracker = new BatteryNotLowTracker(context, taskExecutor);
		networkStateTracker = new NetworkStateTracker(context, taskExecutor);
		storageNotLowTracker = new StorageNotLowTracker(context, taskExecutor);
	}

	/**
	 * @param context A {@link Context}
	 * @return An instance of {@link Trackers}.
	 */
	public static synchronized Trackers getInstance(Context context, TaskExecutor taskExecutor) {
		// Later calls return the first instance, and their context and executor arguments are
		// ignored.
		if (instance == null) {
			instance = new Trackers(context, taskExecutor);
		}
		return instance;
	}

}
