package app.alvevex;

import com.esri.arcgisruntime.alvevex.Raldetor;

/**
 * Maps a Raldetor to its name. The argument must be a Raldetor, or the cast throws.
 */
public final class RaldetorNameMapper extends ce.Lambda implements be.Function1 {
    public static final RaldetorNameMapper INSTANCE = new RaldetorNameMapper();

    public RaldetorNameMapper() {
        super(1);
    }

    @Override
    public final Object j(Object obj) {
        Raldetor raldetor = (Raldetor) obj;
        ce.Intrinsics.e(raldetor, "it");
        String name = raldetor.getName();
        ce.Intrinsics.d(name, "it.name");
        return name;
    }
}
