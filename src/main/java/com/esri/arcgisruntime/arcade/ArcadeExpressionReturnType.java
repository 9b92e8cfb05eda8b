package com.esri.arcgisruntime.arcade;

/**
 * The type of value an Arcade expression returns.
 */
public enum ArcadeExpressionReturnType {
  AUTOMATIC,
  NUMBER,
  STRING,
  DICTIONARY,
  ANY,
  BOOLEAN
}
