package app.selection

import androidx.lifecycle.ViewModel
import app.actions.ActionItem

/** Activity-scoped content of the selection popup: its title and the actions it lists. */
class SelectionPopupViewModel : ViewModel() {
    var title: String? = null
    var items: List<ActionItem> = emptyList()
}
