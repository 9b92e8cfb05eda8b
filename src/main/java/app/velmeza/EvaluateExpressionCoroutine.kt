/*
 * Evaluates an Arcade expression for this evaluator's feature. It cancels the request's previous
 * job, waits for the Arcade evaluator to load, and returns the load error as a Failure instead of
 * evaluating. Otherwise it builds a form event that matches the request's profile. Constraint and
 * form-calculation profiles get events for the feature, while any other profile is logged and
 * evaluated with an idle event.
 */
package app.velmeza

import app.portal.FeatureExtensions
import android.util.Log
import logging.AppLogger
import logging.AppLogger.LogCategory
import app.portal.EditType
import app.portal.FormEvent
import app.portal.awaitLoaded
import app.portal.evaluateForFeature
import app.ui.Result
import com.esri.arcgisruntime.arcade.ArcadeEvaluationResult
import com.esri.arcgisruntime.arcade.ArcadeProfile

internal suspend fun VelmeZaExpressionEvaluator.evaluateExpression(request: ArcadeExpressionHolder) : Result<ArcadeEvaluationResult, Exception> {
    // Cancels any evaluation still running from this request's earlier call before starting again.
    request.job?.cancel()
    request.evaluator.awaitLoaded()
    if (request.evaluator.loadError != null) {
        // Clears the job so a failed load leaves no evaluation recorded as running.
        request.job = null
        AppLogger.log("ArcadeEvaluator failed to load with error: ${request.evaluator.loadError}", LogCategory.Arcade, Log.INFO)
        return Result.Failure<ArcadeEvaluationResult, Exception>(request.evaluator.loadError)
    }
    return when (request.profile) {
        ArcadeProfile.CONSTRAINT -> {
            request.evaluator.evaluateForFeature(FormEvent.ConstraintEvent(feature))
        }
        ArcadeProfile.FORM_CALCULATION -> {
            // The edit type is insert for a new feature and update otherwise, and the original
            // feature may still be null if it was never loaded.
            request.evaluator.evaluateForFeature(FormEvent.FormCalculationEvent(
                feature,
                originalFeature,
                if (FeatureExtensions.isNewFeature(feature)) EditType.InsertEditType.instance else EditType.UpdateEditType.instance,
                featureLayer,
                featureTable,
                map
            ))
        }
        else -> {
            // unsupported evaluator profile
            AppLogger.log("ArcadeEvaluator evaluating unsupported profile: ${request.profile})", LogCategory.Arcade, Log.INFO)
            request.evaluator.evaluateForFeature(FormEvent.IdleEvent.instance)
        }
    }
}
