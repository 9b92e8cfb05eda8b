package app.popup2;

import java.util.Collection;
import java.util.List;

import mapping.ValueMapper;

// True when the list holds at least two items
public final class ListSizePredicate<I, O> implements ValueMapper {
    @Override
    public final Object apply(Object it) {
        List list = (List) it;
        // A null list maps to false rather than throwing.
        return list != null && ((Collection) list).size() >= 2;
    }
}
