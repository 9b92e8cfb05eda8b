package tracking2

import com.esri.arcgisruntime.location.LocationDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The locations this tracker publishes (each accepted location of its source, without the
 * activity it is paired with on [LocationTracker.locationsFlow]).
 */
internal val LocationTracker.featureSource: Flow<LocationDataSource.Location>
    get() = locationsFlow.map { it.first }
