/*
 * Switches the edit feature view model into or out of GPS averaging each time it runs with a new
 * Boolean. create copies the coroutine with that Boolean in value, and invoke then runs
 * invokeSuspend at once, which never suspends. Turning averaging on replaces the view model's
 * location controller with an AveragingCollectionMode, publishes the collection controller, and
 * starts and binds the foreground AveragingService. Turning it off stops the binding and the
 * service, then removes the overlay graphics that CompositeSymbolFilter accepts.
 */
package app.editing;

import android.app.Application;
import android.content.Context;

import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.fieldmaps.AcquisitionViewModel;
import com.esri.fieldmaps.ForegroundService;
import com.esri.fieldmaps.editing.AveragingService;

import app.analytics.CollectEvent;
import androidx.lifecycle.ViewModelKt;
import app.location2.GnssUtilKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Captures the view model and the Application; the Boolean for each run arrives through create.
 */
@DebugMetadata(c = "com.esri.fieldmaps.editing.EditFeatureViewModel$isAveraging$1$1", f = "EditFeatureViewModel.kt", l = {}, m = "invokeSuspend")
public final class EditFeatureAveragingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The Boolean this run acts on, set by create: true turns averaging on, false turns it off.
    public Object value;
    public final EditFeatureViewModel viewModel;
    public final Application application;

    public EditFeatureAveragingCoroutine(EditFeatureViewModel editFeatureViewModel, Application application, Continuation<? super EditFeatureAveragingCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = editFeatureViewModel;
        this.application = application;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EditFeatureAveragingCoroutine) (Object) create((Boolean) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        EditFeatureAveragingCoroutine editFeatureAveragingCoroutine = new EditFeatureAveragingCoroutine(this.viewModel, this.application, (Continuation) continuation);
        // Each run gets a fresh instance carrying its own value, so concurrent runs never share
        // the field.
        editFeatureAveragingCoroutine.value = obj;
        return (Continuation<Unit>) (Continuation) editFeatureAveragingCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Boolean bool = (Boolean) this.value;
        boolean booleanValue = bool.booleanValue();
        EditFeatureViewModel editFeatureViewModel = this.viewModel;
        // With nothing running there is nothing to undo: false with editState null returns at
        // once, while true always goes on.
        if (booleanValue || editFeatureViewModel.editState != null) {
            // Reset before the swap so the new controller starts with no pending changes, not busy
            // and with progress at 0.
            editFeatureViewModel.hasPendingChanges = false;
            editFeatureViewModel.isBusy.setValue(Boolean.FALSE);
            editFeatureViewModel.collectionController.progress.setValue(new Integer(0));
            // The old controller is stopped before it is replaced, so two controllers never run at
            // once.
            LocationController locationController = editFeatureViewModel.editState;
            if (locationController != null) {
                locationController.stop();
            }
            ArcGISFeature feature;
            // The last argument is true only when a current feature exists and has GNSS fields;
            // switching off leaves editState null.
            editFeatureViewModel.editState = bool.booleanValue() ? new AveragingCollectionMode(editFeatureViewModel.mapSettingsResolver, ViewModelKt.getViewModelScope(editFeatureViewModel), this.application, editFeatureViewModel.featureEditor, (feature = editFeatureViewModel.featureState.currentFeature) != null && GnssUtilKt.hasGnssFields(feature)) : null;
            // Observers of acquisitionResult see the collection controller while averaging and
            // null otherwise.
            AcquisitionViewModel controller = bool.booleanValue() ? editFeatureViewModel.collectionController : null;
            editFeatureViewModel.featureState.mainViewModel.acquisitionResult.setValue(controller);
            LocationController locationController2 = editFeatureViewModel.editState;
            if (locationController2 != null) {
                locationController2.start();
            }
            boolean booleanValue2 = bool.booleanValue();
            Application application = this.application;
            // Start, then bind in the foreground; the off branch undoes these in reverse,
            // unbinding before stopping the service.
            if (booleanValue2) {
                AveragingService.Companion companion = AveragingService.Companion;
                Context applicationContext = application.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "application.applicationContext");
                companion.getClass();
                AveragingService.getService().getClass();
                ForegroundService.ServiceHelper.startService(applicationContext, AveragingService.class);
                Context applicationContext2 = application.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext2, "application.applicationContext");
                AveragingService.getService().getClass();
                ForegroundService.ServiceHelper.bindForeground(applicationContext2, AveragingService.class, true);
                CollectEvent.AverageGPSLocation.track();
            } else {
                AveragingService.Companion companion2 = AveragingService.Companion;
                Context applicationContext3 = application.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext3, "application.applicationContext");
                companion2.getClass();
                AveragingService.getService().getClass();
                ForegroundService.ServiceHelper.stopForegroundBinding(applicationContext3, AveragingService.class);
                Context applicationContext4 = application.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext4, "application.applicationContext");
                AveragingService.getService().getClass();
                ForegroundService.ServiceHelper.stopService(applicationContext4, AveragingService.class);
                // Removes from the main view model's overlay each graphic that
                // CompositeSymbolFilter accepts for this view model.
                editFeatureViewModel.mainViewModel.getGraphicsOverlay().getGraphics().removeIf(new CompositeSymbolFilter(editFeatureViewModel));
            }
        }
        return Unit.INSTANCE;
    }
}
