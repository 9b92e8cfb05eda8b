package app.extensions

import android.app.Activity
import android.view.View
import android.view.ViewGroup

/** The first descendant, depth first in child order, for which [predicate] holds; null when none does. */
fun ViewGroup.findDescendant(predicate: (View) -> Boolean): View? {
    for (index in 0 until childCount) {
        val child = getChildAt(index)
        if (predicate(child)) return child
        val found = (child as? ViewGroup)?.findDescendant(predicate)
        if (found != null) return found
    }
    return null
}

/** The activity's content view, which snackbars attach to; null before the content is set. */
fun Activity.findRootView(): View? = findViewById(android.R.id.content)
