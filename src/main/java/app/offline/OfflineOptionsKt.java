/*
 * Reads the offline options stored in a map's application properties and decodes them into
 * AdvancedOfflineOptions with a shared Json instance. getBasemapId builds on that to return the
 * reference basemap filename.
 */
package app.offline;

import app.editing.CoroutineLauncher;
import com.esri.arcgisruntime.internal.portal.PortalItemUtils;


import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.offline.AdvancedOfflineOptions;
import com.esri.offline.OfflineBasemap;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonElement;

public final class OfflineOptionsKt {

	public static final Json json = kotlinx.serialization.json.JsonKt.Json(Json.Default, value -> {
		JsonBuilder builder = (JsonBuilder) value;
		Intrinsics.checkNotNullParameter(builder, "$this$Json");

		// Keys in the stored options that AdvancedOfflineOptions does not declare are skipped
		// instead of failing the decode.
		builder.setIgnoreUnknownKeys(true);

		return Unit.INSTANCE;
	});

	public static final AdvancedOfflineOptions getOfflineOptions(ArcGISMap arcGISMap) {
		Intrinsics.checkNotNullParameter(arcGISMap, "<this>");

		// The options live under applicationProperties.offline in the map's unsupported JSON; a
		// missing or non-map value at either level returns null.
		Object value = arcGISMap.getUnsupportedJson().get("applicationProperties");

		Map<String, Object> applicationProperties = value instanceof Map ? (Map<String, Object>) value : null;
		if (applicationProperties == null) return null;
		Object offlineOptions = applicationProperties.get("offline");
		if (offlineOptions == null) return null;
		JsonElement element = json.parseToJsonElement(PortalItemUtils.toJsonElement(offlineOptions).toString());
		if (element == null) return null;
		// A decode failure, such as a field of the wrong type, yields null rather than an
		// exception.
		try {
			Json decoder = json;
			return (AdvancedOfflineOptions) decoder.decodeFromJsonElement(CoroutineLauncher.serializer(decoder.getSerializersModule(), Reflection.typeOf(AdvancedOfflineOptions.class)), element);
		} catch (Exception e) {
			return null;
		}
	}

	public static final String getBasemapId(ArcGISMap arcGISMap) {
		OfflineBasemap basemap;
		Intrinsics.checkNotNullParameter(arcGISMap, "<this>");
		AdvancedOfflineOptions offlineOptions = getOfflineOptions(arcGISMap);
		// Null when there are no options or no offlineBasemap entry.
		return (offlineOptions == null || (basemap = offlineOptions.offlineBasemap) == null) ? null : basemap.referenceBasemapFilename;
	}
}
