package app.quicklook;

import java.util.Collection;

import welvavex.jssi.android.catalystfacade.CatalystFacade;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.AsyncResult;

/**
 * The rest of ToolbarMenuClickListener: R8 merged a driver callback into this lambda class (the
 * three untyped fields passed on to CatalystFacade.d). Moved out of ToolbarMenuClickListener.java
 * unchanged; the facade in the tree has no member d, and nothing calls onResult.
 */
public final class ToolbarMenuClickListener implements AsyncCallback {
    public final Object binding;
    public final Object fragment;
    public final Object viewModelDelegate;

    public ToolbarMenuClickListener(Object binding, Object fragment, Object viewModelDelegate) {
        this.binding = binding;
        this.fragment = fragment;
        this.viewModelDelegate = viewModelDelegate;
    }

    @Override
    public void onResult(AsyncResult result) {
        CatalystFacade.d((CatalystFacade) binding, (Collection) fragment, viewModelDelegate, result);
    }
}
