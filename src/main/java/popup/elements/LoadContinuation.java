package popup.elements;

import androidx.lifecycle.h0_2;

import java.util.Collection;
import java.util.Iterator;

/**
 * Resume state for MediaPopupElementItem.load; the fields hold locals that must survive a
 * suspension.
 */
@vd.e_2(c = "com.esri.popupui.details.elements.MediaPopupElementItem", f = "MediaPopupElementItem.kt", l = 68, m = "load")
public final class LoadContinuation extends vd.c_2 {
    public MediaPopupElementItem item;
    public Collection destination;
    public Iterator iterator;
    public MediaPopupItem currentItem;
    public h0_2 liveData;
    public Object result;
    public int label;
    public final MediaPopupElementItem popupElementItem;

    public LoadContinuation(final MediaPopupElementItem mediaPopupElementItem, final td.d_2<? super LoadContinuation> continuation) {
        super((td.d_2) continuation);
        this.popupElementItem = mediaPopupElementItem;
    }

    @Override
    public final Object y(final Object o) {
        this.result = o;
        // Setting the sign bit marks the call as resumed, so load continues from label instead of
        // starting over.
        this.label |= Integer.MIN_VALUE;
        return popupElementItem.load(this);
    }
};
