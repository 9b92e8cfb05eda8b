/*
 * Process-wide simulation state: the two simulation modes, plus static, mutable GPS and IPS device
 * slots that start null and that any code can read or replace.
 */
package app.maphost;

import com.esri.agsutilities.locationsettings.SimulatedGpsDevice;
import com.esri.agsutilities.locationsettings.SimulatedIpsDevice;

public final class SimulationState {

    public enum SimulationMode {
        SimulatedLocation,
        SimulatedIPS;

        public static final Companion Companion = new Companion();

        public static final class Companion {}
    }

    public static SimulatedGpsDevice gpsDevice;
    public static SimulatedIpsDevice ipsDevice;
}
