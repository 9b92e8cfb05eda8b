/*
 * Presents the Puk value of a proxied connection parameter, tagged ConnectionParameterType.Puk.
 * getPuk and setPuk both look up the settings through IConnectionParameterProxy.getPukSettings on
 * every call, so nothing is stored here.
 */
package welvavex.jssi.internal;

import welvavex.jssi.connection.ConnectionParameterType;
import welvavex.jssi.connection.IConnectionParameterPuk;
import welvavex.jssi.driver.proxydriver.wrapped.IConnectionParameterProxy;

public final class PukParameter extends ConnectionParameterWrapper implements IConnectionParameterPuk {
    public PukParameter(IConnectionParameterProxy source) {
        super(source, ConnectionParameterType.Puk);
    }

    @Override // welvavex.jssi.connection.IConnectionParameterPuk
    public final String getPuk() {
        return IConnectionParameterProxy.getPukSettings(getProxy()).getPuk();
    }

    @Override // welvavex.jssi.connection.IConnectionParameterPuk
    public final void setPuk(String value) {
        IConnectionParameterProxy.getPukSettings(getProxy()).setPuk(value);
    }
}
