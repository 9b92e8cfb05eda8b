/*
 * A stateless callback that does nothing and returns Unit; its single INSTANCE can be shared by
 * any caller.
 */
package com.esri.fieldmaps;

public final class NoOpAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
