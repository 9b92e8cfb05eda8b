package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreClassBreak;
import com.esri.arcgisruntime.internal.jni.CoreClassBreaksRenderer;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CacheFileResolver;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ElementFactory;
import com.esri.arcgisruntime.internal.util.NativeMapWrapper;
import com.esri.arcgisruntime.io.JsonSerializable;
import com.esri.arcgisruntime.mapping.view.Graphic;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A renderer that uses the attribute values of a field and assigns symbols to a range of values.
 * The ranges are specified in a list of class breaks.
 */
public final class ClassBreaksRenderer extends Renderer {

  private final CoreClassBreaksRenderer mCoreClassBreaksRenderer;
  private CacheFileResolver<ClassBreak> mClassBreaks;
  private Symbol mBackgroundFillSymbol;
  private Symbol mDefaultSymbol;

  /**
   * Describes properties of an individual class/bin, such as min/max values, label, and symbol.
   */
  public static final class ClassBreak implements JsonSerializable {

    /**
     * Maps each native class break to a single Java wrapper, so createFromInternal returns the
     * same object for the same native break.
     */
    private static final WrapperCache.WrapperCallback<CoreClassBreak, ClassBreak> WRAPPER_CALLBACK;
    private static final WrapperCache<CoreClassBreak, ClassBreak> WRAPPER_CACHE;

    static {
      WRAPPER_CALLBACK = new WrapperCache.WrapperCallback<CoreClassBreak, ClassBreak>() {
        @Override
        public ClassBreak create(CoreClassBreak coreClassBreak) {
          return ClassBreak.wrapUncached(coreClassBreak);
        }
      };

      WRAPPER_CACHE = new WrapperCache<>(WRAPPER_CALLBACK);
    }

    private final CoreClassBreak mCoreClassBreak;
    private Symbol mSymbol;
    private List<Symbol> mAlternateSymbols;
    private Map<String, Object> mUnknownJson;
    private Map<String, Object> mUnsupportedJson;

    /**
     * Constructs a class break that has properties such as min/max values, label, and symbol.
     */
    public ClassBreak() {
      // Breaks made from Java are registered in the cache, so native lookups of them return this
      // instance.
      this(new CoreClassBreak(), true);
    }

    /**
     * Constructs a class break that has properties such as min/max values, label, and symbol.
     *
     * @param label_ The class break label
     * @param description The class break description
     * @param minValue The class break minimum value
     * @param maxValue The class break maximum value
     * @param symbol The symbol that represents data within the range of minValue and maxValue
     */

    public ClassBreak(String label_, String description, double minValue, double maxValue, Symbol symbol) {
      // The Java symbol is kept as well, so getSymbol returns the caller's object instead of a
      // converted copy.
      this(new CoreClassBreak(label_, description, minValue, maxValue, (symbol != null ? symbol.getInternal() : null)), true);
      mSymbol = symbol;
    }

    /**
     * Constructs a class break that has properties such as min/max values, label, symbol, and
     * alternate symbols.
     *
     * @param label_ The class break label
     * @param description The class break description
     * @param minValue The class break minimum value
     * @param maxValue The class break maximum value
     * @param symbol The symbol that represents data within the range of minValue and maxValue
     * @param alternateSymbols The list of alternate symbols that represents data within the range
     * of minValue and maxValue
     */
    public ClassBreak(String label_, String description, double minValue, double maxValue, Symbol symbol,
        Iterable<Symbol> alternateSymbols) {
      this(buildCoreClassBreak(label_, description, minValue, maxValue, symbol, alternateSymbols), true);
      mSymbol = symbol;
    }

    private static CoreClassBreak buildCoreClassBreak(String label_, String description, double minValue, double maxValue,
        Symbol symbol, Iterable<Symbol> alternateSymbols) {
      // A null symbol or null alternate list is passed on as null rather than rejected.
      CoreClassBreak mCoreClassBreak = new CoreClassBreak(label_, description, minValue, maxValue, (symbol == null ? null : symbol.getInternal()),
              (alternateSymbols == null ? null : ElementFactory.toNativeArray(alternateSymbols, Symbol.class)));
      return mCoreClassBreak;
    }

    private ClassBreak(final CoreClassBreak coreClassBreak, boolean isInUiThread) {
      mCoreClassBreak = coreClassBreak;
      // Only Java-created breaks are cached here; wrapUncached passes false because the cache
      // callback itself builds that wrapper and stores it.
      if (isInUiThread) {
        WRAPPER_CACHE.put(this, coreClassBreak);
      }
    }

    /**
     * Skips the cache, so each call returns a new wrapper even for the same native break.
     */
    public static ClassBreak wrapInternal(CoreClassBreak coreClassBreak) {
      return ClassBreak.wrapUncached(coreClassBreak);
    }

    private static ClassBreak wrapUncached(CoreClassBreak coreClassBreak) {
      return new ClassBreak(coreClassBreak, false);
    }

    public static ClassBreak createFromInternal(CoreClassBreak coreClassBreak) {
      // Goes through the cache, so repeated calls with one native break give one wrapper; null
      // maps to null.
      return (coreClassBreak != null ? WRAPPER_CACHE.get(coreClassBreak) : null);
    }

    public static ClassBreak fromJson(String json) {
      ArgumentChecks.checkNotNull(json, "json");
      return ClassBreak.createFromInternal(CoreClassBreak.fromJson(json));
    }

    public List<Symbol> getAlternateSymbols() {
      if (mAlternateSymbols == null) {
        // The list is made once over the native alternate symbols, so changes through it reach the
        // native break.
        mAlternateSymbols = new CacheFileResolver<Symbol>(mCoreClassBreak.getAlternateSymbols());
      }
      return mAlternateSymbols;
    }

    public String getDescription() {
      return mCoreClassBreak.getDescription();
    }

    public CoreClassBreak getInternal() {
      return mCoreClassBreak;
    }

    public String getLabel() {
      return mCoreClassBreak.getLabel();
    }

    public double getMaxValue() {
      return mCoreClassBreak.getMaxValue();
    }

    public double getMinValue() {
      return mCoreClassBreak.getMinValue();
    }

    public Symbol getSymbol() {
      if (mSymbol == null) {
        // Converted once and kept; later native-side changes to the symbol are not seen here
        // unless setSymbol is used.
        mSymbol = CoreConverter.toSymbol(mCoreClassBreak.getSymbol());
      }
      return mSymbol;
    }

    @Override public Map<String, Object> getUnknownJson() {
      if (mUnknownJson == null) {
        // Made read-only once and kept; the view reads from the native map.
        mUnknownJson = Collections.unmodifiableMap(new NativeMapWrapper<>(mCoreClassBreak.getUnknownJson()));
      }
      return mUnknownJson;
    }

    @Override public Map<String, Object> getUnsupportedJson() {
      if (mUnsupportedJson == null) {
        mUnsupportedJson = Collections
            .unmodifiableMap(new NativeMapWrapper<>(mCoreClassBreak.getUnsupportedJson()));
      }
      return mUnsupportedJson;
    }

    public void setDescription(String value) {
      mCoreClassBreak.setDescription(value);
    }

    public void setLabel(String value) {
      mCoreClassBreak.setLabel(value);
    }

    public void setMaxValue(double value) {
      mCoreClassBreak.setMaxValue(value);
    }

    public void setMinValue(double value) {
      mCoreClassBreak.setMinValue(value);
    }

    public void setSymbol(Symbol value) {
      // Native and cached symbol are updated together so getSymbol stays consistent with what is
      // drawn.
      mCoreClassBreak.setSymbol((value != null ? value.getInternal() : null));
      mSymbol = value;
    }

    @Override public String toJson() {
      return mCoreClassBreak.toJson();
    }

  }

  /**
   * The classification method used by the renderer.
   */
  public enum RendererClassificationMethod {
    DEFINED_INTERVAL,
    EQUAL_INTERVAL,
    GEOMETRICAL_INTERVAL,
    NATURAL_BREAKS,
    QUANTILE,
    STANDARD_DEVIATION,
    MANUAL
  }

  /**
   * Specifies how normalization of data will be performed before a symbol is applied.
   */
  public enum NormalizationType {
    /**
     * Normalize the data using the values in the normalization field.
     */
    BY_FIELD,

    /**
     * Normalize the data using the log of the field value.
     */
    BY_LOG,

    /**
     * Normalize the data as a percent of the normalization total.
     */
    BY_PERCENT_OF_TOTAL,

    /**
     * No normalization is applied.
     */
    NONE
  }

  private ClassBreaksRenderer(CoreClassBreaksRenderer renderer) {
    super(renderer);
    mCoreClassBreaksRenderer = renderer;
  }

  public ClassBreaksRenderer() {
    this(new CoreClassBreaksRenderer());
  }

  @Override public Symbol getSymbol(Feature feature) {
    // Classification is done natively; the symbol returned is converted from the native result on
    // each call.
    ArgumentChecks.checkNotNull(feature, "feature");
    return CoreConverter.toSymbol(mCoreClassBreaksRenderer.getSymbolForFeature(feature.getInternal()));
  }

  /**
   * Constructs a ClassBreaksRenderer with initial parameters.
   *
   * @param field the name of the attribute field that will be used to classify the value
   * @param classBreaks Collection of class breaks to specify the symbol and range of values
   */
  public ClassBreaksRenderer(String field, Iterable<ClassBreak> classBreaks) {
    this(new CoreClassBreaksRenderer());
    setFieldName(field);
    // The field is set before breaks are added, and a null list throws IllegalArgumentException
    // after the field is already set.
    addClassBreaks(classBreaks);
  }

  private void addClassBreaks(Iterable<ClassBreak> classBreaks) {
    if(classBreaks == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "classBreaks"));
    }
    // Breaks are added through the list view so each reaches the native renderer's collection.
    List<ClassBreak> internalClassBreaks = getClassBreaks();
    for(ClassBreak classBreak : classBreaks) {
      internalClassBreaks.add(classBreak);
    }
  }

  /**
   * @exclude
   */
  @Override public CoreClassBreaksRenderer getInternal() {
    return this.mCoreClassBreaksRenderer;
  }

  @Override public Symbol getSymbol(Graphic graphic) {
    ArgumentChecks.checkNotNull(graphic, "graphic");
    return CoreConverter.toSymbol(mCoreClassBreaksRenderer.getSymbolForGraphic(graphic.getInternal()));
  }

  public static ClassBreaksRenderer createFromInternal(CoreClassBreaksRenderer coreClassBreaksRenderer) {
    // Each call makes a new wrapper, so two results for one native renderer are different objects.
    return (coreClassBreaksRenderer != null ? new ClassBreaksRenderer(coreClassBreaksRenderer) : null);
  }

  /**
   * Specifies the background symbol to draw in the background of everything classified.
   */
  public Symbol getBackgroundFillSymbol() {
    if (mBackgroundFillSymbol == null) {
      mBackgroundFillSymbol = CoreConverter.toSymbol(mCoreClassBreaksRenderer.getBackgroundFillSymbol());
    }
    return mBackgroundFillSymbol;
  }

  /**
   * Specifies the class break objects that represent all the information for symbology. This will
   * break the field into symbols and the range of values they apply to.
   */
  public List<ClassBreak> getClassBreaks() {
    if (mClassBreaks == null) {
      // The list is built once over the native class breaks and edits through it change the
      // renderer.
      mClassBreaks = new CacheFileResolver<ClassBreak>(mCoreClassBreaksRenderer.getClassBreaks());
    }
    return mClassBreaks;
  }

  /**
   * Specifies the label text that should be used for features that do not fall within the range of
   * any class break.
   */
  public String getDefaultLabel() {
    return mCoreClassBreaksRenderer.getDefaultLabel();
  }

  /**
   * Specifies the default symbol that will be used for any graphics that do not fall within the
   * range of any class break or define a symbol.
   */
  public Symbol getDefaultSymbol() {
    if (mDefaultSymbol == null) {
      mDefaultSymbol = CoreConverter.toSymbol(mCoreClassBreaksRenderer.getDefaultSymbol());
    }
    return mDefaultSymbol;
  }

  /**
   * The name of the attribute field that will be used to classify the value.
   */
  public String getFieldName() {
    return mCoreClassBreaksRenderer.getFieldName();
  }

  /**
   * The (optional) minimum value for the renderer.
   */
  public double getMinValue() {
    return mCoreClassBreaksRenderer.getMinValue();
  }

  /**
   * Specifies which attribute to use in calculating normalized values.
   */
  public String getNormalizationField() {
    return mCoreClassBreaksRenderer.getNormalizationField();
  }

  /**
   * Specifies which total to use for percent of total normalization.
   */
  public double getNormalizationTotal() {
    return mCoreClassBreaksRenderer.getNormalizationTotal();
  }

  /**
   * Specifies how normalization of data will be performed before a symbol is applied.
   */
  public NormalizationType getNormalizationType() {
    return CoreConverter.convertEnum(mCoreClassBreaksRenderer.getNormalizationType(), NormalizationType.class);
  }

  /**
   * Gets the type of classification method for the ClassBreaksRenderer
   */
  public RendererClassificationMethod getRendererClassificationMethod() {
    return CoreConverter.convertEnum(mCoreClassBreaksRenderer.getRendererClassificationMethod(), RendererClassificationMethod.class);
  }

  /**
   * Sets a symbol that will render the background of everything classified using the
   * ClassBreaksRenderer;
   *
   * @param backgroundFillSymbol the background fill symbol
   */
  public void setBackgroundFillSymbol(Symbol backgroundFillSymbol) {
    // Null is rejected here, unlike setDefaultSymbol, so the background fill cannot be cleared
    // through this method.
    ArgumentChecks.checkNotNull(backgroundFillSymbol, "backgroundFillSymbol");
    mCoreClassBreaksRenderer.setBackgroundFillSymbol(backgroundFillSymbol.getInternal());
    mBackgroundFillSymbol = backgroundFillSymbol;
  }

  public void setDefaultLabel(String value) {
    mCoreClassBreaksRenderer.setDefaultLabel(value);
  }

  public void setDefaultSymbol(Symbol value) {
    // Null clears both the cached and the native default symbol.
    mDefaultSymbol = value;
    mCoreClassBreaksRenderer.setDefaultSymbol((value == null ? null : value.getInternal()));
  }

  public void setFieldName(String value) {
    mCoreClassBreaksRenderer.setFieldName(value);
  }

  public void setMinValue(double value) {
    mCoreClassBreaksRenderer.setMinValue(value);
  }

  public void setNormalizationField(String value) {
    mCoreClassBreaksRenderer.setNormalizationField(value);
  }

  public void setNormalizationTotal(double value) {
    mCoreClassBreaksRenderer.setNormalizationTotal(value);
  }

  public void setNormalizationType(NormalizationType value) {
    mCoreClassBreaksRenderer.setNormalizationType(CoreConverter.convertEnum(value, com.esri.arcgisruntime.internal.jni.RendererNormalizationType.class));
  }
}
