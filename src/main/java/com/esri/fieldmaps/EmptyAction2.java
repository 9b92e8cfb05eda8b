/*
 * Shared no-argument action that does nothing and returns Unit. Its single INSTANCE can fill any
 * Function0 callback slot where no reaction is wanted.
 */
package com.esri.fieldmaps;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class EmptyAction2 extends Lambda<Unit> implements Function0<Unit> {
    public static final EmptyAction2 INSTANCE = new EmptyAction2();

    public EmptyAction2() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
