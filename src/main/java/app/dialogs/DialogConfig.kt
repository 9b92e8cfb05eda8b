package app.dialogs

import app.picker.DialogButton

/**
 * What a view model asks its screen to show as a dialog: the texts and the callback for the
 * button the user picks.
 */
data class DialogConfig(
    val title: String,
    val message: String,
    val positiveButton: String?,
    val negativeButton: String?,
    val onClick: (DialogButton) -> Unit
)
