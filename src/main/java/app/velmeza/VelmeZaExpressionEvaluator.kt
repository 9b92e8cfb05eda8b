package app.velmeza

import app.editing.onFailure
import app.editing.valueOrNull
import app.ui.Result
import com.esri.arcgisruntime.arcade.ArcadeEvaluationResult
import com.esri.arcgisruntime.arcade.ArcadeProfile
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.data.ArcGISFeatureTable
import com.esri.arcgisruntime.data.QueryParameters
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.mapping.ArcGISMap
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaDefinition
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaField
import logging.AppLogger
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaGroup
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar

class VelmeZaExpressionEvaluator(
    coroutineScope: CoroutineScope,
    /**
     * The feature being evaluated by [Arcade expressions][ArcadeExpression].
     */
    val feature: ArcGISFeature,
    /**
     * The [ArcGISMap] that contains the feature being displayed in the form.
     */
    val map: ArcGISMap,
    definition: VelmeZaDefinition
) {

    /**
     * The original version of the [feature], loaded when an expression
     * references `$originalFeature`.
     */
    var originalFeature: ArcGISFeature? = null

    /**
     * The expressions associated with this feature form.
     */
    val expressions: Map<String, ArcadeExpressionHolder>

    /**
     * The last evaluation results for each of the [expressions], by name.
     */
    private var evaluationResults: Map<String, Result<ArcadeEvaluationResult, Exception>> = mapOf()

    /**
     * The [evaluationResults] for a given [expressionName]. Contains the
     * result of the evaluation, or `null` if it does not exist.
     */
    fun getExpressionResult(expressionName: String): ArcadeEvaluationResult? =
        evaluationResults[expressionName]?.valueOrNull()

    /**
     * The table that the [feature] belongs to.
     */
    val featureTable: ArcGISFeatureTable = feature.featureTable as ArcGISFeatureTable

    /**
     * The [FeatureLayer] that the [featureTable] belongs to, if it is
     * part of a Feature Layer.
     */
    val featureLayer: FeatureLayer? = feature.featureTable.layer as? FeatureLayer

    /**
     * The [Job] that loads the [originalFeature].
     */
    private val evaluationJob: Job?

    val hasOriginalFeatureRef: Boolean by lazy {
        // This is a plain text search, so a match inside a string literal or a comment also
        // triggers loading.
        expressions.values.any {
            it.arcadeExpression.expression.contains("\$originalFeature")
        }
    }

    init {
        // Add expressions to the map.
        val expressions = mutableSetOf<ArcadeExpressionHolder>()
        // Only one level of grouping is walked; elements in a group are visited, but a group
        // inside a group is not.
        definition.formElements.forEach { element ->
            when (element) {
                is VelmeZaGroup -> {
                    // The group's visibility expression is added as a constraint.
                    definition.addExpression(
                        expressions,
                        element.visibilityExpression,
                        ArcadeProfile.CONSTRAINT
                    )
                    element.formElements.forEach { subElement ->
                        when (subElement) {
                            is VelmeZaField -> {
                                definition.addFormFieldElementExpressions(
                                    expressions,
                                    subElement
                                )
                            }

                            is VelmeZaText -> {
                                definition.addTextElementExpressions(expressions, subElement)
                            }

                            else -> Unit
                        }
                    }
                }

                is VelmeZaField -> {
                    definition.addFormFieldElementExpressions(
                        expressions,
                        element
                    )
                }

                is VelmeZaText -> {
                    definition.addTextElementExpressions(expressions, element)
                }

                else -> Unit
            }
        }
        // If two holders share a name, associateBy keeps the last one.
        this.expressions = expressions.associateBy { it.name }

        // Loading starts as soon as the evaluator is built so it can overlap with form setup;
        // evaluateExpressions joins it before evaluating.
        evaluationJob = coroutineScope.launch {
            loadOriginalFeature()
        }
    }

    /**
     * Loads the [originalFeature]. We need to duplicate it so that we
     * can compare values when it is modified later.
     */
    private suspend fun loadOriginalFeature() {
        withContext(Dispatchers.Default) {
            // The query runs only when some expression references $originalFeature and no copy has
            // been loaded yet, so forms without that reference never query the table.
            if (hasOriginalFeatureRef && originalFeature == null) {
                AppLogger.log(
                    "Loading original feature for ${this@VelmeZaExpressionEvaluator}...",
                    category = AppLogger.LogCategory.Arcade
                )
                val queryParameters = QueryParameters()
                // Single quotes in the global ID are doubled so that the value stays inside the
                // quoted SQL literal; for example, a'b becomes 'a''b'.
                queryParameters.whereClause =
                    "globalid = '${feature.attributes["globalid"].toString().replace("'", "''")}'"
                // get() blocks until the query finishes, which is why this runs on
                // Dispatchers.Default.
                val queryResult = featureTable.queryFeaturesAsync(queryParameters).get()
                // When no row matches, originalFeature stays null and is not retried, because this
                // job runs only once.
                val queriedFeature = queryResult.firstOrNull() as? ArcGISFeature
                if (queriedFeature == null) {
                    AppLogger.log(
                        "Feature not found: ${this@VelmeZaExpressionEvaluator}",
                        category = AppLogger.LogCategory.Arcade
                    )
                }
                originalFeature = queriedFeature
            }
        }
    }

    /**
     * Evaluate every [expressions].
     *
     * @return [SaveResult.Changes] if any expression was evaluated with a different
     * result than the last-tracked result, [SaveResult.Cancelled] if any evaluation
     * was cancelled, or [SaveResult.NoChanges] if there were no changes.
     */
    suspend fun evaluateExpressions(): SaveResult {
        // Waits for the original feature to load, because expressions that reference
        // $originalFeature need it before they are evaluated.
        evaluationJob?.join()
        var result: SaveResult = SaveResult.NoChanges
        val newEvaluationResults = mutableMapOf<String, Result<ArcadeEvaluationResult, Exception>>()
        val evaluations = expressions.values.map { holder ->
            val oldEvaluationResult = evaluationResults[holder.name]
            // coroutineScope waits for its launched child before returning, so each expression
            // finishes evaluating before the next one starts and the returned job is already
            // complete.
            val job = coroutineScope {
                launch {
                    val newEvaluationResult =
                        withContext(Dispatchers.Default) { evaluateExpression(holder) }
                            .onFailure { e ->
                                AppLogger.log(
                                    "Expression failed to evaluate:\\nName: ${holder.name}\\nError: $e",
                                    category = AppLogger.LogCategory.Arcade
                                )
                            }
                    var hasChanged = true
                    // Only strings, doubles, booleans and calendars are compared by value; any
                    // other result type counts as unchanged only when it is the same instance, so
                    // such results usually report a change on every pass.
                    fun Any?.equalsOrBothNull(other: Any?) = when {
                        this == null && other == null -> true
                        this == null || other == null -> false
                        this is String && other is String -> this == other
                        this is Double && other is Double -> this == other
                        this is Boolean && other is Boolean -> this == other
                        this is Calendar && other is Calendar -> this == other
                        else -> this === other
                    }
                    // A switch between success and failure keeps hasChanged true, as does a first
                    // evaluation with no earlier result.
                    if (oldEvaluationResult is Result.Success && newEvaluationResult is Result.Success) {
                        hasChanged =
                            !newEvaluationResult.value.result.equalsOrBothNull(oldEvaluationResult.value.result)
                    } else if (oldEvaluationResult is Result.Failure && newEvaluationResult is Result.Failure) {
                        // Two failures count as the same when both the localized message and the
                        // cause's message match, so a failure that repeats does not report a
                        // change each time.
                        hasChanged =
                            oldEvaluationResult.exception.localizedMessage != newEvaluationResult.exception.localizedMessage ||
                                oldEvaluationResult.exception.cause?.message != newEvaluationResult.exception.cause?.message
                    }
                    // Once any expression reports a change, the overall result stays Changes.
                    if (result == SaveResult.NoChanges && hasChanged) {
                        result = SaveResult.Changes
                    }
                    newEvaluationResults[holder.name] = newEvaluationResult
                }
            }
            // The holder keeps its job, which is already finished by this point.
            holder.job = job
            job
        }
        evaluations.joinAll()
        // A cancelled evaluation skips the assignment below, so the previous results stay in place
        // for the next comparison.
        if (evaluations.any { it.isCancelled }) {
            return SaveResult.Cancelled
        }
        evaluationResults = newEvaluationResults
        return result
    }
}

/**
 * Adds a holder for the definition's expression named [name], evaluated with [profile]; a name the
 * definition doesn't hold (or a definition without expressionInfos) adds nothing.
 */
private fun VelmeZaDefinition.addExpression(
    expressions: MutableSet<ArcadeExpressionHolder>,
    name: String?,
    profile: ArcadeProfile
) {
    val info = expressionInfos.orEmpty().firstOrNull { it.name == name } ?: return
    expressions.add(ArcadeExpressionHolder(info, profile))
}

/**
 * A field's visibility, editable and required expressions are constraints (read as Booleans by
 * VelmeZaManager); its value expression is a form calculation.
 */
private fun VelmeZaDefinition.addFormFieldElementExpressions(
    expressions: MutableSet<ArcadeExpressionHolder>,
    field: VelmeZaField
) {
    addExpression(expressions, field.visibilityExpression, ArcadeProfile.CONSTRAINT)
    addExpression(expressions, field.editableExpressionName, ArcadeProfile.CONSTRAINT)
    addExpression(expressions, field.requiredExpressionName, ArcadeProfile.CONSTRAINT)
    addExpression(expressions, field.valueExpressionName, ArcadeProfile.FORM_CALCULATION)
}

/** A text element's visibility expression is a constraint. */
private fun VelmeZaDefinition.addTextElementExpressions(
    expressions: MutableSet<ArcadeExpressionHolder>,
    text: VelmeZaText
) {
    addExpression(expressions, text.visibilityExpression, ArcadeProfile.CONSTRAINT)
}
