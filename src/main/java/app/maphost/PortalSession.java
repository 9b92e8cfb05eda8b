/*
 * Gives the current HandlerResult and opens a URL session, returning a Result that fails with
 * AppException.
 */
package app.maphost;

import app.ui.Result;

import kotlin.Unit;

public interface PortalSession {

    HandlerResult currentOutcome();

    Result<Unit, AppException> openSession(String url, MapActions.MapRequest request);
}
