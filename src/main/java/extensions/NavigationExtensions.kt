package extensions

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.esri.arcgisruntime.mapping.floor.FloorFacility
import com.esri.arcgisruntime.mapping.floor.FloorLevel

/** True when the current destination has the directions' action, so navigating with them can't fail. */
fun NavController.canNavigate(directions: NavDirections): Boolean =
    currentDestination?.getAction(directions.actionId) != null

/** The facility's levels; none without a facility. */
fun FloorFacility?.floorLevels(): List<FloorLevel> = this?.levels ?: emptyList()
