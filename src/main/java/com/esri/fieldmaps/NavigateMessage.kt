package com.esri.fieldmaps

import app.maphost.MapSession

/**
 * A failed sign-in as StartViewModel reports it: the portal that was tried (null when the input
 * never became a portal) and the error that ended it.
 */
data class NavigateMessage(val descriptor: MapSession?, val error: Exception)
