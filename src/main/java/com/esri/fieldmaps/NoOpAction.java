package com.esri.fieldmaps;

/**
 * Shared no-op callback, used where an action is required but nothing should happen.
 */
public final class NoOpAction extends ce.k_2 implements be.a_2 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public final Object r() {
        return rd.o_2.a;
    }
}
