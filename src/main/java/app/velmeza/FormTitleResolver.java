/*
 * Keeps a form title built from an expression with {token} placeholders. The constructor resolves
 * each token against the feature's table, rewrites the expression with the resolved field names
 * and records those names. When there are no tokens, the title is fixed once, to the expression
 * or, if that is empty, to the fallback. Later, onFormEvent recomputes the title on dismissal, on
 * save and on selection of a field named in the title. updateTitle substitutes every placeholder
 * through a TitleFieldReplacer and falls back to fallbackTitle when the result is empty.
 */
package app.velmeza;

import app.portal.ArcGISFeatureTableKtKt;

import com.esri.arcgisruntime.data.ArcGISFeatureTable;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FormTitleResolver {
    public static final TitleResolverCompanion Companion = new TitleResolverCompanion();
    /**
     * Used whenever the computed title text is empty.
     */
    public final String fallbackTitle;
    public final VelmeZaManager velmeZaManager;
    /**
     * Starts empty and holds the latest computed title; it is reassigned only when the new text
     * differs.
     */
    public String currentTitle;
    /**
     * Short date and time formatters for the default locale, each created only on first access.
     */
    public final kotlin.Lazy dateFormat;
    public final kotlin.Lazy timeFormat;
    /**
     * Resolved names only: tokens that fail to resolve are left out, so selecting such a field
     * never refreshes the title. Empty when the expression has no placeholders.
     */
    public final List<String> fieldNames;
    /**
     * The rewritten expression, or null when there are no placeholders, which makes updateTitle
     * return without changing the title.
     */
    public final String expression;

    public FormTitleResolver(String formTitleExpression, String fallbackTitle, VelmeZaManager velmeZaManager) {
        this.fallbackTitle = fallbackTitle;
        this.velmeZaManager = velmeZaManager;
        currentTitle = "";
        DateFormatProvider dateProvider = DateFormatProvider.instance;
        dateFormat = kotlin.LazyKt.lazy(dateProvider);
        TimeFormatProvider timeProvider = TimeFormatProvider.instance;
        timeFormat = kotlin.LazyKt.lazy(timeProvider);
        // Collects the text inside each pair of braces, in order; for "Pole {ID} {Date}" the
        // tokens are ID and Date. A token cannot contain a closing brace.
        List tokens = kotlin.sequences.SequencesKt.toList(kotlin.sequences.SequencesKt.map(new kotlin.text.Regex("\\{([^}]+)\\}").findAll(formTitleExpression, 0), match -> match.getGroupValues().get(1)));
        boolean empty = tokens.isEmpty();
        if (!empty) {
            ArcGISFeatureTable featureTable = velmeZaManager.feature.getFeatureTable();
            // An expression with tokens needs the feature to belong to a table; otherwise
            // construction fails with IllegalArgumentException.
            if (featureTable == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            ArrayList<String> resolvedNames = new ArrayList<>();
            for (String token : (Iterable<String>) tokens) {
                String resolveFieldName = ArcGISFeatureTableKtKt.resolveFieldName(featureTable, token);
                if (resolveFieldName != null) {
                    // Every occurrence of the token text in the expression is replaced,
                    // case-sensitively, not only the one inside braces; unresolved tokens stay as
                    // written.
                    formTitleExpression = kotlin.text.StringsKt.replace(formTitleExpression, token, resolveFieldName, false);
                }
                if (resolveFieldName != null) {
                    resolvedNames.add(resolveFieldName);
                }
            }
            fieldNames = resolvedNames;
            expression = formTitleExpression;
            if (!kotlin.text.StringsKt.contains(formTitleExpression, "expr/", true)) {
                kotlin.text.StringsKt.contains(formTitleExpression, "expression/", true);
            }
            // The initial title comes from the same path as a dismissal, and it runs only after
            // fieldNames and expression are assigned, because updateTitle reads them.
            onFormEvent(FormEvent.Dismissed.instance);
        } else {
            expression = null;
            fieldNames = EmptyList.INSTANCE;
            // Without placeholders the title never changes again, since updateTitle returns early
            // when expression is null.
            if (formTitleExpression.length() == 0) {
                formTitleExpression = fallbackTitle;
            }
            if (!Intrinsics.areEqual(formTitleExpression, currentTitle)) {
                currentTitle = formTitleExpression;
            }
        }
    }

    /**
     * FieldSelected refreshes only for a field named in the title; Dismissed refreshes with false
     * and Saved with true, and the flag is passed to the replacer. Other event types are ignored.
     */
    public final void onFormEvent(FormEvent type) {
        if (type instanceof FormEvent.FieldSelected) {
            FormEvent.FieldSelected selected = (FormEvent.FieldSelected) type;
            if (fieldNames.contains(selected.popupField.getFieldName())) {
                updateTitle(false);
            }
        } else if (type instanceof FormEvent.Dismissed) {
            updateTitle(false);
        } else if (type instanceof FormEvent.Saved) {
            updateTitle(true);
        }
    }

    /**
     * Rebuilds the title by scanning the expression for {...} matches, copying the text between
     * them and appending the replacer's text for each match.
     */
    public final void updateTitle(boolean isTheEvent) {
        Matcher match = null;
        String resolved = null;
        String expression = this.expression;
        if (expression != null) {
            // Replaces each {field} placeholder in the title expression
            Pattern pattern = Pattern.compile("\\{([^}]+)\\}");
            TitleFieldReplacer replacer = new TitleFieldReplacer(isTheEvent, this);
            Matcher matcher = pattern.matcher(expression);
            if (matcher.find(0)) {
                match = matcher;
            }
            if (match != null) {
                int length = expression.length();
                StringBuilder builder = new StringBuilder(length);
                int start = 0;
                // For "Pole {ID}" with the replacer returning 17, the loop appends "Pole " and
                // then "17"; start then equals the length, so nothing trails.
                do {
                    builder.append(expression, start, match.start());
                    builder.append(replacer.replace(match));
                    start = match.end();
                    match = match.find() ? match : null;
                } while (start < length && match != null);
                // Appends any text after the last placeholder.
                if (start < length) {
                    builder.append(expression, start, length);
                }
                resolved = builder.toString();
            } else {
                resolved = expression.toString();
            }
        }
        // Null only when there is no expression, in which case the title set by the constructor
        // stands.
        if (resolved == null) {
            return;
        }
        if (resolved.length() == 0) {
            resolved = fallbackTitle;
        }
        if (!Intrinsics.areEqual(resolved, currentTitle)) {
            currentTitle = resolved;
        }
    }

    public static final class TitleResolverCompanion {}
}
