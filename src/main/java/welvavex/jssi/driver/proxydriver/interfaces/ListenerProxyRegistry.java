package welvavex.jssi.driver.proxydriver.interfaces;

import java.util.HashMap;

/**
 * Maps each registered listener to the one proxy built for it, so that unregister can find and
 * remove that same proxy. Both public methods are synchronized, which keeps each map update and
 * its onAdd/onRemove calls together as one step.
 */
public abstract class ListenerProxyRegistry<TListener, TListenerProxy> {
    private HashMap<TListener, TListenerProxy> proxies = new HashMap<>();

    /** Create a new ListenerProxy wrapping the supplied listener */
    public abstract TListenerProxy createProxy(TListener listener);

    /** ListenerProxy is being removed (replaced) */
    public abstract void onRemove(TListenerProxy listener);

    /** ListenerProxy is being added */
    public abstract void onAdd(TListenerProxy listener);

    /** Register a listener */
    public synchronized void register(TListener listener) {
        TListenerProxy proxy = createProxy(listener);
        // Registering the same listener again replaces its entry, and put hands back the proxy it
        // replaced.
        TListenerProxy previous = proxies.put(listener, proxy);
        // The replaced proxy gets onRemove before the new proxy gets onAdd, so a listener never
        // has two active proxies.
        if (previous != null)
            onRemove(previous);
        onAdd(proxy);
    }

    /** Unregister a listener */
    public synchronized void unregister(TListener listener) {
        // An unknown or already removed listener is ignored.
        TListenerProxy p = proxies.get(listener);
        if (p != null) {
            // onRemove runs while the entry is still in the map.
            onRemove(p);
            proxies.remove(listener);
        }
    }
}
