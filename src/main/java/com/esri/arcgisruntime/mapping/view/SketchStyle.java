package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.symbology.MultilayerPointSymbol;
import com.esri.arcgisruntime.symbology.MultilayerPolygonSymbol;
import com.esri.arcgisruntime.symbology.MultilayerPolylineSymbol;
import com.esri.arcgisruntime.symbology.SimpleFillSymbol;
import com.esri.arcgisruntime.symbology.SimpleLineSymbol;
import com.esri.arcgisruntime.symbology.SimpleMarkerSymbol;
import com.esri.arcgisruntime.symbology.Symbol;
import com.esri.arcgisruntime.symbology.TextSymbol;

/**
 * The symbols a sketch editor draws the sketch with: its vertices, lines and fill, the selected vertex, and the
 * feedback shown while a vertex is dragged. A multilayer symbol is used only where the simple symbol of the same role
 * is null.
 */
public final class SketchStyle {

  private static final int BLACK = 0xFF000000;
  private static final int WHITE = 0xFFFFFFFF;
  private static final int RED = 0xFFFF0000;
  private static final int GRAY = 0xFF808080;
  private static final int SELECTION = 0xFF00FFFF;

  private final Symbol mVertexSymbol = new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.SQUARE, RED, 10);
  private final Symbol mSelectedVertexSymbol = new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.SQUARE, SELECTION, 14);
  private final Symbol mMidVertexSymbol = new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, WHITE, 8);
  private final Symbol mSelectedMidVertexSymbol = new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, SELECTION, 10);
  private final SimpleLineSymbol mLineSymbol = new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, BLACK, 2);
  private final Symbol mFillSymbol = new SimpleFillSymbol(SimpleFillSymbol.Style.SOLID, 0x40000000, mLineSymbol);
  private final SimpleLineSymbol mFeedbackLineSymbol = new SimpleLineSymbol(SimpleLineSymbol.Style.DASH, GRAY, 2);
  private final Symbol mFeedbackFillSymbol =
      new SimpleFillSymbol(SimpleFillSymbol.Style.SOLID, 0x40808080, mFeedbackLineSymbol);
  private final Symbol mFeedbackVertexSymbol = new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, GRAY, 8);
  private final TextSymbol mVertexTextSymbol = new TextSymbol(12, "", BLACK, TextSymbol.HorizontalAlignment.CENTER,
      TextSymbol.VerticalAlignment.BOTTOM);

  public Symbol getVertexSymbol() {
    return mVertexSymbol;
  }

  public Symbol getSelectedVertexSymbol() {
    return mSelectedVertexSymbol;
  }

  public Symbol getMidVertexSymbol() {
    return mMidVertexSymbol;
  }

  public Symbol getSelectedMidVertexSymbol() {
    return mSelectedMidVertexSymbol;
  }

  public Symbol getLineSymbol() {
    return mLineSymbol;
  }

  public Symbol getFillSymbol() {
    return mFillSymbol;
  }

  public Symbol getFeedbackLineSymbol() {
    return mFeedbackLineSymbol;
  }

  public Symbol getFeedbackFillSymbol() {
    return mFeedbackFillSymbol;
  }

  public Symbol getFeedbackVertexSymbol() {
    return mFeedbackVertexSymbol;
  }

  /**
   * Gets the symbol of the numbers drawn beside the vertices when {@link #isShowNumbersForVertices()} is true.
   *
   * @return the text symbol
   */
  public TextSymbol getVertexTextSymbol() {
    return mVertexTextSymbol;
  }

  /**
   * Gets the color that marks the selected part of the sketch.
   *
   * @return the color as ARGB
   */
  public int getSelectionColor() {
    return SELECTION;
  }

  public boolean isShowNumbersForVertices() {
    return false;
  }

  public MultilayerPointSymbol getMultilayerVertexSymbol() {
    return null;
  }

  public MultilayerPointSymbol getMultilayerSelectedVertexSymbol() {
    return null;
  }

  public MultilayerPointSymbol getMultilayerMidVertexSymbol() {
    return null;
  }

  public MultilayerPointSymbol getMultilayerSelectedMidVertexSymbol() {
    return null;
  }

  public MultilayerPolylineSymbol getMultilayerLineSymbol() {
    return null;
  }

  public MultilayerPolygonSymbol getMultilayerFillSymbol() {
    return null;
  }

  public MultilayerPolylineSymbol getMultilayerFeedbackLineSymbol() {
    return null;
  }

  public MultilayerPolygonSymbol getMultilayerFeedbackFillSymbol() {
    return null;
  }

  public MultilayerPointSymbol getMultilayerFeedbackVertexSymbol() {
    return null;
  }
}
