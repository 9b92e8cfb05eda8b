package com.esri.arcgisruntime.mapping.view;

/**
 * Listens for changes of the selected vertex of a view.
 */
public interface SelectedVertexChangedListener {

  void selectedVertexChanged(SelectedVertexChangedEvent selectedVertexChangedEvent);
}
