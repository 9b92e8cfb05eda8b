package portalauth

import auth.ChallengeHandler
import auth.ChallengeResponse
import com.esri.arcgisruntime.security.AuthenticationChallenge

/**
 * Answers the challenges met while signing in to a portal. A user-credential or OAuth challenge is
 * left to the default handler, which shows the sign-in page of the OAuth configuration that the
 * start screen set before the load; any other kind (a self-signed or client certificate) is
 * rejected, so the sign-in ends with its error instead of waiting.
 */
class PortalChallengeHandler : ChallengeHandler {
    override fun handleChallenge(challenge: AuthenticationChallenge?): ChallengeResponse<*> =
        when (challenge?.type) {
            AuthenticationChallenge.Type.USER_CREDENTIAL_CHALLENGE,
            AuthenticationChallenge.Type.OAUTH_CREDENTIAL_CHALLENGE -> ChallengeResponse.UseDefaultResponse.instance
            else -> ChallengeResponse.RejectResponse.instance
        }
}
