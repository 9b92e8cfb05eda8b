/*
 * Returns true only when the whole string is non-empty and contains no double quote, asterisk,
 * pipe, slash, backslash, less-than or greater-than. The pattern is recompiled on each call.
 */
package app.editing;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FileNameValidator extends Lambda implements Function1 {
    public FileNameValidator() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        String input = (String) obj;
        String pattern = "[^\"*|/\\\\<>]+";
        Pattern pattern1 = Pattern.compile(pattern);

        return pattern1.matcher(input).matches();
    }
}
