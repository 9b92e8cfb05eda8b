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
fun Throwable?.isAuthenticationError(): Boolean = hasStatus(authenticationCodes)

/** True when this error, or one of its causes, asks for a credential: 401 or 499 (token required). */
fun Throwable?.isSignInRequired(): Boolean = hasStatus(setOf(401, 499))

/** True when this error, or one of its causes, refuses the credential given: 403 or 498 (invalid token). */
fun Throwable?.isCredentialError(): Boolean = hasStatus(setOf(403, 498))

/** True when this error, or one of its causes, refuses access for want of permission: 403. */
fun Throwable?.isPermissionError(): Boolean = hasStatus(setOf(403))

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

/** True when this error, or one of its causes, is a runtime error or HTTP response with one of the codes. */
private fun Throwable?.hasStatus(codes: Set<Int>): Boolean = causes().any { error ->
    when (error) {
        is ArcGISRuntimeException -> error.errorCode in codes
        is HttpResponseException -> error.statusCode in codes
        else -> false
    }
}

private fun Throwable?.causes(): Sequence<Throwable> =
    generateSequence(this) { error -> error.cause.takeIf { it !== error } }
