package welvavex.jssi.interfaces.totalstation.observations;

/**
 * A total station observation; its type is the marker from {@link TSObservationType} it was
 * created with.
 */
public interface ITSObservation {
	TSObservationType getType();
}
