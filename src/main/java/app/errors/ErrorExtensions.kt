package app.errors

import com.esri.arcgisruntime.ArcGISRuntimeException
import com.esri.arcgisruntime.mapping.popup.PopupManager

/** True when the popup manager raised this for a value that breaks a contingent values constraint. */
fun ArcGISRuntimeException.isContingentValuesError(): Boolean =
    errorCode == PopupManager.ErrorCode.CONTINGENCY_VALIDATION_FAILURE.value

/** One line for the log: the error's domain and code, its message and additional message, and its cause's message. */
fun ArcGISRuntimeException.describe(): String =
    "($errorDomain $errorCode) $message" + (additionalMessage?.takeIf { it.isNotEmpty() }?.let { " - $it" } ?: "") + (cause?.let { " Cause: ${it.message}" } ?: "")

/** The message for error reports: the cause's message when there is one, else the error's own. */
fun Throwable.errorMessage(): String? = cause?.localizedMessage ?: localizedMessage
