/*
 * Wraps a native WMS feature as a GeoElement and forwards callout, attribute and geometry calls to
 * it. Attributes and geometry are converted on first request and then kept in fields. setGeometry
 * writes to the native feature first and then replaces the kept geometry, so later getGeometry
 * calls return the value just set without converting again.
 */
package com.esri.arcgisruntime.ogc.wms;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CoreGeometry;
import com.esri.arcgisruntime.internal.jni.CorePoint;
import com.esri.arcgisruntime.internal.jni.CoreMapView;
import com.esri.arcgisruntime.internal.jni.CoreWMSFeature;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.KeyCheckedDictionary;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.mapping.view.MapView;

import java.util.Map;

final public class WmsFeature implements GeoElement {

    private final CoreWMSFeature mCoreWmsFeature;
    private Geometry mGeometry;
    private KeyCheckedDictionary mAttributeMap;

    private WmsFeature(CoreWMSFeature coreWmsFeature) {
        mCoreWmsFeature = coreWmsFeature;
    }

    /**
     * Creates a {@link WmsFeature} from an internal WmsFeature.
     *
     * @return  an instance of this class
     * @exclude
     */
    public static WmsFeature createFromInternal(CoreWMSFeature coreWmsFeature) {
      // A null core gives null rather than a wrapper. Each call builds a new wrapper, so two
      // wrappers of one core keep separate caches.
      return coreWmsFeature != null ? new WmsFeature(coreWmsFeature) : null;
    }

    @Override
    public Point computeCalloutLocation(Point tapLocation, MapView mapView) {
        final CoreWMSFeature coreWMSFeature = this.mCoreWmsFeature;
        // A null tap location or map view is passed on to the native call as null.
        final CorePoint tapLocationInternal = tapLocation == null ? null : tapLocation.getInternal();
        final CoreMapView coreMapView = mapView != null ? mapView.getInternal() : null;

        return Point.createFromInternal(coreWMSFeature.computeCalloutLocation(tapLocationInternal, coreMapView));
    }

    @Override
    public Map<String, Object> getAttributes() {
        if (mAttributeMap == null) {
            mAttributeMap = new KeyCheckedDictionary(mCoreWmsFeature.getAttributes());
        }
        return mAttributeMap;
    }

    @Override
    public Geometry getGeometry() {
        if (mGeometry == null) {
            // If the converter returns null, the field stays null and the conversion runs again on
            // the next call.
            mGeometry = CoreConverter.toGeometry(mCoreWmsFeature.getGeometry());
        }
        return mGeometry;
    }

    /**
     * @return  the internal CoreWMSFeature
     */
    public CoreWMSFeature getInternal() {
      return mCoreWmsFeature;
    }

    @Override
    public void setGeometry(Geometry geometry) {
        final CoreWMSFeature coreWMSFeature = this.mCoreWmsFeature;
        final CoreGeometry geometryInternal = geometry == null ? null : geometry.getInternal();

        // The native feature is updated before the field, so if this call throws, the kept
        // geometry is left unchanged.
        coreWMSFeature.setGeometry(geometryInternal);
        this.mGeometry = geometry;
    }
}
