/*
 * Works out which contingent field values follow from one field's current value and returns them
 * as a name-to-value map, or null. It starts from the tracked field and its value and keeps a
 * queue of lower-cased field names. For each queued name it matches every field group that
 * contains that field and is neither resolved nor ambiguous, and each value a match supplies puts
 * its field into the queue. When the queue is empty, each related group not yet touched is matched
 * once more. An abort from any match discards the whole result.
 */
package app.editing;

import app.velmeza.AttributePopupField;
import app.velmeza.ContingencyMatcher;
import kotlin.jvm.internal.Intrinsics;
import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.data.FieldGroup;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import collections.CollectionUtils;
import app.featureutils.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.esri.fieldmaps.editing.EditFeatureViewModel$evaluateFieldGroupAutoComplete$autoCompleteResult$1", f = "EditFeatureViewModel.kt", l = {}, m = "invokeSuspend")
public final class AutoCompleteResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Field whose contingency tracker and current value seed the search; create passes it
    // unchanged to each fresh instance.
    public final AttributePopupField resultHolder;

    public AutoCompleteResultCoroutine(AttributePopupField attributePopupField, Continuation<? super AutoCompleteResultCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.resultHolder = attributePopupField;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance for the given continuation and runs it at once. The body never
        // suspends, so the value returned is the finished map or null.
        return ((AutoCompleteResultCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new AutoCompleteResultCoroutine(this.resultHolder, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AttributePopupField attributePopupField = this.resultHolder;
        // If there is no tracker or no current value, the search returns null before any group is
        // looked at.
        ContingencyMatcher contingencyMatcher = attributePopupField.getContingentTracker();
        if (contingencyMatcher != null) {
            Object objCurrentValue = attributePopupField.currentValue();
            if (objCurrentValue != null) {
                // Known values by field name, in insertion order, and also the returned result.
                // Example: a tracked field Type with value 3 starts it as {Type=3}.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                String str = contingencyMatcher.currentFieldName;
                linkedHashMap.put(str, objCurrentValue);
                // Lower-cased field names still to be searched for in field groups
                ArrayList arrayList = new ArrayList();
                // Queued names are lower-cased with Locale.ROOT, so matching against group field
                // names ignores case whatever the device locale. The map keys keep their own case.
                String lowerCase = str.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                arrayList.add(lowerCase);
                // Names of groups that produced data; these groups are never matched again.
                LinkedHashSet linkedHashSet = new LinkedHashSet();
                // Names of groups whose match was ambiguous. They are skipped until a new value
                // arrives, which empties this set so they are tried again.
                LinkedHashSet linkedHashSet2 = new LinkedHashSet();
                ArcGISFeatureTable arcGISFeatureTable;
                while (true) {
                    boolean z = !arrayList.isEmpty();
                    // Read on every pass so the table is still available after the loop ends.
                    arcGISFeatureTable = contingencyMatcher.featureTable;
                    if (!z) {
                        break;
                    }
                    // Takes the element that CollectionUtils.peek returns and removes it, so each
                    // queued name is processed once for each time it is queued.
                    String str2 = (String) CollectionUtils.peek(arrayList);
                    arrayList.remove(str2);
                    List<FieldGroup> fieldGroups = arcGISFeatureTable.getContingentValuesDefinition().getFieldGroups();
                    Intrinsics.checkNotNullExpressionValue(fieldGroups, "featureTable.contingentV\u2026uesDefinition.fieldGroups");
                    ArrayList arrayList2 = new ArrayList();
                    for (Object obj2 : fieldGroups) {
                        List<String> fields = ((FieldGroup) obj2).getFields();
                        Intrinsics.checkNotNullExpressionValue(fields, "it.fields");
                        Iterable iterable = (Iterable) fields;
                        boolean z2 = false;
                        // An empty field list skips the scan and leaves the group unmatched.
                        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                            Iterator it = iterable.iterator();
                            while (true) {
                                if (it.hasNext()) {
                                    String fieldName = (String) it.next();
                                    Intrinsics.checkNotNullExpressionValue(fieldName, "fieldName");
                                    String lowerCase2 = fieldName.toLowerCase(Locale.ROOT);
                                    Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                                    // The comparison ignores case: a group that lists TYPE matches
                                    // the queued name type.
                                    if (Intrinsics.areEqual(lowerCase2, str2)) {
                                        z2 = true;
                                        break;
                                    }
                                } else {
                                    break;
                                }
                            }
                        }
                        if (z2) {
                            arrayList2.add(obj2);
                        }
                    }
                    // Drops groups already resolved, then groups currently ambiguous, leaving only
                    // groups worth matching against the values known so far.
                    ArrayList arrayList3 = new ArrayList();
                    for (Object obj3 : arrayList2) {
                        if (!linkedHashSet.contains(((FieldGroup) obj3).getName())) {
                            arrayList3.add(obj3);
                        }
                    }
                    ArrayList arrayList4 = new ArrayList();
                    for (Object obj4 : arrayList3) {
                        if (!linkedHashSet2.contains(((FieldGroup) obj4).getName())) {
                            arrayList4.add(obj4);
                        }
                    }
                    Iterator it2 = arrayList4.iterator();
                    while (it2.hasNext()) {
                        FieldGroup fieldGroup = (FieldGroup) it2.next();
                        Intrinsics.checkNotNullExpressionValue(fieldGroup, "searchFieldGroup");
                        // Each match sees the map as it stands, including values added by groups
                        // earlier in the same pass.
                        ContingencyMatcher.MatchResult matchResult = contingencyMatcher.matchGroup(fieldGroup, linkedHashMap);
                        if (matchResult instanceof ContingencyMatcher.MatchResult.DataMatchResult) {
                            String name = fieldGroup.getName();
                            Intrinsics.checkNotNullExpressionValue(name, "searchFieldGroup.name");
                            linkedHashSet.add(name);
                            // A group that resolves no longer counts as ambiguous.
                            linkedHashSet2.remove(fieldGroup.getName());
                            for (Map.Entry<String, Object> entry : ((ContingencyMatcher.MatchResult.DataMatchResult) matchResult).dataToApply.entrySet()) {
                                String key = entry.getKey();
                                Object value = entry.getValue();
                                // Only fields without a non-null value are filled, so the seeded
                                // value and the first value found for a field win over later ones.
                                // Example: with {Type=3}, a match supplying {Type=5, Size=2} adds
                                // only Size=2 and queues size.
                                if (linkedHashMap.get(key) == null) {
                                    linkedHashMap.put(key, value);
                                    String lowerCase3 = key.toLowerCase(Locale.ROOT);
                                    Intrinsics.checkNotNullExpressionValue(lowerCase3, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                                    if (!arrayList.contains(lowerCase3)) {
                                        String lowerCase4 = key.toLowerCase(Locale.ROOT);
                                        Intrinsics.checkNotNullExpressionValue(lowerCase4, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                                        arrayList.add(lowerCase4);
                                    }
                                    // Any new value clears the ambiguous set, because groups that
                                    // were ambiguous may now narrow to one result.
                                    linkedHashSet2 = new LinkedHashSet();
                                }
                            }
                        } else if (matchResult instanceof ContingencyMatcher.MatchResult.AmbiguousResult) {
                            String name2 = fieldGroup.getName();
                            Intrinsics.checkNotNullExpressionValue(name2, "searchFieldGroup.name");
                            linkedHashSet2.add(name2);
                        } else if (matchResult instanceof ContingencyMatcher.MatchResult.AbortResult) {
                            // An abort from any group discards all collected values.
                            return null;
                        }
                    }
                }
                // Related groups that propagation never reached are matched once against the final
                // values. Only an abort matters here; any other result is ignored.
                for (String str3 : (Set<String>) contingencyMatcher.relatedGroupNames.getValue()) {
                    if (!linkedHashSet.contains(str3) && !linkedHashSet2.contains(str3)) {
                        List<FieldGroup> fieldGroups2 = arcGISFeatureTable.getContingentValuesDefinition().getFieldGroups();
                        Intrinsics.checkNotNullExpressionValue(fieldGroups2, "featureTable.contingentV\u2026uesDefinition.fieldGroups");
                        Iterator<FieldGroup> it3 = fieldGroups2.iterator();
                        FieldGroup matchGroup;
                        while (true) {
                            if (it3.hasNext()) {
                                FieldGroup next = it3.next();
                                // Groups are looked up here by exact, case-sensitive name. A name
                                // with no group in the table is skipped.
                                if (Intrinsics.areEqual(next.getName(), str3)) {
                                    matchGroup = next;
                                    break;
                                }
                            } else {
                                matchGroup = null;
                                break;
                            }
                        }
                        if (matchGroup != null && (contingencyMatcher.matchGroup(matchGroup, linkedHashMap) instanceof ContingencyMatcher.MatchResult.AbortResult)) {
                            return null;
                        }
                    }
                }
                return linkedHashMap;
            }
        }
        return null;
    }
}
