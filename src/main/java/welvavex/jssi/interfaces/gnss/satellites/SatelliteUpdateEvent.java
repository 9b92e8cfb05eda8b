package welvavex.jssi.interfaces.gnss.satellites;

import java.util.EventObject;

import welvavex.jssi.interfaces.SsiException;

public class SatelliteUpdateEvent extends EventObject {

	private static final long serialVersionUID = 1L;
	
	private SatelliteContainer satelliteUpdateContainer;
	private SsiException exception;

	/**
	 * Initializes a new instance of the {@code SatelliteUpdateEvent} class.
	 * @param source Represents the source where event is triggered.
	 * @param container Represents the information of the satellites tracked by this device
	 */
	public SatelliteUpdateEvent(Object source, SatelliteContainer container)
	{
		super(source);
		exception = null;
		satelliteUpdateContainer = container;
	}

	/**
	 * Initializes a new instance with exception.
	 * @param source Represents the source where event is triggered.
	 * @param ex The exception that is thrown when the container is read.
	 */
	public SatelliteUpdateEvent(Object source, SsiException ex)
	{
		super(source);
		satelliteUpdateContainer = null;
		exception = ex;
	}

	public SatelliteContainer getSatelliteUpdateContainer()
	{
		if(exception != null)
		{
			throw exception;
		}
		return satelliteUpdateContainer;
	}
}
