package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.concurrent.WrapperCache.WrapperCallback;
import com.esri.arcgisruntime.internal.jni.CoreUniqueValue;
import com.esri.arcgisruntime.internal.jni.CoreUniqueValueRenderer;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CacheFileResolver;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ElementFactory;
import com.esri.arcgisruntime.internal.util.NativeMapWrapper;
import com.esri.arcgisruntime.internal.util.ObservableNativeList;
import com.esri.arcgisruntime.io.JsonSerializable;
import com.esri.arcgisruntime.mapping.view.Graphic;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** A {@link Renderer} that symbolizes {@link Feature}s and graphics by the unique values of their attributes. */
public final class UniqueValueRenderer extends Renderer {

    /** An individual unique value using the value of the field for rendering. */
    public static final class UniqueValue implements JsonSerializable {

        /**
         * Callback creating the wrappers of this type that are stored in the WrapperCache.
         */
        private static final WrapperCallback<CoreUniqueValue, UniqueValue> WRAPPER_CALLBACK =
                new WrapperCallback<CoreUniqueValue, UniqueValue>() {
                    // Builds uncached wrappers; the cache itself stores what this returns, so it
                    // must not call back into the cache.
                    @Override
                    public UniqueValue create(CoreUniqueValue internal) {
                        // Goes through wrap, which passes false for cacheWrapper, so building the
                        // wrapper inside the cache does not register it a second time.
                        return UniqueValue.wrap(internal);
                    }
                };

        /**
         * WrapperCache for storing wrappers of this type so that we can get back a common instance of the wrapper
         * objects.
         */
        private static final WrapperCache<CoreUniqueValue, UniqueValue> WRAPPER_CACHE =
                new WrapperCache<CoreUniqueValue, UniqueValue>(WRAPPER_CALLBACK);

        /**
         * The resolver, alternate symbols list, symbol and JSON maps are built lazily on first
         * access and then reused for the life of this wrapper.
         */
        private CacheFileResolver<Object> mValues;
        private List<Symbol> mAlternateSymbols;
        private final CoreUniqueValue mCoreUniqueValue;
        /**
         * Holds the caller's own symbol object so getSymbol returns the same instance that was
         * set, instead of a freshly converted wrapper.
         */
        private Symbol mSymbol;
        private Map<String, Object> mUnknownJson;
        private Map<String, Object> mUnsupportedJson;

        /** Constructs a unique value. */
        public UniqueValue() {
            // Passing true registers this wrapper in the cache, so createFromInternal on its core
            // value returns this same instance.
            this(new CoreUniqueValue(), true);
        }

        /**
         * Constructs a unique value with the specified properties.
         *
         * @param label the display name for the symbol displayed with this value.
         * @param description detailed description for this value.
         * @param symbol the symbol for displaying the features with attribute values matching this value.
         * @param values the values filtering the features.
         */
        public UniqueValue(String label, String description, final Symbol symbol, Iterable<Object> values) {
            // A null values iterable becomes an empty list here, while the five-argument
            // constructor passes values through without that null guard.
            this(new CoreUniqueValue(label, description, (symbol == null) ? null : symbol.getInternal(),
                    ElementFactory.toCoreVector((values == null) ? new ArrayList<Object>(0) : values, Object.class)),
                    true);
            // Set after the core value is built so getSymbol returns the caller's instance without
            // converting from the core object.
            mSymbol = symbol;
        }

        /**
         * Constructs a unique value with the specified properties.
         *
         * @param label the display name for the symbol displayed with this value.
         * @param description detailed description for this value.
         * @param symbol the symbol for displaying the features with attribute values matching this value.
         * @param values the values filtering the features.
         * @param alternateSymbols the alternate symbols for this unique value, may be null.
         */
        public UniqueValue(String label, String description, final Symbol symbol, Iterable<Object> values,
                Iterable<Symbol> alternateSymbols) {
            // Alternate symbols may be null; createCoreValue passes a null array to the core in
            // that case.
            this(createCoreValue(label, description, symbol, values, alternateSymbols), true);
            mSymbol = symbol;
        }

        private UniqueValue(CoreUniqueValue coreUniqueValue, boolean cacheWrapper) {
            mCoreUniqueValue = coreUniqueValue;
            // Only wrappers created through the public constructors are cached; createUncached and
            // the cache callback pass false.
            if (cacheWrapper) {
                WRAPPER_CACHE.put(this, coreUniqueValue);
            }
        }

        /**
         * Returns a new unique value as converted from a json representation of a unique value.
         *
         * @param json a unique value json representation.
         * @return a new unique value from json.
         */
        public static UniqueValue fromJson(String json) {
            // Empty or null JSON is rejected before it reaches the core parser.
            ArgumentChecks.checkNotEmpty(json, "json");
            // Parsed values go through the cache, so parsing yields a wrapper registered for that
            // core value.
            return createFromInternal(CoreUniqueValue.fromJson(json));
        }

        /**
         * Returns the cached unique value wrapping a CoreUniqueValue.
         * 
         * @param coreUniqueValue the core value for which to create a unique value.
         * @return the unique value, or null if coreUniqueValue is null.
         */
        public static UniqueValue createFromInternal(CoreUniqueValue coreUniqueValue) {
            // Looking up through the cache means repeated calls with the same core value return a
            // common wrapper instance.
            return (coreUniqueValue != null) ? WRAPPER_CACHE.get(coreUniqueValue) : null;
        }

        /**
         * Converts a core object to a public uncached object.
         */
        public static UniqueValue createUncached(CoreUniqueValue coreValue) {
            // Unlike createFromInternal, each call builds a new wrapper that is not stored in the
            // cache.
            return wrap(coreValue);
        }

        private static UniqueValue wrap(CoreUniqueValue coreValue) {
            return new UniqueValue(coreValue, false);
        }

        private static CoreUniqueValue createCoreValue(String label, String description, final Symbol symbol,
                Iterable<Object> values, Iterable<Symbol> alternateSymbols) {
            // The symbol's core object is shared, not copied, so later changes to that symbol
            // affect this unique value.
            return new CoreUniqueValue(label, description, (symbol == null) ? null : symbol.getInternal(),
                    ElementFactory.toCoreVector(values, Object.class),
                    (alternateSymbols == null) ? null : ElementFactory.toCoreArray(alternateSymbols, Symbol.class));
        }

        /**
         * Returns the alternate symbols associated with this unique value.
         *
         * @return the alternate symbols associated with this unique value.
         */
        public List<Symbol> getAlternateSymbols() {
            if (mAlternateSymbols == null) {
                // The list wraps the core collection, so edits through it change the core unique
                // value directly.
                mAlternateSymbols = new CacheFileResolver<>(mCoreUniqueValue.getAlternateSymbols());
            }
            return mAlternateSymbols;
        }

        /**
         * Returns the description.
         *
         * @return the description.
         */
        public String getDescription() {
            return mCoreUniqueValue.getDescription();
        }

        /**
         * Returns the encapsulated CoreUniqueValue.
         * 
         * @return the encapsulated CoreUniqueValue.
         */
        public CoreUniqueValue getInternal() {
            return mCoreUniqueValue;
        }

        /**
         * Returns the label.
         *
         * @return the label.
         */
        public String getLabel() {
            return mCoreUniqueValue.getLabel();
        }

        /**
         * Returns the symbol.
         *
         * @return the symbol.
         */
        public Symbol getSymbol() {
            // A null core symbol converts again on each call, because the cache field stays null.
            if (mSymbol == null) {
                mSymbol = CoreConverter.toSymbol(mCoreUniqueValue.getSymbol());
            }
            return mSymbol;
        }

        @Override
        public Map<String, Object> getUnknownJson() {
            if (mUnknownJson == null) {
                // Read-only view; the backing core map is wrapped, not copied.
                mUnknownJson = Collections
                        .unmodifiableMap(new NativeMapWrapper<>(mCoreUniqueValue.getUnknownJSON()));
            }
            return mUnknownJson;
        }

        @Override
        public Map<String, Object> getUnsupportedJson() {
            if (mUnsupportedJson == null) {
                mUnsupportedJson = Collections
                        .unmodifiableMap(new NativeMapWrapper<>(mCoreUniqueValue.getUnsupportedJSON()));
            }
            return mUnsupportedJson;
        }

        /**
         * Returns the values.
         *
         * @return the values.
         */
        public List<Object> getValues() {
            if (mValues == null) {
                mValues = new CacheFileResolver<>(mCoreUniqueValue.getValues());
            }
            return mValues;
        }

        /**
         * Sets the description.
         * 
         * @param description a description of this unique value.
         */
        public void setDescription(String description) {
            mCoreUniqueValue.setDescription(description);
        }

        /**
         * Sets the label.
         * 
         * @param label the displayed name for this value.
         */
        public void setLabel(String label) {
            mCoreUniqueValue.setLabel(label);
        }

        /**
         * Sets the symbol.
         *
         * @param symbol the symbol.
         */
        public void setSymbol(Symbol symbol) {
            // The core symbol and the cached wrapper are updated together so getSymbol stays
            // consistent with the core state.
            mCoreUniqueValue.setSymbol((symbol == null) ? null : symbol.getInternal());
            mSymbol = symbol;
        }

        @Override
        public String toJson() {
            return mCoreUniqueValue.toJSON();
        }
    }

    private final CoreUniqueValueRenderer mCoreUniqueValueRenderer;
    /**
     * These lists are created lazily over the core collections and then reused.
     */
    private CacheFileResolver<String> mFieldNames;
    /**
     * Caches the symbol given to setDefaultSymbol so getDefaultSymbol returns that same instance.
     */
    private Symbol mDefaultSymbol;
    private CacheFileResolver<UniqueValue> mUniqueValues;

    /** Constructs a unique value renderer. */
    public UniqueValueRenderer() {
        this(new CoreUniqueValueRenderer());
    }

    /**
     * Constructs a unique value renderer with the specified properties.
     *
     * @param fieldNames attribute field names used for display properties.
     * @param uniqueValues collection of {@link UniqueValue}.
     * @param defaultLabel default symbol label.
     * @param defaultSymbol default symbol.
     */
    public UniqueValueRenderer(Iterable<String> fieldNames, Iterable<UniqueValue> uniqueValues,
            String defaultLabel, Symbol defaultSymbol) {
        this(createCoreRenderer(fieldNames, uniqueValues, defaultLabel, defaultSymbol));
    }

    private UniqueValueRenderer(CoreUniqueValueRenderer coreUniqueValueRenderer) {
        super(coreUniqueValueRenderer);
        mCoreUniqueValueRenderer = coreUniqueValueRenderer;
    }

    /**
     * Builds the full core renderer before the wrapper exists, so the superclass gets a complete
     * object; null field names or values leave the lists empty.
     */
    private static CoreUniqueValueRenderer createCoreRenderer(Iterable<String> fieldNames,
            Iterable<UniqueValue> uniqueValues, String defaultLabel, Symbol defaultSymbol) {
        final CoreUniqueValueRenderer uniqueValueRenderer = new CoreUniqueValueRenderer();

        // The lists are created with a null owner and used only to push entries into the core
        // collections.
        ObservableNativeList<String> fieldNameList = new ObservableNativeList<>(null,
                uniqueValueRenderer.getFieldNames());
        if (fieldNames != null) {
            for (String fieldName : fieldNames) {
                fieldNameList.add(fieldName);
            }
        }
        ObservableNativeList<UniqueValue> uniqueValueList = new ObservableNativeList<>(null,
                uniqueValueRenderer.getUniqueValues());
        if (uniqueValues != null) {
            for (UniqueValue value : uniqueValues) {
                // Each value is added in iteration order and duplicates are not filtered here.
                uniqueValueList.add(value);
            }
        }
        uniqueValueRenderer.setDefaultLabel(defaultLabel);
        // Only the symbol's core object is stored, so the wrapper cache field stays null and
        // getDefaultSymbol will convert it on first call.
        uniqueValueRenderer.setDefaultSymbol((defaultSymbol != null) ? defaultSymbol.getInternal() : null);
        return uniqueValueRenderer;
    }

    /**
     * Constructs a new unique value renderer wrapping a CoreUniqueValueRenderer.
     * 
     * @param coreUniqueValueRenderer the unique value renderer on which to base this object.
     * @return a new unique value renderer, or null if coreUniqueValueRenderer is null.
     */
    public static UniqueValueRenderer createFromInternal(CoreUniqueValueRenderer coreUniqueValueRenderer) {
        return (coreUniqueValueRenderer != null) ? new UniqueValueRenderer(coreUniqueValueRenderer) : null;
    }

    /**
     * Returns the default label.
     *
     * @return the default label.
     */
    public String getDefaultLabel() {
        return mCoreUniqueValueRenderer.getDefaultLabel();
    }

    /**
     * Returns the default symbol.
     *
     * @return the default symbol.
     */
    public Symbol getDefaultSymbol() {
        if (mDefaultSymbol == null) {
            // A null core default symbol leaves the field null, so conversion is retried on each
            // call.
            mDefaultSymbol = CoreConverter.toSymbol((mCoreUniqueValueRenderer.getDefaultSymbol()));
        }
        return mDefaultSymbol;
    }

    /**
     * Returns the field names list.
     *
     * @return the field names list.
     */
    public List<String> getFieldNames() {
        if (mFieldNames == null) {
            mFieldNames = new CacheFileResolver<>(mCoreUniqueValueRenderer.getFieldNames());
        }
        return mFieldNames;
    }

    /**
     * Returns the list of unique value objects.
     *
     * @return the list of unique value objects.
     */
    public List<UniqueValue> getUniqueValues() {
        if (mUniqueValues == null) {
            mUniqueValues = new CacheFileResolver<>(mCoreUniqueValueRenderer.getUniqueValues());
        }
        return mUniqueValues;
    }

    /**
     * Sets the text to use for the default symbol.
     *
     * @param defaultLabel the text to use for the default symbol.
     */
    public void setDefaultLabel(String defaultLabel) {
        mCoreUniqueValueRenderer.setDefaultLabel(defaultLabel);
    }

    /**
     * Sets the default symbol.
     *
     * @param defaultSymbol the default symbol.
     */
    public void setDefaultSymbol(Symbol defaultSymbol) {
        // The core renderer and the cached wrapper are updated together so the getter returns the
        // given instance.
        mCoreUniqueValueRenderer.setDefaultSymbol((defaultSymbol == null) ? null : defaultSymbol.getInternal());
        mDefaultSymbol = defaultSymbol;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Symbol getSymbol(Feature feature) {
        ArgumentChecks.checkNotNull(feature, "feature");
        // Converts anew on each call, so the returned symbol is a fresh wrapper, unlike
        // getDefaultSymbol.
        return CoreConverter.toSymbol(mCoreUniqueValueRenderer.getSymbolForFeature(feature.getInternal()));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Symbol getSymbol(Graphic graphic) {
        ArgumentChecks.checkNotNull(graphic, "graphic");
        return CoreConverter.toSymbol(mCoreUniqueValueRenderer.getSymbolForGraphic(graphic.getInternal()));
    }
}
