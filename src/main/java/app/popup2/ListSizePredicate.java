package app.popup2;

import java.util.Collection;
import java.util.List;

import androidx.arch.core.util.Function;

// True when the list holds at least two items
public final class ListSizePredicate<I, O> implements Function {
    @Override
    public final Object apply(Object it) {
        List list = (List) it;
        // A null list maps to false rather than throwing.
        return list != null && ((Collection) list).size() >= 2;
    }
}
