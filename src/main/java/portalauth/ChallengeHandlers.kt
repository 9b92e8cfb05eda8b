package portalauth

import auth.ChallengeHandler
import auth.ChallengeHandlerRegistry

/**
 * Installs the handler that answers authentication challenges.
 */
object ChallengeHandlers {
    /**
     * Puts [handler] first in the registry, so it sees each challenge before the others; a handler
     * already registered moves to the front rather than being added twice.
     */
    fun use(handler: ChallengeHandler) {
        ChallengeHandlerRegistry.addHandler(handler, true)
    }
}
