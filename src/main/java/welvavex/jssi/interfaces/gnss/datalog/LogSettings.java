package welvavex.jssi.interfaces.gnss.datalog;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * Container for log settings.
 * 
 * @see ILogParameter
 */
public class LogSettings
{
  /**
   * Creates an empty LogSettings object.
   */
  public LogSettings()
  {
    this.params = new HashMap<LogParameterType, ILogParameter>();
  }

  /**
   * Creates a LogSettings object containing the provided log parameter.
   * 
   * @param value The list of parameter values to add to the log settings object.
   */
  public LogSettings(List<ILogParameter> value)
  {
    // Keyed by parameter type, so a later entry of the same type replaces an earlier one.
    this.params = new HashMap<LogParameterType, ILogParameter>();
    for (ILogParameter param : value)
    {
      this.params.put(param.getLogParameterType(), param);
    }
  }

  /**
   * Adds a parameter to the log settings.
   * 
   * @param param The parameter which should be added.
   */
  public void add(ILogParameter param)
  {
    // Replaces any existing parameter of the same type.
    this.params.put(param.getLogParameterType(), param);
  }

  /**
   * The type of session the tracking should use for logging.
   */
  public SurveyLogSessionType getLogSessionType()
  {
    return logSessionType;
  }

  public void setLogSessionType(SurveyLogSessionType value)
  {
    this.logSessionType = value;
  }

  public <TLogParameter extends ILogParameter> boolean hasLogParameter(LogParameterTypeGeneric<TLogParameter> type)
  {
    return this.params.containsKey(type);
  }

  /**
   * Returns null when the type is absent. The cast is unchecked, so a parameter stored under a
   * mismatched type fails only when the caller uses it.
   */
  public <TLogParameter extends ILogParameter> TLogParameter getLogParameter(LogParameterTypeGeneric<TLogParameter> type)
  {
    return (TLogParameter) this.params.get(type);
  }

  /**
   * This is the live values view of the map, so removals through it change these settings.
   */
  public Collection<ILogParameter> getLogParameters()
  {
    return this.params.values();
  }

  private final HashMap<LogParameterType, ILogParameter> params;
  private SurveyLogSessionType logSessionType;
}
