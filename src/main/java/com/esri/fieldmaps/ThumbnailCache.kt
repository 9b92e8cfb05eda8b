/*
 * Fetches item thumbnails from a portal, decodes them to bitmaps and keeps each one both in an
 * in-memory cache and as a JPEG file on disk. saveBitmaps drives the path: loadBitmap fetches and
 * decodes, then cacheFile picks the directory. requireContext must be assigned before either runs.
 */
package com.esri.fieldmaps

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import com.esri.arcgisruntime.portal.Portal
import com.esri.arcgisruntime.portal.PortalUser
import app.portal.fetchThumbnailBytes
import java.io.File
import java.io.FileOutputStream

object ThumbnailCache {

    val bitmapCache by lazy(::BitmapCache)
    /**
     * Read on every cacheFile call; if it is unassigned, it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var requireContext: () -> Context

    /**
     * Memory keys join subDir and id with no separator, so "maps" and "a1" give "mapsa1"; ids
     * whose bitmap is null are skipped.
     */
    suspend fun saveBitmaps(ids: List<String>, portal: Portal, subDir: String) = ids.forEach { id ->
        loadBitmap(portal, id)?.let { bitmap ->
            bitmapCache.put(subDir + id, bitmap)
            val file = cacheFile(id, subDir)
            try {
                FileOutputStream(file).use { out ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out)
                }
            } catch (e: Exception) {
                // Writing to disk is best effort; the in-memory copy is kept.
            }
        }
    }

    /**
     * Internal cache is used only when external storage is unmounted and removable.
     */
    fun cacheFile(fileName: String, subDir: String): File =
        requireContext().let { ctx ->
            File(
                (if (Environment.MEDIA_MOUNTED != Environment.getExternalStorageState() &&
                    Environment.isExternalStorageRemovable()
                ) {
                    ctx.cacheDir.path
                } else {
                    ctx.externalCacheDir?.path ?: ctx.cacheDir.path
                }) + File.separator + subDir
            ).apply { if (!exists()) mkdirs() }
                .run { File(absolutePath + File.separator + fileName) }
        }

    suspend fun loadBitmap(portal: Portal, itemId: String): Bitmap? =
        PortalUser(portal, itemId).fetchThumbnailBytes()?.let { bytes ->
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        }
}
