/*
 * Holds a private copy of log information entries and finds them by logging info type, comparing
 * types by reference and returning the first match.
 */
package welvavex.jssi.interfaces.gnss.datalog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Container for log informations.
 * 
 * @see ILogInfo
 */
public class LogInfoContainer
{
  /**
   * Constructor since we have a list, we can without problem do a shallow copy.
   * 
   * @param info
   */
  public LogInfoContainer(Collection<ILogInfo> info)
  {
    // Copying means later changes to the caller's collection don't affect lookups; a null
    // collection throws here.
    this._logInfoList = new ArrayList<ILogInfo>(info);
  }

  /**
   * Linear scan; if several entries share a type, only the first in the source's iteration order
   * counts.
   */
  public boolean hasInformation(LoggingInfoType loggingInfoType)
  {
    for (ILogInfo logInfo : this._logInfoList)
    {
      if (logInfo.getLoggingInfoType() == loggingInfoType)
      {
        return true;
      }
    }
    return false;
  }

  public ILogInfo getInformation(LoggingInfoType loggingInfoType)
  {
    for (ILogInfo logInfo : this._logInfoList)
    {
      if (logInfo.getLoggingInfoType() == loggingInfoType)
      {
        return logInfo;
      }
    }
    // Null signals no entry of that type; hasInformation can check first.
    return null;
  }

  /**
   * The generic key carries the result type; the unchecked cast assumes every entry with this key
   * implements T.
   */
  public <T extends ILogInfo> T getInformation(LoggingInfoTypeGeneric<T> loggingInfoType)
  {
    for (ILogInfo logInfo : this._logInfoList)
    {
      if (logInfo.getLoggingInfoType() == loggingInfoType)
      {
        return (T) logInfo;
      }
    }
    return null;
  }

  private List<ILogInfo> _logInfoList;
}
