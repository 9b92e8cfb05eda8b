package app.actions

import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.LiveData

/**
 * One entry of an action sheet or menu; actions of the same group are shown together. The menu
 * drops its items' click action and enabled state when it is reset, so they hold no screen.
 */
data class ActionItem(
    @JvmField val title: String,
    @JvmField val icon: Drawable? = null,
    @JvmField val visibility: ActionVisibility? = null,
    @JvmField val group: String? = null,
    @JvmField var isEnabled: LiveData<Boolean>? = null,
    @JvmField var onClick: ((View) -> Unit)?
) {
    fun execute(view: View) {
        onClick?.invoke(view)
    }
}
