/*
 * Builds the list of browse sections for the view model's data sources under the current filter
 * text and capability filter. Sources are visited in order, and each adds at most one section. A
 * section holds the source's items that pass the filters and were not already placed in an earlier
 * section, sorted by the source's comparator or by title. The scope handed to create is kept in
 * the sections field and checked before each source, so a cancelled run returns an empty list
 * instead of partial results.
 */
package app.browse;

import app.datasource.BaseDataSource;
import app.datasource.OnDemandPagingPortalDataSource;
import app.datasource.SearchableDataSource;
import app.offline2.DataItem;
import app.offline2.PortalGroupItem;
import app.auth.AuthSettings;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.esri.browse.BrowseViewModel$findAllSections$2", f = "BrowseViewModel.kt", l = {}, m = "invokeSuspend")
public final class FindAllSectionsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Holds the coroutine scope passed to create, not section data; invokeSuspend reads it back to
    // test for cancellation.
    public Object sections;
    public final BrowseListViewModel viewModel;

    public FindAllSectionsContinuation(BrowseListViewModel browseViewModel, Continuation<? super FindAllSectionsContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = browseViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FindAllSectionsContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FindAllSectionsContinuation findAllSectionsContinuation = new FindAllSectionsContinuation(this.viewModel, continuation);
        findAllSectionsContinuation.sections = obj;
        return findAllSectionsContinuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.sections;
        // Item ids already placed in a section. Because sources are visited in order, an item
        // listed by both source A and source B appears only in A's section.
        Set seenItemIds = new LinkedHashSet<>();
        BrowseListViewModel browseViewModel = this.viewModel;
        Iterable<BaseDataSource> dataSources = (Iterable) browseViewModel.dataSources;
        ArrayList sectionInfos = new ArrayList<>();
        for (BaseDataSource dataSource : dataSources) {
            // Checked before every source, so cancellation partway through the loop discards the
            // sections built so far.
            if (!kotlinx.coroutines.CoroutineScopeKt.isActive(coroutineScope)) {
                return EmptyList.INSTANCE;
            }
            // Read again for each source; while the filter value is null, sources produce no
            // section and the result can be an empty list.
            String filterText = browseViewModel.filterText.getValue();
            BrowseListViewModel.SectionInfo sectionInfo;
            if (filterText != null) {
                boolean isFilterEmpty = filterText.length() == 0;
                List items;
                // An empty filter takes the source's allItems and titles the section with
                // getAllTitle. A non-empty filter takes getItems and titles it with
                // getSearchTitle.
                if (isFilterEmpty) {
                    items = dataSource.allItems;
                } else {
                    items = dataSource.getItems();
                }
                ArrayList matchingItems;
                if (!isFilterEmpty && !(dataSource instanceof SearchableDataSource)) {
                    // Sources that cannot search themselves are filtered here by title prefix
                    matchingItems = new ArrayList<>();
                    for (Object item : (Iterable) items) {
                        DataItem dataItem = (DataItem) item;
                        // The prefix match ignores case, so filter "ma" keeps a title "Map One"
                        // but not "Roads map".
                        if (!seenItemIds.contains(dataItem.itemId) && StringsKt.startsWith((CharSequence) dataItem.getTitleFlow().getValue(), filterText, true)) {
                            matchingItems.add(item);
                        }
                    }
                } else {
                    // No title check is applied here, because either the filter is empty or the
                    // source is searchable; only items already seen are dropped.
                    matchingItems = new ArrayList<>();
                    for (Object item : (Iterable) items) {
                        if (!seenItemIds.contains(((DataItem) item).itemId)) {
                            matchingItems.add(item);
                        }
                    }
                }
                // A null capability filter counts as empty, which turns capability filtering off.
                Collection capabilities = (Set<DataItem.Capability>) browseViewModel.capabilityFilter.getValue();
                if (capabilities == null) {
                    capabilities = EmptySet.INSTANCE;
                }
                if (!capabilities.isEmpty()) {
                    ArrayList capableItems = new ArrayList<>();
                    Iterator iterator = matchingItems.iterator();
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        DataItem dataItem = (DataItem) item;
                        // An item must offer every requested capability. Group items are dropped
                        // whenever any capability is requested; for example, a filter of two
                        // capabilities keeps only non-group items that have both.
                        if (dataItem.getCapabilities().containsAll(capabilities) && !(dataItem instanceof PortalGroupItem)) {
                            capableItems.add(item);
                        }
                    }
                    matchingItems = capableItems;
                }
                // A source left with no items after filtering adds no section, and none of its ids
                // are recorded.
                if (!matchingItems.isEmpty()) {
                    ArrayList itemIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(matchingItems, 10));
                    Iterator iterator = matchingItems.iterator();
                    while (iterator.hasNext()) {
                        itemIds.add(((DataItem) iterator.next()).itemId);
                    }
                    // Only ids of items that reached a section are recorded, so an item removed by
                    // the filters here is not blocked from appearing for a later source.
                    seenItemIds.addAll(itemIds);
                    Collator instance = Collator.getInstance();
                    // Strength 0 is primary strength, so the fallback sort uses the default locale
                    // and ignores differences of case and accents.
                    instance.setStrength(0);
                    Comparator comparator = dataSource.getComparator();
                    // A comparator supplied by the source takes precedence; the collator-based
                    // NameComparator is only the fallback.
                    if (comparator == null) {
                        comparator = new NameComparator<>(instance);
                    }
                    // The last flag marks whether the section comes from an on-demand paging
                    // portal source. sortedWith returns a new sorted list, so the source's own
                    // list keeps its order.
                    sectionInfo = new BrowseListViewModel.SectionInfo(isFilterEmpty ? dataSource.getAllTitle() : dataSource.getSearchTitle(), CollectionsKt.sortedWith(matchingItems, comparator), dataSource instanceof OnDemandPagingPortalDataSource);
                } else {
                    sectionInfo = null;
                }
            } else {
                sectionInfo = null;
            }
            if (sectionInfo != null) {
                sectionInfos.add(sectionInfo);
            }
        }
        // Sections come out in the same order as the data sources.
        return sectionInfos;
    }
}
