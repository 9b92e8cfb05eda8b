/*
 * Coroutine body run for each text value emitted by a SimulatedIpsDeviceViewModel's LiveData,
 * writing edits back into the simulated device. invoke calls create, which makes a fresh instance
 * per emission holding that value, and then runs invokeSuspend. That step skips the first emission
 * through the owner's enabled flag. It also skips values equal to the device field's current text.
 * Otherwise it parses the LiveData's latest text as a double into the field. It never suspends and
 * always finishes with Unit.
 */
package app.profile;

import com.esri.agsutilities.locationsettings.SimulatedIpsDevice;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

@DebugMetadata(c = "com.esri.fieldmaps.profile.SimulatedIpsDeviceFloatItem$valueString$1$1", f = "SimulatedIpsDeviceFloatItem.kt", l = {}, m = "invokeSuspend")
public final class ValueStringCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    // Holds the emitted string for this run; create sets it before invokeSuspend reads it.
    public Object previousValue;
    public final SimulatedIpsDeviceViewModel owner;
    public final androidx.lifecycle.MutableLiveData<String> valueString;

    public ValueStringCollector(SimulatedIpsDeviceViewModel owner, androidx.lifecycle.MutableLiveData<String> valueString, Continuation<? super ValueStringCollector> continuation) {
        super(2, (Continuation) continuation);
        this.owner = owner;
        this.valueString = valueString;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Each call runs on a new instance from create, so concurrent or repeated emissions never
        // share a previousValue.
        return ((ValueStringCollector) (Object) create((String) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        ValueStringCollector valueStringCollector = new ValueStringCollector(this.owner, this.valueString, (Continuation) continuation);
        // Copying the value into the new instance is what gives invokeSuspend the string to
        // compare.
        valueStringCollector.previousValue = value;
        return (Continuation<Unit>) (Continuation) valueStringCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine is resumed with a failure result, this rethrows it instead of running
        // the body.
        ResultKt.throwOnFailure(obj);
        String emitted = (String) this.previousValue;
        SimulatedIpsDeviceViewModel simulatedIpsDeviceViewModel = this.owner;
        // The first emission is the initial value; skip it.
        if (simulatedIpsDeviceViewModel.enabled) {
            simulatedIpsDeviceViewModel.enabled = false;
            return Unit.INSTANCE;
        }
        DeviceColumn deviceColumn = simulatedIpsDeviceViewModel.field;
        String text = null;
        SimulatedIpsDevice simulatedIpsDevice = simulatedIpsDeviceViewModel.device;
        String current;
        switch (deviceColumn) {
            case HorizontalAccuracy:
                current = String.valueOf(simulatedIpsDevice.horizontalAccuracy);
                break;
            default:
                current = null;
                break;
        }
        // Stops when the emitted text already matches the device, for example "5.0" against an
        // accuracy of 5.0, so no write happens. For unmapped columns both sides are null, so those
        // always stop here too.
        if (Intrinsics.areEqual(emitted, current)) {
            return Unit.INSTANCE;
        }
        // The text parsed below is the LiveData's current value, not the emitted one; the two can
        // differ if the LiveData changed after this emission.
        String latest = this.valueString.getValue();
        switch (deviceColumn) {
            case HorizontalAccuracy: {
                double parsedValue;
                // Null, empty or unparseable text all store 0.0. For example, "" and "abc" become
                // 0.0, while "2.5" becomes 2.5.
                if (latest != null) {
                    if (latest.length() > 0) {
                        text = latest;
                    }
                    if (text != null) {
                        Double parsed = StringsKt.toDoubleOrNull(text);
                        if (parsed != null) {
                            parsedValue = parsed;
                        } else {
                            parsedValue = 0.0;
                        }
                    } else {
                        parsedValue = 0.0;
                    }
                } else {
                    parsedValue = 0.0;
                }
                simulatedIpsDevice.horizontalAccuracy = parsedValue;
                break;
            }
            // Columns without a mapping leave the device unchanged.
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
