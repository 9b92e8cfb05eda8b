package markup

import android.content.Context
import app.markup2.MarkupLayerStore
import app.ui.Result
import java.io.File

/**
 * The markup layers kept in a folder (markup.json), opened to add imported layers and save them.
 */
class MarkupStore(private val folder: File, private val layers: MarkupLayerStore) {

    /** Adds the imported layer to the store's layers. */
    fun add(markup: MarkupImport) {
        layers.addLayer(markup.layer)
    }

    /** Writes the layers back to markup.json in the store's folder. */
    fun save() {
        layers.save(folder)
    }

    companion object {
        /**
         * Opens the markup of the app's files folder, where the map screen reads it, empty when
         * the folder holds none; a failure to read it comes back as Failure.
         */
        fun open(context: Context): Result<MarkupStore, Exception> = try {
            val folder = checkNotNull(context.getExternalFilesDir(null))
            val file = folder.resolve("markup.json")
            val layers = if (file.exists()) MarkupLayerStore.LayerLoader.fromJson(file.readText()) else MarkupLayerStore()
            Result.Success(MarkupStore(folder, layers))
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }
}
