/*
 * Suspends the calling coroutine for the given number of milliseconds without blocking its thread.
 */
package com.esri.fieldmaps

import kotlinx.coroutines.delay

suspend fun minimumDelayCoroutine(delayMillis: Long) {
    delay(delayMillis)
}
