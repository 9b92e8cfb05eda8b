/*
 * A one-argument function that accepts any input and always answers true, so a validator built
 * from it lets every text pass.
 */
package app.picker;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class AlwaysTrueValidator extends Lambda implements Function1 {
    public static final AlwaysTrueValidator INSTANCE = new AlwaysTrueValidator();

    public AlwaysTrueValidator() {
        super(1);
    }

    @Override
    public final Object invoke(Object input) {
        return Boolean.TRUE;
    }
}
