/*
 * Immutable pair of a battery level and a charging flag, with equality, hash and text built from
 * both fields.
 */
package app.location2;

public final class PowerInfo {

    public PowerInfo(int batteryLevel, boolean batteryCharging) {
        this.batteryLevel = batteryLevel;
        this.batteryCharging = batteryCharging;
    }
    
    public final int batteryLevel;
    public final boolean batteryCharging;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof PowerInfo)) {
            return false;
        } else {
            PowerInfo objPowerInfo = (PowerInfo) obj;
            return this.batteryLevel == objPowerInfo.batteryLevel && this.batteryCharging == objPowerInfo.batteryCharging;
        }
    }

    public final int hashCode() {
        // Example: level 50 and charging gives 50 * 31 + 1 = 1551.
        return (Integer.hashCode(this.batteryLevel) * 31) + (this.batteryCharging ? 1 : 0);
    }

    public final String toString() {
        return "PowerInfo(batteryLevel=" + this.batteryLevel + ", batteryCharging=" + this.batteryCharging + ")";
    }
}
