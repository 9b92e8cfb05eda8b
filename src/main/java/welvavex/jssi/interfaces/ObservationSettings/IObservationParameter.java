package welvavex.jssi.interfaces.ObservationSettings;

/**
 * Base interface for all observation parameters. Each type of observation parameter has a corresponding type of interface which can be considered as it's implementation.
 */
public interface IObservationParameter
{
  /**
   * The type of parameter this object represents. This property must return the matching parameter type depending on the interface which is used as the base for the object.
   * 
   * @return The type of parameter this object represents.
   */
  public ObservationParameterType getParameterType();
}
