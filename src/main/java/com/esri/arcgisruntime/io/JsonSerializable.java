package com.esri.arcgisruntime.io;

import java.util.Map;

/**
 * An object that can be written as JSON, keeping the JSON values it read but does not hold as properties.
 */
public interface JsonSerializable {

  /**
   * Gets the JSON values that were read but are not known to this object.
   *
   * @return unknown JSON values
   */
  Map<String, Object> getUnknownJson();

  /**
   * Gets the JSON values that are known but not supported by this object.
   *
   * @return unsupported JSON values
   */
  Map<String, Object> getUnsupportedJson();

  String toJson();
}
