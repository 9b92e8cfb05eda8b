/*
 * Ends editing by calling stopEditing(true) on the view model, written as a suspend function that
 * takes a CoroutineScope.
 */
package app.editmultiple

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SubmitWithoutValidatingAction(
    private val viewModel: MultiVelmeZaViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.stopEditing(true)
}
