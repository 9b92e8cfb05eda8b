/*
 * Wraps a collection of WiFi parameters and answers whether one of a given type is present.
 */
package welvavex.jssi.interfaces.wificonfiguration;

import java.util.Collection;
import java.util.Iterator;

public class WifiSettings {

    private Collection<IWifiParameter> _parameters;

    public WifiSettings(Collection<IWifiParameter> parameters) {
        // Keeps the caller's collection itself, not a copy, so outside changes show through
        // getParameters and hasParameter.
        this._parameters = parameters;
    }

    public Collection<IWifiParameter> getParameters() {
        return _parameters;
    }

    public boolean hasParameter(WifiParameterType type) {
        Iterator<IWifiParameter> iter = getParameters().iterator();
        while (iter.hasNext()) {
            IWifiParameter param = iter.next();
            if (param.getType() == type)
                return true;
        }
        return false;
    }

}
