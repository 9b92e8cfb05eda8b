/*
 * Wraps a possibly null ArcGIS Basemap as an analytics event with a fixed category. Its action is
 * the basemap's name matched against eight known names. Equality and the hash code depend only on
 * the wrapped basemap, so events for equal basemaps compare equal.
 */
package app.analytics2;

import kotlin.jvm.internal.Intrinsics;

import com.esri.arcgisruntime.mapping.Basemap;

import java.util.List;

import app.analytics4.ActionTrackable;
import kotlin.text.StringsKt;

public final class BasemapDownloaded implements ActionTrackable {
    public final Basemap basemap;
    
    public BasemapDownloaded(Basemap basemap) {
        this.basemap = basemap;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BasemapDownloaded)) {
            return false;
        }
        BasemapDownloaded other = (BasemapDownloaded) o;
        if (!Intrinsics.areEqual(basemap, other.basemap)) {
            return false;
        }
        return true;
    }

    // Reports the matching known basemap name, or "Other" when there is none.
    @Override
    public final String getAction() {
        // Matching ignores case and returns the list's own spelling, so a basemap named "dark gray
        // canvas" reports "Dark Gray Canvas". Names are tried in list order and the first match
        // wins.
        List list = kotlin.collections.CollectionsKt.listOf(new String[]{"Streets", "Light Gray Canvas", "Dark Gray Canvas", "Terrain with Labels",
                "Navigation", "Imagery", "Imagery Hybrid", "Topographic"});
        Basemap basemap = this.basemap;
        if (basemap != null) {
            String name = basemap.getName();
            if (name != null) {
                for (Object candidate : list) {
                    if (StringsKt.compareTo((String) candidate, name, true) == 0) {
                        return (String) candidate;
                    }
                }
            }
        }
        // Reached for a null basemap, a null name, or a name that matches nothing in the list.
        return "Other";
    }

    @Override
    public final String getCategory() {
        return "Basemap downloaded";
    }

    @Override
    public final int hashCode() {
        Basemap basemap = this.basemap;
        return basemap == null ? 0 : basemap.hashCode();
    }

    @Override
    public final String toString() {
        return "BasemapDownloaded(basemap=" + basemap + ")";
    }
}
