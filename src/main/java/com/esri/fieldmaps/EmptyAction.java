/*
 * The callback keeps no state, so the single shared INSTANCE can be reused wherever a Function0 is
 * required.
 */
package com.esri.fieldmaps;

/** Does nothing when invoked. */
public final class EmptyAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
