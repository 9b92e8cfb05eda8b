/*
 * Answers ArcGIS authentication challenges by asking a suspending responder for a credential and
 * handing back its answer. Only user-credential challenges are handled: other types are rejected,
 * and a challenge with no remote resource is cancelled. A display name for the service is taken
 * from the layer, the feature table's layer, or a host name, and is passed to the responder
 * together with the last accepted username. The calling thread blocks until the responder answers.
 * A returned credential is forwarded and its username remembered, while a missing credential
 * cancels the challenge.
 */
package app.auth

import auth.ChallengeHandler
import auth.ChallengeResponse
import com.esri.arcgisruntime.data.ServiceFeatureTable
import com.esri.arcgisruntime.data.ServiceGeodatabase
import com.esri.arcgisruntime.layers.Layer
import com.esri.arcgisruntime.security.AuthenticationChallenge
import com.esri.arcgisruntime.security.UserCredential
import java.net.URI
import kotlinx.coroutines.runBlocking

class AuthChallengeHandler(
    private val callbacks: ChallengeResponder
) : ChallengeHandler {

    /** Holds a reference to the previously used username between challenge responses. */
    private var savedUserName: String? = null

    interface ChallengeResponder {
        suspend fun respond(info: ProcessChallengeInfo): ChallengePromptResponse
    }

    override fun handleChallenge(challenge: AuthenticationChallenge?): ChallengeResponse<*> {
        if (challenge == null
            || challenge.type != AuthenticationChallenge.Type.USER_CREDENTIAL_CHALLENGE) {
            return ChallengeResponse.RejectResponse
                .instance
        }

        // Determine the service's name from the RemoteResource
        val resource = challenge.remoteResource
            ?: return ChallengeResponse.CancelResponse
                .instance
        // The first non-null source wins, in this order: a Layer's name, a ServiceFeatureTable's
        // layer name, the host of the owning system URL, then a ServiceGeodatabase's host. When
        // all are null, an empty name is sent.
        val serviceName =
            (resource as? Layer)?.name
                ?: (resource as? ServiceFeatureTable)
                    ?.layer
                    ?.name
                ?: challenge.remoteResourceOwningSystemUrl?.let(::hostFromUrl)
                ?: (resource as? ServiceGeodatabase)
                    ?.uri
                    ?.let(::hostFromUrl)

        // Invoke the callback and wait for its answer
        val info = ProcessChallengeInfo(challenge, serviceName ?: "", savedUserName)
        // runBlocking holds the calling thread until respond returns, so the challenge is answered
        // synchronously.
        val challengeResponse = runBlocking { callbacks.respond(info) }
        val credential = challengeResponse.userCredential

        return if (credential != null) {
            // The username is only updated when a credential is returned, so a cancelled prompt
            // keeps the earlier name for the next challenge.
            savedUserName = challengeResponse.username
            ChallengeResponse.CredentialResponse<UserCredential>(credential)
        } else {
            ChallengeResponse.CancelResponse.instance
        }
    }
}

/** The host of [url] without a leading "www."; null when the url has no host or does not parse. */
@Suppress("TooGenericExceptionCaught")
fun hostFromUrl(url: String): String? = try {
    URI(url).host?.let { host ->
        if (host.startsWith("www.", ignoreCase = true)) host.substring(4) else host
    }
} catch (e: Exception) {
    // URI throws on malformed syntax, and any such exception gives null, the same as a URL with no
    // host.
    null
}
