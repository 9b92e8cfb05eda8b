package com.welvavex.empower;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.usb.UsbDevice;
import android.os.Binder;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import android.util.Log;

import com.welvavex.empower.internal.HashMapWrapper;
import com.welvavex.empower.internal.IAgentAdapter;
import com.welvavex.empower.internal.IModuleListener;
import com.welvavex.empower.internal.IModuleManagerService;
import com.welvavex.empower.internal.IModulePowerExtension;
import com.welvavex.empower.internal.IOvercurrentListener;
import com.welvavex.empower.internal.IScioConfigurationListener;
import com.welvavex.empower.internal.IScioHostPin;
import com.welvavex.empower.internal.IScioLevelListener;
import com.welvavex.empower.internal.RemoteCallResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
  The Empower SDK entry point that gives access to the ModuleManagerService.

  ModuleManager is a singleton class that provides access to the Empower hardware in an abstracted manner. Most methods
  throw a {@link ModuleManagerException} while the singleton is not connected to ModuleManagerService.

  <h2>ModuleManager Lifecycle</h2>
  <p>
  Getting the ModuleManager instance:
  <ol>
  <li>Call acquireInstance() with a status callback. The callback is notified once the service is connected.
  <li>(optional) Query ModuleManager for information such as module bay count and the state of the hardware.
  </ol>

  Releasing the ModuleManager instance:
  <ol>
  <li>Call releaseInstance() with the same callback. When the last client is removed, all listeners and agent adapters
  are released and the connection with the ModuleManagerService is closed.
  </ol>

  @see AgentAdapter
  @see ModuleListener
*/
public final class ModuleManager
{
  /* ====================================================== Constants ======================================================= */
  /**
    Permission needed for an app to use the Module Manager SDK.
  */
  public static final String PERMISSION_ACCESS_MODULE_MANAGER = "com.welvavex.empower.permission.ACCESS_MODULE_MANAGER";
  /**
    Permission needed for an app to claim a module.
  */
  public static final String PERMISSION_CLAIM_MODULE = "com.welvavex.empower.permission.CLAIM_MODULE";
  /**
    The minimum supported version of the Module Manager Service.
  */
  private static final String MIN_MODMAN_SVC_VER = "1.0.0";

  /**
    The Android package name of the Module Manager Service.
  */
  private static final String MODMAN_SVC_PKG_NAME = "com.welvavex.empower.modulemanagerservice";

  /**
    Action passed to the service connection to start the Module Manager Service.
  */
  static final String ACTION_START_MM_SERVICE = "com.welvavex.empower.modulemanager.ACTION_START_SERVICE";

  /* ======================================================= Fields ======================================================== */
  private static final Object sStaticLock = new Object();
  private static ModuleManager sSingletonMgr;

  /**
    The value of bay count is set to zero before it is initialized upon the first connection to the Module Manager Service.
  */
  private int mBayCount = 0;
  private ModManServiceConnection mConnection;
  private final Object mServiceLock = new Object();
  private final ArrayList<ClientAgentAdapterImpl> mAgentAdapters = new ArrayList<>();
  private final Object mRelayLock = new Object();
  private final ArrayList<RelayManager<ModuleStatusRelay>> mStatusRelayMgrs = new ArrayList<>();
  private final RelayManager<OvercurrentRelay> mOvercurrentRelayMgr = new RelayManager<>();
  /**
    Version of the installed Module Manager Service, set in acquireInstance().
  */
  private static int mServiceVersion;

  private static final String TAG = "ModuleManager";

  /**
    An intermediary/proxy used to invoke callbacks in the Module Manager object created by the client.
  */
  public static class MMConnectionCallback implements ModManServiceConnection.ConnectionCallback
  {
    /* ====================================================== Fields ======================================================= */
    private final ModuleManager mModManager;
    private final ModuleManagerStatusCallback mClientCallback;

    private MMConnectionCallback(ModuleManager mgr, ModuleManagerStatusCallback callback)
    {
      mModManager = mgr;
      mClientCallback = callback;
    }

    /* ================================================ ConnectionCallback ================================================ */
    public void onApiConnected()
    {
      // The relay lists and bay count are set up before the client hears of the connection. This
      // way validateBayNdx() works inside onModuleManagerConnected().
      mModManager.lazyInitRelayLists();  // Good spot to initialize the relay lists
      try
      {
        mClientCallback.onModuleManagerConnected(mModManager);
      }
      catch (Exception e)
      {
        Log.e(TAG, "Exception while calling client code: " + e.getMessage());
      }
    }

    public void onApiDisconnected()
    {
      try
      {
        mClientCallback.onModuleManagerDisconnected();
      }
      catch (Exception e)
      {
        Log.e(TAG, "Exception while calling client code: " + e.getMessage());
      }
    }
  }

  /**
    Relay class that translates an IOvercurrentListener to an OvercurrentListener.
  */
  public static class OvercurrentRelay extends AbstractRelay<IOvercurrentListener, OvercurrentListener>
  {
    /* ====================================================== Fields ======================================================= */
    private final IOvercurrentListener.Stub mStub = new IOvercurrentListener.Stub()
    {
      /* =========================================== IOvercurrentListener Implementation ============================================ */
      public void globalOcChanged(final boolean overcurrent)
      {
        // Service callbacks arrive on a binder thread, so they are posted to the listener's
        // handler instead of calling client code directly.
        Runnable r = new Runnable()
        {
          public void run()
          {
            try
            {
              getListener().globalOcChanged(overcurrent);
            }
            catch (Exception e)
            {
              Log.e(TAG, "Exception while calling client code: ", e);
            }
          }
        };
        postToHandler(r);
      }
    };

    /* ================================================== Constructors ===================================================== */
    private OvercurrentRelay(@NonNull OvercurrentListener listener, @Nullable Handler handler)
    {
      super(listener, handler);
    }

    /* ================================================== Overrides ======================================================== */
    /**
      {@inheritDoc}
    */
    public IOvercurrentListener getStub()
    {
      return mStub;
    }
  }

  /**
    Relay class that translates an IScioConfigurationListener to an ScioConfigurationListener.
  */
  public static class ScioConfigRelay extends AbstractRelay<IScioConfigurationListener, ScioConfigurationListener>
  {
    /* ====================================================== Fields ======================================================= */
    private final IScioConfigurationListener.Stub mStub = new IScioConfigurationListener.Stub()
    {
      /* =========================================== IScioConfigurationListener Implementation ==================================== */
      public void configurationDeregistered(final ScioConfiguration config)
      {
        Runnable r = new Runnable()
        {
          public void run()
          {
            try
            {
              getListener().configurationDeregistered(config);
            }
            catch (Exception e)
            {
              Log.e(TAG, "Exception while calling client code: ", e);
            }
          }
        };
        postToHandler(r);
      }

      public void configurationRegistered(final ScioConfiguration config)
      {
        Runnable r = new Runnable()
        {
          public void run()
          {
            try
            {
              getListener().configurationRegistered(config);
            }
            catch (Exception e)
            {
              Log.e(TAG, "Exception while calling client code: ", e);
            }
          }
        };
        postToHandler(r);
      }
    };

    /* ================================================== Constructors ===================================================== */
    private ScioConfigRelay(@NonNull ScioConfigurationListener listener, @Nullable Handler handler)
    {
      super(listener, handler);
    }

    /* ================================================== Overrides ======================================================== */
    /**
      {@inheritDoc}
    */
    @NonNull
    public IScioConfigurationListener getStub()
    {
      return mStub;
    }
  }

  /**
    Relay class that translates an IScioLevelListener to an ScioLevelListener.
  */
  public static class ScioLevelRelay extends AbstractRelay<IScioLevelListener, ScioLevelListener>
  {
    /* ====================================================== Fields ======================================================= */
    private final IScioLevelListener.Stub mStub = new IScioLevelListener.Stub()
    {
      /* =========================================== IScioLevelListener Implementation ======================================== */
      public void levelChanged(final int channel, final boolean newLevel)
      {
        Runnable r = new Runnable()
        {
          public void run()
          {
            try
            {
              getListener().levelChanged(channel, newLevel);
            }
            catch (Exception e)
            {
              Log.e(TAG, "Exception while calling client code: ", e);
            }
          }
        };
        postToHandler(r);
      }
    };

    /* ================================================== Constructors ===================================================== */
    private ScioLevelRelay(@NonNull ScioLevelListener listener, @Nullable Handler handler)
    {
      super(listener, handler);
    }

    /* ================================================== Overrides ======================================================== */
    /**
      {@inheritDoc}
    */
    @NonNull
    public IScioLevelListener getStub()
    {
      return mStub;
    }
  }

  /**
    Relay class that translates an IModuleListener to an ModuleListener.
  */
  public static class ModuleStatusRelay extends AbstractRelay<IModuleListener, ModuleListener>
  {
    /* ====================================================== Fields ======================================================= */
    private final IModuleListener mStub = new IModuleListener.Stub()
    {
      /* =========================================== IModuleListener Implementation ============================================= */
      public void propertiesChanged(final int bayIndex, final HashMapWrapper properties)
      {
        Runnable r = new Runnable()
        {
          public void run()
          {
            try
            {
              // The wrapper is unpacked on the handler thread, so the client receives a plain
              // HashMap.
              getListener().propertiesChanged(bayIndex, properties.getHashMap());
            }
            catch (Exception e)
            {
              Log.e(TAG, "Exception while calling client code: ", e);
            }
          }
        };
        postToHandler(r);
      }

      public void statusChanged(final int bayIndex, final ModuleStatus currentStatus)
      {
        Runnable r = new Runnable()
        {
          public void run()
          {
            try
            {
              getListener().statusChanged(bayIndex, currentStatus);
            }
            catch (Exception e)
            {
              Log.e(TAG, "Exception while calling client code: ", e);
            }
          }
        };
        postToHandler(r);
      }
    };

    /* ================================================== Constructors ===================================================== */
    private ModuleStatusRelay(@NonNull ModuleListener listener, @Nullable Handler handler)
    {
      super(listener, handler);
    }

    /* ================================================== Overrides ======================================================== */
    /**
      {@inheritDoc}
    */
    @NonNull
    public IModuleListener getStub()
    {
      return mStub;
    }
  }

  /**
    Relay that forwards power extension calls from the service to the client's ModulePowerExtension.
  */
  public static class PowerExtensionRelay extends IModulePowerExtension.Stub
  {
    /* ====================================================== Fields ======================================================= */
    private final ModulePowerExtension mAgentExtension;

    /* ================================================== Constructors ===================================================== */
    private PowerExtensionRelay(@NonNull ModulePowerExtension extension)
    {
      Util.requireNonNull(extension);
      mAgentExtension = extension;
    }

    /* ================================================ Private Interface ================================================== */
    @NonNull
    private ModulePowerExtension getPowerExtension()
    {
      return mAgentExtension;
    }

    /* ============================================ IModulePowerExtension Implementation =================================== */
    public void postPowerOn()
    {
      try
      {
        // Client exceptions are caught so that they never propagate back across the binder to the
        // service.
        getPowerExtension().poweredOn();
      }
      catch (Exception e)
      {
        Log.e(TAG, "Exception while calling client code!", e);
      }
    }

    public void prePowerOff()
    {
      try
      {
        getPowerExtension().poweringOff();
      }
      catch (Exception e)
      {
        Log.e(TAG, "Exception while calling client code!", e);
      }
    }

    public void stateChanged(String oldState, String state)
    {
      try
      {
        // DetailedState.valueOf() throws on an unknown name. The catch below logs it, so an
        // unknown state never reaches the extension.
        getPowerExtension().stateChanged(ModuleStatus.DetailedState.valueOf(oldState), ModuleStatus.DetailedState.valueOf(state));
      }
      catch (Exception e)
      {
        Log.e(TAG, "Exception while calling client code!", e);
      }
    }

    public void stateChanging(String oldState, String state)
    {
      try
      {
        getPowerExtension().stateChanging(ModuleStatus.DetailedState.valueOf(oldState), ModuleStatus.DetailedState.valueOf(state));
      }
      catch (Exception e)
      {
        Log.e(TAG, "Exception while calling client code!", e);
      }
    }
  }

  /**
    Concrete implementation of the Agent Adapter API.
  */
  public class ClientAgentAdapterImpl implements AgentAdapter
  {
    /* ====================================================== Fields ======================================================= */
    private final RelayManager<ScioConfigRelay> mScioConfigRelayMgr = new RelayManager<>();
    private final IAgentAdapter mIAdapter;
    private final Binder mAgentToken;
    private final int mBayIndex;
    private PowerExtensionRelay mPowerExtRelay;

    /* ================================================== Constructors ===================================================== */
    /**
      Requires a non-null token and a non-null remote adapter.
    */
    public ClientAgentAdapterImpl(@NonNull Binder token, int bayIndex, @NonNull IAgentAdapter adapter, @Nullable PowerExtensionRelay powerRelay)
    {
      Util.requireNonNull(token);
      Util.requireNonNull(adapter);
      mAgentToken = token;
      mBayIndex = bayIndex;
      mIAdapter = adapter;
      mPowerExtRelay = powerRelay;
    }

    /* =================================================== Private Methods ================================================= */
    /**
      Checks the status of the remote Adapter service on the AIDL interface.
    */
    private void checkAdapterStatus() throws ModuleManagerException
    {
      // A dead remote binder fails fast here, before any remote call is attempted.
      if (!mIAdapter.asBinder().isBinderAlive())
      {
        throw new ModuleManagerException("Disconnected from Agent Adapter service");
      }
    }

    /**
      Returns the PowerExtension relay associated with this adapter implementation.
    */
    @Nullable
    private PowerExtensionRelay getPowerExtensionRelay()
    {
      // The binder token doubles as the lock for the power relay, because the token is final and
      // unique to each adapter.
      synchronized (mAgentToken)
      {
        return mPowerExtRelay;
      }
    }

    /**
      Assigns a new PowerExtension relay for this adapter implementation. A null parameter is supported.
    */
    private void setPowerExtensionRelay(@Nullable PowerExtensionRelay powerRelay)
    {
      synchronized (mAgentToken)
      {
        mPowerExtRelay = powerRelay;
      }
    }

    /* =================================================== Public Methods ================================================== */
    public void addScioConfigurationListener(@NonNull ScioConfigurationListener listener, @Nullable Handler handler) throws ModuleManagerException
    {
      Util.requireNonNull(listener, "listener is null!");
      checkAdapterStatus();
      ScioConfigRelay relay;
      synchronized (mScioConfigRelayMgr)
      {
        // A listener that is already registered keeps its relay and gets only the new handler.
        // This avoids a second stub for the same listener.
        relay = mScioConfigRelayMgr.getRelay(listener);
        if (relay == null)
        {
          relay = new ScioConfigRelay(listener, handler);
          mScioConfigRelayMgr.addRelay(relay);
        }
        else
        {
          relay.replaceHandler(handler);
        }
      }
      RemoteCallResult result = new RemoteCallResult();
      try
      {
        mIAdapter.addScioConfigurationListener(relay.getStub(), result);
      }
      catch (Exception e)
      {
        // Any failure undoes the local registration, so the manager and the service stay in step.
        mScioConfigRelayMgr.removeRelay(listener);
        throw new ModuleManagerException("addScioConfigurationListener() failed", e);
      }
      if (result.errorCode != 0)
      {
        mScioConfigRelayMgr.removeRelay(listener);
      }
      throwOnError(result);
    }

    public void clearProperties() throws ModuleManagerException
    {
      checkAdapterStatus();
      RemoteCallResult result = new RemoteCallResult();
      try
      {
        mIAdapter.clearProperties(result);
      }
      catch (Exception e)
      {
        throw new ModuleManagerException("clearProperties() failed", e);
      }
      throwOnError(result);
    }

    public int getModuleBayIndex()
    {
      return mBayIndex;
    }

    @NonNull
    public ScioConfiguration[] getScioConfigurations(int bayIndex) throws ModuleManagerException
    {
      checkAdapterStatus();
      RemoteCallResult result = new RemoteCallResult();
      ScioConfiguration[] configs;
      try
      {
        configs = mIAdapter.getScioConfigurations(bayIndex, result);
      }
      catch (Exception e)
      {
        throw new ModuleManagerException("getScioConfigurations() failed", e);
      }
      throwOnError(result);
      return configs;
    }

    @NonNull
    public ModuleStatus getStatus() throws ModuleManagerException
    {
      checkAdapterStatus();
      RemoteCallResult result = new RemoteCallResult();
      ModuleStatus status;
      try
      {
        status = mIAdapter.getStatus(result);
      }
      catch (Exception e)
      {
        throw new ModuleManagerException("getStatus() failed", e);
      }
      throwOnError(result);
      return status;
    }

    public void notifyAgentEnable(boolean enable) throws ModuleManagerException
    {
      checkAdapterStatus();
      RemoteCallResult result = new RemoteCallResult();
      try
      {
        mIAdapter.notifyAgentEnable(enable, result);
      }
      catch (Exception e)
      {
        throw new ModuleManagerException("notifyAgentEnable() failed", e);
      }
      throwOnError(result);
    }

    public void notifyUnrecoverableError(@NonNull ModuleStatus.ErrorCode errCode, @Nullable String errMsg) throws ModuleManagerException
    {
      Util.requireNonNull(errCode, "errCode is null!");
      checkAdapterStatus();
      RemoteCallResult result = new RemoteCallResult();
      try
      {
        mIAdapter.notifyUnrecoverableError(errCode.name(), errMsg, result);
      }
      catch (Exception e)
      {
        throw new ModuleManagerException("notifyUnrecoverableError() failed", e);
      }
      throwOnError(result);
    }

    @Nullable
    public ScioHostPin registerScioConfiguration(@NonNull ScioConfiguration config) throws ModuleManagerException
    {
      Util.requireNonNull(config, "config is null!");
      checkAdapterStatus();
      RemoteCallResult result = new RemoteCallResult();
      // A new binder token identifies this registration to the service. The resulting pin wrapper
      // keeps the token.
      Binder token = new Binder();
      IScioHostPin remoteHostPin;
      try
      {
        remoteHostPin = mIAdapter.registerScioConfiguration(token, config, result);
      }
      catch (Exception e)
      {
        throw new ModuleManagerException("registerScioConfiguration() failed", e);
      }
      throwOnError(result);
      ScioHostPin configuredHostPin = new ScioHostPinImpl(token, remoteHostPin);
      return configuredHostPin;
    }

    /**
      Removes all SCIO configuration listeners, releases the claimed module on the service side and detaches this
      adapter from the Module Manager.
    */
    public void release() throws ModuleManagerException
    {
      checkAdapterStatus();
      RemoteCallResult result = new RemoteCallResult();
      // removeScioConfigurationListener() removes entries from the very list this loop walks. Each
      // failed removal is only logged.
      for (ScioConfigRelay relay : mScioConfigRelayMgr.getRelayList())
      {
        try
        {
          removeScioConfigurationListener(relay.getListener());
        }
        catch (ModuleManagerException e)
        {
          Log.w(TAG, "Failed to remove SCIO Config listener during release()");
        }
      }

      try
      {
        mIAdapter.release(result);
      }
      catch (Exception e)
      {
        throw new ModuleManagerException("release() failed", e);
      }
      finally
      {
        // The adapter is detached in finally, so the bay slot is cleared even when the remote
        // release throws.
        setAgentAdapter(mBayIndex, null);
      }
      throwOnError(result);
    }

    public void removeScioConfigurationListener(@NonNull ScioConfigurationListener listener) throws ModuleManagerException
    {
      Util.requireNonNull(listener, "listener is null!");
      checkAdapterStatus();
      ScioConfigRelay relay;
      synchronized (mScioConfigRelayMgr)
      {
        relay = mScioConfigRelayMgr.removeRelay(listener);
      }
      if (relay != null)
      {
        RemoteCallResult result = new RemoteCallResult();
        try
        {
          mIAdapter.removeScioConfigurationListener(relay.getStub(), result);
        }
        catch (Exception e)
        {
          throw new ModuleManagerException("removeScioConfigurationListener() failed", e);
        }
        throwOnError(result);
      }
    }

    public void setAirplaneModeSupport(boolean supported) throws ModuleManagerException
    {
      checkAdapterStatus();
      RemoteCallResult result = new RemoteCallResult();
      try
      {
        mIAdapter.setAirplaneModeSupport(supported, result);
      }
      catch (Exception e)
      {
        throw new ModuleManagerException("setAirplaneModeSupport() failed", e);
      }
      throwOnError(result);
    }

    public void setProperties(@NonNull HashMap<String, String> properties) throws ModuleManagerException
    {
      Util.requireNonNull(properties, "properties is null!");
      checkAdapterStatus();
      RemoteCallResult result = new RemoteCallResult();
      try
      {
        mIAdapter.setProperties(new HashMapWrapper(properties), result);
      }
      catch (Exception e)
      {
        throw new ModuleManagerException("setProperties() failed", e);
      }
      throwOnError(result);
    }

    public void setVbusOnSuspend(boolean enable) throws ModuleManagerException
    {
      checkAdapterStatus();
      RemoteCallResult result = new RemoteCallResult();
      try
      {
        mIAdapter.setVbusOnSuspend(enable, result);
      }
      catch (Exception e)
      {
        throw new ModuleManagerException("setVbusOnSuspend() failed", e);
      }
      throwOnError(result);
    }
  }

  /**
    Concrete implementation of the Scio Host Pin.
  */
  public static class ScioHostPinImpl implements ScioHostPin
  {
    /* ====================================================== Fields ======================================================= */
    private final RelayManager<ScioLevelRelay> mScioLevelRelayMgr = new RelayManager<>();
    private final IScioHostPin mIScioHostPin;
    private final Binder mClientToken;

    private ScioHostPinImpl(Binder clientToken, @NonNull IScioHostPin iHostPin)
    {
      Util.requireNonNull(iHostPin);
      mClientToken = clientToken;
      mIScioHostPin = iHostPin;
    }

    /* =================================================== Private Methods ================================================= */
    /**
      Checks the status of the remote HostPin service.
    */
    private void checkHostPinStatus() throws ModuleManagerException
    {
      if (!mIScioHostPin.asBinder().isBinderAlive())
      {
        throw new ModuleManagerException("Disconnected from Scio Host Pin service");
      }
    }

    /*================================================== Public Methods ================================================== */
    public void addLevelListener(@NonNull ScioLevelListener listener, @Nullable Handler handler) throws ModuleManagerException
    {
      checkHostPinStatus();

      ScioLevelRelay relay;
      synchronized (mScioLevelRelayMgr)
      {
        relay = mScioLevelRelayMgr.getRelay(listener);
        if (relay == null)
        {
          relay = new ScioLevelRelay(listener, handler);
          mScioLevelRelayMgr.addRelay(relay);
        }
        else
        {
          relay.replaceHandler(handler);
        }
      }
      RemoteCallResult result = new RemoteCallResult();
      try
      {
        mIScioHostPin.addLevelListener(relay.getStub(), result);
      }
      catch (Exception e)
      {
        // The local relay is dropped when the remote add fails, matching what the service holds.
        mScioLevelRelayMgr.removeRelay(listener);
        throw new ModuleManagerException("addScioConfigurationListener() failed", e);
      }
      if (result.errorCode != 0)
      {
        mScioLevelRelayMgr.removeRelay(listener);
      }
      throwOnError(result);
    }

    public void close() throws ModuleManagerException
    {
      checkHostPinStatus();
      RemoteCallResult result = new RemoteCallResult();
      try
      {
        mIScioHostPin.close(result);
      }
      catch (Exception e)
      {
        throw new ModuleManagerException("close() failed", e);
      }
      throwOnError(result);
    }

    public int getChannel() throws ModuleManagerException
    {
      checkHostPinStatus();
      RemoteCallResult result = new RemoteCallResult();
      int channel;
      try
      {
        channel = mIScioHostPin.getChannel(result);
      }
      catch (Exception e)
      {
        throw new ModuleManagerException("getChannel() failed", e);
      }
      throwOnError(result);
      return channel;
    }

    public boolean getLevel() throws ModuleManagerException
    {
      checkHostPinStatus();
      RemoteCallResult result = new RemoteCallResult();
      boolean level;
      try
      {
        level = mIScioHostPin.getLevel(result);
      }
      catch (Exception e)
      {
        throw new ModuleManagerException("getLevel() failed", e);
      }
      throwOnError(result);
      return level;
    }

    public void removeLevelListener(ScioLevelListener listener) throws ModuleManagerException
    {
      Util.requireNonNull(listener, "listener is null!");
      checkHostPinStatus();
      ScioLevelRelay relay;
      synchronized (mScioLevelRelayMgr)
      {
        relay = mScioLevelRelayMgr.removeRelay(listener);
      }
      if (relay != null)
      {
        RemoteCallResult result = new RemoteCallResult();
        try
        {
          mIScioHostPin.removeLevelListener(relay.getStub(), result);
        }
        catch (Exception e)
        {
          throw new ModuleManagerException("removeScioConfigurationListener() failed", e);
        }
        throwOnError(result);
      }
    }

    public void setModeHiZ() throws ModuleManagerException
    {
      checkHostPinStatus();
      RemoteCallResult result = new RemoteCallResult();
      try
      {
        mIScioHostPin.setModeHiZ(result);
      }
      catch (Exception e)
      {
        throw new ModuleManagerException("setModeTristate() failed", e);
      }
      throwOnError(result);
    }

    public void setModeInput(String pull, boolean invert, boolean synchronizer) throws ModuleManagerException
    {
      checkHostPinStatus();
      RemoteCallResult result = new RemoteCallResult();
      try
      {
        mIScioHostPin.setModeInput(pull, invert, synchronizer, result);
      }
      catch (Exception e)
      {
        throw new ModuleManagerException("setModeInput() failed", e);
      }
      throwOnError(result);
    }

    public void setModeOutput(boolean level) throws ModuleManagerException
    {
      checkHostPinStatus();
      RemoteCallResult result = new RemoteCallResult();
      try
      {
        mIScioHostPin.setModeOutput(level, result);
      }
      catch (Exception e)
      {
        throw new ModuleManagerException("setModeOutput() failed", e);
      }
      throwOnError(result);
    }

    public void setOutputLevel(boolean level) throws ModuleManagerException
    {
      checkHostPinStatus();
      RemoteCallResult result = new RemoteCallResult();
      try
      {
        mIScioHostPin.setOutputLevel(level, result);
      }
      catch (Exception e)
      {
        throw new ModuleManagerException("setOutputLevel() failed", e);
      }
      throwOnError(result);
    }

    public void setPpsEnable(boolean enable) throws ModuleManagerException
    {
      checkHostPinStatus();
      RemoteCallResult result = new RemoteCallResult();
      try
      {
        mIScioHostPin.setPpsEnable(enable, result);
      }
      catch (Exception e)
      {
        throw new ModuleManagerException("setModeOutput() failed", e);
      }
      throwOnError(result);
    }
  }

  /* =================================================== Static Methods ================================================== */
  /**
    Begin the protocol of getting a ModuleManager object. The callback is notified when the connection to the
    ModuleManagerService changes.

    @param context Context of the calling application
    @param callback The callback to invoke when connection status changes
    @return True if the servicing of the request has begun, or false if a problem was quickly detected
   */
  public static boolean acquireInstance(@NonNull Context context, @NonNull ModuleManagerStatusCallback callback)
  {
    Util.requireNonNull(context);
    Util.requireNonNull(callback);

    String curVer;
    try
    {
      PackageManager pm = context.getPackageManager();
      PackageInfo packageInfo = pm.getPackageInfo(MODMAN_SVC_PKG_NAME, 0);
      curVer = packageInfo.versionName;
    }
    catch (PackageManager.NameNotFoundException e)
    {
      Log.e(TAG, "Module Manager Service not found! Please be sure that this device supports the Empower platform and that system software is up to date.");
      return false;
    }

    // The result lands in a static field, so every acquireInstance() call overwrites it, including
    // calls that go on to fail. A version that cannot be parsed maps to -1 and is rejected here
    // before the minimum-version check.
    mServiceVersion = versionStringToInt(curVer);
    if (mServiceVersion == -1)
    {
      Log.e(TAG, "Module Manager version problem! Failed to parse Module Manager Service version number: " + curVer);
      Log.e(TAG, "Please be sure that this device supports the Empower platform and that system software is up to date.");
      return false;
    }
    int minVersion = versionStringToInt(MIN_MODMAN_SVC_VER);
    // The versions are compared as packed integers, so the order is only correct while each dotted
    // part stays within 0..255.
    if (mServiceVersion < minVersion)
    {
      Log.e(TAG,
            "Module Manager version conflict! Please be sure that this device supports the Empower platform and that system software is up to date.");
      Log.e(TAG, "ModMan Service ver: " + curVer + "\nModMan Client ver: " + MIN_MODMAN_SVC_VER);
      return false;
    }

    synchronized (sStaticLock)
    {
      if (sSingletonMgr == null)
      {
        // Only the application context is kept, so the singleton does not hold on to a short-lived
        // Activity context.
        context = context.getApplicationContext();
        sSingletonMgr = new ModuleManager();
        if (!sSingletonMgr.init(context, callback))
        {
          Log.e(TAG, "Failed to connect to Module Manager Service");
          // The singleton is cleared so a later acquireInstance() starts over rather than reusing
          // a manager whose bind failed.
          sSingletonMgr = null;
          return false;
        }
        return true;
      }
      else
      {
        // A second client shares the existing connection. If the service is not connected at this
        // moment, addClient() fails and this call returns false.
        return sSingletonMgr.addClient(callback);
      }
    }
  }

  /**
    Releases the singleton ModuleManager resource. The callback method passed in must match with the one passed in
    during acquireInstance().

    @param callback The callback that was specified in the acquireInstance() call.
   */
  public static void releaseInstance(@NonNull ModuleManagerStatusCallback callback)
  {
    Util.requireNonNull(callback);

    synchronized (sStaticLock)
    {
      if (sSingletonMgr != null)
      {
        // Teardown happens only when no clients remain. A callback that was never registered
        // changes nothing, yet a zero count still tears down.
        if (sSingletonMgr.removeClient(callback) == 0)
        {
          // deinit() runs while sStaticLock is held, so a concurrent acquireInstance() waits for
          // teardown to finish before it creates a new manager.
          sSingletonMgr.deinit();
          sSingletonMgr = null;
        }
      }
    }
  }

  /**
    Converts the specified version string from X.Y.Z.W format to an integer where each byte holds one of the numbers.
    For example, version string 1.0.0.0 becomes 16777216 (0x01000000).

    @param versionStr The string of the version number.

    @return The integer representation of the parameter version string, or -1 if a problem was encountered.
  */
  private static int versionStringToInt(String versionStr)
  {
    // The \Q.\E quoting matches a literal dot. With a limit of 4, anything past the third dot
    // stays in the fourth part, where parseInt fails and the method returns -1.
    String[] versionParts = versionStr.split("\\Q.\\E", 4);  // Don't allow the array to contain more than 4 strings.
    int version = 0;
    try
    {
      for (int i = 0; i < versionParts.length; ++i)
      {
        // Each dotted part is shifted into its own byte, most significant first: "1.2.3" gives
        // (1<<24)|(2<<16)|(3<<8) = 16908032, so a missing fourth part leaves the low byte zero. A
        // part above 255 spills into the next byte, and a negative part such as "-1" sets the high
        // bits and makes the result negative.
        version |= (Integer.parseInt(versionParts[i]) << ((3 - i) * 8));
      }
    }
    catch (NumberFormatException e)
    {
      Log.e(TAG, "Invalid version number: " + versionStr);
      return -1;
    }
    return version;
  }

  /* ================================================== Constructors ===================================================== */
  private ModuleManager()
  {
  }

  /* =================================================== Private Methods ================================================= */
  /**
    Removes a client's callback from the list of callbacks associated with the ModuleManager object.

    @param callback The callback to be removed. Must match the one specified in the call to acquireInstance(callback).

    @return The number of clients still connected to the ModuleManager, or 0 if there is no connection.
  */
  private int removeClient(ModuleManagerStatusCallback callback)
  {
    // Without a connection object the count is reported as 0, which makes releaseInstance() tear
    // everything down. A connection that is only briefly disconnected still counts its clients.
    ModManServiceConnection connection;
    synchronized (mServiceLock)
    {
      connection = mConnection;
    }
    if (connection == null)
    {
      return 0;
    }
    for (ModManServiceConnection.ConnectionCallback connectionCallback : connection.getCallbacks())
    {
      MMConnectionCallback mmCallback = (MMConnectionCallback)connectionCallback;
      // Callbacks are matched by identity, not equals(), so the same object given to
      // acquireInstance() must be passed here.
      if (mmCallback.mClientCallback == callback)
      {
        connection.removeClient(mmCallback);
        break;
      }
    }
    return connection.getClientCount();
  }

  /**
    Adds a client's callback to the list of callbacks associated with the ModuleManager object.

    @param callback The callback to be added.

    @return True if the callback is registered (added now or already present). False if an error occurred.
  */
  private boolean addClient(@NonNull ModuleManagerStatusCallback callback)
  {
    Util.requireNonNull(callback);

    try
    {
      ModManServiceConnection connection = demandConnection();
      for (ModManServiceConnection.ConnectionCallback connectionCallback : connection.getCallbacks())
      {
        MMConnectionCallback mmCallback = (MMConnectionCallback)connectionCallback;
        // Callbacks are matched by identity, so registering the same callback twice adds only one
        // MMConnectionCallback.
        if (mmCallback.mClientCallback == callback)
        {
          return true;
        }
      }
      connection.addClient(new MMConnectionCallback(this, callback));
      return true;
    }
    catch (ModuleManagerException e)
    {
      Log.e(TAG, "Failed to get service connection object");
      return false;
    }
  }

  /**
    Throws a ModuleManagerException containing the error message if an error occurred in the remote call.
  */
  private static void throwOnError(RemoteCallResult result) throws ModuleManagerException
  {
    if (result.errorCode != 0)
    {
      throw new ModuleManagerException(result.errorMsg);
    }
  }

  /**
    Cleans up resources through aggressive removal of listeners and agent adapters.
  */
  private void deinit()
  {
    // This walks the live relay list while removeOvercurrentListener() removes from it. Unlike the
    // status relays below, it is not copied first.
    for (OvercurrentRelay relay : mOvercurrentRelayMgr.getRelayList())
    {
      try
      {
        removeOvercurrentListener(relay.getListener());
      }
      catch (ModuleManagerException e)
      {
        Log.w(TAG, "Failed to remove overcurrent listener", e);
      }
    }

    for (int i = 0; i < mStatusRelayMgrs.size(); ++i)
    {
      // The relay list is copied first because removeModuleListener() removes entries from the
      // list being walked.
      List<ModuleStatusRelay> relayList = new ArrayList<>(mStatusRelayMgrs.get(i).getRelayList());
      for (ModuleStatusRelay relay : relayList)
      {
        try
        {
          // The loop index i is the bay index, because mStatusRelayMgrs holds one entry per bay in
          // bay order.
          removeModuleListener(i, relay.getListener());
        }
        catch (ModuleManagerException e)
        {
          Log.w(TAG, "Failed to remove module status listener", e);
        }
      }
    }

    synchronized (mAgentAdapters)
    {
      for (ClientAgentAdapterImpl adapter : mAgentAdapters)
      {
        try
        {
          // A null slot is a bay with no claimed module.
          if (adapter != null)
          {
            // release() calls back into setAgentAdapter(), which also locks mAgentAdapters. Java
            // locks are reentrant, so this cannot deadlock. The call uses set() rather than
            // remove(), so the list is not structurally changed during the iteration.
            adapter.release();
          }
        }
        catch (ModuleManagerException e)
        {
          // Release failures are ignored during teardown.
        }
      }
    }

    synchronized (mServiceLock)
    {
      if (mConnection != null)
      {
        // The connection is closed last so that the remote removals above can still reach the
        // service.
        mConnection.disconnect();
        mConnection = null;
      }
    }
  }

  /**
    Returns the connection object to ModuleManagerService if it is available. Throws if the connection is disconnected.
  */
  @NonNull
  private ModManServiceConnection demandConnection() throws ModuleManagerException
  {
    synchronized (mServiceLock)
    {
      ModManServiceConnection connection = getConnection();
      if (connection != null)
      {
        return connection;
      }
      throw new ModuleManagerException("Disconnected from Module Manager Service");
    }
  }

  /**
    Stores the agent adapter for the specified bay. Passing null detaches the current agent adapter from the Module
    Manager object.

    @param bayIndex The index of the agent adapter
    @param agentAdapter  The agent adapter to use
  */
  private void setAgentAdapter(int bayIndex, @Nullable ClientAgentAdapterImpl agentAdapter)
  {
    synchronized (mAgentAdapters)
    {
      mAgentAdapters.set(bayIndex, agentAdapter);
    }
  }

  /**
    Returns the connection object to ModuleManagerService if it is available.
  */
  @Nullable
  private ModManServiceConnection getConnection()
  {
    synchronized (mServiceLock)
    {
      if ((mConnection == null) || !mConnection.isConnected())
      {
        return null;
      }
      return mConnection;
    }
  }

  /**
    Returns the current agent adapter associated with the specified bay index.
  */
  @Nullable
  private ClientAgentAdapterImpl getAgentAdapter(int bayIndex)
  {
    synchronized (mAgentAdapters)
    {
      return mAgentAdapters.get(bayIndex);
    }
  }

  /**
    Returns the ModuleManager remote service interface if available. Throws an exception if not.
  */
  @NonNull
  private IModuleManagerService getService() throws ModuleManagerException
  {
    ModManServiceConnection connection = demandConnection();
    return connection.getService();
  }

  /**
    Creates the service connection and starts binding to the service. Called from static acquireInstance() method.

    @param context Context of the caller
    @param callback The callback that the connection will have assigned to it for notifications
    @return True if the service connection was successfully initiated, false if not
   */
  private boolean init(Context context, ModuleManagerStatusCallback callback)
  {
    synchronized (mServiceLock)
    {
      if (mConnection != null)
      {
        return false;
      }
    }
    // The field is written outside mServiceLock. init() runs only under sStaticLock on a freshly
    // built manager, so no other thread can see it yet.
    mConnection = new ModManServiceConnection(context, ACTION_START_MM_SERVICE);
    mConnection.addClient(new MMConnectionCallback(this, callback));

    if (!mConnection.connect())
    {
      Log.e(TAG, "Failed to bind to Module Manager service!");
      // Clearing the field on failure keeps getConnection() reporting no connection.
      mConnection = null;
      return false;
    }
    return true;
  }

  /**
    Sets up the relay lists on the first connection to the service, and re-registers the existing module listeners
    on later connections.
   */
  private void lazyInitRelayLists()
  {
    synchronized (mRelayLock)
    {
      // An empty list means the bay count has never been fetched. Later reconnects take the else
      // branch, which re-registers the existing listeners.
      if (mStatusRelayMgrs.isEmpty())
      {
        try
        {
          // If this call fails, mBayCount stays 0 and the lists stay empty. Every validateBayNdx()
          // call then throws until a later connect succeeds.
          int bayCount = getService().getModuleBayCount();
          for (int i = 0; i < bayCount; i++)
          {
            mStatusRelayMgrs.add(new RelayManager<ModuleStatusRelay>());
          }
          for (int i = 0; i < bayCount; i++)
          {
            // Adding one null slot per bay lets setAgentAdapter() and getAgentAdapter() index by
            // bay without going out of range.
            mAgentAdapters.add(null);
          }
          mBayCount = bayCount;
        }
        catch (ModuleManagerException e)
        {
          Log.e(TAG, "Module Manager exception encountered while getting module bay count", e);
        }
        catch (RemoteException e)
        {
          Log.e(TAG, "Service exception encountered before module bay count could be acquired", e);
        }
      }
      else // re-register the existing relays with the newly connected service.
      {
        for (int i = 0; i < mStatusRelayMgrs.size(); ++i)
        {
          for (ModuleStatusRelay relay : new ArrayList<>(mStatusRelayMgrs.get(i).getRelayList()))
          {
            RemoteCallResult result = new RemoteCallResult();
            boolean added;
            try
            {
              // A listener that fails to re-register is dropped from the local list, as in
              // addModuleListener().
              getService().addModuleListener(i, relay.getStub(), result);
              added = (result.errorCode == 0);
            }
            catch (Exception e)
            {
              added = false;
            }
            if (!added)
            {
              Log.w(TAG, "Failed to re-register module listener for bay " + i);
              mStatusRelayMgrs.get(i).removeRelay(relay.getListener());
            }
          }
        }
      }
    }
  }

  /* ================================================ Public Interface =================================================== */
  /**
    Returns an object that can simulate hardware events for testing.
  */
  @VisibleForTesting(otherwise=VisibleForTesting.NONE)
  @Nullable
  public EmpowerHardware getEmpowerHardwareForTesting()
  {
    return new EmpowerHardware();
  }

  /**
    Returns the number of module bays.

    @throws ModuleManagerException if any exception is encountered
   */
  public int getModuleBayCount() throws ModuleManagerException
  {
    IModuleManagerService service = getService();
    try
    {
      return service.getModuleBayCount();
    }
    catch (Exception e)
    {
      throw new ModuleManagerException("getModuleBayCount() failed", e);
    }
  }

  /**
    Converts a given {@link UsbDevice USB device} to a module bay index when possible.

    @param usbDevice USB device representing an Empower bay that contains a module
    @return The index of the module bay to which usbDevice is associated.
    @throws ModuleManagerException if any exception is encountered
   */
  public int getModuleBayIndex(@NonNull UsbDevice usbDevice) throws ModuleManagerException
  {
    Util.requireNonNull(usbDevice, "usbDevice is null!");
    IModuleManagerService serv = getService();
    try
    {
      return serv.getModuleBayIndex(usbDevice);
    }
    catch (Exception e)
    {
      throw new ModuleManagerException("getModuleBayIndex() failed", e);
    }
  }

  /**
    Provides the properties (if any) that are available for the module at this index bay.

    @return All properties that are available for the module at bayIndex.
    @throws ModuleManagerException if any exception is encountered
  */
  @NonNull
  public HashMap<String,String> getModuleProperties(int bayIndex) throws ModuleManagerException
  {
    IModuleManagerService serv = getService();
    // Getting the service first means a disconnected manager throws a "Disconnected" error before
    // the bay index is checked.
    validateBayNdx(bayIndex);

    RemoteCallResult result = new RemoteCallResult();
    HashMapWrapper props;
    try
    {
      props = serv.getModuleProperties(bayIndex, result);
    }
    catch (Exception e)
    {
      throw new ModuleManagerException("getModuleProperties() failed", e);
    }
    throwOnError(result);
    return props.getHashMap();
  }

  /**
    Returns the status of the module in the specified bay.

    @throws ModuleManagerException if any exception is encountered
   */
  @NonNull
  public ModuleStatus getModuleStatus(int bayIndex) throws ModuleManagerException
  {
    IModuleManagerService serv = getService();
    RemoteCallResult result = new RemoteCallResult();
    ModuleStatus status;
    try
    {
      status = serv.getModuleStatus(bayIndex, result);
    }
    catch (Exception e)
    {
      throw new ModuleManagerException("getModuleStatus() failed", e);
    }
    throwOnError(result);
    return status;
  }

  /**
    Returns a value indicating whether the service has detected an overcurrent situation.

    @return The current global overcurrent status (true == overcurrent, false == no overcurrent)
    @throws ModuleManagerException if any exception is encountered
   */
  public boolean getOvercurrentStatus() throws ModuleManagerException
  {
    IModuleManagerService serv = getService();
    RemoteCallResult result = new RemoteCallResult();
    boolean status;
    try
    {
      status = serv.getOvercurrentStatus(result);
    }
    catch (Exception e)
    {
      throw new ModuleManagerException("notifyUserEnable() failed", e);
    }
    throwOnError(result);
    return status;
  }

  /**
    Returns a boolean indicating whether PPS is available for synchronization in this configuration.

    @param bayIndex A valid bay index, indicating which bay the queried module is located in
    @return True, if PPS is available, False if not
    @throws ModuleManagerException if any exception is encountered
   */
  public boolean isPpsAvailable(int bayIndex) throws ModuleManagerException
  {
    IModuleManagerService serv = getService();
    RemoteCallResult result = new RemoteCallResult();
    boolean status;
    try
    {
      status = serv.isPpsAvailable(bayIndex, result);
    }
    catch (Exception e)
    {
      throw new ModuleManagerException("isPpsAvailable() failed", e);
    }
    throwOnError(result);
    return status;
  }

  /**
    Notifies the service that the app wants to enable/disable the module in the bay specified.

    @param bayIndex An index to the module bay that should be affected.
    @param enable <b>true</b> if the app would like to run the module, <b>false</b> if not.
    @throws ModuleManagerException if any exception is encountered.
   */
  public void notifyUserEnable(int bayIndex, boolean enable) throws ModuleManagerException
  {
    IModuleManagerService serv = getService();
    RemoteCallResult result = new RemoteCallResult();
    try
    {
      serv.notifyUserEnable(bayIndex, enable, result);
    }
    catch (Exception e)
    {
      throw new ModuleManagerException("notifyUserEnable() failed", e);
    }
    throwOnError(result);
  }

  /**
    Removes a listener from receiving callbacks on the specified bay index.

    @param listener A listener that should not receive client callbacks.
    @param bayIndex An index to the module bay that should no longer be monitored.
    @throws ModuleManagerException if any exception is encountered.
   */
  public void removeModuleListener(int bayIndex, @NonNull ModuleListener listener) throws ModuleManagerException
  {
    Util.requireNonNull(listener, "listener is null!");
    IModuleManagerService serv = getService();
    validateBayNdx(bayIndex);

    ModuleStatusRelay relay;
    synchronized (mStatusRelayMgrs)
    {
      RelayManager<ModuleStatusRelay> relayMgr = mStatusRelayMgrs.get(bayIndex);
      // The relay is removed locally before the remote call. If the remote call fails, the
      // listener is already gone on this side.
      relay = relayMgr.removeRelay(listener);
    }
    if (relay != null)
    {
      RemoteCallResult result = new RemoteCallResult();
      try
      {
        serv.removeModuleListener(bayIndex, relay.getStub(), result);
      }
      catch (Exception e)
      {
        throw new ModuleManagerException("removeModuleListener() failed", e);
      }
      throwOnError(result);
    }
  }

  /**
    Removes a listener from receiving callbacks for hardware problems.

    @param listener A listener that should not receive callbacks
    @throws ModuleManagerException if any exception is encountered
   */
  public void removeOvercurrentListener(@NonNull OvercurrentListener listener) throws ModuleManagerException
  {
    Util.requireNonNull(listener, "listener is null!");
    IModuleManagerService serv = getService();
    OvercurrentRelay relay;
    synchronized (mOvercurrentRelayMgr)
    {
      // The local removal comes first, so a failed remote call still leaves the listener
      // unregistered here.
      relay = mOvercurrentRelayMgr.removeRelay(listener);
    }
    if (relay != null)
    {
      RemoteCallResult result = new RemoteCallResult();
      try
      {
        serv.removeOvercurrentListener(relay.getStub(), result);
      }
      catch (Exception e)
      {
        throw new ModuleManagerException("removeOvercurrentListener() failed", e);
      }
      throwOnError(result);
    }
  }

  /**
    Registers a claim for a module with the service. If this client already holds a live agent adapter for the bay,
    the claim is renewed with the same token and the power extension is updated.

    @param bayIndex Index of the bay of the physical module being claimed.
    @param credentials Opaque data that identifies the module to be claimed.
    @param powerExt The object that will be used by the ModuleManager to power on/off the module. May be null.

    @return The agent adapter for the claimed module.
    @throws ModuleManagerException if any exception is encountered.
   */
  @Nullable
  public AgentAdapter claimModule(int bayIndex, @NonNull String credentials, @Nullable ModulePowerExtension powerExt) throws ModuleManagerException
  {
    Util.requireNonNull(credentials, "credentials is null!");
    IModuleManagerService serv = getService();
    validateBayNdx(bayIndex);

    RemoteCallResult result = new RemoteCallResult();
    synchronized (mAgentAdapters)
    {
      ClientAgentAdapterImpl curAdapter = getAgentAdapter(bayIndex);
      ClientAgentAdapterImpl liveAdapter = null;
      IAgentAdapter newAdapter;
      PowerExtensionRelay powerRelay = null;
      Binder token = null;
      // A claim is reused only if its remote binder is still alive. A dead agent gets a fresh
      // token and a new adapter.
      if ((curAdapter != null) && curAdapter.mIAdapter.asBinder().isBinderAlive())  // Re-claim with an agent that is still alive.
      {
        // The existing relay is reused only when the same extension object is passed again. Any
        // other non-null extension gets a new relay, and null removes it.
        PowerExtensionRelay oldRelay = curAdapter.getPowerExtensionRelay();
        if (oldRelay == null)
        {
          if (powerExt == null)
          {
            powerRelay = null;
          }
          else
          {
            powerRelay = new PowerExtensionRelay(powerExt);
          }
        }
        else if (oldRelay.getPowerExtension() == powerExt)
        {
          powerRelay = oldRelay;
        }
        else
        {
          if (powerExt == null)
          {
            powerRelay = null;
          }
          else
          {
            powerRelay = new PowerExtensionRelay(powerExt);
          }
        }
        // The live adapter's token is sent again, so the service can recognise this as a re-claim
        // by the same client.
        token = curAdapter.mAgentToken;
        liveAdapter = curAdapter;
      }
      else
      {
        token = new Binder();
        if (powerExt == null)
        {
          powerRelay = null;
        }
        else
        {
          powerRelay = new PowerExtensionRelay(powerExt);
        }
      }

      try
      {
        newAdapter = serv.claimModule(token, bayIndex, credentials, powerRelay, result);
      }
      catch (Exception e)
      {
        throw new ModuleManagerException("claimModule() failed", e);
      }
      throwOnError(result);

      // A successful result with a null adapter is treated as an error, so callers never receive a
      // null AgentAdapter.
      if (newAdapter == null)  // Should be non-null when no error was reported
      {
        throw new ModuleManagerException("Unexpected null agent adapter during module claim");
      }

      // If the service returns the same remote adapter, the existing wrapper is kept and only its
      // power relay is swapped. Otherwise a new wrapper replaces the one stored for the bay.
      if ((liveAdapter != null) && (newAdapter == liveAdapter.mIAdapter))
      {
        liveAdapter.setPowerExtensionRelay(powerRelay);
        return liveAdapter;
      }

      curAdapter = new ClientAgentAdapterImpl(token, bayIndex, newAdapter, powerRelay);
      setAgentAdapter(bayIndex, curAdapter);
      return curAdapter;
    }
  }

  /**
    Registers to receive callbacks on the specified bay index.

    @param listener A listener to receive future callbacks.
    @param bayIndex An index to the module bay that should be monitored.
    @throws ModuleManagerException if any exception is encountered.
   */
  public void addModuleListener(int bayIndex, @NonNull ModuleListener listener, @Nullable Handler handler) throws ModuleManagerException
  {
    Util.requireNonNull(listener, "listener is null!");
    IModuleManagerService serv = getService();
    validateBayNdx(bayIndex);

    RelayManager<ModuleStatusRelay> relayMgr;
    ModuleStatusRelay relay;
    synchronized (mStatusRelayMgrs)
    {
      relayMgr = mStatusRelayMgrs.get(bayIndex);
      // If the listener is already registered, its relay is kept and only its handler changes. The
      // service is still asked to add the same stub again.
      relay = relayMgr.getRelay(listener);
      if (relay == null)
      {
        relay = new ModuleStatusRelay(listener, handler);
        relayMgr.addRelay(relay);
      }
      else
      {
        relay.replaceHandler(handler);
      }
    }
    RemoteCallResult result = new RemoteCallResult();
    try
    {
      serv.addModuleListener(bayIndex, relay.getStub(), result);
    }
    catch (Exception e)
    {
      // The relay is dropped on failure so that the local list matches what the service actually
      // holds.
      relayMgr.removeRelay(listener);
      throw new ModuleManagerException("addModuleListener() failed", e);
    }
    // A reported service error also drops the relay before throwOnError() raises it.
    if (result.errorCode != 0)
    {
      relayMgr.removeRelay(listener);
    }
    throwOnError(result);
  }

  /**
    Registers to receive callbacks for global hardware problems.

    @param listener A listener to receive callbacks
    @param handler Handler on which the callbacks are posted, or null to use the current thread's Looper.
    @throws ModuleManagerException if any exception is encountered
   */
  public void addOvercurrentListener(@NonNull OvercurrentListener listener, @Nullable Handler handler) throws ModuleManagerException
  {
    Util.requireNonNull(listener, "listener is null!");
    IModuleManagerService serv = getService();
    // A null handler means callbacks go to the calling thread's Looper, so the call is refused on
    // a thread that has none.
    if ((handler == null) && (Looper.myLooper() == null))
    {
      throw new IllegalArgumentException("Current thread does not contain a Looper!");
    }

    OvercurrentRelay relay;
    synchronized (mOvercurrentRelayMgr)
    {
      relay = mOvercurrentRelayMgr.getRelay(listener);
      if (relay == null)
      {
        relay = new OvercurrentRelay(listener, handler);
        mOvercurrentRelayMgr.addRelay(relay);
      }
      else
      {
        relay.replaceHandler(handler);
      }
    }
    RemoteCallResult result = new RemoteCallResult();
    try
    {
      serv.addOvercurrentListener(relay.getStub(), result);
    }
    catch (Exception e)
    {
      mOvercurrentRelayMgr.removeRelay(listener);
      throw new ModuleManagerException("addOvercurrentListener() failed", e);
    }
    if (result.errorCode != 0)
    {
      mOvercurrentRelayMgr.removeRelay(listener);
    }
    throwOnError(result);
  }

  /**
   * Finalization tears down listeners and the connection if the manager is collected without
   * releaseInstance() being called.
   */
  @Override
  public void finalize() throws Throwable
  {
    super.finalize();
    deinit();
  }

  /**
    Throws a ModuleManagerException if the bay index is out of range.
  */
  private void validateBayNdx(int bayIndex) throws ModuleManagerException
  {
    // mBayCount stays 0 until the first successful connect, so every index is rejected before
    // then.
    if ((bayIndex < 0) || (bayIndex >= mBayCount))
    {
      throw new ModuleManagerException("Invalid bay index: " + bayIndex);
    }
  }

  /**
    Test helper that makes the service simulate hardware events such as overcurrent and module attachment.
  */
  public class EmpowerHardware
  {
    /**
      Constructor is private to help enforce class interface.
    */
    private EmpowerHardware()
    {
    }

    /**
      Sets a simulated global overcurrent status.
    */
    public boolean setFakeGlobalOvercurrent(boolean overcurrent) throws ModuleManagerException
    {
      IModuleManagerService serv = getService();
      RemoteCallResult result = new RemoteCallResult();
      boolean status;
      try
      {
        status = serv.setFakeOvercurrentStatus(overcurrent, result);
      }
      catch (Exception e)
      {
        throw new ModuleManagerException("setFakeGlobalOvercurrent() failed", e);
      }
      throwOnError(result);
      return status;
    }

    /**
      Sets a simulated module attached status for the specified bay.
    */
    public boolean setFakeModuleAttach(int bayIndex, boolean attached) throws ModuleManagerException
    {
      IModuleManagerService serv = getService();
      validateBayNdx(bayIndex);
      RemoteCallResult result = new RemoteCallResult();
      boolean status;
      try
      {
        status = serv.setFakePortAttachedStatus(bayIndex, attached, result);
      }
      catch (Exception e)
      {
        throw new ModuleManagerException("setFakeModuleAttach() failed", e);
      }
      throwOnError(result);
      return status;
    }

    /**
      Sets a simulated overcurrent status for the specified bay.
    */
    public boolean setFakeModuleOvercurrent(int bayIndex, boolean overcurrent) throws ModuleManagerException
    {
      IModuleManagerService serv = getService();
      validateBayNdx(bayIndex);
      RemoteCallResult result = new RemoteCallResult();
      boolean status;
      try
      {
        status = serv.setFakePortOvercurrentStatus(bayIndex, overcurrent, result);
      }
      catch (Exception e)
      {
        throw new ModuleManagerException("setFakeModuleOvercurrent() failed", e);
      }
      throwOnError(result);
      return status;
    }
  }
}
