/*
 * Adapts ProfileViewModel.showCellularDataSettings into a no-argument function bound to a
 * receiver. Invoking it fires the view model's cellular event and returns Unit.
 */
package app.profile;

import app.editing.CoroutineLauncher;

public final class CellularSettingsRef extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {
    public CellularSettingsRef(Object p0) {
        super(0, p0, ProfileViewModel.class, "showCellularDataSettings", "showCellularDataSettings()V", 0);
    }

    @Override
    public final Object invoke() {
        CoroutineLauncher.trigger(((ProfileViewModel) this.receiver).getCellularEvent());
        return kotlin.Unit.INSTANCE;
    }
}
