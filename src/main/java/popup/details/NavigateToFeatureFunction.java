/*
 * Wraps PopupDetailsFragment.navigateToFeature as a one-argument function bound to one fragment,
 * so it can be passed where a Function1 is expected, such as an event observer. invoke casts its
 * argument to Feature, throws on null, calls navigateToFeature on the bound fragment and returns
 * Unit.
 */
package popup.details;

import com.esri.arcgisruntime.data.Feature;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class NavigateToFeatureFunction extends FunctionReferenceImpl
    implements kotlin.jvm.functions.Function1 {
    public NavigateToFeatureFunction(Object receiver) {
        // Arity 1 and the name and signature strings describe the referenced method; the receiver
        // is kept in this.receiver, which invoke casts back to the fragment.
        super(1, receiver, PopupDetailsFragment.class,
                "navigateToFeature", "navigateToFeature(Lcom/esri/arcgisruntime/data/Feature;)V", 0);
    }

    @Override
    public final Object invoke(Object object) {
        Feature feature = (Feature) object;
        Intrinsics.checkNotNullParameter(feature, "p0");
        PopupDetailsFragment fragment = (PopupDetailsFragment) this.receiver;
        int companion = PopupDetailsFragment.INDEX_NONE;
        fragment.navigateToFeature(feature);
        return Unit.INSTANCE;
    }
}
