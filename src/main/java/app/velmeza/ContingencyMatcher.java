/*
 * Decides which contingent-values rule of one field group matches a feature's current and pending
 * values, and which remaining coded fields that rule would fill in. matchGroup gets the group's
 * contingencies from contingenciesFor, which narrows them to the feature's subtype and caches them
 * per group name in contingenciesByGroup. It then merges the feature's attributes with the
 * caller's pending values and returns an abort, an ambiguous or a data result. countMatches scores
 * one contingency by how many fields other than currentFieldName already agree with it.
 * relatedGroupNames is built lazily from directFieldGroups and the table's whole contingent-values
 * definition, as the groups linked to them through shared fields.
 */
package app.velmeza;

import app.portal.ArcGISFeatureTableKtKt;

import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.data.Contingency;
import com.esri.arcgisruntime.data.ContingentAnyValue;
import com.esri.arcgisruntime.data.ContingentCodedValue;
import com.esri.arcgisruntime.data.ContingentNullValue;
import com.esri.arcgisruntime.data.ContingentRangeValue;
import com.esri.arcgisruntime.data.ContingentValue;
import com.esri.arcgisruntime.data.FeatureSubtype;
import com.esri.arcgisruntime.data.FieldGroup;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class ContingencyMatcher {

    public final ArcGISFeatureTable featureTable;
    public final ArcGISFeature feature;
    public final String currentFieldName;
    /**
     * Starting groups; relatedGroupNames grows outward from their names and their fields.
     */
    public final List<FieldGroup> directFieldGroups;
    /**
     * Set of group names, built by the lambda below on the first read of its value and reused
     * after that.
     */
    public final kotlin.Lazy relatedGroupNames;
    /**
     * Cache keyed by group name, filled only on the subtype-filtered path of contingenciesFor;
     * nothing here ever clears it.
     */
    public LinkedHashMap contingenciesByGroup;

    /**
     * Outcome of matchGroup: the shared AbortResult or AmbiguousResult singleton, or a
     * DataMatchResult carrying field values to apply.
     */
    public static abstract class MatchResult {

        public static final class AbortResult extends MatchResult {
            public static final MatchResult.AbortResult INSTANCE = new MatchResult.AbortResult();
        }

        public static final class AmbiguousResult extends MatchResult {
            public static final MatchResult.AmbiguousResult INSTANCE = new MatchResult.AmbiguousResult();
        }

        public static final class DataMatchResult extends MatchResult {
            /**
             * Keys are field names resolved through the table; values are codes copied from the
             * chosen contingency's coded values.
             */
            public final Map<String, Object> dataToApply;

            public DataMatchResult(LinkedHashMap map) {
                this.dataToApply = map;
            }

            /**
             * Equality and hash depend only on dataToApply, so two results proposing the same
             * field values compare equal.
             */
            @Override
            public final int hashCode() {
                return this.dataToApply.hashCode();
            }

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof MatchResult.DataMatchResult)) {
                    return false;
                }
                return kotlin.jvm.internal.Intrinsics.areEqual(this.dataToApply, ((MatchResult.DataMatchResult) obj).dataToApply);
            }

            @Override
            public final String toString() {
                return "Match(dataToApply=" + this.dataToApply + ")";
            }
        }
    }

    /**
     * Only stores the arguments and sets up the lazy set and the empty cache; no table lookups
     * happen until a method is called.
     */
    public ContingencyMatcher(ArcGISFeatureTable featureTable, ArcGISFeature feature, String currentFieldName, List<? extends FieldGroup> directFieldGroups) {
        this.featureTable = featureTable;
        this.feature = feature;
        this.currentFieldName = currentFieldName;
        this.directFieldGroups = (List<FieldGroup>) directFieldGroups;

        // Collects the names of the direct field groups plus every field group reachable from them through shared fields
        final class RelatedGroupNamesLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            public RelatedGroupNamesLambda() {
                super(0);
            }

            @Override
            public final Object invoke() {
                ContingencyMatcher matcher = ContingencyMatcher.this;
                Iterable<FieldGroup> directGroups = matcher.directFieldGroups;
                ArrayList directGroupNames = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(directGroups, 10));
                for (FieldGroup fieldGroup : directGroups) {
                    directGroupNames.add(fieldGroup.getName());
                }
                // Seeds the result with the direct groups' own names; groups with equal names
                // collapse into one entry in the set.
                Set relatedNames = kotlin.collections.CollectionsKt.toMutableSet(directGroupNames);
                ArrayList directFields = new ArrayList<>();
                for (FieldGroup fieldGroup : matcher.directFieldGroups) {
                    List<String> fields = fieldGroup.getFields();
                    directFields.addAll(fields);
                }
                // Work set of fields still to examine, seeded with every field of the direct
                // groups.
                Set fieldsToSearch = kotlin.collections.CollectionsKt.toMutableSet(directFields);
                Set searchedFields = new LinkedHashSet<>();
                // Each field is searched at most once, and a group already in relatedNames is
                // never added again, so the loop ends once no new group shares a field. Example:
                // direct group G1 {A,B}, other groups G2 {B,C} and G3 {C,D}: B pulls in G2, which
                // queues C, which pulls in G3, giving {G1,G2,G3}.
                while (!fieldsToSearch.isEmpty()) {
                    // Takes whichever field the set yields first; the order of visits does not
                    // change the final set of reachable groups.
                    String fieldToSearch = (String) kotlin.collections.CollectionsKt.firstOrNull(fieldsToSearch);
                    fieldsToSearch.remove(fieldToSearch);
                    if (!searchedFields.contains(fieldToSearch)) {
                        searchedFields.add(fieldToSearch);
                        // The full group list is read again for every searched field, and groups
                        // already collected are filtered out here.
                        List<FieldGroup> fieldGroups = matcher.featureTable.getContingentValuesDefinition().getFieldGroups();
                        ArrayList otherGroups = new ArrayList<>();
                        for (FieldGroup fieldGroup : fieldGroups) {
                            if (!relatedNames.contains(fieldGroup.getName())) {
                                otherGroups.add(fieldGroup);
                            }
                        }
                        ArrayList groupsWithField = new ArrayList<>();
                        for (Object fieldGroup : otherGroups) {
                            if (((FieldGroup) fieldGroup).getFields().contains(fieldToSearch)) {
                                groupsWithField.add(fieldGroup);
                            }
                        }
                        for (FieldGroup fieldGroup : (ArrayList<FieldGroup>) groupsWithField) {
                            relatedNames.add(fieldGroup.getName());
                            List<String> fields = fieldGroup.getFields();
                            // Only fields not yet searched are queued; a field already waiting in
                            // the set is not duplicated.
                            ArrayList unsearchedFields = new ArrayList<>();
                            for (String field : fields) {
                                if (!searchedFields.contains(field)) {
                                    unsearchedFields.add(field);
                                }
                            }
                            for (String field : (ArrayList<String>) unsearchedFields) {
                                fieldsToSearch.add(field);
                            }
                        }
                    }
                }
                return relatedNames;
            }
        }
        // The lambda runs once, on the first read of the lazy value, and its set is kept for later
        // reads.
        this.relatedGroupNames = kotlin.LazyKt.lazy(new RelatedGroupNamesLambda());
        this.contingenciesByGroup = new LinkedHashMap<>();
    }

    /**
     * The map holds pending values keyed by field name, and only entries naming a field of
     * fieldGroup are used. The result is Abort when no contingency applies, when a range-holding
     * candidate is reached, or when nothing matches. It is Ambiguous when two fully coded
     * contingencies match or, if none such matches, when the open ones are not exactly one.
     */
    public final MatchResult matchGroup(FieldGroup fieldGroup, LinkedHashMap map) {
        Object attributeValue;
        List<Contingency> contingencies = contingenciesFor(fieldGroup);
        // With no contingencies for the feature's subtype, there is nothing to match or fill.
        if (contingencies.isEmpty()) {
            return MatchResult.AbortResult.INSTANCE;
        }
        LinkedHashMap knownValues = new LinkedHashMap<>();
        // Seeds the known values from the feature's non-null attributes for this group's fields,
        // keyed by resolved name; fields that do not resolve are left out.
        for (String fieldGroupFieldName : fieldGroup.getFields()) {
            String resolvedName = ArcGISFeatureTableKtKt.resolveFieldName(this.featureTable, fieldGroupFieldName);
            if (resolvedName != null && (attributeValue = this.feature.getAttributes().get(resolvedName)) != null) {
                knownValues.put(resolvedName, attributeValue);
            }
        }
        // Pending values are only taken over for fields of this group (names compared case-insensitively)
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            boolean inGroup = false;
            for (String field : fieldGroup.getFields()) {
                Locale locale = Locale.ROOT;
                String lowerCase = field.toLowerCase(locale);
                String lowerKey = key.toLowerCase(locale);
                if (kotlin.jvm.internal.Intrinsics.areEqual(lowerCase, lowerKey)) {
                    inGroup = true;
                    break;
                }
            }
            if (inGroup) {
                // Drops an attribute stored under a differently cased name so the pending value
                // replaces it rather than sitting beside it; the pending entry keeps the caller's
                // casing.
                knownValues.keySet().removeIf(existing -> ((String) existing).equalsIgnoreCase(key));
                knownValues.put(key, value);
            }
        }
        Contingency matchingContingency = null;
        ArrayList openContingencies = new ArrayList<>();
        for (Contingency candidate : contingencies) {
            MatchStatus matchStatus;
            boolean hasRange = false;
            // Reaching a candidate that holds a range value makes matchGroup return Abort at once,
            // even if an earlier candidate already matched.
            for (ContingentValue contingentValue : candidate.getValues().values()) {
                if (contingentValue instanceof ContingentRangeValue) {
                    hasRange = true;
                    break;
                }
            }
            if (hasRange) {
                matchStatus = MatchStatus.AbortAutoComplete;
            } else {
                // A candidate matches only if every known value equals the code of a coded value
                // under the same field name, compared ignoring case. A known value for a field the
                // candidate lacks, or holds as any or null, fails it. With no known values, every
                // range-free candidate matches.
                boolean allMatch = true;
                for (Map.Entry entry : (Set<Map.Entry>) knownValues.entrySet()) {
                    String key = (String) entry.getKey();
                    Object value = entry.getValue();
                    String contingencyKey = null;
                    for (String candidateKey : candidate.getValues().keySet()) {
                        Locale locale = Locale.ROOT;
                        String lowerCandidate = candidateKey.toLowerCase(locale);
                        String lowerKey = key.toLowerCase(locale);
                        if (kotlin.jvm.internal.Intrinsics.areEqual(lowerCandidate, lowerKey)) {
                            contingencyKey = candidateKey;
                            break;
                        }
                    }
                    boolean valueMatches = false;
                    if (contingencyKey != null) {
                        ContingentValue contingentValue = candidate.getValues().get(contingencyKey);
                        ContingentCodedValue contingentCodedValue = contingentValue instanceof ContingentCodedValue ? (ContingentCodedValue) contingentValue : null;
                        if (contingentCodedValue != null) {
                            valueMatches = kotlin.jvm.internal.Intrinsics.areEqual(value, contingentCodedValue.getCodedValue().getCode());
                        }
                    }
                    if (!valueMatches) {
                        allMatch = false;
                        break;
                    }
                }
                matchStatus = allMatch ? MatchStatus.Match : MatchStatus.NoMatch;
            }
            switch (matchStatus) {
                case Match: {
                    // Matches that still leave a field as any or null are kept apart as open; only
                    // fully coded matches compete for matchingContingency, and a second one makes
                    // the result ambiguous.
                    boolean hasAnyOrNull = false;
                    for (ContingentValue contingentValue : candidate.getValues().values()) {
                        if ((contingentValue instanceof ContingentAnyValue) || (contingentValue instanceof ContingentNullValue)) {
                            hasAnyOrNull = true;
                            break;
                        }
                    }
                    if (hasAnyOrNull) {
                        openContingencies.add(candidate);
                        continue;
                    }
                    if (matchingContingency != null) {
                        return MatchResult.AmbiguousResult.INSTANCE;
                    }
                    matchingContingency = candidate;
                    continue;
                }
                case AbortAutoComplete:
                    return MatchResult.AbortResult.INSTANCE;
                default:
                    continue;
            }
        }
        // Neither a fully coded match nor an open match leaves nothing to apply.
        if (matchingContingency == null && openContingencies.isEmpty()) {
            return MatchResult.AbortResult.INSTANCE;
        }
        // A fully coded match wins over any open ones; otherwise exactly one open match is
        // required.
        if (matchingContingency == null && openContingencies.size() != 1) {
            return MatchResult.AmbiguousResult.INSTANCE;
        }
        // Example: known A=1 and candidates {A=1,B=2} and {A=2,B=3}: only the first matches, A is
        // already known, so the result carries B=2. With {A=1,B=3} in place of the second, both
        // match and the result is Ambiguous.
        Contingency contingency = matchingContingency == null ? (Contingency) kotlin.collections.CollectionsKt.first(openContingencies) : matchingContingency;
        LinkedHashMap dataToApply = new LinkedHashMap<>();
        // Only coded values are copied, and only into fields with no known value under the exact
        // resolved name; any and null values add nothing.
        for (Map.Entry<String, ContingentValue> entry : contingency.getValues().entrySet()) {
            String contingencyFieldName = entry.getKey();
            ContingentValue contingencyFieldValue = entry.getValue();
            if (contingencyFieldValue instanceof ContingentCodedValue) {
                String resolvedName = ArcGISFeatureTableKtKt.resolveFieldName(this.featureTable, contingencyFieldName);
                if (resolvedName == null || knownValues.get(resolvedName) != null) {
                    continue;
                }
                Object code = ((ContingentCodedValue) contingencyFieldValue).getCodedValue().getCode();
                dataToApply.put(resolvedName, code);
            }
        }
        return new MatchResult.DataMatchResult(dataToApply);
    }

    // Counts the other fields whose current values satisfy the contingency; 0 if any of its fields cannot be resolved
    public final int countMatches(Contingency contingency) {
        Map<String, ContingentValue> values = contingency.getValues();
        int count = 0;
        // An unresolvable field throws away any count so far. Example: a contingency {A coded 1, B
        // range 0..10, C any}, feature A=1 and B=5, and currentFieldName not among them gives 2; C
        // never counts because only coded and range values can.
        for (Map.Entry<String, ContingentValue> entry : values.entrySet()) {
            String key = entry.getKey();
            ContingentValue value = entry.getValue();
            String resolvedName = ArcGISFeatureTableKtKt.resolveFieldName(this.featureTable, key);
            if (resolvedName == null) {
                return 0;
            }
            // The field being edited is skipped, and so is any field whose attribute is null.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(resolvedName, this.currentFieldName)) {
                Object attributeValue = this.feature.getAttributes().get(resolvedName);
                if (attributeValue == null) {
                    continue;
                }
                if (value instanceof ContingentCodedValue) {
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(((ContingentCodedValue) value).getCodedValue().getCode(), attributeValue)) {
                        continue;
                    }
                } else {
                    if (!(value instanceof ContingentRangeValue)) {
                        continue;
                    }
                    ContingentRangeValue contingentRangeValue = (ContingentRangeValue) value;
                    boolean inRange = true;
                    // Numeric attributes are compared as doubles against both bounds, inclusive at
                    // each end; a range with a non-numeric bound does not count.
                    if (attributeValue instanceof Number) {
                        ContingentNumberRange numberRange = toNumberRange(contingentRangeValue);
                        if (numberRange != null) {
                            double min = numberRange.min.doubleValue();
                            double max = numberRange.max.doubleValue();
                            double number = ((Number) attributeValue).doubleValue();
                            if (!(min <= number) || !(number <= max)) {
                                inRange = false;
                            }
                        } else {
                            inRange = false;
                        }
                    } else if (attributeValue instanceof Calendar) {
                        Object minValue = contingentRangeValue.getMinValue();
                        Calendar calendar = minValue instanceof Calendar ? (Calendar) minValue : null;
                        ContingentDateRange contingentDateRange = null;
                        if (calendar != null) {
                            Object maxValue = contingentRangeValue.getMaxValue();
                            Calendar calendar2 = maxValue instanceof Calendar ? (Calendar) maxValue : null;
                            if (calendar2 != null) {
                                contingentDateRange = new ContingentDateRange(calendar, calendar2);
                            }
                        }
                        if (contingentDateRange != null) {
                            Calendar attributeCalendar = (Calendar) attributeValue;
                            if (((Comparable) attributeCalendar).compareTo(contingentDateRange.max) > 0
                                    || ((Comparable) attributeCalendar).compareTo(contingentDateRange.min) < 0) {
                                inRange = false;
                            }
                        } else {
                            // Date ranges may also be stored as epoch milliseconds
                            ContingentNumberRange numberRange = toNumberRange(contingentRangeValue);
                            if (numberRange != null) {
                                double min = numberRange.min.doubleValue();
                                double max = numberRange.max.doubleValue();
                                double millis = ((Number) ((Calendar) attributeValue).getTimeInMillis()).doubleValue();
                                if (!(min <= millis) || !(millis <= max)) {
                                    inRange = false;
                                }
                            } else {
                                inRange = false;
                            }
                        }
                    } else {
                        // Attributes that are neither numbers nor calendars never satisfy a range.
                        inRange = false;
                    }
                    if (!inRange) {
                        continue;
                    }
                }
                count++;
            }
        }
        return count;
    }

    // Contingencies of the group that apply to the feature's subtype; cached per group name
    public final List<Contingency> contingenciesFor(FieldGroup fieldGroup) {
        List list = (List) this.contingenciesByGroup.get(fieldGroup.getName());
        if (list != null) {
            return list;
        }
        String subtypeField = this.featureTable.getSubtypeField();
        String resolvedName = ArcGISFeatureTableKtKt.resolveFieldName(this.featureTable, subtypeField);
        // Without a resolvable subtype field, or, by the next check, without a subtype value on
        // the feature, the group's full list is returned uncached and is read again on each call.
        if (resolvedName == null) {
            return fieldGroup.getContingencies();
        }
        Object attributeValue = this.feature.getAttributes().get(resolvedName);
        if (attributeValue == null) {
            return fieldGroup.getContingencies();
        }
        List<Contingency> contingencies3 = fieldGroup.getContingencies();
        ArrayList filtered = new ArrayList<>();
        // A contingency with no subtype, or with a subtype whose code is null, applies to every
        // subtype; otherwise its code must equal the feature's subtype value.
        for (Contingency candidate : contingencies3) {
            FeatureSubtype subtype = candidate.getSubtype();
            Object code = subtype == null ? null : subtype.getCode();
            boolean applies;
            if (code == null) {
                applies = true;
            } else {
                applies = kotlin.jvm.internal.Intrinsics.areEqual(attributeValue, code);
            }
            if (applies) {
                filtered.add(candidate);
            }
        }
        // Stored with the subtype value seen now; later calls for the same group name return this
        // list even if that attribute changes.
        this.contingenciesByGroup.put(fieldGroup.getName(), filtered);
        return filtered;
    }

    /** The range as numbers, or null when either bound is not a number. */
    private static ContingentNumberRange toNumberRange(ContingentRangeValue value) {
        Object min = value.getMinValue();
        Object max = value.getMaxValue();
        return min instanceof Number && max instanceof Number ? new ContingentNumberRange((Number) min, (Number) max) : null;
    }

    /**
     * Verdict on one candidate inside matchGroup; AbortAutoComplete ends the whole match with
     * AbortResult.
     */
    public enum MatchStatus {
        AbortAutoComplete,
        Match,
        NoMatch
    }
}
