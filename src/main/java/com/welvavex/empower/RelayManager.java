package com.welvavex.empower;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.LinkedList;
import java.util.List;

/**
 * Class that manages a thread-safe list of <code>{@link AbstractRelay}</code> objects.
 * <p>
 * This operates as a lightweight container class that maps multiple listener objects to their corresponding 
 * relays.
 * 
 * @param <R> <code>{@link AbstractRelay}</code> type to be managed by this list object
 */
class RelayManager<R extends AbstractRelay>
{
	private final LinkedList<R> mRelays = new LinkedList<R>();
	
	/**
	 * Adds the specified <code>{@link AbstractRelay}</code> object to the list.
	 * @param newRelay <code>{@link AbstractRelay}</code> instance to be added
	 */
	public void addRelay(@NonNull R newRelay)
	{
		Util.requireNonNull(newRelay, "newRelay is null!");
		
		synchronized (mRelays)
		{
			// Listeners are matched by identity, so a second relay for the same listener is
			// dropped silently and the first kept.
			R existingRelay = getRelay(newRelay.getListener());
			if (existingRelay == null)
			{
				// add it
				mRelays.add(newRelay);
			}
		}
	}
	
	/**
	 * Gets the <code>{@link AbstractRelay}</code> object stored for the specified listener object.
	 * @param listener Listener object to be matched to the <code>{@link AbstractRelay}</code>
	 * @return {@link AbstractRelay} whose {@link AbstractRelay#getListener()} returns the given listener or 
	 * <code>null</code> if the <b><i>listener</i></b> was not found in the list
	 */
	@Nullable
	public R getRelay(Object listener)
	{
		R relay = null;
		synchronized (mRelays)
		{
			for (R currRelay : mRelays)
			{
				// Reference equality, not equals: two equal but distinct listeners get separate
				// relays.
				if (currRelay.getListener() == listener)
				{
					relay = currRelay;
					break;
				}
			}
		}
		return relay;
	}
	
	/**
	 * Gets the size of the list.
	 * @return The number of {@link AbstractRelay} objects in the relay list
	 */
	public int getRelayCount()
	{
		synchronized (mRelays)
		{
			return mRelays.size();
		}
	}
	
	/**
	 * Gets a copy of the associated list.
	 * @return Copy of relay list (the objects are only shallow copies)
	 */
	@NonNull
	public List<R> getRelayList()
	{
		synchronized (mRelays)
		{
			return new LinkedList<R>(mRelays);
		}
	}
	
	/**
	 * Removes the specified <code>{@link AbstractRelay}</code> object from the list.
	 * @param listener Listener object for the <code>{@link AbstractRelay}</code> which is to be removed
	 * @return The removed {@link AbstractRelay} object, or <code>null</code> if the requested element was not found
	 */
	@Nullable
	public R removeRelay(Object listener)
	{
		R removedRelay = null;
		
		synchronized (mRelays)
		{
			// The monitor is reentrant, so getRelay's nested lock is fine and the find-and-remove
			// is atomic.
			removedRelay = getRelay(listener);
			if (removedRelay != null)
			{
				mRelays.remove(removedRelay);
			}
		}
		
		return removedRelay;
	}
}
