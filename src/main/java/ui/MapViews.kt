package ui

import app.view.hideKeyboard
import com.esri.arcgisruntime.mapping.view.MapView

/** Prepares a map screen's new map view as the map screen does: the soft keyboard is put away over it. */
fun MapView.setupMap() {
    hideKeyboard()
}
