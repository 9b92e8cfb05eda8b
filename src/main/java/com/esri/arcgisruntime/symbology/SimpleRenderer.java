package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.internal.jni.CoreSimpleRenderer;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.ConversionUtils;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.mapping.view.Graphic;

/**
 * The simple renderer defines a single symbol to be used for all features in a
 * dataset.
 */
public final class SimpleRenderer extends Renderer {

  /**
   * getSymbol() caches its result in mSymbol; getSymbol(Feature) and getSymbol(Graphic) always
   * query the core renderer.
   */
  private final CoreSimpleRenderer mCoreSimpleRenderer;

  // Symbol cache to avoid recalculations. Changes when value is changed through
  // set operation.
  private Symbol mSymbol;

  /**
   * Creates a new simple renderer with no defined properties.
   */
  public SimpleRenderer() {
    this(new CoreSimpleRenderer());
  }

  /**
   * Creates a new simple renderer with the given symbol.
   *
   * @param symbol default symbol for this simple renderer
   */
  public SimpleRenderer(Symbol symbol) {
    // A null symbol is allowed and is passed to the core renderer as null.
    this(new CoreSimpleRenderer(symbol == null ? null : symbol.getInternal()));
    mSymbol = symbol;
  }

  private SimpleRenderer(CoreSimpleRenderer coreSimpleRenderer) {

    super(coreSimpleRenderer);
    mCoreSimpleRenderer = coreSimpleRenderer;
  }

  /**
   * Gets the symbol to use when rendering a feature.
   *
   * @return the symbol
   * @see #setSymbol
   */
  public Symbol getSymbol() {

    // A null symbol is never cached, so a renderer with no symbol asks the core renderer again on
    // every call.
    if (mSymbol == null) {
      mSymbol = CoreConverter.toSymbol(mCoreSimpleRenderer.getSymbol());
    }

    return mSymbol;
  }

  @Override
  public CoreSimpleRenderer getInternal() {
    return mCoreSimpleRenderer;
  }

  public static SimpleRenderer createFromInternal(CoreSimpleRenderer simpleRenderer) {

    if (simpleRenderer == null) {
      return null;
    }
    return new SimpleRenderer(simpleRenderer);
  }

  /**
   * Gets the description for the simple renderer.
   *
   * @return simple renderer description
   * @see #setDescription
   */
  public String getDescription() {
    return mCoreSimpleRenderer.getDescription();
  }

  /**
   * Gets the label for the simple renderer.
   *
   * @return simple renderer label
   * @see #setLabel
   */
  public String getLabel() {
    return mCoreSimpleRenderer.getLabel();
  }

  /**
   * Sets the description for the simple renderer.
   *
   * @param description simple renderer description
   * @see #getDescription
   */
  public void setDescription(String description) {
    mCoreSimpleRenderer.setDescription(description);
  }

  /**
   * Sets the label for the simple renderer.
   *
   * @param label simple renderer label
   * @see #getLabel
   */
  public void setLabel(String label) {
    mCoreSimpleRenderer.setLabel(label);
  }

  /**
   * Sets the symbol to use when rendering a feature.
   *
   * @param symbol symbol for this simple renderer
   * @see #getSymbol
   */
  public void setSymbol(Symbol symbol) {

    // Null clears the symbol on both sides; the cache then refills lazily on the next getSymbol
    // call.
    mCoreSimpleRenderer.setSymbol(symbol == null ? null : symbol.getInternal());
    mSymbol = symbol;
  }

  @Override
  public Symbol getSymbol(Feature feature) {

    // The feature must be non-null; the symbol is resolved by the core renderer for that feature
    // and is not cached.
    ArgumentChecks.checkNotNull(feature, "feature");

    return CoreConverter.toSymbol(mCoreSimpleRenderer.getSymbolForFeature(feature.getInternal()));
  }

  @Override
  public Symbol getSymbol(Graphic graphic) {

    // The graphic must be non-null; the result is not cached.
    ArgumentChecks.checkNotNull(graphic, "graphic");

    return CoreConverter.toSymbol(mCoreSimpleRenderer.getSymbolForGraphic(graphic.getInternal()));
  }
}
