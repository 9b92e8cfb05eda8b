/*
 * Coroutine state for the suspending load call of CardViewModel. Its fields keep the item, target
 * collection, iterator, current media item and LiveData between suspensions, while result and
 * label record where to resume.
 */
package popup.elements;

import androidx.lifecycle.MutableLiveData;

import java.util.Collection;
import java.util.Iterator;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.popupui.details.elements.MediaPopupElementItem", f = "MediaPopupElementItem.kt", l = 68, m = "load")
public final class LoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public CardViewModel item;
    public Collection destination;
    public Iterator iterator;
    public MediaPopupItem currentItem;
    public MutableLiveData liveData;
    public Object result;
    public int label;
    public final CardViewModel popupElementItem;

    public LoadContinuation(final CardViewModel mediaPopupElementItem, final kotlin.coroutines.Continuation<? super LoadContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.popupElementItem = mediaPopupElementItem;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        this.result = o;
        // Setting the sign bit marks the call as a resumption, so load reuses this object instead
        // of creating a fresh continuation.
        this.label |= Integer.MIN_VALUE;
        return popupElementItem.load(this);
    }
};
