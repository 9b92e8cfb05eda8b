package app.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import com.esri.arcgisruntime.geometry.Geometry
import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.geometry.SpatialReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/** Hands each value of the LiveData to action while scope is active. */
fun <T> LiveData<T>.observeIn(scope: CoroutineScope, action: suspend (T) -> Unit): Job =
    asFlow().onEach(action).launchIn(scope)

/** Whether the text has anything to show (it is not empty). */
val String.isDisplayable: Boolean
    get() = isNotEmpty()

/** The geometry projected to spatialReference on the calling thread. */
fun projectGeometrySync(geometry: Geometry, spatialReference: SpatialReference): Geometry? =
    GeometryEngine.project(geometry, spatialReference)
