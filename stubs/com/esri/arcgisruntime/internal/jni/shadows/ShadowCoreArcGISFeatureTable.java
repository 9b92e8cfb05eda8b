/*
 * Stand-in for the native core's ArcGIS feature tables (CoreArcGISFeatureTable's JNI methods) as far
 * as the tracking job and an offline map reach a geodatabase's table (GeodatabaseFile): the name of its object id
 * field and of its global id field (empty: none), no templates, feature types or type id field; and as far as editing reaches a service feature table's (ShadowCoreServiceFeatureTable): its
 * templates (ShadowCoreFeatureTemplate), no feature types, whether it has attachments, its contingent values definition (none) and a feature's contingency violations (none), its type id field, and features made
 * from a template (its prototype's attributes, the table's other fields null) with or without a geometry. As far as a feature's related records and attachments reach a service table: its layer
 * info (its definition; none before it loads; an offline map's table: the one its geodatabase recorded), its layer id (a geodatabase's table's: the
 * one its geodatabase recorded, else -1), whether it has attachments, its related tables
 * (RelatedRecords) and the related features of a feature, and their count, queried through the
 * service. An offline map's table counts and gives the features added, updated and deleted since its last sync (its geodatabase's edit log).
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreArcGISFeatureTable;

import com.esri.arcgisruntime.internal.jni.ElementType;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreArcGISFeatureTable.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreArcGISFeatureTable {

  @Implementation
  protected static byte[] nativeGetObjectIdField(long handle) {
    return ShadowCoreFeatureTable.table(handle).objectIdField.getBytes(StandardCharsets.UTF_8);
  }

  private static ShadowCoreServiceFeatureTable.ServiceTable serviceTable(long handle) {
    return RuntimeCore.get(handle, ShadowCoreServiceFeatureTable.ServiceTable.class);
  }

  /** A new array of the table's templates (a geodatabase's table keeps none). */
  @Implementation
  protected static long nativeGetFeatureTemplates(long handle) {
    ShadowCoreVector.Vector templates = new ShadowCoreVector.Vector(ElementType.FEATURETEMPLATE.getValue());
    GeodatabaseFile.Table table = ShadowCoreFeatureTable.table(handle);
    for (ShadowCoreFeatureTemplate.Template template : table instanceof ShadowCoreServiceFeatureTable.ServiceTable
        ? ((ShadowCoreServiceFeatureTable.ServiceTable) table).templates : java.util.List.<ShadowCoreFeatureTemplate.Template>of()) {
      templates.elements.add(new ShadowCoreElement.Element(ElementType.FEATURETEMPLATE, template));
    }
    return RuntimeCore.newHandle(templates);
  }

  /** The layer definitions served have no types, nor has a geodatabase's table: an empty array. */
  @Implementation
  protected static long nativeGetFeatureTypes(long handle) {
    ShadowCoreFeatureTable.table(handle);
    return RuntimeCore.newHandle(new ShadowCoreVector.Vector(ElementType.FEATURETYPE.getValue()));
  }

  /** A service table's type id field; a geodatabase's table has none (empty). */
  @Implementation
  protected static byte[] nativeGetTypeIdField(long handle) {
    GeodatabaseFile.Table table = ShadowCoreFeatureTable.table(handle);
    return (table instanceof ShadowCoreServiceFeatureTable.ServiceTable ? ((ShadowCoreServiceFeatureTable.ServiceTable) table).typeIdField : "")
        .getBytes(StandardCharsets.UTF_8);
  }

  @Implementation
  protected static long nativeCreateFeatureWithTemplate(long handle, long template) {
    return nativeCreateFeatureWithTemplateAndGeometry(handle, template, 0);
  }

  @Implementation
  protected static long nativeCreateFeatureWithTemplateAndGeometry(long handle, long template, long geometry) {
    ShadowCoreServiceFeatureTable.ServiceTable table = serviceTable(handle);
    Object shape = geometry != 0 ? RuntimeCore.get(geometry, Object.class) : null;
    return RuntimeCore.newHandle(table.newFeature(ShadowCoreFeatureTemplate.template(template).attributes(), shape));
  }

  /** The table's contingent values definition (ShadowCoreContingentValuesDefinition's), the same each time. */
  @Implementation
  protected static long nativeGetContingentValuesDefinition(long handle) {
    return RuntimeCore.newHandle(ShadowCoreFeatureTable.table(handle).contingentValues);
  }

  /** A feature's contingency violations: the table's contingent values have no field groups, so none (an empty array). */
  @Implementation
  protected static long nativeValidateContingencyConstraints(long handle, long feature) {
    ShadowCoreFeatureTable.table(handle);
    return RuntimeCore.newHandle(new ShadowCoreVector.Vector(ElementType.CONTINGENCYCONSTRAINTVIOLATION.getValue()));
  }

  @Implementation
  protected static long nativeGetLayerInfo(long handle) {
    return RuntimeCore.handleOf(definition(ShadowCoreFeatureTable.table(handle)));
  }

  /** A table's service layer definition: a service table's; an offline map's table's as its geodatabase recorded it; else none. */
  static JSONObject definition(GeodatabaseFile.Table table) {
    JSONObject definition = table instanceof ShadowCoreServiceFeatureTable.ServiceTable
        ? ((ShadowCoreServiceFeatureTable.ServiceTable) table).definition : null;
    // an offline map's table: its service layer's definition as the geodatabase recorded it (OfflineMapFolder)
    if (table.geodatabase != null && table.geodatabase.replica) {
      try {
        definition = new JSONObject(android.database.DatabaseUtils.stringForQuery(table.geodatabase.database,
            "SELECT definition FROM service_layers WHERE table_name = ?", new String[] {table.name}));
      } catch (org.json.JSONException e) {
        throw new IllegalStateException(e);
      }
    }
    return definition;
  }

  static boolean hasAttachments(GeodatabaseFile.Table table) {
    return table instanceof ShadowCoreServiceFeatureTable.ServiceTable && ((ShadowCoreServiceFeatureTable.ServiceTable) table).definition != null
        && ((ShadowCoreServiceFeatureTable.ServiceTable) table).definition.optBoolean("hasAttachments");
  }

  /**
   * A service table's layer id (the last part of its URL); an offline map's table's, the last part of the service layer URL
   * its geodatabase recorded; -1 for another geodatabase's table (the tracks' file), which records no service layer.
   */
  @Implementation
  protected static long nativeGetServiceLayerId(long handle) {
    GeodatabaseFile.Table table = ShadowCoreFeatureTable.table(handle);
    String url = table instanceof ShadowCoreServiceFeatureTable.ServiceTable ? ((ShadowCoreServiceFeatureTable.ServiceTable) table).url
        : table.geodatabase != null && table.geodatabase.replica ? android.database.DatabaseUtils.stringForQuery(table.geodatabase.database,
            "SELECT url FROM service_layers WHERE table_name = ?", new String[] {table.name}) : null;
    return url == null ? -1 : Long.parseLong(url.substring(url.lastIndexOf('/') + 1));
  }

  @Implementation
  protected static boolean nativeGetHasAttachments(long handle) {
    return hasAttachments(ShadowCoreFeatureTable.table(handle));
  }

  /** A new array of the tables related over the relationship. */
  @Implementation
  protected static long nativeGetRelatedTablesWithRelationshipInfo(long handle, long relationshipInfo) {
    ShadowCoreVector.Vector tables = new ShadowCoreVector.Vector(ElementType.ARCGISFEATURETABLE.getValue());
    for (GeodatabaseFile.Table table : RelatedRecords.relatedTables(ShadowCoreFeatureTable.table(handle),
        ShadowCoreRelationshipInfo.relationship(relationshipInfo))) {
      tables.elements.add(new ShadowCoreElement.Element(ElementType.ARCGISFEATURETABLE, table));
    }
    return RuntimeCore.newHandle(tables);
  }

  /** A new array of the tables related over any of the table's relationships. */
  @Implementation
  protected static long nativeGetRelatedTables(long handle) {
    ShadowCoreVector.Vector tables = new ShadowCoreVector.Vector(ElementType.ARCGISFEATURETABLE.getValue());
    for (JSONObject relationship : RelatedRecords.relationships(ShadowCoreFeatureTable.table(handle))) {
      for (GeodatabaseFile.Table table : RelatedRecords.relatedTables(ShadowCoreFeatureTable.table(handle), relationship)) {
        tables.elements.add(new ShadowCoreElement.Element(ElementType.ARCGISFEATURETABLE, table));
      }
    }
    return RuntimeCore.newHandle(tables);
  }

  /** A task whose result is an array of related feature query results, one a related table. */
  static long queryRelated(long handle, long feature, long parameters) {
    ShadowCoreServiceFeatureTable.ServiceTable table = RuntimeCore.get(handle, ShadowCoreServiceFeatureTable.ServiceTable.class);
    GeodatabaseFile.Feature origin = ShadowCoreFeature.feature(feature);
    ShadowCoreRelatedQueryParameters.RelatedQuery query = ShadowCoreRelatedQueryParameters.parameters(parameters);
    return ShadowCoreFeatureTable.done(() -> {
      ShadowCoreVector.Vector results = new ShadowCoreVector.Vector(ElementType.RELATEDFEATUREQUERYRESULT.getValue());
      for (RelatedRecords.Result result : RelatedRecords.query(table, origin, query)) {
        results.elements.add(new ShadowCoreElement.Element(ElementType.RELATEDFEATUREQUERYRESULT, result));
      }
      return new ShadowCoreElement.Element(ElementType.ARRAY, results);
    });
  }

  @Implementation
  protected static long nativeQueryRelatedFeaturesWithParameters(long handle, long feature, long parameters) {
    return queryRelated(handle, feature, parameters);
  }

  /** A task whose result is the number of related features (an int64 element). */
  @Implementation
  protected static long nativeQueryRelatedFeatureCountWithParameters(long handle, long feature, long parameters) {
    ShadowCoreServiceFeatureTable.ServiceTable table = RuntimeCore.get(handle, ShadowCoreServiceFeatureTable.ServiceTable.class);
    GeodatabaseFile.Feature origin = ShadowCoreFeature.feature(feature);
    ShadowCoreRelatedQueryParameters.RelatedQuery query = ShadowCoreRelatedQueryParameters.parameters(parameters);
    return ShadowCoreFeatureTable.done(() -> {
      java.util.List<RelatedRecords.Result> results = RelatedRecords.query(table, origin, query);
      return new ShadowCoreElement.Element(ElementType.INT64, results.isEmpty() ? 0L : (long) results.get(0).features.size());
    });
  }

  /** The name of the table's global id field, or empty where it has none. */
  @Implementation
  protected static byte[] nativeGetGlobalIdField(long handle) {
    for (GeodatabaseFile.FieldInfo field : ShadowCoreFeatureTable.table(handle).fields) {
      if (field.type == com.esri.arcgisruntime.internal.jni.FieldType.GLOBALID) {
        return field.name.getBytes(StandardCharsets.UTF_8);
      }
    }
    return new byte[0];
  }

  /** The features added, updated or deleted since an offline map's download or last sync (its geodatabase's recorded edits; none for other tables). */
  private static long editedCount(long handle, String kind) {
    GeodatabaseFile.Table table = ShadowCoreFeatureTable.table(handle);
    return ShadowCoreFeatureTable.done(() -> new ShadowCoreElement.Element(ElementType.INT64, table.geodatabase == null || !table.geodatabase.replica ? 0L
        : (long) table.edited(kind).size()));
  }

  /** A task whose result is a query result of the features added, updated or deleted since an offline map's download or last sync (none for other tables). */
  private static long edited(long handle, String kind) {
    GeodatabaseFile.Table table = ShadowCoreFeatureTable.table(handle);
    return ShadowCoreFeatureTable.done(() -> new ShadowCoreElement.Element(ElementType.FEATUREQUERYRESULT, new GeodatabaseFile.QueryResult(table,
        table.geodatabase == null || !table.geodatabase.replica ? new java.util.ArrayList<>() : table.edited(kind))));
  }

  @Implementation
  protected static long nativeGetAddedFeatures(long handle) {
    return edited(handle, "add");
  }

  @Implementation
  protected static long nativeGetUpdatedFeatures(long handle) {
    return edited(handle, "update");
  }

  @Implementation
  protected static long nativeGetDeletedFeatures(long handle) {
    return edited(handle, "delete");
  }

  @Implementation
  protected static long nativeGetAddedFeaturesCount(long handle) {
    return editedCount(handle, "add");
  }

  @Implementation
  protected static long nativeGetUpdatedFeaturesCount(long handle) {
    return editedCount(handle, "update");
  }

  @Implementation
  protected static long nativeGetDeletedFeaturesCount(long handle) {
    return editedCount(handle, "delete");
  }
}
