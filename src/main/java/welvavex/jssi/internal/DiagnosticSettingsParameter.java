/*
 * Adapts a diagnostic-settings connection parameter proxy, forwarding each key/value pair to the
 * proxy's diagnostic settings.
 */
package welvavex.jssi.internal;

import welvavex.jssi.connection.ConnectionParameterType;
import welvavex.jssi.connection.IConnectionParameterDiagnosticSettings;
import welvavex.jssi.driver.proxydriver.wrapped.IConnectionParameterProxy;

public final class DiagnosticSettingsParameter extends ConnectionParameterWrapper implements IConnectionParameterDiagnosticSettings {
    public DiagnosticSettingsParameter(IConnectionParameterProxy inner) {
        super(inner, ConnectionParameterType.DiagnosticSettings);
    }

    @Override
    public final void Set(String key, Object value) {
        // The value is cast to String, so any other non-null type throws ClassCastException; null
        // passes the cast.
        IConnectionParameterProxy.getDiagnosticSettings(getProxy()).set(key, (String) value);
    }
}
