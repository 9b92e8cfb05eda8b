package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.arcade.ArcadeExpression;
import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.internal.jni.CoreDictionaryRenderer;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.ElementFactory;
import com.esri.arcgisruntime.internal.util.NativeMapWrapper;
import com.esri.arcgisruntime.mapping.view.Graphic;

import java.util.Map;

/**
 * A renderer that draws graphics based on a dictionary symbol style.
 */
public final class DictionaryRenderer extends Renderer {

  private final CoreDictionaryRenderer mCoreDictionaryRenderer;
  private DictionarySymbolStyle mDictionarySymbolStyle;
  private ArcadeExpression mScaleExpression;
  private Map<String, String> mSymbologyFieldOverrides;
  private Map<String, String> mTextFieldOverrides;

  public DictionaryRenderer(DictionarySymbolStyle dictionarySymbolStyle) {
    this(createCoreRenderer(dictionarySymbolStyle));
    // The given style is kept so getDictionarySymbolStyle returns the caller's object instead of a
    // new wrapper.
    this.mDictionarySymbolStyle = dictionarySymbolStyle;
  }

  private static CoreDictionaryRenderer createCoreRenderer(DictionarySymbolStyle dictionarySymbolStyle){
    ArgumentChecks.checkNotNull(dictionarySymbolStyle, "dictionarySymbolStyle");
    return new CoreDictionaryRenderer(dictionarySymbolStyle.getInternal());
  }

  @Override public Symbol getSymbol(Feature feature) {
    // Symbol lookup is not offered for this renderer; both getSymbol overloads always throw
    // UnsupportedOperationException.
    throw new UnsupportedOperationException("Not implemented");
  }

  /**
   * @exclude
   */
  @Override public CoreDictionaryRenderer getInternal() {
    return mCoreDictionaryRenderer;
  }

  @Override public Symbol getSymbol(Graphic graphic) {
    throw new UnsupportedOperationException("Not implemented");
  }

  public DictionaryRenderer(DictionarySymbolStyle dictionarySymbolStyle,
      Map<String, String> symbologyFieldOverrides, Map<String, String> textFieldOverrides) {
    this(createCoreRendererWithOverrides(dictionarySymbolStyle, symbologyFieldOverrides, textFieldOverrides));
    this.mDictionarySymbolStyle = dictionarySymbolStyle;
  }

  private static CoreDictionaryRenderer createCoreRendererWithOverrides(
      DictionarySymbolStyle dictionarySymbolStyle, Map<String, String> symbologyFieldOverrides,
      Map<String, String> textFieldOverrides) {
    ArgumentChecks.checkNotNull(dictionarySymbolStyle, "dictionarySymbolStyle");
    // All three arguments must be non-null; use the one-argument constructor when there are no
    // overrides.
    ArgumentChecks.checkNotNull(symbologyFieldOverrides, "symbologyFieldOverrides");
    ArgumentChecks.checkNotNull(textFieldOverrides, "textFieldOverrides");
    // Both override maps are copied into native maps when built, so later edits to the caller's
    // maps have no effect.
    return new CoreDictionaryRenderer(dictionarySymbolStyle.getInternal(),
        ElementFactory.createDictionary(symbologyFieldOverrides, String.class, String.class),
        ElementFactory.createDictionary(textFieldOverrides, String.class, String.class));
  }

  private DictionaryRenderer(CoreDictionaryRenderer coreDictionaryRenderer) {
    super(coreDictionaryRenderer);
    mCoreDictionaryRenderer = coreDictionaryRenderer;
  }

  public static DictionaryRenderer createFromInternal(
      CoreDictionaryRenderer coreDictionaryRenderer) {
    // Each call makes a new wrapper with no cached style; the style is wrapped on first
    // getDictionarySymbolStyle call.
    return (coreDictionaryRenderer != null ? new DictionaryRenderer(coreDictionaryRenderer) : null);
  }

  /**
   * Gets the dictionary symbol style of the dictionary renderer.
   */
  public DictionarySymbolStyle getDictionarySymbolStyle() {
    if (mDictionarySymbolStyle == null) {
      // Wrapped once and kept; later native-side changes are not seen unless
      // setDictionarySymbolStyle is used.
      mDictionarySymbolStyle = DictionarySymbolStyle
          .createFromInternal(mCoreDictionaryRenderer.getDictionarySymbolStyle());
    }
    return mDictionarySymbolStyle;
  }

  /**
   * Gets the scale expression of dictionary renderer.
   *
   * @return The scale expression of dictionary renderer
   */
  public ArcadeExpression getScaleExpression() {
    if (mScaleExpression == null) {
      // Wrapped once and kept; setScaleExpression replaces the kept value along with the native
      // one.
      mScaleExpression = ArcadeExpression.createFromInternal(mCoreDictionaryRenderer.getScaleExpression());
    }
    return mScaleExpression;
  }

  /**
   * Gets the symbology field overrides that are specified for the dictionary renderer.
   */

  public Map<String, String> getSymbologyFieldOverrides() {
    if (mSymbologyFieldOverrides == null) {
      // The map is made once over the native overrides, so edits through it change the renderer.
      mSymbologyFieldOverrides = new NativeMapWrapper<>(
          mCoreDictionaryRenderer.getSymbologyFieldOverrides());
    }
    return mSymbologyFieldOverrides;
  }

  /**
   * Gets all text field overrides that are specified for the dictionary renderer.
   */

  public Map<String, String> getTextFieldOverrides() {
    if (mTextFieldOverrides == null) {
      // Same as the symbology overrides: one wrapper over the native map, with edits passed
      // through.
      mTextFieldOverrides = new NativeMapWrapper<>(mCoreDictionaryRenderer.getTextFieldOverrides());
    }
    return mTextFieldOverrides;
  }

  /**
   * Sets the dictionary symbol style of the dictionary renderer.
   */
  public void setDictionarySymbolStyle(DictionarySymbolStyle dictionarySymbolStyle) {
    ArgumentChecks.checkNotNull(dictionarySymbolStyle, "dictionarySymbolStyle");
    // The Java style is cached before the native call, so both agree once this returns.
    mDictionarySymbolStyle = dictionarySymbolStyle;
    mCoreDictionaryRenderer.setDictionarySymbolStyle(dictionarySymbolStyle.getInternal());
  }

  /**
   * Sets the scale expression of dictionary renderer.
   *
   * @param expression the scale expression of dictionary renderer
   */
  public void setScaleExpression(ArcadeExpression expression) {
    mScaleExpression = expression;
    // Null clears the expression both here and in the native renderer.
    mCoreDictionaryRenderer.setScaleExpression(expression == null? null: expression.getInternal());
  }

  /**
   * Gets the Maximum scale at which the text will be displayed.
   */
  @Deprecated
  public double getTextVisibilityMaxScale() {
    return mCoreDictionaryRenderer.getTextVisibilityMaxScale();
  }

  /**
   * Gets the Minimum scale at which the text will start to be displayed.
   */
  @Deprecated
  public double getTextVisibilityMinScale() {
    return mCoreDictionaryRenderer.getTextVisibilityMinScale();
  }

  /**
   * Gets whether text should be displayed.
   */
  @Deprecated
  public boolean isTextVisible() {
    return mCoreDictionaryRenderer.isTextVisible();
  }

  /**
   * Sets the Maximum scale at which the text will be displayed.
   */
  @Deprecated
  public void setTextVisibilityMaxScale(double textVisibilityMaxScale) {
    mCoreDictionaryRenderer.setTextVisibilityMaxScale(textVisibilityMaxScale);
  }

  /**
   * Sets the minimum scale at which the text will start to be displayed.
   */
  @Deprecated
  public void setTextVisibilityMinScale(double textVisibilityMinScale) {
    mCoreDictionaryRenderer.setTextVisibilityMinScale(textVisibilityMinScale);
  }

  /**
   * Sets whether text should be displayed.
   */
  @Deprecated
  public void setTextVisible(boolean textVisible) {
    mCoreDictionaryRenderer.setTextVisible(textVisible);
  }

}
