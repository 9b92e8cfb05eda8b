package welvavex.jssi.interfaces.gnss.positioning;

/**
 * A GNSS observation; its type is the marker from {@link GNSSObservationType} it was created with.
 */
public interface IGNSSObservation
{
	GNSSObservationType getType();
}
