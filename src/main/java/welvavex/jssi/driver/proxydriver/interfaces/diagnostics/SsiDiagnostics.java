/*
 * Gives a sensor raw diagnostic access by passing get and set commands to the wrapped proxy and
 * keeping raw message listeners in a ListenerProxyRegistry. The registry is built reflectively in
 * the constructor with this instance as its argument, and the add and remove methods only delegate
 * to it; sendGetCommand copies the proxy's reply into an array sized to the reported length.
 */
package welvavex.jssi.driver.proxydriver.interfaces.diagnostics;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.ViewConfiguration;

import welvavex.jssi.driver.proxydriver.interfaces.ListenerProxyRegistry;
import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.IRawMessageListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiDiagnosticsProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.diagnostics.IRawMessageListener;
import welvavex.jssi.interfaces.diagnostics.ISsiDiagnostics;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.servo.ClassResolver;

public class SsiDiagnostics extends SsiInterfaceBase<ISsiDiagnosticsProxy> implements ISsiDiagnostics {
    /**
     * Set once in the constructor; the listener methods dereference it, which works whenever
     * construction finished.
     */
    private ListenerProxyRegistry<IRawMessageListener, IRawMessageListenerProxy> listenerHolder;

    public SsiDiagnostics(ISensor iSensor) {
        super(iSensor);
        try {
            ListenerProxyRegistry registry;
            // The registry implementation is resolved at runtime and constructed with this instance.
            try {
                // The registry receives this object while the constructor is still running, before
                // listenerHolder is assigned.
                Object[] args = {this};
                registry = (ListenerProxyRegistry) ((Class) ClassResolver.resolve(Color.argb(0, 0, 0, 0) + 71,
                        (char) Drawable.resolveOpacity(0, 0), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 397))
                        .getDeclaredConstructor(SsiDiagnostics.class).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // If resolution or construction fails, the exception leaves the constructor through
            // sneakyThrow and this field is never set.
            this.listenerHolder = registry;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Both static accessors return the same inherited proxy field.
     */
    public static ISsiInterfaceProxy getProxy(SsiDiagnostics ssiDiagnostics) {
        return ssiDiagnostics.proxy;
    }

    public static ISsiInterfaceProxy getDiagnosticsProxy(SsiDiagnostics ssiDiagnostics) {
        return ssiDiagnostics.proxy;
    }

    @Override // welvavex.jssi.interfaces.diagnostics.ISsiDiagnostics
    public void addRawMessageListener(IRawMessageListener iRawMessageListener) {
        this.listenerHolder.register(iRawMessageListener);
    }

    @Override // welvavex.jssi.interfaces.diagnostics.ISsiDiagnostics
    public void removeRawMessageListener(IRawMessageListener iRawMessageListener) {
        this.listenerHolder.unregister(iRawMessageListener);
    }

    @Override // welvavex.jssi.interfaces.diagnostics.ISsiDiagnostics
    public byte[] sendGetCommand(int command, byte[] data, int dataLength) {
        // The proxy writes its reply into this fixed 4096-byte buffer, and the value it returns is
        // used as the reply length.
        byte[] response = new byte[4096];
        long responseLength = proxy.sendGetCommand(command, data, dataLength, response);
        // A zero or negative length gives null rather than an empty array.
        if (responseLength <= 0) {
            return null;
        }
        // Only the reported bytes are copied, so a length of 12 yields a 12-byte array holding
        // response[0] to response[11]; a length above 4096 makes arraycopy throw
        // IndexOutOfBoundsException.
        byte[] result = new byte[(int) responseLength];
        System.arraycopy(response, 0, result, 0, (int) responseLength);
        return result;
    }

    @Override // welvavex.jssi.interfaces.diagnostics.ISsiDiagnostics
    public void sendSetCommand(int command, byte[] data, int dataLength) {
        proxy.sendSetCommand(command, data, dataLength);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
