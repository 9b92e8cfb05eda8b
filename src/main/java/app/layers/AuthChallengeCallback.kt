/*
 * Answers an authentication challenge by running a PromptChallengeCoroutine on the main dispatcher
 * and returning the response the user gives.
 */
package app.layers

import app.auth.AuthChallengeHandler
import app.auth.ChallengePromptResponse
import app.auth.ProcessChallengeInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AuthChallengeCallback(private val layersViewModel: LayersViewModel) : AuthChallengeHandler.ChallengeResponder {

    /**
     * Switching to Main means the prompt's request is registered and its live value set on the
     * main thread.
     */
    override suspend fun respond(challengeInfo: ProcessChallengeInfo): ChallengePromptResponse = withContext(
        Dispatchers.Main) {
        PromptChallengeCoroutine(layersViewModel, challengeInfo).invoke()
    }
}
