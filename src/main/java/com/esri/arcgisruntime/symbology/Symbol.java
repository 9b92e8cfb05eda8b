package com.esri.arcgisruntime.symbology;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.concurrent.ConvertingFuture;
import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreSymbol;
import com.esri.arcgisruntime.internal.jni.CoreTask;
import com.esri.arcgisruntime.internal.symbology.SymbolWrapper;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConversions;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.io.JsonSerializable;

import java.util.Map;

/**
 * A symbol backed by a native symbol.
 */
public class Symbol implements JsonSerializable {

  /**
   * Creates a swatch image of this symbol drawn with the given geometry.
   */
  public ListenableFuture<Bitmap> createSwatchAsync(int width, int height, float dpi, int color, Geometry bounds) {
    // The native task renders the image; the conversion below runs only once it completes.
    CoreTask task = mSymbolImpl.createImageTaskForGeometry(width, height, dpi, color, bounds);
    return new ConvertingFuture<Bitmap>(task) {
      @Override
      public Bitmap convert(CoreElement element) {
        // Native image bytes are in BGRA order, so the conversion must be told that order or red
        // and blue would swap.
        return CoreConversions.toBitmap(element.getImage(), CoreConversions.ColorOrder.BGRA);
      }
    };
  }

  /**
   * Creates a swatch image of this symbol using the display density of the given context.
   */
  public ListenableFuture<Bitmap> createSwatchAsync(Context context, int dpi) {
    // Checked first because the context is dereferenced immediately to read the display metrics.
    ArgumentChecks.checkNotNull(context, "context");
    // Get the screen's density scale
    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    // Density is the screen's scale factor relative to a baseline, for example 2.0 on a screen
    // twice as dense, so the swatch is drawn at that multiple.
    float scale = metrics.density;
    CoreTask task = mSymbolImpl.createScaledTask(dpi, scale);
    return new ConvertingFuture<Bitmap>(task) {
      @Override
      public Bitmap convert(CoreElement element) {
        return CoreConversions.toBitmap(element.getImage(), CoreConversions.ColorOrder.BGRA);
      }
    };
  }

  /**
   * Creates a swatch image of this symbol with the given scale.
   */
  public ListenableFuture<Bitmap> createSwatchAsync(int dpi, float scale) {
    // Same as the context overload but with the scale supplied by the caller instead of read from
    // a display.
    CoreTask task = mSymbolImpl.createScaledTask(dpi, scale);
    return new ConvertingFuture<Bitmap>(task) {
      @Override
      public Bitmap convert(CoreElement element) {
        return CoreConversions.toBitmap(element.getImage(), CoreConversions.ColorOrder.BGRA);
      }
    };
  }

  /**
   * Creates a swatch image of this symbol with the given size.
   */
  public ListenableFuture<Bitmap> createSwatchAsync(int width, int height, float dpi, int color) {
    CoreTask task = mSymbolImpl.createImageTask(width, height, dpi, color);
    return new ConvertingFuture<Bitmap>(task) {
      @Override
      public Bitmap convert(CoreElement element) {
        return CoreConversions.toBitmap(element.getImage(), CoreConversions.ColorOrder.BGRA);
      }
    };
  }

  /**
   * Every call on this symbol is delegated to this wrapper; it is fixed at construction.
   */
  private final SymbolWrapper mSymbolImpl;

  /**
   * Creates a Symbol wrapping a native symbol.
   *
   * @param symbol to initialize with this wrapper.
   */
  public Symbol(CoreSymbol symbol) {
    mSymbolImpl = new SymbolWrapper(symbol);
  }

  /**
   * Always builds a fresh wrapper; reuse of wrappers for the same native symbol happens only
   * through the cache below.
   */
  private static Symbol wrapCoreSymbol(CoreSymbol symbol) {
    return new Symbol(symbol);
  }

  /**
   * Creates a symbol from the native element.
   */
  public static Symbol fromCoreSymbol(CoreSymbol symbol) {
    return wrapCoreSymbol(symbol);
  }

  /**
   * The cache calls this back only when it holds no wrapper yet for a given native symbol.
   */
  private static final WrapperCache.Callback<CoreSymbol, Symbol> WRAPPER_CALLBACK = Symbol::fromCoreSymbol;
  private static final WrapperCache<CoreSymbol, Symbol> WRAPPER_CACHE = new WrapperCache<>(WRAPPER_CALLBACK);

  /**
   * Returns the wrapper for the given native symbol. If the symbol is <code>null</code> it will return
   * <code>null</code>.
   *
   * @param symbol - The native object that should be wrapped
   *
   * @return the wrapper of the given symbol
   */
  public static Symbol createFromInternal(CoreSymbol symbol) {
    // null native maps to null
    if (symbol == null) {
      return null;
    }
    // look up or create the wrapper for the native
    Symbol logicalPeer = WRAPPER_CACHE.get(symbol);
    return logicalPeer;
  }

  /**
   * Creates a symbol from a JSON string.
   */
  public static Symbol fromJson(String json) {
    // Rejects null or empty JSON before any native parsing is attempted.
    ArgumentChecks.checkNotEmpty(json, "json");
    return CoreConverter.toSymbol(SymbolWrapper.createSymbol(json));
  }

  /**
   * Returns the internal Symbol represented by this wrapper object.
   */
  public CoreSymbol getInternal() {
    return mSymbolImpl.getInternal();
  }

  /**
   * Gets unknown JSON properties.
   */
  @Override
  public Map<String, Object> getUnknownJson() {
    return mSymbolImpl.getUnknownJson();
  }

  /**
   * Gets unsupported JSON properties.
   */
  @Override
  public Map<String, Object> getUnsupportedJson() {
    return mSymbolImpl.getUnsupportedJson();
  }

  /**
   * Returns a JSON string representation of this symbol.
   */
  @Override
  public String toJson() {
    return mSymbolImpl.getJson();
  }
}
