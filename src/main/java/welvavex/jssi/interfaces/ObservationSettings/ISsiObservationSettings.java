package welvavex.jssi.interfaces.ObservationSettings;

import java.util.List;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/**
 * This interface gives direct and indirect (through task listener) access to sensor dependent parameters. These parameters are controlling the process behavior of the
 * observation task.
 * 
 * @see IObservationParameter
 */
public interface ISsiObservationSettings extends ISsiInterface
{
  /**
   * Creates an instance of an observation parameter class based on the supplied parameter type.
   * 
   * @param paterType The type of parameter for which an instance of the matching object should be created.
   * @return An instance of a class which can be used to read or write the corresponding parameter value. The return value is provided as {@link IObservationParameter}.
   */
  public IObservationParameter createObservationParameter(ObservationParameterType paterType);

  /**
   * Gets a list of supported parameter ids for a specific sensor.
   * 
   * @return A list of ParameterType objects.
   */
  public List<ObservationParameterType> listSupportedObservationParameterTypes();

  /**
   * Asynchronously queries the current parameter values of a specific sensor.
   * 
   * @param callback A callback which will be executed as soon as the current parameter values have been read.
   */
  public void beginGetObservationParameters(AsyncCallback<List<IObservationParameter>> callback);

  /**
   * Asynchronously sets the parameter values on a specific sensor.
   * 
   * @param parameters ParameterValue objects representing the parameter values for a specific sensor.
   * @param callback A callback which will be executed as soon as the parameter values have been written.
   */
  public void beginSetObservationParameters(List<IObservationParameter> parameters, AsyncCallback callback);

  /**
   * Synchronously queries the current parameter values of a specific sensor.
   * 
   * @return A list of sensor parameters representing the parameter values for a specific sensor.
   */
  public List<IObservationParameter> getObservationParameters();

  /**
   * Synchronously sets the parameter values on a specific sensor.
   * 
   * @param parameters ParameterValue objects representing the parameter values for a specific sensor.
   */
  public void setObservationParameters(List<IObservationParameter> parameters);
}
