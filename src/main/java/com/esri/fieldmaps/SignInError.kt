package com.esri.fieldmaps

/**
 * Why a sign-in from the start screen failed, when no portal error says it: it travels in
 * StartViewModel's signInFailure message like any other exception.
 */
sealed class SignInError(message: String? = null) : Exception(message) {
    /** No portal URL was given. */
    object MissingUrl : SignInError()

    /** The portal's version is older than the app supports. */
    object UnsupportedVersion : SignInError()

    /** The portal doesn't permit this app. */
    object NotPermitted : SignInError()

    /** The typed text isn't a portal that could be reached; [url] is what was typed. */
    class DirectMessage(val url: String) : SignInError(url)

    /** A scanned code isn't a portal URL; [url] is the scanned text. */
    class UrlMessage(val url: String) : SignInError(url)
}
