package app.velmeza;

import java.util.regex.Matcher;

/**
 * Replaces one {name} placeholder of a form title expression by the value of the field or
 * expression it names, as PopupFieldValueLambda renders it.
 */
public final class TitleFieldReplacer {
    private static final kotlin.text.Regex PLACEHOLDER = new kotlin.text.Regex("\\{([^}]+)\\}");
    public final PopupFieldValueLambda valueLambda;

    public TitleFieldReplacer(boolean z, FormTitleResolver formTitleResolver) {
        this.valueLambda = new PopupFieldValueLambda(z, formTitleResolver);
    }

    public final CharSequence replace(Matcher match) {
        kotlin.text.MatchResult result = PLACEHOLDER.find(match.group(), 0);
        return result != null ? (CharSequence) valueLambda.invoke(result) : match.group();
    }
}
