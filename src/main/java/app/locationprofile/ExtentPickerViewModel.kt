/*
 * Builds the map for picking an extent and holds the GPS control's state. At construction it uses
 * the signed-in user's portal basemap, or a WGS84 world map when there is none, and publishes the
 * chosen map through mapSource. A portal basemap loads in viewModelScope and is published only
 * once the load succeeds. gpsIcon recomputes through gpsIconFor whenever autoPanMode,
 * isGpsToolActive or isLocationServiceEnabled changes. onCleared drops the map and unregisters the
 * challenge handler.
 */
package app.locationprofile

import android.app.Application
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.UserService
import app.extensions.isLocationEnabled
import app.map.MapViewModel
import app.portal.tryLoad
import app.ui.ConsumableEvent
import app.ui.PermissionHelper
import app.ui.Result
import auth.ChallengeHandlerRegistry
import com.esri.arcgisruntime.geometry.Envelope
import com.esri.arcgisruntime.geometry.SpatialReferences
import com.esri.arcgisruntime.mapping.ArcGISMap
import com.esri.arcgisruntime.mapping.Basemap
import com.esri.arcgisruntime.mapping.Viewpoint
import com.esri.arcgisruntime.mapping.view.LocationDisplay.AutoPanMode
import com.esri.arcgisruntime.mapping.view.MapView
import com.esri.fieldmaps.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ExtentPickerViewModel(application: Application) : MapViewModel(application) {

    @JvmField var searchText = ""
    val isMapLoading = MutableLiveData(false)

    /**
     * Assigned in init from the user's tracking setting, and true when there is no user or no
     * setting; onGpsToolClick passes it to requestLocation.
     */
    val locationSharingEnabled: Boolean
    val autoPanModeEvent = MutableLiveData<ConsumableEvent<AutoPanMode>>()
    /**
     * A read-only view of autoPanModeEvent, which onGpsToolClick writes.
     */
    val autoPanModeView: LiveData<ConsumableEvent<AutoPanMode>> = autoPanModeEvent
    val isGpsToolActive = MutableLiveData(false)

    /**
     * Raised by the toolbar's Done; the extent picker then asks for the profile's name, and the
     * prompt lowers it again when it closes (the first commit's screen also reads it as `visible`
     * and `isLoading`).
     */
    @JvmField val donePressed = MutableStateFlow(false)

    /** Whether the map's location display has a location, kept by the extent picker's location listener. */
    @JvmField val locationAvailable = MutableStateFlow(false)

    /**
     * Permission and device location are read only when one of the three sources fires, so a
     * change to either of them alone does not refresh the icon.
     */
    val gpsIcon by lazy {
        MediatorLiveData<Drawable>().apply {
            addSource(autoPanMode) {
                value = gpsIconFor(this@ExtentPickerViewModel, application)
            }
            addSource(isGpsToolActive) {
                value = gpsIconFor(this@ExtentPickerViewModel, application)
            }
            addSource(isLocationServiceEnabled) {
                value = gpsIconFor(this@ExtentPickerViewModel, application)
            }
        }
    }

    init {
        // if a user is signed in, use their map basemaps
        val portal = UserService.currentUser?.portal
        val portalInfo = portal?.portalInfo
        if (portalInfo != null) {
            val defaultVector = portalInfo.defaultVectorBasemap
            val defaultMapBasemap = portalInfo.defaultBasemap
            // A vector default is used only if the portal prefers vectors. Otherwise the plain
            // default basemap is used, and with neither the world map is shown.
            if (portalInfo.useVectorBasemaps() && defaultVector != null) {
                createMapWithBasemap(defaultVector)
            } else if (defaultMapBasemap != null) {
                createMapWithBasemap(defaultMapBasemap)
            } else {
                showWorldMap()
            }
        } else {
            showWorldMap()
        }

        // set the location data source's is enabled state
        locationSharingEnabled = UserService.currentUser?.userSettings?.trackingEnabledState?.value ?: true
    }

    private fun createMapWithBasemap(basemap: Basemap) {
        // Registered before loading so that authentication challenges raised during the load reach
        // it, and removed after the load whatever its result.
        ChallengeHandlerRegistry.addHandler(challengeHandler, true)
        val arcGISMap = ArcGISMap(basemap)
        viewModelScope.launch {
            val result = arcGISMap.tryLoad()
            if (result is Result.Success<*, *>) {
                isMapLoading.value = false
                mapSource.value = arcGISMap
            }
            // A failed load replaces the pending basemap with the world map, so the screen always
            // gets a map.
            if (result is Result.Failure<*, *>) {
                // If the basemap fails to load, show an empty basemap
                showWorldMap()
            }
            ChallengeHandlerRegistry.removeHandler(challengeHandler)
        }
    }

    /**
     * Nothing is wired to the map view on attach.
     */
    override fun onMapViewAttached(mapView: MapView) {}

    override fun onCleared() {
        super.onCleared()
        map.value?.basemap = null
        mapSource.value = null
        // Removed here as well, because viewModelScope is cancelled on clear and the removal after
        // the load may never run.
        ChallengeHandlerRegistry.removeHandler(challengeHandler)
    }

    private fun showWorldMap() {
        // The world map has no basemap and starts out framed on the full WGS84 envelope.
        mapSource.value = ArcGISMap(
            SpatialReferences.getWgs84()
        ).apply {
            // set viewpoint to the whole earth
            initialViewpoint = Viewpoint(Envelope(-180.0, -90.0, 180.0, 90.0, SpatialReferences.getWgs84()))
        }
        // Set true here and set false only after a portal basemap loads successfully.
        isMapLoading.value = true
    }

    companion object {
        fun gpsIconFor(viewModel: ExtentPickerViewModel, application: Application): Drawable? {
            // GPS counts as fixed only when location permission is granted and device location is
            // enabled.
            val isGpsFixed = if (PermissionHelper.checkLocationPermission() == PermissionHelper.PermissionStatus.Granted) viewModel.getApplication<Application>().applicationContext.isLocationEnabled() else false
            return ContextCompat.getDrawable(
                application,
                if (isGpsFixed) {
                    // Example: fixed, tool active and COMPASS_NAVIGATION gives the compass icon,
                    // while an inactive tool gives gps_not_fixed whatever the pan mode.
                    if (viewModel.isGpsToolActive.value == true) {
                        when (viewModel.autoPanMode.value) {
                            AutoPanMode.RECENTER -> R.drawable.gps_fixed_24dp
                            AutoPanMode.OFF -> R.drawable.gps_autopan_off_24dp
                            AutoPanMode.COMPASS_NAVIGATION -> R.drawable.compass_action_icon
                            else -> R.drawable.gps_not_fixed_24dp
                        }
                    } else {
                        R.drawable.gps_not_fixed_24dp
                    }
                } else {
                    R.drawable.gps_not_fixed_24dp
                }
            )
        }
    }
}
