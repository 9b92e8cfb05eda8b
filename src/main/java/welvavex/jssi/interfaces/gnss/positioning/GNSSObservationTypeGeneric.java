package welvavex.jssi.interfaces.gnss.positioning;

/**
 * Observation type marker that also names the observation interface its observations implement.
 */
public class GNSSObservationTypeGeneric<T extends IGNSSObservation> extends GNSSObservationType
{
}
