/*
 * Applies a streaming on/off value to the edit view model in one pass that never suspends. It
 * clears the busy flag, sets collection progress to zero and stops any running location
 * controller. It then installs a new StreamingCollectionMode when turning on, or none when turning
 * off, and starts it. The acquisition view model is published to the main view model only while
 * streaming. The foreground StreamingService is started and bound, or stopped and unbound, to
 * match, with an analytics event in each case.
 */
package app.editing;

import android.app.Application;
import android.content.Context;
import app.analytics.CollectEvent;
import app.featureutils.ResultKt;
import app.location2.GnssUtilKt;
import app.settings.StreamingInterval;
import kotlin.jvm.functions.Function2;
import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.fieldmaps.AcquisitionViewModel;
import com.esri.fieldmaps.ForegroundService;
import com.esri.fieldmaps.editing.StreamingService;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.lifecycle.ViewModelKt;

@DebugMetadata(c = "com.esri.fieldmaps.editing.EditFeatureViewModel$isStreaming$1$1", f = "EditFeatureViewModel.kt", l = {}, m = "invokeSuspend")
public final class StreamingToggleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The Boolean streaming value for this run, stored by create.
    public Object value;
    public final Application application;
    public final EditFeatureViewModel viewModel;

    public StreamingToggleCoroutine(EditFeatureViewModel editFeatureViewModel, Application application, Continuation continuation) {
        super(2, continuation);
        this.viewModel = editFeatureViewModel;
        this.application = application;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StreamingToggleCoroutine streamingToggleCoroutine = new StreamingToggleCoroutine(this.viewModel, this.application, continuation);
        streamingToggleCoroutine.value = obj;
        return (Continuation) streamingToggleCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once on a fresh instance that carries the new value.
        return ((StreamingToggleCoroutine) (Object) create((Boolean) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        StreamingCollectionMode streamingCollectionMode;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Object obj2 = this.value;
        Boolean bool = (Boolean) obj2;
        boolean booleanValue = bool.booleanValue();
        EditFeatureViewModel editFeatureViewModel = this.viewModel;
        // Nothing to stop when streaming is turned off and no controller is running
        if (!booleanValue && editFeatureViewModel.editState == null) {
            return Unit.INSTANCE;
        }
        // Turning on while a controller is already running still goes through the full reset, so
        // the old controller is stopped and replaced.
        editFeatureViewModel.isBusy.setValue(Boolean.FALSE);
        AcquisitionViewModel acquisitionViewModel = editFeatureViewModel.collectionController;
        acquisitionViewModel.progress.setValue(new Integer(0));
        LocationController locationController = editFeatureViewModel.editState;
        if (locationController != null) {
            // The old controller is stopped before editState is overwritten, so no replaced
            // controller is left running.
            locationController.stop();
        }
        ArcGISFeature arcGISFeature = editFeatureViewModel.featureState.currentFeature;
        if (bool.booleanValue()) {
            // The GNSS flag is true only when a current feature exists and has GNSS fields; with
            // no current feature it is false.
            streamingCollectionMode = new StreamingCollectionMode(editFeatureViewModel.mapSettingsResolver, ViewModelKt.getViewModelScope(editFeatureViewModel), this.application, editFeatureViewModel.featureEditor, arcGISFeature != null && GnssUtilKt.hasGnssFields(arcGISFeature));
        } else {
            streamingCollectionMode = null;
        }
        // Turning off leaves editState null, so a later off value takes the early return.
        editFeatureViewModel.editState = streamingCollectionMode;
        // Only the on case exposes the acquisition view model; turning off publishes null.
        editFeatureViewModel.featureState.mainViewModel.acquisitionResult.setValue(((Boolean) obj2).booleanValue() ? acquisitionViewModel : null);
        LocationController locationController2 = editFeatureViewModel.editState;
        if (locationController2 != null) {
            locationController2.start();
        }
        boolean booleanValue2 = ((Boolean) obj2).booleanValue();
        Application application = this.application;
        if (booleanValue2) {
            Context applicationContext = application.getApplicationContext();
            // The service is started and then bound in the foreground; turning off stops it and
            // then removes the foreground binding.
            ForegroundService.ServiceHelper.startService(applicationContext, StreamingService.class);
            Context applicationContext1 = application.getApplicationContext();
            ForegroundService.ServiceHelper.bindForeground(applicationContext1, StreamingService.class, true);
            // The analytics event reflects the streaming interval setting at the moment streaming
            // starts: distance for Distance, and time for any other option.
            if (editFeatureViewModel.mapSettingsResolver.getStreamingIntervalOption().getValue() == StreamingInterval.Distance) {
                CollectEvent.StreamUsingDistance.track();
            } else {
                CollectEvent.StreamUsingTime.track();
            }
        } else {
            Context applicationContext = application.getApplicationContext();
            ForegroundService.ServiceHelper.stopService(applicationContext, StreamingService.class);
            Context applicationContext1 = application.getApplicationContext();
            ForegroundService.ServiceHelper.stopForegroundBinding(applicationContext1, StreamingService.class);
            CollectEvent.StopStreaming.track();
        }
        return Unit.INSTANCE;
    }
}
