/*
 * Builds db.c_2 clients for a Google Play services Api registration, passing on the context,
 * looper, client settings and both connection callbacks. The NoOptions argument is accepted but is
 * not forwarded to the client.
 */
package phenotype;

import android.content.Context;
import android.os.Looper;

public final class ClearcutClientFactory extends com.google.android.gms.common.api.Api.AbstractClientBuilder<db.c_2, com.google.android.gms.common.api.Api.ApiOptions.NoOptions> {
    @Override
    public final db.c_2 buildClient(Context context, Looper looper, com.google.android.gms.common.internal.ClientSettings settings, com.google.android.gms.common.api.Api.ApiOptions.NoOptions options, com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks callbacks, com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener listener) {
        return new db.c_2(context, looper, settings, callbacks, listener);
    }
}
