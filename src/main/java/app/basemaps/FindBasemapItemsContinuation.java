/*
 * Turns a list of basemap infos into the rows of the basemaps list, running as a coroutine body in
 * the view model's scope. Each basemap and its base layers are checked for load errors, which
 * decides between a failed item, a still-loading item, a loader item from the view model, or a
 * plain item. The items are then split on hasEmptyKey, and each group is sorted with the view
 * model's basemapSource comparator. The false group is placed after a titled section header, and
 * every item's resultLiveData is observed with an ItemClickHandler.
 */
package app.basemaps;

import app.editing.CoroutineLauncher;

import android.app.Application;

import app.encoding.ViewModelScopeKt;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.mapping.Basemap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import app.ui.TitledToggleItem;

import app.offline.BasemapInfo;

import app.portal.BasemapUtils;

import app.util2.ContextUtils;

/**
 * Each instance carries the captured list, view model and application. create copies them into a
 * fresh instance for every start.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.fieldmaps.basemaps.BasemapsViewModel$items$1$findItems$2", f = "BasemapsViewModel.kt", l = {}, m = "invokeSuspend")
public final class FindBasemapItemsContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final List<BasemapInfo> $list;
    public final BasemapsViewModel this$0;
    public final Application $application;

    public FindBasemapItemsContinuation(Application application, BasemapsViewModel basemapsViewModel, List list, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$list = list;
        this.this$0 = basemapsViewModel;
        this.$application = application;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new instance bound to the given continuation and runs its body at once, with
        // Unit as the initial result.
        return ((FindBasemapItemsContinuation) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        BasemapsViewModel basemapsViewModel = this.this$0;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new FindBasemapItemsContinuation(this.$application, basemapsViewModel, this.$list, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure. The body itself contains no
        // suspending calls.
        kotlin.ResultKt.throwOnFailure(obj);
        Iterable<BasemapInfo> basemapInfos = this.$list;
        Application application = this.$application;
        BasemapsViewModel basemapsViewModel = this.this$0;
        // The capacity is the list's size when it is a Collection, and 10 otherwise.
        ArrayList listItems = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(basemapInfos, 10));
        Iterator<BasemapInfo> it = basemapInfos.iterator();
        while (it.hasNext()) {
            BasemapInfo basemapInfo = it.next();
            Basemap basemap = basemapInfo.basemap;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(basemap, "<this>");
            boolean failed;
            ArcGISRuntimeException loadError;
            // runtime error code 17 and ignorable errors do not count as a load failure
            if (basemap.getLoadStatus() != LoadStatus.FAILED_TO_LOAD || (loadError = basemap.getLoadError()) == null
                    || ContextUtils.isIgnorableError(loadError)
                    || (loadError.getErrorDomain() == ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME && loadError.getErrorCode() == 17)) {
                // The basemap itself passes here, but the item still counts as failed if any base
                // layer failed with an error that the same filter would not excuse. The first such
                // layer ends the scan.
                Iterable baseLayers = basemap.getBaseLayers();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(baseLayers, "baseLayers");
                Iterator it4 = baseLayers.iterator();
                Object failedLayer = null;
                while (it4.hasNext()) {
                    Object next2 = it4.next();
                    Layer layer = (Layer) next2;
                    if (layer.getLoadStatus() == LoadStatus.FAILED_TO_LOAD && layer.getLoadError() != null) {
                        ArcGISRuntimeException loadError2 = layer.getLoadError();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(loadError2, "baseLayer.loadError");
                        if (!ContextUtils.isIgnorableError(loadError2)) {
                            ArcGISRuntimeException loadError3 = layer.getLoadError();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(loadError3, "baseLayer.loadError");
                            if (loadError3.getErrorDomain() != ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME || loadError3.getErrorCode() != 17) {
                                failedLayer = next2;
                                break;
                            }
                        }
                    }
                }
                failed = failedLayer != null;
            } else {
                failed = true;
            }
            BasemapListItem item;
            // Only the basemap's own load error message is shown, never a base layer's. When the
            // basemap has no error, or its message is null, the string resource description is
            // used instead.
            if (failed) {
                String failedDescription = basemapsViewModel.d_4.getString(com.esri.fieldmaps.R.string.basemaps_failed_to_load_description);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(failedDescription, "getApplication<Applicati\u2026iled_to_load_description)");
                Throwable loadError4 = basemap.getLoadError();
                String localizedMessage = loadError4 != null ? loadError4.getLocalizedMessage() : null;
                item = new BasemapListItem(androidx.lifecycle.ViewModelKt.getViewModelScope(basemapsViewModel), application, basemapsViewModel.mapViewModel, basemapInfo, localizedMessage != null ? localizedMessage : failedDescription);
            } else {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(basemap, "<this>");
                LoadStatus loadStatus = basemap.getLoadStatus();
                int statusCase;
                // A null status maps to -1 and falls through to the not-loading path.
                if (loadStatus == null) {
                    statusCase = -1;
                } else {
                    statusCase = BasemapUtils.WhenMappings.$SwitchMap$com$esri$arcgisruntime$loadable$LoadStatus[loadStatus.ordinal()];
                }
                // Mapped case 1 is treated as loading outright. Case 2 counts as loading only if
                // some base layer still reports LOADING. Any other case is not loading.
                boolean loading = true;
                if (statusCase != 1) {
                    loading = false;
                    if (statusCase == 2) {
                        Iterable baseLayers2 = basemap.getBaseLayers();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(baseLayers2, "baseLayers");
                        Iterator it5 = baseLayers2.iterator();
                        while (it5.hasNext()) {
                            if (((Layer) it5.next()).getLoadStatus() == LoadStatus.LOADING) {
                                loading = true;
                                break;
                            }
                        }
                    }
                }
                if (loading) {
                    // Loading items get a null description.
                    item = new BasemapListItem(androidx.lifecycle.ViewModelKt.getViewModelScope(basemapsViewModel), application, basemapsViewModel.mapViewModel, basemapInfo, null);
                } else {
                    // When not loading, an item for which areBaseLayersLoaded is true comes from
                    // createBasemapLoader. Any other gets a plain item with a null description.
                    item = BasemapUtils.areBaseLayersLoaded(basemap) ? BasemapsViewModel.createBasemapLoader(basemapsViewModel, basemapInfo) : new BasemapListItem(androidx.lifecycle.ViewModelKt.getViewModelScope(basemapsViewModel), application, basemapsViewModel.mapViewModel, basemapInfo, null);
                }
            }
            listItems.add(item);
        }
        // The LinkedHashMap groups items by hasEmptyKey. A list is created only for a key that
        // occurs, so a present group is never empty.
        LinkedHashMap groups = new LinkedHashMap();
        Iterator it2 = listItems.iterator();
        while (it2.hasNext()) {
            Object next = it2.next();
            Boolean key = ((BasemapListItem) next).hasEmptyKey;
            Object group = groups.get(key);
            if (group == null) {
                group = new ArrayList();
                groups.put(key, group);
            }
            ((List) group).add(next);
        }
        List availableItems = (List) groups.get(Boolean.TRUE);
        // Each group is sorted on its own with basemapSource, so no item moves between the two
        // groups.
        List availableSorted = availableItems != null ? kotlin.collections.CollectionsKt.sortedWith((Iterable) availableItems, basemapsViewModel.basemapSource) : null;
        List unavailableItems = (List) groups.get(Boolean.FALSE);
        List unavailableSorted = unavailableItems != null ? kotlin.collections.CollectionsKt.sortedWith((Iterable) unavailableItems, basemapsViewModel.basemapSource) : null;
        ArrayList result = new ArrayList();
        // isEmpty() ^ true means non-empty. True-keyed items go first, with no header.
        if (availableSorted != null && (((Collection) availableSorted).isEmpty() ^ true)) {
            result.addAll((Collection) availableSorted);
        }
        if (unavailableSorted != null && (((Collection) unavailableSorted).isEmpty() ^ true)) {
            String sectionTitle = basemapsViewModel.d_4.getString(com.esri.fieldmaps.R.string.basemaps_unavailable_section_title);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sectionTitle, "getApplication<Applicati\u2026navailable_section_title)");
            // Example: three true-keyed and two false-keyed items give six rows: three items, the
            // section header, then two items. With no false-keyed items, no header is added.
            result.add(new TitledToggleItem(sectionTitle, true));
            result.addAll((Collection) unavailableSorted);
        }
        ArrayList basemapItems = new ArrayList();
        // Filtering on type skips the TitledToggleItem header, so only list items are observed.
        for (Object element : result) {
            if (element instanceof BasemapListItem) {
                basemapItems.add(element);
            }
        }
        Iterator it3 = basemapItems.iterator();
        while (it3.hasNext()) {
            BasemapListItem basemapListItem = (BasemapListItem) it3.next();
            // Each observation lives in the view model scope. An emitted item goes to
            // ItemClickHandler, which handles it directly or after a lookup.
            CoroutineLauncher.observeIn(basemapListItem.resultLiveData, androidx.lifecycle.ViewModelKt.getViewModelScope(basemapsViewModel), new ItemClickHandler(basemapsViewModel));
        }
        // The returned list mixes BasemapListItem and TitledToggleItem elements, so whatever
        // consumes it must handle both.
        return result;
    }
}
