package auth

/**
 * Runs [block] for work that has no screen to prompt on (the tracks upload): the credentials
 * already stored answer the portal's challenges, and any challenge they don't answer is cancelled
 * by a [CancelChallengeHandler] put first in the registry, so the request fails instead of waiting
 * on a sign-in. The handler is removed when the block ends, also when it returns early or throws.
 */
inline fun <T> runWithAuth(block: () -> T): T {
    val handler = CancelChallengeHandler()
    ChallengeHandlerRegistry.addHandler(handler, true)
    try {
        return block()
    } finally {
        ChallengeHandlerRegistry.removeHandler(handler)
    }
}
