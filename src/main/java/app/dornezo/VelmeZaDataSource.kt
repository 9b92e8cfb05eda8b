package app.dornezo

import analytics.ContingentValueAction
import app.editing.onFailure
import app.editing.onSuccess
import app.portal.awaitLoaded
import app.ui.Result
import com.esri.arcgisruntime.data.ArcGISFeatureTable
import com.esri.arcgisruntime.data.CodedValueDomain
import com.esri.arcgisruntime.data.ContingentNullValue
import com.esri.arcgisruntime.data.FeatureTable
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.loadable.LoadStatus
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener
import com.esri.arcgisruntime.loadable.Loadable
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaDefinition
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaInputTypeComboBox
import logging.AppLogger
import logging.AppLogger.LogCategory
import app.analytics4.Analytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import org.json.JSONException
import org.json.JSONObject
import app.util.toJsonObject

internal class VelmeZaDataSource(private val scope: CoroutineScope) {
    /**
     * Cache of feature form definition JSON objects loaded from the published JSON of a feature
     * table.
     */
    @JvmField val loadStates = mutableMapOf<ArcGISFeatureTable, VelmeZaInfo>()

    /**
     * Async loadables waiting to load feature form definitions.
     */
    private val pendingLoadables = mutableListOf<Loadable>()

    /**
     * Used to resume loading the feature form when a failed loadable loads.
     */
    private val loadStatusListener: LoadStatusChangedListener = LoadStatusChangedListener { event -> (event.source as? Loadable)?.let { loadable -> loadable.removeLoadStatusChangedListener(loadStatusListener); pendingLoadables.remove(loadable); add(loadable) } }

    /**
     * Loading state for the form.
     */
    private val loadingState = MutableStateFlow(false)

    /**
     * True if any loadStates have a Job with isCompleted is false. False otherwise.
     */
    val isLoading: StateFlow<Boolean> = loadingState

    /**
     * Load the feature form definition from the published JSON and verify it is supported.
     *
     * @param loadable the [Loadable] to load the feature form from the [Loadable.unsupportedJson].
     * @return [Result.Success] with the [VelmeZaDefinition] or null if not found, otherwise
     * a [Result.Failure].
     */
    suspend fun loadFormDefinition(loadable: Loadable): Result<VelmeZaDefinition?, Exception> {
        // Only ArcGIS feature tables, directly or behind a feature layer, can hold a form
        // definition; anything else yields no definition without an error.
        val table = when (loadable) {
            is ArcGISFeatureTable -> loadable
            is FeatureLayer -> loadable.featureTable as? ArcGISFeatureTable ?: return Result.Success(null)
            else -> return Result.Success(null)
        }
        tryLoadAndAwait(loadable).onFailure {
            val prefix = when (loadable) {
                is FeatureTable -> "Table (${loadable.displayName})"
                is FeatureLayer -> "Layer (${loadable.name})"
                else -> "Loadable"
            }
            AppLogger.log("$prefix failed to load with error: ${it.localizedMessage}", LogCategory.Loading)
            return@loadFormDefinition Result.Failure(it)
        }
        val formInfo = formInfoJson(loadable) ?: return Result.Success(null)
        // A decode exception and a decoded null are both reported as invalid JSON.
        val definition = try {
            VelmeZaDefinition.FEATURE_FORM_DEFAULT_JSON.decodeFromJsonElement<VelmeZaDefinition?>(formInfo)
        } catch (e: Exception) {
            AppLogger.log("Could not decode feature form definition Json", LogCategory.FeatureForms)
            null
        } ?: return Result.Failure(JSONException("Invalid JSON"))
        // Set difference of lowercased names: any form element whose field is absent from the
        // table, compared case-insensitively, makes the whole definition fail, e.g. form {a, B}
        // against table {A} leaves {b}.
        val formFields =
            VelmeZaDefinition.flatten(definition.formElements).map { it.fieldName.lowercase() }.toSet() - table.fields.map { it.name.lowercase() }.toSet()
        if (formFields.isNotEmpty()) {
            AppLogger.log(
                "${table.displayName}: formInfo references fields that are missing in the table: $formFields",
                LogCategory.FeatureForms,
            )
            return Result.Failure(UnsupportedOperationException("VelmeZaDefinition contains invalid fields"))
        }
        // Check for unsupported elements.
        var hasUnsupportedElements = false
        // A contingent values definition that fails to load is not an error for the form; the
        // contingency checks below are then skipped and the definition is accepted.
        loadContingentValuesDefinition(table)
        if (table.contingentValuesDefinition.loadStatus == LoadStatus.LOADED) {
            val formElements = VelmeZaDefinition.flatten(definition.formElements)
            val fieldGroups = table.contingentValuesDefinition.fieldGroups
            val contingentFields = fieldGroups.flatMap { it.fields }.map { it.lowercase() }.toSet()
            // Note: Contingent value fields are considered invalid if no "combobox" input type exists.
            val comboFields = formElements.filter {
                // A field with contingent values and a coded value domain must be edited through a
                // combo box; any other input type makes the form unsupported.
                it.inputType !is VelmeZaInputTypeComboBox &&
                        it.fieldName.lowercase() in contingentFields &&
                        table.getField(it.fieldName)?.domain is CodedValueDomain
            }.map { it.fieldName }
            if (comboFields.isNotEmpty()) {
                AppLogger.log(
                    "${table.displayName}: formInfo uses input type other than combo box for fields with contingent values and coded value domain: $comboFields",
                    LogCategory.FeatureForms,
                )
                hasUnsupportedElements = true
            }
            val noValueFields = formElements.filter {
                val input = it.inputType
                val fieldName = it.fieldName.lowercase()
                // A combo box that forbids no value cannot satisfy a contingency that allows a
                // null value for that field, so such a form is rejected.
                input is VelmeZaInputTypeComboBox &&
                        !input.shouldShowNoValue &&
                        fieldName in contingentFields &&
                        table.getField(it.fieldName)?.domain is CodedValueDomain &&
                fieldGroups.any { fieldGroup ->
                    val field = fieldGroup.fields.firstOrNull { field ->
                        field.lowercase() == fieldName
                    } ?: return@any false
                    // Contingency values are looked up by the field name exactly as the field
                    // group spells it, which is why the case-insensitive match above returns that
                    // spelling rather than the form's.
                    fieldGroup.contingencies.any { contingency ->
                        contingency.values[field] is ContingentNullValue
                    }
                }
            }.map { it.fieldName }.toList()
            if (noValueFields.isNotEmpty()) {
                AppLogger.log(
                    "${table.displayName}: formInfo disables no-value for fields with null contingent values: $noValueFields",
                    LogCategory.FeatureForms,
                )
                hasUnsupportedElements = true
            }
        }
        // Both contingency checks run before deciding so every offending field is logged, not just
        // the first group found.
        return if (hasUnsupportedElements) {
            Result.Failure(UnsupportedOperationException("VelmeZaDefinition contains invalid fields"))
        } else {
            Result.Success(definition)
        }
    }

    /**
     * Get the form info json from the [loadable]'s [unsupportedJson].
     *
     * @param loadable the Loadable.
     * @return the VelmeZa JSON as a [JsonObject] or null.
     */
    private fun formInfoJson(loadable: Loadable): JsonObject? {
        val unsupportedJson = when (loadable) {
            is ArcGISFeatureTable -> loadable.unsupportedJson
            is FeatureLayer -> loadable.unsupportedJson
            else -> return null
        }
        // A missing or non-object formInfo means the source has no form, reported as success with
        // null rather than an error.
        val formInfo = unsupportedJson["formInfo"] as? Map<String, Any> ?: return null
        return JSONObject(formInfo).toJsonObject()
    }

    /**
     * Adds a feature table or layer and attempts to load its feature form definition.
     *
     * Do nothing if [loadable] is not an ArcGISFeatureTable or FeatureLayer
     */
    fun add(loadable: Loadable) {
        val table = when (loadable) {
            is ArcGISFeatureTable -> loadable
            is FeatureLayer -> loadable.featureTable as? ArcGISFeatureTable ?: return
            else -> return
        }
        // Each add gets its own job so isLoading can be derived from whether any job is still
        // incomplete; re-adding the same table replaces its entry and the older job no longer
        // counts.
        val loadJob = SupervisorJob()
        val info = VelmeZaInfo(loadJob)
        loadStates[table] = info
        updateLoadingState()
        scope.launch {
            // On failure the definition is cleared so a stale definition from an earlier attempt
            // is never returned.
            loadFormDefinition(loadable).onSuccess {
                info.definition = it
                info.isError = false
            }.onFailure {
                info.definition = null
                info.isError = true
            }
            // Only a definition that is still missing because the loadable itself failed to load
            // is queued for retry; decode and field-validation failures on a loaded source are not
            // retried, because reloading would give the same JSON.
            if (info.definition == null && loadable.loadStatus == LoadStatus.FAILED_TO_LOAD) {
                pendingLoadables.add(loadable)
                loadable.addLoadStatusChangedListener(loadStatusListener)
            }
            // The job must be completed before recomputing the loading state, otherwise this entry
            // would keep isLoading true forever.
            loadJob.complete()
            updateLoadingState()
        }
    }

    /**
     * Returns the previously loaded feature form definition if it exists for the desired table, or
     * null if not found.
     */
    fun getFormDefinition(table: ArcGISFeatureTable): VelmeZaDefinition? {
        return loadStates[table]?.definition
    }

    /**
     * Load the contingent values definition for the feature [table].
     *
     * @param table the Feature Table to load the contingent values definition.
     */
    private suspend fun loadContingentValuesDefinition(table: ArcGISFeatureTable) {
        // A definition that already failed is not retried here, which keeps repeated form loads
        // from re-requesting it.
        if (table.contingentValuesDefinition.loadStatus == LoadStatus.LOADED ||
            table.contingentValuesDefinition.loadStatus == LoadStatus.FAILED_TO_LOAD
        ) {
            return
        }
        tryLoadAndAwait(table.contingentValuesDefinition).onSuccess {
            if (table.contingentValuesDefinition.fieldGroups.isNotEmpty()) {
                ContingentValueAction.LoadSuccess.track()
            }
        }.onFailure {
            AppLogger.log(
                "Table (${table.displayName}) error loading contingent values: ${it.localizedMessage}",
                LogCategory.Loading,
            )
            Analytics.track("Contingent Values", "contingent_value_load", "error", null)
            // Keeps at most the first 200 characters of the message; a message shorter than that
            // is sent whole, and a null message sends a null error string.
            val err = it.message?.substring(0, 200.coerceAtMost(it.message!!.length))
            Analytics.track("Contingent Values", "contingent_value_load_error", err, null)
        }
    }

    private suspend fun tryLoadAndAwait(loadable: Loadable): Result<Unit, Exception> {
        loadable.loadAsync()
        loadable.awaitLoaded()
        // Success only means the load did not fail; any other final status counts as loaded.
        return if (loadable.loadStatus == LoadStatus.FAILED_TO_LOAD) {
            Result.Failure(loadable.loadError ?: Exception("Loadable failed to load and loadError is null."))
        } else {
            Result.Success(Unit)
        }
    }

    private fun updateLoadingState() {
        loadingState.value = loadStates.values.any { !it.loadJob.isCompleted }
    }
}
