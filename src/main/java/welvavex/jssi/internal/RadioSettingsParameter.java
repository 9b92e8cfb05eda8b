/*
 * Exposes the channel and network id of a proxied connection parameter, with their minimum and
 * maximum, by fetching the radio settings through IConnectionParameterProxy.getRadioSettings on
 * every call. Nothing is cached, so each getter reads the proxy's current settings and each setter
 * writes straight to them.
 */
package welvavex.jssi.internal;

import welvavex.jssi.connection.ConnectionParameterType;
import welvavex.jssi.connection.IConnectionParameterRadioSettings;
import welvavex.jssi.driver.proxydriver.wrapped.IConnectionParameterProxy;

public final class RadioSettingsParameter extends ConnectionParameterWrapper implements IConnectionParameterRadioSettings {
    public RadioSettingsParameter(IConnectionParameterProxy source) {
        super(source, ConnectionParameterType.RadioSettings);
    }

    @Override // welvavex.jssi.connection.IConnectionParameterRadioSettings
    public final int getChannel() {
        return IConnectionParameterProxy.getRadioSettings(getProxy()).getChannel();
    }

    @Override // welvavex.jssi.connection.IConnectionParameterRadioSettings
    public final int getChannelMaximum() {
        return IConnectionParameterProxy.getRadioSettings(getProxy()).getChannelMaximum();
    }

    @Override // welvavex.jssi.connection.IConnectionParameterRadioSettings
    public final int getChannelMinimum() {
        return IConnectionParameterProxy.getRadioSettings(getProxy()).getChannelMinimum();
    }

    @Override // welvavex.jssi.connection.IConnectionParameterRadioSettings
    public final int getNetworkId() {
        return IConnectionParameterProxy.getRadioSettings(getProxy()).getNetworkId();
    }

    @Override // welvavex.jssi.connection.IConnectionParameterRadioSettings
    public final int getNetworkIdMaximum() {
        return IConnectionParameterProxy.getRadioSettings(getProxy()).getNetworkIdMaximum();
    }

    @Override // welvavex.jssi.connection.IConnectionParameterRadioSettings
    public final int getNetworkIdMinimum() {
        return IConnectionParameterProxy.getRadioSettings(getProxy()).getNetworkIdMinimum();
    }

    @Override // welvavex.jssi.connection.IConnectionParameterRadioSettings
    public final void setChannel(int value) {
        // The value is passed on unchanged; this class does not compare it with getChannelMinimum
        // or getChannelMaximum.
        IConnectionParameterProxy.getRadioSettings(getProxy()).setChannel(value);
    }

    @Override // welvavex.jssi.connection.IConnectionParameterRadioSettings
    public final void setNetworkId(int value) {
        // Likewise passed on as given, without checking getNetworkIdMinimum or
        // getNetworkIdMaximum.
        IConnectionParameterProxy.getRadioSettings(getProxy()).setNetworkId(value);
    }
}
