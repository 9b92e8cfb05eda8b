/*
 * Bridges ArcGIS Runtime symbols, geometries and asynchronous calls into coroutines and kotlinx
 * JSON trees. Symbol and geometry JSON strings are parsed into JsonElement values, which
 * featureToJson joins with an attributes object into one feature object. The two array-builder
 * helpers append small descriptor objects. Swatch rendering suspends on the symbol's asynchronous
 * swatch call, and getSymbolColor reduces that bitmap to one color with Palette. Most failures
 * become null, a default color or a Failure result instead of being thrown; the JSON parsing
 * helpers are the exception.
 */
package app.portal

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import androidx.palette.graphics.Palette
import app.ui.Result
import com.esri.arcgisruntime.geometry.Geometry
import com.esri.arcgisruntime.symbology.Symbol
import com.esri.fieldmaps.R
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

// The app's helpers of the merged class MapHelpers (swatches, symbol colors, task results, markup
// JSON, the swipe layout's lock positions). The members R8 merged in from library code and those
// waiting on types that stand nowhere are in MapHelpers.2.kt, which stays out of the build.
class MapHelpers {
    companion object {
        /**
         * Index 0 holds the end lock position attribute and index 1 the start one, so this order
         * decides which index maps to which attribute.
         */
        @JvmField
        val lockPositionAttrs =
            intArrayOf(
                R.attr.endIntermediateLockPosition,
                R.attr.startIntermediateLockPosition,
            )

        @JvmStatic
        fun putStrings(builder: JsonArrayBuilder, key: String, value: String, defaultValue: String) {
            // Each call appends a new object, with key stored under name, value under alias and
            // defaultValue under type. A repeated key adds a second object rather than replacing
            // the first.
            builder.addJsonObject { put("name", key); put("alias", value); put("type", defaultValue) }
        }

        @JvmStatic
        fun putBoolean(builder: JsonArrayBuilder, key: String, value: Boolean) {
            // Appends one object that pairs fieldName with its visible flag.
            builder.addJsonObject { put("fieldName", key); put("visible", value) }
        }

        @JvmStatic
        fun featureToJson(
            geometry: JsonElement,
            attributes: JsonObject,
            symbol: JsonElement,
        ): JsonObject {
            val json =
                buildJsonObject {
                    put("geometry", geometry)
                    put("attributes", attributes)
                    put("symbol", symbol)
                }
            return json
        }

        /**
         * The first argument, 0, is the background color and dpi is the screen scale.
         */
        @JvmStatic
        suspend fun createSwatchBitmapScaled(
            symbol: Symbol,
            dpi: Float,
        ): Bitmap? =
            try {
                (
                    symbol.createSwatchAsync(0, dpi)
                ).awaitFuture()
            } catch (e: Exception) {
                // A failure to render or await the swatch yields null instead of propagating.
                null
            }

        @JvmStatic
        suspend fun createSwatchBitmap(
            symbol: Symbol,
            context: Context?,
        ): Bitmap? =
            try {
                (
                    symbol.createSwatchAsync(context, 0)
                ).awaitFuture()
            } catch (e: Exception) {
                null
            }

        @JvmStatic
        suspend fun getSymbolColor(
            symbol: Symbol,
            context: Application,
            default: Int,
        ): Int =
            try {
                // A null swatch bitmap and a Palette with no dominant swatch both fall back to
                // default. For example, a bitmap in which Palette finds no swatch returns default
                // unchanged.
                createSwatchBitmap(symbol, context)?.let { Palette.Builder(it).generate().dominantSwatch?.rgb ?: default } ?: default
            } catch (e: Exception) {
                default
            }

        @JvmStatic
        suspend fun awaitResult(future: Task<Any?>): Result<Any?, Exception> =
            try {
                // Both listeners run on the main thread. The failure listener's exception is
                // rethrown from the suspension and caught below, as is the CancellationException
                // raised when the caller is cancelled, so cancellation also ends as a Failure.
                val value =
                    suspendCancellableCoroutine<Any?> { continuation ->
                        future.addOnSuccessListener(TaskExecutors.MAIN_THREAD) { continuation.resume(it) }
                        future.addOnFailureListener(TaskExecutors.MAIN_THREAD) { continuation.resumeWithException(it) }
                    }
                Result.Success(value)
            } catch (e: Exception) {
                Result.Failure(e)
            }

        /**
         * Parses the symbol's JSON text into a tree. Malformed text throws here instead of
         * returning null.
         */
        @JvmStatic
        fun symbolToJsonElement(symbol: Symbol): JsonElement =
            Json.decodeFromString(
                JsonElement.serializer(),
                symbol.toJson(),
            )

        @JvmStatic
        fun geometryToJsonElement(geometry: Geometry): JsonElement =
            Json.decodeFromString(
                JsonElement.serializer(),
                geometry.toJson(),
            )
    }
}
