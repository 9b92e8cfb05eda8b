/*
 * Sends every click to PermissionHelper.INSTANCE.openAppSettings, whichever view was clicked.
 */
package app.ui;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    @Override
    public final void onClick(final View view) {
        PermissionHelper.INSTANCE.openAppSettings();
    }
}
