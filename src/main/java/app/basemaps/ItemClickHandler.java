/*
 * When a list item emits a result, passes it straight to the view model's handleResult if
 * areBaseLayersLoaded reports its base layers as loaded. Otherwise it launches ItemsFinder for the
 * item in the view model's scope.
 */
package app.basemaps;

import app.editing.CoroutineLauncher;

import app.encoding.ViewModelScopeKt;

import app.portal.BasemapUtils;

public final class ItemClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final BasemapsViewModel this$0;

    public ItemClickHandler(BasemapsViewModel basemapsViewModel) {
        super(1);
        this.this$0 = basemapsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        BasemapListItem it = (BasemapListItem) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "item");
        if (BasemapUtils.areBaseLayersLoaded(it.basemapItem.basemap)) {
            this.this$0.handleResult(it);
        } else {
            // The launched lookup is cancelled along with the view model scope, and invoke returns
            // before it finishes.
            CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this.this$0), null, null, (scope, continuation) -> new ItemsFinder(this.this$0, it).invoke(continuation), 3);
        }
        return kotlin.Unit.INSTANCE;
    }
}
