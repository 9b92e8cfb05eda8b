package popup.details

import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.LiveData
import app.actions.ActionVisibility
import com.esri.fieldmaps.R

/**
 * An action of the popup's action provider shown as a row of the details list: its title, icon,
 * visibility and group, drawn with popup_details_action_item; a tap runs the action's click.
 */
class ActionItem(
    title: String,
    icon: Drawable?,
    visibility: ActionVisibility?,
    group: String?,
    isEnabled: LiveData<Boolean>?,
    onClick: (View) -> Unit
) : DetailsActions(title, icon, visibility, group, onClick) {

    override fun getLayoutId(): Int = R.layout.popup_details_action_item
}
