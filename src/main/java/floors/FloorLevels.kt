package floors

import com.esri.arcgisruntime.mapping.floor.FloorFacility
import com.esri.arcgisruntime.mapping.floor.FloorLevel

/** The facility's levels from the lowest vertical order to the highest. */
fun FloorFacility.sortedLevels(): List<FloorLevel> = levels.sortedBy { it.verticalOrder }
