package app.errors

import com.esri.arcgisruntime.ArcGISRuntimeException
import com.esri.arcgisruntime.mapping.popup.PopupManager

/** True when the popup manager raised this for a value that breaks a contingent values constraint. */
fun ArcGISRuntimeException.isContingentValuesError(): Boolean =
    errorCode == PopupManager.ErrorCode.CONTINGENCY_VALIDATION_FAILURE.value
