/*
 * Receives location-collection events from a LocationController and turns them into state on the
 * shared EditFeatureViewModel. Progress updates drive the collection progress bar. Added points
 * become marker graphics on the map's graphics overlay. A collected point updates the edited
 * feature and, while averaging, an accuracy message. Errors set the form's error state and raise a
 * throttled notification, message event and vibration. The throttle uses lastUpdateTime, which
 * onError sets and onPointCollected resets to 0.
 */
package app.editing;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.LinearUnit;
import com.esri.arcgisruntime.geometry.LinearUnitId;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.arcgisruntime.symbology.CompositeSymbol;
import com.esri.fieldmaps.R;
import com.esri.fieldmaps.AcquisitionViewModel;
import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.StreamingNotificationConfig;
import com.esri.fieldmaps.AveragingNotificationConfig;

import java.text.NumberFormat;

import com.esri.arcgisruntime.geometry.GeometryEngine;
import kotlin.jvm.internal.Intrinsics;
import app.location2.PositionFix;
import app.notifications.NotificationHelper;
import androidx.core.app.NotificationCompat.BigTextStyle;
import app.settings.StreamingInterval;
import androidx.lifecycle.ViewModelKt;
import app.map.MapSettingsResolver;

public final class EditFeatureCallbacks implements LocationController.Listener {
    /**
     * Edit view model whose LiveData, settings, collectors and throttle timestamp every callback
     * reads or writes.
     */
    public final EditFeatureViewModel viewModel;

    /**
     * Used only by onError to resolve notification titles and error messages.
     */
    public final Application application;

    public EditFeatureCallbacks(final EditFeatureViewModel viewModel, final Application application) {
        this.viewModel = viewModel;
        this.application = application;
    }

    @Override
    public void onAccuracyProgress(final double progress) {
        final EditFeatureViewModel viewModel = this.viewModel;
        final boolean visible;
        // Averaging always shows the progress bar. Otherwise the bar shows only when the streaming
        // interval is at least 5: the streaming distance when the interval option is Distance,
        // else the streaming time. For example, a time interval of 3 hides the bar and publishes 0
        // progress.
        if (!(viewModel.editState instanceof AveragingCollectionMode)) {
            final MapSettingsResolver mapSettingsResolver = viewModel.mapSettingsResolver;
            visible = mapSettingsResolver.getStreamingIntervalOption().getValue() == StreamingInterval.Distance
                    ? ((Number) mapSettingsResolver.getStreamingDistance().getValue()).doubleValue() >= 5.0
                    : ((Number) mapSettingsResolver.getStreamingTime().getValue()).intValue() >= 5;
        } else {
            visible = true;
        }

        // Clears any error state that onError may have set, since a progress update has arrived.
        viewModel.formStateLiveData.setValue(LocationError.None);
        final AcquisitionViewModel progressState = viewModel.collectionController;
        // Progress is treated as a fraction and truncated to a whole percent, so 0.456 becomes 45;
        // a hidden bar always gets 0.
        progressState.progress.setValue(visible ? Integer.valueOf((int) (progress * 100)) : Integer.valueOf(0));
        progressState.visible.setValue(visible);
        // Recalculates derived values asynchronously on the view model scope, so this callback
        // returns without waiting for them.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> viewModel.updateCalculatedValues((kotlin.coroutines.Continuation) continuation));
    }

    @Override
    public void onPointAdded(final PositionFix pointAdded) {
        final EditFeatureViewModel viewModel = this.viewModel;
        final MapView mapView = viewModel.mainViewModel.getMapView();
        // Without a map view there is no spatial reference to project into, so the added point
        // gets no graphic.
        if (mapView == null) {
            return;
        }
        final SpatialReference spatialReference = mapView.getSpatialReference();
        Intrinsics.checkNotNullExpressionValue(spatialReference, "mapView.spatialReference");
        // Projects the fix into the map's spatial reference so the marker lines up with what the
        // map displays.
        final Geometry geometry = GeometryEngine.project(pointAdded.getPosition(), spatialReference);
        final Graphic graphic = new Graphic(geometry, viewModel.markerSymbol);
        // Markers accumulate on the shared graphics overlay; nothing in this class removes them.
        viewModel.mainViewModel.getGraphicsOverlay().getGraphics().add(graphic);
    }

    @Override
    public void onPointCollected(final PositionFix location) {
        final EditFeatureViewModel viewModel = this.viewModel;
        viewModel.formStateLiveData.setValue(LocationError.None);
        // Resetting the timestamp to 0 lets the next onError notify at once instead of waiting out
        // the 30-second throttle.
        viewModel.lastUpdateTime = 0L;
        // With pending changes the fix goes to publishLocation; otherwise it goes through the
        // companion's updatePoint with the remaining arguments left at their defaults.
        if (viewModel.hasPendingChanges) {
            viewModel.publishLocation(location);
        } else {
            EditFeatureViewModel.Companion.updatePoint(viewModel, location, null, false, null, null);
        }

        // Only averaging mode builds the collected-accuracy message; streaming stops after
        // updating the point.
        if (viewModel.editState instanceof AveragingCollectionMode) {
            viewModel.errorMessage.setValue("");
            final LinearUnit linearUnit = viewModel.mapSettingsResolver.getRequiredAccuracyUnit().getValue();
            // The fix's vertical accuracy, in meters, is converted into the required-accuracy unit
            // chosen in map settings.
            double value = linearUnit.fromMeters(location.getVerticalAccuracy());
            LinearUnit accuracyUnit = linearUnit;
            double accuracyValue = value;
            // Values below one unit are shown in the next smaller unit
            if (value < 1.0) {
                final LinearUnit linearUnit2;
                // The smaller unit follows the geodatabase's unit system: centimeters when metric,
                // inches otherwise. For example, 0.4 m with a meter setting is below 1, so it is
                // shown as 40 cm.
                if (viewModel.geodatabaseInfo.isMetricUnits()) {
                    linearUnit2 = new LinearUnit(LinearUnitId.CENTIMETERS);
                } else {
                    linearUnit2 = new LinearUnit(LinearUnitId.INCHES);
                }

                accuracyUnit = linearUnit2;
                accuracyValue = linearUnit2.fromMeters(location.getVerticalAccuracy());
            }

            final MainViewModel mainViewModel = viewModel.mainViewModel;
            final MutableLiveData<String> lastAccuracyText = mainViewModel.averagedMessage;
            final Object format = mainViewModel.accuracyFormatter;
            Intrinsics.checkNotNullExpressionValue(format, "<get-accuracyFormatter>(...)");
            // Formats the value with the main view model's number formatter and adds the unit
            // abbreviation. The point-collected string is then published through averagedMessage.
            lastAccuracyText.setValue(viewModel.getApplication().getString(R.string.point_collected_with_accuracy,
                    ((NumberFormat) format).format(accuracyValue), accuracyUnit.getAbbreviation()));
            // Starts AveragedMessageDelay on the view model scope after the message has been
            // published.
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new AveragedMessageDelay(viewModel).run((kotlin.coroutines.Continuation) continuation));
        }
    }

    @Override
    public void onError(final LocationError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        final EditFeatureViewModel viewModel = this.viewModel;
        // In averaging mode the form error state stays None, and errors surface only through the
        // throttled path below; other modes show the error in the form at once.
        if (viewModel.editState instanceof AveragingCollectionMode) {
            viewModel.formStateLiveData.setValue(LocationError.None);
        } else {
            viewModel.formStateLiveData.setValue(error);
        }

        // Notify at most once every 30 seconds
        if (System.currentTimeMillis() - viewModel.lastUpdateTime > 30000L) {
            final int resid;
            // Picks the text by error and mode, with streaming and averaging variants for
            // accuracy, stale location and fix type. IpsLocation returns here, so it is never
            // notified and does not update lastUpdateTime. NoZValue and None both fall to the
            // default no-z-value message.
            switch (error) {
                case InsufficientAccuracy:
                    resid = viewModel.editState instanceof StreamingCollectionMode ?
                            R.string.streaming_insufficient_accuracy_notification :
                            R.string.averaging_insufficient_accuracy_notification;
                    break;
                case StaleLocation:
                    resid = viewModel.editState instanceof StreamingCollectionMode ?
                            R.string.streaming_stale_location_notification :
                            R.string.averaging_stale_location_notification;
                    break;
                case InsufficientFixType:
                    resid = viewModel.editState instanceof StreamingCollectionMode ?
                            R.string.streaming_insufficient_fixType_notification :
                            R.string.averaging_insufficient_fixType_notification;
                    break;
                case IpsLocation:
                    return;
                default:
                    resid = R.string.streaming_no_z_value_notification;
                    break;
            }
            final String errorMessage = this.application.getString(resid);
            Intrinsics.checkNotNullExpressionValue(errorMessage, "application.getString(\n \u2026      }\n                )");
            // A system notification is posted only while a collector is active; the message event
            // and vibration below fire either way.
            if (viewModel.getActiveCollector() != null) {
                final int notificationTitleRes = viewModel.editState instanceof StreamingCollectionMode
                        ? R.string.streaming_unable_to_stream
                        : R.string.streaming_unable_to_average;
                final String notificationTitle = this.application.getString(notificationTitleRes);
                Intrinsics.checkNotNullExpressionValue(notificationTitle, "if (collectionMode is St\u2026                        )");
                NotificationHelper channel;
                // The notification uses the streaming or averaging notification config that
                // matches the mode, with the error text as its expanded big-text body.
                if (viewModel.editState instanceof StreamingCollectionMode) {
                    channel = StreamingNotificationConfig.INSTANCE;
                } else {
                    channel = AveragingNotificationConfig.INSTANCE;
                }
                NotificationHelper notificationHelper = channel;
                BigTextStyle style = new BigTextStyle();
                style.bigText(errorMessage);
                NotificationHelper.showNotification(notificationHelper, notificationTitle,
                        null, null, true, null, style, null, 166);
            }

            // Recording the time starts the next quiet period. For example, an error at 10 s
            // notifies, one at 25 s is skipped (15 s elapsed), and one at 41 s notifies again (31
            // s elapsed).
            viewModel.lastUpdateTime = System.currentTimeMillis();
            // Every notified error also reaches the UI as a one-shot message event and a vibration
            // trigger.
            CoroutineLauncher.postEvent(viewModel.messageEvents, errorMessage);
            CoroutineLauncher.trigger(viewModel.vibrateEvent);
        }
    }

    @Override
    public void onStatusMessage(final String newMessage) {
        // Status text replaces the error message as given; onPointCollected later clears it to an
        // empty string while averaging.
        this.viewModel.errorMessage.setValue(newMessage);
    }
}
