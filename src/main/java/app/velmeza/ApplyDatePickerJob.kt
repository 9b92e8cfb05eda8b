/*
 * Combines the view model's picked date and time parts into a Calendar, commits it to the form,
 * then fires the date-selected signal.
 */
package app.velmeza

import app.editing.CoroutineLauncher
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope

internal class ApplyDatePickerJob(private val viewModel: FormDateTimeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(viewModel) {
        val cal = Calendar.getInstance()
        // Each null part keeps the current moment's value, and seconds and milliseconds are left
        // at now because this call does not set them.
        cal.set(
            yearMutable.value ?: cal.get(Calendar.YEAR),
            monthMutable.value ?: cal.get(Calendar.MONTH),
            dayMutable.value ?: cal.get(Calendar.DAY_OF_MONTH),
            hourMutable.value ?: cal.get(Calendar.HOUR_OF_DAY),
            minuteMutable.value ?: cal.get(Calendar.MINUTE),
        )
        formViewModel.commitValue(cal, true)
        CoroutineLauncher.trigger(dateSelectedMutable)
    }
}
