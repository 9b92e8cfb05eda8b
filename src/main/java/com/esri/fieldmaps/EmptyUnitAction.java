package com.esri.fieldmaps;

/**
 * Shared no-op action that always returns the unit value.
 */
public final class EmptyUnitAction extends ce.k_2 implements be.a_2 {
    public static final EmptyUnitAction INSTANCE = new EmptyUnitAction();

    public EmptyUnitAction() {
        super(0);
    }

    @Override
    public final Object r() {
        return rd.o_2.a;
    }
}
