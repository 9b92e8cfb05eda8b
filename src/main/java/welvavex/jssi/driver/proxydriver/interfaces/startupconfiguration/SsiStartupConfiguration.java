/*
 * Adapts the sensor's startup-configuration proxy to the ISsiStartupConfiguration interface. It
 * translates between StartupMode values and their StartupModeProxy counterparts through one
 * mapping table shared by the whole class. The static initializer creates that table once, so
 * every instance and every call reads the same mapping, and a failure while creating it stops the
 * class from loading. Reads convert proxy values to StartupMode with mapValueToKey. Queries and
 * writes convert the other way with mapKeyToValue before calling the proxy.
 */
package welvavex.jssi.driver.proxydriver.interfaces.startupconfiguration;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiStartupConfigurationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.StartupModeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.StartupModeVector;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.MappingTable;
import welvavex.jssi.interfaces.startupconfiguration.ISsiStartupConfiguration;
import welvavex.jssi.interfaces.startupconfiguration.StartupMode;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.servo.ClassResolver;

/**
 * Driver wrapper of ISsiStartupConfigurationProxy
 */
public class SsiStartupConfiguration extends SsiInterfaceBase<ISsiStartupConfigurationProxy> implements ISsiStartupConfiguration{

    /** Mapping table for StartupModes */
    protected static final MappingTable<StartupMode, StartupModeProxy> startupModes;

    static {
        try {
            MappingTable table;
            try {
                // the mapping table class is resolved at runtime
                char idChar = (char) (TextUtils.indexOf("", "") + 52131);
                int idStart = 536 - View.resolveSize(0, 0);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // The class named by the three resolver arguments is instantiated through its
                // no-argument constructor and then used as the mapping table.
                table = (MappingTable) ((Class) ClassResolver.resolve(idChar, idStart,
                        90 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1))).getDeclaredConstructor()
                        .newInstance();
            } catch (Throwable e) {
                // Reflective construction wraps any exception thrown inside the constructor in
                // InvocationTargetException, so its cause is rethrown to surface the real error; a
                // throwable that has no cause is rethrown unchanged.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            startupModes = table;
        } catch (Throwable e) {
            // A throwable that escapes a static initializer fails class initialization, and any
            // later attempt to use this class then fails as well.
            throw sneakyThrow(e);
        }
    }

    /**
     * Construct the interface by a given sensor
     * @param sensor - the sensor
     */
    public SsiStartupConfiguration(ISensor sensor) {
        super(sensor);
    }

    @Override
    public StartupMode getStartupMode() {
        return startupModes.mapValueToKey(proxy.getStartupMode());
    }

    @Override
    public boolean isSupported(StartupMode startupMode) {
        return proxy.isSupported(startupModes.mapKeyToValue(startupMode));
    }

    @Override
    public Collection<StartupMode> listSupportedStartupModes() {
        Collection<StartupMode> result = new ArrayList<StartupMode>();

        StartupModeVector startupModeVector = proxy.listSupportedStartupModes();

        // Proxy entries are mapped in vector order, so the result keeps the proxy's ordering; an
        // empty vector yields an empty list rather than null.
        for (int i = 0; i < startupModeVector.size(); i++) {
            result.add(startupModes.mapValueToKey(startupModeVector.get(i)));
        }

        return result;
    }

    @Override
    public void setStartupMode(StartupMode startupMode) {

        StartupModeProxy startupModeProxy = startupModes.mapKeyToValue(startupMode);
        proxy.setStartupMode(startupModeProxy);

    }

    /** Rethrows any throwable without declaring it */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable is thrown exactly as it is,
        // checked or not, while callers need no throws clause; the declared return value is never
        // produced.
        throw (T) thrown;
    }

}
