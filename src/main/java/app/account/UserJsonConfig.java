/*
 * Builder lambda applied to a JsonBuilder when SharedPreferencesUserStore.loadUser creates its
 * Json instance. Its only setting is ignoreUnknownKeys, so extra keys in stored user JSON are
 * skipped instead of failing the decode.
 */
package app.account;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlinx.serialization.json.JsonBuilder;

public final class UserJsonConfig extends Lambda implements Function1 {

    public static final UserJsonConfig INSTANCE = new UserJsonConfig();

    public UserJsonConfig() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        JsonBuilder Json = (JsonBuilder) obj;
        Intrinsics.checkNotNullParameter(Json, "$this$Json");
        Json.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    }
}
