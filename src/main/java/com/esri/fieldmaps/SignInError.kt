package com.esri.fieldmaps

/**
 * The first commit's names for why a sign-in from the start screen failed when no portal error says
 * it (StartViewModel posts them in signInFailure). They are AuthException's cases, which the start
 * screen's error observer (ObserverDispatcher case 2) tells apart: its messages show which is which.
 */
object SignInError {
    /** No portal URL was given: the plain connection error. */
    @JvmField
    val MissingUrl: Exception = AuthException.SignedOutException.instance

    /** The portal's version is older than the app supports ("portal version"). */
    @JvmField
    val UnsupportedVersion: Exception = AuthException.TimeoutException.instance

    /** The portal doesn't permit this app ("application blocked"). */
    @JvmField
    val NotPermitted: Exception = AuthException.CancelledException.instance

    /** The typed text isn't a portal that could be reached; re-enter opens the URL dialog with it. */
    @JvmStatic
    fun DirectMessage(url: String): Exception = AuthException.InvalidUrlException(url)

    /** A scanned code isn't a portal URL ("invalid code"); re-enter opens the URL dialog with it. */
    @JvmStatic
    fun UrlMessage(url: String): Exception = AuthException.ServerUrlException(url)
}
