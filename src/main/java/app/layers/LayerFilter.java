/*
 * Builds and applies a definition expression that narrows a feature layer's visible features to
 * the per-field filter values chosen so far. setFilter edits filterMap and then calls
 * applyFilters, which turns each entry into one where-clause and joins them with AND after the
 * base expression. Only afterwards is filtersChanged triggered, so observers see the layer already
 * updated. Numeric types are looked up in matchingFields, the layer-table fields whose names
 * appear in fieldNames.
 */
package app.layers;

import app.editing.CoroutineLauncher;

import androidx.lifecycle.MutableLiveData;

import app.encoding.ViewModelScopeKt;

import kotlin.jvm.internal.Intrinsics;

import com.esri.arcgisruntime.data.Field;
import com.esri.arcgisruntime.layers.FeatureLayer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.ui.ConsumableEvent;

public final class LayerFilter {

    /**
     * Expression the layer returns to when no filters are set; it may be null or blank.
     */
    public final String baseExpression;
    public final MutableLiveData<ConsumableEvent<kotlin.Unit>> filtersChanged;
    public final MutableLiveData filtersChangedSource;
    public final FeatureLayer layer;
    public final String layerName;
    /**
     * Insertion order of this map fixes the order of the clauses in the joined expression.
     */
    public final LinkedHashMap<String, LayerFilterValue> filterMap;
    public final LinkedHashMap<String, LayerFilterValue> filterMapView;
    public final List<String> fieldNames;
    public final ArrayList<Field> matchingFields;
    public static final LayerFilter.LayerFilterCompanion Companion = new LayerFilter.LayerFilterCompanion();

    public LayerFilter(FeatureLayer layer, String baseExpression, ArrayList fieldNames) {
        Intrinsics.checkNotNullParameter(layer, "layer");
        Intrinsics.checkNotNullParameter(fieldNames, "fieldNames");
        this.layer = layer;
        this.baseExpression = baseExpression;
        this.fieldNames = fieldNames;
        String name = layer.getName();
        Intrinsics.checkNotNullExpressionValue(name, "layer.name");
        this.layerName = name;
        // Keeps the table's own field order; names in fieldNames with no table field are dropped.
        List<Field> fields = layer.getFeatureTable().getFields();
        Intrinsics.checkNotNullExpressionValue(fields, "layer.featureTable.fields");
        ArrayList matching = new ArrayList();
        for (Field field : fields) {
            if(this.fieldNames.contains(field.getName())) {
                matching.add(field);
            }
        }

        this.matchingFields = matching;
        this.filterMap = new LinkedHashMap();
        this.filterMapView = this.filterMap;
        this.filtersChanged = new MutableLiveData<>();
        this.filtersChangedSource = this.filtersChanged;
    }

    public final void applyFilters() {
        LinkedHashMap filterMap = this.filterMap;
        FeatureLayer layer = this.layer;
        String baseExpression = this.baseExpression;
        // With no filters the base expression is restored verbatim, even if it is null or blank.
        if(filterMap.isEmpty()) {
            layer.setDefinitionExpression(baseExpression);
            return;
        }
        // A blank base expression contributes no clause, so it never leaves a stray leading AND.
        List baseClauses = CoroutineLauncher.nullIfBlank(baseExpression) != null ? kotlin.collections.CollectionsKt.listOf(baseExpression) : kotlin.collections.EmptyList.INSTANCE;
        ArrayList clauses = new ArrayList(filterMap.size());
        for (Map.Entry entry : (Set<Map.Entry>) filterMap.entrySet()) {
            String key = (String) entry.getKey();
            Object value = ((LayerFilterValue) entry.getValue()).value;
            String clause;
            // A null filter value matches rows where the field is empty.
            if(value == null) {
                clause = key + " IS NULL";
            }
            else if(value instanceof Number) {
                // Linear search by name; a key with no matching field leaves type null and falls
                // to plain equality.
                Field matchingField = null;
                for (Object candidate : this.matchingFields) {
                    if(Intrinsics.areEqual(((Field) candidate).getName(), key)) {
                        matchingField = (Field) candidate;
                        break;
                    }
                }
                Field.Type type = matchingField != null ? matchingField.getFieldType() : null;
                // For 1000.0f the ulp is about 6.1e-05, larger than the epsilon, so the range is
                // about 999.99994 to 1000.00006; for 1.0f the two are equal.
                if(type == Field.Type.FLOAT) {
                    // Float values are matched within one float step, and at least one float
                    // epsilon, on either side.
                    Number number = (Number) value;
                    float tolerance = Math.max(Math.ulp(number.floatValue()), 1.1920929e-07F);
                    clause = key + " BETWEEN " + (number.floatValue() - tolerance) + " AND "
                            + (number.floatValue() + tolerance);
                }
                else {
                    // Integer and double fields, and numbers on unknown fields, compare with exact
                    // equality using the number's toString form.
                    clause = key + " = " + value;
                }
            }
            else if(value instanceof Boolean) {
                clause = key + " = " + value;
            }
            else if(value instanceof Calendar) {
                // Dates become a TIMESTAMP literal built by formatTimestamp.
                clause = key + " = TIMESTAMP '" + CoroutineLauncher.formatTimestamp((Calendar) value) + "'";
            }
            else {
                // Every other value is turned into a string and passed to buildLikeClause with the
                // flag true; the parentheses keep its result as one term when joined with AND.
                clause = "(" + CoroutineLauncher.buildLikeClause(key, value.toString(), true) + ")";
            }
            clauses.add(clause);
        }

        // The base clause comes first and the filter clauses after it; an empty result sets the
        // expression to null.
        layer.setDefinitionExpression(CoroutineLauncher.nullIfBlank(kotlin.collections.CollectionsKt.joinToString(kotlin.collections.CollectionsKt.plus((Collection) baseClauses, clauses), " AND ", "", "", -1, "...", null)));
    }

    /**
     * Compares the layer's live expression with the base, so any change to the expression,
     * including one made elsewhere, reports as modified.
     */
    public final boolean isFilterModified() {
        FeatureLayer layer = this.layer;
        return !Intrinsics.areEqual(layer.getDefinitionExpression(), this.baseExpression);
    }

    public final void setFilter(String fieldName, LayerFilterValue value) {
        Intrinsics.checkNotNullParameter(fieldName, "fieldName");
        LinkedHashMap filterMap = this.filterMap;
        // A null value clears that field's filter; removing a field that has none is harmless.
        if(value == null) {
            filterMap.remove(fieldName);
        }
        else {
            // Re-putting an existing key replaces its value but keeps its original position in the
            // clause order.
            filterMap.put(fieldName, value);
        }

        this.applyFilters();
        // Fires only after the expression is set, so listeners read the new state.
        CoroutineLauncher.trigger(this.filtersChanged);
    }

    public static final class LayerFilterCompanion {
    }
}
