/*
 * Builds the filtered, sectioned list for the map spatial reference picker. It reads the view
 * model's current query once and filters the geographic and projected items separately. It returns
 * the geographic header and its matches, followed by the projected header and its matches. The
 * body never suspends: invoke builds a fresh instance through create and runs invokeSuspend at
 * once, so each call works from the view model state at that moment.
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
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

@DebugMetadata(c = "com.esri.fieldmaps.profile.locationprofile.MapSpatialReferencePickerViewModel$listItems$1$filterListItems$2", f = "MapSpatialReferencePickerViewModel.kt", l = {}, m = "invokeSuspend")
public final class MapFilterCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super List<? extends PickerListItem>>, Object> {
    // Supplies queryText, both item lists and both section headers; this class only reads them.
    public final SpatialReferencePickerViewModelImpl viewModel;

    public MapFilterCoroutine(SpatialReferencePickerViewModelImpl spatialReferencePickerViewModelImpl, Continuation<? super MapFilterCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = spatialReferencePickerViewModelImpl;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super List<? extends PickerListItem>> continuation) {
        // create binds a new instance to the given continuation, and invokeSuspend runs
        // immediately with Unit as the resumption value.
        return ((MapFilterCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MapFilterCoroutine(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumption value carries a failure; invoke always passes Unit, so this
        // returns normally here.
        kotlin.ResultKt.throwOnFailure(obj);
        SpatialReferencePickerViewModelImpl spatialReferencePickerViewModelImpl = this.viewModel;
        // The query is read once into a local, so both passes test against the same text even if
        // queryText changes while the loops run.
        String query = spatialReferencePickerViewModelImpl.queryText.getValue();
        ArrayList arrayList = spatialReferencePickerViewModelImpl.geographicItems;
        ArrayList arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            SpatialReferenceItemViewModel spatialReferenceItemViewModel = (SpatialReferenceItemViewModel) next;
            // A null or empty query keeps every item. Otherwise an item is kept when its code or
            // its wkid matches under kotlin.text.StringsKt.i1.
            if (query == null || query.length() == 0 || kotlin.text.StringsKt.contains(spatialReferenceItemViewModel.code, query, true) || kotlin.text.StringsKt.contains(spatialReferenceItemViewModel.wkid, query, true)) {
                // The test passes true as the ignoreCase argument of contains, so matching is a
                // case-insensitive substring check that keeps the source order.
                arrayList2.add(next);
            }
        }
        // The projected pass applies the same test to projectedItems and collects its matches in a
        // separate list.
        ArrayList arrayList3 = spatialReferencePickerViewModelImpl.projectedItems;
        ArrayList arrayList4 = new ArrayList();
        Iterator it2 = arrayList3.iterator();
        while (it2.hasNext()) {
            Object next2 = it2.next();
            SpatialReferenceItemViewModel spatialReferenceItemViewModel2 = (SpatialReferenceItemViewModel) next2;
            if (query == null || query.length() == 0 || kotlin.text.StringsKt.contains(spatialReferenceItemViewModel2.code, query, true) || kotlin.text.StringsKt.contains(spatialReferenceItemViewModel2.wkid, query, true)) {
                arrayList4.add(next2);
            }
        }
        // A section entry is only included when that section has matching items
        Object pickerListSection = arrayList2.isEmpty() ^ true ? spatialReferencePickerViewModelImpl.geographicSection : null;
        // listOfNotNull drops a null header, so an empty geographic match list adds nothing, and
        // plus returns a new list. For example, the query "43" against geographic wkids 4326 and
        // 4269 and projected wkid 3857 keeps only 4326. The result is then the geographic header
        // plus that one item, with no projected header.
        java.util.List arrayList5 = kotlin.collections.CollectionsKt.plus((Collection) kotlin.collections.CollectionsKt.listOfNotNull(pickerListSection), (Iterable) arrayList2);
        Object pickerListSection2 = arrayList4.isEmpty() ^ true ? spatialReferencePickerViewModelImpl.projectedSection : null;
        // The projected header and its items are appended after the geographic block. For
        // example, 2 geographic and 0 projected matches give 3 entries: one header and two items.
        return kotlin.collections.CollectionsKt.plus(kotlin.collections.CollectionsKt.plus(arrayList5, (Iterable) kotlin.collections.CollectionsKt.listOfNotNull(pickerListSection2)), (Iterable) arrayList4);
    }
}
