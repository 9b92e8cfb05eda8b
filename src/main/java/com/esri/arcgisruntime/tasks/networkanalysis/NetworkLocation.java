package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.internal.jni.CoreNetworkLocation;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;

/**
 * Represents location on a network.
 */
public final class NetworkLocation {

    /**
     * Only the source object position is cached; the other values are read from the core object
     * each time.
     */
    private final CoreNetworkLocation mCoreNetworkLocation;

    private SourceObjectPosition mSourceObjectPosition;

    /**
     * Creates a new NetworkLocation.
     */
    public NetworkLocation() {
        // The public constructor always creates a new core network location.
        this(new CoreNetworkLocation());
    }

    private NetworkLocation(CoreNetworkLocation coreNetworkLocation) {
        mCoreNetworkLocation = coreNetworkLocation;
    }

    /**
     * Creates a NetworkLocation from a CoreNetworkLocation.
     *
     * @param coreNetworkLocation the core NetworkLocation to create a NetworkLocation from
     * @return a NetworkLocation, or null if coreNetworkLocation is null
     */
    public static NetworkLocation createFromInternal(CoreNetworkLocation coreNetworkLocation) {
        // A null core location maps to a null wrapper.
        if (coreNetworkLocation != null) {
            return new NetworkLocation(coreNetworkLocation);
        }
        return null;
    }

    /**
     * Retrieves the internal NetworkLocation object.
     *
     * @return the underlying NetworkLocation object
     */
    public CoreNetworkLocation getInternal() {
        return mCoreNetworkLocation;
    }

    /**
     * Returns the name of the source of the network location.
     *
     * @return the name of the source the network location belongs to.
     */
    public String getSourceName() {
        return mCoreNetworkLocation.getSourceName();
    }

    /**
     * The position of the network location on its source object.
     *
     * @return the position of the network location
     */
    public SourceObjectPosition getSourceObjectPosition() {
        if (mSourceObjectPosition == null) {
            // The position is converted once and then reused until setSourceObjectPosition
            // replaces it.
            mSourceObjectPosition = SourceObjectPosition.createFromInternal(mCoreNetworkLocation.getSourceObjectPosition());
        }
        return mSourceObjectPosition;
    }

    /**
     * Determines if the location is on the right side of its source.
     *
     * @return when true, indicates the location is on the right side of its source
     */
    public boolean isOnRightSideOfSource() {
        return mCoreNetworkLocation.isOnRightSideOfSource();
    }

    /**
     * Sets whether the location is on the right side of its source.
     *
     * @param onRightSideOfSource true if the location is on the right side of its source
     */
    public void setOnRightSideOfSource(boolean onRightSideOfSource) {
        mCoreNetworkLocation.setOnRightSideOfSource(onRightSideOfSource);
    }

    /**
     * Sets the name of the source of the network location.
     *
     * @param sourceName the name of the source
     */
    public void setSourceName(String sourceName) {
        mCoreNetworkLocation.setSourceName(sourceName);
    }

    /**
     * Sets the position of the network location on its source object.
     *
     * @param sourceObjectPosition the position of the network location; must not be null
     */
    public void setSourceObjectPosition(SourceObjectPosition sourceObjectPosition) {
        // Null is rejected here, so the core object always receives a position.
        ArgumentChecks.checkNotNull(sourceObjectPosition, "sourceObjectPosition");
        mCoreNetworkLocation.setSourceObjectPosition(sourceObjectPosition.getInternal());
        // The cache is updated after the core object, so both refer to the same position.
        mSourceObjectPosition = sourceObjectPosition;
    }
}
