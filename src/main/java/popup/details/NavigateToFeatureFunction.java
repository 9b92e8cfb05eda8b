package popup.details;

import com.esri.arcgisruntime.data.Feature;

import ce.FunctionReferenceImpl;
import ce.Intrinsics;

import rd.Unit;

/**
 * Function reference that forwards a feature event to PopupDetailsFragment.navigateToFeature on
 * the receiver it holds.
 */
public final class NavigateToFeatureFunction extends FunctionReferenceImpl
    implements be.Function1 {
    public NavigateToFeatureFunction(Object receiver) {
        super(1, receiver, PopupDetailsFragment.class,
                "navigateToFeature", "navigateToFeature(Lcom/esri/arcgisruntime/data/Feature;)V", 0);
    }

    @Override
    public final Object invoke(Object object) {
        Feature feature = (Feature) object;
        // The feature must be non-null; the null check throws before navigation if it is missing.
        Intrinsics.e(feature, "p0");
        PopupDetailsFragment fragment = (PopupDetailsFragment) this.b;
        int companion = PopupDetailsFragment.INDEX_NONE;
        fragment.navigateToFeature(feature);
        return Unit.a;
    }
}
