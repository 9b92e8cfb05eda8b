/*
 * Answers ArcGIS authentication challenges by asking each handler in ChallengeHandlerRegistry in
 * order. It returns the first response that carries an action. Otherwise, it passes the challenge
 * to the registry's default handler. It also has small helpers: one throws a NullPointerException,
 * and others build strings with StringBuilder.
 */
package app.map;

import auth.ChallengeHandler;
import auth.ChallengeHandlerRegistry;
import auth.ChallengeResponse;

import kotlin.jvm.internal.Intrinsics;

import com.esri.arcgisruntime.security.AuthenticationChallenge;
import com.esri.arcgisruntime.security.AuthenticationChallengeHandler;
import com.esri.arcgisruntime.security.AuthenticationChallengeResponse;
import com.esri.arcgisruntime.security.DefaultAuthenticationChallengeHandler;

import java.util.Iterator;

/**
 * An AuthenticationChallengeHandler that responds to authentication challenges.
 */
public final class AuthenticationChallengeDispatcher implements AuthenticationChallengeHandler {

    /**
     * Asks each registered handler in turn and falls back to the default handler.
     * @param authenticationChallenge The [AuthenticationChallenge] to respond to.
     * @return The [AuthenticationChallengeResponse] to use.
     */
    @Override
    public AuthenticationChallengeResponse handleChallenge(AuthenticationChallenge authenticationChallenge) {
        Iterator iterator = ChallengeHandlerRegistry.handlers.iterator();
        AuthenticationChallengeResponse response;

        while(true) {
            boolean hasNext = iterator.hasNext();
            // The response is cleared at the start of each pass, so a handler without an action
            // never leaks a response from an earlier pass.
            response = null;
            if(!hasNext) {
                break;
            }

            ChallengeResponse challengeResponse = ((ChallengeHandler)iterator.next()).handleChallenge(authenticationChallenge);
            // A reject response stops asking later handlers; the loop exits with a null response,
            // and the default handler then answers.
            if(challengeResponse instanceof ChallengeResponse.RejectResponse) {
                break;
            }

            // A use-default response simply passes the challenge to the next handler.
            if(challengeResponse instanceof ChallengeResponse.UseDefaultResponse) {
                continue;
            }

            AuthenticationChallengeResponse.Action action = challengeResponse.action;
            // A response whose action is null is skipped like a use-default response.
            if(action != null) {
                response = new AuthenticationChallengeResponse(action, challengeResponse.credential);
            }

            if(response != null) {
                return response;
            }
        }

        DefaultAuthenticationChallengeHandler defaultHandler = ChallengeHandlerRegistry.defaultChallengeHandler;
        // The default handler must be assigned before any challenge arrives; otherwise this throws
        // UninitializedPropertyAccessException.
        if(defaultHandler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("defaultChallengeHandler");
            throw null;
        }

        response = defaultHandler.handleChallenge(authenticationChallenge);
        return response;
    }

    public static void fail(Object value) {
        // Throwing null raises a NullPointerException whatever value is passed.
        throw null;
    }

    public static String concatenate(String prefix, Object value) {
        // A null value is appended as the text "null".
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * The given builder is changed in place, and its whole content is returned, not just the two
     * appended parts.
     */
    public static String appendBoth(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static StringBuilder startBuilder(String prefix) {
        return (new StringBuilder()).append(prefix);
    }
}
