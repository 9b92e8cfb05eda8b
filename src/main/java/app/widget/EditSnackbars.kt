package app.widget

import android.view.View
import com.esri.fieldmaps.R
import com.google.android.material.snackbar.Snackbar

/*
 * The feature editor's error snackbars, each on the given view with its fixed message.
 */

/** An edit of the feature could not be made. */
fun createEditSnackbar(view: View): Snackbar =
    Snackbar.make(view, R.string.add_feature_failed, Snackbar.LENGTH_LONG)

/** A picked file could not be attached. */
fun createFileSnackbar(view: View): Snackbar =
    Snackbar.make(view, R.string.create_attachment_failed, Snackbar.LENGTH_LONG)

/** The edits could not be saved. */
fun createSaveErrorSnackbar(view: View): Snackbar =
    Snackbar.make(view, R.string.apply_edits_error_message, Snackbar.LENGTH_LONG)
