package app.location

import com.esri.arcgisruntime.location.LocationDataSource

/**
 * The floor of an indoor fix (its vertical order), read from the additional source properties;
 * null when the source gives none.
 */
val LocationDataSource.Location.floor: Number?
    get() = additionalSourceProperties?.get(LocationDataSource.Location.KEY_FLOOR) as? Number

/**
 * The position source of a fix (for example "BLE" for an indoor positioning beacon), read from the
 * additional source properties; null when the source gives none.
 */
val LocationDataSource.Location.locationSource: String?
    get() = additionalSourceProperties?.get(LocationDataSource.Location.KEY_POSITION_SOURCE) as? String
