/*
 * Handles a simulated GPS or IPS device, one method per device kind, each returning a
 * HandlerResult.
 */
package app.maphost;

import com.esri.agsutilities.locationsettings.SimulatedGpsDevice;
import com.esri.agsutilities.locationsettings.SimulatedIpsDevice;

public interface SimulatedDeviceHandler {
    HandlerResult handleGps(SimulatedGpsDevice device);

    HandlerResult handleIps(SimulatedIpsDevice device);
}
