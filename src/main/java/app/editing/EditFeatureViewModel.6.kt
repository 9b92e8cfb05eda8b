/*
 * Ends an edit session on the current feature, either saving or discarding its edits, and then
 * publishes the outcome. An atomic flag makes sure only one stop runs at a time. The feature
 * editor performs the actual stop, and its result decides the follow-up work. After a successful
 * save, that work refreshes cached domain values on the attachment list items and rewrites the
 * registry of feature-table sources. After a failed save, it hides the feature again and drops the
 * pending source. The session then ends with either a submitted event or a close event.
 */
package app.editing

import androidx.lifecycle.MutableLiveData
import app.velmeza.AttributeListItem
import app.velmeza.VelmeZaGroupListItem
import app.velmeza.TextBoxListItem
import app.popup.PopupHistory
import app.portal.getObjectId
import app.portal.isNewFeature
import app.portal.queryFeatures
import app.sources.collectSourceFeatures
import app.ui.Result
import app.ui.ScopedListItem
import com.esri.arcgisruntime.data.Feature
import com.esri.arcgisruntime.data.QueryParameters
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.mapping.tools.location.GNSSMetadata
import java.security.InvalidParameterException
import java.util.concurrent.atomic.AtomicBoolean

// Members used here that are declared in other parts of the class:
//   suspend fun raiseSubmittedEvent(feature: Feature?, popup: PopupHistory?, result: Result<Unit>, popBackStack: Boolean, removeRelatedPanel: Boolean)
// Members used here that are inherited from BaseViewModel:
//   val mainViewModel: MainViewModel
//   val editEvent: MutableLiveData<ConsumableEvent<Unit>>

class EditFeatureViewModel : BaseViewModel() {

    /**
     * Must be assigned before stopEditing runs. Reading a lateinit property that has no value
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var featureState: FeatureEditor
    /**
     * Passed on as the popup only when the edit mode is Create; otherwise the submitted event gets
     * null.
     */
    private lateinit var dataSource: PopupHistory
    /**
     * Only TextBoxListItem entries are refreshed after a save, whether they sit directly in this
     * list or in a group's visible list.
     */
    private val attachmentsLiveData = MutableLiveData<List<ScopedListItem>>()
    /**
     * Set to false at the end of every stop that gets past the guard, whether edits were saved or
     * not.
     */
    val isGpsEnabled = MutableLiveData<Boolean>()
    val isAveraging = MutableLiveData<Boolean>()
    /**
     * Set while a stop is running and cleared in the finally block.
     */
    private val isAttached = AtomicBoolean()

    data class FieldInfo(
        val attributeListItem: AttributeListItem,
        val isParentVisible: Boolean
    )

    data class PointAndPositionSourceType(
        val point: Point,
        val positionSourceType: GNSSMetadata.PositionSourceType
    )

    data class UpdatedInputTypesInfo(
        val updateToSwitch: List<AttributeListItem>,
        val updateToTextBox: List<AttributeListItem>
    )

    /**
     * Calls the featureState.stopEditing function, passing whether the edits are saved,
     * unless a stop is already in progress, and publishes the outcome
     * */
    suspend fun stopEditing(saveEdits: Boolean) {
        // The flag makes concurrent or repeated calls return without doing anything while a stop
        // is running; it is cleared when the stop finishes, whether it completes or throws.
        if (isAttached.compareAndSet(false, true)) {
            try {
            val featureEditor = featureState
            val feature = featureEditor.currentFeature
                ?: throw InvalidParameterException()
            val editMode = featureEditor.editMode
            val drawMode = mainViewModel.drawMode
            // A Create that has a related origin counts as not new. For such a Create, and for any
            // non-Create mode, popBackStack becomes true.
            val isNewFeature = editMode == EditMode.Create &&
                    drawMode?.relatedOriginFeatureInfo == null
            val relatedOriginFeatureInfo = drawMode?.relatedOriginFeatureInfo
            val isOneToOne =
                relatedOriginFeatureInfo != null && relatedOriginFeatureInfo.isOneToOne
            val stopEditingResult = featureEditor.stopEditing(saveEdits)

            if (saveEdits) {
                if (stopEditingResult is Result.Success) {
                    val attachList = attachmentsLiveData.value
                    if (attachList != null) {
                        for (scopedListItem in attachList) {
                            if (scopedListItem is TextBoxListItem) {
                                scopedListItem.updateDomainCache()
                            } else if (scopedListItem is VelmeZaGroupListItem) {
                                scopedListItem.visibleItemList.value?.filterIsInstance<TextBoxListItem>()
                                    ?.forEach { it.updateDomainCache() }
                            }
                        }
                    }
                    // The current source is taken and then cleared. Registry entries with the same
                    // sourceName and featureTable are removed, and the collected features are
                    // placed first, followed by at most two of the remaining entries. For example,
                    // [A,B,C] with B matching becomes collected+[A,C], and [A,B,C,D] with no match
                    // becomes collected+[A,B].
                    FeatureTableSourceRegistry.current?.let { newState ->
                        FeatureTableSourceRegistry.current = null
                        val sourceFeatures = newState.collectSourceFeatures()
                        FeatureTableSourceRegistry.sources.filterNot { source ->
                            source.sourceName == newState.sourceName &&
                                    source.featureTable == newState.featureTable
                        }.let { sources ->
                            FeatureTableSourceRegistry.sources =
                                sourceFeatures.plus(sources.take(2))
                        }
                    }
                }

                if (stopEditingResult is Result.Failure) {
                    // In Create mode, a failed save of a feature for which isNewFeature is false
                    // hides that feature in its layer again.
                    if (featureState.editMode == EditMode.Create && !feature.isNewFeature) {
                        // undo the show feature in table layer
                        featureState.currentFeature?.apply {
                            (featureTable.layer as? FeatureLayer)?.setFeatureVisible(this, false)
                        }
                    }
                    // Dropped on a failed save so that a later save does not act on this source.
                    FeatureTableSourceRegistry.current = null
                }
            }

            val success = stopEditingResult is Result.Success

            if (success) {
                // Only a successful stop clears the drawing overlay; after a failure the graphics
                // are left in place.
                mainViewModel.drawingOverlay.graphics.clear()
            }

            isGpsEnabled.value = false
            isAveraging.value = false
            if (saveEdits) {
                val isCreate = featureState.editMode == EditMode.Create
                // Stays null unless the mode is Create, so updates and deletes report no feature.
                var updatedFeature = null as Feature?
                if (isCreate) {
                    if (success) {
                        // re-query the saved feature from its table
                        updatedFeature = queryFeatures(requireNotNull(feature.featureTable), QueryParameters().apply {
                            // requireNotNull throws IllegalArgumentException if the table or the
                            // object id is null.
                            objectIds.add(requireNotNull(feature.getObjectId()).toLong())
                        }).resultValue()?.firstOrNull()
                    } else if (stopEditingResult is Result.Failure) {
                        // A failed Create reports the unsaved feature itself.
                        updatedFeature = feature
                    }
                }
                // report the feature is finished editing
                val featurePopup = if (isCreate) dataSource else null
                // For example, a plain Create gives false and the back stack is kept, while an
                // edit to an existing feature gives true and the back stack is popped.
                val popBackStack = !isNewFeature
                // True only when the draw mode has a related origin that is one-to-one.
                val removeRelatedPanel = isOneToOne

                raiseSubmittedEvent(
                    updatedFeature,
                    featurePopup,
                    stopEditingResult,
                    popBackStack,
                    removeRelatedPanel
                )
            } else {
                // editing was cancelled
                editEvent.closeWithInfo(
                    CloseInfo(
                        popBackStack = !isNewFeature
                    )
                )
            }
            } finally {
                // Cleared here whatever happened above, so a thrown exception cannot leave every
                // later stop blocked.
                isAttached.set(false)
            }
        }
    }

}
