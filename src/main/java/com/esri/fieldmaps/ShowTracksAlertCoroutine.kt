/*
 * Invokes the optional initial-load callback if one is given; otherwise does nothing.
 */
package com.esri.fieldmaps

object ShowTracksAlertCoroutine {
    suspend fun run(onInitialLoad: (suspend () -> Unit)?) {
        onInitialLoad?.invoke()
    }
}
