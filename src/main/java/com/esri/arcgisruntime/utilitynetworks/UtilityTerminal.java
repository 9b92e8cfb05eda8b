package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTerminal;

/**
 * A terminal on a network element.
 *
 * @see UtilityTerminalConfiguration
 */
public final class UtilityTerminal {

    /**
     * Creates a wrapper only for an internal terminal that the cache has not seen yet.
     */
    private static final WrapperCache.Factory<CoreUtilityTerminal, UtilityTerminal> WRAPPER_CALLBACK
            = new WrapperCache.Factory<CoreUtilityTerminal, UtilityTerminal>() {
        @Override
        public UtilityTerminal create(CoreUtilityTerminal coreObject) {
            return new UtilityTerminal(coreObject);
        }
    };

    /**
     * A cache of wrapper instances, so that the same internal object is always wrapped by the same instance.
     */
    private static final WrapperCache<CoreUtilityTerminal, UtilityTerminal> WRAPPER_CACHE
            = new WrapperCache<>(WRAPPER_CALLBACK);

    /**
     * One wrapper per internal terminal, because creation goes through the cache.
     */
    private final CoreUtilityTerminal mCoreUtilityTerminal;

    private UtilityTerminal(CoreUtilityTerminal coreUtilityTerminal) {
        mCoreUtilityTerminal = coreUtilityTerminal;
    }

    /**
     * Creates a UtilityTerminal wrapper for the internal object.
     * @param coreUtilityTerminal internal instance to be wrapped
     * @return wrapper for the internal object, or null if the internal object is null
     */
    public static UtilityTerminal createFromInternal(CoreUtilityTerminal coreUtilityTerminal) {
        final UtilityTerminal utilityTerminal;

        // A null input returns null. Otherwise the cached wrapper is returned, so identical
        // internal terminals give the same instance.
        if (coreUtilityTerminal != null) {
            utilityTerminal = WRAPPER_CACHE.get(coreUtilityTerminal);
        } else {
            utilityTerminal = null;
        }

        return utilityTerminal;
    }

    /**
     * Gets the core UtilityTerminal.
     *
     * @return internal instance of this wrapper
     */
    public CoreUtilityTerminal getInternal() {
        return mCoreUtilityTerminal;
    }

    /**
     * Gets name of the terminal.
     *
     * @return name of the terminal
     */
    public String getName() {
        return mCoreUtilityTerminal.getName();
    }

    /**
     * Gets the unique identifier of the terminal.
     *
     * @return ID of the terminal
     */
    public int getTerminalId() {
        // Nothing is cached. The ID and name are read from the internal object on every call.
        return mCoreUtilityTerminal.getTerminalId();
    }

    /**
     * Gets whether this is the "from"/upstream terminal.
     *
     * @return true if this is the "from"/upstream terminal.
     */
    public boolean isUpstreamTerminal() {
        return mCoreUtilityTerminal.isUpstreamTerminal();
    }
}
