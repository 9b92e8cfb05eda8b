package util

import app.location2.PositionFix
import com.esri.arcgisruntime.location.LocationDataSource

/**
 * The floor of an indoor fix (its vertical order), read from the fix's attributes; null when the
 * source gives none.
 */
val PositionFix.floor: Int?
    get() = (attributes?.get(LocationDataSource.Location.KEY_FLOOR) as? Number)?.toInt()
