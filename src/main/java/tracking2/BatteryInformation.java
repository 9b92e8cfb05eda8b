/*
 * Value holder pairing a battery charge level with its charging state; equality, hashing and text
 * form are all built from both fields.
 */
package tracking2;

import kotlin.jvm.internal.Intrinsics;

public final class BatteryInformation {
    public static final BatteryInformationCompanion Companion = new BatteryInformationCompanion();
    public final double percentFull;
    public final BatteryState state;

    public BatteryInformation(double d, BatteryState batteryState) {
        this.percentFull = d;
        this.state = batteryState;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BatteryInformation)) {
            return false;
        }
        BatteryInformation batteryInformation = (BatteryInformation) obj;
        // The doubles are compared boxed, so NaN equals NaN and 0.0 differs from -0.0, unlike a
        // plain == on doubles.
        return Intrinsics.areEqual((Object) Double.valueOf(this.percentFull), (Object) Double.valueOf(batteryInformation.percentFull)) && this.state == batteryInformation.state;
    }

    @Override
    public final int hashCode() {
        // The hash is the state's hash plus 31 times the level's hash; a null state makes this
        // throw.
        return this.state.hashCode() + (Double.hashCode(this.percentFull) * 31);
    }

    @Override
    public final String toString() {
        return "BatteryInformation(percentFull=" + this.percentFull + ", state=" + this.state + ')';
    }

    public static final class BatteryInformationCompanion {
    }
}
