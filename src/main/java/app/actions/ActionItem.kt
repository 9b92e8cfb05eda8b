package app.actions

import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.LiveData

/** One entry of an action sheet or menu; actions of the same group are shown together. */
data class ActionItem(
    @JvmField val title: String,
    @JvmField val icon: Drawable? = null,
    @JvmField val visibility: ActionVisibility? = null,
    @JvmField val group: String? = null,
    @JvmField val isEnabled: LiveData<Boolean>? = null,
    @JvmField val onClick: (View) -> Unit
) {
    fun execute(view: View) = onClick(view)
}
