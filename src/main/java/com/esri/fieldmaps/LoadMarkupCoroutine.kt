/*
 * Loads the markup layer store on the IO dispatcher from the external files directory. It returns
 * Success with the store, or Failure with IllegalStateException when there is no directory;
 * exceptions thrown by loadMarkup propagate uncaught.
 */
package com.esri.fieldmaps

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.markup.loadMarkup
import app.markup2.MarkupLayerStore
import app.ui.Result
import app.featureutils.FeatureUtils

suspend fun StartViewModel.loadMarkup(): Result<MarkupLayerStore, Exception> =
    FeatureUtils.getExternalFilesDir(this)?.let { appDirectory ->
        Result.Success(
            withContext(Dispatchers.IO) {
                loadMarkup(getApplication(), appDirectory)
            }
        )
    } ?: kotlin.run {
        Result.Failure(
            IllegalStateException("No documents directory!")
        )
    }
