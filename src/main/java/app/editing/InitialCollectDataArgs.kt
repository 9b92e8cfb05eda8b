package app.editing

import com.esri.arcgisruntime.data.Feature
import com.esri.arcgisruntime.geometry.Geometry
import com.esri.mapping.tools.location.VertexMetadata

/**
 * InitialCollectData made with named arguments, each left out taking the class's default (the Java class has
 * only its all-values constructor with a defaults mask): the link handlers (UpdateFeatureCoroutine,
 * CreateRelatedFeatureCoroutine) name just the values they set.
 */
fun InitialCollectData(
    gnssMetadata: List<VertexMetadata> = emptyList(),
    sourceFeature: Feature? = null,
    sourceGeometry: Geometry? = null,
    attributesOnly: Boolean = false,
    relatedOriginFeatureInfo: RelatedOriginFeatureInfo? = null,
    focusOnFieldName: String? = null,
    initialAttributes: Map<String, Any?>? = null,
    submitCallback: String? = null,
    submitCallbackPrompt: String? = null,
    initiatedByAppLink: Boolean = false,
    dropInitialPoint: Boolean = false
): InitialCollectData = InitialCollectData(
    gnssMetadata, sourceFeature, sourceGeometry, attributesOnly, relatedOriginFeatureInfo, focusOnFieldName,
    initialAttributes, submitCallback, submitCallbackPrompt, initiatedByAppLink, dropInitialPoint, 0
)
