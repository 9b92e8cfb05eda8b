package app.browse

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch

/** Runs [observer] on each value sent to the channel while [owner] lives (the view model's requests to the screen). */
fun <T> ReceiveChannel<T>.observeEvent(owner: LifecycleOwner, observer: (T) -> Unit) {
    owner.lifecycleScope.launch {
        for (value in this@observeEvent) observer(value)
    }
}
