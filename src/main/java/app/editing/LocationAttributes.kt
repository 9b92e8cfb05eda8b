package app.editing

import com.esri.arcgisruntime.location.LocationDataSource
import tracking2.ActivityType

/**
 * The activity recorded with this location: the motion tracker's data source keeps it as the
 * ordinal under "trackerActivity" among the location's source properties; a location without it
 * (another source) gives [ActivityType.Unknown], as an upload without an activity does.
 */
fun LocationDataSource.Location.locationAttributes(): ActivityType =
    (additionalSourceProperties?.get("trackerActivity") as? Int)?.let { ActivityType.map[it] } ?: ActivityType.Unknown
