package com.esri.fieldmaps

import kotlinx.coroutines.flow.first

class SetAutoPanRecenterJob(private val viewModel: MainViewModel) {
    suspend fun run() {
        // waits until the flow reports true
        viewModel.autoPanModeFlow.first { it }
    }
}
