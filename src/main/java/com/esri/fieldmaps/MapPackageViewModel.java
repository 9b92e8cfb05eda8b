/*
 * Tracks the mobile map package in use and closes the old package when it is cleared or replaced.
 * mapPackageState starts at null and is exposed through mapPackageFlow, which asStateFlow builds
 * from it. setLoadedPackage compares old and new by id, so setting an entry with the same id keeps
 * the old package open.
 */
package com.esri.fieldmaps;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;
import com.esri.arcgisruntime.mapping.MobileMapPackage;
import app.editing.CoroutineLauncher;
import kotlin.jvm.internal.Intrinsics;
import maps.MapSource;
import app.offline2.DataItem;
import kotlinx.coroutines.flow.StateFlowKt;

public final class MapPackageViewModel extends AndroidViewModel {
    public DataItem connector;
    public final kotlinx.coroutines.flow.StateFlow mapPackageFlow;
    public final kotlinx.coroutines.flow.MutableStateFlow mapPackageState;
    public MapSource.MapInfo loadedPackage = null;

    public MapPackageViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        kotlinx.coroutines.flow.MutableStateFlow createStateFlow = StateFlowKt.MutableStateFlow(null);
        this.mapPackageState = createStateFlow;
        this.mapPackageFlow = CoroutineLauncher.asStateFlow(createStateFlow);
    }

    public final void setLoadedPackage(MapSource.MapInfo mapInfo) {
        MapSource.MapInfo mapInfo2 = this.loadedPackage;
        // Close the previous package when it is cleared or replaced by a different one.
        if (mapInfo2 != null && (mapInfo == null || !Intrinsics.areEqual(mapInfo2 != null ? mapInfo2.id : null, mapInfo.id))) {
            MapSource.MapInfo mapInfo3 = this.loadedPackage;
            if (mapInfo3 != null) {
                MobileMapPackage mobileMapPackage = mapInfo3.mobilePackage;
                if (mobileMapPackage != null) {
                    mobileMapPackage.close();
                }
            }
        }
        // With matching ids the field still takes the new object, and the old object's package is
        // left open.
        this.loadedPackage = mapInfo;
    }
}
