/*
 * Selection subtype that only carries identify results, which are checked for null at construction
 * and kept in a public final field.
 */
package com.esri.fieldmaps;

import app.identify2.IdentifySections;
import kotlin.jvm.internal.Intrinsics;

public final class RequestRequiredListener extends Selection {
    public final IdentifySections results;

    public RequestRequiredListener(IdentifySections results) {
        super();
        Intrinsics.checkNotNullParameter(results, "results");
        this.results = results;
    }
}
