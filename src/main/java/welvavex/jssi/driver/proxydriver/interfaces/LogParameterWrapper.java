package welvavex.jssi.driver.proxydriver.interfaces;

import welvavex.jssi.interfaces.gnss.datalog.ILogParameter;

/**
 * A log parameter that wraps the driver's log parameter proxy, as SsiDataLogSurvey creates it; startSurvey unwraps it.
 */
public interface LogParameterWrapper extends ILogParameter {
    Object getProxy();
}
