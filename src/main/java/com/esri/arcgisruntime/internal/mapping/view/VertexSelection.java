/*
 * Pairs one sketch vertex with its handle graphic, either given directly or rebuilt from the
 * handle's attributes, and keeps the vertex point in step with the graphic's point geometry. The
 * index and point getters read the vertex, while selection, symbol and attribute calls go to the
 * graphic.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.SketchVertex;
import com.esri.arcgisruntime.symbology.Symbol;

import java.util.Map;

/**
 * The selected handle of a sketch: the vertex (or mid vertex) and the handle graphic that shows it.
 * A handle graphic carries PART_INDEX, POINT_INDEX and INSERTION_INDEX attributes (POINT_INDEX -1
 * for a mid vertex).
 */
final class VertexSelection {
  private final SketchVertex mVertex;
  private final Graphic mGraphic;
  private boolean mMoved = false;

  public VertexSelection(SketchVertex vertex, Graphic graphic) {
    mVertex = vertex;
    mGraphic = graphic;
    // The handle's point replaces the vertex point; a null graphic or a non-point geometry leaves
    // the vertex point as it was.
    if (graphic != null && graphic.getGeometry() instanceof Point) {
      mVertex.setPoint((Point) graphic.getGeometry());
    }
  }

  public VertexSelection(Graphic graphic) {
    this(vertexOf(graphic), graphic);
  }

  private static SketchVertex vertexOf(Graphic graphic) {
    // The attributes must hold Integer values here; a missing one fails when it is unboxed to int.
    Map<String, Object> attributes = graphic.getAttributes();
    int partIndex = (Integer) attributes.get("PART_INDEX");
    int pointIndex = (Integer) attributes.get("POINT_INDEX");
    // Any negative point index, such as -1, gives a mid vertex at INSERTION_INDEX; 0 or more gives
    // a regular vertex.
    if (pointIndex < 0) {
      return SketchVertex.createMidVertex(partIndex, (Integer) attributes.get("INSERTION_INDEX"));
    }
    return SketchVertex.createVertex(partIndex, pointIndex);
  }

  public SketchVertex getVertex() {
    return mVertex;
  }

  public int getPartIndex() {
    return mVertex.getPartIndex();
  }

  public int getPointIndex() {
    return mVertex.getPointIndex();
  }

  public int getVertexIndex() {
    return mVertex.getPointIndex();
  }

  public int getInsertionIndex() {
    return mVertex.getInsertionIndex();
  }

  public Point getPoint() {
    return mVertex.getPoint();
  }

  /**
   * A mid vertex is an insertion point between two vertices, not a vertex of the geometry.
   */
  public boolean isMidVertex() {
    return mVertex.getPointIndex() < 0;
  }

  public boolean isInsertion() {
    return isMidVertex();
  }

  public boolean hasGraphic(Graphic graphic) {
    // Compares references, so an equal but distinct graphic does not match.
    return mGraphic == graphic;
  }

  public Map<String, Object> getAttributes() {
    return mGraphic.getAttributes();
  }

  public void setSelected(boolean selected) {
    mGraphic.setSelected(selected);
  }

  public void setSymbol(Symbol symbol) {
    mGraphic.setSymbol(symbol);
  }

  public void setMoved(boolean moved) {
    mMoved = moved;
  }

  @Override
  public boolean equals(Object obj) {
    // Only the vertex counts, so selections of the same vertex through different graphics are
    // equal and hash alike.
    return obj instanceof VertexSelection && mVertex.equals(((VertexSelection) obj).mVertex);
  }

  @Override
  public int hashCode() {
    return mVertex.hashCode();
  }
}
