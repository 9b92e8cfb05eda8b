/*
 * Builds and holds the list items of a feature edit form and answers questions about them.
 * createElement turns each form element into a read-only, radio-button, text-box or switch item,
 * based on whether the field is editable, its input type and its domain. attachmentItems holds the
 * built top-level items, and the getters flatten it into all, visible or valid children.
 * applyFieldGroups follows field groups through shared fields to reveal and flag related fields.
 * Other members derive the title text, a fallback symbol and a GNSS status for the current
 * feature. featureState, attachmentManager and mapSettingsResolver are lateinit and must be set
 * before any method that reads them runs.
 */
package app.editing

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.velmeza.AttributeListItem
import app.velmeza.AttributePopupField
import app.velmeza.AttributePopupViewModel
import app.velmeza.DomainFieldEntry
import app.velmeza.VelmeZaGroupListItem
import app.velmeza.VelmeZaManager
import app.velmeza.VelmeZaTextViewModel
import app.velmeza.FeatureTypeMode
import app.velmeza.FormEvent
import app.velmeza.ReadOnlyListItem
import app.velmeza.RadioButtonsListItem
import app.velmeza.TextAreaFormField
import app.velmeza.VisibilityController
import app.map.MapSettingsResolver
import app.location2.PositionFix
import app.location2.hasGnssFields
import app.portal.FeatureExtensions
import app.portal.getPopupTitle
import app.ui.ConsumableEvent
import app.ui.PopupMenuDefinition
import app.ui.ScopedListItem
import app.util.AuthSettings
import app.util.ViewModelScopeUtils
import com.esri.arcgisruntime.data.CodedValueDomain
import com.esri.arcgisruntime.data.FieldGroup
import com.esri.arcgisruntime.geometry.GeometryType
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.mapping.Viewpoint
import com.esri.arcgisruntime.symbology.SimpleFillSymbol
import com.esri.arcgisruntime.symbology.SimpleLineSymbol
import com.esri.arcgisruntime.symbology.SimpleMarkerSymbol
import com.esri.arcgisruntime.symbology.Symbol
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaElement
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaField
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaInputTypeRadioButtons
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaInputTypeSwitch
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaText
import com.esri.mapping.tools.location.GNSSMetadata
import kotlinx.coroutines.Job

public class EditFeatureViewModel(application: Application) : BaseViewModel(application) {
    /**
     * getDefaultSymbol, getPopupText and getFieldStatus read this; reading it before it is
     * assigned throws UninitializedPropertyAccessException.
     */
    public lateinit var featureState: FeatureEditor
    /**
     * Supplies the feature used to decide whether it is new, and the full list of field groups
     * that applyFieldGroups searches through.
     */
    public lateinit var attachmentManager: VelmeZaManager

    /**
     * createElement looks up each field's starting value here by popup field name; while this is
     * null, every created item starts with a null value.
     */
    public var attributes: Map<String, Any?>? = null
    public lateinit var mapSettingsResolver: MapSettingsResolver
    public var pendingCount: Int = 0
    public var partIndex: Int = -1

    /**
     * Pairs a point with the GNSS source it came from. Two instances are equal only when both the
     * point and the source type are equal.
     */
    public class PointAndPositionSourceType(
        public val point: Point,
        public val positionSourceType: GNSSMetadata.PositionSourceType
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PointAndPositionSourceType) return false

            if (point != other.point) return false
            if (positionSourceType != other.positionSourceType) return false

            return true
        }

        /**
         * Combines the two hashes as 31 * pointHash + sourceHash, so instances that are equal
         * under equals always hash the same.
         */
        override fun hashCode(): Int {
            var result = point.hashCode()
            result = 31 * result + positionSourceType.hashCode()
            return result
        }

        override fun toString(): String {
            return "PointAndPositionSourceType(point=" + point + ", positionSourceType=" + positionSourceType + ")"
        }
    }

    public val viewpoint: MutableLiveData<Viewpoint> = MutableLiveData()

    /**
     * Top-level form items; every getter below reads only this list, so it must be filled before
     * they are called.
     */
    public var attachmentItems: List<ScopedListItem> = mutableListOf()

    public val formItemsLiveData: MutableLiveData<List<ScopedListItem>> = MutableLiveData()
    public val attachmentsLiveData: MutableLiveData<*> = MutableLiveData<Any?>()

    public val navigationEvents: MutableLiveData<ConsumableEvent<PopupMenuDefinition>> = MutableLiveData()
    public val navigationEventsView: MutableLiveData<*> = MutableLiveData<Any?>()

    public val titleText: MediatorLiveData<CharSequence> = MediatorLiveData()

    public val isEditable: MediatorLiveData<Boolean> = MediatorLiveData()

    public val cancelRequests: MutableLiveData<ConsumableEvent<Unit>> = MutableLiveData()

    public val cancelEvents: MutableLiveData<ConsumableEvent<Unit>> = MutableLiveData()
    public val dirtyState: MutableLiveData<*> = MutableLiveData<Any?>()
    public val attachmentEntriesView: MutableLiveData<*> = MutableLiveData<Any?>()

    public val alertRequests: MutableLiveData<ConsumableEvent<Unit>> = MutableLiveData()

    public var updateJob: Job? = null

    /**
     * An empty list returns at once and changes nothing. Otherwise every field linked to the given
     * groups is revealed, shares one auto-complete flag and has its error event sent.
     */
    public fun applyFieldGroups(fieldGroups: List<FieldGroup>) {
        if (fieldGroups.isEmpty()) {
            return
        }

        // A group whose fields already sit in a form group item is handled by that item when its flag is set
        val remainingFieldGroups = ArrayList<FieldGroup>()
        for (group in fieldGroups) {
            var matchingGroup: VelmeZaGroupListItem? = null
            for (item in attachmentItems) {
                if (item !is VelmeZaGroupListItem) {
                    continue
                }
                // Only the group's first field name is compared, case-insensitively, against the
                // attribute items inside each form group.
                val matchesFields = item.listItems.any { child ->
                    child is AttributeListItem && child.getFieldName().equals(group.getFields().firstOrNull(), ignoreCase = true)
                }
                if (matchesFields) {
                    matchingGroup = item
                    break
                }
            }
            // A match whose groupsMatch is false still falls through, so its group's fields are
            // handled by the walk below.
            if (matchingGroup != null && matchingGroup.groupsMatch) {
                matchingGroup.updateValidationState()
            } else {
                remainingFieldGroups.add(group)
            }
        }

        val isNewFeature = FeatureExtensions.isNewFeature(attachmentManager.feature)
        val queue = mutableSetOf<String>()
        val processed = mutableSetOf<String>()
        val toProcessNames = mutableSetOf<String>()
        // queue collects every reached name in lowercase. toProcessNames holds names still to
        // visit, and processed stops a name from being visited twice, so groups that refer to each
        // other in a cycle still end.
        val fieldsFoundInGroups = remainingFieldGroups.flatMap { group -> group.fields }
        queue.addAll(
            fieldsFoundInGroups.map { fieldName -> fieldName.lowercase() }
        )
        toProcessNames.addAll(queue)

        // Collect every field reachable through field groups that share a field with an already collected one
        while (toProcessNames.isNotEmpty()) {
            // The loop runs only while the set is non-empty, so firstOrNull cannot return null
            // here.
            val key = toProcessNames.firstOrNull()!!
            toProcessNames.remove(key)
            if (processed.contains(key)) {
                continue
            }
            processed.add(key)
            // Example: a remaining group has fields {x, y} and a group in attachmentManager has
            // {Y, z}. Visiting "y" adds "z", so queue ends up as {x, y, z}.
            for (otherGroup in attachmentManager.fieldGroups) {
                if (otherGroup.fields.any { field -> field.equals(key, ignoreCase = true) }) {
                    for (field in otherGroup.getFields()) {
                        val lowerField = field.lowercase()
                        queue.add(lowerField)
                        if (!processed.contains(lowerField)) {
                            toProcessNames.add(lowerField)
                        }
                    }
                }
            }
        }

        val relatedFieldNames = queue.toList()
        // Matching is case-insensitive and runs over getAllFieldElements, so fields that are
        // currently hidden are included as well.
        val fields = getAllFieldElements().filterIsInstance<AttributeListItem>().filter { field ->
            relatedFieldNames.any { relatedName ->
                relatedName.equals(field.getFieldName(), ignoreCase = true)
            }
        }
        // The auto-complete decision is made once for the whole set, so every matched field gets
        // the same value.
        val shouldAutoCompleteFields = AuthSettings.shouldAutoComplete(fields, isNewFeature)
        for (field in fields) {
            field.controller.state.autoCompleting = shouldAutoCompleteFields
            field.isShown = true
            CoroutineLauncher.notifyError(field.errorEvent)
        }
    }

    /**
     * Flattens one level only. Items that are neither a group nor a VisibilityController add
     * nothing, and visibility is not checked.
     */
    public fun getAllFieldElements(): ArrayList<Any> {
        val results = ArrayList<Any>()
        for (item in attachmentItems) {
            val children = when (item) {
                is VelmeZaGroupListItem -> item.listItems
                is VisibilityController -> ViewModelScopeUtils.itemsOf(item)
                else -> emptyList<Any>()
            }
            results.addAll(children)
        }
        return results
    }

    public fun getFieldGroups(): ArrayList<VelmeZaGroupListItem> {
        return ArrayList(attachmentItems.filterIsInstance<VelmeZaGroupListItem>())
    }

    /**
     * Keeps only visible attribute items whose controller reports isValid.
     */
    public fun getEditableFields(): ArrayList<AttributeListItem> {
        return ArrayList(getVisibleElements().filterIsInstance<AttributeListItem>().filter { controller ->
            controller.controller.isValid()
        })
    }

    /**
     * A group adds its visible children only while visibleLive is true, and a null child list
     * counts as empty. A VisibilityController adds its items only while isVisible holds true, so a
     * LiveData that has no value yet counts as hidden.
     */
    public fun getVisibleElements(): ArrayList<Any> {
        val results = ArrayList<Any>()
        for (item in attachmentItems) {
            val children = when (item) {
                is VelmeZaGroupListItem -> if (item.visibleLive.value == true) item.visibleItemList.value ?: emptyList<Any>() else emptyList<Any>()
                is VisibilityController -> if (item.isVisible().value == true) ViewModelScopeUtils.itemsOf(item) else emptyList<Any>()
                else -> emptyList<Any>()
            }
            results.addAll(children)
        }
        return results
    }

    /**
     * Returns null when there is no current feature. The renderer's symbol wins when there is one;
     * otherwise the geometry type picks a fallback.
     */
    public fun getDefaultSymbol(): Symbol? {
        val feature = featureState.currentFeature ?: return null
        val renderer = FeatureExtensions.resolveRenderer(feature)
        if (renderer != null) {
            val rendererSymbol = renderer.getSymbol(feature, true)
            if (rendererSymbol != null) {
                return rendererSymbol
            }
        }
        return when (feature.featureTable.geometryType) {
            // Multipoints share the point marker. Polygons and any other type reach the fill
            // branch, which has a 2-unit outline.
            GeometryType.POINT, GeometryType.MULTIPOINT -> SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, -16776961, 10.0f)
            GeometryType.POLYLINE -> SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, -16776961, 2.0f)
            else -> SimpleFillSymbol(SimpleFillSymbol.Style.SOLID, -16776961, SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, -16776961, 2.0f))
        }
    }

    /**
     * Returns an empty string when there is no session. Titles come either from the form's title
     * resolver or from the popup.
     */
    public fun getPopupText(): String {
        val sessionManager = featureState.sessionWithNullableFeature ?: return ""

        return if (sessionManager.usesFormTitle()) {
            sessionManager.titleResolver?.apply {
                // The resolver receives a Dismissed event before its currentTitle is read, and a
                // missing resolver or title yields "".
                onFormEvent(FormEvent.Dismissed)
            }?.currentTitle ?: ""
        } else {
            // Any exception thrown while getting the popup or its title gives "" instead of
            // propagating.
            try {
                val popup = sessionManager.popupManager.popup
                getPopupTitle(popup, sessionManager.resources)
            } catch (e: Exception) {
                ""
            } ?: ""
        }
    }

    /**
     * Returns null when there is no feature or it has no GNSS fields. The three flags mean
     * inaccurate, stale and missing the required fix type. A null location reports stale as false,
     * while the other two flags depend on how AuthSettings treats null.
     */
    public fun getFieldStatus(location: PositionFix?): GpsPointProblem? {
        val feature = featureState.currentFeature
        if (feature == null || !hasGnssFields(feature)) {
            return null
        }
        val mapSettingsResolver = mapSettingsResolver
        return GpsPointProblem(
            !AuthSettings.isAccurate(location, mapSettingsResolver),
            location?.isStale() ?: false,
            !AuthSettings.hasRequiredFixType(location, mapSettingsResolver)
        )
    }

    /**
     * Order of checks: text elements first, then non-field elements give null, then read-only,
     * then radio buttons, then switch or text box.
     */
    public fun createElement(element: VelmeZaElement, manager: VelmeZaManager): VisibilityController? {
        if (element is VelmeZaText) {
            return VelmeZaTextViewModel(element, manager, ViewModelScopeUtils.scopeOf(this), getApplication())
        }
        if (element !is VelmeZaField) {
            return null
        }
        // A field element whose popup field cannot be found produces no item.
        val field = manager.findPopupField(element.fieldName) ?: return null
        val textAreaFormField = TextAreaFormField(getApplication<Application>().resources!!, manager, field, element)
        val editable = manager.isEditable(element)
        val feature = attributes
        val value = feature?.get(field.fieldName)
        // The read-only path is taken before the input type is looked at, so non-editable fields
        // never become radio buttons or switches.
        if (!editable) {
            val textElement = AttributePopupField(textAreaFormField)
            return ReadOnlyListItem(ViewModelScopeUtils.scopeOf(this), getApplication(), textElement, textAreaFormField, value).apply {
                restartJobsFor(textElement)
            }
        }
        val type = element.inputType
        if (type is VelmeZaInputTypeRadioButtons) {
            // Radio buttons are only used when the current value is empty or one of the allowed choices
            fun containsCodedValue(field: AttributePopupField, value: Any?): Boolean? {
                // A null value counts as allowed, so an empty field can still use radio buttons.
                if (value == null) {
                    return true
                }
                val codedValueDomain = field.fieldDomain() as? CodedValueDomain
                return if (codedValueDomain != null) {
                    codedValueDomain.codedValues.any { it.code == value }
                } else {
                    // Without a coded-value domain, the value is compared with the table's feature
                    // type ids; if featureTypes is null the result is null.
                    field.entry.manager.feature.featureTable.featureTypes?.any { it.id == value }
                }
            }
            val field = AttributePopupField(textAreaFormField)
            // Only type-mode fields or coded-domain fields are checked. The comparison with false
            // turns a null result into true. Example: value 3 with codes {1, 2} gives false, so
            // the element drops to the switch or text-box path.
            val shouldUseRadio = (if (field.inputKind() == FeatureTypeMode.Type || field.fieldDomain() is CodedValueDomain) containsCodedValue(
                field,
                textAreaFormField.currentValue()
            ) else false) != false
            if (shouldUseRadio) {
                val radioElement = AttributePopupField(textAreaFormField)
                return RadioButtonsListItem(ViewModelScopeUtils.scopeOf(this), getApplication(), radioElement, textAreaFormField, value).apply {
                    restartJobsFor(radioElement)
                    CoroutineLauncher.initLiveData(selectionSource, ViewModelScopeUtils.scopeOf(this@EditFeatureViewModel), ItemSelectedHandler(this@EditFeatureViewModel, this))
                }
            }
        }
        // A switch is built only when the input type is a switch and the entry allows it; every
        // other case becomes a text box, including radio elements whose value was rejected.
        return if (type !is VelmeZaInputTypeSwitch || !textAreaFormField.canUseSwitch()) {
            createTextBoxListItem(textAreaFormField, value)
        } else {
            createSwitchElement(textAreaFormField, value)
        }
    }

    /**
     * The item runs in this view model's scope, and each picked value is written back through
     * setFieldValue on that item.
     */
    public fun createSwitchElement(entry: DomainFieldEntry, value: Any?): AttributePopupViewModel {
        val attributeListItem = AttributePopupField(entry)
        return AttributePopupViewModel(ViewModelScopeUtils.scopeOf(this), getApplication(), attributeListItem, entry, value).apply {
            restartJobsFor(attributeListItem)
            CoroutineLauncher.initLiveData(pickedValueSource, ViewModelScopeUtils.scopeOf(this@EditFeatureViewModel)) { value -> setFieldValue(this, value) }
        }
    }
}
