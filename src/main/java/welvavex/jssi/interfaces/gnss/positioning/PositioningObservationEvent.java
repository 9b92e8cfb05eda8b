package welvavex.jssi.interfaces.gnss.positioning;

import java.util.EventObject;

import welvavex.jssi.interfaces.SsiException;

/**
 * Represents all information about a position observation received event.
 * */
public class PositioningObservationEvent extends EventObject
{
	private static final long serialVersionUID = 1L;

	/**
	 * Initializes a new instance of the {@link PositioningObservationEvent} class.
	 * 
	 * @param source
	 *            The source of the event.
	 * @param observationContainer
	 *            An observationContainer containing all observation.
	 */
	public PositioningObservationEvent(Object source, GNSSObservationContainer observationContainer)
	{
		super(source);
		this.gnssObservationContainer = observationContainer;

	}

	/**
	 * Initializes a new instance of the {@link PositioningObservationEvent} class.
	 * 
	 * @param source
	 *            The source of the event.
	 * @param exception
	 *            The exception.
	 */
	public PositioningObservationEvent(Object source, SsiException exception)
	{
		super(source);
		// The container stays null for a failed event, and getObservationContainer throws instead
		// of returning it.
		this.gnssObservationContainer = null;
		this.exception = exception;
	}

	private GNSSObservationContainer gnssObservationContainer;
	private SsiException exception;

	/**
	 * Gets the GNSS Observation Container.
	 * 
	 * @return The {@link GNSSObservationContainer}.
	 */
	public GNSSObservationContainer getObservationContainer()
	{
		// A failed event rethrows its SsiException. Because no throws clause is declared, that
		// exception must be unchecked. A successful event returns the container as it was given.
		if (exception != null)
		{
			throw exception;
		}
		return gnssObservationContainer;
	}
}
