package com.welvavex.empower;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.welvavex.empower.internal.IModuleManagerService;

import java.util.ArrayList;
import java.util.List;

/**
 * Object designed to handle the details of binding to module manager service providers.  Once bound, {@link #getService()} 
 * provides access to the service interface.
 */
class ModManServiceConnection
{
    public interface ConnectionCallback
    {
    	public void onApiConnected();
        public void onApiDisconnected();
    }
	
	private static final String TAG = "ModManServiceConnection";
	/**
	 * Guarded by its own monitor; every read or change of the list, including the callback loops,
	 * synchronizes on it.
	 */
	private final ArrayList<ConnectionCallback> mStatusCallbacks = new ArrayList<ConnectionCallback>(1);
	private final ServiceConnection mSvcConnection;
	private IModuleManagerService mService;
	/**
	 * Guards only mService; addClient takes it inside the mStatusCallbacks monitor, so any code
	 * holding both must take them in that order.
	 */
	private final Object mServiceLock = new Object();
	private final Context mAppContext;
	private final Handler mAppMainHandler;
	private final String mSvcBindAction;
	
	/**
	 * Constructor.
	 * @param context Application context
	 * @param serviceAction Action (<i>Intent String</i>) associated with the service on which we want to initiate binding
	 */
	public ModManServiceConnection(Context context, String serviceAction)
	{
		// Callbacks are posted to the main Looper, so clients get onApiConnected/onApiDisconnected
		// on the main thread whatever thread the binder events arrive on.
		mAppMainHandler = new Handler(context.getMainLooper());
		mAppContext = context;
		mSvcBindAction = serviceAction;
		mSvcConnection = new ServiceConnection()
		{
			@Override
			public void onServiceConnected(ComponentName name, IBinder binder)
			{
				// The service is published before clients are notified, so a callback that runs
				// getService already sees the new interface.
				synchronized (mServiceLock)
				{
					mService = getServiceAsInterface(binder);
				}
				
				synchronized (mStatusCallbacks)
				{
					for (ConnectionCallback callback : mStatusCallbacks)
					{
						notifyOneClientConnected(callback);
					}
				}
			}
			
			@Override
			public void onServiceDisconnected(ComponentName name)
			{
				// Cleared before notifying, so a client reacting to onApiDisconnected sees
				// getService return null.
				synchronized (mServiceLock)
				{
					mService = null;
				}
				
				synchronized (mStatusCallbacks)
				{
					for (ConnectionCallback callback : mStatusCallbacks)
					{
						notifyOneClientDisconnected(callback);
					}
				}
			}
		};
	}
	
	/**
	 * From the specified implicit <code>Intent</code>, if a service exists that matches the <i>action</i>, 
	 * returns the associated explicit <code>Intent</code>.
	 * 
	 * @param implicitIntent Implicit <code>Intent</code> against which we will check for an Android service 
	 * to handle it
	 * @param context Application context to be used in processing the <b><i>implicitIntent</i></b>
	 * 
	 * @return Explicit <code>Intent</code> associated with the action specified by <b><i>implicitIntent</i></b> 
	 * or <code>null</code> upon error
	 */
	private static Intent convertImplicitToExplicitIntent(Intent implicitIntent, Context context)
	{
	    PackageManager pm = context.getPackageManager();
	    List<ResolveInfo> resInfo = pm.queryIntentServices(implicitIntent, 0);
	    
	    Intent explicitIntent = null;
	    
	    // Only a single unambiguous match is accepted; zero or several matching services both give
	    // null, and connect then fails.
	    if (resInfo != null && resInfo.size() == 1)
	    {
		    ResolveInfo serviceInfo = resInfo.get(0);
		    ComponentName componentName = 
		    		new ComponentName(serviceInfo.serviceInfo.packageName, serviceInfo.serviceInfo.name);
		
		    // Create a new intent targeting the specific service
		    explicitIntent = new Intent(implicitIntent);
		    // The implicit Intent is copied, so its action and extras remain and only the target
		    // component is pinned.
		    explicitIntent.setComponent(componentName);
	    }
	    return explicitIntent;
	}
	
	/**
	 * Gets a reference to the service's IModuleManagerService interface.
	 * @param service Object representing the service to which we will bind (provided by the Android system)
	 * @return IModuleManagerService object representing the remote interface to the service
	 */
    private static IModuleManagerService getServiceAsInterface(IBinder service)
	{
		return IModuleManagerService.Stub.asInterface(service);
	}
	
	/**
	 * Sends a message to the handler that the API has connected.  Each one is serialized in the handler.
	 * @param client Callback object declared by client
	 */
	private void notifyOneClientConnected(final ConnectionCallback client)
	{
		// Post's result is ignored; if the main Looper is quitting the notification is lost.
		mAppMainHandler.post(new Runnable() {
			@Override
			public void run()
			{
				client.onApiConnected();
			}});
	}
	
	/**
	 * Sends a message to the handler that the API has disconnected.  Each one is serialized in the handler.
	 * @param client Callback object declared by client
	 */
	private void notifyOneClientDisconnected(final ConnectionCallback client)
	{
		mAppMainHandler.post(new Runnable() {
			@Override
			public void run()
			{
				client.onApiDisconnected();
			}});
	}
	
	/**
	 * Adds the specified <code>ConnectionCallback</code> to the list of callbacks.
	 * @param callback <code>ConnectionCallback</code> to be added
	 */
	public void addClient(ConnectionCallback callback)
	{
		// Duplicates are found with equals, so a callback registered twice stays once in the list.
		boolean exists = false;
		synchronized (mStatusCallbacks)
		{
			for (ConnectionCallback currCallback : mStatusCallbacks)
			{
				if (currCallback.equals(callback))
				{
					exists = true;
					break;
				}
			}
			
			if (! exists)
			{
				mStatusCallbacks.add(callback);
			}
			
			// Check the interface -- if we're already bound, immediately fire this callback
			synchronized (mServiceLock)
			{
				// Fires for already-registered callbacks too, so calling addClient again while
				// bound re-sends onApiConnected.
				if (mService != null)
				{
					notifyOneClientConnected(callback);
				}
			}
		}
	}
	
	/**
	 * Binds to the service using the internal <i>action</i> as the service lookup <code>Intent</code>.
	 * @return <ul>
	 * 			<li>true if binding was initiated</li>
	 * 			<li>false if no service exists to handle the <i>action</i> or binding unexpectedly failed</li>
	 * 		   </ul>
	 */
	public boolean connect()
	{
		// Convert the implicit intent, as defined, into an explicit one
	    Intent implicitIntent = new Intent(mSvcBindAction);
		Intent intent = convertImplicitToExplicitIntent(implicitIntent, mAppContext);
		if (intent == null)
		{
			Log.e(TAG, "Service not found for action: " + mSvcBindAction);
			return false;
		}
		
		// Bind to the service
		boolean result = mAppContext.bindService(intent, mSvcConnection, Context.BIND_AUTO_CREATE);
		// A false result still leaves the connection object passed to bindService; callers decide
		// whether to retry.
		if (! result)
		{
			Log.e(TAG, "Failed to bind to service with action: " + mSvcBindAction);
		}
		
		return result;
	}
	
	/**
	 * Initiates a disconnect from the service.
	 */
	public void disconnect()
	{
		// Clients learn of this only through the framework; onServiceDisconnected is not normally
		// delivered for an explicit unbind, so mService is cleared here.
		mAppContext.unbindService(mSvcConnection);
		synchronized (mServiceLock)
		{
			mService = null;
		}
	}
	
	/**
	 * Returns a copy of the list of registered <code>ConnectionCallback</code> objects.
	 * @return List of <code>ConnectionCallback</code> objects added by clients
	 */
	public List<ConnectionCallback> getCallbacks()
	{
		synchronized (mStatusCallbacks)
		{
			// A copy so callers can iterate without holding the lock or seeing concurrent changes.
			return new ArrayList<ConnectionCallback>(mStatusCallbacks);
		}
	}
	
	/**
	 * Gets the number of clients associated with this connection.
	 * @return The client count
	 */
	public int getClientCount()
	{
		int clientCount = 0;
		
		synchronized (mStatusCallbacks)
		{
			clientCount = mStatusCallbacks.size();
		}
		
		return clientCount;
	}
	
	/**
	 * Returns the handler associated with the application's main thread.
	 * @return The application's main <code>Handler</code>
	 */
	public Handler getMainAppHandler()
	{
		return mAppMainHandler;
	}
	
	/**
	 * Gets the current <code>IModuleManagerService</code> instance if we're bound to the service or <code>null</code> otherwise.
	 * 
	 * @return <code>IModuleManagerService</code> instance if connected, or <code>null</code> if unable to communicate with the service
	 */
	public IModuleManagerService getService()
	{
		synchronized (mServiceLock)
		{
			return mService;
		}
	}
	
	/**
	 * Tells the caller if we're currently bound to the IModuleManagerService through a specific connection object.
	 * @return <b>true</b> if bound, <b>false</b> if not bound
	 */
	public boolean isConnected()
	{
		synchronized (mServiceLock)
		{
			// Unlike getService, this also asks whether the remote process is still alive, so it
			// can be false while getService still returns an object.
			return mService != null && mService.asBinder().isBinderAlive();
		}
	}
	
	/**
	 * Removes the specified {@link ConnectionCallback} from the list of callbacks.
	 * @param callback <code>ConnectionCallback</code> to be removed
	 */
	public void removeClient(ConnectionCallback callback)
	{
		synchronized (mStatusCallbacks)
		{
			// Pending posted notifications for this callback still run after removal.
			mStatusCallbacks.remove(callback);
		}
	}
}
