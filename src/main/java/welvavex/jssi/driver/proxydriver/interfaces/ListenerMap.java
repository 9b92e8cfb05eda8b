package welvavex.jssi.driver.proxydriver.interfaces;

import java.util.HashMap;

/**
 * Maps each native listener proxy to the one public-API listener built for it, so that remove
 * can unregister that same listener.
 */
public abstract class ListenerMap<TListenerProxy, TListener> {
    private final HashMap<TListenerProxy, TListener> listeners = new HashMap<>();

    /** Create the listener that forwards to the given proxy */
    public abstract TListener wrap(TListenerProxy proxy);

    /** Listener is being added */
    public abstract void register(TListener listener);

    /** Listener is being removed */
    public abstract void unregister(TListener listener);

    /** Add a listener proxy; adding it again replaces its listener */
    public synchronized void add(TListenerProxy proxy) {
        TListener listener = wrap(proxy);
        TListener previous = listeners.put(proxy, listener);
        if (previous != null)
            unregister(previous);
        register(listener);
    }

    /** Remove a listener proxy; an unknown one is ignored */
    public synchronized void remove(TListenerProxy proxy) {
        TListener listener = listeners.remove(proxy);
        if (listener != null)
            unregister(listener);
    }
}
