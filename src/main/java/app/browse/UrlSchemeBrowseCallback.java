package app.browse;

import be.Function0;
import ce.Lambda;
import rd.Unit;

/**
 * Handler callback that does nothing; the one shared INSTANCE is used, not a new object each time.
 */
public final class UrlSchemeBrowseCallback extends Lambda implements Function0<Unit>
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
