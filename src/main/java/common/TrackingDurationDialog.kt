package common

import android.app.Dialog
import android.content.Context
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import android.icu.text.MeasureFormat
import android.os.Bundle
import java.util.Locale
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import com.esri.fieldmaps.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import prompts.TrackingDurationViewModel
import tracking2.TrackingDuration

/** The durations the tracking prompt offers, in its order. */
private val durations: List<TrackingDuration.TimedDuration>
    get() = listOf(
        TrackingDuration.TimedDuration.TwoMinutes.INSTANCE,
        TrackingDuration.TimedDuration.FourHours.INSTANCE,
        TrackingDuration.TimedDuration.EightHours.INSTANCE,
        TrackingDuration.TimedDuration.TwelveHours.INSTANCE
    )

/** "2 minutes", "4 hours": the duration in whole hours, or in minutes below an hour, in the device's language. */
private fun TrackingDuration.TimedDuration.label(): String {
    val format = MeasureFormat.getInstance(Locale.getDefault(), MeasureFormat.FormatWidth.WIDE)
    val hours = duration.toHours()
    return if (hours > 0) format.format(Measure(hours, MeasureUnit.HOUR)) else format.format(Measure(duration.toMinutes(), MeasureUnit.MINUTE))
}

/**
 * The prompt for how long to share the location: one choice per duration, [initial] chosen first (or
 * the choice kept in [viewModel]); Turn on hands the chosen duration to [onStart], Cancel runs [onCancel].
 */
class TrackingDurationDialogFragment(
    private val viewModel: TrackingDurationViewModel,
    private val initial: TrackingDuration,
    private val onCancel: () -> Unit,
    private val onStart: (TrackingDuration) -> Unit
) : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val options = durations
        val current = viewModel.selected.value ?: initial
        val checked = options.indexOfFirst { it == current }.coerceAtLeast(0)
        viewModel.selected.value = options[checked]
        val labels = options.map { it.label() }.toTypedArray()
        return MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialogStyle)
            .setTitle(R.string.location_sharing)
            .setSingleChoiceItems(labels, checked) { _, which -> viewModel.selected.value = options[which] }
            .setPositiveButton(R.string.tracking_required_turn_on) { _, _ ->
                onStart(viewModel.selected.value ?: options[checked])
            }
            .setNegativeButton(R.string.cancel) { _, _ -> onCancel() }
            .create()
    }
}

fun createTrackingDurationDialog(
    context: Context,
    owner: LifecycleOwner,
    viewModel: TrackingDurationViewModel,
    initial: TrackingDuration,
    onCancel: () -> Unit = {},
    onStart: (TrackingDuration) -> Unit
): DialogFragment = TrackingDurationDialogFragment(viewModel, initial, onCancel, onStart)
