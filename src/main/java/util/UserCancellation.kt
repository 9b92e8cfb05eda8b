package util

import auth.PortalAuthException
import com.esri.arcgisruntime.ArcGISRuntimeException
import com.esri.arcgisruntime.internal.jni.ErrorCode

/**
 * True when [error] is a user's cancellation: the sign-in's own [PortalAuthException.CancelledException],
 * or a credential challenge cancelled at the runtime's prompt, which the portal's load reports as a
 * user-defined failure (22) with the cancellation's message (its cause the cancellation).
 */
fun isUserCancellation(error: Throwable): Boolean =
    error is PortalAuthException.CancelledException ||
        (error is ArcGISRuntimeException && error.errorCode == ErrorCode.COMMONUSERDEFINEDFAILURE.value &&
            error.message == CANCELLED_CHALLENGE)

/** The message of the runtime's CancellationException for a cancelled authentication challenge. */
private const val CANCELLED_CHALLENGE = "User cancelled authentication challenge"
