/*
 * Decodes an ArcGIS field type from its JSON string name for kotlinx.serialization. Each known
 * esriFieldType name maps to the matching Field.Type constant.
 */
package app.search;

import com.esri.arcgisruntime.data.Field;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class FieldTypeSerializer implements KSerializer<Field.Type> {

  public static final FieldTypeSerializer instance = new FieldTypeSerializer();

  /**
   * Declares the value as a primitive string named "type", matching the decodeString call in
   * deserialize.
   */
  public static final SerialDescriptor descriptor =
      SerialDescriptorsKt.PrimitiveSerialDescriptor("type", PrimitiveKind.STRING.INSTANCE);

  /**
   * Matching is exact and case-sensitive. For example, "esriFieldTypeSingle" gives FLOAT and
   * "esriFieldTypeSmallInteger" gives SHORT, while "esrifieldtypestring" gives UNKNOWN.
   */
  @Override public Field.Type deserialize(Decoder decoder) {
    String k = decoder.decodeString();
    switch (k) {
    case "esriFieldTypeBlob":  return Field.Type.BLOB;
    case "esriFieldTypeDate":  return Field.Type.DATE;
    case "esriFieldTypeDouble":  return Field.Type.DOUBLE;
    case "esriFieldTypeGUID":  return Field.Type.GUID;
    case "esriFieldTypeGeometry":  return Field.Type.GEOMETRY;
    case "esriFieldTypeGlobalID":  return Field.Type.GLOBALID;
    case "esriFieldTypeInteger":  return Field.Type.INTEGER;
    case "esriFieldTypeOID":  return Field.Type.OID;
    case "esriFieldTypeRaster":  return Field.Type.RASTER;
    case "esriFieldTypeSingle":  return Field.Type.FLOAT;
    case "esriFieldTypeSmallInteger":  return Field.Type.SHORT;
    case "esriFieldTypeString":  return Field.Type.TEXT;
    case "esriFieldTypeXML":  return Field.Type.XML;
    }
    // Any name the switch does not list, including an empty string, falls back to UNKNOWN instead
    // of throwing.
    return Field.Type.UNKNOWN;
  }

  @Override public SerialDescriptor getDescriptor() {
    return descriptor;
  }

  @Override public void serialize(Encoder encoder, Field.Type value) {
  }
}
