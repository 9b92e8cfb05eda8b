package popup.details;

/**
 * What the details screen hands on when it opens a utility network association's features: the
 * details screen they were opened from.
 */
public final class FeatureQueryCallback implements PopupDetailsCallback {
    public final PopupDetailsFragment fragment;

    public FeatureQueryCallback(PopupDetailsFragment fragment) {
        this.fragment = fragment;
    }
}
