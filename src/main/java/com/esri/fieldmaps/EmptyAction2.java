package com.esri.fieldmaps;

import be.Function0;
import ce.Lambda;
import rd.Unit;

/**
 * Shared stateless action that does nothing. Use INSTANCE.
 */
public final class EmptyAction2 extends Lambda implements Function0<Unit> {
    public static final EmptyAction2 INSTANCE = new EmptyAction2();

    public EmptyAction2() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
