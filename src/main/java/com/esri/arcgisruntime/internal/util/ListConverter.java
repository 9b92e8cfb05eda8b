/*
 * Turns a core vector into a new Java list by converting each element through ElementFactory.
 * Every other method here only calls toList, so they differ just in name and in the element type
 * the caller's assignment infers.
 */
package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.*;

/**
 * Converts core vectors and arrays to lists of public objects.
 */
public final class ListConverter {

  private ListConverter() {
  }

  /**
   * A null vector gives an empty list, not null. Each call builds a new ArrayList, so adding to or
   * removing from the result does not touch the vector. The index is a long to match getSize and
   * getElement.
   */
  public static <T> java.util.List<T> toList(CoreVector vector) {
    java.util.List<T> list = new java.util.ArrayList<>();
    if (vector != null) {
      for (long i = 0; i < vector.getSize(); i++) {
        T item = ElementFactory.fromElement(vector.getElement(i));
        list.add(item);
      }
    }
    return list;
  }

  public static <T> java.util.List<T> convert(CoreVector vector) {
    return toList(vector);
  }

  public static <T> java.util.List<T> convertList(CoreVector vector) {
    return toList(vector);
  }

  public static <T> java.util.List<T> convertToList(CoreVector vector) {
    return toList(vector);
  }

  public static <T> java.util.List<T> toFieldList(CoreVector vector) {
    return toList(vector);
  }

  public static <T> java.util.List<T> toIdentifyGraphicsOverlayResults(CoreVector vector) {
    return toList(vector);
  }

  public static <T> java.util.List<T> toKmlNodeList(CoreVector vector) {
    return toList(vector);
  }

  public static <T> java.util.List<T> toLegendInfoList(CoreVector vector) {
    return toList(vector);
  }

  public static <T> java.util.List<T> toObjectList(CoreVector vector) {
    return toList(vector);
  }

  public static <T> java.util.List<T> toServiceFeatureTables(CoreVector vector) {
    return toList(vector);
  }

  public static <T> java.util.List<T> toTransportationNetworkDatasets(CoreVector vector) {
    return toList(vector);
  }

  public static <T> java.util.List<T> toFeatureLayers(CoreVector vector) {
    return toList(vector);
  }

}
