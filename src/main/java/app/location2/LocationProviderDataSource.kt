/*
 * Feeds an ArcGIS location display from a LocationProvider's GNSS stream. Each fix is lowered by
 * the antenna height and reprojected to the active location profile unless that profile already
 * applies. It then gets a sensor heading and optional 95 confidence accuracy scaling, and is
 * pushed to the map through updateLocation and republished on location. A once-per-second ticker
 * marks the last fix stale and re-sends it to the map. onStart and onStop launch and cancel the
 * collecting jobs, the rotation-vector sensor listener and the optional passive Android source,
 * while setLocationProvider swaps the upstream and restarts collection if already started.
 */
package app.location2

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.LocationManager
import app.account.UserService
import app.editing.isActiveProfile
import app.editing.toLocation
import app.extensions.isPlayServicesAvailable
import app.ui.tickerFlow
import logging.AppLogger
import app.map.MapSettingsResolver
import app.portal.CoordinateStrings
import app.settings3.SettingsRepository
import com.esri.arcgisruntime.location.AndroidLocationDataSource
import com.esri.arcgisruntime.location.LocationDataSource
import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.mapping.view.LocationDisplay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onEach
import java.util.concurrent.TimeUnit

class LocationProviderDataSource(
    context: Context,
    private val lifecycleScope: CoroutineScope
) : LocationDataSource(),
    LocationDisplay.AutoPanModeChangedListener,
    CoroutineScope by lifecycleScope {

    companion object {
        fun create(
            scope: CoroutineScope,
            context: Context,
            locationProvider: LocationProvider
        ): LocationProviderDataSource {
            // The provider is attached right after construction; setLocationProvider only launches
            // collection here if status is already STARTED, otherwise collection begins in
            // onStart.
            return LocationProviderDataSource(context, scope)
                .apply {
                    setLocationProvider(locationProvider)
                }
        }

        //settings of the currently signed in user
        fun getSettings(): SettingsRepository {
            // requireNotNull throws when no user is signed in; this runs while the object is
            // constructed (passiveDataSource) and again on every fix.
            val user = requireNotNull(UserService.currentUser)
            return user.userSettings
        }
    }

    /**
     * When set, its is95ConfidenceEnabled flow replaces the signed-in user's setting for each fix.
     */
    var config: MapSettingsResolver? = null

    /**
     * Job handles are kept so onStop and setLocationProvider can cancel them; all are launched in
     * lifecycleScope.
     */
    private var locationJob: Job? = null
    private var stateJob: Job? = null
    private var staleMonitorJob: Job? = null

    private var locationProvider: LocationProvider? = null

    /**
     * Holds the last processed fix, which the stale ticker reads; it is reset to null whenever the
     * provider changes.
     */
    internal val mutableLocation = MutableStateFlow<GnssLocation?>(null)
    val location: StateFlow<GnssLocation?> = mutableLocation

    private val mutableStale = MutableStateFlow(false)
    val stale: StateFlow<Boolean> = mutableStale

    private val mutableProviderStatus = MutableStateFlow<LocationProvider.SatelliteCount?>(null)
    val providerStatus: StateFlow<LocationProvider.SatelliteCount?> = mutableProviderStatus

    /**
     * The ticker flow is cold, so these checks run only while staleMonitorJob collects it; with no
     * fix yet the stale flag is left unchanged.
     */
    private val staleTicks = tickerFlow(TimeUnit.SECONDS.toMillis(1), TimeUnit.SECONDS.toMillis(1)).onEach {
        //check every second if the last location we got is still valid
        val gps = location.value
        if(gps is GnssLocation) {
            if(gps.isStale()) {
                //if its no longer valid, mark it so, and inform the map of the last point we got
                val loc = toLocation(gps)
                // updateLocation and the flag change are done on Main, the same dispatcher the
                // collector uses for map updates.
                withContext(Dispatchers.Main) {
                    updateLocation(loc)
                    mutableStale.value = true
                }
            } else {
                //if the last point is still valid, just clear the stale flag
                mutableStale.value = false
            }
        }
    }

    /**
     * sensorRegistered is tracked on this tracker so onStart and onStop never register or
     * unregister the listener twice.
     */
    private val headingSensor = (context.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        .let { SensorHeadingTracker(it) }

    /**
     * Passes headings reported by the passive source into this data source's heading.
     */
    private val headingListener = LocationDataSource.HeadingChangedListener { updateHeading(it.heading) }

    //optional passivedatasource
    private val passiveDataSource: AndroidLocationDataSource? = if(
        getSettings().trackingUseGooglePlayServicesState.value as Boolean
        && context.isPlayServicesAvailable
    ) {
        // Passive provider with zero minimum time and distance; the setting is read once at
        // construction, so later changes do not affect this instance.
        AndroidLocationDataSource(context, LocationManager.PASSIVE_PROVIDER, 0L, 0f)
    } else {
        null
    }

    override fun onAutoPanModeChanged(event: LocationDisplay.AutoPanModeChangedEvent) {
        // Only the passive source reacts to auto-pan changes; with no passive source this does
        // nothing.
        passiveDataSource?.onAutoPanModeChanged(event)
    }

    override fun onStart() {
        // Start is reported complete before any job launches, so the status check in the collector
        // already passes when fixes arrive.
        onStartCompleted(null)
        launch(Dispatchers.Main) {
            // The ticker runs on Default, but the job field is assigned on Main, where onStop also
            // reads it.
            staleMonitorJob = launch(Dispatchers.Default) {
                staleTicks.collect { /*do nothing*/ }
            }
            startCollectingLocations()
            if(!headingSensor.sensorRegistered) {
                headingSensor.sensorRegistered = true
                headingSensor.sensorManager.run {
                    registerListener(
                        headingSensor.listener,
                        getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR),
                        SensorManager.SENSOR_DELAY_NORMAL
                    )
                }
            }

            //start the passive data source and feed it heading changes
            passiveDataSource?.startAsync()
            passiveDataSource?.addHeadingChangedListener(headingListener)
        }
    }

    /**
     * Teardown is posted to Main like setup, so it runs after an already queued onStart coroutine
     * and sees the job fields it assigned.
     */
    override fun onStop() {
        launch(Dispatchers.Main) {
            staleMonitorJob?.cancel()
            staleMonitorJob = null
            locationJob?.cancel()
            locationJob = null
            stateJob?.cancel()
            stateJob = null

            //stop listening to sensors for heading
            if(headingSensor.sensorRegistered) {
                headingSensor.sensorRegistered = false
                headingSensor.sensorManager.run {
                    unregisterListener(headingSensor.listener)
                }
            }

            passiveDataSource?.removeHeadingChangedListener(headingListener)
            passiveDataSource?.stopAsync()
        }
    }

    fun startCollectingLocations() {
        // Without a provider nothing is collected; the jobs inherit lifecycleScope's dispatcher.
        locationProvider?.let { provider ->
            locationJob = launch {
                (provider.location as StateFlow<GnssLocation?>).collect { gnssLocation ->
                    if (status == Status.STARTED && gnssLocation != null) {

                        // get the antenna height from the active device (or use 0.0)
                        val height = getSettings().activeGpsDevice
                            ?.antennaHeight ?: 0.0f

                        // if antenna height > 0 then adjust z value of the location
                        var location = gnssLocation.position
                        // Example: z 100.0 with a 1.8 antenna height becomes 98.2.
                        if (height > 0.0f) {
                            // Set the z value of the position
                            location = GeometryEngine.setZ(location, location.z - height) as Point
                        }

                        //check if an active location profile applies
                        val activeCrs = getSettings().locationProfilesState.value
                            .firstOrNull { it.isActive }
                        // An active profile that isActiveProfile accepts keeps the
                        // height-corrected point unchanged.
                        if (activeCrs != null && isActiveProfile(activeCrs)) {
                            //if it is, use it as-is
                        } else {
                            //otherwise, transform the coordinate to the active location profile's
                            //spatial reference

                            val location2 = getSettings().activeLocationProfile
                            val startWkid = location2.sourceSpatialReference
                                ?: throw IllegalArgumentException("Required value was null.")
                            val endWkid = location2.targetSpatialReference
                                ?: throw IllegalArgumentException("Required value was null.")
                            val transformation = location2.datumTransformation

                            // The point is copied with altitude 0.0 and the profile's source
                            // reference, so the projection reads the coordinates in that
                            // reference.
                            val projPos = CoordinateStrings.copyPoint(location, alt = 0.0, sr = startWkid)
                            try {
                                location = GeometryEngine.project(projPos, endWkid, transformation) as Point
                            } catch (e: Exception) {
                                // A failed projection drops this fix: neither the map nor the
                                // location flow changes, so the ticker may later mark the previous
                                // fix stale.
                                AppLogger.log("Error applying transformation to coordinates", AppLogger.LogCategory.GPS, e)

                                //if it failed, just return so we dont try to update the data source
                                return@collect
                            }
                        }

                        //decorate it with heading information
                        val heading = headingSensor.heading?.value as Double? ?: 0.0

                        //build a new modified version of the location
                        val is95Flow = config?.is95ConfidenceEnabled
                            ?: getSettings().is95ConfidenceEnabled
                        // The flow's value is cast to Boolean, so it must hold one.
                        val is95 = is95Flow.value as Boolean
                        // The copy takes the processed position, the possibly scaled accuracies
                        // and the sensor heading, which falls back to 0.0 when the tracker has no
                        // reading.
                        val newLocation = GnssLocation.copy(gnssLocation,
                            location,
                            if(is95) {
                                // Example: 2.0 horizontal accuracy becomes 3.4616 when is95 is
                                // set.
                                gnssLocation.horizontalAccuracy * 1.7308
                            } else {
                                gnssLocation.horizontalAccuracy
                            },
                            if(is95) {
                                // Example: 3.0 vertical accuracy becomes 5.88 when is95 is set.
                                gnssLocation.verticalAccuracy * 1.96
                            } else {
                                gnssLocation.verticalAccuracy
                            },
                            0, 0, heading, null, null, null, is95,
                            0xFFFFFF and (0x1 or 0x4 or 0x8 or 0x10000 or 0x100000).inv()
                        )

                        //send it off to the map
                        updateLocation(toLocation(newLocation))
                        // Published after the map update; the stale ticker checks this value each
                        // second.
                        mutableLocation.value = newLocation
                    }
                }
            }

            stateJob = launch {
                provider.satellites.collect {
                    // Satellite counts are mirrored unchanged, including null.
                    mutableProviderStatus.value = it as LocationProvider.SatelliteCount?
                }
            }
        }
    }

    fun setLocationProvider(provider: LocationProvider) {
        // Old jobs are cancelled before the swap so the previous provider can no longer write into
        // the flows.
        locationJob?.cancel()
        locationJob = null
        stateJob?.cancel()
        stateJob = null

        // Cleared so observers and the stale ticker see no fix or status until the new provider
        // emits.
        mutableLocation.value = null
        mutableProviderStatus.value = null

        locationProvider = provider

        //if we're already started, immediately get going since we wont "start" again
        if(status == Status.STARTED) {
            // Collection starts immediately here because onStart will not be called again for a
            // running source.
            startCollectingLocations()
        }
    }

}
