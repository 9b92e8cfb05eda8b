/*
 * No-op click handler: invoke ignores its argument and returns Unit, and the single INSTANCE can
 * be passed wherever a Function1 callback is required.
 */
package app.relatedrecords;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ViewClickIgnorer extends Lambda implements Function1 {
    public static final ViewClickIgnorer INSTANCE = new ViewClickIgnorer();

    public ViewClickIgnorer() {
        super(1);
    }

    @Override
    public final Object invoke(Object view) {
        // Do nothing.
        return Unit.INSTANCE;
    }
}
