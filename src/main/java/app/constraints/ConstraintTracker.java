package app.constraints;

import android.content.Context;

import app.logging.Logger;
import app.tasks.DefaultTaskExecutor;
import app.tasks.TaskExecutor;
import app.work.constraints.ConstraintListener;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public abstract class ConstraintTracker<T> {

	public static final int INITIAL_STATE = 0;

	static {
		Logger.tagWithPrefix("ConstraintTracker");
	}

	public final Context appContext;
	public final TaskExecutor taskExecutor;

	public final Object lock = new Object();
	public final LinkedHashSet<ConstraintListener> listeners = new LinkedHashSet<>();

	// Mutable state
	public T state;

	/**
	 * @param context A {@link Context}
	 */
	public ConstraintTracker(Context context, TaskExecutor taskExecutor) {
		// The application context is kept so the tracker holds no reference to a shorter-lived
		// context.
		appContext = context.getApplicationContext();
		this.taskExecutor = taskExecutor;
	}

	/**
	 * @return Returns the initial state of the tracker
	 */
	public abstract T getInitialState();

	/**
	 * Callback invoked when we need to start tracking changes.
	 */
	public abstract void startTracking();

	/**
	 * Callback invoked when we need to stop tracking changes.
	 */
	public abstract void stopTracking();

	/**
	 * Sets the current state on the tracker.
	 * Notifies any listeners as well only if the current state has changed.
	 *
	 * @param newState The new state of the constraint, should be an immutable object.
	 */
	public final void setState(T newState) {
		synchronized (lock) {
			// A state equal by reference or equals() changes nothing and notifies no one.
			if (state == newState
					|| (state != null && state.equals(newState))) {
				return;
			}
			state = newState;
			// The copy is taken under the lock, so listeners added or removed later do not affect
			// this round.
			final List<ConstraintListener> listenersCopy = new ArrayList<>(listeners);
			final T notifiedState = newState;
			((DefaultTaskExecutor) taskExecutor).callbackExecutor.execute(new Runnable() {
				@Override
				public void run() {
					for (ConstraintListener listener : listenersCopy) {
						listener.onIsConstrainedChanged(notifiedState);
					}
				}
			});
		}
	}

}
