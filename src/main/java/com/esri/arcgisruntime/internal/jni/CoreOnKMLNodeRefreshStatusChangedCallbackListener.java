/*
 * Callback that receives a KML node and its new refresh status.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreOnKMLNodeRefreshStatusChangedCallbackListener {
    void onNodeRefreshStatusChanged(CoreKMLNode coreKMLNode, KMLRefreshStatus kMLRefreshStatus);
}
