package com.esri.arcgisruntime.mapping.view;

import java.util.EventObject;

/**
 * Tells that another vertex of the sketch has been selected; the source is the sketch editor.
 */
public final class SelectedVertexChangedEvent extends EventObject {

  private final SketchVertex mSelectedVertex;

  public SelectedVertexChangedEvent(SketchEditor source, SketchVertex selectedVertex) {
    super(source);
    mSelectedVertex = selectedVertex;
  }

  @Override
  public SketchEditor getSource() {
    return (SketchEditor) super.getSource();
  }

  /**
   * Gets the vertex now selected.
   *
   * @return the selected vertex, or null if none is selected
   */
  public SketchVertex getSelectedVertex() {
    return mSelectedVertex;
  }
}
