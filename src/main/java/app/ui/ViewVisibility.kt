package app.ui

import android.graphics.Rect
import android.view.View

/** Asks the view's scrolling parents to scroll so that the whole view is on screen. */
fun View.bringIntoView() {
    requestRectangleOnScreen(Rect(0, 0, width, height), false)
}
