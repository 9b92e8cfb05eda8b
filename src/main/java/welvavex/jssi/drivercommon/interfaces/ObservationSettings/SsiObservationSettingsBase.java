/*
 * Abstract base for observation settings that declares nothing beyond implementing
 * ISsiObservationSettings.
 */
package welvavex.jssi.drivercommon.interfaces.ObservationSettings;

import welvavex.jssi.interfaces.ObservationSettings.ISsiObservationSettings;

public abstract class SsiObservationSettingsBase implements ISsiObservationSettings {

  

}
