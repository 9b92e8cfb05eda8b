/*
 * Applies text typed into a simulated GPS device field back onto that device. A ProviderViewModel
 * supplies the device, the selected field and a skip flag, and the output live data holds the
 * edited text. Each emission runs in its own coroutine instance, created with the emitted string.
 */
package app.profile;

import androidx.lifecycle.MutableLiveData;

import app.editing.CoroutineExtensionsKt;

import com.esri.agsutilities.locationsettings.SimulatedGpsDevice;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.esri.fieldmaps.profile.SimulatedGpsDeviceStringItem$valueString$1$1", f = "SimulatedGpsDeviceStringItem.kt", l = {}, m = "invokeSuspend")
public final class SimulatedGpsValueCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    // inputValue holds the emitted string for this instance; only create sets it.
    public Object inputValue;
    public SimulatedGpsValueCollector(ProviderViewModel p1, MutableLiveData<String> p2, Continuation<? super SimulatedGpsValueCollector> p3) {
        super(2, (Continuation) p3);
        this.source = p1;
        this.output = p2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SimulatedGpsValueCollector) (Object) create((String) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        SimulatedGpsValueCollector simulatedGpsValueCollector = new SimulatedGpsValueCollector(this.source, this.output, (Continuation) completion);
        simulatedGpsValueCollector.inputValue = value;
        return (Continuation<Unit>) (Continuation) simulatedGpsValueCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SimulatedGpsDevice gpsDevice;
        String s;
        kotlin.ResultKt.throwOnFailure(result);
        String current = (String) inputValue;
        // The skip flag suppresses exactly one emission and is then cleared, so the next change is
        // applied normally.
        if (source.skipNext) {
            source.skipNext = false;
            return Unit.INSTANCE;
        }
        gpsDevice = source.device;
        // The selected field's ordinal is mapped through profileFieldIndexMap: 1 reads the name, 2
        // reads the location, and any other field gives null.
        switch (ProviderViewModel.SwitchMapHolder.profileFieldIndexMap[source.selectedField.ordinal()]) {
            case 1:
                s = gpsDevice.name;
                break;
            case 2:
                s = gpsDevice.location;
                break;
            default:
                s = null;
                break;
        }
        // If the emitted text already equals the device's current value, nothing is written. With
        // an unmapped field, s is null, so only a null emission stops here.
        if (Intrinsics.areEqual(current, s)) {
            return Unit.INSTANCE;
        }
        // The value written comes from output's current value, not from the emitted string.
        String s2 = output.getValue();
        String r1 = "";
        switch (ProviderViewModel.SwitchMapHolder.profileFieldIndexMap[source.selectedField.ordinal()]) {
            case 1:
                // Empty text is treated like null, so the field ends up as an empty string rather
                // than a sanitized empty value. For example, clearing the name sets name to "".
                if (s2 != null && s2.length() <= 0) {
                    s2 = null;
                }
                String it = s2;
                if (it != null) {
                    // A null result from sanitize also falls back to "", so the device field is
                    // never set to null.
                    String sanitize = CoroutineExtensionsKt.sanitize(it);
                    if (sanitize != null) {
                        r1 = sanitize;
                    }
                }
                gpsDevice.name = r1;
                break;
            case 2:
                if (s2 != null && s2.length() <= 0) {
                    s2 = null;
                }
                String it2 = s2;
                if (it2 != null) {
                    String sanitize = CoroutineExtensionsKt.sanitize(it2);
                    if (sanitize != null) {
                        r1 = sanitize;
                    }
                }
                gpsDevice.location = r1;
                break;
            // For an unmapped field the device is left unchanged.
            default:
                break;
        }
        return Unit.INSTANCE;
    }

    public final ProviderViewModel source;
    public final MutableLiveData<String> output;
}
