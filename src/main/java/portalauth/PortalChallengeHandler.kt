package portalauth

import auth.ChallengeHandler
import auth.ChallengeResponse
import com.esri.arcgisruntime.loadable.LoadStatus
import com.esri.arcgisruntime.portal.Portal
import com.esri.arcgisruntime.security.AuthenticationChallenge

/**
 * Answers the challenges met while signing in to a portal. A user-credential or OAuth challenge is
 * left to the default handler, which shows the credential prompt or the sign-in page of the OAuth
 * configuration that the start screen set before the load; but once the portal being signed in to
 * (not loaded yet) has refused the credential answered, its challenge is cancelled, so the sign-in
 * ends with its error instead of asking again. Any other kind (a self-signed or client
 * certificate) is rejected.
 */
class PortalChallengeHandler : ChallengeHandler {
    override fun handleChallenge(challenge: AuthenticationChallenge?): ChallengeResponse<*> =
        when (challenge?.type) {
            AuthenticationChallenge.Type.USER_CREDENTIAL_CHALLENGE ->
                if ((challenge.remoteResource as? Portal)?.let { it.loadStatus != LoadStatus.LOADED && it.credential != null } == true)
                    ChallengeResponse.CancelResponse.instance else ChallengeResponse.UseDefaultResponse.instance
            AuthenticationChallenge.Type.OAUTH_CREDENTIAL_CHALLENGE -> ChallengeResponse.UseDefaultResponse.instance
            else -> ChallengeResponse.RejectResponse.instance
        }
}
