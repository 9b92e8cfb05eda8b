package com.esri.fieldmaps;

/** Does nothing when invoked. */
public final class EmptyAction extends ce.k_2 implements be.a_2 {

    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    @Override
    public final Object r() {
        return rd.o_2.a;
    }
}
