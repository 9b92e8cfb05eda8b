/*
 * Wraps a native composite symbol that groups several symbols, built either empty or from a list
 * converted to native form. createFromInternal wraps an existing native object, and getSymbols
 * exposes the native symbol list through a lazily created wrapper.
 */
package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreCompositeSymbol;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CacheFileResolver;
import com.esri.arcgisruntime.internal.util.ElementFactory;

import java.util.List;

/**
 * A symbol made up of a list of other symbols.
 */
public final class CompositeSymbol extends Symbol {

  private final CoreCompositeSymbol mCoreCompositeSymbol;
  private List<Symbol> mSymbols;

  public CompositeSymbol() {
    this(new CoreCompositeSymbol());
  }

  public CompositeSymbol(List<Symbol> symbols) {
    this(createCoreSymbol(symbols));
  }

  /**
   * @exclude
   */
  @Override public CoreCompositeSymbol getInternal() {
    return mCoreCompositeSymbol;
  }

  private CompositeSymbol(CoreCompositeSymbol coreCompositeSymbol) {
    super(coreCompositeSymbol);
    this.mCoreCompositeSymbol = coreCompositeSymbol;
  }

  /**
   * Called inside the this(...) argument, so the null check runs before the superclass constructor
   * receives a native object.
   */
  private static CoreCompositeSymbol createCoreSymbol(List<Symbol> symbols) {
    ArgumentChecks.checkNotNull(symbols, "symbols");
    return new CoreCompositeSymbol(ElementFactory.toNativeList(symbols, Symbol.class));
  }

  public static CompositeSymbol createFromInternal(CoreCompositeSymbol coreCompositeSymbol) {
    return (coreCompositeSymbol != null ? new CompositeSymbol(coreCompositeSymbol) : null);
  }

  /**
   * Gets the list of symbols that make up the composite symbol.
   */
  public List<Symbol> getSymbols() {
    // Created on the first call and reused afterward, so every call returns the same list object.
    if (mSymbols == null) {
      mSymbols = new CacheFileResolver<Symbol>(mCoreCompositeSymbol.getSymbols());
    }
    return mSymbols;
  }
}
