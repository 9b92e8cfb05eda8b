package com.esri.arcgisruntime.internal.jni;

public class CoreDictionaryRenderer extends CoreRenderer {
  /**
   * Takes ownership of a nonzero handle and returns null for zero. The handle field and
   * nativeDestroy are inherited from CoreRenderer.
   */
  public static CoreDictionaryRenderer fromHandle(long handle) {
    CoreDictionaryRenderer instance = null;

    if (handle != 0) {
      instance = new CoreDictionaryRenderer();

      // The private constructor allocates nothing, so this check normally finds 0.
      if (instance.handle != 0) {
        nativeDestroy(instance.handle);
      }

      instance.handle = handle;
    }

    return instance;
  }

  private static native long nativeCreateWithDictionarySymbolStyle(long style);

  /**
   * Used only by fromHandle, which assigns the handle immediately afterwards.
   */
  private CoreDictionaryRenderer()
  {
  }

  /**
   * Create a new dictionary renderer with a default dictionary symbol style
   * @param style The default dictionary symbol style.
   */
  public CoreDictionaryRenderer(CoreDictionarySymbolStyle style)
  {
    // A null style is sent as handle 0, so native code decides whether a renderer without a style
    // is valid.
    handle = nativeCreateWithDictionarySymbolStyle( (style == null) ? 0 : style.getHandle() );
  }
  
  
  private static native long nativeCreateWithDictionarySymbolStyleAndOverrides(long style,long symbologyFieldOverrides,long textFieldOverrides);

  /**
   * Create a new dictionary renderer with a dictionary symbol style and field overrides.
   * 
   * @param style dictionary symbol style of the renderer
   * @param symbologyFieldOverrides dictionary object
   * @param textFieldOverrides dictionary object
   * 
   * @see CoreDictionarySymbolStyle
   */
  public CoreDictionaryRenderer(CoreDictionarySymbolStyle style,CoreDictionary symbologyFieldOverrides,CoreDictionary textFieldOverrides)
  {
    // Each null argument becomes handle 0, so either override dictionary may be omitted.
    handle = nativeCreateWithDictionarySymbolStyleAndOverrides( (style == null) ? 0 : style.getHandle(),(symbologyFieldOverrides == null) ? 0 : symbologyFieldOverrides.getHandle(),(textFieldOverrides == null) ? 0 : textFieldOverrides.getHandle() );
  }

  private static native long nativeGetDictionarySymbolStyle(long handle);

  /**
   * @return Dictionary symbol style.
   * 
   * @see #setDictionarySymbolStyle
   */
  public CoreDictionarySymbolStyle getDictionarySymbolStyle()
  {
    // Each call wraps a fresh handle returned by native code, so separate calls yield separate
    // Java objects.
    return CoreDictionarySymbolStyle.fromHandle(nativeGetDictionarySymbolStyle(this.getHandle()));
  }

  private static native void nativeSetDictionarySymbolStyle(long handle,long symbolStyle);

  /**
   * Allows setting a different dictionary symbol style. 
   * 
   * @param symbolStyle DictionarySymbolStyle to set for the dictionary renderer.
   * 
   * @see CoreDictionarySymbolStyle
   * @see #getDictionarySymbolStyle
   */
  public void setDictionarySymbolStyle(CoreDictionarySymbolStyle symbolStyle)
  {
    // Passing null sends handle 0 to native code.
    nativeSetDictionarySymbolStyle( this.getHandle(), (symbolStyle == null) ? 0 : symbolStyle.getHandle() );
  }

  private static native long nativeGetScaleExpression(long handle);

  /**
   * @return Arcade expression that defines the symbol scale.
   * 
   * @see #setScaleExpression
   */
  public CoreArcadeExpression getScaleExpression()
  {
    // Returns null when no scale expression is set, because native code then yields handle 0.
    return CoreArcadeExpression.fromHandle(nativeGetScaleExpression(this.getHandle()));
  }

  private static native void nativeSetScaleExpression(long handle,long arcadeExpression);

  /**
   * Set an Arcade expression to define the symbol scale.
   * 
   * @param arcadeExpression Arcade expression to use.
   * 
   * @see #getScaleExpression
   * @see CoreArcadeExpression
   */
  public void setScaleExpression(CoreArcadeExpression arcadeExpression)
  {
    // Passing null sends handle 0, which may clear the expression on the native side.
    nativeSetScaleExpression( this.getHandle(), (arcadeExpression == null) ? 0 : arcadeExpression.getHandle() );
  }

  private static native long nativeGetSymbologyFieldOverrides(long handle);

  /** The overrides of the symbology fields for the dictionary renderer.
   */
  public CoreDictionary getSymbologyFieldOverrides()
  {
    // Returns a new wrapper each call, and that wrapper is finalized independently of this
    // renderer.
    return CoreDictionary.fromHandle(nativeGetSymbologyFieldOverrides(this.getHandle()));
  }

  private static native long nativeGetTextFieldOverrides(long handle);

  /** The overrides of the text fields for the dictionary renderer.
   */
  public CoreDictionary getTextFieldOverrides()
  {
    return CoreDictionary.fromHandle(nativeGetTextFieldOverrides(this.getHandle()));
  }

  private static native double nativeGetTextVisibilityMaxScale(long handle);

  public double getTextVisibilityMaxScale()
  {
    return nativeGetTextVisibilityMaxScale(this.getHandle());
  }

  private static native double nativeGetTextVisibilityMinScale(long handle);

  public double getTextVisibilityMinScale()
  {
    return nativeGetTextVisibilityMinScale(this.getHandle());
  }

  private static native void nativeSetTextVisibilityMaxScale(long handle,double scale);

  public void setTextVisibilityMaxScale(double scale)
  {
    // The scale is passed through unchecked; no range or ordering against the minimum scale is
    // enforced in Java.
    nativeSetTextVisibilityMaxScale( this.getHandle(), scale );
  }

  private static native void nativeSetTextVisibilityMinScale(long handle,double scale);

  public void setTextVisibilityMinScale(double scale)
  {
    // No check against the maximum scale is made here.
    nativeSetTextVisibilityMinScale( this.getHandle(), scale );
  }

  private static native boolean nativeGetTextVisible(long handle);

  public boolean isTextVisible()
  {
    return nativeGetTextVisible(this.getHandle());
  }

  private static native void nativeSetTextVisible(long handle,boolean value);

  public void setTextVisible(boolean value)
  {
    nativeSetTextVisible( this.getHandle(), value );
  }
}
