/*
 * Holds either a container of tracking observations or the exception saying why none are valid.
 * The getter rethrows that exception, so listeners meet the failure through the same call that
 * would give them data.
 */
package welvavex.jssi.interfaces.totalstation.observations;

import java.util.EventObject;

/**
 *  Event with the container of observations.
 **/

public class TrackingObservationsEvent extends EventObject
{
	private static final long serialVersionUID = 1L;

	private TSObservationContainer observationContainer;
	
	private InvalidTrackingObservationsException exception;

	public TrackingObservationsEvent(Object source, TSObservationContainer observationContainer)
	{
		super(source);
		exception = null;
		this.observationContainer = observationContainer;
	}

	/**
	 * Error form: the container stays null, and getObservationContainer throws this exception
	 * instead of returning.
	 */
	public TrackingObservationsEvent(Object source, InvalidTrackingObservationsException exception)
	{
		super(source);
		observationContainer = null;
		this.exception = exception;
	}
		
	/**
	 * @return the container of observations
	 */
	public TSObservationContainer getObservationContainer()
	{
		if(exception != null) throw exception;
		return observationContainer;
	}

}
