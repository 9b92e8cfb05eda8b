package com.esri.arcgisruntime.tasks.geocode;

import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreLocatorInfo;
import com.esri.arcgisruntime.internal.util.ListConverter;
import com.esri.arcgisruntime.internal.util.NativeMapWrapper;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Represents a brief description and capabilities of a geocode task or 
 * geocode service.
 * <p>
 * The following information can be obtained from LocatorInfo:
 * <ul>
 *   <li> <code>Name</code> : The name of the geocode task or service.</li>
 *   <li> <code>Description</code> : A description of the geocode task or service.</li>
 *   <li> <code>SearchAttributes</code> : The fields used for searching.</li>
 *   <li> <code>ResultAttributes</code> : The fields returned in a 
 *        geocode result.</li>
 *   <li> <code>IntersectionResultAttributes</code> : The fields returned in an
 *        intersection geocode result.</li>
 *   <li> <code>Properties</code> : Additional key value properties that apply 
 *        to the geocode task or service.</li>
 *   <li> <code>SpatialReference</code> : The spatial reference used in results.
 *   </li>
 *   <li> <code>Version</code> : The version of the geocode task or service.</li>
 *   <li> <code>SupportsAddresses</code> : Indicates whether or not 
 *        address-specific geocoding is available.</li>
 *   <li> <code>SupportsIntersections</code> : Indicates whether or not 
 *        intersection geocoding is available.</li>
 *   <li> <code>SupportsPOI</code> : Indicates whether or not place geocoding 
 *        is available.</li>
 *   <li> <code>SupportsSuggestions</code> : Indicates whether or not
 *        suggestions are supported.</li>
 * </ul>
 */
public final class LocatorInfo {

    /**
     * Each collection below is converted from the core once, on first access, and then reused.
     */
    private final CoreLocatorInfo mCoreLocatorInfo;
    private List<LocatorAttribute> mResultAttributes;
    private List<LocatorAttribute> mSearchAttributes;
    private List<LocatorAttribute> mIntersectionResultAttributes;
    private Map<String, String> mProperties;
    private SpatialReference mSpatialReference;

    /**
     * Reached only through createFromInternal, which handles the null case.
     */
    private LocatorInfo(final CoreLocatorInfo coreLocatorInfo) {
        mCoreLocatorInfo = coreLocatorInfo;
    }

    /**
     * Marshaled from runtimecore.
     * 
     * @param coreLocatorInfo The runtimecore LocatorInfo handle.
     * @return the LocatorInfo object, or null if the handle is null
     */
    public static LocatorInfo createFromInternal(final CoreLocatorInfo coreLocatorInfo) {
        // A null handle gives null rather than an empty description.
        return (coreLocatorInfo != null) ? new LocatorInfo(coreLocatorInfo) : null;
    }

    /**
     * Gets a human readable description for a geocode task or service.
     *
     * @return The description.
     */
    public String getDescription() {
        return mCoreLocatorInfo.getDescription();
    }

    /**
     * Gets the internal representation of this object.
     *
     * @return The internal representation.
     */
    public CoreLocatorInfo getInternal() {
        return mCoreLocatorInfo;
    }

    /**
     * Obtains the set of attributes that represent the fields returned 
     * in an intersection geocode result.
     *
     * @return Set of attributes.
     */
    public List<LocatorAttribute> getIntersectionResultAttributes() {
        // Converted once; later calls return the same list, even if the core info changes
        // afterwards.
        if (mIntersectionResultAttributes == null) {
            mIntersectionResultAttributes 
                = ListConverter.convert(mCoreLocatorInfo.getIntersectionResultAttributes());
        }

        return mIntersectionResultAttributes;
    }

    /**
     * Obtains the name descriptor of the geocode task or service.
     *
     * @return The name descriptor.
     */
    public String getName() {
        return mCoreLocatorInfo.getName();
    }

    /**
     * Obtains an unmodifiable key-value association of additional properties
     * for the geocode task or service.
     *
     * @return Dictionary of additional properties.
     */
    public Map<String, String> getProperties() {
        if (mProperties == null) {
            // The unmodifiable view stops callers from writing into the native property map.
            mProperties = Collections
                    .unmodifiableMap(
                        new NativeMapWrapper<String, String>(
                                mCoreLocatorInfo.getProperties()));
        }

        return mProperties;
    }

    /**
     * Obtains the set of attributes that represent the fields returned 
     * in a non-intersection geocode result.
     *
     * @return Set of attributes.
     */
    public List<LocatorAttribute> getResultAttributes() {
        if (mResultAttributes == null) {
            // Non-intersection result fields; intersection results use their own separate list.
            mResultAttributes = ListConverter.convert(mCoreLocatorInfo.getResultAttributes());
        }

        return mResultAttributes;
    }

    /**
     * Obtains the set of attributes that represent the fields used for 
     * searching.
     *
     * @return Set of attributes.
     */
    public List<LocatorAttribute> getSearchAttributes() {
        if (mSearchAttributes == null) {
            // Fields the locator accepts as search values, the keys used by the map overloads of
            // geocodeAsync.
            mSearchAttributes = ListConverter.convert(mCoreLocatorInfo.getSearchAttributes());
        }

        return mSearchAttributes;
    }

    /**
     * Obtains the spatial reference used in results.
     *
     * @return The spatial reference.
     */
    public SpatialReference getSpatialReference() {
        if (mSpatialReference == null) {
            // If the core has no spatial reference, nothing is cached and the lookup repeats on
            // each call.
            mSpatialReference = SpatialReference.createFromInternal(mCoreLocatorInfo.getSpatialReference());
        }
    
        return mSpatialReference;
    }

    /**
     * Obtains the version of the geocode task or service.
     *
     * @return The version.
     */
    public String getVersion() {
        return mCoreLocatorInfo.getVersion();
    }

    /**
     * Indicates whether or not address-specific geocoding is available.
     *
     * @return <code>true</code> if address geocoding is available.
     */
    public boolean isSupportsAddresses() {
        return mCoreLocatorInfo.getSupportsAddresses();
    }

    /**
     * Indicates whether or not intersection geocoding is available.
     *
     * @return <code>true</code> if intersection geocoding is available.
     */
    public boolean isSupportsIntersections() {
        return mCoreLocatorInfo.getSupportsIntersections();
    }

    /**
     * Indicates whether or not place geocoding is available.
     *
     * @return <code>true</code> if place geocoding is available.
     */
    public boolean isSupportsPoi() {
        return mCoreLocatorInfo.getSupportsPoi();
    }

    /**
     * Indicates whether or not suggestions are supported by the geocode task 
     * or service.
     *
     * @return <code>true</code> if suggestions are supported.
     */
    public boolean isSupportsSuggestions() {
        return mCoreLocatorInfo.getSupportsSuggestions();
    }
}
