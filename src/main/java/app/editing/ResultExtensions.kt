package app.editing

import app.ui.Result

/** The value of a success, or null for a failure. */
fun <V, E : Exception> Result<V, E>.valueOrNull(): V? = (this as? Result.Success<V, E>)?.value

/** The same outcome without the success value. */
fun <V, E : Exception> Result<V, E>.unwrap(): Result<Unit, E> = when (this) {
    is Result.Success -> Result.Success(Unit)
    is Result.Failure -> Result.Failure(exception)
}

/** Runs action with the exception of a failure; returns this result either way. */
inline fun <V, E : Exception> Result<V, E>.onFailure(action: (E) -> Unit): Result<V, E> {
    if (this is Result.Failure<V, E>) action(exception)
    return this
}

/** Runs action with the value of a success; returns this result either way. */
inline fun <V, E : Exception> Result<V, E>.onSuccess(action: (V) -> Unit): Result<V, E> {
    if (this is Result.Success<V, E>) action(value)
    return this
}
