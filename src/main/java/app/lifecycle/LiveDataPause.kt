package app.lifecycle

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/** How long the values must rest before the latest one is handed on. */
private const val PAUSE_MILLIS = 500L

/**
 * Hands action the latest value of the LiveData once it has stopped changing for a short pause
 * (for example, typed text once typing pauses), while scope is active.
 */
@OptIn(FlowPreview::class)
fun <T> LiveData<T>.waitForPause(scope: CoroutineScope, action: suspend (T) -> Unit): Job =
    asFlow().debounce(PAUSE_MILLIS).onEach(action).launchIn(scope)
