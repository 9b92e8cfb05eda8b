package com.esri.fieldmaps

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.markup.MarkupLoader
import app.markup2.MarkupLayerStore
import app.ui.Result
import utils.getExternalFilesDirectory

/**
 * This yields a Failure when there is no external files directory. Otherwise loading runs on the
 * IO dispatcher.
 */
suspend fun StartViewModel.loadMarkup(): Result<MarkupLayerStore> =
    getExternalFilesDirectory(this)?.let { appDirectory ->
        Result.Success(
            withContext(Dispatchers.IO) {
                MarkupLoader.load(getApplication(), appDirectory)
            }
        )
    } ?: kotlin.run {
        Result.Failure(
            IllegalStateException("No documents directory!")
        )
    }
