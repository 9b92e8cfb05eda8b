package editing

import app.popup.PopupHistory

/**
 * A feature being collected on the map screen: whether its first point starts at the device's
 * location, and the popup it was started from (null when started from the map's collect button).
 */
class EditSession(val startAtDeviceLocation: Boolean) {
    var popupContext: PopupHistory? = null
}
