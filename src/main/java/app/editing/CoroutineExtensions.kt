package app.editing

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import app.document.DocumentQuery.queryColumn
import app.picker.ChoiceDialogFragment
import app.picker.SingleChoiceItemPromptInfo
import androidx.fragment.app.Fragment
import java.net.URI
import java.net.URISyntaxException

/** The text shown for a picked file: the document's display name, else the uri's path. */
fun getFilePath(context: Context, uri: Uri): String? =
  queryColumn(context, uri, OpenableColumns.DISPLAY_NAME) ?: uri.path

/** A name as typed, without surrounding whitespace; null when nothing is left. */
fun sanitize(text: String): String? = text.trim().ifEmpty { null }

/** The host name in a typed proxy host, with or without a scheme; null when it is blank or does not parse. */
fun parseHost(value: String): String? = try {
  val text = value.trim()
  URI(if (text.contains("://")) text else "http://$text").host
} catch (e: URISyntaxException) {
  null
}

/** Shows the single-choice dialog of [info] over the fragment; the choice, or its cancellation, goes to the info's callback. */
fun showSingleChoicePrompt(fragment: Fragment, info: SingleChoiceItemPromptInfo) {
  ChoiceDialogFragment(info).show(fragment.childFragmentManager, null)
}
