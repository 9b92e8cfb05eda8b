package app.alvevex;

import com.esri.arcgisruntime.alvevex.Raldetor;

/**
 * Maps a Raldetor to its name. The argument must be a Raldetor, or the cast throws.
 */
public final class RaldetorNameMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final RaldetorNameMapper INSTANCE = new RaldetorNameMapper();

    public RaldetorNameMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Raldetor raldetor = (Raldetor) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(raldetor, "it");
        String name = raldetor.getName();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(name, "it.name");
        return name;
    }
}
