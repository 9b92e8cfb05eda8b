package app.account;

import be.Function1;
import ce.Intrinsics;
import ce.Lambda;
import rd.Unit2;
import te.JsonBuilder;

/**
 * Json configuration block that turns on ignoreUnknownKeys for reading stored users.
 */
public final class UserJsonConfig extends Lambda implements Function1 {

    public static final UserJsonConfig INSTANCE = new UserJsonConfig();

    public UserJsonConfig() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        JsonBuilder Json = (JsonBuilder) obj;
        Intrinsics.checkNotNullParameter(Json, "$this$Json");
        Json.ignoreUnknownKeys = true;
        return Unit2.INSTANCE;
    }
}
