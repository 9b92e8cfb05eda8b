/*
 * Contract for an offline source that builds sync and download work requests by item id, lists
 * sync geodatabases, saves items and gives its name.
 */
package app.offline;

import androidx.work.WorkRequest;

import com.esri.offline.SyncGeodatabaseInfo;

import java.util.ArrayList;
import java.util.List;

public interface OfflineRepository {
    WorkRequest createSyncWork(String itemId);

    WorkRequest createDownloadWork(String itemId);

    List<SyncGeodatabaseInfo> getSyncGeodatabases();

    void saveItems(ArrayList items);

    String getName();
}
