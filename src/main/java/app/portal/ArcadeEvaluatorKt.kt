/*
 * Evaluates an Arcade expression with a set of $variables chosen by the kind of form event.
 * evaluateForFeature builds the variable map for each event type and hands it to evaluate.
 * evaluate waits on the evaluator's async call and returns either Success or Failure, so callers
 * never see a thrown exception.
 */
package app.portal

import app.ui.Result
import app.ui.Result.Failure
import com.esri.arcgisruntime.arcade.ArcadeEvaluationResult
import com.esri.arcgisruntime.arcade.ArcadeEvaluator
import com.esri.arcgisruntime.data.GeodatabaseFeatureTable
import com.esri.arcgisruntime.data.ServiceFeatureTable

/**
 * Arcade allows defining $variables to help manage feature interaction.  Most of the popular ones
 * are addressed.  Some additional client-specific ones, like "layer", and "editType" also
 * need to be addressed.
 */
suspend fun ArcadeEvaluator.evaluateForFeature(eventInfo:FormEvent): Result<ArcadeEvaluationResult, Exception> {
    // Calculation events get the full set. $layer falls back to the feature table when no layer is
    // set, and $datastore is null for other table types. Constraint events pass only $feature, and
    // idle events pass no variables.
    return when (eventInfo) {
        is FormEvent.FormCalculationEvent -> this.evaluate(
            mapOf(
                "\$feature"             to eventInfo.feature,
                "\$originalFeature"     to eventInfo.originalFeature,
                "\$editContext"         to mapOf("editType" to eventInfo.editType.label),
                "\$layer"               to (eventInfo.layer ?: eventInfo.featureTable),
                "\$featureSet"          to eventInfo.featureTable,
                "\$datastore"           to when(val table = eventInfo.featureTable) {
                    is GeodatabaseFeatureTable -> table.geodatabase
                    is ServiceFeatureTable -> table.serviceGeodatabase
                    else -> null
                },
                "\$map"                 to eventInfo.map,
            )
        )

        is FormEvent.ConstraintEvent -> this.evaluate(
            mapOf(
                "\$feature" to eventInfo.feature
            )
        )

        is FormEvent.IdleEvent -> this.evaluate(
            mapOf()
        )
    }
}

suspend fun ArcadeEvaluator.evaluate(variables: Map<String, Any?>): Result<ArcadeEvaluationResult, Exception> {
    // Any exception thrown while starting or awaiting the evaluation is caught and returned as
    // Failure.
    return try{
        Result.Success(this.evaluateAsync(variables).awaitFuture())
    } catch (e:Exception) {
        Failure(e)
    }
}
