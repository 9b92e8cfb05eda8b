/*
 * Turns an authentication challenge into a UI prompt and suspends until the view model completes
 * the matching request. Each prompt gets a fresh id, and its deferred is stored under that id in
 * pendingJobs before the prompt is published.
 */
package app.layers

import app.auth.ChallengePromptInfo
import app.auth.ChallengePromptResponse
import app.auth.ProcessChallengeInfo
import app.editing.CoroutineLauncher
import kotlinx.coroutines.CompletableDeferred

class PromptChallengeCoroutine(private val viewModel: LayersViewModel, private val challengeInfo: ProcessChallengeInfo) {
    suspend operator fun invoke(): ChallengePromptResponse {
        val requestId = viewModel.nextRequestId.incrementAndGet()
        val deferred = CompletableDeferred<ChallengePromptResponse>()
        // Stored before the prompt is published, so a reply to that id always finds its deferred.
        viewModel.pendingJobs.put(requestId, deferred)
        val challengePromptInfo = ChallengePromptInfo(challengeInfo, false, requestId, viewModel)
        CoroutineLauncher.setLiveValue(viewModel.layerMenu, challengePromptInfo)
        return deferred.await()
    }
}
