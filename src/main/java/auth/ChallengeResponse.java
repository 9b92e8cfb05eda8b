package auth;

import com.esri.arcgisruntime.security.AuthenticationChallengeResponse;
import com.esri.arcgisruntime.security.Credential;
import com.esri.arcgisruntime.security.UserCredential;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * A response to an authentication challenge.
 */
public abstract class ChallengeResponse<T> {
    public final AuthenticationChallengeResponse.Action action;
    public final T credential;

    public ChallengeResponse(AuthenticationChallengeResponse.Action action, UserCredential credential) {
        this.action = action;
        // Unchecked cast: only CredentialResponse stores a non-null value, so the other subclasses
        // hold null as Unit.
        this.credential = (T)credential;
    }

    /**
     * Indicates this ChallengeHandler is not interested in handling the challenge.
     */
    public static final class RejectResponse extends ChallengeResponse<Unit> {
        /**
         * Shared singleton; the action is null because no action is applied for a rejection.
         */
        public static final RejectResponse instance = new RejectResponse();

        public RejectResponse() {
            super(null, null);
        }
    }

    /**
     * Instructs the application to proceed with the default handling behavior.
     */
    public static final class UseDefaultResponse extends ChallengeResponse<Unit> {
        /**
         * Action is null as well; callers tell it apart from a rejection by its type, not by the
         * action.
         */
        public static final UseDefaultResponse instance = new UseDefaultResponse();

        public UseDefaultResponse() {
            super(null, null);
        }
    }

    /**
     * Instructs the application to cancel the current authentication request.
     */
    public static final class CancelResponse extends ChallengeResponse<Unit> {
        /**
         * Only this marker carries a CANCEL action.
         */
        public static final CancelResponse instance = new CancelResponse();

        public CancelResponse() {
            super(AuthenticationChallengeResponse.Action.CANCEL, null);
        }
    }

    /**
     * Configures the AuthenticationChallengeResponse with the given credential.
     */
    public static final class CredentialResponse<T extends Credential> extends ChallengeResponse<T> {
        public CredentialResponse(UserCredential credential) {
            super(AuthenticationChallengeResponse.Action.CONTINUE_WITH_CREDENTIAL, credential);

            // The null check runs after super, so a null credential is stored before the exception
            // is thrown.
            Intrinsics.checkNotNullParameter(credential, "credential");
        }
    }
}
