/*
 * Predicate shared through one static instance that answers true only for objects that are
 * ArcGISFeature, used to keep features out of query results.
 */
package app.relatedrecords;

import kotlin.jvm.internal.Lambda;

import com.esri.arcgisruntime.data.ArcGISFeature;

import kotlin.jvm.functions.Function1;

public final class FeatureFilter extends Lambda implements Function1 {
    public static final FeatureFilter instance = new FeatureFilter();

    public FeatureFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return Boolean.valueOf(obj instanceof ArcGISFeature);
    }
}
