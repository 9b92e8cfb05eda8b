package welvavex.jssi.interfaces.totalstation.observations;

/**
 * Observation type marker that also names the observation interface its observations implement.
 */
public class TSObservationTypeGeneric<T extends ITSObservation> extends TSObservationType {
}
