/*
 * Applies a chosen floor level to the edited feature: it stores a facility level in editStateFlow
 * when activeTitle names one, else updates the matching form element or writes the floor attribute
 * directly and re-evaluates expressions.
 */
package app.editing

import androidx.lifecycle.viewModelScope
import app.velmeza.AttributeListItem
import app.featureutils.FeatureUtils
import com.esri.arcgisruntime.mapping.floor.FloorLevel
import kotlinx.coroutines.launch

class FloorLevelObserver(private val viewModel: EditFeatureViewModel) {
    suspend operator fun invoke(floorLevel: FloorLevel?): Unit {
        val floorFieldName = FeatureUtils.getFloorField(viewModel.velmeZaManager.feature) ?: return
        // A null floor level gives a null id, which clears the floor value.
        val newId = floorLevel?.levelId
        val facility = viewModel.eventFlow.value
        val activeTitle = viewModel.activeTitle
        // activeTitle is consumed only when the facility has a level with that id; then no
        // attribute is written.
        if (activeTitle != null) {
            val levels = facility?.levels
            val targetLevel = levels?.firstOrNull { it.levelId == activeTitle }
            if (targetLevel != null) {
                viewModel.activeTitle = null
                viewModel.editStateFlow.value = targetLevel
                return
            }
        }
        val elements = viewModel.getVisibleElements()
        val floorElement = elements.filterIsInstance<AttributeListItem>()
            .firstOrNull { it.getFieldName().equals(floorFieldName, ignoreCase = true) }
        if (floorElement == null) {
            // No form element for the floor field: write the attribute directly
            val attrs = viewModel.velmeZaManager.feature.attributes
            attrs[floorFieldName] = newId
            viewModel.viewModelScope.launch {
                viewModel.evaluateExpressionsAndUpdateUI(viewModel.getEditableFields())
            }
        } else {
            floorElement.setNewValue(newId)
        }
    }
}
