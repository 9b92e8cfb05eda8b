package app.extensions

import com.esri.arcgisruntime.ArcGISRuntimeException
import com.esri.arcgisruntime.internal.jni.ErrorCode
import com.esri.arcgisruntime.io.HttpResponseException
import java.security.cert.CertificateException
import javax.net.ssl.SSLException

/**
 * True when this error, or one of its causes, is a refused or missing credential: an HTTP or
 * server status of 401, 403, 498 (invalid token) or 499 (token required).
 */
fun Throwable?.isAuthenticationError(): Boolean = causes().any { error ->
    when (error) {
        is ArcGISRuntimeException -> error.errorCode in authenticationCodes
        is HttpResponseException -> error.statusCode in authenticationCodes
        else -> false
    }
}

/** True when this error, or one of its causes, asks for a credential: 401 or 499 (token required). */
fun Throwable?.isSignInRequired(): Boolean = causes().any { error ->
    when (error) {
        is ArcGISRuntimeException -> error.errorCode == 401 || error.errorCode == 499
        is HttpResponseException -> error.statusCode == 401 || error.statusCode == 499
        else -> false
    }
}

/** True when this error, or one of its causes, refuses the credential given: 403 or 498 (invalid token). */
fun Throwable?.isCredentialError(): Boolean = causes().any { error ->
    when (error) {
        is ArcGISRuntimeException -> error.errorCode == 403 || error.errorCode == 498
        is HttpResponseException -> error.statusCode == 403 || error.statusCode == 498
        else -> false
    }
}

/**
 * True when this error, or one of its causes, comes from a server certificate that could not be
 * trusted.
 */
fun Throwable?.isCertificateError(): Boolean =
    causes().any { it is CertificateException || it is SSLException }

/** True when this error, or one of its causes, is the runtime's "unsupported layer type" (7005). */
fun Throwable?.isUnsupportedLayerType(): Boolean =
    causes().any { it is ArcGISRuntimeException && it.errorCode == ErrorCode.MAPPINGUNSUPPORTEDLAYERTYPE.value }

private val authenticationCodes = setOf(401, 403, 498, 499)

private fun Throwable?.causes(): Sequence<Throwable> =
    generateSequence(this) { error -> error.cause.takeIf { it !== error } }
