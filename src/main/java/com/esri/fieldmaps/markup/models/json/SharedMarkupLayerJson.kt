package com.esri.fieldmaps.markup.models.json

import android.content.ContentResolver
import android.net.Uri
import app.layers2.PointSerializer
import com.esri.arcgisruntime.geometry.Point
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer
import logging.AppLogger

/**
 * A markup layer shared as a file: the layer with the map scale and center it was shared at and the name of the
 * layer it came from. SharedMarkupFileWriter writes it; the URL scheme's content handler reads it back.
 */
@Serializable
class SharedMarkupLayerJson(
    val scale: Double,
    @Serializable(with = SharedPointSerializer::class) val center: Point?,
    val sharedBy: String?,
    @Serializable(with = SharedMarkupSerializer::class) val markup: MarkupLayerJson,
) {
    companion object {
        /** The layer in [json]: the current layout, else the version 1.0 layout; null when neither reads. */
        @Suppress("UNCHECKED_CAST")
        suspend fun fromJson(json: String): SharedMarkupLayerJson? =
            withContext(Dispatchers.Default, SharedMarkupLayerFromJsonCoroutine(json, null) as suspend CoroutineScope.() -> SharedMarkupLayerJson?)

        /** The shared layer in the file at [uri]; null when it can't be read or holds no layer. */
        suspend fun read(contentResolver: ContentResolver, uri: Uri): SharedMarkupLayerJson? {
            val text = withContext(Dispatchers.IO) {
                try {
                    contentResolver.openInputStream(uri)?.use { it.bufferedReader().readText() }
                } catch (e: Exception) {
                    AppLogger.log("Failed to read shared markup ($uri): ${e.localizedMessage}", AppLogger.LogCategory.Markup)
                    null
                }
            } ?: return null
            return fromJson(text)
        }
    }
}

@Suppress("UNCHECKED_CAST")
internal object SharedPointSerializer : KSerializer<Point> by (PointSerializer.instance as KSerializer<Point>)

internal object SharedMarkupSerializer : KSerializer<MarkupLayerJson> by serializer<MarkupLayerJson>()
