package account;

import com.google.android.gms.common.api.Api.Client;

/**
 * A client stored in a box
 */
public final class ClientHolder implements ServiceClient.Callback {
    /**
     * The packed client instance
     */
    public final Client client;

    /**
     * Holds the client so it can be passed as a ServiceClient.Callback.
     */
    public ClientHolder(final Client client) {
        this.client = client;
    }
}
