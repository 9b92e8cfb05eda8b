package com.welvavex.empower.abstractmsp;

import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.Log;

import com.welvavex.empower.ModuleListener;
import com.welvavex.empower.ModuleManager;
import com.welvavex.empower.ModuleManagerException;
import com.welvavex.empower.ModuleManagerStatusCallback;
import com.welvavex.empower.ModuleStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A ManagerService is responsible for connecting to the Module Manager service and manipulating its internal data
 * structures. The ManagerService class takes care of multiple {@link AbstractAgent} objects, as well as listens for new
 * modules being attached. When a new module is attached its {@link UsbDevice} object is passed into the
 * {@link #onStartCommand(Intent, int, int)} method. When implementing an {@code AbstractManagerService}, {@link
 * #createAgent(Context)} must be overridden to return a new concrete {@link AbstractAgent} subclass instance.
 *
 * @param <T> Subclass of {@link AbstractAgent} to be created by this service.
 */
@SuppressWarnings("WeakerAccess, unused")
public abstract class AbstractManagerService<T extends AbstractAgent> extends Service {
    private static final String TAG = "AbstractManagerService";
    private final ArrayList<UsbDevice> mPendingDevices = new ArrayList<>(1);
    /**
     * Guarded by its own monitor, which also guards mBound and mLastStartId.
     */
    private final ArrayList<T> mAgents = new ArrayList<>(1);
    private Handler mMainHandler;
    private ModuleManager mModMgr;
    /**
     * stopSelf(int) stops the service only if this is still the most recent start id, so a newer
     * start keeps the service alive.
     */
    private int mLastStartId = -1;
    private boolean mBound = false;
    private final Object mModMgrLock = new Object();
    private final ModManCallback mModMgrCallback = new ModManCallback();
    private final ModListener mModListener = new ModListener();
    private String mUsbPermAction;
    private final BroadcastReceiver mPermReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            handleUsbPermissionResult(intent);
        }
    };

    private void clearAgentList() {
        ArrayList<T> agents;
        synchronized (mAgents) {
            // The list is copied first, because shutdownAgent removes entries and takes the same
            // lock.
            agents = new ArrayList<>(mAgents);
        }
        for (T agent: agents) {
            shutdownAgent(agent);
        }
    }

    private @Nullable
    UsbDevice dequeueDevice() {
        synchronized (mPendingDevices) {
            if (mPendingDevices.isEmpty()) {
                return null;
            }
            return mPendingDevices.remove(0);
        }
    }

    private int failedStart(String error) {
        Log.e(TAG, error);
        synchronized (mAgents) {
            if (mAgents.isEmpty()) {
                // The service stops only when no agents are left, so a bad start intent does not
                // end running agents.
                shutdownService();
            }
            return START_NOT_STICKY;
        }
    }

    private @Nullable
    T findAgentOnBay(int bay) {
        synchronized (mAgents) {
            for (T agent : mAgents) {
                // getModuleBayIndex throws if an agent has no adapter.
                int moduleBayIndex = agent.getModuleBayIndex();
                if (moduleBayIndex == bay) {
                    return agent;
                }
            }
            return null;
        }
    }

    // Requires the mAgents lock to be held!
    private @Nullable
    T findMatchingAgent_locked(@NonNull UsbDevice device) {
        Util.requireNonNull(device);
        for (T agent : mAgents) {
            UsbDevice peeked = agent.getUsbDevice();
            // A device matches an existing agent by vendor id, product id and serial. Two null
            // serials count as equal, so a re-attached module reuses its agent.
            if (peeked.getVendorId() == device.getVendorId()
                    && peeked.getProductId() == device.getProductId()) {
                String serialF = peeked.getSerialNumber();
                String serialS = device.getSerialNumber();
                if ((serialF == null && serialS == null)
                        || (serialF != null && serialF.equals(serialS))) {
                    return agent;
                }
            }
        }
        return null;
    }

    private void handleUsbDeviceReady(@NonNull UsbDevice device) {
        boolean agentAdded = false;  // True if a new Agent is created and added
        boolean agentRemoved = false;  // True if an existing Agent is removed
        boolean agentListEmpty = false;  // True if there are no Agents after a rejected device
        T newAgent= null;

        synchronized (mAgents) {
            newAgent = findMatchingAgent_locked(device);

            // No Agent was found for this device, create a new Agent
            if (newAgent == null) {
                // createAgent runs while mAgents is locked, so it must not call methods that take
                // this lock from another thread.
                newAgent = createAgent(getApplicationContext());
                if (newAgent == null) {
                    return;
                }
                newAgent.setModuleManager(getModuleMananger());
            }

            // Associate the new Agent with this device
            if (newAgent.setNewUsbDevice(device)) {

                // Keep track of the agent if it's new
                if (!mAgents.contains(newAgent)) {
                    mAgents.add(newAgent);
                    agentAdded = true;
                }
            } else {
                // Discard this agent by shutting it down
                Log.w(TAG, "Agent rejected new USB device");
                if (mAgents.contains(newAgent)) {
                    agentRemoved = true;
                    mAgents.remove(newAgent);
                }
                // A rejected agent is shut down even if it was never added to the list.
                newAgent.shutdown();
                // This is checked before leaving the lock, so the decision to stop the service
                // matches the list at that moment.
                agentListEmpty = mAgents.isEmpty();
            }
        }

        // Do Agent add/remove callbacks outside the lock
        if (agentAdded) {
            onAgentAdded(newAgent);
        } else {
            // Callback if an agent was removed
            if (agentRemoved) {
                onAgentRemoved(newAgent);
            }

            // Shutdown if there are no agents running
            if (agentListEmpty) {
                shutdownService();
            }
        }
    }

    private void handleUsbPermissionResult(Intent intent) {
        final String action = intent.getAction();
        // The receiver is registered only for this action, but the check also filters anything
        // else delivered to it.
        if (!mUsbPermAction.equals(action)) {
            return;
        }
        UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
        if (device == null) {
            Log.e(TAG, "USB permission result received without UsbDevice!");
            return;
        }
        UsbManager usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
        if (!intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)
                || !usbManager.hasPermission(device)) {
            Log.w(TAG, "USB permission denied for device " + VidPid.stringifyVidPid(device));
            return;
        }
        VidPid.stringifyVidPid(device);

        // We now have permission for this USB device. Signal the agent that it's ready.
        handleUsbDeviceReady(device);
    }

    private void queueDevice(@NonNull UsbDevice device) {
        synchronized (mPendingDevices) {
            mPendingDevices.add(device);
        }
    }

    private void requestUsbPermission(@NonNull UsbDevice device) {
        Util.requireNonNull(device);  // No point in doing any work without a real UsbDevice

        ModuleManager modMgr = getModuleMananger();
        if (modMgr == null) {
            Log.e(TAG, "requestUsbPermission() - Lost connection to ModuleManager");
            return;
        }

        // Check if this device is tracked by Module Manager or not
        try {
            // For bayIndex, only -1 is treated as untracked here, while setNewUsbDevice rejects
            // any negative index.
            int bayIndex = modMgr.getModuleBayIndex(device);  // Returns Module Manager's notion of bay corresponding to usbDevice. -1 is invalid
            if (bayIndex == -1) {
                VidPid.stringifyVidPid(device);
                return;
            }
        } catch (ModuleManagerException e) {
            Log.e(TAG, "Failed to get module bay index", e);
            return;
        }
        VidPid.stringifyVidPid(device);


        // If we've gotten this far, it means this is a real module, so ask for permission to use it
        Intent intent = new Intent(mUsbPermAction).setPackage(getPackageName());
        // Request code 0 means every device shares the same PendingIntent, and the result is
        // identified by EXTRA_DEVICE. It is mutable so the USB manager can add its extras.
        int piFlags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0;
        PendingIntent permissionIntent = PendingIntent.getBroadcast(this, 0, intent, piFlags);
        UsbManager usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
        if (usbManager.hasPermission(device)) {
            // If permission is already granted, no broadcast will arrive, so the device is handled
            // right away.
            handleUsbDeviceReady(device);
        } else {
            usbManager.requestPermission(device, permissionIntent);
        }
    }

    /**
     * This function runs the Runnable passed in function in the main thread.
     *
     * @param runnable to be run in the main thread.
     */
    public static void runOnMainThread(@NonNull Runnable runnable) {
        // Code already on the main thread runs at once, so callers must not hold locks that the
        // runnable needs.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(runnable);
        }
    }

    // Called with null when the Module Manager disconnects
    private void setModuleManager(ModuleManager modMgr) {
        synchronized (mModMgrLock) {
            mModMgr = modMgr;
        }
    }

    private void shutdownAgent(@NonNull final T agent) {
        Util.requireNonNull(agent);

        // Determine agent state before entering main thread context
        final boolean agentRemoved;
        final boolean agentListEmpty;
        synchronized (mAgents) {
            agentRemoved = mAgents.contains(agent);
            if (agentRemoved) {
                mAgents.remove(agent);
            }
            agentListEmpty = mAgents.isEmpty();
        }

        // Agent and service callbacks always run on the main thread. The list change above has
        // already happened on the caller's thread.
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Call agent and service callbacks
                agent.shutdown();
                if (agentRemoved) {
                    onAgentRemoved(agent);
                }

                // Terminate service if we've run out of agents
                if (agentListEmpty) {
                    shutdownService();
                }
            }
        });
    }

    /**
     * Creates and returns a new instance of {@link AbstractAgent} subclass T.
     *
     * @param context from which the agent may be created
     * @return an Agent object if access to module is granted, or {@code null} otherwise.
     */
    public abstract @Nullable
    T createAgent(@NonNull Context context);

    /**
     * Returns an Agent associated with {@code uDev}, or {@code null} if no such Agent is found.
     *
     * @param uDev USB device used to associate an existing Agent.
     */
    public @Nullable
    T getAgent(@NonNull UsbDevice uDev) {
        Util.requireNonNull(uDev);
        synchronized (mAgents) {
            for (T agent : mAgents) {
                // This uses UsbDevice.equals, unlike findMatchingAgent_locked, which matches by
                // vendor, product and serial.
                if (agent.getUsbDevice().equals(uDev)) {
                    return agent;
                }
            }
            return null;
        }
    }

    /**
     * Return the Agent associated with the given index, as known by this manager service. The agent list has no defined
     * order guaranteed by this API class. However, it will be guaranteed to not change during a single synchronized
     * block within the array of Agents.
     *
     * @param index the target index of the Agent array.
     * @return the Agent at the target position if valid, or {@code null} if the index is invalid.
     */
    public @Nullable
    T getAgentAt(int index) {
        synchronized (mAgents) {
            // getAgentCount takes the same monitor again, which Java allows because its locks are
            // reentrant.
            if (index < 0 || index >= getAgentCount()) {
                return null;
            }
            return mAgents.get(index);
        }
    }

    /**
     * @return the number of agents live in this service
     */
    public int getAgentCount() {
        synchronized (mAgents) {
            return mAgents.size();
        }
    }

    /**
     * Get a list of all the agents currently active in the service. A snapshot of the current list will be made while
     * under lock. This means any modifications to the list made will not affect this class's list of Agents. However,
     * changes made while holding the lock will still require a call to this method to be reflected.
     *
     * @return a list of unique Agent objects.
     */
    public @NonNull
    List<T> getAllAgents() {
        synchronized (mAgents) {
            return new ArrayList<>(mAgents);
        }
    }

    /**
     * Implementation must create, configure, and return an {@link IBinder} object. Methods can be exposed on this
     * object to allow external entities to communicate with this service.
     *
     * @see Service#onBind(Intent)
     * @param bindIntent Intent to be passed to {@link #onBind(Intent)}.
     */
    public abstract @Nullable
    IBinder getBinder(@NonNull Intent bindIntent);

    /**
     * @return the {@link ModuleManager} object associated with this service, or null if the manager is not connected to
     * an instance of ModuleManager.
     */
    public @Nullable
    ModuleManager getModuleMananger() {
        synchronized (mModMgrLock) {
            return mModMgr;
        }
    }

    /**
     * Called when an agent is added by the service.
     *
     * @param agent Agent object being added to service.
     */
    public void onAgentAdded(@NonNull T agent) {
    }

    /**
     * Called when an agent is removed by the service. This will be called only after {@link
     * AbstractAgent#onShutdown()}.
     *
     * @param agent Agent object being removed from service.
     */
    public void onAgentRemoved(@NonNull T agent) {
    }

    /**
     * Returns the IBinder from getBinder(Intent) and marks the service as bound if it is not null.
     */
    @Override
    public IBinder onBind(Intent bindIntent) {
        IBinder binder = getBinder(bindIntent);
        if (binder != null) {
            synchronized (mAgents) {
                mBound = true;
            }
        }
        return binder;
    }

    /**
     * Notification supplied that the Service has been created. Registers the USB permission receiver and acquires the
     * Module Manager instance. An IllegalStateException is thrown if the Module Manager cannot be acquired.
     */
    @Override
    @CallSuper
    public void onCreate() {
        super.onCreate();
        mMainHandler = new Handler(Looper.getMainLooper());
        // The receiver is not exported where the platform allows it, and each result is checked
        // against the permissions the USB manager actually holds for this app.
        mUsbPermAction = getPackageName() + ".USB_PERMISSION";
        IntentFilter permFilter = new IntentFilter(mUsbPermAction);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mPermReceiver, permFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mPermReceiver, permFilter);
        }
        // The connection is made asynchronously. Devices that arrive before ModManCallback
        // connects are queued.
        if (!ModuleManager.acquireInstance(getApplicationContext(), mModMgrCallback)) {
            throw new IllegalStateException("Failed to acquire instance of Module Manager");
        }
    }

    /**
     * Hook for subclasses to perform initialization after all required services (Module Manager) are made available.
     * Returning {@code false} from this method will cause the Service to shutdown.
     *
     * @return a boolean to indicate initialization status. {@code true} for success, {@code false} for failure.
     */
    public boolean onInit() {
        return true;
    }

    /**
     * Hook for subclasses, called when the service is being destroyed, before the {@link AbstractAgent} objects are
     * shut down and the ModuleManager instance is released.
     */
    public void onDeinit() {}

    /**
     * This function is called when the service is being destroyed. All {@link AbstractAgent} objects are shut down and
     * the ModuleManager instance and the permission receiver are released.
     */
    @Override
    @CallSuper
    public void onDestroy() {
        super.onDestroy();
        onDeinit();
        clearAgentList();
        // Agents are cleared before the Module Manager is released, so they can still release
        // their adapters.
        ModuleManager.releaseInstance(mModMgrCallback);
        unregisterReceiver(mPermReceiver);
    }

    @Override
    public void onRebind(Intent intent) {
        synchronized (mAgents) {
            mBound = true;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        synchronized (mAgents) {
            mLastStartId = startId;
        }

        // Make sure we're starting up for a module and not something else
        String action = intent.getAction();
        // The intent is assumed to be non-null here. A restarted service could get a null intent,
        // but START_NOT_STICKY avoids that.
        if (!UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
            return failedStart("Unexpected start command action: " + action);
        }
        UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
        if (device == null) {
            return failedStart("onStartCommand intent does not include a UsbDevice!");
        }
        VidPid.stringifyVidPid(device);


        // We need to get permission for this USB device. Queue and hold if we're unable to do so now.
        if (getModuleMananger() == null) {
            // If the manager connects between this check and the queue call, the device could stay
            // queued until the next connect.
            queueDevice(device);
        } else {
            requestUsbPermission(device);
        }
        return Service.START_NOT_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        synchronized (mAgents) {
            mBound = false;
        }
        if (getAgentCount() == 0) {
            shutdownService();
        }
        // Returning true asks the system to call onRebind later instead of onBind.
        return true;
    }

    /**
     * Stops the service unless it is currently bound. This method is called internally by
     * {@link #shutdownAgent(AbstractAgent)}, or if all agents were shutdown while this Service is in the unbound state.
     */
    public void shutdownService() {
        synchronized (mAgents) {
            // A bound service is never stopped here, and onUnbind checks again when the last
            // client leaves.
            if (mBound) {
                return;
            }
        }
        stopSelf(mLastStartId);
    }

    /**
     * Listener for Module Manager events. This object gets call on the main thread.
     */
    public class ModListener implements ModuleListener {
        private ModListener() {}

        /**
         * This callback is used to notify the application of requested property changes.
         *
         * @param index  Index of the module / bay that is reporting new property changes.
         * @param pstMap Map of the Property identifier / property value pair of a property that changed.
         */
        @Override
        public void propertiesChanged(int index, HashMap<String, String> pstMap) {
        }

        /**
         * Notification supplied when the module Status changes to a new state. The Agent on a bay that became vacant
         * is shut down.
         *
         * @param index  Index of the module / bay that is reporting new status changes.
         * @param status ModuleStatus object containing all status parameters of the module.
         */
        @Override
        public void statusChanged(int index, ModuleStatus status) {
            // Only the vacant state ends an agent. Power-off is handled through the agent's own
            // ModPowerExt.
            if (status.getDetailedState() == ModuleStatus.DetailedState.OFF_VACANT) {
                T tempAgent = findAgentOnBay(index);
                if (tempAgent != null) {
                    shutdownAgent(tempAgent);
                }
            }
        }
    }

    /**
     * Callback handler for the connection to the Module Manager.
     */
    public class ModManCallback implements ModuleManagerStatusCallback {
        private ModManCallback() {}

        /**
         * Used to notify the application that connection to the module manager server has been established. The
         * application can then begin to interface the service according to the application requirements.
         *
         * @param byHandle module manager object for application to connect.
         */
        @Override
        public void onModuleManagerConnected(ModuleManager byHandle) {
            AbstractManagerService.this.setModuleManager(byHandle);

            try {
                int modCount = byHandle.getModuleBayCount();
                for (int i = 0; i < modCount; i ++) {
                    // Listeners are posted to the main handler, so statusChanged runs on the main
                    // thread.
                    byHandle.addModuleListener(i, mModListener, mMainHandler);
                }
            } catch (ModuleManagerException e) {
                Log.e(TAG, "Failed to register module listener(s)");
            }

            // A failed onInit leaves queued devices in place and never requests their permission.
            if (!onInit()) {
                Log.e(TAG, "Failed to initialize manager service");
                shutdownService();
                return;
            }
            synchronized (mPendingDevices) {
                // Holding mPendingDevices here is allowed, because dequeueDevice takes the same
                // monitor again and Java locks are reentrant.
                for (UsbDevice d = dequeueDevice(); d != null; d = dequeueDevice()) {
                    requestUsbPermission(d);
                }
            }
        }

        /**
         * Used to notify the application that connection to the module manager server has been lost. The application
         * can connect to it using the {@link ModuleManager#acquireInstance(Context, ModuleManagerStatusCallback)}
         * method.
         */
        @Override
        public void onModuleManagerDisconnected() {
            Log.w(TAG, "Module Manager disconnected!");
            // Agents are shut down before the manager reference is cleared, and any new start is
            // queued until the next connect.
            clearAgentList();
            AbstractManagerService.this.setModuleManager(null);
        }
    }
}
