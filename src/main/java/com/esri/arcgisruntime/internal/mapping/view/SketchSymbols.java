/*
 * Picks the symbol used for each part of a sketch from a SketchStyle: every getter returns the
 * style's plain symbol for that part and falls back to its multilayer counterpart when the plain
 * one is null. The result is null only when both are null. SketchEditorImpl builds a new instance
 * each time its sketch style is set, so the getters always read the current style.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.mapping.view.SketchStyle;
import com.esri.arcgisruntime.symbology.Symbol;

final class SketchSymbols {
  private final SketchStyle mSketchStyle;

  public SketchSymbols(SketchStyle sketchStyle) {
    ArgumentChecks.checkNotNull(sketchStyle, "sketchStyle");
    mSketchStyle = sketchStyle;
  }

  /**
   * Used for feedback graphics; if the feedback fill symbol is null, the multilayer feedback fill
   * symbol is returned instead.
   */
  public Symbol getFillSymbol() {
    Symbol symbol = mSketchStyle.getFeedbackFillSymbol();
    return symbol == null ? mSketchStyle.getMultilayerFeedbackFillSymbol() : symbol;
  }

  public Symbol getLineSymbol() {
    Symbol symbol = mSketchStyle.getFeedbackLineSymbol();
    return symbol == null ? mSketchStyle.getMultilayerFeedbackLineSymbol() : symbol;
  }

  public Symbol getVertexSymbol() {
    Symbol symbol = mSketchStyle.getFeedbackVertexSymbol();
    return symbol == null ? mSketchStyle.getMultilayerFeedbackVertexSymbol() : symbol;
  }

  /**
   * Unlike getFillSymbol, reads the style's regular fill symbol rather than its feedback fill
   * symbol.
   */
  public Symbol getFillSymbolOrDefault() {
    Symbol symbol = mSketchStyle.getFillSymbol();
    return symbol == null ? mSketchStyle.getMultilayerFillSymbol() : symbol;
  }

  public Symbol getLineSymbolOrDefault() {
    Symbol symbol = mSketchStyle.getLineSymbol();
    return symbol == null ? mSketchStyle.getMultilayerLineSymbol() : symbol;
  }

  public Symbol getMidVertexSymbol() {
    Symbol symbol = mSketchStyle.getMidVertexSymbol();
    return symbol == null ? mSketchStyle.getMultilayerMidVertexSymbol() : symbol;
  }

  public Symbol getSelectedMidVertexSymbol() {
    Symbol symbol = mSketchStyle.getSelectedMidVertexSymbol();
    return symbol == null ? mSketchStyle.getMultilayerSelectedMidVertexSymbol() : symbol;
  }

  public Symbol getSelectedVertexSymbol() {
    Symbol symbol = mSketchStyle.getSelectedVertexSymbol();
    return symbol == null ? mSketchStyle.getMultilayerSelectedVertexSymbol() : symbol;
  }

  public Symbol getVertexSymbolOrDefault() {
    Symbol symbol = mSketchStyle.getVertexSymbol();
    return symbol == null ? mSketchStyle.getMultilayerVertexSymbol() : symbol;
  }
}
