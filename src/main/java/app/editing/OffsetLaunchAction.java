/*
 * Opens an external app's offset page for the view model's current feature. The app is chosen by
 * the ordinal of the configured offset provider and reached through a view intent on a custom URI
 * scheme. Ordinals 1 and 3 send a fixed URI, while ordinal 2 also sends the feature's user
 * attributes as URL-encoded JSON. With no current feature, or with any other ordinal, nothing is
 * launched and Unit is returned.
 */
package app.editing;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.esri.arcgisruntime.arcgisservices.ArcGISFeatureLayerInfo;
import com.esri.arcgisruntime.arcgisservices.EditFieldsInfo;
import com.esri.arcgisruntime.data.ArcGISFeature;

import app.extensions.ContextUtilsKt;
import app.featureutils.ResultKt;
import app.settings3.OffsetProvider;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.json.Json;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import kotlinx.serialization.json.JsonObject;

public final class OffsetLaunchAction extends Lambda implements Function0 {
    public final EditFeatureViewModel viewModel;

    public OffsetLaunchAction(EditFeatureViewModel editFeatureViewModel) {
        super(0);
        this.viewModel = editFeatureViewModel;
    }

    @Override
    public final Object invoke() {
        // The try block lets checked exceptions, such as the one URLEncoder.encode declares, leave
        // invoke even though invoke declares none.
        try {
            EditFeatureViewModel editFeatureViewModel = this.viewModel;
            ArcGISFeature feature = editFeatureViewModel.featureState.currentFeature;
            if (feature != null) {
                OffsetProvider offsetProvider = editFeatureViewModel.geodatabaseInfo.getOffsetProviderOption2();
                Application application = editFeatureViewModel.getApplication();
                // Ordinals are positions in the OffsetProvider enum. Only 1, 2 and 3 launch
                // anything.
                int ordinal = offsetProvider.ordinal();
                if (ordinal == 1) {
                    Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("eosgnss://?page=offset&referenceScheme=arcgis-fieldmaps&referenceContext=addVertex"));
                    // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
                    // Application context, which is not an activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ContextUtilsKt.startActivitySafely(application, intent);
                } else if (ordinal == 2) {
                    Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
                    // The global ID and object ID field names come straight from the table. Each
                    // of the four edit-tracking names falls back when the layer info or its
                    // edit-fields info is absent, so the exclusion set can always be built.
                    String globalIdField = feature.getFeatureTable().getGlobalIdField();
                    String objectIdField = feature.getFeatureTable().getObjectIdField();
                    String creationDateField;
                    String creatorField;
                    String editDateField;
                    String editorField;
                    ArcGISFeatureLayerInfo layerInfo = feature.getFeatureTable().getLayerInfo();
                    EditFieldsInfo editFieldsInfo = layerInfo != null ? layerInfo.getEditFieldsInfo() : null;
                    if (editFieldsInfo == null || (creationDateField = editFieldsInfo.getCreationDateField()) == null) {
                        creationDateField = "";
                    }
                    ArcGISFeatureLayerInfo layerInfo2 = feature.getFeatureTable().getLayerInfo();
                    EditFieldsInfo editFieldsInfo2 = layerInfo2 != null ? layerInfo2.getEditFieldsInfo() : null;
                    if (editFieldsInfo2 == null || (creatorField = editFieldsInfo2.getCreatorField()) == null) {
                        creatorField = "";
                    }
                    ArcGISFeatureLayerInfo layerInfo3 = feature.getFeatureTable().getLayerInfo();
                    EditFieldsInfo editFieldsInfo3 = layerInfo3 != null ? layerInfo3.getEditFieldsInfo() : null;
                    if (editFieldsInfo3 == null || (editDateField = editFieldsInfo3.getEditDateField()) == null) {
                        editDateField = "";
                    }
                    ArcGISFeatureLayerInfo layerInfo4 = feature.getFeatureTable().getLayerInfo();
                    EditFieldsInfo editFieldsInfo4 = layerInfo4 != null ? layerInfo4.getEditFieldsInfo() : null;
                    if (editFieldsInfo4 == null || (editorField = editFieldsInfo4.getEditorField()) == null) {
                        editorField = "";
                    }
                    // System-maintained fields are not passed on to the offset app
                    Set excludedFields = ResultKt.toSet(new String[]{globalIdField, objectIdField, creationDateField, creatorField, editDateField, editorField});
                    // Holds the surviving attributes after they are converted to types that
                    // JSONObject can represent.
                    LinkedHashMap serializableAttributes = new LinkedHashMap();
                    Map<String, Object> attributes = feature.getAttributes();
                    Intrinsics.checkNotNullExpressionValue(attributes, "feature.attributes");
                    // The first pass drops excluded keys, and LinkedHashMap keeps the feature's
                    // attribute order for the payload.
                    LinkedHashMap<String, Object> filteredAttributes = new LinkedHashMap<>();
                    for (Map.Entry<String, Object> entry : attributes.entrySet()) {
                        if (!excludedFields.contains(entry.getKey())) {
                            filteredAttributes.put(entry.getKey(), entry.getValue());
                        }
                    }
                    for (Map.Entry<String, Object> attributeEntry : filteredAttributes.entrySet()) {
                        String key = attributeEntry.getKey();
                        Object value = attributeEntry.getValue();
                        // Strings, integers, doubles, floats and nulls pass through unchanged.
                        // Calendars become epoch milliseconds and UUIDs become their hyphenated
                        // text. Any other type, such as Long or Short, is left out of the payload
                        // entirely.
                        if (value instanceof String || value instanceof Integer || value instanceof Double || value instanceof Float || value == null) {
                            Intrinsics.checkNotNullExpressionValue(key, "key");
                            serializableAttributes.put(key, value);
                        } else if (value instanceof Calendar) {
                            Intrinsics.checkNotNullExpressionValue(key, "key");
                            serializableAttributes.put(key, Long.valueOf(((Calendar) value).getTimeInMillis()));
                        } else if (value instanceof UUID) {
                            Intrinsics.checkNotNullExpressionValue(key, "key");
                            serializableAttributes.put(key, ((UUID) value).toString());
                        }
                    }
                    Json json = Json.Default;
                    // The map is wrapped in an org.json JSONObject, converted to a kotlinx
                    // JsonObject, serialized to text and URL-encoded as UTF-8 so it fits in one
                    // query parameter.
                    JsonObject jsonObject = app.util.LifecycleWaiter.toJsonObject(new org.json.JSONObject(serializableAttributes));
                    Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("flexoffset://?referenceScheme=arcgis-fieldmaps&referenceContext=addVertex&featureAttributes=" + URLEncoder.encode(json.encodeToString(JsonObject.Companion.serializer(), jsonObject), "UTF-8")));
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ContextUtilsKt.startActivitySafely(application, intent2);
                } else if (ordinal == 3) {
                    Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
                    Intent intent3 = new Intent("android.intent.action.VIEW", Uri.parse("lticonnect://?page=offset&referenceScheme=arcgis-fieldmaps&referenceContext=addVertex"));
                    intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ContextUtilsKt.startActivitySafely(application, intent3);
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // sneakyThrow always throws, so this throw statement is never reached and only ends
            // the catch block.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates with its own
        // type and stack.
        throw (T) thrown;
    }
}
