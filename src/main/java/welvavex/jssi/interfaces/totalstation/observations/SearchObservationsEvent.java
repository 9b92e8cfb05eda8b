package welvavex.jssi.interfaces.totalstation.observations;

import java.util.EventObject;

/**
 * Event args for the search result observations event.
 */
public class SearchObservationsEvent extends EventObject {

	private static final long serialVersionUID = 1L;
				
	private TSObservationContainer observationContainer;

	/**
	 * Initializes a new instance of the {@link SearchObservationsEvent} class.
	 * @param source The object on which the event initially occurred.
	 * @param observationContainer Search measurement observations.
	 */
	public SearchObservationsEvent(Object source, TSObservationContainer observationContainer) {
		super(source);
		this.observationContainer = observationContainer;
	}

	/**
	 * Gets the observations.
 	 * Returns the observation
	 */
	public TSObservationContainer getObservation() {
		return observationContainer;
	}
	
}
