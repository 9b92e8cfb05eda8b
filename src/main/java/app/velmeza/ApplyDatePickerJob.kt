package app.velmeza

import editing.notifyChanged
import java.util.Calendar

internal suspend fun DatePickerViewModel.applyChanges() {
    val cal = Calendar.getInstance()
    // Any unset picker part falls back to the current date and time; seconds keep their current
    // value.
    cal.set(
        year.value ?: cal.get(Calendar.YEAR),
        month.value ?: cal.get(Calendar.MONTH),
        day.value ?: cal.get(Calendar.DAY_OF_MONTH),
        hours.value ?: cal.get(Calendar.HOUR_OF_DAY),
        minutes.value ?: cal.get(Calendar.MINUTE),
    )
    // The value is committed before listeners are notified, so they read the new date.
    formViewModel.commitValue(cal, true)
    notifyChanged(dateSelectedMutable)
}
