package menus

import android.view.Menu

/** Shows each item's icon at full strength when the item is enabled and dimmed (38%) when it isn't. */
fun Menu.applyIconTint() {
    for (index in 0 until size()) {
        val item = getItem(index)
        item.icon?.mutate()?.alpha = if (item.isEnabled) 255 else 97
    }
}
