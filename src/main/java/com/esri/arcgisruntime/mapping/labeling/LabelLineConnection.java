package com.esri.arcgisruntime.mapping.labeling;

/**
 * How connected lines are joined before labeling.
 */
public enum LabelLineConnection {
  AUTOMATIC,
  MINIMIZE_LABELS,
  NONE,
  UNAMBIGUOUS_LABELS
}
