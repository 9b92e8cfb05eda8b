package app.editing

import androidx.lifecycle.MutableLiveData

/** Sets the value again, so its observers (a switch bound to it) show it anew. */
fun <T> MutableLiveData<T>.refresh() {
    value = value
}
