/*
 * Filters the receiver picker's flat list of spatial reference items by the view model's current
 * query. Unlike the map picker's filter, it adds no section headers, so the result holds only the
 * matching items. The body never suspends; invoke builds a fresh instance through create and runs
 * it at once.
 */
package app.locationprofile;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.List;

@DebugMetadata(c = "com.esri.fieldmaps.profile.locationprofile.ReceiverSpatialReferencePickerViewModel$listItems$1$filterListItems$2", f = "ReceiverSpatialReferencePickerViewModel.kt", l = {}, m = "invokeSuspend")
public final class ReceiverFilterCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super List<? extends SpatialReferenceItemViewModel>>, Object> {
    // Supplies queryText and spatialReferenceItems; this class only reads them.
    public final ReceiverSpatialReferenceViewModel viewModel;

    public ReceiverFilterCoroutine(ReceiverSpatialReferenceViewModel receiverSpatialReferenceViewModel, Continuation<? super ReceiverFilterCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = receiverSpatialReferenceViewModel;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super List<? extends SpatialReferenceItemViewModel>> continuation) {
        return ((ReceiverFilterCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ReceiverFilterCoroutine(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        ReceiverSpatialReferenceViewModel receiverSpatialReferenceViewModel = this.viewModel;
        // The query is read once, before the loop. A null or empty value keeps every item, so the
        // result is then a new list with the same entries as spatialReferenceItems.
        String value = receiverSpatialReferenceViewModel.queryText.getValue();
        ArrayList arrayList = receiverSpatialReferenceViewModel.spatialReferenceItems;
        ArrayList arrayList2 = new ArrayList();
        for (Object obj2 : arrayList) {
            SpatialReferenceItemViewModel spatialReferenceItemViewModel = (SpatialReferenceItemViewModel) obj2;
            // An item is kept when either its code or its wkid matches the query under kotlin.text.StringsKt.i1
            // with true as the third argument. Because wkid holds the numeric id as text, typing
            // digits can match on id alone. Items keep their original order and duplicates are not
            // removed.
            if (value == null || value.length() == 0 || kotlin.text.StringsKt.contains(spatialReferenceItemViewModel.code, value, true) || kotlin.text.StringsKt.contains(spatialReferenceItemViewModel.wkid, value, true)) {
                arrayList2.add(obj2);
            }
        }
        // The result is always a new ArrayList separate from spatialReferenceItems. For example,
        // the query "43" against items with wkids 4326 and 4269 returns one item, 4326.
        return arrayList2;
    }
}
