package app.portal;

import android.content.Context;

import com.esri.arcgisruntime.arcgisservices.ArcGISFeatureLayerInfo;
import com.esri.arcgisruntime.arcgisservices.EditFieldsInfo;
import com.esri.arcgisruntime.arcgisservices.RelationshipInfo;
import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.data.FeatureTemplate;
import com.esri.arcgisruntime.data.Field;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryBuilder;
import com.esri.arcgisruntime.layers.ArcGISSublayer;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.layers.SubtypeFeatureLayer;
import com.esri.arcgisruntime.mapping.popup.Popup;
import com.esri.arcgisruntime.mapping.popup.PopupDefinition;
import com.esri.arcgisruntime.mapping.popup.PopupField;
import com.esri.arcgisruntime.mapping.popup.PopupManager;
import com.esri.arcgisruntime.mapping.popup.PopupSource;
import com.esri.arcgisruntime.symbology.Renderer;

import app.featureutils.FeatureUtils;
import app.util2.ContextUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public final class FeatureExtensions {
   /**
    * A feature with no table is never valid. A non-null geometry that converts to a sketch
    * geometry is judged by the geometry builder's sketch validity. In every other case the answer
    * is true only when the table stores no geometry, so a table with geometry plus a missing or
    * unconvertible geometry yields false.
    */
   public static final boolean isGeometryValid(ArcGISFeature feature) {
      if (feature.getFeatureTable() == null) {
         return false;
      }

      if (feature.getGeometry() != null) {
         Geometry geometry = feature.getGeometry();
         Intrinsics.checkNotNullExpressionValue(geometry, "geometry");
         if (ContextUtils.toSketchGeometry(geometry) != null) {
            return GeometryBuilder.create(feature.getGeometry()).isSketchValid();
         }
      }

      if (!feature.getFeatureTable().hasGeometry()) {
         return true;
      }

      return false;
   }

   /**
    * Returns the object id only when the table is an ArcGISFeatureTable and the attribute under
    * its object-id field is a Long; any other value type, or a missing value, gives null.
    */
   public static final Long getObjectId(Feature feature) {
      FeatureTable featureTable = feature.getFeatureTable();
      ArcGISFeatureTable table;
      if (featureTable instanceof ArcGISFeatureTable) {
         table = (ArcGISFeatureTable)featureTable;
      } else {
         table = null;
      }

      if (table == null) {
         return null;
      }

      String objectIdField = table.getObjectIdField();
      Intrinsics.checkNotNullExpressionValue(objectIdField, "table.objectIdField");
      Object objectId = FeatureUtils.getAttribute(objectIdField, feature);
      return objectId instanceof Long ? (Long)objectId : null;
   }

   /**
    * A feature counts as new whenever getObjectId returns null, which also covers non-ArcGIS
    * tables and object ids stored as a numeric type other than Long.
    */
   public static final boolean isNewFeature(ArcGISFeature feature) {
      Intrinsics.checkNotNullParameter(feature, "<this>");
      return getObjectId(feature) == null;
   }

   /**
    * When both tables are ArcGIS tables with non-empty global-id field names, the decision rests
    * on global ids alone: the tables must be the same instance and the UUIDs equal, with no
    * fallback to object ids. Otherwise the features match by identity or by equal non-null object
    * ids in the same table.
    */
   public static final boolean isSameFeature(Feature feature, Feature otherFeature) {
      Intrinsics.checkNotNullParameter(feature, "<this>");
      Intrinsics.checkNotNullParameter(otherFeature, "otherFeature");
      FeatureTable featureTable = feature.getFeatureTable();
      FeatureTable otherFeatureTable = otherFeature.getFeatureTable();
      ArcGISFeatureTable arcGISFeatureTable = featureTable instanceof ArcGISFeatureTable ? (ArcGISFeatureTable)featureTable : null;
      ArcGISFeatureTable otherArcGISFeatureTable = otherFeatureTable instanceof ArcGISFeatureTable ? (ArcGISFeatureTable)otherFeatureTable : null;
      if (arcGISFeatureTable != null && otherArcGISFeatureTable != null) {
         String globalIdField = arcGISFeatureTable.getGlobalIdField();
         Intrinsics.checkNotNullExpressionValue(globalIdField, "arcGISFeatureTable.globalIdField");
         if (globalIdField.length() != 0) {
            String otherGlobalIdField = otherArcGISFeatureTable.getGlobalIdField();
            Intrinsics.checkNotNullExpressionValue(otherGlobalIdField, "otherArcGISFeatureTable.globalIdField");
            if (otherGlobalIdField.length() != 0) {
               if (arcGISFeatureTable == otherArcGISFeatureTable) {
                  String fieldName = arcGISFeatureTable.getGlobalIdField();
                  Intrinsics.checkNotNullExpressionValue(fieldName, "arcGISFeatureTable.globalIdField");
                  UUID globalId = FeatureUtils.getUuidAttribute(fieldName, feature);
                  String otherFieldName = otherArcGISFeatureTable.getGlobalIdField();
                  Intrinsics.checkNotNullExpressionValue(otherFieldName, "otherArcGISFeatureTable.globalIdField");
                  // Intrinsics.areEqual treats two nulls as equal, so if getUuidAttribute returns
                  // null for both features in the same table they compare as the same.
                  if (Intrinsics.areEqual(globalId, FeatureUtils.getUuidAttribute(otherFieldName, otherFeature))) {
                     return true;
                  }
               }

               return false;
            }
         }
      }

      // Features with no object id compare equal only when they are the same instance.
      Long objectId = getObjectId(feature);
      if (feature == otherFeature || feature.getFeatureTable() == otherFeature.getFeatureTable() && objectId != null && Intrinsics.areEqual(objectId, getObjectId(otherFeature))) {
         return true;
      } else {
         return false;
      }
   }

   /**
    * Finds the relationship's key field among the attribute names case-insensitively, taking the
    * first match in key-set order. A missing key or a null value gives false; a String value
    * counts only when non-empty, and any other non-null value, such as 0, counts as present.
    */
   public static final boolean hasRelationshipValue(ArcGISFeature feature, RelationshipInfo relationship) {
      Iterator<String> iterator = feature.getAttributes().keySet().iterator();

      String keyField = null;
      while (iterator.hasNext()) {
         String attributeName = iterator.next();
         if (kotlin.text.StringsKt.equals(attributeName, relationship.getKeyField(), true)) {
            keyField = attributeName;
            break;
         }
      }

      if (keyField == null) {
         return false;
      } else {
         Object attribute = feature.getAttributes().get(keyField);
         if (attribute == null) {
            return false;
         } else {
            String attributeString = attribute instanceof String ? (String)attribute : null;
            return attributeString == null || attributeString.length() > 0;
         }
      }
   }

   /**
    * Does nothing unless the feature's table is an ArcGISFeatureTable. Keys of changedValues are
    * matched case-insensitively against the popup's displayed fields, and keys that match no
    * displayed field or that name the global-id or object-id field are ignored. All writes go
    * through one PopupManager built here on a new Popup of the feature.
    */
   public static final void applyPopupValues(ArcGISFeature feature, Context context, Map<String, ? extends Object> changedValues) {
      Intrinsics.checkNotNullParameter(feature, "<this>");
      Intrinsics.checkNotNullParameter(context, "context");
      FeatureTable table = feature.getFeatureTable();
      ArcGISFeatureTable arcGISFeatureTable = table instanceof ArcGISFeatureTable ? (ArcGISFeatureTable)table : null;
      if (arcGISFeatureTable != null) {
         ArcGISFeatureTable featureTable = arcGISFeatureTable;
         String typeField = featureTable.getTypeIdField();
         PopupManager popupManager = new PopupManager(context, new Popup(feature));
         List<PopupField> displayedFields = popupManager.getDisplayedFields();
         Intrinsics.checkNotNullExpressionValue(displayedFields, "popupManager.displayedFields");
         // Presizes the map the way Kotlin's associate does, with a floor of 16. If two displayed
         // names differ only in case, the later one overwrites the earlier entry.
         int capacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(displayedFields, 10));
         if (capacity < 16) {
            capacity = 16;
         }
         Map<String, String> fieldsByLowerName = new LinkedHashMap<>(capacity);

         for (PopupField popupField : displayedFields) {
            String fieldName = popupField.getFieldName();
            Intrinsics.checkNotNullExpressionValue(fieldName, "it.fieldName");
            String lowerName = fieldName.toLowerCase(Locale.getDefault());
            Intrinsics.checkNotNullExpressionValue(lowerName, "this as java.lang.String).toLowerCase(locale)");
            fieldsByLowerName.put(lowerName, popupField.getFieldName());
         }

         // lower-cased field name -> field name, without the global id and object id fields
         Map<String, String> allFields = kotlin.collections.MapsKt.toMutableMap(fieldsByLowerName);
         String globalIdField = featureTable.getGlobalIdField();
         if (globalIdField != null) {
            String lowerGlobalIdField = globalIdField.toLowerCase(Locale.getDefault());
            Intrinsics.checkNotNullExpressionValue(lowerGlobalIdField, "this as java.lang.String).toLowerCase(locale)");
            allFields.remove(lowerGlobalIdField);
         }

         String objectIdField = featureTable.getObjectIdField();
         if (objectIdField != null) {
            String lowerObjectIdField = objectIdField.toLowerCase(Locale.getDefault());
            Intrinsics.checkNotNullExpressionValue(lowerObjectIdField, "this as java.lang.String).toLowerCase(locale)");
            allFields.remove(lowerObjectIdField);
         }

         boolean typeApplied = false;
         if (typeField != null) {
            String lowerTypeField = typeField.toLowerCase(Locale.getDefault());
            Intrinsics.checkNotNullExpressionValue(lowerTypeField, "this as java.lang.String).toLowerCase(locale)");
            if (!allFields.containsKey(typeField)) {
               allFields.put(lowerTypeField, typeField);
            }

            // the feature type is changed first so that its defaults do not overwrite the other values
            for (Map.Entry<String, ? extends Object> entry : changedValues.entrySet()) {
               String key = entry.getKey();
               Object value = entry.getValue();
               String lowerKey = key.toLowerCase(Locale.getDefault());
               Intrinsics.checkNotNullExpressionValue(lowerKey, "this as java.lang.String).toLowerCase(locale)");
               // Only the first key that matches the type field case-insensitively is handled; the
               // break below ends the search whether or not a template was found.
               if (Intrinsics.areEqual(lowerKey, lowerTypeField)) {
                  // The feature's current type value, read by the exact field name, decides how
                  // the new value becomes a type id. For a String type value, strings pass
                  // through. For Integer and Short type values, a Number is narrowed and a String
                  // is parsed. An unparseable string such as "x" passes a null id, and a null
                  // current value skips the type change entirely.
                  Object typeValue = feature.getAttributes().get(typeField);
                  if (typeValue != null) {
                     FeatureTemplate template;
                     if (typeValue instanceof String) {
                        template = ArcGISFeatureTableKtKt.findTemplateByTypeId(featureTable, value instanceof String ? (String)value : null);
                     } else if (typeValue instanceof Integer) {
                        template = ArcGISFeatureTableKtKt.findTemplateByTypeId(featureTable,
                                value instanceof Number ? Integer.valueOf(((Number)value).intValue())
                                : value instanceof String ? kotlin.text.StringsKt.toIntOrNull((String)value) : null);
                     } else if (typeValue instanceof Short) {
                        template = ArcGISFeatureTableKtKt.findTemplateByTypeId(featureTable,
                                value instanceof Number ? Short.valueOf(((Number)value).shortValue())
                                : value instanceof String ? kotlin.text.StringsKt.toShortOrNull((String)value) : null);
                     } else {
                        template = null;
                     }

                     if (template != null) {
                        // typeApplied is set before the update runs, so the second pass skips the
                        // type field even if updateValue throws.
                        typeApplied = true;
                        try {
                           popupManager.updateValue(template, PopupManager.FeatureTypeChangeMode.RESET_TO_DEFAULTS);
                        } catch (Exception e) {
                           // a type that cannot be applied leaves the feature unchanged
                        }
                     }
                  }
                  break;
               }
            }
         }

         for (Map.Entry<String, ? extends Object> entry : changedValues.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            String lowerKey = key.toLowerCase(Locale.getDefault());
            Intrinsics.checkNotNullExpressionValue(lowerKey, "this as java.lang.String).toLowerCase(locale)");
            String fieldName = allFields.get(lowerKey);
            // The type field is skipped here only when it was already applied through its template.
            if (fieldName != null && (typeField == null || !typeApplied || !Intrinsics.areEqual(typeField, fieldName))) {
               // The field is looked up by the exact name taken from allFields in the manager's
               // current displayed fields; if none matches, the value is skipped.
               List<PopupField> currentFields = popupManager.getDisplayedFields();
               Intrinsics.checkNotNullExpressionValue(currentFields, "popupManager.displayedFields");
               PopupField field = null;

               for (PopupField candidate : currentFields) {
                  if (Intrinsics.areEqual(candidate.getFieldName(), fieldName)) {
                     field = candidate;
                     break;
                  }
               }

               if (field != null) {
                  try {
                     Field.Type fieldType = popupManager.getFieldType(field);
                     // With no known field type the raw value is passed unchanged and continue
                     // skips the conversion switch.
                     if (fieldType == null) {
                        popupManager.updateValue(value, field);
                        continue;
                     }
                     switch (fieldType) {
                        // Dates accept epoch milliseconds as a Number or as a decimal String,
                        // wrapped in a Calendar for the default time zone. A string such as "abc"
                        // makes Long.parseLong throw, so the catch below skips that value. Any
                        // other value, such as an existing Calendar or null, is passed as is.
                        case DATE: {
                           Calendar calendar;
                           if (value instanceof Number) {
                              long millis = ((Number)value).longValue();
                              calendar = Calendar.getInstance();
                              calendar.setTimeInMillis(millis);
                           } else if (!(value instanceof String)) {
                              calendar = null;
                           } else {
                              long millis = Long.parseLong((String)value);
                              calendar = Calendar.getInstance();
                              calendar.setTimeInMillis(millis);
                           }
                           if (calendar != null) {
                              value = calendar;
                           }
                           popupManager.updateValue(value, field);
                           break;
                        }
                        case DOUBLE:
                           popupManager.updateValue(value == null ? null : toDouble(value), field);
                           break;
                        case FLOAT:
                           popupManager.updateValue(value instanceof Number ? Float.valueOf(((Number)value).floatValue())
                                   : value instanceof String ? kotlin.text.StringsKt.toFloatOrNull((String)value) : null, field);
                           break;
                        // Numbers are narrowed with Java casting rules, so 3.9 becomes 3 for an
                        // integer field and 40000 becomes -25536 (40000 - 65536) for a short
                        // field. Strings must parse exactly ("3.9" gives null for an integer
                        // field), and null is passed when they do not.
                        case INTEGER:
                           popupManager.updateValue(value instanceof Number ? Integer.valueOf(((Number)value).intValue())
                                   : value instanceof String ? kotlin.text.StringsKt.toIntOrNull((String)value) : null, field);
                           break;
                        case SHORT:
                           popupManager.updateValue(value instanceof Number ? Short.valueOf(((Number)value).shortValue())
                                   : value instanceof String ? kotlin.text.StringsKt.toShortOrNull((String)value) : null, field);
                           break;
                        // Any other field type takes the value without conversion.
                        default:
                           popupManager.updateValue(value, field);
                           break;
                     }
                  } catch (Throwable e) {
                     // values that cannot be applied are skipped
                  }
               }
            }
         }
      }
   }

   /**
    * Reads the edit-date field name from the table's layer info; a non-ArcGIS table, missing layer
    * info or missing edit-fields info gives null.
    */
   public static final GregorianCalendar getEditDate(Feature feature) {
      Intrinsics.checkNotNullParameter(feature, "<this>");
      FeatureTable featureTable = feature.getFeatureTable();
      ArcGISFeatureTable table = featureTable instanceof ArcGISFeatureTable ? (ArcGISFeatureTable)featureTable : null;
      if (table == null) {
         return null;
      } else {
         ArcGISFeatureLayerInfo layerInfo = table.getLayerInfo();
         EditFieldsInfo info = layerInfo != null ? layerInfo.getEditFieldsInfo() : null;
         return info == null ? null : FeatureUtils.getCalendarAttribute(info.getEditDateField(), feature);
      }
   }

   /**
    * Returns null for a non-ArcGIS table or a null global-id field name; otherwise the UUID is
    * read from that field by FeatureUtils.getUuidAttribute.
    */
   public static final UUID getGlobalId(Feature feature) {
      Intrinsics.checkNotNullParameter(feature, "<this>");
      FeatureTable featureTable = feature.getFeatureTable();
      ArcGISFeatureTable table;
      if (featureTable instanceof ArcGISFeatureTable) {
         table = (ArcGISFeatureTable)featureTable;
      } else {
         table = null;
      }

      if (table == null) {
         return null;
      }

      String globalIdField = table.getGlobalIdField();
      return globalIdField == null ? null : FeatureUtils.getUuidAttribute(globalIdField, feature);
   }

   /**
    * The first non-null definition wins: the ArcGIS feature's sublayer, then the table's layer
    * when it is a PopupSource, then the table itself. Each step tolerates a missing table, layer
    * or sublayer by moving on or returning null.
    */
   public static final PopupDefinition resolvePopupDefinition(Feature feature) {
      ArcGISFeature arcGISFeature = feature instanceof ArcGISFeature ? (ArcGISFeature)feature : null;
      PopupDefinition popupDefinition = null;
      ArcGISSublayer sublayer = null;
      if (arcGISFeature != null) {
         sublayer = FeatureUtils.getSublayer(arcGISFeature);
      }

      if (sublayer != null) {
         popupDefinition = sublayer.getPopupDefinition();
      }

      if (popupDefinition == null) {
         FeatureTable featureTable = feature.getFeatureTable();
         Layer layer = featureTable != null ? featureTable.getLayer() : null;
         PopupSource source = layer instanceof PopupSource ? (PopupSource)layer : null;
         if (source != null) {
            popupDefinition = source.getPopupDefinition();
         }

         if (popupDefinition == null) {
            FeatureTable table = feature.getFeatureTable();
            if (table != null) {
               popupDefinition = table.getPopupDefinition();
            } else {
               popupDefinition = null;
            }
         }
      }

      return popupDefinition;
   }

   /**
    * A SubtypeFeatureLayer yields only the feature's sublayer renderer and never falls back to the
    * layer's own renderer, so a feature with no sublayer gets null. A layer of any other type than
    * the two checked also yields null.
    */
   public static final Renderer resolveRenderer(Feature feature) {
      FeatureTable featureTable = feature.getFeatureTable();
      Layer layer = featureTable != null ? featureTable.getLayer() : null;
      Renderer renderer = null;
      if (layer instanceof SubtypeFeatureLayer) {
         ArcGISFeature arcGISFeature = feature instanceof ArcGISFeature ? (ArcGISFeature)feature : null;
         if (arcGISFeature != null) {
            ArcGISSublayer sublayer = FeatureUtils.getSublayer(arcGISFeature);
            if (sublayer != null) {
               renderer = sublayer.getRenderer();
            }
         }
      } else if (layer instanceof FeatureLayer) {
         FeatureTable table = feature.getFeatureTable();
         Layer tableLayer = table != null ? table.getLayer() : null;
         FeatureLayer featureLayer = tableLayer instanceof FeatureLayer ? (FeatureLayer)tableLayer : null;
         if (featureLayer != null) {
            renderer = featureLayer.getRenderer();
         }
      }

      return renderer;
   }

   /**
    * Looks up the sublayer keyed by the feature's table; a null map gives null, as does a table
    * with no entry.
    */
   public static final ArcGISSublayer findSublayer(Feature feature, Map<FeatureTable, ? extends ArcGISSublayer> featureTile) {
      Intrinsics.checkNotNullParameter(feature, "<this>");
      return featureTile != null ? (ArcGISSublayer)featureTile.get(feature.getFeatureTable()) : null;
   }

   /**
    * For example 7 gives 7.0, "2.5" gives 2.5, and "abc" or a non-numeric, non-string object gives
    * null.
    */
   public static final Double toDouble(Object value) {
      Intrinsics.checkNotNullParameter(value, "<this>");
      return value instanceof Number ? Double.valueOf(((Number)value).doubleValue()) : (value instanceof String ? kotlin.text.StringsKt.toDoubleOrNull((String)value) : null);
   }
}
