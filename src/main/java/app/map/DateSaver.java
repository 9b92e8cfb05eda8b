/*
 * Callback that records a sync time for the current map. Given a Date, it stores the date's epoch
 * milliseconds under the view model's map id through OfflineDataManager. A null date stores
 * nothing, and the callback returns Unit either way.
 */
package app.map;

import java.util.Date;

import app.offline.OfflineDataManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DateSaver extends Lambda implements Function1 {
    public final MapViewModel viewModel;

    public DateSaver(MapViewModel mapViewModel) {
        super(1);
        this.viewModel = mapViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Date date = (Date) obj;
        if (date != null) {
            long time = date.getTime();
            OfflineDataManager offlineDataManager = OfflineDataManager.INSTANCE;
            String itemId = this.viewModel.getMapId();
            offlineDataManager.getClass();
            OfflineDataManager.setSyncTimestamp(time, itemId);
        }
        return Unit.INSTANCE;
    }
}
