package com.esri.arcgisruntime.symbology;

/**
 * The units of a {@link ModelSceneSymbol}'s size.
 */
public enum SymbolSizeUnits {
  DIPS,
  METERS
}
