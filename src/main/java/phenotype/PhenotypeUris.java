/*
 * Builds a content URI under the phenotype provider by appending the URI-encoded clearcut public
 * name to the base path. Dots stay unencoded, so the name appears unchanged.
 */
package phenotype;

import android.net.Uri;

public final class PhenotypeUris {
    static {
        new ClearcutClientFactory();
    }

    public static Uri getPhenotypeUri() {
        String encoded = String.valueOf(Uri.encode("com.google.android.gms.clearcut.public"));
        return Uri.parse(encoded.length() != 0 ? "content://com.google.android.gms.phenotype/".concat(encoded) : new String("content://com.google.android.gms.phenotype/"));
    }
}
