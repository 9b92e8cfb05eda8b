/*
 * Stand-in for the native core's feature tables (CoreFeatureTable's JNI methods) as far as the
 * tracking job reaches a geodatabase's table (GeodatabaseFile): its id, its load with its
 * geodatabase (a failed load is loaded again only by a retry) and the callbacks of its Java wrapper, its name, fields, geometry type and spatial
 * reference, whether its shapes have z and m values, whether it and its features' geometries can be edited (features added, updated, deleted), no popup definition, features made empty or from attributes and a geometry, features added, updated and deleted,
 * and features queried and counted by query parameters; its popups on or off (its layer's); a service table's extent. Each edit or query is done at once; its
 * task is done when handed out.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreFeatureTable;
import com.esri.arcgisruntime.internal.jni.ElementType;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreFeatureTable.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreFeatureTable {

  /** CoreFeatureTableType.SERVICEFEATURETABLE and GEODATABASEFEATURETABLE. */
  private static final int SERVICE_FEATURE_TABLE = 1;
  private static final int GEODATABASE_FEATURE_TABLE = 2;

  static GeodatabaseFile.Table table(long handle) {
    return RuntimeCore.get(handle, GeodatabaseFile.Table.class);
  }

  /** A done task: the result element (null for none) of the work, or its failure. */
  static long done(java.util.function.Supplier<ShadowCoreElement.Element> work) {
    ShadowCoreTask.Task task = new ShadowCoreTask.Task();
    long handle = ShadowCoreTask.newTask(task);
    ShadowCoreElement.Element result;
    try {
      result = work.get();
    } catch (RuntimeException e) {
      task.complete(null, e);
      return handle;
    }
    task.complete(result, null);
    return handle;
  }

  /** Does the edit to each feature of a vector of feature elements. */
  private static long edit(long features, Consumer<GeodatabaseFile.Feature> edit) {
    List<GeodatabaseFile.Feature> list = new ArrayList<>();
    for (ShadowCoreElement.Element element : RuntimeCore.get(features, ShadowCoreVector.Vector.class).elements) {
      list.add((GeodatabaseFile.Feature) element.value);
    }
    return done(() -> {
      list.forEach(edit);
      return null;
    });
  }

  private static long one(long feature, Consumer<GeodatabaseFile.Feature> edit) {
    GeodatabaseFile.Feature value = RuntimeCore.get(feature, GeodatabaseFile.Feature.class);
    return done(() -> {
      edit.accept(value);
      return null;
    });
  }

  @Implementation
  protected static long nativeGetInstanceId(long handle) {
    return table(handle).instanceId;
  }

  @Implementation
  protected static int nativeGetObjectType(long handle) {
    return table(handle) instanceof ShadowCoreServiceFeatureTable.ServiceTable ? SERVICE_FEATURE_TABLE : GEODATABASE_FEATURE_TABLE;
  }

  @Implementation
  protected static long nativeSetDoneLoadingCallback(long handle, Object listener) {
    return ShadowCoreGeoView.Callback.set(table(handle).callbacks, "doneLoading", listener);
  }

  @Implementation
  protected static long nativeSetLoadStatusChangedCallback(long handle, Object listener) {
    return ShadowCoreGeoView.Callback.set(table(handle).callbacks, "loadStatus", listener);
  }

  @Implementation
  protected static long nativeSetRequestRequiredCallback(long handle, Object listener) {
    return ShadowCoreGeoView.Callback.set(table(handle).callbacks, "requestRequired", listener);
  }

  @Implementation
  protected static void nativeDestroyFeatureTableDoneLoadingCallback(long handle, long callbackHandle) {
    ShadowCoreGeoView.Callback.destroy(table(handle).callbacks, callbackHandle);
  }

  @Implementation
  protected static void nativeDestroyFeatureTableLoadStatusChangedCallback(long handle, long callbackHandle) {
    ShadowCoreGeoView.Callback.destroy(table(handle).callbacks, callbackHandle);
  }

  @Implementation
  protected static void nativeDestroyFeatureTableRequestRequiredCallback(long handle, long callbackHandle) {
    ShadowCoreGeoView.Callback.destroy(table(handle).callbacks, callbackHandle);
  }

  /** A table whose load failed isn't loaded again (its retry is), as the engine's load. */
  @Implementation
  protected static void nativeLoad(long handle) {
    table(handle).loadUnlessFailed();
  }

  @Implementation
  protected static void nativeRetryLoad(long handle) {
    table(handle).loadAndTell();
  }

  @Implementation
  protected static int nativeGetLoadStatus(long handle) {
    return table(handle).loadStatus;
  }

  @Implementation
  protected static long nativeGetLoadError(long handle) {
    return RuntimeCore.handleOf(table(handle).loadError);
  }

  @Implementation
  protected static byte[] nativeGetTableName(long handle) {
    return table(handle).name.getBytes(StandardCharsets.UTF_8);
  }

  /** The name shown for the table: its name. */
  @Implementation
  protected static byte[] nativeGetDisplayName(long handle) {
    return table(handle).name.getBytes(StandardCharsets.UTF_8);
  }

  /** A new array of the table's fields. */
  @Implementation
  protected static long nativeGetFields(long handle) {
    ShadowCoreVector.Vector fields = new ShadowCoreVector.Vector(ElementType.FIELD.getValue());
    for (GeodatabaseFile.FieldInfo field : table(handle).fields) {
      fields.elements.add(new ShadowCoreElement.Element(ElementType.FIELD, field));
    }
    return RuntimeCore.newHandle(fields);
  }

  @Implementation
  protected static long nativeGetField(long handle, String fieldName) {
    return RuntimeCore.handleOf(table(handle).field(fieldName));
  }

  @Implementation
  protected static int nativeGetGeometryType(long handle) {
    return table(handle).geometryType;
  }

  @Implementation
  protected static boolean nativeGetHasGeometry(long handle) {
    return table(handle).hasGeometry();
  }

  /** A service table's extent, as its layer's definition gives it once loaded; none (0) for another table. */
  @Implementation
  protected static long nativeGetExtent(long handle) throws org.json.JSONException {
    GeodatabaseFile.Table table = table(handle);
    org.json.JSONObject definition = table instanceof ShadowCoreServiceFeatureTable.ServiceTable ? ((ShadowCoreServiceFeatureTable.ServiceTable) table).definition : null;
    return definition != null && definition.has("extent") ? RuntimeCore.newHandle(ShadowCoreGeometry.fromJson(definition.getJSONObject("extent").toString(), null)) : 0;
  }

  @Implementation
  protected static boolean nativeGetHasZ(long handle) {
    return table(handle).hasZ;
  }

  @Implementation
  protected static boolean nativeGetHasM(long handle) {
    return table(handle).hasM;
  }

  @Implementation
  protected static boolean nativeGetIsEditable(long handle) {
    return table(handle).editable;
  }

  @Implementation
  protected static boolean nativeCanEditGeometry(long handle) {
    return table(handle).editable && table(handle).hasGeometry();
  }

  @Implementation
  protected static boolean nativeCanUpdate(long handle, long feature) {
    return table(handle).editable;
  }

  /** A table of its own (no layer's) has no popup definition; a web map layer's table has the layer's. */
  @Implementation
  protected static long nativeGetPopupDefinition(long handle) {
    return RuntimeCore.handleOf(table(handle).popupDefinition);
  }

  /** The feature layer made over the table (a new handle to it), or 0 when it is in none. */
  @Implementation
  protected static long nativeGetLayer(long handle) {
    return RuntimeCore.handleOf(table(handle).layer);
  }

  @Implementation
  protected static long nativeGetSpatialReference(long handle) {
    return ShadowCoreSpatialReference.nativeCreate(table(handle).wkid);
  }

  /** A new feature of the table, its fields null, without a geometry. */
  @Implementation
  protected static long nativeCreateFeature(long handle) {
    return RuntimeCore.newHandle(table(handle).newFeature(null, null));
  }

  @Implementation
  protected static long nativeCreateFeatureWithAttributes(long handle, long dictionary, long geometry) {
    ShadowCoreDictionary.Dictionary attributes = dictionary != 0 ? RuntimeCore.get(dictionary, ShadowCoreDictionary.Dictionary.class) : null;
    Object shape = geometry != 0 ? RuntimeCore.get(geometry, Object.class) : null;
    return RuntimeCore.newHandle(table(handle).newFeature(attributes, shape));
  }

  @Implementation
  protected static long nativeAddFeature(long handle, long feature) {
    return one(feature, table(handle)::add);
  }

  @Implementation
  protected static long nativeAddFeatures(long handle, long features) {
    return edit(features, table(handle)::add);
  }

  @Implementation
  protected static long nativeUpdateFeature(long handle, long feature) {
    return one(feature, table(handle)::update);
  }

  @Implementation
  protected static long nativeUpdateFeatures(long handle, long features) {
    return edit(features, table(handle)::update);
  }

  @Implementation
  protected static long nativeDeleteFeature(long handle, long feature) {
    return one(feature, table(handle)::delete);
  }

  @Implementation
  protected static long nativeDeleteFeatures(long handle, long features) {
    return edit(features, table(handle)::delete);
  }

  /** A task whose result is a feature query result element (its geometries in the query's out spatial reference, if given). */
  @Implementation
  protected static long nativeQueryFeatures(long handle, long parameters) {
    GeodatabaseFile.Table table = table(handle);
    GeodatabaseFile.Query query = RuntimeCore.get(parameters, GeodatabaseFile.Query.class);
    return done(() -> {
      java.util.List<GeodatabaseFile.Feature> features = table.query(query);
      for (GeodatabaseFile.Feature feature : features) {
        if (query.outSpatialReference != null && feature.geometry != null) {
          feature.geometry = ShadowCoreGeometryEngine.project(feature.geometry, query.outSpatialReference);
        }
      }
      return new ShadowCoreElement.Element(ElementType.FEATUREQUERYRESULT, new GeodatabaseFile.QueryResult(table, features));
    });
  }

  /** A task whose result is the count (an int64 element). */
  @Implementation
  protected static long nativeQueryFeatureCount(long handle, long parameters) {
    GeodatabaseFile.Table table = table(handle);
    GeodatabaseFile.Query query = RuntimeCore.get(parameters, GeodatabaseFile.Query.class);
    return done(() -> new ShadowCoreElement.Element(ElementType.INT64, table.count(query)));
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }

  @Implementation
  protected static boolean nativeCanAdd(long handle) {
    return table(handle).editable;
  }

  @Implementation
  protected static boolean nativeCanDelete(long handle, long feature) {
    return table(handle).editable;
  }

  /** A layer's table has its layer's popups on or off; a table of its own has them on where it has a popup definition. */
  @Implementation
  protected static boolean nativeGetIsPopupEnabled(long handle) {
    GeodatabaseFile.Table table = table(handle);
    return table.layer instanceof ShadowCoreFeatureLayer.FeatureLayer ? ((ShadowCoreFeatureLayer.FeatureLayer) table.layer).popupEnabled
        : table.popupDefinition != null;
  }
}
