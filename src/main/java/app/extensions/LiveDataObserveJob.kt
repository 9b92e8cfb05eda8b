/*
 * Collects the LiveData as a flow in the given scope, running action on each value until the
 * returned job is cancelled.
 */
package app.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun <T> LiveData<T>.observeJob(scope: CoroutineScope, action: suspend (T) -> Unit): Job = scope.launch {
    asFlow().collect { value -> action(value) }
}
