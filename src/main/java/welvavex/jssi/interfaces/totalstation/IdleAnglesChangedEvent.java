package welvavex.jssi.interfaces.totalstation;

import java.util.EventObject;

import welvavex.jssi.interfaces.SphericalAngles;

/**
 * Event args for the idle angles changed event.
 */
public class IdleAnglesChangedEvent extends EventObject {

	private static final long serialVersionUID = 1L;
	
	private SphericalAngles angles;

	/**
	 * Initializes a new instance of the {@code IdleAnglesChangedEvent} class with specified angles.
	 * @param source The object on which the event initially occurred.
	 * @param angles A {@link SphericalAngles} object
	 */
	public IdleAnglesChangedEvent(Object source, SphericalAngles angles)
	{
		super(source);
		this.angles = angles;
	}

	/**
	 * Gets the spherical angles.
	 * A {@link SphericalAngles} object
	 */
	public SphericalAngles getAngles() {
		return angles;
	}
}
