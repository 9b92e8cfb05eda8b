package welvavex.jssi.interfaces.gnss.positioning;

/**
 * An observation that carries a reference system. The getter returns null when none is available.
 */
public interface IReferenceSystemObservation extends IGNSSObservation
{
	/**
	 * Gets the ReferenceSystem
	 * @return The ReferenceSystem or null if not available.
	 */
	IReferenceSystem getReferenceSystem();
}
