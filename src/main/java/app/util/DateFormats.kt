package app.util

import android.content.res.Resources
import java.text.DateFormat
import java.util.Calendar

/**
 * The calendar's date in the medium style of the resources' locale, followed by the short time when
 * [includeTime] is set (browse item subtitles, last sync times, popup edit info).
 */
fun Calendar.formatDate(resources: Resources, includeTime: Boolean): String {
    val locale = resources.configuration.locales[0]
    val format = if (includeTime) DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, locale)
    else DateFormat.getDateInstance(DateFormat.MEDIUM, locale)
    format.timeZone = timeZone
    return format.format(time)
}
