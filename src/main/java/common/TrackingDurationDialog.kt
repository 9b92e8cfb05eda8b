package common

import android.app.Dialog
import android.content.Context
import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import app.settings3.AppSettings
import com.esri.fieldmaps.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.Locale
import prompts.TrackingDurationViewModel
import settings.Preferences
import tracking2.TrackingDuration
import tracking2.StateConfigLambda
import tracking2.TrackingDurationClickHandler
import tracking2.TrackingEvent

/** The durations the tracking prompt offers, in its order; two minutes only when the app's settings show it. */
private fun durations(showTwoMinuteDuration: Boolean): List<TrackingDuration.TimedDuration> =
    listOfNotNull(
        TrackingDuration.TimedDuration.TwoMinutes.INSTANCE.takeIf { showTwoMinuteDuration },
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
 * the choice kept in [viewModel]); Turn on records the choice (the first commit's
 * TrackingDurationClickHandler: analytics, then a TrackingEvent for [onEvent]) and hands it to
 * [onStart]; Cancel sends TrackingIdle to [onEvent] (the first commit's StateConfigLambda) and runs [onCancel].
 */
class TrackingDurationDialogFragment(
    private val viewModel: TrackingDurationViewModel,
    private val initial: TrackingDuration,
    private val showTwoMinuteDuration: Boolean,
    private val onCancel: () -> Unit,
    private val onEvent: (TrackingEvent) -> Unit,
    private val onStart: (TrackingDuration) -> Unit
) : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val options = durations(showTwoMinuteDuration)
        val current = viewModel.selected.value ?: initial
        val checked = options.indexOfFirst { it == current }.coerceAtLeast(0)
        viewModel.selected.value = options[checked]
        val labels = options.map { it.label() }.toTypedArray()
        return MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialogStyle)
            .setTitle(R.string.location_sharing)
            .setSingleChoiceItems(labels, checked) { _, which -> viewModel.selected.value = options[which] }
            .setPositiveButton(R.string.tracking_required_turn_on) { dialog, _ ->
                val duration = viewModel.selected.value ?: options[checked]
                TrackingDurationClickHandler(duration) { event -> onEvent(event) }.invoke(View(requireContext()))
                onStart(duration)
            }
            .setNegativeButton(R.string.cancel) { _, _ ->
                StateConfigLambda(onEvent).invoke(View(requireContext()))
                onCancel()
            }
            .create()
    }
}

/** The map screen's form: [onStart] gets the chosen duration. */
fun createTrackingDurationDialog(
    context: Context,
    owner: LifecycleOwner,
    viewModel: TrackingDurationViewModel,
    initial: TrackingDuration,
    onCancel: () -> Unit = {},
    onStart: (TrackingDuration) -> Unit
): DialogFragment =
    TrackingDurationDialogFragment(viewModel, initial, AppSettings.isShowTwoMinuteDuration(), onCancel, {}, onStart)

/** The first commit's other form (the GPS sheet's track-my-location tap): [onEvent] gets TrackingStarted(duration). */
fun createTrackingDurationDialog(
    context: Context,
    owner: LifecycleOwner,
    viewModel: TrackingDurationViewModel,
    showTwoMinuteDuration: Boolean,
    onEvent: (TrackingEvent) -> Unit
): DialogFragment =
    TrackingDurationDialogFragment(viewModel, Preferences.defaultTrackingDuration, showTwoMinuteDuration, {}, onEvent, {})
