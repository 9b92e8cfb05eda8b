/*
 * Popup details action with a route icon, ActionVisibility.Always and the "Utility Network" group
 * string; its row uses popup_details_action_item, and onItemClick runs the callback given at
 * construction.
 */
package popupui.soldania;

import android.app.Application;
import android.view.View;

import app.actions.ActionVisibility;

import com.esri.fieldmaps.R;

import popup.details.DetailsActions;

public final class RouteTraceAction extends DetailsActions {
    public final int layoutId = R.layout.popup_details_action_item;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onClick;

    public RouteTraceAction(String str, Application application, kotlin.jvm.functions.Function0<kotlin.Unit> traceActionSelector) {
        // The base constructor runs before the context check below, so a null application would
        // already fail inside getDrawable.
        super(str, androidx.core.content.ContextCompat.getDrawable(application, R.drawable.ic_route_black_24dp), ActionVisibility.Always, "Utility Network", EmptyViewClick.INSTANCE);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "context");
        this.onClick = traceActionSelector;
    }

    @Override
    public final int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public final void onItemClick(View view) {
        // The clicked view is not used; only the stored callback runs.
        this.onClick.invoke();
    }
}
