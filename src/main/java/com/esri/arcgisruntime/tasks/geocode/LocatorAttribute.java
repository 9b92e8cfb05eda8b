package com.esri.arcgisruntime.tasks.geocode;

import com.esri.arcgisruntime.internal.jni.CoreLocatorAttribute;

/**
 * Represents a locator attribute for geocoding.
 * <p>
 * Each <code>LocatorAttribute</code> has a name, a display name, a
 * requirement status and a data type.
 */
public final class LocatorAttribute {

    /**
     * Enumeration illustrating the range of possible data types for a 
     * <code>LocatorAttribute</code>.
     */
    public enum Type {

        /**
         * A integer value, corresponding to an int8, int16, int32 or int64 data
         * type.
         */
        INTEGER,
        /**
         * A floating point value, corresponding to a float32 and float64 data
         * type.
         */
        DOUBLE,
        /**
         * A string value.
         */
        STRING,
        /**
         * A boolean value.
         */
        BOOLEAN,
        /**
         * An unknown value.
         */
        UNKNOWN
    };

    /**
     * Wrapped handle; every getter reads straight through, with no caching.
     */
    private final CoreLocatorAttribute mCoreLocatorAttribute;

    private LocatorAttribute(final CoreLocatorAttribute coreLocatorAttribute) {
        mCoreLocatorAttribute = coreLocatorAttribute;
    }

    /**
     * A null handle gives null, so list converters can pass core entries through unchanged.
     */
    public static LocatorAttribute createFromInternal(final CoreLocatorAttribute coreLocatorAttribute) {
        return (coreLocatorAttribute != null) ? new LocatorAttribute(coreLocatorAttribute) : null;
    }

    /**
     * Gets the display name for the locator attribute.
     *
     * @return Display name.
     */
    public String getDisplayName() {
        return mCoreLocatorAttribute.getDisplayName();
    }

    /**
     * Gets the internal representation of this LocatorAttribute.
     *
     * @return The internal representation.
     */
    public CoreLocatorAttribute getInternal() {
        return mCoreLocatorAttribute;
    }

    /**
     * Gets the locator-defined name for the locator attribute.
     *
     * @return The name.
     */
    public String getName() {
        return mCoreLocatorAttribute.getName();
    }

    /**
     * Gets the data type of the value represented by the locator attribute.
     *
     * @return The data type.
     */
    public Type getType() {
        // Several core widths collapse into one public type: all four integer sizes become INTEGER
        // and both float sizes become DOUBLE.
        switch (mCoreLocatorAttribute.getDataType()) {
            case BOOL:
                return Type.BOOLEAN;
            case STRING:
                return Type.STRING;
            case INT8:
            case INT16:
            case INT32:
            case INT64:
                return Type.INTEGER;
            case FLOAT32:
            case FLOAT64:
                return Type.DOUBLE;
            // Any core data type not listed, including one added later, is reported as UNKNOWN
            // rather than failing.
            default:
                return Type.UNKNOWN;
        }
    }

    /**
     * Determines whether or not the locator attribute is required.
     *
     * @return <code>true</code> if required.
     */
    public boolean isRequired() {
        return mCoreLocatorAttribute.isRequired();
    }
}
