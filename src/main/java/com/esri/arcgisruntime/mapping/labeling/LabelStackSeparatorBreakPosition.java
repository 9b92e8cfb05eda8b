package com.esri.arcgisruntime.mapping.labeling;

/**
 * Whether a line of a stacked label breaks before or after its separator.
 */
public enum LabelStackSeparatorBreakPosition {
  AUTOMATIC,
  AFTER,
  BEFORE
}
