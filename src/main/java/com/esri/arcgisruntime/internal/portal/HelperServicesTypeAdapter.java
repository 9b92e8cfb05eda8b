/*
 * Converts the helper-services JSON object to and from HelperServices. Deserializing walks each
 * top-level key once: nineteen known keys each become a SimpleHelperService through the calling
 * context, "defaultElevationLayers" and "geocode" become lists of service infos, and any other key
 * is set aside. Those leftover keys go with an empty name list to PortalItemUtils.splitJsonFields,
 * which fills the two property maps. The maps, the nineteen services and the two lists are then
 * passed to the HelperServices constructor. Serializing goes through a private Gson built with the
 * field-name translator, and PortalItemUtils.copyUnsupportedJson then adds to the resulting
 * object.
 */
package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.internal.util.GsonUtils;
import com.esri.arcgisruntime.portal.ElevationServiceInfo;
import com.esri.arcgisruntime.portal.GeocodeServiceInfo;
import com.esri.arcgisruntime.portal.HelperServices;
import com.esri.arcgisruntime.portal.HelperServices.SimpleHelperService;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public final class HelperServicesTypeAdapter implements
    JsonSerializer<HelperServices>, JsonDeserializer<HelperServices> {

  /**
   * Empty here, so none of the unrecognised keys handed to splitJsonFields appears in this list.
   */
  private static final String[] UNSUPPORTED_PROPERTY_NAMES = new String[0];

  /**
   * Translates names for use within the GSON serialization process, in the event that they differ
   * from the names in the JSON.
   */
  private final Gson mGson;

  //region Constructors

  public HelperServicesTypeAdapter() {
    // Built once per adapter and without this adapter registered, so serialize can pass the whole
    // object to it without Gson calling back into serialize.
    final GsonBuilder builder = new GsonBuilder();
    // map the names that differ from the JSON
    builder.setFieldNamingStrategy(new GsonUtils.FieldNameTranslator());
    mGson = builder.create();
  }

  //endregion Constructors

  //region JsonSerializer Implementation

  @Override
  public JsonElement serialize(final HelperServices src, final Type typeOfSrc,
      final JsonSerializationContext context) {
    // Uses mGson rather than context, because context.serialize on HelperServices would reach this
    // same method again and recurse.
    final JsonObject jsonObject = (JsonObject) mGson.toJsonTree(src);
    PortalItemUtils.copyUnsupportedJson(src, jsonObject);
    return jsonObject;
  }

  //endregion JsonSerializer Implementation

  //region JsonDeserializer Implementation

  @Override
  public HelperServices deserialize(final JsonElement json, final Type typeOfT,
      final JsonDeserializationContext context) {
    // Each service slot starts null, and a key missing from the JSON leaves that slot null in the
    // result.
    SimpleHelperService analysisService = null;
    SimpleHelperService asyncClosestFacilityService = null;
    SimpleHelperService asyncLocationAllocationService = null;
    SimpleHelperService asyncODCostMatrixService = null;
    SimpleHelperService asyncRouteService = null;
    SimpleHelperService asyncServiceAreaService = null;
    SimpleHelperService asyncVRPService = null;
    SimpleHelperService closestFacilityService = null;
    SimpleHelperService elevationService = null;
    SimpleHelperService elevationSyncService = null;
    SimpleHelperService geoenrichmentService = null;
    SimpleHelperService geometryService = null;
    SimpleHelperService hydrologyService = null;
    SimpleHelperService locationTrackingService = null;
    SimpleHelperService printTaskService = null;
    SimpleHelperService routeService = null;
    SimpleHelperService serviceAreaService = null;
    SimpleHelperService syncVRPService = null;
    SimpleHelperService trafficService = null;

    final List<ElevationServiceInfo> elevationLayers = new ArrayList<>();
    final List<GeocodeServiceInfo> geocodeServices = new ArrayList<>();
    final JsonObject asJsonObject = json.getAsJsonObject();
    // Sized to the whole object because no key may match; for an object whose only keys are
    // "route" and "foo", just "foo" ends up here.
    final Hashtable<String, JsonElement> unknownJson = new Hashtable<>(asJsonObject.size());

    // JsonObject keys are unique, so each slot below is assigned at most once and the branch order
    // does not change the result.
    for (final Entry<String, JsonElement> entry : asJsonObject.entrySet()) {
      if (entry.getKey().equals("analysis")) {
        // context.deserialize goes back through the calling Gson, so SimpleHelperService uses that
        // Gson's adapters and naming, not mGson's.
        analysisService = context.deserialize(entry.getValue(), SimpleHelperService.class);
      } else if (entry.getKey().equals("asyncClosestFacility")) {
        asyncClosestFacilityService = context.deserialize(entry.getValue(), SimpleHelperService.class);
      } else if (entry.getKey().equals("asyncLocationAllocation")) {
        asyncLocationAllocationService = context.deserialize(entry.getValue(), SimpleHelperService.class);
      } else if (entry.getKey().equals("asyncODCostMatrix")) {
        asyncODCostMatrixService = context.deserialize(entry.getValue(), SimpleHelperService.class);
      } else if (entry.getKey().equals("asyncRoute")) {
        asyncRouteService = context.deserialize(entry.getValue(), SimpleHelperService.class);
      } else if (entry.getKey().equals("asyncServiceArea")) {
        asyncServiceAreaService = context.deserialize(entry.getValue(), SimpleHelperService.class);
      } else if (entry.getKey().equals("asyncVRP")) {
        asyncVRPService = context.deserialize(entry.getValue(), SimpleHelperService.class);
      } else if (entry.getKey().equals("closestFacility")) {
        closestFacilityService = context.deserialize(entry.getValue(), SimpleHelperService.class);
      } else if (entry.getKey().equals("elevation")) {
        elevationService = context.deserialize(entry.getValue(), SimpleHelperService.class);
      } else if (entry.getKey().equals("elevationSync")) {
        elevationSyncService = context.deserialize(entry.getValue(), SimpleHelperService.class);
      } else if (entry.getKey().equals("geoenrichment")) {
        geoenrichmentService = context.deserialize(entry.getValue(), SimpleHelperService.class);
      } else if (entry.getKey().equals("geometry")) {
        geometryService = context.deserialize(entry.getValue(), SimpleHelperService.class);
      } else if (entry.getKey().equals("hydrology")) {
        hydrologyService = context.deserialize(entry.getValue(), SimpleHelperService.class);
      } else if (entry.getKey().equals("locationTracking")) {
        locationTrackingService = context.deserialize(entry.getValue(), SimpleHelperService.class);
      } else if (entry.getKey().equals("printTask")) {
        printTaskService = context.deserialize(entry.getValue(), SimpleHelperService.class);
      } else if (entry.getKey().equals("route")) {
        routeService = context.deserialize(entry.getValue(), SimpleHelperService.class);
      } else if (entry.getKey().equals("serviceArea")) {
        serviceAreaService = context.deserialize(entry.getValue(), SimpleHelperService.class);
      } else if (entry.getKey().equals("syncVRP")) {
        syncVRPService = context.deserialize(entry.getValue(), SimpleHelperService.class);
      } else if (entry.getKey().equals("traffic")) {
        trafficService = context.deserialize(entry.getValue(), SimpleHelperService.class);
      } else if (entry.getKey().equals("defaultElevationLayers")) {
        // Read as an array, then appended, so the list passed on is this method's own ArrayList
        // rather than the fixed-size view from Arrays.asList.
        final ElevationServiceInfo[] elevationServices =
            context.deserialize(entry.getValue(), ElevationServiceInfo[].class);
        elevationLayers.addAll(Arrays.asList(elevationServices));
      } else if (entry.getKey().equals("geocode")) {
        // Same array-then-append step as above, for the geocode services.
        final GeocodeServiceInfo[] elevationServices =
            context.deserialize(entry.getValue(), GeocodeServiceInfo[].class);
        geocodeServices.addAll(Arrays.asList(elevationServices));
      } else {
        // Any key not matched above is kept with its raw JSON value for the property split.
        unknownJson.put(entry.getKey(), entry.getValue());
      }
    }

    // Both maps start empty and are filled only by splitJsonFields from unknownJson.
    final Map<String, Object> properties = new HashMap<>(unknownJson.size());
    final Map<String, Object> additionalProperties = new HashMap<>(unknownJson.size());
    PortalItemUtils.splitJsonFields(UNSUPPORTED_PROPERTY_NAMES, unknownJson,
        properties, additionalProperties);

    // Argument order must match the HelperServices constructor, since most arguments share the
    // type SimpleHelperService and a swap would still compile.
    return new HelperServices(analysisService, asyncClosestFacilityService,
        asyncLocationAllocationService, asyncODCostMatrixService, asyncRouteService,
        asyncServiceAreaService, asyncVRPService, closestFacilityService, elevationService,
        elevationSyncService, geoenrichmentService, geometryService, hydrologyService,
        locationTrackingService, printTaskService, routeService, serviceAreaService, syncVRPService,
        trafficService, elevationLayers, geocodeServices, properties, additionalProperties);
  }

  //endregion JsonDeserializer Implementation

}
