package app.ui

import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.editing.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/** Hands each event's value to observer once, while owner is at least started. */
fun <T> LiveData<out ConsumableEvent<T>>.observeEvent(owner: LifecycleOwner, observer: (T) -> Unit) {
    CoroutineLauncher.observeEvent(this, owner, observer)
}

/** Hands each event's value to observer once, while scope is active. */
fun <T> LiveData<out ConsumableEvent<T>>.observeEvent(scope: CoroutineScope, observer: (T) -> Unit): Job =
    CoroutineLauncher.observeIn(this, scope, observer)

/** Hands each value to observer while owner is at least started. */
fun <T> LiveData<T>.observeLiveData(owner: LifecycleOwner, observer: (T) -> Unit) {
    observe(owner) { observer(it) }
}

/** The application context of the view model. */
val AndroidViewModel.appContext: Context
    get() = getApplication()

/** Posts value as a new one-shot event; safe from any thread. The LiveData must be mutable. */
fun <T> LiveData<out ConsumableEvent<T>>.postEvent(value: T) {
    CoroutineLauncher.postEvent(this, value)
}

/** Posts a one-shot event that carries no value; safe from any thread. */
fun LiveData<out ConsumableEvent<Unit>>.trigger() {
    CoroutineLauncher.trigger(this)
}

/** Posts a one-shot event that carries no value. */
fun MutableLiveData<ConsumableEvent<Unit>>.postEvent() {
    postEvent(Unit)
}

/** Sets value as a new one-shot event at once; main thread only. */
fun <T> MutableLiveData<ConsumableEvent<T>>.setEvent(value: T) {
    this.value = ConsumableEvent(value)
}

/** Hands each value of the flow to action while scope is active. */
fun <T> Flow<T>.collectIn(scope: CoroutineScope, action: suspend (T) -> Unit): Job = onEach(action).launchIn(scope)
