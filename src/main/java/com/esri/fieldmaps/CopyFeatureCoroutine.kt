/*
 * Queries related records and continues only when there is no hit, or exactly one hit with one
 * related feature. It then launches on the main dispatcher in the view model's scope and passes
 * the feature to onFeatureAction. The copy mode picks the edit state: Attributes sends
 * ChangesWithFeature with false, All sends FeatureChanges, and any other mode does nothing. invoke
 * returns once the launch is queued, not after the action runs.
 */
package com.esri.fieldmaps

import androidx.lifecycle.viewModelScope
import com.esri.arcgisruntime.data.ArcGISFeature
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.portal.FieldSelection
import app.relatedrecords.RelatedRecordsQuery
import app.popup.PopupHistory

class CopyFeatureCoroutine(
    private val featureSource: RelatedRecordsQuery,
    private val viewModel: MainViewModel,
    private val attributesMode: CopyMode,
    private val feature: ArcGISFeature,
    private val fields: FieldSelection,
    private val callback: PopupHistory?,
) {

    suspend operator fun invoke() {
        val hits = featureSource.query()
        // only copy when there is exactly one hit with one feature, or no hit at all
        if ((hits.size == 1 && hits[0].relatedFeatures.size == 1) || hits.size == 0) {
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                // With no hits this is null, so the action gets no target feature; a related
                // feature that is not an ArcGISFeature throws here.
                val targetFeature = hits.firstOrNull()?.relatedFeatures?.firstOrNull() as ArcGISFeature?
                when (attributesMode) {
                    // Both branches cast fields to FieldSelection.Related, which throws
                    // ClassCastException for any other selection.
                    CopyMode.Attributes ->
                        viewModel.onFeatureAction(
                            feature,
                            FeatureEditState.ChangesWithFeature(
                                false,
                                targetFeature,
                                (fields as FieldSelection.Related).fields
                            ),
                            callback
                        )

                    CopyMode.All ->
                        viewModel.onFeatureAction(
                            feature,
                            FeatureEditState.FeatureChanges(
                                targetFeature,
                                (fields as FieldSelection.Related).fields
                            ),
                            callback
                        )
                    else -> {}
                }
            }
        }
    }
}
