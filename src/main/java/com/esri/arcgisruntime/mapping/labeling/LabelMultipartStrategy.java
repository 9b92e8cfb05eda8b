package com.esri.arcgisruntime.mapping.labeling;

/**
 * How the parts of a multipart feature are labeled.
 */
public enum LabelMultipartStrategy {
  AUTOMATIC,
  LABEL_LARGEST,
  LABEL_PER_FEATURE,
  LABEL_PER_PART,
  LABEL_PER_SEGMENT
}
