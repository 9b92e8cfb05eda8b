package welvavex.jssi.interfaces.totalstation.observations;

import java.util.EventObject;

/**
 * The event arguments provided if polled measurement data from the total station changes.
 */
public class DataChangedEvent extends EventObject {

	private static final long serialVersionUID = 1L;
	
	private TSObservationContainer observationContainer;

	/**
	 * Initializes a new instance of the {@link DataChangedEvent} class with specified container.
	 * @param source The object on which the event initially occurred.
	 * @param container The {@link TSObservationContainer} object
	 */
	public DataChangedEvent(Object source, TSObservationContainer container)
	{
		super(source);
		this.observationContainer = container;
	}

	/**
	 * Gets the container with the new data. 
	 * The {@link TSObservationContainer} object
	 */
	public TSObservationContainer getObservationContainer() {
		return observationContainer;
	}
	
}
