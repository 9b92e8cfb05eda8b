package com.esri.arcgisruntime.internal.symbology;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.jni.CoreSymbol;
import com.esri.arcgisruntime.internal.jni.CoreTask;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.NativeMapWrapper;

import java.util.Collections;
import java.util.Map;

/**
 * A wrapper around a {@link CoreSymbol}.
 */
public final class SymbolWrapper {

  /**
   * The native symbol is fixed at construction; every task and JSON view reads from it.
   */
  private final CoreSymbol mCoreSymbol;

  private Map<String, Object> mUnknownJson;
  private Map<String, Object> mUnsupportedJson;

  public static CoreSymbol createSymbol(String json) {
    return CoreSymbol.fromJson(json);
  }

  /**
   * Returns the symbol image as a {@link CoreTask}.
   *
   * @param imageFormat The image format.
   * @return The {@link CoreTask}
   */
  public CoreTask createScaledTask(int imageFormat, float screenScale) {
    // Only finiteness is checked, so zero or negative scales reach the native call.
    ArgumentChecks.checkFinite(screenScale, "screenScale");
    return mCoreSymbol.createSwatchAsync(CoreConverter.toCoreColor(imageFormat), screenScale);
  }

  /**
   * Returns a format and size image of this symbol as a {@link CoreTask}.
   *
   * @param width       The image width.
   * @param height      The image height.
   * @param screenScale The screen scale.
   * @param imageFormat The image format.
   * @return The {@link CoreTask}
   */
  public CoreTask createImageTask(int width, int height, float screenScale, int imageFormat) {
    // Width and height must be at least 1; for example 0 throws "Parameter width can't be less
    // than 1."
    checkPositive(width, "width");
    checkPositive(height, "height");
    ArgumentChecks.checkFinite(screenScale, "screenScale");

    return mCoreSymbol.createSwatchWithImageSizeAsync(width, height, screenScale, CoreConverter.toCoreColor(imageFormat));
  }

  public CoreSymbol getInternal() {
    return mCoreSymbol;
  }

  public SymbolWrapper(CoreSymbol coreSymbol) {
    mCoreSymbol = coreSymbol;
  }

  private static void checkPositive(int value, String name) {
    if (value < 1) {
      throw new IllegalArgumentException(String.format("Parameter %s can't be less than 1.", name));
    }
  }

  /**
   * Returns a format and size image of this symbol for the given geometry, as a {@link CoreTask}.
   *
   * @param width       The image width.
   * @param height      The image height.
   * @param screenScale The screen scale.
   * @param imageFormat The image format.
   * @param geometry    The geometry that will be drawn with this symbol.
   * @return The {@link CoreTask}
   */
  public CoreTask createImageTaskForGeometry(int width, int height, float screenScale, int imageFormat, Geometry geometry) {
    checkPositive(width, "width");
    checkPositive(height, "height");
    ArgumentChecks.checkFinite(screenScale, "screenScale");
    ArgumentChecks.checkNotNull(geometry, "geometry");
    // Geometry is checked for null first because its internal handle is read here.
    return mCoreSymbol
        .createSwatchWithGeometryAsync(width, height, screenScale, CoreConverter.toCoreColor(imageFormat), geometry.getInternal());
  }

  public Map<String, Object> getUnknownJson() {
    // Built on first call and cached, so later calls return the same read-only view over the
    // native dictionary.
    if (mUnknownJson == null) {
      mUnknownJson = Collections.unmodifiableMap(new NativeMapWrapper<String, Object>(mCoreSymbol.getUnknownDictionary()));
    }
    return mUnknownJson;
  }

  public Map<String, Object> getUnsupportedJson() {
    // Same lazy, cached, read-only view as getUnknownJson, over the unsupported dictionary.
    if (mUnsupportedJson == null) {
      mUnsupportedJson = Collections.unmodifiableMap(new NativeMapWrapper<String, Object>(mCoreSymbol.getUnsupportedDictionary()));
    }
    return mUnsupportedJson;
  }

  public String getJson() {
    return mCoreSymbol.toJson();
  }
}
