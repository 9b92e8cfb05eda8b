/*
 * Shared no-op callback: invoke does nothing but return Unit, so one static instance serves every
 * caller.
 */
package app.browse;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class UrlSchemeBrowseCallback extends Lambda<Unit> implements Function0<Unit>
{
    public static final UrlSchemeBrowseCallback INSTANCE;
    
    static {
        INSTANCE = new UrlSchemeBrowseCallback();
    }
    
    public UrlSchemeBrowseCallback() {
        super(0);
    }
    
    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
