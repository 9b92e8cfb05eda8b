/*
 * Exception types used as portal outcomes, as PortalCallbacks.onFailure receives them, in three
 * kinds: Unknown as a shared singleton, Candidates carrying a list of parameter keys, and
 * LoginRequired carrying a flag. Callers tell them apart by type.
 */
package app.maphost;

import java.util.List;

public abstract class PortalResult extends Exception {

    public static final class Unknown extends PortalResult {
        public static final PortalResult.Unknown INSTANCE = new PortalResult.Unknown();
    }

    public static final class Candidates extends PortalResult {
        public final List<MapActions.ParamKey> candidates;

        public Candidates(List<? extends MapActions.ParamKey> candidates) {
            this.candidates = (List<MapActions.ParamKey>) candidates;
        }
    }

    public static final class LoginRequired extends PortalResult {
        public final boolean loginRequired;

        public LoginRequired(boolean loginRequired) {
            this.loginRequired = loginRequired;
        }
    }
}
