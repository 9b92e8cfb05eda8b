package phenotype;

import android.content.Context;
import android.os.Looper;

/**
 * Builder that creates the client for this API from the standard connection arguments.
 */
public final class ClearcutClientFactory extends com.google.android.gms.common.api.Api.AbstractClientBuilder<db.c_2, com.google.android.gms.common.api.Api.ApiOptions.c_3> {
    @Override
    public final la.a_2.e_2 a(Context context, Looper looper, oa.d_2 settings, com.google.android.gms.common.api.Api.ApiOptions options, la.d_2.a_2 callbacks, la.d_2.b_2 listener) {
        // The options argument is not passed on.
        return new db.c_2(context, looper, settings, callbacks, listener);
    }
}
