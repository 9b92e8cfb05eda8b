/*
 * Text-change callback bound to a GpxDetailViewModel. Each call parses the given string and stores
 * the resulting number on that view model's simulated GPS device.
 */
package app.profile;

import com.esri.agsutilities.locationsettings.GpxSimulatedGpsDevice;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * Writes text input to the GPX simulated device's accuracy. Null, empty or unparsable text
 * all become 0.0.
 */
public final class GpxSpeedLambda extends Lambda implements Function1 {
    public final GpxDetailViewModel device;

    public GpxSpeedLambda(GpxDetailViewModel device) {
        super(1);
        this.device = device;
    }

    @Override
    public final Object invoke(Object obj) {
        String value = (String)obj;
        GpxSimulatedGpsDevice gpsDevice = device.device;
        String p1 = value;
        double horizontalSpeedToDouble;
        if (p1 != null) {
            double d;
            // d works as a 1/0 flag for non-empty text; a value of 0 turns p1 into null, so the
            // parsing branch is skipped.
            if (p1.length() > 0) {
                d = 1;
            } else {
                d = 0;
            }

            // Empty input counts as no value
            if (d == 0) {
                p1 = null;
            }

            if (p1 != null) {
                Double parsed = StringsKt.toDoubleOrNull(p1);
                if (parsed != null) {
                    horizontalSpeedToDouble = parsed;
                } else {
                    horizontalSpeedToDouble = 0.0;
                }
            } else {
                horizontalSpeedToDouble = 0.0;
            }
        } else {
            horizontalSpeedToDouble = 0.0;
        }

        // The device field is overwritten on every call, including with 0.0, so clearing the input
        // resets it.
        gpsDevice.accuracy = horizontalSpeedToDouble;

        return Unit.INSTANCE;
    }
}
