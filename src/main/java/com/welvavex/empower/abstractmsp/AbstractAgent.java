package com.welvavex.empower.abstractmsp;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.Log;

import com.welvavex.empower.AgentAdapter;
import com.welvavex.empower.ModuleManager;
import com.welvavex.empower.ModuleManagerException;
import com.welvavex.empower.ModulePowerExtension;
import com.welvavex.empower.ModuleStatus;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * An Agent is a controller of a single module. This class implements a basic form of a Module agent that may be used
 * as a base class for creating application specific Agent classes. Callback functions are provided for handling
 * specific events.
 */
@SuppressWarnings("WeakerAccess, unused")
public abstract class AbstractAgent {
    /**
     * Lock order used by setNewUsbDevice: mUsbDeviceLock is taken first and mGeneralLock inside
     * it, so no path should take them the other way round.
     */
    private static final String TAG = "AbstractAgent";
    private final ModPowerExt mPowerExt = new ModPowerExt();
    private AgentAdapter mAgentAdapter;
    private final Object mGeneralLock = new Object();
    private ModuleManager mModuleMgr;
    private final Context mContext;
    private UsbDevice mUsbDevice;
    private final Object mUsbDeviceLock = new Object();
    private boolean mUsbDeviceValid = false;
    private boolean mShutdown = false;

    private AbstractAgent() { throw new UnsupportedOperationException(); }

    /**
     * Constructs a new Abstract Agent.
     *
     * @param context Context from the creator of this Agent. Used for accessing the Assets.
     */
    public AbstractAgent(@NonNull Context context) {
        Util.requireNonNull(context, "context is null!");
        this.mContext = context;
    }

    /**
     * Updates the state of the UsbDeviceValid flag, and notifies waiting threads of the state change
     *
     * @param newState New value for the flag
     */
    private void setUsbDeviceValid(boolean newState) {
        // notifyAll wakes every thread blocked in waitForValidUsbDevice, which then rechecks the
        // flag and the shutdown state itself.
        synchronized (mUsbDeviceLock) {
            mUsbDeviceValid = newState;
            mUsbDeviceLock.notifyAll();
        }
    }

    /**
     * Waits until the Usb Device is valid. Returns {@code false} if the agent is shutdown in the meantime.
     *
     * @param maxWait Minimum value: 0.
     *                0 can be used to denote that the method should wait indefinitely.
     * @return indicating whether the usb device is in a valid state or not.
     * @throws InterruptedException if any thread has interrupted the current thread.
     * @throws IllegalArgumentException if {@code maxWait} is negative.
     */
    private boolean waitForValidUsbDevice(long maxWait) throws InterruptedException {
        if (maxWait < 0) {
            throw new IllegalArgumentException();
        }
        // The deadline is measured from this point, so time spent waiting for the lock counts
        // against maxWait.
        long startTime = System.currentTimeMillis();
        synchronized (mUsbDeviceLock) {
            // Looping guards against spurious wakeups and against wakeups caused by a change to
            // false or by shutdown.
            while (!mUsbDeviceValid) {
                if (mShutdown) {
                    return false;
                }
                // A maxWait of 0 is passed straight to wait, where 0 means no timeout.
                long modifiedMaxWait = maxWait;
                if (maxWait != 0) {
                    // value of maxWait cannot be 0. cannot be negative due to checking above.
                    long timeWaited = System.currentTimeMillis() - startTime;
                    if (timeWaited < maxWait) {
                        // Only the time left is waited. For example, with maxWait 500 and 200 ms
                        // already gone, the next wait is 300 ms.
                        modifiedMaxWait = maxWait - timeWaited;
                    } else {
                        // The deadline has passed while the device is still invalid.
                        return false;
                    }
                }
                mUsbDeviceLock.wait(modifiedMaxWait);
            }
            return true;
        }
    }

    /**
     * @return the AgentAdapter for this Agent.
     * May return {@code null} if this Agent is not currently assigned to a bay.
     */
    public final AgentAdapter getAgentAdapter() {
        synchronized (mGeneralLock) {
            return mAgentAdapter;
        }
    }

    /**
     * @return the Context used to create this Agent object; typically a Service.
     */
    @NonNull
    public final Context getContext() {
        return mContext;
    }

    /**
     * This function is used to retrieve the Credentials XML.
     *
     * @param usbDevice The UsbDevice to get the module credentials for.
     * @return a String representation of the credentials XML for the module.
     * @throws IOException if the credentials cannot be accessed.
     */
    public abstract String getCredentialsXml(@NonNull UsbDevice usbDevice) throws IOException;

    /**
     * @return the Module Bay index that this Agent is assigned to.
     */
    public final int getModuleBayIndex() {
        // This throws NullPointerException when no adapter is assigned, for example before
        // setNewUsbDevice succeeds or after shutdown.
        return getAgentAdapter().getModuleBayIndex();
    }

    /**
     * @return the {@link ModuleManager} associated with this module
     */
    @Nullable
    public final ModuleManager getModuleManager() {
        synchronized (mGeneralLock)
        {
            return mModuleMgr;
        }
    }

    /**
     * @return the {@link UsbDevice} which this object is currently assigned to. Will never return {@code null} while
     * assigned to a {@link UsbDevice}.
     */
    @NonNull
    public final UsbDevice getUsbDevice() {
        // This is null until setNewUsbDevice succeeds, even though the method is annotated
        // @NonNull.
        synchronized (mUsbDeviceLock) {
            return mUsbDevice;
        }
    }

    /**
     * Check if the USB device is valid or not
     *
     * @return whether the agent is currently assigned to a usb device that is in a valid state or not.
     */
    public boolean isUsbDeviceValid() {
        synchronized (mUsbDeviceLock) {
            return mUsbDeviceValid;
        }
    }

    /**
     * Hook which is called when the module powers on or wakes up.
     */
    public void onModulePoweredOn() {}

    /**
     * Hook which is called before a module powers off. Agents should use this hook to do any cleanup of application
     * level resources.
     */
    public void onModulePoweringOff() {}

    /**
     * Hook which is called when the module has changed states. Agents should use this hook to take any device-specific
     * action required after a state has changed.
     *
     * @param oldState state the module is transitioning from.
     * @param newState state the module is transitioning to.
     */
    public void onModuleStateChanged(ModuleStatus.DetailedState oldState, ModuleStatus.DetailedState newState) {
    }

    /**
     * Hook which is called when the module enters a new state. Agents should use this hook to stop any processing
     * related to the previous state.
     *
     * @param oldState state the module is exiting.
     * @param newState state the module is entering.
     */
    public void onModuleStateChanging(ModuleStatus.DetailedState oldState, ModuleStatus.DetailedState newState) {
    }

    /**
     * Hook which is called when the Agent object is being shut down by {@link #shutdown()}.
     */
    public void onShutdown() {}

    /**
     * Hook which is called on the main thread after the module powers off and the USB device assigned to this Agent
     * is no longer valid.
     *
     * @param usbDevice USB device currently assigned to this agent.
     */
    public void onUsbDeviceInvalid(@NonNull UsbDevice usbDevice) {}

    /**
     * Hook which is called when a USB device has been assigned to this Agent and its module has been claimed.
     *
     * @param usbDevice USB device currently assigned to this agent.
     * @return {@code true} if the Agent is OK with the new state of the USB device; {@code false} otherwise. Returning
     * {@code false} will cause the {@link AbstractManagerService} to shutdown the Agent.
     */
    public boolean onUsbDeviceValid(@NonNull UsbDevice usbDevice) {
        return true;
    }

    /**
     * Wakes the module assigned to this Agent if and only if the module is in
     * {@link ModuleStatus.DetailedState#OFF_AGENTIDLE} state, and return whether the module is in a valid
     * USB-connected state.
     *
     * @param maxWait max time in milliseconds to wait for the module to power on. If the module turns on and connects
     *                within this time frame, returns {@code true}, otherwise returns {@code false}. Returns
     *                {@code false} if the agent has been shutdown in the meantime. A value of 0 denotes that the
     *                method should wait indefinitely.
     * @return value indicating whether the module is in a valid state or not.
     */
    public boolean powerUpFromAgentIdleIfNeeded(long maxWait) throws InterruptedException {
        try {
            // Wake the module if needed
            ModuleStatus.DetailedState state = getAgentAdapter().getStatus().getDetailedState();
            if (state == ModuleStatus.DetailedState.OFF_AGENTIDLE) {
                // Enabling the agent should power the module, and ModPowerExt then reports
                // power-on. This call waits on the flag that setNewUsbDevice sets.
                getAgentAdapter().notifyAgentEnable(true);
                return waitForValidUsbDevice(maxWait);
            } else if (state == ModuleStatus.DetailedState.ON || state == ModuleStatus.DetailedState.ON_SUSPEND) {
                return true;
            }

            // Any other state, such as vacant or off for another reason, is reported as not usable
            // without trying to wake it.
            return false;
        } catch (ModuleManagerException e) {
            Log.w(TAG, "Exception encountered while waking module", e);
            return false;
        }
    }

    /**
     * Read an Asset file into a String
     *
     * @param assetFileName name of asset to insert
     * @return the contents of the asset in a String.
     * @throws IOException exception thrown if the file cannot be accessed.
     */
    public String readAssetsFile(@NonNull String assetFileName) throws IOException {
        Util.requireNonNull(assetFileName, "assetFileName is null!");
        // The stream and reader are closed on every path. The bytes are decoded with the
        // platform default charset.
        try (InputStream fileIS = mContext.getAssets().open(assetFileName);
             BufferedReader r = new BufferedReader(new InputStreamReader(fileIS))) {
            StringBuilder total = new StringBuilder();
            for (String line; (line = r.readLine()) != null;) {
                // A newline is added after every line, so the result always ends in '\n' unless the
                // asset is empty.
                total.append(line).append('\n');
            }
            return total.toString();
        }
    }

    /**
     * Sets the {@link ModuleManager} of this module
     *
     * @param modMgr ModuleManager to associate with this module
     */
    @CallSuper
    public void setModuleManager(ModuleManager modMgr)
    {
        synchronized (mGeneralLock)
        {
            mModuleMgr = modMgr;
        }
    }

    /**
     * This method is called by the {@link AbstractManagerService} when it assigns a UsbDevice to an Agent
     *
     * @param usbDevice USB device to which an Agent object is to be assigned
     * @return {@code true} if Agent accepts the USB device; {@code false} otherwise.
     */
    public final boolean setNewUsbDevice(@NonNull UsbDevice usbDevice) {
        Util.requireNonNull(usbDevice);
        // Holding mUsbDeviceLock for the whole claim keeps waiters from seeing a half-assigned
        // device.
        synchronized (mUsbDeviceLock) {
            ModuleManager modMgr = getModuleManager();

            if (modMgr == null) {
                return false;
            }

            String credentials;
            try {
                // Credentials are read before the module is claimed, because claimModule needs
                // them.
                credentials = getCredentialsXml(usbDevice);
            } catch (IOException e) {
                Log.e(TAG, "Failed to access module credentials!", e);
                return false;
            }

            int bayIndex;
            AgentAdapter agentAdapter;
            try {
                bayIndex = modMgr.getModuleBayIndex(usbDevice);
                // A negative index means Module Manager does not track this device as a module.
                if (bayIndex < 0) {
                    VidPid.stringifyVidPid(usbDevice);
                    // cant get usbDevice property from modman, exit abnormally
                    return false;
                }

                // claim the module associated with bayIndex
                agentAdapter = modMgr.claimModule(bayIndex, credentials, mPowerExt);
                if (agentAdapter == null) {
                    Log.e(TAG, "Failed to claim module! " + VidPid.stringifyVidPid(usbDevice));
                    // couldn't claim module, exit abnormally
                    return false;
                }
            } catch (ModuleManagerException e) {
                Log.e(TAG, "Failed to claim module", e);
                return false;
            }
            synchronized (mGeneralLock) {
                mAgentAdapter = agentAdapter;
            }

            mUsbDevice = usbDevice;
            // The flag is set directly, without notifyAll. Waiters are woken only after the hook
            // runs, in setUsbDeviceValid.
            mUsbDeviceValid = true;
        }
        // The hook is called outside the lock.
        boolean newUsbDeviceValid = onUsbDeviceValid(usbDevice);

        // If the hook rejects the device, the flag drops back to false and the caller is expected
        // to shut the agent down.
        setUsbDeviceValid(newUsbDeviceValid);
        return newUsbDeviceValid;
    }

    /**
     * Calling this hook will cause the object to be shutdown.
     */
    public void shutdown() {
        // onShutdown runs first, while the adapter is still assigned, so subclasses can still
        // reach the module.
        onShutdown();
        synchronized (mUsbDeviceLock) {
            // Setting the flag and notifying releases any thread blocked in waitForValidUsbDevice,
            // which then returns false.
            mShutdown = true;
            mUsbDeviceLock.notifyAll();
        }
        try {
            // mAgentAdapter is read and cleared here under mGeneralLock.
            AgentAdapter adapter;
            synchronized (mGeneralLock) {
                adapter = mAgentAdapter;
                mAgentAdapter = null;
            }
            if (adapter != null) {
                adapter.release();
            }
        } catch (ModuleManagerException e) {
            // nothing to do...
        }
    }

    /**
     * Power Extension that forwards module power and state events to the Agent hooks
     */
    public class ModPowerExt implements ModulePowerExtension {
        private ModPowerExt() {}

        /**
         * Called when the module powers on or wakes up. The Agent is notified that the module is now powered on.
         */
        @Override
        public void poweredOn() {
            onModulePoweredOn();
        }

        /**
         * Called when the module powers off. The Agent is notified that the module is going to power off, and the
         * USB device is marked invalid.
         */
        @Override
        public void poweringOff() {
            onModulePoweringOff();

            // Consider USB device invalid
            setUsbDeviceValid(false);

            AbstractManagerService.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // Notify agent of USB invalidation using normal agent callback
                    onUsbDeviceInvalid(getUsbDevice());
                }
            });
        }

        /**
         * Notification supplied when the module Status has changed to a new state. The Agent is notified of the
         * oldState and newState change.
         */
        @Override
        public void stateChanged(ModuleStatus.DetailedState oldState, ModuleStatus.DetailedState newState) {
            onModuleStateChanged(oldState, newState);
        }

        /**
         * Notification supplied when the module Status is changing to a new state. The Agent is notified of the
         * oldState and newState change.
         */
        @Override
        public void stateChanging(ModuleStatus.DetailedState oldState, ModuleStatus.DetailedState newState) {
            onModuleStateChanging(oldState, newState);
        }
    }
}
