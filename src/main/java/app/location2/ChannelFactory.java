/*
 * Supplies a shared, argument-free factory that creates a rendezvous channel with capacity 0, so
 * each sender suspends until a receiver takes its element.
 */
package app.location2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChannelFactory extends Lambda implements Function0 {
    public static final ChannelFactory instance = new ChannelFactory();

    public ChannelFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return kotlinx.coroutines.channels.ChannelKt.Channel(0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
    }
}
