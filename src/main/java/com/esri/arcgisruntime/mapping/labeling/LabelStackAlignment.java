package com.esri.arcgisruntime.mapping.labeling;

/**
 * How the lines of a stacked label are aligned.
 */
public enum LabelStackAlignment {
  AUTOMATIC,
  DYNAMIC,
  TEXT_SYMBOL
}
