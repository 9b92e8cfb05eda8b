/*
 * Builds the cards of a coded-value picker for a field with contingent values, as a coroutine
 * body: invoke makes a fresh instance through create and runs invokeSuspend. invokeSuspend scores
 * the contingencies of the tracker's field groups, adds a tie-break bonus from related field
 * groups, and sorts by score. It then splits domain codes into recent, recommended, other and
 * retired lists. It emits header, value and switch cards, storing the expanded list in
 * allItemsCache and the collapsed list in collapsedItemsCache, which ExpandOtherListener swaps
 * between. formatName and findCodedValue turn scored items into display names.
 */
package app.velmeza;

import android.content.Context;

import app.editing.EditingExtensions;
import app.editing.FeatureTableSourceRegistry;
import app.portal.EqualityPredicate;
import app.settings3.AppSettings;
import app.ui.SwitchItem;
import app.ui.TitledToggleItem;

import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.data.CodedValue;
import com.esri.arcgisruntime.data.CodedValueDomain;
import com.esri.arcgisruntime.data.Contingency;
import com.esri.arcgisruntime.data.ContingentCodedValue;
import com.esri.arcgisruntime.data.ContingentValue;
import com.esri.arcgisruntime.data.Domain;
import com.esri.arcgisruntime.data.FieldGroup;
import com.esri.arcgisruntime.mapping.popup.PopupField;
import com.esri.fieldmaps.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
    c = "com.esri.fieldmaps.editing.velmeza.PopupValuePickerViewModel$findAllContingentValueItems$2",
    f = "PopupValuePickerViewModel.kt",
    l = {},
    m = "invokeSuspend"
)
public final class ContingentValueItemsFinder extends SuspendLambda implements Function2<Object, Object, Object> {

    // View model whose popup field, application and caches each run reads and writes; create hands
    // it to every new instance.
    public final PopupValuePickerViewModel viewModel;

    public ContingentValueItemsFinder(PopupValuePickerViewModel viewModel, Continuation<? super ContingentValueItemsFinder> continuation) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    // Display name for a domain code, with the score of a matching item appended when the
    // score-display preference is on.
    public static final String formatName(List<ContingencyValueItem> recommendedMatches, CodedValueDomain codedValueDomain, CodedValue code) {
        // With the preference off, or missing, the plain domain name is returned and
        // recommendedMatches is not read.
        if (AppSettings.getPreferences().getBoolean("setting_show_contingent_value_scores", false)) {
            // Several items can resolve to the same code, for example one retired and one active
            // contingency holding it.
            ArrayList<ContingencyValueItem> matching = new ArrayList<>();
            for (ContingencyValueItem item : recommendedMatches) {
                CodedValue cv = findCodedValue(codedValueDomain, item);
                if (cv != null && Intrinsics.areEqual(cv.getCode(), code.getCode())) {
                    matching.add(item);
                }
            }

            // Prefer a match that is not retired
            ContingencyValueItem holder = null;
            for (ContingencyValueItem item : matching) {
                if (!item.isRetired) {
                    holder = item;
                    break;
                }
            }

            // Falls back to the first match even if retired; with no match holder stays null and
            // no suffix is added.
            if (holder == null) {
                holder = kotlin.collections.CollectionsKt.firstOrNull(matching);
            }

            String suffix;
            if (holder != null) {
                // A code named Oak whose chosen item has count 3 yields "Oak (3)".
                suffix = " (" + holder.count + ")";
            } else {
                suffix = "";
            }

            return code.getName() + suffix;
        }
        return code.getName();
    }

    // Resolves the coded value an item carries. It returns null when the value is not a
    // ContingentCodedValue or holds no coded value. Otherwise it returns the domain entry with an
    // equal code, so the name comes from the field's domain.
    public static final CodedValue findCodedValue(CodedValueDomain codedValueDomain, ContingencyValueItem holder) {
        ContingentValue value = holder.value;
        ContingentCodedValue contingentCodedValue = value instanceof ContingentCodedValue ? (ContingentCodedValue) value : null;
        CodedValue rawCv = contingentCodedValue != null ? contingentCodedValue.getCodedValue() : null;
        if (rawCv == null) {
            return null;
        }

        List<CodedValue> codedValues = codedValueDomain.getCodedValues();
        Intrinsics.checkNotNullExpressionValue(codedValues, "domain.codedValues");
        for (CodedValue it : codedValues) {
            if (Intrinsics.areEqual(it.getCode(), rawCv.getCode())) {
                return it;
            }
        }

        // No domain entry has that code, so the contingency's own coded value is returned.
        return rawCv;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each call builds a new instance through create, so runs share no local state, then runs
        // the body once.
        return ((ContingentValueItemsFinder) (Object) this.create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ContingentValueItemsFinder(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // A failure passed in as the resume value is rethrown before any work starts.
        ResultKt.throwOnFailure($result);

        PopupValuePickerViewModel viewModel = this.viewModel;
        // The application is used only to read section titles and the warning text.
        Context application = viewModel.getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "getApplication<Application>()");
        AttributePopupField attributePopupField = viewModel.attributePopupField;
        Domain domain = attributePopupField.fieldDomain();
        CodedValueDomain codedValueDomain = domain instanceof CodedValueDomain ? (CodedValueDomain) domain : null;

        // Only coded-value domains are handled; any other domain, or none, ends the run with
        // IllegalStateException.
        if (codedValueDomain == null) {
            throw new IllegalStateException("Required value was null.".toString());
        }

        // True if any of the field's groups is restrictive. Restrictive editing withholds the full
        // domain list and the plain no-value card unless some contingency allows any value.
        boolean isEditingRestrictive = false;
        for (FieldGroup group : attributePopupField.fieldGroups()) {
            if (group.isEditingRestrictive()) {
                isEditingRestrictive = true;
                break;
            }
        }

        // sm marks a null value tied with the top score. md allows the no-value card. lg marks an
        // any-value contingency, which makes every domain code listed.
        Ref.BooleanRef sm = new Ref.BooleanRef();
        Ref.BooleanRef md = new Ref.BooleanRef();
        Ref.BooleanRef lg = new Ref.BooleanRef();
        // mdValues becomes the recommended section and bottomValues the other section;
        // retiredValues is merged into other further down.
        ArrayList<CodedValue> recentValues = new ArrayList<>();
        ArrayList<CodedValue> mdValues = new ArrayList<>();
        ArrayList<CodedValue> bottomValues = new ArrayList<>();
        ArrayList<CodedValue> retiredValues = new ArrayList<>();
        ContingencyMatcher trackerHolder = attributePopupField.getContingentTracker();
        // Stays empty unless the recent-codes step below replaces it. It also serves as the empty
        // match list when there is no tracker.
        List recentCodes = EmptyList.INSTANCE;
        List recommendedMatches;

        // Without a tracker no item is scored, so code lists fill only from the domain step
        // further down.
        if (trackerHolder != null) {
            ArrayList<ContingencyValueItem> items = new ArrayList<>();
            LinkedHashMap<String, Integer> totalScores = new LinkedHashMap<>();
            List<FieldGroup> groups = trackerHolder.directFieldGroups;

            // Sum, over all field groups, the best score each value reaches within a group
            for (FieldGroup group : groups) {
                List<Contingency> contingencies = trackerHolder.contingenciesFor(group);
                // Example: key A scores 2 and 1 in two contingencies of group G1 and 1 in group
                // G2. groupScores gives 2 for G1 and 1 for G2, and totalScores ends at 3.
                LinkedHashMap<String, Integer> groupScores = new LinkedHashMap<>();
                for (Contingency contingency : contingencies) {
                    // Contingencies with no value for the current field are skipped and produce no
                    // item.
                    ContingentValue value = contingency.getValues().get(trackerHolder.currentFieldName);
                    if (value != null) {
                        int score = trackerHolder.countMatches(contingency);
                        // Every contingency with a value for this field becomes an item, including
                        // retired and zero-score ones; only active, positive scores feed the
                        // totals.
                        items.add(new ContingencyValueItem(contingency, score, value));
                        if (!contingency.isRetired() && score > 0) {
                            String key = EditingExtensions.contingentValueKey(value);
                            if (key != null) {
                                Integer previous = groupScores.get(key);
                                // Within one group a key keeps only its best score, so several
                                // contingencies of the same group do not add up.
                                groupScores.put(key, Math.max(score, previous != null ? previous.intValue() : 0));
                            }
                        }
                    }
                }

                // Across groups the per-group best scores are summed into totalScores.
                for (Map.Entry<String, Integer> entry : groupScores.entrySet()) {
                    String key = entry.getKey();
                    int score = entry.getValue().intValue();
                    Integer total = totalScores.get(key);
                    if (total != null) {
                        totalScores.put(key, total.intValue() + score);
                        continue;
                    }
                    totalScores.put(key, score);
                }
            }

            // Each item takes its key's summed total, retired items included. Items whose valueKey
            // is null or has no total keep the score they were built with.
            for (ContingencyValueItem item : items) {
                String key = item.valueKey;
                if (key != null) {
                    Integer total = totalScores.get(key);
                    if (total != null) {
                        item.count = total.intValue();
                    }
                }
            }

            // Score contingencies of other field groups that share fields with these groups
            ArrayList<ContingencyHolder> otherGroupMatches = new ArrayList<>();
            // The direct groups' field names and group names decide which other groups count as
            // related.
            ArrayList<String> groupFieldNames = new ArrayList<>();
            for (FieldGroup group : groups) {
                List<String> fields = group.getFields();
                Intrinsics.checkNotNullExpressionValue(fields, "it.fields");
                kotlin.collections.CollectionsKt.addAll(groupFieldNames, (Iterable) fields);
            }
            Set groupFieldSet = kotlin.collections.CollectionsKt.toSet(groupFieldNames);

            ArrayList<String> groupNames = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(groups, 10));
            for (FieldGroup group : groups) {
                groupNames.add(group.getName());
            }
            Set groupNameSet = kotlin.collections.CollectionsKt.toSet(groupNames);

            // All groups of the table's contingent values definition are scanned; those named like
            // a direct group are excluded.
            List<FieldGroup> allFieldGroups = trackerHolder.featureTable.getContingentValuesDefinition().getFieldGroups();
            Intrinsics.checkNotNullExpressionValue(allFieldGroups, "featureTable.contingentV\u2026uesDefinition.fieldGroups");
            ArrayList<FieldGroup> otherGroups = new ArrayList<>();
            for (FieldGroup group : allFieldGroups) {
                if (!groupNameSet.contains(group.getName())) {
                    otherGroups.add(group);
                }
            }

            ArrayList<FieldGroup> overlappingGroups = new ArrayList<>();
            for (FieldGroup group : otherGroups) {
                List<String> fields = group.getFields();
                Intrinsics.checkNotNullExpressionValue(fields, "it.fields");
                // A group counts as related only if it shares at least one field with the direct
                // groups.
                if (!kotlin.collections.CollectionsKt.intersect((Iterable) fields, groupFieldSet).isEmpty()) {
                    overlappingGroups.add(group);
                }
            }

            for (FieldGroup group : overlappingGroups) {
                ArrayList<Contingency> activeContingencies = new ArrayList<>();
                for (Contingency contingency : trackerHolder.contingenciesFor(group)) {
                    // Retired contingencies are skipped, and contingencies scoring 0 are dropped
                    // below.
                    if (!contingency.isRetired()) {
                        activeContingencies.add(contingency);
                    }
                }
                for (Contingency contingency : activeContingencies) {
                    int score = trackerHolder.countMatches(contingency);
                    if (score > 0) {
                        otherGroupMatches.add(new ContingencyHolder(contingency, score));
                    }
                }
            }

            // Highest score among related-group matches; maxScore is 0 when there are none.
            Integer topScore = null;
            for (ContingencyHolder match : otherGroupMatches) {
                Integer count = match.count;
                if (topScore == null || topScore.compareTo(count) < 0) {
                    topScore = count;
                }
            }
            int maxScore = topScore != null ? topScore.intValue() : 0;

            // Value keys of the best matching contingencies, by field name
            Map requiredKeys;
            // With no related match there is nothing to agree with, so the tie-break is skipped.
            if (maxScore == 0) {
                requiredKeys = kotlin.collections.MapsKt.emptyMap();
            } else {
                // Only matches holding the highest score count; scores 3, 3 and 1 keep the two at
                // 3.
                ArrayList<ContingencyHolder> topMatches = new ArrayList<>();
                for (ContingencyHolder match : otherGroupMatches) {
                    if (match.count == maxScore) {
                        topMatches.add(match);
                    }
                }

                ArrayList<String> fieldNames = new ArrayList<>();
                for (FieldGroup group : groups) {
                    List<String> fields = group.getFields();
                    Intrinsics.checkNotNullExpressionValue(fields, "it.fields");
                    kotlin.collections.CollectionsKt.addAll(fieldNames, (Iterable) fields);
                }
                Set fieldNameSet = kotlin.collections.CollectionsKt.toSet(fieldNames);

                LinkedHashMap<String, Set<String>> keysByField = new LinkedHashMap<>();
                for (ContingencyHolder match : topMatches) {
                    Map<String, ContingentValue> values = match.contingency.getValues();
                    Intrinsics.checkNotNullExpressionValue(values, "his.contingency.values");
                    for (Map.Entry<String, ContingentValue> entry : values.entrySet()) {
                        String fieldName = entry.getKey();
                        ContingentValue value = entry.getValue();
                        // Only fields of the direct groups are collected. Value keys are grouped
                        // per field name in a set, so each key appears once per field.
                        if (fieldNameSet.contains(fieldName)) {
                            Intrinsics.checkNotNullExpressionValue(value, "value");
                            String key = EditingExtensions.contingentValueKey(value);
                            if (key != null) {
                                Intrinsics.checkNotNullExpressionValue(fieldName, "fieldName");
                                Set<String> keys = keysByField.get(fieldName);
                                if (keys == null) {
                                    keys = new LinkedHashSet<>();
                                    keysByField.put(fieldName, keys);
                                }
                                keys.add(key);
                            }
                        }
                    }
                }
                requiredKeys = keysByField;
            }

            // Break ties among the top candidates in favour of those agreeing with the best other-group matches
            if (!requiredKeys.isEmpty()) {
                ArrayList<ContingencyValueItem> candidates = new ArrayList<>();
                for (ContingencyValueItem item : items) {
                    // Retired and any-value items never receive the bonus.
                    if (!item.isRetired && !item.isAny) {
                        candidates.add(item);
                    }
                }

                Integer topCandidate = null;
                for (ContingencyValueItem item : candidates) {
                    Integer count = item.count;
                    if (topCandidate == null || topCandidate.compareTo(count) < 0) {
                        topCandidate = count;
                    }
                }
                // Items below the highest candidate count are untouched, so the bonus only
                // separates ties.
                int topCandidateCount = topCandidate != null ? topCandidate.intValue() : 0;

                ArrayList<ContingencyValueItem> topCandidates = new ArrayList<>();
                for (ContingencyValueItem item : candidates) {
                    if (item.count == topCandidateCount) {
                        topCandidates.add(item);
                    }
                }

                // A top candidate gains one point if any of its fields holds a value key that the
                // best related matches have for that same field. Two candidates at 3 become 4 and
                // 3 when only one agrees.
                for (ContingencyValueItem hds : topCandidates) {
                    Map<String, ContingentValue> values = hds.contingency.getValues();
                    Intrinsics.checkNotNullExpressionValue(values, "hds.contingency.values");
                    for (Map.Entry<String, ContingentValue> entry : values.entrySet()) {
                        String key = entry.getKey();
                        ContingentValue value = entry.getValue();
                        Intrinsics.checkNotNullExpressionValue(value, "value");
                        String valueKey = EditingExtensions.contingentValueKey(value);
                        if (valueKey != null) {
                            Set keys = (Set) requiredKeys.get(key);
                            if (keys != null && keys.contains(valueKey)) {
                                hds.count++;
                                // The break keeps the bonus at one point even when several fields
                                // agree.
                                break;
                            }
                        }
                    }
                }
            }

            // Highest count first; sortedWith keeps the scoring order among equal counts.
            recommendedMatches = (List) kotlin.collections.CollectionsKt.sortedWith(items, new ContingencyCountComparator<>());
        } else {
            recommendedMatches = recentCodes;
        }

        // The first active, non-any item after sorting holds the highest such count; topCount is
        // null when no such item exists.
        ContingencyValueItem topHolder = null;
        for (Object element : recommendedMatches) {
            ContingencyValueItem candidate = (ContingencyValueItem) element;
            if (!candidate.isRetired && !candidate.isAny) {
                topHolder = candidate;
                break;
            }
        }
        Integer topCount = topHolder != null ? Integer.valueOf(topHolder.count) : null;

        // Each sorted item goes to one bucket. An any value sets lg and md. A null value sets sm
        // if it is active and ties topCount, md otherwise. Retired values go to retiredValues,
        // top-count values to recommended, the rest to other.
        for (Object element : recommendedMatches) {
            ContingencyValueItem hds = (ContingencyValueItem) element;
            if (hds.isAny) {
                lg.element = true;
                md.element = true;
            } else if (hds.isNull) {
                if (!hds.isRetired && topCount != null && hds.count == topCount.intValue()) {
                    sm.element = true;
                    continue;
                }
                md.element = true;
            } else if (hds.isRetired) {
                // Items whose value resolves to no coded value are dropped here and in the two
                // branches below.
                CodedValue codedValue = findCodedValue(codedValueDomain, hds);
                if (codedValue != null) {
                    retiredValues.add(codedValue);
                }
            } else if (topCount == null || hds.count != topCount.intValue()) {
                CodedValue codedValue = findCodedValue(codedValueDomain, hds);
                if (codedValue != null) {
                    bottomValues.add(codedValue);
                }
            } else {
                CodedValue codedValue = findCodedValue(codedValueDomain, hds);
                if (codedValue != null) {
                    mdValues.add(codedValue);
                }
            }
        }

        // Non-restrictive editing or an "any" match lists every domain code under other; a code
        // already listed there is not added again.
        if (!isEditingRestrictive || lg.element) {
            // Domain order is kept, after any codes the scoring already placed in other.
            List<CodedValue> codedValues = codedValueDomain.getCodedValues();
            Intrinsics.checkNotNullExpressionValue(codedValues, "domain.codedValues");
            for (CodedValue codedValue : codedValues) {
                Intrinsics.checkNotNullExpressionValue(codedValue, "it");
                if (!bottomValues.contains(codedValue)) {
                    bottomValues.add(codedValue);
                }
            }
        }

        // Retired values go to the end of the other values
        List<CodedValue> codedValues = codedValueDomain.getCodedValues();
        Intrinsics.checkNotNullExpressionValue(codedValues, "domain.codedValues");
        // Walking the domain list puts retired codes at the end of other in domain order, even
        // codes that were not in other before.
        for (CodedValue codedValue : codedValues) {
            Intrinsics.checkNotNullExpressionValue(codedValue, "it");
            if (retiredValues.contains(codedValue)) {
                bottomValues.remove(codedValue);
                bottomValues.add(codedValue);
            }
        }

        for (CodedValue value : mdValues) {
            // Other is filtered once per recommended value through an EqualityPredicate built from
            // that value.
            bottomValues.removeIf(new EqualityPredicate(value, 0));
        }

        int size = mdValues.size();
        // Recent codes are split out only when recommended plus other reach 7 entries, for example
        // 2 recommended and 5 other.
        if (bottomValues.size() + size >= 7) {
            DomainFieldEntry domainFieldEntry = attributePopupField.state;
            ArrayList<String> fieldNames = new ArrayList<>();
            for (FieldGroup group : domainFieldEntry.getFieldGroups()) {
                List<String> fields = group.getFields();
                Intrinsics.checkNotNullExpressionValue(fields, "it.fields");
                kotlin.collections.CollectionsKt.addAll(fieldNames, (Iterable) fields);
            }

            // Stays true only if every field of the state's groups has a popup field that
            // groupForField maps to no group. With no fields at all it stays true.
            boolean isEmpty = true;
            for (String fieldName : fieldNames) {
                Intrinsics.checkNotNullExpressionValue(fieldName, "fieldName");
                VelmeZaManager fieldLookup = domainFieldEntry.formHelper;
                PopupField field = fieldLookup.findPopupField(fieldName);
                if (!(field != null && fieldLookup.groupForField(field) == null)) {
                    isEmpty = false;
                    break;
                }
            }

            // Move recently used codes into their own section
            if (isEmpty) {
                ArcGISFeatureTable featureTable = attributePopupField.featureTable();
                if (featureTable != null) {
                    // A null result leaves recentCodes empty, so no recent section appears.
                    List sources = FeatureTableSourceRegistry.findSources(attributePopupField.fieldName(), featureTable);
                    if (sources != null) {
                        recentCodes = sources;
                    }
                }

                // Each recent code moves out of recommended if found there, else out of other;
                // codes in neither are ignored. Recent cards follow the order of recentCodes.
                for (Object code : recentCodes) {
                    CodedValue recommended = null;
                    for (CodedValue value : mdValues) {
                        if (Intrinsics.areEqual(value.getCode(), code)) {
                            recommended = value;
                            break;
                        }
                    }

                    if (recommended == null) {
                        CodedValue other = null;
                        for (CodedValue value : bottomValues) {
                            if (Intrinsics.areEqual(value.getCode(), code)) {
                                other = value;
                                break;
                            }
                        }
                        if (other != null) {
                            bottomValues.remove(other);
                            recentValues.add(other);
                        }
                    } else {
                        mdValues.remove(recommended);
                        recentValues.add(recommended);
                    }
                }
            }
        }

        // The null value becomes a recommended card only for an optional field whose null value
        // tied the top score; the plain no-value card is then left out.
        boolean showNullRecommended = !attributePopupField.isRequiredField() && sm.element;
        // The plain no-value card needs an optional field and either a null or any-value match, or
        // non-restrictive editing.
        boolean showNoneCard = !showNullRecommended
            && !attributePopupField.isRequiredField()
            && (md.element || !isEditingRestrictive);

        // allCards becomes the expanded list and result the collapsed one; both hold the same
        // cards up to the end of the recommended section.
        ArrayList allCards = new ArrayList();
        ArrayList result = new ArrayList();

        if (showNoneCard) {
            // The no-value card at the top uses OtherSelectTracker, so choosing it records a
            // SelectOther action.
            allCards.add(PopupValuePickerViewModel.createNoValueListItem(viewModel, OtherSelectTracker.INSTANCE));
        }

        if (!recentValues.isEmpty()) {
            String title = application.getString(R.string.popup_value_picker_recent);
            Intrinsics.checkNotNullExpressionValue(title, "application.getString(R.\u2026opup_value_picker_recent)");
            // The header's second argument is true only when some card already precedes it.
            boolean hasItemsAbove = !allCards.isEmpty();
            allCards.add(new TitledToggleItem(title, hasItemsAbove));
            for (CodedValue value : recentValues) {
                String codedValueName = formatName(recommendedMatches, codedValueDomain, value);
                Intrinsics.checkNotNullExpressionValue(codedValueName, "formatName(it)");
                Object code = value.getCode();
                Object itemCode = value.getCode();
                Intrinsics.checkNotNullExpressionValue(itemCode, "it.code");
                // Recent cards carry RecentSelectTracker, so choosing one records the section it
                // came from.
                allCards.add(viewModel.createListItem(codedValueName, code, itemCode, RecentSelectTracker.INSTANCE));
            }
        }

        if (!mdValues.isEmpty() || showNullRecommended) {
            String title = application.getString(R.string.popup_value_picker_recommended);
            Intrinsics.checkNotNullExpressionValue(title, "application.getString(R.\u2026value_picker_recommended)");
            boolean hasItemsAbove = !allCards.isEmpty();
            allCards.add(new TitledToggleItem(title, hasItemsAbove));
            if (showNullRecommended) {
                // The recommended no-value card uses RecommendedSelectTracker, unlike the top
                // no-value card.
                allCards.add(PopupValuePickerViewModel.createNoValueListItem(viewModel, RecommendedSelectTracker.INSTANCE));
            }
            for (CodedValue value : mdValues) {
                String codedValueName = formatName(recommendedMatches, codedValueDomain, value);
                Intrinsics.checkNotNullExpressionValue(codedValueName, "formatName(it)");
                Object code = value.getCode();
                Object itemCode = value.getCode();
                Intrinsics.checkNotNullExpressionValue(itemCode, "it.code");
                allCards.add(viewModel.createListItem(codedValueName, code, itemCode, RecommendedSelectTracker.INSTANCE));
            }
        }

        // The cards so far are copied into result before other values are handled.
        result.addAll(allCards);

        if (!bottomValues.isEmpty()) {
            boolean hasHeader = false;
            // Other cards fold behind a switch only when a titled header exists above them; a lone
            // no-value card does not count.
            for (Object card : allCards) {
                if (card instanceof TitledToggleItem) {
                    hasHeader = true;
                    break;
                }
            }

            ArrayList otherCards = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(bottomValues, 10));
            for (CodedValue value : bottomValues) {
                String codedValueName = formatName(recommendedMatches, codedValueDomain, value);
                Intrinsics.checkNotNullExpressionValue(codedValueName, "formatName(it)");
                Object code = value.getCode();
                Object itemCode = value.getCode();
                Intrinsics.checkNotNullExpressionValue(itemCode, "it.code");
                otherCards.add(viewModel.createListItem(codedValueName, code, itemCode, OtherSelectTracker.INSTANCE));
            }

            // Other values are collapsed behind a switch when there are sections above them
            if (hasHeader) {
                String title = application.getString(R.string.popup_value_picker_other);
                Intrinsics.checkNotNullExpressionValue(title, "application.getString(R.\u2026popup_value_picker_other)");
                // The switch shows a warning text beside its title.
                String warning = application.getString(R.string.popup_value_picker_other_contingent_value_warning);
                Intrinsics.checkNotNullExpressionValue(warning, "application.getString(R.\u2026contingent_value_warning)");
                boolean hasItemsAbove = !allCards.isEmpty();
                SwitchItem switchItem = new SwitchItem(title, warning, hasItemsAbove);
                // Toggling the switch swaps the view model's allItems between the two caches
                // stored below.
                switchItem.onCheckedChange = new ExpandOtherListener(viewModel, switchItem);
                result.add(switchItem);
                allCards.add(switchItem);
            } else {
                // Without any header, other values appear directly in the collapsed list.
                result.addAll(otherCards);
            }

            // The expanded list always ends with every other card, after the switch when there is
            // one.
            allCards.addAll(otherCards);
        }

        // ExpandOtherListener reads both caches, so they must be set before the switch can be
        // toggled.
        viewModel.allItemsCache = allCards;
        viewModel.collapsedItemsCache = result;
        return result;
    }
}
