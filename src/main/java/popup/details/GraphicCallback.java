package popup.details;

import com.esri.arcgisruntime.mapping.view.Graphic;

import java.util.List;

import app.popup.PopupHistory;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * The details screen's action provider for one graphic (CallbackObserver case 12): the actions below
 * a popup's details are the related items the feature view model's callbacks build for the popup, its
 * relationships and the graphic this callback holds (null for none).
 */
public final class GraphicCallback extends Lambda implements Function2 {
    public final PopupDetailsFragment fragment;
    public final Graphic graphic;

    public GraphicCallback(PopupDetailsFragment fragment, Graphic graphic) {
        super(2);
        this.fragment = fragment;
        this.graphic = graphic;
    }

    @Override
    public final Object invoke(Object popup, Object relationships) {
        return this.fragment.getFeatureViewModel().getCallbacks().buildRelatedItems((PopupHistory) popup, this.graphic, (List) relationships);
    }
}
