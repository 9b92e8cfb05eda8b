package tracking2

import app.ui.Result

// Reads of an app.ui.Result in the style of kotlin.Result, as the tracking upload code uses them.

internal val <V, E : Exception> Result<V, E>.isFailure: Boolean
    get() = this is Result.Failure

internal fun <V, E : Exception> Result<V, E>.exceptionOrNull(): E? = when (this) {
    is Result.Success -> null
    is Result.Failure -> exception
}

/** The value of a success; a failure throws its exception. */
internal fun <V, E : Exception> Result<V, E>.getOrThrow(): V = when (this) {
    is Result.Success -> value
    is Result.Failure -> throw exception
}

internal fun <V, E : Exception> Result<V, E>.getOrDefault(defaultValue: V): V = when (this) {
    is Result.Success -> value
    is Result.Failure -> defaultValue
}

internal inline fun <V, E : Exception> Result<V, E>.getOrElse(onFailure: (E) -> V): V = when (this) {
    is Result.Success -> value
    is Result.Failure -> onFailure(exception)
}
