package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityTerminalConfiguration;
import com.esri.arcgisruntime.internal.util.ListConverter;
import com.esri.arcgisruntime.internal.util.CoreConverter;

import java.util.List;

/**
 * A terminal configuration: its terminals, directionality and configuration paths.
 */
public final class UtilityTerminalConfiguration {

    /**
     * There is no wrapper cache, so each createFromInternal call creates a separate wrapper with
     * its own lazy fields.
     */
    private final CoreUtilityTerminalConfiguration mCoreUtilityTerminalConfiguration;

    /**
     * This field and the two below are filled on first access and reused after that. Access is
     * unsynchronized, so concurrent first calls may each convert.
     */
    private List<UtilityTerminalConfigurationPath> mConfigurationPaths;
    private List<UtilityTerminal> mTerminalList;
    private UtilityTerminalConfigurationPath mDefaultConfigurationPath;

    private UtilityTerminalConfiguration(CoreUtilityTerminalConfiguration coreUtilityTerminalConfiguration) {
        mCoreUtilityTerminalConfiguration = coreUtilityTerminalConfiguration;
    }

    /**
     * Creates a UtilityTerminalConfiguration wrapper for the internal object.
     *
     * @param coreUtilityTerminalConfiguration internal instance to be wrapped
     * @return wrapper for the internal object, or null if the internal object is null
     */
    public static UtilityTerminalConfiguration
    createFromInternal(CoreUtilityTerminalConfiguration coreUtilityTerminalConfiguration) {
        final UtilityTerminalConfiguration utilityTerminalConfiguration;

        if (coreUtilityTerminalConfiguration != null) {
            // Always a new wrapper, even for an internal configuration that was wrapped before.
            utilityTerminalConfiguration = new UtilityTerminalConfiguration(coreUtilityTerminalConfiguration);
        } else {
            utilityTerminalConfiguration = null;
        }

        return utilityTerminalConfiguration;
    }

    /**
     * Gets the configuration paths.
     *
     * @return list of configuration paths
     */
    public List<UtilityTerminalConfigurationPath> getConfigurationPaths() {
        // The list is converted once. Later calls return the same list instance.
        if (mConfigurationPaths == null) {
            mConfigurationPaths = ListConverter.toList(
                    mCoreUtilityTerminalConfiguration.getConfigurationPaths());
        }
        return mConfigurationPaths;
    }

    /**
     * Gets the default configuration path.
     *
     * @return the default configuration path
     */
    public UtilityTerminalConfigurationPath getDefaultConfigurationPath() {
        // A null default path leaves the field null, so the internal lookup repeats on each call.
        if (mDefaultConfigurationPath == null) {
            mDefaultConfigurationPath = UtilityTerminalConfigurationPath.createFromInternal(
                    mCoreUtilityTerminalConfiguration.getDefaultConfigurationPath());
        }
        return mDefaultConfigurationPath;
    }

    /**
     * Gets the directionality of the configuration.
     *
     * @return directionality of the configuration
     */
    public UtilityTerminalDirectionality getDirectionality() {
        // Not cached, so the value is converted again on every call.
        return CoreConverter.convert(mCoreUtilityTerminalConfiguration.getDirectionality());
    }

    /**
     * Gets the core UtilityTerminalConfiguration.
     *
     * @return internal instance of this wrapper
     */
    public CoreUtilityTerminalConfiguration getInternal() {
        return mCoreUtilityTerminalConfiguration;
    }

    /**
     * Gets the name of the terminal configuration.
     *
     * @return name of the terminal configuration
     */
    public String getName() {
        return mCoreUtilityTerminalConfiguration.getName();
    }

    /**
     * Gets the identifier of the terminal configuration.
     *
     * @return the terminal configuration ID
     */
    public int getTerminalConfigurationId() {
        return mCoreUtilityTerminalConfiguration.getTerminalConfigurationId();
    }

    /**
     * Gets the list of terminals in the configuration.
     *
     * @return list of terminals in the configuration
     */
    public List<UtilityTerminal> getTerminals() {
        if (mTerminalList == null) {
            // Terminals come through the terminal wrapper cache, so entries are shared with other
            // lists that hold the same internal terminals.
            mTerminalList = ListConverter.toList(mCoreUtilityTerminalConfiguration.getTerminals());
        }
        return mTerminalList;
    }
}
