/*
 * Orders SpatialReferenceItem values by ascending wkid using compareValues, which also puts a null
 * wkid before any non-null one.
 */
package app.locationprofile;

import com.esri.fieldmaps.profile.locationprofile.SpatialReferenceItem;

import java.util.Comparator;

public final class SpatialReferenceItemComparator<T> implements Comparator {
    @Override
    public final int compare(Object t1, Object t2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((SpatialReferenceItem) t1).wkid, ((SpatialReferenceItem) t2).wkid);
    }
}
