/*
 * Builds the template picker's list of sections from a list of feature sources in one pass that
 * never suspends. An optional recent section gathers the registry's remembered sources that match
 * a given template by name and table. The other templates are grouped by feature table into one
 * titled section per table, in the order the tables first appear. Each list item is observed in
 * the view model's scope, and its result goes to a handler that records the chosen source in the
 * registry and posts a SelectedTemplateArgs to the view model's picked-template stream. Table
 * sections come first, and the recent section, if there is one, is appended last.
 */
package app.editing;

import android.content.Context;

import app.featureutils.ResultKt;
import app.dornezo.VelmeZaDataSource;
import app.dornezo.VelmeZaInfo;
import app.map.MapViewModel;
import app.portal.ArcGISFeatureTableKtKt;
import app.ui.TitledToggleItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.R;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.esri.fieldmaps.editing.FeatureTemplatePickerViewModel$findAllSections$2", f = "FeatureTemplatePickerViewModel.kt", l = {}, m = "invokeSuspend")
public final class FindAllSectionsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Every template the picker may show, and also the pool searched for matches to recent
    // sources.
    public final List<FeatureSource> templates;
    public final FeatureTemplatePickerViewModel viewModel;
    // Asks for a recent section, which only takes effect when there are more than six templates.
    public final boolean useRecent;

    // The argument order differs from the field order: the boolean comes last.
    public FindAllSectionsCoroutine(FeatureTemplatePickerViewModel featureTemplatePickerViewModel, List list, Continuation continuation, boolean z) {
        super(2, continuation);
        this.viewModel = featureTemplatePickerViewModel;
        this.useRecent = z;
        this.templates = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        boolean z = this.useRecent;
        List list = this.templates;
        return (Continuation) new FindAllSectionsCoroutine(this.viewModel, list, continuation, z);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once on a new instance; because the body never suspends, the call
        // returns the finished section list.
        return ((FindAllSectionsCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        FeatureSource featureSource;
        List singletonList;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        FeatureTemplatePickerViewModel featureTemplatePickerViewModel = this.viewModel;
        Context applicationContext = featureTemplatePickerViewModel.getApplication().getApplicationContext();
        MapViewModel mapViewModel = featureTemplatePickerViewModel.editSession;
        // Only a MainViewModel edit session provides the data manager whose load states are read
        // below; any other session, or null, yields an empty list.
        MainViewModel mainViewModel = mapViewModel instanceof MainViewModel ? (MainViewModel) mapViewModel : null;
        List list = EmptyList.INSTANCE;
        if (mainViewModel == null) {
            return list;
        }
        List<FeatureSource> list2 = this.templates;
        List list3 = list;
        // Recent templates are only offered when there are more than six templates
        if (this.useRecent) {
            list3 = list;
            if (list2.size() > 6) {
                // Copies the registry's sources into a new list, so the loops below work on a
                // fixed set.
                list3 = CollectionsKt.toList(FeatureTableSourceRegistry.sources);
            }
        }
        Iterable iterable = (Iterable) list3;
        ArrayList arrayList2 = new ArrayList();
        // For each recent source, picks the first template with the same name and the same feature
        // table. A recent source with no such template produces no item.
        for (FeatureSource featureSource3 : (Iterable<FeatureSource>) iterable) {
            Iterator it2 = ((Iterable) list2).iterator();
            while (true) {
                if (!it2.hasNext()) {
                    featureSource = null;
                    break;
                }
                Object next = it2.next();
                FeatureSource featureSource2 = (FeatureSource) next;
                if (Intrinsics.areEqual(featureSource2.getName(), featureSource3.getName()) && Intrinsics.areEqual(featureSource2.getFeatureTable(), featureSource3.getFeatureTable())) {
                    featureSource = featureSource2;
                    break;
                }
            }
            FeatureSource featureSource4 = featureSource;
            FeatureTemplateListItem featureTemplateListItem;
            if (featureSource4 == null) {
                featureTemplateListItem = null;
            } else {
                CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(featureTemplatePickerViewModel);
                Intrinsics.checkNotNullExpressionValue(applicationContext, "context");
                featureTemplateListItem = new FeatureTemplateListItem(viewModelScope, applicationContext, featureSource4);
                Layer layer = featureSource4.getFeatureTable().getLayer();
                // A recent item gets its table's layer name as its pending name, or null when the
                // table has no layer.
                featureTemplateListItem.setPendingName(layer != null ? layer.getName() : null);
                // Recent items report through TemplateClickedHandler and table items through
                // TemplateSelectedHandler; both store the source and post it with the view model's
                // template source.
                CoroutineLauncher.observeIn(featureTemplateListItem.getResultStateAlias(), ViewModelKt.getViewModelScope(featureTemplatePickerViewModel), new TemplateClickedHandler(featureTemplatePickerViewModel));
            }
            if (featureTemplateListItem != null) {
                arrayList2.add(featureTemplateListItem);
            }
        }
        // The recent section appears only when at least one recent source matched; its header uses
        // the template_picker_recent string and starts toggled on.
        if (!arrayList2.isEmpty()) {
            String string = featureTemplatePickerViewModel.getApplication().getString(R.string.template_picker_recent);
            Intrinsics.checkNotNullExpressionValue(string, "getApplication<Applicati…g.template_picker_recent)");
            singletonList = CollectionsKt.listOf(new Section(new TitledToggleItem(string, true), arrayList2));
        } else {
            singletonList = list;
        }
        Collection<Section> collection = singletonList;
        Iterable<FeatureSource> iterable2 = (Iterable) list2;
        ArrayList arrayList3 = new ArrayList();
        // Drops templates equal to a recent source, using FeatureSource equality rather than the
        // name-and-table match above. Example: with seven templates and a registry source equal to
        // template A, A appears only under the recent heading and the other six are grouped by
        // table. When no recent section is requested, the recent list is empty and every template
        // is grouped.
        for (FeatureSource featureSource5 : iterable2) {
            if (!list3.contains(featureSource5)) {
                arrayList3.add(featureSource5);
            }
        }
        // The LinkedHashMap keeps tables in the order their first template appears, which sets the
        // order of the sections.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Object obj2 : arrayList3) {
            ArcGISFeatureTable featureTable = ((FeatureSource) obj2).getFeatureTable();
            Object obj3 = linkedHashMap.get(featureTable);
            if (obj3 == null) {
                obj3 = new ArrayList();
                linkedHashMap.put(featureTable, obj3);
            }
            ((List) obj3).add(obj2);
        }
        ArrayList arrayList4 = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            ArcGISFeatureTable arcGISFeatureTable = (ArcGISFeatureTable) entry.getKey();
            Iterable iterable3 = (Iterable) entry.getValue();
            // Sized from the group's count, with 10 as the fallback when the group is not a
            // collection.
            List arrayList5 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable3, 10));
            Iterator it3 = iterable3.iterator();
            while (it3.hasNext()) {
                Iterator it4 = it3;
                FeatureSource featureSource6 = (FeatureSource) it3.next();
                CoroutineScope viewModelScope2 = ViewModelKt.getViewModelScope(featureTemplatePickerViewModel);
                Intrinsics.checkNotNullExpressionValue(applicationContext, "context");
                FeatureTemplateListItem featureTemplateListItem2 = new FeatureTemplateListItem(viewModelScope2, applicationContext, featureSource6);
                CoroutineLauncher.observeIn(featureTemplateListItem2.getResultStateAlias(), ViewModelKt.getViewModelScope(featureTemplatePickerViewModel), new TemplateSelectedHandler(featureTemplatePickerViewModel));
                arrayList5.add(featureTemplateListItem2);
                it3 = it4;
            }
            // The section title falls back from the layer name to the table's display name, then
            // to its table name, then to an empty string.
            Layer layer2 = arcGISFeatureTable.getLayer();
            String name = layer2 != null ? layer2.getName() : null;
            String str = name;
            if (name == null) {
                String displayName = arcGISFeatureTable.getDisplayName();
                str = displayName;
                if (displayName == null) {
                    str = arcGISFeatureTable.getTableName();
                }
            }
            String str2 = str;
            if (str2 == null) {
                str2 = "";
            }
            VelmeZaDataSource velmeZaDataSource = mainViewModel.dataManager;
            // A table with no load-state entry counts as neither loading nor failed.
            VelmeZaInfo velmeZaInfo = velmeZaDataSource.loadStates.get(arcGISFeatureTable);
            boolean z = false;
            if (velmeZaInfo != null) {
                Job job = velmeZaInfo.loadJob;
                if (job != null && job.isActive()) {
                    z = true;
                }
            }
            // Tables whose form is still loading get no section yet
            Section section;
            if (z) {
                section = null;
            } else {
                // A table whose load failed shows one unsupported-form message in place of its
                // templates. Otherwise a subtype table shows one subtype-group message. Either
                // message replaces the items built above.
                if (velmeZaInfo != null && velmeZaInfo.isError) {
                    arrayList5 = CollectionsKt.listOf(new SectionMessage.UnsupportedFormMessage());
                } else if (ArcGISFeatureTableKtKt.isSubtypeTable(arcGISFeatureTable)) {
                    arrayList5 = CollectionsKt.listOf(new SectionMessage.SubtypeGroupMessage());
                }
                section = new Section(new TitledToggleItem(str2, true), arrayList5);
            }
            if (section != null) {
                arrayList4.add(section);
            }
        }
        // The recent section is appended after the table sections, so it comes last. Example:
        // tables T1 and T2 plus a recent match give [T1, T2, Recent].
        return CollectionsKt.plus(arrayList4, collection);
    }

    // Sets the registry's current source to the item's source, then posts a SelectedTemplateArgs
    // that pairs it with the view model's template source to pickedTemplate.
    public static final class TemplateSelectedHandler extends Lambda implements Function1 {
        public final FeatureTemplatePickerViewModel viewModel;

        public TemplateSelectedHandler(FeatureTemplatePickerViewModel featureTemplatePickerViewModel) {
            super(1);
            this.viewModel = featureTemplatePickerViewModel;
        }

        @Override
        public final Object invoke(Object obj) {
            FeatureTemplateListItem featureTemplateListItem = (FeatureTemplateListItem) obj;
            Intrinsics.checkNotNullParameter(featureTemplateListItem, "it");
            FeatureTemplatePickerViewModel featureTemplatePickerViewModel = this.viewModel;
            FeatureSource featureSource = featureTemplateListItem.getFeatureTemplateInfo();
            FeatureTableSourceRegistry.current = featureSource;
            CoroutineLauncher.postEvent(featureTemplatePickerViewModel.pickedTemplate, new SelectedTemplateArgs(featureSource, featureTemplatePickerViewModel.templateSource));
            return Unit.INSTANCE;
        }
    }

    // Does the same work as TemplateSelectedHandler; only recent-section items are wired to it.
    public static final class TemplateClickedHandler extends Lambda implements Function1 {
        public final FeatureTemplatePickerViewModel viewModel;

        public TemplateClickedHandler(FeatureTemplatePickerViewModel featureTemplatePickerViewModel) {
            super(1);
            this.viewModel = featureTemplatePickerViewModel;
        }

        @Override
        public final Object invoke(Object obj) {
            FeatureTemplateListItem featureTemplateListItem = (FeatureTemplateListItem) obj;
            Intrinsics.checkNotNullParameter(featureTemplateListItem, "it");
            FeatureTemplatePickerViewModel featureTemplatePickerViewModel = this.viewModel;
            FeatureSource featureSource = featureTemplateListItem.getFeatureTemplateInfo();
            FeatureTableSourceRegistry.current = featureSource;
            CoroutineLauncher.postEvent(featureTemplatePickerViewModel.pickedTemplate, new SelectedTemplateArgs(featureSource, featureTemplatePickerViewModel.templateSource));
            return Unit.INSTANCE;
        }
    }
}
