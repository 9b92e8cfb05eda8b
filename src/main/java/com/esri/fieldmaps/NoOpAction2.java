package com.esri.fieldmaps;

import be.Function0;
import ce.Lambda;
import rd.Unit;

/**
 * Shared stateless action that does nothing. Use INSTANCE rather than creating new copies.
 */
public final class NoOpAction2 extends Lambda implements Function0<Unit> {
    public static final NoOpAction2 INSTANCE = new NoOpAction2();

    public NoOpAction2() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
