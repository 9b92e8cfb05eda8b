/*
 * A Selection that holds one map GeoElement as its selected item.
 */
package com.esri.fieldmaps;

import com.esri.arcgisruntime.mapping.GeoElement;

public final class GeoElementSelection extends Selection {
    public final GeoElement element;

    public GeoElementSelection(GeoElement element2) {
        this.element = element2;
    }
}
