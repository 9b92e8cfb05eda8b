/*
 * Builder block for kotlinx.serialization Json that sets ignoreUnknownKeys, so decoding skips keys
 * the target class lacks instead of throwing. It does the same as ApiJsonConfig and is shared
 * through INSTANCE.
 */
package app.maphost;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlinx.serialization.json.JsonBuilder;

public final class ProfileJsonConfig extends Lambda implements Function1 {
    public static final ProfileJsonConfig INSTANCE = new ProfileJsonConfig();

    public ProfileJsonConfig() {
        super(1);
    }

    @Override
    public final Object invoke(Object o1) {
        JsonBuilder builder = (JsonBuilder) o1;
        builder.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    }
}
