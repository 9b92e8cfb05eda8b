package app.portal

import app.ui.Result
import app.ui.Result.Failure
import com.esri.arcgisruntime.data.Field
import com.esri.arcgisruntime.mapping.popup.PopupAttachment
import com.esri.arcgisruntime.mapping.popup.PopupAttachmentManager
import com.esri.arcgisruntime.mapping.popup.PopupField
import com.esri.arcgisruntime.mapping.popup.PopupFieldFormat
import com.esri.arcgisruntime.mapping.popup.PopupManager
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Fetches attachments, wrapping any exception in a failure result
 */
suspend fun PopupAttachmentManager.fetchAttachments(): Result<List<PopupAttachment>, Exception> {
    return try {
        Result.Success(fetchAttachmentsAsync().awaitFuture())
    } catch (e: Exception) {
        Failure(e)
    }
}

suspend fun PopupManager.finishEditing(): Result<Unit, Exception> {
    return try {
        // finishEditingAsync reports failure as a returned exception, not only by throwing, so a
        // non-null result becomes a Failure.
        finishEditingAsync().awaitFuture()?.let { Failure(it) } ?: Result.Success(Unit)
    } catch (e: Exception) {
        Failure(e)
    }
}

/**
 * Mainly a hack to change date time format in English.  Returns null if anything that applies
 * to this hack is not true.
 */
fun PopupManager.formatDateValue(popupField: PopupField): String? {
    // Only override English formatting
    if (Locale.getDefault() != Locale.US) return null
    // Each null return lets the caller fall back to the default formatting.
    val field = this.getField(popupField)
    // Must be a date to be formatted
    if (field?.fieldType != Field.Type.DATE) return null
    // Only a Calendar value can be formatted here.
    val date = this.getFieldValue(popupField) as? Calendar ?: return null

    val format = popupField.format ?: return null
    // The LE formats put the day first. Example: 7 March shows as "3/7/y" for SHORT_DATE but
    // "7/3/y" for SHORT_DATE_LE. A format not listed gives null.
    val dateFormat = when (format.dateFormat) {
        PopupFieldFormat.DateFormat.SHORT_DATE -> "M/d/y"
        PopupFieldFormat.DateFormat.SHORT_DATE_LONG_TIME -> "M/d/y hh:mm:ss a"
        PopupFieldFormat.DateFormat.SHORT_DATE_LONG_TIME_24 -> "M/d/y HH:mm:ss"
        PopupFieldFormat.DateFormat.SHORT_DATE_SHORT_TIME_24 -> "M/d/y HH:mm"
        PopupFieldFormat.DateFormat.SHORT_DATE_SHORT_TIME -> "M/d/y hh:mm a"
        PopupFieldFormat.DateFormat.SHORT_DATE_LE -> "d/M/y"
        PopupFieldFormat.DateFormat.SHORT_DATE_LE_LONG_TIME -> "d/M/y hh:mm:ss a"
        PopupFieldFormat.DateFormat.SHORT_DATE_LE_LONG_TIME_24 -> "d/M/y HH:mm:ss"
        PopupFieldFormat.DateFormat.SHORT_DATE_LE_SHORT_TIME -> "d/M/y hh:mm a"
        PopupFieldFormat.DateFormat.SHORT_DATE_LE_SHORT_TIME_24 -> "d/M/y HH:mm"
        else -> null
    } ?: return null
    
    // Formatting with Locale.US keeps "a" as AM/PM.
    return SimpleDateFormat(dateFormat, Locale.US).format(date.time)
}

/**
 * Any formatting exception yields an empty string so display never fails.
 */
fun PopupManager.getFormattedDisplayValue(popupField: PopupField): String {
    return try {
        // Try custom formatting of date-time first
        this.formatDateValue(popupField) ?: this.getFormattedValue(popupField)
    } catch (e: Exception) {
        ""
    }
}

/**
 * Labels starting with "expression/" are cleared so getFieldLabel supplies its own; this writes to
 * the passed popupField.
 */
fun PopupManager.getSafeFieldLabel(popupField: PopupField): String {

    // Clear labels that reference an expression before asking for the field label
    if (popupField.label.startsWith("expression/")) {
        // This change persists on the field for later callers.
        popupField.label = null
    }

    // Now that the label is hacked - call the default getFieldLabel
    return this.getFieldLabel(popupField) ?: ""
}
