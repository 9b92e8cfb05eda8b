package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.internal.jni.CoreGrid;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.symbology.Symbol;

/** A grid drawn onto a MapView.
 */
public abstract class Grid {

  /** Specifies where along the grid lines that the labels are displayed. */
  public enum LabelPosition {

    /** Labels are placed at real-world coordinate locations near grid lines. */
    GEOGRAPHIC,

    /** Labels are placed along the bottom left of the map. */
    BOTTOM_LEFT,

    /** Labels are placed along the top left of the map. */
    TOP_LEFT,

    /** Labels are placed along the bottom right of the map. */
    BOTTOM_RIGHT,

    /** Labels are placed along the top right of the map. */
    TOP_RIGHT,

    /** Labels are placed along the map center. */
    CENTER,

    /** Labels are placed along all four map sides. */
    ALL_SIDES
  }


  /**
   * The base class only forwards to this core grid; subclasses supply the kind of grid made.
   */
  private final CoreGrid mCoreGrid;

  public Grid(CoreGrid coreGrid) {
    mCoreGrid = coreGrid;
  }

  public CoreGrid getInternal() {
    return mCoreGrid;
  }

  /** Gets the distance between ends of grid lines and their label, as a multiplier of the default offset size.
   * 
   * @return the factor used to scale the label offset
   * @see #setLabelOffset(double)
   */
  public double getLabelOffset() {
    return mCoreGrid.getLabelOffset();
  }

  /** Gets where along the grid lines labels are displayed.
   * 
   * @return the position of the labels along the grid lines
   * @see #setLabelPosition(LabelPosition)
   */
  public LabelPosition getLabelPosition() {
    return CoreConverter.convertEnum(mCoreGrid.getLabelPosition(), com.esri.arcgisruntime.mapping.view.Grid.LabelPosition.class);
  }

  /** Gets the number of grid levels defined by this grid.
   * 
   * @return number of possible levels
   */
  public int getLevelCount() {
    // The core count is narrowed to int with a cast, so a value past the int range would wrap.
    return (int) mCoreGrid.getLevelCount();
  }

  /** Gets the symbol used to draw a particular grid level.
   * 
   * @param level to get the symbol for
   * @return a symbol used to display the grid level
   * @see #setLineSymbol(int, Symbol)
   */
  public Symbol getLineSymbol(int level) {
    // The level is passed to the core unchecked; valid levels run from 0 up to getLevelCount minus
    // one.
    return CoreConverter.toSymbol(mCoreGrid.getLineSymbol(level));
  }

  /** Gets the symbol used to draw a particular grid level's labels.
   * 
   * @param level to get symbol for
   * @return symbol used to display the label for a grid level
   * @see #setTextSymbol(int, Symbol)
   */
  public Symbol getTextSymbol(int level) {
    return CoreConverter.toSymbol(mCoreGrid.getTextSymbol(level));
  }

  /** Gets whether labels will be drawn along grid lines.
   * 
   * @return whether the labels will be drawn
   * @see #setLabelVisible(boolean)
   */
  public boolean isLabelVisible() {
    return mCoreGrid.isLabelVisible();
  }

  /** Gets whether the grid lines are visible.
   * 
   * @return whether the grid lines are visible
   * @see #setVisible(boolean)
   */
  public boolean isVisible() {
    return mCoreGrid.isVisible();
  }

  /** Sets the distance between ends of grid lines and their label, as multiplier of the default offset size.
   * 
   * @param offsetFactor the factor used to scale the label offset.
   */
  public void setLabelOffset(double offsetFactor) {
    mCoreGrid.setLabelOffset(offsetFactor);
  }

  /** Sets where along the grid lines to place labels.
   * 
   * @param position the label position
   * @see #getLabelPosition()
   */
  public void setLabelPosition(LabelPosition position) {
    // The null check names the argument "labelPosition" in its message, not "position".
    ArgumentChecks.checkNotNull(position, "labelPosition");
    mCoreGrid.setLabelPosition(CoreConverter.convertEnum(position, com.esri.arcgisruntime.internal.jni.GridLabelPosition.class));
  }

  /** Sets whether to draw labels along grid lines.
   * 
   * @param visible whether to draw the labels
   * @see #isLabelVisible()
   */
  public void setLabelVisible(boolean visible) {
    mCoreGrid.setLabelVisible(visible);
  }

  /** Sets the symbol used to display a particular grid level.
   * 
   * @param level to set symbol for
   * @param lineSymbol symbol used to draw grid level
   * @see #getLineSymbol(int)
   */
  public void setLineSymbol(int level, Symbol lineSymbol) {
    // A null symbol is rejected here before getInternal is called; the level is not range-checked
    // in Java.
    ArgumentChecks.checkNotNull(lineSymbol, "symbol");
    mCoreGrid.setLineSymbol(level, lineSymbol.getInternal());
  }

  /** Sets the symbol used to display the labels for a particular grid level.
   * 
   * @param level to set symbol for
   * @param textSymbol symbol used to draw label for grid level
   * @see #getTextSymbol(int)
   */
  public void setTextSymbol(int level, Symbol textSymbol) {
    // The message names the argument "symbol" for both line and text symbols.
    ArgumentChecks.checkNotNull(textSymbol, "symbol");
    mCoreGrid.setTextSymbol(level, textSymbol.getInternal());
  }

  /** Sets whether or not the grid is visible.
   * 
   * @param visible whether the grid is visible or not
   * @see #isVisible()
   */
  public void setVisible(boolean visible) {
    mCoreGrid.setIsVisible(visible);
  }
}
