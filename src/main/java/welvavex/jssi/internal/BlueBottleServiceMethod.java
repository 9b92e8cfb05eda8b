/*
 * Adapts a serial-settings connection parameter proxy. Storing a communicator also wraps it, using
 * a serial-aware wrapper when the communicator is serial, and pushes that wrapper into the proxy's
 * serial settings.
 */
package welvavex.jssi.internal;

import welvavex.jssi.connection.ConnectionParameterType;
import welvavex.jssi.connection.ICommunicator;
import welvavex.jssi.connection.IConnectionParameterSerialSettings;
import welvavex.jssi.connection.ISerialCommunicator;
import welvavex.jssi.driver.proxydriver.wrapped.ICommunicatorProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IConnectionParameterProxy;

public final class BlueBottleServiceMethod extends ConnectionParameterWrapper implements IConnectionParameterSerialSettings {
    private ICommunicator communicator;
    private ICommunicatorProxy communicatorProxy;

    public BlueBottleServiceMethod(IConnectionParameterProxy inner) {
        super(inner, ConnectionParameterType.SerialSettings);
    }

    @Override
    public final ICommunicator getCommunicator() {
        return communicator;
    }

    @Override
    public final void setCommunicator(ICommunicator communicator) {
        this.communicator = communicator;
        // A null communicator is not an instance of ISerialCommunicator, so it takes the generic
        // wrapper branch.
        if (this.communicator instanceof ISerialCommunicator) {
            this.communicatorProxy = new SerialCommunicatorWrapper((ISerialCommunicator) this.communicator);
        } else {
            this.communicatorProxy = new CommunicatorWrapper(this.communicator);
        }

        // getCommunicator returns the unwrapped object, while the proxy only sees the wrapper.
        IConnectionParameterProxy.getSerialSettings(getProxy()).setCommunicator(communicatorProxy);
    }
}
