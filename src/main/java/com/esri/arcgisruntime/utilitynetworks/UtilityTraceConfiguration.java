/*
 * Wraps a native trace configuration object and exposes its settings as Java types. Boolean flags
 * are read and written straight through to the core object. Object-valued settings are converted
 * to wrappers on first read and kept in fields, so later reads return the same instance. Each
 * object setter stores the given wrapper in its field and passes its internal core object, or
 * null, to the core configuration, so the cache and the core value change together. List-valued
 * settings are wrapped once in a CacheFileResolver around the list the core object returns.
 */
package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityDomainNetwork;
import com.esri.arcgisruntime.internal.jni.CoreSoldaNiaAttribute;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTier;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceCondition;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceConfiguration;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceFilter;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraversability;
import com.esri.arcgisruntime.internal.util.CacheFileResolver;
import com.esri.arcgisruntime.internal.util.CoreConverter;

import java.util.List;

public final class UtilityTraceConfiguration {

    /**
     * Every getter and setter reads or writes this core object, and because it is final a wrapper
     * never switches to another core configuration.
     */
    private final CoreUtilityTraceConfiguration mCoreUtilityTraceConfiguration;

    /**
     * Lazily filled caches: each stays null until its getter first runs, and the object-valued
     * ones are also replaced by the matching setter.
     */
    private List<UtilityTraceFunction> mFunctions;
    private List<UtilityAssetType> mOutputAssetTypes;
    private List<UtilityPropagator> mUtilityPropagatorList;

    private UtilityDomainNetwork mUtilityDomainNetwork;
    private SoldaNiaAttribute mShortestPathNetworkAttribute;
    private UtilityTier mSourceUtilityTier;
    private UtilityTier mTargetUtilityTier;
    private UtilityTraceCondition mOutputCondition;
    private UtilityTraceFilter mUtilityTraceFilter;
    private UtilityTraversability mUtilityTraversability;

    /**
     * Used only by createFromInternal, to wrap an existing core configuration instead of building
     * a new one.
     */
    private UtilityTraceConfiguration(CoreUtilityTraceConfiguration utilityTraceConfiguration) {
        super();
        mCoreUtilityTraceConfiguration = utilityTraceConfiguration;
    }

    /**
     * Builds a fresh core configuration, so every setting starts at the default the new core
     * object carries.
     */
    public UtilityTraceConfiguration() {
        super();
        mCoreUtilityTraceConfiguration = new CoreUtilityTraceConfiguration();
    }

    /**
     * Maps a null core object to null rather than to a wrapper, which lets the lazy getters of
     * other classes leave their cache empty when the core has no configuration.
     */
    public static UtilityTraceConfiguration createFromInternal(CoreUtilityTraceConfiguration utilityTraceConfiguration) {
        return utilityTraceConfiguration != null ? new UtilityTraceConfiguration(utilityTraceConfiguration) : null;
    }

    public UtilityDomainNetwork getDomainNetwork() {
        // If the conversion yields null, the field stays null and the next call queries the core
        // again.
        if (mUtilityDomainNetwork == null) {
            mUtilityDomainNetwork = UtilityDomainNetwork.createFromInternal(mCoreUtilityTraceConfiguration.getDomainNetwork());
        }
        return mUtilityDomainNetwork;
    }

    public UtilityTraceFilter getFilter() {
        if(mUtilityTraceFilter == null){
            mUtilityTraceFilter = UtilityTraceFilter.createFromInternal(mCoreUtilityTraceConfiguration.getFilter());
        }
        return mUtilityTraceFilter;
    }

    public List<UtilityTraceFunction> getFunctions() {
        // The list is wrapped only once, so later calls return the same CacheFileResolver rather
        // than re-reading the core list.
        if (mFunctions == null) {
            mFunctions = new CacheFileResolver<>(mCoreUtilityTraceConfiguration.getFunctions());
        }
        return mFunctions;
    }

    /**
     * Hands out the owned core object so setters of other wrappers, such as
     * UtilityTraceParameters.setTraceConfiguration, can pass it to their own core objects.
     */
    public CoreUtilityTraceConfiguration getInternal() {
        return mCoreUtilityTraceConfiguration;
    }

    public List<UtilityAssetType> getOutputAssetTypes() {
        if (mOutputAssetTypes == null) {
            mOutputAssetTypes = new CacheFileResolver<>(mCoreUtilityTraceConfiguration.getOutputAssetTypes());
        }
        return mOutputAssetTypes;
    }

    public UtilityTraceCondition getOutputCondition() {
        if (mOutputCondition == null) {
            // CoreConverter picks the concrete wrapper class for the core condition, so callers
            // may receive a subtype of UtilityTraceCondition.
            mOutputCondition = CoreConverter.convertToUtilityTraceCondition(mCoreUtilityTraceConfiguration.getOutputCondition());
        }
        return mOutputCondition;
    }

    public List<UtilityPropagator> getPropagators() {
        if (mUtilityPropagatorList == null) {
            mUtilityPropagatorList = new CacheFileResolver<>(mCoreUtilityTraceConfiguration.getPropagators());
        }
        return mUtilityPropagatorList;
    }

    /**
     * Cached like the other object getters, but a null result is not cached, so a configuration
     * without this attribute is queried on every call.
     */
    public SoldaNiaAttribute getShortestPathNetworkAttribute() {
        if (mShortestPathNetworkAttribute == null) {
            mShortestPathNetworkAttribute = SoldaNiaAttribute.createFromInternal(mCoreUtilityTraceConfiguration.getShortestPathNetworkAttribute());
        }
        return mShortestPathNetworkAttribute;
    }

    /**
     * Source and target tiers are cached in separate fields, so setting one never clears or
     * changes the other.
     */
    public UtilityTier getSourceTier() {
        if (mSourceUtilityTier == null) {
            mSourceUtilityTier = UtilityTier.createFromInternal(mCoreUtilityTraceConfiguration.getSourceTier());
        }
        return mSourceUtilityTier;
    }

    public UtilityTier getTargetTier() {
        if (mTargetUtilityTier == null) {
            mTargetUtilityTier = UtilityTier.createFromInternal(mCoreUtilityTraceConfiguration.getTargetTier());
        }
        return mTargetUtilityTier;
    }

    public UtilityTraversability getTraversability() {
        if (mUtilityTraversability == null) {
            mUtilityTraversability = UtilityTraversability.createFromInternal(mCoreUtilityTraceConfiguration.getTraversability());
        }
        return mUtilityTraversability;
    }

    /**
     * The boolean flags have no Java-side cache: each read and write goes straight to the core
     * configuration, so a read always returns the core value.
     */
    public boolean isIgnoreBarriersAtStartingPoints() {
        return mCoreUtilityTraceConfiguration.getIgnoreBarriersAtStartingPoints();
    }

    public boolean isIncludeBarriers() {
        return mCoreUtilityTraceConfiguration.getIncludeBarriers();
    }

    public boolean isIncludeContainers() {
        return mCoreUtilityTraceConfiguration.getIncludeContainers();
    }

    public boolean isIncludeContent() {
        return mCoreUtilityTraceConfiguration.getIncludeContent();
    }

    public boolean isIncludeIsolatedFeatures() {
        return mCoreUtilityTraceConfiguration.getIncludeIsolatedFeatures();
    }

    public boolean isIncludeStructures() {
        return mCoreUtilityTraceConfiguration.getIncludeStructures();
    }

    public boolean isValidateConsistency() {
        return mCoreUtilityTraceConfiguration.getValidateConsistency();
    }

    /**
     * Null is allowed and clears the core domain network. Every object setter in this class maps
     * null to null in the same way.
     */
    public void setDomainNetwork(UtilityDomainNetwork domainNetwork) {
        mUtilityDomainNetwork = domainNetwork;
        CoreUtilityDomainNetwork coreDomainNetwork = domainNetwork == null ? null : domainNetwork.getInternal();
        mCoreUtilityTraceConfiguration.setDomainNetwork(coreDomainNetwork);
    }

    public void setFilter(UtilityTraceFilter filter) {
        mUtilityTraceFilter = filter;
        CoreUtilityTraceFilter coreUtilityTraceFilter = filter == null ? null : filter.getInternal();
        mCoreUtilityTraceConfiguration.setFilter(coreUtilityTraceFilter);
    }

    public void setIgnoreBarriersAtStartingPoints(boolean ignoreBarriersAtStartingPoints) {
        mCoreUtilityTraceConfiguration.setIgnoreBarriersAtStartingPoints(ignoreBarriersAtStartingPoints);
    }

    public void setIncludeBarriers(boolean includeBarriers) {
        mCoreUtilityTraceConfiguration.setIncludeBarriers(includeBarriers);
    }

    public void setIncludeContainers(boolean includeContainers) {
        mCoreUtilityTraceConfiguration.setIncludeContainers(includeContainers);
    }

    public void setIncludeContent(boolean includeContent) {
        mCoreUtilityTraceConfiguration.setIncludeContent(includeContent);
    }

    public void setIncludeIsolatedFeatures(boolean includeIsolatedFeatures) {
        mCoreUtilityTraceConfiguration.setIncludeIsolatedFeatures(includeIsolatedFeatures);
    }

    public void setIncludeStructures(boolean includeStructures) {
        mCoreUtilityTraceConfiguration.setIncludeStructures(includeStructures);
    }

    public void setOutputCondition(UtilityTraceCondition utilityTraceCondition) {
        // Storing the given wrapper means getOutputCondition then returns this same instance
        // without converting the core condition back.
        CoreUtilityTraceCondition coreUtilityTraceCondition = utilityTraceCondition == null ? null : utilityTraceCondition.getInternal();
        mCoreUtilityTraceConfiguration.setOutputCondition(coreUtilityTraceCondition);
        mOutputCondition = utilityTraceCondition;
    }

    public void setShortestPathNetworkAttribute(SoldaNiaAttribute shortestPathNetworkAttribute) {
        CoreSoldaNiaAttribute coreShortestPathNetworkAttribute = shortestPathNetworkAttribute == null ? null : shortestPathNetworkAttribute.getInternal();
        mCoreUtilityTraceConfiguration.setShortestPathNetworkAttribute(coreShortestPathNetworkAttribute);
        mShortestPathNetworkAttribute = shortestPathNetworkAttribute;
    }

    public void setSourceTier(UtilityTier sourceTier) {
        mSourceUtilityTier = sourceTier;
        CoreUtilityTier coreSourceTier = sourceTier == null ? null : sourceTier.getInternal();
        mCoreUtilityTraceConfiguration.setSourceTier(coreSourceTier);
    }

    public void setTargetTier(UtilityTier targetTier) {
        mTargetUtilityTier = targetTier;
        CoreUtilityTier coreTargetTier = targetTier == null ? null : targetTier.getInternal();
        mCoreUtilityTraceConfiguration.setTargetTier(coreTargetTier);
    }

    public void setTraversability(UtilityTraversability utilityTraversability) {
        mUtilityTraversability = utilityTraversability;
        CoreUtilityTraversability coreUtilityTraversability = utilityTraversability == null ? null : utilityTraversability.getInternal();
        mCoreUtilityTraceConfiguration.setTraversability(coreUtilityTraversability);
    }

    public void setValidateConsistency(boolean validateConsistency) {
        mCoreUtilityTraceConfiguration.setValidateConsistency(validateConsistency);
    }
}
