package welvavex.jssi.interfaces.ObservationSettings;

/**
 * Parameter that controls the warning level of the observation process.
 */
public interface IObservationWarningLevel
{
  /**
   * @return The warning level of the observation process
   */
  public WarningLevel getWarningLevel();

  /**
   * Sets the warning level of the observation process
   * 
   * @param warningLevel The warning level of the observation process.
   */
  public void setWarningLevel(WarningLevel warningLevel);
}
