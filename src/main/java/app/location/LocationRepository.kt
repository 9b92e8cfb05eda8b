package app.location

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.location2.GnssLocation
import app.location2.GnssServices
import app.location2.LocationProvider
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The app's one location source as the map and editing screens read it: the shared GNSS data
 * source and provider of GnssServices, and the device's location setting.
 */
object LocationRepository {

  /** Whether the data source is started, that is whether the active provider is connected. */
  class DataSourceStatus(@JvmField val isStarted: Boolean)

  /** The device's location setting. */
  class LocationSettings(@JvmField val isLocationEnabled: Boolean)

  val dataSourceStatus: Flow<DataSourceStatus>
    get() = GnssServices.getAuthSession().status
      .map { DataSourceStatus(it == LocationProvider.ProviderState.Connected) }

  /** Whether a fix is at hand. */
  val locationAvailability: LiveData<Boolean>
    get() = GnssServices.locationState.map { it != null }

  /** The latest fix of the shared data source, after the location profile is applied. */
  val latestLocation: StateFlow<GnssLocation?>
    get() = GnssServices.getDataSource().location

  /** The device's location setting, read again each time the location providers change. */
  val locationSettings: Flow<LocationSettings>
    get() = callbackFlow {
      val context = GnssServices.applicationContext
      val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
      trySend(LocationSettings(manager.isLocationEnabled))
      val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
          trySend(LocationSettings(manager.isLocationEnabled))
        }
      }
      context.registerReceiver(receiver, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
      awaitClose { context.unregisterReceiver(receiver) }
    }.distinctUntilChanged { old, new -> old.isLocationEnabled == new.isLocationEnabled }
}
