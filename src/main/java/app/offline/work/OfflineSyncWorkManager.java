/*
 * Implements OfflineRepository on top of one user. It builds one-time WorkManager requests for the
 * sync and download workers, each keyed by an item id. It also reads and writes the user's stored
 * list of SyncGeodatabaseInfo through the settings' syncGeodatabaseInfos delegated property. The
 * user passed to the constructor is the only state, and getName reports its uniqueUserId.
 */
package app.offline.work;

import androidx.work.Data;

import com.esri.account.User;
import com.esri.account.offline.DownloadWorker;
import com.esri.account.offline.SyncWorker;
import com.esri.offline.SyncGeodatabaseInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.reflect.KProperty;

import app.offline.OfflineRepository;
import app.settings3.SettingsRepository;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;

/**
 * The work manager implementation of [OfflineRepository].
 */
public final class OfflineSyncWorkManager implements OfflineRepository {
    public final User user;

    public OfflineSyncWorkManager(User user) {
        this.user = user;
    }

    @Override
    public final OneTimeWorkRequest createSyncWork(String itemId) {
        WorkRequest.Builder builder = new OneTimeWorkRequest.Builder(SyncWorker.class);
        // The item id travels as input data under the key "ItemID", the only entry in this array.
        Pair[] pairs = {new Pair<>("ItemID", itemId)};
        Data.Builder dataBuilder = new Data.Builder();
        Pair pair = pairs[0];
        String key = (String) pair.getFirst();
        dataBuilder.put(key, pair.getSecond());
        Data data = dataBuilder.build();
        builder.setInputData(data);
        // The cast holds because the builder was created as a OneTimeWorkRequest.Builder.
        return (OneTimeWorkRequest) builder.build();
    }

    @Override
    public final String getName() {
        return user.uniqueUserId;
    }

    @Override
    public final void saveItems(ArrayList items) {
        SettingsRepository settings = user.getUserSettings();
        // Entry 8 of PROPERTIES is passed to the delegate as its property metadata;
        // getSyncGeodatabases uses the same entry, so both go through the same delegate.
        KProperty<Object> property = SettingsRepository.PROPERTIES[8];
        // The given list becomes the stored value as a whole.
        settings.syncGeodatabaseInfos.setValue(settings, items, property);
    }

    @Override
    public final List<SyncGeodatabaseInfo> getSyncGeodatabases() {
        SettingsRepository settings = user.getUserSettings();
        KProperty<Object> property = SettingsRepository.PROPERTIES[8];
        // The stored value is cast unchecked to a List of SyncGeodatabaseInfo.
        return (List) settings.syncGeodatabaseInfos.getValue(settings, property);
    }

    @Override
    public final OneTimeWorkRequest createDownloadWork(String itemId) {
        // Same shape as createSyncWork, but the request targets DownloadWorker.
        WorkRequest.Builder builder = new OneTimeWorkRequest.Builder(DownloadWorker.class);
        Pair[] pairs = {new Pair<>("ItemID", itemId)};
        Data.Builder dataBuilder = new Data.Builder();
        Pair pair = pairs[0];
        String key = (String) pair.getFirst();
        dataBuilder.put(key, pair.getSecond());
        Data data = dataBuilder.build();
        builder.setInputData(data);
        return (OneTimeWorkRequest) builder.build();
    }
}
