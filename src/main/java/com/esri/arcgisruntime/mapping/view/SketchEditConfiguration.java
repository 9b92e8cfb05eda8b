package com.esri.arcgisruntime.mapping.view;

/**
 * How a sketch editor lets the user edit a geometry: what may be moved and whether parts may be selected.
 */
public final class SketchEditConfiguration {

  /**
   * What dragging a vertex does.
   */
  public enum SketchVertexEditMode {
    /** Dragging moves the vertex. */
    INTERACTION_EDIT,
    /** Dragging moves the whole geometry. */
    INTERACTION_MOVE
  }

  private boolean mAllowPartSelection = true;

  private boolean mContextMenuEnabled = true;

  private boolean mRequireSelectionBeforeDrag = true;

  private SketchVertexEditMode mVertexEditMode = SketchVertexEditMode.INTERACTION_EDIT;

  public boolean isAllowPartSelection() {
    return mAllowPartSelection;
  }

  public void setAllowPartSelection(boolean allowPartSelection) {
    mAllowPartSelection = allowPartSelection;
  }

  /**
   * Tells whether a long press on a vertex shows a menu to delete it.
   *
   * @return true if the menu is shown
   */
  public boolean isContextMenuEnabled() {
    return mContextMenuEnabled;
  }

  public void setContextMenuEnabled(boolean contextMenuEnabled) {
    mContextMenuEnabled = contextMenuEnabled;
  }

  /**
   * Tells whether a vertex must be selected with a tap before it can be dragged.
   *
   * @return true if a selection is needed first
   */
  public boolean isRequireSelectionBeforeDrag() {
    return mRequireSelectionBeforeDrag;
  }

  public void setRequireSelectionBeforeDrag(boolean requireSelectionBeforeDrag) {
    mRequireSelectionBeforeDrag = requireSelectionBeforeDrag;
  }

  public SketchVertexEditMode getVertexEditMode() {
    return mVertexEditMode;
  }

  public void setVertexEditMode(SketchVertexEditMode vertexEditMode) {
    mVertexEditMode = vertexEditMode;
  }
}
