package app.profile;

import app.editing.CoroutineExtensionsKt;

/**
 * Bound reference that fires the cellular data settings event on the ProfileViewModel held in b.
 */
public final class CellularSettingsRef extends ce.i_2 implements be.a_2 {
    public CellularSettingsRef(Object p0) {
        super(0, p0, ProfileViewModel.class, "showCellularDataSettings", "showCellularDataSettings()V", 0);
    }

    @Override
    public final Object r() {
        CoroutineExtensionsKt.trigger(((ProfileViewModel) this.b).cellularDataSettingsEvent);
        return rd.o_2.a;
    }
}
