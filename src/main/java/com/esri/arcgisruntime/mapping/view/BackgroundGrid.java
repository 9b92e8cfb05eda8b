package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.internal.jni.CoreBackgroundGrid;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;

/**
 * The underlying grid that appears behind all content in a {@link SceneView}.
 */
public final class BackgroundGrid {

  private final CoreBackgroundGrid mCoreBackgroundGrid;

  private BackgroundGrid(CoreBackgroundGrid coreBackgroundGrid) {

    mCoreBackgroundGrid = coreBackgroundGrid;
  }

  /**
   * Validation runs before the core object is created, so invalid arguments throw before any core
   * grid exists.
   */
  private static CoreBackgroundGrid createCoreGrid(int color, int gridLineColor, float gridLineWidth, float gridSize) {
    ArgumentChecks.checkNotNegative(gridLineWidth, "gridLineWidth");
    checkGridSize(gridSize);

    // Colors are passed through CoreConverter here and in every color getter and setter, so the
    // public API always deals in int colors.
    return new CoreBackgroundGrid(CoreConverter.toCoreColor(color), CoreConverter.toCoreColor(gridLineColor),
        gridLineWidth, gridSize);
  }

  /**
   * Constructs an instance of {@link BackgroundGrid} with default values.
   */
  public BackgroundGrid() {
    this(new CoreBackgroundGrid());
  }

  /**
   * Constructs an instance of {@link BackgroundGrid}.
   *
   * @param color the background color
   * @param gridLineColor the color used for the grid lines that comprise to the underlying grid pattern
   * @param gridLineWidth the width used for the grid lines
   * @param gridSize the minimum size for a grid cell. Must be greater than 1.0
   */
  public BackgroundGrid(int color, int gridLineColor, float gridLineWidth, float gridSize) {
    // The public constructor goes through a static helper because argument checks cannot come
    // before the this(...) call.
    this(createCoreGrid(color, gridLineColor, gridLineWidth, gridSize));
  }

  private static void checkGridSize(float gridSize) {
    // Rejects 1 itself as well as smaller values: 1.0 throws, 1.01 is accepted. This is the same
    // check used by the constructor and by setGridSize.
    if (gridSize <= 1) {
      throw new IllegalArgumentException(String.format("Parameter %s is out of bounds", "gridSize"));
    }
  }

  /**
   * Returns a new BackgroundGrid using the given internal BackgroundGrid object.
   *
   * @param coreBackgroundGrid the internal object
   * @return a new BackgroundGrid instance, or null if the internal object is null
   */
  public static BackgroundGrid createFromInternal(CoreBackgroundGrid coreBackgroundGrid) {
    return coreBackgroundGrid != null ? new BackgroundGrid(coreBackgroundGrid) : null;
  }

  /**
   * Gets the background color.
   *
   * @return the background color
   */
  public int getColor() {
    return CoreConverter.toColorInt(mCoreBackgroundGrid.getColor());
  }

  /**
   * Gets the color used for the grid lines that are drawn in the underlying grid pattern.
   *
   * @return the color used for the grid lines
   */
  public int getGridLineColor() {
    return CoreConverter.toColorInt(mCoreBackgroundGrid.getGridLineColor());
  }

  /**
   * Gets the width to use for the grid lines.
   *
   * @return the width to use for the grid lines
   */
  public float getGridLineWidth() {
    return mCoreBackgroundGrid.getGridLineWidth();
  }

  /**
   * Gets the minimum size for a grid cell.
   *
   * @return the minimum size for a grid cell
   */
  public float getGridSize() {
    return mCoreBackgroundGrid.getGridSize();
  }

  public CoreBackgroundGrid getInternal() {
    return mCoreBackgroundGrid;
  }

  /**
   * Gets whether or not to show the grid.
   *
   * @return {@code true} if the grid is shown; {@code false} otherwise
   */
  public boolean isVisible() {
    return mCoreBackgroundGrid.isVisible();
  }

  /**
   * Sets the background color.
   *
   * @param color the background color
   */
  public void setColor(int color) {
    mCoreBackgroundGrid.setColor(CoreConverter.toCoreColor(color));
  }

  /**
   * Sets the color to use for the grid lines that are drawn in the underlying grid pattern.
   *
   * @param gridLineColor the color for the grid lines
   */
  public void setGridLineColor(int gridLineColor) {
    mCoreBackgroundGrid.setGridLineColor(CoreConverter.toCoreColor(gridLineColor));
  }

  /**
   * Sets the width to use for the grid lines.
   *
   * @param gridLineWidth the width for the grid lines
   */
  public void setGridLineWidth(float gridLineWidth) {
    // The same width check used by the constructor, so a width the constructor rejects cannot be
    // set afterwards.
    ArgumentChecks.checkNotNegative(gridLineWidth, "gridLineWidth");
    mCoreBackgroundGrid.setGridLineWidth(gridLineWidth);
  }

  /**
   * Sets the minimum size for a grid cell. Must be greater than 1.
   *
   * @param gridSize the minimum size for a grid cell
   */
  public void setGridSize(float gridSize) {
    checkGridSize(gridSize);
    mCoreBackgroundGrid.setGridSize(gridSize);
  }

  /**
   * Sets whether or not to show the grid.
   *
   * @param visible {@code true} to show the grid; {@code false} otherwise
   */
  public void setVisible(boolean visible) {
    mCoreBackgroundGrid.setIsVisible(visible);
  }
}
