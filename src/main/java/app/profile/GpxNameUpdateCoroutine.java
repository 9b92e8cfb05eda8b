/*
 * Collects name edits of a GPX simulated device item and writes them to the device. The first
 * emission is skipped, and so is any value equal to the current name. Otherwise the live data's
 * current text is sanitized and stored as the device name, with empty or unusable text stored as
 * "".
 */
package app.profile;

import app.editing.CoroutineExtensionsKt;

import com.esri.agsutilities.locationsettings.GpxSimulatedGpsDevice;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.fieldmaps.profile.GpxSimulatedGpsDeviceNameItem$valueString$1$1", f = "GpxSimulatedGpsDeviceNameItem.kt", l = {}, m = "invokeSuspend")
public final class GpxNameUpdateCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object value;

    // The view model whose skipNext flag and device this coroutine reads and changes.
    public final GpxSimulatedDeviceViewModel viewModel;
    // The name live data. The stored name comes from its current value, not from the emitted
    // string.
    public final androidx.lifecycle.MutableLiveData<String> liveData;

    public GpxNameUpdateCoroutine(GpxSimulatedDeviceViewModel viewModel, androidx.lifecycle.MutableLiveData<String> liveData,
                                  kotlin.coroutines.Continuation<? super GpxNameUpdateCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = viewModel;
        this.liveData = liveData;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each emission creates a new instance through create and runs it immediately. The body
        // has no suspension points.
        return ((GpxNameUpdateCoroutine) (Object) create((String) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        GpxNameUpdateCoroutine coroutine = new GpxNameUpdateCoroutine(viewModel, liveData, (kotlin.coroutines.Continuation) continuation);
        coroutine.value = value;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) coroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        final String str = (String) value;
        GpxSimulatedDeviceViewModel simulatedDeviceViewModel = viewModel;
        // The first emission is the initial value and is ignored.
        if (simulatedDeviceViewModel.skipNext) {
            simulatedDeviceViewModel.skipNext = false;
            return kotlin.Unit.INSTANCE;
        }
        // No work is done when the emitted text already equals the device name, so writing back
        // the same name is a no-op.
        if (kotlin.jvm.internal.Intrinsics.areEqual(str, simulatedDeviceViewModel.device.name)) {
            return kotlin.Unit.INSTANCE;
        }
        String d2 = liveData.getValue();
        String name;
        if (d2 != null) {
            simulatedDeviceViewModel.getClass();
            // An empty string is treated like null and stored as "".
            if (d2.length() == 0) {
                d2 = null;
            }
            if (d2 != null) {
                // A sanitized result of null also falls back to "", so the device name is never
                // set to null here.
                name = CoroutineExtensionsKt.sanitize(d2);
                if (name == null) {
                    name = "";
                }
            } else {
                name = "";
            }
        } else {
            name = "";
        }
        GpxSimulatedGpsDevice gpxSimulatedGpsDevice = simulatedDeviceViewModel.device;
        gpxSimulatedGpsDevice.getClass();
        // The name is assigned straight to the device field, with no validation beyond sanitizing.
        gpxSimulatedGpsDevice.name = name;
        return kotlin.Unit.INSTANCE;
    }
}
