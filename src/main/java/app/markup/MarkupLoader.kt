/*
 * Builds the markup layer store for a data path. An older markup format is migrated first, then
 * markup.json is parsed. If that gives nothing, a new store with one default-named layer is used.
 * Saved per-layer visibility is then applied.
 */
package app.markup

import android.content.Context
import app.account.UserService
import app.featureutils.AppHelpers
import app.markup2.MarkupLayer
import app.markup2.MarkupLayerStore
import logging.AppLogger
import com.esri.fieldmaps.R
import java.io.File

/**
 * Reads markup layer collection from the primary data path.
 */
suspend fun loadMarkup(context: Context, primaryDataPath: File): MarkupLayerStore {
    // This is called before markup.json is looked up, so the read below sees the disk state it
    // leaves.
    AppHelpers.migrateMarkupV1(context, primaryDataPath)

    val markupJsonFile = primaryDataPath.resolve("markup.json")
    val obj = if (markupJsonFile.exists()) {
        // Unreadable or unparsable JSON is logged and becomes null, just like a missing file.
        runCatching { markupJsonFile.readText().let(MarkupLayerStore.LayerLoader::fromJson) }
            .onFailure { AppLogger.log("Error reading markup collection.", category = AppLogger.LogCategory.Markup, throwable = it) }
            .getOrNull()
    } else null
    // The default-named layer is put ahead of any layers the new store already holds.
    val collection = obj ?: MarkupLayerStore().apply {
        layersState.value = listOf(
            MarkupLayer().also {
                it.title = context.getString(R.string.markup_layer_default_name)
            }
        ) + (layers.value as List<MarkupLayer>)
    }
    (UserService.currentUserFlow.value?.userSettings?.markupLayerVisibility?.loadValue() as? Map<String, Boolean>)?.let { map ->
        (collection.layers.value as List<MarkupLayer>).forEach {
            // A layer with no saved entry is visible, and both its flag and its overlay are set to
            // match.
            val visible = map[it.id] ?: true
            it.visible = visible
            it.graphicsOverlay.isVisible = visible
        }
    }
    return collection
}
