/*
 * Answers every authentication challenge with the shared CancelResponse instance, whose action is
 * CANCEL, without reading the challenge.
 */
package auth;

import com.esri.arcgisruntime.security.AuthenticationChallenge;

/**
 * Cancels all authentication challenges.
 */
public final class CancelChallengeHandler implements ChallengeHandler {
    @Override
    public ChallengeResponse<?> handleChallenge(AuthenticationChallenge challenge) {
        return ChallengeResponse.CancelResponse.instance;
    }
}
