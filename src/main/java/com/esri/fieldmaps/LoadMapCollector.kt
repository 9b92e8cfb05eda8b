/*
 * Copies each emitted Boolean into the item's selected flag, but only for a PortalItemWrapper;
 * other DataItems ignore emissions.
 */
package com.esri.fieldmaps

import kotlinx.coroutines.flow.FlowCollector
import app.offline2.DataItem
import app.offline2.PortalItemWrapper

class LoadMapCollector(private val item: DataItem) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        (item as? PortalItemWrapper)?.selected = value
    }
}
