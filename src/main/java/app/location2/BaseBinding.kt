package app.location2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import welvavex.jssi.android.catalystfacade.CatalystFacade
import welvavex.jssi.android.catalystfacade.PowerSourceState
import welvavex.jssi.android.catalystfacade.ReturnCode

/**
 * Base of the Welvavex receiver providers (built-in and Bluetooth): sets up the shared facade
 * container for the receiver, connects through the subclass and publishes the connection state
 * and the receiver's power.
 */
abstract class BaseBinding(
  private val welvavexFacadeContainer: WelvavexFacadeContainer,
  @JvmField val deviceType: DeviceType,
  @JvmField val name: String?,
) : LocationProvider, LocationFlowSource {

  @JvmField
  val mutableState = MutableStateFlow(LocationProvider.ProviderState.Disabled)
  private val mutableLocation = MutableStateFlow<GnssLocation?>(null)
  private val mutableSatellites = MutableStateFlow<LocationProvider.SatelliteCount?>(null)
  private val powerInfo = MutableStateFlow<PowerInfo?>(null)

  @JvmField
  val catalystFacade: CatalystFacade = welvavexFacadeContainer.facade

  abstract fun connect(): ReturnCode

  open fun onPowerUpdate(powerState: PowerSourceState) {
    powerInfo.value = PowerInfo(powerState.batteryLevel, powerState.isCharging)
  }

  override fun getLocation(): MutableStateFlow<GnssLocation?> = mutableLocation

  override fun getSatellites(): MutableStateFlow<LocationProvider.SatelliteCount?> = mutableSatellites

  override fun getState(): MutableStateFlow<LocationProvider.ProviderState> = mutableState

  override fun getLocationFlow(): MutableStateFlow<PowerInfo?> = powerInfo

  override suspend fun start(): LocationProvider.StartResult {
    // The facade container logs in once for every receiver; a failed login leaves the provider as
    // it was.
    val setup = welvavexFacadeContainer.setup(name ?: "")
    if (setup != LocationProvider.StartResult.Success.instance) return setup
    mutableState.value = LocationProvider.ProviderState.Connecting
    val code = withContext(Dispatchers.Default) { connect() }
    return if (code == ReturnCode.Success) {
      mutableState.value = LocationProvider.ProviderState.Connected
      LocationProvider.StartResult.Success.instance
    } else {
      mutableState.value = LocationProvider.ProviderState.Disconnected
      LocationProvider.StartResult.Failure(IllegalStateException("Receiver connection failed ($code)"))
    }
  }

  override fun stop() {
    mutableState.value = LocationProvider.ProviderState.Disconnected
  }
}
