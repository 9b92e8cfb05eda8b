package welvavex.jssi.interfaces.gnss.positioning;

import welvavex.jssi.interfaces.gnss.Coordinates;

/**
 * A reference system observation that also carries the coordinates of its source.
 */
public interface IReferenceSourceObservation extends IReferenceSystemObservation{
	/**
     * Gets the coordinates.
     *
     * @return The coordinates.
     */
    Coordinates getCoordinates();
}
