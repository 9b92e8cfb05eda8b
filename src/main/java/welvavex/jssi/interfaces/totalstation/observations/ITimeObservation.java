package welvavex.jssi.interfaces.totalstation.observations;

import java.util.Date;

/**
 * Measurement type that indicates the Time of the measurement. The time is returned in two values
 * One high-precision time and one standard {@link java.util.Date} time.
 */
public interface ITimeObservation extends ITSObservation {
	/**
	 * Gets the standard Date representation ot time. The time is normally the time which the instrument
	 * is set to United Universal Time (UTC). Please note that the system timer or the GPS time is used,
	 * depending on the instrument model.
	 * The {@link java.util.Date} object
	 */
	 Date getTimeUtc();
	
	/**
	 * Gets the high resolution time stamp {@link System#nanoTime()}.
	 * The long containing the high resolution time.
	 */
	 long getTickCount();
}
