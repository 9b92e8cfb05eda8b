package com.esri.arcgisruntime.data;

/**
 * A dataset held in a geodatabase, such as a transportation network.
 */
public interface GeodatabaseDataset {

  Geodatabase getGeodatabase();

  String getName();
}
