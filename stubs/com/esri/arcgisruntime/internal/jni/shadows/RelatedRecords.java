/*
 * Stand-in for what the native core does for a service feature table's relationships, as far as a
 * feature's related records reach it: the related tables of a relationship (the service tables
 * made in this run from the related layer's URL: the core relates the tables of one map, which the
 * stand-in's tables don't know), the related features of a feature queried through the service
 * (queryRelatedRecords) into features of the related table (loaded first if it isn't), and a feature related to another by
 * copying the origin's key into the destination's key field.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class RelatedRecords {

  /** The service tables made so far (held weakly: a released table is gone). */
  private static final Map<ShadowCoreServiceFeatureTable.ServiceTable, Boolean> TABLES =
      Collections.synchronizedMap(new WeakHashMap<>());

  /** A related query's result: the feature queried, the relationship, the related table and its features. */
  static final class Result {
    final GeodatabaseFile.Feature feature;
    final JSONObject relationship;
    final ShadowCoreServiceFeatureTable.ServiceTable relatedTable;
    final List<GeodatabaseFile.Feature> features;

    Result(GeodatabaseFile.Feature feature, JSONObject relationship, ShadowCoreServiceFeatureTable.ServiceTable relatedTable,
        List<GeodatabaseFile.Feature> features) {
      this.feature = feature;
      this.relationship = relationship;
      this.relatedTable = relatedTable;
      this.features = features;
    }
  }

  private RelatedRecords() {
  }

  static void made(ShadowCoreServiceFeatureTable.ServiceTable table) {
    TABLES.put(table, Boolean.TRUE);
  }

  /** The table's relationships (none until its definition is loaded). */
  static List<JSONObject> relationships(GeodatabaseFile.Table table) {
    List<JSONObject> relationships = new ArrayList<>();
    JSONObject definition = table instanceof ShadowCoreServiceFeatureTable.ServiceTable
        ? ((ShadowCoreServiceFeatureTable.ServiceTable) table).definition : null;
    JSONArray array = definition != null ? definition.optJSONArray("relationships") : null;
    for (int i = 0; array != null && i < array.length(); i++) {
      relationships.add(array.optJSONObject(i));
    }
    return relationships;
  }

  /** The service tables made from the URL of the relationship's related layer in the table's service. */
  static List<ShadowCoreServiceFeatureTable.ServiceTable> relatedTables(GeodatabaseFile.Table table, JSONObject relationship) {
    List<ShadowCoreServiceFeatureTable.ServiceTable> related = new ArrayList<>();
    if (table instanceof ShadowCoreServiceFeatureTable.ServiceTable) {
      String url = layerUrl(((ShadowCoreServiceFeatureTable.ServiceTable) table).url, relationship.optLong("relatedTableId"));
      synchronized (TABLES) {
        for (ShadowCoreServiceFeatureTable.ServiceTable candidate : TABLES.keySet()) {
          if (candidate.url.equals(url)) {
            related.add(candidate);
          }
        }
      }
    }
    return related;
  }

  /** The URL of another layer of the same service. */
  private static String layerUrl(String url, long layerId) {
    return url.substring(0, url.lastIndexOf('/') + 1) + layerId;
  }

  private static long layerId(ShadowCoreServiceFeatureTable.ServiceTable table) {
    return Long.parseLong(table.url.substring(table.url.lastIndexOf('/') + 1));
  }

  /** The feature's related features over the relationship, asked of the service; one result a related table. */
  static List<Result> query(ShadowCoreServiceFeatureTable.ServiceTable table, GeodatabaseFile.Feature feature,
      ShadowCoreRelatedQueryParameters.RelatedQuery parameters) {
    List<Result> results = new ArrayList<>();
    for (ShadowCoreServiceFeatureTable.ServiceTable relatedTable : relatedTables(table, parameters.relationship)) {
      if (relatedTable.loadStatus != GeodatabaseFile.LOADED) {
        relatedTable.loadAndWait();
      }
      results.add(new Result(feature, parameters.relationship, relatedTable, features(table, feature, parameters, relatedTable)));
    }
    return results;
  }

  private static List<GeodatabaseFile.Feature> features(ShadowCoreServiceFeatureTable.ServiceTable table, GeodatabaseFile.Feature feature,
      ShadowCoreRelatedQueryParameters.RelatedQuery parameters, ShadowCoreServiceFeatureTable.ServiceTable relatedTable) {
    List<GeodatabaseFile.Feature> features = new ArrayList<>();
    if (feature.objectId() < 0) {
      return features;
    }
    Map<String, String> params = new LinkedHashMap<>();
    params.put("objectIds", String.valueOf(feature.objectId()));
    params.put("relationshipId", String.valueOf(parameters.relationship.optLong("id")));
    params.put("outFields", "*");
    params.put("returnGeometry", String.valueOf(parameters.query.returnGeometry));
    if (!parameters.query.whereClause.isEmpty()) {
      params.put("definitionExpression", parameters.query.whereClause);
    }
    try {
      JSONArray groups = ShadowCoreServiceFeatureTable.request(table.url + "/queryRelatedRecords", params).getJSONArray("relatedRecordGroups");
      for (int g = 0; g < groups.length(); g++) {
        JSONArray records = groups.getJSONObject(g).getJSONArray("relatedRecords");
        for (int i = 0; i < records.length(); i++) {
          JSONObject json = records.getJSONObject(i);
          GeodatabaseFile.Feature related = new GeodatabaseFile.Feature(relatedTable);
          JSONObject attributes = json.getJSONObject("attributes");
          for (GeodatabaseFile.FieldInfo field : relatedTable.fields) {
            related.put(field.name, ShadowCoreServiceFeatureTable.ServiceTable.element(field.type, attributes.opt(field.name)));
          }
          if (json.has("geometry")) {
            related.geometry = GeodatabaseFile.geometryFromJson(json.getJSONObject("geometry").toString(), relatedTable.wkid);
          }
          related.added = true;
          features.add(related);
        }
      }
    } catch (IOException | JSONException e) {
      throw new IllegalStateException(e);
    }
    return features;
  }

  /** The relationship of the table with the other table's layer, or null. */
  private static JSONObject relationshipWith(GeodatabaseFile.Table table, GeodatabaseFile.Table other) {
    if (!(other instanceof ShadowCoreServiceFeatureTable.ServiceTable)) {
      return null;
    }
    for (JSONObject relationship : relationships(table)) {
      if (relationship.optLong("relatedTableId") == layerId((ShadowCoreServiceFeatureTable.ServiceTable) other)) {
        return relationship;
      }
    }
    return null;
  }

  /** Relates two features: the destination's key field takes the origin's key. */
  static void relate(GeodatabaseFile.Feature feature, GeodatabaseFile.Feature other) {
    JSONObject relationship = relationshipWith(feature.table, other.table);
    JSONObject otherRelationship = relationshipWith(other.table, feature.table);
    if (relationship == null || otherRelationship == null) {
      throw new IllegalArgumentException("The features' tables are not related.");
    }
    String key = relationship.optString("keyField");
    String otherKey = otherRelationship.optString("keyField");
    if ("esriRelRoleDestination".equals(relationship.optString("role"))) {
      feature.put(key, other.attributes.get(otherKey));
    } else {
      other.put(otherKey, feature.attributes.get(key));
    }
  }
}
