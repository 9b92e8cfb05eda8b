package welvavex.jssi.driver.proxydriver.interfaces;

import welvavex.jssi.interfaces.gnss.datalog.ILogSessionName;

/**
 * A log session name that wraps the driver's log info proxy, which SsiSessionInfo unwraps to delete that session.
 */
public interface LogSessionNameProxy extends ILogSessionName {
    Object getProxy();
}
