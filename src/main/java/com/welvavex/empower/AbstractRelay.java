package com.welvavex.empower;

import android.os.Handler;
import android.os.IInterface;
import android.os.Looper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Abstract class defining functionality common to all <i>Relays</i>.<br><br>
 * 
 * A Relay is basically a wrapper around a specific listener - in this library, used to provide a <i>stub</i> class to 
 * incoming <code>IBinder</code> objects implementing the AIDL interface in listener interfaces.  The Relay classes
 * in this library combine that stub object with a user-supplied listener to pass relevant information to applications.
 */
abstract class AbstractRelay<S extends IInterface, L>
{
	private final L mListener;
	/**
	 * Written under mHandlerLock so a concurrent replaceHandler and getHandler/postToHandler
	 * always see one consistent handler.
	 */
	private Handler mHandler;
	private final Object mHandlerLock = new Object();
	
	/**
	 * Default constructor, is disabled.
	 */
	@SuppressWarnings("unused")
	private AbstractRelay()
	{
		// Blocks subclasses from building a relay without a listener and handler.
		throw new UnsupportedOperationException();
	}
	
	/**
	 * Instantiates a new relay object that posts messages on the given listener to a handler thread, defaulting to the current thread 
	 * and its associated <code>Looper</code> if the given handler instance is <code>null</code>.
	 * 
	 * @param listener Listener object (downstream) that is to receive notifications through the relay object
	 * @param handler <code>Handler</code> instance to which <i>listener</i> calls are to be posted (if <code>null</code>, the current 
	 * thread is used)
	 * 
	 * @throws IllegalArgumentException If <i>listener</i> is <code>null</code> or a <code>null Handler</code> is given and the current 
	 * thread has no <code>Looper</code>
	 */
	public AbstractRelay(@NonNull L listener, @Nullable Handler handler)
	{
		// Fails fast with IllegalArgumentException so getListener can be treated as never null.
		Util.requireNonNull(listener, "listener is null!");
		
		mListener = listener;
		
		// With no handler, posts go to the constructing thread's Looper, so the relay must be
		// built on a Looper thread or be given a handler.
		if (handler == null)
		{
			Looper l = Looper.myLooper();
			if (l == null)
			{
				throw new IllegalArgumentException("No handler given, and current thread has no looper!");
			}
			handler = new Handler(l);
		}
		mHandler = handler;
	}
	
	/**
	 * Gets the stored <code>S</code> object whose interface is the relay stub.
	 * @return The stub created by the relay
	 */
	public abstract S getStub();
	
	/**
	 * Gets the handler currently associated with this relay.
	 * @return The current handler object previously set by {@link #replaceHandler(Handler)} or 
	 * declared in the constructor if <code>replaceHandler()</code> hasn't been called yet
	 */
	@NonNull
	public Handler getHandler()
	{
		synchronized (mHandlerLock)
		{
			return mHandler;
		}
	}
	
	/**
	 * Gets the listener associated with this relay.
	 * @return The listener object previously passed to the constructor
	 */
	@NonNull
	public L getListener()
	{
		return mListener;
	}
	
	/**
	 * Posts a {@link Runnable} to the relay's thread handler.
	 * 
	 * @param runnable Method to be run as callback
	 * 
	 * @return <code>true</code> if the object was successfully placed in the handler's message queue, 
	 * or <code>false</code> on failure
	 */
	public boolean postToHandler(@NonNull Runnable runnable)
	{
		return getHandler().post(runnable);
	}
	
	/**
	 * Replaces the relay's handler with a new instance.
	 * 
	 * @param newHandler <code>Handler</code> instance to which <i>listener</i> calls will be posted (if <code>null</code>, the current 
	 * thread is used)
	 */
	public void replaceHandler(@Nullable Handler newHandler)
	{
		synchronized (mHandlerLock)
		{
			if (newHandler == null)
			{
				// A null handler means "use the caller's thread"; the existing handler is kept if
				// it already runs on that Looper, to avoid allocating an identical one.
				if (mHandler.getLooper() == Looper.myLooper())
				{
					newHandler = mHandler;
				}
				else
				{
					// Looper.myLooper() may be null here, and a Handler on a null Looper is not
					// checked the way the constructor checks it.
					newHandler = new Handler(Looper.myLooper());
				}
			}
			mHandler = newHandler;
		}
	}
}
