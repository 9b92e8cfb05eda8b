/*
 * Runs expression evaluation for an edit form in two steps. On the main thread it launches
 * evaluation jobs for enabled child inputs that have no value, and for field elements that have a
 * current state, skipping any whose earlier job is still active. It then asks the form manager to
 * evaluate and, back on the main thread, applies the outcome to the same children and elements.
 */
package app.editing

import app.velmeza.VelmeZaTextWillEvaluate
import app.velmeza.FormEvent
import app.velmeza.SaveResult
import app.velmeza.willEvaluateExpression
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EvaluateExpressions(
    private val viewModel: EditFeatureViewModel
) {
    /**
     * Starts expression jobs for fields, evaluates through the manager, then sets edit mode from
     * the result. Any exception other than coroutine cancellation becomes Cancelled.
     */
    suspend fun run(): SaveResult {
        val children = viewModel.collectChildInputs()
        val textChildren = viewModel.collectFieldElements()
        // Exceptions thrown in this block are outside the try below and reach the caller
        // unchanged.
        withContext(Dispatchers.Main) {
            if (children != null) {
                for (child in children) {
                    if (child.formState.isEnabled()) {
                        if (child.valueLive.value != null) continue
                        val existing = child.pendingJob
                        // An earlier job that is still active is left running, so this pass does
                        // not launch a second one for that input.
                        if (existing != null && existing.isActive) continue
                        child.pendingJob = child.coroutineScope.launch {
                            child.willEvaluateExpression()
                        }
                    }
                }
            }
            for (element in textChildren) {
                if (element.currentState == null) continue
                val existing = element.coroutineJob
                if (existing != null && existing.isActive) continue
                element.coroutineJob = element.coroutineScope.launch {
                    VelmeZaTextWillEvaluate(element).evaluate()
                }
            }
        }
        return try {
            val manager = viewModel.featureState.formManager
            val result = manager?.evaluateExpressions() ?: SaveResult.NoChanges
            // Example: a null manager gives NoChanges, so didEvaluate is true and each child gets
            // setEditMode(edit = true); any other result gives edit = false.
            val didEvaluate = result == SaveResult.NoChanges || result == SaveResult.Cancelled
            withContext(Dispatchers.Main) {
                if (children != null) {
                    for (child in children) {
                        child.setEditMode(edit = didEvaluate)
                    }
                }
                for (element in textChildren) {
                    if (element.currentState == null) continue
                    if (didEvaluate) {
                        // Pending text jobs are cancelled and dismissed only when didEvaluate is
                        // true; otherwise they keep running.
                        element.coroutineJob?.cancel()
                        element.coroutineJob = null
                        element.syncFieldState(FormEvent.Dismissed.instance)
                    }
                }
            }
            result
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            SaveResult.Cancelled
        }
    }
}
