/*
 * Android view model that holds a DownloadMapAreaViewModel handed to it at construction. Only
 * application is null-checked, so mapTool itself may be null.
 */
package app.levelofdetail;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.browse3.DownloadMapAreaViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class MapToolViewModel extends AndroidViewModel {
    public final DownloadMapAreaViewModel mapTool;

    public MapToolViewModel(Application application, DownloadMapAreaViewModel mapTool) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.mapTool = mapTool;
    }
}
