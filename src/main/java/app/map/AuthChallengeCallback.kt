/*
 * Routes an authentication challenge to a UI prompt. On the main dispatcher it takes a new id,
 * registers a deferred in the view model's pending map under that id, and posts a prompt event. It
 * then suspends until something completes that deferred.
 */
package app.map

import app.auth.AuthChallengeHandler
import app.auth.ChallengePromptInfo
import app.auth.ChallengePromptResponse
import app.auth.ProcessChallengeInfo
import app.editing.CoroutineLauncher
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AuthChallengeCallback(
    val viewModel: MapViewModel
) : AuthChallengeHandler.ChallengeResponder {

    override suspend fun respond(challenge: ProcessChallengeInfo): ChallengePromptResponse {
        return withContext(Dispatchers.Main) {
            // incrementAndGet gives each challenge its own key, so concurrent prompts never share
            // a pending entry.
            val id = viewModel.tokenCounter.incrementAndGet()
            val deferred = CompletableDeferred<ChallengePromptResponse>()
            viewModel.pendingRequests[id] = deferred

            // The prompt completes the deferred registered under this id
            CoroutineLauncher.postEvent(viewModel.authChannel,
                ChallengePromptInfo(challenge, true, id, viewModel)
            )
            deferred.await()
        }
    }
}
