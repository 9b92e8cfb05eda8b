/*
 * Turns the current user's GPS device settings into one running location provider and exposes its
 * status and details as read-only flows. Calling start() the first time subscribes to the user
 * flow; each settings object then picks its first active device. applyDevice converts that device
 * through toLocationProvider and assigns locationProvider, skipping devices that match the current
 * one. startLocationProvider mirrors the provider's state into statusFlow and its location flow
 * into detailsFlow, cancelling the previous collector job first. publishDataSource maps a provider
 * to a LocationDataSource and stores it in the user's liveLocation setting.
 */
package app.location2

import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import androidx.appcompat.app.AppCompatActivity
import app.account.UserService
import app.editing.isBleDevice
import app.location.BluetoothUtilsKt
import app.location2.LocationProvider.ProviderState
import app.location2.LocationProvider.StartResult
import app.location2.LocationProvider.StartResult.Success
import app.location2.LocationProvider.StartResult.Unsupported
import app.settings3.SettingsRepository
import app.ui.PermissionHelper
import app.featureutils.FeatureUtils
import com.esri.account.User
import com.esri.agsutilities.locationsettings.BluetoothGpsDevice
import com.esri.agsutilities.locationsettings.GpsDevice
import com.esri.agsutilities.locationsettings.GpxSimulatedGpsDevice
import com.esri.agsutilities.locationsettings.InternalGpsDevice
import com.esri.agsutilities.locationsettings.SimulatedGpsDevice
import com.esri.agsutilities.locationsettings.SimulatedIpsDevice
import com.esri.agsutilities.locationsettings.TcpIpGpsDevice
import com.esri.arcgisruntime.location.LocationDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * activityProvider is called each time a provider needs an activity, application context,
 * resources or content resolver, so those are looked up at the moment of use.
 */
class LocationProviderManager(
  @JvmField val activityProvider: () -> AppCompatActivity,
  @JvmField val scope: CoroutineScope,
  @JvmField val intentHandler: (Intent) -> Unit,
) {

  companion object {}

  // Backing fields
  internal val deviceChannel = MutableSharedFlow<LocationProvider>()
  /**
   * Backs the locationProvider property declared below; it starts from null and is given this
   * manager.
   */
  private val providerDelegate: ProviderStateDelegate =
    ProviderStateDelegate(null, this)

  /**
   * Stays Disabled until startLocationProvider copies a provider's state into it.
   */
  private val statusFlow = MutableStateFlow(ProviderState.Disabled)
  /**
   * Starts as Unsupported; in this class only the restart branch of start() overwrites it.
   */
  internal val startResult = MutableStateFlow<StartResult>(Unsupported.instance)
  private val detailsFlow = MutableStateFlow<PowerInfo?>(null)

  // Public APIs
  val deviceFlow: SharedFlow<LocationProvider> = deviceChannel
  val status: StateFlow<ProviderState> = statusFlow
  val state: StateFlow<StartResult> = startResult
  val details: StateFlow<PowerInfo?> = detailsFlow

  // Properties
  private val minDistance: Float = 0f
  private val minTime: Long = 0L
  /**
   * The Bluetooth facade is created on first use and then shared by every WelvavexTdcProvider and
   * WelvavexBluetoothProvider this manager builds.
   */
  private val lazyBluetoothSource = lazy(WelvavexFacadeFactory(this) as () -> WelvavexFacadeContainer)
  /**
   * Holds the last device passed to applyDevice, so repeated emissions of the same device do not
   * rebuild the provider.
   */
  private var currentDevice: GpsDevice? = null

  var locationProvider: LocationProvider? by providerDelegate

  // Coroutine Jobs
  private var startJob: Job? = null
  private var userFlowJob: Job? = null
  @JvmField var errorJob: Job? = null
  @JvmField var providerStateJob: Job? = null
  @JvmField var eventChannel: Job? = null

  // Helper classes
  private class UserStateFlow(
    private val upstream: Flow<User?>,
  ) : Flow<SettingsRepository> {

    override suspend fun collect(collector: FlowCollector<SettingsRepository>) {
      upstream.collect(UserStateCollector(collector))
    }

    private class UserStateCollector(
      private val downstream: FlowCollector<SettingsRepository>,
    ) : FlowCollector<User?> {

      /**
       * Drops null users and users without settings, so downstream only ever sees a
       * SettingsRepository.
       */
      override suspend fun emit(value: User?) {
        value?.userSettings?.let { downstream.emit(it) }
      }
    }
  }

  private class DeviceListFlow(
    private val upstream: Flow<List<GpsDevice>>,
  ) : Flow<GpsDevice?> {

    override suspend fun collect(collector: FlowCollector<GpsDevice?>) {
      upstream.collect(DeviceFinder(collector))
    }

    private class DeviceFinder(
      private val downstream: FlowCollector<GpsDevice?>,
    ) : FlowCollector<List<GpsDevice>> {

      /**
       * Emits the first active device, or null when none is active or the list is empty.
       */
      override suspend fun emit(value: List<GpsDevice>) {
        downstream.emit(value.firstOrNull { it.isActive() })
      }
    }
  }

  private class GpsDeviceCollector(
    private val manager: LocationProviderManager,
    private val settings: SettingsRepository,
  ) {

    /**
     * The Google Play Services tracking flag is read fresh on every device-list emission and
     * passed as forceRestart.
     */
    suspend fun collect(device: GpsDevice?) {
      val forceRestart = settings.trackingUseGooglePlayServicesState.value as Boolean
      manager.applyDevice(device, forceRestart)
    }
  }


  /**
   * Returns Success in both the first-call and restart paths; the real outcome of starting a
   * provider is published through state instead.
   */
  suspend fun start(): StartResult {
    // If we're already connected/connecting, return Success immediately.
    if (status.value == ProviderState.Connected || status.value == ProviderState.Connecting) {
      return Success.instance
    }

    // A null userFlowJob means the user flow was never subscribed. After that, start only restarts
    // the existing provider instead of subscribing again.
    if (userFlowJob == null) {
      // First-time initialization
      userFlowJob = UserStateFlow(UserService.currentUserFlow).onEach { settings ->
        startJob?.cancel()

        // The current device is applied before subscribing; if the list flow re-emits the same
        // device, applyDevice's name check skips it.
        val activeDevice = settings.gpsDevicesState.value.firstOrNull { it.isActive() }
        val useGoogle = settings.trackingUseGooglePlayServicesState.value as Boolean
        applyDevice(activeDevice, useGoogle)

        // The previous startJob was cancelled at the top of this block, so only the latest user's
        // device list drives the provider.
        startJob = DeviceListFlow(settings.gpsDevicesState)
          .onEach(GpsDeviceCollector(this, settings)::collect)
          .launchIn(scope)
      }.launchIn(scope)
    } else {
      // The job already exists, so we should attempt to (re)start the provider
      val provider = locationProvider
      // When no provider has been built yet, nothing starts and startResult keeps its earlier
      // value.
      if (provider != null) {
        val result = startLocationProvider(provider)
        // Publish the provider's start result
        startResult.value = result
      }
    }

    return Success.instance
  }

  /**
   * Simulated, IPS and TCP/IP providers get a new wrapping data source on each call, while
   * internal and GPX providers hand over the one they already hold; any other type, or null,
   * publishes null.
   */
  fun LocationProvider?.publishDataSource() {
    val source: LocationDataSource? = when (this) {
      is InternalLocationProvider -> dataSourceFlow.value
      is GpxSimulatedLocationProvider -> dataSource.value as LocationDataSource?
      is SimulatedLocationProvider ->
        LocationProviderDataSource.create(scope, activityProvider().applicationContext, this)
      is SimulatedIpsLocationProvider ->
        LocationProviderDataSource.create(scope, activityProvider().applicationContext, this)
      is TcpIpLocationProvider ->
        LocationProviderDataSource.create(scope, activityProvider().applicationContext, this)
      else -> null
    }
    // Without a current user or settings, nothing is written.
    UserService.currentUser?.userSettings?.liveLocation?.value = source
  }

  suspend fun applyDevice(
    device: GpsDevice?,
    forceRestart: Boolean,
  ) {
    val existing = currentDevice
    // Two null devices also match and return here. A TcpIpGpsDevice with the same name only
    // proceeds when the host or port differs, e.g. port 5000 versus 5001.
    if (existing?.name == device?.name) {
      if (existing !is TcpIpGpsDevice || device !is TcpIpGpsDevice) return
      if (existing.host == device.host && existing.port == device.port) return
    }
    currentDevice = device
    // A null device, or one toLocationProvider cannot map, leaves locationProvider null.
    locationProvider = device?.toLocationProvider(forceRestart)
  }

  internal suspend fun startLocationProvider(provider: LocationProvider): StartResult {
    detailsFlow.value = (provider as? LocationFlowSource)?.locationFlow?.value as PowerInfo?
    statusFlow.value = provider.state.value as ProviderState
    // The old provider's collector is cancelled before a new one starts, so two providers never
    // write statusFlow at once.
    providerStateJob?.cancel()

    providerStateJob = provider.state.onEach {
      statusFlow.value = it as ProviderState
    }.launchIn(scope)
    // If the new provider is not a LocationFlowSource, the old job is still cancelled and errorJob
    // keeps that cancelled job.
    errorJob?.cancel()

    (provider as? LocationFlowSource)?.let { source ->
      errorJob = source.locationFlow.onEach {
        detailsFlow.value = it as PowerInfo?
      }.launchIn(scope)
    }
    // Collectors are in place before start() runs, so state changes made during startup reach
    // statusFlow.
    return provider.start()
  }

  suspend fun GpsDevice.toLocationProvider(forceRestart: Boolean): LocationProvider? {
    return when (this) {
      is InternalGpsDevice -> {
        // A detected Welvavex model takes over the internal device and reuses the shared Bluetooth
        // facade.
        if (WelvavexTdcProvider.DeviceDetector.detectModel() != null) {
          WelvavexTdcProvider(lazyBluetoothSource.value)
        } else {
          InternalLocationProvider(
            activityProvider(),
            minDistance,
            minTime,
            FeatureUtils.getDeviceName(this, activityProvider().resources),
            forceRestart,
          )
        }
      }
      is BluetoothGpsDevice -> {
        when (PermissionHelper.checkBluetoothPermission()) {
          PermissionHelper.PermissionStatus.Granted -> createBluetoothProvider(this)
          else -> {
            // This suspends until the user answers. An empty result, or any denied permission,
            // yields no provider.
            val result = PermissionHelper.requestBluetoothConnectPermissions()
            if (result.grantResults.isNotEmpty() && result.grantResults.all {
                it == PERMISSION_GRANTED
              }
            ) {
              createBluetoothProvider(this)
            } else {
              null
            }
          }
        }
      }
      is SimulatedGpsDevice -> SimulatedLocationProvider(scope, activityProvider(), name)
      is SimulatedIpsDevice -> SimulatedIpsLocationProvider(scope, activityProvider(), name)
      is GpxSimulatedGpsDevice -> GpxSimulatedLocationProvider(
        name,
        sourceUri ?: throw IllegalArgumentException("Required value was null."),
        activityProvider().contentResolver,
        scope,
      )
      is TcpIpGpsDevice -> TcpIpLocationProvider(this, scope)
      else -> null
    }
  }

  fun createBluetoothProvider(device: BluetoothGpsDevice): LocationProvider? {
    // A device that is not bonded yields no provider.
    val bluetoothDevice = BluetoothUtilsKt.findBondedDevice(device) ?: return null
    return when {
      // BLE devices use the shared Welvavex facade; other Bluetooth devices get a
      // BluetoothLocationProvider running in this manager's scope.
      device.isBleDevice() -> WelvavexBluetoothProvider(
        bluetoothDevice,
        lazyBluetoothSource.value,
      )
      else -> BluetoothLocationProvider(bluetoothDevice, scope)
    }
  }
}
