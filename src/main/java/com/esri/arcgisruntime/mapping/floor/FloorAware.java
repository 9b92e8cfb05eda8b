package com.esri.arcgisruntime.mapping.floor;

/**
 * A layer whose content is split by building floor, filtered through its floor definition.
 */
public interface FloorAware {

  LayerFloorDefinition getFloorDefinition();

  void setFloorDefinition(LayerFloorDefinition floorDefinition);
}
