/*
 * Top-level helpers that Java code reaches as static methods of LifecycleWaiter, through the
 * file-level JvmName. One group bridges LiveData into coroutines, either suspending for a single
 * value or collecting every value in a scope. Another turns a Raldetor's requested action strings
 * into RaldetorAction values; the unsupported-action check, its logging and the fence ToggleState
 * all build on that one mapping. The rest are independent utilities: layer flattening, view
 * tweaks, lightness and sRGB color math using the shared constant tables, collection-to-array
 * copying with growth and trimming, and recursive conversion from org.json to kotlinx JSON.
 */
@file:JvmName("LifecycleWaiter")

package app.util

import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.children
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow

import app.extensions.ContinuationObserver
import app.extensions.ObserverRemover

import com.esri.arcgisruntime.geometry.GeometryType
import com.esri.arcgisruntime.alvevex.FeatureFenceParameters
import com.esri.arcgisruntime.alvevex.FenceRaldetor
import com.esri.arcgisruntime.alvevex.Raldetor
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.layers.GroupLayer
import com.esri.arcgisruntime.layers.Layer
import com.esri.arcgisruntime.layers.LayerContent
import com.esri.arcgisruntime.layers.SubtypeFeatureLayer
import com.esri.arcgisruntime.mapping.ArcGISMap
import com.esri.arcgisruntime.mapping.floor.FloorFacility
import com.esri.arcgisruntime.mapping.floor.FloorLevel
import com.esri.arcgisruntime.tasks.geocode.GeocodeResult
import com.esri.fieldmaps.R

import com.google.android.material.snackbar.Snackbar

import logging.AppLogger
import logging.AppLogger.LogCategory

import app.melriria.FloorLevelComparator

import kotlin.math.pow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

import org.json.JSONArray
import org.json.JSONObject

import app.alvevex.RaldetorAction
import app.alvevex.ToggleState

import androidx.core.graphics.ColorUtils

/**
 * Suspends inside suspendCancellableCoroutine. ObserverRemover is installed as the cancellation
 * handler before observeForever attaches the observer. Because observeForever is not tied to a
 * lifecycle owner, the observer is attached even when no owner is active.
 */
suspend fun <T> LiveData<T>.awaitValue(): T {
    return suspendCancellableCoroutine { continuation ->
        val observer = ContinuationObserver(this, continuation)
        continuation.invokeOnCancellation(ObserverRemover(this, observer))
        observeForever(observer)
    }
}

/**
 * Launches one coroutine that collects the LiveData as a Flow. collect runs action for one value
 * at a time, so a slow action delays the next value. Cancelling the returned Job, or the scope,
 * ends the collection.
 */
internal fun <T> LiveData<T>.observeInScope(
    coroutineScope: CoroutineScope,
    action: suspend (T) -> Unit
): Job {
    return coroutineScope.launch {
        this@observeInScope.asFlow().collect { action(it) }
    }
}

fun Raldetor.hasUnsupportedAction(): Boolean {
    return parseRequestedActions().any { it is RaldetorAction.UnknownAction }
}

/**
 * A null requestedActions counts as empty, and order and duplicates are kept. "startTracking" maps
 * to HideAction and "stopTracking" maps to SkipAction. Example: ["showMessage", "pause"] gives
 * [ShowAction, UnknownAction("pause")].
 */
fun Raldetor.parseRequestedActions(): List<RaldetorAction> {
    return requestedActions.orEmpty().map { action ->
        when (action) {
            "showMessage" -> RaldetorAction.ShowAction.INSTANCE
            "startTracking" -> RaldetorAction.HideAction.INSTANCE
            "stopTracking" -> RaldetorAction.SkipAction.INSTANCE
            else -> RaldetorAction.UnknownAction(action)
        }
    }
}

fun Raldetor.logUnsupportedActions() {
    if (hasUnsupportedAction()) {
        val unsupportedActions = requestedActions
        AppLogger.log(
            message = "Raldetor ($name) contains unsupported action: $unsupportedActions",
            category = LogCategory.Alvevex, level = 4
        )
    }
}

/**
 * Only each raldetor's first action counts, and the HideAction test scans the whole list before
 * SkipAction is tried. Example: one raldetor starting with "stopTracking" and another with
 * "startTracking" give On in either order. An empty list, or first actions that are neither, give
 * Unspecified.
 */
fun List<Raldetor>.computeFenceState(): ToggleState {
    return when (true) {
        any { it.parseRequestedActions().firstOrNull() == RaldetorAction.HideAction.INSTANCE } -> {
            ToggleState.On
        }

        any { it.parseRequestedActions().firstOrNull() == RaldetorAction.SkipAction.INSTANCE } -> {
            ToggleState.Off
        }

        else -> ToggleState.Unspecified
    }
}

/**
 * Returns true if the list of [Raldetor]'s contains an action that starts or stops tracking.
 */
fun List<Raldetor>.hasTrackingRaldetor(): Boolean = any { it.hasTrackingAction() }

/**
 * Unlike computeFenceState, this checks the raw strings in any position, so a tracking name listed
 * after other actions still counts.
 */
fun Raldetor.hasTrackingAction(): Boolean {
    return requestedActions.contains("startTracking") || requestedActions.contains("stopTracking")
}

/**
 * Returns null unless this is a fence raldetor whose fence parameters are feature-based and
 * whose table has a layer.
 */
fun Raldetor.getFeatureLayer(): Layer? {
    return (this as? FenceRaldetor)?.let { fenceRaldetor ->
        (fenceRaldetor.fenceParameters as? FeatureFenceParameters)?.let {
            it.featureTable?.layer
        }
    }
}

/**
 * A null facility or a null level list gives an empty list; otherwise sortedWith returns a new
 * list ordered by FloorLevelComparator.
 */
fun FloorFacility?.getFloorLevels(): List<FloorLevel> {
    return this?.levels.orEmpty().sortedWith(FloorLevelComparator<FloorLevel>()).toList()
}

/**
 * Clears isSaveEnabled on this view and, depth first, on every descendant; views added later keep
 * their own setting.
 */
fun View.disableSaveRecursively() {
    isSaveEnabled = false
    if (this is ViewGroup) {
        for (child in children) {
            child.disableSaveRecursively()
        }
    }
}

fun Layer.isPointLayer() =
    (this as? FeatureLayer)?.featureTable?.geometryType.let { geometryType ->
        geometryType == GeometryType.POINT || geometryType == GeometryType.MULTIPOINT
    }

val IMPLEMENTATION_MODE_SCALE_TYPE_ATTRS = intArrayOf(R.attr.implementationMode, R.attr.scaleType)

fun Snackbar.styleSnackbarText() {
    val snackbarTextView = view.findViewById<TextView>(R.id.snackbar_text)!!

    // Increase the maximum number of lines for the snackbar text
    snackbarTextView.maxLines = 3

    // Enable uniform auto-sizing of the text
    snackbarTextView.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM)
}

/**
 * Collect all layers in the map, flattening group layers and replacing subtype feature layers
 * with their sublayers.
 */
fun ArcGISMap.layerContents(): ArrayList<LayerContent> {
    return operationalLayers.toList().flatMapTo(ArrayList()) { layer ->
        layer.flattenLayers()
    }
}

/**
 * Group layers are recursed into and never returned themselves, so nested groups reduce to their
 * leaves. A subtype feature layer contributes its sublayers without further recursion.
 */
private fun Layer.flattenLayers(): Collection<LayerContent> {
    return when (this) {
        is GroupLayer -> layers.flatMap { it.flattenLayers() }
        is SubtypeFeatureLayer -> subtypeSublayers
        else -> listOf(this)
    }
}

/**
 * For L* 50, (66 / 116)^3 is about 0.1842, and times the reference 100 gives a luminance of about
 * 18.42.
 */
private fun computeWhiteLuminance(): Float {
    val yn = 100f // Reference white Y
    // Luminance Y for a lightness L* of 50
    val wy = yn * ((16f + 50f).toDouble() / 116.0).pow(3.0).toFloat()
    return wy
}

fun Drawable.toBitmapDrawable(resources: Resources): BitmapDrawable {
    return if (this is BitmapDrawable) {
        this
    } else {
        BitmapDrawable(resources, toBitmap())
    }
}

/**
 * Appends [count] `?` placeholders separated by commas.
 */
fun appendPlaceholders(builder: StringBuilder, count: Int) {
    for (index in 0 until count) {
        builder.append("?")
        // Commas go only between items, so count 3 builds "?,?,?"; a count of zero or less appends
        // nothing.
        if (index < count - 1) {
            builder.append(",")
        }
    }
}

private const val MAX_ARRAY_SIZE = 2147483645

/**
 * Copies the elements of [collection] into a new array, trusting the iterator over the
 * reported size.
 */
fun copyToArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    // An empty collection gives the shared EMPTY_OBJECTS instance. So does a non-zero size whose
    // iterator yields nothing.
    if (size == 0) {
        return EMPTY_OBJECTS
    }
    val iterator = collection.iterator()
    if (!iterator.hasNext()) {
        return EMPTY_OBJECTS
    }
    var result = arrayOfNulls<Any?>(size)
    var index = 0
    while (true) {
        result[index++] = iterator.next()
        if (index >= result.size) {
            if (!iterator.hasNext()) {
                return result
            }
            // Grow by half when the collection yields more elements than it reported
            var newSize = (index * 3 + 1) ushr 1
            if (newSize <= index) {
                if (index >= MAX_ARRAY_SIZE) {
                    throw OutOfMemoryError()
                }
                newSize = MAX_ARRAY_SIZE
            }
            result = result.copyOf(newSize)
        } else if (!iterator.hasNext()) {
            // Fewer elements than reported are trimmed: a reported size of 5 that yields 3
            // elements gives an array of length 3.
            return result.copyOf(index)
        }
    }
}

/**
 * Copies the elements of [collection] into [array] if they fit, otherwise into a new array of
 * the same component type. A slot following the last element of [array] is set to null.
 */
fun copyIntoArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
    val size = collection.size
    if (size == 0) {
        if (array.isNotEmpty()) {
            array[0] = null
        }
        return array
    }
    val iterator = collection.iterator()
    if (!iterator.hasNext()) {
        if (array.isNotEmpty()) {
            array[0] = null
        }
        return array
    }
    @Suppress("UNCHECKED_CAST")
    var result: Array<Any?> = if (size <= array.size) {
        array
    } else {
        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    }
    var index = 0
    while (true) {
        result[index++] = iterator.next()
        if (index >= result.size) {
            if (!iterator.hasNext()) {
                return result
            }
            var newSize = (index * 3 + 1) ushr 1
            if (newSize <= index) {
                if (index >= MAX_ARRAY_SIZE) {
                    throw OutOfMemoryError()
                }
                newSize = MAX_ARRAY_SIZE
            }
            result = result.copyOf(newSize)
        } else if (!iterator.hasNext()) {
            // If the caller's array had room to spare, the slot after the last element is nulled
            // and the array is returned untrimmed; a length-5 array given 3 elements gets null at
            // index 3. An exactly full array returns earlier with no null slot, and an array
            // allocated here is trimmed instead.
            if (result === array) {
                array[index] = null
                return array
            }
            return result.copyOf(index)
        }
    }
}

/**
 * Converts a lightness L* to the ARGB color of the gray with that lightness.
 */
private fun labToArgb(lab: Float): Int {
    when {
        lab < 1 -> {
            return 0xff000000L.toInt() // black
        }

        lab > 99 -> {
            return 0xffffffffL.toInt() // white
        }
    }
    val y100 = lab
    val fy = (y100 + 16) / 116
    // Above L* 8, fy cubed is used; at 8 and below, the linear branch is used. x and z apply a
    // matching test to fy cubed, so all three ratios agree up to rounding and the D65 scaling
    // yields a neutral gray. Example: L* 50 gives fy ≈ 0.5690, ratios ≈ 0.1842 and XYZ ≈ (17.51,
    // 18.42, 20.06).
    val y: Float = if (y100 > 8) {
        fy * fy * fy
    } else {
        y100 / 903.2963f
    }
    val x: Float = (fy * fy * fy).let {
        if (it > 0.008856452f) it else (fy * 116 - 16) / 903.2963f
    }
    val z: Float = (fy * fy * fy).let {
        if (it > 0.008856452f) it else (fy * 116 - 16) / 903.2963f
    }
    return ColorUtils.XYZToColor((x * D65_WHITE_POINT[0]).toDouble(), (y * D65_WHITE_POINT[1]).toDouble(), (z * D65_WHITE_POINT[2]).toDouble())
}

/**
 * Converts an sRGB channel value in the range 0-255 to its linear value, scaled to 0-100.
 */
private fun channelToLinear(i: Int): Float {
    // Example: 10 stays on the linear segment and gives about 0.30, 128 follows the 2.4 power
    // curve and gives about 21.6, and 255 gives 100.
    val p = i / 255.0f
    return (if (p <= 0.04045f) p / 12.92f else ((p + 0.055f) / 1.055f).pow(2.4f)) * 100.0f
}

val RGB_TO_XYZ = arrayOf(
    floatArrayOf(0.401288f, 0.650173f, -0.051461f),
    floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
    floatArrayOf(-0.002079f, 0.048952f, 0.953127f)
)
val XYZ_TO_RGB = arrayOf(
    floatArrayOf(1.8620678f, -1.0112547f, 0.14918678f),
    floatArrayOf(0.38752654f, 0.62144744f, -0.00897398f),
    floatArrayOf(-0.0158415f, -0.03412294f, 1.0499644f)
)
val D65_WHITE_POINT = floatArrayOf(95.047f, 100.000f, 108.883f)
val SRGB_TO_XYZ = arrayOf(
    floatArrayOf(0.41233894f, 0.35762063f, 0.18051042f),
    floatArrayOf(0.2126f * 1.0f, 0.7152f * 1.0f, 0.0722f * 1.0f),
    floatArrayOf(0.01932141f, 0.11916382f, 0.9503448f)
)

val EMPTY_OBJECTS = arrayOf<Any?>()
val EMPTY_INTS = intArrayOf()
val EMPTY_LONGS = longArrayOf()
val EMPTY_STRINGS = arrayOf<String?>()
val EMPTY_BYTE_ARRAYS = arrayOf<ByteArray?>()
val EMPTY_BYTES = byteArrayOf()

/** Opens the search view for typing: expanded, with its query field focused. */
fun focusSearchInput(searchView: androidx.appcompat.widget.SearchView) {
    searchView.isIconified = false
    searchView.requestFocus()
}

/**
 * Get attribute from geocode result.
 *
 * @param key Attribute key.
 * @return The attribute value if it is a non-empty string, else null.
 */
fun GeocodeResult.getNonEmptyAttribute(key: String): String? {
    // Missing keys, non-String values such as numbers, and empty strings all give null.
    return (attributes[key] as? String)?.takeIf { it.isNotEmpty() }
}

private fun JSONArray.toJsonArray(): JsonArray {
    return JsonArray(List(length()) {
        get(it).toJsonElement()
    })
}

private fun Any?.toJsonElement(): JsonElement {
    // Numbers, strings and booleans keep their value type as primitives; JSONObject.NULL and any
    // type not listed fall through to JsonNull. Arrays and objects recurse.
    return when (this) {
        is Number -> JsonPrimitive(this)
        is String -> JsonPrimitive(this)
        is Boolean -> JsonPrimitive(this)
        is JSONArray -> toJsonArray()
        is JSONObject -> toJsonObject()
        else -> JsonNull
    }
}

fun JSONObject.toJsonObject(): JsonObject {
    val map = LinkedHashMap<String, JsonElement>()
    for (key in keys()) {
        map[key] = get(key).toJsonElement()
    }
    return JsonObject(map)
}
