package welvavex.jssi.interfaces.gnss.electronicbubble;

import java.util.EventObject;

import welvavex.jssi.interfaces.SsiException;
import welvavex.jssi.interfaces.gnss.MotionSensorState;

/**
 * Represents all information about electronic bubble state update event.
 */
public class ElectronicBubbleStateUpdateEvent extends EventObject
{

	private static final long serialVersionUID = 1L;

	/**
	 * Initializes a new instance of the ElectronicBubbleStateUpdateEvent class.
	 * @param source The source of the event.
	 * @param electronicBubbleState The electronic Bubble State
	 */
	public ElectronicBubbleStateUpdateEvent(Object source, MotionSensorState electronicBubbleState)
	{
		super(source);
		this.electronicBubbleState = electronicBubbleState;
	}

	/**
	 * Initializes a new instance of the ElectronicBubbleStateUpdateEvent class.
	 * @param source The source of the event. 
	 * @param exception The exception. 
	 */
	public ElectronicBubbleStateUpdateEvent(Object source, SsiException exception)
	{
		super(source);
		this.exception = exception;
	}

	private SsiException exception;

	/**
	 * This field is package-private, unlike exception. It stays null when the event is built with
	 * an exception.
	 */
	MotionSensorState electronicBubbleState;

	/**
	 * Get the electronic bubble state
	 * @throws SsiException An error occurred when getting the electronic bubble state.
	 * @return {@link MotionSensorState} The electronic bubble state
	 */
	public MotionSensorState getElectronicBubbleState()
	{
		// An event built with an exception rethrows it here instead of returning null. Since no
		// throws clause is declared, SsiException must be unchecked, so listeners should catch it.
		if (exception != null)
		{
			throw exception;
		}

		return electronicBubbleState;
	}
}
