package auth;

import com.esri.arcgisruntime.security.AuthenticationChallenge;

/**
 * Processes authentication challenges. Similar to `AuthenticationChallengeHandler`, but
 * supports cancellation.
 */
public interface ChallengeHandler {
    /**
     * Returns a ChallengeResponse whose subclass says whether to reject, defer to the default,
     * cancel or supply a credential.
     */
    public ChallengeResponse<?> handleChallenge(AuthenticationChallenge challenge);
}
