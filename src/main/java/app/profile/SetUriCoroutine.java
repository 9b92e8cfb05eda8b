/*
 * Suspend lambda that records a newly picked GPX file. It stores the URI in the device's sourceUri
 * and republishes the file path on the view model's uriPath. create copies the captured model and
 * URI into a fresh instance for each run, and invoke starts it at once; invokeSuspend finishes
 * without suspending.
 */
package app.profile;

import android.net.Uri;

import app.editing.CoroutineExtensionsKt;

import com.esri.agsutilities.locationsettings.GpxSimulatedGpsDevice;

import kotlinx.coroutines.CoroutineScope;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.fieldmaps.profile.GpxSimulatedGpsDeviceFilePickerItem$setUri$1", f = "GpxSimulatedGpsDeviceFilePickerItem.kt", l = {}, m = "invokeSuspend")
public final class SetUriCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final GpxSimulatedGpsDeviceViewModel model;
    public final Uri uri;

    public SetUriCoroutine(GpxSimulatedGpsDeviceViewModel model, Uri uri, kotlin.coroutines.Continuation<? super SetUriCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.model = model;
        this.uri = uri;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SetUriCoroutine) (Object) create((CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new SetUriCoroutine(this.model, this.uri, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any state changes.
        kotlin.ResultKt.throwOnFailure(obj);
        GpxSimulatedGpsDeviceViewModel model = this.model;
        GpxSimulatedGpsDevice gpxSimulatedGpsDevice = model.device;
        Uri uri = this.uri;
        gpxSimulatedGpsDevice.sourceUri = uri;
        // A null URI clears both the source and the shown path. LiveData.setValue must run on the
        // main thread, so this coroutine has to be launched there.
        model.uriPath.setValue(uri != null ? CoroutineExtensionsKt.getFilePath(model.context, uri) : null);
        return kotlin.Unit.INSTANCE;
    }
}
